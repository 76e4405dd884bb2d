/*
 * Shows a dialog with a text field and confirm and cancel buttons. Callers chain setCallback and
 * the text setters. show opens the keyboard after 500 ms. Confirm passes the typed text to the
 * callback. Either button closes the dialog, and closing hides the keyboard.
 */
package dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.StrokeEditText;

import androidx.annotation.NonNull;

import io.reactivex.functions.Consumer;

import app.binding.DialogLockRoomBinding;
import app.ui.dialog2.BaseDialog;
import app.util2.ClickDebounce;
import app.util2.KeyboardUtils;

public class TextConfirmDialog extends BaseDialog<DialogLockRoomBinding> implements Consumer<View> {
    private TextConfirmCallback callback;

    public TextConfirmDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void setupListeners() {
        ClickDebounce.throttleClick(binding.tvConfirm, this);
        ClickDebounce.throttleClick(binding.tvCancel, this);
        binding.etInputContent.setTextChangedListener(new StrokeEditText.TextChangedListener() {
            @Override
            public void onTextEntered(CharSequence text) {
                // The confirm button is enabled when the field reports entered text, and the
                // keyboard is hidden at the same moment.
                binding.tvConfirm.setEnabled(true);
                KeyboardUtils.hideKeyboard(binding.etInputContent);
            }

            @Override
            public void onTextCleared(CharSequence text) {
                // Disables confirm again when the field is cleared, so empty input cannot be
                // confirmed.
                if (binding.tvConfirm.isEnabled()) {
                    binding.tvConfirm.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void accept(View view) throws Exception {
        // Only the confirm id calls the callback, and a null callback is skipped. Every handled
        // click, cancel included, ends in dismiss.
        if (view.getId() == R.id.tv_confirm) {
            if (callback != null) {
                callback.onConfirm(binding.etInputContent.getText().toString());
            }
        }
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Closing the dialog in any way also hides the keyboard.
        KeyboardUtils.hideKeyboard(binding.etInputContent);
    }

    @Override
    public DialogLockRoomBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogLockRoomBinding.inflate(inflater, container, false);
    }

    public TextConfirmDialog setTitleRes(int stringRes) {
        // The given text is placed on the confirm button.
        binding.tvConfirm.setText(stringRes);
        return this;
    }

    public TextConfirmDialog setTitle(String title) {
        binding.tvConfirm.setText(title);
        return this;
    }

    @Override
    public void show() {
        super.show();
        if (binding.etInputContent != null) {
            // Asks for the keyboard 500 ms after showing instead of in the same call.
            binding.etInputContent.postDelayed(new Runnable() {
                @Override
                public void run() {
                    KeyboardUtils.showKeyboard(binding.etInputContent);
                }
            }, 500);
        }
    }

    /**
     * Receives the field's text as a String when confirm is tapped.
     */
    public interface TextConfirmCallback {
        void onConfirm(String text);
    }

    public TextConfirmDialog setCallback(TextConfirmCallback callback) {
        this.callback = callback;
        return this;
    }
}
