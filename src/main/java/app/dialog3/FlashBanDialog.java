/*
 * Dialog telling the user how long their flash-shot ban still lasts. It reads the ban from the
 * shared FlashBannedInfoManager when listeners are set up and closes on the button tap.
 */
package app.dialog3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarito.guigui.R;
import com.brarito.guigui.chat.bean.FlashShotBanDetailsBean;

import androidx.annotation.NonNull;

import app.binding.FlashDisabledDialogBinding;
import app.gift.FlashBannedInfoManager;
import app.ui.dialog2.BaseDialog;
import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.DateUtils2;

import io.reactivex.functions.Consumer;

public class FlashBanDialog extends BaseDialog<FlashDisabledDialogBinding> {

    private FlashShotBanDetailsBean banDetails;

    public FlashBanDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void setupListeners() {

        banDetails = FlashBannedInfoManager.getInstance().getBanDetails();

        // Without ban details the method returns before the prompt text is set and before the
        // button gets its click handler.
        if (banDetails == null) return;

        long millisUtc = System.currentTimeMillis();
        // Remaining time is the unban timestamp minus now, in milliseconds. Once the timestamp has
        // passed, this value is negative and is still formatted as given.
        long remainingMills = banDetails.getUnBanTime() - millisUtc;

        String timeStr = DateUtils2.formatDuration(remainingMills);

        binding.tvPrompt.setText(String.format(AppUtils.getStringRes(R.string.text_flash_ban_reminder), timeStr));


        ClickDebounce.throttleClick(binding.tvFixed, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                dismiss();
            }
        });
    }

    @Override
    public FlashDisabledDialogBinding createBinding(LayoutInflater inflater, ViewGroup root) {
        return FlashDisabledDialogBinding.inflate(inflater, root, false);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
