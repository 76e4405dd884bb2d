/*
 * Binds the dialog_roll_result layout: a LinearLayout root with a recycler view, a confirm
 * TextView and a title TextView. inflate builds the tree and hands it to bind, which finds each
 * child by ID. Only the confirm view also has an alias field; the title and recycler view are
 * reached by their ID-derived names alone.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.brarito.guigui.R;
import com.brarito.guigui.base.recyclerView.EasyRecyclerAndHolderView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class RollResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EasyRecyclerAndHolderView recyclerView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /** The names the screens use for these views; each is the same view as the field it is set from. */
  public final TextView confirmText;

  /**
   * bind is the sole caller, and it calls only after all three lookups succeed.
   */
  private RollResultBinding(@NonNull LinearLayout rootView,
      @NonNull EasyRecyclerAndHolderView recyclerView, @NonNull TextView tvConfirm,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.confirmText = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RollResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RollResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_roll_result, parent, false);
    // A null parent with attachToParent true throws at this call, since addView is invoked on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RollResultBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out keeps id at the failing lookup. If tv_title alone is missing, the first two
    // lookups pass and the error names tv_title.
    missingId: {
      id = R.id.recycler_view;
      EasyRecyclerAndHolderView recyclerView = (EasyRecyclerAndHolderView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new RollResultBinding((LinearLayout) rootView, recyclerView, tvConfirm, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
