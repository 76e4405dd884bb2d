/*
 * Implements the topic model. Enabling or disabling topics is sent as a one-entry JSON object
 * through LantaRenApi.updateRoomAdmin. The other methods forward to talk-related LantaRenApi calls
 * and add UserInfo.buildSelf() where that call takes it.
 */
package app.api.bridge;

import app.api.LantaRenApi;
import app.contract.TopicContract;

import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.lantaren.bean.resp.RoomSelectTopicBean;

import java.util.List;

import net.ApiCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class RoomTopicApi implements TopicContract.Model {

    public static final String SWITCH_KEY_62 = "62";

    @Override
    public void setTopicEnabled(int roomId, int userId, boolean enabled, ApiCallback callback) {
        try {
            JSONObject params = new JSONObject();
            // The boolean is turned into a string, so enabled set to true gives the object {"62":
            // "true"}.
            params.put(SWITCH_KEY_62, enabled + "");
            LantaRenApi.updateRoomAdmin("", UserInfo.buildSelf(), params, callback);

        } catch (JSONException e) {
            // A JSONException from put skips updateRoomAdmin and reaches the caller through
            // onError before the stack trace is printed.
            callback.onError(e);
            e.printStackTrace();
        }
    }

    @Override
    public void setTopicStatus(int roomId, int userId, int status, ApiCallback callback) {
        LantaRenApi.applyTalk(roomId, userId, status, UserInfo.buildSelf(), callback);
    }

    @Override
    public void loadTopics(int page, int pageSize, ApiCallback<List<RoomSelectTopicBean>> callback) {
        LantaRenApi.getSelectTalkList(page, pageSize, callback);
    }

    @Override
    public void updateTopic(int code, int topicId, int topicCode, ApiCallback callback) {
        LantaRenApi.selectTalk(code, topicId, topicCode, UserInfo.buildSelf(), callback);
    }
}
