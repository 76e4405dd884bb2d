/*
 * Declares the emoji panel roles. The Model loads emoji grouped in a map from a String key to
 * lists, and sends one emoji with sender state, user info and a type, returning a String. View2
 * shows that map and reacts to updates, selection and removal by position. The Presenter handles
 * the panel being shown and an emoji played with a count.
 */
package app.contract;

import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.lantaren.bean.EmojInfo;

import net.ApiCallback;

import java.util.List;
import java.util.Map;

import app.presenter4.BaseView;

public interface EmojiContract {

    interface Model {
        void loadEmojiList(ApiCallback<Map<String, List<EmojInfo>>> apiCallback);


        void sendEmoji(int emojiId, int userId, int state, UserInfo userInfo, String type, ApiCallback<String> apiCallback);
    }

    interface View2 extends BaseView{
        void showEmojiList(Map<String, List<EmojInfo>> emojiInfos);

        void onEmojiUpdated(int positon, int item);

        void onEmojiSelected(int state);

        void onEmojiRemoved(int positon);
    }

    interface Presenter {


        void onEmojiShown();

        void onEmojiPlayed(int userId, int emojiId, int count);

    }


}
