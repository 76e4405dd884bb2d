/*
 * Shows a generic message dialog with a title, a message and two buttons, configured through
 * chained setters that write directly into the inflated binding. prepareContent routes throttled
 * clicks from the cancel and confirm views to accept. accept invokes the matching listener with
 * the dialog, then dismisses. Setters act on binding fields regardless of their own names: the
 * title setters and getTitleView use cancelText, while setCancelText, setCancelTextColor and
 * applyTextStyle use titleText.
 */
package app.ui.dialog2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarito.guigui.R;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;

import app.binding.TitleCommonConfirmBinding;

import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.GradientBuilder;

import io.reactivex.functions.Consumer;

public class MessageDialog2 extends PreparedDialog<TitleCommonConfirmBinding> implements Consumer<View> {
    private MessageConfirmListener confirmListener;
    private MessageCancelListener cancelListener;

    public MessageDialog2(@NonNull Context context) {
        super(context);
    }

    @Override
    public void prepareContent() {
        // Both clickable views share one handler, and accept distinguishes them by id.
        ClickDebounce.throttleClick(binding.cancelText,this);
        ClickDebounce.throttleClick(binding.confirmText,this);
    }


    public TextView getMessageView() {
        return binding.confirmContentText;
    }


    /**
     * Takes a string resource id. Both title setters write to cancelText, which is the view that
     * showTitle makes visible and getTitleView returns.
     */
    public MessageDialog2 setTitleText(int id) {
        binding.cancelText.setText(id);
        return this;
    }

    public MessageDialog2 setTitle(String message) {
        binding.cancelText.setText(message);
        return this;
    }


    public MessageDialog2 setCancelListener(MessageCancelListener listener) {
        this.cancelListener = listener;
        return this;
    }

    /**
     * Gives titleText a fill with only its two top corners rounded at 12, and confirmText a fill
     * rounded at 20 on every corner, both in the same color resource. It returns void, so it
     * cannot be chained.
     */
    public void applyTextStyle(@ColorRes int colorRes) {
        GradientBuilder.create()
                .setTopLeftRadius(12)
                .setTopRightRadius(12)
                .setSolidColor(colorRes)
                .into(binding.titleText);
        GradientBuilder.create()
                .setRadius(20)
                .setSolidColor(colorRes)
                .into(binding.confirmText);
    }

    public MessageDialog2 setConfirmText(int id) {
        binding.confirmText.setText(id);
        return this;
    }

    public MessageDialog2 setConfirmText(String message) {
        binding.confirmText.setText(message);
        return this;
    }

    /**
     * Takes a color resource id and resolves it to a color value before applying it.
     */
    public MessageDialog2 setConfirmTextColor(int colorRes) {
        binding.confirmText.setTextColor(AppUtils.getColorValue(colorRes));
        return this;
    }

    public MessageDialog2 setConfirmListener(MessageConfirmListener listener) {
        this.confirmListener = listener;
        return this;
    }

    public MessageDialog2 setMessageText(int id) {
        binding.confirmContentText.setText(id);
        return this;
    }

    public MessageDialog2 setMessageText(String message) {
        binding.confirmContentText.setText(message);
        return this;
    }

    /**
     * Writes to titleText and returns nothing, so unlike most setters here it cannot be chained.
     */
    public void setCancelText(String cancelText) {
        binding.titleText.setText(cancelText);
    }

    public MessageDialog2 setCancelTextColor(int colorRes) {
        binding.titleText.setTextColor(AppUtils.getColorValue(colorRes));
        return this;
    }

    public void showTitle() {
        binding.cancelText.setVisibility(View.VISIBLE);
    }

    public interface MessageCancelListener {
        void onCancel(MessageDialog2 dialog);
    }

    public interface MessageConfirmListener {
        void onConfirm(MessageDialog2 dialog);
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // A missing listener is simply skipped, and the dialog still closes.
                if (cancelListener != null) {
                    cancelListener.onCancel(this);
                }
                break;
            case R.id.tv_confirm:
                if (confirmListener != null) {
                    confirmListener.onConfirm(this);
                }
                break;
        }
        // This runs for every clicked view, matched or not, and always after the listener. A
        // listener therefore sees the dialog still showing and does not need to dismiss it.
        dismiss();
    }

    @Override
    public TitleCommonConfirmBinding createBinding(LayoutInflater inflater,ViewGroup container) {
        return TitleCommonConfirmBinding.inflate(inflater,container,false);
    }

    public TextView getTitleView() {
        return binding.cancelText;
    }

    public TextView getConfirmView() {
        return binding.confirmText;
    }
}
