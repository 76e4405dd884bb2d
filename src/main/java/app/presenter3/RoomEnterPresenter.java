/*
 * Leaves any current room, then requests the room given by key, type and uid and turns the untyped
 * response into a RoomInfo for the view. The leave happens before the request is sent, so a failed
 * request still leaves the user outside the previous room.
 */
package app.presenter3;

import app.api.bridge.KeyedRequestApi;
import app.contract.RoomContract;
import app.gift.LantaRenManager;
import app.presenter4.WeakObserverList;
import app.util2.JsonUtils;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.lantaren.bean.RoomInfo;

import net.ApiCallback;

public class RoomEnterPresenter extends WeakObserverList<RoomContract.View2>
        implements RoomContract.Presenter {

    private RoomContract.Model api = new KeyedRequestApi();

    public RoomEnterPresenter(RoomContract.View2 view) {
        super(view);
    }

    @Override
    public void verifyRoomPassword(String roomKey, int roomType, String uid) {
        if (LantaRenManager.getInstance().isInRoom()) {
            LantaRenManager.getInstance().leaveRoom();
        }

        api.createRoom(roomKey, roomType, uid, new ApiCallback<Object>() {
            @Override
            public void onFailure(ApiException apiException) {
                dispatch(view -> view.onRoomClosed(apiException.getCode()));
            }

            @Override
            public void onSuccess(Object result) {
                // The result is serialized to JSON and parsed back, which converts whatever shape
                // the client returned into RoomInfo. The room key is passed to the view along with
                // it.
                RoomInfo roomInfo = JsonUtils.fromJson(JsonUtils.toJson(result), RoomInfo.class);

                dispatch(view -> view.showRoomInfo(roomInfo, roomKey));
            }
        });
    }

}
