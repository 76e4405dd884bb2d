/*
 * Hosts a two-tab pager of LeaderBoardAnnouncementFragment pages and rebuilds it when an EventBus
 * LevelStateHolder arrives whose count is 8. initView builds the week and month pages with the
 * first tab selected. loadData registers this fragment on the bus and onDestroy unregisters it, so
 * events are only handled between those two calls.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.rank.ui.FragmentListAdapter;
import app.fragment.BaseFragment;
import app.fragment.ResumeLoadFragment;
import app.binding.FragmentGayFriendTabAnnouncementBinding;
import app.holder2.LevelStateHolder;
import app.util2.EventBusUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RankTabFragment2 extends ResumeLoadFragment<FragmentGayFriendTabAnnouncementBinding> {

    private FragmentListAdapter tabAdapter;
    private List<String> titles = new ArrayList<>();
    private List<BaseFragment> fragments = new ArrayList<>();

    /**
     * Clears both lists and creates a new adapter on each call, so the previous pages are replaced
     * rather than added to. A true flag builds pages for indexes 1 and 2; false builds pages for 3
     * and 4. The index argument then selects the initial tab.
     */
    private void setupTabs(boolean lastWeekShown, int index) {
        titles.clear();
        fragments.clear();
        if (lastWeekShown) {
            titles.add("周榜");
            titles.add("月榜");

            fragments.add(LeaderBoardAnnouncementFragment.newInstance(1));
            fragments.add(LeaderBoardAnnouncementFragment.newInstance(2));
        } else {
            titles.add("上周");
            titles.add("上月");

            fragments.add(LeaderBoardAnnouncementFragment.newInstance(3));
            fragments.add(LeaderBoardAnnouncementFragment.newInstance(4));
        }
        tabAdapter = new FragmentListAdapter(getChildFragmentManager(), fragments, titles);
        binding.viewPager.setAdapter(tabAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.viewPager.setCurrentItem(index);
    }

    @Override
    public FragmentGayFriendTabAnnouncementBinding createBinding(LayoutInflater inflater, ViewGroup root) {
        return FragmentGayFriendTabAnnouncementBinding.inflate(inflater, root, false);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        super.initView();
        setupTabs(true, 0);
    }

    @Override
    public void loadData() {
        super.loadData();
        // Registration happens here and not in initView, so events posted before loadData runs are
        // not received.
        EventBusUtils.register(this);
    }

    public static RankTabFragment2 newInstance() {
        Bundle args = new Bundle();
        RankTabFragment2 tab2Fragment = new RankTabFragment2();
        tab2Fragment.setArguments(args);
        return tab2Fragment;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LevelStateHolder holder) {
        // Only holders whose count is 8 rebuild the tabs. The flag chooses the page set and total
        // chooses the tab selected afterwards.
        if (holder.count == 8) {
            setupTabs(holder.flag, holder.total);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in loadData, so the bus stops delivering to this fragment
        // after it is destroyed.
        EventBusUtils.unregister(this);
    }
}
