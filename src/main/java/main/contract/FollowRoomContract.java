/*
 * Defines the roles for loading followed rooms as a list. The view receives either the rooms or an
 * int failure code.
 */
package main.contract;

import com.brarito.guigui.main.bean.FollowRoomBean;

import java.util.List;

import app.presenter4.BaseView;
import net.ApiCallback;

public interface FollowRoomContract {
    interface Model{

        void loadFollowRooms(ApiCallback<List<FollowRoomBean>>callback);
    }

    interface Presenter {

        void loadFollowRooms();

    }

    interface View2 extends BaseView {
        void onFollowRooms(List<FollowRoomBean> rooms);
        void onFollowRoomsFailed(int code);
    }
}
