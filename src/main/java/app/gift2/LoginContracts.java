package app.gift2;

import app.presenter4.BaseView;
import net.ApiCallback;

/**
 * Contract for account cancellation: sending the verification code and confirming with it.
 */
public interface LoginContracts {
    interface LoginModel {
        void requestCancelCode(ApiCallback callback);
        /**
         * The entered code is passed through to the request.
         */
        void requestCancelAccount(int code, ApiCallback callback);
    }

    interface LoginPresenter {
        void onCancelCodeRequest();
        void onCancelAccountRequest(int code);
    }

    /**
     * Both errors carry an int code.
     */
    interface LoginView extends BaseView {
        void showCancelCodeSent();
        void showCancelAccountSuccess();
        void showCancelAccountError(int code);
        void showCancelCodeError(int code);
    }
}
