package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import base.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.base.custom.BaseToolBar;
import com.brarito.guigui.base.recyclerView.EasyRecyclerAndHolderView;
import com.sunfusheng.marqueeview.MarqueeView;

/**
 * Holds the views of R.layout.activity_spread_application, found once by ID. Instances come only
 * from inflate or bind, and every field is non-null after construction.
 */
public final class SpreadApplicationBinding implements ViewBinding {
  @e.NonNull
  private final RelativeLayout rootView;

  @e.NonNull
  public final ImageView ivButtonCheckone;

  @e.NonNull
  public final ImageView ivShareMoney;

  @e.NonNull
  public final ImageView ivWealthAsh;

  @e.NonNull
  public final ImageView ivWealthShow;

  @e.NonNull
  public final MarqueeView marqueeView;

  @e.NonNull
  public final BaseToolBar toolbar;

  @e.NonNull
  public final TextView tvButtonPrizehistory;

  @e.NonNull
  public final EasyRecyclerAndHolderView tvIdWealList;

  @e.NonNull
  public final TextView tvIdWealListTitle;

  @e.NonNull
  public final TextView tvLuckyprizeNum;

  /**
   * Private so that only bind, after its null checks, builds an instance.
   */
  private SpreadApplicationBinding(@e.NonNull RelativeLayout rootView, @e.NonNull ImageView ivButtonCheckone,
      @e.NonNull ImageView ivShareMoney, @e.NonNull ImageView ivWealthAsh, @e.NonNull ImageView ivWealthShow,
      @e.NonNull MarqueeView marqueeView, @e.NonNull BaseToolBar toolbar, @e.NonNull TextView tvButtonPrizehistory,
      @e.NonNull EasyRecyclerAndHolderView tvIdWealList, @e.NonNull TextView tvIdWealListTitle,
      @e.NonNull TextView tvLuckyprizeNum) {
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
  @e.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @e.NonNull
  public static SpreadApplicationBinding inflate(@e.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @e.NonNull
  public static SpreadApplicationBinding inflate(@e.NonNull LayoutInflater inflater,
      @e.Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached, so that bind receives the layout's own
    // root rather than parent.
    View root = inflater.inflate(R.layout.activity_spread_application, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @e.NonNull
  public static SpreadApplicationBinding bind(@e.NonNull View rootView) {
    // Look up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.ViewIds.iv_button_checkone;
      ImageView ivButtonCheckone = rootView.findViewById(R.ViewIds.iv_button_checkone);
      if (ivButtonCheckone == null) {
        break missingId;
      }

      id = R.ViewIds.iv_share_money;
      ImageView ivShareMoney = rootView.findViewById(R.ViewIds.iv_share_money);
      if (ivShareMoney == null) {
        break missingId;
      }

      id = R.ViewIds.iv_wealth_ash;
      ImageView ivWealthAsh = rootView.findViewById(R.ViewIds.iv_wealth_ash);
      if (ivWealthAsh == null) {
        break missingId;
      }

      id = R.ViewIds.iv_wealth_show;
      ImageView ivWealthShow = rootView.findViewById(R.ViewIds.iv_wealth_show);
      if (ivWealthShow == null) {
        break missingId;
      }

      id = R.ViewIds.marqueeView;
      MarqueeView marqueeView = rootView.findViewById(R.ViewIds.marqueeView);
      if (marqueeView == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar;
      BaseToolBar toolbar = rootView.findViewById(R.ViewIds.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.ViewIds.tv_button_prizehistory;
      TextView tvButtonPrizehistory = rootView.findViewById(R.ViewIds.tv_button_prizehistory);
      if (tvButtonPrizehistory == null) {
        break missingId;
      }

      id = R.ViewIds.tv_id_weal_list;
      EasyRecyclerAndHolderView tvIdWealList = rootView.findViewById(R.ViewIds.tv_id_weal_list);
      if (tvIdWealList == null) {
        break missingId;
      }

      id = R.ViewIds.tv_id_weal_list_title;
      TextView tvIdWealListTitle = rootView.findViewById(R.ViewIds.tv_id_weal_list_title);
      if (tvIdWealListTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tv_luckyprize_num;
      TextView tvLuckyprizeNum = rootView.findViewById(R.ViewIds.tv_luckyprize_num);
      if (tvLuckyprizeNum == null) {
        break missingId;
      }

      return new SpreadApplicationBinding((RelativeLayout) rootView, ivButtonCheckone, ivShareMoney,
          ivWealthAsh, ivWealthShow, marqueeView, toolbar, tvButtonPrizehistory, tvIdWealList,
          tvIdWealListTitle, tvLuckyprizeNum);
    }
    // getResourceName throws Resources.NotFoundException if the ID is not defined in these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
