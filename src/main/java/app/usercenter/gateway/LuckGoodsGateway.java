/*
 * Fetches one page of LuckGoodsInfoBean records through UserApi2.getLuckUserHistory, passing the
 * page number and type as given, with results wrapped in a PageBean.
 */
package app.usercenter.gateway;

import app.api.UserApi2;
import app.gift2.LuckGoodsContracts;
import com.brarito.guigui.bussinessModel.api.bean.PageBean;
import com.brarito.guigui.userCenter.bean.LuckGoodsInfoBean;
import net.ApiCallback;

public class LuckGoodsGateway implements LuckGoodsContracts.LuckGoodsModel {
    @Override
    public void requestLuckGoods(int page, int type, ApiCallback<PageBean<LuckGoodsInfoBean>> callback) {
        UserApi2.getLuckUserHistory(page, type, callback);
    }

}
