/*
 * Sign-up contract: the presenter submits a RegisterInfo, the model sends it with an untyped
 * ApiCallback, and the view receives the new User or an error code and message.
 */
package app.contract3;

import com.brarito.guigui.login.bean.RegisterInfo;
import com.brarito.guigui.login.bean.User;

import app.presenter4.BaseView;

import net.ApiCallback;

public interface SignUpContract {

    interface SignUpPresenter {
        void submitSignUp(RegisterInfo mInfo);
    }

    interface SignUpView extends BaseView {
        void onSignUpSuccess(User user);

        void onSignUpError(int code, String message);
    }

    interface SignUpModel {
        void signUp(RegisterInfo registerInfo, ApiCallback<Object> cb);
    }
}
