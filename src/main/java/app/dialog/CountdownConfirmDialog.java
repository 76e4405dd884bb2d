/*
 * Shows a confirm/cancel dialog whose cancel button can be locked behind a short countdown.
 * prepareContent styles both buttons and routes their debounced clicks to accept. When
 * disableCancel was called beforehand, it also greys the cancel label and starts a three-second
 * CountDownTimer one second later. Each tick writes the remaining whole seconds onto the cancel
 * button. When the timer finishes, it clears the lock and shows the reject label, and after that
 * cancel taps reach the CancelListener.
 */
package app.dialog;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarito.guigui.R;
import com.brarito.guigui.userCenter.view.UserPicView;

import androidx.annotation.NonNull;

import app.binding.ConfirmContractBinding;

import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.GradientBuilder;
import app.util2.ObservableHelper;

import app.ui.dialog2.PreparedDialog;

import io.reactivex.functions.Consumer;

public class CountdownConfirmDialog extends PreparedDialog<ConfirmContractBinding> implements Consumer<View> {

    /**
     * Read by prepareContent to decide whether to run the countdown, and by accept to ignore
     * cancel taps. Only the timer's finish callback clears it.
     */
    private boolean cancelDisabled;
    private CountDownTimer countDownTimer;
    public ConfirmListener confirmListener;
    public CancelListener cancelListener;

    public CountdownConfirmDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public ConfirmContractBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return ConfirmContractBinding.inflate(inflater, container, false);
    }

    public TextView getTitleView() {
        return binding.tvConfirmText;
    }

    public UserPicView getAvatarView() {
        return binding.userPic;
    }

    @Override
    public void prepareContent() {
        // 设置确认按钮背景
        GradientBuilder leftBg = GradientBuilder.create();
        leftBg.setCornerRadius(8.0f);
        leftBg.setStroke(2.0f, R.color.c_fcfa97);
        leftBg.setGradient(GradientDrawable.Orientation.TOP_BOTTOM, R.color.c_d9a53f, R.color.c_feed94);
        leftBg.applyTo(binding.tvConfirm);

        // 设置取消按钮背景
        GradientBuilder rightBg = GradientBuilder.create();
        rightBg.setCornerRadius(8.0f);
        rightBg.setStroke(2.0f, R.color.c_e3e3e3);
        rightBg.setSolidColor(R.color.c_eeeeee);
        rightBg.applyTo(binding.tvCancel);

        // 绑定点击事件
        ClickDebounce.throttleClick(binding.tvCancel, this);
        ClickDebounce.throttleClick(binding.tvConfirm, this);

        // Outside touches cannot close the dialog, so the outcome goes only through the two
        // buttons and their listeners.
        setCanceledOnTouchOutside(false);
        if (cancelDisabled) {
            binding.tvCancel.setTextColor(AppUtils.getColorValue(R.color.c_cccccc));
            // The timer runs three seconds in one-second steps, and CountDownTimer calls onTick
            // once as soon as it starts.
            countDownTimer = new CountDownTimer(3 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division rounds down: 2500 ms left gives 2, which shows as "2s".
                    int seconds = (int) (millisUntilFinished / 1000);
                    updateCountdownText(CountdownConfirmDialog.this, seconds);
                }

                @Override
                public void onFinish() {
                    resetToRejected(CountdownConfirmDialog.this);
                }
            };
            // The timer starts one second after content preparation, so until then the greyed
            // cancel button keeps whatever text it already had.
            ObservableHelper.runDelayed(new Runnable() {
                @Override
                public void run() {
                    getCountdownTimer(CountdownConfirmDialog.this).start();
                }
            }, 1000);
        }
    }

    private void showRejectedState() {
        cancelDisabled = false;
        binding.tvCancel.setTextColor(AppUtils.getColorValue(R.color.c_666666));
        binding.tvCancel.setText("拒绝");
    }

    /**
     * Forwards to the private showCountdownSeconds and is called from the timer's onTick. The two
     * static methods below do the same for the timer field and the reject state.
     */
    public static void updateCountdownText(CountdownConfirmDialog dialog, int seconds) {
        dialog.showCountdownSeconds(seconds);
    }

    public static CountDownTimer getCountdownTimer(CountdownConfirmDialog dialog) {
        return dialog.countDownTimer;
    }

    public static void resetToRejected(CountdownConfirmDialog dialog) {
        dialog.showRejectedState();
    }

    private void showCountdownSeconds(int seconds) {
        String text = String.format("%ds", seconds);
        binding.tvCancel.setText(text + "");
    }

    public CountdownConfirmDialog setCancelListener(CancelListener listener) {
        this.cancelListener = listener;
        return this;
    }

    public CountdownConfirmDialog setConfirmListener(ConfirmListener listener) {
        this.confirmListener = listener;
        return this;
    }

    public void setLeftButtonText(String text) {
        binding.tvCancel.setText(text);
    }

    public void setRightButtonText(String text) {
        binding.tvConfirm.setText(text);
    }

    public void setMessageText(String text) {
        binding.tvConfirmText.setText(text);
    }

    /**
     * Takes effect only if called before prepareContent runs, because that is where the flag is
     * read to start the countdown.
     */
    public void disableCancel() {
        cancelDisabled = true;
    }

    @Override
    public void accept(View view) {
        // Cancel taps are dropped while the lock is on. Neither branch dismisses the dialog, so
        // closing it is left to the listeners or the caller.
        int viewId = view.getId();
        if (viewId == R.id.id_tv_cancel) {
            if (!cancelDisabled && cancelListener != null) {
                cancelListener.onCancel();
            }
        } else if (viewId == R.id.id_tv_confirm && confirmListener != null) {
            confirmListener.onConfirm();
        }
    }

    public interface CancelListener {
        void onCancel();
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
