/*
 * Drives the verification-code screen for binding or changing a phone number. newInstance supplies
 * a BindPhoneCodeCallback. The host then calls onCodeSent, which stores the raw number, shows it
 * (masked in change-phone mode) and runs a 60-second countdown that keeps the resend button
 * disabled until onFinish re-enables it. Debounced clicks arrive in accept. A completed code entry
 * goes to the callback's onCodeInput together with the stored number. The timer is shared by
 * onCodeSent, which replaces it, and onDestroy, which cancels it.
 */
package app.login;

import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.StrokeEditText;
import com.hjq.toast.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import app.account.SessionManager;

import app.gift.EventTracker;

import app.binding.ValidateCodeFragmentBinding;

import app.fragment.BaseFragment;

import app.util2.ClickDebounce;
import app.util2.KeyboardUtils;
import app.util2.PhoneUtils;

import io.reactivex.functions.Consumer;

/**
 * 验证码输入页面
 */
public class BindPhoneCodeFragment2 extends BaseFragment<ValidateCodeFragmentBinding> implements Consumer<View> {

    /**
     * Set only by newInstance, and every use is null-checked. A fragment built without it ignores
     * code entry and resend clicks.
     */
    private BindPhoneCodeCallback listener;
    /**
     * At most one timer is live: onCodeSent cancels the previous one before it creates another,
     * and onDestroy cancels whatever is left.
     */
    private CountDownTimer countDownTimer;
    /**
     * True from startCountdown until the countdown finishes and resetCodeButton runs; callers read
     * it through isCounting.
     */
    private boolean counting;
    /**
     * Unmasked number passed to the callback. It is filled from the session user in change-phone
     * mode, or by onCodeSent.
     */
    private String phone;
    private boolean changePhone;

    /**
     *
     * @param listener    输入验证码的回调
     * @param changePhone 是换绑手机进来的
     */
    public static BindPhoneCodeFragment2 newInstance(BindPhoneCodeCallback listener, boolean changePhone) {
        BindPhoneCodeFragment2 bindPhoneCodeFragment2 = new BindPhoneCodeFragment2();
        bindPhoneCodeFragment2.listener = listener;
        bindPhoneCodeFragment2.changePhone = changePhone;
        return bindPhoneCodeFragment2;
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().onBackPressed();
                break;
            case R.id.tv_re_get_code:
                // Disabled at once so repeated taps cannot request several codes. It comes back
                // when a countdown finishes or when enableResendButton is called.
                binding.reGetCodeText.setEnabled(false);
                if (listener != null) {
                    listener.onResendRequested(phone);
                }
                EventTracker.getInstance().onEvent("verify_code_reget_code");
                break;
        }
    }

    @Override
    public ValidateCodeFragmentBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return ValidateCodeFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("BindPhoneCodeFragment");
    }

    public boolean isCounting() {
        return this.counting;
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("BindPhoneCodeFragment");
    }

    /*
        重新获取验证码，正在倒计时
     */
    private void startCountdown() {
        counting = true;
        binding.reGetCodeText.setEnabled(false);
        // Shows the full 60 straight away, so the label is correct before the timer's first tick.
        binding.reGetCodeText.setText(String.format(getString(R.string.text_re_get_code_cd), "60"));
    }

    private void resetCodeButton() {
        counting = false;
        binding.reGetCodeText.setEnabled(true);
        binding.reGetCodeText.setText(R.string.text_re_get_code);
    }

    @Override
    public void initViews() {
        // In change-phone mode the number comes from the logged-in user, and the button reads as a
        // first send and starts enabled.
        if (changePhone) {
            // With no user, the session is ended and initViews returns early. No click or input
            // listeners are attached in that case.
            if (SessionManager.getInstance().getUser() == null) {
                SessionManager.getInstance().logout(false);
                ToastUtils.show(R.string.login_expired_desc);
                return;
            }
            binding.phoneText.setText(R.string.text_change_phone);
            phone = SessionManager.getInstance().getUser().mobile;
            // Only the masked form is displayed; the phone field keeps the full number.
            String text = String.format(getString(R.string.text_change_old_phone), PhoneUtils.maskPhone(phone));
            binding.sendCodeText.setText(text);
            binding.reGetCodeText.setText(R.string.text_send_code);
            binding.reGetCodeText.setEnabled(true);
        }
        ClickDebounce.throttleClick(binding.backImage, this);
        ClickDebounce.throttleClick(binding.reGetCodeText, this);

        // Only onInputComplete forwards anything, passing the whole code. Partial edits in
        // onInputChanged are ignored.
        binding.inputContent.setTextChangedListener(new StrokeEditText.TextChangedListener() {
            @Override
            public void onInputComplete(CharSequence charSequence) {
                if (listener != null) {
                    listener.onCodeInput(phone, charSequence.toString());
                }
            }

            @Override
            public void onInputChanged(CharSequence charSequence) {

            }
        });
    }

    /**
     * 验证码手机号绑定接口
     */
    public interface BindPhoneCodeCallback {
        void onCodeInput(String phone, String code);

        void onResendRequested(String phone);
    }

    /**
     * Records the number, updates the hint and restarts the 60-second countdown. It writes to
     * binding, so the view must already exist.
     */
    public void onCodeSent(String phone) {
        this.phone = phone;
        if (changePhone) {
            // Reassigns only the parameter, so the field keeps the unmasked number while the hint
            // shows the masked one.
            phone = PhoneUtils.maskPhone(phone);
        }
        // Cancelling the old timer first stops two timers from writing the label in turn.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        binding.sendCodeText.setText(String.format(getString(R.string.text_send_code_result), phone));
        startCountdown();
        // 60,000 ms in total with a 1,000 ms interval between ticks.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 42,600 ms left is shown as 42.
                int seconds = (int) (millisUntilFinished / 1000);
                binding.reGetCodeText.setText(String.format(getString(R.string.text_re_get_code_cd), String.valueOf(seconds)));
            }

            @Override
            public void onFinish() {
                // Clears counting and re-enables the button with its plain resend text.
                resetCodeButton();
            }
        };
        countDownTimer.start();
    }

    public void clearCodeInput() {
        binding.inputContent.clearText();
    }

    public void enableResendButton() {
        binding.reGetCodeText.setEnabled(true);
    }

    public void showKeyboard() {
        KeyboardUtils.showSoftInput(binding.inputContent);
    }
}
