/*
 * Holds typed references to six views of the fragment_friend_apply layout under a LinearLayout
 * root: a failure view, a top tip container with a close image, a swipeable recycler view, a
 * refresh layout and a toolbar. The inflate overloads build the tree and call bind, which resolves
 * each id in a fixed order and stops at the first one that is not found. An instance is created
 * only when all six resolve, so every public field is non-null afterwards.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.base.custom.BaseToolBar;
import com.brarito.guigui.common.views.FailedView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class FriendApplyFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FailedView failedView;

  @NonNull
  public final FrameLayout topTipLayout;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final BaseToolBar toolBar;

  private FriendApplyFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FailedView failedView, @NonNull FrameLayout topTipLayout,
      @NonNull ImageView closeImage, @NonNull SwipeRecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull BaseToolBar toolBar) {
    this.rootView = rootView;
    this.failedView = failedView;
    this.topTipLayout = topTipLayout;
    this.closeImage = closeImage;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendApplyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendApplyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only serves to compute layout params here; attaching happens below, and
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_friend_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendApplyFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup first stores its id, so after a break, id names the earliest missing view in
    // this order even if later ones are absent too. For example, with both iv_close and toolbar
    // absent, the message names iv_close.
    missingId: {
      id = R.id.failed_view;
      // findViewById searches rootView and all its descendants, so these views may sit at any
      // depth.
      FailedView failedView = rootView.findViewById(R.id.failed_view);
      if (failedView == null) {
        break missingId;
      }

      id = R.id.fl_top_tip;
      FrameLayout topTipLayout = rootView.findViewById(R.id.fl_top_tip);
      if (topTipLayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeImage = rootView.findViewById(R.id.iv_close);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      SwipeRecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BaseToolBar toolBar = rootView.findViewById(R.id.toolbar);
      if (toolBar == null) {
        break missingId;
      }

      return new FriendApplyFragmentBinding((LinearLayout) rootView, failedView, topTipLayout,
          closeImage, recyclerView, refreshLayout, toolBar);
    }
    // The exception is raised here, outside the block, because every failed lookup breaks to this
    // point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
