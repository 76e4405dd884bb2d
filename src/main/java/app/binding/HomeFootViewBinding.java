/*
 * Gives typed access to the home footer view, holding only its root ConstraintLayout. There are no
 * child lookups, so bind only checks for null and casts.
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

import java.util.Objects;

public final class HomeFootViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private HomeFootViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFootViewBinding bind(@NonNull View rootView) {
    // A null view fails here with the message rootView rather than later in the cast; a root that
    // is not a ConstraintLayout throws ClassCastException.
    Objects.requireNonNull(rootView, "rootView");
    return new HomeFootViewBinding((ConstraintLayout) rootView);
  }

  @NonNull
  public static HomeFootViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFootViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached; the addView below is the only step that attaches it.
    View root = inflater.inflate(R.layout.item_home_foot_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
