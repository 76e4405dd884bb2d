/*
 * Forwards a goods id and quantity to UserApi2.getGoodsBalanceConversion, and the result arrives
 * as a list of GoodsNumInfoBean entries. Neither value is checked here.
 */
package app.usercenter.gateway;

import app.api.UserApi2;
import app.gift2.GoodsNumContracts;
import com.brarito.guigui.userCenter.bean.GoodsNumInfoBean;
import net.ApiCallback;

import java.util.List;

public class GoodsNumGateway implements GoodsNumContracts.GoodsNumModel {
    /**
     * 物品转换数量(封装后)
     *
     * @param goodsId  具体物品id
     * @param goodsNum 数量
     */
    @Override
    public void requestGoodsNum(int goodsId, int goodsNum, ApiCallback<List<GoodsNumInfoBean>> callback) {
        UserApi2.getGoodsBalanceConversion(goodsId, goodsNum, callback);
    }

}
