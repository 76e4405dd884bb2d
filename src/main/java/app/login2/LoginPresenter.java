/*
 * Drives the third-party and phone login screen. It starts QQ, WeChat or one-tap Ali authorisation
 * through the SDK managers and receives their outcomes as EventBus events on the main thread. Each
 * authorisation is exchanged for a TokenBean; the token is stored, and then the user is fetched.
 * handleLoginResult routes error codes from that fetch to the account picker, to a registration
 * built from the provider's profile, or to toasts. The loginType field records the active flow;
 * the constructor's bus registration must precede any event, and onDestroy undoes it.
 */
package app.login2;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.brarito.guigui.R;
import com.brarito.guigui.base.activity.BaseActivity;
import com.brarito.guigui.base.application.App;
import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.login.activity.AccountSelectActivity;
import com.brarito.guigui.login.bean.QQUserInfo;
import com.brarito.guigui.login.bean.RegisterInfo;
import com.brarito.guigui.login.bean.TokenBean;
import com.brarito.guigui.login.bean.User;
import com.brarito.guigui.wxapi.bean.WeChatUserInfoBean;
import com.hjq.toast.ToastUtils;
import com.tencent.tauth.Tencent;

import app.account.SessionManager;
import app.event3.FinishLoginEvent;
import app.event3.StatusMessage;
import app.event3.StatusMessageSwapped;
import app.event3.TokenResult;
import app.gift.EventTracker;
import app.login.api.NoticeApi;
import app.login.api.RegisterApi;
import app.login.api.SessionApi;
import app.login.api.ThirdLoginApi;
import app.login.sdk.AliAuthManager;
import app.login.sdk.QqManager;
import app.presenter4.WeakObserverList;
import app.ui.dialog2.LoadingDialog;
import app.util2.AppUtils;
import app.util2.EventBusUtils;
import app.util2.JsonUtils;
import app.util2.Logger;
import app.util2.MatchPromptManager;
import app.util2.Router;
import app.util2.SharedPrefs;

import app.contract3.AccountContract;
import app.contract3.LogoutContract;
import app.contract3.SignUpContract;
import app.contract3.ThirdPartyLoginContract;

import androidx.annotation.Nullable;
import app.config3.PluginLoader;
import org.greenrobot.eventbus.Subscribe;
import net.ApiCallback;
import org.greenrobot.eventbus.ThreadMode;
import app.wechat.StatisticsManager;

public class LoginPresenter extends WeakObserverList<ThirdPartyLoginContract.ThirdPartyLoginView> implements ThirdPartyLoginContract.ThirdPartyLoginPresenter {

    private static final String TAG = "LoginPresenter_";
    /**
     * Nulled in onDestroy. Every use checks for null and isFinishing, so callbacks arriving after
     * teardown skip dialogs, and navigation falls back to Router.
     */
    private BaseActivity activity;
    private ThirdPartyLoginContract.ThirdPartyLoginModel loginModel;
    /**
     * Set to 9 when QQ login starts, 8 for WeChat, 11 for one-tap Ali, and 7 for phone binding or
     * an input-code error. handleLoginResult reads it to pick the registration path, and several
     * reports pass it to buildParams.
     */
    private int loginType;
    /**
     * checkCodeModel supplies deleteAccount for the phone-flow registration, and userInfoModel's
     * logout is the user fetch that follows each received token.
     */
    private AccountContract.AccountModel checkCodeModel;
    private LogoutContract.LogoutModel userInfoModel;
    private SignUpContract.SignUpModel registerModel;

    public LoginPresenter(BaseActivity activity, ThirdPartyLoginContract.ThirdPartyLoginView view) {
        super(view);
        EventBusUtils.register(this);
        this.loginModel = new ThirdLoginApi();
        this.userInfoModel = new SessionApi();
        this.checkCodeModel = new NoticeApi();
        this.registerModel = new RegisterApi();
        this.activity = activity;
        StatisticsManager.getInstance().init(activity);
        QqManager.getInstance().init(activity);
        AliAuthManager.getInstance().init(activity);
    }

    /**
     * Starts QQ login: reports the event, shows the loading dialog, marks loginType 9 and asks
     * QqManager to log in. The outcome arrives later as a StatusMessage event, whose failure
     * branch dismisses this dialog.
     */
    @Override
    public void onResume() {
        Logger.log(TAG, "使用QQ登录");
        // 上报qq登录事件
        EventTracker.getInstance().onEvent("login_qq");
        if (activity != null && !activity.isFinishing()) {
            LoadingDialog.getInstance(activity).show();
        }
        loginType = 9;
        QqManager.getInstance().login();
    }

    /**
     * Starts one-tap Ali login. When AliAuthManager reports the environment unusable, the view
     * gets onLoginResult(11, -9, null) through showAliLoginError instead. No loading dialog
     * appears until a successful TokenResult event.
     */
    @Override
    public void onQqLogin() {
        loginType = 11;
        // 上报阿里登录事件
        EventTracker.getInstance().onEvent("login_ali_auth");
        if (AliAuthManager.getInstance().isEnvAvailable()) {
            AliAuthManager.getInstance().login();
        } else {
            Logger.log("AliAuthManager_", "该手机网络环境不支阿里持一键登录");
            dispatch(view -> showAliLoginError(view));
        }
    }

    /**
     * When WeChat is not installed, the method returns before touching loginType, so the previous
     * flow's value stays. Otherwise the result comes back as a StatusMessageSwapped event carrying
     * the authorisation code.
     */
    @Override
    public void onWeChatLogin() {
        Logger.log(TAG, "使用微信登录");
        // 上报微信登录事件
        EventTracker.getInstance().onEvent("login_wx");
        if (!StatisticsManager.getInstance().getApi().isWXAppInstalled()) {
            ToastUtils.show(AppUtils.getStringRes(R.string.please_install_weChat));
            return;
        }
        loginType = 8;
        StatisticsManager.getInstance().login();
    }

    @Override
    public void onQqCancel() {
        PluginLoader.getInstance().getPlugin().release();
    }

    /**
     * Phone binding skips provider authorisation: the session and phone go straight to weChatBind,
     * and the token or error joins the common path.
     */
    @Override
    public void bindAccount(String session, String phone) {
        Logger.log(TAG, "使用手机号码登录");
        loginType = 7;
        loginModel.weChatBind(session, phone, new ApiCallback<TokenBean>() {
            @Override
            public void onSuccess(TokenBean data) {
                LoginPresenter.this.onTokenReceived(data);
            }

            @Override
            public void onError(ApiException ex) {
                LoginPresenter.this.handleLoginError(ex.getCode(), ex.getMessage());
            }
        });
    }


    /**
     * Runs once per view through dispatch. It resets loginType to 9 and reports the QQ flow with
     * -9 as the result code.
     */
    private void showQqLoginFailure(ThirdPartyLoginContract.ThirdPartyLoginView view) {
        loginType = 9;
        view.onLoginResult(9, -9, null);
    }

    /**
     * Called from the StatusMessage handler with QqManager's openId and access token. qqBind
     * exchanges them for a TokenBean; a failure is reported with stage 3 before handleLoginError
     * shows the toast.
     */
    private void onQqAuthorized(String openId, String accessToken) {
        Logger.log(TAG, "QQ登录Token授权成功，开始尝试获取用户Token");
        loginModel.qqBind(openId, accessToken, new ApiCallback<TokenBean>() {
            @Override
            public void onSuccess(TokenBean data) {
                LoginPresenter.this.onTokenReceived(data);
            }

            @Override
            public void onError(ApiException ex) {
                // 上报QQ三方登录请求失败
                String loginParams = EventTracker.getInstance().buildParams(9, 3, "");
                EventTracker.getInstance().reportEvent("third_login_result", loginParams, ex.getCode());
                LoginPresenter.this.handleLoginError(ex.getCode(), ex.getMessage());
            }
        });
    }

    /**
     * The code is the message of a successful StatusMessageSwapped event. The flow mirrors
     * onQqAuthorized, with 8 as the reported type.
     */
    private void onWeChatAuthorized(String code) {
        Logger.log(TAG, "微信登录Token授权成功，开始尝试获取用户Token");
        loginModel.weChatLogin(code, new ApiCallback<TokenBean>() {
            @Override
            public void onSuccess(TokenBean data) {
                LoginPresenter.this.onTokenReceived(data);
            }

            @Override
            public void onError(ApiException ex) {
                // 上报微信三方登录请求失败
                String loginParams = EventTracker.getInstance().buildParams(8, 3, "");
                EventTracker.getInstance().reportEvent("third_login_result", loginParams, ex.getCode());
                LoginPresenter.this.handleLoginError(ex.getCode(), ex.getMessage());
            }
        });
    }

    /**
     * Shared by both profile-based registrations. On success, the new-user flag is saved before
     * handleUserData delivers the account. On failure, null data and a null token are passed on,
     * so handleLoginResult cannot enter the 20002 registration branch again.
     */
    private void registerUser(RegisterInfo info) {
        registerModel.signUp(info, new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                if (activity != null && !activity.isFinishing()) {
                    LoadingDialog.getInstance(activity).dismiss();
                }
                // 保存是否新注册用户
                SharedPrefs.getInstance().putBoolean("IS_REGISTER", true);
                dispatchLoginSuccess(LoginPresenter.this, data);
            }

            @Override
            public void onError(ApiException ex) {
                String registerParams = EventTracker.getInstance().buildParams(loginType, 6, "");
                EventTracker.getInstance().reportEvent("third_login_result", registerParams, ex.getCode());
                dispatchLoginError(LoginPresenter.this, ex.getCode(), null, null);
            }
        });
    }

    private void showAliLoginError(ThirdPartyLoginContract.ThirdPartyLoginView view) {
        loginType = 11;
        view.onLoginResult(11, -9, null);
    }

    /**
     * The Ali token is sent through the model's qqLogin call. Both outcomes join the same path as
     * the other providers, with 11 in the failure report.
     */
    private void onAliAuthorized(String token) {
        Logger.log(TAG, "阿里一键登录Token授权成功，开始尝试获取用户Token");
        loginModel.qqLogin(token, new ApiCallback<TokenBean>() {
            @Override
            public void onSuccess(TokenBean data) {
                LoginPresenter.this.onTokenReceived(data);
            }

            @Override
            public void onError(ApiException ex) {
                // 上报阿里一键登录请求失败
                String loginParams = EventTracker.getInstance().buildParams(11, 3, "");
                EventTracker.getInstance().reportEvent("third_login_result", loginParams, ex.getCode());
                LoginPresenter.this.handleLoginError(ex.getCode(), ex.getMessage());
            }
        });
    }


    /**
     * Any FinishLoginEvent closes the hosting activity, as long as the presenter still holds one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FinishLoginEvent daoEvent) {
        Logger.log(TAG, "结束登录页");
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * On failure, dismisses the dialog shown in onResume, reports -9 to the view and toasts the
     * event's own message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StatusMessage event) {
        Logger.log(TAG, "QQ登录结果回调");
        if (event.success) {
            onQqAuthorized(QqManager.getInstance().getOpenId(), QqManager.getInstance().getAccessToken());
        } else {
            if (activity != null && !activity.isFinishing()) {
                LoadingDialog.getInstance(activity).dismiss();
            }
            dispatch(view -> showQqLoginFailure(view));
            ToastUtils.show(event.message);
        }
    }

    /**
     * A failed WeChat authorisation only shows a toast; unlike the QQ and Ali failures, the view
     * gets no onLoginResult.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StatusMessageSwapped event) {
        if (event.success) {
            if (activity != null && !activity.isFinishing()) {
                LoadingDialog.getInstance(activity).show();
            }
            onWeChatAuthorized(event.message);
        } else {
            ToastUtils.show("微信授权失败");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TokenResult event) {
        if (event.success) {
            if (activity != null && !activity.isFinishing()) {
                LoadingDialog.getInstance(activity).show();
            }
            onAliAuthorized(event.token.getToken());
        } else {
            // The parsed code only decides the toast: 600011, 700000 and 700001 stay silent. A
            // code that does not parse skips the toast through the empty catch, and dispatch below
            // is still reached.
            try {
                Integer code = Integer.valueOf(event.token.getCode());
                if (code != 600011 && code != 700000 && code != 700001) {
                    AppUtils.showRequestErrorToast(code);
                }
            } catch (Exception e) {

            }
            dispatch(view -> showThirdPartyError(event, view));
        }
    }

    // 阿里三方登录错误
    private void showThirdPartyError(TokenResult event, ThirdPartyLoginContract.ThirdPartyLoginView view) {
        // Passes the SDK's own code to the view rather than the fixed -9 used by the other failure
        // cases.
        loginType = 11;
        view.onLoginResult(11, Integer.valueOf(event.token.getCode()), null);
    }

    /**
     * Used by handleLoginError for input-code errors, which report type 7 whichever provider
     * started the flow.
     */
    private void showCodeError(int code, ThirdPartyLoginContract.ThirdPartyLoginView view) {
        loginType = 7;
        view.onLoginResult(7, code, null);
    }

    /**
     * Reached only through dispatchLoginError: either from a failed user fetch in onTokenReceived,
     * with data info and token, or from a failed signup in registerUser, with both null. Every
     * code is reported and the dialog dismissed before routing.
     */
    private void handleLoginResult(int code, Object data, TokenBean token) {
        EventTracker.getInstance().reportEvent("mobile_check_ver_code_back_failed", EventTracker.getInstance().buildParams(0, 2, ""), code);
        if (activity != null && !activity.isFinishing()) {
            LoadingDialog.getInstance(activity).dismiss();
        }
        switch (code) {
            // As in CurrentUserPresenter, this code carries the account in its data, so it is
            // handled like a successful fetch.
            case 20021:
                handleUserData(data);
                break;
            case 20009:// 昵称包含敏感关键字
                ToastUtils.show(R.string.nick_name_contain_key);
                break;
            // The data goes to AccountSelectActivity as JSON, with the token added when present.
            // If the activity is gone or finishing, the screen is started from the application
            // context instead.
            case 20022:
                // 账号列表
                String dataJsonObject = JsonUtils.toJson(data);
                Bundle bundle = new Bundle();
                bundle.putString("DATA_USER_LIST", dataJsonObject);
                if (token != null) {
                    bundle.putString("DATA_TOKEN", token.token);
                }
                if (activity != null && !activity.isFinishing()) {
                    activity.lifecycleHelper.startActivity(AccountSelectActivity.class, bundle);
                } else {
                    Router.startActivityWithBundle(App.appContext, AccountSelectActivity.class, bundle);
                }
                break;
            default:
                // Only leads to registration when a token exists. The token goes to
                // MatchPromptManager first, then loginType picks the next step: 9 fetches QQ user
                // info, 8 fetches WeChat user info with the token, and anything else uses the
                // deleteAccount call, which completes login on success.
                if (code == 20002 && token != null) {
                    MatchPromptManager.getInstance().setRegisterFlag(token.token);
                    //去注册
                    if (loginType == 9) {
                        // QQ登录，获取QQ用户信息后注册
                        loginModel.qqUserInfo(new ApiCallback<QQUserInfo>() {
                            @Override
                            public void onSuccess(QQUserInfo data) {
                                registerQqUser(data);
                            }

                            @Override
                            public void onError(ApiException ex) {
                                reportQqUserInfoError(ex);
                            }
                        });
                    } else if (loginType == 8) {
                        // 微信登录，获取微信用户信息后注册
                        loginModel.weChatUserInfo(token, new ApiCallback<WeChatUserInfoBean>() {
                            @Override
                            public void onSuccess(WeChatUserInfoBean userInfoBean) {
                                dispatchWeChatUser(LoginPresenter.this, userInfoBean);
                            }

                            @Override
                            public void onError(ApiException ex) {
                                reportWeChatUserInfoError(ex);
                            }
                        });
                    } else {
                        checkCodeModel.deleteAccount(new ApiCallback<Object>() {
                            @Override
                            public void onSuccess(Object data) {
                                // 保存是否新注册用户
                                SharedPrefs.getInstance().putBoolean("IS_REGISTER", true);
                                dispatchLoginSuccess(LoginPresenter.this, data);
                            }

                            @Override
                            public void onError(ApiException ex) {
                                // The toast shows the outer code that led here, while the report
                                // uses the code from this request's own failure.
                                AppUtils.showRequestErrorToast(code);
                                EventTracker.getInstance().reportEvent("mobile_check_ver_code_back_failed", EventTracker.getInstance().buildParams(0, 3, ""), ex.getCode());
                            }
                        });
                    }
                } else {
                    // Any other code, and 20002 without a token, ends with a stage 4 report and an
                    // error toast.
                    String loginParams = EventTracker.getInstance().buildParams(loginType, 4, "");
                    EventTracker.getInstance().reportEvent("third_login_result", loginParams, code);
                    AppUtils.showRequestErrorToast(code);
                }
                break;
        }
    }

    /**
     * Builds signup data from the WeChat profile. Sex is copied as is. A nickname longer than 8
     * characters is cut, so a 10-character one keeps its first 8. An empty nickname leaves
     * nickName unset, and a missing avatar URL becomes an empty string.
     */
    private void registerWeChatUser(WeChatUserInfoBean bean) {
        RegisterInfo info = new RegisterInfo();
        info.sex = bean.sex;
        if (!TextUtils.isEmpty(bean.nickname)) {
            if (bean.nickname.length() > 8) {
                info.nickName = bean.nickname.substring(0, 8);
            } else {
                info.nickName = bean.nickname;
            }
        }

        info.picUrl = TextUtils.isEmpty(bean.headimgurl) ? "" : bean.headimgurl;
        registerUser(info);
    }

    /**
     * Ends every successful path. The untyped reply is re-serialised and parsed as User before
     * onUserLoaded reaches the view.
     */
    private void handleUserData(Object data) {
        if (activity != null && !activity.isFinishing()) {
            LoadingDialog.getInstance(activity).dismiss();
        }
        String usersJson = JsonUtils.toJson(data);
        User user = JsonUtils.fromJson(usersJson, User.class);
        dispatch(view -> view.onUserLoaded(user));
    }

    /**
     * Only the two request codes checked here are forwarded to the Tencent SDK, with QqManager as
     * listener; other results are just logged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        Logger.log(TAG, "onActivityResult:requestCode:" + requestCode + "---resultCode:" + resultCode);
        if (requestCode == 11101 || requestCode == 10102) {
            Tencent.onActivityResultData(requestCode, resultCode, data, QqManager.getInstance());
        }
    }

    /**
     * Undoes the constructor. After unregistering, bus events stop arriving, and nulling activity
     * makes callbacks still in flight skip dialog work.
     */
    @Override
    public void onDestroy() {
        Logger.log(TAG, "LoginPresenter销毁");
        EventBusUtils.unregister(this);
        activity = null;
        StatisticsManager.getInstance().release();
        QqManager.getInstance().release();
        AliAuthManager.getInstance().release();
    }

    /**
     * A failed profile fetch ends the registration attempt with only a stage 5 report. The dialog
     * was already dismissed in handleLoginResult, and the view is not told.
     */
    public void reportQqUserInfoError(ApiException ex) {
        // 上报qq获取用户信息异常
        String loginParams = EventTracker.getInstance().buildParams(loginType, 5, "");
        EventTracker.getInstance().reportEvent("third_login_result", loginParams, ex.getCode());
    }

    public void reportWeChatUserInfoError(ApiException ex) {
        // 上报微信获取用户信息异常
        String loginParams = EventTracker.getInstance().buildParams(loginType, 5, "");
        EventTracker.getInstance().reportEvent("third_login_result", loginParams, ex.getCode());
    }

    /**
     * Maps the QQ gender text: containing 男 gives 1, containing 女 gives 2, and anything else
     * leaves sex at its default. Nickname and avatar follow the same rules as registerWeChatUser.
     */
    public void registerQqUser(QQUserInfo bean) {
        String url = bean.getFigureurl_qq();
        RegisterInfo info = new RegisterInfo();
        String sex = bean.getGender();
        if (!TextUtils.isEmpty(sex)) {
            if (sex.contains("男")) {
                info.sex = 1;
            } else if (sex.contains("女")) {
                info.sex = 2;
            }
        }

        if (!TextUtils.isEmpty(bean.getNickname())) {
            if (bean.getNickname().length() > 8) {
                info.nickName = bean.getNickname().substring(0, 8);
            } else {
                info.nickName = bean.getNickname();
            }
        }

        info.picUrl = TextUtils.isEmpty(url) ? "" : url;
        registerUser(info);
    }

    /**
     * The token is stored in SessionManager before the follow-up fetch is made. On error, the data
     * info and this TokenBean are passed on, so handleLoginResult can forward the token to account
     * selection or registration.
     */
    public void onTokenReceived(TokenBean data) {
        SessionManager.getInstance().setToken(data.token);
        userInfoModel.logout(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                dispatchLoginSuccess(LoginPresenter.this, data);
            }

            @Override
            public void onError(ApiException ex) {
                dispatchLoginError(LoginPresenter.this, ex.getCode(), ex.getDataInfo(), data);
            }
        });
    }

    /**
     * Dismisses the dialog first. Codes 10022 and 20025 toast an input-code error, mark the view
     * through showCodeError and send a stage 1 report. Every other code gets the generic request
     * toast.
     */
    public void handleLoginError(int code, String message) {
        if (activity != null && !activity.isFinishing()) {
            LoadingDialog.getInstance(activity).dismiss();
        }
        switch (code) {
            case 10022:
            case 20025:
                ToastUtils.show(AppUtils.getStringRes(R.string.text_input_code_err));
                dispatch(view -> showCodeError(code, view));
                // 上报验证码错误
                EventTracker.getInstance().reportEvent("mobile_check_ver_code_back_failed", EventTracker.getInstance().buildParams(0, 1, ""), code);
                break;
            default:
                AppUtils.showRequestErrorToast(code);
                break;
        }
    }

    /**
     * These three static helpers are the routes the callbacks use: login success goes to
     * handleUserData, a failed fetch or signup to handleLoginResult, and a WeChat profile to
     * registerWeChatUser.
     */
    public static void dispatchLoginSuccess(LoginPresenter presenter, Object data) {
        presenter.handleUserData(data);
    }

    public static void dispatchLoginError(LoginPresenter presenter, int ex, Object data, TokenBean bean) {
        presenter.handleLoginResult(ex, data, bean);
    }

    public static void dispatchWeChatUser(LoginPresenter presenter, WeChatUserInfoBean bean) {
        presenter.registerWeChatUser(bean);
    }

}
