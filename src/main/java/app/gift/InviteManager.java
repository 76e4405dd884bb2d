/*
 * Tracks a random room invitation as a small integer state and broadcasts each change on EventBus
 * as an InviteStatusEvent. It acts as the view of a RoomManagePresenter: presenter callbacks and
 * room events (ban, refresh, exit) move the state. While state 3 holds, a handler re-posts the
 * status every 500 ms with one to three trailing dots. register must be called before the event
 * handlers run.
 */
package app.gift;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import com.hjq.toast.ToastUtils;

import app.chat.message.UserBanMessage;
import app.contract.RoomSettingContract;
import app.event2.ExitEvent;
import app.event2.RefreshEvent;
import app.presenter3.RoomManagePresenter;
import app.util2.EventBusUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InviteManager implements RoomSettingContract.View2 {
    private static InviteManager instance;

    /**
     * Posted on each change; status carries the state value, and message is empty except during
     * the dot animation.
     */
    public static class InviteStatusEvent {
        public int status = 1;
        public String message = "";
    }

    private int inviteState = 1;
    private int dotIndex;
    private String[] dotFrames = {
            ".",
            "..",
            "...",
    };
    /**
     * The no-arg Handler binds to the Looper of the thread that creates the instance. Each tick
     * removes pending messages before rescheduling, so at most one tick is queued and a second
     * start does not double the rate.
     */
    private Handler animHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            // Frames run dotIndex 0 ".", 1 "..", 2 "..."; after the third frame dotIndex is 3 and
            // wraps to 0.
            if (dotIndex > dotFrames.length - 1) {
                dotIndex = 0;
            }

            animHandler.removeCallbacksAndMessages(null);
            String status = "邀请中" + dotFrames[dotIndex];
            postStatus(inviteState, status);

            dotIndex++;
            animHandler.sendEmptyMessageDelayed(0, 500);
        }
    };

    /**
     * Created while the instance is constructed, with this instance as its view.
     */
    public RoomSettingContract.Presenter presenter = new RoomManagePresenter(this);

    private InviteManager() {
    }

    public static InviteManager getInstance() {
        if (instance == null) {
            synchronized (InviteManager.class) {
                if (instance == null) {
                    instance = new InviteManager();
                }
            }
        }

        return instance;
    }

    public void register() {
        EventBusUtils.register(this);
    }

    @Override
    public void onSendRandomInvitationSuccess() {
        inviteState = 3;
        // sendEmptyMessage is queued, so the empty-message post on the next line is delivered
        // first and the dotted frames follow.
        animHandler.sendEmptyMessage(0);
        postStatus(inviteState, "");
    }

    @Override
    public void onRandomButtonOn() {
        animHandler.removeCallbacksAndMessages(null);
        inviteState = 2;
        postStatus(inviteState, "");
    }

    @Override
    public void onRandomButtonOff() {
        // Re-posts the current state without changing it.
        postStatus(inviteState, "");
    }

    public void resumeInvite() {
        // A send happens only from state 2; the other states do nothing.
        if (inviteState == 2) {
            presenter.sendRandomInvitation();
        }
    }

    public void stopInviteIfInRoom() {
        // Only the room owner reloads the random button state.
        if (LantaRenManager.getInstance().isRoomOwner()) {
            presenter.loadRandomButton();
        }
    }

    private void postStatus(int state, String message) {
        InviteManager.InviteStatusEvent event = new InviteManager.InviteStatusEvent();
        event.status = state;
        event.message = message;
        EventBus.getDefault().post(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserBanMessage event) {
        inviteState = 1;
        animHandler.removeCallbacksAndMessages(null);
        postStatus(inviteState, "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        inviteState = 1;
        animHandler.removeCallbacksAndMessages(null);
        postStatus(inviteState, "");

        if (LantaRenManager.getInstance().isRoomOwner()) {
            presenter.loadRandomButton();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ExitEvent event) {
        inviteState = 1;
        animHandler.removeCallbacksAndMessages(null);
        postStatus(inviteState, "");
    }

    @Override
    public void onSendRandomInvitationError(int code) {
        // Failure resets the state to 1 and stops the animation handler.
        inviteState = 1;
        animHandler.removeCallbacksAndMessages(null);
        // The button state is reloaded from the presenter, and a toast reports the failure.
        presenter.loadRandomButton();
        ToastUtils.show("邀请失败，请重试！");
    }

    @Override
    public void onInviteToLantaRenError(int code, String userId) {

    }

    @Override
    public void onInviteToLantaRenSuccess(String userId) {

    }
}
