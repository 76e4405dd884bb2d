/*
 * Implements the JSON event model by sending the action and the JSON data to
 * LantaRenApi.updateRoomAdmin, together with UserInfo.buildSelf().
 */
package app.api.bridge;

import app.api.LantaRenApi;
import app.contract.JsonEventContract;

import com.brarito.guigui.login.bean.UserInfo;

import net.ApiCallback;

import org.json.JSONObject;

public class JsonPostApi implements JsonEventContract.Model {

    @Override
    public void sendRequest(String action, JSONObject data, ApiCallback callback) {
        LantaRenApi.updateRoomAdmin(action, UserInfo.buildSelf(), data, callback);
    }
}
