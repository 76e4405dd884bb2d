/*
 * Runs a one-to-one chat screen with a single other user. It loads RongCloud history into a
 * ChatMessageList, renders it through MessageAdapter with three kinds of row holder, and sends
 * text, voice, image, GIF, topic and gift messages. Each outgoing message is appended at once with
 * SENDING status and handed to the ChatHistoryContract presenter; onSendMessageSuccess and
 * onSendMessageFailed later find that row again by equals and rewrite its status. Live incoming
 * messages and status changes arrive as main-thread EventBus events that change the same list, and
 * each change is followed by an adapter notify. Row buttons for contracts, depth-friend requests
 * and new-user gifts park their message in pendingMessage, and the matching presenter callback
 * writes a received status back to that row and to RongCloud. initContent has to finish its setup
 * before any of these callbacks can run, and onDestroy saves the input draft and posts refresh
 * events.
 */
package com.brarito.guigui.chat.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.SessionManager;
import app.chat.panel.EmojiGifPagerAdapter;
import app.chat.panel.EmojiGridAdapter;
import app.chat.panel.FriendAvatarAdapter;
import app.chat.panel.SafeTipAdapter;
import album.PhotoPicker;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.api.LantaRenApi;
import audio.AudioPlayer;
import io.rong.imlib.RongIMClient.ResultCallback;
import app.chat.ChatMessageList;
import app.chat.VoiceRecordController;
import chatevent.ChatPageExitEvent;
import chatevent.ConversationDeleteEvent;
import chatevent.ConversationRefreshEvent;
import chatevent.DepthFriendEvent;
import chatevent.MessageInsertEvent;
import chatevent.MessageRemoveEvent;
import chatevent.MessageUpdateEvent;
import chatevent.MessageViolationEvent;
import chatevent.MessageWithdrawEvent;
import chatevent.MessagesReadEvent;
import chatevent.UserDetailEvent;
import app.network.AppConfig;
import feature.contract.ChatHistoryContract;
import feature.contract.GiftPanelContract;
import feature.contract.UserDetailContract;
import app.binding.ChatOtherMessageBinding;
import app.binding.ItemChatSelfMessageBinding;
import app.binding.PrivateChatBinding;
import app.binding.SystemNotifyBinding;
import app.dialog3.CpLimitDialog;
import app.dialog3.FlashBanDialog;
import app.dialog3.SystemMailDialog;
import app.ui.dialog2.ChoiceDialog;
import app.ui.dialog2.LoadingDialog;
import app.contract.EmojiContract;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import events.ExitChatEvent;
import app.event2.MessageStatusEvent;
import events.RemarkChangedEvent;
import events.UserInfoChangedEvent;
import ui.adapter.BaseViewHolder2;
import app.holder2.UnreadRefreshEvent;
import app.image.GlideImageLoader;
import cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil;
import cn.dreamtobe.kpswitch.util.KeyboardUtil;
import app.gift.PackageManager2;
import app.gift.ContractManager;
import app.gift.EventTracker;
import app.gift.FaceResourceManager;
import app.gift.FlashBannedInfoManager;
import app.gift.FriendManager3;
import app.gift.GoodsCache;
import app.gift.UserRemarkManager;
import notice.FriendUpdateEvent;
import app.config3.PluginLoader;
import chat.popup.ChatMessageMenu;
import presenter.UserRelationPresenter;
import presenters.ChatHistoryPresenter;
import presenters.GiftPanelPresenter;
import presenters.UserDetailPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import app.gift2.ProfileContracts;
import app.chat2.BalanceManager;
import app.chat2.StaticResourceManager;
import im.rongyun.RongYunManager;
import room.RoomManager;
import io.reactivex.functions.Consumer;
import app.friends.presenter.RemarkPresenter;
import app.config2.StrategyRegistry;
import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.DateUtils2;
import app.util2.DensityUtils;
import app.util2.DownloadHelper;
import app.util2.FileUtils;
import app.util2.GradientBuilder;
import app.util2.ImageLoader2;
import util.KeyboardPanelHelper;
import app.util2.KeyboardUtils;
import app.util2.Logger;
import app.util2.PagUtils;
import app.util2.PermissionLauncher;
import app.util2.Router;
import app.util2.SharedPrefs;
import util.UserInfoCache;

import com.brarito.guigui.R;
import com.brarito.guigui.base.activity.BaseActivity;
import com.brarito.guigui.bussinessModel.api.bean.UserContractInfoBean;
import com.brarito.guigui.chat.bean.CurrentRoomInfo;
import com.brarito.guigui.chat.bean.CustomChatHistoryBean;
import com.brarito.guigui.chat.view.ForbiddenWordsView;
import com.brarito.guigui.common.bean.FacetemBean;
import com.brarito.guigui.common.bean.FriendIceItemBean;
import com.brarito.guigui.common.bean.GoodsItemBean;
import com.brarito.guigui.common.bean.TopicItemBean;
import com.brarito.guigui.friend.bean.resp.FriendInfoBean;
import com.brarito.guigui.gift.bean.BaseGiftPanelBean;
import com.brarito.guigui.gift.bean.PackageInfoBean;
import com.brarito.guigui.gift.view.GiftPanelView;
import com.brarito.guigui.login.bean.User;
import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.main.activity.BigImageActivity;
import com.brarito.guigui.main.activity.PicPreviewActivity;
import com.brarito.guigui.shop.bean.ShopGoodsInfoListBean;
import com.brarito.guigui.userCenter.bean.GoodsNumInfoBean;
import com.brarito.guigui.userCenter.bean.UserDetailBean;
import com.brarito.guigui.userCenter.bean.resp.ContractWaitProcessBean;
import com.brarito.guigui.lantaren.bean.EmojInfo;
import com.brarito.guigui.lantaren.bean.RoomInfo;
import com.brarito.guigui.lantaren.view.GifPanelView;
import com.brarito.guigui.lantaren.view.TopicPanelView;
import com.hjq.toast.ToastUtils;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.DownloadListener2;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import dialog.TextConfirmDialog;
import app.api.UserApi2;
import com.brarito.guigui.base.request.exception.ApiException;
import net.ApiCallback;
import app.ui.dialog2.ListDialog;

/**
 * Implements many presenter view contracts so that each presenter reports straight back to this
 * screen. Clicks from the toolbar, the input bar and the ban overlay are registered through
 * ClickDebounce with this activity as the Consumer<View>, so they all land in accept(View), which
 * switches on the view id.
 */
public class ChatActivity extends BaseActivity<PrivateChatBinding>
        implements ResultCallback<List<Message>>, ChatHistoryContract.View2,
        Consumer<View>, EmojiGridAdapter.EmojiGridCallback, VoiceRecordController.RecordCallback,
        RoomManager.View, GiftPanelContract.View2, PermissionLauncher.ResultCallback,
        UserDetailContract.View2, ProfileContracts.ProfileView {

    /**
     * The message row whose button (contract accept or reject, depth-friend agree or refuse,
     * new-user gift) is waiting for a presenter result. Row click handlers set it. The result
     * callbacks read it to update that row's receiveState and then set it back to null, on success
     * and on failure alike.
     */
    private CustomChatHistoryBean pendingMessage;
    /**
     * Adapter position of the flash-image row opened last. onActivityResult rebinds exactly this
     * row when the viewer returns with REQUEST_FLASH_VIEW, so the row can show its new state.
     */
    private int selectedMessagePosition;
    /**
     * The draft that initInput restored from RongCloud, or empty. onDestroy compares the current
     * input with it and saves only when the text differs. Starting from "" keeps equals() from
     * failing when no draft was ever loaded.
     */
    private String draftText = "";
    /**
     * Request code passed to the album picker's start(). onActivityResult reads the chosen path
     * from the keyOfEasyPhotosResult extra when this code comes back with RESULT_OK.
     */
    private static final int REQUEST_PICK_ALBUM = 0b01100101;
    /**
     * Request code for ViewFlashActivity, used both for received and for sent flash images. Its
     * result only triggers a rebind of selectedMessagePosition.
     */
    private static final int REQUEST_FLASH_VIEW = 0x66;
    /**
     * Friend-integral levels at which showFeatureTips posts an unlock tip for voice or image. The
     * click handler in accept() gates voice at the literal 20 and album and camera at 50, which
     * are the same numbers.
     */
    private static final int VOICE_UNLOCK_INTEGRAL = 20;
    private static final int IMAGE_UNLOCK_INTEGRAL = 50;
    private static final int CAMERA_UNLOCK_INTEGRAL = 50;
    /**
     * Threshold used in onSuccess and onSendMessageSuccess. Lists longer than this stack from the
     * end so the newest message sits at the bottom.
     */
    private static final int MIN_PAGE_SIZE_FOR_SCROLL = 11;
    private static final int PANEL_HEIGHT = DensityUtils.dp2px(220.0F);
    /**
     * Request code for ChatSettingActivity. Its result either clears the shown history or, when
     * DATA_HANDLE_TYPE is 1, deletes the conversation and closes the screen.
     */
    private static final int REQUEST_CHAT_SETTING = 11111;
    /**
     * Intent extra key for the other user's id. launch() writes it, initContent() reads it, and
     * accept() passes it on in the bundle for the settings screen.
     */
    public static final String EXTRA_USER_ID = "DATA_USER_ID";

    /**
     * True until the first non-empty history page arrives. Only that page decides stack-from-end,
     * scrolls to the bottom and clears the unread count. Later pages only prepend rows.
     */
    private boolean isFirstLoad = true;
    /**
     * Vertical, not reversed. Its stackFromEnd flag is switched by onSuccess and
     * onSendMessageSuccess around MIN_PAGE_SIZE_FOR_SCROLL, so that short chats fill from the top
     * and long ones stick to the bottom.
     */
    private LinearLayoutManager layoutManager;
    /**
     * The one list the adapter reads from, through getMessageList. getItemCount and
     * onBindViewHolder read it live, so every add, insert, replace, remove or clear must be
     * followed by the matching notify call, or RecyclerView goes out of step with it.
     */
    private ChatMessageList messageList;
    private MessageAdapter messageAdapter;
    /**
     * Records and plays voice. onDestroy releases it and sets it to null. Voice download callbacks
     * check it for null first, so a download that finishes after the screen is gone does not try
     * to play.
     */
    private VoiceRecordController inputHelper;
    /**
     * Long-press menu, created on the first long press by either row holder and then reused, with
     * setData rebinding it to the pressed row each time.
     */
    private ChatMessageMenu chatMessageMenu;
    /**
     * Ice-breaker items from StaticResourceManager. They are loaded only when FriendManager3 says
     * the list should show for this user, and they feed FriendAvatarAdapter.
     */
    private List<FriendIceItemBean> iceItems;
    private FriendAvatarAdapter iceBreakAdapter;
    private EmojiGifPagerAdapter emojiAdapter;
    /**
     * The other user's id as a string. It is parsed with Integer.parseInt in many places, so
     * anything other than a decimal integer throws. The value "-8" switches the screen into helper
     * mode in initContent.
     */
    private String userId;
    /**
     * The other user's friendship record, or a stub with only userId and user set when they are
     * not a friend. Row holders, the title and the cp view read it. refreshFriendView closes the
     * screen if it or its user is missing.
     */
    private FriendInfoBean friendInfo;
    /**
     * Decides whether the friendship day counter runs and whether each successful send adds 1 to
     * the friend integral.
     */
    private boolean isFriend;
    /**
     * Makes sure only the first live incoming message with messageState 2 gets isNewMessage.
     * OtherMessageViewHolder shows the safe-tip report link only on that one row.
     */
    private boolean hasNewMessageMarked = false;
    /**
     * True for the "-8" conversation. That chat has no input bar and no cp view, and its title is
     * centred with no menu.
     */
    private boolean isAppHelperChat;
    /**
     * Room id from the last non-zero onInRoomLoaded. The in-room label click opens this room.
     */
    private int currentRoomId;
    /**
     * Set by any local change to the conversation (send, gift, insert, withdraw, update, clear).
     * When it is true, onDestroy posts ConversationRefreshEvent so that listeners reload this
     * conversation.
     */
    private boolean hasUnsavedChanges;
    /**
     * Sends each outgoing message through requestChatHistory(userId, message, isResend). The
     * results come back in onSendMessageSuccess or onSendMessageFailed carrying the same message
     * object.
     */
    private ChatHistoryContract.Presenter messageSender;
    /**
     * Handles gift sending, balance and package counts, goods number and config, gift tab requests
     * and new-user gift claims. loadFriendInfo uses it, so initContent creates it before that
     * call.
     */
    private GiftPanelContract.Presenter giftPresenter;
    private UserDetailContract.Presenter profilePresenter;
    /**
     * Accepts or rejects relation contracts from contract rows. Results come back as
     * onAcceptContract* and onRejectContract* and as onContractError.
     */
    private UserRelationPresenter relationPresenter;
    /**
     * A RemarkPresenter. Depth-friend rows call agreeDepthFriend and acceptFriend on it, and its
     * room results arrive in onInRoomLoaded and onCurrentRoomLoaded.
     */
    private RoomManager.Presenter friendPresenter;

    /**
     * Switches to text input with the emoji panel open. If the keyboard is up and the panel is
     * still hidden, it hides the keyboard first and opens the panel 200 ms later. Otherwise it
     * shows the container and the face root at once.
     */
    private void showEmojiPanel() {
        binding.ivChangeVoiceKeyboard.setSelected(false);
        binding.ivOpenFace.setSelected(true);
        binding.tvSendVoice.setVisibility(View.GONE);
        binding.flTextInput.setVisibility(View.VISIBLE);
        // Checks the container is hidden before waiting, so a tap while the panel is already open
        // does not re-schedule a delayed open.
        if (binding.llPanelContainer.getVisibility() != View.VISIBLE && AppUtils.isKeyboardShown(this)) {
            KeyboardUtils.hideKeyboard(binding.etInputContent);
            binding.llPanelContainer.postDelayed(this::showInputPanel, 200);
        } else {
            binding.llPanelContainer.setVisibility(View.VISIBLE);
            binding.chatFace.llFaceRoot.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Back to plain keyboard input: both toggle icons are cleared, the voice button is hidden, and
     * the panel container is gone. The keyboard is asked for 200 ms later, once the panel is out
     * of the way.
     */
    private void hideAllPanels() {
        binding.ivChangeVoiceKeyboard.setSelected(false);
        binding.ivOpenFace.setSelected(false);
        binding.tvSendVoice.setVisibility(View.GONE);
        binding.flTextInput.setVisibility(View.VISIBLE);
        binding.llPanelContainer.setVisibility(View.GONE);
        binding.llPanelContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The delayed task can run after onDestroy, so it checks binding first.
                if (binding != null) {
                    KeyboardUtil.showKeyboard(binding.etInputContent);
                }
            }
        }, 200);
    }

    /**
     * Voice mode: panels are hidden, the hold-to-talk button replaces the text field, and the
     * keyboard is dismissed. The voice toggle stays selected, so the next tap in accept() calls
     * hideAllPanels to come back.
     */
    private void showVoiceInput() {
        binding.llPanelContainer.setVisibility(View.GONE);
        binding.chatFace.llFaceRoot.setVisibility(View.GONE);
        binding.ivChangeVoiceKeyboard.setSelected(true);
        binding.ivOpenFace.setSelected(false);
        binding.tvSendVoice.setVisibility(View.VISIBLE);
        binding.flTextInput.setVisibility(View.GONE);
        KeyboardUtils.hideKeyboard(binding.etInputContent);
    }

    /**
     * Builds friendInfo, from FriendManager3 for a friend or as a stub filled from UserInfoCache
     * otherwise. It draws the header at once only if user data is already known, then starts four
     * loads: user detail, the first 50 history messages (0 means no starting message), goods
     * number and gift config. giftPresenter must already exist.
     */
    private void loadFriendInfo() {
        if (FriendManager3.getInstance().isFriend(Integer.parseInt(userId))) {
            isFriend = true;
            friendInfo = FriendManager3.getInstance().getFriend(Integer.parseInt(userId));
        } else {
            isFriend = false;
            friendInfo = new FriendInfoBean();
            friendInfo.setUserId(Integer.parseInt(userId));
            UserInfo cachedUserInfo = UserInfoCache.get(Integer.parseInt(userId));
            friendInfo.setUser(cachedUserInfo);
        }
        // A stub whose cache lookup found nothing has no user yet. Calling refreshFriendView then
        // would close the screen, so the view waits for onUserDetailLoaded.
        if (friendInfo != null) {
            if (friendInfo.getUser() != null) {
                refreshFriendView();
            }
        }
        profilePresenter = new UserDetailPresenter(this);
        profilePresenter.requestUserDetail(userId);
        RongYunManager.getInstance().getHistoryMessages(userId, 0, 50, this);
        giftPresenter.requestGoodsNum(userId);
        giftPresenter.requestGiftConfig(userId);
    }

    /**
     * Does nothing unless the close button is showing. Otherwise it hides the ice-breaker strip
     * and tells FriendManager3 to forget the shown flag for this user, so initIcePanel will not
     * show it again.
     */
    private void hideIcePanel() {
        if (binding.tvGifListClose.getVisibility() != View.VISIBLE) {
            return;
        }
        binding.tvGifListClose.setVisibility(View.GONE);
        binding.recyclerViewGifList.setVisibility(View.GONE);
        FriendManager3.getInstance().removeGifShownId(Integer.parseInt(userId));
    }

    /**
     * Sets up the message list. Pull-down refresh loads older history, and load-more at the bottom
     * is disabled because new messages are appended by code.
     */
    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        messageAdapter = new MessageAdapter();
        binding.recyclerView.setAdapter(messageAdapter);
        // When the refresh layout's bottom edge moves up, for example when the keyboard or a panel
        // opens, the list jumps to its last row so the newest message stays visible.
        binding.refreshLayout.addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            scrollToBottomOnLayout(view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
        });
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            loadMoreHistory(refreshLayout);
        });
    }

    /**
     * Fills the emoji and GIF pager and its tab strip. Tab 0 is the emoji grid, tab 1 is the GIF
     * tab, and each FaceResourceManager entry becomes a tab from index 2 on. This relies on the
     * adapter having two fixed pages plus one page per face entry, or getTabAt returns null.
     */
    private void initEmojiPanel() {
        List<FacetemBean> dataList = FaceResourceManager.getInstance().getFaceList();
        emojiAdapter = new EmojiGifPagerAdapter(dataList, this, this, new GifPanelView.GifPanelCallback() {
            @Override
            public void onEmojiClicked(EmojiContract.Presenter presenter, EmojInfo emojInfo) {
                // A GIF tap closes the panel and keyboard, then sends the emoji id as a type 2 GIF
                // message.
                KPSwitchConflictUtil.hidePanelAndKeyboard(binding.llPanelContainer);
                binding.ivOpenFace.setSelected(false);
                ChatActivity.sendGifFromActivity(ChatActivity.this, String.valueOf(emojInfo.getEmojId()), 2);
            }

            @Override
            public void onPageChanged(int position) {

            }

            @Override
            public void onAnimSizeChanged(int width, int height) {

            }
        });
        binding.chatFace.viewPager.setAdapter(emojiAdapter);
        binding.chatFace.tabLayout.setupWithViewPager(binding.chatFace.viewPager);
        // Keeps up to 100 pages on each side alive, so face pages are not rebuilt when the user
        // swipes back and forth.
        binding.chatFace.viewPager.setOffscreenPageLimit(100);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(DensityUtils.dp2px(32.0F), DensityUtils.dp2px(32.0F));
        ImageView emojiTab = new ImageView(this);
        emojiTab.setLayoutParams(layoutParams);
        emojiTab.setImageResource(R.mipmap.ic_chat_face_select_un);
        ImageView gifTab = new ImageView(this);
        gifTab.setLayoutParams(layoutParams);
        gifTab.setImageResource(R.mipmap.ic_chat_face_gif);
        binding.chatFace.tabLayout.getTabAt(0).setCustomView(emojiTab);
        binding.chatFace.tabLayout.getTabAt(1).setCustomView(gifTab);
        // With no face list only the two fixed tabs get icons.
        if (null == dataList) {
            return;
        }
        for (int i = 0; i < dataList.size(); i++) {
            ImageView tabIcon = new ImageView(this);
            tabIcon.setLayoutParams(layoutParams);
            // Each face tab shows its icon from the server, with the GIF icon as placeholder.
            ImageLoader2.load(tabIcon, AppConfig.toFullImageUrl(dataList.get(i).getIcon()),
                    R.mipmap.ic_chat_face_gif);
            binding.chatFace.tabLayout.getTabAt(i + 2).setCustomView(tabIcon);
        }
    }

    /**
     * Shows the horizontal ice-breaker strip only when FriendManager3 has the shown flag for this
     * user and StaticResourceManager has items. A null or empty list hides the strip even when the
     * flag is set.
     */
    private void initIcePanel() {
        if (FriendManager3.getInstance().isGifShown(Integer.parseInt(userId))) {
            iceItems = StaticResourceManager.getInstance().getFriendIces();
            if (iceItems == null || 0 == iceItems.size()) {
                binding.tvGifListClose.setVisibility(View.GONE);
                binding.recyclerViewGifList.setVisibility(View.GONE);
                return;
            }
            binding.recyclerViewGifList.setLayoutManager(new LinearLayoutManager(this,
                    LinearLayoutManager.HORIZONTAL, false));
            initIceAdapter();
            binding.recyclerViewGifList.setAdapter(iceBreakAdapter);
            // The close button goes through accept(), whose tv_gif_list_close case calls
            // hideIcePanel.
            ClickDebounce.throttleClick(binding.tvGifListClose, this);
            binding.tvGifListClose.setVisibility(View.VISIBLE);
            binding.recyclerViewGifList.setVisibility(View.VISIBLE);
        } else {
            binding.tvGifListClose.setVisibility(View.GONE);
            binding.recyclerViewGifList.setVisibility(View.GONE);
        }
    }

    /**
     * Routes the gift panel's send request into one of three presenter paths. Goods type 112 first
     * goes through sendGiftWithContractCheck, and in that call userCount arrives as its sendNum.
     * Other goods go straight to sendGift, or to sendBatchGift with mode 2 for all seats and mode
     * 1 otherwise.
     */
    private void initGiftPanel() {
        binding.giftPanel.setGiftPanelCallback(new GiftPanelView.GiftPanelCallback() {
            @Override
            public void sendGift(
                    BaseGiftPanelBean giftInfo,
                    int sendNum,
                    boolean isMulti,
                    boolean isAllSeat,
                    int userCount,
                    int batchGiftTimes,
                    UserInfo userInfo) {
                // Four cases. Multi with all seats gives sendBatchGift mode 2. Multi with some
                // seats gives a contract check or sendGift. Single gives a contract check or
                // sendBatchGift mode 1, which carries userCount along.
                if (isMulti) {
                    if (isAllSeat) {
                        ChatActivity.getGiftPresenter(ChatActivity.this).sendBatchGift(
                                ChatActivity.getUserId(ChatActivity.this),
                                giftInfo,
                                sendNum,
                                batchGiftTimes,
                                2,
                                userCount,
                                LantaRenApi.userToJsonString(UserInfo.buildSelf()));
                    } else {
                        if (giftInfo.getGoodsType() == 112) {
                            ChatActivity.sendGiftFromActivity(ChatActivity.this, ChatActivity.getUserId(ChatActivity.this), giftInfo, true, userCount, batchGiftTimes);
                        } else {
                            ChatActivity.getGiftPresenter(ChatActivity.this).sendGift(
                                    ChatActivity.getUserId(ChatActivity.this),
                                    giftInfo,
                                    sendNum,
                                    batchGiftTimes,
                                    LantaRenApi.userToJsonString(UserInfo.buildSelf()));
                        }
                    }
                } else {
                    if (giftInfo.getGoodsType() == 112) {
                        ChatActivity.sendGiftFromActivity(ChatActivity.this, ChatActivity.getUserId(ChatActivity.this), giftInfo, false, userCount, batchGiftTimes);
                    } else {
                        ChatActivity.getGiftPresenter(ChatActivity.this).sendBatchGift(
                                ChatActivity.getUserId(ChatActivity.this),
                                giftInfo,
                                sendNum,
                                batchGiftTimes,
                                1,
                                userCount,
                                LantaRenApi.userToJsonString(UserInfo.buildSelf()));
                    }
                }
            }
        });
        // Loads the current balance into the panel before it is first shown.
        binding.giftPanel.refreshBalance();
    }

    /**
     * Makes the ice-breaker adapter. Tapping an item closes the strip and sends its content as a
     * type 4 GIF message, which rows render as an animated face from a URL.
     */
    private void initIceAdapter() {
        iceBreakAdapter = new FriendAvatarAdapter(new FriendAvatarAdapter.FriendClickListener() {
            @Override
            public void onFriendClicked(String content) {
                ChatActivity.hideIcePanelFromActivity(ChatActivity.this);
                ChatActivity.sendGifFromActivity(ChatActivity.this, content, 4);
            }
        }, iceItems);
    }

    /**
     * Wires the text field. The send button is shown only while there is text, and IME send or
     * Enter sends the current text. The saved RongCloud draft is then loaded asynchronously.
     */
    private void initInput() {
        binding.etInputContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (charSequence.length() > 0) {
                    binding.tvSendMessage.setVisibility(View.VISIBLE);
                } else {
                    binding.tvSendMessage.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        binding.etInputContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Send or Enter is consumed (returns true) even when the field is empty, so Enter
                // never inserts a newline. Only non-empty text is sent.
                if (actionId == EditorInfo.IME_ACTION_SEND ||
                        (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (binding.etInputContent.getText().length() > 0) {
                        String messageContent = binding.etInputContent.getText().toString();
                        ChatActivity.sendTextFromActivity(ChatActivity.this, messageContent);
                    }
                    return true;
                }
                return false;
            }
        });

        // The draft arrives later. draftText is set before setText so that onDestroy sees the text
        // as unchanged and skips a needless save. An empty draft is ignored.
        RongYunManager.getInstance().getTextDraft(userId, new ResultCallback<String>() {
            @Override
            public void onSuccess(String value) {
                if (binding.etInputContent == null || TextUtils.isEmpty(value)) {
                    return;
                }
                ChatActivity.setDraft(ChatActivity.this, value);
                binding.etInputContent.setText(value);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    /**
     * Helper chat: no subtitle, no menu icon, and the title shows the remark set in initContent,
     * centred with new RelativeLayout params. Other chats show the subtitle row and a menu icon
     * that opens chat settings through accept().
     */
    private void updateRemarkView() {
        if (isAppHelperChat) {
            binding.llSubTitle.setVisibility(View.GONE);
            binding.toolBarMenuIcon.setVisibility(View.GONE);
            binding.toolBarTitle.setText(friendInfo.getRemarks());
            RelativeLayout.LayoutParams subtitleLayoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            subtitleLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            binding.toolBarTitle.setLayoutParams(subtitleLayoutParams);
        } else {
            binding.toolBarMenuIcon.setVisibility(View.VISIBLE);
            ClickDebounce.throttleClick(binding.toolBarMenuIcon, this);
            binding.llSubTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets up the topic panel. Choosing a topic sends its talk text as a type 3 message, which
     * rows render as a topic card, and closes the panel. Tapping outside also closes it.
     */
    private void initTopicPanel() {
        binding.topicPanel.setViewTypeRoom(201);
        binding.topicPanel.setTopicPanelCallback(new TopicPanelView.TopicPanelCallback() {
            @Override
            public void onClose() {

            }

            @Override
            public void onTopicSelected(TopicItemBean.TopicBean item, boolean isFirstSelected) {
                ChatActivity.sendGifFromActivity(ChatActivity.this, item.talk, 3);
                binding.topicPanel.hidePanel();
            }

            @Override
            public void onBlankClick() {
                binding.topicPanel.hidePanel();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefreshDetached(RefreshLayout refreshLayout) {

            }
        });
    }

    /**
     * Opens the panel container with the face grid. showEmojiPanel posts it after hiding the
     * keyboard.
     */
    private void showInputPanel() {
        binding.llPanelContainer.setVisibility(View.VISIBLE);
        binding.chatFace.llFaceRoot.setVisibility(View.VISIBLE);
    }

    /**
     * Compares only bottom edges. A smaller bottom means the layout shrank, for example bottom
     * 1800 to 1100 when the keyboard opens, and the list then scrolls to its last row. Growing or
     * unchanged layouts do nothing.
     */
    private void scrollToBottomOnLayout(View v, int left, int top, int right, int bottom,
                                        int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (bottom < oldBottom) {
            binding.recyclerView.scrollToPosition(messageAdapter.getItemCount() - 1);
        }
    }

    /**
     * Fetches 50 messages older than the oldest loaded one, using its rongCloudMessageId as the
     * anchor. With an empty list the anchor is 0, the same as the first load. The page arrives in
     * onSuccess, which inserts it above the existing rows.
     */
    private void loadMoreHistory(RefreshLayout refreshLayout) {
        int beforeId = 0;
        if (messageList.getMessages().size() > 0) {
            beforeId = messageList.getMessages().get(0).rongCloudMessageId;
        }
        RongYunManager.getInstance().getHistoryMessages(userId, beforeId, 50, this);
    }

    /**
     * Called by KeyboardPanelHelper. A "hidden" report while the container is still visible closes
     * it and clears the face toggle. Every other report only records a chat_message tracking
     * event.
     */
    private void onPanelVisibilityChanged(boolean visible) {
        Logger.d(BaseActivity.localClassName, "是否展示面板::" + visible);
        if (!visible && binding.llPanelContainer.getVisibility() == View.VISIBLE) {
            binding.llPanelContainer.setVisibility(View.GONE);
            binding.ivOpenFace.setSelected(false);
        } else {
            EventTracker.getInstance().onEvent("chat_message");
        }
    }

    /**
     * On finger-up over the list, closes the panel and keyboard and clears the face toggle. It
     * returns false so the list still scrolls and its rows still get clicks.
     */
    private boolean onRecyclerTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            binding.ivOpenFace.setSelected(false);
            KPSwitchConflictUtil.hidePanelAndKeyboard(binding.llPanelContainer);
        }
        return false;
    }

    /**
     * Hooks panel and keyboard switching to the container and the text field, and lets a tap on
     * the list close both.
     */
    private void initPanelListeners() {
        KeyboardPanelHelper.attach(binding.llPanelContainer, binding.etInputContent,
                visible -> onPanelVisibilityChanged(visible));
        binding.recyclerView.setOnTouchListener((v, event) -> {
            return onRecyclerTouch(v, event);
        });
    }

    /**
     * Entry point for opening a chat. If the current strategy forbids private chat it shows a
     * toast and starts nothing. Otherwise it starts this activity with the user id as its only
     * extra.
     */
    public static void launch(Context context, String id) {
        if (!StrategyRegistry.getInstance().getStrategy().canPrivateChat()) {
            ToastUtils.show(AppUtils.getStringRes(R.string.permission_less));
            return;
        }
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra(ChatActivity.EXTRA_USER_ID, id);
        context.startActivity(intent);
    }

    /**
     * Handles goods type 112, which depends on the sender's current contract with this user. With
     * no contract, or a contract on the same goods id, the gift is sent at once. A contract on
     * different goods first asks for confirmation through a ChoiceDialog. The quantity is fixed at
     * 1, and the send goes to this.userId, not to the userId parameter.
     */
    private void sendGiftWithContractCheck(String userId, BaseGiftPanelBean gift, boolean sendMulti,
                                           int sendNum, int batchTimes) {
        UserContractInfoBean contract =
                ContractManager.getInstance().findContract(Integer.parseInt(userId));
        // sendMulti true uses sendGift. False uses sendBatchGift mode 1, passing sendNum in the
        // user-count slot.
        if (null == contract) {
            if (sendMulti) {
                giftPresenter.sendGift(this.userId, gift, 1, batchTimes,
                        LantaRenApi.userToJsonString(UserInfo.buildSelf()));
            } else {
                giftPresenter.sendBatchGift(this.userId, gift, 1, batchTimes, 1, sendNum,
                        LantaRenApi.userToJsonString(UserInfo.buildSelf()));
            }
        } else {
            if (contract.getContractInfo().getGoodsId() == gift.getGoodsId()) {
                if (sendMulti) {
                    giftPresenter.sendGift(this.userId, gift, 1, batchTimes,
                            LantaRenApi.userToJsonString(UserInfo.buildSelf()));
                } else {
                    giftPresenter.sendBatchGift(this.userId, gift, 1, batchTimes, 1, sendNum,
                            LantaRenApi.userToJsonString(UserInfo.buildSelf()));
                }
            } else {
                // Nothing is sent until the dialog is confirmed. Cancelling drops the gift.
                ChoiceDialog confirmDialog = new ChoiceDialog(this).setMessageText(
                        R.string.text_change_contract_confirm);
                confirmDialog.setConfirmListener(new ChoiceDialog.ConfirmListener() {
                    @Override
                    public void onConfirm(ChoiceDialog dialog) {
                        if (sendMulti) {
                            ChatActivity.getGiftPresenter(ChatActivity.this).sendGift(ChatActivity.getUserId(ChatActivity.this),
                                    gift, 1, batchTimes,
                                    LantaRenApi.userToJsonString(UserInfo.buildSelf()));
                        } else {
                            ChatActivity.getGiftPresenter(ChatActivity.this).sendBatchGift(ChatActivity.getUserId(ChatActivity.this),
                                    gift, 1, batchTimes, 1, sendNum,
                                    LantaRenApi.userToJsonString(UserInfo.buildSelf()));
                        }
                    }
                });
                confirmDialog.show();
            }
        }
    }

    /**
     * Local side of a successful gift. The friend integral grows by worth times count, for example
     * worth 52 and count 3 adds 156. The gift panel closes, and a gift message already marked SENT
     * is stored in RongCloud and appended to the list.
     */
    private void onGiftSent(int goodsId, int goodsWorth, int sendNum, GoodsNumInfoBean goodsRemaining) {
        FriendManager3.getInstance().addFriendIntegral(Integer.parseInt(userId),
                goodsWorth * sendNum);
        binding.giftPanel.hidePanel();
        Message.SentStatus giftStatus = Message.SentStatus.SENT;
        CustomChatHistoryBean giftMessage =
                CustomChatHistoryBean.createSelfGiftMessage(goodsId, sendNum, giftStatus);
        RongYunManager.getInstance().insertOutgoingMessageNow(userId, giftStatus,
                giftMessage.toGiftMessage(), null);
        messageList.add(giftMessage);
        messageAdapter.notifyItemInserted(messageAdapter.getItemCount() - 1);
        binding.recyclerView.scrollToPosition(messageAdapter.getItemCount() - 1);
        hasUnsavedChanges = true;
    }

    /**
     * Appends an image row as SENDING, scrolls to it, and hands it to messageSender. The flash
     * flag makes createSelfImgMessage build a flash image. The result comes back by object
     * equality in onSendMessageSuccess or onSendMessageFailed.
     */
    private void sendImageMessage(String imagePath, boolean flashMode) {
        CustomChatHistoryBean imageMessage =
                CustomChatHistoryBean.createSelfImgMessage(imagePath, Message.SentStatus.SENDING, flashMode);
        // message_extern carries this user's profile as JSON, built with the message duration and
        // 0. The GIF path passes its message type instead of 0.
        imageMessage.message_extern = LantaRenApi.userToJsonString(UserInfo.buildSelf(imageMessage.duration, 0));
        imageMessage.toSystemMessage();
        messageList.add(imageMessage);
        messageAdapter.notifyItemInserted(messageAdapter.getItemCount() - 1);
        binding.recyclerView.scrollToPosition(messageAdapter.getItemCount() - 1);
        messageSender.requestChatHistory(userId, imageMessage, false);
    }

    /**
     * Sends a GIF, topic or ice-breaker item. messageType 2, 3 or 4 comes from the emoji panel,
     * the topic panel or the ice-breaker strip. Like the other senders, the row is shown before
     * the network result.
     */
    private void sendGifMessage(String gifId, int messageType) {
        CustomChatHistoryBean gifMessage = CustomChatHistoryBean.createSelfGifMessage(gifId, messageType);
        gifMessage.message_extern = LantaRenApi.userToJsonString(UserInfo.buildSelf(gifMessage.duration, messageType));
        messageList.add(gifMessage);
        messageAdapter.notifyItemInserted(messageAdapter.getItemCount() - 1);
        binding.recyclerView.scrollToPosition(messageAdapter.getItemCount() - 1);
        messageSender.requestChatHistory(userId, gifMessage, false);
    }

    /**
     * Text that trims to empty is refused with a toast and the field is cleared. A real message
     * also closes the ice-breaker strip, clears the input, and carries the user's current chat
     * bubble id so the row can style it.
     */
    private void sendTextMessage(String content) {
        if (TextUtils.isEmpty(content.trim())) {
            ToastUtils.show(R.string.no_send_space_message);
            binding.etInputContent.setText("");
            return;
        }
        hideIcePanel();
        binding.etInputContent.setText("");
        CustomChatHistoryBean textMessage =
                CustomChatHistoryBean.createSelfTextMessage(content, Message.SentStatus.SENDING);
        textMessage.message_extern = LantaRenApi.userToJsonString(UserInfo.buildSelf());
        textMessage.chatBubbleId = SessionManager.getInstance().getUser().chatBubbleId;
        messageList.add(textMessage);
        messageAdapter.notifyItemInserted(messageAdapter.getItemCount() - 1);
        binding.recyclerView.scrollToPosition(messageAdapter.getItemCount() - 1);
        messageSender.requestChatHistory(userId, textMessage, false);
    }

    /**
     * Called by VoiceRecordController via onRecordFinished with the recorded file and its
     * duration. The row keeps the local path until the send result comes back.
     */
    private void sendVoiceMessage(String filePath, int duration) {
        CustomChatHistoryBean voiceMessage =
                CustomChatHistoryBean.createSelfVoiceMessage(filePath, duration, Message.SentStatus.SENDING);
        voiceMessage.message_extern = LantaRenApi.userToJsonString(UserInfo.buildSelf(voiceMessage.duration, 0));
        messageList.add(voiceMessage);
        messageAdapter.notifyItemInserted(messageAdapter.getItemCount() - 1);
        binding.recyclerView.scrollToPosition(messageAdapter.getItemCount() - 1);
        messageSender.requestChatHistory(userId, voiceMessage, false);
    }

    /**
     * Adds the already_report string to the text and greys the last three characters of the
     * combined text. Disabling the view stops further report clicks on this row.
     */
    private void showReportedText(String originalMessage, TextView reportedTextView) {
        String reportedMessage =
                originalMessage + AppUtils.getStringRes(R.string.already_report);
        SpannableString spannableString = new SpannableString(reportedMessage);
        spannableString.setSpan(new ForegroundColorSpan(AppUtils.getColorValue(R.color.c_sub_title)),
                reportedMessage.length() - 3, reportedMessage.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        reportedTextView.setText(spannableString);
        reportedTextView.setEnabled(false);
    }

    /**
     * Asks RongCloud for the conversation and clears its unread status only when there is at least
     * one unread message. Errors and an empty conversation are ignored.
     */
    private void markConversationRead() {
        RongYunManager.getInstance().getConversation(userId, new ResultCallback<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {
                if (conversation == null || conversation.getUnreadMessageCount() <= 0) {
                    return;
                }
                RongYunManager.getInstance().clearUnreadStatus(ChatActivity.getUserId(ChatActivity.this), null);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    /**
     * Opens the gift panel. Other panels, the keyboard and the ice-breaker strip are closed first,
     * and the package tab is reloaded so its counts are current.
     */
    private void resetPanels() {
        hideIcePanel();
        binding.ivOpenFace.setSelected(false);
        KPSwitchConflictUtil.hidePanelAndKeyboard(binding.llPanelContainer);
        binding.giftPanel.showPanel();
        binding.giftPanel.refreshPackage();
    }

    /**
     * Sets the "enable" background variant for contract types 1 to 3. Any other type leaves the
     * background unchanged. Contract rows call this after an invitation has been answered or has
     * expired.
     */
    private void setRelationBackground(int contractType, ImageView imageView) {
        switch (contractType) {
            case 1:
                imageView.setBackgroundResource(R.mipmap.bg_chat_relation_invite_cp_enable);
                break;
            case 2:
                imageView.setBackgroundResource(R.mipmap.bg_chat_relation_invite_gay_enable);
                break;
            case 3:
                imageView.setBackgroundResource(R.mipmap.bg_chat_relation_invite_sisters_enable);
                break;
            default:
                break;
        }
    }

    /**
     * The header name is the remark from UserRemarkManager when one exists, otherwise the nick
     * name, with the user's noble level in both cases. Wealth and charm levels are set too.
     * friendInfo must have a user, because getUser() is not null-checked here.
     */
    private void refreshTitle() {
        if (binding == null || friendInfo == null) {
            return;
        }
        String displayName = UserRemarkManager.getInstance().getRemark(userId);
        if (TextUtils.isEmpty(displayName)) {
            binding.toolBarTitle.setName(friendInfo.getUser().getNickName(),
                    friendInfo.getUser().getNobleLevel());
        } else {
            binding.toolBarTitle.setName(displayName, friendInfo.getUser().getNobleLevel());
        }
        binding.toolBarTitle.setLevel(friendInfo.getUser().getWealthLevel(),
                friendInfo.getUser().getCharmLevel());
    }

    /**
     * Shows the number of days since friendTime, formatted by DateUtils2, then schedules the next
     * run 100 ms later through refreshHandler, which calls back into this method. The chain stops
     * once binding or friendInfo is null or the user is not a friend, and onDestroy removes any
     * pending tick.
     */
    private void refreshFriendDays() {
        if (binding == null || friendInfo == null) {
            return;
        }
        if (!isFriend) {
            binding.llFriendTime.setVisibility(View.GONE);
            return;
        }
        Date today = new Date();
        long elapsed = today.getTime() - friendInfo.getFriendTime();
        String elapsedDays = DateUtils2.formatDays(elapsed);
        binding.tvFriendTime.setText(elapsedDays + "天  ");
        // Removing pending ticks first keeps exactly one tick queued even when several callers
        // start the chain at once.
        refreshHandler.removeMessages(0);
        refreshHandler.sendEmptyMessageDelayed(0, 100);
    }

    /**
     * Redraws the header from friendInfo and closes the screen when binding, friendInfo or the
     * user is missing. userState 2 shows the ban overlay, whose back and right buttons are routed
     * through accept(). For a friend with friendIntegralPlay above 0, the cp number is settled
     * after the gift tab request, through onGiftTabSuccess or onGiftTabFailed.
     */
    public void refreshFriendView() {
        if (binding == null || friendInfo == null || friendInfo.getUser() == null) {
            finish();
            return;
        }
        if (friendInfo.getUser().getUserState() == 2) {
            binding.flUserBanDesc.llBanRoot.setVisibility(View.VISIBLE);
            ClickDebounce.throttleClick(binding.flUserBanDesc.llBanRoot, this);
            ClickDebounce.throttleClick(binding.flUserBanDesc.ivBanBack, this);
            ClickDebounce.throttleClick(binding.flUserBanDesc.ivBanRight, this);
        } else {
            binding.flUserBanDesc.llBanRoot.setVisibility(View.GONE);
        }
        refreshTitle();
        refreshFriendDays();
        // A user in hidden-online mode gets a fixed label. Otherwise the last active time is
        // formatted into time_last_active.
        if (friendInfo.getUser().isOnlineHidden()) {
            binding.tvMessageTime.setText("隐身中");
        } else {
            String lastActiveTime = DateUtils2.formatLastActive(friendInfo.getUser().getLastActiveTime());
            binding.tvMessageTime.setText(String.format(
                    AppUtils.getStringRes(R.string.time_last_active), lastActiveTime));
        }
        if (isFriend) {
            int friendIntegral = friendInfo.getFriendIntegral();
            if (friendInfo.getFriendIntegralPlay() > 0) {
                giftPresenter.requestGiftTab(friendInfo.getUserId());
            } else {
                binding.cpView.setCpNum(friendIntegral, false);
            }
        }
        binding.cpView.setVisibility(View.GONE);
    }

    /**
     * Reacts to a friend integral change. The cp description dialog is shown once per install,
     * tracked by a SharedPrefs flag. Unlock tips appear only while the chat limit plugin is on and
     * the previous cp value was below 50. Example: last 18 and current 21 gives the voice tip;
     * last 45 and current 52 gives only the image tip.
     */
    private void showFeatureTips() {
        if (binding == null) {
            return;
        }
        final String CP_NUM_DESC_DIALOG_STATE = "CP_NUM_DESC_DIALOG_STATE";
        if (!SharedPrefs.getInstance().getBoolean(CP_NUM_DESC_DIALOG_STATE, false)) {
            CpLimitDialog cpLimitDialog = new CpLimitDialog(this);
            cpLimitDialog.updateCpLevel(friendInfo.getFriendIntegral());
            cpLimitDialog.show();
            SharedPrefs.getInstance().putBoolean(CP_NUM_DESC_DIALOG_STATE, true);
        }
        int currentCpNum = friendInfo.getFriendIntegral();
        int lastCpNum = binding.cpView.getLastCpNum();
        if (PluginLoader.getInstance().getPlugin().isChatLimitOn()) {
            if (lastCpNum < 50) {
                if (lastCpNum < VOICE_UNLOCK_INTEGRAL && currentCpNum >= VOICE_UNLOCK_INTEGRAL) {
                    addSystemMessage(String.format(getString(R.string.open_feature_tip),
                            VOICE_UNLOCK_INTEGRAL, getString(R.string.voice)));
                }
                // The image tip needs no crossing check: any previous value below 50 with a
                // current one at or above 50 posts it.
                if (currentCpNum >= IMAGE_UNLOCK_INTEGRAL) {
                    addSystemMessage(String.format(getString(R.string.open_feature_tip),
                            IMAGE_UNLOCK_INTEGRAL, getString(R.string.image)));
                }
            }
        }
        // A level change goes through the gift tab request, which later animates the cp view.
        // Otherwise the number is set without animation.
        if (binding.cpView.isLevelChanged(currentCpNum)) {
            giftPresenter.requestGiftTab(friendInfo.getUserId());
        } else {
            binding.cpView.setCpNum(currentCpNum, false);
        }
    }

    /**
     * Stores a local line both in RongCloud, as an outgoing message already SENT, and in the list,
     * so it survives reopening the chat. The binding check only guards the scroll.
     */
    private void addSystemMessage(String messageText) {
        CustomChatHistoryBean systemMessage = CustomChatHistoryBean.createSystemMessage(messageText);
        RongYunManager.getInstance().insertOutgoingMessageNow(this.userId, Message.SentStatus.SENT,
                systemMessage.toSystemMessage(), null);
        messageList.add(systemMessage);
        messageAdapter.notifyItemInserted(messageAdapter.getItemCount() - 1);
        if (binding != null) {
            binding.recyclerView.scrollToPosition(messageAdapter.getItemCount() - 1);
        }
    }

    /**
     * Shows the join-room banner when the other user is in a room (roomId above 0). Its height is
     * only known at the first draw, so a one-shot pre-draw listener moves the cp view down by that
     * height and starts the microphone animation.
     */
    private void showRoomBanner(CurrentRoomInfo roomInfo) {
        if (roomInfo.roomId > 0) {
            binding.flJoinRoom.setVisibility(View.VISIBLE);
            GradientBuilder.create()
                    .solidColor(R.color.c_1affffff)
                    .stroke(1.0f, R.color.c_80ffffff)
                    .radius(8.0f)
                    .into(binding.flJoinRoom);
            binding.flJoinRoom.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // The listener removes itself first, so the margin is added exactly once even
                    // though pre-draw fires every frame.
                    binding.flJoinRoom.getViewTreeObserver().removeOnPreDrawListener(this);
                    int roomBannerHeight = binding.flJoinRoom.getHeight();
                    ViewGroup.MarginLayoutParams params =
                            (ViewGroup.MarginLayoutParams) binding.cpView.getLayoutParams();
                    // Example: a 120 px banner over a 40 px margin leaves the cp view's top margin
                    // at 160 px.
                    params.topMargin += roomBannerHeight;
                    binding.cpView.setLayoutParams(params);
                    PagUtils.playAsset(binding.ivUpMic, "cp/pag_microphone.pag");
                    // A repeat count of -1 is passed so the microphone animation loops for as long
                    // as the banner is shown.
                    PagUtils.setRepeatCount(binding.ivUpMic, -1);
                    if (roomInfo.upMicro) {
                        binding.tvUpmic.setText("麦上聊天");
                    } else {
                        binding.tvUpmic.setText("麦下围观");
                    }
                    if (roomInfo.roomState == 1) {
                        binding.ivLock.setVisibility(View.VISIBLE);
                    }
                    // Returning false cancels this drawing pass, so the next frame draws with the
                    // new margin and the label and lock already in place.
                    return false;
                }
            });
            ClickDebounce.throttleClick(binding.flJoinRoom, new RoomJoinClickListener(this, roomInfo));
        }
    }

    /**
     * Click target for the room banner. A locked room (roomState 1) asks for a password only when
     * the user is not already in that room. Otherwise, including when the user is already inside
     * it, the room opens directly with the other user's nick name as extra data.
     */
    public static class RoomJoinClickListener implements Consumer<View> {

        public final ChatActivity activity;
        public final CurrentRoomInfo roomInfo;

        public RoomJoinClickListener(ChatActivity activity, CurrentRoomInfo roomInfo) {
            this.activity = activity;
            this.roomInfo = roomInfo;
        }

        @Override
        public void accept(View view) throws Exception {
            // A null room in SessionManager means the user is in no room, so that also counts as a
            // different room.
            if (SessionManager.getInstance().getRoomInfo() == null || roomInfo.roomId != SessionManager.getInstance().getRoomInfo().getRoomId()) {
                if (roomInfo.roomState == 1) {
                    new TextConfirmDialog(activity).setCallback(new RoomJoinConfirmListener(this)).setTitleRes(R.string.text_confirm).show();
                    return;
                }
            }
            String nickName = ChatActivity.getFriendInfo(activity).getUser().getNickName();
            Router.openRoomWithExtra(activity, roomInfo.roomId, 0, "", 1, nickName);
        }

        /**
         * Opens the locked room with the password typed into the confirm dialog. Checking the
         * password is left to whatever opens the room.
         */
        public static class RoomJoinConfirmListener implements TextConfirmDialog.TextConfirmCallback {

            public final RoomJoinClickListener clickListener;

            public RoomJoinConfirmListener(RoomJoinClickListener clickListener) {
                this.clickListener = clickListener;
            }

            @Override
            public void onConfirm(String password) {
                String nickName = ChatActivity.getFriendInfo(clickListener.activity).getUser().getNickName();
                Router.openRoomWithExtra(clickListener.activity, clickListener.roomInfo.roomId, 0, password, 1, nickName);
            }
        }
    }

    /**
     * These static helpers let the nested listener classes and anonymous callbacks reach this
     * activity's private members. Each one is a direct call-through or a field read or write, and
     * the setters return the value they just stored.
     */
    public static void sendGifFromActivity(ChatActivity chatActivity, String content, int type) {
        chatActivity.sendGifMessage(content, type);
    }

    public static void showReportedTextFromActivity(ChatActivity chatActivity, String content, TextView reportedTextView) {
        chatActivity.showReportedText(content, reportedTextView);
    }

    public static ChatHistoryContract.Presenter getMessageSender(ChatActivity chatActivity) {
        return chatActivity.messageSender;
    }

    public static VoiceRecordController getInputHelper(ChatActivity chatActivity) {
        return chatActivity.inputHelper;
    }

    public static EmojiGifPagerAdapter getEmojiAdapter(ChatActivity chatActivity) {
        return chatActivity.emojiAdapter;
    }

    public static ChatMessageMenu getMessageMenu(ChatActivity chatActivity) {
        return chatActivity.chatMessageMenu;
    }

    public static ChatMessageMenu setMessageMenu(ChatActivity chatActivity, ChatMessageMenu menu) {
        chatActivity.chatMessageMenu = menu;
        return chatActivity.chatMessageMenu;
    }

    public static void showReportLinkFromActivity(ChatActivity chatActivity, TextView tvWarning, CustomChatHistoryBean data, String messageText) {
        chatActivity.showReportLink(tvWarning, data, messageText);
    }

    public static MessageAdapter getMessageAdapter(ChatActivity chatActivity) {
        return chatActivity.messageAdapter;
    }

    public static void sendTextFromActivity(ChatActivity chatActivity, String content) {
        chatActivity.sendTextMessage(content);
    }

    public static int setSelectedMessagePosition(ChatActivity chatActivity, int position) {
        chatActivity.selectedMessagePosition = position;
        return chatActivity.selectedMessagePosition;
    }

    /**
     * Adds a two-character report label to the safe-tip text, coloured and underlined on those
     * last two characters. A tap reports recent messages from the other user. A bean whose
     * receiveState is already 333 gets the greyed, disabled reported text instead.
     */
    private void showReportLink(TextView tvWarning, CustomChatHistoryBean data, String messageText) {
        if (data.receiveState == 333) {
            showReportedText(messageText, tvWarning);
            return;
        }

        String combinedText = messageText + "举报";
        SpannableString spannableString = new SpannableString(combinedText);
        spannableString.setSpan(new ForegroundColorSpan(AppUtils.getColorValue(R.color.c_e92577)), combinedText.length() - 2, combinedText.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new UnderlineSpan(), combinedText.length() - 2, combinedText.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvWarning.setText(spannableString);
        tvWarning.setVisibility(View.VISIBLE);
        tvWarning.setEnabled(true);
        ClickDebounce.throttleClick(tvWarning, new ReportMessagesClickListener(this, data, messageText, tvWarning));
    }

    /**
     * Reports the other user's recent messages. It walks the list from newest to oldest and keeps
     * rows with messageItemType 2 (rows drawn by OtherMessageViewHolder) whose messageType is 1, 3
     * or 4. If none match, nothing is sent and no dialog appears.
     */
    public static class ReportMessagesClickListener implements Consumer<View> {

        public final ChatActivity activity;
        public final CustomChatHistoryBean bean;
        public final String reportedText;
        public final TextView textView;

        public ReportMessagesClickListener(ChatActivity activity, CustomChatHistoryBean bean, String reportedTextFromNet, TextView textView) {
            this.activity = activity;
            this.bean = bean;
            this.reportedText = reportedTextFromNet;
            this.textView = textView;
        }

        @Override
        public void accept(View view) throws Exception {
            List<CustomChatHistoryBean> messageList = ChatActivity.getMessageList(activity).getMessages();
            StringBuilder hashBuilder = new StringBuilder();
            int count = 0;
            // Collect up to five of the latest matching messages, comma-separated
            for (int index = messageList.size() - 1; index >= 0; --index) {
                if (messageList.get(index).messageItemType == 2) {
                    int msgType = messageList.get(index).messageType;
                    if (msgType == 1 || msgType == 3 || msgType == 4) {
                        ++count;
                        hashBuilder.append(messageList.get(index).message);
                        // The comma is added after every kept item except the fifth. Three matches
                        // give "a,b,c,", with a trailing comma, while five give "a,b,c,d,e".
                        if (count >= 5) {
                            break;
                        } else {
                            hashBuilder.append(",");
                        }
                    }
                }
            }
            if (count > 0) {
                LoadingDialog.getInstance(activity).show();
                UserApi2.reportChatMessages(Integer.parseInt(ChatActivity.getUserId(activity)), hashBuilder.toString(), new ReportMessagesCallback(this));
            }
        }

        /**
         * Result of the report request. Success stores receiveState 333 on the bean and in
         * RongCloud, so the row shows the reported text after a rebind, and it updates the label
         * it was started from. Failure only closes the loading dialog and shows the error code.
         */
        public static class ReportMessagesCallback extends ApiCallback {

            public final ReportMessagesClickListener clickListener;

            public ReportMessagesCallback(ReportMessagesClickListener clickListener) {
                this.clickListener = clickListener;
            }

            @Override
            public void onSuccess(Object bean) {
                LoadingDialog.getInstance(clickListener.activity).dismiss();
                Message.ReceivedStatus status = new Message.ReceivedStatus(333);
                clickListener.bean.receiveState = 333;
                RongYunManager.getInstance().setReceivedStatus(clickListener.bean.rongCloudMessageId, status, null);
                ChatActivity.showReportedTextFromActivity(clickListener.activity, clickListener.reportedText, clickListener.textView);
                ToastUtils.show(R.string.already_report);
            }

            @Override
            public void onError(ApiException e) {
                LoadingDialog.getInstance(clickListener.activity).dismiss();
                AppUtils.showRequestErrorToast(e.getCode());
            }
        }
    }

    public static CustomChatHistoryBean setPendingMessage(ChatActivity chatActivity, CustomChatHistoryBean message) {
        chatActivity.pendingMessage = message;
        return chatActivity.pendingMessage;
    }

    public static FriendInfoBean getFriendInfo(ChatActivity chatActivity) {
        return chatActivity.friendInfo;
    }

    public static RoomManager.Presenter getFriendPresenter(ChatActivity chatActivity) {
        return chatActivity.friendPresenter;
    }

    public static ChatMessageList getMessageList(ChatActivity chatActivity) {
        return chatActivity.messageList;
    }

    public static String getUserId(ChatActivity chatActivity) {
        return chatActivity.userId;
    }

    public static void setRelationBackgroundFromActivity(ChatActivity chatActivity, int contractType, ImageView imageView) {
        chatActivity.setRelationBackground(contractType, imageView);
    }

    public static UserRelationPresenter getRelationPresenter(ChatActivity chatActivity) {
        return chatActivity.relationPresenter;
    }

    public static GiftPanelContract.Presenter getGiftPresenter(ChatActivity chatActivity) {
        return chatActivity.giftPresenter;
    }

    public static void onRefreshTick(ChatActivity chatActivity) {
        chatActivity.refreshFriendDays();
    }

    public static void resetPanelsFromActivity(ChatActivity chatActivity) {
        chatActivity.resetPanels();
    }

    public static void sendGiftFromActivity(ChatActivity chatActivity, String userId, BaseGiftPanelBean giftInfo, boolean isMulti, int sendNum, int batchGiftTimes) {
        chatActivity.sendGiftWithContractCheck(userId, giftInfo, isMulti, sendNum, batchGiftTimes);
    }

    public static void hideIcePanelFromActivity(ChatActivity chatActivity) {
        chatActivity.hideIcePanel();
    }

    public static String setDraft(ChatActivity chatActivity, String draft) {
        chatActivity.draftText = draft;
        return chatActivity.draftText;
    }

    // Ticks every 100 ms to keep the friendship day counter current
    private Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message message) {
            ChatActivity.onRefreshTick(ChatActivity.this);
        }
    };

    /**
     * Gift failures: 20020 adds a local system line built from the other_already_add_black_to_you
     * string. 60003 opens the recharge dialog when type is 1 and shows the package-limit toast
     * otherwise. Any other code goes to AppUtils.showErrorCode.
     */
    @Override
    public void onSendGiftFailed(int code, int type) {
        if (code != 20020) {
            if (code != 60003) {
                AppUtils.showErrorCode(code);
            } else if (type == 1) {
                AppUtils.showRechargeDialog(this);
            } else {
                ToastUtils.show(R.string.text_package_limit);
            }
        } else {
            addSystemMessage(AppUtils.getStringRes(R.string.other_already_add_black_to_you));
        }
    }

    /**
     * goodsSource 1 updates the wallet from goodsNum.getGoodsNum() and refreshes the balance.
     * Source 2 updates that goods id's package count. Any other source updates neither, but every
     * source still records the gift locally at the gift's price.
     */
    @Override
    public void onSendGiftSuccess(BaseGiftPanelBean gift, int sendNum, boolean isMulti, GoodsNumInfoBean goodsNum, int goodsSource) {
        if (goodsSource != 1) {
            if (goodsSource == 2) {
                PackageManager2.getInstance().updatePackage(goodsNum.getGoodsId(), goodsNum.getGoodsNum());
                binding.giftPanel.refreshPackage();
            }
        } else {
            BalanceManager.getInstance().updateBalance(goodsNum.getGoodsNum());
            binding.giftPanel.refreshBalance();
        }
        onGiftSent(gift.getGoodsId(), gift.getGoodsPrice(), sendNum, goodsNum);
    }

    /**
     * Caches the detail as a UserInfo, builds a stub friendInfo if none exists, and posts
     * UserDetailEvent for other listeners. It then redraws the header, which now has user data and
     * so no longer closes the screen.
     */
    @Override
    public void onUserDetailLoaded(UserDetailBean detail) {
        UserInfo userInfo = UserInfo.buildUserDetail(detail);
        UserInfoCache.put(userInfo);
        if (friendInfo == null) {
            isFriend = false;
            friendInfo = new FriendInfoBean();
            friendInfo.setUserId(Integer.parseInt(userId));
        }
        friendInfo.setUser(userInfo);
        EventBus.getDefault().post(new UserDetailEvent(userInfo));
        refreshFriendView();
    }

    /**
     * The base activity calls this to inflate the layout. Every binding.* use below depends on it.
     */
    @Override
    public PrivateChatBinding createBinding() {
        return PrivateChatBinding.inflate(getLayoutInflater());
    }

    /**
     * Contract accept failed: the loading dialog closes, the error code is shown, and the row
     * keeps its buttons because receiveState is untouched.
     */
    @Override
    public void onAcceptContractFailed(int code) {
        LoadingDialog.getInstance(this).dismiss();
        AppUtils.showErrorCode(code);
        pendingMessage = null;
    }

    @Override
    public void onCurrentRoomLoaded(CurrentRoomInfo roomInfo) {
        showRoomBanner(roomInfo);
    }

    /**
     * Failure hides the in-room label.
     */
    @Override
    public void onInRoomFailed(int code) {
        binding.tvInRoom.setVisibility(View.GONE);
    }

    @Override
    public void onRejectContractFailed(int code) {
        LoadingDialog.getInstance(this).dismiss();
        AppUtils.showErrorCode(code);
        pendingMessage = null;
    }

    /**
     * Without gift tab data the cp number is set without animation, the same way showFeatureTips
     * does when the level is unchanged.
     */
    @Override
    public void onGiftTabFailed(int code) {
        binding.cpView.setCpNum(friendInfo.getFriendIntegral(), false);
    }

    /**
     * Writes received status 501 to RongCloud and to the waiting row. Contract rows draw 501, like
     * 503 to 505, with the rejected label. indexOf uses the bean's equals, and the row is
     * refreshed only if it is still in the list.
     */
    @Override
    public void onRejectContractSuccess(UserInfo userInfo) {
        LoadingDialog.getInstance(this).dismiss();
        if (pendingMessage != null) {
            Message.ReceivedStatus status = new Message.ReceivedStatus(501);
            RongYunManager.getInstance().setReceivedStatus(pendingMessage.rongCloudMessageId, status, null);
            pendingMessage.receiveState = status.getFlag();
            int index = messageList.getMessages().indexOf(pendingMessage);
            if (index >= 0) {
                messageAdapter.notifyItemChanged(index);
            }
        }
        pendingMessage = null;
        ToastUtils.show(AppUtils.getStringRes(R.string.text_make_a_relation_reject));
    }

    /**
     * Setup order matters. userId must be read first, the presenters must exist before
     * loadFriendInfo, and initRecyclerView must create messageAdapter before any history callback
     * can arrive. A missing user id shows a toast and finishes before anything else is built.
     */
    @Override
    public void initContent(@Nullable Bundle savedInstanceState) {
        binding.viewEffect.bindViews(binding.ivEffectTop, binding.ivEffectUpper, binding.ivEffectMiddle,
                binding.ivEffectLower, binding.ivEffectBottom);
        setTransparentStatusBar(false);
        if (TextUtils.isEmpty(userId = getIntent().getStringExtra(EXTRA_USER_ID))) {
            ToastUtils.show(R.string.data_error);
            finish();
            return;
        }
        messageList = new ChatMessageList();
        messageSender = new ChatHistoryPresenter(this);
        friendPresenter = new RemarkPresenter(this);
        giftPresenter = new GiftPanelPresenter(this);
        relationPresenter = new UserRelationPresenter(this);
        binding.tvSendMessage.setVisibility(View.GONE);
        binding.chatFace.llFaceRoot.setVisibility(View.GONE);
        binding.llPanelContainer.setVisibility(View.GONE);
        initRecyclerView();
        initInput();
        inputHelper = new VoiceRecordController(this, this, binding.tvSendVoice);
        initEmojiPanel();
        initGiftPanel();
        initTopicPanel();
        initPanelListeners();
        initIcePanel();
        // The send button uses an interval of 0, so rapid taps are not throttled like the other
        // buttons.
        ClickDebounce.clickWithInterval(binding.tvSendMessage, this, 0);
        ClickDebounce.throttleClick(binding.ivOpenFace, this);
        ClickDebounce.throttleClick(binding.ivChangeVoiceKeyboard, this);
        ClickDebounce.throttleClick(binding.ivMenuAlbum, this);
        ClickDebounce.throttleClick(binding.ivMenuCamera, this);
        ClickDebounce.throttleClick(binding.toolBarTitle, this);
        ClickDebounce.throttleClick(binding.ivMenuGift, this);
        ClickDebounce.throttleClick(binding.ivMenuTopic, this);
        ClickDebounce.throttleClick(binding.toolBarBack, this);
        ClickDebounce.throttleClick(binding.tvInRoom, this);
        ClickDebounce.throttleClick(binding.cpView, this);
        // "-8" is the official helper account
        if (isAppHelperChat = "-8".equals(userId)) {
            // The helper conversation gets a local stub with a fixed remark and loads history
            // directly. It skips user detail, gifts and cp, and hides the input bar.
            friendInfo = new FriendInfoBean();
            friendInfo.setUserId(Integer.parseInt(userId));
            friendInfo.setRemarks(getString(R.string.chili_helper));
            RongYunManager.getInstance().getHistoryMessages(userId, 0, 50, this);
            binding.llInputBar.setVisibility(View.GONE);
            binding.cpView.setVisibility(View.GONE);
        } else {
            binding.llInputBar.setVisibility(View.VISIBLE);
            loadFriendInfo();
        }
        updateRemarkView();
        EventTracker.getInstance().onEvent("chat");
    }

    /**
     * A room id of 0 hides the in-room label. Any other id is kept in currentRoomId for the
     * label's click.
     */
    @Override
    public void onInRoomLoaded(int roomId) {
        if (roomId == 0) {
            binding.tvInRoom.setVisibility(View.GONE);
        } else {
            currentRoomId = roomId;
            binding.tvInRoom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each failure code gets its own message. 20031 counts as success and goes to the success
     * path. For 20042, extra carries the ban end time; the parse runs on extra.toString() before
     * the type check. After the messages, except for 20031, every matching local message is marked
     * FAILED in memory and in RongCloud. A first send also scrolls to the bottom; a resend does not.
     */
    @Override
    public void onSendMessageFailed(int code, CustomChatHistoryBean message, boolean isResend, Object extra) {
        Logger.d("DemoRongYun", "发送1v1聊天消息失败：" + code);
        if (code != 20020) {
            if (code != 20029) {
                if (code != 20031) {
                    if (code != 20040) {
                        if (code != 20042) {
                            if (code != 41003) {
                                AppUtils.showErrorCode(code);
                            } else {
                                ToastUtils.show(R.string.format_not_support);
                            }
                        } else {
                            // Double.parseDouble accepts text such as "1.7E12", so a ban time sent
                            // as a floating-point number is truncated to a whole long.
                            long banTime = (long) Double.parseDouble(extra.toString());
                            if (extra instanceof Double) {
                                SessionManager.getInstance().getUser().privateChatBanTime = banTime;
                                ForbiddenWordsView.refreshBanState();
                                ToastUtils.show("您已被禁言");
                            }
                        }
                    } else {
                        ToastUtils.show("你们已经不是好友了");
                    }
                } else {
                    onSendMessageSuccess(message, false);
                    return;
                }
            } else {
                ToastUtils.show(R.string.cp_num_less);
                // For 20029 the server may send the current integral as an Integer, which replaces
                // the local value so later limit checks use it.
                if (extra instanceof Integer) {
                    friendInfo.setFriendIntegral((Integer) extra);
                }
            }
        } else {
            addSystemMessage(AppUtils.getStringRes(R.string.other_already_add_black_to_you));
        }
        // No break: every row equal to the failed message is marked FAILED in memory and in
        // RongCloud. Only a first send also sets hasUnsavedChanges and scrolls.
        for (int i = 0; i < messageList.getMessages().size(); i++) {
            if (messageList.getMessages().get(i).equals(message)) {
                Message.SentStatus status = messageList.getMessages().get(i).messageSendStatus = Message.SentStatus.FAILED;
                RongYunManager.getInstance().setSentStatus(messageList.getMessages().get(i).rongCloudMessageId, status);
                messageAdapter.notifyItemChanged(i);
                if (!isResend) {
                    hasUnsavedChanges = true;
                    if (binding.recyclerView != null) {
                        binding.recyclerView.scrollToPosition(messageAdapter.getItemCount() - 1);
                    }
                }
            }
        }
    }

    /**
     * Writes received status 500 to RongCloud and to the waiting row, which contract rows draw
     * with the accepted label. The row is refreshed only if it is still in the list.
     */
    @Override
    public void onAcceptContractSuccess(UserInfo userInfo) {
        LoadingDialog.getInstance(this).dismiss();
        if (pendingMessage != null) {
            Message.ReceivedStatus status = new Message.ReceivedStatus(500);
            RongYunManager.getInstance().setReceivedStatus(pendingMessage.rongCloudMessageId, status, null);
            pendingMessage.receiveState = status.getFlag();
            int index = messageList.getMessages().indexOf(pendingMessage);
            if (index >= 0) {
                messageAdapter.notifyItemChanged(index);
            }
        }
        pendingMessage = null;
        ToastUtils.show(AppUtils.getStringRes(R.string.text_make_a_relation_accept));
    }

    /**
     * Handles one page of RongCloud history, from the first load or from a pull-down refresh. A
     * null binding or refresh layout means the screen is gone, so the page is dropped.
     */
    @Override
    public void onSuccess(List<Message> list) {
        if (binding.refreshLayout == null) {
            return;
        }
        binding.refreshLayout.finishRefresh();
        if (list != null && list.size() != 0) {
            // On the first load a read receipt is sent only when list.get(0) is unread. Later
            // pages always send one. Its time is the later of that message's received and sent
            // times plus 10000 ms.
            if (!isFirstLoad || !list.get(0).getReceivedStatus().isRead()) {
                RongYunManager.getInstance().sendReadReceipt(userId,
                        Math.max(list.get(0).getReceivedTime(), list.get(0).getSentTime()) + 10000L);
            }
            // Each message is parsed and passed to insertHistory, and the range notify then
            // assumes all of them landed at positions 0 to size-1.
            for (Message message : list) {
                CustomChatHistoryBean historyBean = CustomChatHistoryBean.parseImMessage(message);
                messageList.insertHistory(historyBean);
            }
            messageAdapter.notifyItemRangeInserted(0, list.size());
            if (isFirstLoad) {
                // Example: a first page of 12 messages stacks from the end, while 11 or fewer fill
                // from the top.
                if (list.size() > MIN_PAGE_SIZE_FOR_SCROLL) {
                    layoutManager.setStackFromEnd(true);
                } else {
                    layoutManager.setStackFromEnd(false);
                }
                isFirstLoad = false;
                binding.recyclerView.scrollToPosition(messageAdapter.getItemCount() - 1);
                markConversationRead();
            }
            return;
        }
        // A null or empty page means there is no older history, so pull-down refresh is turned off
        // for the rest of this screen.
        binding.refreshLayout.setEnableRefresh(false);
    }

    @Override
    public void onReceiveGiftFailed(int code) {
        LoadingDialog.getInstance(this).dismiss();
        // 60011 gets the new_user_gift_already_timeout toast. Other codes go to showErrorCode.
        // Either way the row keeps its claim button.
        if (code != 60011) {
            AppUtils.showErrorCode(code);
        } else {
            ToastUtils.show(R.string.new_user_gift_already_timeout);
        }
        pendingMessage = null;
    }

    /**
     * Marks the sent message and updates the list layout. Once the list holds more than 11 rows it
     * stacks from the end, and otherwise from the top, so one new message can switch the layout
     * from one to the other. A friend's integral grows by 1 for every successful send.
     */
    @Override
    public void onSendMessageSuccess(CustomChatHistoryBean message, boolean isResend) {
        if (messageList.getMessages().size() > MIN_PAGE_SIZE_FOR_SCROLL) {
            if (layoutManager != null && !layoutManager.getStackFromEnd()) {
                layoutManager.setStackFromEnd(true);
            }
        } else {
            layoutManager.setStackFromEnd(false);
        }
        if (isFriend) {
            friendInfo.setFriendIntegral(friendInfo.getFriendIntegral().intValue() + 1);
        }
        hasUnsavedChanges = true;
        Logger.d("DemoRongYun", "发送1v1聊天消息成功");
        // Walks from the newest row and skips rows already READ, so a read receipt that arrived
        // before this success is not downgraded to SENT.
        for (int i = messageList.getMessages().size() - 1; i >= 0; i--) {
            if (messageList.getMessages().get(i).equals(message)
                    && messageList.getMessages().get(i).messageSendStatus != Message.SentStatus.READ) {
                Message.SentStatus status = messageList.getMessages().get(i).messageSendStatus = Message.SentStatus.SENT;
                messageAdapter.notifyItemChanged(i);
                // A first send only scrolls. A resend also writes SENT to the stored RongCloud
                // message, because the resend left the stored status at FAILED.
                if (!isResend) {
                    if (binding.recyclerView != null) {
                        binding.recyclerView.scrollToPosition(messageAdapter.getItemCount() - 1);
                    }
                } else {
                    RongYunManager.getInstance().setSentStatus(messageList.getMessages().get(i).rongCloudMessageId, status);
                }
            }
        }
    }

    /**
     * A back key release closes the gift or topic panel first, then the emoji panel container, and
     * only then reaches the default handling that closes the screen. A null binding skips straight
     * to the default.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (binding == null) {
            return super.dispatchKeyEvent(event);
        }
        if (event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && (binding.giftPanel.getVisibility() == View.VISIBLE || binding.topicPanel.getVisibility() == View.VISIBLE)) {
            binding.giftPanel.hidePanel();
            binding.topicPanel.hidePanel();
            return true;
        }
        if (event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && binding.llPanelContainer.getVisibility() == View.VISIBLE) {
            KPSwitchConflictUtil.hidePanelAndKeyboard(binding.llPanelContainer);
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Without user detail the header cannot be drawn, so the screen closes after the error toast.
     */
    @Override
    public void onUserDetailFailed(int code) {
        AppUtils.showErrorCode(code);
        finish();
    }

    @Override
    public void onRecordFinished(String filePath, int duration) {
        sendVoiceMessage(filePath, duration);
    }

    /**
     * Writes received status 333 to RongCloud and to the waiting depth-friend row, which hides its
     * action buttons, then sends the refuse_add_depth_friend_desc text as a normal message.
     */
    @Override
    public void onRefuseDepthFriendSuccess(String id) {
        LoadingDialog.getInstance(this).dismiss();
        if (pendingMessage != null) {
            Message.ReceivedStatus status = new Message.ReceivedStatus(333);
            RongYunManager.getInstance().setReceivedStatus(pendingMessage.rongCloudMessageId, status, null);
            pendingMessage.receiveState = status.getFlag();
            int index = messageList.getMessages().indexOf(pendingMessage);
            if (index >= 0) {
                messageAdapter.notifyItemChanged(index);
            }
        }
        sendTextMessage(getString(R.string.refuse_add_depth_friend_desc));
        pendingMessage = null;
    }

    /**
     * Camera photos use the preview flash switch from SharedPrefs to decide whether the image is
     * sent as a flash image. Album picks read a different switch.
     */
    @Override
    public void onPhotoResult(File file) {
        Logger.i("file.getPath() ===相机", file.getPath());
        boolean flashMode = SharedPrefs.getInstance().isEnabled("PREVIEW_FLASH_SWITCH_STATUS");
        sendImageMessage(file.getPath(), flashMode);
    }

    /**
     * Sets friendState 4, which hides depth-friend buttons on every row at the next bind, and
     * posts DepthFriendEvent with the id. It then marks the waiting row 333 and sends the
     * agree_add_depth_friend_desc text. It is also the path for agree failure code 30007.
     */
    @Override
    public void onAgreeDepthFriendSuccess(String id) {
        LoadingDialog.getInstance(this).dismiss();
        friendInfo.setFriendState(4);
        EventBus.getDefault().post(new DepthFriendEvent(Integer.valueOf(id)));
        if (pendingMessage != null) {
            Message.ReceivedStatus status = new Message.ReceivedStatus(333);
            RongYunManager.getInstance().setReceivedStatus(pendingMessage.rongCloudMessageId, status, null);
            pendingMessage.receiveState = status.getFlag();
            int index = messageList.getMessages().indexOf(pendingMessage);
            if (index >= 0) {
                messageAdapter.notifyItemChanged(index);
            }
        }
        sendTextMessage(getString(R.string.agree_add_depth_friend_desc));
        pendingMessage = null;
    }

    /**
     * Acts only on RESULT_OK. From settings, a result with no data or any type other than 1
     * empties the local list, while type 1 posts ConversationDeleteEvent and closes the screen.
     * The album branch reads the path from data without a null check, so that result must carry
     * data.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CHAT_SETTING) {
                if (data == null) {
                    hasUnsavedChanges = true;
                    messageList.clear();
                    messageAdapter.notifyDataSetChanged();
                } else if (data.getIntExtra("DATA_HANDLE_TYPE", 0) == 1) {
                    EventBus.getDefault().post(new ConversationDeleteEvent());
                    finish();
                } else {
                    hasUnsavedChanges = true;
                    messageList.clear();
                    messageAdapter.notifyDataSetChanged();
                }
            }
            if (requestCode == REQUEST_PICK_ALBUM) {
                String imagePath = data.getStringExtra("keyOfEasyPhotosResult");
                Logger.i("path ===相册", imagePath);
                sendImageMessage(imagePath, SharedPrefs.getInstance().isEnabled("PHOTO_FLASH_SWITCH_STATUS"));
            }
            if (requestCode == REQUEST_FLASH_VIEW) {
                messageAdapter.notifyItemChanged(selectedMessagePosition);
            }
        }
    }

    /**
     * Tears the screen down in order: downloads are cancelled, the cp view and recorder are
     * released, and the recorder is set to null so late download callbacks skip playback. The
     * draft is saved only when it changed, audio and the day-counter ticks are stopped, and the
     * refresh events are posted before super.onDestroy.
     */
    @Override
    public void onDestroy() {
        DownloadHelper.getInstance().cancelAll();
        if (binding != null) {
            binding.cpView.release();
        }
        VoiceRecordController recordController = this.inputHelper;
        if (recordController != null) {
            recordController.release();
            this.inputHelper = null;
        }
        if (binding != null) {
            // A null text with a non-empty saved draft saves an empty draft over it. Otherwise the
            // input is saved only if it differs from draftText.
            if (binding.etInputContent.getText() == null) {
                if (!TextUtils.isEmpty(draftText)) {
                    RongYunManager.getInstance().saveTextDraft(userId, "", null);
                }
            } else {
                String inputText = binding.etInputContent.getText().toString();
                if (!draftText.equals(inputText)) {
                    RongYunManager.getInstance().saveTextDraft(userId, inputText, null);
                }
            }
        }
        AudioPlayer.with(this).release();
        if (refreshHandler != null) {
            refreshHandler.removeMessages(0);
        }
        if (hasUnsavedChanges) {
            EventBus.getDefault().post(new ConversationRefreshEvent(userId));
        }
        EventBus.getDefault().post(new ChatPageExitEvent(userId));
        EventBus.getDefault().post(new UnreadRefreshEvent());
        super.onDestroy();
    }

    /**
     * Applies a received-status change from elsewhere to every row with that RongCloud message id,
     * refreshing each one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageStatusEvent event) {
        List<CustomChatHistoryBean> list = messageList.getMessages();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).rongCloudMessageId == event.messageId) {
                list.get(i).receiveState = event.status.getFlag();
                messageAdapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * 130003 and 130004 format their strings with a label for contract type 1, 2 or 3; other types
     * show nothing for those codes. pendingMessage is read without a null check, so these codes
     * must only arrive while a contract action is waiting. Other codes go to showErrorCode.
     */
    @Override
    public void onContractError(int code) {
        LoadingDialog.getInstance(this).dismiss();
        switch (code) {
            case 130003: {
                int contractType = pendingMessage.contractType;
                if (contractType == 1) {
                    ToastUtils.show(String.format(AppUtils.getStringRes(R.string.text_self_relation_ship), "cp"));
                    break;
                }
                if (contractType == 2) {
                    ToastUtils.show(String.format(AppUtils.getStringRes(R.string.text_self_relation_ship), "基友"));
                    break;
                }
                if (contractType == 3) {
                    ToastUtils.show(String.format(AppUtils.getStringRes(R.string.text_self_relation_ship), "姐妹"));
                }
                break;
            }
            case 130004: {
                int contractType = pendingMessage.contractType;
                if (contractType == 1) {
                    ToastUtils.show(String.format(AppUtils.getStringRes(R.string.text_he_relation_ship), "cp"));
                    break;
                }
                if (contractType == 2) {
                    ToastUtils.show(String.format(AppUtils.getStringRes(R.string.text_he_relation_ship), "基友"));
                    break;
                }
                if (contractType == 3) {
                    ToastUtils.show(String.format(AppUtils.getStringRes(R.string.text_he_relation_ship), "姐妹"));
                }
                break;
            }
            default:
                AppUtils.showErrorCode(code);
                break;
        }
        pendingMessage = null;
    }

    /**
     * Code 30007 is handled exactly like success, so the row and friend state are updated as if
     * the agree went through. Any other code shows the error and drops the waiting message.
     */
    @Override
    public void onAgreeDepthFriendFailed(int code) {
        LoadingDialog.getInstance(this).dismiss();
        if (code != 30007) {
            AppUtils.showErrorCode(code);
            pendingMessage = null;
        } else {
            onAgreeDepthFriendSuccess(userId);
        }
    }

    /**
     * Deletes one emoji from before the cursor. It looks at the two characters just before the
     * selection start and deletes them only when emojiAdapter.isEmoji accepts them. Example:
     * cursor at 5 checks text 3 to 5. A cursor at 0 or 1, or a tail that is not an emoji, deletes
     * nothing.
     */
    @Override
    public void onDeleteClicked() {
        int selectionStart = binding.etInputContent.getSelectionStart();
        if (selectionStart > 1) {
            String inputText = binding.etInputContent.getText().toString();
            int start = selectionStart - 2;
            String tail = inputText.substring(start, selectionStart);
            if (emojiAdapter.isEmoji(tail)) {
                binding.etInputContent.getText().delete(start, selectionStart);
            }
        }
    }

    /**
     * Appends at the end of the text, not at the cursor.
     */
    @Override
    public void onEmojiSelected(String emoji) {
        binding.etInputContent.append("" + emoji);
    }

    /**
     * Marks the new-user gift row 333, which turns its button into a disabled "already received"
     * label, and sends the new_user_gift_get_desc text as the thank-you message.
     */
    @Override
    public void onReceiveGiftSuccess() {
        LoadingDialog.getInstance(this).dismiss();
        if (pendingMessage != null) {
            Message.ReceivedStatus status = new Message.ReceivedStatus(333);
            RongYunManager.getInstance().setReceivedStatus(pendingMessage.rongCloudMessageId, status, null);
            pendingMessage.receiveState = status.getFlag();
            int index = messageList.getMessages().indexOf(pendingMessage);
            if (index >= 0) {
                messageAdapter.notifyItemChanged(index);
            }
        }
        sendTextMessage(AppUtils.getStringRes(R.string.new_user_gift_get_desc));
        pendingMessage = null;
    }

    /**
     * Zeroing friendIntegralPlay means the next refreshFriendView sets the cp number directly
     * instead of requesting the tab again. The true flag passed here is the only caller in this
     * class that passes true.
     */
    @Override
    public void onGiftTabSuccess() {
        friendInfo.setFriendIntegralPlay(0);
        binding.cpView.setCpNum(friendInfo.getFriendIntegral(), true);
    }

    /**
     * Package gifts count at the package item's worth, so the gift must be a PackageInfoBean or
     * the cast throws. The package count is stored before onGiftSent and the panel list reloaded
     * after.
     */
    @Override
    public void onSendPackageGiftSuccess(BaseGiftPanelBean gift, int sendNum, boolean isMulti, GoodsNumInfoBean goodsNum) {
        PackageManager2.getInstance().updatePackage(goodsNum.getGoodsId(), goodsNum.getGoodsNum());
        onGiftSent(gift.getGoodsId(), ((PackageInfoBean) gift).getGoodsWorth(), sendNum, goodsNum);
        binding.giftPanel.refreshPackage();
    }

    // PermissionLauncher.ResultCallback: the camera result, passed to onPhotoResult / onPhotoError.

    @Override
    public void onFilePicked(File file) {
        onPhotoResult(file);
    }

    @Override
    public void onError(Throwable error) {
        onPhotoError(error);
    }

    @Override
    public void onPhotoError(Throwable error) {
        ToastUtils.show(error.getMessage());
    }

    /**
     * History load failed. The refresh spinner is stopped so the user can pull again, and nothing
     * else changes.
     */
    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        if (binding == null) {
            return;
        }
        binding.refreshLayout.finishRefresh();
    }

    /**
     * Handles every click registered with this activity. unlockIntegral (50) is only the number
     * shown in the limit toast for the album and camera cases. Tracking events for voice, album
     * and camera fire even when the limit blocks the action.
     */
    @Override
    public void accept(View view) throws Exception {
        int id = view.getId();
        Integer unlockIntegral = 50;
        switch (id) {
            case R.id.iv_ban_back:
            case R.id.toolBarBack:
                finish();
                break;
            case R.id.iv_ban_right:
            // The ban overlay's right button and the toolbar menu both open chat settings for this
            // user. The result comes back to onActivityResult with REQUEST_CHAT_SETTING.
            case R.id.toolBarMenuIcon: {
                Bundle bundle = new Bundle();
                bundle.putString(EXTRA_USER_ID, userId);
                launcher.startActivityForResult(ChatSettingActivity.class, bundle, REQUEST_CHAT_SETTING);
                break;
            }
            case R.id.iv_change_voice_keyboard:
                hideIcePanel();
                // A second tap on the selected voice toggle goes back to the keyboard. A first tap
                // is gated at 20 integral only while the chat limit plugin is on.
                if (binding.ivChangeVoiceKeyboard.isSelected()) {
                    hideAllPanels();
                    break;
                }
                if (PluginLoader.getInstance().getPlugin().isChatLimitOn() && friendInfo.getFriendIntegral().intValue() < 20) {
                    ToastUtils.show(String.format(getString(R.string.chat_feature_limit_tip), Integer.valueOf(20)));
                } else {
                    showVoiceInput();
                }
                EventTracker.getInstance().onEvent("chat_voice");
                break;
            case R.id.iv_menu_album:
                if (PluginLoader.getInstance().getPlugin().isChatLimitOn() && friendInfo.getFriendIntegral().intValue() < 50) {
                    ToastUtils.show(String.format(getString(R.string.chat_feature_limit_tip), unlockIntegral));
                } else {
                    // The album needs storage permissions first. Only a granted request opens the
                    // single-pick album, whose result comes back to onActivityResult with
                    // REQUEST_PICK_ALBUM.
                    PermissionLauncher.Builder builder = PermissionLauncher.Builder.with(this);
                    builder.permissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
                    builder.build().request(new PermissionLauncher.PermissionCallback() {
                        @Override
                        public void onFailed(Throwable error) {
                            ToastUtils.show("权限申请失败！");
                        }

                        @Override
                        public void onGranted() {
                            PhotoPicker.createAlbum(ChatActivity.this, false, false, GlideImageLoader.getInstance())
                                    .setSingle(true).start(REQUEST_PICK_ALBUM);
                        }
                    });
                }
                EventTracker.getInstance().onEvent("chat_pic");
                break;
            case R.id.iv_menu_camera:
                if (PluginLoader.getInstance().getPlugin().isChatLimitOn() && friendInfo.getFriendIntegral().intValue() < 50) {
                    ToastUtils.show(String.format(getString(R.string.chat_feature_limit_tip), unlockIntegral));
                } else {
                    // The camera goes through PermissionLauncher with this activity as result
                    // callback, so the photo arrives in onFilePicked and then onPhotoResult.
                    // showFlashSwitch is set so the preview screen offers the flash option.
                    PermissionLauncher.Builder builder = PermissionLauncher.Builder.with(this);
                    builder.crop = false;
                    builder.mode = 1;
                    builder.permissions("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
                            "android.permission.READ_EXTERNAL_STORAGE");
                    builder.requestCode = 19022;
                    builder.build().request(this);
                    PicPreviewActivity.showFlashSwitch = true;
                }
                EventTracker.getInstance().onEvent("chat_photo");
                break;
            case R.id.iv_menu_gift:
                resetPanels();
                break;
            case R.id.iv_menu_topic:
                hideIcePanel();
                binding.ivOpenFace.setSelected(false);
                KPSwitchConflictUtil.hidePanelAndKeyboard(binding.llPanelContainer);
                binding.topicPanel.showPanel();
                break;
            case R.id.iv_open_face:
                hideIcePanel();
                // Same toggle pattern as voice: the selected face icon goes back to the keyboard,
                // otherwise the emoji panel opens.
                if (binding.ivOpenFace.isSelected()) {
                    hideAllPanels();
                    break;
                }
                showEmojiPanel();
                EventTracker.getInstance().onEvent("chat_emoj");
                break;
            case R.id.toolBarTitle:
                Router.openUserDetail(this, Integer.valueOf(userId), 0);
                break;
            case R.id.tv_gif_list_close:
                hideIcePanel();
                break;
            case R.id.tv_in_room:
                Router.openRoom(this, currentRoomId, 0, "");
                break;
            // The send button reads the whole input. sendTextMessage clears it and refuses blank
            // text.
            case R.id.tv_send_message:
                sendTextMessage(binding.etInputContent.getText().toString());
                break;
            default:
                break;
        }
    }

    /**
     * A live incoming message from the EventBus. Messages from anyone other than this chat's user
     * are ignored. Each accepted one sends a read receipt at the later of its received and sent
     * times plus 10000 ms, is appended and scrolled to, and the unread count is cleared.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CustomChatHistoryBean bean) {
        if (!bean.sendUserId.equals(userId)) {
            return;
        }
        // Only the first live message with messageState 2 while this screen is open gets the
        // safe-tip flag.
        if (!hasNewMessageMarked && bean.messageState == 2) {
            bean.isNewMessage = true;
            hasNewMessageMarked = true;
        }
        RongYunManager.getInstance().sendReadReceipt(bean.sendUserId, Math.max(bean.receiveTime, bean.sendTime) + 10000L);
        messageList.add(bean);
        messageAdapter.notifyItemInserted(messageAdapter.getItemCount() - 1);
        binding.recyclerView.scrollToPosition(messageAdapter.getItemCount() - 1);
        RongYunManager.getInstance().clearUnreadStatus(userId, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FriendUpdateEvent event) {
        if (event.userId != Integer.valueOf(userId).intValue()) {
        }
    }

    /**
     * Any ExitChatEvent closes this chat, whatever user it was sent for.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ExitChatEvent event) {
        finish();
    }

    /**
     * The other user read our messages. The walk runs from the newest row back to the first row
     * already READ and marks every row in between READ except FAILED ones. Example: statuses READ,
     * SENT, FAILED, SENT become READ, READ, FAILED, READ, with readCount 2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessagesReadEvent event) {
        if (!event.userId.equals(userId)) {
            return;
        }
        int readCount = 0;
        for (int i = messageList.getMessages().size() - 1; i >= 0; i--) {
            Message.SentStatus messageSendStatus = messageList.getMessages().get(i).messageSendStatus;
            Message.SentStatus status = Message.SentStatus.READ;
            if (messageSendStatus == status) {
                break;
            }
            if (messageSendStatus != Message.SentStatus.FAILED) {
                readCount++;
                messageList.getMessages().get(i).messageSendStatus = status;
            }
        }
        // One full refresh covers all the changed rows, and none is done when nothing changed.
        if (readCount > 0) {
            messageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The event's position must be the removed message's index in this list, because the adapter
     * is told that position.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageRemoveEvent event) {
        messageList.remove(event.message);
        messageAdapter.notifyItemRemoved(event.position);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageInsertEvent event) {
        hasUnsavedChanges = true;
        messageList.add(event.message);
        messageAdapter.notifyItemInserted(messageAdapter.getItemCount() - 1);
        binding.recyclerView.scrollToPosition(messageAdapter.getItemCount() - 1);
    }

    /**
     * Withdrawal first sets a flag on the RongCloud message. Only on success is the row at
     * event.position replaced by a local self_withdraw_message system line. On error the list is
     * left as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageWithdrawEvent event) {
        hasUnsavedChanges = true;
        RongYunManager.getInstance().setReceivedStatusFlag(event.message.rongCloudMessageId, true, new ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean value) {
                CustomChatHistoryBean bean = CustomChatHistoryBean.createSystemMessage(ChatActivity.this.getString(R.string.self_withdraw_message));
                ChatActivity.getMessageList(ChatActivity.this).replace(event.position, bean);
                ChatActivity.getMessageAdapter(ChatActivity.this).notifyItemChanged(event.position);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                ToastUtils.show(R.string.text_room_op_error);
                ToastUtils.show(R.string.text_room_op_error);
            }
        });
    }

    /**
     * Replaces a row by RongCloud message id. -5 is a "not found" marker, and with several matches
     * the last index wins. An unknown id changes nothing, although hasUnsavedChanges is still set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageUpdateEvent event) {
        hasUnsavedChanges = true;
        int index = -5;
        for (int i = 0; i < messageList.getMessages().size(); i++) {
            if (messageList.getMessages().get(i).rongCloudMessageId == event.message.rongCloudMessageId) {
                index = i;
            }
        }
        if (index == -5) {
            return;
        }
        messageList.replace(index, event.message);
        messageAdapter.notifyItemChanged(index);
    }

    /**
     * Stores the remark on friendInfo and redraws the title. refreshTitle takes its name from
     * UserRemarkManager, not from friendInfo.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RemarkChangedEvent event) {
        if (binding.toolBarTitle == null) {
            return;
        }
        if (friendInfo == null) {
            return;
        }
        friendInfo.setRemarks(event.remark);
        refreshTitle();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfoChangedEvent event) {
        if (binding.toolBarTitle == null) {
            return;
        }
        refreshTitle();
    }

    /**
     * Marks the newest row with this message id as 444. Self rows draw 444 images and flash images
     * as a rule placeholder with no click.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageViolationEvent event) {
        int messageId = event.messageId;
        for (int i = messageList.getMessages().size() - 1; i >= 0; i--) {
            if (messageList.getMessages().get(i).rongCloudMessageId == messageId) {
                messageList.getMessages().get(i).receiveState = 444;
                messageAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void onContractApplyFailed(int code) {}

    @Override
    public void onWaitProcessListLoaded(List<ContractWaitProcessBean> list) {}

    /**
     * Returning false asks the base activity for light status-bar icons.
     */
    @Override
    public boolean useDarkStatusBar() {
        return false;
    }

    @Override
    public void onContractCancelFailed(int code) {}

    @Override
    public void onContractDissolveFailed(int code) {}

    @Override
    public void onContractListLoaded(List<UserContractInfoBean> list, List<UserContractInfoBean> list1, List<UserContractInfoBean> list2,
            HashMap<String, Double> map, HashMap<String, List<ShopGoodsInfoListBean>> map1) {}

    @Override
    public void onContractRenewFailed(int code) {}

    // ProfileContracts.ProfileView: the relation presenter reports its other results under these
    // names; each goes to this screen's handler above.

    @Override
    public void onWaitProcessListFailed(int code) {
        onContractApplyFailed(code);
    }

    @Override
    public void onContractListLoadFailed(int code) {
        onContractListFailed(code);
    }

    @Override
    public void onRemoveContractFailed(int code) {
        onContractCancelFailed(code);
    }

    @Override
    public void onRemoveContractSuccess(int userId) {
        onContractDissolveFailed(userId);
    }

    @Override
    public void onContractListFailed(int code) {}

    /**
     * Draws messages from the other user. A recycled holder may have shown any message type
     * before, so each branch sets the visibility of every content block before filling its own.
     */
    public class OtherMessageViewHolder extends BaseViewHolder2<CustomChatHistoryBean, ChatOtherMessageBinding> {
        /** The activity this row belongs to, for the click listeners nested below. */
        public final ChatActivity activity = ChatActivity.this;

        public OtherMessageViewHolder(ChatOtherMessageBinding itemBinding) {
            super(itemBinding);
        }

        /**
         * Builds the shared message menu on first use and shows it for this row with self set to
         * false. Returning false leaves the long press unconsumed.
         */
        private boolean onContentLongClick(CustomChatHistoryBean data, View view) {
            if (ChatActivity.getMessageMenu(ChatActivity.this) == null) {
                ChatActivity.setMessageMenu(ChatActivity.this,
                        new ChatMessageMenu(ChatActivity.this, ChatActivity.getUserId(ChatActivity.this)));
            }
            ChatActivity.getMessageMenu(ChatActivity.this).setData(false, data, getAdapterPosition());
            ChatActivity.getMessageMenu(ChatActivity.this).show(binding.llContent);
            return false;
        }

        /**
         * Fills one incoming row: the optional safe tip, the time, the avatar, then one content
         * block chosen by messageType. Several branches write back into the bean (message text,
         * receiveState), so the change stays in the list and shows at the next bind.
         */
        @Override
        public void bindData(CustomChatHistoryBean data, int position) {
            int messageState = data.messageState;
            // The safe tip shows only on messageState 2 rows that carry isNewMessage, and only
            // while the plugin does not hide safe tips.
            if (messageState == 2 && !PluginLoader.getInstance().getPlugin().isSafeTipHidden()) {
                if (data.isNewMessage) {
                    ChatActivity.showReportLinkFromActivity(ChatActivity.this, binding.tvSafeTip, data,
                            AppUtils.getStringRes(R.string.chat_rule_safe_tip));
                } else {
                    binding.tvSafeTip.setVisibility(View.GONE);
                }
            } else {
                binding.tvSafeTip.setVisibility(View.GONE);
            }
            binding.llContent.setOnLongClickListener(view -> onContentLongClick(data, view));
            if (data.isShowTime) {
                binding.tvTime.setVisibility(View.VISIBLE);
                binding.tvTime.setText(DateUtils2.formatChatTime(data.sendTime));
            } else {
                binding.tvTime.setVisibility(View.GONE);
            }
            // The helper chat uses a fixed avatar with no click. Every other chat draws the
            // friend's head picture and opens their profile on tap.
            if (ChatActivity.getUserId(ChatActivity.this).equals("-8")) {
                binding.ivAvatar.setPic(R.mipmap.ic_app_helper);
                binding.ivAvatar.setOnClickListener(null);
            } else {
                if (ChatActivity.getFriendInfo(ChatActivity.this) != null && ChatActivity.getFriendInfo(ChatActivity.this).getUser() != null) {
                    binding.ivAvatar.setAvatar(
                            ChatActivity.getFriendInfo(ChatActivity.this).getUser().getHeadPic(),
                            ChatActivity.getFriendInfo(ChatActivity.this).getUser().getUserState(),
                            ChatActivity.getFriendInfo(ChatActivity.this).getUser().getHeadgearId(),
                            ChatActivity.getFriendInfo(ChatActivity.this).getUser().isNewUser());
                }
                ClickDebounce.throttleClick(binding.ivAvatar, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        Router.openUserDetail(ChatActivity.this, Integer.parseInt(ChatActivity.getUserId(ChatActivity.this)), 0);
                    }
                });
            }
            // Types 1 and 13 share one branch, split by gifType: 2 is a GIF from the emoji
            // adapter, 3 a topic card, 4 an animated face from a URL, 0 plain text. Any other
            // gifType overwrites the message with the no_support_message_type text.
            switch (data.messageType) {
                case 1:
                case 13: {
                    int gifType = data.gifType;
                    if (gifType == 2) {
                        binding.tvText.setVisibility(View.GONE);
                        binding.llVoice.setVisibility(View.GONE);
                        binding.ivImage.setVisibility(View.GONE);
                        binding.llTopic.setVisibility(View.GONE);
                        binding.llRoom.setVisibility(View.GONE);
                        binding.llDepthFriend.setVisibility(View.GONE);
                        binding.llNewUserGift.setVisibility(View.GONE);
                        binding.llGift.setVisibility(View.GONE);
                        binding.ivFace.setVisibility(View.GONE);
                        binding.gifView.setVisibility(View.VISIBLE);
                        binding.llFlash.setVisibility(View.GONE);
                        binding.llContract.setVisibility(View.GONE);
                        String gifPath = ChatActivity.getEmojiAdapter(ChatActivity.this).getGifPath(data.message, data.gifType, null);
                        // The emoji adapter knows no GIF for this id, so a placeholder image is
                        // shown instead.
                        if (TextUtils.isEmpty(gifPath)) {
                            binding.gifView.setResourceId(R.mipmap.icon_occupation_map);
                            break;
                        }
                        binding.gifView.setMovieResource(gifPath);
                        break;
                    }
                    if (gifType == 3) {
                        binding.llVoice.setVisibility(View.GONE);
                        binding.ivImage.setVisibility(View.GONE);
                        binding.llRoom.setVisibility(View.GONE);
                        binding.llDepthFriend.setVisibility(View.GONE);
                        binding.ivFace.setVisibility(View.GONE);
                        binding.llNewUserGift.setVisibility(View.GONE);
                        binding.gifView.setVisibility(View.GONE);
                        binding.tvText.setVisibility(View.GONE);
                        binding.llGift.setVisibility(View.GONE);
                        binding.llTopic.setVisibility(View.VISIBLE);
                        binding.tvTopic.setText(data.message);
                        binding.llFlash.setVisibility(View.GONE);
                        binding.llContract.setVisibility(View.GONE);
                        break;
                    }
                    if (gifType == 4) {
                        binding.tvText.setVisibility(View.GONE);
                        binding.llVoice.setVisibility(View.GONE);
                        binding.ivImage.setVisibility(View.GONE);
                        binding.llRoom.setVisibility(View.GONE);
                        binding.llDepthFriend.setVisibility(View.GONE);
                        binding.llNewUserGift.setVisibility(View.GONE);
                        binding.llTopic.setVisibility(View.GONE);
                        binding.llGift.setVisibility(View.GONE);
                        binding.ivFace.setVisibility(View.VISIBLE);
                        binding.gifView.setVisibility(View.GONE);
                        binding.llFlash.setVisibility(View.GONE);
                        binding.llContract.setVisibility(View.GONE);
                        ImageLoader2.loadAnim(binding.ivFace, AppConfig.toFullImageUrl(data.message));
                        break;
                    }
                    if (gifType == 0) {
                        binding.llVoice.setVisibility(View.GONE);
                        binding.ivImage.setVisibility(View.GONE);
                        binding.llRoom.setVisibility(View.GONE);
                        binding.llDepthFriend.setVisibility(View.GONE);
                        binding.ivFace.setVisibility(View.GONE);
                        binding.llNewUserGift.setVisibility(View.GONE);
                        binding.llGift.setVisibility(View.GONE);
                        binding.llTopic.setVisibility(View.GONE);
                        binding.gifView.setVisibility(View.GONE);
                        binding.tvText.setVisibility(View.VISIBLE);
                        binding.llFlash.setVisibility(View.GONE);
                        binding.llContract.setVisibility(View.GONE);
                        binding.tvText.setData(data);
                        break;
                    }
                    binding.llVoice.setVisibility(View.GONE);
                    binding.ivImage.setVisibility(View.GONE);
                    binding.llRoom.setVisibility(View.GONE);
                    binding.llDepthFriend.setVisibility(View.GONE);
                    binding.llTopic.setVisibility(View.GONE);
                    binding.llGift.setVisibility(View.GONE);
                    binding.llNewUserGift.setVisibility(View.GONE);
                    binding.gifView.setVisibility(View.GONE);
                    binding.tvText.setVisibility(View.VISIBLE);
                    binding.ivFace.setVisibility(View.GONE);
                    binding.llFlash.setVisibility(View.GONE);
                    binding.llContract.setVisibility(View.GONE);
                    data.message = AppUtils.getStringRes(R.string.no_support_message_type);
                    binding.tvText.setData(data);
                    break;
                }
                case 3: {
                    binding.tvText.setVisibility(View.GONE);
                    binding.llVoice.setVisibility(View.GONE);
                    binding.llTopic.setVisibility(View.GONE);
                    binding.ivImage.setVisibility(View.VISIBLE);
                    binding.llRoom.setVisibility(View.GONE);
                    binding.llDepthFriend.setVisibility(View.GONE);
                    binding.llGift.setVisibility(View.GONE);
                    binding.ivFace.setVisibility(View.GONE);
                    binding.llNewUserGift.setVisibility(View.GONE);
                    binding.gifView.setVisibility(View.GONE);
                    binding.llFlash.setVisibility(View.GONE);
                    binding.llContract.setVisibility(View.GONE);
                    // Tapping the picture opens it full size in BigImageActivity, which is given
                    // the image view and the image path.
                    ImageLoader2.load(binding.ivImage, AppConfig.toFullImageUrl(data.message), R.mipmap.ic_default_send_pic);
                    ClickDebounce.throttleClick(binding.ivImage, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            BigImageActivity.start(ChatActivity.this, binding.ivImage, data.message);
                        }
                    });
                    break;
                }
                case 4: {
                    binding.tvText.setVisibility(View.GONE);
                    binding.llRoom.setVisibility(View.GONE);
                    binding.llDepthFriend.setVisibility(View.GONE);
                    binding.llTopic.setVisibility(View.GONE);
                    binding.llNewUserGift.setVisibility(View.GONE);
                    binding.llVoice.setVisibility(View.VISIBLE);
                    binding.llGift.setVisibility(View.GONE);
                    binding.gifView.setVisibility(View.GONE);
                    binding.ivFace.setVisibility(View.GONE);
                    binding.llFlash.setVisibility(View.GONE);
                    binding.llContract.setVisibility(View.GONE);
                    // Example: a 30 s clip gives 130 dp / 60 × 30 = 65 dp extra, so the bubble is
                    // 135 dp wide.
                    binding.tvVoiceDuration.setText(data.duration + "\u201d");
                    // Bubble grows with the voice length, up to 60 seconds
                    int extraWidth = (int) (DensityUtils.dp2px(130.0F) / 60.0F * data.duration);
                    ViewGroup.LayoutParams layoutParams = binding.llVoiceBubble.getLayoutParams();
                    layoutParams.width = DensityUtils.dp2px(70.0F) + extraWidth;
                    binding.llVoiceBubble.setLayoutParams(layoutParams);
                    // The unread dot shows until the clip has been played once, when the row
                    // stores 333.
                    if (data.receiveState == 333) {
                        binding.ivVoiceUnread.setVisibility(View.INVISIBLE);
                    } else {
                        binding.ivVoiceUnread.setVisibility(View.VISIBLE);
                    }
                    ClickDebounce.throttleClick(binding.llVoiceBubble, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            // Each tap downloads the clip into the voice cache again, showing a
                            // spinner meanwhile. When the download ends, the clip plays only if
                            // the views and the recorder still exist. The row is then stored as
                            // 333 in memory and in RongCloud, which hides the unread dot.
                            binding.ivVoiceLoading.setVisibility(View.VISIBLE);
                            binding.ivVoiceLoading.setEnabled(false);
                            binding.ivVoiceLoading.setImageResource(R.mipmap.ic_chat_message_sending);
                            DownloadHelper.getInstance().downloadToPath(AppConfig.toFullImageUrl(data.message),
                                    FileUtils.getVoiceCacheDir(), false, new DownloadListener2() {
                                @Override
                                public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause,
                                        @Nullable Exception realCause) {
                                    if (binding.ivVoiceLoading != null && ChatActivity.getInputHelper(ChatActivity.this) != null) {
                                        binding.ivVoiceLoading.setVisibility(View.INVISIBLE);
                                        binding.ivVoiceUnread.setVisibility(View.INVISIBLE);
                                        ChatActivity.getInputHelper(ChatActivity.this).play(task.getFile(), binding.ivVoicePlay);
                                        Message.ReceivedStatus status = new Message.ReceivedStatus(333);
                                        data.receiveState = 333;
                                        RongYunManager.getInstance().setReceivedStatus(data.rongCloudMessageId, status, null);
                                    }
                                }

                                @Override
                                public void taskStart(@NonNull DownloadTask task) {}
                            });
                        }
                    });
                    binding.ivImage.setVisibility(View.GONE);
                    break;
                }
                case 5: {
                    binding.tvText.setVisibility(View.GONE);
                    binding.llVoice.setVisibility(View.GONE);
                    binding.ivImage.setVisibility(View.GONE);
                    binding.llTopic.setVisibility(View.GONE);
                    binding.llRoom.setVisibility(View.GONE);
                    binding.ivFace.setVisibility(View.GONE);
                    binding.llDepthFriend.setVisibility(View.GONE);
                    binding.llNewUserGift.setVisibility(View.GONE);
                    binding.llGift.setVisibility(View.VISIBLE);
                    binding.gifView.setVisibility(View.GONE);
                    binding.tvGetGift.setVisibility(View.GONE);
                    binding.llFlash.setVisibility(View.GONE);
                    binding.llContract.setVisibility(View.GONE);
                    // Shows the gift count in the send_ta_d text. Unknown goods get a default icon
                    // and leave name and worth untouched. Known goods show a worth of goodsWorth ×
                    // giftNum, for example 52 × 3 = 156.
                    binding.tvGiftSend.setText(String.format(AppUtils.getStringRes(R.string.send_ta_d),
                            Integer.valueOf(data.giftNum)));
                    GoodsItemBean goods = GoodsCache.getInstance().getGoodsById(data.giftId);
                    if (goods == null) {
                        ImageLoader2.loadInto(ChatActivity.this, binding.ivGiftIcon, R.mipmap.ic_default_main);
                    } else {
                        ImageLoader2.loadInto(ChatActivity.this, binding.ivGiftIcon, AppConfig.toThumbUrl(goods.getGoodsIoc(), 200));
                        binding.tvGiftName.setText(goods.getGoodsName());
                        binding.tvGiftWorth.setText(String.format("价值%d绿钻",
                                Integer.valueOf(goods.getGoodsWorth() * data.giftNum)));
                    }
                    // The send-back button opens the gift panel through resetPanels.
                    ClickDebounce.throttleClick(binding.tvSendBack, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            ChatActivity.resetPanelsFromActivity(ChatActivity.this);
                        }
                    });
                    break;
                }
                case 6: {
                    binding.tvText.setVisibility(View.GONE);
                    binding.llVoice.setVisibility(View.GONE);
                    binding.ivImage.setVisibility(View.GONE);
                    binding.llDepthFriend.setVisibility(View.GONE);
                    binding.llNewUserGift.setVisibility(View.GONE);
                    binding.llTopic.setVisibility(View.GONE);
                    binding.llRoom.setVisibility(View.VISIBLE);
                    binding.llGift.setVisibility(View.GONE);
                    binding.ivFace.setVisibility(View.GONE);
                    binding.llFlash.setVisibility(View.GONE);
                    binding.llContract.setVisibility(View.GONE);
                    binding.gifView.setVisibility(View.GONE);
                    RoomInfo roomInfo = data.roomInfo;
                    // A room message without room info hides the room block and returns early. The
                    // switch is the last thing in bindData, so nothing is skipped.
                    if (roomInfo == null) {
                        binding.llRoom.setVisibility(View.GONE);
                        return;
                    }
                    ImageLoader2.loadInto(ChatActivity.this, binding.ivRoomPic, AppConfig.toThumbUrl(roomInfo.getRoomPic(), 200));
                    binding.ivRoomLock.setVisibility(data.roomInfo.getPasswordState() == 1 ? View.VISIBLE : View.GONE);
                    binding.tvRoomName.setText(data.roomInfo.getRoomName());
                    if (data.roomInfo.getOwner() == null) {
                        binding.tvRoomOwner.setText(R.string.who_room);
                    } else {
                        binding.tvRoomOwner.setText(String.format(ChatActivity.this.getString(R.string.who_room_s),
                                data.roomInfo.getOwner().getNickName()));
                    }
                    // With friend data known, the room opens with extra 2 and the friend's nick
                    // name; without it, a plain open is used.
                    ClickDebounce.throttleClick(binding.llRoom, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            if (ChatActivity.getFriendInfo(ChatActivity.this) != null
                                    && ChatActivity.getFriendInfo(ChatActivity.this).getUser() != null) {
                                Router.openRoomWithExtra(ChatActivity.this, data.roomInfo.getRoomId(), data.roomInfo.getRoomType(), "", 2,
                                        ChatActivity.getFriendInfo(ChatActivity.this).getUser().getNickName());
                            } else {
                                Router.openRoom(ChatActivity.this, data.roomInfo.getRoomId(), data.roomInfo.getRoomType(), "");
                            }
                        }
                    });
                    break;
                }
                case 7:
                    binding.tvText.setVisibility(View.GONE);
                    binding.llVoice.setVisibility(View.GONE);
                    binding.ivImage.setVisibility(View.GONE);
                    binding.llTopic.setVisibility(View.GONE);
                    binding.gifView.setVisibility(View.GONE);
                    binding.ivFace.setVisibility(View.GONE);
                    binding.llGift.setVisibility(View.GONE);
                    binding.llRoom.setVisibility(View.GONE);
                    binding.llDepthFriend.setVisibility(View.VISIBLE);
                    binding.llNewUserGift.setVisibility(View.GONE);
                    binding.llFlash.setVisibility(View.GONE);
                    binding.llContract.setVisibility(View.GONE);
                    // The agree and refuse buttons show only when this row is not 333 and the
                    // friendship is not already at state 4.
                    if (data.receiveState != 333 && ChatActivity.getFriendInfo(ChatActivity.this).getFriendState() != 4) {
                        binding.llDepthFriendAction.setVisibility(View.VISIBLE);
                        binding.viewDepthFriendLine.setVisibility(View.VISIBLE);
                        ClickDebounce.throttleClick(binding.tvAgreeFriend, new Consumer<View>() {
                            @Override
                            public void accept(View view) throws Exception {
                                // The state is checked again at click time, because another row or
                                // event may have finished the request since this row was bound.
                                if (ChatActivity.getFriendInfo(ChatActivity.this).getFriendState() == 4) {
                                    ToastUtils.show(R.string.you_already_select);
                                    return;
                                }
                                LoadingDialog.getInstance(ChatActivity.this).show();
                                // The request starts before pendingMessage is set. The result
                                // callbacks read pendingMessage to find this row.
                                ChatActivity.getFriendPresenter(ChatActivity.this).agreeDepthFriend(ChatActivity.getUserId(ChatActivity.this));
                                ChatActivity.setPendingMessage(ChatActivity.this, data);
                            }
                        });
                        ClickDebounce.throttleClick(binding.tvRefuseFriend, new RefuseFriendClickListener(this, data));
                        break;
                    }
                    binding.llDepthFriendAction.setVisibility(View.GONE);
                    binding.viewDepthFriendLine.setVisibility(View.GONE);
                    break;
                case 8: {
                    binding.tvText.setVisibility(View.GONE);
                    binding.llVoice.setVisibility(View.GONE);
                    binding.gifView.setVisibility(View.GONE);
                    binding.ivImage.setVisibility(View.GONE);
                    binding.llTopic.setVisibility(View.GONE);
                    binding.ivFace.setVisibility(View.GONE);
                    binding.llRoom.setVisibility(View.GONE);
                    binding.llDepthFriend.setVisibility(View.GONE);
                    binding.llNewUserGift.setVisibility(View.VISIBLE);
                    binding.llGift.setVisibility(View.GONE);
                    binding.tvGetGift.setVisibility(View.VISIBLE);
                    binding.llFlash.setVisibility(View.GONE);
                    binding.llContract.setVisibility(View.GONE);
                    binding.tvNewUserGiftTip.setText(ChatActivity.this.getString(R.string.new_user_gift_tip_1));
                    ImageLoader2.loadRound(binding.ivNewUserGift, AppConfig.toThumbUrl(data.giftInfo.getGoodsIoc(), 200));
                    binding.tvNewUserGiftName.setText(data.giftInfo.getGoodsName() + "\nx" + data.giftNum);
                    // A claimed gift (333) shows a disabled "already received" button. Otherwise
                    // tapping claims it by its newUserGiftKey and waits in pendingMessage for
                    // onReceiveGiftSuccess or onReceiveGiftFailed.
                    if (data.receiveState == 333) {
                        binding.tvGetGift.setEnabled(false);
                        binding.tvGetGift.setText(AppUtils.getStringRes(R.string.already_get));
                        break;
                    }
                    binding.tvGetGift.setEnabled(true);
                    binding.tvGetGift.setText(AppUtils.getStringRes(R.string.get_and_thanks));
                    ClickDebounce.throttleClick(binding.tvGetGift, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            LoadingDialog.getInstance(ChatActivity.this).show();
                            ChatActivity.setPendingMessage(ChatActivity.this, data);
                            ChatActivity.getGiftPresenter(ChatActivity.this).receiveNewUserGift(data.newUserGiftKey);
                        }
                    });
                    break;
                }
                case 10: {
                    binding.llVoice.setVisibility(View.GONE);
                    binding.ivImage.setVisibility(View.GONE);
                    binding.llRoom.setVisibility(View.GONE);
                    binding.llDepthFriend.setVisibility(View.GONE);
                    binding.llNewUserGift.setVisibility(View.GONE);
                    binding.llTopic.setVisibility(View.GONE);
                    binding.gifView.setVisibility(View.GONE);
                    binding.llGift.setVisibility(View.GONE);
                    binding.ivFace.setVisibility(View.GONE);
                    binding.tvText.setVisibility(View.VISIBLE);
                    binding.llFlash.setVisibility(View.GONE);
                    binding.llContract.setVisibility(View.GONE);
                    // Appends HTML markup to message once; a rebind of the same bean finds it there
                    // and does not append it again.
                    String giftText = "在浏览你的个人主页时赠送给你<font color='#F04E62'> "
                            + data.giftInfo.getGoodsName() + "x" + data.giftNum + "</font>";
                    // The endsWith check keeps repeated binds of the same bean from growing the
                    // text.
                    if (data.message == null || !data.message.endsWith(giftText)) {
                        data.message = data.message + giftText;
                    }
                    binding.tvText.setData(data);
                    ClickDebounce.throttleClick(binding.tvText, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            Router.openUserDetail(ChatActivity.this, Integer.valueOf(data.sendUserId), 0);
                        }
                    });
                    break;
                }
                case 12: {
                    binding.llVoice.setVisibility(View.GONE);
                    binding.ivImage.setVisibility(View.GONE);
                    binding.llRoom.setVisibility(View.GONE);
                    binding.llDepthFriend.setVisibility(View.GONE);
                    binding.llNewUserGift.setVisibility(View.GONE);
                    binding.llGift.setVisibility(View.GONE);
                    binding.llTopic.setVisibility(View.GONE);
                    binding.gifView.setVisibility(View.GONE);
                    binding.ivFace.setVisibility(View.GONE);
                    binding.tvText.setVisibility(View.VISIBLE);
                    binding.llFlash.setVisibility(View.GONE);
                    binding.llContract.setVisibility(View.GONE);
                    binding.tvText.setData(data);
                    // The second title is appended to the body in one colour, and tapping the text
                    // opens linkUrl in a web page.
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    builder.append(data.secondTitle);
                    builder.setSpan(new ForegroundColorSpan(AppUtils.getColorValue(R.color.c_0091ff)), 0,
                            builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    binding.tvText.appendText(builder);
                    ClickDebounce.throttleClick(binding.tvText, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            Router.openWebPage(ChatActivity.this, data.linkUrl);
                        }
                    });
                    break;
                }
                case 15: {
                    binding.tvText.setVisibility(View.GONE);
                    binding.llVoice.setVisibility(View.GONE);
                    binding.llTopic.setVisibility(View.GONE);
                    binding.ivImage.setVisibility(View.GONE);
                    binding.llRoom.setVisibility(View.GONE);
                    binding.llDepthFriend.setVisibility(View.GONE);
                    binding.ivFace.setVisibility(View.GONE);
                    binding.llNewUserGift.setVisibility(View.GONE);
                    binding.gifView.setVisibility(View.GONE);
                    binding.llGift.setVisibility(View.GONE);
                    binding.llContract.setVisibility(View.GONE);
                    binding.llFlash.setVisibility(View.VISIBLE);
                    // A flash image already viewed (333) shows the destroyed state and is
                    // disabled.
                    if (data.receiveState == 333) {
                        binding.ivFlash.setImageResource(R.mipmap.icon_flash_destroy);
                        binding.tvFlash.setText("已销毁");
                        binding.llFlash.setEnabled(false);
                        Logger.e("ChatActivity",
                                "send_user_id =====" + data.sendUserId + "message_id =====" + data.rongCloudMessageId
                                + "message ===" + data.message);
                        break;
                    }
                    binding.llFlash.setEnabled(true);
                    binding.ivFlash.setImageResource(R.mipmap.icon_flash_check);
                    binding.tvFlash.setText("点击查看");
                    ClickDebounce.throttleClick(binding.llFlash, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            // A flash ban with status 2 shows FlashBanDialog instead of the image.
                            if (FlashBannedInfoManager.getInstance().getBanDetails() != null
                                    && FlashBannedInfoManager.getInstance().getBanDetails().getStatus() == 2) {
                                new FlashBanDialog(ChatActivity.this).show();
                                return;
                            }
                            // The row position is saved and 333 is stored before the viewer opens,
                            // so the image counts as viewed even if the viewer is closed at once.
                            // The REQUEST_FLASH_VIEW result then rebinds this row.
                            ChatActivity.setSelectedMessagePosition(ChatActivity.this, getAdapterPosition());
                            Message.ReceivedStatus status = new Message.ReceivedStatus(333);
                            data.receiveState = 333;
                            RongYunManager.getInstance().setReceivedStatus(data.rongCloudMessageId, status, null);
                            Logger.e("ChatActivity",
                                    "send_user_id =====" + data.sendUserId + "message_id =====" + data.rongCloudMessageId
                                    + "message ===" + data.message);
                            ViewFlashActivity.startForReceived(ChatActivity.this, binding.ivImage, data.message,
                                    Integer.parseInt(data.sendUserId), data.rongCloudMessageId, REQUEST_FLASH_VIEW, true);
                        }
                    });
                    break;
                }
                case 16: {
                    binding.tvText.setVisibility(View.GONE);
                    binding.llVoice.setVisibility(View.GONE);
                    binding.llTopic.setVisibility(View.GONE);
                    binding.ivImage.setVisibility(View.GONE);
                    binding.llRoom.setVisibility(View.GONE);
                    binding.llDepthFriend.setVisibility(View.GONE);
                    binding.ivFace.setVisibility(View.GONE);
                    binding.llNewUserGift.setVisibility(View.GONE);
                    binding.gifView.setVisibility(View.GONE);
                    binding.llGift.setVisibility(View.GONE);
                    binding.llFlash.setVisibility(View.GONE);
                    binding.llContract.setVisibility(View.VISIBLE);
                    int contractType = data.contractType;
                    // Contract types 1, 2 and 3 pick one of three invitation backgrounds. Any
                    // other type leaves whatever background the recycled view had.
                    if (contractType != 1) {
                        if (contractType != 2) {
                            if (contractType == 3) {
                                binding.ivContractBg.setBackgroundResource(R.mipmap.bg_chat_relation_invite_sisters);
                            }
                        } else {
                            binding.ivContractBg.setBackgroundResource(R.mipmap.bg_chat_relation_invite_gay);
                        }
                    } else {
                        binding.ivContractBg.setBackgroundResource(R.mipmap.bg_chat_relation_invite_cp);
                    }
                    int receiveState = data.receiveState;
                    // receiveState 500 shows the accepted label. 501 and 503 to 505 show the
                    // rejected label, and 502 the expired label; all three then switch to the
                    // "enable" background. Any other state shows the accept and reject buttons.
                    if (receiveState == 500) {
                        binding.tvContractAccept.setVisibility(View.GONE);
                        binding.tvContractReject.setVisibility(View.GONE);
                        binding.tvContractState.setVisibility(View.VISIBLE);
                        binding.tvContractState.setText("已接受");
                        ChatActivity.setRelationBackgroundFromActivity(ChatActivity.this, data.contractType, binding.ivContractBg);
                    } else if (receiveState != 501 && receiveState != 503 && receiveState != 504
                            && receiveState != 505) {
                        if (receiveState == 502) {
                            binding.tvContractAccept.setVisibility(View.GONE);
                            binding.tvContractReject.setVisibility(View.GONE);
                            binding.tvContractState.setVisibility(View.VISIBLE);
                            binding.tvContractState.setText("邀请已过期");
                            ChatActivity.setRelationBackgroundFromActivity(ChatActivity.this, data.contractType, binding.ivContractBg);
                        } else {
                            binding.tvContractAccept.setVisibility(View.VISIBLE);
                            binding.tvContractReject.setVisibility(View.VISIBLE);
                            binding.tvContractState.setVisibility(View.GONE);
                        }
                    } else {
                        binding.tvContractAccept.setVisibility(View.GONE);
                        binding.tvContractReject.setVisibility(View.GONE);
                        binding.tvContractState.setVisibility(View.VISIBLE);
                        binding.tvContractState.setText("已拒绝");
                        ChatActivity.setRelationBackgroundFromActivity(ChatActivity.this, data.contractType, binding.ivContractBg);
                    }
                    // The buttons get listeners on every bind even when hidden. Each one shows
                    // loading, calls relationPresenter with the invitation's userId and drawKey,
                    // and then sets pendingMessage.
                    ClickDebounce.throttleClick(binding.tvContractAccept, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            LoadingDialog.getInstance(ChatActivity.this).show();
                            UserRelationPresenter presenter = ChatActivity.getRelationPresenter(ChatActivity.this);
                            presenter.acceptContract(data.userId, data.drawKey);
                            ChatActivity.setPendingMessage(ChatActivity.this, data);
                        }
                    });
                    ClickDebounce.throttleClick(binding.tvContractReject, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            LoadingDialog.getInstance(ChatActivity.this).show();
                            UserRelationPresenter presenter = ChatActivity.getRelationPresenter(ChatActivity.this);
                            presenter.rejectContract(data.userId, data.drawKey);
                            ChatActivity.setPendingMessage(ChatActivity.this, data);
                        }
                    });
                    break;
                }
                default:
                    binding.llVoice.setVisibility(View.GONE);
                    binding.ivImage.setVisibility(View.GONE);
                    binding.llRoom.setVisibility(View.GONE);
                    binding.llDepthFriend.setVisibility(View.GONE);
                    binding.ivFace.setVisibility(View.GONE);
                    binding.llTopic.setVisibility(View.GONE);
                    binding.llNewUserGift.setVisibility(View.GONE);
                    binding.gifView.setVisibility(View.GONE);
                    binding.tvText.setVisibility(View.VISIBLE);
                    binding.llFlash.setVisibility(View.GONE);
                    binding.llContract.setVisibility(View.GONE);
                    data.message = AppUtils.getStringRes(R.string.no_support_message_type);
                    binding.tvText.setData(data);
                    break;
            }
        }

        /**
         * Refuse button of a depth-friend row. It first asks for confirmation in a single-option
         * dialog, then calls acceptFriend on friendPresenter for this user and parks the row in
         * pendingMessage.
         */
        public class RefuseFriendClickListener implements Consumer<View> {

            public final ChatActivity.OtherMessageViewHolder holder;
            public final CustomChatHistoryBean bean;

            public RefuseFriendClickListener(ChatActivity.OtherMessageViewHolder holder, CustomChatHistoryBean bean) {
                this.holder = holder;
                this.bean = bean;
            }

            @Override
            public void accept(View view) throws Exception {
                AppUtils.showSingleOptionDialog(holder.activity, holder.activity.getString(R.string.refuse_depth_friend_confirm), holder.activity.getString(R.string.text_confirm), new RefuseFriendConfirmListener(this));
            }

            public class RefuseFriendConfirmListener implements ListDialog.ItemListener {

                public final RefuseFriendClickListener clickListener;

                public RefuseFriendConfirmListener(RefuseFriendClickListener clickListener) {
                    this.clickListener = clickListener;
                }

                @Override
                public void onItemSelected(ListDialog.ListItem item, int position) {
                    // If friendState has reached 4 since the dialog opened, the choice only shows
                    // the you_already_select toast.
                    if (ChatActivity.getFriendInfo(clickListener.holder.activity).getFriendState() == 4) {
                        ToastUtils.show(R.string.you_already_select);
                        return;
                    }
                    LoadingDialog.getInstance(clickListener.holder.activity).show();
                    ChatActivity.getFriendPresenter(clickListener.holder.activity).acceptFriend(ChatActivity.getUserId(clickListener.holder.activity));
                    ChatActivity.setPendingMessage(clickListener.holder.activity, clickListener.bean);
                }

                @Override
                public void onCancel() {

                }
            }
        }
    }

    /**
     * Draws this user's own messages, with a status area and content blocks chosen by messageType.
     * Only messageType 1 here uses gifType, and there is no case for 13.
     */
    public class SelfMessageViewHolder extends BaseViewHolder2<CustomChatHistoryBean, ItemChatSelfMessageBinding> {
        public SelfMessageViewHolder(ItemChatSelfMessageBinding itemBinding) {
            super(itemBinding);
        }

        @Override
        public void bindData(CustomChatHistoryBean data, int position) {
            // The long-press menu is built the same way as for incoming rows, but with self set to
            // true.
            binding.llContent.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (ChatActivity.getMessageMenu(ChatActivity.this) == null) {
                        ChatActivity.setMessageMenu(ChatActivity.this,
                                new ChatMessageMenu(ChatActivity.this, ChatActivity.getUserId(ChatActivity.this)));
                    }
                    ChatActivity.getMessageMenu(ChatActivity.this).setData(true, data, getAdapterPosition());
                    ChatActivity.getMessageMenu(ChatActivity.this).show(binding.llContent);
                    return false;
                }
            });
            if (data.isShowTime) {
                binding.tvTime.setVisibility(View.VISIBLE);
                binding.tvTime.setText(DateUtils2.formatChatTime(data.sendTime));
            } else {
                binding.tvTime.setVisibility(View.GONE);
            }
            User user = SessionManager.getInstance().getUser();
            binding.ivAvatar.setAvatar(user.getHeadPic(), user.userState, user.headgearId, user.newUser);
            Message.SentStatus messageSendStatus = data.messageSendStatus;
            // SENDING shows a spinning icon. FAILED shows a retry icon and the send_failed label.
            // READ shows already_read, and any other status shows already_send.
            if (messageSendStatus == Message.SentStatus.SENDING) {
                binding.tvStatus.setVisibility(View.INVISIBLE);
                binding.ivStatus.setVisibility(View.VISIBLE);
                binding.ivStatus.setEnabled(false);
                binding.ivStatus.setImageResource(R.mipmap.ic_chat_message_sending);
                Animation animation = AnimationUtils.loadAnimation(ChatActivity.this, R.anim.anim_rotate_500);
                binding.ivStatus.startAnimation(animation);
            } else if (messageSendStatus == Message.SentStatus.FAILED) {
                binding.ivStatus.clearAnimation();
                binding.ivStatus.setVisibility(View.VISIBLE);
                binding.ivStatus.setEnabled(true);
                binding.ivStatus.setImageResource(R.mipmap.ic_chat_message_re_send);
                binding.tvStatus.setVisibility(View.VISIBLE);
                binding.tvStatus.setTextColor(AppUtils.getColorValue(R.color.c_e02020));
                binding.tvStatus.setText(AppUtils.getStringRes(R.string.send_failed));
                // Retry marks the bean SENDING and starts the spinner without an adapter notify,
                // then resends with isResend true. The send callbacks then update this row and its
                // stored status and do not scroll.
                ClickDebounce.throttleClick(binding.ivStatus, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        data.messageSendStatus = Message.SentStatus.SENDING;
                        binding.ivStatus.setVisibility(View.VISIBLE);
                        binding.ivStatus.setEnabled(false);
                        binding.ivStatus.setImageResource(R.mipmap.ic_chat_message_sending);
                        Animation resendAnimation = AnimationUtils.loadAnimation(ChatActivity.this, R.anim.anim_rotate_500);
                        binding.ivStatus.startAnimation(resendAnimation);
                        ChatActivity.getMessageSender(ChatActivity.this).requestChatHistory(ChatActivity.getUserId(ChatActivity.this), data, true);
                    }
                });
            } else if (messageSendStatus == Message.SentStatus.READ) {
                binding.tvStatus.setVisibility(View.VISIBLE);
                binding.tvStatus.setText(ChatActivity.this.getString(R.string.already_read));
                binding.tvStatus.setTextColor(AppUtils.getColorValue(R.color.c_666666));
                binding.ivStatus.clearAnimation();
                binding.ivStatus.setVisibility(View.INVISIBLE);
            } else {
                binding.tvStatus.setVisibility(View.VISIBLE);
                binding.tvStatus.setText(ChatActivity.this.getString(R.string.already_send));
                binding.tvStatus.setTextColor(AppUtils.getColorValue(R.color.c_sub_title));
                binding.ivStatus.clearAnimation();
                binding.ivStatus.setVisibility(View.INVISIBLE);
            }
            switch (data.messageType) {
                case 1: {
                    int gifType = data.gifType;
                    if (gifType == 2) {
                        binding.tvText.setVisibility(View.GONE);
                        binding.llGift.setVisibility(View.GONE);
                        binding.llVoice.setVisibility(View.GONE);
                        binding.llDepthFriend.setVisibility(View.GONE);
                        binding.llRoom.setVisibility(View.GONE);
                        binding.ivImage.setVisibility(View.GONE);
                        binding.gifView.setVisibility(View.VISIBLE);
                        binding.llTopic.setVisibility(View.GONE);
                        binding.ivFace.setVisibility(View.GONE);
                        binding.llFlash.setVisibility(View.GONE);
                        binding.llContract.setVisibility(View.GONE);
                        // Same GIF lookup as for incoming rows. A tap on the content does nothing
                        // for GIFs and animated faces.
                        String gifPath = ChatActivity.getEmojiAdapter(ChatActivity.this).getGifPath(data.message, data.gifType, null);
                        if (TextUtils.isEmpty(gifPath)) {
                            binding.gifView.setResourceId(R.mipmap.icon_occupation_map);
                        } else {
                            binding.gifView.setMovieResource(gifPath);
                        }
                        binding.llContent.setOnClickListener(null);
                    } else if (gifType == 3) {
                        binding.tvText.setVisibility(View.GONE);
                        binding.llGift.setVisibility(View.GONE);
                        binding.llVoice.setVisibility(View.GONE);
                        binding.llDepthFriend.setVisibility(View.GONE);
                        binding.llRoom.setVisibility(View.GONE);
                        binding.ivImage.setVisibility(View.GONE);
                        binding.gifView.setVisibility(View.GONE);
                        binding.llTopic.setVisibility(View.VISIBLE);
                        binding.tvTopic.setText(data.message);
                        binding.ivFace.setVisibility(View.GONE);
                        binding.llFlash.setVisibility(View.GONE);
                        binding.llContract.setVisibility(View.GONE);
                    } else if (gifType == 4) {
                        binding.tvText.setVisibility(View.GONE);
                        binding.llGift.setVisibility(View.GONE);
                        binding.llVoice.setVisibility(View.GONE);
                        binding.llDepthFriend.setVisibility(View.GONE);
                        binding.llRoom.setVisibility(View.GONE);
                        binding.ivImage.setVisibility(View.GONE);
                        binding.gifView.setVisibility(View.GONE);
                        binding.llTopic.setVisibility(View.GONE);
                        binding.llFlash.setVisibility(View.GONE);
                        binding.llContract.setVisibility(View.GONE);
                        binding.ivFace.setVisibility(View.VISIBLE);
                        ImageLoader2.loadAnim(binding.ivFace, AppConfig.toFullImageUrl(data.message));
                        binding.llContent.setOnClickListener(null);
                    } else if (gifType == 0) {
                        binding.tvText.setVisibility(View.VISIBLE);
                        binding.tvText.setData(data);
                        binding.llGift.setVisibility(View.GONE);
                        binding.llVoice.setVisibility(View.GONE);
                        binding.llDepthFriend.setVisibility(View.GONE);
                        binding.llRoom.setVisibility(View.GONE);
                        binding.ivImage.setVisibility(View.GONE);
                        binding.gifView.setVisibility(View.GONE);
                        binding.llTopic.setVisibility(View.GONE);
                        binding.ivFace.setVisibility(View.GONE);
                        binding.llFlash.setVisibility(View.GONE);
                        binding.llContract.setVisibility(View.GONE);
                    } else {
                        binding.tvText.setVisibility(View.VISIBLE);
                        data.message = AppUtils.getStringRes(R.string.no_support_message_type);
                        binding.tvText.setData(data);
                        binding.llGift.setVisibility(View.GONE);
                        binding.llVoice.setVisibility(View.GONE);
                        binding.llDepthFriend.setVisibility(View.GONE);
                        binding.llRoom.setVisibility(View.GONE);
                        binding.ivImage.setVisibility(View.GONE);
                        binding.llTopic.setVisibility(View.GONE);
                        binding.gifView.setVisibility(View.GONE);
                        binding.ivFace.setVisibility(View.GONE);
                        binding.llFlash.setVisibility(View.GONE);
                        binding.llContract.setVisibility(View.GONE);
                    }
                    break;
                }
                case 3:
                    binding.tvText.setVisibility(View.GONE);
                    binding.llGift.setVisibility(View.GONE);
                    binding.llVoice.setVisibility(View.GONE);
                    binding.llDepthFriend.setVisibility(View.GONE);
                    binding.llRoom.setVisibility(View.GONE);
                    binding.ivImage.setVisibility(View.VISIBLE);
                    binding.llTopic.setVisibility(View.GONE);
                    binding.gifView.setVisibility(View.GONE);
                    binding.ivFace.setVisibility(View.GONE);
                    binding.llFlash.setVisibility(View.GONE);
                    binding.llContract.setVisibility(View.GONE);
                    // A 444 image gets the rule placeholder and no click. Otherwise it loads the
                    // image and opens it full size on tap.
                    if (data.receiveState == 444) {
                        binding.ivImage.setImageResource(R.mipmap.ic_pic_rule_default);
                        binding.llContent.setOnClickListener(null);
                    } else {
                        ImageLoader2.load(binding.ivImage, AppConfig.toFullImageUrl(data.message), R.mipmap.ic_default_send_pic);
                        ClickDebounce.throttleClick(binding.llContent, new Consumer<View>() {
                            @Override
                            public void accept(View view) throws Exception {
                                BigImageActivity.start(ChatActivity.this, binding.ivImage, data.message);
                            }
                        });
                    }
                    break;
                case 4: {
                    binding.tvText.setVisibility(View.GONE);
                    binding.llGift.setVisibility(View.GONE);
                    binding.ivImage.setVisibility(View.GONE);
                    binding.llRoom.setVisibility(View.GONE);
                    binding.llDepthFriend.setVisibility(View.GONE);
                    binding.llVoice.setVisibility(View.VISIBLE);
                    binding.gifView.setVisibility(View.GONE);
                    binding.llTopic.setVisibility(View.GONE);
                    binding.ivFace.setVisibility(View.GONE);
                    binding.llFlash.setVisibility(View.GONE);
                    binding.llContract.setVisibility(View.GONE);
                    binding.tvVoiceDuration.setText(data.duration + "\u201d");
                    // Bubble grows with the voice length, up to 60 seconds
                    int extraWidth = (int) (DensityUtils.dp2px(130.0F) / 60.0F * data.duration);
                    ViewGroup.LayoutParams layoutParams = binding.llVoice.getLayoutParams();
                    layoutParams.width = DensityUtils.dp2px(70.0F) + extraWidth;
                    binding.llVoice.setLayoutParams(layoutParams);
                    ClickDebounce.throttleClick(binding.llContent, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            // A clip recorded here (isFile) plays from its local path. A clip from
                            // history is downloaded into the voice cache first and plays only if
                            // the views and the recorder still exist. Own clips have no unread
                            // state.
                            if (data.isFile) {
                                ChatActivity.getInputHelper(ChatActivity.this).play(new File(data.message), binding.ivVoicePlay);
                            } else {
                                DownloadHelper.getInstance().downloadToPath(AppConfig.toFullImageUrl(data.message),
                                        FileUtils.getVoiceCacheDir(), false, new DownloadListener2() {
                                    @Override
                                    public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause,
                                            @Nullable Exception realCause) {
                                        if (binding.ivVoicePlay != null && ChatActivity.getInputHelper(ChatActivity.this) != null) {
                                            ChatActivity.getInputHelper(ChatActivity.this).play(task.getFile(), binding.ivVoicePlay);
                                        }
                                    }

                                    @Override
                                    public void taskStart(@NonNull DownloadTask task) {}
                                });
                            }
                        }
                    });
                    break;
                }
                case 5: {
                    binding.tvText.setVisibility(View.GONE);
                    binding.llVoice.setVisibility(View.GONE);
                    binding.llDepthFriend.setVisibility(View.GONE);
                    binding.ivImage.setVisibility(View.GONE);
                    binding.llTopic.setVisibility(View.GONE);
                    binding.llRoom.setVisibility(View.GONE);
                    binding.gifView.setVisibility(View.GONE);
                    binding.llGift.setVisibility(View.VISIBLE);
                    binding.ivFace.setVisibility(View.GONE);
                    binding.llFlash.setVisibility(View.GONE);
                    binding.llContract.setVisibility(View.GONE);
                    binding.tvGiftSend.setText(String.format(AppUtils.getStringRes(R.string.send_ta_d),
                            Integer.valueOf(data.giftNum)));
                    GoodsItemBean goods = GoodsCache.getInstance().getGoodsById(data.giftId);
                    if (goods == null) {
                        ImageLoader2.loadInto(ChatActivity.this, binding.ivGiftIcon, R.mipmap.ic_default_main);
                    } else {
                        ImageLoader2.loadInto(ChatActivity.this, binding.ivGiftIcon, AppConfig.toThumbUrl(goods.getGoodsIoc(), 200));
                        binding.tvGiftName.setText(goods.getGoodsName());
                        binding.tvGiftWorth.setText(String.format("价值%d绿钻",
                                Integer.valueOf(goods.getGoodsWorth() * data.giftNum)));
                    }
                    break;
                }
                case 6: {
                    binding.tvText.setVisibility(View.GONE);
                    binding.llGift.setVisibility(View.GONE);
                    binding.llVoice.setVisibility(View.GONE);
                    binding.ivImage.setVisibility(View.GONE);
                    binding.llDepthFriend.setVisibility(View.GONE);
                    binding.llRoom.setVisibility(View.VISIBLE);
                    binding.llTopic.setVisibility(View.GONE);
                    binding.gifView.setVisibility(View.GONE);
                    binding.ivFace.setVisibility(View.GONE);
                    binding.llFlash.setVisibility(View.GONE);
                    binding.llContract.setVisibility(View.GONE);
                    RoomInfo roomInfo = data.roomInfo;
                    if (roomInfo == null) {
                        binding.llRoom.setVisibility(View.GONE);
                        return;
                    }
                    ImageLoader2.loadRound(binding.ivRoomPic, AppConfig.toThumbUrl(roomInfo.getRoomPic(), 200));
                    binding.ivRoomLock.setVisibility(data.roomInfo.getPasswordState() == 1 ? View.VISIBLE : View.GONE);
                    binding.tvRoomName.setText(data.roomInfo.getRoomName());
                    if (data.roomInfo.getOwner() == null) {
                        binding.tvRoomOwner.setText(R.string.who_room);
                    } else {
                        binding.tvRoomOwner.setText(String.format(ChatActivity.this.getString(R.string.who_room_s),
                                data.roomInfo.getOwner().getNickName()));
                    }
                    // Own room messages always use a plain room open, with no nick name extra.
                    ClickDebounce.throttleClick(binding.llContent, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            Router.openRoom(ChatActivity.this, data.roomInfo.getRoomId(), data.roomInfo.getRoomType(), "");
                        }
                    });
                    break;
                }
                case 7:
                    binding.tvText.setVisibility(View.GONE);
                    binding.llGift.setVisibility(View.GONE);
                    binding.llVoice.setVisibility(View.GONE);
                    binding.ivImage.setVisibility(View.GONE);
                    binding.llRoom.setVisibility(View.GONE);
                    binding.gifView.setVisibility(View.GONE);
                    binding.llTopic.setVisibility(View.GONE);
                    binding.ivFace.setVisibility(View.GONE);
                    binding.llDepthFriend.setVisibility(View.VISIBLE);
                    binding.llFlash.setVisibility(View.GONE);
                    binding.llContract.setVisibility(View.GONE);
                    break;
                case 15:
                    binding.tvText.setVisibility(View.GONE);
                    binding.llGift.setVisibility(View.GONE);
                    binding.llVoice.setVisibility(View.GONE);
                    binding.llRoom.setVisibility(View.GONE);
                    binding.gifView.setVisibility(View.GONE);
                    binding.llTopic.setVisibility(View.GONE);
                    binding.ivFace.setVisibility(View.GONE);
                    binding.llDepthFriend.setVisibility(View.GONE);
                    binding.llContract.setVisibility(View.GONE);
                    // A 444 flash image shows the rule placeholder. A viewed one (333) shows the
                    // destroyed state with the content disabled. Otherwise a tap saves the
                    // position, stores 333, and opens the sent-image viewer.
                    if (data.receiveState == 444) {
                        binding.ivImage.setVisibility(View.VISIBLE);
                        binding.llFlash.setVisibility(View.GONE);
                        binding.ivImage.setImageResource(R.mipmap.ic_pic_rule_default);
                    } else {
                        binding.ivImage.setVisibility(View.GONE);
                        binding.llFlash.setVisibility(View.VISIBLE);
                        if (data.receiveState == 333) {
                            binding.ivFlash.setImageResource(R.mipmap.icon_flash_destroy);
                            binding.tvFlash.setText("已销毁");
                            binding.llContent.setEnabled(false);
                        } else {
                            binding.llContent.setEnabled(true);
                            binding.ivFlash.setImageResource(R.mipmap.icon_flash_check);
                            binding.tvFlash.setText("点击查看");
                            ClickDebounce.throttleClick(binding.llContent, new Consumer<View>() {
                                @Override
                                public void accept(View view) throws Exception {
                                    ChatActivity.setSelectedMessagePosition(ChatActivity.this, getAdapterPosition());
                                    Message.ReceivedStatus status = new Message.ReceivedStatus(333);
                                    data.receiveState = 333;
                                    RongYunManager.getInstance().setReceivedStatus(data.rongCloudMessageId, status, null);
                                    Logger.i("sendUserId =====", data.sendUserId);
                                    ViewFlashActivity.startForSent(ChatActivity.this, binding.ivImage, data.message,
                                            REQUEST_FLASH_VIEW, false);
                                }
                            });
                        }
                    }
                    break;
                case 16: {
                    binding.tvText.setVisibility(View.GONE);
                    binding.llGift.setVisibility(View.GONE);
                    binding.llVoice.setVisibility(View.GONE);
                    binding.ivImage.setVisibility(View.GONE);
                    binding.llRoom.setVisibility(View.GONE);
                    binding.gifView.setVisibility(View.GONE);
                    binding.llTopic.setVisibility(View.GONE);
                    binding.ivFace.setVisibility(View.GONE);
                    binding.llDepthFriend.setVisibility(View.GONE);
                    binding.llFlash.setVisibility(View.GONE);
                    binding.llContract.setVisibility(View.VISIBLE);
                    int contractType = data.contractType;
                    if (contractType != 1) {
                        if (contractType != 2) {
                            if (contractType == 3) {
                                binding.ivContractBg.setBackgroundResource(R.mipmap.bg_chat_relation_invite_sisters);
                            }
                        } else {
                            binding.ivContractBg.setBackgroundResource(R.mipmap.bg_chat_relation_invite_gay);
                        }
                    } else {
                        binding.ivContractBg.setBackgroundResource(R.mipmap.bg_chat_relation_invite_cp);
                    }
                    // Same state mapping as incoming contract rows. The difference is that a
                    // pending invitation whose userId is this user's own id shows a waiting label
                    // instead of buttons. Own rows never wire the accept and reject buttons.
                    int receiveState = data.receiveState;
                    if (receiveState == 500) {
                        binding.tvContractAccept.setVisibility(View.GONE);
                        binding.tvContractReject.setVisibility(View.GONE);
                        binding.tvContractState.setVisibility(View.VISIBLE);
                        ChatActivity.setRelationBackgroundFromActivity(ChatActivity.this, data.contractType, binding.ivContractBg);
                        binding.tvContractState.setText("已接受");
                    } else if (receiveState != 501 && receiveState != 503 && receiveState != 504
                            && receiveState != 505) {
                        if (receiveState == 502) {
                            binding.tvContractAccept.setVisibility(View.GONE);
                            binding.tvContractReject.setVisibility(View.GONE);
                            binding.tvContractState.setVisibility(View.VISIBLE);
                            binding.tvContractState.setText("邀请已过期");
                            ChatActivity.setRelationBackgroundFromActivity(ChatActivity.this, data.contractType, binding.ivContractBg);
                        } else if (data.userId == SessionManager.getInstance().getUser().userId) {
                            binding.tvContractAccept.setVisibility(View.GONE);
                            binding.tvContractReject.setVisibility(View.GONE);
                            binding.tvContractState.setVisibility(View.VISIBLE);
                            binding.tvContractState.setText("等待对方接受");
                        } else {
                            binding.tvContractAccept.setVisibility(View.VISIBLE);
                            binding.tvContractReject.setVisibility(View.VISIBLE);
                            binding.tvContractState.setVisibility(View.GONE);
                        }
                    } else {
                        binding.tvContractAccept.setVisibility(View.GONE);
                        binding.tvContractReject.setVisibility(View.GONE);
                        binding.tvContractState.setVisibility(View.VISIBLE);
                        binding.tvContractState.setText("已拒绝");
                        ChatActivity.setRelationBackgroundFromActivity(ChatActivity.this, data.contractType, binding.ivContractBg);
                    }
                    break;
                }
                default:
                    binding.tvText.setVisibility(View.VISIBLE);
                    data.message = AppUtils.getStringRes(R.string.no_support_message_type);
                    binding.tvText.setData(data);
                    binding.llGift.setVisibility(View.GONE);
                    binding.llVoice.setVisibility(View.GONE);
                    binding.llDepthFriend.setVisibility(View.GONE);
                    binding.llTopic.setVisibility(View.GONE);
                    binding.llRoom.setVisibility(View.GONE);
                    binding.ivImage.setVisibility(View.GONE);
                    binding.ivFace.setVisibility(View.GONE);
                    binding.gifView.setVisibility(View.GONE);
                    binding.llFlash.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Draws system rows. messageType 9 is a link card, 11 a mail card, and 14 a list of safety
     * tips; any other type is plain text with no time.
     */
    public class SystemMessageViewHolder extends BaseViewHolder2<CustomChatHistoryBean, SystemNotifyBinding> {
        public SystemMessageViewHolder(SystemNotifyBinding itemBinding) {
            super(itemBinding);
        }

        @Override
        public void bindData(CustomChatHistoryBean data, int position) {
            int messageType = data.messageType;
            if (messageType != 9) {
                if (messageType != 11) {
                    if (messageType != 14) {
                        binding.tvMessage.setVisibility(View.VISIBLE);
                        binding.llLink.setVisibility(View.GONE);
                        binding.tvTime.setVisibility(View.GONE);
                        binding.recyclerSafeTip.setVisibility(View.GONE);
                        binding.ivMail.setVisibility(View.GONE);
                        binding.tvMessage.setText(data.message);
                    } else {
                        binding.tvMessage.setVisibility(View.GONE);
                        binding.llLink.setVisibility(View.GONE);
                        binding.tvTime.setVisibility(View.GONE);
                        binding.ivMail.setVisibility(View.GONE);
                        binding.recyclerSafeTip.setVisibility(View.VISIBLE);
                        binding.recyclerSafeTip.setLayoutManager(new LinearLayoutManager(ChatActivity.this, LinearLayoutManager.VERTICAL, false));
                        // A new SafeTipAdapter is created on every bind. Each tip gets the report
                        // link through showReportLink, using this system row's bean.
                        binding.recyclerSafeTip.setAdapter(new SafeTipAdapter(data.safeMessageList, new SafeTipAdapter.ReportClickListener() {
                            @Override
                            public void onShowTip(TextView view, String text) {
                                ChatActivity.showReportLinkFromActivity(ChatActivity.this, view, data, text);
                            }
                        }));
                    }
                } else {
                    binding.ivMail.setVisibility(View.VISIBLE);
                    binding.tvMessage.setVisibility(View.GONE);
                    binding.llLink.setVisibility(View.GONE);
                    binding.recyclerSafeTip.setVisibility(View.GONE);
                    ImageLoader2.loadTopRound(binding.ivMail, AppConfig.toFullImageUrl(data.message), R.drawable.bg_eeeeee_rlt12_rrt12);
                    if (data.isShowTime) {
                        binding.tvTime.setVisibility(View.VISIBLE);
                        binding.tvTime.setText(DateUtils2.formatChatTime(data.sendTime));
                    } else {
                        binding.tvTime.setVisibility(View.GONE);
                    }
                    // Tapping the mail card opens SystemMailDialog filled from the bean's mail
                    // fields.
                    ClickDebounce.throttleClick(binding.ivMail, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            SystemMailDialog mailDialog = new SystemMailDialog(ChatActivity.this);
                            mailDialog.bindMail(data.mailBackground, data.secondTitle, data.title, data.secondDesc, data.secondUrl);
                            mailDialog.show();
                        }
                    });
                }
            } else {
                binding.ivMail.setVisibility(View.GONE);
                binding.recyclerSafeTip.setVisibility(View.GONE);
                binding.tvMessage.setVisibility(View.GONE);
                binding.llLink.setVisibility(View.VISIBLE);
                ImageLoader2.loadTopRound(binding.ivLink, AppConfig.toFullImageUrl(data.message), R.drawable.bg_eeeeee_rlt12_rrt12);
                binding.tvLinkTitle.setText(data.title);
                if (data.isShowTime) {
                    binding.tvTime.setVisibility(View.VISIBLE);
                    binding.tvTime.setText(DateUtils2.formatChatTime(data.sendTime));
                } else {
                    binding.tvTime.setVisibility(View.GONE);
                }
                // The link card passes linkUrl to Router.handleUrl.
                ClickDebounce.throttleClick(binding.llLink, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        Router.handleUrl(ChatActivity.this, data.linkUrl);
                    }
                });
                // A link card with no title hides the title and drops the white card background,
                // leaving only the image.
                if (TextUtils.isEmpty(binding.tvLinkTitle.getText().toString())) {
                    binding.tvLinkTitle.setVisibility(View.GONE);
                    binding.llLink.setBackground(null);
                } else {
                    binding.tvLinkTitle.setVisibility(View.VISIBLE);
                    binding.llLink.setBackgroundResource(R.drawable.bg_ffffff_r12);
                }
            }
        }
    }

    /**
     * Maps the shared message list to rows. messageItemType 1 becomes a self row (2222), 2 an
     * other-user row (3333), and any other value a system row (1111). onCreateViewHolder only ever
     * gets these three values from getItemViewType, so its null return is never reached.
     */
    public class MessageAdapter extends RecyclerView.Adapter<BaseViewHolder2> {
        private static final int TYPE_SYSTEM = 1111;
        private static final int TYPE_SELF = 2222;
        private static final int TYPE_OTHER = 3333;

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
            // The row is read from the live list at bind time, so a replaced bean shows after its
            // notifyItemChanged.
            holder.bindData(ChatActivity.getMessageList(ChatActivity.this).getMessages().get(position), position);
        }

        @Override
        @NonNull
        public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType != 1111) {
                if (viewType != 2222) {
                    if (viewType != 3333) {
                        return null;
                    }
                    return new OtherMessageViewHolder(ChatOtherMessageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                }
                return new SelfMessageViewHolder(ItemChatSelfMessageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }
            return new SystemMessageViewHolder(SystemNotifyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public int getItemCount() {
            return ChatActivity.getMessageList(ChatActivity.this).getMessages().size();
        }

        @Override
        public int getItemViewType(int position) {
            int messageItemType = ChatActivity.getMessageList(ChatActivity.this).getMessages().get(position).messageItemType;
            if (messageItemType != 1) {
                if (messageItemType != 2) {
                    return 1111;
                }
                return 3333;
            }
            return 2222;
        }
    }
}
