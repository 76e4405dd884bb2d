/*
 * Wraps the label selection layout: a LinearLayout root holding one WarpLinearLayout child,
 * exposed as both idWarp and warpLayout. bind looks up that one id and throws, naming it, if it is
 * absent; inflate builds the layout and then calls bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.WarpLinearLayout;

public final class ViewLabelSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WarpLinearLayout idWarp;

  /** The names the screens use for these views; each is the same view as the field it is set from. */
  public final WarpLinearLayout warpLayout;

  private ViewLabelSelectBinding(@NonNull LinearLayout rootView,
      @NonNull WarpLinearLayout idWarp) {
    this.rootView = rootView;
    this.idWarp = idWarp;
    // Set from the same argument as idWarp, so both fields are one object and changes through
    // either show in the other.
    this.warpLayout = idWarp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLabelSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLabelSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the LinearLayout root; attachToParent true requires a
    // non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.view_label_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLabelSelectBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.id_warp;
      WarpLinearLayout idWarp = rootView.findViewById(R.id.id_warp);
      if (idWarp == null) {
        break missingId;
      }

      // The root must be a LinearLayout; this cast runs only after the child was found, so a wrong
      // root type throws ClassCastException instead of the missing-view message.
      return new ViewLabelSelectBinding((LinearLayout) rootView, idWarp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
