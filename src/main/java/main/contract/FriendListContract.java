/*
 * Defines the roles for loading the friend list. The view takes either the list of FriendInfoBean
 * or a failure call with no arguments.
 */
package main.contract;

import com.brarito.guigui.friend.bean.resp.FriendInfoBean;

import java.util.List;

import app.presenter4.BaseView;
import net.ApiCallback;

public interface FriendListContract {


    interface Model{

        void loadFriends(ApiCallback<List<FriendInfoBean>>callback);
    }

    interface Presenter {

        void loadFriendList();

    }

    interface View2 extends BaseView {

        void onFriendList(List<FriendInfoBean> items);

        void onFriendListFailed();
    }
}
