package app.contract3;

import com.brarito.guigui.login.bean.User;

import app.presenter4.BaseView;

import net.ApiCallback;

public interface RegisterContract {

    /**
     * Account selection: onSelectUser signs in as a user id; onResetUser resets the user first.
     */
    interface RegisterPresenter {
        void onSelectUser(String userId);

        void onResetUser();
    }

    interface RegisterView extends BaseView {
        void onSelectUserError(int errorCode);

        /**
         * Receives only a numeric code, with no message text.
         */
        void onResetUserError(int errorCode);

        void onSelectUserSuccess(User user);

        void onResetUserSuccess();
    }

    interface RegisterModel {
        void selectUser(String userId, ApiCallback<User> cb);

        /**
         * Gives back an untyped result after the reset.
         */
        void resetUser(ApiCallback<Object> cb);
    }
}
