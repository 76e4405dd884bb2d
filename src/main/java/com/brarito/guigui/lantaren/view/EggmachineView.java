package com.brarito.guigui.lantaren.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.brarito.guigui.base.application.App;
import com.brarito.guigui.common.views.BaseReadView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.util2.AppUtils;
import app.util2.SharedPrefs;

/**
 * Badge of the egg machine entry, shown until the egg machine is opened. The shown state is stored under a key that includes the app version code.
 */
public class EggmachineView extends BaseReadView {
    private static final String KEY_PREFIX = EggmachineView.class.getName();

    public EggmachineView(Context context) {
        this(context, null);
    }

    public EggmachineView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EggmachineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private static String getKey() {
        // A new version code gives a new key, which reads as unseen, so the badge shows again
        // after an update.
        return KEY_PREFIX + AppUtils.getVersionCode(App.appContext);
    }

    /**
     * The badge has been seen: hides it on every instance.
     */
    public static void markShown() {
        SharedPrefs.getInstance().putBoolean(getKey(), false);
        EventBus.getDefault().post(new RefreshEvent());
    }

    /**
     * Shows the badge again when the stored version and the new one differ.
     */
    public static void resetIfMatched(String pre, String now) {
        // Only a difference counts; equal versions leave the stored state as it is.
        if (AppUtils.isStringDifferent(pre, now)) {
            SharedPrefs.getInstance().putBoolean(getKey(), true);
            EventBus.getDefault().post(new RefreshEvent());
        }
    }

    @Override
    public void initView() {
        // A missing key counts as unseen.
        if (SharedPrefs.getInstance().getBoolean(getKey(), true)) {
            show();
        } else {
            hide();
        }
    }

    /**
     * Hides this badge when its page has already been seen.
     */
    public void hideIfNeeded() {
        // This only hides the badge; it never shows it, even when the key reads unseen.
        if (!SharedPrefs.getInstance().getBoolean(getKey(), true)) {
            hide();
        }
    }

    /**
     * Hides this badge when the menu it marks is opened.
     */
    public void dismissSecondLevel() {
        // This hides without storing anything, so the next initView or RefreshEvent may show the
        // badge again.
        hide();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent e) {
        initView();
    }

    public static class RefreshEvent {
        /**
         * The constructor is private, so only this class posts the event.
         */
        private RefreshEvent() {
        }
    }
}
