package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarito.guigui.R;

import e.j0_2;
import e.k0_2;
import x2.c_2;

/**
 * Holds the views of collapsible_textview_layout; the three child views are all required.
 */
public final class CollapsibleTextBinding implements c_2 {
  @j0_2
  private final LinearLayout rootView;

  @j0_2
  public final LinearLayout descOpLl;

  @j0_2
  public final TextView descTv;

  @j0_2
  public final TextView tvMore;

  private CollapsibleTextBinding(@j0_2 LinearLayout rootView,
      @j0_2 LinearLayout descOpLl, @j0_2 TextView descTv, @j0_2 TextView tvMore) {
    this.rootView = rootView;
    this.descOpLl = descOpLl;
    this.descTv = descTv;
    this.tvMore = tvMore;
  }

  @Override
  @j0_2
  public LinearLayout a() {
    return rootView;
  }

  @j0_2
  public static CollapsibleTextBinding inflate(@j0_2 LayoutInflater inflater) {
    return inflateAttach(inflater, null, false);
  }

  @j0_2
  public static CollapsibleTextBinding inflateAttach(@j0_2 LayoutInflater inflater,
      @k0_2 ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflated root as the return value; attachment happens only on
    // request below.
    View root = inflater.inflate(R.layout.collapsible_textview_layout, parent, false);
    if (attachToParent) {
      // Fails with NullPointerException when parent is null and attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @j0_2
  public static CollapsibleTextBinding bind(@j0_2 View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.ViewIds.desc_op_ll;
      LinearLayout descOpLl = rootView.findViewById(id);
      if (descOpLl == null) {
        break missingId;
      }

      id = R.ViewIds.desc_tv;
      TextView descTv = rootView.findViewById(id);
      if (descTv == null) {
        break missingId;
      }

      // This id is camelCase while the others use underscores; it must match the layout as
      // written.
      id = R.ViewIds.tvMore;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      // Casting requires the layout root to be a LinearLayout.
      return new CollapsibleTextBinding((LinearLayout) rootView, descOpLl, descTv, tvMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
