/*
 * Handles two account requests from the view through a UserApi model: selecting a user by id and
 * resetting the user. Each result is wrapped in a lambda for one view method and delivered by the
 * inherited dispatch. Failures pass only the error code, never the message.
 */
package app.login2;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.login.bean.User;

import app.contract3.RegisterContract;

import app.login.api.UserApi;

import app.presenter4.WeakObserverList;

import net.ApiCallback;

public class UserInfoPresenter extends WeakObserverList<RegisterContract.RegisterView> implements RegisterContract.RegisterPresenter {
    /**
     * Created with the presenter; the field is private and has no setter, so it cannot be swapped.
     */
    private RegisterContract.RegisterModel model = new UserApi();

    public UserInfoPresenter(RegisterContract.RegisterView view) {
        super(view);
    }

    /**
     * Sends the id unchanged; the typed User from the model goes to onSelectUserSuccess as is.
     */
    @Override
    public void onSelectUser(String userId) {
        model.selectUser(userId, new ApiCallback<User>() {
            @Override
            public void onSuccess(User data) {
                dispatchUserSuccess(UserInfoPresenter.this, (Callback<RegisterContract.RegisterView>) view -> view.onSelectUserSuccess(data));
            }

            @Override
            public void onError(ApiException ex) {
                dispatchUserFailure(UserInfoPresenter.this, (Callback<RegisterContract.RegisterView>) view -> view.onSelectUserError(ex.getCode()));
            }
        });
    }

    @Override
    public void onResetUser() {
        // Success here calls onResetUserSuccess and failure calls onResetUserError; after a
        // successful reset the account select screen goes on to select the user.
        model.resetUser(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                dispatchVoidSuccess(UserInfoPresenter.this, (Callback<RegisterContract.RegisterView>) view -> view.onResetUserSuccess());
            }

            @Override
            public void onError(ApiException ex) {
                dispatchVoidFailure(UserInfoPresenter.this, (Callback<RegisterContract.RegisterView>) view -> view.onResetUserError(ex.getCode()));
            }
        });
    }

    /**
     * All four static helpers just call dispatch; pairing them with outcomes only labels the call
     * sites.
     */
    public static void dispatchUserSuccess(UserInfoPresenter presenter, Callback callback) {
        presenter.dispatch(callback);
    }

    public static void dispatchUserFailure(UserInfoPresenter presenter, Callback callback) {
        presenter.dispatch(callback);
    }

    public static void dispatchVoidSuccess(UserInfoPresenter presenter, Callback callback) {
        presenter.dispatch(callback);
    }

    public static void dispatchVoidFailure(UserInfoPresenter presenter, Callback callback) {
        presenter.dispatch(callback);
    }


}
