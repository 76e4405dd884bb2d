/*
 * Plays a circular reveal on an activity's root view when the activity opens, and a circular
 * shrink that closes it, both centred on a stored screen point. The constructor reads that point
 * from the "config" preferences, hides the view and waits for its first layout before calling
 * revealIn, because the radius depends on the view's measured size. The owner calls revealOut
 * separately; when that animation ends or fails to start, the view is hidden and the activity
 * finishes without a transition. Below API 21 the view is shown at once and revealOut just
 * finishes the activity.
 */
package app.nordara;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;

import app.util2.DensityUtils;

/**
 * RoomRevealAnimator - 房间入场/出场揭示动画
 *
 * 基于 ViewAnimationUtils 实现圆形揭示/收缩动画。
 * - Android 5.0+ (API 21+): 使用圆形揭示动画
 * - 低版本: 直接显示/关闭 Activity
 */
public class RoomRevealAnimator {

    /**
     * Duration in milliseconds shared by both animations.
     */
    private int animDuration = 500;
    private int revealY;
    private Activity activity;
    private final View view;
    private int revealX;

    /**
     * @param view      根视图
     * @param curContext 上下文
     */
    public RoomRevealAnimator(View view, Activity curContext) {
        this.view = view;
        this.activity = curContext;
        // Mode 0 is MODE_PRIVATE. The two keys hold the last saved room-view position; when they
        // are absent, 296dp and 348dp converted to pixels are used.
        SharedPreferences preferences = curContext.getSharedPreferences("config", 0);

        // 读取上次保存的位置作为动画中心 (含默认位置)
        this.revealX = preferences.getInt("audio_room_view_lastx", DensityUtils.dpToPx(296.0f));
        this.revealY = preferences.getInt("audio_room_view_lasty", DensityUtils.dpToPx(348.0f));
        // The centre sits 40dp right of and below the stored point, so the defaults give a centre
        // at 336dp, 388dp, in pixels.
        this.revealX += DensityUtils.dpToPx(40.0f);
        this.revealY += DensityUtils.dpToPx(40.0f);

        // Android 5.0+ 支持圆形揭示动画
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The view stays invisible until the reveal starts, so it is not drawn in full before
            // the animation.
            view.setVisibility(View.INVISIBLE);
            final ViewTreeObserver observer = view.getViewTreeObserver();

            if (observer.isAlive()) {
                // Global layout fires once the view has a size; before that, getWidth and
                // getHeight return 0 and the radius would be 0.
                observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        revealIn();

                        View curView = getView(RoomRevealAnimator.this);
                        ViewTreeObserver observer = curView.getViewTreeObserver();
                        // Removing the listener after the first call stops the reveal from
                        // restarting on every later layout pass.
                        observer.removeOnGlobalLayoutListener(this);
                    }
                });
            }
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 入场动画 (圆形揭示)
     */
    public void revealIn() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 计算最大半径 (宽高较大者的 1.1 倍)
            int width = view.getWidth();
            int height = view.getHeight();
            // The radius is 1.1 times the longer side, so a 1080 by 1920 view gives 2112.
            float maxRadius = (float) (Math.max(width, height) * 1.1);

            try {
                // 创建圆形揭示动画
                Animator revealAnimator = ViewAnimationUtils.createCircularReveal(
                        view, revealX, revealY, 0.0f, maxRadius);

                revealAnimator.setDuration(animDuration);
                revealAnimator.setInterpolator(new AccelerateInterpolator());
                revealAnimator.start();
            } catch (Throwable e) {
                e.printStackTrace();
            }

            // Visibility is set even when creating the animator throws, so the view still appears
            // without animation.
            view.setVisibility(View.VISIBLE);
        } else {
            activity.finish();
        }
    }

    /**
     * 出场动画 (圆形收缩)
     */
    public void revealOut() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                // 计算最大半径
                int width = view.getWidth();
                int height = view.getHeight();
                float maxRadius = (float) (Math.max(width, height) * 1.1);

                // 创建圆形收缩动画
                Animator revealAnimator = ViewAnimationUtils.createCircularReveal(
                        view, revealX, revealY, maxRadius, 0.0f);

                revealAnimator.setDuration(animDuration);
                // The activity finishes only after the shrink ends, so the closing circle is seen.
                // overridePendingTransition(0, 0) then stops the system's exit animation from
                // playing on top.
                revealAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        getView(RoomRevealAnimator.this).setVisibility(View.INVISIBLE);
                        getActivity(RoomRevealAnimator.this).finish();
                        getActivity(RoomRevealAnimator.this).overridePendingTransition(0, 0); // 取消过渡动画
                    }
                });
                revealAnimator.start();
            } catch (Throwable e) {
                // If the animator cannot be created or started, the activity closes at once in the
                // same way; the inner catch keeps a second failure from propagating.
                try {
                    view.setVisibility(View.INVISIBLE);
                    activity.finish();
                    activity.overridePendingTransition(0, 0);
                } catch (Throwable e1) {
                    e1.printStackTrace();
                }
                e.printStackTrace();
            }
        } else {
            activity.finish();
        }
    }

    /**
     * Static accessors that the anonymous listeners use to reach this helper's activity and view.
     */
    public static Activity getActivity(RoomRevealAnimator helper) {
        return helper.activity;
    }

    public static View getView(RoomRevealAnimator helper) {
        return helper.view;
    }
}
