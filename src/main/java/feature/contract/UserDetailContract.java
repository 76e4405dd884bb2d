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
    }

    interface Presenter {

        void loadUserDetail(String lookUserId);

    }

    interface View2 extends BaseView {

        void onUserDetail(UserDetailBean userDetailBean);

        /**
         * Follow status reaches the view as a plain int, separate from the detail bean.
         */
        void onFollowStatus(int followStatus);
    }
}
