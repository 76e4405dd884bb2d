/*
 * Wraps account, login, phone binding, profile and presence endpoints as static calls that start
 * one request each. Most methods resolve an endpoint key from AppConfig by config name, send it
 * with their arguments through the HttpManager API, map the reply through
 * HttpManager.ResultTransformer, compose IoMainTransformers and subscribe the caller's
 * ApiCallback. Background calls such as reportUser, updateLoginTime, reportAdvertDevice and
 * keepUserOnline use internal callbacks that only log or do nothing, and logout ends the local
 * session through SessionManager whatever the server answers. fetchByKeyAsync and fetchHostUrl
 * skip AppConfig, the first issuing a raw OkHttp GET on the string it is given.
 */
package app.api;

import android.text.TextUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import com.brarito.guigui.base.application.App;
import com.brarito.guigui.base.db.bean.HostUrlBean;
import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.login.bean.BindPhoneBean;
import com.brarito.guigui.login.bean.RegisterInfo;
import com.brarito.guigui.login.bean.TokenBean;
import com.brarito.guigui.login.bean.User;
import com.brarito.guigui.login.bean.UserLevelBean;
import com.brarito.guigui.lantaren.bean.RoomInfo;

import app.account.SessionManager;
import app.network.AppConfig;
import app.network.HttpManager;
import app.schedule.IoMainTransformers;
import app.util2.DeviceUtils;
import app.util2.Logger;
import app.util2.ObservableHelper;
import app.util2.AppUtils;

import com.google.gson.JsonObject;

import net.ApiCallback;

import java.util.List;

/**
 * 用户资料相关接口
 */
public class UserAccountApi {

    /**
     * 绑定手机
     */
    public static void bindPhone(String phone, String code, String token, String phoneToken, ApiCallback<BindPhoneBean> callback) {
        // All four credentials are forwarded unchanged; no empty check is done here.
        String key = AppConfig.getConfigValue("user_bind_mobile");
        HttpManager.getInstance().getApi()
                .bindMobile(key, phone, code, token, phoneToken)
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }

    /**
     * 获取用户列表。
     */
    public static void fetchSelfUserList(ApiCallback<List<User>> callback) {
        String key = AppConfig.getConfigValue("user_self_list");
        HttpManager.getInstance().getApi().getUserSelfList(key).map(new HttpManager.ResultTransformer<>()).compose(IoMainTransformers.getIoToMainTransformer()).subscribe(callback);
    }

    /**
     * 获取某个key对应的数据
     */
    public static void fetchByKeyAsync(final String key, final ApiCallback<Object> callback) {
        // Runs a raw download outside the HttpManager API: the inner callback adapts a String
        // result to the caller's Object callback, forwarding failures to onFailure and success
        // through onNext rather than onSuccess.
        ObservableHelper.subscribeAsync(new ApiCallback<String>() {
            @Override
            public void onFailure(ApiException exception) {
                callback.onFailure(exception);
            }

            @Override
            public void onSuccess(String data) {
                callback.onNext(data);
            }
        }, new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // The key parameter is used as the full URL; a new OkHttpClient is built per call,
                // execute() is synchronous so it runs on whatever thread subscribeAsync uses, and
                // the whole body is read into one string.
                final String cachedData = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(key).build()).execute().body().string();
                emitter.onNext(cachedData);
            }
        });
    }

    /**
     * 获取域名
     */
    public static void fetchHostUrl(String domain, String appVersion, ApiCallback<HostUrlBean> callback) {
        // domain and appVersion are sent directly with no AppConfig lookup, so this call does not
        // depend on AppConfig values.
        HttpManager.getInstance().getApi()
                .getHostUrl(domain, appVersion)
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }

    /**
     * 获取自己的用户信息
     */
    public static void fetchSelfUser(ApiCallback<Object> callback) {
        // The callback is typed Object, so the caller must convert the mapped payload itself.
        String key = AppConfig.getConfigValue("user_self");
        HttpManager.getInstance().getApi()
                .getUserSelf(key)
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }

    /**
     * 获取自己的房间信息
     */
    public static void fetchSelfRoom(ApiCallback<RoomInfo> callback) {
        String key = AppConfig.getConfigValue("voice_self_room");
        HttpManager.getInstance().getApi().getSelfRoom(key).map(new HttpManager.ResultTransformer<>()).compose(IoMainTransformers.getIoToMainTransformer()).subscribe(callback);
    }

    /**
     * 获取用户全部等级
     */
    public static void fetchUserLevels(String userId, ApiCallback<List<UserLevelBean>> callback) {
        String key = AppConfig.getConfigValue("level_all");
        HttpManager.getInstance().getApi().getAllLevels(key, userId).map(new HttpManager.ResultTransformer<>()).compose(IoMainTransformers.getIoToMainTransformer()).subscribe(callback);
    }

    /**
     * 发送绑定mobile短信。
     */
    public static void sendBindMobileCode(String mobile, String code, ApiCallback callback) {
        // An empty or null code selects login_mobile_bind_code and drops the code; a non-empty
        // code uses user_bind_mobile_code. Example: code "" calls sendMobileCode(key, mobile);
        // code "1234" calls sendBindMobileCode(key, mobile, "1234").
        if (TextUtils.isEmpty(code)) {
            String key = AppConfig.getConfigValue("login_mobile_bind_code");
            HttpManager.getInstance().getApi().sendMobileCode(key, mobile).map(new HttpManager.ResultTransformer<>()).compose(IoMainTransformers.getIoToMainTransformer()).subscribe(callback);
        } else {
            String key = AppConfig.getConfigValue("user_bind_mobile_code");
            HttpManager.getInstance().getApi().sendBindMobileCode(key, mobile, code).map(new HttpManager.ResultTransformer<>()).compose(IoMainTransformers.getIoToMainTransformer()).subscribe(callback);
        }
    }

    /**
     * 举报用户
     */
    public static void reportUser(String targetId, String content, int reportType) {
        // The event is uploaded before the request, so it is recorded even if the request then
        // fails.
        AppUtils.uploadLoginEvent(targetId, content, reportType);
        String key = AppConfig.getConfigValue("report");
        // The type sent is fixed at 14; reportType is sent alongside it as a separate value.
        int type = 14;
        HttpManager.getInstance().getApi().report(key, type, targetId, content, reportType).map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                    }

                    @Override
                    public void onFailure(ApiException exception) {
                    }
                });
    }

    /**
     * 退出登录
     */
    public static void logout() {
        String key = AppConfig.getConfigValue("login_logout");
        // Both branches call SessionManager.logout(true), so the local session ends whether or not
        // the server request succeeds; only the log line differs.
        HttpManager.getInstance().getApi().requestUrl(key).map(new HttpManager.ResultTransformer<>()).compose(IoMainTransformers.getIoToMainTransformer()).subscribe(new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                Logger.log("退出登录-请求成功");
                SessionManager.getInstance().logout(true);
            }

            @Override
            public void onFailure(ApiException exception) {
                Logger.log("退出登录-请求失败");
                SessionManager.getInstance().logout(true);
            }
        });
    }

    /**
     * 获取用户聊天token
     */
    public static void fetchChatToken(final ApiCallback<String> callback) {
        String key = AppConfig.getConfigValue("user_chat_token");
        HttpManager.getInstance().getApi().getChatToken(key).map(new HttpManager.ResultTransformer<>()).compose(IoMainTransformers.getIoToMainTransformer()).subscribe(callback);
    }

    /**
     * 完善个人信息
     */
    public static void initUserAttr(RegisterInfo info, ApiCallback<Object> callback) {
        String key = AppConfig.getConfigValue("user_init_attr");
        JsonObject params = new JsonObject();
        // Fields are keyed by numeric strings: "1" nickname, "3" picture URL, "4" birthday, "2"
        // sex; empty strings are left out rather than sent blank. A null info throws
        // NullPointerException here.
        if (!TextUtils.isEmpty(info.nickName)) {
            params.addProperty("1", info.nickName);
        }

        if (!TextUtils.isEmpty(info.picUrl)) {
            params.addProperty("3", info.picUrl);
        }

        if (!TextUtils.isEmpty(info.birthday)) {
            params.addProperty("4", info.birthday);
        }
        // Sex is included only for 1 or 2 and sent as a string, so any other value omits the
        // field. Example: nickName "A", sex 1, others empty gives {"1":"A","2":"1"}.
        if (info.sex == 1 || info.sex == 2) {
            params.addProperty("2", String.valueOf(info.sex));
        }

        // The JSON object is sent as one string parameter, not as separate fields.
        HttpManager.getInstance().getApi().initUserAttr(key, params.toString()).map(new HttpManager.ResultTransformer<>()).compose(IoMainTransformers.getIoToMainTransformer()).subscribe(callback);
    }

    /**
     * 重置用户数据
     */
    public static void resetUser(ApiCallback<Object> callback) {
        String key = AppConfig.getConfigValue("user_reset");
        HttpManager.getInstance().getApi().requestUrl(key).map(new HttpManager.ResultTransformer<>()).compose(IoMainTransformers.getIoToMainTransformer()).subscribe(callback);
    }

    /**
     * 选择用户
     */
    public static void selectUser(String userId, ApiCallback<User> callback) {
        String key = AppConfig.getConfigValue("user_select");
        HttpManager.getInstance().getApi().selectUser(key, userId).map(new HttpManager.ResultTransformer<>()).compose(IoMainTransformers.getIoToMainTransformer()).subscribe(callback);
    }

    /**
     * 发送手机验证码
     */
    public static void sendMobileCode(String mobile, ApiCallback<Object> callback) {
        String key = AppConfig.getConfigValue("send_mobile_code");
        HttpManager.getInstance().getApi().sendMobileCode(key, mobile).map(new HttpManager.ResultTransformer<>()).compose(IoMainTransformers.getIoToMainTransformer()).subscribe(callback);
    }

    /**
     * 跳过完善个人信息
     */
    public static void skipUserAttr(ApiCallback<Object> callback) {
        String key = AppConfig.getConfigValue("user_skip_attr");
        HttpManager.getInstance().getApi().skipUserAttr(key).map(new HttpManager.ResultTransformer<>()).compose(IoMainTransformers.getIoToMainTransformer()).subscribe(callback);
    }

    /**
     * 第三方登录
     */
    public static void loginThird(String unionId, int loginType, ApiCallback<TokenBean> callback) {
        String key = AppConfig.getConfigValue("login_third");
        HttpManager.getInstance().getApi().loginThird(key, unionId, loginType).map(new HttpManager.ResultTransformer<>()).compose(IoMainTransformers.getIoToMainTransformer()).subscribe(callback);
    }

    /**
     * 更新登录时间
     */
    public static void updateLoginTime() {
        // Returns without a request when SessionManager reports no login.
        if (!SessionManager.getInstance().isLoggedIn()) return;
        String key = AppConfig.getConfigValue("login_time");
        HttpManager.getInstance().getApi().requestUrl(key).map(new HttpManager.ResultTransformer<>()).compose(IoMainTransformers.getIoToMainTransformer()).subscribe(new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                Logger.log("更新登录时间成功");
            }

            @Override
            public void onFailure(ApiException exception) {
                Logger.log("更新登录时间失败");
            }
        });
    }

    /**
     * 上传广告设备信息
     */
    public static void reportAdvertDevice() {
        String key = AppConfig.getConfigValue("advert_device");
        // Sends device id, App.processName, device model and a fixed 2; the outcome is ignored.
        HttpManager.getInstance().getApi().uploadAdvertDevice(key, DeviceUtils.getDeviceId(), App.processName, DeviceUtils.getDeviceModel(), 2).map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                    }

                    @Override
                    public void onFailure(ApiException exception) {
                    }
                });
    }

    /**
     * 用户保活接口
     */
    public static void keepUserOnline() {
        String key = AppConfig.getConfigValue("user_online_keep");
        // Only logs the outcome; a failed keep-alive changes no state and is not retried here.
        HttpManager.getInstance().getApi().requestUrl(key).map(new HttpManager.ResultTransformer<>()).compose(IoMainTransformers.getIoToMainTransformer()).subscribe(new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                Logger.log("用户保活成功");
            }

            @Override
            public void onFailure(ApiException exception) {
                Logger.log("用户保活失败");
            }
        });
    }

    /**
     * 检查老手机号验证码是否正确
     */
    public static void checkOldMobileCode(String mobile, ApiCallback<Object> callback) {
        String key = AppConfig.getConfigValue("user_check_old_mobile_code");
        HttpManager.getInstance().getApi().checkOldMobileCode(key, mobile).map(new HttpManager.ResultTransformer<>()).compose(IoMainTransformers.getIoToMainTransformer()).subscribe(callback);
    }
}
