/*
 * Parses a JSON message body into public fields for a contract notice. It reads three integers
 * from the top level and two strings from a nested extension object. Each key is read only when
 * present, so absent keys leave ints at 0 and strings at null. Parsing stops at the first
 * JSONException, which is logged, and fields read before it keep their values.
 */
package app.chat.message2;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.Logger;

public class ContractMessage {
    private final static String CONTRACT_TYPE_KEY = "contractType";
    private final static String USER_ID_KEY = "userId";
    private final static String TO_USER_ID_KEY = "toUserId";
    public final static String MESSAGE_EXTERN_KEY = "message_extern";
    private final static String N_KEY = "n";
    private final static String TN_KEY = "tn";

    public int contractType;
    public int userId;
    public int toUserId;
    public String extraN;
    public String extraTn;

    public ContractMessage(String content) {
        try {
            JSONObject jsonObject = new JSONObject(content);
            if (jsonObject.has(CONTRACT_TYPE_KEY)) {
                contractType = jsonObject.optInt(CONTRACT_TYPE_KEY);
            }
            if (jsonObject.has(USER_ID_KEY)) {
                userId = jsonObject.optInt(USER_ID_KEY);
            }
            if (jsonObject.has(TO_USER_ID_KEY)) {
                toUserId = jsonObject.optInt(TO_USER_ID_KEY);
            }
            if (jsonObject.has(MESSAGE_EXTERN_KEY)) {
                // optString returns a nested object as its JSON text, so the extension may arrive
                // as an object or as a string holding JSON. Text that is not JSON throws here,
                // after the three ints are already set.
                JSONObject extraObject = new JSONObject(jsonObject.optString(MESSAGE_EXTERN_KEY));
                if (extraObject.has(N_KEY)) {
                    extraN = extraObject.optString(N_KEY);
                }
                if (extraObject.has(TN_KEY)) {
                    extraTn = extraObject.optString(TN_KEY);
                }
            }
        } catch (JSONException e) {
            Logger.log("PaoJiaoRongYun", "创建消息失败：" + e.getMessage());
        }
    }
}
