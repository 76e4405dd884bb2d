/*
 * setAdminState turns the boolean into a one-entry JSON object and passes it on with
 * UserInfo.buildSelf(). This is the same shape RoomTopicApi uses for key 62.
 */
package app.api.bridge;

import app.api.LantaRenApi;
import app.contract.AdminContract;

import com.brarito.guigui.login.bean.UserInfo;

import net.ApiCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Model that sends switch key 63 through LantaRenApi.updateRoomAdmin with the room-admin JSON
 * parameter format.
 */
public class SwitchFlag63Api implements AdminContract.Model {

    public static final String SWITCH_KEY_63 = "63";

    @Override
    public void setAdminState(int roomId, int micId, boolean enabled, ApiCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put(SWITCH_KEY_63, enabled + "");
            LantaRenApi.updateRoomAdmin("", UserInfo.buildSelf(), params, callback);
        } catch (JSONException e) {
            // On a JSONException only the stack trace is printed, and updateRoomAdmin is not
            // reached.
            e.printStackTrace();
        }
    }
}
