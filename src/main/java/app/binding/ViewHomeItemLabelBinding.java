/*
 * Binds the view_home_item_label layout, a LinearLayout root holding one TextView. The inflate
 * methods inflate the layout and then call bind. bind finds the TextView by id and throws a
 * NullPointerException with its resource name if it is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import com.brarito.guigui.R;

public final class ViewHomeItemLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView label;

  private ViewHomeItemLabelBinding(@NonNull LinearLayout rootView, @NonNull TextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeItemLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeItemLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, and the parent only supplies layout
    // params. addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_home_item_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeItemLabelBinding bind(@NonNull View rootView) {
    int id;
      id = R.id.tv_label;
      TextView label = rootView.findViewById(id);
      // With a single lookup, the missing-view error is raised in place.
      if (label == null) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    // Requires a LinearLayout root, or the cast throws a ClassCastException.
    return new ViewHomeItemLabelBinding((LinearLayout) rootView, label);
   }
}
