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
        void getRoomCount(int port, String str, ApiCallback<Integer> apiCallback);

        void createRoomTag(int value, String str, ApiCallback apiCallback);

        void updateRoomName(int originalUrl, String uri, String userId, ApiCallback apiCallback);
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
        void onRoomUpdated(int originalUrl, String uri, String accountId);

        void onRoomClosedAll();

    }

}
