/*
 * Shows the view only on Mondays, and only until resetAndNotify clears the flag for the current
 * date. The flag is kept under the class name plus the formatted date, so each day has its own
 * key, and an unwritten key shows the view. checkAndShow runs on initView and on each
 * WeekStartEvent.
 */
package com.brarito.guigui.lantaren.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.brarito.guigui.common.views.BaseReadView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.util2.DateUtils2;
import app.util2.SharedPrefs;

import java.util.Calendar;
import java.util.Date;

public class WeekStartReadView extends BaseReadView {
    private static String keyPrefix = WeekStartReadView.class.getName();

    public WeekStartReadView(Context context) {
        super(context);
    }

    public WeekStartReadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

    }

    public static class WeekStartEvent {
        private WeekStartEvent() {
        }
    }

    private static String getKEY() {
        return keyPrefix + DateUtils2.formatDate(System.currentTimeMillis());
    }

    public static void resetAndNotify() {
        // Writing false for today's key hides the view at the next check, and the event makes
        // subscribed instances recheck.
        SharedPrefs.getInstance().putBoolean(getKEY(), false);
        EventBus.getDefault().post(new WeekStartEvent());
    }

    private void checkAndShow() {

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // DAY_OF_WEEK counts Sunday as 1, so Monday (2) becomes 1, the only day that can show.
        int day = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (day == 1) {
            boolean readed = SharedPrefs.getInstance().getBoolean(getKEY(), true);
            if (readed) {
                show();
            } else {
                hide();
            }
        } else {
            hide();
        }
    }

    @Override
    public void initView() {
        checkAndShow();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WeekStartEvent event) {
        checkAndShow();
    }

}
