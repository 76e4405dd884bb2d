package com.brarito.guigui.main.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.brarito.guigui.base.activity.BaseActivity;

import app.binding.ActivityLeaderBoardBinding;
import app.home.CharmRankTabFragment;
import app.home.RankFragment;
import app.home.RankTabFragment;
import app.home.RankingFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Leaderboards, opened from the crown on the voice tab: one page per board (wealth, charm, CP,
 * new users), each page with its own week/month tabs.
 */
public class LeaderBoardActivity extends BaseActivity<ActivityLeaderBoardBinding> {

    private final List<Fragment> pages = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    @Override
    public ActivityLeaderBoardBinding createBinding() {
        return ActivityLeaderBoardBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState) {
        // titles and pages are filled in pairs; index i of one must match index i of the other, or
        // tabs get the wrong labels.
        binding.ivBack.setOnClickListener(v -> finish());
        titles.add("财富榜");
        pages.add(RankingFragment.newInstance());
        titles.add("魅力榜");
        pages.add(CharmRankTabFragment.newInstance());
        titles.add("CP榜");
        pages.add(RankTabFragment.newInstance());
        titles.add("新人榜");
        pages.add(RankFragment.newInstance());
        // A limit equal to the page count keeps all four boards alive while swiping, so none is
        // rebuilt or reloaded.
        binding.viewPager.setOffscreenPageLimit(pages.size());
        // Only the visible board is resumed; the others stay created but paused.
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        // The tab texts come from getPageTitle, so they follow the titles list.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }
}
