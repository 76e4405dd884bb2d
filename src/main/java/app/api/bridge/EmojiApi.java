/*
 * Implements the emoji model. Sending an emoji goes to LantaRenApi as a room message, while the
 * emoji list is loaded through the EmojiCache singleton.
 */
package app.api.bridge;

import app.api.LantaRenApi;
import app.contract.EmojiContract;
import app.gift.EmojiCache;

import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.lantaren.bean.EmojInfo;

import java.util.List;
import java.util.Map;

import net.ApiCallback;

public class EmojiApi implements EmojiContract.Model {

    public static final String NOBLE_EMOJI_TYPE = "noble";
    public static final String NORMAL_EMOJI_TYPE = "normal";
    /**
     * This field is public, static and mutable, so its contents are shared by every instance. It
     * is never assigned in this class.
     */
    public static Map<String, List<EmojInfo>> emojiMap;

    @Override
    public void sendEmoji(int tagId, int index, int type, UserInfo withUser, String question, ApiCallback<String> callback) {
        LantaRenApi.sendRoomMessageWithContract(tagId, index, withUser, 0, type, question, callback);
    }

    @Override
    public void loadEmojiList(ApiCallback<Map<String, List<EmojInfo>>> callback) {
        // Loading goes through EmojiCache, not straight to LantaRenApi.
        EmojiCache.getInstance().loadEmojis(callback);
    }
}
