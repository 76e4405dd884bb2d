package com.brarito.guigui.push.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brarito.guigui.login.activity.SplashActivity;

/**
 * A tap on one of the app's notifications: opens the app at the splash screen with the
 * notification's extras (ROUTER_PAGE, TAB_POSITION, DATA_USER_ID), which then opens that page.
 */
public class AppPushClickReceiver extends BroadcastReceiver {

    public static final String ACTION = "RECEIVER_APP_PUSH_CLICK";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any intent with another action is ignored.
        if (intent == null || !ACTION.equals(intent.getAction())) {
            return;
        }
        Intent start = new Intent(context, SplashActivity.class);
        if (intent.getExtras() != null) {
            // All extras go over unchanged so the splash screen can open the right page.
            start.putExtras(intent.getExtras());
        }
        // NEW_TASK is needed to start an activity from a receiver's context; CLEAR_TOP drops
        // screens above an existing splash.
        start.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(start);
    }
}
