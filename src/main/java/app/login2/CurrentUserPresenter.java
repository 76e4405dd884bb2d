/*
 * Runs the logout request when the view reports a click. A successful reply becomes a typed User
 * for onLogoutSuccess, and a failure becomes onLogoutResult. One error code is treated as a
 * success whose payload sits in the exception.
 */
package app.login2;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.login.bean.User;

import app.contract3.LogoutContract;

import app.login.api.SessionApi;

import app.presenter4.WeakObserverList;

import app.util2.JsonUtils;

import net.ApiCallback;

public class CurrentUserPresenter extends WeakObserverList<LogoutContract.LogoutView> implements LogoutContract.LogoutPresenter {
    private LogoutContract.LogoutModel model = new SessionApi();

    public CurrentUserPresenter(LogoutContract.LogoutView view) {
        super(view);
    }

    @Override
    public void onLogoutClick() {
        model.logout(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                // Serialising the untyped payload and parsing it again as User turns whatever
                // structure the model returns into the class the view expects.
                String response = JsonUtils.toJson(data);
                User user = JsonUtils.fromJson(response, User.class);
                dispatchUserSuccess(CurrentUserPresenter.this, (Callback<LogoutContract.LogoutView>) view -> view.onLogoutSuccess(user));
            }

            @Override
            public void onError(ApiException ex) {
                // Code 20021 carries data in the exception, so its data info goes through
                // onSuccess and is parsed as a User like a normal reply.
                if (ex.getCode() == 20021) {
                    onSuccess(ex.getDataInfo());
                } else {
                    // Other codes reach the view with the raw data info, followed by null and 0.
                    dispatchFailure(CurrentUserPresenter.this, (Callback<LogoutContract.LogoutView>) view -> view.onLogoutResult(ex.getCode(), ex.getDataInfo(), null, 0));
                }
            }
        });
    }

    public static void dispatchUserSuccess(CurrentUserPresenter presenter, Callback callback) {
        presenter.dispatch(callback);
    }

    public static void dispatchFailure(CurrentUserPresenter presenter, Callback callback) {
        presenter.dispatch(callback);
    }
}
