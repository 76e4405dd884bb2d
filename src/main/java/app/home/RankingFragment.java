/*
 * Shows two wealth-rank pages in a ViewPager with a tab bar, starting with the current rankings
 * (types 1 and 2) when the view is built. After loadData registers it on the event bus, a
 * LevelStateHolder event with count 5 rebuilds the pages. That event switches between current and
 * previous-period rankings and chooses which page is shown. onDestroy unregisters it.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.binding.WealthTabAnnouncementBinding;
import app.fragment.BaseFragment;
import app.fragment.ResumeLoadFragment;
import app.holder2.LevelStateHolder;
import app.rank.ui.FragmentListAdapter;
import app.util2.EventBusUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RankingFragment extends ResumeLoadFragment<WealthTabAnnouncementBinding> implements Consumer<View> {
    private FragmentListAdapter pagerAdapter;
    private List<String> titles = new ArrayList<>();
    /**
     * Reused across rebuilds: both lists are cleared and refilled each time initFragmentList runs,
     * and each new adapter is handed the same list objects.
     */
    private List<BaseFragment> fragments = new ArrayList<>();

    /**
     * flag selects the current ranks (types 1 and 2) or the previous-period ranks (types 3 and 4).
     * pageIndex is the page to show, 0 or 1.
     */
    private void initFragmentList(boolean flag, int pageIndex) {
        titles.clear();
        fragments.clear();
        if (flag) {
            titles.add("周榜");
            titles.add("月榜");
            fragments.add(WealthRankFragment.newInstance(1));
            fragments.add(WealthRankFragment.newInstance(2));
        } else {
            titles.add("上周");
            titles.add("上月");
            fragments.add(WealthRankFragment.newInstance(3));
            fragments.add(WealthRankFragment.newInstance(4));
        }
        // A new adapter is made on every call, so the ViewPager replaces its pages with the fresh
        // WealthRankFragment instances.
        pagerAdapter = new FragmentListAdapter(getChildFragmentManager(), fragments, titles);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // Set after the tabs are linked, so the tab bar follows the chosen page.
        binding.viewPager.setCurrentItem(pageIndex);
    }

    public static RankingFragment newInstance() {
        Bundle args = new Bundle();
        RankingFragment fragment = new RankingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public WealthTabAnnouncementBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return WealthTabAnnouncementBinding.inflate(inflater, parent, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LevelStateHolder event) {
        // Only events whose count is 5 rebuild the pages. The event's flag picks the rank set and
        // its total is used as the page index; for example, flag false with total 1 shows the type
        // 4 page.
        if (event.count == 5) {
            initFragmentList(event.flag, event.total);
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        EventBusUtils.register(this);
    }

    @Override
    public void initView() {
        super.initView();

        initFragmentList(true, 0);
    }

    @Override
    public void accept(View view) throws Exception {

    }

    @Override
    public void initData() {

    }
}
