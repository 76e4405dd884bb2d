/*
 * Shows a message in a closable dialog that cannot be cancelled by touching outside it; setMessage
 * fills the text and toggles an empty-state view.
 */
package app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.binding.RulesDialogBinding;

import app.util2.ClickDebounce;

import app.ui.dialog2.BaseDialog;

import io.reactivex.functions.Consumer;

public class MessageDialog extends BaseDialog<RulesDialogBinding> implements Consumer<View> {

    public MessageDialog(@NonNull Context context) {
        super(context);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void setupListeners() {
        // The close icon's clicks are throttled and routed to accept, which dismisses.
        ClickDebounce.throttleClick(binding.ivClose, this);
    }

    @Override
    public RulesDialogBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return RulesDialogBinding.inflate(inflater, parent, false);
    }

    @Override
    public void accept(View view) throws Exception {
        dismiss();
    }

    public void setMessage(String status) {
        // TextUtils.isEmpty is true for null or "", so the empty-state view appears then; the text
        // is set either way.
        binding.tvNull.setVisibility(TextUtils.isEmpty(status) ? View.VISIBLE : View.GONE);
        binding.tvContent.setText(status);
    }
}
