package app.ui.tab;

import android.graphics.Canvas;

/**
 * The selection indicator a tab layout draws under its tabs: it is sized and coloured, animated
 * from one tab to the next over a range of x positions (seekable by play time), and drawn on the
 * layout's canvas.
 */
public interface Indicator {
    void setIndicatorSize(int size);

    void setColor(int color);

    void setPlayTime(long playTime);

    /**
     * Sets the x positions the indicator moves between, with its size and the layout's side
     * paddings.
     */
    void setAnimationRange(int indicatorWidth, int indicatorHeight, int startX, int endX, int paddingLeft, int paddingRight);

    void draw(Canvas canvas);

    /**
     * Length of one tab-to-tab move; setPlayTime seeks within this span.
     */
    long getDuration();
}
