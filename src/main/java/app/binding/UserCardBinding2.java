/*
 * Binds the dialog_user_card_guigui layout, whose FrameLayout root wraps a UserCardView. bind
 * checks for the card view and builds the holder; inflate produces the tree, optionally attaches
 * it, and delegates to bind.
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

public final class UserCardBinding2 implements ViewBinding {
  /**
   * The root view of this ViewBinding.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * container is the root view itself, not a separate child, so it and getRoot() return the same
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final UserCardView userCardView;

  private UserCardBinding2(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull UserCardView userCardView) {
    this.rootView = rootView;
    this.container = container;
    this.userCardView = userCardView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCardBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCardBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout params; addView needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_user_card_guigui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCardBinding2 bind(@NonNull View rootView) {
    // The root is cast and exposed as container with no ID lookup; a non-FrameLayout root throws
    // ClassCastException here, before the card view is checked.
    FrameLayout container = (FrameLayout) rootView;

    UserCardView userCardView = rootView.findViewById(R.id.user_card_view);
    if (userCardView == null) {
      String missingView = rootView.getResources().getResourceName(R.id.user_card_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingView));
    }

    return new UserCardBinding2((FrameLayout) rootView, container, userCardView);
  }
}
