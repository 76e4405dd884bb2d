package gateway;

import app.api.UserApi2;
import app.gift2.FollowListContracts;
import com.brarito.guigui.userCenter.bean.resp.MyFollowRespBean;
import net.ApiCallback;

/**
 * Follow list model: one remote call, the caller's callback handed straight through.
 */
public class FollowListGateway implements FollowListContracts.FollowListModel {
    @Override
    public void requestFollowList(long targetUserId, ApiCallback<MyFollowRespBean> callback) {
        // Results and errors reach the caller as UserApi2 reports them; nothing is caught or
        // changed here.
        UserApi2.getMyFollows(targetUserId, callback);
    }
}
