/*
 * Binds the include_user_detail_top_container_new layout: a ConstraintLayout root plus thirty-four
 * child views found by id, including counters, name, room and profile views, a PAG animation view
 * and dividers. bind looks up each required child in a fixed order. It either passes all of them
 * to the constructor or throws an exception naming the first absent id. The constructor stores
 * each view, then points twenty-two more fields at those same objects. It also looks up two extra
 * views by id without checking them, and those two are the only fields that can end up null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.AppAnimView;
import com.brarito.guigui.common.views.OvalImageView;
import com.brarito.guigui.userCenter.view.CollapsibleTextView;
import com.brarito.guigui.userCenter.view.UserInfoExtraView;
import com.brarito.guigui.userCenter.view.UserNameView;
import com.brarito.guigui.userCenter.view.UserPicView;
import com.brarito.guigui.lantaren.view.TextViewDrawable;

import org.libpag.PAGView;

/**
 * Every field is final and assigned once in the constructor, so a binding keeps the views it was
 * built from for its whole life.
 */
public final class UserDetailTopContainerBinding implements ViewBinding {
  /**
   * This is the view given to bind, cast to ConstraintLayout. getRoot returns it, and the
   * constructor searches from it for the two unchecked views.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names do not always match ids: flContainer comes from fl1, authenticateIcon from
   * iv_authenticate, and userSurfing from tv_user_surfing. bind shows each pairing.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final AppAnimView authenticateIcon;

  @NonNull
  public final OvalImageView onlineRoomPic;

  @NonNull
  public final UserPicView userPic;

  @NonNull
  public final ImageView userPicBg;

  @NonNull
  public final LinearLayout charmLayout;

  @NonNull
  public final LinearLayout durationLayout;

  /**
   * A nested ConstraintLayout found as ll_info. It is separate from the root even though both have
   * the same type.
   */
  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final LinearLayout intimacyLayout;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final LinearLayout onlineRoomGoLayout;

  @NonNull
  public final LinearLayout roomFaceLayout;

  @NonNull
  public final LinearLayout userIdLayout;

  @NonNull
  public final LinearLayout wealthLayout;

  /**
   * A PAGView from org.libpag, found as pag_online_room. Like the other children, it must exist or
   * bind throws.
   */
  @NonNull
  public final PAGView onlineRoomPag;

  @NonNull
  public final RelativeLayout onlineRoomLayout;

  @NonNull
  public final TextView charmNum;

  @NonNull
  public final TextView durationNum;

  @NonNull
  public final TextView intimacyNum;

  @NonNull
  public final TextViewDrawable lastLoginTime;

  @NonNull
  public final UserNameView nickName;

  @NonNull
  public final TextView onlineRoomName;

  @NonNull
  public final TextView remarkName;

  @NonNull
  public final TextView roomFansNum;

  @NonNull
  public final CollapsibleTextView userDesc;

  @NonNull
  public final UserInfoExtraView userInfoExtra;

  @NonNull
  public final TextView userSurfing;

  @NonNull
  public final TextView wealthNum;

  /**
   * divider1 to divider4 come from ids v1 to v4. They are looked up as plain View, so any view
   * type satisfies them.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  /**
   * viewBlock comes from the id view, and viewLine from view_line.
   */
  @NonNull
  public final View viewBlock;

  @NonNull
  public final View viewLine;

  /** The names the screens use for these views; each is the same view as the field it is set from. */
  public final TextView TvRoomFollowNum;
  public final AppAnimView ivLevel;
  public final UserPicView ivPic;
  public final OvalImageView ivRoomFace;
  public final ImageView ivTopBg;
  public final LinearLayout llCharm;
  public final LinearLayout llEnterRoom;
  public final LinearLayout llIntimacy;
  public final LinearLayout llWealth;
  public final UserInfoExtraView mProfileExtraView;
  public final PAGView pagOnlineRoom;
  public final RelativeLayout rlOnlineRoom;
  public final TextView tvCharmVal;
  public final TextView tvDuration;
  public final TextView tvId;
  public final TextView tvIntimacy;
  public final TextViewDrawable tvLastOnlineTime;
  public final TextView tvRoomName;
  public final CollapsibleTextView tvSignature;
  public final UserNameView tvUserName;
  public final TextView tvUserRemark;
  public final TextView tvWealthVal;
  /** Looked up by id: the rank entry (ll_rank) and the own-profile "add photo" button (tv_upload_pic). */
  public final View llRank;
  public final TextView tvUploadPic;

  /**
   * The parameters follow the order of the field declarations, and bind passes arguments
   * positionally. Many share the type TextView or LinearLayout, so a reordering here that is not
   * mirrored in bind would silently swap views.
   */
  private UserDetailTopContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull AppAnimView authenticateIcon,
      @NonNull OvalImageView onlineRoomPic, @NonNull UserPicView userPic,
      @NonNull ImageView userPicBg, @NonNull LinearLayout charmLayout,
      @NonNull LinearLayout durationLayout, @NonNull ConstraintLayout infoLayout,
      @NonNull LinearLayout intimacyLayout, @NonNull LinearLayout nameLayout,
      @NonNull LinearLayout onlineRoomGoLayout, @NonNull LinearLayout roomFaceLayout,
      @NonNull LinearLayout userIdLayout, @NonNull LinearLayout wealthLayout,
      @NonNull PAGView onlineRoomPag, @NonNull RelativeLayout onlineRoomLayout,
      @NonNull TextView charmNum, @NonNull TextView durationNum, @NonNull TextView intimacyNum,
      @NonNull TextViewDrawable lastLoginTime, @NonNull UserNameView nickName,
      @NonNull TextView onlineRoomName, @NonNull TextView remarkName,
      @NonNull TextView roomFansNum, @NonNull CollapsibleTextView userDesc,
      @NonNull UserInfoExtraView userInfoExtra, @NonNull TextView userSurfing,
      @NonNull TextView wealthNum, @NonNull View divider1, @NonNull View divider2,
      @NonNull View divider3, @NonNull View divider4, @NonNull View viewBlock,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.authenticateIcon = authenticateIcon;
    this.onlineRoomPic = onlineRoomPic;
    this.userPic = userPic;
    this.userPicBg = userPicBg;
    this.charmLayout = charmLayout;
    this.durationLayout = durationLayout;
    this.infoLayout = infoLayout;
    this.intimacyLayout = intimacyLayout;
    this.nameLayout = nameLayout;
    this.onlineRoomGoLayout = onlineRoomGoLayout;
    this.roomFaceLayout = roomFaceLayout;
    this.userIdLayout = userIdLayout;
    this.wealthLayout = wealthLayout;
    this.onlineRoomPag = onlineRoomPag;
    this.onlineRoomLayout = onlineRoomLayout;
    this.charmNum = charmNum;
    this.durationNum = durationNum;
    this.intimacyNum = intimacyNum;
    this.lastLoginTime = lastLoginTime;
    this.nickName = nickName;
    this.onlineRoomName = onlineRoomName;
    this.remarkName = remarkName;
    this.roomFansNum = roomFansNum;
    this.userDesc = userDesc;
    this.userInfoExtra = userInfoExtra;
    this.userSurfing = userSurfing;
    this.wealthNum = wealthNum;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.viewBlock = viewBlock;
    this.viewLine = viewLine;
    // Some aliases pair unlike names: TvRoomFollowNum is roomFansNum, tvId is userSurfing, ivLevel
    // is authenticateIcon, ivTopBg is userPicBg, and llEnterRoom is onlineRoomGoLayout. The other
    // twelve bound views have no alias: flContainer, durationLayout, infoLayout, nameLayout,
    // roomFaceLayout, userIdLayout, the four dividers, viewBlock and viewLine.
    this.TvRoomFollowNum = roomFansNum;
    this.ivLevel = authenticateIcon;
    this.ivPic = userPic;
    this.ivRoomFace = onlineRoomPic;
    this.ivTopBg = userPicBg;
    this.llCharm = charmLayout;
    this.llEnterRoom = onlineRoomGoLayout;
    this.llIntimacy = intimacyLayout;
    this.llWealth = wealthLayout;
    this.mProfileExtraView = userInfoExtra;
    this.pagOnlineRoom = onlineRoomPag;
    this.rlOnlineRoom = onlineRoomLayout;
    this.tvCharmVal = charmNum;
    this.tvDuration = durationNum;
    this.tvId = userSurfing;
    this.tvIntimacy = intimacyNum;
    this.tvLastOnlineTime = lastLoginTime;
    this.tvRoomName = onlineRoomName;
    this.tvSignature = userDesc;
    this.tvUserName = nickName;
    this.tvUserRemark = remarkName;
    this.tvWealthVal = wealthNum;
    // Unlike the views checked in bind, these two lookups have no null check. findViewById returns
    // null when no descendant has the id, so llRank and tvUploadPic may be null and callers must
    // test them before use.
    this.llRank = rootView.findViewById(R.id.ll_rank);
    // The generic result is cast to TextView on assignment, so a tv_upload_pic view of another
    // type throws ClassCastException here, while building the binding.
    this.tvUploadPic = rootView.findViewById(R.id.tv_upload_pic);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static UserDetailTopContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDetailTopContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root and not parent. Parent is still
    // used to build the root's layout params.
    View root = inflater.inflate(R.layout.include_user_detail_top_container_new, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // A freshly inflated view passes through the same checks as a view supplied from outside, so a
    // layout lacking a required id fails at inflation time.
    return bind(root);
  }

  /**
   * Can also be called directly on a view inflated elsewhere, as long as that view is a
   * ConstraintLayout whose subtree contains all thirty-four required ids.
   */
  @NonNull
  public static UserDetailTopContainerBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still names the view that was missing.
    int id;
    // Lookups run in the order listed and stop at the first null. For a layout lacking both
    // tvCharmNum and v1, only tvCharmNum is reported, because the search never reaches v1.
    missingId: {
      id = R.id.fl1;
      FrameLayout flContainer = (FrameLayout) rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_authenticate;
      AppAnimView authenticateIcon = (AppAnimView) rootView.findViewById(id);
      if (authenticateIcon == null) {
        break missingId;
      }

      id = R.id.iv_online_room_pic;
      OvalImageView onlineRoomPic = (OvalImageView) rootView.findViewById(id);
      if (onlineRoomPic == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      UserPicView userPic = (UserPicView) rootView.findViewById(id);
      if (userPic == null) {
        break missingId;
      }

      id = R.id.iv_user_pic_bg;
      ImageView userPicBg = (ImageView) rootView.findViewById(id);
      if (userPicBg == null) {
        break missingId;
      }

      id = R.id.llCharm;
      LinearLayout charmLayout = (LinearLayout) rootView.findViewById(id);
      if (charmLayout == null) {
        break missingId;
      }

      id = R.id.llDuration;
      LinearLayout durationLayout = (LinearLayout) rootView.findViewById(id);
      if (durationLayout == null) {
        break missingId;
      }

      // ll_info is cast to ConstraintLayout, not LinearLayout. Changing that element's type in the
      // layout requires changing this cast and the field type together.
      id = R.id.ll_info;
      ConstraintLayout infoLayout = (ConstraintLayout) rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.llIntimacy;
      LinearLayout intimacyLayout = (LinearLayout) rootView.findViewById(id);
      if (intimacyLayout == null) {
        break missingId;
      }

      id = R.id.llName;
      LinearLayout nameLayout = (LinearLayout) rootView.findViewById(id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.ll_online_room_go;
      LinearLayout onlineRoomGoLayout = (LinearLayout) rootView.findViewById(id);
      if (onlineRoomGoLayout == null) {
        break missingId;
      }

      id = R.id.llRoomFace;
      LinearLayout roomFaceLayout = (LinearLayout) rootView.findViewById(id);
      if (roomFaceLayout == null) {
        break missingId;
      }

      id = R.id.ll_userId;
      LinearLayout userIdLayout = (LinearLayout) rootView.findViewById(id);
      if (userIdLayout == null) {
        break missingId;
      }

      id = R.id.llWealth;
      LinearLayout wealthLayout = (LinearLayout) rootView.findViewById(id);
      if (wealthLayout == null) {
        break missingId;
      }

      // A view of the wrong class under any of these ids throws ClassCastException at its cast,
      // not the missing-view NullPointerException.
      id = R.id.pag_online_room;
      PAGView onlineRoomPag = (PAGView) rootView.findViewById(id);
      if (onlineRoomPag == null) {
        break missingId;
      }

      id = R.id.rl_online_room;
      RelativeLayout onlineRoomLayout = (RelativeLayout) rootView.findViewById(id);
      if (onlineRoomLayout == null) {
        break missingId;
      }

      id = R.id.tvCharmNum;
      TextView charmNum = (TextView) rootView.findViewById(id);
      if (charmNum == null) {
        break missingId;
      }

      id = R.id.tvDurationNum;
      TextView durationNum = (TextView) rootView.findViewById(id);
      if (durationNum == null) {
        break missingId;
      }

      id = R.id.tvIntimacyNum;
      TextView intimacyNum = (TextView) rootView.findViewById(id);
      if (intimacyNum == null) {
        break missingId;
      }

      id = R.id.tv_last_login_time;
      TextViewDrawable lastLoginTime = (TextViewDrawable) rootView.findViewById(id);
      if (lastLoginTime == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      UserNameView nickName = (UserNameView) rootView.findViewById(id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.tv_online_room_name;
      TextView onlineRoomName = (TextView) rootView.findViewById(id);
      if (onlineRoomName == null) {
        break missingId;
      }

      id = R.id.tvRemarkName;
      TextView remarkName = (TextView) rootView.findViewById(id);
      if (remarkName == null) {
        break missingId;
      }

      id = R.id.tvRoomFansNum;
      TextView roomFansNum = (TextView) rootView.findViewById(id);
      if (roomFansNum == null) {
        break missingId;
      }

      id = R.id.tv_user_desc;
      CollapsibleTextView userDesc = (CollapsibleTextView) rootView.findViewById(id);
      if (userDesc == null) {
        break missingId;
      }

      id = R.id.tv_user_info_extra;
      UserInfoExtraView userInfoExtra = (UserInfoExtraView) rootView.findViewById(id);
      if (userInfoExtra == null) {
        break missingId;
      }

      id = R.id.tv_user_surfing;
      TextView userSurfing = (TextView) rootView.findViewById(id);
      if (userSurfing == null) {
        break missingId;
      }

      id = R.id.tvWealthNum;
      TextView wealthNum = (TextView) rootView.findViewById(id);
      if (wealthNum == null) {
        break missingId;
      }

      // These plain View lookups need no cast, so the only way they can fail is absence.
      id = R.id.v1;
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.v3;
      View divider3 = rootView.findViewById(id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.v4;
      View divider4 = rootView.findViewById(id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.view;
      View viewBlock = rootView.findViewById(id);
      if (viewBlock == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a missing child is reported before a
      // wrong root type. A null rootView has already failed at the first findViewById.
      return new UserDetailTopContainerBinding((ConstraintLayout) rootView, flContainer,
          authenticateIcon, onlineRoomPic, userPic, userPicBg, charmLayout, durationLayout,
          infoLayout, intimacyLayout, nameLayout, onlineRoomGoLayout, roomFaceLayout, userIdLayout,
          wealthLayout, onlineRoomPag, onlineRoomLayout, charmNum, durationNum, intimacyNum,
          lastLoginTime, nickName, onlineRoomName, remarkName, roomFansNum, userDesc, userInfoExtra,
          userSurfing, wealthNum, divider1, divider2, divider3, divider4, viewBlock, viewLine);
    }
    // Reached only through a break. getResourceName converts the stored id into its full
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException carrying that name. For example, the name ends in
    // id/tv_nick_name when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
