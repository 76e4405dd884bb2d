/*
 * Wraps an inflated header layout and keeps direct references to its star-level view and two text
 * views, so callers avoid repeated lookups. Both inflate overloads build the view tree and pass it
 * to bind. bind finds each child by id in a fixed order and builds the instance only when all
 * three are present; otherwise it throws an exception naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.StarsLevelView;

/**
 * A view binding class for the layout resource {@code item_batch_tab_header}.
 */
public final class BatchTabHeaderBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the given view to FrameLayout, so a
   * layout with another root type fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final StarsLevelView starsLevel;

  @NonNull
  public final TextView tvAllSelected;

  @NonNull
  public final TextView tvLevelDesc;

  private BatchTabHeaderBinding(@NonNull FrameLayout root, @NonNull StarsLevelView starsLevel,
      @NonNull TextView tvAllSelected, @NonNull TextView tvLevelDesc) {
    this.root = root;
    this.starsLevel = starsLevel;
    this.tvAllSelected = tvAllSelected;
    this.tvLevelDesc = tvLevelDesc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static BatchTabHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatchTabHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout parameters. The addView below
    // does the attaching, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_batch_tab_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatchTabHeaderBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up, so a failed lookup breaks out with this variable still
        // set to that id. If slv_head_stars is missing, the error names it even when the other two
        // are also absent.
        int id;
        missingId: {
            id = R.id.slv_head_stars;
            StarsLevelView starsLevel = rootView.findViewById(R.id.slv_head_stars);
            if (starsLevel == null) {
                break missingId;
            }

            id = R.id.tv_all_selected;
            TextView tvAllSelected = rootView.findViewById(R.id.tv_all_selected);
            if (tvAllSelected == null) {
                break missingId;
            }

            id = R.id.tv_level_desc;
            TextView tvLevelDesc = rootView.findViewById(R.id.tv_level_desc);
            if (tvLevelDesc == null) {
                break missingId;
            }

            return new BatchTabHeaderBinding((FrameLayout) rootView, starsLevel, tvAllSelected,
                    tvLevelDesc);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
