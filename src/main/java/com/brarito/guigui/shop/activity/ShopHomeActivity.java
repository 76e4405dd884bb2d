/*
 * Shows the shop home: a preview of the signed-in user's avatar and nickname garnish, four goods
 * tabs, and a toolbar with balances and a new-goods tip. Choosing an item in the headgear tab puts
 * that headgear on the preview. Choosing an item in the nick tag tab redraws the garnish; the
 * bubble and room door tabs get no listener. The balance presenter's goods list is stored in
 * BalanceManager before the toolbar refreshes, and balance events trigger the same refresh.
 */
package com.brarito.guigui.shop.activity;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.account.SessionManager;

import androidx.fragment.app.FragmentStatePagerAdapter;

import androidx.annotation.Nullable;

import app.chat2.BalanceManager;

import app.gift2.BalanceContracts;

import presenter.BalanceGoodsPresenter;

import com.brarito.guigui.R;
import com.brarito.guigui.base.activity.BaseActivity;
import com.brarito.guigui.common.bean.GoodsItemBean;
import com.brarito.guigui.login.bean.User;
import com.brarito.guigui.shop.bean.ShopInfoBean;
import com.brarito.guigui.userCenter.bean.BalanceGoodsBean;

import app.binding.ShopHomeBinding;

import org.greenrobot.eventbus.Subscribe;

import app.fragment.BaseFragment;

import io.reactivex.functions.Consumer;

import app.shop.goods.ShopGoodsFragment;

import java.util.List;

import app.gift.EventTracker;
import app.gift.GoodsCache;

import org.greenrobot.eventbus.ThreadMode;

import packageevent.PackageRefreshEvent;

import app.model.BalanceChangedEvent;

import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.SharedPrefs;

/**
 * 功能描述：商品界面
 */
public class ShopHomeActivity extends BaseActivity<ShopHomeBinding> implements Consumer<View>, BalanceContracts.BalanceView {

    /**
     * Filled in initContent before the adapter is created. The adapter indexes straight into this
     * array, so every slot must be set first.
     */
    private final BaseFragment[] fragments = new BaseFragment[4];

    private BalanceContracts.BalancePresenter shopPresenter;
    private ShopPagerAdapter pagerAdapter;

    /**
     * Zero means no headgear, and an id missing from the cache is skipped too, so the preview
     * keeps whatever it showed before.
     */
    private void showHeadgear(int headgearId) {
        if (headgearId == 0)
            return;
        GoodsItemBean goods = GoodsCache.getInstance().getType3Goods(headgearId);
        if (goods == null) return;
        binding.userPicView.setDynamicHeadgear(goods);

    }

    private void onHeadgearSelected(ShopInfoBean info) {
        showHeadgear(info.getGoodsId());
    }

    /**
     * Wired to the nick tag fragment. It redraws the garnish with the chosen item's id and goods
     * type.
     */
    private void onBubbleSelected(ShopInfoBean info) {
        binding.nameGarnishView.showGarnish(info.getGoodsId(), info.getGoodsType(), 0);
    }

    private void resetListViews() {
        binding.shopToolBar.refreshBalance();
        binding.shopToolBar.refreshBalanceGoods();
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState) {
        // Only the egg machine entry is registered for clicks here.
        ClickDebounce.throttleClick(binding.eggMachineContainer, this);

        ShopGoodsFragment headgearFrag = ShopGoodsFragment.newInstance(1, 3);
        headgearFrag.setListener(this::onHeadgearSelected);
        fragments[0] = headgearFrag;

        ShopGoodsFragment bubbleFrag = ShopGoodsFragment.newInstance(1, 6);
        fragments[1] = bubbleFrag;

        ShopGoodsFragment nickFrag = ShopGoodsFragment.newInstance(1, 7);
        nickFrag.setListener(this::onBubbleSelected);
        fragments[2] = nickFrag;

        ShopGoodsFragment roomDoorFrag = ShopGoodsFragment.newInstance(1, 4);
        fragments[3] = roomDoorFrag;

        //设置用户信息
        User user = SessionManager.getInstance().getUser();
        // Without a signed-in user the preview stays empty. The garnish is drawn with the user's
        // nickname label id and type 7, which matches the nick tag tab.
        if (user != null) {
            binding.userPicView.setPic(user.getHeadPic(), user.newUser);
            showHeadgear(user.headgearId);
            binding.userNameText.setText(user.nickName);
            binding.nameGarnishView.showGarnish(user.nicknameLabelId, 7, 0);
        }


        pagerAdapter = new ShopPagerAdapter(getSupportFragmentManager());
        // A limit of 3 with four pages keeps every page alive, so selection listeners are not lost
        // to recreation.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        // The response arrives in showBalanceGoods or showBalanceError, and both refresh the
        // toolbar.
        shopPresenter = new BalanceGoodsPresenter(this);
        shopPresenter.onBalanceRequest();
    }

    @Override
    public void showBalanceError(int resultCode) {
        resetListViews();
    }

    @Override
    public void showBalanceGoods(List<BalanceGoodsBean> data) {
        // Stored before the refresh so the toolbar reads the new goods list.
        BalanceManager.getInstance().setGoodsList(data);
        resetListViews();
    }

    @Override
    public ShopHomeBinding createBinding() {
        return ShopHomeBinding.inflate(getLayoutInflater());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BalanceChangedEvent event) {
        resetListViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.shopToolBar.showNewGoodsTip(SharedPrefs.getInstance().getBoolean("new_packagegood"));
    }

    @Override
    public void accept(View v) throws Exception {
        switch (v.getId()) {
            case R.id.ll_my_package:
                EventTracker.getInstance().onEvent("mine_package_enter");
                navigator.startActivity(MyPackageActivity.class);
                break;
            // Opens the roll machine first, then records the tracking event.
            case R.id.fl_egg_machine: {
                navigator.startActivity(RollMachineActivity.class);
                EventTracker.getInstance().onEvent("shop_roll_egg_enter");
            }
            break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PackageRefreshEvent event) {
        binding.shopToolBar.showNewGoodsTip(true);
        SharedPrefs.getInstance().putBoolean("new_packagegood", true);
    }

    public class ShopPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Built when the adapter is constructed, in the same order as the fragments array.
         */
        private final String[] titles = new String[]{
                AppUtils.getStringRes(R.string.pic_headgear),
                getString(R.string.chat_bubble),
                getString(R.string.nick_tag),
                AppUtils.getStringRes(R.string.room_door)
        };

        public ShopPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments[position];
        }

        @Override
        public int getCount() {
            return fragments.length;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Nullable
        @Override
        public Parcelable saveState() {
            // No fragment state is saved, so the pages are rebuilt from the array.
            return null;
        }
    }
}
