/*
 * Provides the online-count model by forwarding the callback unchanged to
 * ActivityApi.fetchFriendRoomFirst; nothing is computed or stored here.
 */
package app.api.impl;

import com.brarito.guigui.main.bean.OnlineNumBean;

import net.ApiCallback;

import app.api.ActivityApi;
import main.contract.OnlineNumContract;

public class OnlineNumApiImpl implements OnlineNumContract.Model {
    @Override
    public void loadOnlineNum(ApiCallback<OnlineNumBean> callback) {
        ActivityApi.fetchFriendRoomFirst(callback);
    }
}
