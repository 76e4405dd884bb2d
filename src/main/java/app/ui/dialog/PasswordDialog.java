/*
 * Collects a 4-character password, either setting a new one by entering it twice or checking it
 * against the password kept by HealthyManager. The mode chosen at construction decides the flow.
 * prepareContent wires both buttons to submitInput and, in verify mode, switches the screen
 * straight to the single confirm step. submitInput tells the steps apart by whether the confirm
 * button is invisible, keeping the first entry in firstInput between steps. On a match, the
 * callback receives the password and the dialog closes.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.StrokeEditText;
import com.brarito.guigui.main.bean.HealthyManager;
import com.hjq.toast.ToastUtils;

import app.binding.LockHealthyModelBinding;
import app.ui.dialog2.PreparedDialog;
import app.util2.ClickDebounce;
import app.util2.KeyboardUtils;

import io.reactivex.functions.Consumer;

public class PasswordDialog extends PreparedDialog<LockHealthyModelBinding> implements Consumer<View> {

    /**
     * These values are compared with mode to choose the flow; the constructor without a mode uses
     * MODE_SET.
     */
    public static int MODE_SET = 273;
    public static int MODE_VERIFY = 546;
    /**
     * First entry of the set flow, kept until the second entry is compared with it; it is cleared
     * on a mismatch and in verify mode.
     */
    private String firstInput = "";

    public int mode = MODE_SET;

    public interface PasswordCallback {
        void onPasswordSet(String password);
    }

    private PasswordCallback callback;

    public PasswordDialog(@NonNull Context context) {
        super(context);
    }

    public PasswordDialog(@NonNull Context context, int mode) {
        super(context);
        this.mode = mode;
    }

    public static PasswordDialog create(Activity activity) {
        return new PasswordDialog(activity);
    }

    public static PasswordDialog createWithMode(Activity activity, int mode) {
        return new PasswordDialog(activity, mode);
    }

    @Override
    public void prepareContent() {
        ClickDebounce.throttleClick(binding.tvNext, this);
        ClickDebounce.throttleClick(binding.tvConfirm, this);
        // Hides the keyboard whenever the field reports a change through onTextChanged.
        binding.etInputContent.setTextChangedListener(new StrokeEditText.TextChangedListener() {
            @Override
            public void afterTextChanged(CharSequence s) {
            }

            @Override
            public void onTextChanged(CharSequence content) {
                KeyboardUtils.hideKeyboard(binding.etInputContent);
            }
        });
        // Verify mode skips the first step by showing confirm and hiding next, so submitInput
        // never takes the first-entry branch.
        if(mode == MODE_VERIFY) {
            binding.tvNext.setVisibility(View.INVISIBLE);
            binding.tvConfirm.setVisibility(View.VISIBLE);
            binding.etInputContent.clearText();
            firstInput = "";
            binding.tvTitle.setText("验证密码");
            binding.tvConfirm.setText("确认");
        }
    }

    public PasswordDialog setCallback(PasswordCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.tv_confirm:
                submitInput();
                break;
            case R.id.tv_next:
                submitInput();
                break;
        }
    }

    @Override
    public void show() {
        super.show();

        // 获取焦点后延迟弹出键盘
        binding.etInputContent.requestFocus();
        // The keyboard is shown 500 ms after the focus request rather than right after show.
        binding.etInputContent.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showKeyboard(binding.etInputContent);
            }
        }, 500);
    }

    private void submitInput() {
        String input = binding.etInputContent.getText().toString();

        // Input of any length other than exactly 4 is ignored with no message.
        if (input.length() != 4) return;

        // The first-entry step is recognised only by tvConfirm being invisible. In set mode this
        // needs the layout to start with it hidden, and resetInput restores that state.
        if (binding.tvConfirm.getVisibility() == View.INVISIBLE) {
            // 第一次输入，点击下一步
            firstInput = input;
            binding.tvConfirm.setVisibility(View.VISIBLE);
            binding.tvNext.setVisibility(View.INVISIBLE);
            binding.etInputContent.clearText(); // 清空
            KeyboardUtils.showKeyboard(binding.etInputContent);
            binding.tvTitle.setText("确认密码");
        } else if (mode == MODE_VERIFY){
            String healthPassword = HealthyManager.instance().getHealthyPassword();
            // On a wrong entry in verify mode, the field is cleared for another try and the dialog
            // stays open.
            if(healthPassword.equals(input)) {
                // Without a callback, a correct entry neither reports nor dismisses.
                if (callback != null) {
                    callback.onPasswordSet(input);
                    dismiss();
                }
            } else {
                ToastUtils.show("验证密码错误,请重新输入！");
                binding.etInputContent.clearText();
                KeyboardUtils.showKeyboard(binding.etInputContent);
            }
        } else{
            // 第二次输入，点击确认
            if (firstInput.equals(input)) {
                if (callback != null) {
                    callback.onPasswordSet(input);
                    dismiss();
                }
            } else {
                ToastUtils.show("两次输入的密码不一致,请重新输入！");
                resetInput();
            }
        }
    }

    /**
     * Puts the dialog back at the first step of the set flow, with next visible, confirm hidden,
     * and both the field and firstInput cleared.
     */
    private void resetInput() {
        binding.tvNext.setVisibility(View.VISIBLE);
        binding.tvConfirm.setVisibility(View.INVISIBLE);
        binding.etInputContent.clearText();
        KeyboardUtils.showKeyboard(binding.etInputContent);
        firstInput = "";
        binding.tvTitle.setText("设置密码");
    }

    @Override
    public LockHealthyModelBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return LockHealthyModelBinding.inflate(inflater, parent, false);
    }
}
