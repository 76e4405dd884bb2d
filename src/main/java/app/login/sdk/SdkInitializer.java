/*
 * Static setup for crash reporting and analytics; both read keys from string resources and use
 * App.appContext, so that context must be set before either method runs.
 */
package app.login.sdk;

import com.brarito.guigui.base.application.App;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import com.brarito.guigui.R;

import app.util2.AppUtils;

public class SdkInitializer {
    public static void initCrashReport() {
        // 是否是开发设备
        CrashReport.setIsDevelopmentDevice(App.appContext, false);
        // Reports are tagged with the channel, the version code as a string, and the app name
        // resource passed as the package name.
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(App.appContext);
        strategy.setAppChannel(AppUtils.getChannelName());
        strategy.setAppVersion("" + AppUtils.getVersionCode(App.appContext));
        strategy.setAppPackageName(AppUtils.getStringRes(R.string.app_name));
        CrashReport.initCrashReport(App.appContext, AppUtils.getStringRes(com.brarito.guigui.R.string.BUGLY_APP_ID), false, strategy);
    }

    public static void initAnalytics() {
        // Uses the channel name as the analytics channel and passes null as the last argument.
        UMConfigure.init(App.appContext, AppUtils.getStringRes(com.brarito.guigui.R.string.YOUMENG_APP_KEY), AppUtils.getChannelName(), UMConfigure.DEVICE_TYPE_PHONE, null);
        UMConfigure.setLogEnabled(false);
        MobclickAgent.setCatchUncaughtExceptions(true);
        // Manual page mode means page views are recorded only where the app reports them itself.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);
    }
}
