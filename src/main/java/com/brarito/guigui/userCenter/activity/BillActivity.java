/*
 * Bill screen: a tab layout over a ViewPager whose adapter serves seven fixed bill fragments. It
 * opens on the tab index passed in the extras under KEY_SELECT_POSITION.
 */
package com.brarito.guigui.userCenter.activity;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.brarito.guigui.R;
import com.brarito.guigui.base.activity.BaseActivity;

import app.bill.BillFragment;
import app.bill.BillFragment2;
import app.bill.BillFragment3;
import app.bill.BillPropsFragment;
import app.bill.BillShopFragment;
import app.binding.BillActivityBinding;
import app.fragment.BaseFragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import app.util2.AppUtils;

import androidx.annotation.Nullable;

public class BillActivity extends BaseActivity<BillActivityBinding> {
    /**
     * Expected to be a tab index from 0 to 6; for example, 3 opens the BillFragment3 page titled
     * room_bonus_detail.
     */
    public static final String KEY_SELECT_POSITION = "DATA_SELECT_POSITION";

    private BillPagerAdapter pagerAdapter;

    /**
     * Stays 0, the first tab, when there are no extras or the key is absent.
     */
    private int selectPosition;

    @Override
    public BillActivityBinding createBinding() {
        return BillActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState) {
        pagerAdapter = new BillPagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager takes the tab labels from getPageTitle, so titles must stay in the
        // same order as fragments.
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        if (lifecycleHelper.getExtras() != null) {
            this.selectPosition = lifecycleHelper.getExtras().getInt(KEY_SELECT_POSITION, 0);
        }

        // A limit of 4 keeps up to four pages on each side of the current one alive, so switching
        // among nearby tabs does not recreate their fragments.
        binding.viewPager.setOffscreenPageLimit(4);
        // Called after setAdapter, so the page count is known when the position is applied.
        binding.viewPager.setCurrentItem(selectPosition);
    }

    public class BillPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * The seven fragments are created once with the adapter, and getItem returns these same
         * instances. The first three differ only in the index passed to BillFragment2.
         */
        private final BaseFragment fragments[] = new BaseFragment[]{
                BillFragment2.newInstance(0),
                BillFragment2.newInstance(1),
                BillFragment2.newInstance(2),
                BillFragment3.newInstance(),
                BillFragment.newInstance(),
                BillShopFragment.newInstance(),
                BillPropsFragment.newInstance()
        };
        private final String titles[] = new String[]{
                AppUtils.getStringRes(R.string.text_recharge_detail),
                AppUtils.getStringRes(R.string.text_send_detail),
                AppUtils.getStringRes(R.string.text_receive_detail),
                AppUtils.getStringRes(R.string.room_bonus_detail),
                AppUtils.getStringRes(R.string.dealings_detail),
                AppUtils.getStringRes(R.string.shop_detail),
                AppUtils.getStringRes(R.string.shop_props)
        };

        public BillPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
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
            // Returning null means the adapter saves no page state, so nothing is restored into
            // the pages from it.
            return null;
        }
    }
}
