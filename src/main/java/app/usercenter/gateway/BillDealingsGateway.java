/*
 * Forwards a paged bill-dealings request to UserApi2.getRelationWorth in the order bindUserId,
 * revenueGoods, pageIndex, and the callback receives a BillDealingsBean.
 */
package app.usercenter.gateway;

import app.api.UserApi2;
import app.gift2.BillDealingsContracts;
import com.brarito.guigui.userCenter.bean.BillDealingsBean;
import net.ApiCallback;

/**
 * 关系币收益流水
 */
public class BillDealingsGateway implements BillDealingsContracts.BillDealingsModel {
    @Override
    public void requestBillDealings(int bindUserId, int revenueGoods, int pageIndex, ApiCallback<BillDealingsBean> callback) {
        UserApi2.getRelationWorth(bindUserId, revenueGoods, pageIndex, callback);
    }
}
