/*
 * Groups three interfaces for a room list and search screen. RoomView is what a view implements to
 * receive room results, room-name lists, audio-room lists and error codes. RoomViewCallbacks
 * carries the user actions: refresh, load more, and search by name, gender and age.
 * RoomListCallbacks requests the data, and each result comes back through an ApiCallback. The
 * interfaces only declare methods, so call order and threading are left to the implementers.
 */
package app.room.contract;

import com.brarito.guigui.main.bean.RoomListRespBean;

import java.util.List;

import net.ApiCallback;

import app.presenter4.BaseView;

public interface RoomApi {
    interface RoomView extends BaseView {
        void showRoom(RoomListRespBean txt);

        void showRoomNames(List<String> value);

        void showSearchRoomsError(int code);

        void showHotSearchError(int code);

        void showAudioRooms(List<RoomListRespBean.CylaRaInfo> rooms);

        void showRecommendRoomsError(int code);
    }

    interface RoomViewCallbacks {
        void onRefresh();

        void onLoadMore();

        void onSearch(String name, int gender, int age);
    }

    interface RoomListCallbacks {
        void onAudioRooms(ApiCallback<List<RoomListRespBean.CylaRaInfo>> callback);

        void onRoomNames(ApiCallback<List<String>> callback);

        /**
         * Returns a RoomListRespBean, the same type RoomView.showRoom displays.
         */
        void onRoomsPage(String mode, int page, int size, ApiCallback<RoomListRespBean> callback);
    }
}
