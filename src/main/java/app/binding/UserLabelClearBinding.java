/*
 * Wraps view_user_label_clear: a LinearLayout root holding an ImageView under iv_clear and a
 * TextView under tv_label. Both inflate overloads create the root detached, add it to the parent
 * when asked, and then call bind. bind checks both children in that order and throws a
 * NullPointerException naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarito.guigui.R;

public final class UserLabelClearBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView clearIcon;

  @androidx.annotation.NonNull
  public final TextView label;

  /**
   * Private; bind has already confirmed that both views exist before calling it.
   */
  private UserLabelClearBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull ImageView clearIcon,
      @androidx.annotation.NonNull TextView label) {
    this.rootView = rootView;
    this.clearIcon = clearIcon;
    this.label = label;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static UserLabelClearBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static UserLabelClearBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the LinearLayout root itself, which bind
    // casts.
    View root = inflater.inflate(R.layout.view_user_label_clear, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static UserLabelClearBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If both children are absent, the message names iv_clear because it is checked first.
    missingId: {
      id = R.id.iv_clear;
      ImageView clearIcon = rootView.findViewById(R.id.iv_clear);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView label = rootView.findViewById(R.id.tv_label);
      if (label == null) {
        break missingId;
      }

      // The LinearLayout cast happens last, so a root of another type with both children present
      // throws a ClassCastException here.
      return new UserLabelClearBinding((LinearLayout) rootView, clearIcon, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
