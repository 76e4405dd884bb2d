/*
 * Serves the balance model with one call: requestBalanceGoods hands its callback to
 * UserApi2.getGoodsBalance, which delivers a list of BalanceGoodsBean results.
 */
package app.usercenter.gateway;

import app.api.UserApi2;
import app.gift2.BalanceContracts;
import com.brarito.guigui.userCenter.bean.BalanceGoodsBean;
import net.ApiCallback;

import java.util.List;

public class BalanceGoodsGateway implements BalanceContracts.BalanceModel {
    /**
     * 获取物品余额
     *
     * @param callback
     */
    @Override
    public void requestBalanceGoods(ApiCallback<List<BalanceGoodsBean>> callback) {
        UserApi2.getGoodsBalance(callback);
    }

}
