/*
 * Phone-binding contract: the presenter can check the old phone's SMS code and submit a binding
 * with SMS token, SMS code, bind token and invite code; the model runs each through an
 * ApiCallback, and the view gets a result or error for each.
 */
package app.contract3;

import com.brarito.guigui.login.bean.BindPhoneBean;

import app.presenter4.BaseView;

import net.ApiCallback;

public interface BindPhoneContract {

    /**
     * onOldMobileCodeError gets the error code of a failed old-phone code check.
     */
    interface BindPhoneView extends BaseView {
        void onBindSuccess(BindPhoneBean bindPhoneBean);

        void onBindError(int code, String msg);

        void onOldMobileCodeChecked();

        void onOldMobileCodeError(int code);
    }

    interface BindPhonePresenter {
        void onCheckOldMobileCode(String code);

        void submitBind(String smsToken, String smsCode, String bindToken, String inviteCode);
    }

    interface BindPhoneModel {
        /**
         * Takes a raw ApiCallback, so its result type is unspecified, unlike bindPhone's
         * BindPhoneBean.
         */
        void checkOldMobileCode(String code, ApiCallback cb);

        void bindPhone(String smsToken, String smsCode, String bindToken, String inviteCode, ApiCallback<BindPhoneBean> cb);
    }
}
