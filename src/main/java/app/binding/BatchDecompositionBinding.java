/*
 * Turns the dialog_batch_decomposition layout into a typed holder of its root LinearLayout and
 * four child views: cancel and confirm texts, a RecyclerView and a FontTextView. Both inflate
 * overloads end in bind. bind looks up each child by id in a fixed order, then either builds the
 * holder or throws naming the first id it could not find. Callers then reach the views through the
 * public final fields and getRoot without further lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.font.FontTextView;

/**
 * Instances exist only through bind, since the constructor is private, so a caller never holds one
 * with an unresolved field.
 */
public final class BatchDecompositionBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final TextView cancelText;

  @androidx.annotation.NonNull
  public final TextView confirmText;

  @androidx.annotation.NonNull
  public final RecyclerView listRecycler;

  @androidx.annotation.NonNull
  public final FontTextView idCountText;

  private BatchDecompositionBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull TextView cancelText, @androidx.annotation.NonNull TextView confirmText,
      @androidx.annotation.NonNull RecyclerView listRecycler, @androidx.annotation.NonNull FontTextView idCountText) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.listRecycler = listRecycler;
    this.idCountText = idCountText;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static BatchDecompositionBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static BatchDecompositionBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because inflate would otherwise return the parent
    // instead of the layout root that bind needs. The parent is still passed so its layout params
    // apply. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_batch_decomposition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static BatchDecompositionBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.id_tv_cancel;
      TextView cancelText = rootView.findViewById(R.id.id_tv_cancel);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.id_tv_confirm;
      TextView confirmText = rootView.findViewById(R.id.id_tv_confirm);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView listRecycler = rootView.findViewById(R.id.recycler_view);
      if (listRecycler == null) {
        break missingId;
      }

      id = R.id.tv_id_count_fragment;
      FontTextView idCountText = rootView.findViewById(R.id.tv_id_count_fragment);
      if (idCountText == null) {
        break missingId;
      }

      return new BatchDecompositionBinding((LinearLayout) rootView, cancelText, confirmText,
          listRecycler, idCountText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
