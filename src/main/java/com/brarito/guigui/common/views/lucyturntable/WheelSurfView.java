/*
 * A lucky-draw wheel: a PanView paints typeNum pie slots from a Builder, and a start button sits
 * centred on top of it. The button only forwards taps to the WheelActionListener. Spinning is
 * driven from outside: startRotation turns the PanView endlessly, and rotateTo slows it onto one
 * slot and then calls notifyPrize. Only one ObjectAnimator exists at a time, because every entry
 * point cancels the previous one first. Every frame is relayed to the listener's
 * onAnimationUpdate.
 */
package com.brarito.guigui.common.views.lucyturntable;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.wheel.WheelActionListener;
import com.brarito.guigui.R;

/**
 * The lucky-draw turntable: a wheel of typeNum slots (icon, description and price each) and a
 * start button in the middle. Tapping the button asks the listener to start a draw
 * (bindWheelView); startRotation spins until rotateTo brings the won slot under the pointer at the
 * top, after which the listener gets showPrize.
 */
public class WheelSurfView extends FrameLayout {
    /**
     * Side in pixels of the square icons made by prepareBitmaps.
     */
    private static final int ICON_SIZE = 96;
    /**
     * One full turn every 600 ms while startRotation spins.
     */
    private static final long SPIN_MS = 600;
    /**
     * The stopping run of rotateTo lasts 3 s and adds STOP_TURNS full turns before the target, so
     * the wheel slows over at least four turns.
     */
    private static final long STOP_MS = 3000;
    private static final int STOP_TURNS = 4;

    private final PanView panView;
    private final ImageView startButton;
    /**
     * Read by PanView on every draw and by rotateTo and notifyPrize. Null counts as zero slots, so
     * nothing is drawn.
     */
    private Builder config;
    private WheelActionListener rotateListener;
    /**
     * The running animator or null. startRotation and rotateTo set it, and cancelAnimator clears
     * it.
     */
    private ObjectAnimator animator;

    public WheelSurfView(Context context) {
        this(context, null);
    }

    public WheelSurfView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelSurfView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        panView = new PanView(context);
        // PanView is added first, so the button added after it draws on top.
        addView(panView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        startButton = new ImageView(context);
        // the button in the middle that starts a spin: a picture and a name, or it shows with no size
        startButton.setImageResource(R.mipmap.ic_luck_wheel_start);
        startButton.setContentDescription(context.getString(R.string.luck_start));
        LayoutParams buttonParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        buttonParams.gravity = Gravity.CENTER;
        addView(startButton, buttonParams);
        startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rotateListener != null) {
                    // A tap does not spin the wheel by itself. The listener gets the button and
                    // this view, and it is up to the listener to call startRotation or rotateTo.
                    rotateListener.bindWheelView(startButton, WheelSurfView.this);
                }
            }
        });
    }

    /**
     * Scales the icons to one size so every slot draws them alike.
     */
    public static List<Bitmap> prepareBitmaps(List<Bitmap> bitmaps) {
        // A null list gives an empty list. Null entries stay null at their index, so icons stay
        // aligned with slot numbers. Each bitmap is scaled, with filtering, to an ICON_SIZE square
        // regardless of its aspect ratio.
        List<Bitmap> result = new ArrayList<>();
        if (bitmaps == null) {
            return result;
        }
        for (Bitmap bitmap : bitmaps) {
            result.add(bitmap == null ? null : Bitmap.createScaledBitmap(bitmap, ICON_SIZE, ICON_SIZE, true));
        }
        return result;
    }

    public void setConfig(Builder config) {
        this.config = config;
        // Only PanView is invalidated because it does all the painting. The same Builder object is
        // kept, so changes made to it later appear only on the next redraw.
        panView.invalidate();
    }

    public void setRotateListener(WheelActionListener rotateListener) {
        this.rotateListener = rotateListener;
    }

    /**
     * (draw position, slot index) pairs, in slot order.
     */
    public Set<Map.Entry<Integer, Integer>> getDrawPositionmapping() {
        // A LinkedHashSet keeps the mapping's order and drops entries equal to an earlier one;
        // each call returns a new set.
        Set<Map.Entry<Integer, Integer>> set = new LinkedHashSet<>();
        if (config != null && config.drawPositionMapping != null) {
            set.addAll(config.drawPositionMapping);
        }
        return set;
    }

    private int getTypeNum() {
        // Zero when no config is set; both drawing and rotateTo treat that as an empty wheel.
        return config == null ? 0 : config.typeNum;
    }

    /**
     * Spins until rotateTo or stopRotation.
     */
    public void startRotation() {
        // Cancelling first keeps a single animator. A stopping run still in progress is dropped
        // without reporting a prize.
        cancelAnimator();
        // The modulo keeps the value small. Whole turns look identical, so there is no visible
        // jump, and each repeat turns again from from to from + 360.
        float from = panView.getRotation() % 360;
        animator = ObjectAnimator.ofFloat(panView, "rotation", from, from + 360);
        animator.setDuration(SPIN_MS);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(updateListener);
        animator.start();
    }

    /**
     * Turns the wheel so that slot position stops under the pointer, with a few full turns when
     * animate is true, then reports showPrize.
     */
    public void rotateTo(final int position, boolean animate) {
        cancelAnimator();
        int typeNum = getTypeNum();
        // With no slots there is nothing to line up, so the prize is reported at once.
        if (typeNum <= 0) {
            notifyPrize(position);
            return;
        }
        // Example: 8 slots give 45 degrees each.
        float slot = 360f / typeNum;
        // Slot i is drawn clockwise from the top; its middle comes to the top at -(i + 0.5) slots.
        float target = 360f - (position + 0.5f) * slot;
        float from = panView.getRotation() % 360;
        // Without animation the wheel jumps to the target and the prize is reported at once.
        if (!animate) {
            panView.setRotation(target);
            notifyPrize(position);
            return;
        }
        // Example: 8 slots, position 2: target = 360 - 2.5 * 45 = 247.5 and to = 247.5 + 1440 =
        // 1687.5. from is always smaller than 360 in size, so the run always turns forward.
        float to = target + 360f * STOP_TURNS;
        if (to <= from) {
            to += 360f;
        }
        animator = ObjectAnimator.ofFloat(panView, "rotation", from, to);
        animator.setDuration(STOP_MS);
        // The decelerating interpolator makes the wheel slow down into the target.
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(updateListener);
        animator.addListener(new AnimatorListenerAdapter() {
            // Animator.cancel also calls onAnimationEnd, so this flag keeps a cancelled run from
            // reporting a prize.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    notifyPrize(position);
                }
            }
        });
        animator.start();
    }

    public void stopRotation() {
        cancelAnimator();
    }

    /**
     * Stops the wheel and turns it back to its start.
     */
    public void reset() {
        cancelAnimator();
        panView.setRotation(0);
    }

    private void cancelAnimator() {
        if (animator != null) {
            // The field is cleared before cancel, so a call made from a cancel callback sees no
            // running animator, and any new animator it creates is left alone by this call.
            ObjectAnimator running = animator;
            animator = null;
            running.cancel();
        }
    }

    /**
     * Reports even for a position outside descs, with an empty title; with no listener nothing
     * happens.
     */
    private void notifyPrize(int position) {
        if (rotateListener == null) {
            return;
        }
        String title = "";
        if (config != null && config.descs != null && position >= 0 && position < config.descs.size()) {
            title = config.descs.get(position);
        }
        rotateListener.showPrize(position, title);
    }

    /**
     * Shared by every animator, so the listener sees each frame of both the endless spin and the
     * stopping run.
     */
    private final ValueAnimator.AnimatorUpdateListener updateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            if (rotateListener != null) {
                rotateListener.onAnimationUpdate(animation);
            }
        }
    };

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the animation when the view leaves the window, and a stopping run cut off here
        // reports no prize.
        cancelAnimator();
    }

    /**
     * Draws the slots.
     */
    private class PanView extends View {
        private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF oval = new RectF();

        PanView(Context context) {
            super(context);
            textPaint.setColor(Color.parseColor("#333333"));
            textPaint.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            int typeNum = getTypeNum();
            if (typeNum <= 0) {
                return;
            }
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            // The wheel is a circle fitted to the smaller side and centred, so a view that is not
            // square leaves margins.
            float radius = Math.min(cx, cy);
            oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
            float slot = 360f / typeNum;
            // Text size follows the radius: a 500 px radius gives 50 px text.
            textPaint.setTextSize(radius / 10f);
            for (int i = 0; i < typeNum; i++) {
                // Even slots take config.color and odd slots are white. With an odd typeNum the
                // last and the first slot both use config.color and sit side by side.
                fillPaint.setColor(i % 2 == 0 ? config.color : Color.WHITE);
                // Angle 0 of drawArc is at three o'clock; slots start at twelve.
                canvas.drawArc(oval, -90 + i * slot, slot, true, fillPaint);
                canvas.save();
                // Rotating the canvas to the slot's middle lets each label be drawn straight up
                // from the centre and still land centred in slot i. restore undoes the rotation
                // before the next slot.
                canvas.rotate((i + 0.5f) * slot, cx, cy);
                String desc = get(config.descs, i);
                if (desc != null) {
                    // Measured from the centre, the description sits at 0.78 of the radius, the
                    // price at 0.66 and the icon's top edge at 0.6, so they stack from the rim
                    // inward. With a 500 px radius the icon is 140 px square and spans from 300 to
                    // 160 px above the centre.
                    canvas.drawText(desc, cx, cy - radius * 0.78f, textPaint);
                }
                String price = get(config.prices, i);
                if (price != null) {
                    canvas.drawText(price, cx, cy - radius * 0.66f, textPaint);
                }
                Bitmap icon = get(config.icons, i);
                if (icon != null) {
                    float size = radius * 0.28f;
                    RectF dst = new RectF(cx - size / 2, cy - radius * 0.6f, cx + size / 2, cy - radius * 0.6f + size);
                    // A null source rect draws the whole bitmap scaled into dst, so the icon's own
                    // size does not matter.
                    canvas.drawBitmap(icon, null, dst, null);
                }
                canvas.restore();
            }
        }

        private <T> T get(List<T> list, int index) {
            // Null lists, or lists shorter than typeNum, leave the missing slots blank instead of
            // failing.
            return list == null || index >= list.size() ? null : list.get(index);
        }
    }

    /**
     * The wheel's slots; build() returns the finished configuration for setConfig.
     */
    public static class Builder {
        private List<String> descs;
        private List<Bitmap> icons;
        private List<String> prices;
        /**
         * Only getDrawPositionmapping reads this back; drawing and rotateTo do not use it.
         */
        private List<Map.Entry<Integer, Integer>> drawPositionMapping;
        private int typeNum;
        /**
         * Default fill for even slots.
         */
        private int color = Color.parseColor("#B7FFB9");

        public Builder setDescs(List<String> descs) {
            this.descs = descs;
            return this;
        }

        public Builder setIcons(List<Bitmap> icons) {
            this.icons = icons;
            return this;
        }

        /**
         * typeNum alone sets the number of slots, and the lists are matched to it by index.
         */
        public Builder setTypeNum(int typeNum) {
            this.typeNum = typeNum;
            return this;
        }

        public Builder setPrices(List<String> prices) {
            this.prices = prices;
            return this;
        }

        public Builder setDrawPositionMapping(List<Map.Entry<Integer, Integer>> drawPositionMapping) {
            this.drawPositionMapping = drawPositionMapping;
            return this;
        }

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public Builder build() {
            // Returns this same instance, not a copy, so the wheel and any later setter calls
            // share it.
            return this;
        }
    }
}
