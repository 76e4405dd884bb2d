/*
 * Shows a dialog listing reward items in a 12-column grid, each with a slowly spinning background,
 * and posts an UpgradeDismissEvent whenever it is dismissed. setupListeners builds the adapter,
 * the grid layout and the shared rotation animation, so it must run before showRewards.
 * showRewards fills rewardItems from every reward group and then shows the dialog. The inner
 * adapter and view holder read rewardItems and rotateAnimation straight from the dialog instance.
 * A throttled click on the confirm text reaches accept, which dismisses the dialog.
 */
package app.noble.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemNobleRewardContentBinding;
import app.binding.NobleRewardBinding;
import levelevent.UpgradeDismissEvent;
import app.ui.dialog2.BaseDialog;
import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.ImageLoader2;
import app.network.AppConfig;

import com.brarito.guigui.R;
import com.brarito.guigui.level.bean.NobleRewardInfo;
import com.brarito.guigui.userCenter.view.TryGridLayoutManager;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import ui.adapter.BaseViewHolder2;

/**
 * NobleRewardDialog显示贵族奖励对话框：
 * 1）展示奖励列表；
 * 2）点击确定按钮关闭对话框；
 */
public class NobleRewardDialog extends BaseDialog<NobleRewardBinding> implements Consumer<View> {

    /**
     * Flattened items from all reward groups; the adapter, the span lookup and every holder read
     * this one list.
     */
    private List<NobleRewardInfo.NobleRewardItem> rewardItems = new ArrayList<>();
    private NobleRewardAdapter rewardAdapter;
    /**
     * One animation object shared by every item's background; it is created in setupListeners,
     * before any item can bind.
     */
    private RotateAnimation rotateAnimation;

    public NobleRewardDialog(@NonNull Context context) {
        super(context);
    }

    private void initRotateAnimation() {
        // Full turn from 0 to 360 degrees about the view's own centre, half of its width and half
        // of its height.
        rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        // Ten seconds per turn, with linear interpolation and infinite repeat, gives a steady,
        // slow spin with no easing at each restart.
        rotateAnimation.setDuration(10 * 1000);
    }

    @Override
    public void setupListeners() {
        ClickDebounce.throttleClick(binding.confirmText, this);

        rewardAdapter = new NobleRewardAdapter();
        // 12 columns divide evenly into 1, 2, 3 or 4 cells per row, which is what the lookup below
        // picks from.
        GridLayoutManager layoutManager = new TryGridLayoutManager(getContext(), 12);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The span depends on the total item count, not on the position: 1 item takes 12,
                // 2 take 6 each, 3 take 4 each, and four or more take 3 each, so five items give a
                // row of four and then a row of one.
                if (rewardItems.size() == 1) {
                    return 12;
                } else if (rewardItems.size() == 2) {
                    return 6;
                } else if (rewardItems.size() == 3) {
                    return 4;
                } else {
                    return 3;
                }
            }
        });
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(rewardAdapter);

        initRotateAnimation();
    }

    @Override
    public void accept(View view) throws Exception {
        // Only binding.confirmText is registered in setupListeners and is expected to carry this
        // id; any other view is ignored.
        if (view.getId() == R.id.tv_confirm) {
            dismiss();
        }
    }

    /**
     * Merges the reward lists of all groups and skips null or empty lists; rewards itself must not
     * be null.
     */
    public void showRewards(String levelName, List<NobleRewardInfo> rewards) {
        for (NobleRewardInfo rewardInfo : rewards) {
            if (rewardInfo.reward != null && rewardInfo.reward.size() > 0) {
                rewardItems.addAll(rewardInfo.reward);
            }
        }

        // With nothing to show, the dialog is dismissed instead of shown, which still posts
        // UpgradeDismissEvent so listeners waiting on it carry on.
        if (rewardItems.size() == 0) {
            dismiss();
            return;
        }

        binding.titleText.setText(String.format("%s奖励", levelName));
        // rewardAdapter exists only once setupListeners has run, so this call depends on that
        // order.
        rewardAdapter.notifyDataSetChanged();
        show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Posted after the base dismiss on every dismissal, including the empty-reward path in
        // showRewards.
        EventBus.getDefault().post(new UpgradeDismissEvent());
    }

    @Override
    public NobleRewardBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return NobleRewardBinding.inflate(inflater, container, false);
    }

    public class NobleRewardAdapter extends RecyclerView.Adapter<BaseViewHolder2> {
        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
            NobleRewardInfo.NobleRewardItem rewardItem = rewardItems.get(position);
            holder.bindItem(rewardItem, position);
        }

        @Override
        public int getItemCount() {
            return rewardItems == null ? 0 : rewardItems.size();
        }

        @NonNull
        @Override
        public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemNobleRewardContentBinding binding = ItemNobleRewardContentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new NobleRewardViewHolder(binding);
        }
    }

    public class NobleRewardViewHolder extends BaseViewHolder2<NobleRewardInfo.NobleRewardItem, ItemNobleRewardContentBinding> {

        public NobleRewardViewHolder(ItemNobleRewardContentBinding source) {
            super(source);
        }

        @Override
        public void bindItem(NobleRewardInfo.NobleRewardItem rewardItem, int position) {
            // Each bind restarts the shared animation on this item's background view.
            source.background.startAnimation(rotateAnimation);

            // pic is turned into a full image address by AppConfig before it is loaded.
            ImageLoader2.load(source.giftIcon, AppConfig.toFullImageUrl(rewardItem.pic));
            // The count is formatted through the x_d string resource, with num as its argument.
            source.giftNum.setText(String.format(AppUtils.getStringRes(R.string.x_d), rewardItem.num));
            source.giftName.setText(rewardItem.name);
        }
    }

}
