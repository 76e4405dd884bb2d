/*
 * First step of phone login: the user enters a number or picks WeChat or QQ. WeChat, QQ and get
 * code are all gated by the agreement checkbox, which shows a toast and stops the click when
 * unticked. Each then passes through the risk statement dialog, so the action runs only in
 * onConfirmed. A TextWatcher keeps phone and the get-code button in step with the input, and a
 * plugin flag decides whether the third-party login row is shown. onDestroy releases the agreement
 * view before the superclass runs.
 */
package app.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarito.guigui.R;
import com.brarito.guigui.login.activity.BasePhoneLoginActivity;
import com.hjq.toast.ToastUtils;

import app.gift.EventTracker;

import app.binding.FragmentPhoneLoginBinding;

import ui.dialog.RiskStatementDialog;

import app.util2.ClickDebounce;

import app.config3.PluginLoader;

import io.reactivex.functions.Consumer;

public class LoginPhoneInputFragment extends BindPhoneInputFragment<FragmentPhoneLoginBinding> implements Consumer<View> {

    public static LoginPhoneInputFragment newInstance(BasePhoneLoginActivity activity) {
        LoginPhoneInputFragment fragment = new LoginPhoneInputFragment();
        // loginActivity is set only here, and every dialog callback checks it for null before use.
        fragment.loginActivity = activity;
        return fragment;
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.iv_login_weChat:
                // 微信登录
                if (!isAgreementChecked()) {
                    return;
                }
                // Tracked before the dialog, so the click is counted even if the user then leaves
                // it. This button passes 8; the QQ button passes 9.
                EventTracker.getInstance().trackEventWithExtra("click_third_login", EventTracker.getInstance().buildTypeParams(8));
                RiskStatementDialog.showIfNotAdopted(new RiskStatementDialog.RiskCallback() {
                    @Override
                    public void onConfirmed() {
                        // Nothing happens if the activity or its presenter is null.
                        if (loginActivity != null && loginActivity.bindPresenter != null) {
                            loginActivity.bindPresenter.onWeChatLogin();
                        }
                    }

                    @Override
                    public void onExit(RiskStatementDialog.RiskCallback cb, boolean fromGuard) {
                        // 不需要退出逻辑
                    }
                });
                break;

            case R.id.iv_login_qq:
                // QQ登录
                if (!isAgreementChecked()) {
                    return;
                }
                EventTracker.getInstance().trackEventWithExtra("click_third_login", EventTracker.getInstance().buildTypeParams(9));
                RiskStatementDialog.showIfNotAdopted(new RiskStatementDialog.RiskCallback() {
                    @Override
                    public void onConfirmed() {
                        if (loginActivity != null && loginActivity.bindPresenter != null) {
                            loginActivity.bindPresenter.onResume();
                        }
                    }

                    @Override
                    public void onExit(RiskStatementDialog.RiskCallback riskCallback, boolean fromExitGuard) {
                    }
                });
                break;

            case R.id.iv_delete:
                // Clearing needs no agreement. The watcher then hides this icon and disables get
                // code.
                binding.phoneInput.setText("");
                break;

            case R.id.tv_get_code:
                // 发送验证码
                if (!isAgreementChecked()) {
                    return;
                }
                // Logged on the click with the current phone value. The send and the second event
                // wait for onConfirmed.
                EventTracker.getInstance().trackEventWithExtra(
                        "mobile_ver_code_click_suc",
                        EventTracker.getInstance().buildParams(0, 0, phone));
                RiskStatementDialog.showIfNotAdopted(new RiskStatementDialog.RiskCallback() {
                    @Override
                    public void onConfirmed() {
                        if (loginActivity != null) {
                            loginActivity.sendVerifyCode(phone);
                            EventTracker.getInstance().onEvent("phone_verify_get_code");
                        }
                    }

                    @Override
                    public void onExit(RiskStatementDialog.RiskCallback riskCallback, boolean fromExitGuard) {
                    }
                });
                break;
        }
    }

    @Override
    public FragmentPhoneLoginBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentPhoneLoginBinding.inflate(inflater, container, false);
    }

    /**
     * Returns true when the agreement is ticked. Otherwise it shows a toast and returns false, and
     * each caller returns at once.
     */
    public boolean isAgreementChecked() {
        if (binding.loginAgreeView.isAgreed()) {
            return true;
        }
        ToastUtils.show("请同意服务条款");
        return false;
    }

    @Override
    public void onDestroy() {
        // Guarded against a null binding. The release runs before super.onDestroy.
        if (binding != null) {
            binding.loginAgreeView.release();
        }
        super.onDestroy();
    }

    @Override
    public void initViews() {
        // The plugin flag alone decides whether the WeChat and QQ row is visible.
        if (PluginLoader.getInstance().getPlugin().isThirdPartyLoginEnabled()) {
            binding.threeLoginLayout.setVisibility(View.VISIBLE);
        } else {
            binding.threeLoginLayout.setVisibility(View.GONE);
        }

        ClickDebounce.throttleClick(binding.weChatLoginLayout, this);
        ClickDebounce.throttleClick(binding.qqLoginLayout, this);
        ClickDebounce.throttleClick(binding.getCodeIcon, this);
        ClickDebounce.throttleClick(binding.deleteIcon, this);

        binding.phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.deleteIcon.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                // Exactly 11 characters enables get code and stores the number. Any other length
                // disables the button, while phone keeps its last 11-character value.
                if (s.length() == 11) {
                    phone = s.toString();
                    binding.getCodeIcon.setEnabled(true);
                    return;
                }
                binding.getCodeIcon.setEnabled(false);
            }
        });
        // Starts disabled, because the watcher only runs once the text changes.
        binding.getCodeIcon.setEnabled(false);
        EventTracker.getInstance().onEvent("phone_verify");
    }
}
