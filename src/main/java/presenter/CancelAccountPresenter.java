/*
 * Requests the account cancellation cooldown data through a gateway and relays the outcome to the
 * view via dispatch. An ApiException is reduced to its error code for showCancelAccountError, and
 * the CancelAccountCdBean is passed unchanged to showCancelAccountCd.
 */
package presenter;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.userCenter.bean.CancelAccountCdBean;

import app.gift2.CancelAccountContracts;
import app.presenter4.WeakObserverList;
import app.usercenter.gateway.CancelAccountGateway;
import net.ApiCallback;

public class CancelAccountPresenter extends WeakObserverList<CancelAccountContracts.CancelAccountView>
        implements CancelAccountContracts.CancelAccountPresenter {
    private CancelAccountContracts.CancelAccountModel model;

    public CancelAccountPresenter(CancelAccountContracts.CancelAccountView view) {
        super(view);
        // The gateway is built here, not injected, so each presenter instance holds its own
        // CancelAccountGateway.
        this.model = new CancelAccountGateway();
    }

    @Override
    public void onCancelAccountCdRequest() {
        this.model.requestCancelAccountCd(new ApiCallback<CancelAccountCdBean>() {
            @Override
            public void onError(ApiException e) {
                dispatch(view -> view.showCancelAccountError(e.getCode()));
            }

            @Override
            public void onSuccess(CancelAccountCdBean time) {
                dispatch(view -> view.showCancelAccountCd(time));
            }
        });
    }
}
