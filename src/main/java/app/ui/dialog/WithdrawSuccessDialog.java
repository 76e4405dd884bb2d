/*
 * Shows a withdrawal result sheet that slides in and out through BaseDialog's animation hooks.
 * showWithdrawInfo fills the amount, balance, account and time fields. setupListeners colours part
 * of the description and wires the cancel view. Every dismiss call notifies the optional
 * OnDismissListener.
 */
package app.ui.dialog;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.brarito.guigui.R;

import androidx.annotation.NonNull;

import app.binding.WithdrawResultDialogBinding;

import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.NumberFormatUtils;
import app.util2.DateUtils2;
import app.util2.WindowUtils;

import app.ui.dialog2.BaseDialog;

import io.reactivex.functions.Consumer;

public class WithdrawSuccessDialog extends BaseDialog<WithdrawResultDialogBinding> implements Consumer<View> {
    private OnDismissListener dismissListener;
    public WithdrawSuccessDialog(@NonNull Context context) {
        super(context);
        if (getWindow() != null) {
            WindowUtils.applyWindowStyle(getWindow());
        }
    }
    @Override
    public Animation getEnterAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_open_from_bottom);
    }

    @Override
    public void setupListeners() {

        SpannableStringBuilder spannableString= new SpannableStringBuilder();
        spannableString.append(AppUtils.getStringRes(R.string.withdraw_success_desc));
        // Colours the characters at indices 4 to 8, since the end index 9 is exclusive. The
        // withdraw_success_desc string must be at least 9 characters long, otherwise setSpan
        // throws IndexOutOfBoundsException.
        spannableString.setSpan(new ForegroundColorSpan(AppUtils.getColorValue(R.color.c_e02020)),4,9,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.resultDesc.setText(spannableString);
        ClickDebounce.throttleClick(binding.cancelButton, this);

    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;

        }
    }

    /**
     * Only one listener is kept; a later call replaces it, and null stops notifications.
     */
    public void setDismissListener(OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void showWithdrawInfo(double num,double balance,String alipayNum,long time){
        // The amount gets a ￥ prefix and formatting argument 0, while the balance uses 1 and no
        // prefix.
        binding.withdrawNum.setText("￥"+NumberFormatUtils.formatNumber(num,0));
        binding.balanceNum.setText(NumberFormatUtils.formatNumber(balance,1));
        binding.alipayNum.setText(alipayNum);
        binding.transactionTime.setText(DateUtils2.formatDate(time,DateUtils2.getDefaultFormat()));
    }

    @Override
    public void dismiss() {
        // The base dismiss runs before the listener, so the listener fires after closing has
        // begun, on every dismiss call including the one from the cancel view.
        super.dismiss();
        if (dismissListener!=null){
            dismissListener.onDismiss();
        }
    }

    @Override
    public WithdrawResultDialogBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return WithdrawResultDialogBinding.inflate(inflater, parent, false);
    }

    @Override
    public Animation getExitAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_close_to_bottom);

    }
    public interface OnDismissListener{
        void onDismiss();
    }
}
