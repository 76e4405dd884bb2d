/*
 * Implements the sky luck model by passing the String room id to LantaRenApi.getRedUserList, whose
 * list result goes to the callback.
 */
package app.api.bridge;

import app.api.LantaRenApi;
import app.contract.SkyLuckContract;

import com.brarito.guigui.lantaren.bean.resp.RoomSkyLuckBean;

import java.util.List;

import net.ApiCallback;

public class SkyLuckApi implements SkyLuckContract.Model {
    @Override
    public void loadSkyLuck(String roomId, ApiCallback<List<RoomSkyLuckBean>> callback) {
        LantaRenApi.getRedUserList(roomId, callback);
    }
}
