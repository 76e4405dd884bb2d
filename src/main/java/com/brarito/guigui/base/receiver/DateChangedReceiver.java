package com.brarito.guigui.base.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.account.SessionManager;
import app.api.ActivityApi;

/**
 * When the date changes while the app runs, the daily tasks start over: the task red dot is
 * asked for again.
 */
public class DateChangedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Acts only on a date change while logged in; other actions and logged-out sessions are
        // ignored.
        if (intent != null && Intent.ACTION_DATE_CHANGED.equals(intent.getAction())
                && SessionManager.getInstance().isLoggedIn()) {
            ActivityApi.checkTaskRedDot();
        }
    }
}
