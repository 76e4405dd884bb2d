/*
 * Shop screen with four goods tabs in a ViewPager. It previews the picked item on the user's
 * avatar or nickname, and lets the user exchange or send it. Each tab's fragment reports a pick
 * through a listener that stores it in pageGoodsMap under that tab's index. Page changes and the
 * send and exchange clicks read the same map through selectedIndex, so listener indices must match
 * the order of the fragments array. A balance presenter loads package goods at start. An exchange
 * presenter runs exchanges, and a successful exchange updates BalanceManager and posts a
 * BalanceChangedEvent, whose @Subscribe handler here refreshes the toolbar.
 */
package com.brarito.guigui.shop.activity;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.SpannableString;
import android.view.View;
import android.view.animation.TranslateAnimation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.account.SessionManager;
import androidx.annotation.Nullable;
import app.chat2.BalanceManager;
import app.gift2.BalanceContracts;
import app.binding.ShopHomeBinding2;
import app.ui.dialog2.ChoiceDialog;
import app.ui.dialog2.LoadingDialog;
import event.NewPackageGoodsEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.fragment.BaseFragment;
import com.brarito.guigui.R;
import com.brarito.guigui.base.activity.BaseActivity;
import com.brarito.guigui.common.bean.GoodsItemBean;
import com.brarito.guigui.friend.activity.RelationWallActivity;
import com.brarito.guigui.login.bean.User;
import com.brarito.guigui.shop.bean.ShopInfoBean;
import com.brarito.guigui.userCenter.bean.BalanceGoodsBean;
import com.brarito.guigui.userCenter.bean.GoodsNumInfoBean;
import com.hjq.toast.ToastUtils;

import app.shop.goods.ShopGoodsFragment;

import java.util.HashMap;
import java.util.List;

import app.gift.EventTracker;
import app.gift.GoodsCache;
import app.model.BalanceChangedEvent;

import presenter.BalanceGoodsPresenter;
import app.presenter2.ShopPresenterImpl;

import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.functions.Consumer;
import app.shop.mvp.ShopGoodsContract;

import androidx.fragment.app.FragmentStatePagerAdapter;

import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.DateUtils2;
import app.util2.DensityUtils;
import app.util2.SharedPrefs;
import app.util2.SpanUtils;

public class ShopHomeActivity_GuiGui extends BaseActivity<ShopHomeBinding2> implements Consumer<View>, BalanceContracts.BalanceView, ShopGoodsContract.ShopGoodsView {

    //Fragment
    private ShopPagerAdapter pagerAdapter;
    /**
     * Fixed at four slots. A slot's index is its tab position and the key its listener uses in
     * pageGoodsMap, and the adapter's page count is this array's length.
     */
    private final BaseFragment[] fragments = new BaseFragment[4];
    /**
     * Last item picked on each tab, keyed by tab position 0 to 3. A missing key means nothing is
     * picked on that tab, which hides the bottom bar and makes send or exchange show an error
     * toast.
     */
    private HashMap<Integer, ShopInfoBean> pageGoodsMap = new HashMap<>();

    //背包
    private BalanceContracts.BalancePresenter dataPresenter;
    private ShopGoodsContract.ShopGoodsPresenter exchangePresenter;

    /**
     * Current tab position, set only in onPageSelected; it starts at 0, matching the first page.
     */
    private int selectedIndex;

    @Override
    public ShopHomeBinding2 createBinding() {
        return ShopHomeBinding2.inflate(getLayoutInflater());
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState) {
        // Both buttons deliver their clicks to accept(View) through ClickDebounce.
        ClickDebounce.throttleClick(binding.send, this);
        ClickDebounce.throttleClick(binding.exchange, this);
        // Each fragment gets its own listener, which previews the item where it can and records it
        // under the same index as the fragment's slot in the array.
        ShopGoodsFragment headgear = ShopGoodsFragment.newInstance(1, 3);
        headgear.setListener(this::onHeadgearSelected);
        fragments[0] = headgear;
        ShopGoodsFragment chatBubble = ShopGoodsFragment.newInstance(1, 6);
        chatBubble.setListener(this::onChatBubbleSelected);
        fragments[1] = chatBubble;
        ShopGoodsFragment nickTag = ShopGoodsFragment.newInstance(1, 7);
        nickTag.setListener(this::onNickTagSelected);
        fragments[2] = nickTag;
        ShopGoodsFragment roomDoor = ShopGoodsFragment.newInstance(1, 4);
        roomDoor.setListener(this::onRoomDoorSelected);
        fragments[3] = roomDoor;

        // The header preview starts from the logged-in user's avatar, headgear and nickname label;
        // with no user the header keeps its layout defaults.
        User user = SessionManager.getInstance().getUser();
        if (user != null) {
            binding.userPic.setUserPic(user.getHeadPic(), user.newUser);
            applyHeadgear(user.headgearId);
            binding.userName.setText(user.nickName);
            binding.nameGarnish.setGarnish(user.nicknameLabelId, 7, 0);
        }

        pagerAdapter = new ShopPagerAdapter(getSupportFragmentManager());
        // With four pages, a limit of 3 on each side keeps every fragment alive, so none is
        // destroyed while swiping between tabs.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Bar and expiry text follow what was last picked on the new tab: no entry hides
                // the bar and clears the text, otherwise both are restored from the stored item.
                selectedIndex = position;
                ShopInfoBean shopInfoBean = pageGoodsMap.get(position);
                if (shopInfoBean == null) {//没有选中物品
                    hideBottomBar();
                    binding.goodsTime.setText("");
                } else {
                    updateExpireText(pageGoodsMap.get(position));
                    showBottomBar();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The balance request is sent once here; its result comes back in showBalanceGoods or
        // showBalanceError.
        dataPresenter = new BalanceGoodsPresenter(this);
        dataPresenter.onBalanceRequest();
        exchangePresenter = new ShopPresenterImpl(this);
    }

    /**
     * Headgear is also previewed on the avatar before being recorded for tab 0.
     */
    private void onHeadgearSelected(ShopInfoBean goods) {
        applyHeadgear(goods.getGoodsId());
        recordShopInfo(goods, 0);
    }

    /**
     * Chat bubble and room door picks are only recorded, with no preview in the header.
     */
    private void onChatBubbleSelected(ShopInfoBean goods) {
        recordShopInfo(goods, 1);
    }

    private void onNickTagSelected(ShopInfoBean goods) {
        // The nickname tag preview uses the goods' own type rather than the fixed 7 used for the
        // user's current label.
        binding.nameGarnish.setGarnish(goods.getGoodsId(), goods.getGoodsType(), 0);
        recordShopInfo(goods, 2);
    }

    private void onRoomDoorSelected(ShopInfoBean goods) {
        recordShopInfo(goods, 3);
    }

    /**
     * Id 0 means there is nothing to show; an id that GoodsCache does not find also leaves the
     * avatar decoration unchanged.
     */
    private void applyHeadgear(int goodsId) {
        if (goodsId == 0) {
            return;
        }
        GoodsItemBean goods = GoodsCache.getInstance().getType3Goods(goodsId);
        if (goods == null) {
            return;
        }
        binding.userPic.setDynamicHeadgear(goods);
    }

    /**
     * A later pick on the same tab replaces the earlier one; the bar is then revealed and the new
     * item's expiry shown.
     */
    private void recordShopInfo(ShopInfoBean goods, int type) {
        pageGoodsMap.put(type, goods);
        showBottomBar();
        updateExpireText(goods);
    }
    private void updateExpireText(ShopInfoBean selected) {
        // An expire time of 0 is shown as permanent; any other value is formatted by DateUtils2
        // and put inside a fixed sentence.
        if (selected.getGoodsExpireTime() == 0) {
            binding.goodsTime.setText("佩戴永久有效");
        } else {
            String date = DateUtils2.formatTime(selected.getGoodsExpireTime());
            SpannableString span = SpanUtils.createRelativeSizeSpan(date, 0.9f, SpanUtils.getSpanRange(date));
            binding.goodsTime.setText("佩戴" + span.toString() + "后失效");
        }
    }
    private void hideBottomBar() {
        // An already hidden bar is left alone. Otherwise it slides down 90dp over 200 ms, and is
        // set to GONE only after the same 200 ms delay so it stays drawn while moving.
        if (binding.buttonContainer.getVisibility() == View.GONE) {
            return;
        }
        TranslateAnimation anim = new TranslateAnimation(0, 0, 0, DensityUtils.dp2px(90));
        anim.setDuration(200);
        binding.buttonContainer.startAnimation(anim);
        binding.buttonContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Guards against the binding being null by the time the delayed task runs.
                if (binding == null) {
                    return;
                }
                binding.buttonContainer.setVisibility(View.GONE);
            }
        }, 200);
    }
    private void showBottomBar() {
        if (binding.buttonContainer.getVisibility() == View.VISIBLE) {
            return;
        }
        // Visibility is set before animating so the bar is drawn while it slides up from 90dp
        // below; an already visible bar is not animated again.
        binding.buttonContainer.setVisibility(View.VISIBLE);
        TranslateAnimation anim = new TranslateAnimation(0, 0, DensityUtils.dp2px(90), 0);
        anim.setDuration(200);
        binding.buttonContainer.startAnimation(anim);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The tip flag is read from SharedPrefs on every resume, so it shows whatever the
        // NewPackageGoodsEvent handler last stored.
        binding.shopToolbar.showNewPackageTip(SharedPrefs.getInstance().getBoolean("new_packagegood"));
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.ll_my_package:
                EventTracker.getInstance().onEvent("mine_package_enter");
                lifecycleHelper.startActivity(MyPackageActivity.class);
                break;
            case R.id.tv_exchange:
                EventTracker.getInstance().onEvent("shop_headgear_exchange");
                // Exchange acts on the item recorded for the current tab; with none recorded it
                // only shows an error toast.
                ShopInfoBean exchangeBean = pageGoodsMap.get(selectedIndex);
                if (exchangeBean == null) {
                    ToastUtils.show("数据异常，请重新选择");
                    return;
                }
                new ChoiceDialog(this)
                        .setMessageText(R.string.exchange_confirm_desc)
                        .setConfirmText(R.string.text_confirm)
                        .setCancelText(R.string.text_cancel)
                        .setConfirmListener(new ChoiceDialog.ConfirmListener() {
                            @Override
                            public void onConfirm(ChoiceDialog dialog) {
                                // The loading dialog shown here is dismissed in showGoodsError or
                                // showGoodsTotal, whichever the presenter calls.
                                LoadingDialog.getInstance(ShopHomeActivity_GuiGui.this).show();
                                exchangePresenter.onGoodsCountChanged(exchangeBean.getGoodsShopId(), 1);
                            }
                        }).setCancelListener(new ChoiceDialog.CancelListener() {
                    @Override
                    public void onCancel(ChoiceDialog dialog) {

                    }
                }).show();
                break;
            case R.id.tv_send:
                // Send passes the current tab's item as a Serializable extra under DATA_GOODS_INFO
                // to RelationWallActivity.
                ShopInfoBean shopInfoBean = pageGoodsMap.get(selectedIndex);
                if (shopInfoBean == null) {
                    ToastUtils.show("数据异常，请重新选择");
                    return;
                }
                EventTracker.getInstance().onEvent("shop_headgear_send");
                Bundle bundle = new Bundle();
                bundle.putSerializable("DATA_GOODS_INFO", shopInfoBean);
                lifecycleHelper.startActivityWithBundle(RelationWallActivity.class, bundle);
                break;
        }
    }

    /**
     * Both toolbar figures are refreshed together after a balance change or after any balance load
     * result.
     */
    private void refreshPackage() {
        binding.shopToolbar.updatePackageCount();
        binding.shopToolbar.updateBalance();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BalanceChangedEvent event) {
        refreshPackage();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NewPackageGoodsEvent event) {
        // Shows the tip at once and stores the flag so that onResume keeps showing it later.
        binding.shopToolbar.showNewPackageTip(true);
        SharedPrefs.getInstance().putBoolean("new_packagegood", true);
    }
    @Override
    public void showGoodsLoading(int requestType) {

    }

    @Override
    public void showShopError2(int requestType) {

    }

    @Override
    public void showShopList2(List<ShopInfoBean> goodsList) {

    }

    @Override
    public void showShopGoods(ShopInfoBean data, int requestType, List<GoodsNumInfoBean> goods) {

    }

    @Override
    public void showBalanceGoods(List<BalanceGoodsBean> list) {
        // Stores the loaded list in BalanceManager, then refreshes the toolbar.
        BalanceManager.getInstance().setGoodsList(list);
        refreshPackage();
    }

    @Override
    public void showBalanceError(int code) {
        // A failed load still triggers the toolbar refresh.
        refreshPackage();
    }

    //兑换的Callback
    @Override
    public void showGoodsError(int requestType) {
        LoadingDialog.getInstance(this).dismiss();
        // Code 60003 gets its own toast; every other code goes to the shared request-error toast.
        if (requestType == 60003) {
            ToastUtils.show("碎片数量不足");
        } else {
            AppUtils.showRequestErrorToast(requestType);
        }
    }

    @Override
    public void showGoodsList(List<GoodsNumInfoBean> list) {

    }

    @Override
    public void showGoodsTotal(List<GoodsNumInfoBean> list) {
        LoadingDialog.getInstance(this).dismiss();
        ToastUtils.show(R.string.text_room_op_success);
        // Each returned goods type's amount is overwritten with its returned count before the
        // BalanceChangedEvent is posted, so subscribers see the new amounts.
        for (GoodsNumInfoBean goods : list) {
            BalanceManager.getInstance().setAmountByType(goods.getGoodsType(), goods.getGoodsNum());
        }
        EventBus.getDefault().post(new BalanceChangedEvent());
    }

    /**
     * Pages come straight from the fragments array and titles from a parallel array indexed by the
     * same position, so both must keep the same order and length.
     */
    public class ShopPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Titles are built when the adapter is created, mixing AppUtils.getStringRes with the
         * activity's own getString.
         */
        private final String[] titles = {AppUtils.getStringRes(R.string.pic_headgear),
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
            return null;
        }
    }
}
