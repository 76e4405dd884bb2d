/*
 * Handles partner invite codes. An install-trace callback reads a code from the install
 * parameters, and if no stored entry already holds that code, it calls the bind API. Codes are
 * persisted as a JSON map from user id to code under one SharedPrefs key, which isCodeUsed and
 * saveInviteCode both read. The in-memory inviteCode, used to build the invite URL, is updated
 * only when saveInviteCode is called with isThis true, which the bind failure path does.
 */
package app.gift;

import android.text.TextUtils;

import cn.net.shoot.sharetracesdk.AppData;
import cn.net.shoot.sharetracesdk.ShareTrace;
import cn.net.shoot.sharetracesdk.ShareTraceInstallListener;

import com.brarito.guigui.base.request.exception.ApiException;

import java.util.HashMap;

import app.activity.ActivityStack;
import app.account.SessionManager;
import app.api.UserApi2;
import app.network.AppConfig;
import app.util2.JsonUtils;
import app.util2.Logger;
import app.util2.Router;
import app.util2.SharedPrefs;
import net.ApiCallback;

public class PartnerManager {

    public static final String TAG = "PartnerManager_";
    private static final PartnerManager instance = new PartnerManager();

    private PartnerManager() {

    }

    public static PartnerManager getInstance() {
        return instance;
    }

    private String inviteCode = "";

    public String getInviteCode() {
        return inviteCode;
    }

    /**
     * The base URL comes from the "2101partner" config entry; an empty value returns "". The code
     * is appended with "?" or "&" depending on whether a query already exists, so "page" becomes
     * "page?code=AB", or "page?code=AB&goInviter=1". The code is not URL-encoded, and an empty
     * inviteCode yields "code=".
     */
    public String buildInviteUrl(boolean goInviter) {
        String h5Url = AppConfig.getConfigValue("2101partner");
        if (TextUtils.isEmpty(h5Url)) return "";
        if (h5Url.contains("?")) {
            h5Url += "&code=" + inviteCode;
        } else {
            h5Url += "?code=" + inviteCode;
        }
        if (goInviter) {
            h5Url += "&goInviter=1";
        }
        return h5Url;
    }

    /**
     * Matches against the codes stored for every user id, not only the current user's.
     */
    public boolean isCodeUsed(String code) {
        HashMap<String, String> codeMap = SharedPrefs.getInstance().getObject("KEY_PARTNER_INVITE_CODE", HashMap.class);
        if (codeMap == null || codeMap.size() == 0) return false;
        for (String usedCode : codeMap.values()) {
            if (usedCode.equals(code)) return true;
        }
        return false;
    }

    public void listenInstallTrace() {
        ShareTrace.getInstallTrace(new ShareTraceInstallListener() {

            @Override
            public void onInstall(AppData appData) {
                Logger.info(TAG, "appData=" + appData.toString());
                if (TextUtils.isEmpty(appData.paramsData)) {
                    return;
                }
                // Only the part after the first "=" is used. "code=AB" gives "AB", and "a=b=c"
                // gives "b". "code=" splits to a single element because trailing empty strings are
                // dropped, so it returns here.
                String[] datas = appData.paramsData.split("=");
                if (datas.length < 2) {
                    return;
                }
                String code = datas[1];
                if (TextUtils.isEmpty(code)) {
                    Logger.info(TAG, "邀请码为空");
                    return;
                }
                Logger.info(TAG, "邀请码为：" + code);
                if (!isCodeUsed(code)) {
                    Logger.info(TAG, "该邀请码未使用，开始绑定");
                    bindInviteCode(code);
                }
            }

            @Override
            public void onError(int code, String message) {
                Logger.warn(TAG, "Get install trace info error. code=" + code + ",msg=" + message);
            }
        });
    }

    /**
     * On success the code is stored for the current user without changing inviteCode, and the
     * invite page is opened on the top activity. On failure the code is stored and also becomes
     * inviteCode.
     */
    public void bindInviteCode(String code) {
        UserApi2.bindUser(code, new ApiCallback<Object>() {

            @Override
            public void onSuccess(Object responseBody) {
                saveInviteCode(code, false);
                Router.openWebPage(ActivityStack.getInstance().getTopActivity(), buildInviteUrl(false));
            }


            @Override
            public void onFailure(ApiException e) {
                //绑定上级接口
                Logger.info(TAG, "请求绑定接口失败：" + e.getCode());
                saveInviteCode(code, true);
            }
        });
    }

    public void saveInviteCode(String code, boolean isThis) {
        if (isThis) {
            inviteCode = code;
        }
        HashMap<String, String> codeMap = SharedPrefs.getInstance().getObject("KEY_PARTNER_INVITE_CODE", HashMap.class);
        if (codeMap == null) {
            codeMap = new HashMap<>();
        }
        // Entries are keyed by the current user's id, so each user keeps one code and a new bind
        // overwrites the old one; this needs a logged-in user.
        codeMap.put(String.valueOf(SessionManager.getInstance().getUser().userId), code);
        SharedPrefs.getInstance().putString("KEY_PARTNER_INVITE_CODE", JsonUtils.toJson(codeMap));
    }
}
