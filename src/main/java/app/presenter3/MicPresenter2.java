/*
 * Handles user-card actions in a room through a UserRelationApi model: mic invites, kicks from the
 * mic or the room, refusing an invite and loading a user's details. It also listens on the
 * EventBus and forwards to the view any chat message aimed at the current user or meant for the
 * room owner. A successful kick logs to CylaRaLogger with code 0, clears the user's seat in
 * LantaRenManager and posts a MicEvent; a failed kick logs the server code instead. Both
 * constructors register on the bus, so onDestroy has to unregister.
 */
package app.presenter3;

import app.api.bridge.UserRelationApi;
import app.cylara.CylaRaLogger;
import app.chat.message.MicIndexMessage;
import app.chat.message.PlainContractMessage;
import app.chat.message.RoomCommandMessage;
import app.account.SessionManager;
import app.contract.UserDetailContract;
import app.gift.LantaRenManager;
import app.presenter4.WeakObserverList;
import app.util2.EventBusUtils;
import app.lantaren.event.MicEvent;
import app.lantaren.event.UserKickEvent;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.userCenter.bean.UserDetailBean;
import com.brarito.guigui.lantaren.bean.MicInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import net.ApiCallback;

import org.greenrobot.eventbus.ThreadMode;

public class MicPresenter2 extends WeakObserverList<UserDetailContract.View2> implements UserDetailContract.Presenter {

    /**
     * Built in the constructor; it is public and not final.
     */
    public UserDetailContract.Model model;

    public MicPresenter2() {
        this.model = new UserRelationApi();
        EventBusUtils.register(this);
    }

    public MicPresenter2(UserDetailContract.View2 view) {
        this();
        add(view);
    }

    @Override
    public void onDestroy() {
        EventBusUtils.unregister(this);
    }


    /**
     * Only a mic-index message about the current user reaches the view, which receives the
     * message's microphone index.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MicIndexMessage msg) {
        int self = SessionManager.getInstance().getUser().userId;
        if (msg.userInfo.getUserId() == self) {
            dispatch(view -> view.showFollowState(msg.microphoneIndex));
        }
    }
    /**
     * Only the room owner is shown the user card carried by this message; other members ignore it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlainContractMessage msg) {
        if (LantaRenManager.getInstance().isRoomOwner()) {
            dispatch(view -> view.showUserCard(msg.userInfo));
        }
    }
    /**
     * Passes the whole message to showGiftPanel, but only when it is addressed to the current
     * user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomCommandMessage msg) {
        int self = SessionManager.getInstance().getUser().userId;
        if (msg.toUserId==self)
            dispatch(view -> view.showGiftPanel(msg));
    }
    /**
     * micIndex goes to the model unchanged. The error code reaches onInviteToMicError, and a
     * success calls onBlockSuccess.
     */
    @Override
    public void inviteToMic(int roomId, int roomType, UserInfo userInfo, int micIndex) {
        model.inviteToMicrophone(roomId, roomType, userInfo, micIndex, new ApiCallback() {

            @Override
            public void onError(ApiException e) {
                dispatch(view -> view.onInviteToMicError(e.getCode()));
            }

            @Override
            public void onSuccess(Object data) {
                dispatch(view -> view.onBlockSuccess());
            }
        });
    }

    /**
     * Fetches the target's details and converts the bean with UserInfo.buildUserDetail. Any
     * failure just hides the menu and passes no error code.
     */
    @Override
    public void onMenuSelected(int targetUserId) {
        model.getUserDetail(targetUserId, new ApiCallback<UserDetailBean>() {

            @Override
            public void onError(ApiException e) {
                dispatch(view -> view.hideMenu());
            }

            @Override
            public void onSuccess(UserDetailBean data) {
                dispatch(view -> view.showUserInfo(UserInfo.buildUserDetail(data)));
            }
        });
    }


    @Override
    public void kickFromMic(int roomId, int roomType, UserInfo userInfo) {
        model.kickFromMic(roomId, roomType, userInfo, new ApiCallback() {
            @Override
            public void onError(ApiException e) {
                CylaRaLogger.getInstance().kickFromMic(roomId, userInfo.getUserId(), e.getCode());

                dispatch(view -> view.onKickFromMicError());
            }

            @Override
            public void onSuccess(Object data) {


                CylaRaLogger.getInstance().kickFromMic(roomId, userInfo.getUserId(), 0);
                // The seat is found by the kicked user's id and cleared locally once the server
                // confirms. When clearMicUser returns null, no MicEvent is posted, but the view
                // still gets onKickFromMicSuccess.
                MicInfo micInfo = LantaRenManager.getInstance().clearMicUser(LantaRenManager.getInstance().findMicIdByUser(userInfo.getUserId()));
                if (micInfo != null) {
                    // State 3 is turned into 2 only when roomType equals 3; the room-kick path
                    // below does it unconditionally.
                    if (micInfo.getMicState() == 3) {
                        if (roomType == 3) {
                            micInfo.setMicState(2);
                        }
                    }
                    EventBus.getDefault().post(new MicEvent(micInfo, 1));
                }
                dispatch(view -> view.onKickFromMicSuccess());
            }
        });
    }
    @Override
    public void kickFromRoom(int roomId, int roomType, UserInfo userInfo, long time) {
        model.kickFromRoom(roomId, roomType, userInfo, time, new ApiCallback() {
            @Override
            public void onError(ApiException e) {
                CylaRaLogger.getInstance().kickFromRoom(roomId, userInfo.getUserId(), e.getCode());

                dispatch(view -> view.onKickFromRoomError());
            }

            @Override
            public void onSuccess(Object data) {


                CylaRaLogger.getInstance().kickFromRoom(roomId, userInfo.getUserId(), 0);
                // Same seat cleanup as a mic kick, except that state 3 is always changed to 2
                // before the MicEvent is posted.
                MicInfo micInfo = LantaRenManager.getInstance().clearMicUser(LantaRenManager.getInstance().findMicIdByUser(userInfo.getUserId()));
                if (micInfo != null) {
                    if (micInfo.getMicState() == 3) {
                        micInfo.setMicState(2);
                    }
                    EventBus.getDefault().post(new MicEvent(micInfo, 1));
                }
                // Posted after the seat update and before the view is told, whether or not a seat
                // was cleared.
                EventBus.getDefault().post(new UserKickEvent(userInfo));
                dispatch(view -> view.onKickFromRoomSuccess());
            }
        });
    }


    @Override
    public void refuseMicInvite() {
        // Room id and type come from the manager at call time; the error path calls
        // onRefuseMicInviteError and success calls onRefuseMicInviteSuccess, as wired by the contract.
        model.sendRoomRequest(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType(), new ApiCallback() {

            @Override
            public void onError(ApiException e) {
                dispatch(view -> view.onRefuseMicInviteError());
            }

            @Override
            public void onSuccess(Object data) {
                dispatch(view -> view.onRefuseMicInviteSuccess());
            }
        });
    }
}
