/*
 * Holds typed references to the six child views of the leader board layout and to its
 * ConstraintLayout root, so screens can reach them without repeated lookups. An instance comes
 * from inflate, which builds the layout and then calls bind, or from bind on a view tree that
 * already exists. bind resolves each child by id in a fixed order and fails on the first one it
 * cannot find. Once built, the object only hands back the same references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.tabLayout.CustomTabLayout;
import com.brarito.guigui.gift.view.GiftShowView;

public final class ActivityLeaderBoardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GiftShowView giftShowView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRankingDiamond;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private ActivityLeaderBoardBinding(@NonNull ConstraintLayout rootView,
      @NonNull GiftShowView giftShowView, @NonNull ImageView ivBack,
      @NonNull ImageView ivRankingDiamond, @NonNull LinearLayout llTop,
      @NonNull CustomTabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.giftShowView = giftShowView;
    this.ivBack = ivBack;
    this.ivRankingDiamond = ivRankingDiamond;
    this.llTop = llTop;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeaderBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the new root gets no layout params from a container and stays
    // detached; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeaderBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root's layout params can be built for it, and
    // attaching happens separately below; when attachToParent is true the parent must be non-null
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_leader_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeaderBoardBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.giftShowView;
      GiftShowView giftShowView = rootView.findViewById(R.id.giftShowView);
      if (giftShowView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_ranking_diamond;
      ImageView ivRankingDiamond = rootView.findViewById(R.id.iv_ranking_diamond);
      if (ivRankingDiamond == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = rootView.findViewById(R.id.llTop);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      CustomTabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(R.id.viewPager);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here rather than the missing-view error.
      return new ActivityLeaderBoardBinding((ConstraintLayout) rootView, giftShowView, ivBack,
          ivRankingDiamond, llTop, tabLayout, viewPager);
    }
    // getResourceName turns the numeric id of the first missing view into its full resource name,
    // so the message names one view even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
