/*
 * Collects a typed gift count in a popup at the bottom of the screen, clamps it to 1..1314 and
 * passes it to NumberCallback. Closing happens in two stages: dismiss() only hides the keyboard,
 * and the window fades out and closes when a ContextHolder event for the same context arrives on
 * EventBus. show registers for those events and onEvent unregisters, so each show pairs with one
 * matching event. The context must be an Activity, because its window's soft-input mode is
 * switched to pan while the popup shows and restored afterwards.
 */
package app.gift5;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.PopupWindow;
import android.widget.TextView;

import base.Bindable;
import app.binding.GiftNumInputBinding;
import app.event.ContextHolder;
import app.util2.ClickDebounce;
import app.util2.EventBusUtils;
import app.util2.KeyboardUtils;

import com.brarito.guigui.R;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NumberInputPopup extends PopupWindow implements Consumer<View>, Bindable<GiftNumInputBinding> {

    private GiftNumInputBinding binding;
    private Context context;
    /**
     * The activity window's soft-input mode at construction time; onEvent restores it.
     */
    private int softInputMode;
    private NumberCallback callback;

    public NumberInputPopup(Context context) {
        super(context);
        setAnimationStyle(R.style.PopupWindow_Animation);
        setupView(context);
    }

    private void setupView(Context context) {
        this.context = context;
        softInputMode = getWindow2().getAttributes().softInputMode;
        binding = createBinding(context, null);
        setContentView(binding.getRoot());
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());
        ClickDebounce.throttleClick(binding.ivSend,this);
        // Replaces the WRAP_CONTENT width set above, so the popup spans the full width.
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        binding.getRoot().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The back key goes through dismiss(), which only hides the keyboard.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });
        binding.etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Plain IME actions pass a null event, so it is checked before its key code is
                // read.
                if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    submitNumber();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Examples: "520" gives 520. "" or "abc" fails to parse and stays 1. "0" or "-5" becomes 1,
     * and "2000" becomes 1314. A value too large for an int also fails to parse and gives 1. The
     * field is cleared so the next show starts empty.
     */
    private void submitNumber() {
        int num = 1;
        try {
            num = Integer.parseInt(binding.etContent.getText().toString());
        } catch (Exception e) {
            // invalid input keeps the default of 1
        }
        if (num <= 0) {
            num = 1;
        }
        if (num > 1314) {
            num = 1314;
        }
        if (callback != null) {
            callback.onNumberChosen(num);
        }
        binding.etContent.setText("");
        dismiss();
    }

    @Override
    public void accept(View view) throws Exception {
        // Only the send button is wired to this consumer, through the throttled click set up in
        // setupView.
        if (view.getId() == R.id.iv_send) {
            submitNumber();
        }
    }

    // Only hides the keyboard; the popup itself closes in onEvent.
    @Override
    public void dismiss() {
        KeyboardUtils.hideKeyboard(binding.etContent);
    }

    private void dismissAfterAnimation() {
        super.dismiss();
    }

    public void setCallback(NumberCallback callback) {
        this.callback = callback;
    }

    @Override
    public GiftNumInputBinding createBinding(Context context, ViewGroup parent) {
        return GiftNumInputBinding.inflate(LayoutInflater.from(context), parent, false);
    }

    public void show(View parent) {
        EventBusUtils.register(this);
        binding.getRoot().setAlpha(1f);
        // Switches the activity window to pan mode while the popup shows, unless it already uses
        // it. onEvent undoes this with the same check.
        if (softInputMode != WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN) {
            getWindow2().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        binding.etContent.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showKeyboard(binding.etContent);
            }
        }, 300L);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContextHolder holder) {
        // Events for any other context are ignored, so the popup stays open and stays registered.
        if (context.equals(holder.context)) {
            binding.getRoot().animate().alphaBy(1f).alpha(0f).setDuration(200).start();
            // The window closes only after the 200 ms fade has finished.
            binding.getRoot().postDelayed(() -> dismissAfterAnimation(), 200);
            if (softInputMode != WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN) {
                getWindow2().setSoftInputMode(softInputMode);
            }
            EventBusUtils.unregister(this);
        }
    }

    private Window getWindow2() {
        // Throws ClassCastException if the context is not an Activity.
        return ((Activity) context).getWindow();
    }

    public interface NumberCallback {
        void onNumberChosen(int num);
    }
}
