/*
 * Sends a set-as-read request for two chat ids to the URL stored under the config key set_as_read.
 * The response is unwrapped with ResultTransformer, passed through the IO-to-main transformer and
 * delivered to the caller's callback.
 */
package app.message;

import com.brarito.guigui.chat.bean.DelFlashBean;

import app.network.AppConfig;
import app.network.HttpManager;
import app.schedule.IoMainTransformers;
import net.ApiCallback;

/**
 * Marks a flash message as read.
 */
public class FlashMessageReader {
    public static void setAsRead(final int chatId1, final int chatId2,
                                 final ApiCallback<DelFlashBean> naResultApiCallback) {
        String url = AppConfig.getConfigValue("set_as_read");
        HttpManager.getInstance().getApi().setAsRead(url, chatId1, chatId2)
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(naResultApiCallback);
    }
}
