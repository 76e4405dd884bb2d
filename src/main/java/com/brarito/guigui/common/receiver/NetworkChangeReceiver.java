/*
 * Refreshes NetworkType.current on every broadcast that carries an action. For a
 * connectivity-change broadcast it also posts a BooleanState on the default EventBus, but only
 * when the connected flag differs from the last value this receiver instance saw.
 */
package com.brarito.guigui.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import org.greenrobot.eventbus.EventBus;

import app.ui.state.BooleanState;
import app.util2.Logger;
import app.util2.NetworkType;

public class NetworkChangeReceiver extends BroadcastReceiver {

    /**
     * Starts as true, so a first broadcast that reports "connected" posts nothing, while a first
     * "disconnected" posts false.
     */
    private boolean lastConnected = true;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null) {
            // 不作处理
            return;
        }
        Logger.log("DemoAppRongYun", "接受到网络状态改变广播：" + intent.getAction());
        Logger.log("DemoAppRongYun", "网络是否连接：" + (NetworkType.isConnected() ? "TRUE" : "FALSE"));
        NetworkType.current = NetworkType.detect();
        switch (intent.getAction()) {
            case ConnectivityManager.CONNECTIVITY_ACTION:
                boolean connected = NetworkType.isConnected();
                if (lastConnected != connected)
                    EventBus.getDefault().post(new BooleanState(lastConnected = connected));
                break;
        }
    }
}
