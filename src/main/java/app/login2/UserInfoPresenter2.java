package app.login2;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.login.bean.User;

import app.contract3.AccountContract;

import app.login.api.NoticeApi;

import net.ApiCallback;

import app.presenter4.WeakObserverList;
import app.util2.AppUtils;
import app.util2.JsonUtils;

/**
 * Deletes the current account through NoticeApi and reports the outcome to AccountView, with no
 * state of its own between calls.
 */
public class UserInfoPresenter2 extends WeakObserverList<AccountContract.AccountView> implements AccountContract.AccountPresenter {

    private NoticeApi model;

    public UserInfoPresenter2(AccountContract.AccountView view) {
        super(view);
        model = new NoticeApi();
    }

    @Override
    public void onDeleteClick() {
        model.deleteAccount(new ApiCallback<Object>() {
            @Override
            public void onFailure(ApiException e) {
                // The toast is shown here before the view callback, so every failure produces
                // both.
                AppUtils.showRequestErrorToast(e.getCode());
                dispatch(view -> view.onDeleteError(e.getCode()));
            }

            @Override
            public void onSuccess(Object result) {
                // Serialises the untyped result to JSON and reads it back as User to get a typed
                // object; whatever fromJson returns, null included, goes to the view unchecked.
                User user = JsonUtils.fromJson(JsonUtils.toJson(result), User.class);
                dispatch(view -> view.onAccountDeleted(user));
            }
        });
    }

}
