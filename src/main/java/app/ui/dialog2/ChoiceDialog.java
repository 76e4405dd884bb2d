/*
 * Builds a two-button confirm dialog on BaseDialog: a message text plus cancel and confirm buttons
 * whose text, colour and listeners are set through chained setters that return the dialog. Both
 * buttons send their debounced clicks to accept. accept calls the matching listener and then
 * dismisses, unless setDismissOnClick(false) was called.
 */
package app.ui.dialog2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.binding.DialogCommonConfirmBinding;
import app.util2.ClickDebounce;

import com.brarito.guigui.R;

import androidx.annotation.NonNull;

import io.reactivex.functions.Consumer;

public class ChoiceDialog extends BaseDialog<DialogCommonConfirmBinding> implements Consumer<View> {
    private ConfirmListener confirmListener;
    private CancelListener cancelListener;
    /**
     * Assigned only after BaseDialog's constructor has wired the buttons; this still works because
     * the flag is read only when a click arrives.
     */
    private boolean dismissOnClick = true;

    public ChoiceDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void setupListeners() {
        // This dialog is the Consumer handed to ClickDebounce.throttleClick, so accept is where
        // these clicks arrive.
        ClickDebounce.throttleClick(binding.cancel, this);
        ClickDebounce.throttleClick(binding.confirm, this);
    }

    @Override
    public void accept(View view) throws Exception {
        // The listener runs before dismiss, so it still sees the dialog open; a view whose id
        // matches neither case runs no listener but is still dismissed when dismissOnClick is
        // true.
        switch (view.getId()) {
            case R.id.tv_cancel:
                if (cancelListener != null) cancelListener.onCancel(this);
                break;
            case R.id.tv_confirm:
                if (confirmListener != null) confirmListener.onConfirm(this);
                break;
        }

        if (dismissOnClick) dismiss();
    }

    public void setDismissOnClick(boolean dismissOnClick) {
        this.dismissOnClick = dismissOnClick;
    }

    /**
     * Takes a string resource id; the String overload below sets literal text instead.
     */
    public ChoiceDialog setCancelText(int use) {
        binding.cancel.setText(use);
        return this;
    }

    public ChoiceDialog setCancelText(String text) {
        binding.cancel.setText(text);
        return this;
    }

    /**
     * Expects a resolved colour value, not a colour resource id.
     */
    public ChoiceDialog setCancelTextColor(int colorValue) {
        binding.cancel.setTextColor(colorValue);
        return this;
    }

    public ChoiceDialog setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    public ChoiceDialog setConfirmText(int ok_txt) {
        binding.confirm.setText(ok_txt);
        return this;
    }

    public ChoiceDialog setConfirmText(String ok_txt) {
        binding.confirm.setText(ok_txt);
        return this;
    }

    public ChoiceDialog setConfirmTextColor(int colorValue) {
        binding.confirm.setTextColor(colorValue);
        return this;
    }

    public ChoiceDialog setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    public ChoiceDialog setMessageText(int stringId) {
        binding.confirmText.setText(stringId);
        return this;
    }

    public ChoiceDialog setMessageText(String message) {
        binding.confirmText.setText(message);
        return this;
    }

    @Override
    public DialogCommonConfirmBinding createBinding(LayoutInflater inflater, ViewGroup root) {
        return DialogCommonConfirmBinding.inflate(inflater, root, false);
    }

    public TextView getCancelButton() {
        return binding.cancel;
    }

    public TextView getConfirmButton() {
        return binding.confirm;
    }

    public TextView getMessageView() {
        return binding.confirmText;
    }

    public interface ConfirmListener {
        void onConfirm(ChoiceDialog dlg);
    }

    public interface CancelListener {
        void onCancel(ChoiceDialog dlg);
    }
}
