/*
 * Backs the user detail screen with five pass-throughs: user details and contract positions from
 * UserApi2, gift sending through GiftApi.sendGoodsGift, position unlocking, and contract removal
 * through the ContractManager instance.
 */
package app.usercenter.gateway;

import app.api.GiftApi;
import app.api.UserApi2;
import app.gift.ContractManager;
import app.gift2.UserDetailContracts;
import com.brarito.guigui.userCenter.bean.GoodsNumInfoBean;
import com.brarito.guigui.userCenter.bean.UserDetailBean;
import com.brarito.guigui.userCenter.bean.UserDetailContractBean;
import com.brarito.guigui.userCenter.bean.resp.ContractPitBean;
import net.ApiCallback;

import java.util.List;

public class UserDetailGateway implements UserDetailContracts.UserDetailModel {
    /**
     * 用户个人详情
     *
     * @param userId
     * @param callback
     */
    @Override
    public void requestUserDetail(String userId, ApiCallback<UserDetailBean> callback) {
        // Here userId is a String, unlike the int ids used by other gateways.
        UserApi2.getUserDetail(userId, callback);
    }


    @Override
    public void requestUserGoods(String activityMoney, int amount, int orderstate, int customizeGiftId, int giftId, String content, ApiCallback<GoodsNumInfoBean> callback) {
        // All six arguments reach GiftApi in the order received; activityMoney and content are
        // strings.
        GiftApi.sendGoodsGift(activityMoney, amount, orderstate, customizeGiftId, giftId, content, callback);
    }

    @Override
    public void requestUserPitUnlock(int positionId, int toUserId, ApiCallback<Object> callback) {
        // requestUserPitUnlock sends positionId and toUserId through updateUserUnlockPosition.
        UserApi2.updateUserUnlockPosition(positionId, toUserId, callback);
    }

    @Override
    public void requestUserPit(String suid, ApiCallback<List<ContractPitBean>> callback) {
        UserApi2.getContractPosition(suid, callback);
    }

    @Override
    public void requestUserContract(UserDetailContractBean bean, ApiCallback callback) {
        // Removal is handed to ContractManager.getInstance(), so any state it keeps is updated
        // there and not in this gateway.
        ContractManager.getInstance().removeContract(bean, callback);
    }
}
