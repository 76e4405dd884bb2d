/*
 * Forwards two phone-binding requests from the view to a LoginTypeApi model: checking the code for
 * the current mobile, and submitting the new binding. Each asynchronous result comes back through
 * the inherited dispatch. Every callback wraps a lambda that calls one view method, and the static
 * helpers only pass that lambda on, so success and failure take the same delivery route.
 */
package app.login2;

import app.login.api.LoginTypeApi;
import app.presenter4.WeakObserverList;
import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.login.bean.BindPhoneBean;
import app.contract3.BindPhoneContract;
import net.ApiCallback;

public class BindPhonePresenter extends WeakObserverList<BindPhoneContract.BindPhoneView> implements BindPhoneContract.BindPhonePresenter {
    /**
     * Created inline with the presenter, so each instance talks to its own LoginTypeApi, and the
     * constructor offers no way to supply another model.
     */
    private BindPhoneContract.BindPhoneModel model = new LoginTypeApi();

    public BindPhonePresenter(BindPhoneContract.BindPhoneView view) {
        super(view);
    }

    @Override
    public void onCheckOldMobileCode(String code) {
        // Both outcomes reach the view: success calls onOldMobileCodeChecked, failure passes only the
        // error code to onOldMobileCodeError, so the message from ApiException is dropped here.
        model.checkOldMobileCode(code, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                dispatchSuccess(BindPhonePresenter.this, (Callback<BindPhoneContract.BindPhoneView>) view -> view.onOldMobileCodeChecked());
            }

            @Override
            public void onError(ApiException ex) {
                dispatchFailure(BindPhonePresenter.this, (Callback<BindPhoneContract.BindPhoneView>) view -> view.onOldMobileCodeError(ex.getCode()));
            }
        });
    }

    /**
     * Sends all four inputs unchanged in one request. Success hands the returned BindPhoneBean to
     * onBindSuccess, and failure passes both the code and the message of the ApiException to
     * onBindError.
     */
    @Override
    public void submitBind(String invitationCode, String phone, String account, String smsCode) {
        model.bindPhone(invitationCode, phone, account, smsCode, new ApiCallback<BindPhoneBean>() {
            @Override
            public void onSuccess(BindPhoneBean data) {
                dispatchBindSuccess(BindPhonePresenter.this, (Callback<BindPhoneContract.BindPhoneView>) view -> view.onBindSuccess(data));
            }

            @Override
            public void onError(ApiException ex) {
                dispatchBindFailure(BindPhonePresenter.this, (Callback<BindPhoneContract.BindPhoneView>) view -> view.onBindError(ex.getCode(), ex.getMessage()));
            }
        });
    }

    /**
     * These four helpers all forward to dispatch and do nothing else; the names only mark which
     * outcome the call site is reporting.
     */
    public static void dispatchBindSuccess(BindPhonePresenter presenter, Callback callback) {
        presenter.dispatch(callback);
    }

    public static void dispatchBindFailure(BindPhonePresenter presenter, Callback callback) {
        presenter.dispatch(callback);
    }

    public static void dispatchSuccess(BindPhonePresenter presenter, Callback callback) {
        presenter.dispatch(callback);
    }

    public static void dispatchFailure(BindPhonePresenter presenter, Callback callback) {
        presenter.dispatch(callback);
    }
}
