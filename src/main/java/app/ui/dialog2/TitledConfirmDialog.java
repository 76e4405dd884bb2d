/*
 * Builds a title-and-message confirm dialog on BaseDialog whose cancel and confirm taps, debounced
 * through ClickDebounce, reach accept and are forwarded to a single Callback. Unlike ChoiceDialog,
 * accept never dismisses, so the dialog stays open after either button until the callback or an
 * outside tap closes it.
 */
package app.ui.dialog2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarito.guigui.R;

import androidx.annotation.NonNull;

import app.binding.TitleBarBinding;
import app.util2.ClickDebounce;

import io.reactivex.functions.Consumer;

public class TitledConfirmDialog extends BaseDialog<TitleBarBinding> implements Consumer<View> {
    private Callback callback;

    public TitledConfirmDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void setupListeners() {
        ClickDebounce.throttleClick(binding.tvCancel, this);
        ClickDebounce.throttleClick(binding.tvConfirm, this);
    }

    @Override
    public void accept(View view) throws Exception {
        // Ids other than tv_cancel and tv_confirm are ignored, as is any tap while no callback is
        // set.
        switch (view.getId()) {
            case R.id.tv_cancel:
                if (callback != null) {
                    callback.onCancel();
                }
                break;
            case R.id.tv_confirm:
                if (callback != null) {
                    callback.onConfirm();
                }
                break;
        }
    }

    public void setTitleAndMessage(String title, String message) {
        binding.tvTitle.setText(title);
        binding.tvDesc.setText(message);
    }

    @Override
    public TitleBarBinding createBinding(LayoutInflater inflater, ViewGroup root) {
        return TitleBarBinding.inflate(inflater, root, false);
    }

    /**
     * These setters return nothing, so unlike ChoiceDialog's they cannot be chained.
     */
    public void setCancelText(String text) {
        binding.tvCancel.setText(text);
    }

    public void setConfirmText(String text) {
        binding.tvConfirm.setText(text);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onConfirm();

        void onCancel();
    }
}
