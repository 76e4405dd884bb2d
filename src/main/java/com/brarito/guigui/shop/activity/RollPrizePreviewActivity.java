/*
 * Shows the roll machine's prize catalogue as four tabs: headgear, chat bubble, nick tag and room
 * door. Each tab is a goods fragment created with first argument 2 and its own second argument.
 * The adapter reads fragments and titles from two parallel arrays by position, so both arrays must
 * keep the same length and order.
 */
package com.brarito.guigui.shop.activity;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentStatePagerAdapter;

import androidx.annotation.Nullable;

import com.brarito.guigui.R;
import com.brarito.guigui.base.activity.BaseActivity;

import app.binding.ActivityRollPrizePreviewBinding;

import app.fragment.BaseFragment;

import app.shop.goods.ShopGoodsFragment;

import app.util2.AppUtils;

/**
 * 功能描述：奖品预览界面
 */
public class RollPrizePreviewActivity extends BaseActivity<ActivityRollPrizePreviewBinding> {

    @Override
    public void initContent(@Nullable Bundle savedInstanceState) {
        PreviewPagerAdapter pagerAdapter = new PreviewPagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);
        // The limit of 10 is above the four pages, so every page stays alive once created.
        binding.viewPager.setOffscreenPageLimit(10);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    public ActivityRollPrizePreviewBinding createBinding() {
        return ActivityRollPrizePreviewBinding.inflate(getLayoutInflater());
    }

    public class PreviewPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Built once with the adapter; getItem returns these same instances rather than creating
         * new ones.
         */
        private final BaseFragment[] fragments = new BaseFragment[]{
                ShopGoodsFragment.newInstance(2, 3),
                ShopGoodsFragment.newInstance(2, 6),
                ShopGoodsFragment.newInstance(2, 7),
                ShopGoodsFragment.newInstance(2, 4)
        };
        private final String[] titles = new String[]{
                AppUtils.getStringRes(R.string.pic_headgear),
                AppUtils.getStringRes(R.string.chat_bubble),
                AppUtils.getStringRes(R.string.nick_tag),
                AppUtils.getStringRes(R.string.room_door),
        };


        public PreviewPagerAdapter(FragmentManager fm) {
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
            // Returning null means the adapter saves no fragment state for restoration.
            return null;
        }
    }

}
