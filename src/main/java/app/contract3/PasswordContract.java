/*
 * Password contract: the presenter submits a username and password, the model resets the password
 * using an SMS token, and the view receives a TokenBean or an error code and message.
 */
package app.contract3;

import com.brarito.guigui.login.bean.TokenBean;

import app.presenter4.BaseView;

import net.ApiCallback;

public interface PasswordContract {

    interface PasswordPresenter {
        void submitPassword(String username, String password);
    }

    interface PasswordView extends BaseView {
        void onPasswordSuccess(TokenBean tokenBean);

        void onPasswordError(int code, String msg);
    }

    interface PasswordModel {
        void resetPassword(String smsToken, String newPassword, ApiCallback<TokenBean> cb);
    }
}
