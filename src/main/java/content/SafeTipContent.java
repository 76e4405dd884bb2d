package content;

import app.util2.Logger;

import com.brarito.guigui.bussinessModel.api.bean.ChatSafeTipMessageBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

import java.util.List;

/**
 * Message body of the safety warnings shown in a chat (command 5): the list of warning lines.
 */
public class SafeTipContent {

    private static final String KEY_SAFE_MESSAGE_LIST = "safeMessageList";

    public List<ChatSafeTipMessageBean> safeMessageList;

    public SafeTipContent(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            if (jsonObject.has(KEY_SAFE_MESSAGE_LIST)) {
                // The TypeToken keeps the element type, so Gson builds ChatSafeTipMessageBean
                // items. Parse errors are only logged, and the list stays null.
                this.safeMessageList = new Gson().fromJson(jsonObject.optString(KEY_SAFE_MESSAGE_LIST),
                        new TypeToken<List<ChatSafeTipMessageBean>>() {
                        }.getType());
            }
        } catch (Exception e) {
            Logger.error("PaoJiaoRongYun", "创建消息失败：" + e.getMessage());
        }
    }
}
