/*
 * Gives typed access to the fragment_me_guigui_new layout: a ConstraintLayout root and thirty-one
 * child views, each held in a final, non-null field. Both inflate overloads build the tree and
 * pass its root to bind, and bind can also wrap a tree inflated elsewhere. bind looks the children
 * up one by one in the order the fields are declared, stops at the first that is absent, and calls
 * the private constructor only when all are found. Because fields are assigned once, a binding
 * keeps pointing at the views of the tree it was built from; a freshly inflated tree needs a new
 * binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.brarito.guigui.R;
import com.brarito.guigui.common.views.ActionEnterView;
import com.brarito.guigui.common.views.font.FontTextView;
import com.brarito.guigui.main.view.MaskImageView;
import com.brarito.guigui.userCenter.view.UserNameView;
import com.brarito.guigui.userCenter.view.UserPicView;

/**
 * Fields are declared, looked up in bind and passed to the constructor in one shared order, sorted
 * by field name; keeping the three in step is what makes the positional constructor call correct.
 */
public final class FragmentMeGuiguiNewBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; it is not found by id, so it can never be
   * the view reported as missing.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clUser;

  @NonNull
  public final ImageView ivGlobalNotifyIcon;

  /**
   * Typed as MaskImageView, so the view under iv_header_bg must be that class or a subclass;
   * otherwise the typed assignment in bind throws ClassCastException instead of the missing-view
   * error.
   */
  @NonNull
  public final MaskImageView ivHeaderBg;

  /**
   * Held as ActionEnterView, not ImageView, and bound by the same class rule as ivHeaderBg.
   */
  @NonNull
  public final ActionEnterView ivMallActivities;

  @NonNull
  public final ImageView ivMallNotifyIcon;

  @NonNull
  public final ImageView ivMeSetting;

  @NonNull
  public final ImageView ivMyFollowRoomIcon;

  /**
   * UserPicView found under iv_pic, with the same class rule as the other custom-typed fields.
   */
  @NonNull
  public final UserPicView ivPic;

  @NonNull
  public final ImageView ivShopIcon;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * The twelve LinearLayout fields from ll1 to llShop share one type, so only the argument order
   * in the constructor keeps them apart.
   */
  @NonNull
  public final LinearLayout llDressMall;

  @NonNull
  public final LinearLayout llGlobalNotify;

  @NonNull
  public final LinearLayout llIdeaBack;

  @NonNull
  public final LinearLayout llMyFollowRoom;

  @NonNull
  public final LinearLayout llMyRoom;

  @NonNull
  public final LinearLayout llMyWallet;

  @NonNull
  public final LinearLayout llRecentlyView;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final LinearLayout llShop;

  @NonNull
  public final RelativeLayout rlUserInfo;

  @NonNull
  public final TextView tvId;

  /**
   * FontTextView for tv_my_gold_num and UserNameView for tv_name follow the same class rule; tvId
   * and tvRechargeWithdraw are plain TextViews.
   */
  @NonNull
  public final FontTextView tvMyGoldNum;

  @NonNull
  public final UserNameView tvName;

  @NonNull
  public final TextView tvRechargeWithdraw;

  /**
   * The five red-point fields are plain TextViews with five distinct ids, checked last in bind, so
   * a layout lacking one of them fails only after every earlier view was found.
   */
  @NonNull
  public final TextView tvRedPointGlobalNotify;

  @NonNull
  public final TextView tvRedPointMallNotify;

  @NonNull
  public final TextView tvRedPointMyFollow;

  @NonNull
  public final TextView tvRedPointSetting;

  @NonNull
  public final TextView tvRedPointShop;

  /**
   * Private, so instances come only from bind after every lookup succeeded. Arguments map to
   * fields purely by position; since twelve are LinearLayout and nine are TextView or subclasses,
   * swapping two same-typed arguments still compiles and puts views in the wrong fields.
   */
  private FragmentMeGuiguiNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clUser, @NonNull ImageView ivGlobalNotifyIcon,
      @NonNull MaskImageView ivHeaderBg, @NonNull ActionEnterView ivMallActivities,
      @NonNull ImageView ivMallNotifyIcon, @NonNull ImageView ivMeSetting,
      @NonNull ImageView ivMyFollowRoomIcon, @NonNull UserPicView ivPic,
      @NonNull ImageView ivShopIcon, @NonNull LinearLayout ll1, @NonNull LinearLayout ll2,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llDressMall,
      @NonNull LinearLayout llGlobalNotify, @NonNull LinearLayout llIdeaBack,
      @NonNull LinearLayout llMyFollowRoom, @NonNull LinearLayout llMyRoom,
      @NonNull LinearLayout llMyWallet, @NonNull LinearLayout llRecentlyView,
      @NonNull LinearLayout llSetting, @NonNull LinearLayout llShop,
      @NonNull RelativeLayout rlUserInfo, @NonNull TextView tvId,
      @NonNull FontTextView tvMyGoldNum, @NonNull UserNameView tvName,
      @NonNull TextView tvRechargeWithdraw, @NonNull TextView tvRedPointGlobalNotify,
      @NonNull TextView tvRedPointMallNotify, @NonNull TextView tvRedPointMyFollow,
      @NonNull TextView tvRedPointSetting, @NonNull TextView tvRedPointShop) {
    this.rootView = rootView;
    this.clUser = clUser;
    this.ivGlobalNotifyIcon = ivGlobalNotifyIcon;
    this.ivHeaderBg = ivHeaderBg;
    this.ivMallActivities = ivMallActivities;
    this.ivMallNotifyIcon = ivMallNotifyIcon;
    this.ivMeSetting = ivMeSetting;
    this.ivMyFollowRoomIcon = ivMyFollowRoomIcon;
    this.ivPic = ivPic;
    this.ivShopIcon = ivShopIcon;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.llBottom = llBottom;
    this.llDressMall = llDressMall;
    this.llGlobalNotify = llGlobalNotify;
    this.llIdeaBack = llIdeaBack;
    this.llMyFollowRoom = llMyFollowRoom;
    this.llMyRoom = llMyRoom;
    this.llMyWallet = llMyWallet;
    this.llRecentlyView = llRecentlyView;
    this.llSetting = llSetting;
    this.llShop = llShop;
    this.rlUserInfo = rlUserInfo;
    this.tvId = tvId;
    this.tvMyGoldNum = tvMyGoldNum;
    this.tvName = tvName;
    this.tvRechargeWithdraw = tvRechargeWithdraw;
    this.tvRedPointGlobalNotify = tvRedPointGlobalNotify;
    this.tvRedPointMallNotify = tvRedPointMallNotify;
    this.tvRedPointMyFollow = tvRedPointMyFollow;
    this.tvRedPointSetting = tvRedPointSetting;
    this.tvRedPointShop = tvRedPointShop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object given to bind, already typed as ConstraintLayout by the cast there.
    return rootView;
  }

  @NonNull
  public static FragmentMeGuiguiNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root gets no layout params
    // from a container and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeGuiguiNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the new root rather than parent; a
    // non-null parent still lets the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.fragment_me_guigui_new, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null or this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeGuiguiNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Setting id before each lookup, rather than after a failure, is what lets the single shared
      // exit below report the right resource name.
      id = R.id.cl_user;
      ConstraintLayout clUser = rootView.findViewById(R.id.cl_user);
      if (clUser == null) {
        break missingId;
      }

      id = R.id.iv_global_notify_icon;
      ImageView ivGlobalNotifyIcon = rootView.findViewById(R.id.iv_global_notify_icon);
      if (ivGlobalNotifyIcon == null) {
        break missingId;
      }

      id = R.id.iv_header_bg;
      MaskImageView ivHeaderBg = rootView.findViewById(R.id.iv_header_bg);
      if (ivHeaderBg == null) {
        break missingId;
      }

      id = R.id.iv_mall_activities;
      ActionEnterView ivMallActivities = rootView.findViewById(R.id.iv_mall_activities);
      if (ivMallActivities == null) {
        break missingId;
      }

      id = R.id.iv_mall_notify_icon;
      ImageView ivMallNotifyIcon = rootView.findViewById(R.id.iv_mall_notify_icon);
      if (ivMallNotifyIcon == null) {
        break missingId;
      }

      id = R.id.iv_me_setting;
      ImageView ivMeSetting = rootView.findViewById(R.id.iv_me_setting);
      if (ivMeSetting == null) {
        break missingId;
      }

      id = R.id.iv_my_follow_room_icon;
      ImageView ivMyFollowRoomIcon = rootView.findViewById(R.id.iv_my_follow_room_icon);
      if (ivMyFollowRoomIcon == null) {
        break missingId;
      }

      // Example: if iv_pic and tv_id are both absent, iv_pic is checked first, id stays
      // R.id.iv_pic, and the tv_id lookup never runs.
      id = R.id.iv_pic;
      UserPicView ivPic = rootView.findViewById(R.id.iv_pic);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_shop_icon;
      ImageView ivShopIcon = rootView.findViewById(R.id.iv_shop_icon);
      if (ivShopIcon == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = rootView.findViewById(R.id.ll1);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = rootView.findViewById(R.id.ll2);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(R.id.ll_bottom);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_dress_mall;
      LinearLayout llDressMall = rootView.findViewById(R.id.ll_dress_mall);
      if (llDressMall == null) {
        break missingId;
      }

      id = R.id.ll_global_notify;
      LinearLayout llGlobalNotify = rootView.findViewById(R.id.ll_global_notify);
      if (llGlobalNotify == null) {
        break missingId;
      }

      id = R.id.ll_idea_back;
      LinearLayout llIdeaBack = rootView.findViewById(R.id.ll_idea_back);
      if (llIdeaBack == null) {
        break missingId;
      }

      id = R.id.ll_my_follow_room;
      LinearLayout llMyFollowRoom = rootView.findViewById(R.id.ll_my_follow_room);
      if (llMyFollowRoom == null) {
        break missingId;
      }

      id = R.id.ll_my_room;
      LinearLayout llMyRoom = rootView.findViewById(R.id.ll_my_room);
      if (llMyRoom == null) {
        break missingId;
      }

      id = R.id.ll_my_wallet;
      LinearLayout llMyWallet = rootView.findViewById(R.id.ll_my_wallet);
      if (llMyWallet == null) {
        break missingId;
      }

      id = R.id.ll_recently_view;
      LinearLayout llRecentlyView = rootView.findViewById(R.id.ll_recently_view);
      if (llRecentlyView == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayout llSetting = rootView.findViewById(R.id.ll_setting);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.ll_shop;
      LinearLayout llShop = rootView.findViewById(R.id.ll_shop);
      if (llShop == null) {
        break missingId;
      }

      id = R.id.rl_user_info;
      RelativeLayout rlUserInfo = rootView.findViewById(R.id.rl_user_info);
      if (rlUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = rootView.findViewById(R.id.tv_id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_my_gold_num;
      FontTextView tvMyGoldNum = rootView.findViewById(R.id.tv_my_gold_num);
      if (tvMyGoldNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      UserNameView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_recharge_withdraw;
      TextView tvRechargeWithdraw = rootView.findViewById(R.id.tv_recharge_withdraw);
      if (tvRechargeWithdraw == null) {
        break missingId;
      }

      id = R.id.tv_red_point_global_notify;
      TextView tvRedPointGlobalNotify = rootView.findViewById(R.id.tv_red_point_global_notify);
      if (tvRedPointGlobalNotify == null) {
        break missingId;
      }

      id = R.id.tv_red_point_mall_notify;
      TextView tvRedPointMallNotify = rootView.findViewById(R.id.tv_red_point_mall_notify);
      if (tvRedPointMallNotify == null) {
        break missingId;
      }

      id = R.id.tv_red_point_my_follow;
      TextView tvRedPointMyFollow = rootView.findViewById(R.id.tv_red_point_my_follow);
      if (tvRedPointMyFollow == null) {
        break missingId;
      }

      id = R.id.tv_red_point_setting;
      TextView tvRedPointSetting = rootView.findViewById(R.id.tv_red_point_setting);
      if (tvRedPointSetting == null) {
        break missingId;
      }

      id = R.id.tv_red_point_shop;
      TextView tvRedPointShop = rootView.findViewById(R.id.tv_red_point_shop);
      if (tvRedPointShop == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; arguments follow the field order
      // exactly, matching the constructor's parameter list.
      return new FragmentMeGuiguiNewBinding((ConstraintLayout) rootView, clUser, ivGlobalNotifyIcon,
          ivHeaderBg, ivMallActivities, ivMallNotifyIcon, ivMeSetting, ivMyFollowRoomIcon, ivPic,
          ivShopIcon, ll1, ll2, llBottom, llDressMall, llGlobalNotify, llIdeaBack, llMyFollowRoom,
          llMyRoom, llMyWallet, llRecentlyView, llSetting, llShop, rlUserInfo, tvId, tvMyGoldNum,
          tvName, tvRechargeWithdraw, tvRedPointGlobalNotify, tvRedPointMallNotify,
          tvRedPointMyFollow, tvRedPointSetting, tvRedPointShop);
    }
    // getResourceName gives the package:type/entry form, so the message names the id as written in
    // resources, not a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Leaves bind with no binding built; callers get either a complete instance or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
