/*
 * Implements the ranking model. The ranking list request goes to LantaRenApi.getConsumeRank with
 * the paging values first, then UserInfo.buildSelf(), then the callback.
 */
package app.api.bridge;

import app.api.LantaRenApi;
import app.contract.RankingContract;

import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.lantaren.bean.resp.RankingListRespBean;

import java.util.List;

import net.ApiCallback;

public class RankingApi implements RankingContract.Model {

    @Override
    public void loadRankingList(int page, String data, int pageSize, ApiCallback<List<RankingListRespBean>> callback) {
        LantaRenApi.getConsumeRank(page, data, pageSize, UserInfo.buildSelf(), callback);
    }
}
