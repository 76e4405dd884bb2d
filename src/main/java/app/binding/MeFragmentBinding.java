/*
 * Binds the fragment_me layout, a LinearLayout root with twenty-eight required views found by id,
 * to public final fields typed by each view's class. Callers get an instance from inflate, which
 * builds the tree and may attach it to a parent, or from bind on an existing root; both paths end
 * in bind. bind walks the ids in a fixed order, stores each id before searching, and on a null
 * result jumps to an error built from that id. The private constructor is reached only after every
 * lookup has succeeded, so no field of a returned binding is null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarito.guigui.R;
import com.brarito.guigui.userCenter.view.UserNameView;
import com.brarito.guigui.userCenter.view.UserPicView;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class MeFragmentBinding implements ViewBinding {
  /**
   * Exposed only through getRoot as a LinearLayout; bind's cast before construction fixes that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDailySignature;

  @NonNull
  public final ImageView ivGlobalNotifyIcon;

  @NonNull
  public final ImageView ivMeSetting;

  @NonNull
  public final ImageView ivMyFollowRoomIcon;

  @NonNull
  public final ImageView ivNoblePower;

  @NonNull
  public final ImageView ivPartnerNewGift;

  /**
   * Declared as UserPicView rather than ImageView: a view with id iv_pic of another class makes
   * bind throw ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final UserPicView ivPic;

  @NonNull
  public final ImageView ivShopIcon;

  @NonNull
  public final LinearLayout llDailySignature;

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
  public final LinearLayout llNoblePower;

  @NonNull
  public final LinearLayout llPartner;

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
   * The same type rule as ivPic applies: tv_name must be a UserNameView, while the other tv fields
   * only need to be TextViews.
   */
  @NonNull
  public final UserNameView tvName;

  @NonNull
  public final TextView tvRedPointGlobalNotify;

  @NonNull
  public final TextView tvRedPointMyFollow;

  @NonNull
  public final TextView tvRedPointSetting;

  @NonNull
  public final TextView tvRedPointShop;

  @NonNull
  public final TextView tvShopTip;

  /**
   * Typed as plain View, so any view class with id view_noble_line satisfies bind; only its
   * absence fails.
   */
  @NonNull
  public final View viewNobleLine;

  /**
   * Parameter order matches the field order and the order of the constructor call in bind. Many
   * parameters share a type, so swapping two ImageView or LinearLayout arguments still compiles
   * and hands views to the wrong fields.
   */
  private MeFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDailySignature,
      @NonNull ImageView ivGlobalNotifyIcon, @NonNull ImageView ivMeSetting,
      @NonNull ImageView ivMyFollowRoomIcon, @NonNull ImageView ivNoblePower,
      @NonNull ImageView ivPartnerNewGift, @NonNull UserPicView ivPic,
      @NonNull ImageView ivShopIcon, @NonNull LinearLayout llDailySignature,
      @NonNull LinearLayout llGlobalNotify, @NonNull LinearLayout llIdeaBack,
      @NonNull LinearLayout llMyFollowRoom, @NonNull LinearLayout llMyRoom,
      @NonNull LinearLayout llMyWallet, @NonNull LinearLayout llNoblePower,
      @NonNull LinearLayout llPartner, @NonNull LinearLayout llRecentlyView,
      @NonNull LinearLayout llSetting, @NonNull LinearLayout llShop,
      @NonNull RelativeLayout rlUserInfo, @NonNull TextView tvId, @NonNull UserNameView tvName,
      @NonNull TextView tvRedPointGlobalNotify, @NonNull TextView tvRedPointMyFollow,
      @NonNull TextView tvRedPointSetting, @NonNull TextView tvRedPointShop,
      @NonNull TextView tvShopTip, @NonNull View viewNobleLine) {
    this.rootView = rootView;
    this.ivDailySignature = ivDailySignature;
    this.ivGlobalNotifyIcon = ivGlobalNotifyIcon;
    this.ivMeSetting = ivMeSetting;
    this.ivMyFollowRoomIcon = ivMyFollowRoomIcon;
    this.ivNoblePower = ivNoblePower;
    this.ivPartnerNewGift = ivPartnerNewGift;
    this.ivPic = ivPic;
    this.ivShopIcon = ivShopIcon;
    this.llDailySignature = llDailySignature;
    this.llGlobalNotify = llGlobalNotify;
    this.llIdeaBack = llIdeaBack;
    this.llMyFollowRoom = llMyFollowRoom;
    this.llMyRoom = llMyRoom;
    this.llMyWallet = llMyWallet;
    this.llNoblePower = llNoblePower;
    this.llPartner = llPartner;
    this.llRecentlyView = llRecentlyView;
    this.llSetting = llSetting;
    this.llShop = llShop;
    this.rlUserInfo = rlUserInfo;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvRedPointGlobalNotify = tvRedPointGlobalNotify;
    this.tvRedPointMyFollow = tvRedPointMyFollow;
    this.tvRedPointSetting = tvRedPointSetting;
    this.tvRedPointShop = tvRedPointShop;
    this.tvShopTip = tvShopTip;
    this.viewNobleLine = viewNobleLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params
    // while the inflater still returns the root itself.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    // Needs a non-null parent when true; the one-argument inflate passes null with false and so
    // never reaches addView.
    if (attachToParent) {
      // The view is attached before bind runs, so if bind then throws, the parent is left holding
      // the incomplete tree.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labeled block stands in for nested ifs: each break skips all later lookups and the
    // constructor and lands on the error path with id set.
    missingId: {
      // The id must be set before each search so that, after a break, it names the view just not
      // found; keep this pairing when adding or reordering lookups.
      id = R.id.iv_daily_signature;
      ImageView ivDailySignature = rootView.findViewById(R.id.iv_daily_signature);
      if (ivDailySignature == null) {
        break missingId;
      }

      id = R.id.iv_global_notify_icon;
      ImageView ivGlobalNotifyIcon = rootView.findViewById(R.id.iv_global_notify_icon);
      if (ivGlobalNotifyIcon == null) {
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

      id = R.id.iv_noble_power;
      ImageView ivNoblePower = rootView.findViewById(R.id.iv_noble_power);
      if (ivNoblePower == null) {
        break missingId;
      }

      id = R.id.iv_partner_new_gift;
      ImageView ivPartnerNewGift = rootView.findViewById(R.id.iv_partner_new_gift);
      if (ivPartnerNewGift == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      // findViewById infers its return type from this variable, so the cast to UserPicView is made
      // on assignment.
      UserPicView ivPic = rootView.findViewById(R.id.iv_pic);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_shop_icon;
      ImageView ivShopIcon = rootView.findViewById(R.id.iv_shop_icon);
      if (ivShopIcon == null) {
        break missingId;
      }

      id = R.id.ll_daily_signature;
      LinearLayout llDailySignature = rootView.findViewById(R.id.ll_daily_signature);
      if (llDailySignature == null) {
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

      id = R.id.ll_noble_power;
      LinearLayout llNoblePower = rootView.findViewById(R.id.ll_noble_power);
      if (llNoblePower == null) {
        break missingId;
      }

      id = R.id.ll_partner;
      LinearLayout llPartner = rootView.findViewById(R.id.ll_partner);
      if (llPartner == null) {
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

      id = R.id.tv_name;
      // Here too the assignment casts to UserNameView, so a plain TextView with this id fails with
      // ClassCastException.
      UserNameView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_red_point_global_notify;
      TextView tvRedPointGlobalNotify = rootView.findViewById(R.id.tv_red_point_global_notify);
      if (tvRedPointGlobalNotify == null) {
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

      id = R.id.tv_shop_tip;
      TextView tvShopTip = rootView.findViewById(R.id.tv_shop_tip);
      if (tvShopTip == null) {
        break missingId;
      }

      id = R.id.view_noble_line;
      // Last lookup; passing it means all twenty-eight views were found.
      View viewNobleLine = rootView.findViewById(R.id.view_noble_line);
      if (viewNobleLine == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so a root of another type fails after every
      // child lookup has already succeeded.
      return new MeFragmentBinding((LinearLayout) rootView, ivDailySignature, ivGlobalNotifyIcon,
          ivMeSetting, ivMyFollowRoomIcon, ivNoblePower, ivPartnerNewGift, ivPic, ivShopIcon,
          llDailySignature, llGlobalNotify, llIdeaBack, llMyFollowRoom, llMyRoom, llMyWallet,
          llNoblePower, llPartner, llRecentlyView, llSetting, llShop, rlUserInfo, tvId, tvName,
          tvRedPointGlobalNotify, tvRedPointMyFollow, tvRedPointSetting, tvRedPointShop, tvShopTip,
          viewNobleLine);
    }
    // getResourceName turns the numeric id into its package:type/entry name; for example, a
    // missing tv_shop_tip after twenty-six successful lookups gives a message ending in
    // id/tv_shop_tip.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException, so callers that catch that type also catch a layout
    // that lacks a required id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
