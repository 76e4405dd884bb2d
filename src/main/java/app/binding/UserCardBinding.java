/*
 * Binds the dialog_user_card layout, a FrameLayout root wrapping one UserCardView. bind casts the
 * root into contentLayout first, then looks up the card view by id. The binding therefore holds
 * the root twice, as rootView and contentLayout, plus the one child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.lantaren.view.UserCardView;

public final class UserCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final UserCardView userCardView;

  /**
   * Reached only through bind, once the card view has been found.
   */
  private UserCardBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentLayout,
      @NonNull UserCardView userCardView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.userCardView = userCardView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used for layout params only. addView attaches the root when asked and requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_user_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCardBinding bind(@NonNull View rootView) {
    // The cast runs before the labeled block, so a root that is not a FrameLayout throws
    // ClassCastException before the card view is searched.
    FrameLayout contentLayout = (FrameLayout) rootView;

    // When the required child view is missing, id holds its resource id.
    int id;
    missingId: {
      id = R.id.user_card_view;
      UserCardView userCardView = (UserCardView) rootView.findViewById(id);
      if (userCardView == null) {
        break missingId;
      }

      // contentLayout and the cast rootView are the same object.
      return new UserCardBinding((FrameLayout) rootView, contentLayout, userCardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
