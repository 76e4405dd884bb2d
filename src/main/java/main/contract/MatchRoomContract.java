/*
 * Defines the roles for matching a room. The model returns an MxMatchRoomResultBean through its
 * callback, and the view shows that result or an int code.
 */
package main.contract;

import com.brarito.guigui.bussinessModel.api.bean.MxMatchRoomResultBean;

import app.presenter4.BaseView;
import net.ApiCallback;

public interface MatchRoomContract {
    interface Model{

        void matchRoom(ApiCallback<MxMatchRoomResultBean>callback);
    }

    interface Presenter {

        void requestMatchRoom();

    }

    interface View2 extends BaseView {
        void showMatchRoom(MxMatchRoomResultBean o);
        void showMatchProgress(int code);
    }
}
