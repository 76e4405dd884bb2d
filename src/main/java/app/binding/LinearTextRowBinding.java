/*
 * Binds one TextView under tv_text, inside a LinearLayout root, from its layout. inflate builds
 * the tree and passes it to bind. bind returns the binding with text set, or throws
 * NullPointerException naming the id when the view is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.brarito.guigui.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class LinearTextRowBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout once the lookup passes, so the layout root must be
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView text;

  private LinearTextRowBinding(@NonNull LinearLayout rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearTextRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinearTextRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The following step adds the root and throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.guiguimj_com_brarito_guigul_orouyp15_activity_hrlpwa0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearTextRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // One lookup, so a failure always reports tv_text.
    missingId: {
      id = R.id.tv_text;
      TextView text = rootView.findViewById(R.id.tv_text);
      if (text == null) {
        break missingId;
      }

      return new LinearTextRowBinding((LinearLayout) rootView, text);
    }
    // Converts the id to its resource name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
