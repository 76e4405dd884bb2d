package app.gift2;

import app.presenter4.BaseView;
import net.ApiCallback;

/**
 * Contract for login and for sending a login code.
 */
public interface LoginContracts {
    interface LoginModel {
        void requestLogin(ApiCallback callback);
        /**
         * The code type is passed through to the request.
         */
        void requestLoginCode(int type, ApiCallback callback);
    }

    interface LoginPresenter {
        void onLoginRequest();
        void onLoginCodeRequest(int type);
    }

    /**
     * Code errors carry an int code; login errors carry none.
     */
    interface LoginView extends BaseView {
        void showLoginSuccess();
        void showLoginError();
        void showLoginCodeSent(int type);
        void showLoginCodeError(int code);
    }
}
