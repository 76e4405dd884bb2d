package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.brarito.guigui.R;
import com.brarito.guigui.base.custom.BaseToolBar;
import com.brarito.guigui.base.recyclerView.EasyRecyclerAndHolderView;
import com.brarito.guigui.common.views.FailedView;

/**
 * Binding for activity_prizehistory: a list, a failure view and a toolbar under a RelativeLayout
 * root.
 */
public final class PrizeHistoryBinding implements x2.c_2 {
  @e.j0_2
  private final RelativeLayout rootView;

  @e.j0_2
  public final EasyRecyclerAndHolderView recyclerView;

  @e.j0_2
  public final FailedView failedView;

  @e.j0_2
  public final BaseToolBar toolbar;

  private PrizeHistoryBinding(@e.j0_2 RelativeLayout rootView,
      @e.j0_2 EasyRecyclerAndHolderView recyclerView, @e.j0_2 FailedView failedView,
      @e.j0_2 BaseToolBar toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.failedView = failedView;
    this.toolbar = toolbar;
  }

  @Override
  @e.j0_2
  public RelativeLayout a() {
    return rootView;
  }

  @e.j0_2
  public static PrizeHistoryBinding inflate(@e.j0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @e.j0_2
  public static PrizeHistoryBinding inflate(@e.j0_2 LayoutInflater inflater,
      @e.k0_2 ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives correct layout params while still returning the
    // inflated root itself.
    View root = inflater.inflate(R.layout.activity_prizehistory, parent, false);
    // When attaching, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @e.j0_2
  public static PrizeHistoryBinding bind(@e.j0_2 View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in this order, and the first null one is reported by id.
    missingId: {
      id = R.ViewIds.easyrecyclerandholderview;
      // The view under this id must be an EasyRecyclerAndHolderView. A view of a different type
      // throws ClassCastException instead of the missing-view error.
      EasyRecyclerAndHolderView recyclerView = rootView.findViewById(R.ViewIds.easyrecyclerandholderview);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.ViewIds.failed_view;
      FailedView failedView = rootView.findViewById(R.ViewIds.failed_view);
      if (failedView == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar;
      BaseToolBar toolbar = rootView.findViewById(R.ViewIds.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout root is not a RelativeLayout.
      return new PrizeHistoryBinding((RelativeLayout) rootView, recyclerView, failedView, toolbar);
    }
    // id names the first view found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
