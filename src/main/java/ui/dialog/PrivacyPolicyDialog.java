package ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.brarito.guigui.R;

import app.binding.PrivacyPolicyDialogBinding;
import app.chat2.StaticResourceManager;
import app.network.AppConfig;
import app.ui.dialog2.BaseDialog;
import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.Router;

import io.reactivex.functions.Consumer;

/**
 * 隐私信息弹窗
 */
public class PrivacyPolicyDialog extends BaseDialog<PrivacyPolicyDialogBinding> {

    public PrivacyPolicyDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Shows the policy text from the static resource cache. The link opens the configured policy
     * URL with the policy title.
     */
    @Override
    public void setupListeners() {
        binding.tvAlertText.setText(StaticResourceManager
                .getInstance().getPolicy().contents);
        ClickDebounce.throttleClick(binding.tvLink, new Consumer<View>() {
            @Override
            public void accept(View v) throws Exception {
                Router.openWebPageWithTitle(
                        getContext(), AppConfig.getConfigValue(AppUtils.getStringRes(R.string.key_privacy_policy))
                        ,AppUtils.getStringRes(R.string.text_privacy_policy));
            }
        });
        ClickDebounce.throttleClick(binding.tvOk, v -> dismiss());
    }

    @Override
    public PrivacyPolicyDialogBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return PrivacyPolicyDialogBinding.inflate(inflater, parent, false);
    }
}
