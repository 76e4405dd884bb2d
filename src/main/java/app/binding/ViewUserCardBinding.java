/*
 * Holds typed references to the views of the user-card layout so callers can reach them without
 * repeated lookups. An instance comes either from inflate, which builds the view_user_card_guigui
 * layout and hands the result to bind, or straight from bind when the view tree already exists.
 * bind looks up each required id under the root in a fixed order, and the first one not found
 * stops construction with a NullPointerException naming that id. After construction every field is
 * final, so the object only hands out the views it found and never changes them.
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
import com.brarito.guigui.userCenter.view.UserTagView;

import org.libpag.PAGView;

public final class ViewUserCardBinding implements ViewBinding {
  /**
   * The top-level view, returned by getRoot. bind requires it to be a RelativeLayout, or its cast
   * throws ClassCastException before any object is built.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below holds a child that bind found under its matching resource id. None can
   * be null once construction succeeds, because bind refuses to build the object when any lookup
   * returns null.
   */
  @NonNull
  public final ImageView bottomImg;

  @NonNull
  public final CpNumView cpView;

  @NonNull
  public final FrameLayout flBottomContainer;

  @NonNull
  public final FrameLayout flManager;

  @NonNull
  public final FrameLayout flTopContainer;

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
  public final LinearLayout llCharmWealthNum;

  @NonNull
  public final LinearLayout llCharmWealthPag;

  @NonNull
  public final LinearLayout llSexCity;

  @NonNull
  public final LinearLayout llUserName;

  @NonNull
  public final LinearLayout llUserTagInfo;

  /**
   * PAGView comes from the libpag animation library. This class only stores the reference and
   * loads or plays nothing itself.
   */
  @NonNull
  public final PAGView pagCharm;

  @NonNull
  public final PAGView pagViewBottom;

  @NonNull
  public final PAGView pagViewTop;

  @NonNull
  public final PAGView pagWealth;

  @NonNull
  public final ImageView topImg;

  @NonNull
  public final TextView tvAccompanyTime;

  @NonNull
  public final FontTextView tvCharmLevelCard;

  @NonNull
  public final FontTextView tvCharmScore;

  @NonNull
  public final TextView tvCp;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvMenuReport;

  @NonNull
  public final TextView tvMessage;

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
  public final TextView tvRecombine;

  @NonNull
  public final TextView tvRemarkName;

  @NonNull
  public final TextView tvTagFigure;

  @NonNull
  public final TextView tvTagRole;

  @NonNull
  public final UserInfoExtraView tvUserInfoExtra;

  @NonNull
  public final TextView tvUsersUnderMai;

  @NonNull
  public final FontTextView tvWealthLevelCard;

  @NonNull
  public final FontTextView tvWealthScore;

  @NonNull
  public final UserNameView userNameView;

  @NonNull
  public final UserTagView userTagView;

  /**
   * Typed as plain View, so any view class carrying this id is accepted for it.
   */
  @NonNull
  public final View viewBottomHide;

  /**
   * The same object as rootView, exposed publicly under a second name, because bind passes the one
   * root reference for both parameters.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor itself only stores the references and runs no checks of its own.
   */
  private ViewUserCardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bottomImg,
      @NonNull CpNumView cpView, @NonNull FrameLayout flBottomContainer,
      @NonNull FrameLayout flManager, @NonNull FrameLayout flTopContainer,
      @NonNull NiceImageView ivBg, @NonNull SexImageView ivGender,
      @NonNull UserPicView ivHead, @NonNull NiceImageView ivManagerBg,
      @NonNull ImageView ivMore, @NonNull ImageView ivStroke,
      @NonNull LinearLayout llBtContainer, @NonNull LinearLayout llCharmWealthNum,
      @NonNull LinearLayout llCharmWealthPag, @NonNull LinearLayout llSexCity,
      @NonNull LinearLayout llUserName, @NonNull LinearLayout llUserTagInfo,
      @NonNull PAGView pagCharm, @NonNull PAGView pagViewBottom, @NonNull PAGView pagViewTop,
      @NonNull PAGView pagWealth, @NonNull ImageView topImg,
      @NonNull TextView tvAccompanyTime, @NonNull FontTextView tvCharmLevelCard,
      @NonNull FontTextView tvCharmScore, @NonNull TextView tvCp, @NonNull TextView tvGift,
      @NonNull TextView tvId, @NonNull TextView tvInvite, @NonNull TextView tvMenuReport,
      @NonNull TextView tvMessage, @NonNull TextView tvMicLock, @NonNull TextView tvMicOff,
      @NonNull TextView tvMicOn, @NonNull TextView tvPushMicDown, @NonNull TextView tvPushMicUp,
      @NonNull TextView tvRecombine, @NonNull TextView tvRemarkName,
      @NonNull TextView tvTagFigure, @NonNull TextView tvTagRole,
      @NonNull UserInfoExtraView tvUserInfoExtra, @NonNull TextView tvUsersUnderMai,
      @NonNull FontTextView tvWealthLevelCard, @NonNull FontTextView tvWealthScore,
      @NonNull UserNameView userNameView, @NonNull UserTagView userTagView,
      @NonNull View viewBottomHide, @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.bottomImg = bottomImg;
    this.cpView = cpView;
    this.flBottomContainer = flBottomContainer;
    this.flManager = flManager;
    this.flTopContainer = flTopContainer;
    this.ivBg = ivBg;
    this.ivGender = ivGender;
    this.ivHead = ivHead;
    this.ivManagerBg = ivManagerBg;
    this.ivMore = ivMore;
    this.ivStroke = ivStroke;
    this.llBtContainer = llBtContainer;
    this.llCharmWealthNum = llCharmWealthNum;
    this.llCharmWealthPag = llCharmWealthPag;
    this.llSexCity = llSexCity;
    this.llUserName = llUserName;
    this.llUserTagInfo = llUserTagInfo;
    this.pagCharm = pagCharm;
    this.pagViewBottom = pagViewBottom;
    this.pagViewTop = pagViewTop;
    this.pagWealth = pagWealth;
    this.topImg = topImg;
    this.tvAccompanyTime = tvAccompanyTime;
    this.tvCharmLevelCard = tvCharmLevelCard;
    this.tvCharmScore = tvCharmScore;
    this.tvCp = tvCp;
    this.tvGift = tvGift;
    this.tvId = tvId;
    this.tvInvite = tvInvite;
    this.tvMenuReport = tvMenuReport;
    this.tvMessage = tvMessage;
    this.tvMicLock = tvMicLock;
    this.tvMicOff = tvMicOff;
    this.tvMicOn = tvMicOn;
    this.tvPushMicDown = tvPushMicDown;
    this.tvPushMicUp = tvPushMicUp;
    this.tvRecombine = tvRecombine;
    this.tvRemarkName = tvRemarkName;
    this.tvTagFigure = tvTagFigure;
    this.tvTagRole = tvTagRole;
    this.tvUserInfoExtra = tvUserInfoExtra;
    this.tvUsersUnderMai = tvUsersUnderMai;
    this.tvWealthLevelCard = tvWealthLevelCard;
    this.tvWealthScore = tvWealthScore;
    this.userNameView = userNameView;
    this.userTagView = userTagView;
    this.viewBottomHide = viewBottomHide;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Satisfies ViewBinding by returning the stored root. This is the view to add to a hierarchy
    // when the binding was inflated without attaching.
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes from the XML get no container to
   * turn them into LayoutParams, and nothing is attached. The caller must place getRoot() into a
   * hierarchy itself.
   */
  @NonNull
  public static ViewUserCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the user-card layout and binds it. parent may be null only when attachToParent is
   * false; with attachToParent true and a null parent, the addView call throws
   * NullPointerException.
   */
  @NonNull
  public static ViewUserCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is requested. A non-null parent still
    // supplies LayoutParams for the root, and the separate addView below does the attaching. This
    // keeps root as the inflated layout itself, whereas inflating with attach true would return
    // the parent, which bind could not use as the card root.
    View root = inflater.inflate(R.layout.view_user_card_guigui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing id surfaces from bind as an exception. When attachToParent was true, this happens
    // after root has already been added to parent.
    return bind(root);
  }

  /**
   * Resolves each required child by id beneath rootView and builds the binding. It throws
   * NullPointerException naming the first id not found, and ClassCastException if a found view or
   * the root is not of the expected class.
   */
  @NonNull
  public static ViewUserCardBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. After a break it still names the view that failed,
    // which the message at the end relies on.
    int id;
    // A labeled block serves as the single exit for every failed lookup, and each break jumps to
    // the code after the block. The only way to leave the block normally is the return at its end,
    // so reaching the throw always means some lookup returned null.
    missingId: {
      id = R.id.bottom_img;
      // findViewById searches rootView and its descendants. The cast runs before the null check,
      // but casting null succeeds, so an absent view reaches the null check while only a present
      // view of the wrong class fails at the cast.
      ImageView bottomImg = (ImageView) rootView.findViewById(id);
      if (bottomImg == null) {
        break missingId;
      }

      id = R.id.cp_view;
      CpNumView cpView = (CpNumView) rootView.findViewById(id);
      if (cpView == null) {
        break missingId;
      }

      id = R.id.fl_bottom_container;
      FrameLayout flBottomContainer = (FrameLayout) rootView.findViewById(id);
      if (flBottomContainer == null) {
        break missingId;
      }

      id = R.id.fl_manager;
      FrameLayout flManager = (FrameLayout) rootView.findViewById(id);
      if (flManager == null) {
        break missingId;
      }

      id = R.id.fl_top_container;
      FrameLayout flTopContainer = (FrameLayout) rootView.findViewById(id);
      if (flTopContainer == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      NiceImageView ivBg = (NiceImageView) rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_gender;
      SexImageView ivGender = (SexImageView) rootView.findViewById(id);
      if (ivGender == null) {
        break missingId;
      }

      // Lookups run in the same order as the fields. If both iv_head and tv_gift are absent, this
      // check comes first, so id still holds R.id.iv_head at the break and the message names
      // iv_head. tv_gift is then never looked up at all.
      id = R.id.iv_head;
      UserPicView ivHead = (UserPicView) rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_manager_bg;
      NiceImageView ivManagerBg = (NiceImageView) rootView.findViewById(id);
      if (ivManagerBg == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = (ImageView) rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_stroke;
      ImageView ivStroke = (ImageView) rootView.findViewById(id);
      if (ivStroke == null) {
        break missingId;
      }

      id = R.id.ll_bt_container;
      LinearLayout llBtContainer = (LinearLayout) rootView.findViewById(id);
      if (llBtContainer == null) {
        break missingId;
      }

      id = R.id.ll_charm_wealth_num;
      LinearLayout llCharmWealthNum = (LinearLayout) rootView.findViewById(id);
      if (llCharmWealthNum == null) {
        break missingId;
      }

      id = R.id.ll_charm_wealth_pag;
      LinearLayout llCharmWealthPag = (LinearLayout) rootView.findViewById(id);
      if (llCharmWealthPag == null) {
        break missingId;
      }

      id = R.id.ll_sex_city;
      LinearLayout llSexCity = (LinearLayout) rootView.findViewById(id);
      if (llSexCity == null) {
        break missingId;
      }

      id = R.id.ll_user_name;
      LinearLayout llUserName = (LinearLayout) rootView.findViewById(id);
      if (llUserName == null) {
        break missingId;
      }

      id = R.id.ll_user_tag_info;
      LinearLayout llUserTagInfo = (LinearLayout) rootView.findViewById(id);
      if (llUserTagInfo == null) {
        break missingId;
      }

      // The four PAGView lookups follow the same pattern as the rest. A layout that replaced one
      // of them with another view class would fail at this cast rather than at the null check.
      id = R.id.pag_charm;
      PAGView pagCharm = (PAGView) rootView.findViewById(id);
      if (pagCharm == null) {
        break missingId;
      }

      id = R.id.pag_view_bottom;
      PAGView pagViewBottom = (PAGView) rootView.findViewById(id);
      if (pagViewBottom == null) {
        break missingId;
      }

      id = R.id.pag_view_top;
      PAGView pagViewTop = (PAGView) rootView.findViewById(id);
      if (pagViewTop == null) {
        break missingId;
      }

      id = R.id.pag_wealth;
      PAGView pagWealth = (PAGView) rootView.findViewById(id);
      if (pagWealth == null) {
        break missingId;
      }

      id = R.id.top_img;
      ImageView topImg = (ImageView) rootView.findViewById(id);
      if (topImg == null) {
        break missingId;
      }

      id = R.id.tv_accompany_time;
      TextView tvAccompanyTime = (TextView) rootView.findViewById(id);
      if (tvAccompanyTime == null) {
        break missingId;
      }

      // FontTextView is cast to exactly, so a plain TextView under this id in the layout would
      // throw ClassCastException here even though the view exists.
      id = R.id.tv_charm_level_card;
      FontTextView tvCharmLevelCard = (FontTextView) rootView.findViewById(id);
      if (tvCharmLevelCard == null) {
        break missingId;
      }

      id = R.id.tv_charm_score;
      FontTextView tvCharmScore = (FontTextView) rootView.findViewById(id);
      if (tvCharmScore == null) {
        break missingId;
      }

      id = R.id.tv_cp;
      TextView tvCp = (TextView) rootView.findViewById(id);
      if (tvCp == null) {
        break missingId;
      }

      id = R.id.tv_gift;
      TextView tvGift = (TextView) rootView.findViewById(id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = (TextView) rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_invite;
      TextView tvInvite = (TextView) rootView.findViewById(id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tv_menu_report;
      TextView tvMenuReport = (TextView) rootView.findViewById(id);
      if (tvMenuReport == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = (TextView) rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_mic_lock;
      TextView tvMicLock = (TextView) rootView.findViewById(id);
      if (tvMicLock == null) {
        break missingId;
      }

      id = R.id.tv_mic_off;
      TextView tvMicOff = (TextView) rootView.findViewById(id);
      if (tvMicOff == null) {
        break missingId;
      }

      id = R.id.tv_mic_on;
      TextView tvMicOn = (TextView) rootView.findViewById(id);
      if (tvMicOn == null) {
        break missingId;
      }

      id = R.id.tv_push_mic_down;
      TextView tvPushMicDown = (TextView) rootView.findViewById(id);
      if (tvPushMicDown == null) {
        break missingId;
      }

      id = R.id.tv_push_mic_up;
      TextView tvPushMicUp = (TextView) rootView.findViewById(id);
      if (tvPushMicUp == null) {
        break missingId;
      }

      id = R.id.tv_recombine;
      TextView tvRecombine = (TextView) rootView.findViewById(id);
      if (tvRecombine == null) {
        break missingId;
      }

      id = R.id.tvRemarkName;
      TextView tvRemarkName = (TextView) rootView.findViewById(id);
      if (tvRemarkName == null) {
        break missingId;
      }

      id = R.id.tv_tag_figure;
      TextView tvTagFigure = (TextView) rootView.findViewById(id);
      if (tvTagFigure == null) {
        break missingId;
      }

      id = R.id.tv_tag_role;
      TextView tvTagRole = (TextView) rootView.findViewById(id);
      if (tvTagRole == null) {
        break missingId;
      }

      id = R.id.tv_user_info_extra;
      UserInfoExtraView tvUserInfoExtra = (UserInfoExtraView) rootView.findViewById(id);
      if (tvUserInfoExtra == null) {
        break missingId;
      }

      id = R.id.tv_usersUnderMai;
      TextView tvUsersUnderMai = (TextView) rootView.findViewById(id);
      if (tvUsersUnderMai == null) {
        break missingId;
      }

      id = R.id.tv_wealth_level_card;
      FontTextView tvWealthLevelCard = (FontTextView) rootView.findViewById(id);
      if (tvWealthLevelCard == null) {
        break missingId;
      }

      id = R.id.tv_wealth_score;
      FontTextView tvWealthScore = (FontTextView) rootView.findViewById(id);
      if (tvWealthScore == null) {
        break missingId;
      }

      id = R.id.user_name_view;
      UserNameView userNameView = (UserNameView) rootView.findViewById(id);
      if (userNameView == null) {
        break missingId;
      }

      id = R.id.user_tag_view;
      UserTagView userTagView = (UserTagView) rootView.findViewById(id);
      if (userTagView == null) {
        break missingId;
      }

      id = R.id.view_bottom_hide;
      // The only lookup without a cast, so this step can fail only by returning null.
      View viewBottomHide = rootView.findViewById(id);
      if (viewBottomHide == null) {
        break missingId;
      }

      // rootLayout is the root itself rather than a child lookup, so it needs no null check. This
      // cast and the matching one in the constructor call both throw ClassCastException if the
      // layout's top element is not a RelativeLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      // Arguments must follow the constructor's parameter order exactly. Many neighbouring
      // parameters share a type, such as the long run of TextViews, so a swap would still compile
      // and would bind the wrong view to a field.
      return new ViewUserCardBinding((RelativeLayout) rootView, bottomImg, cpView, flBottomContainer,
          flManager, flTopContainer, ivBg, ivGender, ivHead, ivManagerBg, ivMore, ivStroke,
          llBtContainer, llCharmWealthNum, llCharmWealthPag, llSexCity, llUserName, llUserTagInfo,
          pagCharm, pagViewBottom, pagViewTop, pagWealth, topImg, tvAccompanyTime, tvCharmLevelCard,
          tvCharmScore, tvCp, tvGift, tvId, tvInvite, tvMenuReport, tvMessage, tvMicLock, tvMicOff,
          tvMicOn, tvPushMicDown, tvPushMicUp, tvRecombine, tvRemarkName, tvTagFigure, tvTagRole,
          tvUserInfoExtra, tvUsersUnderMai, tvWealthLevelCard, tvWealthScore, userNameView,
          userTagView, viewBottomHide, rootLayout);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName turns that
    // integer into its readable resource name for the message, and would itself throw
    // Resources.NotFoundException if the id were unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the missing view's name out to callers of bind and of both
    // inflate overloads. None of these methods catch it, so no partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
