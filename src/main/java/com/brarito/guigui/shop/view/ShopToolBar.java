/*
 * Top bar for the shop screens. It inflates its own layout only when hosted by a BaseActivity, and
 * it throttles clicks on four of its views. Those clicks go through accept, which goes back, opens
 * the package, wallet or roll machine screens, or shows a two-choice menu. While attached to a
 * window it listens on the default EventBus for balance changes and rewrites its two count labels
 * from BalanceManager. Screens drive everything else through the show, hide and refresh methods
 * and the alias names near the end of the class.
 */
package com.brarito.guigui.shop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.brarito.guigui.R;
import com.brarito.guigui.base.activity.BaseActivity;
import com.brarito.guigui.shop.activity.MyPackageActivity;
import com.brarito.guigui.shop.activity.RollMachineActivity;
import com.brarito.guigui.userCenter.activity.MyWalletActivity;

import app.binding.ShopToolbarBinding;
import app.chat2.BalanceManager;
import app.gift.EventTracker;
import app.model.BalanceChangedEvent;
import app.ui.dialog2.ListDialog;
import app.util2.AppUtils;
import app.util2.ClickDebounce;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import base.Bindable;

public class ShopToolBar extends FrameLayout
        implements Consumer<View>, Bindable<ShopToolbarBinding> {
    /**
     * Stays null when the context is not a BaseActivity, because init returns before inflating.
     */
    private ShopToolbarBinding binding;
    /**
     * Host activity, used for navigation through its lifecycleHelper and for the back action; it
     * is set only when the context is a BaseActivity.
     */
    private BaseActivity activity;

    public ShopToolBar(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public ShopToolBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ShopToolBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }
    
    /**
     * 显示上下文菜单
     */
    private void showPackageMenu() {
        // Each item carries an id that onItemSelected checks: 1 opens the package screen with the
        // same tracking event as the package button, and 2 opens the roll machine screen.
        List<ListDialog.ListItem> items = new ArrayList();
        items.add(new ListDialog.ListItem(AppUtils.getStringRes(R.string.package_decompose), 1));
        items.add(new ListDialog.ListItem(AppUtils.getStringRes(R.string.get_shop), 2));

        ListDialog listDialog = new ListDialog(activity, AppUtils.getStringRes(R.string.cancel), items, new ListDialog.ItemListener() {
            @Override
            public void onItemSelected(ListDialog.ListItem item, int position) {
                if (item.id == 1) {
                    EventTracker.getInstance().onEvent("shop_roll_egg_enter");
                    activity.lifecycleHelper.startActivity(MyPackageActivity.class);
                } else if (item.id == 2) {
                    activity.lifecycleHelper.startActivity(RollMachineActivity.class);
                }
            }

            @Override
            public void onCancel() { // do nothing
            }
        });
        listDialog.addHeader("装扮碎片，可以通过分解装扮获取");
        listDialog.show();
    }

    /**
     * All three constructors call this. With a context that is not a BaseActivity, nothing is
     * inflated and no click handlers are set, so the bar stays empty.
     */
    private void init(Context context, AttributeSet attrs) {
        if (context instanceof BaseActivity) {
            activity = (BaseActivity) context;
        }
        if (activity == null) {
            return;
        }

        // createBinding inflates without attaching, so the root is attached here exactly once by
        // addView.
        binding = createBinding(context, this);
        addView(binding.getRoot());
        // Each throttled view reports to accept, which dispatches on the view id.
        ClickDebounce.throttleClick(binding.ivBack, this);
        ClickDebounce.throttleClick(binding.llMyPackage, this);
        ClickDebounce.throttleClick(binding.flTopBarGold, this);
        ClickDebounce.throttleClick(binding.flTopBarFragment, this);
    }

    public void resetState() {
    }

    @Override
    public void accept(View view) throws Exception {
        // Ids not listed below fall through and do nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                // Back is skipped once the host is finishing, so a late throttled click does not
                // press back on a closing activity.
                if (activity != null && !activity.isFinishing()) {
                    activity.onBackPressed();
                }
                break;

            case R.id.ll_my_package:
                EventTracker.getInstance().onEvent("shop_roll_egg_enter");
                activity.lifecycleHelper.startActivity(MyPackageActivity.class);
                break;

            case R.id.fl_top_bar_gold:
                activity.lifecycleHelper.startActivity(MyWalletActivity.class);
                break;

            case R.id.fl_top_bar_fragment:
                showPackageMenu();
                break;
        }
    }

    @Override
    public ShopToolbarBinding createBinding(Context context, ViewGroup parent) {
        return ShopToolbarBinding.inflate(LayoutInflater.from(context), parent, false);
    }
    
    public void hideLeftItem() {
        binding.flTopBarFragment.setVisibility(GONE);
    }

    public void hideRightItem() {
        binding.llMyPackage.setVisibility(GONE);
    }

    public void hideCenterItem() {
        binding.flTopBarRoll.setVisibility(GONE);
    }

    public void showCenterItem() {
        binding.flTopBarRoll.setVisibility(VISIBLE);
    }

    public void refreshNickname() {
        // Despite its name, this writes BalanceManager's gold count text into the fragment-number
        // label.
        binding.tvMyFragmentNum.setText(BalanceManager.getInstance().getGoldCountText());
    }

    public void refreshUserId() {
        // Despite its name, this writes the crystal count text into the gold-number label.
        binding.tvMyGoldNum.setText(BalanceManager.getInstance().getCrystalCountText());
    }

    public void setGoldVisible(boolean pIsVisible) {
        if (pIsVisible) {
            // Toggles the package red point, not a gold view; GONE rather than INVISIBLE also
            // frees its space.
            binding.ivMyPackageRedPoint.setVisibility(VISIBLE);
        } else {
            binding.ivMyPackageRedPoint.setVisibility(GONE);
        }
    }

    public void setCountText(int count) {
        binding.tvRollNum.setText(String.valueOf(count));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration follows window attachment, so balance events reach the bar only while it is
        // attached. Unregistering on detach drops the bus's reference to the view.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BalanceChangedEvent event) {
        // ThreadMode.MAIN delivers on the UI thread. The null check covers a bar built without an
        // activity, whose labels were never inflated.
        if (binding == null) {
            return;
        }
        refreshNickname();
        refreshUserId();
    }

    // The shop screens call the counters and the package red point under these names too.

    /** Shows the current counts on the bar. */
    public void loadData() {
        refreshNickname();
        refreshUserId();
    }

    /**
     * showBalance, updatePackageCount and refreshBalanceGoods all rewrite only the gold count
     * label, through refreshNickname.
     */
    public void showBalance() {
        refreshNickname();
    }

    public void updatePackageCount() {
        refreshNickname();
    }

    public void refreshBalanceGoods() {
        refreshNickname();
    }

    /**
     * refreshBalance and updateBalance rewrite only the crystal count label, through
     * refreshUserId.
     */
    public void refreshBalance() {
        refreshUserId();
    }

    public void updateBalance() {
        refreshUserId();
    }

    public void setLuckTimes(int count) {
        setCountText(count);
    }

    /**
     * Both tip methods drive the same package red point, so the last call wins.
     */
    public void showNewGoodsTip(boolean show) {
        setGoldVisible(show);
    }

    public void showNewPackageTip(boolean show) {
        setGoldVisible(show);
    }
}
