/*
 * Shows a confirmation sheet built on BaseDialog with a fix view and a think-about view, both
 * throttled into accept. A tap on the fix view only notifies the OnFixListener given to
 * setCallback and leaves closing to that caller. A tap on the think-about view closes the dialog.
 * showRemoveName puts the contract user's nickname into the message.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarito.guigui.R;
import com.brarito.guigui.bussinessModel.api.bean.UserContractInfoBean;

import androidx.annotation.NonNull;

import app.binding.RemoveRelationBinding;

import app.util2.AppUtils;
import app.util2.ButtonCountDownTimer;
import app.util2.ClickDebounce;

import app.ui.dialog2.BaseDialog;

import io.reactivex.functions.Consumer;

public class ContractFixDialog extends BaseDialog<RemoveRelationBinding> implements Consumer<View> {
    private ButtonCountDownTimer countDownTimer;
    private OnFixListener callback;
    private int state;

    public ContractFixDialog(@NonNull Context context) {
        super(context);
    }


    @Override
    public void setupListeners() {
        // The countdown is bound to binding.fixText and starts at once, so it runs from the moment
        // the listeners are wired.
        countDownTimer = new ButtonCountDownTimer(binding.fixText, 3000, 1000, 1);
        countDownTimer.start();
        ClickDebounce.throttleClick(binding.thinkAboutText, this);
        ClickDebounce.throttleClick(binding.fixText, this);
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.tvFix:
                // Without a callback, a tap on the fix view does nothing and the dialog stays
                // open.
                if (callback != null) {
                    callback.onFix();
                }
                break;
            case R.id.tvThinkAbout:
                dismiss();
                break;
        }
    }

    @Override
    public RemoveRelationBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return RemoveRelationBinding.inflateAndAttach(inflater, parent, false);
    }

    public void showRemoveName(int state, UserContractInfoBean contractInfoBean) {
        // Both contractInfoBean and its getUser() result are dereferenced, so neither may be null.
        binding.removeNameText.setText(String.format(AppUtils.getStringRes(R.string.fix_remove_name), contractInfoBean.getUser().getNickName()));
    }

    public interface OnFixListener {
        void onFix();
    }

    public void setCallback(OnFixListener callback) {
        this.callback = callback;
    }
}
