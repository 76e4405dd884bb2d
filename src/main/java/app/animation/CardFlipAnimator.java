/*
 * Flips a two-sided card: one view turns from 0 to 180 degrees about its Y axis while the other
 * turns from -180 to 0, and the two swap visibility half-way through, when both are edge-on. The
 * constructor builds both animator sets and starts an endless sideways shake on the outgoing view.
 * start() binds the sets to their views, stops the shake and runs both sets together, and two
 * optional listeners hear the midpoint and the end.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.animation.CycleInterpolator;

import java.util.ArrayList;

public class CardFlipAnimator {

    private final View backView;
    private final View frontView;
    private final Context context;
    /**
     * Flip length in milliseconds. The sets read it when the constructor builds them, and half of
     * it, 100 ms, is when the views swap visibility.
     */
    private long duration = 200;
    private AnimatorSet frontOutSet;
    private AnimatorSet backInSet;

    private ObjectAnimator shakeAnimator;

    /**
     * The first argument is stored as frontView, the view that turns away and shakes, and the
     * second as backView, the view that turns in. The Context comes from the first argument.
     */
    public CardFlipAnimator(View backView, View frontView) {
        context = backView.getContext();
        this.backView = frontView;
        this.frontView = backView;
        initAnimators();
        setCameraDistances();
    }

    private AnimatorSet createBackInAnimator() {
        AnimatorSet backInSet;
        backInSet = new AnimatorSet();
        ArrayList<Animator> backInAnimators = new ArrayList<>();
        // Zero duration and no delay, so the incoming view is hidden from the first frame while it
        // still faces away.
        ObjectAnimator a5 = ObjectAnimator.ofFloat(null, "alpha", 1, 0);
        a5.setDuration(0);
        backInAnimators.add(a5);
        // Shows the incoming view after 100 ms, at the half-way point of its turn, when it is
        // edge-on.
        ObjectAnimator animator4 = ObjectAnimator.ofFloat(null, "alpha", 0, 1);
        animator4.setDuration(0);
        animator4.setStartDelay(duration / 2);
        backInAnimators.add(animator4);
        ObjectAnimator backInUp = ObjectAnimator.ofFloat(null, "rotationY", -180, 0);
        backInUp.setDuration(duration);
        backInAnimators.add(backInUp);
        backInSet.playTogether(backInAnimators);
        return backInSet;
    }

    private AnimatorSet createFrontOutAnimator() {
        AnimatorSet frontOutSet;
        frontOutSet = new AnimatorSet();
        ArrayList<Animator> frontOutAnimators = new ArrayList<>();
        ObjectAnimator frontDown = ObjectAnimator.ofFloat(null, "rotationY", 0, 180);
        frontDown.setDuration(duration);
        frontOutAnimators.add(frontDown);
        // Hides the outgoing view at 90 degrees, so its mirrored face is never drawn.
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(null, "alpha", 1, 0);
        animator3.setDuration(0);
        animator3.setStartDelay(duration / 2);
        frontOutAnimators.add(animator3);
        frontOutSet.playTogether(frontOutAnimators);
        return frontOutSet;
    }

    @SuppressLint("ResourceType")
    private void initAnimators() {
        frontOutSet = createFrontOutAnimator();
        backInSet = createBackInAnimator();
        // CycleInterpolator(15) over 1000 ms makes translationX swing between about -3 and +3
        // pixels fifteen times a second, until start() cancels it.
        shakeAnimator = ObjectAnimator.ofFloat(this.frontView, "translationX", 0, 3);
        shakeAnimator.setRepeatCount(ValueAnimator.INFINITE);
        shakeAnimator.setDuration(1000);
        shakeAnimator.setInterpolator(new CycleInterpolator(15));
        shakeAnimator.start();
        backInSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);

                // The no-argument Handler binds to the Looper of the thread delivering this
                // callback. The listener field is read when the Runnable runs, duration / 2 after
                // the start, not when it is posted.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (delayedStopListener != null) {
                            delayedStopListener.stop();
                        }

                    }
                }, duration / 2);
            }
        });

        backInSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // onAnimationEnd also runs after a cancel, so this listener fires in both cases.
                if (endStopListener != null) {
                    endStopListener.stop();
                }
            }
        });


    }

    private void setCameraDistances() {
        int distance = 16000;
        // Scaling by density keeps the perspective alike across screens; with density 2.0 the
        // distance is 32000. A large distance keeps the turning views from seeming to bulge toward
        // the viewer.
        float scale = context.getResources().getDisplayMetrics().density * distance;
        backView.setCameraDistance(scale);
        frontView.setCameraDistance(scale);
    }

    public static void flip(View backView, View frontView) {
        new CardFlipAnimator(backView, frontView).start();
    }

    private DelayedStopListener delayedStopListener;
    private EndStopListener endStopListener;

    public void setDelayedStopListener(DelayedStopListener delayedStopListener) {
        this.delayedStopListener = delayedStopListener;
    }

    public void setEndStopListener(EndStopListener endStopListener) {
        this.endStopListener = endStopListener;
    }

    /**
     * The targets are set here rather than on the child animators, which were built with null
     * targets. Cancelling the shake leaves translationX at whatever value it had reached.
     */
    public void start() {
        frontOutSet.setTarget(frontView);
        backInSet.setTarget(backView);
        shakeAnimator.cancel();
        frontOutSet.start();
        backInSet.start();
    }

    public interface DelayedStopListener {
        void stop();
    }

    public interface EndStopListener {
        void stop();
    }
}
