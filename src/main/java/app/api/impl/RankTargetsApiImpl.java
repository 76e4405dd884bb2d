/*
 * Implements the rank-targets model as four stateless pass-throughs to ActivityApi, each
 * forwarding only the callback. Follow the calls rather than the method names: daily goes to
 * fetchWeekRevenueRank, weekly to fetchDayRevenueRank, monthly to fetchWeekSendRank and total to
 * fetchDaySendRank. Changing what a period loads means editing that exact delegation.
 */
package app.api.impl;

import com.brarito.guigui.main.bean.RankTargetsInfoBean;

import net.ApiCallback;

import app.api.ActivityApi;
import main.contract.RankTargetsContract;

public class RankTargetsApiImpl implements RankTargetsContract.Model {

    @Override
    public void loadDailyTargets(ApiCallback<RankTargetsInfoBean> callback) {
        ActivityApi.fetchWeekRevenueRank(callback);
    }

    @Override
    public void loadWeeklyTargets(ApiCallback<RankTargetsInfoBean> callback) {
        ActivityApi.fetchDayRevenueRank(callback);
    }

    @Override
    public void loadMonthlyTargets(ApiCallback<RankTargetsInfoBean> callback) {
        ActivityApi.fetchWeekSendRank(callback);
    }

    @Override
    public void loadTotalTargets(ApiCallback<RankTargetsInfoBean> callback) {
        ActivityApi.fetchDaySendRank(callback);
    }
}
