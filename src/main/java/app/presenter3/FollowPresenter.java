/*
 * Follows and unfollows rooms through a FollowApi model, and shows a one-time follow tip driven by
 * chat events from the EventBus. guideShown starts true. The first qualifying chat message from
 * someone else clears it and shows the tip, and a UserBanMessage naming the current user sets it
 * back to true. Both constructors register on the bus, so onDestroy must be called to unregister.
 * A follow also records a preference flag and posts a guide event on its first success.
 */
package app.presenter3;

import app.chat.message.PlainMessage;
import app.chat.message.UserBanMessage;
import app.account.SessionManager;
import app.api.bridge.FollowApi;
import app.contract.ProfileContract;
import app.gift.LantaRenManager;
import app.holder2.FollowGuideEvent;
import app.presenter4.WeakObserverList;
import app.util2.EventBusUtils;
import app.util2.SharedPrefs;

import com.brarito.guigui.base.request.exception.ApiException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import net.ApiCallback;

import org.greenrobot.eventbus.ThreadMode;

public class FollowPresenter extends WeakObserverList<ProfileContract.View2> implements ProfileContract.Presenter {

    private ProfileContract.Model model;
    /**
     * One-shot gate for showFollowTip; true means the tip may be shown.
     */
    private boolean guideShown;

    public FollowPresenter() {
        this.model = new FollowApi();
        this.guideShown = true;
        EventBusUtils.register(this);
    }

    /**
     * Registers on the bus through this() and then adds the given view.
     */
    public FollowPresenter(ProfileContract.View2 view) {
        this();
        add(view);
    }

    /**
     * Takes this presenter off the event bus; a screen that creates its own (not the shared one
     * from the App's model cache) calls it when it replaces it or goes away.
     */
    public void onDestroy() {
        EventBusUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlainMessage message) {
        // The tip needs all four conditions: the user is not the owner, the room is not followed,
        // the sender is not the current user, and the gate is open. The gate closes before
        // dispatch, so later messages are ignored until it reopens.
        if (!LantaRenManager.getInstance().isRoomOwner() && !LantaRenManager.getInstance().getRoomInfo().isFollow()
                && message.userInfo.getUserId() != SessionManager.getInstance().getUser().userId && guideShown) {
            guideShown = false;
            dispatch(view -> view.showFollowTip(message.userInfo));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserBanMessage message) {
        // Reopens the gate only when the ban message names the current user.
        if (message.userId == SessionManager.getInstance().getUser().userId) {
            guideShown = true;
        }
    }

    @Override
    public void onUnfollowRoom(int roomId, int roomType) {
        model.unfollowRoom(roomId, roomType, new ApiCallback() {
            @Override
            public void onError(ApiException e) {
                dispatch(view -> view.onUnfollowRoomFailed(e.getCode()));
            }

            @Override
            public void onSuccess(Object data) {
                dispatch(view -> view.onRoomUnfollowed());
            }
        });
    }

    @Override
    public void onFollowRoom(int roomId, int roomType) {
        model.followRoom(roomId, roomType, new ApiCallback() {
            @Override
            public void onError(ApiException e) {
                dispatch(view -> view.onFollowFailed(e.getCode()));
            }

            @Override
            public void onSuccess(Object data) {
                // The follow guide event is posted only the first time.
                if (SharedPrefs.getInstance().getInt("FOLLOW_ROOM_GUIDE_TIP", 0) == 0) {
                    // Once 1 is stored, later successful follows skip the event but still reach
                    // onFollowSuccess.
                    SharedPrefs.getInstance().putInt("FOLLOW_ROOM_GUIDE_TIP", 1);
                    EventBus.getDefault().post(new FollowGuideEvent());
                }
                dispatch(view -> view.onFollowSuccess());
            }
        });
    }
}
