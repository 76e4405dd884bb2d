/*
 * Implements the sign-in model as four pass-throughs to ActivityApi, each forwarding its int
 * argument, if it has one, and its callback unchanged. Go by the calls, not the names:
 * loadRepairGoods calls doCumulativeSign, loadRepairGoodsByType calls doDailySign, loadDailySign
 * calls fetchDailySignList and loadRepairSignInfo calls repairDailySign. Both goods loads return
 * lists of RepairSignInfoBean.SignGoodsInfoBean.
 */
package app.api.impl;

import com.brarito.guigui.main.bean.DailySignInfoBean;
import com.brarito.guigui.main.bean.RepairSignInfoBean;

import java.util.List;

import net.ApiCallback;

import app.api.ActivityApi;
import main.contract.SignInContract;

public class SignApiImpl implements SignInContract.Model {
    @Override
    public void loadRepairGoods(int day, ApiCallback<List<RepairSignInfoBean.SignGoodsInfoBean>> callback) {
        ActivityApi.doCumulativeSign(day, callback);
    }

    @Override
    public void loadRepairGoodsByType(int type, ApiCallback<List<RepairSignInfoBean.SignGoodsInfoBean>> callback) {
        ActivityApi.doDailySign(type, callback);
    }

    @Override
    public void loadDailySign(ApiCallback<DailySignInfoBean> callback) {
        ActivityApi.fetchDailySignList(callback);
    }

    @Override
    public void loadRepairSignInfo(int day, ApiCallback<RepairSignInfoBean> callback) {
        ActivityApi.repairDailySign(day, callback);
    }
}
