/*
 * Shows a red dot until the user marks it seen for the current day. The seen flag is stored in
 * shared preferences under today's date string joined with the class name, so each new day gives a
 * new key and the dot shows again. markRedDotSeen writes the flag and posts RedRefreshEvent, and
 * onEvent handles that event on the main thread by re-reading the flag through the same check that
 * initView runs.
 */
package com.brarito.guigui.gift.view;

import android.content.Context;
import android.util.AttributeSet;

import com.brarito.guigui.common.views.BaseReadView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import androidx.annotation.Nullable;

import org.greenrobot.eventbus.ThreadMode;

import app.util2.DateUtils2;
import app.util2.SharedPrefs;

public class DayRechargeRedView extends BaseReadView {
    private static String TAG = DayRechargeRedView.class.getName();

    public static void markRedDotSeen() {
        String day = DateUtils2.getToday() + TAG;
        SharedPrefs pref = SharedPrefs.getInstance();
        pref.putBoolean(day, true);
        EventBus.getDefault().post(new RedRefreshEvent());
    }

    public static class RedRefreshEvent {
        private RedRefreshEvent() {
        }
    }

    public DayRechargeRedView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        updateRedDot();
    }

    private void updateRedDot() {
        String day = DateUtils2.getToday() + TAG;
        SharedPrefs pref = SharedPrefs.getInstance();
        boolean hasShow = pref.getBoolean(day, false);
        if (hasShow) {
            hide();
        } else {
            show();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RedRefreshEvent event) {
        updateRedDot();
    }
}
