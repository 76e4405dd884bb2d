// Stand-in for SVGAPlayer's SVGAImageView (not served by any registry): a plain ImageView that draws
// no animation but keeps the player's state and timing. startAnimation() plays "cycles" of the video
// item's nominal length (frames / fps, 1 s without one) on the main looper: onStep per cycle,
// onRepeat between cycles, and after `loops` cycles (loops > 0) onFinished; loops <= 0 repeats until
// stopped, as the real player does.
package com.opensource.svgaplayer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private int loops;
    private boolean clearsAfterStop = true;
    private boolean autoPlay = true;
    private boolean animating;
    private int playedCycles;
    private SVGACallback callback;
    private SVGAVideoEntity videoItem;

    /**
     * onStep comes only at a cycle's start and end, while the real player reports every frame as
     * it draws it.
     */
    private final Runnable cycleEnd = new Runnable() {
        @Override
        public void run() {
            if (!animating) return;
            playedCycles++;
            if (callback != null) callback.onStep(frameCount() - 1, 1.0);
            if (loops > 0 && playedCycles >= loops) {
                animating = false;
                if (clearsAfterStop) clear();
                if (callback != null) callback.onFinished();
            } else {
                if (callback != null) callback.onRepeat();
                MAIN.postDelayed(this, cycleMillis());
            }
        }
    };

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private int frameCount() {
        return videoItem == null ? 1 : Math.max(1, videoItem.getFrames());
    }

    private long cycleMillis() {
        if (videoItem == null || videoItem.getFPS() <= 0) return 1000L;
        return Math.max(1L, 1000L * videoItem.getFrames() / videoItem.getFPS());
    }

    public int getLoops() { return loops; }
    public void setLoops(int loops) { this.loops = loops; }
    public boolean getClearsAfterStop() { return clearsAfterStop; }
    public void setClearsAfterStop(boolean clear) { this.clearsAfterStop = clear; }
    public void setAutoPlay(boolean autoPlay) { this.autoPlay = autoPlay; }
    public SVGACallback getCallback() { return callback; }
    public void setCallback(SVGACallback callback) { this.callback = callback; }

    public boolean isAnimating() {
        return animating;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (drawable instanceof SVGADrawable) videoItem = ((SVGADrawable) drawable).getVideoItem();
    }

    public void setVideoItem(SVGAVideoEntity item) {
        setImageDrawable(item == null ? null : new SVGADrawable(item));
        if (item != null && autoPlay) startAnimation();
    }

    public void startAnimation() {
        MAIN.removeCallbacks(cycleEnd);
        animating = true;
        playedCycles = 0;
        if (callback != null) callback.onStep(0, 0.0);
        MAIN.postDelayed(cycleEnd, cycleMillis());
    }

    public void pauseAnimation() {
        if (!animating) return;
        MAIN.removeCallbacks(cycleEnd);
        animating = false;
        if (callback != null) callback.onPause();
    }

    public void stopAnimation() {
        stopAnimation(clearsAfterStop);
    }

    public void stopAnimation(boolean clear) {
        MAIN.removeCallbacks(cycleEnd);
        animating = false;
        if (clear) clear();
    }

    public void clear() {
        videoItem = null;
        super.setImageDrawable(null);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation(true);
    }
}
