/*
 * Parses an invite-commission notice from JSON into the user name, the invitee's name and id, and
 * a commission amount; the class has only this parsing constructor and no serializer.
 */
package im.message.content;

import app.util2.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class InviteCommissionMessageContent {

    private static final String KEY_USER_NAME = "userName";
    private static final String KEY_INVITE_USER_NAME = "inviteUserName";
    private static final String KEY_COMMISSION = "commission";
    private static final String KEY_INVITE_USER_ID = "inviteUserId";


    public String userName;
    public String inviteUserName;
    public int commission;
    public int inviteUserId;


    public InviteCommissionMessageContent(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);

            if (jsonObject.has(KEY_USER_NAME)) {
                this.userName = jsonObject.optString(KEY_USER_NAME);
            }

            if (jsonObject.has(KEY_INVITE_USER_NAME)) {
                this.inviteUserName = jsonObject.optString(KEY_INVITE_USER_NAME);
            }

            if (jsonObject.has(KEY_COMMISSION)) {
                // optInt reads a numeric string such as "12" as 12 and any other value as 0, the
                // same as a missing key.
                this.commission = jsonObject.optInt(KEY_COMMISSION);
            }

            if (jsonObject.has(KEY_INVITE_USER_ID)) {
                this.inviteUserId = jsonObject.optInt(KEY_INVITE_USER_ID);
            }

        } catch (JSONException e) {
            // Invalid JSON leaves every field at its default: null for names and 0 for numbers.
            Logger.error("PaoJiaoRongYun", "创建消息失败：" + e.getMessage());
        }
    }
}
