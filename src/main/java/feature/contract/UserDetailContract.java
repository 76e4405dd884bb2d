package feature.contract;

import com.brarito.guigui.userCenter.bean.UserDetailBean;

import app.presenter4.BaseView;
import net.ApiCallback;

/**
 * Roles for loading a user's detail page by a String user id.
 */
public interface UserDetailContract {


    interface Model{

        void getUserDetail(String lookUserId, ApiCallback<UserDetailBean>callback);

        /** The name the presenter calls. */
        default void loadUserDetail(String lookUserId, ApiCallback<UserDetailBean> callback) {
            getUserDetail(lookUserId, callback);
        }
    }

    interface Presenter {

        void requestUserDetail(String lookUserId);

    }

    interface View2 extends BaseView {

        default void onUserDetail(UserDetailBean userDetailBean) {}

        /**
         * Follow status reaches the view as a plain int, separate from the detail bean.
         */
        default void onFollowStatus(int followStatus) {}

        /**
         * The presenter reports through showUserDetail and showFollowState (an error code). Each
         * default passes the result on to the next name, so a screen receives it under whichever
         * name it implements.
         */
        default void showUserDetail(UserDetailBean userDetailBean) {
            onUserDetailLoaded(userDetailBean);
        }

        default void onUserDetailLoaded(UserDetailBean userDetailBean) {
            onUserDetail(userDetailBean);
        }

        default void showFollowState(int code) {
            onUserDetailFailed(code);
        }

        default void onUserDetailFailed(int code) {
            onFollowStatus(code);
        }
    }
}
