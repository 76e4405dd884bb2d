/*
 * Gives typed access to the fragment_voice_room_list view tree: a FrameLayout root containing a
 * SmartRefreshLayout, a RecyclerView, a FailedView, two ImageViews and a LinearLayout with id
 * rl_search. The inflate overloads build the tree and route it through bind, which is also the
 * entry point for a tree inflated elsewhere. bind requires all six children, found in a fixed
 * order, and throws a NullPointerException naming the first one that is absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.FailedView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class LantaRenListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FailedView failedView;

  @NonNull
  public final ImageView firstView;

  @NonNull
  public final ImageView ivHomeKing;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout rlSearch;

  private LantaRenListBinding(@NonNull FrameLayout rootView, @NonNull FailedView failedView,
      @NonNull ImageView firstView, @NonNull ImageView ivHomeKing,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull LinearLayout rlSearch) {
    this.rootView = rootView;
    this.failedView = failedView;
    this.firstView = firstView;
    this.ivHomeKing = ivHomeKing;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rlSearch = rlSearch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LantaRenListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent there are no parent layout params and
    // no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LantaRenListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_voice_room_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LantaRenListBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error below.
    int id;
    // findViewById searches the whole subtree under rootView, so each child can sit at any depth,
    // not only directly under the root.
    missingId: {
      id = R.id.failed_view;
      FailedView failedView = rootView.findViewById(R.id.failed_view);
      if (failedView == null) {
        break missingId;
      }

      id = R.id.first_view;
      ImageView firstView = rootView.findViewById(R.id.first_view);
      if (firstView == null) {
        break missingId;
      }

      id = R.id.iv_home_king;
      ImageView ivHomeKing = rootView.findViewById(R.id.iv_home_king);
      if (ivHomeKing == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_search;
      LinearLayout rlSearch = rootView.findViewById(R.id.rl_search);
      if (rlSearch == null) {
        break missingId;
      }

      // Built only after every lookup returned non-null, so no field of the binding can be null.
      return new LantaRenListBinding((FrameLayout) rootView, failedView, firstView, ivHomeKing,
          recyclerView, refreshLayout, rlSearch);
    }
    // The message uses the last id assigned, which belongs to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
