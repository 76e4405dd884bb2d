/*
 * First step of a password reset: the user enters an 11-character mobile number and asks for a
 * verification code. A text watcher enables the get-code button only at exactly 11 characters and
 * stores that value. The field is prefilled from the session user, and the fragment handles its
 * own clicks through accept. The get-code click hands the stored number to the host activity's
 * requestCode.
 */
package app.bill;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.fragment.BaseFragment;

import com.brarito.guigui.R;
import com.brarito.guigui.login.bean.User;
import com.brarito.guigui.userCenter.activity.HealthyModelResetPasswordActivity;

import app.account.SessionManager;
import app.gift.EventTracker;

import app.binding.FragmentPhoneInputHealthyModelBinding;

import app.util2.ClickDebounce;

import io.reactivex.functions.Consumer;

public class MobileInputFragment extends BaseFragment<FragmentPhoneInputHealthyModelBinding> implements Consumer<View> {
    private HealthyModelResetPasswordActivity activity;
    private String mobile;

    /**
     * activity receives the get-code request. It is set through this factory, or taken from the host after recreation.
     */
    public static MobileInputFragment newInstance(HealthyModelResetPasswordActivity activity) {
        MobileInputFragment fragment = new MobileInputFragment();
        fragment.activity = activity;
        return fragment;
    }

    @Override
    public FragmentPhoneInputHealthyModelBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentPhoneInputHealthyModelBinding.inflate(inflater, parent, false);
    }

    @Override
    public void initViews() {
        // Logs an analytics event each time the views are set up.
        EventTracker.getInstance().trackEvent("mobile_input_ver_code_ui_suc");
        // Both clickable views are routed through the throttle to accept, so rapid taps are
        // limited before they reach the switch.
        ClickDebounce.throttleClick(binding.tvGetCode, this);
        ClickDebounce.throttleClick(binding.ivDelete, this);
        binding.tvInputPhoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an exact length of 11 stores the number and enables get-code. Any other
                // length disables the button but leaves the last 11-character value in mobile.
                if (s.length() == 11) {
                    mobile = s.toString();
                    binding.tvGetCode.setEnabled(true);
                } else {
                    binding.tvGetCode.setEnabled(false);
                }
            }
        });
        User user = SessionManager.getInstance().getUser();
        if (user != null) {
            // Setting the text fires the watcher, so a stored 11-character number enables get-code
            // right away.
            binding.tvInputPhoneNum.setText(user.mobile);
        }
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.id_iv_delete:
                // Clearing the field fires the watcher, which disables get-code.
                binding.tvInputPhoneNum.setText("");
                break;
            case R.id.id_tv_get_code:
                if (activity == null) {
                    // Falls back to the host activity when the factory reference is missing, so
                    // the host must be this activity type.
                    activity = (HealthyModelResetPasswordActivity) getActivity();
                }
                activity.requestCode(mobile);
                break;
        }
    }
}
