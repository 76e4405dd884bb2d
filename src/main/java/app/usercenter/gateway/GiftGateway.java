/*
 * Forwards status, goodsId and hiddenStatus, in that order, to UserApi2.unlockGoods for the
 * setting model.
 */
package app.usercenter.gateway;

import app.api.UserApi2;
import app.gift2.SettingContracts;
import net.ApiCallback;

public class GiftGateway implements SettingContracts.SettingModel {
    @Override
    public void requestSetting(int status, int goodsId, int hiddenStatus, ApiCallback<Object> callback) {
        UserApi2.unlockGoods(status, goodsId, hiddenStatus, callback);
    }
}
