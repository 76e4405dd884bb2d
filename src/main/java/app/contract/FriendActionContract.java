package app.contract;

import com.brarito.guigui.login.bean.UserInfo;

import net.ApiCallback;

import app.presenter4.BaseModel;
import app.presenter4.BaseView;

/**
 * Model extends BaseModel.
 */
public interface FriendActionContract {

    interface Model extends BaseModel {
        /**
         * Follow and unfollow take the same argument types, so swapped calls still compile.
         */
        void followFriend(int userId, int type, UserInfo userInfo, ApiCallback apiCallback);

        void unfollowFriend(int userId, int type, UserInfo userInfo, ApiCallback apiCallback);
    }

    interface View2 extends BaseView {
        void showFriend(UserInfo userInfo);

        void onFriendRemoved(int seatNum);

        void onCountUpdated(int userId);

        void onStatusChanged(int seatNum);

    }

    interface Presenter {
        void onFollowChanged(int seatNum, int userId, UserInfo userInfo);

        void onFriendAdded(int type, int userId, UserInfo info, int mode);

    }

}
