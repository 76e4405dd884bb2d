/*
 * Reads one page of grouped winning history through LantaRenApi.getLuckUserHistoryGroup, keeping
 * the order suid, pageIndex, revenueGoods exactly as the interface lists it.
 */
package app.usercenter.gateway;

import app.api.LantaRenApi;
import app.gift2.WinningHistoryContracts;
import com.brarito.guigui.bussinessModel.api.bean.PageBean;
import com.brarito.guigui.lantaren.bean.WinningHistoryBean;
import net.ApiCallback;

public class WinningHistoryGateway implements WinningHistoryContracts.WinningHistoryModel {
    @Override
    public void requestWinningHistory(String suid, int pageIndex, int revenueGoods, ApiCallback<PageBean<WinningHistoryBean>> callback) {
        LantaRenApi.getLuckUserHistoryGroup(suid, pageIndex, revenueGoods, callback);
    }
}
