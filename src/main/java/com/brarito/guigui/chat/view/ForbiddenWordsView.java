/*
 * Shows a private-chat ban countdown in a rounded dark text view, and hides it together with any
 * linked views when no ban is active. updateBanState reads the ban end time from
 * UserInfo.buildSelf(); if that time is in the future, it shows the view and starts a one-second
 * countdown, and when the countdown ends the state is read again. The view registers with EventBus
 * while attached, so posting a BanStatusEvent through postBanChangedEvent or refreshBanState makes
 * every attached instance re-read the state on the main thread.
 */
package com.brarito.guigui.chat.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.brarito.guigui.R;
import com.brarito.guigui.base.activity.BaseActivity;
import com.brarito.guigui.login.bean.UserInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import app.util2.DateUtils2;
import app.util2.EventBusUtils;
import app.util2.GradientBuilder;

@SuppressLint("AppCompatCustomView")
public class ForbiddenWordsView extends TextView implements View.OnClickListener {

    private static String TAG="ForbiddenWordsView";
    private BaseActivity activity;
    /**
     * Views whose visibility mirrors this one; filled by bindViews and never cleared.
     */
    private List<View> linkedViews = new ArrayList<>();
    /**
     * At most one timer runs per view: startCountdown cancels the previous timer, and detaching
     * cancels it too.
     */
    private CountDownTimer countDownTimer;

    public ForbiddenWordsView(Context context) {
        super(context);
        initStyle(context);
    }

    public ForbiddenWordsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initStyle(context);
    }

    public ForbiddenWordsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initStyle(context);
    }

    @Override
    public void onClick(View view) {

    }

    private void initStyle(Context context) {

        GradientBuilder.create().setCornerRadius(21f).setSolidColorRes(R.color.c_4a4a4a).applyTo(this);

    }

    private void updateBanState() {
        try {

            long banEndTime = UserInfo.buildSelf().getPrivateChatBanTime();
            long current = System.currentTimeMillis();
            
            // Example: an end time 90,000 ms after now shows the view and counts down 90 s; an end
            // time at or before now hides it.
            if (banEndTime > current) {
                setVisibility(VISIBLE);
                startCountdown(banEndTime - current);
            } else {
                setVisibility(GONE);
            }

            // Linked views copy this view's resulting visibility, VISIBLE or GONE.
            if (getVisibility() == VISIBLE) {
                for (View view : linkedViews) {
                    view.setVisibility(VISIBLE);
                }
            } else {
                for (View view : linkedViews) {
                    view.setVisibility(GONE);
                }
            }
        } catch (Throwable e) {

        }
    }

    public static void postBanChangedEvent() {
        EventBus.getDefault().post(new BanStatusEvent());
    }

    /**
     * The name the chat screen calls after the user's ban time changes.
     */
    public static void refreshBanState() {
        postBanChangedEvent();
    }

    private void startCountdown(long durationMs) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Ticks every 1000 ms, and each tick rewrites the text with the remaining time.
        countDownTimer = new CountDownTimer(durationMs, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Removes the characters 小 and 钟 from the formatted duration, shortening its unit
                // words.
                String countdown = DateUtils2.formatDuration(millisUntilFinished, 0, 4)
                        .replace("小","").replace("钟","");
                setText("你已被禁言，距离解禁还剩" + countdown);
            }

            @Override
            public void onFinish() {
                // 倒计时结束后刷新状态
                updateBanState();
            }
        };
        countDownTimer.start();
    }


    //弄一些联动的view显示
    public void bindViews(View... views) {

        // Each call appends, so binding the same view twice lists it twice.
        for (int i = 0; i < views.length; i++) {
            linkedViews.add(views[i]);
        }

        // This view and every linked view get this as their click listener.
        setOnClickListener(this);

        for (int i = 0; i < linkedViews.size(); i++) {
            linkedViews.get(i).setOnClickListener(this);
        }

        // Evaluated right away so the linked views start in step with the current ban state.
        updateBanState();

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBusUtils.register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusUtils.unregister(this);
        // The timer is not restarted on reattach; the countdown resumes only when bindViews runs
        // again or a BanStatusEvent arrives.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BanStatusEvent banStatusEvent) {
        // Delivered on the main thread per the subscription, so the view and the timer are touched
        // there.
        updateBanState();
    }

    public static class BanStatusEvent {
        /**
         * Private constructor: instances come only from postBanChangedEvent.
         */
        private BanStatusEvent() {}
    }
}
