/*
 * Implements the AutoGraph model as three stateless pass-throughs to ActivityApi. loadSignGoods
 * goes to repairSign, loadAutoGraph goes to fetchSignInfo and submitAutoGraph goes to doSign. Each
 * forwards its arguments and callback unchanged, so results and errors arrive only through that
 * callback.
 */
package app.api.impl;

import com.brarito.guigui.main.bean.AutoGraphBean;
import com.brarito.guigui.userCenter.bean.GoodsNumInfoBean;

import java.util.List;

import net.ApiCallback;

import app.api.ActivityApi;
import main.contract.AutoGraphContract;

public class GoodsNumApiImpl implements AutoGraphContract.Model {
    @Override
    public void loadSignGoods(String goodsId, ApiCallback<List<GoodsNumInfoBean>> callback) {
        ActivityApi.repairSign(goodsId, callback);
    }

    @Override
    public void loadAutoGraph(ApiCallback<AutoGraphBean> callback) {
        ActivityApi.fetchSignInfo(callback);
    }

    @Override
    public void submitAutoGraph(String url, ApiCallback callback) {
        ActivityApi.doSign(url, callback);
    }
}
