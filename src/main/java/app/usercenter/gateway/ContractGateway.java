package app.usercenter.gateway;

import app.api.UserApi2;
import app.api.UserContractApi;
import app.api.LantaRenApi;
import app.gift2.ProfileContracts;
import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.userCenter.bean.resp.ContractWaitProcessBean;
import net.ApiCallback;

import java.util.List;

public class ContractGateway implements ProfileContracts.ProfileModel {
    /**
     * 查询指定用户的契约列表
     *
     * @param userId
     * @param callback
     */
    @Override
    public void requestContractList(int userId, ApiCallback<Object> callback) {
        // Asks for the contract list of the given userId.
        UserContractApi.fetchUserContract(userId, callback);

    }

    @Override
    public void requestContractAccept(UserInfo userInfo, String drawKey, ApiCallback callback) {
        // The accept and reject requests differ only in the state string, "2" or "4". Both send the
        // current user from UserInfo.buildSelf().
        UserContractApi.receiveContractWithNicknames(userInfo, drawKey, "2", UserInfo.buildSelf(),
                callback);
    }

    @Override
    public void requestContractReject(UserInfo userInfo, String drawKey, ApiCallback callback) {
        UserContractApi.receiveContractWithNicknames(userInfo, drawKey, "4", UserInfo.buildSelf(), callback);
    }

    @Override
    public void requestContractAcceptByUserId(int userId, String relationId, ApiCallback callback) {
        // The accept and reject requests by user id also use "2" and "4", but send the current user converted to
        // JSON by userToJsonString.
        UserContractApi.receiveContractRelation(userId, relationId, "2", LantaRenApi.userToJsonString(UserInfo.buildSelf()), callback);
    }

    @Override
    public void requestContractRejectByUserId(int userId, String relationId, ApiCallback callback) {
        UserContractApi.receiveContractRelation(userId, relationId, "4", LantaRenApi.userToJsonString(UserInfo.buildSelf()), callback);
    }

    @Override
    public void requestContractRemove(int userId, ApiCallback callback) {
        // Passes the current user object itself, not its JSON string.
        UserApi2.removeUserContract(userId, UserInfo.buildSelf(), callback);
    }

    @Override
    public void requestContractWait(ApiCallback<List<ContractWaitProcessBean>> callback) {
        UserContractApi.fetchUnreceivedContracts(callback);

    }
}
