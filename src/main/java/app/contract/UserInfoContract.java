package app.contract;

import com.brarito.guigui.login.bean.UserInfo;

import app.presenter4.BaseView;

/**
 * Declares an empty Model and a Presenter that itself extends BaseView and is told of user
 * updates.
 */
public interface UserInfoContract {

    interface Model {
    }

    interface Presenter extends BaseView {

        void onUserUpdated(UserInfo userInfo);

    }

}
