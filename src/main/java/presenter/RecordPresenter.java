/*
 * Drives account cancellation in two server calls through CacheGateway. onCancelCodeRequest asks
 * for a code to be sent, and onCancelAccountRequest submits a code to cancel the account. Each
 * result is forwarded to the registered views through notifyView. The presenter keeps no state
 * between the two calls, so it does not itself check that a code was requested before one is
 * submitted.
 */
package presenter;

import com.brarito.guigui.base.request.exception.ApiException;

import app.gift2.LoginContracts;

import app.usercenter.gateway.CacheGateway;

import app.presenter4.WeakObserverList;

import net.ApiCallback;

public class RecordPresenter extends WeakObserverList<LoginContracts.LoginView> implements LoginContracts.LoginPresenter {
    /**
     * Created once in the constructor and shared by both requests.
     */
    private final CacheGateway model;
    public RecordPresenter(LoginContracts.LoginView view) {
        super(view);
        model = new CacheGateway();
    }

    @Override
    public void onCancelAccountRequest(int code) {
        // The code is passed to the gateway as given; any validation happens there or on the
        // server.
        model.requestCancelAccount(code, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                notifyView(view -> {
                    view.showCancelAccountSuccess();
                });
            }

            @Override
            public void onError(ApiException exception) {
                notifyView(view -> {
                    view.showCancelAccountError(exception.getCode());
                });
            }
        });
    }

    @Override
    public void onCancelCodeRequest() {
        model.requestCancelCode(new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                notifyView(view -> {
                    view.showCancelCodeSent();
                });
            }

            @Override
            public void onError(ApiException exception) {
                notifyView(view -> {
                    // Views get only the numeric error code of the failed request.
                    view.showCancelCodeError(exception.getCode());
                });
            }


        });
    }

}
