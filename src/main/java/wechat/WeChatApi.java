package wechat;

import app.network.HttpManager;
import app.schedule.IoMainTransformers;

import com.brarito.guigui.wxapi.bean.WeChatUserInfoBean;

import net.ApiCallback;

/**
 * WeChat open-platform calls made with a WeChat login token.
 */
public class WeChatApi {

    /**
     * The user info of a WeChat login: the reply is WeChat's own JSON, not the server envelope.
     */
    public static void fetchUserInfo(String accessToken, String openId, String lang, ApiCallback<WeChatUserInfoBean> callback) {
        // By the transformer's name, the request runs on the IO scheduler and the callback runs on
        // the main thread.
        HttpManager.getInstance().getApi().getWeChatGxxUserInfo(accessToken, openId, lang)
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }
}
