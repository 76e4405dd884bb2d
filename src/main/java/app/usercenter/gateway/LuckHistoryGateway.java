/*
 * Puts three UserApi2 reads behind the luck history model: an indexed history list from
 * getLuckHistory, and two UserLuckGoodsInfoBean lookups through getLuckDraw and getLuck.
 */
package app.usercenter.gateway;

import app.api.UserApi2;
import app.gift2.LuckHistoryContracts;
import com.brarito.guigui.userCenter.bean.LuckHistoryInfoBean;
import com.brarito.guigui.userCenter.bean.UserLuckGoodsInfoBean;
import net.ApiCallback;

import java.util.List;

public class LuckHistoryGateway implements LuckHistoryContracts.LuckHistoryModel {
    @Override
    public void requestLuckHistory(int index, ApiCallback<List<LuckHistoryInfoBean>> callback) {
        UserApi2.getLuckHistory(index, callback);
    }

    @Override
    public void requestUserLuckGoods(ApiCallback<UserLuckGoodsInfoBean> callback) {
        // This call and requestLuckGoodsDetail return the same bean type, but they reach different
        // UserApi2 methods.
        UserApi2.getLuckDraw(callback);
    }

    @Override
    public void requestLuckGoodsDetail(ApiCallback<UserLuckGoodsInfoBean> callback) {
        UserApi2.getLuck(callback);
    }

}
