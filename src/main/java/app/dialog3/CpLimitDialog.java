/*
 * Dialog showing a CP level number and choosing its label and background by comparing the level
 * with thresholds from the global static resources; the confirm button only closes it. Callers set
 * the content through updateCpLevel after the binding exists.
 */
package app.dialog3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarito.guigui.R;

import androidx.annotation.NonNull;

import app.binding.DialogCpNumBinding;
import app.chat2.StaticResourceManager;
import app.ui.dialog2.BaseDialog;
import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.NumberFormatUtils;

import io.reactivex.functions.Consumer;

public class CpLimitDialog extends BaseDialog<DialogCpNumBinding> implements Consumer<View> {

    public CpLimitDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void setupListeners() {
        // Clicks on the confirm text are throttled and routed to accept below.
        ClickDebounce.throttleClick(binding.tvConfirm,this);
    }

    @Override
    public void accept(View view) throws Exception {
        if (view.getId()==R.id.tv_confirm){
            dismiss();
        }
    }

    @Override
    public DialogCpNumBinding createBinding(LayoutInflater inflater,ViewGroup root) {
        return DialogCpNumBinding.inflate(inflater,root,false);
    }

    public void updateCpLevel(int CpLevel) {
        int[] cpLimit = StaticResourceManager.getInstance().getGlobal().getCpLimit();
        // Index 0 is the label threshold, and a null or empty array always falls to the normal
        // branch. With limits {100,200,300,400,500}, level 120 gets the soul-mate text and the
        // normal background, while 600 also gets the high background from index 4.
        if(cpLimit!=null&&cpLimit.length>0&&CpLevel>=cpLimit[0]){
            //已经超过cp soulmate
            binding.tvCpState.setText(AppUtils.getStringRes(R.string.soul_mate));
            if(cpLimit.length>=5&&CpLevel>=cpLimit[4]){
                binding.ivBg.setImageResource(R.mipmap.bg_cp_num_dialog_high);
            }else{
                binding.ivBg.setImageResource(R.mipmap.bg_cp_num_dialog_normal);
            }
        }else{
            //未超过
            binding.ivBg.setImageResource(R.mipmap.bg_cp_num_dialog_normal);
            binding.tvCpState.setText(AppUtils.getStringRes(R.string.normal_cp));
        }

        binding.tvCpNum.setText(NumberFormatUtils.formatNumber(CpLevel,0));
    }
}
