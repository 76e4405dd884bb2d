/*
 * Sends a mobile verification code and then checks the code the user typed, using the PayGateway
 * model supplied by BaseModelPresenter. onMobileCodeSend and onMobileCodeCheck each issue one
 * request. On success the view gets showMobileCodeSent or showMobileCodeChecked. On failure a
 * toast is shown through AppUtils before the view gets the matching error method with the
 * exception's code. The send path uses postSuccess and postError, the check path the two
 * postDetail helpers.
 */
package presenter;

import com.brarito.guigui.base.request.exception.ApiException;

import app.gift2.PayContracts;

import gateway.PayGateway;

import app.presenter4.WeakObserverList;

import net.ApiCallback;

import app.util2.AppUtils;

/**
 * Mobile-code presenter built on BaseModelPresenter. model comes from the base class and is not created
 * here.
 */
public class LoginPresenter
        extends BaseModelPresenter<PayGateway, PayContracts.PayView>
        implements PayContracts.PayPresenter {

    /**
     * All four helpers only forward to dispatch; the pairing with send or check is by naming only.
     */
    public static void postSuccess(LoginPresenter presenter, WeakObserverList.ViewAction action) {
        presenter.dispatch(action);
    }

    public static void postError(LoginPresenter presenter, WeakObserverList.ViewAction action) {
        presenter.dispatch(action);
    }

    public static void postDetailSuccess(LoginPresenter presenter, WeakObserverList.ViewAction action) {
        presenter.dispatch(action);
    }

    public static void postDetailError(LoginPresenter presenter, WeakObserverList.ViewAction action) {
        presenter.dispatch(action);
    }

    @Override
    public void onMobileCodeSend() {
        // Each call starts a new request; the presenter keeps no record of earlier sends.
        model.requestMobileCodeSend(new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                postSuccess(LoginPresenter.this,
                        (WeakObserverList.ViewAction<PayContracts.PayView>) view -> view.showMobileCodeSent());
            }

            @Override
            public void onError(ApiException e) {
                // The toast is raised directly, outside dispatch, so it does not go through the
                // view and happens before the view is told.
                AppUtils.showRequestErrorToast(e.getCode());
                postError(LoginPresenter.this,
                        (WeakObserverList.ViewAction<PayContracts.PayView>) view -> view.showMobileCodeSendError(e.getCode()));
            }
        });
    }

    @Override
    public void onMobileCodeCheck(String code) {
        // The code is forwarded as given to the check request.
        model.requestMobileCodeCheck(code, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                postDetailSuccess(LoginPresenter.this,
                        (WeakObserverList.ViewAction<PayContracts.PayView>) view -> view.showMobileCodeChecked());
            }

            @Override
            public void onError(ApiException e) {
                // Same double reporting as the send request: a toast is shown first, then the
                // view gets the code.
                AppUtils.showRequestErrorToast(e.getCode());
                postDetailError(LoginPresenter.this,
                        (WeakObserverList.ViewAction<PayContracts.PayView>) view -> view.showMobileCodeCheckError(e.getCode()));
            }
        });
    }
}
