/*
 * Shows the room long-click action sheet. A tap on its close button is throttled through
 * ClickDebounce and delivered to accept, which invokes the registered confirm listener. Every
 * dismissal runs the optional dismiss callback afterwards, and touches outside the dialog do not
 * cancel it.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.annotation.NonNull;

import app.binding.RoomLongClickDialogBinding;
import app.ui.dialog2.BaseDialog;
import app.ui.dialog2.MessageDialog;
import app.util2.ClickDebounce;

import io.reactivex.functions.Consumer;

public class ActionDialog extends BaseDialog<RoomLongClickDialogBinding> implements Consumer<View> {

    private MessageDialog.ConfirmListener confirmListener;
    private DismissCallback dismissListener;

    public ActionDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public RoomLongClickDialogBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return RoomLongClickDialogBinding.inflate(inflater, container, false);
    }

    @Override
    public void setupListeners() {
        setCanceledOnTouchOutside(false);
        // The dialog itself is the click consumer, so throttled taps land in accept below.
        ClickDebounce.throttleClick(binding.closeButton, this);
    }

    public void setConfirmListener(MessageDialog.ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public Animation getExitAnimation() {
        return null;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The callback fires after the base dismissal and only when one was set. It is never
        // cleared, so every dismiss call runs it again.
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    public void setDismissListener(DismissCallback dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void accept(View view) throws Exception {
        confirmListener.onConfirm();

    }

    public interface DismissCallback {
        public void onDismiss();
    }

}
