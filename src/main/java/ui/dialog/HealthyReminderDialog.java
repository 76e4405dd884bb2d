/*
 * Shows a reminder with three ways out: close it, stop further reminders after a confirmation, or
 * open HealthyModelActivity. showReminder does not show the dialog itself but hands it to
 * DialogQueue, which then decides when show happens. Each button click goes through the throttled
 * accept, which picks the action by view id.
 */
package ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.brarito.guigui.R;
import com.brarito.guigui.main.bean.HealthyManager;
import com.brarito.guigui.userCenter.activity.HealthyModelActivity;

import androidx.annotation.NonNull;

import app.binding.HealthyModelDialogBinding;
import app.gift.DialogQueue;
import lifecycle.LifecycleHelper;
import app.ui.dialog2.BaseDialog;
import app.ui.dialog2.ChoiceDialog;
import app.util2.ClickDebounce;

import io.reactivex.functions.Consumer;

public class HealthyReminderDialog extends BaseDialog<HealthyModelDialogBinding> implements Consumer<View> {
    /**
     * Kept for the open-mode click, which casts it to AppCompatActivity; a dialog built on any
     * other Context throws there.
     */
    private final Context context;

    public HealthyReminderDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public static void showReminder(Context context) {
        HealthyReminderDialog dialog = new HealthyReminderDialog(context);
        DialogQueue.getInstance().enqueue(dialog);
    }

    @Override
    public void setupListeners() {
        setCanceledOnTouchOutside(false);
        ClickDebounce.throttleClick(binding.tvClear, this);
        ClickDebounce.throttleClick(binding.tvKnow, this);
        ClickDebounce.throttleClick(binding.tvOpenHealthyModel, this);
    }

    @Override
    public void accept(View view) throws Exception {
        int id = view.getId();
        if (id == R.id.tv_clear) {
            // This dialog closes first; the follow-up ChoiceDialog is built on its context and
            // shown separately.
            dismiss();
            ChoiceDialog clearDialog = new ChoiceDialog(getContext());
            clearDialog.getMessageView().setGravity(Gravity.LEFT);
            clearDialog.setMessageText("确定不再提醒吗？\n你还可以在 我的-设置-青少年模式处，进行开启");
            clearDialog.setConfirmListener(new ChoiceDialog.ConfirmListener() {
                @Override
                public void onConfirm(ChoiceDialog dialog) {
                    // Only this confirm listener calls notlastNotify; no other path in this dialog
                    // changes the reminder setting.
                    HealthyManager.instance().notlastNotify();
                }
            });
            clearDialog.show();
        } else if (id == R.id.tv_know) {
            dismiss();
        } else if (id == R.id.tv_open_healthy_model) {
            new LifecycleHelper((AppCompatActivity) context).startActivity(HealthyModelActivity.class);
            dismiss();
        }
    }

    @Override
    public HealthyModelDialogBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return HealthyModelDialogBinding.inflate(inflater, container, false);
    }
}
