/*
 * Inflates or wraps the activity_prizehistory layout and exposes three required children beside a
 * RelativeLayout root. Both inflate overloads inflate detached, optionally add the root to a
 * parent, and then call bind. bind checks easyrecyclerandholderview, failed_view and toolbar in
 * that order and throws a NullPointerException naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.brarito.guigui.R;
import com.brarito.guigui.base.custom.BaseToolBar;
import com.brarito.guigui.base.recyclerView.EasyRecyclerAndHolderView;
import com.brarito.guigui.common.views.FailedView;

public final class PrizeHistoryBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  /**
   * Found under easyrecyclerandholderview; the layout must declare that id with this class, or the
   * assignment throws a ClassCastException.
   */
  @androidx.annotation.NonNull
  public final EasyRecyclerAndHolderView recyclerView;

  @androidx.annotation.NonNull
  public final FailedView failedView;

  @androidx.annotation.NonNull
  public final BaseToolBar toolbar;

  private PrizeHistoryBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull EasyRecyclerAndHolderView recyclerView, @androidx.annotation.NonNull FailedView failedView,
      @androidx.annotation.NonNull BaseToolBar toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.failedView = failedView;
    this.toolbar = toolbar;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static PrizeHistoryBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static PrizeHistoryBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the returned view is the layout root. Attachment, when requested,
    // happens by hand next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_prizehistory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static PrizeHistoryBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookup order decides which id is reported: if both failed_view and toolbar are absent, the
    // message names failed_view.
    missingId: {
      id = R.id.easyrecyclerandholderview;
      EasyRecyclerAndHolderView recyclerView = rootView.findViewById(R.id.easyrecyclerandholderview);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.failed_view;
      FailedView failedView = rootView.findViewById(R.id.failed_view);
      if (failedView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BaseToolBar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // The root type is checked last. A root that is not a RelativeLayout but has all three
      // children fails here with a ClassCastException, not with the missing-view message.
      return new PrizeHistoryBinding((RelativeLayout) rootView, recyclerView, failedView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
