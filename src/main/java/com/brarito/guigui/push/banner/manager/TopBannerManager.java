package com.brarito.guigui.push.banner.manager;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.LinkedList;

import app.activity.ActivityStack;
import app.chat.message2.GoodsSendMessage;
import banner.BannerCallbacks;
import notice.banner.BannerMessage;
import notice.banner.HorizontalGiftBanner;

/**
 * Shows the global gift broadcasts one after another as a banner at the top of the screen in
 * front: each stays for its banner's play time, then the next one in the queue follows.
 */
public class TopBannerManager {

    private static TopBannerManager instance;

    /**
     * Used from the main thread: onEvent runs on MAIN and the handler posts to the main looper.
     */
    private final LinkedList<BannerMessage> queue = new LinkedList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Non-null while a banner is on screen; onEvent starts showNext only when it is null.
     */
    private BannerCallbacks.TopBanner current;

    public static synchronized TopBannerManager getInstance() {
        if (instance == null) {
            instance = new TopBannerManager();
        }
        return instance;
    }

    /**
     * Starts listening for broadcasts (after login); calling it again changes nothing.
     */
    public void register() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Drops the waiting broadcasts and takes the shown one away (at logout).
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
    public void onEvent(GoodsSendMessage message) {
        // A GoodsSendMessage is queued as a BannerMessage.
        queue.add(message);
        if (current == null) {
            showNext();
        }
    }

    private void showNext() {
        BannerMessage message = queue.poll();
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
        HorizontalGiftBanner banner = new HorizontalGiftBanner(activity);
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
        // The banner hides after getPlayTime milliseconds, and only then does the next broadcast
        // show.
        handler.postDelayed(() -> {
            banner.dismiss(false);
            current = null;
            showNext();
        }, banner.getPlayTime());
    }

    /**
     * The view of the banner now shown, or null.
     */
    public View getCurrentView() {
        // current is typed as BannerCallbacks.TopBanner, so the view is taken by an instanceof
        // check.
        return current instanceof View ? (View) current : null;
    }
}
