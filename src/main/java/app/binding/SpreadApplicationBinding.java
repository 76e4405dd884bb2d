/*
 * Binds the children of the spread application layout, whose root is a RelativeLayout, to typed
 * final fields. inflate builds R.layout.activity_spread_application and passes its root to bind,
 * which looks up ten children by ID and hands them to the private constructor. If any of them is
 * absent, bind throws a NullPointerException naming the first missing ID in lookup order.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.base.custom.BaseToolBar;
import com.brarito.guigui.base.recyclerView.EasyRecyclerAndHolderView;
import com.sunfusheng.marqueeview.MarqueeView;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 */
public final class SpreadApplicationBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView ivButtonCheckone;

  @androidx.annotation.NonNull
  public final ImageView ivShareMoney;

  @androidx.annotation.NonNull
  public final ImageView ivWealthAsh;

  @androidx.annotation.NonNull
  public final ImageView ivWealthShow;

  /**
   * A MarqueeView from the marquee library, looked up under R.id.marqueeView.
   */
  @androidx.annotation.NonNull
  public final MarqueeView marqueeView;

  @androidx.annotation.NonNull
  public final BaseToolBar toolbar;

  @androidx.annotation.NonNull
  public final TextView tvButtonPrizehistory;

  /**
   * An EasyRecyclerAndHolderView, not a TextView, despite the tv prefix.
   */
  @androidx.annotation.NonNull
  public final EasyRecyclerAndHolderView tvIdWealList;

  @androidx.annotation.NonNull
  public final TextView tvIdWealListTitle;

  @androidx.annotation.NonNull
  public final TextView tvLuckyprizeNum;

  private SpreadApplicationBinding(@androidx.annotation.NonNull RelativeLayout rootView, @androidx.annotation.NonNull ImageView ivButtonCheckone,
      @androidx.annotation.NonNull ImageView ivShareMoney, @androidx.annotation.NonNull ImageView ivWealthAsh, @androidx.annotation.NonNull ImageView ivWealthShow,
      @androidx.annotation.NonNull MarqueeView marqueeView, @androidx.annotation.NonNull BaseToolBar toolbar, @androidx.annotation.NonNull TextView tvButtonPrizehistory,
      @androidx.annotation.NonNull EasyRecyclerAndHolderView tvIdWealList, @androidx.annotation.NonNull TextView tvIdWealListTitle,
      @androidx.annotation.NonNull TextView tvLuckyprizeNum) {
    this.rootView = rootView;
    this.ivButtonCheckone = ivButtonCheckone;
    this.ivShareMoney = ivShareMoney;
    this.ivWealthAsh = ivWealthAsh;
    this.ivWealthShow = ivWealthShow;
    this.marqueeView = marqueeView;
    this.toolbar = toolbar;
    this.tvButtonPrizehistory = tvButtonPrizehistory;
    this.tvIdWealList = tvIdWealList;
    this.tvIdWealListTitle = tvIdWealListTitle;
    this.tvLuckyprizeNum = tvLuckyprizeNum;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static SpreadApplicationBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static SpreadApplicationBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated layout root, not the parent, reaches bind;
    // attaching is done by addView instead, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_spread_application, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static SpreadApplicationBinding bind(@androidx.annotation.NonNull View rootView) {
    // Look up every required child; the first missing one is reported by its resource name.
    int id;
    // id is set before each lookup, so a break leaves it holding the ID that failed; for example,
    // a missing marqueeView stops the checks with id equal to R.id.marqueeView, and toolbar and
    // the later views are never looked up.
    missingId: {
      id = R.id.iv_button_checkone;
      ImageView ivButtonCheckone = rootView.findViewById(R.id.iv_button_checkone);
      if (ivButtonCheckone == null) {
        break missingId;
      }

      id = R.id.iv_share_money;
      ImageView ivShareMoney = rootView.findViewById(R.id.iv_share_money);
      if (ivShareMoney == null) {
        break missingId;
      }

      id = R.id.iv_wealth_ash;
      ImageView ivWealthAsh = rootView.findViewById(R.id.iv_wealth_ash);
      if (ivWealthAsh == null) {
        break missingId;
      }

      id = R.id.iv_wealth_show;
      ImageView ivWealthShow = rootView.findViewById(R.id.iv_wealth_show);
      if (ivWealthShow == null) {
        break missingId;
      }

      id = R.id.marqueeView;
      MarqueeView marqueeView = rootView.findViewById(R.id.marqueeView);
      if (marqueeView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BaseToolBar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_button_prizehistory;
      TextView tvButtonPrizehistory = rootView.findViewById(R.id.tv_button_prizehistory);
      if (tvButtonPrizehistory == null) {
        break missingId;
      }

      id = R.id.tv_id_weal_list;
      EasyRecyclerAndHolderView tvIdWealList = rootView.findViewById(R.id.tv_id_weal_list);
      if (tvIdWealList == null) {
        break missingId;
      }

      id = R.id.tv_id_weal_list_title;
      TextView tvIdWealListTitle = rootView.findViewById(R.id.tv_id_weal_list_title);
      if (tvIdWealListTitle == null) {
        break missingId;
      }

      id = R.id.tv_luckyprize_num;
      TextView tvLuckyprizeNum = rootView.findViewById(R.id.tv_luckyprize_num);
      if (tvLuckyprizeNum == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException here, after all ten lookups have succeeded.
      return new SpreadApplicationBinding((RelativeLayout) rootView, ivButtonCheckone, ivShareMoney,
          ivWealthAsh, ivWealthShow, marqueeView, toolbar, tvButtonPrizehistory, tvIdWealList,
          tvIdWealListTitle, tvLuckyprizeNum);
    }
    // Turns the failed ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
