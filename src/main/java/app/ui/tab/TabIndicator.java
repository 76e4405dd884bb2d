/*
 * Draws a filled dot at the bottom of a CustomTabLayout and moves it horizontally between tab
 * positions with a ValueAnimator. setAnimationRange sets the start and end X, and setPlayTime
 * seeks the animator to a chosen point instead of letting it run on its own. Each update stores
 * the new X and invalidates the bottom strip around the dot, and draw paints the circle at that X.
 */
package app.ui.tab;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.animation.LinearInterpolator;

import com.brarito.guigui.common.views.tabLayout.CustomTabLayout;

import androidx.annotation.ColorInt;

public class TabIndicator implements Indicator, ValueAnimator.AnimatorUpdateListener {
    private CustomTabLayout tabLayout;
    private Paint paint;
    private int indicatorX;
    /**
     * 点大小
     */
    private int indicatorSize;
    private ValueAnimator animator;
    private Rect bounds;

    public TabIndicator(CustomTabLayout layout) {
        tabLayout = layout;
        animator = new ValueAnimator();
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(500L);
        animator.addUpdateListener(this);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        bounds = new Rect();
        // Starts centered under the current tab, so a draw before any animation update places the
        // dot there.
        indicatorX = (int) tabLayout.getTabCenterX(tabLayout.getCurrentPosition());
    }

    @Override
    public void setIndicatorSize(int size) {
        indicatorSize = size;
    }

    @Override
    public void setColor(@ColorInt int color) {
        paint.setColor(color);
    }

    @Override
    public void setPlayTime(long playTime) {
        // Seeking fires onAnimationUpdate, which moves the dot; with the 500 ms duration, a play
        // time of 250 lands halfway along the range.
        animator.setCurrentPlayTime(playTime);
    }

    @Override
    public void setAnimationRange(int indicatorWidth, int indicatorHeight, int startX, int endX, int paddingLeft, int paddingRight) {
        // With the linear interpolator, startX 100 and endX 300 put the dot at 200 after 250 ms.
        animator.setIntValues(startX, endX);
    }

    @Override
    public void draw(Canvas canvas) {
        // The circle rests on the bottom edge: center y is height minus the radius, and integer
        // division makes an odd size such as 7 give radius 3.
        canvas.drawCircle(indicatorX, canvas.getHeight() - indicatorSize / 2, indicatorSize / 2, paint);
    }

    public void setInterpolator(TimeInterpolator interpolator) {
        animator.setInterpolator(interpolator);
    }

    @Override
    public long getDuration() {
        return animator.getDuration();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        indicatorX = (int) valueAnimator.getAnimatedValue();
        // The invalidated rect spans the dot's width and the bottom indicatorSize pixels of the
        // layout, at the position just computed.
        bounds.left = indicatorX - indicatorSize / 2;
        bounds.right = indicatorX + indicatorSize / 2;
        bounds.top = tabLayout.getHeight() - indicatorSize;
        bounds.bottom = tabLayout.getHeight();
        tabLayout.invalidate(bounds);
    }
}
