/*
 * Shows the logged-in user's masked phone number and passes every change of the code field,
 * together with that number, to a listener given at creation. newInstance keeps the listener on
 * the instance itself, not in fragment arguments. initViews reads the mobile from SessionManager.
 * With no user it logs out, shows a toast and returns, so no text listener is attached and mobile
 * stays null. showKeyboardDelayed and clearInput act on the same input view, so they need the
 * binding to exist.
 */
package app.bill;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.account.SessionManager;
import app.binding.FragmentVerifyIdentitySecondBinding;
import app.fragment.BaseFragment;
import app.util2.AppUtils;
import app.util2.KeyboardUtils;
import app.util2.PhoneUtils;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.StrokeEditText;
import com.hjq.toast.ToastUtils;

/**
 * Enter verification code
 */
public class CodeInputFragment extends BaseFragment<FragmentVerifyIdentitySecondBinding> {
    /**
     * Filled in initViews from the session user and sent with every code change.
     */
    private String mobile;
    private CodeInputListener listener;

    public interface CodeInputListener {
        void onCodeInput(String mobile, String code);
    }

    public static CodeInputFragment newInstance(CodeInputListener listener) {
        CodeInputFragment fragment = new CodeInputFragment();
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public FragmentVerifyIdentitySecondBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentVerifyIdentitySecondBinding.inflate(inflater, container, false);
    }

    public void showKeyboardDelayed() {
        // Posting on the input view's queue with a 1000 ms delay shows the keyboard about one
        // second after the call.
        binding.contentInput.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showKeyboard(binding.contentInput);
            }
        }, 1000);
    }

    public void clearInput() {
        binding.contentInput.clearText();
    }

    @Override
    public void initViews() {
        if (SessionManager.getInstance().getUser() == null) {
            SessionManager.getInstance().logout(false);
            ToastUtils.show(R.string.login_expired_desc);
            return;
        }
        mobile = SessionManager.getInstance().getUser().mobile;
        binding.sendCodeText.setText(String.format(AppUtils.getStringRes(R.string.text_send_code_result), PhoneUtils.maskPhone(mobile)));
        binding.contentInput.setTextChangedListener(new StrokeEditText.TextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s) {
                // Fires for every edit, including partial codes. The fragment does no length check
                // before forwarding the text.
                if (listener != null) {
                    listener.onCodeInput(mobile, s.toString());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
