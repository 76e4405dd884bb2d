/*
 * Dialog that flies a gift bitmap from a start point toward a target view, shrinking it to
 * nothing, then pulses the target and closes. showFromView stores the bitmap, the target, the
 * start point and the target's on-screen position before calling show(). prepareContent reads all
 * four, so they must be set first. The flight takes 500 ms with acceleration, and the 1000 ms
 * pulse runs on the target view itself.
 */
package app.dialog2;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;

import app.binding.PopuFirstGiftBinding;
import app.ui.dialog2.PreparedDialog;

import com.brarito.guigui.R;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class FlyGiftDialog extends PreparedDialog<PopuFirstGiftBinding> {
    private Bitmap bitmap;
    private Point2 endPoint;
    private Point2 startPoint;
    private View view;

    /**
     * Plain x/y pair copied from the first two entries of a location array, such as the one
     * getLocationOnScreen fills; a shorter array throws ArrayIndexOutOfBoundsException.
     */
    public static class Point2 {
        public int x;
        public int y;

        public Point2(int[] location) {
            this.x = location[0];
            this.y = location[1];
        }

        public static Point2 of(int[] location) {
            return new Point2(location);
        }
    }

    /**
     * Static accessor the animation listener uses to reach the target view field.
     */
    public static View getView(FlyGiftDialog flyGiftDialog) {
        return flyGiftDialog.view;
    }

    public FlyGiftDialog(@NonNull Context context) {
        super(context, R.style.RoomMatchDialog);
    }

    private Point2 locationOf(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return Point2.of(location);
    }

    @Override
    public void prepareContent() {
        // Only the top margin places the icon at the start y. Horizontally it stays where the
        // layout puts it, while the x offset of the flight is measured from startPoint.x.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) this.binding.ivIcon.getLayoutParams();
        marginLayoutParams.setMargins(0, this.startPoint.y, 0, 0);
        this.binding.ivIcon.setLayoutParams(marginLayoutParams);
        this.binding.ivIcon.setImageBitmap(this.bitmap);
        List animators = new ArrayList();
        animators.add(ObjectAnimator.ofFloat(this.binding.ivIcon, "scaleX", new float[]{1.0f, 0.0f}));
        animators.add(ObjectAnimator.ofFloat(this.binding.ivIcon, "scaleY", new float[]{1.0f, 0.0f}));
        // Offsets add half the bitmap size. With start (100, 800), end (500, 200) and a 120x120
        // bitmap, translationX = 400 + 60 = 460 and translationY = -600 - 60 = -660. Integer
        // division drops the odd pixel, so a bitmap 121 wide also adds 60.
        animators.add(ObjectAnimator.ofFloat(this.binding.ivIcon, "translationX", new float[]{0.0f, (float) ((this.endPoint.x - this.startPoint.x) + (this.bitmap.getWidth() / 2))}));
        animators.add(ObjectAnimator.ofFloat(this.binding.ivIcon, "translationY", new float[]{0.0f, (float) ((this.endPoint.y - this.startPoint.y) - (this.bitmap.getHeight() / 2))}));
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
        animatorSet.setDuration(500);
        animatorSet.setInterpolator(new AccelerateInterpolator());
        animatorSet.addListener(new Animator.AnimatorListener() {
            // Only this callback does work: it starts the 1.0-1.3-1.0 scale pulse on the target,
            // then dismisses the dialog at once without waiting for the pulse to finish.
            public void onAnimationEnd(Animator animator) {
                List animators = new ArrayList();
                animators.add(ObjectAnimator.ofFloat(FlyGiftDialog.getView(FlyGiftDialog.this), "scaleY", new float[]{1.0f, 1.3f, 1.0f}));
                animators.add(ObjectAnimator.ofFloat(FlyGiftDialog.getView(FlyGiftDialog.this), "scaleX", new float[]{1.0f, 1.3f, 1.0f}));
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.setDuration(1000);
                animatorSet.setInterpolator(new LinearInterpolator());
                animatorSet.playTogether(animators);
                animatorSet.start();
                FlyGiftDialog.this.dismiss();
            }

            public void onAnimationStart(Animator animator) {

            }

            public void onAnimationCancel(Animator animator) {

            }


            public void onAnimationRepeat(Animator animator) {

            }
        });
        animatorSet.start();
    }

    @Override
    public PopuFirstGiftBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Inflated with the given parent for layout params but not attached to it.
        return PopuFirstGiftBinding.inflate(layoutInflater, viewGroup, false);
    }

    public void showFromView(int x, int y, Bitmap bitmap, View view) {
        this.bitmap = bitmap;
        this.view = view;
        this.startPoint = Point2.of(new int[]{x, y});
        // The end point is read at call time, so if the target moves later the flight does not
        // follow it.
        this.endPoint = locationOf(view);
        show();
    }
}
