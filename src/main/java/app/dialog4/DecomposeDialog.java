/*
 * Shows a confirmation dialog for batch decomposing. The caller first fills optional text fields;
 * prepareContent then copies them into the inflated layout and routes throttled clicks on both
 * buttons to accept. accept dismisses the dialog and notifies the listener only on confirm.
 * contentText and confirmText are read only inside prepareContent, so their setters must run
 * before the content is prepared to have any effect.
 */
package app.dialog4;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarito.guigui.R;

import androidx.annotation.NonNull;

import app.binding.BatchDecomposeSuccessBinding;

import app.ui.dialog2.PreparedDialog;

import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.GradientBuilder;

import io.reactivex.functions.Consumer;

/**
 * 批量分解确认弹窗
 */
public class DecomposeDialog extends PreparedDialog<BatchDecomposeSuccessBinding> implements Consumer<View> {
    private String contentText;
    private DecomposeConfirmListener confirmListener;
    private String extraText;
    private String confirmText;

    public DecomposeDialog(@NonNull Context context) {
        super(context);
    }

    public static DecomposeDialog newInstance(Activity context) {
        return new DecomposeDialog(context);
    }


    @Override
    public void prepareContent() {
        // This is the default prompt used when no contentText was supplied. The span colors the
        // characters at indices 6 through 11, since end index 12 is exclusive.
        SpannableString spannableString = new SpannableString("当前分解中有超绝稀有五星头像挂件，\n你确定要进行批量分解吗？");
        spannableString.setSpan(new ForegroundColorSpan(AppUtils.getColorValue(R.color.c_be1818)),
                6, 12,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // An empty or null contentText falls back to the highlighted default prompt.
        if (!TextUtils.isEmpty(contentText)){
            binding.notifyContentText.setText(contentText);
        }else{
            binding.notifyContentText.setText(spannableString);
        }

        // Taps outside the dialog are ignored, so only the two buttons close it.
        setCanceledOnTouchOutside(false);

        binding.decomposeNumText.setText(confirmText);

        // Both buttons go to accept, which tells them apart by view id. Throttling drops rapid
        // repeat taps.
        ClickDebounce.throttleClick(binding.confirmButton, this);

        ClickDebounce.throttleClick(binding.cancelButton, this);
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
    }

    /**
     * Unlike the setters that only store a value, this writes straight to the confirm button's
     * label, so the binding must already exist.
     */
    public void setTitleText(String titleText){
        binding.confirmButton.setText(titleText);
    }

    public void setConfirmListener(DecomposeConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void setExtraText(String extraText) {
        this.extraText = extraText;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    public String getExtraText() {
        return extraText;
    }

    public interface DecomposeConfirmListener {
        void onConfirm();
    }

    @Override
    public void accept(View view) throws Exception {
        // Ids other than the two buttons fall through and do nothing, and the dialog stays open.
        switch (view.getId()) {
            case R.id.id_tv_cancel:
                dismiss();
                break;
            case R.id.id_tv_confirm:
                // The dialog is dismissed before the listener is notified. With no listener, the
                // tap only closes the dialog.
                dismiss();
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
                break;
        }
    }

    @Override
    public BatchDecomposeSuccessBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // The view is inflated without attaching it to the container. Its root then gets a drawn
        // background with a 1-unit stroke, a solid fill and corner radius 16.
        BatchDecomposeSuccessBinding binding = BatchDecomposeSuccessBinding.inflate(inflater, container, false);
        GradientBuilder builder = GradientBuilder.create();
        builder.setStroke(1, R.color.c_333f5c);
        builder.setSolidColor(R.color.c_010827)
                .setRadius(16)
                .into(binding.getRoot());
        return binding;
    }
}
