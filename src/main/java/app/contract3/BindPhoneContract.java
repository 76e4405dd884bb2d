package app.contract3;

import com.brarito.guigui.login.bean.BindPhoneBean;

import app.presenter4.BaseView;

import net.ApiCallback;

public interface BindPhoneContract {

    /**
     * onCountdownTick gets the remaining count, presumably for resend timing after a code is sent.
     */
    interface BindPhoneView extends BaseView {
        void onBindSuccess(BindPhoneBean bindPhoneBean);

        void onBindError(int code, String msg);

        void onBindComplete();

        void onCountdownTick(int cont);
    }

    interface BindPhonePresenter {
        void onCodeSent(String phoneNumber);

        void submitBind(String smsToken, String smsCode, String bindToken, String inviteCode);
    }

    interface BindPhoneModel {
        void sendSmsCode(String bindToken, ApiCallback cb);

        /**
         * The bind call takes the bindToken from the login step, the SMS token and code, and an
         * invite code.
         */
        void bindPhone(String smsToken, String smsCode, String bindToken, String inviteCode, ApiCallback<BindPhoneBean> cb);
    }
}
