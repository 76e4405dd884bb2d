/*
 * Gives typed references to the views of a chat settings screen whose root is a LinearLayout, so
 * callers reach each view without looking it up again. Callers either call inflate, which builds
 * the view tree and passes it to bind, or hand an already built tree straight to bind. bind looks
 * up fourteen views by id in a fixed order and throws with the resource name of the first one
 * absent; otherwise it passes all of them to the private constructor. The constructor stores
 * twelve of those views a second time under another field name, so each such pair of fields holds
 * one and the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.base.custom.BaseToolBar;
import com.brarito.guigui.common.views.SexImageView;
import com.brarito.guigui.userCenter.view.UserInfoExtraView;
import com.brarito.guigui.userCenter.view.UserNameView;
import com.brarito.guigui.userCenter.view.UserPicView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ChatSettingBinding implements ViewBinding {
  /**
   * Root of the tree given to bind; bind casts it to LinearLayout, so a tree with any other root
   * type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UserPicView ivPic;

  @NonNull
  public final SexImageView ivSex;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final LinearLayout llReport;

  @NonNull
  public final RelativeLayout rlUserInfo;

  @NonNull
  public final BaseToolBar toolbar;

  @NonNull
  public final TextView tvAddBlack;

  @NonNull
  public final TextView tvDeleteFriend;

  @NonNull
  public final TextView tvDeleteHistory;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final UserNameView tvName;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final UserInfoExtraView tvUserInfoExtra;

  /**
   * Typed as plain View, so bind accepts any kind of view with this id and needs no cast.
   */
  @NonNull
  public final View viewDepthFriendLine;

  /** The names the screens use for these views; each is the same view as the field it is set from. */
  public final TextView addBlackText;
  public final TextView deleteFriendText;
  public final TextView deleteHistoryText;
  public final TextView idText;
  public final UserNameView nameView;
  public final LinearLayout remarkLayout;
  public final TextView remarkText;
  public final LinearLayout reportLayout;
  public final SexImageView sexImage;
  public final UserInfoExtraView userInfoExtra;
  public final RelativeLayout userInfoLayout;
  public final UserPicView userPic;

  /**
   * Private, and only bind calls it, after every argument has been found non-null.
   */
  private ChatSettingBinding(@NonNull LinearLayout rootView, @NonNull UserPicView ivPic,
      @NonNull SexImageView ivSex, @NonNull LinearLayout llRemark, @NonNull LinearLayout llReport,
      @NonNull RelativeLayout rlUserInfo, @NonNull BaseToolBar toolbar,
      @NonNull TextView tvAddBlack, @NonNull TextView tvDeleteFriend,
      @NonNull TextView tvDeleteHistory, @NonNull TextView tvId, @NonNull UserNameView tvName,
      @NonNull TextView tvRemark, @NonNull UserInfoExtraView tvUserInfoExtra,
      @NonNull View viewDepthFriendLine) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.ivSex = ivSex;
    this.llRemark = llRemark;
    this.llReport = llReport;
    this.rlUserInfo = rlUserInfo;
    this.toolbar = toolbar;
    this.tvAddBlack = tvAddBlack;
    this.tvDeleteFriend = tvDeleteFriend;
    this.tvDeleteHistory = tvDeleteHistory;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvRemark = tvRemark;
    this.tvUserInfoExtra = tvUserInfoExtra;
    this.viewDepthFriendLine = viewDepthFriendLine;
    // Each alias reuses a constructor argument, so a change made through tvAddBlack also shows
    // through addBlackText; toolbar and viewDepthFriendLine get no alias.
    this.addBlackText = tvAddBlack;
    this.deleteFriendText = tvDeleteFriend;
    this.deleteHistoryText = tvDeleteHistory;
    this.idText = tvId;
    this.nameView = tvName;
    this.remarkLayout = llRemark;
    this.remarkText = tvRemark;
    this.reportLayout = llReport;
    this.sexImage = ivSex;
    this.userInfoExtra = tvUserInfoExtra;
    this.userInfoLayout = rlUserInfo;
    this.userPic = ivPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and nothing is attached, so the
    // caller must add the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false: the parent only supplies layout params, and attaching is left
    // to the addView below, because inflating with attachToRoot true would return the parent
    // rather than the layout's own root that bind expects.
    View root = inflater.inflate(R.layout.activity_chat_setting, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup, so if iv_pic is found but iv_sex is not, id still holds
      // R.id.iv_sex at the break and the error names that view.
      id = R.id.iv_pic;
      UserPicView ivPic = (UserPicView) rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      SexImageView ivSex = (SexImageView) rootView.findViewById(id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.ll_remark;
      LinearLayout llRemark = (LinearLayout) rootView.findViewById(id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.ll_report;
      LinearLayout llReport = (LinearLayout) rootView.findViewById(id);
      if (llReport == null) {
        break missingId;
      }

      id = R.id.rl_user_info;
      RelativeLayout rlUserInfo = (RelativeLayout) rootView.findViewById(id);
      if (rlUserInfo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BaseToolBar toolbar = (BaseToolBar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_add_black;
      TextView tvAddBlack = (TextView) rootView.findViewById(id);
      if (tvAddBlack == null) {
        break missingId;
      }

      id = R.id.tv_delete_friend;
      TextView tvDeleteFriend = (TextView) rootView.findViewById(id);
      if (tvDeleteFriend == null) {
        break missingId;
      }

      id = R.id.tv_delete_history;
      TextView tvDeleteHistory = (TextView) rootView.findViewById(id);
      if (tvDeleteHistory == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = (TextView) rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_name;
      UserNameView tvName = (UserNameView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = (TextView) rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_user_info_extra;
      UserInfoExtraView tvUserInfoExtra = (UserInfoExtraView) rootView.findViewById(id);
      if (tvUserInfoExtra == null) {
        break missingId;
      }

      id = R.id.view_depth_friend_line;
      View viewDepthFriendLine = rootView.findViewById(id);
      if (viewDepthFriendLine == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the root cast throws ClassCastException if
      // the tree's root is not a LinearLayout.
      return new ChatSettingBinding((LinearLayout) rootView, ivPic, ivSex, llRemark, llReport,
          rlUserInfo, toolbar, tvAddBlack, tvDeleteFriend, tvDeleteHistory, tvId, tvName, tvRemark,
          tvUserInfoExtra, viewDepthFriendLine);
    }
    // getResourceName turns the numeric id into its full resource name for the message; an id
    // unknown to the resources makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers of bind or inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
