package app.contract3;

import app.presenter4.BaseView;

import net.ApiCallback;

public interface ProfileContract {

    interface ProfilePresenter {
        void sendMobileCode(String phone);

        void sendBindMobileCode(String phone, String bindType);
    }

    interface ProfileView extends BaseView {
        void onMobileCodeSent(String phone);

        void onMobileCodeError(int code);
    }

    interface ProfileModel {
        /**
         * The phone number is sent along with a bind type string.
         */
        void sendBindMobileCode(String phone, String bindType, ApiCallback cb);

        /**
         * The phone number is sent as a single string.
         */
        void sendMobileCode(String phone, ApiCallback<Object> cb);
    }
}
