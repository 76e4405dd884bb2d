package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarito.guigui.R;

/**
 * Binds the single text view of its layout to a LinearLayout root.
 */
public final class TextPanelOneBinding implements x2.c_2 {
  @e.j0_2
  private final LinearLayout root;

  @e.j0_2
  public final TextView tvText;

  private TextPanelOneBinding(@e.j0_2 LinearLayout root, @e.j0_2 TextView tvText) {
    this.root = root;
    this.tvText = tvText;
  }

  @Override
  @e.j0_2
  public LinearLayout a() {
    return root;
  }

  @e.j0_2
  public static TextPanelOneBinding inflate(@e.j0_2 LayoutInflater inflater) {
    // The root is returned unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @e.j0_2
  public static TextPanelOneBinding inflate(@e.j0_2 LayoutInflater inflater,
      @e.k0_2 ViewGroup parent, boolean attachToParent) {
    // Attach is false so the View passed to bind() is the layout root.
    View root = inflater.inflate(R.layout.guiguimj_com_brarito_guigul_jynaom12_activity_xbocfc2, parent, false);
    // Parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @e.j0_2
  public static TextPanelOneBinding bind(@e.j0_2 View rootView) {
    // Leaving the block early keeps id at the first view that is missing.
    int id;
    missingId: {
      id = R.id.tv_text;
      TextView tvText = (TextView) rootView.findViewById(R.id.tv_text);
      if (tvText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw.
      return new TextPanelOneBinding((LinearLayout) rootView, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
