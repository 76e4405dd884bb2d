/*
 * Presenter that sends two kinds of per-id room requests through ActionGateway and reports each
 * outcome to RoomView. The callbacks capture the id and action arguments, so every view call names
 * the room it belongs to, even if several requests overlap.
 */
package presenter;

import com.brarito.guigui.base.request.exception.ApiException;

import app.gift2.RoomContracts;
import app.presenter4.WeakObserverList;
import app.usercenter.gateway.ActionGateway;
import net.ApiCallback;

public class OrderPresenter extends WeakObserverList<RoomContracts.RoomView> implements RoomContracts.RoomPresenter {
    
    private RoomContracts.RoomModel model;
    
    public OrderPresenter(RoomContracts.RoomView view) {
        super(view);
        model = new ActionGateway();
    }
    
    
    @Override
    public void onRoomSetting(int id, int action) {
        // On success the id and the requested action go back through showRoomUpdate. On failure
        // showRoomAction gets the id and the error code instead of the action.
        model.requestRoomSetting(id, action, new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                dispatch(view -> view.showRoomUpdate(id, action));
            }
            
            @Override
            public void onFailure(ApiException e) {
                dispatch(view -> view.showRoomAction(id, e.getCode()));
            }
        });
    }
    
    @Override
    public void onRoomAction(int id) {
        // Success reports just the id to showRoomState. Failure sends the id and the error code to
        // showRoomSetting.
        model.requestRoomAction(id, new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                dispatch(view -> view.showRoomState(id));
            }
            
            @Override
            public void onFailure(ApiException e) {
                dispatch(view -> view.showRoomSetting(id, e.getCode()));
            }
        });
    }
}
