package presenter;

import com.brarito.guigui.base.request.exception.ApiException;

import app.gift2.LoginContracts;

import app.usercenter.gateway.CacheGateway;

import app.presenter4.WeakObserverList;

import net.ApiCallback;

public class RecordPresenter extends WeakObserverList<LoginContracts.LoginView> implements LoginContracts.LoginPresenter {
    /**
     * Created once in the constructor and final, so both requests share one CacheGateway.
     */
    private final CacheGateway model;
    public RecordPresenter(LoginContracts.LoginView view) {
        super(view);
        model = new CacheGateway();
    }

    @Override
    public void onLoginCodeRequest(int operateType) {
        // operateType is passed through unchanged. The success payload is ignored.
        model.requestLoginCode(operateType, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                notifyView(view -> {
                    view.showLoginError();
                });
            }

            @Override
            public void onError(ApiException exception) {
                notifyView(view -> {
                    view.showLoginCodeSent(exception.getCode());
                });
            }
        });
    }

    @Override
    public void onLoginRequest() {
        // This request takes no arguments here; the view is told only of success or of the error
        // code.
        model.requestLogin(new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                notifyView(view -> {
                    view.showLoginSuccess();
                });
            }

            @Override
            public void onError(ApiException exception) {
                notifyView(view -> {
                    view.showLoginCodeError(exception.getCode());
                });
            }


        });
    }

}
