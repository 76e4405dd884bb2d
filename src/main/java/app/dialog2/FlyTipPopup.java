/*
 * Focusable tip popup placed above an anchor view, with a 200 ms fade in each direction. showAbove
 * positions the window and fades the layout in. dismiss fades it out and closes the window 200 ms
 * later through superDismiss, which calls PopupWindow.dismiss directly.
 */
package app.dialog2;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import app.binding.PopFirstUpMicTipBinding;
import app.util2.DensityUtils;

public class FlyTipPopup extends PopupWindow {
    private PopFirstUpMicTipBinding binding;

    /**
     * Goes to the real PopupWindow close; calling dismiss() here would restart the fade and post
     * another delayed close on every call.
     */
    public static void dismissSuper(FlyTipPopup flyTipPopup) {
        flyTipPopup.superDismiss();
    }

    public FlyTipPopup(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        PopFirstUpMicTipBinding inflate = PopFirstUpMicTipBinding.inflate(LayoutInflater.from(context), null, false);
        this.binding = inflate;
        setContentView(inflate.getRoot());
        setFocusable(true);
        // Returning false passes every touch on to normal dispatch.
        setTouchInterceptor(new View.OnTouchListener() {

            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });
        setBackgroundDrawable(new BitmapDrawable());
    }

    private void superDismiss() {
        super.dismiss();
    }

    private void dismissNow() {
        dismissSuper(this);
    }

    public void dismiss() {
        this.binding.layout.animate().alphaBy(1.0f).alpha(0.0f).setDuration(200).start();
        this.binding.layout.postDelayed(() ->dismissNow(),200);
    }

    public void showAbove(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // The left edge sits 110 dp left of the anchor's horizontal centre, and the top sits the
        // anchor's height plus 9 dp above the anchor's top. For an 80x80 px anchor at (300, 1000)
        // at density 2: x = 300 - 220 + 40 = 120, y = 1000 - 80 - 18 = 902.
        showAtLocation(view, Gravity.NO_GRAVITY, (location[0] - DensityUtils.dp2px(110.0f)) + (view.getWidth() / 2), (location[1] - view.getHeight()) - DensityUtils.dp2px(9.0f));
        this.binding.layout.animate().alphaBy(0.0f).alpha(1.0f).setDuration(200).start();
    }
}
