/*
 * Implements the room-list model by forwarding keyword, page, page size and callback unchanged to
 * ActivityApi.searchVoiceRoomsByKeyword; nothing is validated here.
 */
package app.api.impl;

import com.brarito.guigui.main.bean.RoomListRespBean;

import net.ApiCallback;

import app.api.ActivityApi;
import main.contract.RoomListContract;

public class RoomListApiImpl implements RoomListContract.Model {
    @Override
    public void loadRoomList(String keyWord, int page, int pageSize, ApiCallback<RoomListRespBean> callback) {
        ActivityApi.searchVoiceRoomsByKeyword(keyWord, page, pageSize, callback);
    }
}
