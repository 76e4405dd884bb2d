package com.brarito.guigui.lantaren.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.brarito.guigui.common.views.BaseReadView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.util2.SharedPrefs;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Badge of the daily sign-in entry, shown each day until the user signs in that day.
 */
public class DailySignatureReadView extends BaseReadView {
    private static final String KEY_PREFIX = DailySignatureReadView.class.getName();

    public DailySignatureReadView(Context context) {
        super(context);
    }

    public DailySignatureReadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The key includes today's date, so the badge comes back the next day.
     */
    private static String getKey() {
        // Uses the date in the device's time zone and default locale. A new day gives a new key,
        // which reads as unset.
        return KEY_PREFIX + new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }

    /**
     * Marks today's sign-in as done and tells every instance to re-check.
     */
    public static void postRefreshEvent() {
        // false means signed in today; a missing key defaults to true, which means not yet.
        SharedPrefs.getInstance().putBoolean(getKey(), false);
        // Subscribers re-run initView on the main thread.
        EventBus.getDefault().post(new SignEvent());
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
    public void onEvent(SignEvent event) {
        initView();
    }

    public static class SignEvent {
        /**
         * The constructor is private, so only this class can post the event.
         */
        private SignEvent() {
        }
    }
}
