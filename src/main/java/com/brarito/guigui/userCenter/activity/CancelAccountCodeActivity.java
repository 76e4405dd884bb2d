/*
 * Runs the account-cancellation screen: the user requests a verification code, types it, and
 * submits it to cancel the account. Both buttons route taps through one debounced accept method,
 * which shows a loading dialog and calls the presenter. The presenter answers through the
 * LoginView callbacks, which hide the loading dialog. A successful code request starts a 60-second
 * countdown that locks the resend button, and the shared countDownTimer field is cancelled on
 * reset and in onDestroy. A successful cancellation opens CancelSuccessDialog, which logs out when
 * its own 10-second countdown ends or when the user taps its button.
 */
package com.brarito.guigui.userCenter.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brarito.guigui.R;
import com.brarito.guigui.base.activity.BaseActivity;
import com.brarito.guigui.login.bean.User;

import app.account.SessionManager;

import app.binding.ActivityCancelAccountCodeBinding;

import app.gift2.LoginContracts;

import app.ui.dialog2.ChoiceDialog;
import app.ui.dialog2.LoadingDialog;

import io.reactivex.functions.Consumer;

import presenter.RecordPresenter;

import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.GradientBuilder;

public class CancelAccountCodeActivity extends BaseActivity<ActivityCancelAccountCodeBinding> implements Consumer<View>, LoginContracts.LoginView {
    private RecordPresenter presenter;
    /**
     * Drives the resend-button countdown; startCountdown replaces it each time and onDestroy
     * cancels it, so at most one timer updates the label.
     */
    public CountDownTimer countDownTimer;

    @Override
    public void initContent(@Nullable Bundle savedInstanceState) {

        presenter = new RecordPresenter(this);

        // The selected state swaps the grey background for the red one, so toggling setSelected on
        // the button (see afterTextChanged) changes its look without rebuilding the drawable.
        GradientBuilder.create().corner(20).solid(R.color.c_6a748d).normalState()
                .solid(R.color.c_cb1010).selectedState()
                .into(binding.tvCancelAccount);

        // The white outline is shown only in the normal state; showCountdownStarted selects the
        // view, which hides the outline while the countdown runs.
        GradientBuilder.create().corner(12).stroke(1, R.color.c_ffffff).normalState()
                .strokeColor(R.color.c_transparent).selectedState()
                .into(binding.tvReGetCode);


        // Both views share this activity as the click consumer, and accept tells them apart by
        // view id.
        ClickDebounce.throttleClick(binding.tvReGetCode, this);
        ClickDebounce.throttleClick(binding.tvCancelAccount, this);

        User user = SessionManager.getInstance().getUser();
        // The phone number is shown only when a session user exists and has a non-empty mobile;
        // otherwise the layout's default text stays.
        if (user != null && !TextUtils.isEmpty(user.mobile)) {
            binding.tvInputPhoneNum.setText(user.mobile);
        }

        binding.etInputContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any non-empty input selects the button (red background, string-resource label);
                // clearing the field restores the unselected look and the fixed label.
                if (editable.length() > 0) {
                    binding.tvCancelAccount.setText(AppUtils.getStringRes(R.string.cancel_account));
                    binding.tvCancelAccount.setSelected(true);
                } else {
                    binding.tvCancelAccount.setText("验证并注销");
                    binding.tvCancelAccount.setSelected(false);
                }
            }
        });

    }

    @Override
    public ActivityCancelAccountCodeBinding createBinding() {
        return ActivityCancelAccountCodeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void accept(View v) throws Exception {
        int id = v.getId();

        if (id == R.id.tv_re_get_code) {

            LoadingDialog.showLoading(this);

            presenter.onCancelCodeRequest();
        } else if (id == R.id.tv_cancel_account) {
            String code = binding.etInputContent.getText().toString();

            // An empty field makes the tap do nothing, even though the button is always clickable.
            // The text must parse as a decimal int because the presenter takes an int.
            if (!TextUtils.isEmpty(code)) {
                LoadingDialog.showLoading(this);
                presenter.onCancelAccountRequest(Integer.parseInt(code));
            }
        }
    }

    @Override
    public void showCancelCodeSent() {
        // The countdown starts before the loading dialog is hidden, so the button is already
        // locked when the user regains control.
        startCountdown();
        LoadingDialog.hideLoading(this);

    }

    private void showCountdownStarted() {
        binding.tvReGetCode.setTextColor(AppUtils.getColorValue(R.color.c_6a748d));
        binding.tvReGetCode.setSelected(true);
        binding.tvReGetCode.setEnabled(false);
        // The label shows 60 right away, and the timer's onTick calls then count it down.
        binding.tvReGetCode.setText(String.format("%1$s秒后重新获取", "60"));
    }

    public void resetSendCodeButton() {
        // The timer is cancelled first so a manual reset is not followed by another onFinish
        // reset. When onFinish calls this method itself, the cancel has no effect.
        if (countDownTimer != null)
            countDownTimer.cancel();

        binding.tvReGetCode.setTextColor(AppUtils.getColorValue(R.color.c_ffffff));
        binding.tvReGetCode.setSelected(false);
        binding.tvReGetCode.setEnabled(true);
        binding.tvReGetCode.setText("获取验证码");
    }


    public void startCountdown() {

        // Any running timer is stopped before a new one is made, so two timers never write to the
        // same label.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        showCountdownStarted();

        countDownTimer = new CountDownTimer(60000L, 1000L) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so millisUntilFinished of 42 750 shows as 42.
                int time = (int) (millisUntilFinished / 1000);
                try {
                    updateCountdownText(time);
                } catch (Throwable e) {
                }
            }

            @Override
            public void onFinish() {
                // When the 60 seconds run out, the button becomes enabled and white again so a new
                // code can be requested.
                resetSendCodeButton();
            }

        }.start();
    }

    public void updateCountdownText(int time) {
        binding.tvReGetCode.setText(String.format("%1$s秒后重新获取", String.valueOf(time)));
    }


    @Override
    public void showCancelAccountError(int code) {
        // Loading is hidden before the toast so a failed cancellation leaves the screen usable;
        // the code is passed on unchanged for AppUtils to map to a message.
        LoadingDialog.hideLoading(this);
        AppUtils.showRequestErrorToast(code);

    }

    @Override
    public void showCancelCodeError(int code) {
        AppUtils.showRequestErrorToast(code);
        LoadingDialog.hideLoading(this);
    }

    /**
     * Shows the cancellation-success dialog.
     */
    @Override
    public void showCancelAccountSuccess() {
        LoadingDialog.hideLoading(this);
        new CancelSuccessDialog(this).show();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here stops later ticks or onFinish from touching the views of a destroyed
        // activity.
        if (countDownTimer != null)
            countDownTimer.cancel();
    }


    /**
     * Tells the user the account is cancelled and logs out when the countdown ends or the button is tapped.
     */
    public static class CancelSuccessDialog extends ChoiceDialog {

        public CancelSuccessDialog(@NonNull Context context) {
            super(context);
        }

        /**
         * This timer is created with the dialog but only started in show(). Ten ticks of one
         * second update the button label, for example 7 400 ms left gives 7.
         */
        public CountDownTimer countDownTimer = new CountDownTimer(10000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                int time = (int) (millisUntilFinished / 1000);
                setCancelText(String.format("我知道了（%1$ss）", time));
            }

            @Override
            public void onFinish() {
                setCancelText(AppUtils.getStringRes(R.string.i_know));
                // When the countdown ends the user is logged out, with no further tap needed.
                SessionManager.getInstance().logout(true);
            }

        };

        @Override
        public void setupListeners() {
            super.setupListeners();
            // Outside touches cannot dismiss the dialog, so it closes only through the countdown
            // or the cancel button.
            setCanceledOnTouchOutside(false);

            setMessageText("你已经成功注销账号");
            setCancelText("我知道了（%1$sS）");
            setConfirmText(AppUtils.getStringRes(R.string.get_shop));
            // The confirm button is hidden, so the cancel button is the only action offered.
            getConfirmButton().setVisibility(View.GONE);

            setCancelListener(new ChoiceDialog.CancelListener() {
                @Override
                public void onCancel(ChoiceDialog dialog) {
                    // The timer is cancelled first so its onFinish does not call logout a second
                    // time.
                    cancelTimer();
                    SessionManager.getInstance().logout(true);
                }
            });

        }

        @Override
        public void show() {
            super.show();
            // The countdown starts only once the dialog is visible, so the user sees the full ten
            // seconds.
            countDownTimer.start();
        }

        private void cancelTimer() {
            if (countDownTimer != null)
                countDownTimer.cancel();
        }
    }

}
