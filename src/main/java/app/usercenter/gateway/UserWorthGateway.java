/*
 * Fetches the revenue worth ranking for a user given by the string suid through
 * UserApi2.getRevenueWorthTop, and returns a list of UserWorthTopInfoBean.
 */
package app.usercenter.gateway;

import app.api.UserApi2;
import app.gift2.WorthRankContracts;
import com.brarito.guigui.userCenter.bean.UserWorthTopInfoBean;
import net.ApiCallback;

import java.util.List;

public class UserWorthGateway implements WorthRankContracts.WorthRankModel {
    @Override
    public void requestWorthRank(String suid, ApiCallback<List<UserWorthTopInfoBean>> callback) {
        UserApi2.getRevenueWorthTop(suid, callback);
    }
}
