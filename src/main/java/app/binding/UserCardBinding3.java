/*
 * Binds the user card layout, a RelativeLayout root with thirty-five child views looked up by id,
 * to final typed fields. inflate creates the tree from the layout and passes the root to bind,
 * which looks up each child in a fixed order and constructs the binding only when every lookup
 * succeeds. The root is stored twice: once as the private rootLayout returned by getRoot, and once
 * as the public userCardLayout field. Nothing here sets view content; callers read and change the
 * views through the fields after binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.chat.view.CpNumView;
import com.brarito.guigui.common.views.NiceImageView;
import com.brarito.guigui.common.views.SexImageView;
import com.brarito.guigui.common.views.font.FontTextView;
import com.brarito.guigui.userCenter.view.UserInfoExtraView;
import com.brarito.guigui.userCenter.view.UserNameView;
import com.brarito.guigui.userCenter.view.UserPicView;

import org.libpag.PAGView;

/**
 * Instances come only from bind, since the constructor is private; each public field is final and
 * non-null once built.
 */
public final class UserCardBinding3 implements ViewBinding {
  /**
   * Same object as userCardLayout; getRoot returns this one to satisfy the ViewBinding contract.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageView bottomImg;

  @NonNull
  public final CpNumView cpView;

  @NonNull
  public final FrameLayout flBottomContainer;

  @NonNull
  public final FrameLayout flCharm;

  @NonNull
  public final FrameLayout flManager;

  @NonNull
  public final FrameLayout flTopContainer;

  @NonNull
  public final FrameLayout flWealth;

  @NonNull
  public final NiceImageView ivBg;

  @NonNull
  public final SexImageView ivGender;

  @NonNull
  public final UserPicView ivHead;

  @NonNull
  public final NiceImageView ivManagerBg;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivStroke;

  @NonNull
  public final LinearLayout llBtContainer;

  @NonNull
  public final LinearLayout llCharmWealthContainer;

  @NonNull
  public final LinearLayout llSexCity;

  @NonNull
  public final PAGView pagViewBottom;

  @NonNull
  public final PAGView pagViewTop;

  @NonNull
  public final ImageView topImg;

  @NonNull
  public final TextView tvAccompanyTime;

  @NonNull
  public final FontTextView tvCharm;

  @NonNull
  public final TextView tvFriendState;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvMenuReport;

  @NonNull
  public final TextView tvMicLock;

  @NonNull
  public final TextView tvMicOff;

  @NonNull
  public final TextView tvMicOn;

  @NonNull
  public final TextView tvPushMicDown;

  @NonNull
  public final TextView tvPushMicUp;

  @NonNull
  public final UserInfoExtraView tvUserInfoExtra;

  @NonNull
  public final FontTextView tvWealth;

  @NonNull
  public final UserNameView userNameView;

  /**
   * Typed as plain View, so a widget of any class carrying this id satisfies the lookup without a
   * cast failure.
   */
  @NonNull
  public final View viewBottomHide;

  /**
   * Not looked up by id; bind fills it with the root view itself, so it is identical to what
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout userCardLayout;

  /**
   * Takes the root first and again as the last argument. The parameter order must match the call
   * in bind exactly, since many arguments share a type and a swap would still compile but bind the
   * wrong views.
   */
  private UserCardBinding3(@NonNull RelativeLayout rootLayout, @NonNull ImageView bottomImg,
      @NonNull CpNumView cpView, @NonNull FrameLayout flBottomContainer,
      @NonNull FrameLayout flCharm, @NonNull FrameLayout flManager,
      @NonNull FrameLayout flTopContainer, @NonNull FrameLayout flWealth,
      @NonNull NiceImageView ivBg, @NonNull SexImageView ivGender, @NonNull UserPicView ivHead,
      @NonNull NiceImageView ivManagerBg, @NonNull ImageView ivMore,
      @NonNull ImageView ivStroke, @NonNull LinearLayout llBtContainer,
      @NonNull LinearLayout llCharmWealthContainer, @NonNull LinearLayout llSexCity,
      @NonNull PAGView pagViewBottom, @NonNull PAGView pagViewTop, @NonNull ImageView topImg,
      @NonNull TextView tvAccompanyTime, @NonNull FontTextView tvCharm,
      @NonNull TextView tvFriendState, @NonNull TextView tvGift, @NonNull TextView tvId,
      @NonNull TextView tvInvite, @NonNull TextView tvMenuReport, @NonNull TextView tvMicLock,
      @NonNull TextView tvMicOff, @NonNull TextView tvMicOn, @NonNull TextView tvPushMicDown,
      @NonNull TextView tvPushMicUp, @NonNull UserInfoExtraView tvUserInfoExtra,
      @NonNull FontTextView tvWealth, @NonNull UserNameView userNameView,
      @NonNull View viewBottomHide, @NonNull RelativeLayout userCardLayout) {
    // Assignments only copy references; the constructor performs no checks and relies on bind
    // having already rejected nulls.
    this.rootLayout = rootLayout;
    this.bottomImg = bottomImg;
    this.cpView = cpView;
    this.flBottomContainer = flBottomContainer;
    this.flCharm = flCharm;
    this.flManager = flManager;
    this.flTopContainer = flTopContainer;
    this.flWealth = flWealth;
    this.ivBg = ivBg;
    this.ivGender = ivGender;
    this.ivHead = ivHead;
    this.ivManagerBg = ivManagerBg;
    this.ivMore = ivMore;
    this.ivStroke = ivStroke;
    this.llBtContainer = llBtContainer;
    this.llCharmWealthContainer = llCharmWealthContainer;
    this.llSexCity = llSexCity;
    this.pagViewBottom = pagViewBottom;
    this.pagViewTop = pagViewTop;
    this.topImg = topImg;
    this.tvAccompanyTime = tvAccompanyTime;
    this.tvCharm = tvCharm;
    this.tvFriendState = tvFriendState;
    this.tvGift = tvGift;
    this.tvId = tvId;
    this.tvInvite = tvInvite;
    this.tvMenuReport = tvMenuReport;
    this.tvMicLock = tvMicLock;
    this.tvMicOff = tvMicOff;
    this.tvMicOn = tvMicOn;
    this.tvPushMicDown = tvPushMicDown;
    this.tvPushMicUp = tvPushMicUp;
    this.tvUserInfoExtra = tvUserInfoExtra;
    this.tvWealth = tvWealth;
    this.userNameView = userNameView;
    this.viewBottomHide = viewBottomHide;
    this.userCardLayout = userCardLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the reference cast once in bind; no lookup happens here.
    return rootLayout;
  }

  @NonNull
  public static UserCardBinding3 inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent, giving an unattached root without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCardBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the inflated card root, not the
    // parent, which bind needs for its cast; attaching, when requested, is done separately.
    View root = inflater.inflate(R.layout.view_user_card, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be called directly on an already inflated tree, but the passed view must be the card root
   * itself, not a parent of it, because the root is cast and stored.
   */
  @NonNull
  public static UserCardBinding3 bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // Each step records the id before searching, and findViewById scans the root's whole
      // subtree, so views nested at any depth below the root are found.
      id = R.id.bottom_img;
      ImageView bottomImg = rootView.findViewById(id);
      if (bottomImg == null) {
        break missingId;
      }

      // Custom view types are resolved the same way as framework ones; the lookup checks only
      // presence, and the declared type is enforced by the implicit cast on assignment.
      id = R.id.cp_view;
      CpNumView cpView = rootView.findViewById(id);
      if (cpView == null) {
        break missingId;
      }

      id = R.id.fl_bottom_container;
      FrameLayout flBottomContainer = rootView.findViewById(id);
      if (flBottomContainer == null) {
        break missingId;
      }

      id = R.id.fl_charm;
      FrameLayout flCharm = rootView.findViewById(id);
      if (flCharm == null) {
        break missingId;
      }

      id = R.id.fl_manager;
      FrameLayout flManager = rootView.findViewById(id);
      if (flManager == null) {
        break missingId;
      }

      id = R.id.fl_top_container;
      FrameLayout flTopContainer = rootView.findViewById(id);
      if (flTopContainer == null) {
        break missingId;
      }

      id = R.id.fl_wealth;
      FrameLayout flWealth = rootView.findViewById(id);
      if (flWealth == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      NiceImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_gender;
      SexImageView ivGender = rootView.findViewById(id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.iv_head;
      UserPicView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_manager_bg;
      NiceImageView ivManagerBg = rootView.findViewById(id);
      if (ivManagerBg == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_stroke;
      ImageView ivStroke = rootView.findViewById(id);
      if (ivStroke == null) {
        break missingId;
      }

      id = R.id.ll_bt_container;
      LinearLayout llBtContainer = rootView.findViewById(id);
      if (llBtContainer == null) {
        break missingId;
      }

      id = R.id.ll_charm_wealth_container;
      LinearLayout llCharmWealthContainer = rootView.findViewById(id);
      if (llCharmWealthContainer == null) {
        break missingId;
      }

      id = R.id.ll_sex_city;
      LinearLayout llSexCity = rootView.findViewById(id);
      if (llSexCity == null) {
        break missingId;
      }

      // The two PAGView fields are resolved like any other view; a layout lacking either id stops
      // binding here with the missing-view error.
      id = R.id.pag_view_bottom;
      PAGView pagViewBottom = rootView.findViewById(id);
      if (pagViewBottom == null) {
        break missingId;
      }

      id = R.id.pag_view_top;
      PAGView pagViewTop = rootView.findViewById(id);
      if (pagViewTop == null) {
        break missingId;
      }

      id = R.id.top_img;
      ImageView topImg = rootView.findViewById(id);
      if (topImg == null) {
        break missingId;
      }

      id = R.id.tv_accompany_time;
      TextView tvAccompanyTime = rootView.findViewById(id);
      if (tvAccompanyTime == null) {
        break missingId;
      }

      // If the layout declares a plain TextView under this id, the assignment to FontTextView
      // throws ClassCastException instead of reaching the missing-view path; the same holds for
      // tv_wealth.
      id = R.id.tv_charm;
      FontTextView tvCharm = rootView.findViewById(id);
      if (tvCharm == null) {
        break missingId;
      }

      id = R.id.tv_friend_state;
      TextView tvFriendState = rootView.findViewById(id);
      if (tvFriendState == null) {
        break missingId;
      }

      id = R.id.tv_gift;
      TextView tvGift = rootView.findViewById(id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_invite;
      TextView tvInvite = rootView.findViewById(id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tv_menu_report;
      TextView tvMenuReport = rootView.findViewById(id);
      if (tvMenuReport == null) {
        break missingId;
      }

      id = R.id.tv_mic_lock;
      TextView tvMicLock = rootView.findViewById(id);
      if (tvMicLock == null) {
        break missingId;
      }

      id = R.id.tv_mic_off;
      TextView tvMicOff = rootView.findViewById(id);
      if (tvMicOff == null) {
        break missingId;
      }

      id = R.id.tv_mic_on;
      TextView tvMicOn = rootView.findViewById(id);
      if (tvMicOn == null) {
        break missingId;
      }

      id = R.id.tv_push_mic_down;
      TextView tvPushMicDown = rootView.findViewById(id);
      if (tvPushMicDown == null) {
        break missingId;
      }

      id = R.id.tv_push_mic_up;
      TextView tvPushMicUp = rootView.findViewById(id);
      if (tvPushMicUp == null) {
        break missingId;
      }

      id = R.id.tv_user_info_extra;
      UserInfoExtraView tvUserInfoExtra = rootView.findViewById(id);
      if (tvUserInfoExtra == null) {
        break missingId;
      }

      id = R.id.tv_wealth;
      FontTextView tvWealth = rootView.findViewById(id);
      if (tvWealth == null) {
        break missingId;
      }

      id = R.id.user_name_view;
      UserNameView userNameView = rootView.findViewById(id);
      if (userNameView == null) {
        break missingId;
      }

      // Last lookup; only when this succeeds have all thirty-five child ids been found.
      id = R.id.view_bottom_hide;
      View viewBottomHide = rootView.findViewById(id);
      if (viewBottomHide == null) {
        break missingId;
      }

      // Cast once and reused for both root arguments; a root of another layout type throws
      // ClassCastException here, before any binding exists.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      // Arguments follow the lookup order above and end with rootLayout a second time, for
      // userCardLayout.
      return new UserCardBinding3(rootLayout, bottomImg, cpView, flBottomContainer,
          flCharm, flManager, flTopContainer, flWealth, ivBg, ivGender, ivHead, ivManagerBg, ivMore,
          ivStroke, llBtContainer, llCharmWealthContainer, llSexCity, pagViewBottom, pagViewTop,
          topImg, tvAccompanyTime, tvCharm, tvFriendState, tvGift, tvId, tvInvite, tvMenuReport,
          tvMicLock, tvMicOff, tvMicOn, tvPushMicDown, tvPushMicUp, tvUserInfoExtra, tvWealth,
          userNameView, viewBottomHide, rootLayout);
    }
    // Reached by any break, with id still holding the id last assigned. For example, if tv_gift is
    // absent, the message ends with that id's resource name in package:id/entry form, and none of
    // the twelve ids after it is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
