/*
 * Backs a contract screen with three independent requests to one ContractListGateway: loading a
 * user's contract list, loading the pending-process list, and signing a list of contracts. Each
 * request gets its own anonymous ApiCallback whose two branches map onto separate view methods
 * through dispatch. No request depends on another's result, so they can be called in any order.
 */
package presenter;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.bussinessModel.api.bean.UserContractInfoBean;
import com.brarito.guigui.userCenter.bean.resp.ContractWaitProcessBean;

import app.gift2.ContractListContracts;
import app.presenter4.WeakObserverList;
import app.usercenter.gateway.ContractListGateway;
import net.ApiCallback;

import java.util.List;

public class ContractInfoPresenter extends WeakObserverList<ContractListContracts.ContractListView>
        implements ContractListContracts.ContractListPresenter {

    /**
     * Public and non-final, so code outside the class can replace the gateway after construction.
     */
    public ContractListContracts.ContractListModel model;

    public ContractInfoPresenter(ContractListContracts.ContractListView view) {
        super(view);
        this.model = new ContractListGateway();
    }

    /**
     * The user id is passed to the gateway unchanged.
     */
    @Override
    public void onContractPage(int userId) {
        this.model.requestContractList(userId, new ApiCallback<List<UserContractInfoBean>>() {
            @Override
            public void onError(ApiException e) {
                // This branch drops the error code and falls back to the empty-list view, unlike
                // the other two requests, which forward e.getCode().
                dispatch(view -> view.showContractEmpty());
            }

            @Override
            public void onSuccess(List<UserContractInfoBean> userContractInfoBeans) {
                dispatch(view -> view.showContractList(userContractInfoBeans));
            }
        });
    }

    @Override
    public void onContractWaitRequest() {
        this.model.requestContractWait(new ApiCallback<List<ContractWaitProcessBean>>() {
            @Override
            public void onError(ApiException e) {
                dispatch(view -> view.showContractError(e.getCode()));
            }

            @Override
            public void onSuccess(List<ContractWaitProcessBean> userContractInfoBeans) {
                dispatch(view -> view.showContractWaitList(userContractInfoBeans));
            }
        });
    }

    @Override
    public void onContractSign(List<UserContractInfoBean> userContractInfoBeans) {
        this.model.requestContractSign(userContractInfoBeans, new ApiCallback<Object>() {
            @Override
            public void onError(ApiException e) {
                // A signing failure is reported through showContractCount with the error code, not
                // through showContractError.
                dispatch(view -> view.showContractCount(e.getCode()));
            }

            @Override
            public void onSuccess(Object o) {
                dispatch(view -> view.showContractSigned());
            }
        });
    }
}
