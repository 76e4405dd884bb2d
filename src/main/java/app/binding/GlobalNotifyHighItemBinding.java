/*
 * Gives typed access to the item_global_notify_high layout, whose root is itself a
 * GlobalNotifyItemView with no child views bound. inflate builds the layout and hands its root to
 * bind, which wraps it without any id lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.userCenter.view.GlobalNotifyItemView;

public final class GlobalNotifyHighItemBinding implements ViewBinding {

  @NonNull
  private final GlobalNotifyItemView rootView;

  @NonNull
  public final GlobalNotifyItemView itemView;

  private GlobalNotifyHighItemBinding(@NonNull GlobalNotifyItemView rootView,
      @NonNull GlobalNotifyItemView itemView) {
    this.rootView = rootView;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public GlobalNotifyItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalNotifyHighItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalNotifyHighItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but attached separately, so this method returns the
    // inflated view rather than parent.
    View root = inflater.inflate(R.layout.item_global_notify_high, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalNotifyHighItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as itemView, so getRoot() and itemView return the same object; a root of
    // any other type throws ClassCastException here.
    GlobalNotifyItemView itemView = (GlobalNotifyItemView) rootView;

    return new GlobalNotifyHighItemBinding((GlobalNotifyItemView) rootView, itemView);
  }
}
