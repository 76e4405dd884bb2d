/*
 * Shows a user's total charm score in a dialog, with a contribution-list entry that is visible
 * only in some cases. showCharmDetail fills the texts and decides whether that entry is shown and
 * clickable. Clicks on the entry are debounced and routed through accept to an optional
 * ContributionListener. The acknowledge button only dismisses.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarito.guigui.R;
import com.brarito.guigui.userCenter.bean.UserDetailBean;

import androidx.annotation.NonNull;

import app.binding.CharmDescriptionViewBinding;

import app.util2.ClickDebounce;

import app.util2.NumberFormatUtils;

import app.level.UserLevelUtils;

import app.config3.PluginLoader;

import app.ui.dialog2.BaseDialog;

import io.reactivex.functions.Consumer;

public class CharmDialog extends BaseDialog<CharmDescriptionViewBinding> implements Consumer<View> {

    private UserDetailBean detail;
    private ContributionListener listener;

    public CharmDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public CharmDescriptionViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return CharmDescriptionViewBinding.inflate(inflater, parent, false);
    }

    @Override
    public void setupListeners() {
        ClickDebounce.throttleClick(binding.tvKnow, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                dismiss();
            }
        });
    }

    /**
     * 初始化数据
     */
    public void showCharmDetail(UserDetailBean detail, int isMe) {
        // The total is computed from the user's level list by UserLevelUtils and formatted with
        // zero decimal places by NumberFormatUtils.
        binding.tvTotalValue.setText("总共魅力值 " + NumberFormatUtils.format(UserLevelUtils.getCharmScoreFromList(detail.levelList), 0));
        binding.tvDescription.setText("每收到礼物，即可获得对应的魅力值");

        // When isMe equals 11535 the entry is shown and wired without asking the plugin, and the
        // early return skips the plugin check.
        if (isMe == 11535) {
            ClickDebounce.throttleClick(binding.tvContributionList, this);
            binding.tvContributionList.setVisibility(View.VISIBLE);
            return;
        }

        // Otherwise the loaded plugin decides; when it refuses, the entry is hidden and no click
        // handler is attached.
        if (PluginLoader.getInstance().getPlugin().canShowContributionList(detail)) {
            ClickDebounce.throttleClick(binding.tvContributionList, this);
            binding.tvContributionList.setVisibility(View.VISIBLE);
        } else {
            binding.tvContributionList.setVisibility(View.GONE);
        }
    }

    @Override
    public void accept(View view) throws Exception {
        // Only the contribution entry is registered with this consumer; with no listener set, a
        // click on it does nothing.
        if (view.getId() == R.id.tvContributionList) {
            if (listener != null) {
                listener.onContributionClick();
            }
        }
    }

    public void setContributionListener(ContributionListener listener) {
        this.listener = listener;
    }


    public interface ContributionListener {
        void onContributionClick();
    }
}
