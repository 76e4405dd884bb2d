/*
 * Sends the phone and password from the view through the model's resetPassword call. The resulting
 * TokenBean, or the error code and message, goes back to the view via the inherited dispatch.
 */
package app.login2;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.login.bean.TokenBean;

import app.contract3.PasswordContract;

import app.login.api.MobileLoginApi;

import app.presenter4.WeakObserverList;

import net.ApiCallback;

public class PasswordLoginPresenter extends WeakObserverList<PasswordContract.PasswordView> implements PasswordContract.PasswordPresenter {
    /**
     * Each presenter builds its own MobileLoginApi, and no constructor parameter can replace it.
     */
    private PasswordContract.PasswordModel model = new MobileLoginApi();

    public PasswordLoginPresenter(PasswordContract.PasswordView view) {
        super(view);
    }

    @Override
    public void submitPassword(String phone, String password) {
        model.resetPassword(phone, password, new ApiCallback<TokenBean>() {
            @Override
            public void onSuccess(TokenBean data) {
                dispatchTokenSuccess(PasswordLoginPresenter.this, (Callback<PasswordContract.PasswordView>) view -> view.onPasswordSuccess(data));

            }

            @Override
            public void onError(ApiException ex) {
                dispatchTokenFailure(PasswordLoginPresenter.this, (Callback<PasswordContract.PasswordView>) view -> view.onPasswordError(ex.getCode(), ex.getMessage()));
            }
        });
    }

    /**
     * Both helpers only forward to dispatch. On success, onPasswordSuccess receives the whole
     * TokenBean unchanged.
     */
    public static void dispatchTokenSuccess(PasswordLoginPresenter presenter, Callback callback) {
        presenter.dispatch(callback);
    }

    public static void dispatchTokenFailure(PasswordLoginPresenter presenter, Callback callback) {
        presenter.dispatch(callback);
    }
}
