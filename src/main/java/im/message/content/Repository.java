package im.message.content;

import app.util2.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Relation contract message body (commands 50006, 50007, 50009).
 * Keys are read only when present; a missing key leaves the field at 0 or null.
 */
public class Repository {
    private static final String KEY_COMMAND_ID = "commandId";
    private static final String KEY_USER_ID = "userId";
    private static final String KEY_TO_USER_ID = "toUserId";
    private static final String KEY_CONTRACT_TYPE = "contractType";
    private static final String KEY_UUID = "uuid";
    private static final String KEY_DRAW_KEY = "drawKey";
    private static final String KEY_CONTRACT_APPLY_STATE = "contractApplyState";
    private static final String KEY_RECORD_ID = "recordId";
    private static final String KEY_STATE = "state";
    private static final String KEY_CONTRACT_ID = "contractId";

    public int commandId;
    public int userId;
    public int toUserId;
    public int contractType;
    public String uuid;
    public String drawKey;
    public int contractApplyState;
    public int recordId;
    public int state;
    public int contractId;

    /**
     * Only the JSONObject constructor can throw here, because has() and the opt reads never do. A
     * logged failure therefore means no field was set.
     */
    public Repository(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            // Each read is guarded by has(), so a key one command omits keeps its default. optInt
            // also gives 0 for a value that is not a number.
            if (jsonObject.has(KEY_COMMAND_ID)) {
                commandId = jsonObject.optInt(KEY_COMMAND_ID);
            }
            if (jsonObject.has(KEY_USER_ID)) {
                userId = jsonObject.optInt(KEY_USER_ID);
            }
            if (jsonObject.has(KEY_TO_USER_ID)) {
                toUserId = jsonObject.optInt(KEY_TO_USER_ID);
            }
            if (jsonObject.has(KEY_CONTRACT_TYPE)) {
                contractType = jsonObject.optInt(KEY_CONTRACT_TYPE);
            }
            // uuid and drawKey stay null when absent, so callers must check them before use.
            if (jsonObject.has(KEY_UUID)) {
                uuid = jsonObject.optString(KEY_UUID);
            }
            if (jsonObject.has(KEY_DRAW_KEY)) {
                drawKey = jsonObject.optString(KEY_DRAW_KEY);
            }
            if (jsonObject.has(KEY_CONTRACT_APPLY_STATE)) {
                contractApplyState = jsonObject.optInt(KEY_CONTRACT_APPLY_STATE);
            }
            if (jsonObject.has(KEY_RECORD_ID)) {
                recordId = jsonObject.optInt(KEY_RECORD_ID);
            }
            if (jsonObject.has(KEY_STATE)) {
                state = jsonObject.optInt(KEY_STATE);
            }
            if (jsonObject.has(KEY_CONTRACT_ID)) {
                contractId = jsonObject.optInt(KEY_CONTRACT_ID);
            }
        } catch (JSONException e) {
            // The same tag and text are used by the other content parsers. The caller gets an
            // object with defaults, not an exception.
            Logger.error("PaoJiaoRongYun", "创建消息失败：" + e.getMessage());
        }
    }
}
