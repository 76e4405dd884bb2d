/*
 * Hosts a tabbed pager of two LeaderBoardFragment pages and rebuilds those pages when a matching
 * event arrives. initView builds the first set, loadData subscribes the fragment to EventBus and
 * onDestroy unsubscribes it. onEvent runs on the main thread and rebuilds the tabs only when the
 * LevelStateHolder's count is 9. It uses the event's flag to choose the page set and its total as
 * the tab to select.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.SistersAnnouncementBinding;
import app.fragment.BaseFragment;
import app.fragment.ResumeLoadFragment;
import app.holder2.LevelStateHolder;
import app.rank.ui.FragmentListAdapter;
import app.util2.EventBusUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class RankTabFragment3 extends ResumeLoadFragment<SistersAnnouncementBinding> {
    /**
     * titles and pages are filled together, so title i labels page i.
     */
    private List<String> titles = new ArrayList<>();
    private List<BaseFragment> pages = new ArrayList<>();
    private FragmentListAdapter tabAdapter;

    public static RankTabFragment3 newInstance() {
        Bundle args = new Bundle();
        RankTabFragment3 fragment = new RankTabFragment3();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        super.initView();
        // Starts with the true set, built from indices 1 and 2, on the first tab.
        setupTabs(true,0);
    }

    // 重新创建各页并选中 flag 指定的页
    private void setupTabs(boolean isLastWeek,int flag) {
        // Both lists are cleared before refilling, so a rebuild leaves exactly two titles and two
        // pages. Example: flag false with index 1 builds pages from 3 and 4 and selects the second
        // of them.
        titles.clear();
        pages.clear();
        if (isLastWeek) {
            titles.add("周榜");
            titles.add("月榜");
            pages.add(LeaderBoardFragment.newInstance(1));
            pages.add(LeaderBoardFragment.newInstance(2));
        } else {
            titles.add("上周");
            titles.add("上月");
            pages.add(LeaderBoardFragment.newInstance(3));
            pages.add(LeaderBoardFragment.newInstance(4));
        }
        // Each call creates a new adapter and new page fragments, replacing the pager's previous
        // content.
        tabAdapter = new FragmentListAdapter(getChildFragmentManager(), pages, titles);
        binding.viewPager.setAdapter(tabAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.viewPager.setCurrentItem(flag);
    }

    @Override
    public void loadData() {
        super.loadData();
        // The subscription starts here rather than in initView, so events posted before loadData
        // runs are not received.
        EventBusUtils.register(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public SistersAnnouncementBinding createBinding(LayoutInflater inflater, ViewGroup container) {
       return SistersAnnouncementBinding.inflate(inflater,container,false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LevelStateHolder levelStateHolder){
        if(levelStateHolder.count==9) {
            setupTabs(levelStateHolder.flag,levelStateHolder.total);
        }
    }

}
