/*
 * Parses basic user details from JSON: sex, user id, inviting user id and nickname. Each is set
 * only when its key is present, and parse errors are logged.
 */
package app.chat.message;

import org.json.JSONException;
import org.json.JSONObject;

import app.chat.base.BaseMessage;
import app.util2.Logger;

public class UserInfoMessage extends BaseMessage {

    public int sex;
    public int userId;
    public int invitationUserId;
    public String nickName;

    public UserInfoMessage(String content) {
        super(content);
        try {
            JSONObject jsonObject = new JSONObject(content);

            if (jsonObject.has("sex")) {
                sex = jsonObject.optInt("sex");
            }

            if (jsonObject.has("userId")) {
                userId = jsonObject.optInt("userId");
            }

            if (jsonObject.has("invitationUserId")) {
                // An absent or non-numeric value leaves invitationUserId at 0.
                invitationUserId = jsonObject.optInt("invitationUserId");
            }

            if (jsonObject.has("nickName")) {
                nickName = jsonObject.optString("nickName");
            }
        } catch (JSONException e) {
            // Fields read before the error keep their values.
            Logger.error("ChatRongYun", "创建消息失败：" + e.getMessage());
        }
    }

}
