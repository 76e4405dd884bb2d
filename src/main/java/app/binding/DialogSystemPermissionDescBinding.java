/*
 * Collects four child views of the dialog_system_permission_desc layout under a RelativeLayout
 * root: a LinearLayout, a RecyclerView and two text views. Inflating hands the new tree to bind,
 * which checks each ID in turn and throws on the first one that is absent, naming it, so a
 * returned binding has no null fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;

public final class DialogSystemPermissionDescBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView helpText;

  @NonNull
  public final TextView knowText;

  private DialogSystemPermissionDescBinding(@NonNull RelativeLayout rootLayout,
      @NonNull LinearLayout contentLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView helpText, @NonNull TextView knowText) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.helpText = helpText;
    this.knowText = knowText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogSystemPermissionDescBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSystemPermissionDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root instead of
    // the parent; any attachment happens just below.
    View root = inflater.inflate(R.layout.dialog_system_permission_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSystemPermissionDescBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // contentLayout is read from the ID iv_content, and the view found there must be a
      // LinearLayout or the assignment throws ClassCastException.
      id = R.id.iv_content;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView helpText = rootView.findViewById(id);
      if (helpText == null) {
        break missingId;
      }

      id = R.id.tv_know;
      TextView knowText = rootView.findViewById(id);
      if (knowText == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, which is the type getRoot declares.
      return new DialogSystemPermissionDescBinding((RelativeLayout) rootView, contentLayout,
          recyclerView, helpText, knowText);
    }
    // Only a break reaches this line, and id is left on the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
