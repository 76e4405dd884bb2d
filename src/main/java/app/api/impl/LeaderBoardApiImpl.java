/*
 * Serves the leaderboard model with two paged pass-throughs. The daily load forwards page number,
 * page size and callback to ActivityApi.fetchRankHistoryByTag, and the weekly load forwards them
 * to fetchRankListByTag. Paging values are not checked here.
 */
package app.api.impl;

import com.brarito.guigui.main.bean.LeaderBoardBean;

import net.ApiCallback;

import app.api.ActivityApi;
import main.contract.LeaderBoardContract;

public class LeaderBoardApiImpl implements LeaderBoardContract.Model {
    @Override
    public void loadDailyLeaderBoard(int pageNum, int pageSize, ApiCallback<LeaderBoardBean> callback) {
        ActivityApi.fetchRankHistoryByTag(pageNum, pageSize, callback);
    }

    @Override
    public void loadWeeklyLeaderBoard(int pageNum, int pageSize, ApiCallback<LeaderBoardBean> callback) {
        ActivityApi.fetchRankListByTag(pageNum, pageSize, callback);
    }
}
