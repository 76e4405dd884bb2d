/*
 * Wraps a Tencent instance for QQ login and for QQ and Qzone sharing, and is itself the
 * IUiListener for every request it starts. Each login or share method sets requestType before
 * calling the SDK, and onComplete, onError and onCancel read that field to report through
 * StatusMessage for login or StatusMessageAlt for sharing on the default EventBus. init creates
 * the Tencent instance with the activity, release clears both, and getTencent re-initializes from
 * the top activity. Because requestType is one shared field, a second request started before the
 * first answers changes how the first result is reported.
 */
package app.login.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.brarito.guigui.R;
import com.hjq.toast.ToastUtils;
import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import app.gift.EventTracker;

import app.event3.StatusMessage;
import app.event3.StatusMessageAlt;

import app.util2.AppUtils;
import org.greenrobot.eventbus.EventBus;
import app.activity.ActivityStack;

import java.util.ArrayList;

import org.json.JSONObject;

public class QqManager implements IUiListener {
    private static final int LOGIN_TYPE = 1;
    private static final int SHARE_TYPE = 2;
    /**
     * Created on the first getInstance call, with no locking.
     */
    private static QqManager instance;
    private Tencent tencent;
    private Activity activity;
    /**
     * Zero until the first request; while it is zero the callbacks match neither case and report
     * nothing.
     */
    private int requestType;

    private QqManager() {
    }

    public static QqManager getInstance() {
        if (instance == null) {
            instance = new QqManager();
        }
        return instance;
    }

    /**
     * getTencent runs before the activity argument is read, so a lazy init inside it supplies the
     * activity used here.
     */
    public boolean isQQInstalled() {
        return getTencent().isQQInstalled(activity);
    }

    public void init(Activity newActivity) {
        // The same activity keeps the existing Tencent instance; a different one replaces both the
        // activity and the instance.
        if (activity == newActivity) {
            return;
        }
        activity = newActivity;
        Tencent.setIsPermissionGranted(true);
        tencent = Tencent.createInstance(AppUtils.getStringRes(R.string.QQ_APP_ID), newActivity);
    }

    /**
     * After this, the next getTencent call re-initializes with whatever activity is on top at that
     * moment.
     */
    public void release() {
        activity = null;
        tencent = null;
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * If there is no top activity after release, init sees null equal to null and returns, so this
     * returns null.
     */
    public Tencent getTencent() {
        if (tencent == null) {
            init(ActivityStack.getInstance().getTopActivity());
        }
        return tencent;
    }

    public void login() {
        requestType = LOGIN_TYPE;
        // Requests scope "all"; the outcome comes back through this object's onComplete, onError
        // or onCancel.
        getTencent().login(activity, "all", this, true);
    }

    public QQToken getQQToken() {
        return getTencent().getQQToken();
    }

    public String getAccessToken() {
        return getTencent().getAccessToken();
    }

    public String getOpenId() {
        return getTencent().getOpenId();
    }

    @Override
    public void onWarning(int code) {
    }

    /**
     * Null or empty data is reported as a login failure through StatusMessage.
     */
    private void handleLoginResult(Object loginInfoObj) {
        if (loginInfoObj == null) {
            postLoginFailure("登录失败，QQ返回数据为空");
            return;
        }
        JSONObject jsonObject = (JSONObject) loginInfoObj;
        if (jsonObject.length() == 0) {
            postLoginFailure("登录失败，QQ返回数据为空");
            return;
        }
        try {
            // getString throws JSONException when a key is missing, and the catch below posts a
            // failed StatusMessage carrying the exception message.
            String accessToken = jsonObject.getString("access_token");
            String expires = jsonObject.getString("expires_in");
            String openID = jsonObject.getString("openid");
            // If any of the three values is empty the token is not stored, yet success is still
            // posted.
            if (!TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(expires) && !TextUtils.isEmpty(openID)) {
                getTencent().setAccessToken(accessToken, expires);
                getTencent().setOpenId(openID);
            }
            EventBus.getDefault().post(new StatusMessage(true, "登录成功"));
        } catch (Exception e) {
            EventBus.getDefault().post(new StatusMessage(false, e.getMessage()));
        }
    }

    private void handleShareResult(Object shareResult) {
        if (shareResult == null) {
            postShareFailure("分享失败，QQ返回数据为空");
            return;
        }
        // Only emptiness is checked; any non-empty object counts as a successful share.
        if (((JSONObject) shareResult).length() == 0) {
            postShareFailure("分享失败，QQ返回数据为空");
            return;
        }
        EventBus.getDefault().post(new StatusMessageAlt(true, "分享成功"));
    }

    private void postLoginFailure(String msg) {
        EventBus.getDefault().post(new StatusMessage(false, msg));
    }

    private void postShareFailure(String msg) {
        EventBus.getDefault().post(new StatusMessageAlt(false, msg));
    }


    /**
     * 分享
     */
    public void shareToQQ(String title, String summary, String targetUrl, String imgUrl) {
        final Bundle params = new Bundle();
        // shareToQQ sends imageUrl as a single string, while shareToQzone below sends it as a list
        // under the same key.
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", summary);
        params.putString("targetUrl", targetUrl);
        params.putString("imageUrl", imgUrl);
        params.putString("appName", AppUtils.getStringRes(com.brarito.guigui.R.string.app_name));
        requestType = SHARE_TYPE;
        getTencent().shareToQQ(activity, params, this);
    }

    public void shareToQzone(String title, String summary, String targetUrl, String imgUrl) {
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", summary);
        params.putString("targetUrl", targetUrl);
        ArrayList<String> imageUrls = new ArrayList<>();
        imageUrls.add(imgUrl);
        params.putStringArrayList("imageUrl", imageUrls);
        params.putString("appName", AppUtils.getStringRes(com.brarito.guigui.R.string.app_name));
        requestType = SHARE_TYPE;
        getTencent().shareToQzone(activity, params, this);
    }

    public void shareImageToQQ(String url) {
        // The image shares check for the QQ app first and show a toast instead of calling the SDK;
        // the text shares do not.
        if (!isQQInstalled()) {
            ToastUtils.show("请先安装QQ");
            return;
        }
        final Bundle params = new Bundle();
        params.putInt("req_type", 5);
        // Takes a local file path under imageLocalUrl rather than a remote URL.
        params.putString("imageLocalUrl", url);
        params.putString("title", "还没脱单吗？来" + AppUtils.getStringRes(R.string.projectName) + "处对象喽！");
        requestType = SHARE_TYPE;
        getTencent().shareToQQ(activity, params, this);
    }

    public void shareImageToQzone(String url) {
        if (!isQQInstalled()) {
            ToastUtils.show("请先安装QQ");
            return;
        }
        final Bundle params = new Bundle();
        //分享类型
        params.putInt("req_type", 3);
        //分享的摘要
        params.putString("summary", "说说正文");
        //图片URL
        ArrayList<String> imageUrls = new ArrayList<>();
        imageUrls.add(url);

        params.putStringArrayList("imageUrl", imageUrls);
        // publishToQzone is used instead of shareToQzone.
        requestType = SHARE_TYPE;
        getTencent().publishToQzone(activity, params, this);
    }

    @Override
    public void onComplete(Object response) {
        // Dispatches on the type set by the most recent request.
        switch (requestType) {
            case LOGIN_TYPE:
                handleLoginResult(response);
                break;
            case SHARE_TYPE:
                handleShareResult(response);
                break;
        }
    }

    @Override
    public void onError(UiError uiError) {
        switch (requestType) {
            case LOGIN_TYPE:
                // Login errors are also reported to analytics with the SDK error code; share
                // errors are only posted.
                String info = EventTracker.getInstance().buildParams(9, 2, "");
                EventTracker.getInstance().reportEvent("third_login_result", info, uiError.errorCode);
                postLoginFailure("登录发生异常：" + uiError.errorCode);
                break;
            case SHARE_TYPE:
                postShareFailure("分享发生异常：" + uiError.errorCode);
                break;
        }
    }

    @Override
    public void onCancel() {
        switch (requestType) {
            case LOGIN_TYPE:
                // Cancel reports the same event name as an error, with 0 in place of an error
                // code.
                String info = EventTracker.getInstance().buildParams(9, 1, "");
                EventTracker.getInstance().reportEvent("third_login_result", info, 0);
                postLoginFailure("QQ登录取消");
                break;
            case SHARE_TYPE:
                postShareFailure("QQ分享取消");
                break;
        }
    }
}
