/*
 * Declares room creation: the Model creates a room from a title, type and encrypt string, the
 * Presenter verifies a room password, and View2 shows room info with a note or a closed room.
 */
package app.contract;

import com.brarito.guigui.lantaren.bean.RoomInfo;

import net.ApiCallback;

import app.presenter4.BaseView;

public interface RoomContract {

    interface Model {
        void createRoom(String roomTitle, int type, String encrypt, ApiCallback<Object> apiCallback);
    }

    interface View2 extends BaseView {
        void showRoomInfo(RoomInfo roomInfo, String note);

        void onRoomClosed(int room);
    }

    interface Presenter {
        void verifyRoomPassword(String room, int type, String title);
    }


}
