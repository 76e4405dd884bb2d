/*
 * Builds the home screen's tabbed room lists. initViews reads the voice tags from
 * StaticResourceManager and creates one RoomListFragment per tab; when there are no tags it
 * creates a single untagged list and hides the tab bar. The fragments and voiceItems lists share
 * indexes, and the inner TabPagerAdapter reads both to supply pages and titles. Tab headers are
 * custom TextViews, and the selection listener swaps their color between the highlight and dimmed
 * colors. onRetry forwards to the page in view, and onDestroy tears the child pages down and
 * clears the shared lists.
 */
package app.home;

import android.os.Parcelable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.brarito.guigui.R;
import com.brarito.guigui.common.bean.HomeVoiceItem;
import com.google.android.material.tabs.TabLayout;

import app.binding.RoomTabFragmentBinding;
import app.chat2.StaticResourceManager;
import app.fragment.BaseFragment;
import app.util2.AppUtils;
import app.util2.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeTabFragment extends BaseFragment<RoomTabFragmentBinding> {
    /**
     * Created in initViews and attached to the ViewPager; set to null on destroy.
     */
    private TabPagerAdapter pagerAdapter;
    /**
     * Tag entries, one per tab. When tabs are shown, index 0 is the inserted "all" entry. This
     * list is also the source of page titles.
     */
    private List<HomeVoiceItem> voiceItems;
    /**
     * Page fragments in tab order; its size is the adapter's page count.
     */
    private List<BaseFragment> fragments;
    
    @Override
    public void onRetry() {
        // Returns when no view is bound.
        if (binding.viewPager == null) {
            return;
        }
        // The ViewPager's current item doubles as an index into fragments, because the adapter
        // serves pages straight from that list.
        fragments.get(binding.viewPager.getCurrentItem()).onRetry();
    }

    public static HomeTabFragment newInstance() {
        return new HomeTabFragment();
    }

    @Override
    public RoomTabFragmentBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return RoomTabFragmentBinding.inflate(inflater, parent, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each child page gets its onDestroy called directly here, before the lists are dropped.
        if (fragments != null && fragments.size() > 0) {
            for (BaseFragment fragment : fragments) {
                fragment.onDestroy();
            }
        }
        // From here on getCount reports zero pages, because fragments is null.
        pagerAdapter = null;
        voiceItems = null;
        fragments = null;
    }

    @Override
    public void initViews() {
        voiceItems = StaticResourceManager.getInstance().getHomeVoices();
        fragments = new ArrayList<>();
        // With no tags, a single page is shown without a tab bar. The tab loop below runs only
        // when the tab bar is shown.
        if (voiceItems == null || voiceItems.size() == 0 || voiceItems.get(0) == null) {
            binding.tabLayout.setVisibility(View.GONE);
            // The no-argument factory marks the page as the home tab, so this sole list still
            // receives banners.
            fragments.add(RoomListFragment.newInstance());
        } else {
            binding.tabLayout.setVisibility(View.VISIBLE);
            //添加一个全部的虚包数据
            HomeVoiceItem defaultTab = new HomeVoiceItem();
            defaultTab.setTagId("");
            defaultTab.setTagName(AppUtils.getStringRes(R.string.all));
            // Inserts an "all" tab with an empty tag id at index 0, so tabs and fragments line up
            // by index. getHomeVoices loads a new list from the database on each call, so the tab
            // is added to this call's list only.
            voiceItems.add(0,defaultTab);
            for (int i = 0; i < voiceItems.size(); i++) {
                // Only the first page, the "all" tab, is created as the home tab, so only it shows
                // banners.
                if (i == 0) {
                    fragments.add(RoomListFragment.newInstance(voiceItems.get(i), true));
                } else {
                    fragments.add(RoomListFragment.newInstance(voiceItems.get(i), false));
                }
            }
        }

        // Uses the child fragment manager so the pages are nested inside this fragment.
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager creates one tab per adapter page. When the bar is visible, tab i
        // therefore matches voiceItems entry i, and getTabAt(i) in the loop below finds a tab for
        // every index.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        for (int i = 0; voiceItems != null && binding.tabLayout.getVisibility() == View.VISIBLE && i < voiceItems.size(); i++) {
            TextView textView = new TextView(getContext());
            textView.setText(voiceItems.get(i).getTagName());
            textView.setTextSize(12);
            textView.setPadding(DensityUtils.dpToPx(12.0F), DensityUtils.dpToPx(3.0F), DensityUtils.dpToPx(12.0F), DensityUtils.dpToPx(3.0F));
            textView.setBackgroundResource(R.drawable.bg_1affffff_r100);
            textView.setGravity(Gravity.CENTER);
            // The first tab starts highlighted because the ViewPager opens on item 0; the listener
            // below recolors tabs from then on.
            if (i == 0) {
                textView.setTextColor(AppUtils.getColorValue(R.color.c_bt_main_color));
            } else {
                textView.setTextColor(AppUtils.getColorValue(R.color.c_4dffffff));
            }
            binding.tabLayout.getTabAt(i).setCustomView(textView);
        }
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //选中的样式
                TextView customView = (TextView) tab.getCustomView();
                customView.setTextColor(AppUtils.getColorValue(R.color.c_bt_main_color));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //未选中的样式
                TextView customView = (TextView) tab.getCustomView();
                customView.setTextColor(AppUtils.getColorValue(R.color.c_4dffffff));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    public class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            if (fragments == null) {
                return 0;
            }
            return fragments.size();
        }

        @Nullable
        @Override
        public Parcelable saveState() {
            // Returning null gives the ViewPager no adapter state to save or restore.
            return null;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // With no usable tags, the single page gets an empty title. Otherwise titles come from
            // voiceItems by position, which lines up with fragments once the "all" entry has been
            // inserted.
            if (voiceItems == null || voiceItems.size() == 0 || voiceItems.get(0) == null) {
                return "";
            }
            return voiceItems.get(position).getTagName();
        }
    }
}
