/*
 * Phone-number entry step that comes before the code screen. The mode given to newInstance picks
 * the label. A TextWatcher keeps the delete icon and the get-code button in step with the text,
 * and stores the latest 11-character entry in phone. Tapping get code goes through the risk
 * statement dialog, and only its onConfirmed callback asks the host activity to send a code for
 * that number. The soft keyboard is raised half a second after the views are set up.
 */
package app.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarito.guigui.R;
import com.brarito.guigui.login.activity.BindPhoneActivity;
import com.umeng.analytics.MobclickAgent;

import app.gift.EventTracker;

import app.binding.PhoneInputBinding;

import app.fragment.BaseFragment;

import ui.dialog.RiskStatementDialog;

import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.KeyboardUtils;

import io.reactivex.functions.Consumer;

/**
 *  输入手机号进入验证码页面
 */
public class BindPhoneInputFragment2 extends BaseFragment<PhoneInputBinding> implements Consumer<View> {

    /**
     * Updated only when the input reaches exactly 11 characters. It is not cleared when the text
     * changes again, but the button is then disabled.
     */
    private String phone;
    /**
     * Host activity, set by newInstance. It must be present before clicks arrive, because accept
     * calls it directly.
     */
    public  BindPhoneActivity activity;
    private int mode;

    public static BindPhoneInputFragment2 newInstance(BindPhoneActivity activity, int mode) {
        BindPhoneInputFragment2 fragment = new BindPhoneInputFragment2();
        fragment.activity = activity;
        fragment.mode = mode;
        return fragment;
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.id_tv_get_code:
                EventTracker.getInstance().onEvent("phone_verify_get_code");
                // The code is sent only from onConfirmed. onExit is empty, so dismissing the
                // dialog sends nothing.
                RiskStatementDialog.showIfNotAdopted(new RiskStatementDialog.RiskCallback() {
                    @Override
                    public void onConfirmed() {
                        activity.sendVerifyCode(phone);
                    }

                    @Override
                    public void onExit(RiskStatementDialog.RiskCallback riskCallback, boolean fromExitGuard) {
                    }
                });
                break;
            case R.id.iv_back:// 关闭
                activity.onBackPressed();
                EventTracker.getInstance().onEvent("phone_verify_back");
                break;
            case R.id.id_iv_delete:// 清空内容
                // Clearing the text runs the watcher, which hides this icon and disables get code.
                binding.etInputPhoneNum.setText("");
                break;
        }
    }

    @Override
    public PhoneInputBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return PhoneInputBinding.inflate(inflater, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("BindPhoneInputFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("BindPhoneInputFragment");
    }

    @Override
    public void initViews() {
        // Mode 1 shows the bind tip and mode 2 the new-phone prompt; both hide the register tip.
        // Any other value keeps the layout's defaults.
        switch (mode) {
            case 1:
                binding.tvLabel.setText(AppUtils.getStringRes(R.string.text_bind_tip));
                binding.tvRegisterTip.setVisibility(View.GONE);
                break;
            case 2:
                binding.tvLabel.setText(AppUtils.getStringRes(R.string.input_new_phone));
                binding.tvRegisterTip.setVisibility(View.GONE);
                break;
        }
        ClickDebounce.throttleClick(binding.ivBack, this);
        ClickDebounce.throttleClick(binding.tvGetCode, this);
        ClickDebounce.throttleClick(binding.ivDelete, this);

        binding.etInputPhoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The delete icon shows whenever there is any text at all.
                binding.ivDelete.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                // Exactly 11 characters enables the button. For example, 10 or 12 characters leave
                // it disabled.
                if (s.length() == 11) {
                    phone = s.toString();
                    binding.tvGetCode.setEnabled(true);
                    return;
                }
                binding.tvGetCode.setEnabled(false);
            }
        });
        EventTracker.getInstance().onEvent("phone_verify");
        // Deferred by 500 ms. The null check skips the keyboard if the input is gone by then.
        binding.etInputPhoneNum.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (binding.etInputPhoneNum == null) {
                    return;
                }
                KeyboardUtils.showSoftInput(binding.etInputPhoneNum);
            }
        }, 500);
    }
}
