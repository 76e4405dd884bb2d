package app.contract;

import net.ApiCallback;

import app.presenter4.BaseView;

/**
 * Room count, tag creation and rename share this Model.
 */
public interface RoomSettingContract {

    interface Model {
        /**
         * The count comes back as a boxed Integer.
         */
        void getRoomCount(int roomId, String roomType, ApiCallback<Integer> apiCallback);

        void createRoomTag(int roomId, String str, ApiCallback apiCallback);

        void updateRoomName(int roomId, String roomType, String userId, ApiCallback apiCallback);
    }

    interface View2 extends BaseView {
        void showRoomList();

        void onRoomSelected(int roomId);

        void onRoomDeleted();

        void onRoomKeyword(String keywords);

        void onRoomCreated();

        void onRoomRenamed(int roomId, String value);
    }

    interface Presenter {


        void onRoomOpened();

        /**
         * Its parameter list matches updateRoomName without the callback.
         */
        void onRoomUpdated(int roomId, String roomType, String userId);

        void onRoomClosedAll();

    }

}
