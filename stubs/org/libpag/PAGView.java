// Stand-in for libpag's PAGView (libpag's native renderer can't load under Robolectric): a plain View
// that draws nothing but keeps the player's state and timing. play() with a composition reports
// onAnimationStart, then after each run of the composition's duration (on the main looper)
// onAnimationRepeat, and after repeatCount runs onAnimationEnd; repeatCount 0 repeats until stop(),
// which reports onAnimationCancel.
package org.libpag;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PAGView extends View {

    public interface PAGViewListener {
        void onAnimationStart(PAGView view);

        void onAnimationEnd(PAGView view);

        void onAnimationCancel(PAGView view);

        void onAnimationRepeat(PAGView view);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final List<PAGViewListener> listeners = new ArrayList<>();
    private PAGComposition composition;
    private String path;
    private int repeatCount = 1;
    private int playedRuns;
    private boolean playing;
    private double progress;

    private final Runnable runEnd = new Runnable() {
        @Override
        public void run() {
            if (!playing) return;
            playedRuns++;
            if (repeatCount > 0 && playedRuns >= repeatCount) {
                playing = false;
                progress = 1.0;
                for (PAGViewListener l : new ArrayList<>(listeners)) l.onAnimationEnd(PAGView.this);
            } else {
                for (PAGViewListener l : new ArrayList<>(listeners)) l.onAnimationRepeat(PAGView.this);
                MAIN.postDelayed(this, runMillis());
            }
        }
    };

    public PAGView(Context context) {
        super(context);
    }

    public PAGView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PAGView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private long runMillis() {
        return composition == null ? 1000L : Math.max(1L, composition.duration() / 1000L);
    }

    public void addListener(PAGViewListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(PAGViewListener listener) {
        listeners.remove(listener);
    }

    public void setComposition(PAGComposition composition) {
        this.composition = composition;
        progress = 0;
    }

    public PAGComposition getComposition() {
        return composition;
    }

    public boolean setPath(String path) {
        this.path = path;
        PAGFile file = PAGFile.Load(path);
        setComposition(file);
        return file != null;
    }

    public String getPath() {
        return path;
    }

    public void setRepeatCount(int count) {
        repeatCount = count;
    }

    public int repeatCount() {
        return repeatCount;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void play() {
        if (composition == null) return;
        MAIN.removeCallbacks(runEnd);
        playing = true;
        playedRuns = 0;
        progress = 0;
        for (PAGViewListener l : new ArrayList<>(listeners)) l.onAnimationStart(this);
        MAIN.postDelayed(runEnd, runMillis());
    }

    public void stop() {
        MAIN.removeCallbacks(runEnd);
        if (!playing) return;
        playing = false;
        for (PAGViewListener l : new ArrayList<>(listeners)) l.onAnimationCancel(this);
    }

    /**
     * Only stored: the run timer ignores it, unlike libpag, where it seeks.
     */
    public void setProgress(double value) {
        progress = value;
    }

    /**
     * Reads 0 during play and 1.0 after the final run; libpag's advances continuously.
     */
    public double getProgress() {
        return progress;
    }

    public boolean flush() {
        return composition != null;
    }

    /**
     * Does nothing here, unlike libpag, which releases cached render data.
     */
    public void freeCache() {
    }
}
