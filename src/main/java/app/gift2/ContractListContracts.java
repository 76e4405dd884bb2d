/*
 * Model, presenter and view roles for user contracts: paging the contract list, loading the wait
 * list, and signing a list of contracts. Every model request reports through an ApiCallback, and
 * signing has an Object result. The view has separate methods for the list, the wait list, a
 * count, the signed state, an error code and an empty state.
 */
package app.gift2;

import app.presenter4.BaseView;
import com.brarito.guigui.bussinessModel.api.bean.UserContractInfoBean;
import com.brarito.guigui.userCenter.bean.resp.ContractWaitProcessBean;
import net.ApiCallback;

import java.util.List;

public interface ContractListContracts {
    interface ContractListModel {
        void requestContractList(int page, ApiCallback<List<UserContractInfoBean>> callback);
        void requestContractWait(ApiCallback<List<ContractWaitProcessBean>> callback);
        void requestContractSign(List<UserContractInfoBean> list, ApiCallback<Object> callback);
    }

    interface ContractListPresenter {
        void onContractPage(int page);
        void onContractWaitRequest();
        void onContractSign(List<UserContractInfoBean> list);
    }

    interface ContractListView extends BaseView {
        void showContractList(List<UserContractInfoBean> list);
        void showContractWaitList(List<ContractWaitProcessBean> list);
        void showContractCount(int count);
        void showContractSigned();
        void showContractError(int code);
        void showContractEmpty();
    }
}
