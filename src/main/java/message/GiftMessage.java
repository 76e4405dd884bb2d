package message;

import com.brarito.guigui.level.bean.NobleRewardInfo;
import com.brarito.guigui.login.bean.UserInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 功   能: 礼物/等级广播消息
 * Base of the gift and level broadcast payloads (SimpleMessage, SimpleChatMessage,
 * GiftBroadcastEvent). The JSON text of the message is parsed here; keys that are absent leave
 * the field at its default.
 */
public class GiftMessage {
    public int type;
    public int subType;
    public int broadcastType;
    public int messageType;
    public int messageKind;
    public int num;
    public int count;
    public int level;
    public int levelType;
    public String content;
    public UserInfo user;
    public UserInfo sender;
    public List<UserInfo> receivers = new ArrayList<>();
    public List<NobleRewardInfo> rewards = new ArrayList<>();

    /**
     * JSON and Gson failures are caught together. Fields read before the failure keep their
     * values, and later ones keep their defaults.
     */
    public GiftMessage(String data) {
        try {
            JSONObject jsonObj = new JSONObject(data);
            // optInt gives 0 for an absent or non-numeric key, so the int fields need no has()
            // guard.
            type = jsonObj.optInt("type");
            subType = jsonObj.optInt("subType");
            broadcastType = jsonObj.optInt("broadcastType");
            messageType = jsonObj.optInt("messageType");
            messageKind = jsonObj.optInt("messageKind");
            num = jsonObj.optInt("num");
            count = jsonObj.optInt("count");
            level = jsonObj.optInt("level");
            levelType = jsonObj.optInt("levelType");
            // content stays null when the key is absent.
            if (jsonObj.has("content")) {
                content = jsonObj.optString("content");
            }
            Gson gson = new Gson();
            if (jsonObj.has("user")) {
                // The nested value is read as text and parsed a second time by Gson. getString
                // throws when it cannot, and that lands in the catch below.
                user = gson.fromJson(jsonObj.getString("user"), UserInfo.class);
            }
            if (jsonObj.has("sender")) {
                sender = gson.fromJson(jsonObj.getString("sender"), UserInfo.class);
            }
            if (jsonObj.has("receivers")) {
                List<UserInfo> list = gson.fromJson(jsonObj.getString("receivers"), new TypeToken<List<UserInfo>>() {
                }.getType());
                // Gson gives null for a JSON null. The empty list is kept instead, so parsing
                // never leaves receivers or rewards null.
                if (list != null) {
                    receivers = list;
                }
            }
            if (jsonObj.has("rewards")) {
                List<NobleRewardInfo> list = gson.fromJson(jsonObj.getString("rewards"), new TypeToken<List<NobleRewardInfo>>() {
                }.getType());
                if (list != null) {
                    rewards = list;
                }
            }
        } catch (JSONException | RuntimeException e) {
            // RuntimeException is caught as well, which covers Gson's syntax errors. The object is
            // then left only partly filled.
            e.printStackTrace();
        }
    }

    public UserInfo getSender() {
        return sender;
    }

    public List<UserInfo> getReceivers() {
        return receivers;
    }
}
