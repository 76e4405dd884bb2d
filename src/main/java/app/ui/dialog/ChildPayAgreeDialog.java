/*
 * Shows a notice about payments by minors, which the user either confirms or uses to open a
 * details web page. setupListeners wires both buttons through ClickDebounce to accept, which
 * routes by view id. Confirming records the agreement in SharedPrefs under
 * "RECHARGE_CHILD_PAY_AGREE" and then closes the dialog.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.brarito.guigui.R;

import app.binding.DialogRechargeChildAgreeBinding;
import app.network.AppConfig;
import app.ui.dialog2.BaseDialog;
import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.Router;
import app.util2.SharedPrefs;

import io.reactivex.functions.Consumer;

public class ChildPayAgreeDialog extends BaseDialog<DialogRechargeChildAgreeBinding> implements Consumer<View> {

    public ChildPayAgreeDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void setupListeners() {
        // Touching outside does not close the notice; in this class, only the confirm button
        // writes the agreement flag.
        setCanceledOnTouchOutside(false);
        ClickDebounce.throttleClick(binding.tvKnow, this);
        ClickDebounce.throttleClick(binding.tvAgreeDetail, this);
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.tv_know:
                // 确认按钮
                SharedPrefs.getInstance().putBoolean("RECHARGE_CHILD_PAY_AGREE", true);
                this.dismiss();
                break;
            case R.id.tv_agree_detail:
                // 详情
                String webUrl = AppConfig.getConfigValue(AppUtils.getStringRes(R.string.key_child_pay_agree));
                Router.openWebPage(getContext(), webUrl);
                break;
        }
    }

    @Override
    public DialogRechargeChildAgreeBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return DialogRechargeChildAgreeBinding.inflate(inflater, parent, false);
    }
}
