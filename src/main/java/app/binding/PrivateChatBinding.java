/*
 * Binds the views of the private chat layout to typed final fields, so callers reach each view
 * without repeated lookups. inflate builds R.layout.activity_private_chat and passes its root to
 * bind. bind looks up each required child by ID, wraps the two included layouts in their own
 * bindings, and hands every result to the private constructor. The constructor also fills a second
 * set of fields that point at the same objects under other names. A missing child stops bind with
 * a NullPointerException naming the first absent ID, and bind casts the root, so the layout root
 * must be a KPSwitchRootFrameLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;

/**
 * Holds one reference per bound view; the constructor is private, so instances come only from
 * bind, directly or through inflate, and only after every required child has been found.
 */
public final class PrivateChatBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and returned by getRoot; bind casts the view it receives to
   * this type, and the same object is also stored in rootFrame.
   */
  @androidx.annotation.NonNull
  private final cn.dreamtobe.kpswitch.widget.KPSwitchRootFrameLayout rootView;

  /**
   * First child bind checks; lookups run roughly in ID name order, which decides which missing
   * view gets reported.
   */
  @androidx.annotation.NonNull
  public final com.brarito.guigui.chat.view.CpNumView cpView;

  @androidx.annotation.NonNull
  public final android.widget.EditText etInputContent;

  /**
   * A LinearLayout despite the fl prefix; bind assigns the lookup to a LinearLayout variable, so
   * the layout must declare this view with that type or the assignment throws ClassCastException.
   */
  @androidx.annotation.NonNull
  public final android.widget.LinearLayout flJoinRoom;

  @androidx.annotation.NonNull
  public final android.widget.FrameLayout flMenuGift;

  @androidx.annotation.NonNull
  public final android.widget.FrameLayout flMenuTopic;

  @androidx.annotation.NonNull
  public final android.widget.FrameLayout flMessageList;

  @androidx.annotation.NonNull
  public final android.widget.FrameLayout flTextInput;

  /**
   * Not a view but the binding of the included ban layout, built by BanViewBinding.bind from the
   * child found under fl_user_ban_desc.
   */
  @androidx.annotation.NonNull
  public final app.binding.BanViewBinding flUserBanDesc;

  @androidx.annotation.NonNull
  public final com.brarito.guigui.gift.view.GiftPanelView giftPanel;

  /**
   * The five close icons; the constructor also exposes them, in order 1 to 5, as ivEffectTop,
   * ivEffectUpper, ivEffectMiddle, ivEffectLower and ivEffectBottom.
   */
  @androidx.annotation.NonNull
  public final android.widget.ImageView ivChangeClose1;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivChangeClose2;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivChangeClose3;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivChangeClose4;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivChangeClose5;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivChangeVoiceKeyboard;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivLock;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivMenuAlbum;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivMenuCamera;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivMenuGift;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivMenuTopic;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivOpenFace;

  /**
   * A PAGView, not an ImageView, even though the name starts with iv.
   */
  @androidx.annotation.NonNull
  public final org.libpag.PAGView ivUpMic;

  /**
   * Binding of the included face layout rather than the view itself; the same object is also
   * reachable as chatFace.
   */
  @androidx.annotation.NonNull
  public final app.binding.IncludeChatFaceBinding llChatFace;

  /**
   * The same LinearLayout is also exposed as llInputBar.
   */
  @androidx.annotation.NonNull
  public final android.widget.LinearLayout llChatInput;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout llFriendTime;

  /**
   * Panel container from the keyboard-switch library, a different type and object from the root
   * frame.
   */
  @androidx.annotation.NonNull
  public final cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout llPanelContainer;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout llSubTitle;

  /**
   * The message list and the GIF list are separate RecyclerViews found under different IDs.
   */
  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewGifList;

  @androidx.annotation.NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

  /**
   * Same object as rootView: bind does not look this up but casts the root itself.
   */
  @androidx.annotation.NonNull
  public final cn.dreamtobe.kpswitch.widget.KPSwitchRootFrameLayout rootFrame;

  @androidx.annotation.NonNull
  public final android.widget.ImageView toolBarBack;

  @androidx.annotation.NonNull
  public final android.widget.ImageView toolBarMenuIcon;

  /**
   * Also exposed as tvMessageTime, so changes made through either name affect this one view.
   */
  @androidx.annotation.NonNull
  public final com.brarito.guigui.lantaren.view.TextViewDrawable toolBarSubTitle;

  @androidx.annotation.NonNull
  public final com.brarito.guigui.userCenter.view.UserNameView toolBarTitle;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvFriendTime;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvGifListClose;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvInRoom;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvSendMessage;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvSendVoice;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvUpmic;

  /**
   * Also exposed as viewEffect.
   */
  @androidx.annotation.NonNull
  public final com.brarito.guigui.chat.view.ForbiddenWordsView viewForbiddenWords;

  /**
   * Also exposed as topicPanel.
   */
  @androidx.annotation.NonNull
  public final com.brarito.guigui.lantaren.view.TopicPanelView viewTopicPanel;

  /** The names ChatActivity uses for these views; each is the same view as the field it is set from. */
  public final app.binding.IncludeChatFaceBinding chatFace;
  /**
   * Unlike the fields above these carry no NonNull annotation, yet the constructor sets each from
   * a parameter that bind has already checked for null, so none of them is null once bind returns.
   */
  public final com.brarito.guigui.lantaren.view.TopicPanelView topicPanel;
  public final android.widget.LinearLayout llInputBar;
  /**
   * Points at toolBarSubTitle, a TextViewDrawable, and not at tvFriendTime.
   */
  public final com.brarito.guigui.lantaren.view.TextViewDrawable tvMessageTime;
  /**
   * Points at viewForbiddenWords, so both names hold one ForbiddenWordsView.
   */
  public final com.brarito.guigui.chat.view.ForbiddenWordsView viewEffect;
  /**
   * ivEffectTop through ivEffectBottom map to ivChangeClose1 through ivChangeClose5 in that order;
   * renumbering the close icons changes which view each of these names reaches.
   */
  public final android.widget.ImageView ivEffectTop;
  public final android.widget.ImageView ivEffectUpper;
  public final android.widget.ImageView ivEffectMiddle;
  public final android.widget.ImageView ivEffectLower;
  public final android.widget.ImageView ivEffectBottom;

  /**
   * Takes the results of bind in the order bind checks them; flUserBanDesc and llChatFace arrive
   * already wrapped in their bindings, and rootFrame is the same object as rootView.
   */
  private PrivateChatBinding(@androidx.annotation.NonNull cn.dreamtobe.kpswitch.widget.KPSwitchRootFrameLayout rootView,
      @androidx.annotation.NonNull com.brarito.guigui.chat.view.CpNumView cpView, @androidx.annotation.NonNull android.widget.EditText etInputContent,
      @androidx.annotation.NonNull android.widget.LinearLayout flJoinRoom, @androidx.annotation.NonNull android.widget.FrameLayout flMenuGift,
      @androidx.annotation.NonNull android.widget.FrameLayout flMenuTopic, @androidx.annotation.NonNull android.widget.FrameLayout flMessageList,
      @androidx.annotation.NonNull android.widget.FrameLayout flTextInput, @androidx.annotation.NonNull app.binding.BanViewBinding flUserBanDesc,
      @androidx.annotation.NonNull com.brarito.guigui.gift.view.GiftPanelView giftPanel, @androidx.annotation.NonNull android.widget.ImageView ivChangeClose1,
      @androidx.annotation.NonNull android.widget.ImageView ivChangeClose2, @androidx.annotation.NonNull android.widget.ImageView ivChangeClose3,
      @androidx.annotation.NonNull android.widget.ImageView ivChangeClose4, @androidx.annotation.NonNull android.widget.ImageView ivChangeClose5,
      @androidx.annotation.NonNull android.widget.ImageView ivChangeVoiceKeyboard, @androidx.annotation.NonNull android.widget.ImageView ivLock,
      @androidx.annotation.NonNull android.widget.ImageView ivMenuAlbum, @androidx.annotation.NonNull android.widget.ImageView ivMenuCamera,
      @androidx.annotation.NonNull android.widget.ImageView ivMenuGift, @androidx.annotation.NonNull android.widget.ImageView ivMenuTopic,
      @androidx.annotation.NonNull android.widget.ImageView ivOpenFace, @androidx.annotation.NonNull org.libpag.PAGView ivUpMic,
      @androidx.annotation.NonNull app.binding.IncludeChatFaceBinding llChatFace, @androidx.annotation.NonNull android.widget.LinearLayout llChatInput,
      @androidx.annotation.NonNull android.widget.LinearLayout llFriendTime,
      @androidx.annotation.NonNull cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout llPanelContainer,
      @androidx.annotation.NonNull android.widget.LinearLayout llSubTitle,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView recyclerView,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView recyclerViewGifList,
      @androidx.annotation.NonNull com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout,
      @androidx.annotation.NonNull cn.dreamtobe.kpswitch.widget.KPSwitchRootFrameLayout rootFrame,
      @androidx.annotation.NonNull android.widget.ImageView toolBarBack, @androidx.annotation.NonNull android.widget.ImageView toolBarMenuIcon,
      @androidx.annotation.NonNull com.brarito.guigui.lantaren.view.TextViewDrawable toolBarSubTitle,
      @androidx.annotation.NonNull com.brarito.guigui.userCenter.view.UserNameView toolBarTitle, @androidx.annotation.NonNull android.widget.TextView tvFriendTime,
      @androidx.annotation.NonNull android.widget.TextView tvGifListClose, @androidx.annotation.NonNull android.widget.TextView tvInRoom,
      @androidx.annotation.NonNull android.widget.TextView tvSendMessage, @androidx.annotation.NonNull android.widget.TextView tvSendVoice,
      @androidx.annotation.NonNull android.widget.TextView tvUpmic,
      @androidx.annotation.NonNull com.brarito.guigui.chat.view.ForbiddenWordsView viewForbiddenWords,
      @androidx.annotation.NonNull com.brarito.guigui.lantaren.view.TopicPanelView viewTopicPanel) {
    // Each field is final and assigned exactly once here, so a binding never changes which view it
    // refers to.
    this.rootView = rootView;
    this.cpView = cpView;
    this.etInputContent = etInputContent;
    this.flJoinRoom = flJoinRoom;
    this.flMenuGift = flMenuGift;
    this.flMenuTopic = flMenuTopic;
    this.flMessageList = flMessageList;
    this.flTextInput = flTextInput;
    this.flUserBanDesc = flUserBanDesc;
    this.giftPanel = giftPanel;
    this.ivChangeClose1 = ivChangeClose1;
    this.ivChangeClose2 = ivChangeClose2;
    this.ivChangeClose3 = ivChangeClose3;
    this.ivChangeClose4 = ivChangeClose4;
    this.ivChangeClose5 = ivChangeClose5;
    this.ivChangeVoiceKeyboard = ivChangeVoiceKeyboard;
    this.ivLock = ivLock;
    this.ivMenuAlbum = ivMenuAlbum;
    this.ivMenuCamera = ivMenuCamera;
    this.ivMenuGift = ivMenuGift;
    this.ivMenuTopic = ivMenuTopic;
    this.ivOpenFace = ivOpenFace;
    this.ivUpMic = ivUpMic;
    this.llChatFace = llChatFace;
    this.llChatInput = llChatInput;
    this.llFriendTime = llFriendTime;
    this.llPanelContainer = llPanelContainer;
    this.llSubTitle = llSubTitle;
    this.recyclerView = recyclerView;
    this.recyclerViewGifList = recyclerViewGifList;
    this.refreshLayout = refreshLayout;
    this.rootFrame = rootFrame;
    this.toolBarBack = toolBarBack;
    this.toolBarMenuIcon = toolBarMenuIcon;
    this.toolBarSubTitle = toolBarSubTitle;
    this.toolBarTitle = toolBarTitle;
    this.tvFriendTime = tvFriendTime;
    this.tvGifListClose = tvGifListClose;
    this.tvInRoom = tvInRoom;
    this.tvSendMessage = tvSendMessage;
    this.tvSendVoice = tvSendVoice;
    this.tvUpmic = tvUpmic;
    this.viewForbiddenWords = viewForbiddenWords;
    this.viewTopicPanel = viewTopicPanel;
    // The alias fields are filled from the same parameters as the fields above, so each alias and
    // its source field refer to one object.
    this.chatFace = llChatFace;
    this.topicPanel = viewTopicPanel;
    this.llInputBar = llChatInput;
    this.tvMessageTime = toolBarSubTitle;
    this.viewEffect = viewForbiddenWords;
    this.ivEffectTop = ivChangeClose1;
    this.ivEffectUpper = ivChangeClose2;
    this.ivEffectMiddle = ivChangeClose3;
    this.ivEffectLower = ivChangeClose4;
    this.ivEffectBottom = ivChangeClose5;
  }

  @Override
  @androidx.annotation.NonNull
  public cn.dreamtobe.kpswitch.widget.KPSwitchRootFrameLayout getRoot() {
    // Returns the view bind received, typed as the root frame instead of plain View.
    return rootView;
  }

  @androidx.annotation.NonNull
  public static PrivateChatBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere; the caller must add getRoot() to a window or view itself.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static PrivateChatBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout
    // root rather than the parent, which is what bind needs; the parent still supplies layout
    // params when given.
    View root = inflater.inflate(R.layout.activity_private_chat, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if any required child is absent from the inflated tree, so a returned binding
    // always has every field set.
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static PrivateChatBinding bind(@androidx.annotation.NonNull View rootView) {
    // Look up every required child; the first missing one is reported by its resource name.
    int id;
    // Each lookup first stores its ID in id, then breaks out of this labelled block on null.
    // Leaving the block therefore means id holds the ID that failed, and the code after the block
    // reports it; reaching the return inside the block skips the throw.
    missingId: {
      id = R.id.cp_view;
      // findViewById searches the whole subtree under rootView, so children nested deeper in the
      // layout are found as well.
      com.brarito.guigui.chat.view.CpNumView cpView = rootView.findViewById(R.id.cp_view);
      if (cpView == null) {
        break missingId;
      }

      id = R.id.et_input_content;
      android.widget.EditText etInputContent = rootView.findViewById(R.id.et_input_content);
      if (etInputContent == null) {
        break missingId;
      }

      id = R.id.fl_join_room;
      android.widget.LinearLayout flJoinRoom = rootView.findViewById(R.id.fl_join_room);
      if (flJoinRoom == null) {
        break missingId;
      }

      id = R.id.fl_menu_gift;
      android.widget.FrameLayout flMenuGift = rootView.findViewById(R.id.fl_menu_gift);
      if (flMenuGift == null) {
        break missingId;
      }

      id = R.id.fl_menu_topic;
      android.widget.FrameLayout flMenuTopic = rootView.findViewById(R.id.fl_menu_topic);
      if (flMenuTopic == null) {
        break missingId;
      }

      id = R.id.fl_message_list;
      android.widget.FrameLayout flMessageList = rootView.findViewById(R.id.fl_message_list);
      if (flMessageList == null) {
        break missingId;
      }

      id = R.id.fl_text_input;
      android.widget.FrameLayout flTextInput = rootView.findViewById(R.id.fl_text_input);
      if (flTextInput == null) {
        break missingId;
      }

      id = R.id.fl_user_ban_desc;
      // Looked up as a plain View because the field stores the binding of this include, not the
      // view.
      View flUserBanDesc = rootView.findViewById(R.id.fl_user_ban_desc);
      if (flUserBanDesc == null) {
        break missingId;
      }
      // Only the included root is found here; its own children are resolved inside
      // BanViewBinding.bind.
      app.binding.BanViewBinding binding_flUserBanDesc = app.binding.BanViewBinding.bind(flUserBanDesc);

      id = R.id.gift_panel;
      com.brarito.guigui.gift.view.GiftPanelView giftPanel = rootView.findViewById(R.id.gift_panel);
      if (giftPanel == null) {
        break missingId;
      }

      id = R.id.iv_change_close1;
      android.widget.ImageView ivChangeClose1 = rootView.findViewById(R.id.iv_change_close1);
      if (ivChangeClose1 == null) {
        break missingId;
      }

      id = R.id.iv_change_close2;
      android.widget.ImageView ivChangeClose2 = rootView.findViewById(R.id.iv_change_close2);
      if (ivChangeClose2 == null) {
        break missingId;
      }

      id = R.id.iv_change_close3;
      android.widget.ImageView ivChangeClose3 = rootView.findViewById(R.id.iv_change_close3);
      if (ivChangeClose3 == null) {
        break missingId;
      }

      id = R.id.iv_change_close4;
      android.widget.ImageView ivChangeClose4 = rootView.findViewById(R.id.iv_change_close4);
      if (ivChangeClose4 == null) {
        break missingId;
      }

      id = R.id.iv_change_close5;
      android.widget.ImageView ivChangeClose5 = rootView.findViewById(R.id.iv_change_close5);
      if (ivChangeClose5 == null) {
        break missingId;
      }

      id = R.id.iv_change_voice_keyboard;
      android.widget.ImageView ivChangeVoiceKeyboard = rootView.findViewById(R.id.iv_change_voice_keyboard);
      if (ivChangeVoiceKeyboard == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      android.widget.ImageView ivLock = rootView.findViewById(R.id.iv_lock);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_menu_album;
      android.widget.ImageView ivMenuAlbum = rootView.findViewById(R.id.iv_menu_album);
      if (ivMenuAlbum == null) {
        break missingId;
      }

      id = R.id.iv_menu_camera;
      android.widget.ImageView ivMenuCamera = rootView.findViewById(R.id.iv_menu_camera);
      if (ivMenuCamera == null) {
        break missingId;
      }

      id = R.id.iv_menu_gift;
      android.widget.ImageView ivMenuGift = rootView.findViewById(R.id.iv_menu_gift);
      if (ivMenuGift == null) {
        break missingId;
      }

      id = R.id.iv_menu_topic;
      android.widget.ImageView ivMenuTopic = rootView.findViewById(R.id.iv_menu_topic);
      if (ivMenuTopic == null) {
        break missingId;
      }

      id = R.id.iv_open_face;
      android.widget.ImageView ivOpenFace = rootView.findViewById(R.id.iv_open_face);
      if (ivOpenFace == null) {
        break missingId;
      }

      id = R.id.iv_up_mic;
      org.libpag.PAGView ivUpMic = rootView.findViewById(R.id.iv_up_mic);
      if (ivUpMic == null) {
        break missingId;
      }

      id = R.id.ll_chat_face;
      // Also looked up as a plain View, since the field keeps the include's binding.
      View llChatFace = rootView.findViewById(R.id.ll_chat_face);
      if (llChatFace == null) {
        break missingId;
      }
      // The face include's children are resolved by IncludeChatFaceBinding.bind, not by this
      // method.
      app.binding.IncludeChatFaceBinding binding_llChatFace = app.binding.IncludeChatFaceBinding.bind(llChatFace);

      id = R.id.ll_chat_input;
      android.widget.LinearLayout llChatInput = rootView.findViewById(R.id.ll_chat_input);
      if (llChatInput == null) {
        break missingId;
      }

      id = R.id.ll_friend_time;
      android.widget.LinearLayout llFriendTime = rootView.findViewById(R.id.ll_friend_time);
      if (llFriendTime == null) {
        break missingId;
      }

      id = R.id.ll_panel_container;
      cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout llPanelContainer = rootView.findViewById(R.id.ll_panel_container);
      if (llPanelContainer == null) {
        break missingId;
      }

      id = R.id.ll_sub_title;
      android.widget.LinearLayout llSubTitle = rootView.findViewById(R.id.ll_sub_title);
      if (llSubTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      androidx.recyclerview.widget.RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_gif_list;
      androidx.recyclerview.widget.RecyclerView recyclerViewGifList = rootView.findViewById(R.id.recycler_view_gif_list);
      if (recyclerViewGifList == null) {
        break missingId;
      }

      // Checks stop at the first null in this order; for example, if both ll_sub_title and
      // tv_upmic are missing, the message names only ll_sub_title because it is checked earlier.
      id = R.id.refreshLayout;
      com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      // No lookup and no null check: the root itself is cast, so a root of any other type throws
      // ClassCastException here, after the IDs above have all been found.
      cn.dreamtobe.kpswitch.widget.KPSwitchRootFrameLayout rootFrame = (cn.dreamtobe.kpswitch.widget.KPSwitchRootFrameLayout) rootView;

      id = R.id.toolBarBack;
      android.widget.ImageView toolBarBack = rootView.findViewById(R.id.toolBarBack);
      if (toolBarBack == null) {
        break missingId;
      }

      id = R.id.toolBarMenuIcon;
      android.widget.ImageView toolBarMenuIcon = rootView.findViewById(R.id.toolBarMenuIcon);
      if (toolBarMenuIcon == null) {
        break missingId;
      }

      id = R.id.toolBarSubTitle;
      com.brarito.guigui.lantaren.view.TextViewDrawable toolBarSubTitle = rootView.findViewById(R.id.toolBarSubTitle);
      if (toolBarSubTitle == null) {
        break missingId;
      }

      id = R.id.toolBarTitle;
      com.brarito.guigui.userCenter.view.UserNameView toolBarTitle = rootView.findViewById(R.id.toolBarTitle);
      if (toolBarTitle == null) {
        break missingId;
      }

      id = R.id.tv_friend_time;
      android.widget.TextView tvFriendTime = rootView.findViewById(R.id.tv_friend_time);
      if (tvFriendTime == null) {
        break missingId;
      }

      id = R.id.tv_gif_list_close;
      android.widget.TextView tvGifListClose = rootView.findViewById(R.id.tv_gif_list_close);
      if (tvGifListClose == null) {
        break missingId;
      }

      id = R.id.tv_in_room;
      android.widget.TextView tvInRoom = rootView.findViewById(R.id.tv_in_room);
      if (tvInRoom == null) {
        break missingId;
      }

      id = R.id.tv_send_message;
      android.widget.TextView tvSendMessage = rootView.findViewById(R.id.tv_send_message);
      if (tvSendMessage == null) {
        break missingId;
      }

      id = R.id.tv_send_voice;
      android.widget.TextView tvSendVoice = rootView.findViewById(R.id.tv_send_voice);
      if (tvSendVoice == null) {
        break missingId;
      }

      id = R.id.tv_upmic;
      android.widget.TextView tvUpmic = rootView.findViewById(R.id.tv_upmic);
      if (tvUpmic == null) {
        break missingId;
      }

      id = R.id.view_forbidden_words;
      com.brarito.guigui.chat.view.ForbiddenWordsView viewForbiddenWords = rootView.findViewById(R.id.view_forbidden_words);
      if (viewForbiddenWords == null) {
        break missingId;
      }

      id = R.id.view_topic_panel;
      com.brarito.guigui.lantaren.view.TopicPanelView viewTopicPanel = rootView.findViewById(R.id.view_topic_panel);
      if (viewTopicPanel == null) {
        break missingId;
      }

      // Casts the root again for the rootView parameter, so rootView and rootFrame both receive
      // this one object.
      return new PrivateChatBinding((cn.dreamtobe.kpswitch.widget.KPSwitchRootFrameLayout) rootView,
          cpView, etInputContent, flJoinRoom, flMenuGift, flMenuTopic, flMessageList, flTextInput,
          binding_flUserBanDesc, giftPanel, ivChangeClose1, ivChangeClose2, ivChangeClose3,
          ivChangeClose4, ivChangeClose5, ivChangeVoiceKeyboard, ivLock, ivMenuAlbum, ivMenuCamera,
          ivMenuGift, ivMenuTopic, ivOpenFace, ivUpMic, binding_llChatFace, llChatInput,
          llFriendTime, llPanelContainer, llSubTitle, recyclerView, recyclerViewGifList,
          refreshLayout, rootFrame, toolBarBack, toolBarMenuIcon, toolBarSubTitle, toolBarTitle,
          tvFriendTime, tvGifListClose, tvInRoom, tvSendMessage, tvSendVoice, tvUpmic,
          viewForbiddenWords, viewTopicPanel);
    }
    // getResourceName turns the failed integer ID into its full package:type/entry name, which the
    // message carries.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so a missing view fails at bind time rather
    // than as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
