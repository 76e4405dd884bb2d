/*
 * Shows or hides a read marker from a boolean in SharedPrefs, keyed by the app version code and
 * defaulting to shown. markEnabled and resetState write the flag and post RefreshEvent, and each
 * subscribed instance re-runs initView on the main thread.
 */
package com.brarito.guigui.main.view;

import android.content.Context;
import android.util.AttributeSet;

import com.brarito.guigui.base.application.App;
import com.brarito.guigui.common.views.BaseReadView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import androidx.annotation.Nullable;

import org.greenrobot.eventbus.ThreadMode;

import app.util2.AppUtils;
import app.util2.SharedPrefs;

public class WonderfulActivitiesReadView extends BaseReadView {
    private static final String KEY_PREFIX = "com.brarito.guigui.main.view.WonderfulActivitiesReadView";

    public WonderfulActivitiesReadView(Context context) {
        this(context, null);
    }

    public WonderfulActivitiesReadView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WonderfulActivitiesReadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Appending the version code gives each app version its own key, so after an update no value
     * is stored yet and initView shows the marker.
     */
    private static String getKey() {
        return KEY_PREFIX + AppUtils.getVersionCode(App.appContext);
    }

    /**
     * Marks the flag enabled only when the two strings differ.
     */
    public static void refreshWhenEqual(String pre, String now) {
        if (AppUtils.isStringDifferent(pre, now)) {
            markEnabled();
        }
    }

    public static void resetState() {
        SharedPrefs.getInstance().putBoolean(getKey(), false);
        EventBus.getDefault().post(new RefreshEvent());
    }

    private void reload() {
        initView();
    }

    public static void markEnabled() {
        SharedPrefs.getInstance().putBoolean(getKey(), true);
        EventBus.getDefault().post(new RefreshEvent());
    }

    @Override
    public void initView() {
        if (SharedPrefs.getInstance().getBoolean(getKey(), true)) {
            show();
        } else {
            hide();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent e) {
        reload();
    }

    /**
     * The private constructor means only this class can create and post the event.
     */
    public static class RefreshEvent {
        private RefreshEvent() {

        }
    }
}
