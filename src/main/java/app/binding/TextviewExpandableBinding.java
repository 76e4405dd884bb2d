/*
 * Binds the textview_expandable layout: a LinearLayout root with two TextViews, expand_collapse
 * and expandable_text. Callers either inflate the layout or pass an existing root to bind. bind
 * looks up both views by ID and returns a holder that exposes them as fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brarito.guigui.R;

import androidx.viewbinding.ViewBinding;

public final class TextviewExpandableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView expandCollapse;

  @NonNull
  public final TextView expandableText;

  private TextviewExpandableBinding(@NonNull LinearLayout rootView,
      @NonNull TextView expandCollapse, @NonNull TextView expandableText) {
    this.rootView = rootView;
    this.expandCollapse = expandCollapse;
    this.expandableText = expandableText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextviewExpandableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextviewExpandableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent; with a
    // null parent and attachToParent false, the view is returned detached.
    View root = inflater.inflate(R.layout.textview_expandable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextviewExpandableBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    // expand_collapse is searched first, so when both IDs are missing the error names
    // expand_collapse.
    missingId: {
      id = R.id.expand_collapse;
      TextView expandCollapse = rootView.findViewById(id);
      if (expandCollapse == null) {
        break missingId;
      }

      id = R.id.expandable_text;
      TextView expandableText = rootView.findViewById(id);
      if (expandableText == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast requires the root passed to bind to be
      // a LinearLayout.
      return new TextviewExpandableBinding((LinearLayout) rootView, expandCollapse, expandableText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
