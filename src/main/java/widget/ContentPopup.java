/*
 * A PopupWindow whose content is a view binding's root view, measured once at construction so
 * callers can read its size before showing it. showAt places the window at the target's screen
 * position plus the offsets and fades the root in. dismiss fades the root out and closes the
 * window only when that animation ends, while dismissNow closes it at once. Both animations
 * default to 200 ms alpha fades and can be replaced through setAnimations before the next show or
 * dismiss.
 */
package widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.PopupWindow;

/**
 * The same as TextPopup, but the content view comes from contentHolder.getRoot(), which is read again on
 * every use.
 */
public class ContentPopup<T extends androidx.viewbinding.ViewBinding> extends PopupWindow {

    public int width;
    public int height;
    public T contentHolder;
    public Animation showAnimation;
    public Animation hideAnimation;
    /**
     * Kept only so that getContext can return it.
     */
    private Context context;

    public ContentPopup(Context context, T contentHolder) {
        super(context);
        this.contentHolder = contentHolder;
        // initView reads contentHolder, so the field must be assigned before this call.
        initView(context);
        showAnimation = new AlphaAnimation(0, 1);
        showAnimation.setDuration(200);
        hideAnimation = new AlphaAnimation(1, 0);
        hideAnimation.setDuration(200);
        this.context = context;
    }

    private void initView(Context context) {
        // 弹出窗口设置视图View
        this.setContentView(contentHolder.getRoot());
        // 测量弹出窗口的高、宽度
        contentHolder.getRoot().measure(0, 0);
        // measure(0, 0) passes two UNSPECIFIED specs, so width and height are the root's natural
        // size. They are taken once here and are not refreshed if the content changes later.
        width = contentHolder.getRoot().getMeasuredWidth();
        height = contentHolder.getRoot().getMeasuredHeight();
        // 设置获取焦点
        this.setFocusable(true);
        // 设置可触摸
        this.setTouchable(true);
        // 点击窗口外部以关闭窗口，
        // 实现思路就是：
        // 设置窗口背景为非空，然后就可以点击外部，关闭窗口了
        this.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves every touch unconsumed, so PopupWindow's own handling
                // still runs.
                return false;
            }
        });
        // A BitmapDrawable built without a bitmap draws nothing, so the popup stays visually
        // transparent behind its content.
        this.setBackgroundDrawable(new BitmapDrawable());
    }

    /**
     * Closes the window at once and skips the fade-out that dismiss runs.
     */
    public void dismissNow() {
        super.dismiss();
    }

    public Context getContext() {
        return context;
    }

    public int getContentHeight() {
        return height;
    }

    @Override
    public void dismiss() {
        // Each call sets a new listener, replacing any listener already attached to hideAnimation.
        hideAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Calls PopupWindow.dismiss directly, because calling this override would only
                // start the hide animation again.
                ContentPopup.super.dismiss();
            }
        });
        contentHolder.getRoot().startAnimation(hideAnimation);
    }

    public int getContentWidth() {
        return width;
    }

    /**
     * Both animations must be non-null, because dismiss calls a method on hideAnimation directly.
     */
    public void setAnimations(Animation showAnim, Animation hideAnim) {
        showAnimation = showAnim;
        hideAnimation = hideAnim;
    }

    public void showAt(View target, int xOffset, int yOffset) {
        int[] location = new int[2];
        // With NO_GRAVITY, the target's screen top-left plus the offsets becomes the popup's
        // top-left. For example, a target at (100, 400) with offsets (0, -60) shows the popup at
        // (100, 340).
        target.getLocationOnScreen(location);
        this.showAtLocation(target, Gravity.NO_GRAVITY,
                location[0] + xOffset, location[1] + yOffset);
        // The fade-in starts only after showAtLocation has attached the content to the window.
        contentHolder.getRoot().startAnimation(showAnimation);
    }

}
