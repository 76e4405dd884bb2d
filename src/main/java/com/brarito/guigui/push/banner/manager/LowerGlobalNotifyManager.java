package com.brarito.guigui.push.banner.manager;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.WindowManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.LinkedList;

import app.activity.ActivityStack;
import app.chat.message2.SimpleChatMessage;
import notice.banner.SuperGiftBanner;

/**
 * Shows the global notices that come as system messages (noble and lucky-draw broadcasts) one
 * after another as a banner over the screen in front, each for its banner's play time.
 */
public class LowerGlobalNotifyManager {

    private static LowerGlobalNotifyManager instance;

    /**
     * Used from the main thread: onEvent runs on MAIN and the handler posts to the main looper.
     */
    private final LinkedList<SimpleChatMessage> queue = new LinkedList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Non-null while a banner is on screen; onEvent starts showNext only when it is null.
     */
    private SuperGiftBanner current;

    public static synchronized LowerGlobalNotifyManager getInstance() {
        if (instance == null) {
            instance = new LowerGlobalNotifyManager();
        }
        return instance;
    }

    /**
     * Starts listening for notices (after login); calling it again changes nothing.
     */
    public void register() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Drops waiting notices, cancels the pending hide and removes the shown banner at once;
     * listening goes on.
     */
    public void clearQueue() {
        queue.clear();
        // Without this the pending hide would still fire later and dismiss the banner a second
        // time.
        handler.removeCallbacksAndMessages(null);
        if (current != null) {
            current.dismiss(true);
            current = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SimpleChatMessage message) {
        queue.add(message);
        if (current == null) {
            showNext();
        }
    }

    private void showNext() {
        SimpleChatMessage message = queue.poll();
        if (message == null) {
            current = null;
            return;
        }
        Activity activity = ActivityStack.getInstance().getTopActivity();
        // With no screen to show on, the whole queue is dropped, not kept for later.
        if (activity == null || activity.isFinishing()) {
            current = null;
            queue.clear();
            return;
        }
        SuperGiftBanner banner = new SuperGiftBanner(activity);
        // A banner that will not show or cannot take this message is skipped; each skip recurses
        // into the next message.
        if (!banner.shouldShow() || !banner.display(message)) {
            showNext();
            return;
        }
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP;
        try {
            // addView can throw when the window is gone; the message is then skipped.
            activity.getWindowManager().addView(banner, params);
        } catch (Exception e) {
            showNext();
            return;
        }
        current = banner;
        // The banner hides after getPlayTime milliseconds, and only then does the next message
        // show.
        handler.postDelayed(() -> {
            banner.dismiss(false);
            current = null;
            showNext();
        }, banner.getPlayTime());
    }
}
