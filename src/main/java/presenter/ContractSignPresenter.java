package presenter;

import com.brarito.guigui.base.request.exception.ApiException;

import app.gift2.PropContracts;
import app.presenter4.WeakObserverList;
import app.usercenter.gateway.SessionGateway;
import net.ApiCallback;

/**
 * Presenter for the user identify cancel and set requests, both sent through SessionGateway.
 */
public class ContractSignPresenter extends WeakObserverList<PropContracts.PropView>
        implements PropContracts.PropPresenter {

    private PropContracts.PropModel model;

    public ContractSignPresenter(PropContracts.PropView view) {
        super(view);
        this.model = new SessionGateway();
    }

    @Override
    public void onUserIdentifyCancel(int userId) {
        // Each call starts its own request. Nothing here stops a second use of the same id while
        // one is still pending.
        this.model.requestUserIdentifyCancel(userId, new ApiCallback<Object>() {
            @Override
            public void onError(ApiException e) {
                dispatch(view -> view.showPropUseError(e.getCode()));
            }

            @Override
            public void onSuccess(Object o) {
                dispatch(view -> view.showPropUseSuccess());
            }
        });
    }

    @Override
    public void onUserIdentifySet(int userId, String identifyId, long expireTime) {
        // The identify id and expire time go to the gateway unchanged. This presenter does no
        // range or null check on them.
        this.model.requestUserIdentifySet(userId, identifyId, expireTime, new ApiCallback<Object>() {
            @Override
            public void onError(ApiException e) {
                dispatch(view -> view.showPropBuyError(e.getCode()));
            }

            @Override
            public void onSuccess(Object o) {
                dispatch(view -> view.showPropBuySuccess());
            }
        });
    }
}
