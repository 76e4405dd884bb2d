/*
 * Submits a RegisterInfo from the view to RegisterApi and reports the outcome. A successful reply
 * is parsed into a User for onSignUpSuccess, and a failure passes code and message to
 * onSignUpError.
 */
package app.login2;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.login.bean.RegisterInfo;
import com.brarito.guigui.login.bean.User;

import app.contract3.SignUpContract;

import app.login.api.RegisterApi;

import app.presenter4.WeakObserverList;

import app.util2.JsonUtils;

import net.ApiCallback;

public class RegisterPresenter extends WeakObserverList<SignUpContract.SignUpView> implements SignUpContract.SignUpPresenter {
    /**
     * Unlike the models in the other presenters, this field is public, so code outside the class
     * can replace the RegisterApi before a signup.
     */
    public SignUpContract.SignUpModel model = new RegisterApi();

    public RegisterPresenter(SignUpContract.SignUpView view) {
        super(view);
    }

    @Override
    public void submitSignUp(RegisterInfo data) {
        model.signUp(data, new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                // The callback's data is the server reply and shadows the submitted RegisterInfo.
                // Re-serialising and parsing it converts the untyped payload into User.
                String response = JsonUtils.toJson(data);
                User user = JsonUtils.fromJson(response, User.class);
                dispatchUserSuccess(RegisterPresenter.this, (Callback<SignUpContract.SignUpView>) view -> view.onSignUpSuccess(user));
            }

            @Override
            public void onError(ApiException ex) {
                dispatchRegisterFailure(RegisterPresenter.this, (Callback<SignUpContract.SignUpView>) view -> view.onSignUpError(ex.getCode(), ex.getMessage()));
            }
        });
    }

    /**
     * Both helpers only call dispatch; their names label the outcome at the call site.
     */
    public static void dispatchUserSuccess(RegisterPresenter presenter, Callback callback) {
        presenter.dispatch(callback);
    }

    public static void dispatchRegisterFailure(RegisterPresenter presenter, Callback callback) {
        presenter.dispatch(callback);
    }
}
