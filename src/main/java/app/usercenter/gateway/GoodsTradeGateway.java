/*
 * Sends the six exchange parameters unchanged to GiftApi.sendGoodsBundle rather than to UserApi2;
 * goodsId and nobleId are strings and the rest are ints.
 */
package app.usercenter.gateway;

import app.api.GiftApi;
import app.gift2.ExchangeContracts;
import net.ApiCallback;

public class GoodsTradeGateway implements ExchangeContracts.ExchangeModel {

    /**
     * 物品交易
     */
    @Override
    public void requestExchange(String goodsId, int goodsNum, int goodsType, int sort, int validType, String nobleId, ApiCallback<Object> callback) {

        GiftApi.sendGoodsBundle(goodsId, goodsNum, goodsType, sort, validType, nobleId, callback);
    }

}
