/*
 * A PopupWindow that shows one TextView inflated from R.layout.pop_text, with 200 ms alpha fades
 * on show and dismiss. Size is measured only in setTextResId and its setText(int) alias. Until one
 * of them runs, getTextWidth, getTextHeight and getContentHeight return 0, and setText(String)
 * leaves the last measurement unchanged. showAt or show places the window at the target's screen
 * position plus the offsets. dismiss fades the text out and closes the window when that animation
 * ends.
 */
package widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brarito.guigui.R;

public class TextPopup extends PopupWindow {

    /**
     * Measured size of the text; both values stay 0 until setTextResId runs.
     */
    public int width;
    public int height;
    public TextView textView;
    public Animation showAnimation;
    public Animation hideAnimation;

    public TextPopup(Context context) {
        super(context);
        initView(context);
        showAnimation = new AlphaAnimation(0, 1);
        showAnimation.setDuration(200);
        hideAnimation = new AlphaAnimation(1, 0);
        hideAnimation.setDuration(200);
    }

    private void initView(Context context) {
        // With a null parent, the layout_* attributes on the XML root are not applied to the
        // TextView.
        textView = (TextView) LayoutInflater.from(context)
                .inflate(R.layout.pop_text, null);
        // 弹出窗口设置视图View
        this.setContentView(textView);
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
        // A BitmapDrawable built without a bitmap draws nothing, so only the text is visible.
        this.setBackgroundDrawable(new BitmapDrawable());
    }

    public int getTextHeight() {
        return height;
    }

    public int getTextWidth() {
        return width;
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
                // restart the hide animation.
                TextPopup.super.dismiss();
            }
        });
        textView.startAnimation(hideAnimation);
    }

    public void setTextResId(int resId) {
        textView.setText(resId);
        // measure(0, 0) uses UNSPECIFIED specs, so width is the text's natural width with no
        // limit; a longer string gives a larger width.
        textView.measure(0, 0);
        width = textView.getMeasuredWidth();
        height = textView.getMeasuredHeight();
    }

    public void setText(String text) {
        // Does not re-measure, so width and height still describe the last resource text.
        textView.setText(text);
    }

    /**
     * dismiss calls a method on hideAnimation directly, so neither argument may be null.
     */
    public void setAnimations(Animation showAnim, Animation hideAnim) {
        showAnimation = showAnim;
        hideAnimation = hideAnim;
    }

    public void showAt(View target, int xOffset, int yOffset) {
        int[] location = new int[2];
        target.getLocationOnScreen(location);
        // With NO_GRAVITY, the target's screen top-left plus the offsets is the popup's top-left;
        // for example, a target at (20, 300) with offsets (10, -50) gives (30, 250).
        this.showAtLocation(target, Gravity.NO_GRAVITY,
                location[0] + xOffset, location[1] + yOffset);
        // The fade-in starts only after showAtLocation has attached the text view to the window.
        textView.startAnimation(showAnimation);
    }

    // The names some screens call: a string resource, showing at an offset, the measured height.

    public void setText(int resId) {
        // Forwards to setTextResId, so this overload also updates width and height.
        setTextResId(resId);
    }

    public void show(View target, int xOffset, int yOffset) {
        showAt(target, xOffset, yOffset);
    }

    public int getContentHeight() {
        // Returns 0 unless setTextResId or setText(int) has run.
        return getTextHeight();
    }
}
