/*
 * Binds the dialog_home_message_sort layout: a FrameLayout root holding a LinearLayout container
 * and three sort TextViews. inflate builds the tree and hands it to bind. bind finds the four
 * children by ID and fails with a NullPointerException naming the first absent one. Otherwise it
 * builds an instance whose fields, once set, never change. Each child is reachable under its
 * ID-derived field and under an alias.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.brarito.guigui.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class HomeMessageSortBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llFilterContainer;

  @NonNull
  public final TextView tvSortActiveTime;

  @NonNull
  public final TextView tvSortCpNum;

  @NonNull
  public final TextView tvSortDefault;

  /** The names the screens use for these views; each is the same view as the field it is set from. */
  public final LinearLayout filterContainer;
  public final TextView sortActiveTimeText;
  public final TextView sortCpNumText;
  public final TextView sortDefaultText;

  /**
   * Only reached from bind once all four views are found, so every field, alias included, holds a
   * non-null view.
   */
  private HomeMessageSortBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llFilterContainer, @NonNull TextView tvSortActiveTime,
      @NonNull TextView tvSortCpNum, @NonNull TextView tvSortDefault) {
    this.rootView = rootView;
    this.llFilterContainer = llFilterContainer;
    this.tvSortActiveTime = tvSortActiveTime;
    this.tvSortCpNum = tvSortCpNum;
    this.tvSortDefault = tvSortDefault;
    this.filterContainer = llFilterContainer;
    this.sortActiveTimeText = tvSortActiveTime;
    this.sortCpNumText = tvSortCpNum;
    this.sortDefaultText = tvSortDefault;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMessageSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMessageSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params at this step; the optional
    // attach happens next through addView. A null parent with attachToParent true fails at that
    // addView call.
    View root = inflater.inflate(R.layout.dialog_home_message_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMessageSortBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and id is updated before each one. That way the catch-all
    // error after the block reports exactly the view that broke the chain; later views are not
    // checked.
    missingId: {
      id = R.id.ll_filter_container;
      LinearLayout llFilterContainer = (LinearLayout) rootView.findViewById(id);
      if (llFilterContainer == null) {
        break missingId;
      }

      id = R.id.tv_sort_active_time;
      TextView tvSortActiveTime = (TextView) rootView.findViewById(id);
      if (tvSortActiveTime == null) {
        break missingId;
      }

      id = R.id.tv_sort_cp_num;
      TextView tvSortCpNum = (TextView) rootView.findViewById(id);
      if (tvSortCpNum == null) {
        break missingId;
      }

      id = R.id.tv_sort_default;
      TextView tvSortDefault = (TextView) rootView.findViewById(id);
      if (tvSortDefault == null) {
        break missingId;
      }

      // The root itself is never looked up by ID, only cast. A root that is not a FrameLayout
      // fails with ClassCastException.
      return new HomeMessageSortBinding((FrameLayout) rootView, llFilterContainer, tvSortActiveTime,
          tvSortCpNum, tvSortDefault);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
