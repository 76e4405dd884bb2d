/*
 * Binds the include_user_detail_top_container layout, whose root is a LinearLayout, by finding 34
 * required descendants and storing each one in a public final field. Among them are plain and
 * custom image and text views, several layouts, three PAGView views and one SVGAImageView. inflate
 * builds the view tree and hands it to bind, which checks the children one at a time in a fixed
 * order. The first child that is missing stops the check with a NullPointerException that names
 * its resource. Only when every lookup succeeds is the root cast and the private constructor
 * called, so a binding never holds a null field.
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
import com.brarito.guigui.common.views.OvalImageView;
import com.brarito.guigui.common.views.SexImageView;
import com.brarito.guigui.common.views.font.FontTextView;
import com.brarito.guigui.userCenter.view.ExpandableTextView;
import com.brarito.guigui.userCenter.view.UserInfoExtraView;
import com.brarito.guigui.userCenter.view.UserNameView;
import com.brarito.guigui.userCenter.view.UserPicView;
import com.brarito.guigui.lantaren.view.TextViewDrawable;
import com.opensource.svgaplayer.SVGAImageView;

import org.libpag.PAGView;

public final class UserDetailTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Fields are declared in the same order as the constructor parameters and the lookups in bind;
   * keeping the three in step makes edits easier to check.
   */
  @NonNull
  public final FrameLayout praiseLayout;

  @NonNull
  public final OvalImageView onlineRoomPic;

  @NonNull
  public final UserPicView userPic;

  @NonNull
  public final ImageView praiseIcon;

  @NonNull
  public final SexImageView sexImage;

  @NonNull
  public final ImageView userPicBg;

  @NonNull
  public final LinearLayout onlineRoomGo;

  @NonNull
  public final LinearLayout rankLayout;

  @NonNull
  public final LinearLayout sendGiftLayout;

  @NonNull
  public final LinearLayout userTitleBg;

  @NonNull
  public final LinearLayout wealthCharmAnim;

  @NonNull
  public final LinearLayout wealthCharmHelp;

  @NonNull
  public final LinearLayout wealthCharmNum;

  /**
   * charmPag, onlineRoomPag and wealthPag are libpag PAGView instances found under three different
   * ids.
   */
  @NonNull
  public final PAGView charmPag;

  @NonNull
  public final PAGView onlineRoomPag;

  @NonNull
  public final PAGView wealthPag;

  @NonNull
  public final RelativeLayout onlineRoom;

  /**
   * An SVGAImageView from the SVGA player library; its lookup follows the same required-view rule
   * as the rest.
   */
  @NonNull
  public final SVGAImageView praiseSvga;

  @NonNull
  public final FontTextView charmLevelDetail;

  @NonNull
  public final FontTextView charmScore;

  @NonNull
  public final TextView chat;

  @NonNull
  public final TextView friendState;

  @NonNull
  public final TextViewDrawable lastLoginTime;

  @NonNull
  public final UserNameView nickName;

  @NonNull
  public final TextView onlineRoomName;

  @NonNull
  public final TextView praiseNum;

  @NonNull
  public final TextView remarkName;

  @NonNull
  public final TextView sendGift;

  @NonNull
  public final TextView uploadPic;

  @NonNull
  public final ExpandableTextView userDesc;

  @NonNull
  public final UserInfoExtraView userInfoExtra;

  @NonNull
  public final TextView surfing;

  @NonNull
  public final FontTextView wealthLevelDetail;

  @NonNull
  public final FontTextView wealthScore;

  /**
   * The constructor is private and gets root plus 34 views; many parameters share a type, such as
   * nine LinearLayouts (root among them) and three PAGViews.
   */
  private UserDetailTopBinding(@NonNull LinearLayout root,
      @NonNull FrameLayout praiseLayout, @NonNull OvalImageView onlineRoomPic,
      @NonNull UserPicView userPic, @NonNull ImageView praiseIcon, @NonNull SexImageView sexImage,
      @NonNull ImageView userPicBg, @NonNull LinearLayout onlineRoomGo,
      @NonNull LinearLayout rankLayout, @NonNull LinearLayout sendGiftLayout,
      @NonNull LinearLayout userTitleBg, @NonNull LinearLayout wealthCharmAnim,
      @NonNull LinearLayout wealthCharmHelp, @NonNull LinearLayout wealthCharmNum,
      @NonNull PAGView charmPag, @NonNull PAGView onlineRoomPag, @NonNull PAGView wealthPag,
      @NonNull RelativeLayout onlineRoom, @NonNull SVGAImageView praiseSvga,
      @NonNull FontTextView charmLevelDetail, @NonNull FontTextView charmScore,
      @NonNull TextView chat, @NonNull TextView friendState,
      @NonNull TextViewDrawable lastLoginTime, @NonNull UserNameView nickName,
      @NonNull TextView onlineRoomName, @NonNull TextView praiseNum, @NonNull TextView remarkName,
      @NonNull TextView sendGift, @NonNull TextView uploadPic,
      @NonNull ExpandableTextView userDesc, @NonNull UserInfoExtraView userInfoExtra,
      @NonNull TextView surfing, @NonNull FontTextView wealthLevelDetail,
      @NonNull FontTextView wealthScore) {
    // Each assignment copies one parameter into its matching field; swapping two lines for fields
    // of the same type would still compile but would bind the wrong views.
    this.root = root;
    this.praiseLayout = praiseLayout;
    this.onlineRoomPic = onlineRoomPic;
    this.userPic = userPic;
    this.praiseIcon = praiseIcon;
    this.sexImage = sexImage;
    this.userPicBg = userPicBg;
    this.onlineRoomGo = onlineRoomGo;
    this.rankLayout = rankLayout;
    this.sendGiftLayout = sendGiftLayout;
    this.userTitleBg = userTitleBg;
    this.wealthCharmAnim = wealthCharmAnim;
    this.wealthCharmHelp = wealthCharmHelp;
    this.wealthCharmNum = wealthCharmNum;
    this.charmPag = charmPag;
    this.onlineRoomPag = onlineRoomPag;
    this.wealthPag = wealthPag;
    this.onlineRoom = onlineRoom;
    this.praiseSvga = praiseSvga;
    this.charmLevelDetail = charmLevelDetail;
    this.charmScore = charmScore;
    this.chat = chat;
    this.friendState = friendState;
    this.lastLoginTime = lastLoginTime;
    this.nickName = nickName;
    this.onlineRoomName = onlineRoomName;
    this.praiseNum = praiseNum;
    this.remarkName = remarkName;
    this.sendGift = sendGift;
    this.uploadPic = uploadPic;
    this.userDesc = userDesc;
    this.userInfoExtra = userInfoExtra;
    this.surfing = surfing;
    this.wealthLevelDetail = wealthLevelDetail;
    this.wealthScore = wealthScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static UserDetailTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDetailTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply only layout params; the root is
    // attached by hand on the next lines, which need a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.include_user_detail_top_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDetailTopBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // findViewById searches rootView and all its descendants, and each typed assignment casts
      // the result, so a view of another class under an id throws ClassCastException instead of
      // the missing-view error.
      id = R.id.fl_praise;
      FrameLayout praiseLayout = rootView.findViewById(id);
      if (praiseLayout == null) {
        break missingId;
      }

      id = R.id.iv_online_room_pic;
      OvalImageView onlineRoomPic = rootView.findViewById(id);
      if (onlineRoomPic == null) {
        break missingId;
      }

      // R.id.iv_pic is one constant shared across layouts; in this layout it must resolve to a
      // UserPicView, while another binding expects an ImageView under the same id.
      id = R.id.iv_pic;
      UserPicView userPic = rootView.findViewById(id);
      if (userPic == null) {
        break missingId;
      }

      id = R.id.iv_praise;
      ImageView praiseIcon = rootView.findViewById(id);
      if (praiseIcon == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      SexImageView sexImage = rootView.findViewById(id);
      if (sexImage == null) {
        break missingId;
      }

      id = R.id.iv_user_pic_bg;
      ImageView userPicBg = rootView.findViewById(id);
      if (userPicBg == null) {
        break missingId;
      }

      id = R.id.ll_online_room_go;
      LinearLayout onlineRoomGo = rootView.findViewById(id);
      if (onlineRoomGo == null) {
        break missingId;
      }

      id = R.id.ll_rank;
      LinearLayout rankLayout = rootView.findViewById(id);
      if (rankLayout == null) {
        break missingId;
      }

      id = R.id.ll_send_gift;
      LinearLayout sendGiftLayout = rootView.findViewById(id);
      if (sendGiftLayout == null) {
        break missingId;
      }

      id = R.id.ll_user_title_bg;
      LinearLayout userTitleBg = rootView.findViewById(id);
      if (userTitleBg == null) {
        break missingId;
      }

      id = R.id.ll_wealth_charm_anim;
      LinearLayout wealthCharmAnim = rootView.findViewById(id);
      if (wealthCharmAnim == null) {
        break missingId;
      }

      id = R.id.ll_wealth_charm_help;
      LinearLayout wealthCharmHelp = rootView.findViewById(id);
      if (wealthCharmHelp == null) {
        break missingId;
      }

      id = R.id.ll_wealth_charm_num;
      LinearLayout wealthCharmNum = rootView.findViewById(id);
      if (wealthCharmNum == null) {
        break missingId;
      }

      // The three PAGView lookups follow one another, and each must succeed before the next runs;
      // a missing pag_online_room is reported even when pag_wealth is present.
      id = R.id.pag_charm;
      PAGView charmPag = rootView.findViewById(id);
      if (charmPag == null) {
        break missingId;
      }

      id = R.id.pag_online_room;
      PAGView onlineRoomPag = rootView.findViewById(id);
      if (onlineRoomPag == null) {
        break missingId;
      }

      id = R.id.pag_wealth;
      PAGView wealthPag = rootView.findViewById(id);
      if (wealthPag == null) {
        break missingId;
      }

      id = R.id.rl_online_room;
      RelativeLayout onlineRoom = rootView.findViewById(id);
      if (onlineRoom == null) {
        break missingId;
      }

      // Example: if svga_praise is absent, the 17 earlier lookups succeed, the break leaves id
      // equal to R.id.svga_praise, and the thrown message names that entry rather than any later
      // id.
      id = R.id.svga_praise;
      SVGAImageView praiseSvga = rootView.findViewById(id);
      if (praiseSvga == null) {
        break missingId;
      }

      id = R.id.tv_charm_level_detail;
      FontTextView charmLevelDetail = rootView.findViewById(id);
      if (charmLevelDetail == null) {
        break missingId;
      }

      id = R.id.tv_charm_score;
      FontTextView charmScore = rootView.findViewById(id);
      if (charmScore == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      TextView chat = rootView.findViewById(id);
      if (chat == null) {
        break missingId;
      }

      id = R.id.tv_friend_state;
      TextView friendState = rootView.findViewById(id);
      if (friendState == null) {
        break missingId;
      }

      id = R.id.tv_last_login_time;
      TextViewDrawable lastLoginTime = rootView.findViewById(id);
      if (lastLoginTime == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      UserNameView nickName = rootView.findViewById(id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.tv_online_room_name;
      TextView onlineRoomName = rootView.findViewById(id);
      if (onlineRoomName == null) {
        break missingId;
      }

      id = R.id.tv_praise_num;
      TextView praiseNum = rootView.findViewById(id);
      if (praiseNum == null) {
        break missingId;
      }

      // The id constant must match the layout's id exactly as written, even though its spelling
      // differs from the ids around it.
      id = R.id.tvRemarkName;
      TextView remarkName = rootView.findViewById(id);
      if (remarkName == null) {
        break missingId;
      }

      id = R.id.tv_send_gift;
      TextView sendGift = rootView.findViewById(id);
      if (sendGift == null) {
        break missingId;
      }

      id = R.id.tv_upload_pic;
      TextView uploadPic = rootView.findViewById(id);
      if (uploadPic == null) {
        break missingId;
      }

      id = R.id.tv_user_desc;
      ExpandableTextView userDesc = rootView.findViewById(id);
      if (userDesc == null) {
        break missingId;
      }

      // userInfoExtra and userDesc are custom view classes; a plain TextView under either id in
      // the layout would throw ClassCastException at assignment.
      id = R.id.tv_user_info_extra;
      UserInfoExtraView userInfoExtra = rootView.findViewById(id);
      if (userInfoExtra == null) {
        break missingId;
      }

      id = R.id.tv_user_surfing;
      TextView surfing = rootView.findViewById(id);
      if (surfing == null) {
        break missingId;
      }

      id = R.id.tv_wealth_level_detail;
      FontTextView wealthLevelDetail = rootView.findViewById(id);
      if (wealthLevelDetail == null) {
        break missingId;
      }

      id = R.id.tv_wealth_score;
      FontTextView wealthScore = rootView.findViewById(id);
      if (wealthScore == null) {
        break missingId;
      }

      // The root is cast only after all 34 lookups succeed, so a non-LinearLayout root fails here.
      // Arguments are positional, and many share a type, so their order must match the constructor
      // exactly.
      return new UserDetailTopBinding((LinearLayout) rootView, praiseLayout, onlineRoomPic,
          userPic, praiseIcon, sexImage, userPicBg, onlineRoomGo, rankLayout, sendGiftLayout,
          userTitleBg, wealthCharmAnim, wealthCharmHelp, wealthCharmNum, charmPag, onlineRoomPag,
          wealthPag, onlineRoom, praiseSvga, charmLevelDetail, charmScore, chat, friendState,
          lastLoginTime, nickName, onlineRoomName, praiseNum, remarkName, sendGift, uploadPic,
          userDesc, userInfoExtra, surfing, wealthLevelDetail, wealthScore);
    }
    // Only a break reaches this point, so id holds the constant assigned just before the failed
    // lookup, and the message names that single missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
