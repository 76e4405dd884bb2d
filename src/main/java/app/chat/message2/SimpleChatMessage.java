package app.chat.message2;

import message.GiftMessage;
import notice.banner.BannerMessage;

import org.json.JSONObject;

public class SimpleChatMessage extends GiftMessage implements BannerMessage {
    /**
     * The noble level a noble broadcast announces: "levelId" when the payload carries it, else the
     * parent's level.
     */
    public int levelId;

    public SimpleChatMessage(String content) {
        // All parsing is left to the parent class. The banner role comes only from the interface.
        super(content);
        levelId = level;
        try {
            JSONObject jsonObj = new JSONObject(content);
            if (jsonObj.has("levelId")) {
                levelId = jsonObj.optInt("levelId");
            }
        } catch (Exception ignored) {
            // the parent already logged a malformed payload
        }
    }
}
