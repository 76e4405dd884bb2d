/*
 * Binds the item_global_notify layout, whose root view is itself a GlobalNotifyItemView, and
 * exposes it both as the root and as notifyItem. Inflation goes through bind, so every instance
 * holds one view under two references.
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

import java.util.Objects;

public final class ItemGlobalNotifyBinding implements ViewBinding {
  @NonNull
  private final GlobalNotifyItemView rootView;

  @NonNull
  public final GlobalNotifyItemView notifyItem;

  private ItemGlobalNotifyBinding(@NonNull GlobalNotifyItemView rootView,
      @NonNull GlobalNotifyItemView notifyItem) {
    this.rootView = rootView;
    this.notifyItem = notifyItem;
  }

  @Override
  @NonNull
  public GlobalNotifyItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGlobalNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGlobalNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the new view take layout params from parent and
    // still returns the view itself. Passing true would return parent, which bind would then try
    // to cast.
    View root = inflater.inflate(R.layout.item_global_notify, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGlobalNotifyBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    GlobalNotifyItemView notifyItem = (GlobalNotifyItemView) rootView;

    return new ItemGlobalNotifyBinding(notifyItem, notifyItem);
  }
}
