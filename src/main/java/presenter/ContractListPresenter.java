/*
 * Wires a signature view to a cache clear call. The constructor binds the view and creates the
 * gateway, and onCacheClear issues the request and reports back through dispatch.
 */
package presenter;

import com.brarito.guigui.base.request.exception.ApiException;

import app.gift2.SignatureContracts;
import app.presenter4.WeakObserverList;
import app.usercenter.gateway.CacheClearGateway;
import net.ApiCallback;

/**
 * Presenter for the cache clear request, sent through CacheClearGateway.
 */
public class ContractListPresenter extends WeakObserverList<SignatureContracts.SignatureView>
        implements SignatureContracts.SignaturePresenter {

    private SignatureContracts.SignatureModel model;

    public ContractListPresenter(SignatureContracts.SignatureView view) {
        super(view);
        this.model = new CacheClearGateway();
    }

    @Override
    public void onCacheClear() {
        this.model.requestCacheClear(new ApiCallback<String>() {
            @Override
            public void onError(ApiException e) {
                // Both the code and the message of the exception reach the view, so it gets the
                // exception's text alongside its code.
                dispatch(view -> view.showCacheClearError(e.getCode(), e.getMessage()));
            }

            @Override
            public void onSuccess(String message) {
                // The returned message string is discarded, and success carries no data to the
                // view.
                dispatch(view -> view.showCacheClearSuccess());
            }
        });
    }
}
