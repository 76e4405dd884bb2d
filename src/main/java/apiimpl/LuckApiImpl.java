/*
 * Implements the luck model by forwarding each call unchanged to a static API method: times go
 * through LantaRenApi, draws through GoodsApi and history through UserApi2. It keeps no state, so
 * results and errors reach the caller only through the given callback.
 */
package apiimpl;

import app.api.GoodsApi;
import app.api.UserApi2;
import app.api.LantaRenApi;
import app.shop.mvp.LuckContract;

import com.brarito.guigui.shop.bean.RollResultBean;
import com.brarito.guigui.userCenter.bean.LuckHistoryInfoBean;
import com.brarito.guigui.lantaren.bean.resp.UserLuckTimesInfoBean;

import net.ApiCallback;

import java.util.List;

public class LuckApiImpl implements LuckContract.LuckModel {
    @Override
    public void loadLuckTimes(int type, ApiCallback<UserLuckTimesInfoBean> callback) {
        LantaRenApi.getLuckTimes(type, callback);
    }

    @Override
    public void rollLuck(int type, int code, ApiCallback<RollResultBean> model) {
        GoodsApi.drawLuckBalance(type, code, model);
    }

    @Override
    public void loadLuckHistory(int type, ApiCallback<List<LuckHistoryInfoBean>> callback) {
        UserApi2.getLuckHistory(type, callback);
    }
}
