// Stand-in for Jay-Goo's RangeSeekBar (not served by any registry), single-thumb use: a bar over
// [min, max] with one thumb; dragging moves the value (snapped to the steps when there are any),
// setProgress sets it, and both report through OnRangeChangedListener. Step drawables are kept
// but only a plain track and thumb are drawn.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class RangeSeekBar extends View {

    private float minProgress = 0f;
    private float maxProgress = 100f;
    private float value;
    private int steps;
    private final List<Drawable> stepsDrawable = new ArrayList<>();
    private OnRangeChangedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    public void setRange(float min, float max) {
        // A max not above min collapses the range to one point here; the library throws
        // IllegalArgumentException for it.
        if (max <= min) max = min;
        minProgress = min;
        maxProgress = max;
        value = clamp(value);
        invalidate();
    }

    public float getMinProgress() {
        return minProgress;
    }

    public float getMaxProgress() {
        return maxProgress;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public int getSteps() {
        return steps;
    }

    /** Drawables of the step marks, as resource ids, loaded at once. */
    public void setStepsDrawableId(List<Integer> drawableIds) {
        stepsDrawable.clear();
        if (drawableIds != null) {
            for (Integer id : drawableIds) {
                if (id != null) stepsDrawable.add(getContext().getDrawable(id));
            }
        }
        invalidate();
    }

    public void setProgress(float progress) {
        setValue(progress, false);
    }

    public SeekBarState[] getRangeSeekBarState() {
        SeekBarState state = new SeekBarState();
        state.value = value;
        state.indicatorText = String.valueOf(value);
        state.isMin = value <= minProgress;
        state.isMax = value >= maxProgress;
        return new SeekBarState[]{state, state};
    }

    private float clamp(float v) {
        return Math.max(minProgress, Math.min(maxProgress, v));
    }

    private void setValue(float v, boolean fromUser) {
        value = clamp(v);
        invalidate();
        if (listener != null) listener.onRangeChanged(this, value, value, fromUser);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0) return false;
        float fraction = Math.max(0f, Math.min(1f, (event.getX() - getPaddingLeft()) / width));
        float v = minProgress + fraction * (maxProgress - minProgress);
        if (steps > 0) {
            float step = (maxProgress - minProgress) / steps;
            v = minProgress + Math.round((v - minProgress) / step) * step;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null) listener.onStartTrackingTouch(this, true);
                setValue(v, true);
                return true;
            case MotionEvent.ACTION_MOVE:
                setValue(v, true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setValue(v, true);
                if (listener != null) listener.onStopTrackingTouch(this, true);
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft(), right = getWidth() - getPaddingRight(), cy = getHeight() / 2f;
        paint.setColor(Color.LTGRAY);
        paint.setStrokeWidth(4);
        canvas.drawLine(left, cy, right, cy, paint);
        float range = maxProgress - minProgress;
        float x = left + (range == 0 ? 0 : (value - minProgress) / range) * (right - left);
        paint.setColor(Color.DKGRAY);
        canvas.drawCircle(x, cy, Math.min(getHeight() / 2f, 12 * getResources().getDisplayMetrics().density), paint);
    }
}
