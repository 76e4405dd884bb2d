/*
 * Builds a chat message from a JSON string, reading the sender, target, type and text from the top
 * level. It then reads the "message_extern" value as a second JSON document that can hold a list
 * of mentioned users and a small extra block. Each field is set only when its key is present, so a
 * missing key leaves the Java default (0 or null, or an empty list). A parse failure is logged and
 * ends parsing early; fields already filled stay set.
 */
package app.chat.message;

import android.text.TextUtils;

import com.brarito.guigui.lantaren.bean.AtUser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.chat.base.BaseMessage;
import app.util2.Logger;

public class AtMessage extends BaseMessage {

    public static final int TYPE_CHAT = 1;
    public static final int TYPE_WHISPER = 2;

    public static final int TYPE_SYSTEM = 3;

    public static final int TYPE_123 = 123;

    public static final int TYPE_124 = 124;

    public static final int TYPE_125 = 125;




    public static final int TYPE_126 = 126;

    public static final int TYPE_127 = 127;

    public static final int TYPE_120 = 120;

    public static final int TYPE_121 = 121;
    public static final int TYPE_122 = 122;


    private static final String KEY_USER_ID = "userId";
    private static final String KEY_TO_USER_ID = "toUserId";
    private static final String KEY_MESSAGE_TYPE = "messageType";
    private static final String KEY_MESSAGE = "message";

    private static final String KEY_AT_USERS = "atUsers";  //@数组，值为json,具体如下
    private static final String KEY_POSITION = "position";  //@在消息中的位置
    private static final String KEY_LENGTH = "len";
    private static final String KEY_AT_USER_ID = "userId";  //@用户的id

    private static final String KEY_EXTRA_CONTAINER = "c";
    private static final String KEY_EXTRA_TYPE = "t";
    private static final String KEY_EXTRA_NAME = "n";  //额外数据的内容
    private static final String KEY_EXTRA_HEIGHT = "h";


    public List<AtUser> atUsers = new ArrayList<>();
    public int userId;
    public int toUserId;
    public int messageType;
    public String message;
    public int extraType;
    public String extraName;
    public String extraHeight;


    /**
     * Every parse step runs inside the one try, so a malformed nested block also stops any later
     * block from being read, while the top-level fields already read are kept.
     */
    public AtMessage(String content) {
        super(content);
        try {
            JSONObject jsonObject = new JSONObject(content);

            // has() guards the read so an absent key keeps 0; a present but non-numeric value
            // still becomes 0 through optInt.
            if (jsonObject.has(KEY_USER_ID)) {
                userId = jsonObject.optInt(KEY_USER_ID);
            }

            if (jsonObject.has(KEY_TO_USER_ID)) {
                toUserId = jsonObject.optInt(KEY_TO_USER_ID);
            }

            if (jsonObject.has(KEY_MESSAGE_TYPE)) {
                messageType = jsonObject.optInt(KEY_MESSAGE_TYPE);
            }
            if (jsonObject.has(KEY_MESSAGE)) {
                message = jsonObject.optString(KEY_MESSAGE);
            }
            // optString turns the value into text whether it arrives as a JSON-encoded string or
            // as a nested object, and that text is then parsed again as an object.
            if (jsonObject.has("message_extern")) {
                String external = jsonObject.optString("message_extern");
                if (!TextUtils.isEmpty(external)) {
                    JSONObject extra = new JSONObject(external);
                    // The mentions list is itself stored as text and parsed into a JSONArray, for
                    // example [{"position":3,"len":5,"userId":42}] gives one AtUser with position
                    // 3, length 5 and userId 42.
                    if (extra.has(KEY_AT_USERS)) {
                        String atusers = extra.optString(KEY_AT_USERS);
                        if (!TextUtils.isEmpty(atusers)) {
                            JSONArray array = new JSONArray(atusers);
                            for (int i = 0; i < array.length(); i++) {
                                AtUser atUser = new AtUser();
                                // getJSONObject and getInt throw on a wrong type, which aborts the
                                // loop; entries added before that stay in atUsers and the "c"
                                // block is then not read.
                                JSONObject object = array.getJSONObject(i);
                                if (object.has(KEY_POSITION)) {
                                    atUser.position = object.getInt(KEY_POSITION);
                                }
                                if (object.has(KEY_LENGTH)) {
                                    atUser.length = object.getInt(KEY_LENGTH);
                                }
                                // This "userId" is read from each mention entry, not from the top
                                // level, even though the key string is the same.
                                if (object.has(KEY_AT_USER_ID)) {
                                    atUser.userId = object.getInt(KEY_AT_USER_ID);
                                }
                                atUsers.add(atUser);
                            }
                        }
                    }

                    // The "c" block is also stored as text and parsed on its own; its height value
                    // is kept as a String, not a number.
                    if (extra.has(KEY_EXTRA_CONTAINER)) {
                        String extra_content = extra.optString(KEY_EXTRA_CONTAINER);
                        if (!TextUtils.isEmpty(extra_content)) {
                            JSONObject object = new JSONObject(extra_content);

                            if (object.has(KEY_EXTRA_TYPE)) {
                                extraType = object.optInt(KEY_EXTRA_TYPE);
                            }

                            if (object.has(KEY_EXTRA_NAME)) {
                                extraName = object.optString(KEY_EXTRA_NAME);
                            }

                            if (object.has(KEY_EXTRA_HEIGHT)) {
                                extraHeight = object.optString(KEY_EXTRA_HEIGHT);
                            }


                        }
                    }
                }
            }
        } catch (JSONException e) {
            // Only JSONException is caught, so the object is still built and callers get whatever
            // fields were filled before the failure.
            Logger.error("ChatRongYun", "创建消息失败：" + e.getMessage());
        }
    }
}
