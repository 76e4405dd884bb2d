package content;

import app.util2.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Message body of a flash (burn-after-reading) picture (command 311): the picture's address.
 */
public class FlashPhotoContent {

    private static final String KEY_PHOTO_URL = "photoUrl";

    public String photoUrl;

    public FlashPhotoContent(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            // A missing key or invalid JSON leaves photoUrl null. Invalid JSON is only logged.
            if (jsonObject.has(KEY_PHOTO_URL)) {
                this.photoUrl = jsonObject.optString(KEY_PHOTO_URL);
            }
        } catch (JSONException e) {
            Logger.error("PaoJiaoRongYun", "创建消息失败：" + e.getMessage());
        }
    }
}
