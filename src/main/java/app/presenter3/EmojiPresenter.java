/*
 * Loads the emoji catalogue and sends emoji plays through an EmojiApi model, and passes each
 * result to the view through the inherited dispatch. onEmojiShown hands the server's map of emoji
 * lists straight to showEmojiList. onEmojiPlayed turns the emoji id into a type/value pair and
 * sends it with the current user, then reports either the error code or the parsed play count.
 */
package app.presenter3;

import app.api.bridge.EmojiApi;
import app.contract.EmojiContract;
import app.presenter4.WeakObserverList;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.lantaren.bean.EmojInfo;

import java.util.List;
import java.util.Map;

import net.ApiCallback;

public class EmojiPresenter extends WeakObserverList<EmojiContract.View2> implements EmojiContract.Presenter {

    /**
     * Created in the constructor; it is public and not final, so other code can replace it.
     */
    public EmojiContract.Model model;

    public EmojiPresenter(EmojiContract.View2 view) {
        super(view);
        this.model = new EmojiApi();
    }

    @Override
    public void onEmojiShown() {
        model.loadEmojiList(new ApiCallback<Map<String, List<EmojInfo>>>() {
            @Override
            public void onSuccess(Map<String, List<EmojInfo>> data) {
                dispatch(view -> view.showEmojiList(data));
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    @Override
    public void onEmojiPlayed(int type, int microphone, int emoji) {
        // Example: emoji 45 is sent as type 2 with value "45", while emoji 124 is sent as type 124
        // with an empty value.
        int emojiType = 2;
        String emojiValue = "";
        // Ids 120-127 are sent as the type itself; any other id goes as type 2 with the id as text.
        if (emoji == 124 || emoji == 125 || emoji == 126 || emoji == 127 || emoji == 123 || emoji == 120 || emoji == 121 || emoji == 122) {
            emojiType = emoji;
        } else {
            emojiValue = emoji + "";
        }
        model.sendEmoji(type, microphone, emojiType, UserInfo.buildSelf(), emojiValue, new ApiCallback<String>() {
            @Override
            public void onError(ApiException e) {
                dispatch(view -> view.onEmojiRemoved(e.getCode()));
            }

            @Override
            public void onSuccess(String data) {
                // A non-numeric response leaves count at 0. For emoji 123 the reported count is
                // always 1, so a response of "7" still yields 1.
                int count = 0;
                try {
                    count = Integer.parseInt(data);
                } catch (Exception ignored) {
                }
                int finalCount = emoji == 123 ? 1 : count;
                dispatch(view -> view.onEmojiUpdated(emoji, finalCount));
            }
        });
    }
}
