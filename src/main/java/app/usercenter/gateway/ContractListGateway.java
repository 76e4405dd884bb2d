/*
 * Serves the contract list model with three UserApi2 calls: fetching a user's active contracts,
 * sending a reordered list through sortUserContracts, and fetching unreceived contracts.
 */
package app.usercenter.gateway;

import app.api.UserApi2;
import app.gift2.ContractListContracts;
import com.brarito.guigui.bussinessModel.api.bean.UserContractInfoBean;
import com.brarito.guigui.userCenter.bean.resp.ContractWaitProcessBean;
import net.ApiCallback;

import java.util.List;

public class ContractListGateway implements ContractListContracts.ContractListModel {
    /**
     * 获取正在生效的用户契约列表
     *
     * @param userId
     * @param callback
     */
    @Override
    public void requestContractList(int userId, ApiCallback<List<UserContractInfoBean>> callback) {
        UserApi2.getUserContracts(userId, callback);

    }

    @Override
    public void requestContractSign(List<UserContractInfoBean> newValue, ApiCallback<Object> callback) {
        // The whole list goes through as given, so its current order is what sortUserContracts
        // receives; the callback gets an untyped Object result.
        UserApi2.sortUserContracts(newValue, callback);
    }

    @Override
    public void requestContractWait(ApiCallback<List<ContractWaitProcessBean>> callback) {
        UserApi2.getContractUnreceived(callback);
    }


}
