/*
 * Shows a single-button alert on BaseDialog: a message set by resource id or text, and an OK
 * button whose debounced clicks reach accept. accept calls the optional ConfirmListener and then
 * always dismisses.
 */
package app.ui.dialog2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.binding.CommonAlertDialogBinding;
import app.util2.ClickDebounce;

import androidx.annotation.NonNull;

import io.reactivex.functions.Consumer;

public class MessageDialog extends BaseDialog<CommonAlertDialogBinding> implements Consumer<View> {
    private ConfirmListener confirmListener;

    public MessageDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void setupListeners() {
        ClickDebounce.throttleClick(binding.okText, this);
    }

    @Override
    public void accept(View view) throws Exception {
        // The listener runs before dismiss starts the exit animation, and the dialog closes
        // whether or not a listener is set.
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }

        dismiss();
    }

    /**
     * Setters return the dialog so calls can be chained; setMessage(int) takes a string resource
     * id.
     */
    public MessageDialog setOnConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    public MessageDialog setButtonText(String text) {
        binding.okText.setText(text);
        return this;
    }

    @Override
    public CommonAlertDialogBinding createBinding(LayoutInflater inflater, ViewGroup root) {
        return CommonAlertDialogBinding.inflate(inflater, root, false);
    }

    public TextView getMessageView() {
        return binding.alertText;
    }

    public MessageDialog setMessage(int stringId) {
        binding.alertText.setText(stringId);
        return this;
    }

    public MessageDialog setMessage(String message) {
        binding.alertText.setText(message);
        return this;
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
