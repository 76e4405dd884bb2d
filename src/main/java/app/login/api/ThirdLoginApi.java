/*
 * Handles QQ and WeChat sign-in and binding for the third-party login model. The profile lookups
 * mirror QqUserInfoApi. Each login or bind call funnels into UserAccountApi.loginThird with a type
 * number and a payload string, either a raw authorization code or the string form of a two-key
 * ParamMap.
 */
package app.login.api;

import com.brarito.guigui.base.application.App;
import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.login.bean.QQUserInfo;
import com.brarito.guigui.login.bean.TokenBean;
import com.brarito.guigui.wxapi.bean.WeChatUserInfoBean;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import app.api.UserAccountApi;

import app.contract3.ThirdPartyLoginContract;

import app.login.sdk.QqManager;

import app.util2.JsonUtils;
import app.util2.Logger;

import json.ParamMap;

import net.ApiCallback;

import org.json.JSONObject;

import wechat.WeChatApi;

public class ThirdLoginApi implements ThirdPartyLoginContract.ThirdPartyLoginModel{
    @Override
    public void qqUserInfo(ApiCallback<QQUserInfo> apiCallback) {
        // Needs a QQ token already held by QqManager. A parsed reply goes to onSuccess, SDK errors
        // keep their code and message, and a cancel becomes code -9 with an empty message.
        UserInfo userInfo = new UserInfo(App.context, QqManager.getInstance().getQQToken());
        userInfo.getUserInfo(new IUiListener() {
            @Override
            public void onComplete(Object response) {
                JSONObject jsonObject = (JSONObject) response;
                QQUserInfo qqUserInfo = JsonUtils.fromJson(jsonObject.toString(), QQUserInfo.class);
                apiCallback.onSuccess(qqUserInfo);
            }

            @Override
            public void onError(UiError uiError) {
                apiCallback.onFailure(new ApiException(uiError.errorCode, uiError.errorMessage));
            }

            @Override
            public void onCancel() {
                apiCallback.onFailure(new ApiException(-9, ""));
            }

            @Override
            public void onWarning(int code) {
            }
        });
    }

    @Override
    public void weChatUserInfo(TokenBean tokenBean,ApiCallback<WeChatUserInfoBean> apiCallback) {
        TokenBean.ThirdTokenInfoBean info = tokenBean.thirdTokenInfo;
        // tokenBean and its thirdTokenInfo must be non-null, and the third argument is always an
        // empty string.
        WeChatApi.fetchUserInfo(info.thirdToken, info.thirdUserKey, "", apiCallback);
    }

    @Override
    public void weChatLogin(String code, ApiCallback<TokenBean> apiCallback) {
        Logger.trace("LoginActivity_E","loginByWeChat");
        // The WeChat authorization code is sent as-is with type 8.
        UserAccountApi.loginThird(code, 8, apiCallback);
    }

    @Override
    public void weChatBind(String phone, String code, ApiCallback<TokenBean> apiCallback){
        // Builds the same "mobile"/"code" payload and type 7 as MobileLoginApi.resetPassword, so
        // both calls reach the server identically.
        ParamMap paramMap = new ParamMap();
        paramMap.put("mobile", phone);
        paramMap.put("code", code);
        UserAccountApi.loginThird(paramMap.toString(), 7, apiCallback);
    }

    @Override
    public void qqLogin(String code, ApiCallback<TokenBean> apiCallback) {
        // The QQ code is sent raw with type 11, unlike qqBind, which wraps its values in a
        // ParamMap.
        UserAccountApi.loginThird(code, 11, apiCallback);
    }

    @Override
    public void qqBind(String phone, String code, ApiCallback<TokenBean> apiCallback) {
        ParamMap paramMap = new ParamMap();
        // The value passed as phone is stored under "openid" and the value passed as code under
        // "access_token"; the payload is then sent with type 9.
        paramMap.put("openid", phone);
        paramMap.put("access_token", code);
        UserAccountApi.loginThird(paramMap.toString(), 9, apiCallback);
    }
}
