/*
 * Toggles a room's message switch through the SwitchFlag63Api model and watches room attribute
 * changes. isSelected reads the current switch from the RoomInfo held by LantaRenManager.
 * onSwitchOn and onSwitchOff send the new state for the manager's current room, update
 * RoomInfo.closeMessage, post SelfEnterEvent or SelfLeaveEvent, and show or dismiss the view's
 * dialog. The constructor registers on the EventBus and reads the room id once.
 */
package app.presenter3;

import app.api.bridge.SwitchFlag63Api;
import app.chat.message.AttrMessage;
import app.contract.AdminContract;
import app.event2.SelfEnterEvent;
import app.event2.SelfLeaveEvent;
import app.gift.LantaRenManager;
import app.presenter4.WeakObserverList;
import app.util2.EventBusUtils;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.lantaren.bean.RoomInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import net.ApiCallback;

import org.greenrobot.eventbus.ThreadMode;

public class RoomMessagePresenter extends WeakObserverList<AdminContract.View2> implements AdminContract.Presenter {

    public AdminContract.Model model;
    /**
     * Read once when the presenter is built and never refreshed. It is the id that
     * notifyRoomTypeChanged reports.
     */
    public int roomId;

    public RoomMessagePresenter() {
        this.model = new SwitchFlag63Api();
        this.roomId = LantaRenManager.getInstance().getRoomId();
        EventBusUtils.register(this);
    }

    @Override
    public boolean isSelected() {
        // Returns false while there is no RoomInfo.
        if (LantaRenManager.getInstance().getRoomInfo() == null) {
            return false;
        } else {
            return LantaRenManager.getInstance().getRoomInfo().isCloseMessage();
        }
    }

    private void notifyRoomTypeChanged(int roomType, AdminContract.View2 view) {
        view.onRoomTypeChanged(roomId, roomType);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AttrMessage msg) {
        // Attribute key "2" carries the new room type as text, and a non-numeric value makes
        // Integer.valueOf throw. Only a type that differs from the manager's current one reaches
        // the view: with current type 1 and value "3", the view gets onRoomTypeChanged(roomId, 3).
        if (msg.attributes.containsKey("2")) {
            int newType = Integer.valueOf(msg.attributes.get("2"));
            if (LantaRenManager.getInstance().getRoomType() != newType) {
                dispatch(view -> notifyRoomTypeChanged(newType, view));
            }
        }
    }
    @Override
    public void onSwitchOn() {
        model.setAdminState(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType(), true, new ApiCallback() {

            @Override
            public void onError(ApiException e) {
                dispatch(view -> view.onSwitchOnFailed());
            }

            @Override
            public void onSuccess(Object data) {
                RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
                if (roomInfo != null) {
                    roomInfo.setCloseMessage(true);
                }
                EventBus.getDefault().post(new SelfEnterEvent());
                dispatch(view -> view.showDialog());
            }
        });
    }
    @Override
    public void onSwitchOff() {
        model.setAdminState(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType(), false, new ApiCallback() {

            @Override
            public void onError(ApiException e) {
                dispatch(view -> view.onSwitchOffFailed());
            }

            @Override
            public void onSuccess(Object data) {
                // When RoomInfo is null, nothing is posted and the view gets no callback;
                // onSwitchOn, by contrast, still posts and shows the dialog.
                RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
                if (roomInfo != null) {
                    roomInfo.setCloseMessage(false);
                    EventBus.getDefault().post(new SelfLeaveEvent());
                    dispatch(view -> view.dismissDialog());
                }
            }
        });
    }
}
