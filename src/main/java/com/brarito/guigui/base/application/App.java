/*
 * Sets up process-wide state when the app starts and offers a small cache of shared model objects.
 * The static block installs default pull-to-refresh header and footer views before any
 * SmartRefreshLayout is built. onCreate stores the application context in static fields, runs
 * startup helpers, and runs a group of SDK and storage set-ups only when isMainProcess is true.
 * The network receiver and activity lifecycle callbacks are registered in every process.
 * isMainProcess reads appContext, so it only works after onCreate has assigned it.
 */
package com.brarito.guigui.base.application;

import android.app.ActivityManager;
import android.content.Context;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDexApplication;

import com.brarito.guigui.R;
import com.brarito.guigui.common.receiver.NetworkChangeReceiver;
import com.brarito.guigui.common.views.refresh.AppRefreshFooter;
import com.brarito.guigui.common.views.refresh.AppRefreshHeader;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.presenter4.BaseView;
import app.presenter4.WeakObserverList;

import app.util2.AppUtils;
import app.util2.GradientBuilder;
import app.util2.Logger;
import app.util2.NetworkType;

import app.config3.PluginLoader;
import startup.AppInitializer;
import app.storage.DatabaseManager;
import app.activity.ActivityStack;

public class App extends MultiDexApplication {
    // 启动时刻(单位:ms).
    public static long startTime;
    // 是否启用计时.
    public static boolean timingEnabled = false;
    public static String processName;
    public static Context appContext;
    /**
     * The same application context, under the name some callers use.
     */
    public static Context context;
    /**
     * Extra test logging on some screens; off.
     */
    public static boolean testLogEnabled = false;
    public static App instance;
    private static final String TAG = App.class.getSimpleName();
    /**
     * Holds one model per class, created on first request and kept for the life of the process;
     * getModelWithInit fills it.
     */
    private Map<Class, Object> modelCache = new HashMap<>();

    static {
        // Runs once when the class loads, so every refresh layout created later gets the app's own
        // header and footer unless it sets its own.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @NonNull
            @Override
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                return new AppRefreshHeader(context);
            }
        });

        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @NonNull
            @Override
            public RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout) {
                return new AppRefreshFooter(context);
            }
        });
    }

    /**
     * 获取进程号对应的进程名
     *
     * @param context 上下文
     * @param pid     进程号
     * @return 进程名
     */
    public static String getProcessName(Context context, int pid) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
        // Scans the running processes for a matching pid and falls back to an empty string when
        // none matches.
        for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
            if (procInfo.pid == pid) {
                return procInfo.processName;
            }
        }
        return "";
    }

    /**
     * 获取单例
     */
    public static App getInstance() {
        return instance;
    }

    /**
     * 判断是否是主进程
     *
     * @return 是否是主进程
     */
    public static boolean isMainProcess() {
        // Treats the process as main in three cases: its name can't be found (empty), its name
        // equals the fixed string ignoring case, or the lookup throws. Only a known name that
        // differs gives false.
        try {
            int pid = android.os.Process.myPid();
            String processName = getProcessName(appContext, pid);
            if (TextUtils.isEmpty(processName)) {
                return true;
            }
            boolean isMainProc = "com.brarito.guigul".equalsIgnoreCase(processName);
            if (isMainProc) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
        return false;
    }

    /**
     * 注册网络广播接收者
     */
    private void registerNetworkReceiver() {
        NetworkChangeReceiver myReceiver = new NetworkChangeReceiver();
        IntentFilter mFilter = new IntentFilter();
        // 添加接收网络变化的Action
        mFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(myReceiver, mFilter);
    }

    public <T extends WeakObserverList> T getModel(final Class modelClass) {
        return getModelWithInit(modelClass, null);
    }

    /**
     * Looks the model up by class, creating it with the no-argument constructor on a miss. If
     * creation throws, the error is printed and nothing is cached, so a later call tries again.
     * The cast to T is unchecked, so the caller's expected type must match the class passed in. A
     * non-null view is registered as an observer on each call.
     */
    public <T extends WeakObserverList> T getModelWithInit(final Class modelClass, final BaseView baseView) {
        WeakObserverList model = (WeakObserverList) modelCache.get(modelClass);
        if (model == null) {
            try {
                model = (WeakObserverList) modelClass.newInstance();
                modelCache.put(modelClass, model);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (baseView != null) {
            model.addObserver(baseView);
        }

        return (T) model;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (timingEnabled) {
            startTime = System.currentTimeMillis();
        }
        // Runs before appContext and instance are assigned, so during this call getInstance still
        // returns its earlier value, null on a first start.
        AppInitializer.install(this);

        // Must come before isMainProcess below, which looks up the process name through
        // appContext.
        appContext = getApplicationContext();
        context = appContext;
        NetworkType.current = NetworkType.detect();
        instance = this;
        Logger.log(TAG, "鱼塘Application:onCreate()");
        Logger.getInstance().setEnabled(false);
        PluginLoader.getInstance().loadPlugin();
        // Analytics pre-init, database, toast style and gradient set-up run only in the process
        // judged main.
        if (isMainProcess()) {
            UMConfigure.preInit(this, AppUtils.getStringRes(R.string.YOUMENG_APP_KEY), AppUtils.getChannelName());
            DatabaseManager.getInstance().init();
            ToastUtils.init(this);
            ToastUtils.setView(R.layout.view_toast);
            ToastUtils.setGravity(Gravity.TOP, 0, 0);
            // 指定主进程初始化
            GradientBuilder.init(this);
        }
        // Unlike the block above, these two registrations run in every process of the app.
        registerNetworkReceiver();
        registerActivityLifecycleCallbacks(ActivityStack.getInstance());
    }
}
