/*
 * Drives the room's bottom toolbar. It caches mic and mute state read from LantaRenManager, and
 * refreshControls turns that state plus the room type into the visibility, enabled flag and icons
 * of the buttons. initViews routes all seven buttons through the debounced accept handler, seeds
 * the state and draws once. Main-thread EventBus subscribers then re-read state on MicEvent,
 * redraw on RoomInfoEvent and reload the unread badge on UnreadRefreshEvent. A click either
 * changes mute state through LantaRenManager and redraws, or posts an event for another panel to
 * act on, and each matched click logs a tracking event.
 */
package app.lantaren.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.brarito.guigui.R;
import com.brarito.guigui.friend.activity.FriendListActivity;
import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.lantaren.activity.RoomActivity;
import com.brarito.guigui.lantaren.bean.RoomInfo;
import com.brarito.guigui.lantaren.view.EggmachineView;
import com.brarito.guigui.lantaren.view.LovePartyReadView;
import com.hjq.toast.ToastUtils;

import app.account.SessionManager;
import app.base.BaseFragment;
import app.binding.RoomToolBar1v1Binding;
import app.dialog2.FlyTipPopup;
import app.gift.EventTracker;
import app.gift.LantaRenManager;
import app.holder2.UnreadRefreshEvent;
import roomevent.RoomInfoEvent;
import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.DensityUtils;
import app.util2.SharedPrefs;
import app.lantaren.event.EmojiClickEvent;
import app.lantaren.event.MessageClickEvent;
import app.lantaren.event.MicEvent;
import app.lantaren.event.ToolbarClickEvent;
import app.lantaren.event.UserBlockEvent;

import io.rong.imlib.RongIMClient.ResultCallback;
import im.rongyun.RongYunManager;

import io.reactivex.functions.Consumer;
import io.rong.imlib.RongIMClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomBottomBar extends BaseFragment<RoomActivity, RoomToolBar1v1Binding> implements Consumer<View> {
    /**
     * Badge view added inside ivFunc by initViews; the iv_func click asks it to dismiss its second
     * level before posting ToolbarClickEvent.
     */
    private EggmachineView eggMachineView;

    /**
     * Flipped locally by the iv_mute click and overwritten from isSpeaking() on every MicEvent;
     * picks between the ic_mute_state and ic_unmute_state icons.
     */
    private boolean selfMuted;
    /**
     * Set from isMuted() in initViews and otherwise changed only by the iv_room_mute click;
     * MicEvent does not touch it.
     */
    private boolean roomMuted;
    /**
     * Whether the current user is on a mic, from isOnMic(); it sets ivMute and ivEmoj visibility
     * before the room-type overrides run.
     */
    private boolean roomMicOpen;
    /**
     * Mic state of the current mic info, or 2 when there is none; the value 3 disables ivMute.
     */
    private int micState;

    /**
     * Makes refreshControls read and schedule the first-mic tip at most once per instance, even
     * though it runs on every event.
     */
    private boolean firstTipShown = false;

    /**
     * Returns true, after a toast, only when room info exists and its message ban time is
     * positive; with no room info loaded yet the user counts as not banned.
     */
    private boolean isChatBanned() {
        RoomInfo info = LantaRenManager.getInstance().getRoomInfo();
        if (info == null) {
            return false;
        }

        if (info.getMessageBanTime() > 0) {
            ToastUtils.show("您已被禁言");
            return true;
        }

        return false;
    }


    /**
     * Returns the first mic user whose id differs from the signed-in user's id, or null when the
     * list is empty or holds only the current user.
     */
    private UserInfo findOtherMicUser() {
        for (UserInfo user : LantaRenManager.getInstance().getMicUsers()) {
            if (user.getUserId() != SessionManager.getInstance().getUser().userId) {
                return user;
            }
        }

        return null;
    }

    /**
     * Runs 500 ms after being scheduled, so it rechecks that the host activity and ivMute still
     * exist and that ivMute is visible. If a check fails nothing is stored, so a later instance
     * can schedule the tip again.
     */
    private void showFirstUpMicTip(int oldValue) {
        if (getHostActivity() == null) {
            return;
        }

        if (binding.ivMute == null) {
            return;
        }

        if (binding.ivMute.getVisibility() != View.VISIBLE) {
            return;
        }

        // The stored count comes from oldValue as read when the tip was scheduled: 0 becomes 1, 1
        // becomes 2, and at 2 refreshControls stops scheduling the tip.
        SharedPrefs.getInstance().putInt("FIRST_UP_MIC_TIP", oldValue + 1);

        FlyTipPopup tip = new FlyTipPopup(getHostActivity());
        tip.showAbove(binding.ivMute);
    }


    /**
     * Applies state in layers where later steps win: the on-mic check sets ivMute and ivEmoj, then
     * enablement and icons, then the room type 1 or 2 overrides, then the AppUtils flag. For
     * example, when the user is on mic in room type 1, ivMute is first made visible and then
     * hidden by the type-1 block.
     */
    private void refreshControls() {
        if (roomMicOpen) {
            binding.ivMute.setVisibility(View.VISIBLE);
            binding.ivEmoj.setVisibility(View.VISIBLE);

            if (!firstTipShown) {
                firstTipShown = true;
                int oldValue = SharedPrefs.getInstance().getInt("FIRST_UP_MIC_TIP");
                if (oldValue < 2) {
                    // Posted on ivMute so the popup anchors after layout; the lambda keeps the
                    // oldValue read here.
                    binding.ivMute.postDelayed(() -> showFirstUpMicTip(oldValue), 500);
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

        // Reset to visible on every pass so hides from an earlier call's room-type blocks do not
        // stick.
        binding.tvMessage.setVisibility(View.VISIBLE);
        binding.ivFunc.setVisibility(View.VISIBLE);
        binding.ivRoomMute.setVisibility(View.VISIBLE);

        // Room type 1 keeps the message box and emoji button, showing ivEmoj even off mic, and
        // sets the message box width to 200 dp.
        if (LantaRenManager.getInstance().getRoomType() == 1) {
            binding.ivFunc.setVisibility(View.GONE);
            binding.ivEmoj.setVisibility(View.VISIBLE);

            binding.ivMute.setVisibility(View.GONE);

            binding.ivRoomMute.setVisibility(View.GONE);
            binding.tvMessage.getLayoutParams().width = DensityUtils.dpToPx(200f);
        }

        // Room type 2 shows ivMute even off mic and uses INVISIBLE, not GONE, so ivEmoj and
        // tvMessage keep their layout space.
        if (LantaRenManager.getInstance().getRoomType() == 2) {
            binding.ivEmoj.setVisibility(View.INVISIBLE);
            binding.tvMessage.setVisibility(View.INVISIBLE);
            binding.ivMute.setVisibility(View.VISIBLE);

        }

        // Checked last so a disabled AppUtils flag hides ivFunc whatever the room type.
        if (!AppUtils.isEnabled()) {
            binding.ivFunc.setVisibility(View.GONE);
        }
    }

    /**
     * Single debounced click handler for the views registered in initViews, dispatched on view id;
     * ids with no case do nothing.
     */
    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.iv_mute:
                // The flag is flipped right away rather than re-read from the manager: true calls
                // stopSpeakingIfIdle and clears it, false calls startSpeaking and sets it; a later
                // MicEvent replaces it with isSpeaking().
                if (selfMuted) {
                    LantaRenManager.getInstance().stopSpeakingIfIdle();
                    selfMuted = false;
                    ToastUtils.show(R.string.un_mute_tip);
                } else {
                    LantaRenManager.getInstance().startSpeaking();
                    selfMuted = true;
                    ToastUtils.show(R.string.mute_tip);
                }
                refreshControls();
                EventTracker.getInstance().onEvent("room_mic_shut");
                break;
            case R.id.iv_room_mute:
                // muteMic and unmuteMic follow roomMuted, and the flag is flipped locally before
                // the redraw.
                if (roomMuted) {
                    LantaRenManager.getInstance().unmuteMic();
                    roomMuted = false;
                    ToastUtils.show(R.string.text_room_unmute);
                } else {
                    LantaRenManager.getInstance().muteMic();
                    roomMuted = true;
                    ToastUtils.show(R.string.text_room_mute);
                }
                refreshControls();
                EventTracker.getInstance().onEvent("room_mute");
                break;
            case R.id.iv_func:
                if (eggMachineView != null) {
                    eggMachineView.dismissSecondLevel();
                }
                EventBus.getDefault().post(new ToolbarClickEvent());
                EventTracker.getInstance().onEvent("room_toolbar");
                break;
            case R.id.tv_message:
                // A banned user gets the toast from isChatBanned and returns before the event is
                // posted or tracked.
                if (isChatBanned()) {
                    return;
                }
                EventBus.getDefault().post(new MessageClickEvent());
                EventTracker.getInstance().onEvent("room_message");
                break;
            case R.id.iv_emoj:
                EventBus.getDefault().post(new EmojiClickEvent());
                EventTracker.getInstance().onEvent("room_mic_emoj");
                break;
            case R.id.iv_private_message:
                //聊天 好友列表
                getHostActivity().lifecycleHelper.startActivity(FriendListActivity.class);
                EventTracker.getInstance().onEvent("room_friend");
                break;
            case R.id.iv_gift:
                // Posts UserBlockEvent with a null payload; RoomGiftPanel subscribes to it, shows
                // itself and passes the event to its panel.
                EventBus.getDefault().post(new UserBlockEvent(null));
                EventTracker.getInstance().onEvent("room_gift");
                break;
            default:
                break;
        }
    }

    @Override
    public RoomToolBar1v1Binding createBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return RoomToolBar1v1Binding.inflate(inflater, container, false);
    }

    /**
     * Re-reads the on-mic flag, mic state (2 with no current mic info) and speaking flag, then
     * redraws; roomMuted is left as it was.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MicEvent event) {
        roomMicOpen = LantaRenManager.getInstance().isOnMic();

        micState = LantaRenManager.getInstance().getCurrentMicInfo() != null ? LantaRenManager.getInstance().getCurrentMicInfo().getMicState() : 2;

        selfMuted = LantaRenManager.getInstance().isSpeaking();
        refreshControls();
    }


    /**
     * Listeners and click handlers are set up first, then all four state fields are seeded before
     * the first refreshControls, so the first draw does not use the fields' default values.
     */
    @Override
    public void initViews() {
        initListeners();

        ClickDebounce.throttleClick(binding.ivFunc, this);
        ClickDebounce.throttleClick(binding.tvMessage, this);

        ClickDebounce.throttleClick(binding.ivEmoj, this);
        ClickDebounce.throttleClick(binding.ivMute, this);

        ClickDebounce.throttleClick(binding.ivRoomMute, this);
        ClickDebounce.throttleClick(binding.ivPrivateMessage, this);
        ClickDebounce.throttleClick(binding.ivGift, this);

        roomMicOpen = LantaRenManager.getInstance().isOnMic();
        selfMuted = LantaRenManager.getInstance().isSpeaking();

        micState = LantaRenManager.getInstance().getCurrentMicInfo() != null ? LantaRenManager.getInstance().getCurrentMicInfo().getMicState() : 2;

        roomMuted = LantaRenManager.getInstance().isMuted();
        refreshControls();

        // Calls the unread handler directly so the badge loads once without waiting for an
        // UnreadRefreshEvent.
        onEvent(new UnreadRefreshEvent());

        //扭蛋机入口
        if (eggMachineView == null) {
            eggMachineView = new EggmachineView(getHostActivity()) {
                @Override
                public void initView() {
                    super.initView();
                    hideIfNeeded();
                }
            };
            // 5 x 5 dp badge pinned to ivFunc's right edge with 2 dp top and right margins.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(5), DensityUtils.dpToPx(5));
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.setMargins(0, DensityUtils.dpToPx(2), DensityUtils.dpToPx(2), 0);
            eggMachineView.setLayoutParams(params);
            binding.ivFunc.addView(eggMachineView);
        }

        // Built on every call with the same 5 dp layout, but added to ivFunc only while
        // isPartyActive() is true.
        LovePartyReadView lovePartyReadView = new LovePartyReadView(getHostActivity());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(5), DensityUtils.dpToPx(5));
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.setMargins(0, DensityUtils.dpToPx(2), DensityUtils.dpToPx(2), 0);
        lovePartyReadView.setLayoutParams(params);
        if (LovePartyReadView.isPartyActive()) {
            binding.ivFunc.addView(lovePartyReadView);
        }


        binding.timingGift.attachTo(binding.ivGift);
    }

    /**
     * Redraws without re-reading the cached fields; room type and ban state are read live from
     * LantaRenManager inside refreshControls.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomInfoEvent event) {
        refreshControls();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UnreadRefreshEvent event) {
        // Fetches the total unread count asynchronously, and both callbacks check the badge view
        // first. For example, 150 shows "99+" and 7 shows "7". Zero or less, or an error, hides
        // the badge with INVISIBLE so its space is kept.
        RongYunManager.getInstance().getTotalUnreadCountWithBase(new ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                if (binding.tvUnreadMessageNum == null) {
                    return;
                }

                if (integer > 0) {
                    binding.tvUnreadMessageNum.setVisibility(View.VISIBLE);

                    if (integer > 99) {
                        binding.tvUnreadMessageNum.setText("99+");
                    } else {
                        binding.tvUnreadMessageNum.setText(String.valueOf(integer));
                    }
                } else {
                    binding.tvUnreadMessageNum.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (binding.tvUnreadMessageNum == null) {
                    return;
                }

                binding.tvUnreadMessageNum.setVisibility(View.INVISIBLE);
            }
        });
    }
}
