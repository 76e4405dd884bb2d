/*
 * Shows the logged-in user's masked mobile number and, when the send button is clicked, passes
 * that number to a listener given at creation. The fragment is its own click consumer: initViews
 * registers it on tvSendCode through ClickDebounce.throttleClick, and accept filters clicks by
 * view id. setSendEnabled switches the button between its normal label and a disabled state with a
 * fixed message. It uses the binding, so it needs the views to exist. With no session user,
 * initViews logs out, shows a toast and returns without wiring the click.
 */
package app.bill;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.account.SessionManager;
import app.binding.FragmentVerifyIdentityFirstBinding;
import app.fragment.BaseFragment;
import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.PhoneUtils;

import com.brarito.guigui.R;
import com.brarito.guigui.login.bean.User;
import com.hjq.toast.ToastUtils;

import io.reactivex.functions.Consumer;

/**
 * Send verification code
 */
public class SendCodeFragment extends BaseFragment<FragmentVerifyIdentityFirstBinding>
        implements Consumer<View> {
    /**
     * Stays null if initViews found no user.
     */
    private String mobile;
    private SendCodeListener listener;

    public interface SendCodeListener {
        void onSendCode(String mobile);
    }

    public static SendCodeFragment newInstance(SendCodeListener listener) {
        SendCodeFragment fragment = new SendCodeFragment();
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public FragmentVerifyIdentityFirstBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentVerifyIdentityFirstBinding.inflate(inflater, container, false);
    }

    @Override
    public void accept(View view) throws Exception {
        // Only the send button's id triggers the listener. Any other view passed here is ignored.
        if (view.getId() == R.id.tv_send_code) {
            if (listener != null) {
                listener.onSendCode(mobile);
            }
        }
    }

    public void setSendEnabled(boolean enabled) {
        if (enabled) {
            binding.tvSendCode.setText(AppUtils.getStringRes(R.string.text_send_code));
            binding.tvSendCode.setEnabled(true);
        } else {
            // The disabled label is a literal string, not a string resource like the enabled
            // label.
            binding.tvSendCode.setText("验证次数用尽，24小时之内无法进行验证");
            binding.tvSendCode.setEnabled(false);
        }
    }

    @Override
    public void initViews() {
        User user = SessionManager.getInstance().getUser();
        if (user == null) {
            SessionManager.getInstance().logout(false);
            ToastUtils.show(R.string.login_expired_desc);
            return;
        }
        mobile = user.mobile;
        binding.tvPhone.setText(PhoneUtils.maskPhone(mobile));
        ClickDebounce.throttleClick(binding.tvSendCode, this);
    }
}
