/*
 * Shows a bottom text-input popup whose send icon, behind a click throttle, closes it and passes
 * the typed text, or a default string when it is empty, to an OnSendListener. Every close,
 * including the back key, goes through the overridden dismiss, which fades the content out over
 * 200 ms before the real dismiss runs and then restores the alpha for the next showing.
 */
package app.popup;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import app.binding.ComplexApplyBinding;

import com.brarito.guigui.R;

import io.reactivex.functions.Consumer;

import app.util2.ClickDebounce;
import app.util2.KeyboardUtils;

import base.Bindable;

public class ChatInputPopup extends PopupWindow implements Consumer<View>, Bindable<ComplexApplyBinding> {

    private Context context;
    private OnSendListener listener;
    private ComplexApplyBinding binding;

    public ChatInputPopup(Context context) {
        super(context);
        setAnimationStyle(R.style.PopupWindow_Animation);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // The binding must exist before setContentView and every later use; the null container
        // means the root is inflated without a parent.
        binding = createBinding(context, null);
        setContentView(binding.getRoot());
        setFocusable(true);
        setTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());
        // Clicks on the send icon reach accept below through the throttle rather than through an
        // ordinary click listener.
        ClickDebounce.throttleClick(binding.sendIcon, this);

        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        binding.getRoot().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Consuming the back key here routes it through the fading dismiss.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });
    }



    private void finishDismiss() {
        // Calls the PopupWindow dismiss directly, skipping the fade override, then resets alpha to
        // 1 so a reused popup is not invisible when shown again.
        super.dismiss();
        binding.getRoot().animate().cancel();
        binding.getRoot().setAlpha(1f);
    }

    @Override
    public void accept(View view) throws Exception {
        if (view.getId() == R.id.iv_send) {
            dismiss();
            // The text is read after the dismiss has started, which works because the fade leaves
            // the views and their text in place.
            String content = TextUtils.isEmpty(binding.contentInput.getText())
                    ? context.getString(R.string.complex_default_content)
                    : binding.contentInput.getText().toString();
            if (listener != null) {
                listener.onSend(content);
            }
        }
    }

    public void setOnSendListener(OnSendListener listener) {
        this.listener = listener;

    }

    @Override
    public ComplexApplyBinding createBinding(Context context, ViewGroup container) {
        return ComplexApplyBinding.inflate(LayoutInflater.from(context), container, false);
    }

    // Fades the content out before the window is actually dismissed
    @Override
    public void dismiss() {
        binding.getRoot().animate()
                .alphaBy(1)
                .alpha(0)
                .setDuration(200)
                .start();
        // The delay matches the 200 ms animation, so the window closes just as the fade ends.
        binding.getRoot().postDelayed(() -> finishDismiss(), 200);
    }

    public interface OnSendListener {
        void onSend(String content);
    }

    public void showAtBottom(View anchor) {
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);

        binding.contentInput.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The keyboard is opened 500 ms after the popup is shown rather than at once.
                KeyboardUtils.showKeyboard(binding.contentInput);
            }
        }, 500);
    }
}
