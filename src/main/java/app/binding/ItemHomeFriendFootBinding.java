/*
 * Wraps the item_home_friend_foot layout, whose ConstraintLayout root is the only view it exposes,
 * because bind looks up no children. inflate creates the view and passes it to bind, which checks
 * only that the view is non-null and then casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;

public final class ItemHomeFriendFootBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemHomeFriendFootBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeFriendFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeFriendFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_friend_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeFriendFootBinding bind(@NonNull View rootView) {
    // With no child lookups there is no id to report, so a null view is rejected with the
    // parameter name instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemHomeFriendFootBinding((ConstraintLayout) rootView);
  }
}
