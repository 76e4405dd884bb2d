package app.usercenter.gateway;

import app.api.UserApi2;
import app.gift2.CoinContracts;
import net.ApiCallback;

/**
 * Every method is a direct pass-through, and parameter order is kept exactly as each UserApi2 call
 * expects.
 */
public class UserRelationGateway implements CoinContracts.CoinModel {

    @Override
    public void requestCoinAdd(int num, String type, ApiCallback<Object> callback) {
        UserApi2.resetRoomName(num, type, callback);
    }

    @Override
    public void requestCoinTransfer(int id, int platform, long amount, ApiCallback<Object> callback) {
        // The amount is a long and passes through without any narrowing conversion.
        UserApi2.prohibitRoom(id, platform, amount, callback);
    }

    @Override
    public void requestCoinExchange(int accountId, String accountName, String remark, ApiCallback<Object> callback) {
        UserApi2.resetUserBack(accountId, accountName, remark, callback);
    }

    @Override
    public void requestCoinWithdraw(int num, String type, ApiCallback<Object> callback) {
        UserApi2.resetUserBackWall(num, type, callback);
    }

    @Override
    public void requestCoinRefund(int accountId, int coin, long amount, ApiCallback<Object> callback) {
        // Argument order is accountId, coin, amount; coin is an int here while amount is a long.
        UserApi2.updateRoomCreditLevel(accountId, coin, amount, callback);
    }

    @Override
    public void requestCoinFreeze(int time, int order, ApiCallback<Object> callback) {
        UserApi2.resetRoomPlayDes(time, order, callback);
    }

    @Override
    public void requestCoinUnfreeze(int time, long coin, ApiCallback<Object> callback) {
        // The coin argument is a long and goes through unchanged.
        UserApi2.prohibitUser(time, coin, callback);
    }

    @Override
    public void requestCoinReward(int accountId, long coin, String remark, ApiCallback<Object> callback) {
        UserApi2.updateUserCreditLevel(accountId, coin, remark, callback);
    }

    @Override
    public void requestCoinBind(int accountId, String accountName, ApiCallback<Object> callback) {
        UserApi2.resetNickName(accountId, accountName, callback);
    }

    @Override
    public void requestCoinUnbind(int index, String sceneId, ApiCallback<Object> callback) {
        UserApi2.resetVoiceBack(index, sceneId, callback);
    }

    @Override
    public void requestCoinVerify(int accountId, String accountName, ApiCallback<Object> callback) {
        UserApi2.resetUserHead(accountId, accountName, callback);
    }

    @Override
    public void requestCoinClose(int accountId, ApiCallback<Object> callback) {
        // Only the accountId is sent with this call.
        UserApi2.resetUserDesc(accountId, callback);
    }


}
