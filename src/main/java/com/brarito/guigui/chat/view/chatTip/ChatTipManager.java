/*
 * Shows one chat tip at a time as a full-width panel at the top of an activity's window, and hides
 * it after three seconds or when its content is clicked. The single instance keeps the tip on
 * screen in tipView and the window manager it was added to in windowManager. show removes any
 * earlier tip, records the new one, adds it with createLayoutParams, schedules the timed hide and
 * wires a throttled click that dismisses the tip and opens a chat. dismiss is the only path that
 * clears both fields.
 */
package com.brarito.guigui.chat.view.chatTip;

import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleObserver;

import com.brarito.guigui.chat.activity.ChatActivity;

import io.reactivex.functions.Consumer;

import tip.ChatTipView;

import app.util2.ClickDebounce;

public class ChatTipManager implements LifecycleObserver {


    /**
     * Created once when the class loads; the private constructor means getInstance is the only way
     * to reach it.
     */
    private static ChatTipManager instance;

    static {
        instance = new ChatTipManager();
    }

    private ChatTipManager() {
    }

    public static ChatTipManager getInstance() {
        return instance;
    }

    /**
     * Set together in show and cleared together by dismiss; a non-null windowManager is how show
     * detects an earlier tip to remove.
     */
    private ChatTipView tipView;
    private WindowManager windowManager;


    /**
     * Content-height panel pinned to the top, laid out over the whole screen and not focusable, so
     * the activity keeps key input while the tip is up.
     */
    private WindowManager.LayoutParams createLayoutParams() {
        // The WRAP_CONTENT height passed here is set again below.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, 0, 0, PixelFormat.TRANSPARENT);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.TOP;
        params.flags = WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL;
        return params;
    }

    /**
     * The timed hide passes false, so the view is told this dismissal was not explicit.
     */
    private void hideDelayed() {
        dismiss(false);
    }

    /**
     * The fields are cleared even when no tip is held, so a second call is harmless and only
     * forwards once.
     */
    public void dismiss(boolean explicit) {
        if (tipView != null) {
            tipView.dismiss(explicit);
        }

        tipView = null;
        windowManager = null;
    }


    public void show(final AppCompatActivity activity, final ChatTipView tipView) {
        if (activity == null || tipView == null || activity.isFinishing()) {
            return;
        }

        final WindowManager wm;

        // The earlier tip is removed before the new one is added, so only one is ever attached;
        // failures are swallowed and tipView is cleared regardless.
        if (windowManager != null) {
            try {
                this.windowManager.removeViewImmediate(this.tipView);
            } catch (Exception e) {
            } finally {
                this.tipView = null;
            }
        }

        this.tipView = tipView;
        windowManager = wm = activity.getWindowManager();
        activity.getLifecycle().addObserver(this);

        // A failed add leaves tipView unset while windowManager keeps the activity's window
        // manager.
        try {
            wm.addView(tipView, createLayoutParams());
        } catch (Exception ex) {
            this.tipView = null;
        }
        // The callback goes through dismiss, so after 3000 ms it acts on whichever tip the manager
        // holds when it fires.
        tipView.postDelayed(() -> hideDelayed(), 3000);

        // The tip is dismissed before the chat screen is launched, using the clicked view's
        // context and the tip's user id.
        ClickDebounce.throttleClick(tipView.contentView.clickTarget, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                dismiss(false);
                ChatActivity.launch(view.getContext(), tipView.getUserId());
            }
        });
    }
}
