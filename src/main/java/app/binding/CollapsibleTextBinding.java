/*
 * Wraps the collapsible text layout in a typed holder with a LinearLayout root. inflate and
 * inflateAttach inflate the layout, then bind looks up the option row, the description text and
 * the more text and stores them with the root. If any of the three is absent, bind throws, so any
 * holder it returns has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarito.guigui.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class CollapsibleTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout descOpLl;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final TextView tvMore;

  private CollapsibleTextBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout descOpLl, @NonNull TextView descTv, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.descOpLl = descOpLl;
    this.descTv = descTv;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollapsibleTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAttach(inflater, null, false);
  }

  @NonNull
  public static CollapsibleTextBinding inflateAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params from that
    // parent without adding the view. The add happens below only on request, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.collapsible_textview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollapsibleTextBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.desc_op_ll;
      LinearLayout descOpLl = rootView.findViewById(id);
      if (descOpLl == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      TextView descTv = rootView.findViewById(id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new CollapsibleTextBinding((LinearLayout) rootView, descOpLl, descTv, tvMore);
    }
    // Reached only through a break, with id still holding the failed lookup. For example, if
    // desc_tv is absent, id is R.id.desc_tv and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
