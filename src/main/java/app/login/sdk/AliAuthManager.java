/*
 * Drives one-tap phone-number login through a single process-wide PhoneNumberAuthHelper. init
 * builds the token listener, registers it with the helper and records whether the environment is
 * usable. configAuthUi styles the authorization page, and login requests a token, first
 * initializing from the top activity when needed. Token outcomes reach callers as TokenResult
 * events on the default EventBus, except code "600001", which only dismisses the loading dialog; a
 * "600000" result is held until the risk statement dialog is confirmed. authHelper, activity and
 * tokenListener are shared state that release clears together.
 */
package app.login.sdk;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.brarito.guigui.R;
import com.brarito.guigui.base.application.App;
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.PreLoginResultListener;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;
import com.snail.antifake.jni.EmulatorDetectUtil;

import app.gift.EventTracker;
import app.event3.TokenResult;
import app.ui.dialog2.LoadingDialog;
import ui.dialog.RiskStatementDialog;
import app.util2.AppUtils;
import app.util2.JsonUtils;
import app.util2.Logger;
import app.config3.PluginLoader;
import app.network.AppConfig;
import org.greenrobot.eventbus.EventBus;
import app.activity.ActivityStack;

/**
 * Process-wide wrapper around the one-tap phone login helper. Results are posted as TokenResult
 * events on EventBus.getDefault() instead of being returned to the caller.
 */
public class AliAuthManager {
    public static final String TAG = "AliAuthManager_";
    /**
     * Created once when the class loads; the private constructor prevents other instances, so
     * every caller shares the helper, listener and activity fields below.
     */
    private static final AliAuthManager INSTANCE = new AliAuthManager();
    /**
     * Null before init succeeds and again after release; prefetchNumber, getCarrierName and
     * configAuthUi dereference it without a check, so they need a successful init first.
     */
    private PhoneNumberAuthHelper authHelper;
    /**
     * 授权登录回调
     */
    private TokenResultListener tokenListener;
    /**
     * Last activity passed to init past the emulator check; a repeated init with this same
     * activity returns early, so the listener and helper are built once per activity.
     */
    private Activity activity;
    /**
     * Set only when checkEnvAvailable returns; it keeps its previous value, initially false, when
     * init returns early or the native call throws, and release does not reset it.
     */
    private boolean envAvailable;

    private AliAuthManager() {
    }

    public static AliAuthManager getInstance() {
        return INSTANCE;
    }

    /**
     * 预取号方法，调用于加速鉴权页面的拉起速度。
     */
    public void prefetchNumber() {
        // Pre-fetch uses a 10000 ms timeout; both outcomes are only logged and nothing is stored,
        // so login runs the same way whichever one arrives.
        authHelper.accelerateLoginPage(10000, new PreLoginResultListener() {
            @Override
            public void onTokenSuccess(String vendor) {
                Logger.log(TAG, "预取号成功::" + vendor);
            }

            @Override
            public void onTokenFailed(String vendor, String ret) {
                Logger.log(TAG, "预取号失败:vendor:" + vendor);
                Logger.log(TAG, "预取号失败:ret:" + ret);
            }
        });
    }

    /**
     * @return 获取运营商名
     */
    public String getCarrierName() {
        // Maps the helper's carrier code to a display name; any code other than the three listed,
        // including an empty one, gives the unknown label, and a null code makes the string switch
        // throw NullPointerException.
        String currentCarrierName = authHelper.getCurrentCarrierName();
        switch (currentCarrierName) {
            case "CUCC":
                return "中国联通";
            case "CMCC":
                return "中国移动";
            case "CTCC":
                return "中国电信";
            default:
                return "未知";
        }
    }

    /**
     * 初始化
     */
    public void init(Activity current) {
        // On a device where EmulatorDetectUtil.b is true, init returns with authHelper still null,
        // so configAuthUi will then throw.
        if (EmulatorDetectUtil.isEmulatorFromAll(current)) {
            return;
        }
        // An init with the same activity is a no-op even when the earlier attempt left authHelper
        // null, so retrying needs a different activity or a release first.
        if (activity == current) {
            return;
        }
        activity = current;
        // The listener captures current, so the "600001" branch dismisses the loading dialog of
        // the activity that ran init, not of whichever activity is on top when the callback
        // arrives.
        tokenListener = new TokenResultListener() {  // 成功/失败回调
            @Override
            public void onTokenFailed(final String returnData) {
                // The null check covers callbacks that arrive after release has cleared
                // authHelper.
                if (authHelper != null) {
                    authHelper.hideLoginLoading();
                }
                Logger.log(TAG, "onTokenFailed::" + returnData);
                // Subscribers get the parsed TokenRet inside a failed TokenResult, not the raw
                // JSON string.
                TokenRet ret = JsonUtils.fromJson(returnData, TokenRet.class);
                EventBus.getDefault().post(new TokenResult(false, ret));
            }

            @Override
            public void onTokenSuccess(final String returnData) {
                if (authHelper != null) {
                    authHelper.hideLoginLoading();
                }
                Logger.log(TAG, "onTokenSuccess::" + returnData);
                TokenRet ret = JsonUtils.fromJson(returnData, TokenRet.class);
                // Branches on the code string in the payload: "600000" waits for the risk dialog,
                // "600001" tracks and dismisses the loading dialog without posting anything, and
                // every other code is tracked and posted as a failure.
                switch (ret.getCode()) {
                    case "600000":
                        // The success event is posted only from onConfirmed; onExit is empty, so
                        // leaving the dialog that way posts no TokenResult at all.
                        RiskStatementDialog.showIfNotAdopted(new RiskStatementDialog.RiskCallback() {
                            @Override
                            public void onExit(RiskStatementDialog.RiskCallback callback, boolean isClick) {
                            }

                            @Override
                            public void onConfirmed() {
                                EventBus.getDefault().post(new TokenResult(true, ret));
                            }
                        });
                        break;
                    case "600001":
                        try {
                            // parseInt throws on a non-numeric code; the empty catch keeps that
                            // from skipping the dialog dismissal below.
                            EventTracker.getInstance().trackEventWithType("ali_login_init", Integer.parseInt(ret.getCode()));
                        } catch (Exception ignored) {
                        }
                        // Skips the dialog when the init activity is already finishing.
                        if (current != null && !current.isFinishing()) {
                            LoadingDialog.getInstance(current).dismiss();
                        }
                        break;
                    default:
                        try {
                            // Same parse guard as above, so the failure event below is still
                            // posted when the code is not numeric.
                            EventTracker.getInstance().trackEventWithType("ali_login_init", Integer.parseInt(ret.getCode()));
                        } catch (Exception ignored) {
                        }
                        EventBus.getDefault().post(new TokenResult(false, ret));
                }
            }
        };
        // When the native library is missing, the error is swallowed and envAvailable stays false.
        // authHelper stays null, so init returns without setting the click listener.
        try {
            // The helper is built with the application context rather than the activity passed to
            // init.
            authHelper = PhoneNumberAuthHelper.getInstance(App.appContext, tokenListener);
            // 设置sdk的秘钥信息
            authHelper.setAuthSDKInfo(AppUtils.getStringRes(R.string.ALI_AUTH_LOGIN_KEY));
            // Recorded only if getInstance and setAuthSDKInfo returned without throwing.
            envAvailable = authHelper.checkEnvAvailable();
            authHelper.setAuthListener(tokenListener);
        } catch (UnsatisfiedLinkError ignored) {
        }
        if (authHelper == null) {
            return;
        }
        // Page clicks are only logged and tracked: "700004" and "700002" send analytics events,
        // and other codes are just logged.
        authHelper.setUIClickListener(new AuthUIControlClickListener() {
            @Override
            public void onClick(String code, Context context, String jsonObj) {
                Logger.log(TAG, "OnUIControlClick:code=" + code + ", jsonObj=" + (jsonObj == null ? "" : jsonObj));
                switch (code) {
                    case "700004":
                        EventTracker.getInstance().trackEvent("ali_login_click_agree");
                        break;
                    case "700002":
                        EventTracker.getInstance().trackEventWithExtra("click_third_login", EventTracker.getInstance().buildTypeParams(11));
                        break;
                }
            }
        });
    }

    /**
     * 开始登录（获取认证Token）
     */
    public void login() {
        if (authHelper == null) {
            // Lazy init uses the top activity. If that activity is an emulator or init fails,
            // authHelper is still null and login returns without requesting a token.
            init(ActivityStack.getInstance().getTopActivity());
        }
        if (authHelper == null) {
            return;
        }
        // Uses a 7000 ms timeout; the token arrives asynchronously through tokenListener and
        // becomes a TokenResult event, not a return value.
        authHelper.getLoginToken(App.appContext, 7000);
    }

    public boolean isEnvAvailable() {
        return envAvailable;
    }

    /**
     * Returns the instance's helper, which is null before a successful init and after release.
     */
    public static PhoneNumberAuthHelper getAuthHelper(AliAuthManager instance) {
        return instance.authHelper;
    }

    /**
     * Clears all three fields so the next init, even with the previous activity, rebuilds the
     * helper and listener; envAvailable is left unchanged.
     */
    public void release() {
        if (authHelper != null) {
            authHelper.quitLoginPage();
        }
        authHelper = null;
        tokenListener = null;
        activity = null;
    }

    /**
     * Registers the custom layout and builds the page style on the current helper; call it after a
     * successful init and before login so the page uses this config.
     */
    public void configAuthUi() {
        //添加自定义控件
        authHelper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder().setLayout(R.layout.view_custom_login, new AbstractPnsViewDelegate() {
            @Override
            public void onViewCreated(View view) {
                //其他登录方式
                findViewById(R.id.tv_other_login_type).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // If release cleared the helper before the click, the click does nothing,
                        // not even tracking.
                        if (authHelper != null) {
                            EventTracker.getInstance().trackEvent("ali_login_click_other_type");
                            LoadingDialog.getInstance(getContext()).dismiss();
                            authHelper.quitLoginPage();
                        }
                    }
                });
            }
        }).build());
        /*   创建授权页控件   */
        AuthUIConfig.Builder builder = new AuthUIConfig.Builder().setStatusBarColor(AppUtils.getColorValue(R.color.c_transparent))
                .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                .setLightColor(false).setNavHidden(true)
                .setLogoImgPath("ic_launcher").setLogoWidth(360).setLogoHeight(366).setLogoOffsetY(0)
                .setSloganTextSize(12).setSloganTextColor(AppUtils.getColorValue(R.color.c_999999))
                .setSloganOffsetY_B(21)
                .setNumberColor(AppUtils.getColorValue(R.color.c_ffffff)).setNumberSize(24).setNumFieldOffsetY(358)
                .setLogBtnText(AppUtils.getStringRes(R.string.phone_quick_login)).setLogBtnTextColor(AppUtils.getColorValue(R.color.c_text_main_color)).setLogBtnTextSize(18).setLogBtnWidth(287).setLogBtnHeight(48).setLogBtnBackgroundPath("bg_00ac2f_r24").setLogBtnOffsetY(400)
                .setSwitchAccHidden(true)
                .setAppPrivacyOne(AppUtils.getStringRes(R.string.text_user_agreement), AppConfig.getConfigValue(AppUtils.getStringRes(R.string.key_user_agree)))
                .setAppPrivacyTwo(AppUtils.getStringRes(R.string.text_user_private_agree), AppConfig.getConfigValue(AppUtils.getStringRes(R.string.key_privacy_policy)))
                .setAppPrivacyColor(AppUtils.getColorValue(R.color.c_999999), AppUtils.getColorValue(R.color.c_00ac2f))
                .setProtocolLayoutGravity(Gravity.CENTER).setProtocolGravity(Gravity.CENTER)
                .setPrivacyOffsetY(489).setPrivacyTextSize(12).setVendorPrivacyPrefix("《").setVendorPrivacySuffix("》").setPrivacyEnd("并使用本手机号登录");
        // With the plugin enabled the page shows a checkbox that starts unchecked and uses its own
        // images; otherwise the checkbox is hidden and the privacy state starts as checked with
        // "login means agree" wording.
        if (PluginLoader.getInstance().getPlugin().isEnabled()) {
            builder.setPrivacyBefore("同意").setPrivacyState(false).setCheckboxHidden(false).setCheckedImgPath("ic_login_1_agree_select").setUncheckedImgPath("ic_login_1_agree_unselect");
        } else {
            builder.setPrivacyBefore("登录即同意").setPrivacyState(true).setCheckboxHidden(true);
        }
        // None of the builder settings apply until create() builds the config and it is set on the
        // helper here.
        authHelper.setAuthUIConfig(builder.create());
    }
}
