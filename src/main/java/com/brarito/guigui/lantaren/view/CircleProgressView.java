/*
 * Draws a ring that shrinks clockwise from twelve o'clock as a countdown runs. Both setters go
 * through start, which cancels any running CountDownTimer, stores the time left and starts a new
 * timer that ticks every 100 ms. Each tick updates restTime and redraws. onDraw sweeps 360 degrees
 * times restTime over the full time countDown.
 */
package com.brarito.guigui.lantaren.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * A ring that empties as a countdown runs. setCountDown sets the full time and starts from it;
 * setRestTime restarts from the time left. Each tick is reported to the TimerTickListener and the
 * end to the CountDownFinishListener.
 */
public class CircleProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Full time in ms, set only by setCountDown; while it is zero or less nothing is drawn.
     */
    private int countDown;
    /**
     * Time left in ms. start and the timer's callbacks write it, and onDraw reads it.
     */
    private long restTime;
    private CountDownTimer timer;
    private CountDownFinishListener callback;
    private TimerTickListener onTimerCall;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.WHITE);
    }

    public void setCallback(CountDownFinishListener callback) {
        this.callback = callback;
    }

    public void setOnTimerCall(TimerTickListener onTimerCall) {
        this.onTimerCall = onTimerCall;
    }

    /**
     * Sets the full time in milliseconds and starts counting down from it.
     */
    public void setCountDown(int countDown) {
        this.countDown = countDown;
        start(countDown);
    }

    /**
     * Restarts the countdown from the time left, in milliseconds.
     */
    public void setRestTime(int restTime) {
        // countDown is left as it was, so the ring shows the time left as a share of the earlier
        // full time.
        start(restTime);
    }

    /**
     * Cancelling calls neither listener.
     */
    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void start(long millis) {
        stop();
        // Negative times count as zero. Zero only redraws and starts no timer, so no finish
        // callback follows.
        restTime = Math.max(0, millis);
        invalidate();
        if (restTime == 0) {
            return;
        }
        // 100 ms ticks give ten redraws a second.
        timer = new CountDownTimer(restTime, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                restTime = millisUntilFinished;
                invalidate();
                if (onTimerCall != null) {
                    onTimerCall.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                restTime = 0;
                // The finished timer is dropped, so stop() has nothing left to cancel.
                timer = null;
                invalidate();
                if (callback != null) {
                    callback.onFinish();
                }
            }
        };
        timer.start();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels the timer on detach, so no listener is called after that.
        stop();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (countDown <= 0) {
            return;
        }
        // The stroke is a twelfth of the smaller side, at least 2 px. The oval is inset by half a
        // stroke so the ring is not clipped. Example: a 120 px view gets a 10 px stroke on an oval
        // from 5 to 115.
        float stroke = Math.max(2f, Math.min(getWidth(), getHeight()) / 12f);
        paint.setStrokeWidth(stroke);
        oval.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
        // Example: countDown 10000 and restTime 2500 give a 90-degree arc. min caps the arc at a
        // full ring when the time left is longer than countDown.
        float sweep = 360f * Math.min(1f, restTime / (float) countDown);
        canvas.drawArc(oval, -90, sweep, false, paint);
    }

    public interface CountDownFinishListener {
        void onFinish();
    }

    public interface TimerTickListener {
        void onTick(long millisUntilFinished);
    }
}
