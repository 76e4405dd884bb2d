/*
 * Plays a pulse on one view: width and height scale from 1 to a chosen factor and back, while
 * alpha fades out and in, all over one duration. The nested builder collects the target, duration
 * and scale, builds the AnimatorSet and hands it with the target to a new controller. addCallback
 * then wraps each run so the view is disabled while it plays.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import java.util.ArrayList;

public class ViewAnimationController {

    private View target;
    private AnimatorSet animatorSet;


    public static class AnimatorBuilder {

        private View target;
        private long duration;
        /**
         * If left unset, scale and duration stay 0, so the view collapses to nothing and back at
         * once.
         */
        private float scale;

        public AnimatorBuilder setTarget(View target) {
            this.target = target;
            return this;
        }

        public AnimatorBuilder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        public AnimatorBuilder setScale(float scale) {
            this.scale = scale;
            return this;
        }

        public static AnimatorBuilder newBuilder() {
            return new AnimatorBuilder();
        }

        public ViewAnimationController build() {
            ViewAnimationController controller = new ViewAnimationController();
            controller.setTarget(target);
            controller.setAnimatorSet(createAnimatorSet());
            return controller;
        }

        private AnimatorSet createAnimatorSet() {
            AnimatorSet animatorSet = new AnimatorSet();
            ArrayList<Animator> frontOutAnimators = new ArrayList<>();
            // Three keyframes make a round trip: with scale 0.8 the view goes 1, 0.8, 1 while
            // alpha goes 1, 0, 1 in step.
            ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(null, "scaleY", 1, scale, 1);
            frontOutAnimators.add(scaleYAnimator);
            ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(null, "scaleX", 1, scale, 1);
            frontOutAnimators.add(scaleXAnimator);
            ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(null, "alpha", 1, 0, 1);
            frontOutAnimators.add(alphaAnimator);
            animatorSet.playTogether(frontOutAnimators);
            // Target and duration set on the set are passed down to all three child animators.
            animatorSet.setTarget(target);
            animatorSet.setDuration(duration);
            return animatorSet;
        }
    }

    /**
     * Each call adds one more listener, so two calls run both callbacks. The target must be
     * non-null, since it is disabled at the start and enabled again at the end.
     */
    public void addCallback(final AnimationCallback callback) {
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                getTarget().setEnabled(false);
                callback.start();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                getTarget().setEnabled(true);
                callback.stop();
            }
        });
    }

    public void play() {
        if (animatorSet != null) {
            animatorSet.start();
        }
    }

    public interface AnimationCallback {
        void start();

        void stop();
    }

    private View getTarget() {
        return target;
    }

    private void setTarget(View target) {
        this.target = target;
    }

    private void setAnimatorSet(AnimatorSet animatorSet) {
        this.animatorSet = animatorSet;
    }
}
