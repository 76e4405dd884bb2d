/*
 * Defines the roles for paging a room list by a string id, a page number and a page size. The view
 * receives either a RoomListRespBean or an int failure code.
 */
package main.contract;

import com.brarito.guigui.main.bean.RoomListRespBean;

import app.presenter4.BaseView;
import net.ApiCallback;

public interface RoomListContract {
    interface Model{

        void loadRoomList(String onlyId,int page,int page_size,ApiCallback<RoomListRespBean>callback);
    }

    interface Presenter {

        void loadRoomList(String onlyId,int page,int page_size);
    }

    interface View2 extends BaseView {
        void onRoomListFailed(int code);
        void onRoomList(RoomListRespBean roomListRespBean);
    }
}
