/*
 * Implements the play info model by passing the tag id and enter type to LantaRenApi.getPlayList,
 * whose result list reaches the callback.
 */
package app.api.bridge;

import app.api.LantaRenApi;
import app.contract.PlayInfoContract;

import com.brarito.guigui.lantaren.bean.resp.RoomPlayInfo;

import java.util.List;

import net.ApiCallback;

public class RoomPlayListApi implements PlayInfoContract.Model {

    @Override
    public void loadPlayInfo(int tagId, String enterType, ApiCallback<List<RoomPlayInfo>> callback) {
        LantaRenApi.getPlayList(tagId, enterType, callback);
    }
}
