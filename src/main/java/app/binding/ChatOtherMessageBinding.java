/*
 * Gives typed access to the views of the item_chat_other_message row layout. Both inflate methods
 * build the view tree, optionally attach it to a parent, and hand it to bind. bind finds all 49
 * child views by id in a fixed order, stops at the first one that is absent and throws an
 * exception naming that id; otherwise it passes them all to the private constructor. The
 * constructor stores each view in a field and stores 42 of them again in a second field, so the
 * two names refer to one object. Nothing in the binding changes after construction.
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

import com.brarito.guigui.common.views.NiceImageView;
import com.brarito.guigui.main.view.AnimationGifView;
import com.brarito.guigui.userCenter.view.UserPicView;
import com.brarito.guigui.userCenter.view.chatbubble.ChatBubbleView;

import androidx.viewbinding.ViewBinding;

/**
 * Built only through bind, so every instance holds a complete set of views; seven views have a
 * single name (ivInviteDepthPic, llBtn, llNewUserGift, tvInviteDepthDesc, tvInviteRoomTitle,
 * tvNewUserGiftName, tvSafeTip), and the rest have two.
 */
public final class ChatOtherMessageBinding implements ViewBinding {
  /**
   * The view bind received, cast to RelativeLayout; getRoot returns it.
   */
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  /**
   * Each annotated view field is filled from a successful lookup in bind, so it is never null
   * after construction; this one is also reachable as llContent.
   */
  @androidx.annotation.NonNull
  public final FrameLayout flAllMessage;

  /**
   * Also reachable as llGift, which keeps the FrameLayout type.
   */
  @androidx.annotation.NonNull
  public final FrameLayout flChatReceiveGift;

  @androidx.annotation.NonNull
  public final ImageView ivInviteDepthPic;

  @androidx.annotation.NonNull
  public final ImageView ivInviteRoomLock;

  /**
   * Also reachable as ivRoomPic.
   */
  @androidx.annotation.NonNull
  public final NiceImageView ivInviteRoomPic;

  /**
   * Also reachable as gifView.
   */
  @androidx.annotation.NonNull
  public final AnimationGifView ivMessageGif;

  @androidx.annotation.NonNull
  public final ImageView ivMessageImg;

  @androidx.annotation.NonNull
  public final ImageView ivMessageNewFriendGif;

  @androidx.annotation.NonNull
  public final ImageView ivMessageSendState;

  @androidx.annotation.NonNull
  public final ImageView ivMessageVoiceState;

  @androidx.annotation.NonNull
  public final NiceImageView ivNewUserGiftPic;

  @androidx.annotation.NonNull
  public final ImageView ivOtherMessageFlash;

  @androidx.annotation.NonNull
  public final ImageView ivOtherMessageVoiceRead;

  /**
   * Also reachable as ivAvatar; setting an image through either name changes the same view.
   */
  @androidx.annotation.NonNull
  public final UserPicView ivPic;

  @androidx.annotation.NonNull
  public final ImageView ivReceiveGiftPic;

  @androidx.annotation.NonNull
  public final ImageView ivRelationType;

  @androidx.annotation.NonNull
  public final LinearLayout llBtn;

  @androidx.annotation.NonNull
  public final LinearLayout llInviteDepth;

  @androidx.annotation.NonNull
  public final LinearLayout llInviteDepthController;

  @androidx.annotation.NonNull
  public final LinearLayout llMessageTopic;

  @androidx.annotation.NonNull
  public final LinearLayout llNewUserGift;

  @androidx.annotation.NonNull
  public final LinearLayout llOtherMessageFlash;

  @androidx.annotation.NonNull
  public final LinearLayout llOtherMessageRelation;

  @androidx.annotation.NonNull
  public final LinearLayout llOtherMessageVoice;

  @androidx.annotation.NonNull
  public final LinearLayout llOtherMessageVoiceContainer;

  @androidx.annotation.NonNull
  public final RelativeLayout rlInviteRoom;

  @androidx.annotation.NonNull
  public final TextView tvAccept;

  @androidx.annotation.NonNull
  public final TextView tvCallSendGift;

  @androidx.annotation.NonNull
  public final TextView tvInviteDepthCancel;

  @androidx.annotation.NonNull
  public final TextView tvInviteDepthConfirm;

  @androidx.annotation.NonNull
  public final TextView tvInviteDepthDesc;

  @androidx.annotation.NonNull
  public final TextView tvInviteRoomName;

  @androidx.annotation.NonNull
  public final TextView tvInviteRoomOwner;

  @androidx.annotation.NonNull
  public final TextView tvInviteRoomTitle;

  /**
   * Also reachable as tvText, typed as ChatBubbleView rather than TextView.
   */
  @androidx.annotation.NonNull
  public final ChatBubbleView tvMessageText;

  @androidx.annotation.NonNull
  public final TextView tvMessageTime;

  @androidx.annotation.NonNull
  public final TextView tvMessageTopicContent;

  @androidx.annotation.NonNull
  public final TextView tvMessageVoiceTime;

  @androidx.annotation.NonNull
  public final TextView tvNewUserGiftGet;

  @androidx.annotation.NonNull
  public final TextView tvNewUserGiftName;

  @androidx.annotation.NonNull
  public final TextView tvNewUserGiftTitle;

  @androidx.annotation.NonNull
  public final TextView tvOtherMessageFlash;

  @androidx.annotation.NonNull
  public final TextView tvReceiveGiftName;

  @androidx.annotation.NonNull
  public final TextView tvReceiveGiftTitle;

  @androidx.annotation.NonNull
  public final TextView tvReceiveGiftWorth;

  @androidx.annotation.NonNull
  public final TextView tvReject;

  @androidx.annotation.NonNull
  public final TextView tvSafeTip;

  @androidx.annotation.NonNull
  public final TextView tvStatus;

  /**
   * Typed as plain View because bind looks it up without a narrower type; also reachable as
   * viewDepthFriendLine.
   */
  @androidx.annotation.NonNull
  public final View viewInviteDepthLine;

  /** The names the chat rows use for these views; each is the same view as the field it is set from. */
  public final AnimationGifView gifView;
  /**
   * Same object as ivPic.
   */
  public final UserPicView ivAvatar;
  /**
   * Same object as ivRelationType.
   */
  public final ImageView ivContractBg;
  /**
   * Same object as ivMessageNewFriendGif.
   */
  public final ImageView ivFace;
  /**
   * Same object as ivOtherMessageFlash.
   */
  public final ImageView ivFlash;
  /**
   * Same object as ivReceiveGiftPic.
   */
  public final ImageView ivGiftIcon;
  /**
   * Same object as ivMessageImg.
   */
  public final ImageView ivImage;
  /**
   * Same object as ivNewUserGiftPic, not llNewUserGift.
   */
  public final NiceImageView ivNewUserGift;
  public final ImageView ivRoomLock;
  public final NiceImageView ivRoomPic;
  /**
   * Same object as ivMessageSendState.
   */
  public final ImageView ivVoiceLoading;
  /**
   * Same object as ivMessageVoiceState.
   */
  public final ImageView ivVoicePlay;
  /**
   * Same object as ivOtherMessageVoiceRead.
   */
  public final ImageView ivVoiceUnread;
  /**
   * Same object as flAllMessage; despite the ll prefix it is a FrameLayout.
   */
  public final FrameLayout llContent;
  /**
   * Same object as llOtherMessageRelation.
   */
  public final LinearLayout llContract;
  /**
   * Same object as llInviteDepth.
   */
  public final LinearLayout llDepthFriend;
  /**
   * Same object as llInviteDepthController.
   */
  public final LinearLayout llDepthFriendAction;
  public final LinearLayout llFlash;
  /**
   * Same object as flChatReceiveGift, a FrameLayout.
   */
  public final FrameLayout llGift;
  /**
   * Same object as rlInviteRoom, a RelativeLayout.
   */
  public final RelativeLayout llRoom;
  public final LinearLayout llTopic;
  /**
   * Same object as llOtherMessageVoiceContainer, the outer voice layout.
   */
  public final LinearLayout llVoice;
  /**
   * Same object as llOtherMessageVoice; note the pairing is crossed relative to llVoice.
   */
  public final LinearLayout llVoiceBubble;
  /**
   * Same object as tvInviteDepthConfirm.
   */
  public final TextView tvAgreeFriend;
  /**
   * Same object as tvAccept.
   */
  public final TextView tvContractAccept;
  /**
   * Same object as tvReject.
   */
  public final TextView tvContractReject;
  /**
   * Same object as tvStatus.
   */
  public final TextView tvContractState;
  public final TextView tvFlash;
  /**
   * Same object as tvNewUserGiftGet.
   */
  public final TextView tvGetGift;
  public final TextView tvGiftName;
  /**
   * Same object as tvReceiveGiftTitle.
   */
  public final TextView tvGiftSend;
  public final TextView tvGiftWorth;
  /**
   * Same object as tvNewUserGiftTitle, not tvNewUserGiftName.
   */
  public final TextView tvNewUserGiftTip;
  /**
   * Same object as tvInviteDepthCancel.
   */
  public final TextView tvRefuseFriend;
  public final TextView tvRoomName;
  public final TextView tvRoomOwner;
  /**
   * Same object as tvCallSendGift.
   */
  public final TextView tvSendBack;
  public final ChatBubbleView tvText;
  public final TextView tvTime;
  public final TextView tvTopic;
  /**
   * Same object as tvMessageVoiceTime.
   */
  public final TextView tvVoiceDuration;
  public final View viewDepthFriendLine;

  /**
   * Private, so bind is the only way in; the parameters must be given in exactly the order bind
   * passes them, because many share a type and a swap would still compile.
   */
  private ChatOtherMessageBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull FrameLayout flAllMessage, @androidx.annotation.NonNull FrameLayout flChatReceiveGift,
      @androidx.annotation.NonNull ImageView ivInviteDepthPic, @androidx.annotation.NonNull ImageView ivInviteRoomLock,
      @androidx.annotation.NonNull NiceImageView ivInviteRoomPic, @androidx.annotation.NonNull AnimationGifView ivMessageGif,
      @androidx.annotation.NonNull ImageView ivMessageImg, @androidx.annotation.NonNull ImageView ivMessageNewFriendGif,
      @androidx.annotation.NonNull ImageView ivMessageSendState, @androidx.annotation.NonNull ImageView ivMessageVoiceState,
      @androidx.annotation.NonNull NiceImageView ivNewUserGiftPic, @androidx.annotation.NonNull ImageView ivOtherMessageFlash,
      @androidx.annotation.NonNull ImageView ivOtherMessageVoiceRead, @androidx.annotation.NonNull UserPicView ivPic,
      @androidx.annotation.NonNull ImageView ivReceiveGiftPic, @androidx.annotation.NonNull ImageView ivRelationType,
      @androidx.annotation.NonNull LinearLayout llBtn, @androidx.annotation.NonNull LinearLayout llInviteDepth,
      @androidx.annotation.NonNull LinearLayout llInviteDepthController, @androidx.annotation.NonNull LinearLayout llMessageTopic,
      @androidx.annotation.NonNull LinearLayout llNewUserGift, @androidx.annotation.NonNull LinearLayout llOtherMessageFlash,
      @androidx.annotation.NonNull LinearLayout llOtherMessageRelation, @androidx.annotation.NonNull LinearLayout llOtherMessageVoice,
      @androidx.annotation.NonNull LinearLayout llOtherMessageVoiceContainer,
      @androidx.annotation.NonNull RelativeLayout rlInviteRoom, @androidx.annotation.NonNull TextView tvAccept,
      @androidx.annotation.NonNull TextView tvCallSendGift, @androidx.annotation.NonNull TextView tvInviteDepthCancel,
      @androidx.annotation.NonNull TextView tvInviteDepthConfirm, @androidx.annotation.NonNull TextView tvInviteDepthDesc,
      @androidx.annotation.NonNull TextView tvInviteRoomName, @androidx.annotation.NonNull TextView tvInviteRoomOwner,
      @androidx.annotation.NonNull TextView tvInviteRoomTitle, @androidx.annotation.NonNull ChatBubbleView tvMessageText,
      @androidx.annotation.NonNull TextView tvMessageTime, @androidx.annotation.NonNull TextView tvMessageTopicContent,
      @androidx.annotation.NonNull TextView tvMessageVoiceTime, @androidx.annotation.NonNull TextView tvNewUserGiftGet,
      @androidx.annotation.NonNull TextView tvNewUserGiftName, @androidx.annotation.NonNull TextView tvNewUserGiftTitle,
      @androidx.annotation.NonNull TextView tvOtherMessageFlash, @androidx.annotation.NonNull TextView tvReceiveGiftName,
      @androidx.annotation.NonNull TextView tvReceiveGiftTitle, @androidx.annotation.NonNull TextView tvReceiveGiftWorth,
      @androidx.annotation.NonNull TextView tvReject, @androidx.annotation.NonNull TextView tvSafeTip, @androidx.annotation.NonNull TextView tvStatus,
      @androidx.annotation.NonNull View viewInviteDepthLine) {
    // First pass stores each view under the name matching its lookup in bind.
    this.rootView = rootView;
    this.flAllMessage = flAllMessage;
    this.flChatReceiveGift = flChatReceiveGift;
    this.ivInviteDepthPic = ivInviteDepthPic;
    this.ivInviteRoomLock = ivInviteRoomLock;
    this.ivInviteRoomPic = ivInviteRoomPic;
    this.ivMessageGif = ivMessageGif;
    this.ivMessageImg = ivMessageImg;
    this.ivMessageNewFriendGif = ivMessageNewFriendGif;
    this.ivMessageSendState = ivMessageSendState;
    this.ivMessageVoiceState = ivMessageVoiceState;
    this.ivNewUserGiftPic = ivNewUserGiftPic;
    this.ivOtherMessageFlash = ivOtherMessageFlash;
    this.ivOtherMessageVoiceRead = ivOtherMessageVoiceRead;
    this.ivPic = ivPic;
    this.ivReceiveGiftPic = ivReceiveGiftPic;
    this.ivRelationType = ivRelationType;
    this.llBtn = llBtn;
    this.llInviteDepth = llInviteDepth;
    this.llInviteDepthController = llInviteDepthController;
    this.llMessageTopic = llMessageTopic;
    this.llNewUserGift = llNewUserGift;
    this.llOtherMessageFlash = llOtherMessageFlash;
    this.llOtherMessageRelation = llOtherMessageRelation;
    this.llOtherMessageVoice = llOtherMessageVoice;
    this.llOtherMessageVoiceContainer = llOtherMessageVoiceContainer;
    this.rlInviteRoom = rlInviteRoom;
    this.tvAccept = tvAccept;
    this.tvCallSendGift = tvCallSendGift;
    this.tvInviteDepthCancel = tvInviteDepthCancel;
    this.tvInviteDepthConfirm = tvInviteDepthConfirm;
    this.tvInviteDepthDesc = tvInviteDepthDesc;
    this.tvInviteRoomName = tvInviteRoomName;
    this.tvInviteRoomOwner = tvInviteRoomOwner;
    this.tvInviteRoomTitle = tvInviteRoomTitle;
    this.tvMessageText = tvMessageText;
    this.tvMessageTime = tvMessageTime;
    this.tvMessageTopicContent = tvMessageTopicContent;
    this.tvMessageVoiceTime = tvMessageVoiceTime;
    this.tvNewUserGiftGet = tvNewUserGiftGet;
    this.tvNewUserGiftName = tvNewUserGiftName;
    this.tvNewUserGiftTitle = tvNewUserGiftTitle;
    this.tvOtherMessageFlash = tvOtherMessageFlash;
    this.tvReceiveGiftName = tvReceiveGiftName;
    this.tvReceiveGiftTitle = tvReceiveGiftTitle;
    this.tvReceiveGiftWorth = tvReceiveGiftWorth;
    this.tvReject = tvReject;
    this.tvSafeTip = tvSafeTip;
    this.tvStatus = tvStatus;
    this.viewInviteDepthLine = viewInviteDepthLine;
    // Second pass points each alias field at an object already stored above; no new lookups
    // happen, so for example ivAvatar == ivPic holds for every instance.
    this.gifView = ivMessageGif;
    this.ivAvatar = ivPic;
    this.ivContractBg = ivRelationType;
    this.ivFace = ivMessageNewFriendGif;
    this.ivFlash = ivOtherMessageFlash;
    this.ivGiftIcon = ivReceiveGiftPic;
    this.ivImage = ivMessageImg;
    this.ivNewUserGift = ivNewUserGiftPic;
    this.ivRoomLock = ivInviteRoomLock;
    this.ivRoomPic = ivInviteRoomPic;
    this.ivVoiceLoading = ivMessageSendState;
    this.ivVoicePlay = ivMessageVoiceState;
    this.ivVoiceUnread = ivOtherMessageVoiceRead;
    // The names differ in kind here: llContent receives a FrameLayout, which is why its declared
    // type is FrameLayout.
    this.llContent = flAllMessage;
    this.llContract = llOtherMessageRelation;
    this.llDepthFriend = llInviteDepth;
    this.llDepthFriendAction = llInviteDepthController;
    this.llFlash = llOtherMessageFlash;
    this.llGift = flChatReceiveGift;
    this.llRoom = rlInviteRoom;
    this.llTopic = llMessageTopic;
    // Crossed pairing: llVoice takes the container layout while llVoiceBubble below takes
    // llOtherMessageVoice.
    this.llVoice = llOtherMessageVoiceContainer;
    this.llVoiceBubble = llOtherMessageVoice;
    this.tvAgreeFriend = tvInviteDepthConfirm;
    this.tvContractAccept = tvAccept;
    this.tvContractReject = tvReject;
    this.tvContractState = tvStatus;
    this.tvFlash = tvOtherMessageFlash;
    this.tvGetGift = tvNewUserGiftGet;
    this.tvGiftName = tvReceiveGiftName;
    this.tvGiftSend = tvReceiveGiftTitle;
    this.tvGiftWorth = tvReceiveGiftWorth;
    this.tvNewUserGiftTip = tvNewUserGiftTitle;
    this.tvRefuseFriend = tvInviteDepthCancel;
    this.tvRoomName = tvInviteRoomName;
    this.tvRoomOwner = tvInviteRoomOwner;
    this.tvSendBack = tvCallSendGift;
    this.tvText = tvMessageText;
    this.tvTime = tvMessageTime;
    this.tvTopic = tvMessageTopicContent;
    this.tvVoiceDuration = tvMessageVoiceTime;
    this.viewDepthFriendLine = viewInviteDepthLine;
  }

  /**
   * Returns the RelativeLayout bind was given, the object to add to a hierarchy or return from a
   * holder.
   */
  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent
   * until some caller adds it to one.
   */
  @androidx.annotation.NonNull
  public static ChatOtherMessageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it directly.
   */
  @androidx.annotation.NonNull
  public static ChatOtherMessageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root from the
    // parent's type without adding the root yet; adding is done separately below.
    View root = inflater.inflate(com.brarito.guigui.R.layout.item_chat_other_message, parent, false);
    // Adds the root with the layout params set during inflation; with a null parent this call
    // would throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run after any attaching, so a failed lookup can leave an already-added root in the
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout containing every id below; otherwise the cast at the end or
   * a failed lookup throws.
   */
  @androidx.annotation.NonNull
  public static ChatOtherMessageBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break from this labeled block skips the return and lands on the exception code after it,
    // with id still holding the id that failed.
    missingId: {
      // Only the first absent view is reported: if both fl_all_message and tv_safe_tip were
      // missing, the message would name fl_all_message alone.
      id = com.brarito.guigui.R.id.fl_all_message;
      // findViewById searches rootView and its descendants and returns null when nothing has that
      // id.
      FrameLayout flAllMessage = rootView.findViewById(com.brarito.guigui.R.id.fl_all_message);
      if (flAllMessage == null) {
        break missingId;
      }

      id = com.brarito.guigui.R.id.fl_chat_receive_gift;
      FrameLayout flChatReceiveGift = rootView.findViewById(com.brarito.guigui.R.id.fl_chat_receive_gift);
      if (flChatReceiveGift == null) {
        break missingId;
      }

      id = com.brarito.guigui.R.id.iv_invite_depth_pic;
      ImageView ivInviteDepthPic = rootView.findViewById(com.brarito.guigui.R.id.iv_invite_depth_pic);
      if (ivInviteDepthPic == null) {
        break missingId;
      }

      id = com.brarito.guigui.R.id.iv_invite_room_lock;
      ImageView ivInviteRoomLock = rootView.findViewById(com.brarito.guigui.R.id.iv_invite_room_lock);
      if (ivInviteRoomLock == null) {
        break missingId;
      }

      id = com.brarito.guigui.R.id.iv_invite_room_pic;
      NiceImageView ivInviteRoomPic = rootView.findViewById(com.brarito.guigui.R.id.iv_invite_room_pic);
      if (ivInviteRoomPic == null) {
        break missingId;
      }

      id = com.brarito.guigui.R.id.iv_message_gif;
      AnimationGifView ivMessageGif = rootView.findViewById(com.brarito.guigui.R.id.iv_message_gif);
      if (ivMessageGif == null) {
        break missingId;
      }

      id = com.brarito.guigui.R.id.iv_message_img;
      ImageView ivMessageImg = rootView.findViewById(com.brarito.guigui.R.id.iv_message_img);
      if (ivMessageImg == null) {
        break missingId;
      }

      id = com.brarito.guigui.R.id.iv_message_new_friend_gif;
      ImageView ivMessageNewFriendGif = rootView.findViewById(com.brarito.guigui.R.id.iv_message_new_friend_gif);
      if (ivMessageNewFriendGif == null) {
        break missingId;
      }

      id = com.brarito.guigui.R.id.iv_message_send_state;
      ImageView ivMessageSendState = rootView.findViewById(com.brarito.guigui.R.id.iv_message_send_state);
      if (ivMessageSendState == null) {
        break missingId;
      }

      id = com.brarito.guigui.R.id.iv_message_voice_state;
      ImageView ivMessageVoiceState = rootView.findViewById(com.brarito.guigui.R.id.iv_message_voice_state);
      if (ivMessageVoiceState == null) {
        break missingId;
      }

      id = com.brarito.guigui.R.id.iv_new_user_gift_pic;
      NiceImageView ivNewUserGiftPic = rootView.findViewById(com.brarito.guigui.R.id.iv_new_user_gift_pic);
      if (ivNewUserGiftPic == null) {
        break missingId;
      }

      id = com.brarito.guigui.R.id.iv_other_message_flash;
      ImageView ivOtherMessageFlash = rootView.findViewById(com.brarito.guigui.R.id.iv_other_message_flash);
      if (ivOtherMessageFlash == null) {
        break missingId;
      }

      id = com.brarito.guigui.R.id.iv_other_message_voice_read;
      ImageView ivOtherMessageVoiceRead = rootView.findViewById(com.brarito.guigui.R.id.iv_other_message_voice_read);
      if (ivOtherMessageVoiceRead == null) {
        break missingId;
      }

      // The result is assigned to UserPicView; a view with this id of another class would fail the
      // assignment at runtime rather than return null.
      id = com.brarito.guigui.R.id.iv_pic;
      UserPicView ivPic = rootView.findViewById(com.brarito.guigui.R.id.iv_pic);
      if (ivPic == null) {
        break missingId;
      }

      id = com.brarito.guigui.R.id.iv_receive_gift_pic;
      ImageView ivReceiveGiftPic = rootView.findViewById(com.brarito.guigui.R.id.iv_receive_gift_pic);
      if (ivReceiveGiftPic == null) {
        break missingId;
      }

      id = com.brarito.guigui.R.id.ivRelationType;
      ImageView ivRelationType = rootView.findViewById(com.brarito.guigui.R.id.ivRelationType);
      if (ivRelationType == null) {
        break missingId;
      }

      id = com.brarito.guigui.R.id.llBtn;
      LinearLayout llBtn = rootView.findViewById(com.brarito.guigui.R.id.llBtn);
      if (llBtn == null) {
        break missingId;
      }

      id = com.brarito.guigui.R.id.ll_invite_depth;
      LinearLayout llInviteDepth = rootView.findViewById(com.brarito.guigui.R.id.ll_invite_depth);
      if (llInviteDepth == null) {
        break missingId;
      }

      id = com.brarito.guigui.R.id.ll_invite_depth_controller;
      LinearLayout llInviteDepthController = rootView.findViewById(com.brarito.guigui.R.id.ll_invite_depth_controller);
      if (llInviteDepthController == null) {
        break missingId;
      }

      id = com.brarito.guigui.R.id.ll_message_topic;
      LinearLayout llMessageTopic = rootView.findViewById(com.brarito.guigui.R.id.ll_message_topic);
      if (llMessageTopic == null) {
        break missingId;
      }

      id = com.brarito.guigui.R.id.ll_new_user_gift;
      LinearLayout llNewUserGift = rootView.findViewById(com.brarito.guigui.R.id.ll_new_user_gift);
      if (llNewUserGift == null) {
        break missingId;
      }

      id = com.brarito.guigui.R.id.ll_other_message_flash;
      LinearLayout llOtherMessageFlash = rootView.findViewById(com.brarito.guigui.R.id.ll_other_message_flash);
      if (llOtherMessageFlash == null) {
        break missingId;
      }

      id = com.brarito.guigui.R.id.llOtherMessageRelation;
      LinearLayout llOtherMessageRelation = rootView.findViewById(com.brarito.guigui.R.id.llOtherMessageRelation);
      if (llOtherMessageRelation == null) {
        break missingId;
      }

      id = com.brarito.guigui.R.id.ll_other_message_voice;
      LinearLayout llOtherMessageVoice = rootView.findViewById(com.brarito.guigui.R.id.ll_other_message_voice);
      if (llOtherMessageVoice == null) {
        break missingId;
      }

      id = com.brarito.guigui.R.id.ll_other_message_voice_container;
      LinearLayout llOtherMessageVoiceContainer = rootView.findViewById(com.brarito.guigui.R.id.ll_other_message_voice_container);
      if (llOtherMessageVoiceContainer == null) {
        break missingId;
      }

      id = com.brarito.guigui.R.id.rl_invite_room;
      RelativeLayout rlInviteRoom = rootView.findViewById(com.brarito.guigui.R.id.rl_invite_room);
      if (rlInviteRoom == null) {
        break missingId;
      }

      id = com.brarito.guigui.R.id.tvAccept;
      TextView tvAccept = rootView.findViewById(com.brarito.guigui.R.id.tvAccept);
      if (tvAccept == null) {
        break missingId;
      }

      id = com.brarito.guigui.R.id.tv_call_send_gift;
      TextView tvCallSendGift = rootView.findViewById(com.brarito.guigui.R.id.tv_call_send_gift);
      if (tvCallSendGift == null) {
        break missingId;
      }

      id = com.brarito.guigui.R.id.tv_invite_depth_cancel;
      TextView tvInviteDepthCancel = rootView.findViewById(com.brarito.guigui.R.id.tv_invite_depth_cancel);
      if (tvInviteDepthCancel == null) {
        break missingId;
      }

      id = com.brarito.guigui.R.id.tv_invite_depth_confirm;
      TextView tvInviteDepthConfirm = rootView.findViewById(com.brarito.guigui.R.id.tv_invite_depth_confirm);
      if (tvInviteDepthConfirm == null) {
        break missingId;
      }

      id = com.brarito.guigui.R.id.tv_invite_depth_desc;
      TextView tvInviteDepthDesc = rootView.findViewById(com.brarito.guigui.R.id.tv_invite_depth_desc);
      if (tvInviteDepthDesc == null) {
        break missingId;
      }

      id = com.brarito.guigui.R.id.tv_invite_room_name;
      TextView tvInviteRoomName = rootView.findViewById(com.brarito.guigui.R.id.tv_invite_room_name);
      if (tvInviteRoomName == null) {
        break missingId;
      }

      id = com.brarito.guigui.R.id.tv_invite_room_owner;
      TextView tvInviteRoomOwner = rootView.findViewById(com.brarito.guigui.R.id.tv_invite_room_owner);
      if (tvInviteRoomOwner == null) {
        break missingId;
      }

      id = com.brarito.guigui.R.id.tv_invite_room_title;
      TextView tvInviteRoomTitle = rootView.findViewById(com.brarito.guigui.R.id.tv_invite_room_title);
      if (tvInviteRoomTitle == null) {
        break missingId;
      }

      id = com.brarito.guigui.R.id.tv_message_text;
      // Assigned to ChatBubbleView, so the layout's tv_message_text must be that class or a
      // subclass.
      ChatBubbleView tvMessageText = rootView.findViewById(com.brarito.guigui.R.id.tv_message_text);
      if (tvMessageText == null) {
        break missingId;
      }

      id = com.brarito.guigui.R.id.tv_message_time;
      TextView tvMessageTime = rootView.findViewById(com.brarito.guigui.R.id.tv_message_time);
      if (tvMessageTime == null) {
        break missingId;
      }

      id = com.brarito.guigui.R.id.tv_message_topic_content;
      TextView tvMessageTopicContent = rootView.findViewById(com.brarito.guigui.R.id.tv_message_topic_content);
      if (tvMessageTopicContent == null) {
        break missingId;
      }

      id = com.brarito.guigui.R.id.tv_message_voice_time;
      TextView tvMessageVoiceTime = rootView.findViewById(com.brarito.guigui.R.id.tv_message_voice_time);
      if (tvMessageVoiceTime == null) {
        break missingId;
      }

      id = com.brarito.guigui.R.id.tv_new_user_gift_get;
      TextView tvNewUserGiftGet = rootView.findViewById(com.brarito.guigui.R.id.tv_new_user_gift_get);
      if (tvNewUserGiftGet == null) {
        break missingId;
      }

      id = com.brarito.guigui.R.id.tv_new_user_gift_name;
      TextView tvNewUserGiftName = rootView.findViewById(com.brarito.guigui.R.id.tv_new_user_gift_name);
      if (tvNewUserGiftName == null) {
        break missingId;
      }

      id = com.brarito.guigui.R.id.tv_new_user_gift_title;
      TextView tvNewUserGiftTitle = rootView.findViewById(com.brarito.guigui.R.id.tv_new_user_gift_title);
      if (tvNewUserGiftTitle == null) {
        break missingId;
      }

      id = com.brarito.guigui.R.id.tv_other_message_flash;
      TextView tvOtherMessageFlash = rootView.findViewById(com.brarito.guigui.R.id.tv_other_message_flash);
      if (tvOtherMessageFlash == null) {
        break missingId;
      }

      id = com.brarito.guigui.R.id.tv_receive_gift_name;
      TextView tvReceiveGiftName = rootView.findViewById(com.brarito.guigui.R.id.tv_receive_gift_name);
      if (tvReceiveGiftName == null) {
        break missingId;
      }

      id = com.brarito.guigui.R.id.tv_receive_gift_title;
      TextView tvReceiveGiftTitle = rootView.findViewById(com.brarito.guigui.R.id.tv_receive_gift_title);
      if (tvReceiveGiftTitle == null) {
        break missingId;
      }

      id = com.brarito.guigui.R.id.tv_receive_gift_worth;
      TextView tvReceiveGiftWorth = rootView.findViewById(com.brarito.guigui.R.id.tv_receive_gift_worth);
      if (tvReceiveGiftWorth == null) {
        break missingId;
      }

      id = com.brarito.guigui.R.id.tvReject;
      TextView tvReject = rootView.findViewById(com.brarito.guigui.R.id.tvReject);
      if (tvReject == null) {
        break missingId;
      }

      id = com.brarito.guigui.R.id.tv_safe_tip;
      TextView tvSafeTip = rootView.findViewById(com.brarito.guigui.R.id.tv_safe_tip);
      if (tvSafeTip == null) {
        break missingId;
      }

      id = com.brarito.guigui.R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(com.brarito.guigui.R.id.tvStatus);
      if (tvStatus == null) {
        break missingId;
      }

      // Last lookup; reaching past this check means all 49 views exist.
      id = com.brarito.guigui.R.id.view_invite_depth_line;
      View viewInviteDepthLine = rootView.findViewById(com.brarito.guigui.R.id.view_invite_depth_line);
      if (viewInviteDepthLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout; the
      // argument order must match the constructor's parameter list.
      return new ChatOtherMessageBinding((RelativeLayout) rootView, flAllMessage, flChatReceiveGift,
          ivInviteDepthPic, ivInviteRoomLock, ivInviteRoomPic, ivMessageGif, ivMessageImg,
          ivMessageNewFriendGif, ivMessageSendState, ivMessageVoiceState, ivNewUserGiftPic,
          ivOtherMessageFlash, ivOtherMessageVoiceRead, ivPic, ivReceiveGiftPic, ivRelationType,
          llBtn, llInviteDepth, llInviteDepthController, llMessageTopic, llNewUserGift,
          llOtherMessageFlash, llOtherMessageRelation, llOtherMessageVoice,
          llOtherMessageVoiceContainer, rlInviteRoom, tvAccept, tvCallSendGift, tvInviteDepthCancel,
          tvInviteDepthConfirm, tvInviteDepthDesc, tvInviteRoomName, tvInviteRoomOwner,
          tvInviteRoomTitle, tvMessageText, tvMessageTime, tvMessageTopicContent,
          tvMessageVoiceTime, tvNewUserGiftGet, tvNewUserGiftName, tvNewUserGiftTitle,
          tvOtherMessageFlash, tvReceiveGiftName, tvReceiveGiftTitle, tvReceiveGiftWorth, tvReject,
          tvSafeTip, tvStatus, viewInviteDepthLine);
    }
    // Reached only through a break; getResourceName turns the int id into a readable name of the
    // form package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the absent view with a NullPointerException instead of returning null, so callers
    // never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
