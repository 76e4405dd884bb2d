/*
 * Declares the contract screen roles: the Model submits a contract of a given type, View2 lists
 * UserContractInfoBean entries and hears count changes, and the Presenter handles a signing by
 * user id.
 */
package app.contract;

import com.brarito.guigui.bussinessModel.api.bean.UserContractInfoBean;

import net.ApiCallback;

import java.util.List;

import app.presenter4.BaseView;

public interface ContractInfoContract {

    interface Model {
        void submitContract(int type, ApiCallback<Object> apiCallback);
    }

    interface View2 extends BaseView {
        void showContracts(List<UserContractInfoBean> contractList);

        void onContractChanged(int contracts);
    }

    interface Presenter {
        void onContractSigned(int userId);
    }

}
