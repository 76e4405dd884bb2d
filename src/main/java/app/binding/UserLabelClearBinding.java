package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarito.guigui.R;

/**
 * Binding for view_user_label_clear, with a LinearLayout root holding a clear icon and a label.
 */
public final class UserLabelClearBinding implements x2.c_2 {
  @e.j0_2
  private final LinearLayout rootView;

  @e.j0_2
  public final ImageView clearIcon;

  @e.j0_2
  public final TextView label;

  private UserLabelClearBinding(@e.j0_2 LinearLayout rootView, @e.j0_2 ImageView clearIcon,
      @e.j0_2 TextView label) {
    this.rootView = rootView;
    this.clearIcon = clearIcon;
    this.label = label;
  }

  @Override
  @e.j0_2
  public LinearLayout a() {
    return rootView;
  }

  @e.j0_2
  public static UserLabelClearBinding inflate(@e.j0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @e.j0_2
  public static UserLabelClearBinding inflate(@e.j0_2 LayoutInflater inflater,
      @e.k0_2 ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root is returned. The parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.view_user_label_clear, parent, false);
    // attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @e.j0_2
  public static UserLabelClearBinding bind(@e.j0_2 View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // iv_clear is checked before tv_label. If both are missing, the error names iv_clear.
    missingId: {
      id = R.ViewIds.iv_clear;
      ImageView clearIcon = rootView.findViewById(R.ViewIds.iv_clear);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.ViewIds.tv_label;
      TextView label = rootView.findViewById(R.ViewIds.tv_label);
      if (label == null) {
        break missingId;
      }

      // ClassCastException if the root of the bound view is not a LinearLayout.
      return new UserLabelClearBinding((LinearLayout) rootView, clearIcon, label);
    }
    // The id's full resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
