/*
 * Lets the user pick a city in two steps inside a ViewPager: a province page, then a city page.
 * When a province is chosen, onProvinceSelected loads that province's cities into the second page,
 * switches to it and shows the province name in the toolbar. Back on the city page returns to the
 * province list instead of closing the activity.
 */
package com.brarito.guigui.userCenter.activity;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import app.fragment.BaseFragment;

import com.brarito.guigui.R;
import com.brarito.guigui.base.activity.BaseActivity;
import com.brarito.guigui.userCenter.bean.ProvinceItemBean;

import app.binding.ActivityCitySelectBinding;

import app.bill.CityPickFragment;
import app.bill.ProvincePickFragment;

import app.util2.AppUtils;

import androidx.fragment.app.FragmentStatePagerAdapter;

public class CitySelectActivity extends BaseActivity<ActivityCitySelectBinding> {

    public static final String CITY_NAME_EXTRA = "DATA_CITY_NAME";

    private CityPagerAdapter pagerAdapter;

    /**
     * Fixed two-page array that the adapter reads by position: index 0 is the province page, index
     * 1 is the city page, and onProvinceSelected casts index 1 to CityPickFragment.
     */
    private BaseFragment[] pages = new BaseFragment[2];

    @Override
    public void initContent(@Nullable Bundle savedInstanceState) {

        pages[0] = ProvincePickFragment.newInstance(CitySelectActivity.this);
        pages[1] = CityPickFragment.newInstance();

        pagerAdapter = new CityPagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);

    }

    @Override
    public ActivityCitySelectBinding createBinding() {
        return ActivityCitySelectBinding.inflate(getLayoutInflater());
    }

    /**
     * The city list must be filled before the page switches, so the city page already shows the
     * chosen province's cities when it appears.
     */
    public void onProvinceSelected(ProvinceItemBean provinceItemBean) {

        ((CityPickFragment) pages[1]).showCities(provinceItemBean.cityList);

        binding.viewPager.setCurrentItem(1);
        binding.toolBar.setTitle(provinceItemBean.getName());
    }

    @Override
    public void onBackPressed() {
        // On the city page, back restores the province title and page. Only on the province page
        // does it fall through to the default behaviour.
        if (binding.viewPager.getCurrentItem() == 1) {
            binding.toolBar.setTitle(AppUtils.getStringRes(R.string.province));
            binding.viewPager.setCurrentItem(0);
        } else
            super.onBackPressed();
    }

    public class CityPagerAdapter extends FragmentStatePagerAdapter {

        public CityPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public BaseFragment getItem(int position) {
            return pages[position];
        }

        @Override
        public int getCount() {
            return pages.length;
        }

        @Nullable
        @Override
        public Parcelable saveState() {
            // No adapter state is saved, so pages always come from the pages array rather than
            // from a restored state.
            return null;
        }
    }


}
