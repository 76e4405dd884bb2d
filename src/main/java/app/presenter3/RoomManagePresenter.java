/*
 * Sends a random invitation, invites one user, and reads the random-button state, each through the
 * ConfigApi model built in the constructor. Each request's outcome comes back through an
 * ApiCallback and is forwarded to the registered views with notifyView. The owner gate reads the
 * current room from LantaRenManager at call time, so with no room loaded nothing is sent and no
 * view is notified.
 */
package app.presenter3;

import app.api.bridge.ConfigApi;

import app.contract.RoomSettingContract;

import app.gift.LantaRenManager;

import app.presenter4.WeakObserverList;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.lantaren.bean.RoomInfo;

import net.ApiCallback;

/**
 * Room invite actions. The random invite and the random button check only run for the room's owner.
 */
public class RoomManagePresenter extends WeakObserverList<RoomSettingContract.View2>
        implements RoomSettingContract.Presenter {

    /**
     * Model for all three requests; it is assigned only in the constructor.
     */
    private RoomSettingContract.Model roomApi;

    public RoomManagePresenter(RoomSettingContract.View2 baseView) {
        super(baseView);
        this.roomApi = new ConfigApi();
    }

    @Override
    public void sendRandomInvitation() {
        RoomInfo room = LantaRenManager.getInstance().getRoomInfo();
        // Owner gate: the room's user ID must equal the signed-in user's ID from
        // UserInfo.buildSelf(). Otherwise the method returns without a request or a view callback.
        if (room != null && room.getUserId() == UserInfo.buildSelf().getUserId()) {
            int roomId = room.getRoomId();
            int roomType = room.getRoomType();
            // The room type goes to the model as a string, so type 3 is sent as "3".
            roomApi.sendRandomInvitation(roomId, roomType + "", new ApiCallback() {
                @Override
                public void onError(ApiException e) {
                    notifyView(view -> view.onSendRandomInvitationError(e.getCode()));
                }

                @Override
                public void onSuccess(Object result) {
                    notifyView(view -> view.onSendRandomInvitationSuccess());
                }
            });
        }
    }

    @Override
    public void inviteToLantaRen(int roomId, String roomType, String userId) {
        // There is no owner check here. The caller's room ID, type and user ID go straight
        // through, and userId is passed back in both outcomes so the view can tell which invite
        // finished.
        roomApi.inviteToLantaRen(roomId, roomType, userId, new ApiCallback() {
            @Override
            public void onError(ApiException e) {
                notifyView(view -> view.onInviteToLantaRenError(e .getCode(), userId));
            }

            @Override
            public void onSuccess(Object result) {
                notifyView(view -> view.onInviteToLantaRenSuccess(userId));
            }
        });
    }

    @Override
    public void loadRandomButton() {
        RoomInfo room = LantaRenManager.getInstance().getRoomInfo();
        if (room != null && room.getUserId() == UserInfo.buildSelf().getUserId()) {
            int roomId = room.getRoomId();
            int roomType = room.getRoomType();
            // Uses the same owner gate and string room type as sendRandomInvitation. The callback
            // is typed to Integer, so the response arrives already unboxed-ready for the
            // comparison below.
            roomApi.getRandomButton(roomId, roomType + "", new ApiCallback<Integer>() {
                @Override
                public void onError(ApiException exception) {
                    notifyView(view -> view.onRandomButtonOff());
                }

                @Override
                public void onSuccess(Integer response) {
                    // Only a count of exactly 1 reports onRandomButtonOn. Any other value, or an
                    // error, reports onRandomButtonOff.
                    if (response == 1) {
                        notifyView(view -> view.onRandomButtonOn());
                    } else {
                        notifyView(view -> view.onRandomButtonOff());
                    }
                }
            });
        }
    }
}
