/*
 * Binds a layout rooted at a LinearLayout to its single required TextView, tv_text. inflate builds
 * the hierarchy and hands it to bind. bind returns the binding, or throws with the name of tv_text
 * if the view is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarito.guigui.R;

public final class TextPanelTwoBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout root;

  @androidx.annotation.NonNull
  public final TextView tvText;

  /**
   * Only bind calls this, after tvText has been found.
   */
  private TextPanelTwoBinding(@androidx.annotation.NonNull LinearLayout root, @androidx.annotation.NonNull TextView tvText) {
    this.root = root;
    this.tvText = tvText;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static TextPanelTwoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates detached; the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static TextPanelTwoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here. Attaching needs parent to be non-null
    // and is done by addView below.
    View root = inflater.inflate(R.layout.guiguimj_com_brarito_guigul_qfimdcb28_activity_ahpspb1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout with tv_text on itself or a descendant. Any hierarchy meeting
   * that passes, since the same id is used by the other panel bindings.
   */
  @androidx.annotation.NonNull
  public static TextPanelTwoBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaving the block early keeps id at the first view that is missing.
    int id;
    missingId: {
      id = R.id.tv_text;
      TextView tvText = (TextView) rootView.findViewById(R.id.tv_text);
      if (tvText == null) {
        break missingId;
      }

      // Unchecked cast: another root type throws ClassCastException.
      return new TextPanelTwoBinding((LinearLayout) rootView, tvText);
    }
    // With one lookup, this runs only when tv_text is missing, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
