/*
 * Gives BaseDialog the WalletDescriptionDialogBinding layout through createBinding and adds
 * nothing else: setupListeners registers no clicks and accept ignores every view.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import org.jetbrains.annotations.NotNull;

import app.binding.WalletDescriptionDialogBinding;

import app.ui.dialog2.BaseDialog;

import io.reactivex.functions.Consumer;

public class EmptyDialog extends BaseDialog<WalletDescriptionDialogBinding> implements Consumer<View> {
    public EmptyDialog(@NonNull @NotNull Context context) {
        super(context);
    }

    /**
     * Left empty, so the layout has no throttled click targets and accept is never reached through
     * ClickDebounce.
     */
    @Override
    public void setupListeners() {

    }

    @Override
    public void accept(View view) throws Exception {

    }

    @Override
    public WalletDescriptionDialogBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return WalletDescriptionDialogBinding.inflate(inflater, parent, false);
    }
}
