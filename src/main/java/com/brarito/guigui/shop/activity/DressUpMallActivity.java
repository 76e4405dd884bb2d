/*
 * Shows the dress-up shop: a gold balance header kept current by BalanceChangedEvent, a two-tab
 * ViewPager holding a class fragment and a goods fragment, and an optional promotion banner.
 * initContent registers with EventBus, starts loading owned goods through OutfitManager, wires the
 * throttled header buttons, creates both fragments before the adapter that serves them, and then
 * builds the banner. onDestroy unregisters from EventBus.
 */
package com.brarito.guigui.shop.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.brarito.guigui.R;
import com.brarito.guigui.base.activity.BaseActivity;
import com.brarito.guigui.common.bean.ShopBannerItemBean;
import com.brarito.guigui.common.views.NiceImageView;
import com.brarito.guigui.userCenter.activity.MyWalletActivity;
import com.youth.banner.loader.ImageLoaderInterface;

import androidx.fragment.app.FragmentStatePagerAdapter;

import app.binding.DressUpMallBinding;

import app.chat2.BalanceManager;
import app.chat2.StaticResourceManager;

import app.fragment.BaseFragment;

import app.gift.OutfitManager;

import app.model.BalanceChangedEvent;

import app.network.AppConfig;

import app.shop.goods.DressUpClassFragment;
import app.shop.goods.DressUpGoodsFragment;

import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.EventBusUtils;
import app.util2.ImageLoader2;
import app.util2.Router;

import io.reactivex.functions.Consumer;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 装扮商店
 */
public class DressUpMallActivity extends BaseActivity<DressUpMallBinding> implements Consumer<View> {

    /**
     * Filled in initContent before the adapter is created; the adapter returns these same
     * instances and uses the array length as its page count.
     */
    private final BaseFragment[] fragments = new BaseFragment[2];
    private OutfitPagerAdapter pagerAdapter;

    /**
     * Launches the screen with a plain Intent that carries no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, DressUpMallActivity.class));
    }

    @Override
    public DressUpMallBinding createBinding() {
        return DressUpMallBinding.inflate(getLayoutInflater());

    }


    @Override
    public void initContent(@Nullable Bundle savedInstanceState) {
        EventBusUtils.register(this);
        OutfitManager.getInstance().loadOwnedGoods();

        binding.myGoldNum.setText(BalanceManager.getInstance().getGoldCountText());

        ClickDebounce.throttleClick(binding.toolBarBack, this);
        ClickDebounce.throttleClick(binding.topBarGold, this);
        ClickDebounce.throttleClick(binding.myOutfit, this);

        fragments[0] = DressUpClassFragment.newInstance();
        fragments[1] = DressUpGoodsFragment.newInstance();
        pagerAdapter = new OutfitPagerAdapter(getSupportFragmentManager());

        // A limit of 2 covers both pages, so neither tab is torn down while the other is shown.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        initBanner();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    /**
     * Re-reads the formatted gold count on the main thread whenever a balance change is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BalanceChangedEvent event) {
        binding.myGoldNum.setText(BalanceManager.getInstance().getGoldCountText());
    }


    @Override
    public void accept(View view) throws Exception {
        // Back closes the screen, the gold area opens the wallet, and the outfit button opens the
        // package screen; other ids do nothing.
        switch (view.getId()) {
            case R.id.toolBarBack:
                finish();
                break;
            case R.id.ll_top_bar_gold:
                navigator.startActivity(MyWalletActivity.class);
                break;
            case R.id.tvMyOutfit:
                navigator.startActivity(MyPackageNewActivity.class);
                break;

        }

    }

    public class OutfitPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Indexed in step with fragments: position 0 takes the headgear string resource and
         * position 1 the literal props label.
         */
        private final String[] titles = {AppUtils.getStringRes(R.string.pic_headgear), "道具"};

        public OutfitPagerAdapter(FragmentManager fm) {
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

        /**
         * Returning null means the adapter adds no saved fragment state to the ViewPager's state.
         */
        @Nullable
        @Override
        public Parcelable saveState() {
            return null;
        }
    }

    /**
     * The banner hands each list element to displayImage as path, so every element must be a
     * ShopBannerItemBean; each image loads its pic and gets a throttled click that routes to
     * targetUrl. A null or empty list hides the banner, and it is never started.
     */
    private void initBanner() {
        List<ShopBannerItemBean> bannerList = StaticResourceManager.getInstance().getShopBanners();
        binding.banner.setImageLoader(new ImageLoaderInterface() {
            @Override
            public View createImageView(Context context) {
                NiceImageView imageView = new NiceImageView(context);
                imageView.setCornerRadius(8);
                return imageView;
            }

            @Override
            public void displayImage(Context context, Object path, View imageView) {
                ImageView imgView = (ImageView) imageView;
                ShopBannerItemBean bean = (ShopBannerItemBean) path;
                ImageLoader2.loadImage(imgView, AppConfig.buildImageUrl(bean.pic));


                ClickDebounce.throttleClick(imageView, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        Router.open(DressUpMallActivity.this, bean.targetUrl);
                    }
                });
            }
        });
        binding.banner.setIndicatorGravity(6);

        if (bannerList != null && bannerList.size() > 0) {
            binding.banner.setVisibility(View.VISIBLE);
            binding.banner.setImages(bannerList);
            binding.banner.start();
        } else {
            binding.banner.setVisibility(View.GONE);
        }


    }

}
