/*
 * Shows a card for a chosen room member, together with the mic actions the current user may take
 * on that member. A UserEvent stores the target and works out self, owner and mic state from
 * LantaRenManager. It then shows a loading dialog and asks micPresenter for the user detail.
 * showUserInfo queries followPresenter, and showContracts fills the card and calls
 * refreshCardLayout to pick which action rows appear. Throttled clicks arrive in accept, which
 * dispatches to a mic action and then runs both close animations; the card's close ends by hiding
 * the slice and posting FinishEvent. Most presenter callbacks only dismiss the dialog or show an
 * error toast.
 */
package app.lantaren.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;

import com.brarito.guigui.R;
import com.brarito.guigui.base.activity.SliceActivity;
import com.brarito.guigui.base.application.App;
import com.brarito.guigui.bussinessModel.api.bean.UserContractInfoBean;
import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.lantaren.activity.RoomActivity;
import com.brarito.guigui.lantaren.bean.resp.AccuProfitRespBean;
import com.brarito.guigui.lantaren.view.UserCardViewNew;
import com.hjq.toast.ToastUtils;

import app.account.SessionManager;

import app.base.BaseFragment;

import app.binding.UserCardBinding4;

import app.contract.ContractInfoContract;
import app.contract.ProfitContract;
import app.contract.UserDetailContract;
import app.contract.LantaRenContracts;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.ui.dialog2.LoadingDialog;

import androidx.annotation.NonNull;

import app.lantaren.event.ChoiceEvent;
import app.lantaren.event.CloseUserMenuEvent;
import app.lantaren.event.FinishEvent;
import app.lantaren.event.UserEvent;

import contract.FriendApplyContract;

import app.friends.presenter.FriendApplyPresenter;

import java.util.Collections;
import java.util.List;

import io.reactivex.functions.Consumer;

import app.gift.EventTracker;
import app.gift.RoomMemberManager;
import app.gift.LantaRenManager;

import app.chat.message.RoomCommandMessage;

import app.presenter4.WeakObserverList;

import org.greenrobot.eventbus.ThreadMode;

import app.popup.ChatInputPopup;

import app.presenter3.ChatBanPresenter;
import app.presenter3.ContractInfoPresenter;
import app.presenter3.MicPresenter;
import app.presenter3.MicPresenter2;

import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.DensityUtils;
import app.util2.MatchPromptManager;
import app.util2.PermissionLauncher;

public class UserCardFragment extends BaseFragment<RoomActivity, UserCardBinding4> implements UserDetailContract.View2,
        ProfitContract.View2, LantaRenContracts.RoomView, FriendApplyContract.View2, ContractInfoContract.View2,
        UserCardViewNew.RoomCardCallback,
        Consumer<View> {

    /**
     * onMic, micLocked, micMuted and isSelf are recomputed on each UserEvent and read by
     * refreshCardLayout and the mic actions.
     */
    private boolean onMic;
    /**
     * Set from LantaRenManager.isRoomOwner().
     */
    private boolean micLocked;
    /**
     * Assigned only when the target holds a mic; otherwise it keeps the previous target's value,
     * which refreshCardLayout reads only together with onMic.
     */
    private boolean micMuted;
    private boolean isSelf;

    /**
     * Replaced by the UserInfo from showUserInfo when the user ids match.
     */
    private UserInfo targetUser;
    /**
     * micPresenter and kickPresenter come from the host activity's component store, and
     * relationPresenter comes from the App; unbindPresenters removes this view from all three.
     */
    private UserDetailContract.Presenter micPresenter;
    private LantaRenContracts.UserListener kickPresenter;
    private FriendApplyContract.Presenter relationPresenter;
    /**
     * micOperator mutes, opens and closes the target's mic by mic id.
     */
    private ProfitContract.Presenter micOperator;
    private ContractInfoPresenter followPresenter;

    /**
     * These static accessors are used by the anonymous OnSendListener in onReport.
     */
    public static SliceActivity getActivity(UserCardFragment userInfoFragment) {
        return userInfoFragment.getHostActivity();
    }

    public static UserInfo getTargetUser(UserCardFragment UserCardFragment2) {
        return UserCardFragment2.targetUser;
    }

    public static FriendApplyContract.Presenter getRelationPresenter(UserCardFragment UserCardFragment) {
        return UserCardFragment.relationPresenter;
    }

    @Override
    public UserCardBinding4 createViewBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return UserCardBinding4.inflate(inflater, container, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserEvent userEvent) {
        targetUser = userEvent.user;
        // The card stays hidden until showContracts runs; showContracts, onApplyFailed,
        // onContractChanged, onFriendApplySuccess and hideMenu each dismiss this dialog.
        LoadingDialog.getInstance(getHostActivity()).show();
        micPresenter.loadUserDetail(userEvent.user.getUserId());

        int selfId = SessionManager.getInstance().getUser().userId;
        isSelf = selfId == userEvent.user.getUserId();
        micLocked = LantaRenManager.getInstance().isRoomOwner();
        // onMic is true for any non-zero mic id.
        onMic = LantaRenManager.getInstance().getMicIdOfUser(userEvent.user.getUserId()) != 0;
        if (onMic) {
            // The mic is found through findMicIdByUser, and micMuted is true only when that mic's
            // state equals 3.
            micMuted = LantaRenManager.getInstance().findMicById(LantaRenManager.getInstance().findMicIdByUser(userEvent.user.getUserId())).getMicState() == 3;
        }
    }

    @Override
    public void setupPresenters() {
        // The base presenters are initialised before this fragment builds its own.
        initPresenter();

        micOperator = new MicPresenter(this);
        micPresenter = getHostActivity().obtainComponent(MicPresenter2.class, this);
        kickPresenter = getHostActivity().obtainComponent(ChatBanPresenter.class, this);
        relationPresenter = ((App) getHostActivity().getApplication()).getModelWithInit(FriendApplyPresenter.class, this);
        followPresenter = new ContractInfoPresenter(this);

        binding.sliceRoomUserCard.setActivity(getHostActivity());
        binding.sliceRoomUserCard.setRoomCardCallback(this);
        // Every registered row routes throttled clicks to accept(View); llControl has no case
        // there, so tapping it only closes the card.
        ClickDebounce.throttleClick(binding.llInvite, this);
        ClickDebounce.throttleClick(binding.llPushMicDown, this);
        ClickDebounce.throttleClick(binding.llPushMicUp, this);
        ClickDebounce.throttleClick(binding.llMicLock, this);
        ClickDebounce.throttleClick(binding.llMicOff, this);
        ClickDebounce.throttleClick(binding.llMicOn, this);
        ClickDebounce.throttleClick(binding.llControl, this);
    }

    @Override
    public void showProfile() {
        // Invites the target to a mic, passing 0 as the last argument; a failure comes back as a
        // code in onInviteToMicError.
        micPresenter.inviteToMic(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType(), targetUser, 0);
    }

    @Override
    public void onBlockSuccess() {
        ToastUtils.show(R.string.text_invite_success);
    }

    @Override
    public void onApplyFailed(int code) {
        LoadingDialog.getInstance(getHostActivity()).dismiss();
        AppUtils.showRequestErrorToast(code);
    }

    @Override
    public void showUserInfo(UserInfo userInfo) {
        // Only a response for the current target replaces it, so a late detail for an earlier user
        // is ignored; the contract query still runs with the responding user's id.
        if (targetUser.getUserId() == userInfo.getUserId()) {
            targetUser = userInfo;
        }
        followPresenter.onContractSigned(userInfo.getUserId());
    }

    @Override
    public void showContracts(List<UserContractInfoBean> list) {
        LoadingDialog.getInstance(getHostActivity()).dismiss();
        // Sorts the passed list in place by contract type before the card receives it.
        Collections.sort(list, new UserContractInfoBean.CompareContractType());
        binding.sliceRoomUserCard.setData(targetUser, list);
        binding.sliceRoomUserCard.setFlags(micLocked, onMic, micMuted);
        // Touches stop passing through while the card is visible; setSliceShowing(false) follows
        // the close animation, so the slice is shown again here with its card.
        setPassThrough(false);
        setSliceShowing(true);
        binding.sliceRoomUserCard.setVisibility(View.VISIBLE);
        binding.sliceRoomUserCard.setAnimation(loadOpenAnimation());
        // Runs after the card is visible and picks the action rows from the flags set above.
        refreshCardLayout();
    }

    @Override
    public void addFriend() {
        // A false result from the prompt check stops the request before any dialog is shown.
        if (!MatchPromptManager.getInstance().checkAndPrompt(getHostActivity(), false)) {
            return;
        }
        LoadingDialog.getInstance(getHostActivity()).show();
        // Sends type 1 with empty content; onFriendApplySuccess or onApplyFailed dismisses the
        // dialog.
        relationPresenter.submitApply(targetUser.getUserId(), 1, "");

        EventTracker.getInstance().onEvent("user_card_cp");
    }

    @Override
    public void onLockMicrophoneError() {
        ToastUtils.show(R.string.text_room_op_error);
    }

    @Override
    public void onUnbanMicrophoneVoiceError() {
        ToastUtils.show(R.string.text_room_op_error);
    }

    @Override
    public void onReport() {
        // Sends the same apply request as addFriend with type 1, but with the typed text as
        // content.
        ChatInputPopup chatInputPopup = new ChatInputPopup(getHostActivity());
        chatInputPopup.setOnSendListener(new ChatInputPopup.OnSendListener() {
            @Override
            public void onSend(String content) {
                LoadingDialog.getInstance(getActivity(UserCardFragment.this)).show();
                getRelationPresenter(UserCardFragment.this).submitApply(getTargetUser(UserCardFragment.this).getUserId(), 1, content);
            }
        });
        chatInputPopup.showAtBottom(binding.sliceRoomUserCard);
    }

    @Override
    public void onRefuseMicInviteError() {

    }

    @Override
    public void onContractChanged(int code) {
        LoadingDialog.getInstance(getHostActivity()).dismiss();
    }

    @Override
    public void onError() {
        ToastUtils.show(R.string.text_room_op_error);
    }

    @Override
    public void onInviteToMicError(int code) {
        // Two codes have their own toasts; any other code shows the generic operation error.
        if (code == 40041) {
            ToastUtils.show(R.string.text_already_invited);
        } else if (code == 40015) {
            ToastUtils.show(R.string.user_not_in_room);
        } else {
            ToastUtils.show(R.string.text_room_op_error);
        }
    }

    @Override
    public void onBanMicrophoneVoiceError() {
        ToastUtils.show(R.string.text_room_op_error);
    }

    @Override
    public void onKickFromMicSuccess() {
    }

    @Override
    public void onUnlockMicrophoneError() {
        ToastUtils.show(R.string.text_room_op_error);
    }

    @Override
    public void onFriendApplySuccess() {
        LoadingDialog.getInstance(getHostActivity()).dismiss();
        binding.sliceRoomUserCard.reset();
    }

    @Override
    public void unbindPresenters() {
        // Calls super first, then detaches from the three shared presenters; each cast requires
        // that presenter to be a WeakObserverList, and micOperator and followPresenter are not
        // detached here.
        super.unbindPresenters();
        if (micPresenter != null) {
            ((WeakObserverList) micPresenter).remove2(this);
        }

        if (kickPresenter != null) {
            ((WeakObserverList) kickPresenter).remove2(this);
        }

        if (relationPresenter != null) {
            ((WeakObserverList) relationPresenter).remove2(this);
        }
    }

    @Override
    public void onLock() {
        // When viewing their own card, the current user leaves the mic themselves; for another
        // user the kick depends on the flags below.
        if (isSelf) {
            LantaRenManager.getInstance().leaveMic();
        } else if (!micLocked && !AppUtils.isUserType1()) {
            if (RoomMemberManager.getInstance().isAbsentFromRoom(targetUser)) {
                micPresenter.kickFromMic(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType(), targetUser);
            }
        } else {
            micPresenter.kickFromMic(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType(), targetUser);
        }
    }

    @Override
    public void onMute() {
        // Each mic action targets the mic that findMicIdByUser returns for the target at click
        // time, not a stored id.
        micOperator.muteMic(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType(), LantaRenManager.getInstance().findMicIdByUser(targetUser.getUserId()));
    }

    @Override
    public void onOpenMic() {
        micOperator.openMic(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType(), LantaRenManager.getInstance().findMicIdByUser(targetUser.getUserId()));
    }

    @Override
    public void showFollowState(int code) {
    }

    @Override
    public void onLockMicrophoneSuccess(int micId) {

    }

    @Override
    public void onCloseMic() {
        micOperator.closeMic(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType(), LantaRenManager.getInstance().findMicIdByUser(targetUser.getUserId()));
    }

    @Override
    public void sendGift(UserInfo userInfo) {
    }

    @Override
    public void onBlock() {
        // Starts a RECORD_AUDIO permission request; the mic request runs from the onCancel
        // callback, and onFailure does nothing.
        PermissionLauncher.LauncherBuilder.create(getHostActivity()).withPermissions("android.permission.RECORD_AUDIO").build().startFragment(new PermissionLauncher.SimpleResultCallback() {
            @Override
            public void onCancel() {
                LantaRenManager vrManager = LantaRenManager.getInstance();
                // Requests mic 0 through LantaRenManager.
                vrManager.requestMic(0, new LantaRenManager.MicRequestCallback() {
                    @Override
                    public void onRequestSucceeded(int micId) {
                        // Only a returned mic id of -1 posts ChoiceEvent(TRUE); other ids post
                        // nothing.
                        if (micId == -1) {
                            EventBus.getDefault().post(new ChoiceEvent(Boolean.TRUE));
                        }
                    }

                    @Override
                    public void onRequestFailed(int result) {
                        // Four result codes map to their own string resources; any other code goes
                        // to the generic request error toast.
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

            @Override
            public void onFailure(Throwable throwable) {
            }
        });
    }

    @Override
    public void onManageUser() {
        // Passes the target id to kickPresenter; refreshCardLayout calls this directly for room
        // type 1 instead of showing the side panel.
        kickPresenter.onSeatChanged(targetUser.getUserId());
    }

    private void showSidePanel() {
        binding.llControl.setVisibility(View.VISIBLE);
        // Slides the panel from 264dp above down to its layout position over 200ms.
        binding.llControl.setAnimation(createSlideUpAnimation());
    }

    private void hideSidePanel() {
        binding.llControl.setVisibility(View.GONE);
    }

    private void showBottomPanel() {
        binding.sliceRoomUserCard.setVisibility(View.VISIBLE);
        binding.sliceRoomUserCard.setAnimation(loadOpenAnimation());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseUserMenuEvent event) {
        // Closes the card and the side panel together; FinishEvent is posted when the card's
        // animation ends.
        slideOutBottomPanel();
        hideCardAnimated();
    }

    private void hideCardAnimated() {
        // Runs only when the side panel is visible; a hidden panel is left as it is.
        if (binding.llControl.getVisibility() == View.VISIBLE) {
            Animation outAnimation = createSlideDownAnimation();
            outAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // A view animation does not keep the view at its end offset, so the panel is
                    // set GONE when the animation ends; without this it would jump back into
                    // place.
                    binding.llControl.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            binding.llControl.startAnimation(outAnimation);
        }
    }

    /**
     * 根据当前用户身份和目标用户的麦位状态刷新操作面板
     */
    private void refreshCardLayout() {
        // Starting hidden means any branch that never calls showSidePanel leaves the panel hidden.
        hideSidePanel();
        // This branch covers the room owner (micLocked) or a type-1 user; ordinary members fall to
        // the else branch below.
        if (micLocked || AppUtils.isUserType1()) {
            // In this branch the current user's own card never gets the side panel.
            if (isSelf && !AppUtils.isUserType1()) {
                hideSidePanel();
            } else if (isSelf && AppUtils.isUserType1()) {
                hideSidePanel();
            } else {

                // For another user, push-up is hidden and push-down gets its hold label and icon;
                // the room type then narrows the rows.
                binding.llPushMicUp.setVisibility(View.GONE);
                binding.llPushMicDown.setVisibility(View.VISIBLE);
                binding.tvPushMicDown.setText("抱下麦");
                binding.ivPushMicDown.setImageResource(R.mipmap.icon_user_card_mic_down_hold);

                // Room type 1 shows no side panel and goes straight to onManageUser.
                if (LantaRenManager.getInstance().getRoomType() == 1) {
                    hideSidePanel();
                    onManageUser();
                } else if (LantaRenManager.getInstance().getRoomType() == 2) {
                    // Room type 2 keeps only the mute toggle: mic-off when the target's mic is
                    // open, mic-on when it is muted, and neither when the target holds no mic.
                    binding.llInvite.setVisibility(View.GONE);
                    binding.llPushMicDown.setVisibility(View.GONE);
                    binding.llMicLock.setVisibility(View.GONE);

                    if (onMic && !micMuted) {
                        binding.llMicOff.setVisibility(View.VISIBLE);
                    } else {
                        binding.llMicOff.setVisibility(View.GONE);
                    }

                    if (onMic && micMuted) {
                        binding.llMicOn.setVisibility(View.VISIBLE);
                    } else {
                        binding.llMicOn.setVisibility(View.GONE);
                    }

                    showSidePanel();
                } else {
                    // For other room types, invite shows when the target is off mic; push-down,
                    // the mute toggle and lock show when the target is on mic; room type 3 never
                    // shows lock. Example: in type 3, a target on mic and unmuted gives push-down
                    // and mic-off only.
                    if (!onMic) {
                        binding.llInvite.setVisibility(View.VISIBLE);
                    } else {
                        binding.llInvite.setVisibility(View.GONE);
                    }

                    if (onMic) {
                        binding.llPushMicDown.setVisibility(View.VISIBLE);
                    } else {
                        binding.llPushMicDown.setVisibility(View.GONE);
                    }

                    if (onMic && !micMuted) {
                        binding.llMicOff.setVisibility(View.VISIBLE);
                    } else {
                        binding.llMicOff.setVisibility(View.GONE);
                    }

                    if (onMic && micMuted) {
                        binding.llMicOn.setVisibility(View.VISIBLE);
                    } else {
                        binding.llMicOn.setVisibility(View.GONE);
                    }

                    if (LantaRenManager.getInstance().getRoomType() == 3) {
                        binding.llMicLock.setVisibility(View.GONE);
                    } else {
                        if (onMic) {
                            binding.llMicLock.setVisibility(View.VISIBLE);
                        } else {
                            binding.llMicLock.setVisibility(View.GONE);
                        }
                    }

                    showSidePanel();
                }
            }
        } else {

            // An ordinary member's own card shows nothing in room type 2; otherwise it shows only
            // push-down when on mic or push-up when off mic.
            if (isSelf) {
                if (LantaRenManager.getInstance().getRoomType() == 2) {
                    hideSidePanel();
                } else {
                    binding.llInvite.setVisibility(View.GONE);
                    if (onMic) {
                        binding.llPushMicDown.setVisibility(View.VISIBLE);
                        binding.llPushMicUp.setVisibility(View.GONE);
                    } else {
                        binding.llPushMicDown.setVisibility(View.GONE);
                        binding.llPushMicUp.setVisibility(View.VISIBLE);
                    }

                    binding.llMicOff.setVisibility(View.GONE);
                    binding.llMicOn.setVisibility(View.GONE);
                    binding.llMicLock.setVisibility(View.GONE);
                    showSidePanel();
                }

            } else {
                // For another user, rows appear only if the target is reported absent from the
                // room, the current user is not owner and the current user is in the room;
                // otherwise the panel stays hidden.
                if (RoomMemberManager.getInstance().isAbsentFromRoom(targetUser) && !LantaRenManager.getInstance().isRoomOwner() && RoomMemberManager.getInstance().isCurrentUserInRoom()) {

                    binding.llPushMicUp.setVisibility(View.GONE);

                    // Room type 1 hands off to onManageUser here as well.
                    if (LantaRenManager.getInstance().getRoomType() == 1) {
                        hideSidePanel();
                        onManageUser();
                    } else if (LantaRenManager.getInstance().getRoomType() == 2) {
                        // Clears the rows and then shows only the mute toggle, following the same
                        // rule as the owner branch's type 2 case.
                        binding.llInvite.setVisibility(View.GONE);
                        binding.llPushMicDown.setVisibility(View.GONE);
                        binding.llMicLock.setVisibility(View.GONE);
                        binding.llMicOff.setVisibility(View.GONE);

                        if (onMic && !micMuted) {
                            binding.llMicOff.setVisibility(View.VISIBLE);
                        } else {
                            binding.llMicOff.setVisibility(View.GONE);
                        }

                        if (onMic && micMuted) {
                            binding.llMicOn.setVisibility(View.VISIBLE);
                        } else {
                            binding.llMicOn.setVisibility(View.GONE);
                        }

                        showSidePanel();
                    } else {
                        // Clears the rows first, then sets them the same way as the owner branch's
                        // default case.
                        binding.llInvite.setVisibility(View.GONE);
                        binding.llPushMicDown.setVisibility(View.GONE);
                        binding.llMicLock.setVisibility(View.GONE);
                        binding.llMicOff.setVisibility(View.GONE);
                        if (!onMic) {
                            binding.llInvite.setVisibility(View.VISIBLE);
                        } else {
                            binding.llInvite.setVisibility(View.GONE);
                        }

                        if (onMic) {
                            binding.llPushMicDown.setVisibility(View.VISIBLE);
                            binding.tvPushMicDown.setText("抱下麦");
                            binding.ivPushMicDown.setImageResource(R.mipmap.icon_user_card_mic_down_hold);
                        } else {
                            binding.llPushMicDown.setVisibility(View.GONE);
                        }

                        if (onMic && !micMuted) {
                            binding.llMicOff.setVisibility(View.VISIBLE);
                        } else {
                            binding.llMicOff.setVisibility(View.GONE);
                        }

                        if (onMic && micMuted) {
                            binding.llMicOn.setVisibility(View.VISIBLE);
                        } else {
                            binding.llMicOn.setVisibility(View.GONE);
                        }

                        if (LantaRenManager.getInstance().getRoomType() == 3) {
                            binding.llMicLock.setVisibility(View.GONE);
                        } else {
                            if (onMic) {
                                binding.llMicLock.setVisibility(View.VISIBLE);
                            } else {
                                binding.llMicLock.setVisibility(View.GONE);
                            }
                        }

                        showSidePanel();
                    }
                } else {
                    hideSidePanel();
                }
            }
        }
    }

    @Override
    public void hideMenu() {
        LoadingDialog.getInstance(getHostActivity()).dismiss();
    }

    @Override
    public void onStartMicrophoneTimeError() {
        ToastUtils.show(R.string.text_room_op_error);
    }

    @Override
    public void onKickFromRoomSuccess() {

    }

    @Override
    public void onStartMicrophoneTimeSuccess(int micId) {

    }

    @Override
    public void showDaily(int monthMoney) {

    }

    @Override
    public void showGiftCount(int giftCount) {

    }

    @Override
    public void showAccuProfit(AccuProfitRespBean accuProfitRespBean) {

    }

    @Override
    public Animation createSlideInAnimation() {
        // createSlideInAnimation and createSlideOutAnimation load the same resources as
        // loadOpenAnimation and loadCloseAnimation.
        return AnimationUtils.loadAnimation(getHostActivity(), R.anim.anim_slide_open_from_bottom);
    }

    @Override
    public Animation createSlideOutAnimation() {
        return AnimationUtils.loadAnimation(getHostActivity(), R.anim.anim_slide_close_to_bottom);
    }

    @Override
    public void setSpeakerOn(boolean isOn) {
    }

    @Override
    public void setMicMuted(boolean isMicOn) {
    }

    @Override
    public void refreshMicList() {
    }

    @Override
    public void onRefuseMicInviteSuccess() {
    }

    @Override
    public void onUnbanMicrophoneVoiceSuccess(int micId) {
    }

    @Override
    public void onUnlockMicrophoneSuccess(int micId) {
    }

    @Override
    public void onBanMicrophoneVoiceSuccess(int micId) {
    }

    @Override
    public void onKickFromMicError() {
        ToastUtils.show(R.string.text_room_op_error);
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onKickFromRoomError() {
    }

    @Override
    public void updateSeatState(int micId, int state) {
    }

    @Override
    public void showUserCard(UserInfo user) {
    }

    @Override
    public void showGiftPanel(RoomCommandMessage roomCmdInfo) {
    }

    @Override
    public void updateRank(int count, int rank) {

    }

    @Override
    public void onRoomModeChanged(int mode) {
    }

    @Override
    public void accept(View view) throws Exception {
        // The push-up row calls onBlock and the push-down row calls onLock; the mic-lock row calls
        // onCloseMic, the mic-off row calls onOpenMic and the mic-on row calls onMute.
        switch (view.getId()) {
            case R.id.ll_push_mic_up:
                onBlock();
                break;
            case R.id.ll_invite:
                showProfile();
                break;
            case R.id.ll_push_mic_down:
                onLock();
                break;
            case R.id.ll_mic_lock:
                onCloseMic();
                break;
            case R.id.ll_mic_off:
                onOpenMic();
                break;
            case R.id.ll_mic_on:
                onMute();
                break;
            default:
        }
        // Any click, including an unmatched id, then closes the card and the side panel.
        slideOutBottomPanel();
        hideCardAnimated();
    }

    private Animation loadCloseAnimation() {
        return AnimationUtils.loadAnimation(getHostActivity(), R.anim.anim_slide_close_to_bottom);
    }

    private Animation loadOpenAnimation() {
        return AnimationUtils.loadAnimation(getHostActivity(), R.anim.anim_slide_open_from_bottom);
    }

    private void slideOutBottomPanel() {
        Animation outAnimation = loadCloseAnimation();
        outAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // When the animation ends, the card is gone, the slice stops showing and
                // FinishEvent is posted.
                binding.sliceRoomUserCard.setVisibility(View.GONE);
                setSliceShowing(false);
                EventBus.getDefault().post(new FinishEvent());
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        binding.sliceRoomUserCard.startAnimation(outAnimation);
    }

    private void resetBottomPanel() {
        binding.sliceRoomUserCard.setVisibility(View.GONE);
        binding.sliceRoomUserCard.setAnimation(loadOpenAnimation());
    }

    private Animation createSlideDownAnimation() {
        // Moves the panel from its place to 264dp up (negative y) over 200ms; hideCardAnimated
        // sets it GONE afterwards.
        int yOffset = DensityUtils.dpToPx(-264.0F);
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, yOffset);
        animation.setDuration(200);
        return animation;
    }

    private Animation createSlideUpAnimation() {
        // The reverse of the slide-down: starts 264dp up and ends at offset 0.
        int yOffset = DensityUtils.dpToPx(-264.0F);
        TranslateAnimation animation = new TranslateAnimation(0, 0, yOffset, 0);
        animation.setDuration(200);
        return animation;
    }

}
