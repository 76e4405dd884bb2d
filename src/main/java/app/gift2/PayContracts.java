package app.gift2;

import app.presenter4.BaseModel;
import app.presenter4.BaseView;
import net.ApiCallback;

/**
 * Contract for sending an SMS code to the session user's mobile and checking the code typed.
 */
public interface PayContracts {
    interface PayModel extends BaseModel {
        /**
         * The code is a String; the result comes back through an untyped callback.
         */
        void requestMobileCodeCheck(String code, ApiCallback callback);
        void requestMobileCodeSend(ApiCallback callback);
    }

    interface PayPresenter {
        void onMobileCodeCheck(String code);
        void onMobileCodeSend();
    }

    /**
     * Sending and checking each report their success and their error separately.
     */
    interface PayView extends BaseView {
        void showMobileCodeSent();
        void showMobileCodeChecked();
        void showMobileCodeCheckError(int code);
        void showMobileCodeSendError(int code);
    }
}
