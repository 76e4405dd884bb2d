/*
 * Builds a message whose "attr" object is flattened into a map of string keys to string values,
 * plus an optional password. Values of any JSON type are stored as their text form through
 * optString. A parse error is printed and leaves the map with whatever was added before it.
 */
package app.chat.message;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.chat.base.BaseMessage;

public class AttrMessage extends BaseMessage {


    private static final String KEY_ATTR = "attr";

    public static final String TYPE_1 = "1";
    public static final String TYPE_2 = "2";
    public static final String TYPE_3 = "3";
    public static final String TYPE_8 = "8";
    public static final String TYPE_9 = "9";
    public static final String TYPE_50 = "50";

    public static final String TYPE_54 = "54";
    public static final String TYPE_55 = "55";
    public static final String TYPE_56 = "56";


    public static final String  TYPE_71 = "71";

    public static final String  TYPE_61 = "61";
    public static final String TYPE_62 = "62";
    public static final String TYPE_63 = "63";

    public static final String  TYPE_68 = "68";

    public static final String TYPE_108 = "108";
    public static final String TYPE_109 = "109";


    public static final String KEY_PASSWORD = "password";

    /**
     * Holds every key of "attr" plus "password" when that key is present at the top level.
     */
    public Map<String, String> attributes = new HashMap<>();

    public String password;

    public AttrMessage(String content) {
        super(content);
        try {
            JSONObject jsonObject = new JSONObject(content);

            if (jsonObject.optJSONObject(KEY_ATTR) != null) {
                JSONObject attrJsonObject = jsonObject.optJSONObject(KEY_ATTR);
                // attr is only read when it is present as a JSON object; any other value
                // is skipped.
                Iterator<String> keys = attrJsonObject.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // optString turns numbers and booleans into text, so {"attr":{"a":1}} stores
                    // "a" → "1".
                    attributes.put(key, attrJsonObject.optString(key));
                }
            }

            // This runs after the attr loop, so a top-level password overwrites any "password" key
            // that came from attr.
            if (jsonObject.has(KEY_PASSWORD)) {
                password = jsonObject.optString(KEY_PASSWORD);
                attributes.put(KEY_PASSWORD, password);
            }

        } catch (JSONException e) {
            // Failure leaves attributes partly filled and password possibly null.
            e.printStackTrace();
        }
    }

}
