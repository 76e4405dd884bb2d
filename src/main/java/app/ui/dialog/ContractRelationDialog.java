/*
 * Bottom sheet telling the user that a relation of a given type is already in place and asking
 * whether to go on. bindContract fills the message from the contract type, and prepareContent
 * wires the two buttons to accept. Confirm only calls the listener set by setListener and does not
 * dismiss, while cancel closes the sheet. The sheet slides up from below the screen and back down,
 * taking 200 ms each way.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;

import com.brarito.guigui.R;
import com.brarito.guigui.bussinessModel.api.bean.UserContractInfoBean;

import app.binding.RelationConfirmBinding;
import app.ui.dialog2.PreparedDialog;
import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.DensityUtils;

import io.reactivex.functions.Consumer;

public class ContractRelationDialog extends PreparedDialog<RelationConfirmBinding> implements Consumer<View> {


    /**
     * Callback for the confirm button; it fires without the sheet closing itself.
     */
    public interface OnContractListener {
        void onConfirm();
    }

    private OnContractListener listener;
    private UserContractInfoBean contract;

    public ContractRelationDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
        // Anchors the window at the screen bottom, so the translate animations move it in and out
        // along the bottom edge.
        getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    public Animation getEnterAnimation() {
        // Starts one screen height below its place (fromY equals the screen height) and ends at 0,
        // so the sheet rises fully from out of view.
        TranslateAnimation enterAnimation = new TranslateAnimation(0, 0, DensityUtils.getScreenHeight(), 0);
        enterAnimation.setDuration(200);
        return enterAnimation;
    }

    @Override
    public void prepareContent() {
        ClickDebounce.throttleClick(binding.tvCancel, this);
        ClickDebounce.throttleClick(binding.tvUse, this);
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.tv_use:
                // With no listener set, the confirm click does nothing, and the sheet stays open
                // either way.
                if(listener !=null){
                    listener.onConfirm();
                }
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    @Override
    public Animation getExitAnimation() {
        // Mirror of the enter animation: moves from 0 down by one screen height.
        TranslateAnimation exitAnimation = new TranslateAnimation(0, 0, 0, DensityUtils.getScreenHeight());
        exitAnimation.setDuration(200);
        return exitAnimation;
    }

    @Override
    public RelationConfirmBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return RelationConfirmBinding.inflate(inflater, parent, false);
    }

    public void bindContract(UserContractInfoBean contract) {
        this.contract = contract;
        // Types 1, 2 and 3 fill the same string resource with a relation label; any other type
        // leaves the message text as it was. The call needs a non-null contract and the binding in
        // place.
        switch (contract.getContractType()) {
            case 1:
                binding.tvContent.setText(String.format(AppUtils.getStringRes( R.string.text_already_related), "cp"));
                break;
            case 2:
                binding.tvContent.setText(String.format(AppUtils.getStringRes( R.string.text_already_related), "基友"));
                break;
            case 3:
                binding.tvContent.setText(String.format(AppUtils.getStringRes( R.string.text_already_related), "姐妹"));
                break;
        }
    }

    public void setListener(OnContractListener listener) {
        this.listener = listener;
    }
}
