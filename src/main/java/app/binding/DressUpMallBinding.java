/*
 * Binds the dress-up mall screen, rooted in a ConstraintLayout, to nine typed child views: a
 * banner, toolbar pieces, a gold counter, an outfit label, a tab strip and a view pager. Both
 * inflate overloads funnel into bind, so a root built elsewhere goes through the same checks. bind
 * resolves the children in a fixed order and stops at the first missing one, reporting its
 * resource name. It never returns a partly filled binding, and the root's type is checked only by
 * the final cast.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.font.FontTextView;
import com.brarito.guigui.common.views.tabLayout.CustomTabLayout;
import com.youth.banner.Banner;

public final class DressUpMallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout toolBar;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final LinearLayout topBarGold;

  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final ImageView toolBarBack;

  @NonNull
  public final FontTextView myGoldNum;

  @NonNull
  public final TextView myOutfit;

  @NonNull
  public final ViewPager viewPager;

  private DressUpMallBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull ConstraintLayout toolBar, @NonNull LinearLayout topLayout,
      @NonNull LinearLayout topBarGold, @NonNull CustomTabLayout tabLayout,
      @NonNull ImageView toolBarBack, @NonNull FontTextView myGoldNum, @NonNull TextView myOutfit,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.banner = banner;
    this.toolBar = toolBar;
    this.topLayout = topLayout;
    this.topBarGold = topBarGold;
    this.tabLayout = tabLayout;
    this.toolBarBack = toolBarBack;
    this.myGoldNum = myGoldNum;
    this.myOutfit = myOutfit;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DressUpMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DressUpMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it only derives layout params from parent. The
    // argument instead controls the manual addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_dress_up_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DressUpMallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is assigned before its lookup, so a break leaves id naming the view that failed. For
    // example, with banner and clToolBar present but ll_top absent, the message carries the
    // resource name of R.id.ll_top, and no later id is tried.
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(R.id.banner);
      if (banner == null) {
        break missingId;
      }

      id = R.id.clToolBar;
      ConstraintLayout toolBar = rootView.findViewById(R.id.clToolBar);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout topLayout = rootView.findViewById(R.id.ll_top);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.ll_top_bar_gold;
      LinearLayout topBarGold = rootView.findViewById(R.id.ll_top_bar_gold);
      if (topBarGold == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      CustomTabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolBarBack;
      ImageView toolBarBack = rootView.findViewById(R.id.toolBarBack);
      if (toolBarBack == null) {
        break missingId;
      }

      id = R.id.tv_my_gold_num;
      FontTextView myGoldNum = rootView.findViewById(R.id.tv_my_gold_num);
      if (myGoldNum == null) {
        break missingId;
      }

      id = R.id.tvMyOutfit;
      TextView myOutfit = rootView.findViewById(R.id.tvMyOutfit);
      if (myOutfit == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. A root that is not a ConstraintLayout throws
      // ClassCastException here, after the lookups.
      return new DressUpMallBinding((ConstraintLayout) rootView, banner, toolBar, topLayout,
          topBarGold, tabLayout, toolBarBack, myGoldNum, myOutfit, viewPager);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
