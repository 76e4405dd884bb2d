package app.contract3;

import com.brarito.guigui.login.bean.User;

import app.presenter4.BaseView;

import net.ApiCallback;

public interface RegisterContract {

    /**
     * Register flow: sending the SMS starts a countdown, and registering uses the code.
     */
    interface RegisterPresenter {
        void onSmsSent(String phoneNumber);

        void onRegisterStart();
    }

    interface RegisterView extends BaseView {
        void onCountdownTick(int count);

        /**
         * Receives only a numeric code, with no message text.
         */
        void onSmsCodeError(int errorCode);

        void onRegisterSuccess(User user);

        void onRegisterFailed();
    }

    interface RegisterModel {
        void register(String smsCode, ApiCallback<User> cb);

        /**
         * Gives back an untyped result after registration.
         */
        void fetchUser(ApiCallback<Object> cb);
    }
}
