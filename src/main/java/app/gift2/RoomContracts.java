/*
 * Model, presenter and view roles for room actions and settings, keyed by an int room id.
 */
package app.gift2;

import app.presenter4.BaseView;
import net.ApiCallback;

public interface RoomContracts {
    interface RoomModel {
        void requestRoomAction(int roomId, ApiCallback<Object> callback);
        void requestRoomSetting(int roomId, int setting, ApiCallback<Object> callback);
    }

    interface RoomPresenter {
        void onRoomAction(int roomId);
        void onRoomSetting(int roomId, int setting);
    }

    /**
     * Every view method takes the room id as its first argument; action, state and setting values
     * follow as ints.
     */
    interface RoomView extends BaseView {
        void showRoomAction(int roomId, int action);
        void showRoomUpdate(int roomId, int state);
        void showRoomSetting(int roomId, int setting);
        void showRoomState(int roomId);
    }
}
