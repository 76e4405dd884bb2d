/*
 * Shows or hides a red dot from a boolean stored under this class's name in SharedPrefs. The
 * static methods write that flag and then post a TimerEvent. Each instance rereads the flag when
 * it is set up and on every TimerEvent, delivered on the main thread. System messages are one
 * source of the "on" value.
 */
package com.brarito.guigui.main.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import app.api.ActivityApi;

import com.brarito.guigui.bussinessModel.api.message.system.BaseSystemMessage;
import com.brarito.guigui.common.views.BaseReadView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import app.util2.SharedPrefs;

/**
 * Red dot whose visibility follows a stored flag that system messages can switch on.
 */
public class AcrossNightRedTimerView extends BaseReadView {

    /**
     * One key links the static writers and the per-instance readers. Every instance of this view
     * shares a single stored flag.
     */
    private final static String storageKey = AcrossNightRedTimerView.class.getName();
    private static String typeKey = "type";

    public AcrossNightRedTimerView(Context context) {
        super(context);
    }

    public AcrossNightRedTimerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public static class TimerEvent {
        private TimerEvent() {

        }
    }


    /**
     * The message's toString() is parsed as JSON. Only type 1 turns the flag on, but any message
     * that has a "type" key triggers ActivityApi.checkTaskRedDot(). Any parse or runtime error is
     * swallowed, so a malformed message does nothing.
     */
    public static void handleSystemMessage(BaseSystemMessage systemMessage) {
        try {
            JSONObject jsonObject = new JSONObject(systemMessage.toString());
            if (jsonObject.has(typeKey)) {
                int type = jsonObject.optInt(typeKey);
                if (type == 1) {
                    enableTimer();//开启
                }
                ActivityApi.checkTaskRedDot();
            }
        } catch (Throwable e) {
        }
    }

    public static void disableTimer() {
        SharedPrefs.getInstance().putBoolean(storageKey, false);
        postRefreshEvent();
    }


    /**
     * The event carries no data. Subscribers treat it only as a cue to reread the stored flag.
     */
    private static void postRefreshEvent() {
        EventBus.getDefault().post(new TimerEvent());
    }

    private void refreshVisibility() {
        // An unset key reads as false, so the dot starts hidden until enableTimer runs.
        if (SharedPrefs.getInstance().getBoolean(storageKey, false)) {
            show();
        } else {
            hide();
        }
    }

    public static void enableTimer() {
        SharedPrefs.getInstance().putBoolean(storageKey, true);
        postRefreshEvent();
    }

    @Override
    public void initView() {
        refreshVisibility();
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onEvent(TimerEvent event) {
        refreshVisibility();
    }
}
