/*
 * Runs the launch screen: after a network check and a risk-statement dialog, it initialises SDKs,
 * saves the stored navigation host through a presenter, and reads routing extras and a room id
 * from the launch intent. On the onHostsLoaded callback it may first ask for phone-state
 * permission. It then reports the device, refreshes the user if logged in, and either shows a
 * random splash ad with a skip countdown or routes at once. Routing always ends in jumpToNextPage,
 * which uses the login state, routing fields set from the intent and the ad the user picked. The
 * countdown runs on a Timer thread and posts its UI work to the main thread, so cancelTimer is
 * shared between both threads.
 */
package com.brarito.guigui.login.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import app.account.SessionManager;
import app.api.UserAccountApi;
import app.binding.SplashBinding;
import app.network.AppConfig;
import app.ui.dialog2.MessageDialog;
import app.gift.EventTracker;
import app.gift.RedGoodsManager;
import app.login2.SplashPresenter;
import app.chat2.StaticResourceManager;
import app.login.sdk.QqManager;
import app.login.sdk.SdkInitializer;
import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.ImageLoader2;
import app.util2.Logger;
import app.util2.NetworkType;
import app.util2.NotificationChannels;
import app.util2.PermissionLauncher;
import app.util2.SharedPrefs;

import cn.net.shoot.sharetracesdk.ShareTrace;

import com.brarito.guigui.R;
import com.brarito.guigui.base.activity.BaseActivity;
import com.brarito.guigui.base.application.App;
import com.brarito.guigui.common.bean.BackgroundItemBean;
import com.brarito.guigui.main.activity.HomeActivity;
import com.tencent.tauth.Tencent;

import oaid.OAIDHelper;

import androidx.annotation.Nullable;

import app.contract3.HostConfigContract;

import im.rongyun.RongYunManager;

import io.reactivex.functions.Consumer;

import ui.dialog.RiskStatementDialog;

import app.activity.ActivityStack;

import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends BaseActivity<SplashBinding> implements HostConfigContract.HostConfigView, Consumer<View> {

    public static final String FIRST_OPEN_APP_KEY = "FIRST_OPEN_APP";
    public static final String LOG_TAG = "SplashActivity__";
    public static final String ROUTER_PAGE_KEY = "ROUTER_PAGE";
    public static final String TAB_POSITION_KEY = "TAB_POSITION";
    /**
     * Number the skip label starts from, and the value countdown resets to for each new activity.
     */
    private static final int SKIP_COUNTDOWN_SECONDS = 4;
    /**
     * Parsed from the launch URI host in initNavigation; stays 0 when absent or non-numeric, and
     * only values above 0 are forwarded.
     */
    private int roomId;
    private int countdown = SKIP_COUNTDOWN_SECONDS;
    /**
     * Index into backgroundList of the ad being shown; read again when the ad is clicked and when
     * routing.
     */
    private int adIndex;
    private boolean adLinkClicked = false;
    private int tabPosition;
    /**
     * Activity class passed in under ROUTER_PAGE_KEY; null when no extra was given or after an ad
     * click.
     */
    private Class<?> targetClass;
    private List<BackgroundItemBean.BackgroundContentBean> backgroundList;
    private HostConfigContract.HostConfigPresenter presenter;
    private Timer timer;

    private boolean isFirstOpen() {
        // 是否第一次打开App
        return SharedPrefs.getInstance().getBoolean(FIRST_OPEN_APP_KEY);
    }


    /**
     * 请求读取手机设备状态权限
     */
    private void requestPhonePermission() {
        Logger.print(LOG_TAG, "开始请求读取IME权限");
        Logger.record(LOG_TAG, "开始请求读取IME权限");

        // Both outcomes continue to loadSplashAd, so startup goes on whether or not the permission
        // is granted.
        PermissionLauncher.LauncherBuilder.create(this)
                .withPermissions(Manifest.permission.READ_PHONE_STATE)
                .build()
                .startFragment(new PermissionLauncher.SimpleResultCallback() {
                    @Override
                    public void onFailure(Throwable throwable) {
                        Logger.print(LOG_TAG, "用户拒绝授权，跳转页面");
                        Logger.record(LOG_TAG, "用户拒绝授权，跳转页面");
                        loadSplashAd();
                    }

                    @Override
                    public void onCancel() {
                        Logger.print(LOG_TAG, "用户同意授权，跳转页面");
                        Logger.record(LOG_TAG, "用户同意授权，跳转页面");
                        loadSplashAd();
                    }

                });
    }

    /**
     * 读取登录信息后跳转页面
     */
    private void jumpToNextPage() {
        // Routes by the stored session only, not by the result of the refresh started in
        // loadSplashAd.
        boolean isLogin = SessionManager.getInstance().isLoggedIn();
        if (isLogin) {
            Logger.print(LOG_TAG, "本地存在Token，直接跳转首页");
            Logger.record(LOG_TAG, "本地存在Token，直接跳转首页");
            // 有TOKEN直接进入首页
            Bundle bundle = new Bundle();
            bundle.putInt(TAB_POSITION_KEY, tabPosition);

            // Set only by an ad click; the URL is looked up again by adIndex, so backgroundList
            // must still hold that entry.
            if (adLinkClicked) {
                bundle.putString("DATA_TARGET_URL", backgroundList.get(adIndex).linkUrl);
            }
            if (roomId > 0) {
                bundle.putInt("DATA_ROOM_ID", roomId);
            }

            // When the target is HomeActivity it is skipped here and opened only through the
            // reused intent below, so the bundle's tab, URL and room id are not sent to it.
            if (targetClass != HomeActivity.class) {
                navigator.open(HomeActivity.class, bundle);
            }

            if (targetClass != null) {
                // Reuses the launching intent so its extras and data reach the target activity;
                // only its class is changed.
                Intent intent = getIntent();
                intent.setClass(this, targetClass);
                startActivity(intent);
            }


        } else {
            Logger.print(LOG_TAG, "本地无Token，跳转登录页");
            Logger.record(LOG_TAG, "本地无Token，跳转登录页");

            // 无TOKEN，跳转登录页面.
            EventTracker.getInstance().trackEventWithExtra("login_create", EventTracker.getInstance().buildTypeParams(1));
            AppUtils.startPhoneLogin();
        }
    }

    private void showExitDialog() {
        final MessageDialog dialog = new MessageDialog(this);
        dialog.setMessage(R.string.get_nav_failed_desc);
        // Not closed by outside touches, so the user must confirm, which finishes every activity
        // on the stack.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnConfirmListener(() -> {
            ActivityStack.getInstance().finishAll();
        });
        dialog.show();
    }

    private void loadSplashAd() {
        UserAccountApi.reportAdvertDevice();
        //如果有Token 开始请求用户信息
        if (SessionManager.getInstance().isLoggedIn()) {
            Logger.print(LOG_TAG, "用户Token不为空，开始异步请求用户信息");
            Logger.record(LOG_TAG, "用户Token不为空，开始异步请求用户信息");
            // Started before routing; jumpToNextPage does not wait for it.
            SessionManager.getInstance().refreshSelfUserInfo(true);
        }

        StaticResourceManager.getInstance().requestAllResources();

        RedGoodsManager.getInstance().reset();
        BackgroundItemBean backgroundItemBean = StaticResourceManager.getInstance().getRoomBackground();
        if (backgroundItemBean != null) {
            backgroundList = backgroundItemBean.splashBackList;
        }

        // Only the first entry is checked for null; an empty or missing list routes at once with
        // no countdown.
        if (null == backgroundList || backgroundList.size() == 0 || backgroundList.get(0) == null) {
            // 没有广告图资源
            Logger.print(LOG_TAG, "没有广告图资源，根据登录状态进行跳转");
            Logger.record(LOG_TAG, "没有广告图资源，根据登录状态进行跳转");
            jumpToNextPage();
        } else {
            // 拥有广告图，随机抽取一张
            Logger.print(LOG_TAG, "拥有广告图，随机抽取一张广告图进行展示");
            Logger.record(LOG_TAG, "拥有广告图，随机抽取一张广告图进行展示");
            Random random = new Random();
            // Picks uniformly in [0, size); with three ads adIndex is 0, 1 or 2.
            adIndex = random.nextInt(backgroundList.size());
            binding.flAd.setVisibility(View.VISIBLE);
            ImageLoader2.load(binding.ivAdPic,AppConfig.toFullImageUrl(backgroundList.get(adIndex).backgroundIcon),0);
            // Both views send their clicks through the throttle to accept below.
            ClickDebounce.throttleClick(binding.ivAdPic, this);
            ClickDebounce.throttleClick(binding.tvSkip, this);

            startCountdown();
            isFirstOpen();
        }
    }


    /**
     * 开始倒计时，更新UI
     */
    private void startCountdown() {
        // A new Timer each call; cancelTimer clears this field so later cancels do nothing.
        timer = new Timer();

        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer thread; stops ticking once the binding is gone instead of
                // posting to a released view.
                if (binding == null) {
                    cancelTimer();
                    return;
                }

                // Text changes and routing must happen on the main thread, so the update is posted
                // to the skip label.
                binding.tvSkip.post(() -> updateCountdownText());

            }

            private void updateCountdownText() {
                // Shows the value before it is decremented. From 4 the label reads 4, 3, 2, 1, 0
                // at one-second steps; on the fifth tick countdown becomes -1, the timer stops and
                // routing runs about four seconds after the start.
                binding.tvSkip.setText(SplashActivity.this.countdown + "S 跳过");

                if (--countdown < 0) {
                    Logger.record(LOG_TAG, "广告倒计时结束，根据登录状态进行跳转");
                    cancelTimer();
                    jumpToNextPage();
                }
            }
        }, 0, 1000);
    }


    /**
     * 停止倒计时
     */
    private synchronized void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * 初始化导航
     */
    private void initNavigation() {
        ShareTrace.init(getApplication());
        SdkInitializer.initAnalytics();
        SdkInitializer.initCrashReport();
        RongYunManager.getInstance().initRongYun(this);

        try {
            OAIDHelper helper = new OAIDHelper(new OAIDHelper.OAIDCallback() {
                @Override
                public void onOaidLoaded(String oaid) {
                    Logger.record("OAIDHelper_", " OAID: " + oaid);
                    // The OAID arrives through the callback, possibly later, and is stored in
                    // App.processName.
                    App.processName = oaid;
                }
            });
            helper.getOaid(this);
        } catch (Exception e) {
            Logger.record("OAIDHelper_", " Exception: " + e.getLocalizedMessage());
            e.printStackTrace();
        }
        presenter = new SplashPresenter(this);
        // Falls back to the built-in default when no host has been saved under this key.
        String activeHost = SharedPrefs.getInstance().getString("ACTIVE_HOST_URLguiguimj_product10100", "http://nav-api.example/?app=demo");
        Logger.print(LOG_TAG, "------------------------------------------------");
        Logger.print(LOG_TAG, "开始获取导航");
        Logger.record(LOG_TAG, "开始获取导航");

        // Navigation results come back through onHostsLoaded or onHostsError.
        presenter.saveHost(activeHost);

        if (getIntent() != null) {
            targetClass = (Class<?>) getIntent().getSerializableExtra(ROUTER_PAGE_KEY);
            tabPosition = getIntent().getIntExtra(TAB_POSITION_KEY, 0);

            // 提取房间号
            Uri data = getIntent().getData();
            if (data != null) {
                String host = data.getHost();
                if (!TextUtils.isEmpty(host)) {
                    // For a host such as "room=123", the split gives ["room", "123"] and roomId
                    // becomes 123; with "room=abc" the parse fails, the exception is swallowed and
                    // roomId stays 0.
                    String[] split = host.split("=");
                    if (split.length >= 2) {
                        try {
                            roomId = Integer.parseInt(split[1]);
                        } catch (Exception e) {

                        }
                    }
                }
            }
        }

    }

    @Override
    public void onHostsError(int state) {
        Logger.print(LOG_TAG, "获取导航地址失败，准备退出App");
        Logger.record(LOG_TAG, "获取导航地址失败，准备退出App");
        showExitDialog();
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState) {
        // Logs the time from App.startTime to this point, only when timing is enabled.
        if (App.timingEnabled) {
            Log.i("TestinExternalLog", "TestinLog-Event>>>> ID Times, Key LaunchAppTime, Value " + (System.currentTimeMillis() - App.startTime));
        }
        applyStatusBarStyle(105);
        // With no connection the exit dialog appears and no SDK or navigation setup runs.
        if (!NetworkType.isConnected()) {
            showExitDialog();

            return;
        }

        Logger.init();

        NotificationChannels.createChannels();

        // 风险声明弹窗：同意后初始化导航
        RiskStatementDialog.showIfNotAdopted(new RiskStatementDialog.RiskCallback() {
            @Override
            public void onConfirmed() {
                initNavigation();
            }

            @Override
            public void onExit(RiskStatementDialog.RiskCallback callback, boolean exitApp) {
                if (exitApp) {
                    // 退出应用
                    AppUtils.exitApp(App.appContext);
                } else {
                    Activity top = ActivityStack.getInstance().getTopActivity();
                    if (top != null) {
                        RiskStatementDialog dlg = new RiskStatementDialog(top);
                        dlg.setTipsMode(true);
                        dlg.setCallback(callback);
                        dlg.setCanceledOnTouchOutside(false);
                        dlg.show();
                    }
                }
            }
        });
    }

    @Override
    public void onHostsLoaded() {
        // The vivo channel skips the phone-state permission request and loads the splash ad
        // directly.
        if ("vivo".equals(AppUtils.getChannelName())) {
            loadSplashAd();
        } else {
            requestPhonePermission();
        }
    }

    @Override
    public SplashBinding createBinding() {
        return SplashBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean supportsTopBanner() {
        return false;
    }

    @Override
    public boolean supportsRoomFloating() {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only these two request codes are passed to the Tencent SDK, with QqManager as the
        // listener; all results still reach the superclass.
        if (requestCode == 11101 || requestCode == 10102) {
            Tencent.onActivityResultData(requestCode, resultCode, data, QqManager.getInstance());
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // 停止计时器
        cancelTimer();
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.iv_ad_pic:
                // 没有链接则不跳转
                if (TextUtils.isEmpty(backgroundList.get(adIndex).linkUrl)) {
                    return;
                }
                adLinkClicked = true;
                cancelTimer();
                // Clearing the target makes routing open only HomeActivity, carrying the ad URL.
                targetClass = null;
                jumpToNextPage();
                break;
            case R.id.tv_skip:
                cancelTimer();
                // Skipping routes right away with the current target and no ad URL.
                jumpToNextPage();
                break;
        }
    }
}
