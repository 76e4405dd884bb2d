package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.ViewBinding;

import com.brarito.guigui.R;

/**
 * Holds the single label view of the view_city_item layout, with a LinearLayout root.
 */
public final class CityItemBinding implements ViewBinding {
  @annotation.NonNull
  private final LinearLayout rootView;

  @annotation.NonNull
  public final TextView labelText;

  private CityItemBinding(@annotation.NonNull LinearLayout rootView, @annotation.NonNull TextView labelText) {
    this.rootView = rootView;
    this.labelText = labelText;
  }

  @Override
  @annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @annotation.NonNull
  public static CityItemBinding inflate(@annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @annotation.NonNull
  public static CityItemBinding inflate(@annotation.NonNull LayoutInflater inflater,
      @annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand only when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_city_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @annotation.NonNull
  public static CityItemBinding bind(@annotation.NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A missing tv_label breaks out to the shared error path; otherwise the binding is built.
    missingId: {
      id = R.ViewIds.tv_label;
      TextView labelText = rootView.findViewById(R.ViewIds.tv_label);
      if (labelText == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root of the given view is not a
      // LinearLayout.
      return new CityItemBinding((LinearLayout) rootView, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
