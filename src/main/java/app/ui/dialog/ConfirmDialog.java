/*
 * Builds a two-button confirm dialog whose texts, colours and callbacks are set through chained
 * setters that return this. prepareContent attaches debounced clicks to tvCancel and tvConfirm,
 * and accept passes each click to the matching listener before dismissing. The setters write to
 * fixed binding views: title text goes into tvCancel, content into tvConfirm, the confirm label
 * into tvConfirmText, and the cancel label and colour into tvTitle. Getters and setters must keep
 * that mapping.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarito.guigui.R;

import androidx.annotation.NonNull;

import app.binding.CommonTitleConfirmBinding;

import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.GradientBuilder;

import app.ui.dialog2.PreparedDialog;

import io.reactivex.functions.Consumer;

public class ConfirmDialog extends PreparedDialog<CommonTitleConfirmBinding> implements Consumer<View> {

    /**
     * Public and nullable; when unset, a cancel click only dismisses.
     */
    public CancelListener cancelListener;
    public ConfirmListener confirmListener;

    public ConfirmDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void prepareContent() {
        ClickDebounce.throttleClick(this.binding.tvCancel, this);
        ClickDebounce.throttleClick(this.binding.tvConfirm, this);
    }

    /**
     * Returns tvCancel, the same view that setTitle and setTitleRes write to.
     */
    public TextView getTitleView() {
        return this.binding.tvCancel;
    }

    public TextView getContentView2() {
        return this.binding.tvConfirm;
    }

    public TextView getConfirmTextView() {
        return this.binding.tvConfirmText;
    }

    /**
     * Returns tvTitle, the view that setCancelText and setCancelColor change.
     */
    public TextView getCancelTextView() {
        return this.binding.tvTitle;
    }

    public ConfirmDialog setTitleRes(int titleRes) {
        this.binding.tvCancel.setText(titleRes);
        return this;
    }

    public ConfirmDialog setTitle(String title) {
        this.binding.tvCancel.setText(title);
        return this;
    }

    public ConfirmDialog setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    public interface CancelListener {
        void onCancel(ConfirmDialog confirmDialog);
    }

    /**
     * Fills tvTitle with the colour and rounds its top corners by 12, and fills tvConfirm with the
     * same colour and rounds all its corners by 20.
     */
    public void applyTheme(@androidx.annotation.ColorRes int color) {
        GradientBuilder.create().topLeftRadius(12.0F).topRightRadius(12.0F).solidColor(color).into(binding.tvTitle);
        GradientBuilder.create().radius(20.0F).solidColor(color).into(binding.tvConfirm);
    }

    public ConfirmDialog setContentRes(int contentRes) {
        this.binding.tvConfirm.setText(contentRes);
        return this;
    }

    public ConfirmDialog setContent(String content) {
        this.binding.tvConfirm.setText(content);
        return this;
    }

    /**
     * The argument goes through AppUtils.getColorValue, so callers pass a colour resource id.
     */
    public ConfirmDialog setContentColor(int color) {
        this.binding.tvConfirm.setTextColor(AppUtils.getColorValue(color));
        return this;
    }

    public ConfirmDialog setConfirmListener(ConfirmListener listener) {
        this.confirmListener = listener;
        return this;
    }

    public ConfirmDialog setConfirmRes(int confirmRes) {
        this.binding.tvConfirmText.setText(confirmRes);
        return this;
    }

    public ConfirmDialog setConfirmText(String confirmtext) {
        this.binding.tvConfirmText.setText(confirmtext);
        return this;
    }

    /**
     * Unlike the other setters this one returns nothing, so it cannot end a chain.
     */
    public void setCancelText(String cancelText) {
        this.binding.tvTitle.setText(cancelText);
    }

    public ConfirmDialog setCancelColor(int color) {
        this.binding.tvTitle.setTextColor(AppUtils.getColorValue(color));
        return this;
    }

    @Override
    public void accept(View view) throws Exception {
        int id = view.getId();
        // A cancel click needs cancelListener and a confirm click needs confirmListener; any other
        // id only dismisses.
        if (id == R.id.tv_cancel) {
            if (this.cancelListener != null) {
                this.cancelListener.onCancel(this);
            }
        } else if (id == R.id.tv_confirm && this.confirmListener != null) {
            this.confirmListener.onConfirm(this);
        }
        // Runs after the callback on every click routed here, so listeners never need to dismiss
        // the dialog themselves.
        dismiss();
    }

    @Override
    public CommonTitleConfirmBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return CommonTitleConfirmBinding.inflate(inflater, parent, false);
    }

    /**
     * Only makes tvCancel, which holds the title text, visible; nothing in this class hides it.
     */
    public void showTitle() {
        binding.tvCancel.setVisibility(View.VISIBLE);
    }

    public interface ConfirmListener {
        void onConfirm(ConfirmDialog confirmDialog);
    }
}
