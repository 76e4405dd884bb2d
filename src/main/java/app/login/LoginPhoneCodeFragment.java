/*
 * Verification-code step of phone login, built on BindPhoneCodeFragment with the
 * PhoneLoginCodeBinding layout. It fills that class's hooks: getSendButton returns the resend
 * view, onCountdownStart writes the masked hint, onCountdownTick writes the seconds label, and
 * onCodeSent raises the keyboard. Resend clicks and completed codes go straight to the host login
 * activity, each followed by a tracking event that carries the number. onDestroy cancels the
 * timer.
 */
package app.login;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.StrokeEditText;
import com.brarito.guigui.login.activity.BasePhoneLoginActivity;
import com.umeng.analytics.MobclickAgent;

import app.gift.EventTracker;

import app.binding.PhoneLoginCodeBinding;

import app.util2.ClickDebounce;
import app.util2.KeyboardUtils;
import app.util2.PhoneUtils;

import io.reactivex.functions.Consumer;

/**
 * 验证码输入页面
 */
public class LoginPhoneCodeFragment extends BindPhoneCodeFragment<PhoneLoginCodeBinding> implements Consumer<View> {

    public static LoginPhoneCodeFragment newInstance(BasePhoneLoginActivity loginActivity) {
        LoginPhoneCodeFragment loginPhoneCodeFragment = new LoginPhoneCodeFragment();
        // loginActivity is used by every click and input path here, and this is the only place it
        // is set.
        loginPhoneCodeFragment.loginActivity = loginActivity;
        return loginPhoneCodeFragment;
    }


    @Override
    public void clearInput() {
        // Returns quietly when there is no binding, so callers may invoke it whether or not the
        // view exists.
        if (binding == null) {
            return;
        }
        binding.inputContent.clearText();
    }

    @Override
    public TextView getSendButton() {
        return binding.reGetCode;
    }

    @Override
    public void onCountdownStart() {
        // The stored number is masked before it is shown, so the hint never displays it in full.
        binding.sendCode.setText(String.format(getString(R.string.text_send_code_result), PhoneUtils.maskPhone(phone)));
    }

    @Override
    public void onCountdownTick(int seconds) {
        // Receives whole seconds and writes them into the resend label's countdown text.
        binding.reGetCode.setText(String.format(getString(R.string.text_re_get_code_cd), String.valueOf(seconds)));
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.iv_back:
                loginActivity.onBackPressed();
                break;
            case R.id.tv_re_get_code:
                // Disabled before the resend request so a second tap cannot send it again.
                binding.reGetCode.setEnabled(false);
                loginActivity.resendVerifyCode(phone);
                EventTracker.getInstance().onEvent("verify_code_reget_code");
                // Tracked after the request, with the number passed in its params.
                EventTracker.getInstance().trackEventWithExtra(
                        "mobile_ver_code_agree_click_suc",
                        EventTracker.getInstance().buildParams(0, 0, phone));
                break;
        }
    }

    @Override
    public PhoneLoginCodeBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return PhoneLoginCodeBinding.inflate(inflater, container, false);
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

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("BindPhoneCodeFragment");
    }

    @Override
    public void onCodeSent() {
        KeyboardUtils.showSoftInput(binding.inputContent);
    }

    @Override
    public void initViews() {
        ClickDebounce.throttleClick(binding.back, this);
        ClickDebounce.throttleClick(binding.reGetCode, this);

        binding.inputContent.setTextChangedListener(new StrokeEditText.TextChangedListener() {
            @Override
            public void onInputComplete(CharSequence charSequence) {
                // The code goes to the activity first; the tracking event follows.
                loginActivity.bindWithCode(phone, charSequence.toString());
                EventTracker.getInstance().trackEventWithExtra(
                        "mobile_check_ver_code_input_suc",
                        EventTracker.getInstance().buildParams(0, 0, phone));
            }

            @Override
            public void onInputChanged(CharSequence charSequence) {

            }
        });
    }
}
