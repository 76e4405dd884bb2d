/*
 * Shows a live room's message feed as a RecyclerView over the list shared by RoomMessageManager,
 * and answers the room presenters' view callbacks. EventBus events tell the fragment when that
 * list has changed; each handler calls the matching adapter notify method and then decides whether
 * to jump to the newest message or show the new-message tip. The adapter maps each message's
 * integer type to one inner holder class. Span-based holders build their styled text once and
 * cache it on the message. User-based holders rebind the avatar, name, badges and contract icon on
 * every bind. The presenters and the invite listener are created in onViewCreated, and the
 * presenters are detached again in onDestroyView.
 */
package app.lantaren.ui;

import android.Manifest;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.SessionManager;
import app.base.BaseFragment;
import app.binding.SliceRoomMessageListBinding;
import app.config2.StrategyRegistry;
import app.contract.AdminContract;
import app.contract.InviteContracts;
import app.contract.ProfileContract;
import app.contract.UserDetailContract;
import app.dialog.CountdownConfirmDialog;
import app.dialog.RelationInviteDialog;
import app.dialog2.ContractDialog;
import app.chat.message.RoomCommandMessage;
import app.chat.message.LuckDrawMessage;
import app.gift.ContractManager;
import app.gift.EmojiCache;
import app.gift.EventTracker;
import app.gift.FaceResourceManager;
import app.gift.MxIconManager;
import app.gift.GoodsCache;
import app.gift.RoomMemberManager;
import app.gift.RoomMessageManager;
import app.gift.UserRemarkManager;
import app.gift.LantaRenManager;
import app.level.LevelCache;
import app.network.AppConfig;
import app.level2.LevelResources;
import app.presenter3.FollowPresenter;
import app.presenter3.InvitePresenter;
import app.presenter3.MicPresenter2;
import app.presenter3.RoomMessagePresenter;
import app.presenter4.WeakObserverList;
import app.span.DrawableSpan;
import app.span.ViewSpan;
import app.ui.dialog2.ChoiceDialog;
import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.DensityUtils;
import app.util2.FileUtils;
import app.util2.ImageLoader2;
import app.util2.PermissionLauncher;
import app.util2.RoomMessageFactory;
import app.util2.Router;
import app.lantaren.event.CopyEvent;
import app.lantaren.event.FollowEvent;
import app.lantaren.event.UserEvent;
import app.event2.CloseEvent;
import app.event2.MessageRemovedEvent;
import app.event2.MessageStatusEvent;
import app.event2.ResumeEvent;
import app.event2.TextEvent;
import app.event2.UpdateEvent;

import com.brarito.guigui.R;
import com.brarito.guigui.bussinessModel.api.bean.InviteMxResultBean;
import com.brarito.guigui.common.bean.GoodsItemBean;
import com.brarito.guigui.common.views.AppAnimView;
import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.main.activity.BigImageActivity;
import com.brarito.guigui.userCenter.view.TryLinearLayoutManager;
import com.brarito.guigui.userCenter.view.UserNameView;
import com.brarito.guigui.userCenter.view.UserPicView;
import com.brarito.guigui.userCenter.view.chatbubble.ChatBubbleView;
import com.brarito.guigui.lantaren.activity.RoomActivity;
import com.brarito.guigui.lantaren.bean.EmojInfo;
import com.brarito.guigui.lantaren.bean.RoomInfo;
import com.brarito.guigui.lantaren.bean.RoomMessage;
import com.brarito.guigui.lantaren.view.MicAnimPlayView;
import com.hjq.toast.ToastUtils;

import java.io.File;
import java.util.List;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements four presenter view contracts, so the room presenters can report results back to it.
 * Most of those callbacks are left empty. It is also the Consumer that receives throttled clicks
 * on the new-message tip.
 */
public class RoomMessageFragment extends BaseFragment<RoomActivity, SliceRoomMessageListBinding>
        implements AdminContract.View2, UserDetailContract.View2, ProfileContract.View2,
        InviteContracts.InviteView, Consumer<View> {

    /**
     * Holds the manager's own list object, not a snapshot, so any change the manager makes is
     * visible to the adapter. It stays null until onViewCreated, and every position handed to the
     * invite callbacks indexes into it.
     */
    private List<RoomMessage> messages;
    /**
     * Created in onViewCreated. Its item count is always messages.size(), so index arithmetic on
     * the list and on the adapter agree.
     */
    private MessageAdapter messageAdapter;
    /**
     * The three presenters are fetched from the host activity with this fragment registered as
     * their view. onDestroyView removes the fragment from each of them again.
     */
    private AdminContract.Presenter adminPresenter;
    private UserDetailContract.Presenter userDetailPresenter;
    private ProfileContract.Presenter profilePresenter;

    /**
     * Created on first use and then reused for every relation invite. A MessageStatusEvent closes
     * it if it is showing.
     */
    private RelationInviteDialog relationInviteDialog;

    /**
     * One contract dialog is shared by every contract icon in the list. It is created on the first
     * tap and bound to the tapped message each time. onDestroyView drops it, so the next view
     * builds a fresh one.
     */
    private ContractDialog contractDialog;
    /**
     * Built lazily by MxLoginMessageHolder and shared by all HTML renders. onDestroyView clears
     * it, so a recreated view builds a new one.
     */
    private Html.ImageGetter imageGetter;
    /**
     * An InvitePresenter created in onViewCreated. The pending-contract dialogs and the invite
     * button of MxLoginMessageHolder report user choices through it.
     */
    private InviteContracts.InviteListener inviteListener;

    /**
     * Every holder reads colours, strings and drawables through the host activity, so the fragment
     * must be attached whenever a holder is created or bound.
     */
    private Resources appResources() {
        return getHostActivity().getResources();
    }

    /**
     * Asks the user to accept a mic invite. Accepting runs a RECORD_AUDIO permission request
     * through PermissionLauncher. Declining the dialog refuses the invite through
     * userDetailPresenter.
     */
    @Override
    public void showFollowState(int micId) {
        ChoiceDialog choiceDialog = new ChoiceDialog(getHostActivity());
        choiceDialog.setMessageText(R.string.text_confirm_invite)
                .setConfirmText(R.string.text_accept).setCancelText(R.string.text_cancel)
                .setConfirmListener(dialog -> PermissionLauncher
                        .LauncherBuilder.create(getHostActivity())
                        .withPermissions(Manifest.permission.RECORD_AUDIO)
                        .build()
                        .startFragment(new PermissionLauncher.SimpleResultCallback() {
                            // A failed permission flow is answered by refusing the mic invite, the
                            // same as pressing cancel in the dialog.
                            @Override
                            public void onFailure(Throwable throwable) {
                                userDetailPresenter.refuseMicInvite();
                            }

                            // The mic request is made from this onCancel callback of the
                            // permission flow, using the micId that came into showFollowState.
                            @Override
                            public void onCancel() {
                                LantaRenManager.getInstance().requestMic(micId, new LantaRenManager.MicRequestCallback() {
                                    // A successful request needs no UI work here.
                                    @Override
                                    public void onRequestSucceeded(int requestMic) {

                                    }

                                    // Four known failure codes each get their own toast string.
                                    // Any other code goes to the generic error toast, which maps
                                    // the number itself.
                                    @Override
                                    public void onRequestFailed(int result) {
                                        if (result == 40029) {
                                            ToastUtils.show(R.string.text_mics_is_full);
                                        } else if (result == 40034) {
                                            ToastUtils.show(R.string.text_mics_need_review);
                                        } else if (result == 40017) {
                                            ToastUtils.show(R.string.text_mic_been_occupied);
                                        } else if (result == 40016) {
                                            ToastUtils.show(R.string.no_mic_can_use_tip);
                                        } else {
                                            AppUtils.showRequestErrorToast(result);
                                        }
                                    }
                                });

                            }
                        }))
                .setCancelListener(dialog -> userDetailPresenter.refuseMicInvite())
                .show();
    }

    @Override
    public void onKickFromRoomSuccess() {

    }

    @Override
    public void hideMenu() {

    }

    /**
     * Passing false tells the inflater not to attach the inflated tree to parent; attaching is
     * left to the caller.
     */
    @Override
    public SliceRoomMessageListBinding inflateBinding(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.NonNull ViewGroup parent) {
        return SliceRoomMessageListBinding.inflate(inflater, parent, false);
    }

    @Override
    public void onSwitchOffFailed() {

    }

    @Override
    public void onRoomUnfollowed() {

    }

    @Override
    public void showUserInfo(UserInfo userInfo) {

    }

    @Override
    public void onKickFromMicSuccess() {

    }

    @Override
    public void onRefuseMicInviteSuccess() {

    }

    @Override
    public void onKickFromRoomError() {

    }

    @Override
    public void onKickFromMicError() {

    }

    @Override
    public void showUserCard(UserInfo userInfo) {

    }

    /**
     * Reuses one dialog for all invites. setupInvite runs before show, so the dialog always shows
     * the command message that was just passed in.
     */
    @Override
    public void showGiftPanel(RoomCommandMessage roomCommandMessage) {
        if (relationInviteDialog == null) {
            relationInviteDialog = new RelationInviteDialog(getHostActivity());
        }

        relationInviteDialog.setupInvite(roomCommandMessage);
        relationInviteDialog.show();
    }

    @Override
    public void onSwitchOnFailed() {

    }

    @Override
    public void onFollowRoomFailed(int code) {

    }

    @Override
    public void onUnfollowRoomFailed(int code) {

    }

    /**
     * The badge value is passed to the generic request-error toast as a result code.
     */
    @Override
    public void showInviteBadge(int badge) {
        AppUtils.showRequestErrorToast(badge);
    }

    /**
     * The dialog cannot be closed by touching outside it, so the user must pick an answer. Both
     * answers leave the current room. Only confirm then rejoins, using the new roomType, so the
     * room is opened again under the changed type.
     */
    @Override
    public void onRoomTypeChanged(int roomId, int roomType) {
        ChoiceDialog choiceDialog = new ChoiceDialog(getHostActivity());
        choiceDialog.setMessageText(R.string.text_room_type_changed);
        choiceDialog.setConfirmListener(new ChoiceDialog.ConfirmListener() {
            @Override
            public void onConfirm(ChoiceDialog dialog) {
                // leaveRoom runs before joinRoom, so the old session is left before the same
                // roomId is joined again.
                LantaRenManager.getInstance().leaveRoom();
                Router.joinRoom(getHostActivity(), roomId, roomType, "", "", false, true);
            }
        });
        choiceDialog.setCancelListener(new ChoiceDialog.CancelListener() {
            @Override
            public void onCancel(ChoiceDialog choiceDialog) {
                LantaRenManager.getInstance().leaveRoom();
            }
        });
        choiceDialog.setCanceledOnTouchOutside(false);
        choiceDialog.show();
    }

    @Override
    public void clearInvites() {

    }

    @Override
    public void refreshInviteList() {

    }

    /**
     * One specific result code marks the invite message at position as lost. Its type becomes 3,
     * which MxLoginMessageHolder shows as TYPE_TOO_SLOW, and it gets the next failure icon. Every
     * other code only shows a toast.
     */
    @Override
    public void updateInviteStatus(int result, int position) {
        switch (result) {
            case 20232:
                // Guards against a position that is no longer valid. For example, with 5 messages,
                // position 5 returns here instead of throwing from get.
                if (messages.size() <= position) {
                    return;
                }
                RoomMessage roomMessage = messages.get(position);
                roomMessage.setType(3);
                roomMessage.setMxIconResource(MxIconManager.getInstance().nextInviteFailedIcon());
                messageAdapter.notifyItemChanged(position);
                break;
            default:
                AppUtils.showRequestErrorToast(result);
                break;
        }
    }

    /**
     * Two result codes have their own limit toasts. Any other code falls back to the generic error
     * toast.
     */
    @Override
    public void hideInviteDialog(int result) {
        switch (result) {
            case 130003: {
                ToastUtils.show(R.string.text_contract_limit);
                break;
            }
            case 130004: {
                ToastUtils.show(R.string.text_contract_limit_opposite);
                break;
            }
            default:
                AppUtils.showRequestErrorToast(result);
                break;
        }

    }

    /**
     * Updates the invite message at position. grabbingType 1 sets type 2, which falls into the
     * default branch of MxLoginMessageHolder and hides its button. Any other grabbingType sets
     * type 3 (shown as too slow) with a failure icon. In that case, if the result carries a
     * non-zero roomId, a text-emoji message with userInfo's nickname is also added, so userInfo
     * must be non-null on that path.
     */
    @Override
    public void showInviteResult(InviteMxResultBean resultBean, UserInfo userInfo, int position) {
        // Same bounds guard as updateInviteStatus: a position at or beyond the list size is
        // ignored.
        if (messages.size() <= position) {
            return;
        }
        RoomMessage roomMessage = messages.get(position);
        if (resultBean.grabbingType == 1) {
            roomMessage.setType(2);
        } else {
            roomMessage.setType(3);
            roomMessage.setMxIconResource(MxIconManager.getInstance().nextInviteFailedIcon());
            if (resultBean.roomId != 0) {
                RoomMessageManager.getInstance().addTextEmojiMessage(resultBean.roomId, userInfo.getNickName());
            }
        }
        // The adapter has no item animator, so the changed row is redrawn in place.
        messageAdapter.notifyItemChanged(position);
    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void showDialog() {

    }

    @Override
    public void onAdminChanged(UserInfo admin, boolean isUp) {

    }

    @Override
    public void onBlockSuccess() {

    }

    @Override
    public void showRoomFollowTip(UserInfo userInfo) {

    }

    @Override
    public void onRefuseMicInviteError() {

    }

    @Override
    public void onInviteToMicError(int code) {

    }

    @Override
    public void onRoomFollowed() {

    }

    /**
     * The manager has already removed the entry; this only tells the adapter. An
     * IndexOutOfBoundsException from a stale position is caught and ignored, so the feed keeps
     * working.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageRemovedEvent event) {
        try {
            messageAdapter.notifyItemRemoved(event.position);
        } catch (IndexOutOfBoundsException e) {

        }
    }

    /**
     * Returns true when there is no layout manager. Otherwise all three must hold: the first
     * visible item is past position 0, the last visible item is within the final two positions,
     * and the list is idle. Example with 20 items: first 12 and last 18 while idle gives true,
     * last 17 gives false. A list showing position 0 always gives false. An empty list gives false
     * because the first visible position is -1.
     */
    private boolean isAtBottom(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = (LinearLayoutManager)
                recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return true;
        }
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        int totalItemCount = layoutManager.getItemCount();
        int scrollState = recyclerView.getScrollState();

        //检查条件：
        // 1. 最后可见item接近底部（允许1个item的容差）
        // 2. 不在滚动中
        if (firstVisibleItem > 0 &&
                lastVisibleItem >= totalItemCount - 2 &&
                scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            return true;
        }
        return false;
    }

    /**
     * If the list can still scroll down and isAtBottom says the user is not at the end, the tip is
     * shown and the scroll position is left alone, so a reader is not yanked down. Otherwise the
     * list jumps to the newest message.
     */
    private void refreshScrollState() {
        //true表示可以
        if (binding.recyclerViewMessage.canScrollVertically(1)
                && !isAtBottom(binding.recyclerViewMessage)) {
            binding.llNewMessageTip.setVisibility(View.VISIBLE);
        } else {
            binding.recyclerViewMessage.scrollToPosition(messageAdapter.getItemCount() - 1);
        }
    }

    /**
     * Used after bulk changes. Every row is rebound, then the same scroll-or-tip choice is made as
     * for a single insert.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateEvent event) {
        try {
            messageAdapter.notifyDataSetChanged();
            refreshScrollState();
        } catch (IndexOutOfBoundsException e) {
        }
    }

    /**
     * Expects the new message to be already appended as the last entry of the shared list before
     * this event arrives.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseEvent event) {
        try {
            // The position passed is the index of the last item in the current list.
            messageAdapter.notifyItemInserted(messages.size() - 1);
            refreshScrollState();
        } catch (IndexOutOfBoundsException e) {
        }
    }

    /**
     * Each time the event arrives, any contract requests queued while the screen was away are
     * shown.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ResumeEvent event) {
        showPendingContracts();
    }

    /**
     * Takes the queued contract requests from RoomMessageManager and opens one countdown dialog
     * per request, with the sender's avatar. The title uses the replacement string when
     * ContractManager already holds a contract with that user: nickname, existing goods name and
     * new goods name. Otherwise it uses the plain string with nickname and new goods name. The
     * goods entry comes from GoodsCache by the request's goodsId, and its name is read without a
     * null check.
     */
    private void showPendingContracts() {
        List<LuckDrawMessage> requests = RoomMessageManager.getInstance().takePendingContractRequests();
        for (LuckDrawMessage request : requests) {
            GoodsItemBean goodsItem = GoodsCache.getInstance().getGoods(112, request.goodsId);
            CountdownConfirmDialog confirmDialog = new CountdownConfirmDialog(getHostActivity());
            confirmDialog.disableCancel();
            UserPicView avatarView = confirmDialog.getAvatarView();
            UserInfo userInfo = request.getUser();
            avatarView.setUserState(userInfo.getHeadPic(), userInfo.getUserState(), userInfo.getHeadgearId(), userInfo.getSex(), R.mipmap.ic_pic_default_oval, userInfo.isNewUser());
            String establishText = AppUtils.getStringRes(R.string.establish_contract);
            String establishContractr = AppUtils.getStringRes(R.string.establish_contractr_replace);
            // findContract is looked up twice with the same user id: once to choose the string and
            // once to read the existing contract's goods name.
            if (ContractManager.getInstance().findContract(userInfo.getUserId()) != null) {
                String format = String.format(establishContractr, request.getUser().getNickName(),
                        ContractManager.getInstance().findContract(userInfo.getUserId()).getContractInfo().getGoodsName(), goodsItem.getGoodsName());
                confirmDialog.getTitleView().setText(format);
            } else {
                String format = String.format(establishText, request.getUser().getNickName(), goodsItem.getGoodsName());
                confirmDialog.getTitleView().setText(format);
            }
            // The dialog's confirm action reports the request's user and drawKey to
            // inviteListener.onInviteRejected, then closes the dialog.
            confirmDialog.setConfirmListener(new CountdownConfirmDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    inviteListener.onInviteRejected(request.getUser(), request.drawKey);
                    confirmDialog.dismiss();

                }
            }).setCancelListener(new CountdownConfirmDialog.CancelListener() {
                @Override
                public void onCancel() {
                    CountdownConfirmDialog contractTipDialog = new CountdownConfirmDialog(getHostActivity());
                    contractTipDialog.getAvatarView().setVisibility(View.GONE);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) contractTipDialog.getTitleView().getLayoutParams();
                    layoutParams.setMargins(0, DensityUtils.dpToPx(53), 0, 45);
                    contractTipDialog.setMessageText(AppUtils.getStringRes(R.string.refuse_contract_content));
                    contractTipDialog.setLeftButtonText(AppUtils.getStringRes(R.string.think_again));
                    contractTipDialog.setRightButtonText(AppUtils.getStringRes(R.string.refuse_again));
                    // The tip's cancel action closes only the tip, so the first dialog stays open
                    // for another choice.
                    contractTipDialog.setCancelListener(new CountdownConfirmDialog.CancelListener() {
                        @Override
                        public void onCancel() {
                            contractTipDialog.dismiss();
                        }
                    }).setConfirmListener(new CountdownConfirmDialog.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            inviteListener.onInviteReceived(request.getUser(), request.drawKey);
                            confirmDialog.dismiss();
                            contractTipDialog.dismiss();
                        }
                    }).show();
                }
            });
            confirmDialog.show();

        }
    }

    /**
     * Each TextEvent adds one line to the tvRongState text view; earlier lines are kept.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TextEvent event) {
        binding.tvRongState.append(event.text + "\n");
    }

    /**
     * Closes the relation invite dialog if it is open. If it was never created or is already
     * hidden, nothing happens.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageStatusEvent event) {
        if (relationInviteDialog != null && relationInviteDialog.isShowing()) {
            relationInviteDialog.dismiss();
        }
    }

    /**
     * The order matters here. The messages list must be set before the adapter exists, because the
     * adapter reads it for every call. The presenters are registered before the first scroll.
     * inviteListener is created before showPendingContracts, because the dialogs it opens report
     * through it.
     */
    @Override
    public void onViewCreated() {
        messages = RoomMessageManager.getInstance().getMessages();

        TryLinearLayoutManager layoutManager = new TryLinearLayoutManager(getHostActivity());
        binding.recyclerViewMessage.setLayoutManager(layoutManager);

        RecyclerView.RecycledViewPool pool = binding.recyclerViewMessage.getRecycledViewPool();
        // Views of type 3 (remote pictures) are given no pool space, so they are not kept in the
        // pool for reuse; new pictures get new holders.
        pool.setMaxRecycledViews(3, 0);
        binding.recyclerViewMessage.setItemAnimator(null); //关闭动画

        messageAdapter = new MessageAdapter();
        binding.recyclerViewMessage.setAdapter(messageAdapter);

        // 4 dp of space above every item except the first.
        binding.recyclerViewMessage.addItemDecoration(new MessageSpaceDecoration(DensityUtils.dpToPx(4)));

        adminPresenter = (AdminContract.Presenter) getHostActivity().obtainComponent(RoomMessagePresenter.class, this);
        userDetailPresenter = (UserDetailContract.Presenter) getHostActivity().obtainComponent(MicPresenter2.class, this);
        profilePresenter = (ProfileContract.Presenter) getHostActivity().obtainComponent(FollowPresenter.class, this);
        // Starts the feed at the newest message.
        binding.recyclerViewMessage.scrollToPosition(messageAdapter.getItemCount() - 1);
        // Only downward scrolls while the tip is visible are handled. Once the list cannot scroll
        // any further down, the user has reached the newest message, so the tip is hidden.
        binding.recyclerViewMessage.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@androidx.annotation.NonNull RecyclerView recyclerView, int dx, int dy) {
                //向上滚动
                if (dy < 0) {
                    return;
                }
                if (binding.llNewMessageTip.getVisibility() != View.VISIBLE) {
                    return;
                }
                //true表示可以
                if (!binding.recyclerViewMessage.canScrollVertically(1)) {
                    binding.llNewMessageTip.setVisibility(View.INVISIBLE);
                }
            }
        });
        //点击事件
        ClickDebounce.throttleClick(binding.llNewMessageTip, this);
        inviteListener = new InvitePresenter(this);
        showPendingContracts();

        afterViewCreated();
    }

    /**
     * Only the new-message tip is routed here. Tapping it jumps to the last message and removes
     * the tip from layout.
     */
    @Override
    public void accept(View view) throws Exception {
        if (view.getId() == R.id.ll_new_message_tip) {
            //自动滚到最后
            binding.recyclerViewMessage.scrollToPosition(messageAdapter.getItemCount() - 1);
            binding.llNewMessageTip.setVisibility(View.GONE);
        }
    }

    /**
     * Drops the dialog and image getter tied to this view, then removes this fragment from each
     * presenter. The cast requires each presenter object to also be a WeakObserverList.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (contractDialog != null) {
            contractDialog = null;
        }
        imageGetter = null;
        if (adminPresenter != null) {
            ((WeakObserverList) adminPresenter).remove2(this);
        }

        if (userDetailPresenter != null) {
            ((WeakObserverList) userDetailPresenter).remove2(this);
        }

        if (profilePresenter != null) {
            ((WeakObserverList) profilePresenter).remove2(this);
        }
    }

    /**
     * Adds a top gap to every child except adapter position 0. Positions of -1, meaning a child is
     * being removed, also get no gap. Example: with a spacing of 4 dp, rows 1 and up start 4 dp
     * below the row above them.
     */
    public class MessageSpaceDecoration extends RecyclerView.ItemDecoration {
        private int spacing;

        public MessageSpaceDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (parent.getChildAdapterPosition(view) > 0) {
                outRect.top = spacing;
            }
        }
    }

    /**
     * Uses each message's getMessageType() as the RecyclerView view type, so each holder class
     * only ever binds one family of types, and the pool keeps them apart.
     */
    public class MessageAdapter extends RecyclerView.Adapter<BaseViewHolder2> {
        @Override
        public int getItemViewType(int position) {
            return messages.get(position).getMessageType();
        }

        @Override
        @androidx.annotation.NonNull
        public BaseViewHolder2 onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
            BaseViewHolder2 vh = null;
            // Several types share a holder. 3 and 15 both use PicMessageHolder, 21 to 23 use
            // NobleAnnounceMessageHolder, and 9, 18, 19 and 39 use AnnounceMessageHolder in
            // different modes. Types with no case, such as 25, 40 or anything above 43, fall back
            // to RoomAnnounceMessageHolder.
            switch (viewType) {
                case 0: {
                    vh = new RoomDescMessageHolder(parent);
                    break;
                }
                case 1:
                    vh = new ChatMessageHolder(parent);
                    break;
                case 2:
                    vh = new EmojMessageHolder(parent);
                    break;
                case 3:
                case 15:
                    vh = new PicMessageHolder(parent);
                    break;
                case 4: {
                    vh = new RoomLockMessageHolder(parent);
                    break;
                }
                case 5: {
                    vh = new FollowUserMessageHolder(parent);
                    break;
                }
                case 6:
                    vh = new GiftMessageHolder(parent);
                    break;
                case 7: {
                    vh = new FirstJoinMessageHolder(parent);
                    break;
                }
                case 8: {
                    vh = new RoomAnnounceMessageHolder(parent);
                    break;
                }
                case 9: {
                    vh = new AnnounceMessageHolder(parent);
                    break;
                }
                case 10: {
                    vh = new OpCloseChatMessageHolder(parent);
                    break;
                }
                case 11: {
                    vh = new OpOpenChatMessageHolder(parent);
                    break;
                }
                case 12: {
                    vh = new OpTopicCardMessageHolder(parent);
                    break;
                }
                case 13: {
                    vh = new OpRefuseMessageHolder(parent);
                    break;
                }
                case 14: {
                    vh = new AllMicGiftMessageHolder(parent);
                    break;
                }
                case 16: {
                    vh = new RoomUnlockMessageHolder(parent);
                    break;
                }
                case 17: {
                    vh = new RoomLockedMessageHolder(parent);
                    break;
                }
                case 18: {
                    vh = new AnnounceMessageHolder(parent, AnnounceMessageHolder.MODE_TO);
                    break;
                }
                case 19: {
                    vh = new AnnounceMessageHolder(parent, AnnounceMessageHolder.MODE_AND);
                    break;
                }
                case 20: {
                    vh = new NoticeMessageHolder(parent);
                    break;
                }
                case 21:
                case 22:
                case 23: {
                    vh = new NobleAnnounceMessageHolder(parent);
                    break;
                }
                case 24: {
                    vh = new FollowRoomMessageHolder(parent);
                    break;
                }
                case 26: {
                    vh = new OpVoiceUnmuteMessageHolder(parent);
                    break;
                }
                case 27: {
                    vh = new OpVoiceMuteMessageHolder(parent);
                    break;
                }
                case 28: {
                    vh = new OpChatUnmuteMessageHolder(parent);
                    break;
                }
                case 29: {
                    vh = new OpChatMuteMessageHolder(parent);
                    break;
                }
                case 30: {
                    vh = new LuckMaxAnnounceMessageHolder(parent);
                    break;
                }
                case 31:
                    vh = new LuckBagMessageHolder(parent);
                    break;
                case 32: {
                    vh = new SendGiftAnnounceMessageHolder(parent);
                    break;
                }
                case 33: {
                    vh = new SystemMessageHolder(parent);
                    break;
                }
                case 34: {
                    vh = new NobleMessageHolder(parent);
                    break;
                }
                case 35: {
                    vh = new NobleProgressMessageHolder(parent);
                    break;
                }
                case 36: {
                    vh = new WealthLevelMessageHolder(parent);
                    break;
                }
                case 37: {
                    vh = new CharmLevelMessageHolder(parent);
                    break;
                }
                case 38: {
                    vh = new GraffitiGiftMessageHolder(parent);
                    break;
                }
                case 39: {
                    vh = new AnnounceMessageHolder(parent, AnnounceMessageHolder.MODE_GRAFFITI);
                    break;
                }
                case 41: {
                    vh = new MxLoginMessageHolder(parent);
                    break;
                }
                case 42: {
                    vh = new EmptyMessageHolder(parent);
                    break;
                }
                case 43: {
                    vh = new ContractMessageHolder(parent);
                    break;
                }
                default: {
                    vh = new RoomAnnounceMessageHolder(parent);
                    break;
                }
            }
            return vh;
        }

        @Override
        public void onBindViewHolder(@androidx.annotation.NonNull BaseViewHolder2 holder, int position) {
            // Each bind reads the current element straight from the shared list.
            RoomMessage roomMessage = messages.get(position);
            holder.bind(roomMessage);
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }

    /**
     * Common base for every row. Each subclass fills its own views from one RoomMessage in bind.
     */
    public abstract class BaseViewHolder2 extends RecyclerView.ViewHolder {
        public BaseViewHolder2(@androidx.annotation.NonNull View itemView) {
            super(itemView);
        }

        public abstract void bind(RoomMessage message);
    }

    /**
     * Base for rows that show a single styled TextView. Subclasses write their content with
     * appendContent using the append helpers below. The result is cached on the message, so the
     * text is built only once.
     */
    public abstract class BaseMessageHolder extends BaseViewHolder2 {
        public TextView messageView;

        public BaseMessageHolder(@androidx.annotation.NonNull ViewGroup parent) {
            super(getHostActivity()
                    .getLayoutInflater()
                    .inflate(R.layout.item_room_message, parent, false));
            messageView = itemView.findViewById(R.id.tv_message);
            // A transparent highlight colour stops a tapped clickable span from showing a coloured
            // selection block.
            messageView.setHighlightColor(appResources().getColor(android.R.color.transparent));
        }

        /**
         * For subclasses that inflate their own layout; that layout must still contain a
         * tv_message TextView.
         */
        public BaseMessageHolder(@androidx.annotation.NonNull View itemView) {
            super(itemView);
            messageView = itemView.findViewById(R.id.tv_message);
            messageView.setHighlightColor(appResources().getColor(android.R.color.transparent));
        }

        /**
         * Returns the owner badge drawable for the room owner and 0 for anyone else. appendIconRes
         * appends nothing for 0.
         */
        private int ownerIconOf(int uid) {
            if (getHostActivity().isRoomOwner(uid)) {
                return R.mipmap.ic_owner;
            }
            return 0;
        }

        /**
         * The first bind builds the spans and stores them on the message. Later binds, including
         * after recycling, reuse them without calling appendContent again, so later edits to the
         * message do not change its text. NobleMessageHolder sets its background inside
         * appendContent, so here it reapplies the background on every bind. Otherwise a recycled
         * holder would keep another message's colours. The content must be a valid integer, or
         * parseInt throws.
         */
        @Override
        public void bind(RoomMessage message) {
            SpannableStringBuilder spannableStringBuilder = message.getSpannableStringBuilder();
            if (spannableStringBuilder == null) {
                spannableStringBuilder = new SpannableStringBuilder();
                appendContent(spannableStringBuilder, message);
                message.setSpannableStringBuilder(spannableStringBuilder);
            }
            if (this instanceof NobleMessageHolder) {
                int level = Integer.parseInt(message.getContent());
                LevelResources levelInfo = LevelCache.getInstance().getNobleLevel(level);
                ((NobleMessageHolder) this).applyBackground(levelInfo);
            }
            messageView.setText(spannableStringBuilder);
            // LinkMovementMethod routes taps to the MessageClickSpan objects inside the text.
            messageView.setMovementMethod(LinkMovementMethod.getInstance());
        }

        public abstract void appendContent(SpannableStringBuilder builder, RoomMessage roomMessage);

        /**
         * Appends the placeholder "[icon]" and covers its full range with a DrawableSpan. Unlike
         * appendIconRes, the drawable's bounds are left as the caller set them.
         */
        public void appendIcon(SpannableStringBuilder builder, Drawable drawable) {
            int start = builder.length();
            builder.append("[icon]");
            int end = builder.length();
            DrawableSpan drawableSpan = new DrawableSpan(drawable);
            builder.setSpan(drawableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        /**
         * A resource id of 0 means no icon, and nothing is appended. Otherwise the drawable is
         * sized to its intrinsic width and height before being wrapped in a DrawableSpan.
         */
        public void appendIconRes(SpannableStringBuilder builder, int drawableRes) {
            if (drawableRes == 0) {
                return;
            }
            int start = builder.length();
            builder.append("[icon]");
            int end = builder.length();
            Resources resources = appResources();
            Drawable drawable = resources.getDrawable(drawableRes);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            DrawableSpan drawableSpan = new DrawableSpan(drawable);
            builder.setSpan(drawableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        public void appendColored(SpannableStringBuilder builder, String text, int color) {
            appendClickable(builder, text, color, null);
        }

        /**
         * Spans cover exactly the text just appended. For example, on a builder of length 3,
         * appending "Tom" spans 3 to 6. EXCLUSIVE_EXCLUSIVE keeps later appends from taking on
         * this colour or click target. A null listener gives plain coloured text.
         */
        public void appendClickable(SpannableStringBuilder builder, String text, int color, View.OnClickListener listener) {
            int start = builder.length();
            builder.append(text);
            int end = builder.length();
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
            builder.setSpan(foregroundColorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (listener != null) {
                MessageClickSpan clickableSpan = new MessageClickSpan(listener);
                builder.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        /**
         * Appends the placeholder "[view]" and lets a ViewSpan draw the given view at the stated
         * width and height in its place.
         */
        public void appendView(SpannableStringBuilder builder, View view, int width, int height) {
            int start = builder.length();
            builder.append("[view]");
            int end = builder.length();
            ViewSpan viewSpan = new ViewSpan(view, width, height);
            builder.setSpan(viewSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Row for an admin action. The action text in opView is set once by each subclass's
     * constructor, because every view type is fixed to one subclass. bind labels the sender as
     * room owner when their id matches the room info owner; anyone else is labelled manager. It
     * reads getSender() without a null check, so these messages need a sender.
     */
    public class OperationMessageHolder extends UserAvatarMessageHolder {
        public TextView userTypeView;
        public TextView nameView;
        public TextView opView;

        public OperationMessageHolder(@androidx.annotation.NonNull ViewGroup parent) {
            super(getHostActivity()
                    .getLayoutInflater()
                    .inflate(R.layout.item_room_message_op, parent, false));
            userTypeView = itemView.findViewById(R.id.tv_user_type);
            nameView = itemView.findViewById(R.id.id_tv_name);
            opView = itemView.findViewById(R.id.id_tv_op);
        }

        @Override
        public void bind(RoomMessage message) {
            super.bind(message);
            RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
            if (roomInfo != null && message.getSender().getUserId() == roomInfo.getUserId()) {//房主标识
                userTypeView.setText(AppUtils.getStringRes(R.string.text_room_owner));
                userTypeView.setBackgroundResource(R.drawable.bg_f04e62_r2);
            } else {
                userTypeView.setText(AppUtils.getStringRes(R.string.manager));
                userTypeView.setBackgroundResource(R.drawable.bg_5d9cec_r2);
            }
            nameView.setText(message.getSender().getNickName());
        }
    }

    /**
     * Binds the avatar and its gestures. The listeners are set again on every bind, so they always
     * act on the message now shown in this recycled holder. A message without a sender leaves the
     * avatar views and listeners as they were.
     */
    public class UserAvatarMessageHolder extends BaseViewHolder2 {
        public UserPicView avatarView;

        public UserAvatarMessageHolder(@androidx.annotation.NonNull View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.id_iv_head);
        }

        @Override
        public void bind(RoomMessage message) {
            if (message.getSender() != null) {
                avatarView.setNewUserSimple(message.getSender().getHeadPic(),
                        message.getSender().getUserState(), message.getSender().getHeadgearId(), message.getSender().isNewUser());
                avatarView.setIdentification(message.getSender().identifyId, false);
                // A tap posts a UserEvent for the sender and records a tracking event, throttled
                // by ClickDebounce.
                ClickDebounce.throttleClick(avatarView, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        org.greenrobot.eventbus.EventBus.getDefault().post(new UserEvent(message.getSender()));
                        EventTracker.getInstance().onEvent("room_message_user");
                    }
                });
                //头像長按事件
                avatarView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        if (message.getSender().getUserId() != SessionManager.getInstance().getUser().userId) {
                            org.greenrobot.eventbus.EventBus.getDefault().post(new FollowEvent(message.getSender()));
                        }
                        return true;
                    }
                });
            }
        }
    }

    /**
     * Adds the name line to the avatar row: a remark or the nickname, noble level, charm and
     * wealth levels, the new-user badge, the nickname pendant and the contract icon. Every field
     * is set on every bind, in both directions, so a recycled holder shows nothing left over from
     * its previous message.
     */
    public class UserMessageHolder extends UserAvatarMessageHolder {
        public AppAnimView garnishView;
        public UserNameView nickNameView;
        //新用户标识
        public TextView newUserView;
        //契约图标
        public ImageView contractView;

        public UserMessageHolder(@androidx.annotation.NonNull View itemView) {
            super(itemView);
            garnishView = itemView.findViewById(R.id.iv_name_garnish);
            nickNameView = itemView.findViewById(R.id.tv_nick_name);
            //新用戶
            newUserView = itemView.findViewById(R.id.tv_new_user);
            contractView = itemView.findViewById(R.id.id_iv_contract);
        }

        @Override
        public void bind(RoomMessage message) {
            super.bind(message);
            if (message.getSender() == null) return;
            // Remarks are looked up by the sender's id as a string. An empty or missing remark
            // falls back to the nickname.
            String remark = UserRemarkManager.getInstance().getRemark(String.valueOf(message.getSender().getUserId()));
            if (TextUtils.isEmpty(remark)) {
                nickNameView.setTextWithId(
                        message.getSender().getNickName(),
                        message.getSender().getNobleLevel());
            } else {
                nickNameView.setTextWithId(remark, message.getSender().getNobleLevel());
            }
            nickNameView.setCharmAndWealth(message.getSender().getWealthLevel(),
                    message.getSender().getCharmLevel());
            if (message.getSender().isNewUser()) {
                newUserView.setVisibility(View.VISIBLE);
            } else {
                newUserView.setVisibility(View.GONE);
            }
            int nickPendantId = message.getSender().getNickPendantId();
            garnishView.showGoodsById(nickPendantId, 7, 0);

            // The icon shows only when the message has a contract wrapper and that wrapper holds
            // inner contract info. The image file is named by the contract's mic icon inside the
            // contract icon directory.
            if (message.getSender() != null && message.getContractInfo() != null) {
                if (message.getContractInfo().getContractInfo() != null) {
                    ImageLoader2.loadFile(contractView, new File(FileUtils.getContractIconDir(), message.getContractInfo().getContractInfo().getMicIcon()));
                    contractView.setVisibility(View.VISIBLE);
                } else {
                    contractView.setVisibility(View.GONE);
                }
            } else {
                contractView.setVisibility(View.GONE);
            }


            // All rows share one ContractDialog. It is created on the first tap, bound to this
            // row's contract and shown anchored at the tapped icon.
            ClickDebounce.throttleClick(contractView, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    if (contractDialog == null) {
                        contractDialog = new ContractDialog(getHostActivity());
                    }
                    contractDialog.bindContract(message.getContractInfo());
                    contractDialog.showContract(view);
                }
            });

        }

    }

    /**
     * Chat text row. ChatBubbleView renders the message, and its inner tv_content view gets the
     * copy gesture.
     */
    public class ChatMessageHolder extends UserMessageHolder {
        public ChatBubbleView chatBubble;

        public ChatMessageHolder(@androidx.annotation.NonNull ViewGroup parent) {
            super(getHostActivity()
                    .getLayoutInflater()
                    .inflate(R.layout.item_room_message_chat, parent, false));
            chatBubble = itemView.findViewById(R.id.tv_message);
        }

        @Override
        public void bind(RoomMessage message) {
            super.bind(message);
            chatBubble.setData(message);
            TextView textView = chatBubble.findViewById(R.id.tv_content);
            // A long press copies the bubble text, shows a toast and posts a CopyEvent. Returning
            // false leaves the long press unconsumed, so other long-press handling can still run.
            textView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    AppUtils.copyToClipboard(textView.getText().toString());
                    ToastUtils.show("复制成功!");
                    org.greenrobot.eventbus.EventBus.getDefault().post(new CopyEvent());
                    return false;
                }
            });
        }
    }

    /**
     * Emoji row. The content is either "animation|result" or a single result path. The emoji's
     * info comes from EmojiCache, then from FaceResourceManager. If neither has it, a placeholder
     * image is shown and binding stops.
     */
    public class EmojMessageHolder extends UserMessageHolder {
        public ImageView gifView;
        public ImageView resultView;
        public MicAnimPlayView animView;

        public EmojMessageHolder(@androidx.annotation.NonNull ViewGroup parent) {
            super(getHostActivity()
                    .getLayoutInflater()
                    .inflate(R.layout.item_room_message_emoj, parent, false));
            gifView = itemView.findViewById(R.id.id_anim_view_gif);
            resultView = itemView.findViewById(R.id.id_iv_result);
            animView = itemView.findViewById(R.id.id_anim_view);
        }

        @Override
        public void bind(RoomMessage message) {
            super.bind(message);
            String[] paths = message.getContent().split("\\|");
            EmojInfo emojInfo = EmojiCache.getInstance().findById(message.getEmojId());
            if (emojInfo == null && FaceResourceManager.getInstance().getFaceResource(message.getEmojId()) != null) {
                emojInfo = FaceResourceManager.getInstance().getFaceResource(message.getEmojId()).toEmojInfo();
            }

            // 找不到表情信息时显示占位图
            if (emojInfo == null) {
                animView.setVisibility(View.GONE);
                gifView.setVisibility(View.VISIBLE);
                ImageLoader2.setImage(gifView, R.mipmap.icon_occupation_map);
                return;
            }

            // A two-part animation plays, and its onStart replaces the message content with the
            // result path alone. A rebind then takes the single-part branch and shows only the
            // result. For example, "a.svga|b.png" plays once, then binds as "b.png". While the
            // animation plays, resultView is only INVISIBLE, so the row keeps its size.
            if (paths.length == 2) {
                resultView.setVisibility(View.INVISIBLE);
                if (paths[0].endsWith("svga") || paths[0].endsWith("pag")) {
                    animView.setVisibility(View.VISIBLE);
                    gifView.setVisibility(View.GONE);
                    EmojInfo playingEmojInfo = emojInfo;
                    animView.setCallback(new MicAnimPlayView.Callback() {
                        @Override
                        public void onStart() {
                            // Online emojis load the result through the full image URL. Built-in
                            // ones load from the app's assets folder.
                            if (playingEmojInfo.isOnline()) {
                                ImageLoader2.setImage(resultView, AppConfig.toFullImageUrl(paths[1]));
                            } else {
                                ImageLoader2.setImage(resultView, "file:///android_asset/" + paths[1]);
                            }
                            resultView.setVisibility(View.VISIBLE);
                            message.setContent(paths[1]);
                        }

                        // Releases the player and hides it. When repeatCount is 0, onStart runs
                        // again, so the result image is still set even if the start callback was
                        // missed.
                        @Override
                        public void onFinish(int repeatCount) {
                            animView.release();
                            animView.setVisibility(View.GONE);
                            if (repeatCount > 0) {
                                return;
                            }
                            onStart();
                        }
                    });
                    // Only offline PAG animations get a non-zero third argument to play; every
                    // other animation passes 0.
                    if (!emojInfo.isOnline() && emojInfo.getAnim().endsWith("pag")) {
                        animView.play(emojInfo.getAnim(), false, 3000, 0f);
                    } else {
                        animView.play(emojInfo.getAnim(), false, 0, 0f);
                    }
                } else {
                    // A two-part entry whose first path is not SVGA or PAG is shown as an image
                    // from a URL or from assets.
                    animView.setVisibility(View.GONE);
                    gifView.setVisibility(View.VISIBLE);
                    if (emojInfo.isOnline()) {
                        ImageLoader2.loadUrl(gifView, AppConfig.toFullImageUrl(paths[0]));
                    } else {
                        ImageLoader2.loadUrl(gifView, "file:///android_asset/" + paths[0]);
                    }
                }
            } else {
                // A single path shows only the final result image.
                gifView.setVisibility(View.GONE);
                animView.setVisibility(View.GONE);
                resultView.setVisibility(View.VISIBLE);
                if (emojInfo.isOnline()) {
                    ImageLoader2.setImage(resultView, AppConfig.toFullImageUrl(paths[0]));
                } else {
                    ImageLoader2.loadAsset(resultView, paths[0]);
                }
            }
        }
    }

    /**
     * Gift row. The content holds the gift image path, and the count shows as "X" followed by the
     * number, for example "X3". getReceiver() must be non-null.
     */
    public class GiftMessageHolder extends UserMessageHolder {
        public ImageView giftView;
        public TextView receiverView;
        public TextView numView;

        public GiftMessageHolder(@androidx.annotation.NonNull ViewGroup parent) {
            super(getHostActivity()
                    .getLayoutInflater()
                    .inflate(R.layout.item_room_message_gift, parent, false));
            giftView = itemView.findViewById(R.id.id_iv_gift);
            receiverView = itemView.findViewById(R.id.id_tv_receiver);
            numView = itemView.findViewById(R.id.id_tv_num);
        }

        @Override
        public void bind(RoomMessage message) {
            super.bind(message);
            ImageLoader2.loadImage(giftView, AppConfig.toFullImageUrl(message.getContent()), 0);
            receiverView.setText(message.getReceiver().getNickName());
            numView.setText("X" + message.getNum());
        }
    }

    /**
     * Prompt for a user who joined for the first time, with a button to invite them to a mic. The
     * content string holds the "invited" flag. Boolean.parseBoolean reads anything other than
     * "true", including null, as false.
     */
    public class FirstJoinMessageHolder extends UserAvatarMessageHolder {
        public TextView contentView;
        public TextView senderView;
        public TextView followView;

        public FirstJoinMessageHolder(@androidx.annotation.NonNull ViewGroup parent) {
            super(getHostActivity()
                    .getLayoutInflater()
                    .inflate(R.layout.item_room_message_button, parent, false));
            senderView = itemView.findViewById(R.id.id_tv_sender);
            contentView = itemView.findViewById(R.id.id_tv_content);
            contentView.setText(R.string.text_message_first_join);
            followView = itemView.findViewById(R.id.tv_follow_state);
        }

        @Override
        public void bind(RoomMessage message) {
            super.bind(message);
            senderView.setText(message.getSender().getNickName());
            boolean isInvited = Boolean.parseBoolean(message.getContent());
            followView.setEnabled(!isInvited);
            followView.setText(isInvited ? R.string.text_invited : R.string.text_bao_mic);
            // A tap sends the invite, then writes "true" back into the message. A later rebind of
            // this recycled row then shows the disabled invited state instead of the button again.
            ClickDebounce.throttleClick(followView, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    userDetailPresenter.inviteToMic(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType(), message.getSender(), 0);
                    message.setContent(String.valueOf(true));
                    followView.setEnabled(false);
                    followView.setText(R.string.text_invited);
                }
            });
        }
    }

    /**
     * After the base bind, the sender details are shown only to viewers who are in the room or who
     * own it; anyone else sees the short text with no name. Visibility is set both ways because
     * recycled holders keep earlier state. The owner check here uses isOwnerOf and replaces the
     * label the base bind set.
     */
    public class RoomLockMessageHolder extends OperationMessageHolder {
        public RoomLockMessageHolder(@androidx.annotation.NonNull ViewGroup parent) {
            super(parent);
        }

        @Override
        public void bind(RoomMessage message) {
            super.bind(message);
            boolean shouldDisplayName = RoomMemberManager.getInstance().isCurrentUserInRoom()
                    || LantaRenManager.getInstance().isRoomOwner();
            if (shouldDisplayName) {
                nameView.setVisibility(View.VISIBLE);
                userTypeView.setVisibility(View.VISIBLE);
                avatarView.setVisibility(View.VISIBLE);
                nameView.setText(message.getSender().getNickName());
                opView.setText(R.string.text_lock_room);
                if (LantaRenManager.getInstance().isOwnerOf(message.getSender().getUserId())) {//房主标识
                    userTypeView.setText(AppUtils.getStringRes(R.string.text_room_owner));
                    userTypeView.setBackgroundResource(R.drawable.bg_f04e62_r2);
                } else {
                    userTypeView.setText(AppUtils.getStringRes(R.string.manager));
                    userTypeView.setBackgroundResource(R.drawable.bg_5d9cec_r2);
                }
            } else {
                nameView.setVisibility(View.GONE);
                userTypeView.setVisibility(View.GONE);
                avatarView.setVisibility(View.GONE);
                opView.setText(R.string.text_lock_room_1);
            }
        }
    }

    /**
     * Mirrors RoomLockMessageHolder with the unlock strings. The same visibility rule applies, and
     * visibility is likewise reset in both branches for recycled holders.
     */
    public class RoomUnlockMessageHolder extends OperationMessageHolder {
        public RoomUnlockMessageHolder(@androidx.annotation.NonNull ViewGroup parent) {
            super(parent);
        }

        @Override
        public void bind(RoomMessage message) {
            super.bind(message);
            boolean shouldDisplayName = RoomMemberManager.getInstance().isCurrentUserInRoom()
                    || LantaRenManager.getInstance().isRoomOwner();
            if (shouldDisplayName) {
                nameView.setVisibility(View.VISIBLE);
                userTypeView.setVisibility(View.VISIBLE);
                avatarView.setVisibility(View.VISIBLE);
                nameView.setText(message.getSender().getNickName());
                opView.setText(R.string.text_unlock_room);
                if (LantaRenManager.getInstance().isOwnerOf(message.getSender().getUserId())) {//房主标识
                    userTypeView.setText(AppUtils.getStringRes(R.string.text_room_owner));
                    userTypeView.setBackgroundResource(R.drawable.bg_f04e62_r2);
                } else {
                    userTypeView.setText(AppUtils.getStringRes(R.string.manager));
                    userTypeView.setBackgroundResource(R.drawable.bg_5d9cec_r2);
                }
            } else {
                nameView.setVisibility(View.GONE);
                userTypeView.setVisibility(View.GONE);
                avatarView.setVisibility(View.GONE);
                opView.setText(R.string.text_unlock_room_1);
            }
        }
    }

    /**
     * Picture row. Type 3 loads a remote image, with a tap opening it full screen. Type 15 content
     * is a drawable resource id, parsed with Integer.valueOf, and the click listener is cleared so
     * tapping does nothing.
     */
    public class PicMessageHolder extends UserMessageHolder {
        public ImageView picView;

        public PicMessageHolder(@androidx.annotation.NonNull ViewGroup parent) {
            super(getHostActivity()
                    .getLayoutInflater()
                    .inflate(R.layout.item_room_message_pic, parent, false));
            picView = itemView.findViewById(R.id.id_iv_pic);
        }

        @Override
        public void bind(RoomMessage message) {
            super.bind(message);
            if (message.getMessageType() == 3) {
                ImageLoader2.loadImageWithActivity(getHostActivity(), picView, AppConfig.toFullImageUrl(message.getContent()),
                        R.mipmap.ic_default_send_pic);
                ClickDebounce.throttleClick(picView, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        BigImageActivity.startWithUrl(getHostActivity(), picView, message.getContent());
                    }
                });
            } else if (message.getMessageType() == 15) {
                picView.setImageResource(Integer.valueOf(message.getContent()));
                picView.setOnClickListener(null);
            }
        }
    }

    /**
     * Announcement row whose wording depends on the mode chosen when the adapter created it: view
     * type 9 uses the default mode, 18 uses "to", 19 uses "and", and 39 uses graffiti. The text
     * reads: label, sender, a connector for the mode, receiver, then a space or the graffiti
     * phrase, then the content. Graffiti and default modes share the same "send" connector. Sender
     * and receiver must both be non-null.
     */
    public class AnnounceMessageHolder extends BaseMessageHolder {
        public static final int MODE_DEFAULT = 0;
        public static final int MODE_TO = 1;
        public static final int MODE_AND = 2;
        public static final int MODE_GRAFFITI = 3;
        private int mode;

        public AnnounceMessageHolder(@androidx.annotation.NonNull ViewGroup parent) {
            this(parent, MODE_DEFAULT);
        }

        public AnnounceMessageHolder(@androidx.annotation.NonNull ViewGroup parent, int mode) {
            super(parent);
            this.mode = mode;
            itemView.setBackground(appResources().getDrawable(R.drawable.bg_30f7b500_r4));
        }

        @Override
        public void appendContent(SpannableStringBuilder builder, RoomMessage message) {
            appendColored(builder,
                    appResources().getString(R.string.text_annoucement),
                    appResources().getColor(R.color.c_ffffff));
            appendColored(builder,
                    message.getSender().getNickName(),
                    appResources().getColor(R.color.c_room_text));
            switch (mode) {
                case MODE_TO:
                    appendColored(builder,
                            appResources().getString(R.string.text_to),
                            AppUtils.getColorValue(R.color.c_ffffff));
                    break;
                case MODE_AND:
                    appendColored(builder,
                            appResources().getString(R.string.text_and),
                            AppUtils.getColorValue(R.color.c_ffffff));
                    break;
                case MODE_GRAFFITI:
                case MODE_DEFAULT:
                    appendColored(builder,
                            " " + AppUtils.getStringRes(R.string.text_annoucement_send) + " ",
                            appResources().getColor(R.color.c_ffffff));
                    break;
            }
            appendColored(builder,
                    message.getReceiver().getNickName(),
                    appResources().getColor(R.color.c_room_text));
            if (mode == MODE_DEFAULT) {
                appendColored(builder, " ", appResources().getColor(R.color.c_ffffff));
            } else if (mode == MODE_GRAFFITI) {
                appendColored(builder, " 手绘礼物", appResources().getColor(R.color.c_ffffff));
            }
            appendColored(builder,
                    message.getContent(),
                    appResources().getColor(R.color.c_ffffff));
        }
    }

    /**
     * Notice row: only the content, in white, on the notice background.
     */
    public class NoticeMessageHolder extends BaseMessageHolder {
        public NoticeMessageHolder(@androidx.annotation.NonNull ViewGroup parent) {
            super(parent);
            itemView.setBackground(appResources().getDrawable(R.drawable.bg_4df04e62_r4));
        }

        @Override
        public void appendContent(SpannableStringBuilder builder, RoomMessage message) {
            appendColored(builder, message.getContent(),
                    appResources().getColor(R.color.c_ffffff));
        }
    }

    /**
     * Shows only the fixed room announcement string and ignores the message content. It is also
     * the fallback holder for every unmapped view type.
     */
    public class RoomAnnounceMessageHolder extends BaseMessageHolder {
        public RoomAnnounceMessageHolder(@androidx.annotation.NonNull ViewGroup parent) {
            super(parent);
            itemView.setBackgroundResource(R.drawable.bg_1affffff_r4);
        }

        @Override
        public void appendContent(SpannableStringBuilder builder, RoomMessage message) {
            appendColored(builder, AppUtils.getStringRes(R.string.text_room_annoucement),
                    appResources().getColor(R.color.c_ffffff));
        }
    }

    /**
     * Room description row: a fixed label followed by the message content.
     */
    public class RoomDescMessageHolder extends BaseMessageHolder {
        public RoomDescMessageHolder(@androidx.annotation.NonNull ViewGroup parent) {
            super(parent);
        }

        @Override
        public void appendContent(SpannableStringBuilder builder, RoomMessage message) {
            appendColored(builder, appResources().getString(R.string.text_room_desc),
                    appResources().getColor(R.color.c_ffffff));
            appendColored(builder, message.getContent(),
                    appResources().getColor(R.color.c_ffffff));
        }
    }

    /**
     * Fixed room-locked text on the notice background; the message's fields are not read.
     */
    public class RoomLockedMessageHolder extends BaseMessageHolder {
        public RoomLockedMessageHolder(@androidx.annotation.NonNull ViewGroup parent) {
            super(parent);
            itemView.setBackground(appResources().getDrawable(R.drawable.bg_4df04e62_r4));
        }

        @Override
        public void appendContent(SpannableStringBuilder builder, RoomMessage message) {
            appendColored(builder, appResources().getString(R.string.text_room_is_locked),
                    appResources().getColor(R.color.c_ffffff));
        }
    }

    /**
     * Text depends on the message type, 21, 22 or 23. For 21, the count selects the shop level 4
     * or 5 string, and any other count adds no level text. For 23, the count is printed as the
     * coin value before the prize name. Any other type leaves the text empty.
     */
    public class NobleAnnounceMessageHolder extends BaseMessageHolder {
        public NobleAnnounceMessageHolder(@androidx.annotation.NonNull ViewGroup parent) {
            super(parent);
            itemView.setBackground(appResources().getDrawable(R.drawable.bg_30f7b500_r4));
        }

        @Override
        public void appendContent(SpannableStringBuilder builder, RoomMessage message) {
            switch (message.getMessageType()) {
                case 21:
                    appendColored(builder, appResources().getString(R.string.text_annoucement),
                            appResources().getColor(R.color.c_ffffff));
                    appendColored(builder, message.getSender().getNickName(),
                            appResources().getColor(R.color.c_room_text));
                    appendColored(builder, " 鸿运当头，在扭蛋时获得了 ",
                            appResources().getColor(R.color.c_ffffff));
                    if (message.getNum() == 4) {
                        appendColored(builder, AppUtils.getStringRes(R.string.shop_level_4),
                                appResources().getColor(R.color.c_room_text));
                    } else if (message.getNum() == 5) {
                        appendColored(builder, AppUtils.getStringRes(R.string.shop_level_5),
                                appResources().getColor(R.color.c_room_text));
                    }
                    appendColored(builder, " 装扮 ",
                            appResources().getColor(R.color.c_ffffff));
                    appendColored(builder, message.getContent(),
                            appResources().getColor(R.color.c_room_text));
                    break;
                case 22:
                    appendColored(builder, appResources().getString(R.string.notify_mao),
                            appResources().getColor(R.color.c_ffffff));
                    appendColored(builder, "6666，",
                            appResources().getColor(R.color.c_ffffff));
                    appendColored(builder, message.getSender().getNickName(),
                            appResources().getColor(R.color.c_room_text));
                    appendColored(builder, " 抽中了 ",
                            appResources().getColor(R.color.c_ffffff));
                    appendColored(builder, message.getContent(),
                            appResources().getColor(R.color.c_room_text));
                    appendColored(builder, " 礼物，真是羡煞旁人。",
                            appResources().getColor(R.color.c_ffffff));
                    break;
                case 23:
                    appendColored(builder, appResources().getString(R.string.text_annoucement),
                            appResources().getColor(R.color.c_ffffff));
                    appendColored(builder, "6666，",
                            appResources().getColor(R.color.c_ffffff));
                    appendColored(builder, message.getSender().getNickName(),
                            appResources().getColor(R.color.c_room_text));
                    appendColored(builder, " 抽中了价值 ",
                            appResources().getColor(R.color.c_ffffff));
                    appendColored(builder, String.valueOf(message.getNum()),
                            appResources().getColor(R.color.c_room_text));
                    appendColored(builder, AppUtils.getStringRes(R.string.coin_de),
                            appResources().getColor(R.color.c_ffffff));
                    appendColored(builder, message.getContent(),
                            appResources().getColor(R.color.c_room_text));
                    appendColored(builder, " 礼物，真是羡煞旁人。",
                            appResources().getColor(R.color.c_ffffff));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Charm level-up row in the shared level layout, with the charm icon and background. The
     * content is the level number, printed with the level suffix.
     */
    public class CharmLevelMessageHolder extends BaseMessageHolder {
        public CharmLevelMessageHolder(@androidx.annotation.NonNull ViewGroup parent) {
            super(getHostActivity()
                    .getLayoutInflater()
                    .inflate(R.layout.item_room_wealth_charm_message, parent, false));
            ImageView iconView = itemView.findViewById(R.id.iv_icon);
            LinearLayout linearLayout = itemView.findViewById(R.id.ll_content);
            iconView.setImageResource(R.mipmap.ic_room_message_charm);
            linearLayout.setBackgroundResource(R.drawable.bg_room_message_charm);
        }

        @Override
        public void appendContent(SpannableStringBuilder builder, RoomMessage message) {
            appendColored(builder, "恭喜 ", AppUtils.getColorValue(R.color.c_ffffff));
            appendColored(builder, message.getSender().getNickName(),
                    AppUtils.getColorValue(R.color.c_room_text));
            appendColored(builder, " 魅力等级提升到 ", AppUtils.getColorValue(R.color.c_ffffff));
            appendColored(builder, message.getContent()+"级",
                    AppUtils.getColorValue(R.color.c_room_text));
        }
    }

    /**
     * Same as CharmLevelMessageHolder but with the wealth icon, background and wording.
     */
    public class WealthLevelMessageHolder extends BaseMessageHolder {
        public WealthLevelMessageHolder(@androidx.annotation.NonNull ViewGroup parent) {
            super(getHostActivity()
                    .getLayoutInflater()
                    .inflate(R.layout.item_room_wealth_charm_message, parent, false));
            ImageView iconView = itemView.findViewById(R.id.iv_icon);
            LinearLayout linearLayout = itemView.findViewById(R.id.ll_content);
            iconView.setImageResource(R.mipmap.ic_room_message_wealth);
            linearLayout.setBackgroundResource(R.drawable.bg_room_message_wealth);
        }

        @Override
        public void appendContent(SpannableStringBuilder builder, RoomMessage message) {
            appendColored(builder, "恭喜 ", AppUtils.getColorValue(R.color.c_ffffff));
            appendColored(builder, message.getSender().getNickName(),
                    AppUtils.getColorValue(R.color.c_room_text));
            appendColored(builder, " 财富等级提升到 ", AppUtils.getColorValue(R.color.c_ffffff));
            appendColored(builder, message.getContent()+"级",
                    AppUtils.getColorValue(R.color.c_room_text));
        }
    }

    /**
     * Noble row whose text colour follows the level's notify colour. color starts as white, and is
     * replaced only when applyBackground parses a notify colour. The colour is baked into the
     * cached text at first bind.
     */
    public class NobleMessageHolder extends BaseMessageHolder {
        private int color;

        public NobleMessageHolder(@androidx.annotation.NonNull ViewGroup parent) {
            super(parent);
            color = AppUtils.getColorValue(R.color.c_ffffff);
            messageView.setTextSize(12);
        }

        /**
         * Content is the noble level number. An empty level name or a missing sender appends
         * nothing, and that empty text is what gets cached. Message types 2 and 3 get the
         * server-wide header; other types get the room header. A count of 0 means the level was
         * kept, 1 means it was newly reached, and any other count shows only the header.
         */
        @Override
        public void appendContent(SpannableStringBuilder builder, RoomMessage message) {
            int level = Integer.parseInt(message.getContent());
            LevelResources levelInfo = LevelCache.getInstance().getNobleLevel(level);
            if (TextUtils.isEmpty(levelInfo.getLevelName())) {
                return;
            }
            if (message.getSender() == null) {
                return;
            }
            applyBackground(levelInfo);
            if (message.getType() == 2 || message.getType() == 3) {
                appendColored(builder, "全服公告：", color);
            } else {
                appendColored(builder, "房间公告：", color);
            }
            if (message.getNum() == 0) {
                appendColored(builder, "恭喜" + message.getSender().getNickName() + "保级贵族" + levelInfo.getLevelName()
                        + "成功",
                        color);
            } else if (message.getNum() == 1) {
                appendColored(builder, "恭喜" + message.getSender().getNickName()
                                + "成为贵族" + levelInfo.getLevelName(),
                        color);
            }
        }

        /**
         * Fills the row with a rounded rectangle with 4 dp corners, in the notify colour at alpha
         * 33 of 255, roughly 13% opacity. If Color.parseColor rejects the string, it throws before
         * color is assigned, so the text colour stays unchanged and the default background is
         * used. An empty colour also uses the default background.
         */
        public void applyBackground(LevelResources nobleLevel) {
            if (!TextUtils.isEmpty(nobleLevel.getRoomNotifyColor())) {
                // The try block covers parsing the colour and drawing the background.
                try {
                    color = Color.parseColor(nobleLevel.getRoomNotifyColor());
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable.setCornerRadius(DensityUtils.dpToPx(4));
                    gradientDrawable.setColor(color);
                    itemView.setBackground(gradientDrawable);
                    itemView.getBackground().setAlpha(33);
                } catch (Exception e) {
                    itemView.setBackground(appResources().getDrawable(R.drawable.bg_room_chat_default));
                }
            } else {
                itemView.setBackground(appResources().getDrawable(R.drawable.bg_room_chat_default));
            }
        }
    }

    public class NobleProgressMessageHolder extends BaseMessageHolder {

        public NobleProgressMessageHolder(@androidx.annotation.NonNull ViewGroup parent) {
            super(parent);
            itemView.setBackground(appResources().getDrawable(R.drawable.bg_room_chat_default));
            messageView.setTextSize(12);
        }

        /**
         * Content is the noble level, and the count is how many noble points are still missing.
         * Type 0 words it as keeping the level and type 1 as reaching it. Other types show only
         * the count. Like NobleMessageHolder, an empty level name leaves the text empty.
         */
        @Override
        public void appendContent(SpannableStringBuilder builder, RoomMessage message) {
            int level = Integer.parseInt(message.getContent());
            LevelResources levelInfo = LevelCache.getInstance().getNobleLevel(level);
            if (TextUtils.isEmpty(levelInfo.getLevelName())) {
                return;
            }
            appendColored(builder, "你还差", AppUtils.getColorValue(R.color.c_cccccc));
            appendColored(builder, String.valueOf(message.getNum()),
                    AppUtils.getColorValue(R.color.c_room_text));
            if (message.getType() == 0) {
                appendColored(builder,
                        "贵族值即可保级贵族" + levelInfo.getLevelName() + ",要努力哦。",
                        AppUtils.getColorValue(R.color.c_cccccc));
            } else if (message.getType() == 1) {
                appendColored(builder,
                        "贵族值即可成为贵族" + levelInfo.getLevelName() + ",要加油哦。",
                        AppUtils.getColorValue(R.color.c_cccccc));
            }

        }
    }

    /**
     * System row that appends nothing, so it shows an empty text line on the default background.
     */
    public class SystemMessageHolder extends BaseMessageHolder {
        public SystemMessageHolder(@androidx.annotation.NonNull ViewGroup parent) {
            super(parent);
            itemView.setBackground(appResources().getDrawable(R.drawable.bg_room_chat_default));
            messageView.setTextSize(12);
        }

        @Override
        public void appendContent(SpannableStringBuilder builder, RoomMessage message) {
        }
    }

    /**
     * Announcement that the sender gave the receiver the named luck bag and what it yielded.
     * Sender and receiver must both be present.
     */
    public class SendGiftAnnounceMessageHolder extends BaseMessageHolder {

        public SendGiftAnnounceMessageHolder(@androidx.annotation.NonNull ViewGroup parent) {
            super(parent);
            itemView.setBackground(appResources().getDrawable(R.drawable.bg_30f7b500_r4));
        }

        @Override
        public void appendContent(SpannableStringBuilder builder, RoomMessage message) {
            appendColored(builder, appResources().getString(R.string.text_annoucement),
                    appResources().getColor(R.color.c_ffffff));
            appendColored(builder, message.getSender().getNickName(),
                    appResources().getColor(R.color.c_room_text));
            appendColored(builder, " 送给 ",
                    appResources().getColor(R.color.c_ffffff));
            appendColored(builder, message.getReceiver().getNickName(),
                    appResources().getColor(R.color.c_room_text));
            appendColored(builder, " 的 ",
                    appResources().getColor(R.color.c_ffffff));
            appendColored(builder, message.getLuckBagName(),
                    appResources().getColor(R.color.c_room_text));
            appendColored(builder, " 开出了 ",
                    appResources().getColor(R.color.c_ffffff));
            appendColored(builder, message.getContent(),
                    appResources().getColor(R.color.c_room_text));
        }
    }

    /**
     * Announcement naming the receiver in highlight colour, with the content placed into the
     * luck-max gold string by String.format.
     */
    public class LuckMaxAnnounceMessageHolder extends BaseMessageHolder {

        public LuckMaxAnnounceMessageHolder(@androidx.annotation.NonNull ViewGroup parent) {
            super(parent);
            itemView.setBackground(appResources().getDrawable(R.drawable.bg_30f7b500_r4));

        }

        @Override
        public void appendContent(SpannableStringBuilder builder, RoomMessage message) {
            appendColored(builder, appResources().getString(R.string.text_annoucement),
                    appResources().getColor(R.color.c_ffffff));
            appendColored(builder, message.getReceiver().getNickName(),
                    appResources().getColor(R.color.c_ffcc45));
            appendColored(builder, String.format(AppUtils.getStringRes(R.string.luck_max_get_gold), message.getContent()),
                    appResources().getColor(R.color.c_ffffff));
        }
    }

    /**
     * Luck bag row. The content is an image path, loaded through a 200-pixel resized URL; the
     * receiver and bag name are shown beside it.
     */
    public class LuckBagMessageHolder extends UserMessageHolder {
        public ImageView giftView;
        public TextView receiverView;
        public TextView luckBagNameView;

        public LuckBagMessageHolder(@androidx.annotation.NonNull ViewGroup parent) {
            super(getHostActivity()
                    .getLayoutInflater()
                    .inflate(R.layout.item_room_message_luck_bag, parent, false));
            giftView = itemView.findViewById(R.id.id_iv_gift);
            receiverView = itemView.findViewById(R.id.id_tv_receiver);
            luckBagNameView = itemView.findViewById(R.id.tv_luck_bag_name);
        }

        @Override
        public void bind(RoomMessage message) {
            super.bind(message);
            ImageLoader2.loadImage(giftView, AppConfig.toResizedImageUrl(message.getContent(), 200), 0);
            receiverView.setText(message.getReceiver().getNickName());
            luckBagNameView.setText(message.getLuckBagName());
        }
    }

    /**
     * Reuses the gift layout for a gift to every mic. The image and count are hidden and the
     * receiver slot shows the fixed all-mics text. This holder only ever binds this type, so the
     * hidden views never need to be shown again.
     */
    public class AllMicGiftMessageHolder extends UserMessageHolder {
        public ImageView giftView;
        public TextView receiverView;
        public TextView numView;

        public AllMicGiftMessageHolder(@androidx.annotation.NonNull ViewGroup parent) {
            super(getHostActivity()
                    .getLayoutInflater()
                    .inflate(R.layout.item_room_message_gift, parent, false));
            giftView = itemView.findViewById(R.id.id_iv_gift);
            receiverView = itemView.findViewById(R.id.id_tv_receiver);
            numView = itemView.findViewById(R.id.id_tv_num);
        }

        @Override
        public void bind(RoomMessage message) {
            super.bind(message);
            receiverView.setText(R.string.text_gift_all_mics);
            numView.setVisibility(View.GONE);
            giftView.setVisibility(View.GONE);
        }
    }

    /**
     * Graffiti gift row. A count of 0 hides the total-worth line; otherwise the count fills the
     * gold format string.
     */
    public class GraffitiGiftMessageHolder extends UserMessageHolder {
        public TextView receiverNameView;
        public TextView totalWorthView;
        public LinearLayout totalWorthLayout;

        public GraffitiGiftMessageHolder(@androidx.annotation.NonNull ViewGroup parent) {
            super(getHostActivity()
                    .getLayoutInflater()
                    .inflate(R.layout.item_room_message_graffiti_gift, parent, false));
            receiverNameView = itemView.findViewById(R.id.tv_receiver_name);
            totalWorthView = itemView.findViewById(R.id.tv_total_worth);
            totalWorthLayout = itemView.findViewById(R.id.ll_total_worth);
        }

        @Override
        public void bind(RoomMessage message) {
            super.bind(message);
            receiverNameView.setText(message.getReceiver().getNickName());
            if (message.getNum() == 0) {
                totalWorthLayout.setVisibility(View.GONE);
            } else {
                totalWorthLayout.setVisibility(View.VISIBLE);
                totalWorthView.setText(String.format(AppUtils.getStringRes(R.string.gold_d), message.getNum()));
            }
        }
    }

    /**
     * Row telling that a user followed the room, with a follow button for the viewer. The content
     * holds the "followed" flag, read with parseBoolean. A tap first checks the permission
     * strategy. It only calls the presenter when the room is not yet followed, then writes "true"
     * into the message so rebinds stay disabled.
     */
    public class FollowUserMessageHolder extends BaseViewHolder2 {
        public TextView senderView;
        public TextView followView;

        public FollowUserMessageHolder(@androidx.annotation.NonNull ViewGroup parent) {
            super(getHostActivity()
                    .getLayoutInflater()
                    .inflate(R.layout.item_room_fllow_message_button, parent, false));
            senderView = itemView.findViewById(R.id.id_tv_sender);
            followView = itemView.findViewById(R.id.tv_follow_state);
        }

        @Override
        public void bind(RoomMessage message) {
            senderView.setText(message.getSender().getNickName() + "。关注了房间");
            boolean isFollowed = Boolean.parseBoolean(message.getContent());
            followView.setEnabled(!isFollowed);
            followView.setText(isFollowed ? R.string.text_followed_room : R.string.follow_room);
            ClickDebounce.throttleClick(followView, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    if (!StrategyRegistry.getInstance().getStrategy().hasPermission()) {
                        ToastUtils.show(AppUtils.getStringRes(R.string.permission_less));
                        return;
                    }
                    RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
                    if (roomInfo != null && !roomInfo.isFollow()) {
                        profilePresenter.onMicClose(roomInfo.getRoomId(), roomInfo.getRoomType());
                        message.setContent(String.valueOf(true));
                        followView.setEnabled(false);
                        followView.setText(R.string.text_followed_room);
                    }
                }
            });
        }
    }

    /**
     * Follow-room prompt. Without room info or an owner, bind returns before touching any view, so
     * a recycled holder keeps its earlier contents. The button starts enabled only while the room
     * is unfollowed.
     */
    public class FollowRoomMessageHolder extends BaseViewHolder2 {
        public TextView senderView;
        public TextView followView;

        public FollowRoomMessageHolder(@androidx.annotation.NonNull ViewGroup parent) {
            super(getHostActivity()
                    .getLayoutInflater()
                    .inflate(R.layout.item_room_fllow_message_button, parent, false));
            senderView = itemView.findViewById(R.id.id_tv_sender);
            followView = itemView.findViewById(R.id.tv_follow_state);
        }

        @Override
        public void bind(RoomMessage message) {
            RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
            if (roomInfo == null || roomInfo.getOwner() == null) {
                return;
            }

            senderView.setText(message.getContent());
            followView.setEnabled(!roomInfo.isFollow());
            followView.setText(R.string.follow_room);
            // The tap checks the live follow state from LantaRenManager, so a follow made
            // elsewhere since bind is respected. It then uses the room info captured at bind for
            // the ids.
            ClickDebounce.throttleClick(followView, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    if (!StrategyRegistry.getInstance().getStrategy().hasPermission()) {
                        ToastUtils.show(AppUtils.getStringRes(R.string.permission_less));
                        return;
                    }
                    if (LantaRenManager.getInstance().getRoomInfo().isFollow()) {
                        return;
                    }
                    profilePresenter.onMicClose(roomInfo.getRoomId(), roomInfo.getRoomType());
                    followView.setEnabled(false);
                    followView.setText(R.string.text_followed_room);
                }
            });
        }
    }

    /**
     * Each operation holder sets its fixed action text once. The text never changes, because this
     * view type always binds to this class.
     */
    public class OpVoiceUnmuteMessageHolder extends OperationMessageHolder {
        public OpVoiceUnmuteMessageHolder(@androidx.annotation.NonNull ViewGroup parent) {
            super(parent);
            opView.setText("开启了变声");
        }
    }

    public class OpVoiceMuteMessageHolder extends OperationMessageHolder {
        public OpVoiceMuteMessageHolder(@androidx.annotation.NonNull ViewGroup parent) {
            super(parent);
            opView.setText("禁用了变声");
        }
    }

    public class OpChatUnmuteMessageHolder extends OperationMessageHolder {
        public OpChatUnmuteMessageHolder(@androidx.annotation.NonNull ViewGroup parent) {
            super(parent);
            opView.setText("开启了混响");
        }
    }

    public class OpChatMuteMessageHolder extends OperationMessageHolder {
        public OpChatMuteMessageHolder(@androidx.annotation.NonNull ViewGroup parent) {
            super(parent);
            opView.setText("禁用了混响");
        }
    }

    public class OpOpenChatMessageHolder extends OperationMessageHolder {
        public OpOpenChatMessageHolder(@androidx.annotation.NonNull ViewGroup parent) {
            super(parent);
            opView.setText(R.string.text_open_chat);
        }
    }

    public class OpCloseChatMessageHolder extends OperationMessageHolder {
        public OpCloseChatMessageHolder(@androidx.annotation.NonNull ViewGroup parent) {
            super(parent);
            opView.setText(R.string.text_close_chat);
        }
    }

    public class OpTopicCardMessageHolder extends OperationMessageHolder {
        public OpTopicCardMessageHolder(@androidx.annotation.NonNull ViewGroup parent) {
            super(parent);
            opView.setText(R.string.text_open_topic_card);
        }
    }

    /**
     * The user-type label is hidden in the constructor. OperationMessageHolder.bind sets the
     * label's text but not its visibility, so it stays hidden.
     */
    public class OpRefuseMessageHolder extends OperationMessageHolder {
        public OpRefuseMessageHolder(@androidx.annotation.NonNull ViewGroup parent) {
            super(parent);
            userTypeView.setVisibility(View.GONE);
            opView.setText(R.string.text_refuse_text);
        }
    }

    /**
     * Forwards span taps to a plain OnClickListener. updateDrawState does not call the
     * ClickableSpan version, so the text keeps the colour from its ForegroundColorSpan and shows
     * no underline.
     */
    public class MessageClickSpan extends ClickableSpan implements View.OnClickListener {
        private final View.OnClickListener listener;

        public MessageClickSpan(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View widget) {
            listener.onClick(widget);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }
    }

    /**
     * Announces a new contract between sender and receiver. Contract types 1, 2 and 3 add a
     * relation label; any other value leaves no label between the two fixed phrases.
     */
    public class ContractMessageHolder extends BaseMessageHolder {
        public ContractMessageHolder(@androidx.annotation.NonNull ViewGroup parent) {
            super(parent);
            itemView.setBackground(appResources().getDrawable(R.drawable.bg_room_chat_default));
        }

        @Override
        public void appendContent(SpannableStringBuilder builder, RoomMessage message) {
            appendColored(builder, appResources().getString(R.string.text_annoucement),
                    appResources().getColor(R.color.c_ffffff));
            appendColored(builder, "恭喜！",
                    appResources().getColor(R.color.c_ffffff));
            appendColored(builder, message.getSender().getNickName(),
                    appResources().getColor(R.color.c_room_text));
            appendColored(builder, "与",
                    appResources().getColor(R.color.c_ffffff));
            appendColored(builder, message.getReceiver().getNickName(),
                    appResources().getColor(R.color.c_room_text));
            appendColored(builder, "成功缔结",
                    appResources().getColor(R.color.c_ffffff));

            switch (message.getContractType()) {
                case 1:
                    appendColored(builder, "cp",
                            appResources().getColor(R.color.c_room_text));
                    break;
                case 2:
                    appendColored(builder, "基友",
                            appResources().getColor(R.color.c_room_text));

                    break;
                case 3:
                    appendColored(builder, "姐妹",
                            appResources().getColor(R.color.c_room_text));

                    break;
            }
            appendColored(builder, "关系~",
                    appResources().getColor(R.color.c_ffffff));
        }

    }

    /**
     * Invite row. The content is HTML rendered with the shared image getter, and a non-zero icon
     * resource shows the result icon. The message type drives the button: pull-in sends an accept,
     * too-slow shows a disabled grey label, step-over opens a room, and every other type hides it.
     * updateInviteStatus and showInviteResult change this type through the adapter position.
     */
    public class MxLoginMessageHolder extends BaseViewHolder2 {
        public static final int TYPE_PULL_IN = 1;
        public static final int TYPE_RESERVED_2 = 2;
        public static final int TYPE_TOO_SLOW = 3;
        public static final int TYPE_STEP_OVER = 4;
        public static final int TYPE_RESERVED_5 = 5;
        private TextView messageView;
        private TextView confirmView;
        private ImageView mxIconView;

        public MxLoginMessageHolder(@androidx.annotation.NonNull ViewGroup parent) {
            super(getHostActivity()
                    .getLayoutInflater()
                    .inflate(R.layout.item_room_message_mx_login, parent, false));
            messageView = itemView.findViewById(R.id.tv_message);
            confirmView = itemView.findViewById(R.id.tv_confirm);
            mxIconView = itemView.findViewById(R.id.iv_mx_icon);
        }

        public MxLoginMessageHolder(@androidx.annotation.NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void bind(RoomMessage message) {
            // The image getter is built once and shared by every invite row until onDestroyView
            // clears it.
            if (imageGetter == null) {
                imageGetter = RoomMessageFactory.createImageGetter();
            }
            messageView.setText(Html.fromHtml(message.getContent(), imageGetter, null));
            if (message.getMxIconResource() == 0) {
                mxIconView.setVisibility(View.GONE);
            } else {
                mxIconView.setVisibility(View.VISIBLE);
                mxIconView.setImageResource(message.getMxIconResource());
            }
            switch (message.getType()) {
                case TYPE_PULL_IN:
                    confirmView.setVisibility(View.VISIBLE);
                    confirmView.setBackgroundResource(R.drawable.stroke_ffcc45_r24);
                    confirmView.setEnabled(true);
                    confirmView.setText("拉来玩");
                    confirmView.setTextSize(10);
                    confirmView.setTextColor(AppUtils.getColorValue(R.color.c_ffcc45));
                    // The adapter position is read at tap time rather than at bind time, so it
                    // stays correct after earlier inserts. The presenter hands it back to
                    // updateInviteStatus or showInviteResult.
                    ClickDebounce.throttleClick(confirmView, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            inviteListener.onInviteAccepted(message.getSender(),
                                    LantaRenManager.getInstance().getRoomId(),
                                    getAdapterPosition());
                        }
                    });
                    break;
                case TYPE_TOO_SLOW:
                    confirmView.setVisibility(View.VISIBLE);
                    confirmView.setBackgroundResource(0);
                    confirmView.setEnabled(false);
                    confirmView.setText("手慢了");
                    confirmView.setTextSize(12);
                    confirmView.setTextColor(AppUtils.getColorValue(R.color.c_cccccc));
                    break;
                case TYPE_STEP_OVER:

                    confirmView.setVisibility(View.VISIBLE);
                    confirmView.setBackgroundResource(R.drawable.stroke_ffcc45_r24);
                    confirmView.setEnabled(true);
                    confirmView.setText("踩过去");
                    confirmView.setTextSize(10);
                    confirmView.setTextColor(AppUtils.getColorValue(R.color.c_ffcc45));
                    // The step-over button opens the room whose id is carried in the message's
                    // count field.
                    ClickDebounce.throttleClick(confirmView, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            Router.openRoomWithExtra(getHostActivity(),
                                    message.getNum(),
                                    0,
                                    "",
                                    8,
                                    "");
                        }
                    });
                    break;
                default:
                    confirmView.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Used for type 42. It appends nothing, so the row is an empty text line.
     */
    public class EmptyMessageHolder extends BaseMessageHolder {

        public EmptyMessageHolder(@androidx.annotation.NonNull ViewGroup parent) {
            super(parent);
        }

        @Override
        public void appendContent(SpannableStringBuilder builder, RoomMessage message) {

        }
    }
}
