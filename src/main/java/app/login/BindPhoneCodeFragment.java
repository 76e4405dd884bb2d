/*
 * Base class for verification-code screens. sendCode stores the phone, replaces any running timer,
 * switches the send button to its disabled countdown state with a starting label of 60, and runs a
 * 60-second timer that ticks once per second. Subclasses supply the button and react through
 * onCountdownStart and onCountdownTick. When the timer ends, resetCodeButton clears codeSending
 * and re-enables the button. Page analytics and timer cleanup follow the fragment lifecycle.
 */
package app.login;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.brarito.guigui.R;
import com.brarito.guigui.login.activity.BasePhoneLoginActivity;
import com.umeng.analytics.MobclickAgent;

import app.fragment.BaseFragment;
import app.gift.EventTracker;
import androidx.viewbinding.ViewBinding;

public abstract class BindPhoneCodeFragment<T extends ViewBinding> extends BaseFragment<T>
{
    public String phone;

    public CountDownTimer countDownTimer;

    public boolean codeSending;

    public abstract TextView getSendButton();

    public abstract void clearInput();

    public abstract void onCountdownStart();

    public abstract void onCountdownTick(int seconds);

    public abstract void onCodeSent();

    public void resetCodeButton()
    {
        codeSending = false;
        getSendButton().setEnabled(true);
        getSendButton().setText(R.string.text_re_get_code);
    }

    private void startCountdownUi()
    {
        codeSending = true;
        onCountdownStart();
        getSendButton().setEnabled(false);
        getSendButton().setText(String.format(getString(R.string.text_re_get_code_cd), "60"));
    }

    public void onCodeFailed()
    {
        // Re-enables the button and tracks the failure; codeSending and any running timer are left
        // as they are.
        getSendButton().setEnabled(true);
        EventTracker.getInstance().trackEvent("mobile_ver_code_result_back_failed");
    }

    public boolean isCodeSending()
    {
        return codeSending;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Cancelling here stops ticks from reaching the views of a destroyed fragment.
        if (countDownTimer != null)
        {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        MobclickAgent.onPageEnd("BindPhoneCodeFragment");
    }

    @Override
    public void onResume()
    {
        super.onResume();
        MobclickAgent.onPageStart("BindPhoneCodeFragment");
    }

    public void sendCode(String phone)
    {
        this.phone = phone;
        // Cancelling first means only one timer drives the button at a time.
        if (countDownTimer != null)
        {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        startCountdownUi();
        countDownTimer = new CountDownTimer(60 * 1000, 1000)
        {
            @Override
            public void onFinish()
            {
                resetCodeButton();
            }

            @Override
            public void onTick(long millisUntilFinished)
            {
                // Integer division truncates; for example, 59,400 ms left is reported as 59.
                int requestSeconds = (int) (millisUntilFinished / 1000);
                BindPhoneCodeFragment.this.onCountdownTick(requestSeconds);
            }
        };
        countDownTimer.start();
    }

    public BasePhoneLoginActivity loginActivity;
}
