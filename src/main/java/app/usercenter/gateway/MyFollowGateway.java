/*
 * Lists followed rooms by delegating to UserApi2.getVoiceViewHistory, whose callback yields
 * RoomShowInfoBean items nested in MyFollowRespBean.
 */
package app.usercenter.gateway;

import app.api.UserApi2;
import app.gift2.FollowContracts;
import com.brarito.guigui.userCenter.bean.resp.MyFollowRespBean;
import net.ApiCallback;

import java.util.List;

/**
 * 我的关注
 */
public class MyFollowGateway implements FollowContracts.FollowModel {
    @Override
    public void requestFollowRooms(ApiCallback<List<MyFollowRespBean.RoomShowInfoBean>> callback) {
        UserApi2.getVoiceViewHistory(callback);
    }
}
