package app.lantaren.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.account.SessionManager;

import androidx.annotation.NonNull;

import app.base.BaseFragment;

import io.rong.imlib.RongIMClient.ResultCallback;

import com.brarito.guigui.R;
import com.brarito.guigui.friend.activity.FriendListActivity;
import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.lantaren.activity.RoomActivity;
import com.brarito.guigui.lantaren.bean.RoomInfo;
import com.brarito.guigui.lantaren.view.EggmachineView;
import com.brarito.guigui.lantaren.view.LovePartyReadView;
import com.hjq.toast.ToastUtils;

import app.binding.RoomToolBarBinding;

import app.lantaren.event.EmojiClickEvent;
import app.lantaren.event.MessageClickEvent;
import app.lantaren.event.MicEvent;
import app.lantaren.event.ToolbarClickEvent;
import app.lantaren.event.UserBlockEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import io.reactivex.functions.Consumer;

import app.holder2.ImageHolder;
import app.holder2.UnreadRefreshEvent;

import io.rong.imlib.RongIMClient;

import app.gift.EventTracker;
import app.gift.LantaRenManager;

import org.greenrobot.eventbus.ThreadMode;

import app.dialog2.FlyGiftDialog;
import app.dialog2.FlyTipPopup;

import roomevent.RoomInfoEvent;

import im.rongyun.RongYunManager;

import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.DensityUtils;
import app.util2.SharedPrefs;

/**
 * Voice-room toolbar controller.
 * Manages the toolbar buttons, mic/mute state
 * and the unread-message badge.
 */
public class RoomToolbarPresenter extends BaseFragment<RoomActivity, RoomToolBarBinding> implements Consumer<View> {
    private EggmachineView eggMachineView;
    private boolean tipShown = false;

    private boolean onMic;
    private int micState;
    private boolean roomMuted;
    private boolean selfMuted;


    @Override
    public RoomToolBarBinding createViewBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return RoomToolBarBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {
        registerEventBus();
        ClickDebounce.throttleClick(binding.ivFunc, this);
        ClickDebounce.throttleClick(binding.tvMessage, this);
        ClickDebounce.throttleClick(binding.ivEmoj, this);
        ClickDebounce.throttleClick(binding.ivMute, this);
        ClickDebounce.throttleClick(binding.ivRoomMute, this);
        ClickDebounce.throttleClick(binding.ivPrivateMessage, this);
        ClickDebounce.throttleClick(binding.ivGift, this);

        onMic = LantaRenManager.getInstance().isOnMic();
        selfMuted = LantaRenManager.getInstance().isSpeaking();
        micState = LantaRenManager.getInstance().getCurrentMicInfo() != null ? LantaRenManager.getInstance().getCurrentMicInfo().getMicState() : 2;

        roomMuted = LantaRenManager.getInstance().isMuted();
        refreshMicUi();

        onEvent(new UnreadRefreshEvent());


        if (eggMachineView == null) {
            eggMachineView = new EggmachineView(getActivity()) {
                @Override
                public void initView() {
                    super.initView();
                    hideIfNeeded();
                }
            };

            RelativeLayout.LayoutParams params =
                    new RelativeLayout.LayoutParams(DensityUtils.dpToPx(5), DensityUtils.dpToPx(5));

            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

            // 左上右下
            params.setMargins(
                    0,
                    DensityUtils.dpToPx(2),
                    DensityUtils.dpToPx(2),
                    0
            );
            eggMachineView.setLayoutParams(params);
            binding.ivFunc.addView(eggMachineView);
        }


        LovePartyReadView partyRedView = new LovePartyReadView(getActivity());

        RelativeLayout.LayoutParams pparams =
                new RelativeLayout.LayoutParams(DensityUtils.dpToPx(5), DensityUtils.dpToPx(5));

        pparams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        // 左上右下
        pparams.setMargins(
                0,
                DensityUtils.dpToPx(2),
                DensityUtils.dpToPx(2),
                0
        );
        partyRedView.setLayoutParams(pparams);
        if (LovePartyReadView.isPartyActive()) {
            binding.ivFunc.addView(partyRedView);
        }
        binding.timingGift.attachTo(binding.ivGift);
    }


    @Override
    public void accept(View view) throws Exception {

        switch (view.getId()) {
            case R.id.iv_func:

                if (eggMachineView != null) {
                    eggMachineView.dismissSecondLevel();
                }
                // Open the toolbar panel
                EventBus.getDefault().post(new ToolbarClickEvent());
                EventTracker.getInstance().onEvent("room_toolbar");
                break;
            case R.id.iv_gift:
                // Open gift board
                EventBus.getDefault().post(new UserBlockEvent(null));
                EventTracker.getInstance().onEvent("room_gift");
                break;
            case R.id.tv_message:
                // Open message input
                if (checkMessageBanned()) {
                    return;
                }
                EventBus.getDefault().post(new MessageClickEvent());
                EventTracker.getInstance().onEvent("room_message");
                break;
            case R.id.iv_emoj:
                // Open emoji board
                EventBus.getDefault().post(new EmojiClickEvent());
                EventTracker.getInstance().onEvent("room_mic_emoj");
                break;
            case R.id.iv_private_message:
                // Open private message list
                getActivity().lifecycleHelper.startActivity(FriendListActivity.class);
                EventTracker.getInstance().onEvent("room_friend");
                break;
            case R.id.iv_room_mute:
                // Toggle room-wide mute
                if (roomMuted) {
                    LantaRenManager.getInstance().unmuteMic();
                    roomMuted = false;
                    ToastUtils.show(R.string.text_room_unmute);
                } else {
                    LantaRenManager.getInstance().muteMic();
                    roomMuted = true;
                    ToastUtils.show(R.string.text_room_mute);
                }
                refreshMicUi();
                EventTracker.getInstance().onEvent("room_mute");
                break;
            case R.id.iv_mute:
                // Toggle self mute
                if (selfMuted) {
                    LantaRenManager.getInstance().stopSpeakingIfIdle();
                    selfMuted = false;
                    ToastUtils.show(R.string.un_mute_tip);
                } else {
                    LantaRenManager.getInstance().startSpeaking();
                    selfMuted = true;
                    ToastUtils.show(R.string.mute_tip);
                }
                refreshMicUi();
                EventTracker.getInstance().onEvent("room_mic_shut");
                break;
            default:
                break;
        }
    }

    /**
     * Check if the current user is banned from messaging.
     * Shows a toast and returns true if banned.
     *
     * @return true if the user is muted, false otherwise
     */
    private boolean checkMessageBanned() {
        RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
        if (roomInfo != null && roomInfo.getMessageBanTime() > 0) {
            ToastUtils.show("您已被禁言");
            return true;
        }
        return false;
    }

    /**
     * Returns the first listed user that is not the signed-in user, or null.
     */
    private UserInfo findOtherUser() {
        for (UserInfo info : LantaRenManager.getInstance().getMicUsers()) {
            if (info.getUserId() != SessionManager.getInstance().getUser().userId) {
                return info;
            }
        }
        return null;
    }

    private void refreshMicUi() {
        if (onMic) {
            binding.ivMute.setVisibility(View.VISIBLE);
            binding.ivEmoj.setVisibility(View.VISIBLE);
            // Show first-time tip when user is on mic
            if (!tipShown) {
                tipShown = true;
                int tipCount = SharedPrefs.getInstance().getInt("FIRST_UP_MIC_TIP");
                if (tipCount < 2) {
                    binding.ivMute.postDelayed(() -> showMicTip(tipCount), 500);
                }
            }
        } else {
            binding.ivMute.setVisibility(View.GONE);
            binding.ivEmoj.setVisibility(View.GONE);
        }
        if (micState == 3) {
            binding.ivMute.setEnabled(false);
        } else {
            binding.ivMute.setEnabled(true);
        }
        if (selfMuted) {
            binding.ivMute.setImageResource(R.mipmap.ic_mute_state);
        } else {
            binding.ivMute.setImageResource(R.mipmap.ic_unmute_state);
        }
        if (roomMuted) {
            binding.ivRoomMute.setImageResource(R.mipmap.ic_room_mute);
        } else {
            binding.ivRoomMute.setImageResource(R.mipmap.ic_room_unmute);
        }

        binding.tvMessage.setVisibility(View.VISIBLE);
        binding.ivFunc.setVisibility(View.VISIBLE);
        binding.ivRoomMute.setVisibility(View.VISIBLE);
        if (LantaRenManager.getInstance().getRoomType() == 1) {
            binding.ivFunc.setVisibility(View.GONE);
            binding.ivEmoj.setVisibility(View.VISIBLE);
            binding.ivMute.setVisibility(View.GONE);
            binding.ivRoomMute.setVisibility(View.GONE);
            binding.tvMessage.getLayoutParams().width = DensityUtils.dpToPx(200);
        }

        if (LantaRenManager.getInstance().getRoomType() == 2) {
            binding.ivEmoj.setVisibility(View.INVISIBLE);
            binding.tvMessage.setVisibility(View.INVISIBLE);
            binding.ivMute.setVisibility(View.VISIBLE);
        }
        // Hide the function button when not enabled
        if (!AppUtils.isEnabled()) {
            binding.ivFunc.setVisibility(View.GONE);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UnreadRefreshEvent event) {
        RongYunManager.getInstance().getTotalUnreadCountWithBase(new ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer num) {
                if (binding.tvUnreadMessageNum == null) return;
                if (num > 0) {
                    binding.tvUnreadMessageNum.setVisibility(View.VISIBLE);
                    if (num > 99) {
                        binding.tvUnreadMessageNum.setText("99+");
                    } else {
                        binding.tvUnreadMessageNum.setText(String.valueOf(num));
                    }
                } else {
                    binding.tvUnreadMessageNum.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (binding.tvUnreadMessageNum == null) return;
                binding.tvUnreadMessageNum.setVisibility(View.INVISIBLE);
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ImageHolder event) {
        FlyGiftDialog animationDialog = new FlyGiftDialog(getActivity());
        animationDialog.showFromView(event.itemId, event.level, event.icon, binding.ivGift);
    }

    /**
     * Show the first-time mic-use tip popup above the mute button.
     * Only displays if the mute button is currently visible.
     *
     * @param tipCount current tip display count for incrementing
     */
    private void showMicTip(int tipCount) {
        if (getActivity() != null && binding.ivMute != null && binding.ivMute.getVisibility() == View.VISIBLE) {
            SharedPrefs.getInstance().putInt("FIRST_UP_MIC_TIP", tipCount + 1);
            FlyTipPopup popup = new FlyTipPopup(getActivity());
            popup.showAbove(binding.ivMute);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MicEvent event) {
        onMic = LantaRenManager.getInstance().isOnMic();
        micState = LantaRenManager.getInstance().getCurrentMicInfo() != null ?
                LantaRenManager.getInstance().getCurrentMicInfo().getMicState() : 2;
        selfMuted = LantaRenManager.getInstance().isSpeaking();
        refreshMicUi();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomInfoEvent event) {
        refreshMicUi();
    }
}
