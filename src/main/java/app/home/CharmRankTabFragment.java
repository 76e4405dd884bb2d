/*
 * Hosts the charm leaderboard as two tabs in a ViewPager, each tab a CharmRankListFragment. It
 * starts with the current week and month lists. After loadData registers it on EventBus, a
 * LevelStateHolder with count 6 rebuilds both pages, either as the current pair or as the
 * last-week and last-month pair, and selects the page given by total. onDestroy undoes the
 * registration.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.CharmTabAnnouncementBinding;

import app.fragment.BaseFragment;
import app.fragment.ResumeLoadFragment;

import app.holder2.LevelStateHolder;

import app.rank.ui.FragmentListAdapter;

import app.util2.EventBusUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 魅力榜;
 * 首页包括:
 * 本周魅力榜,
 * 上周魅力榜,
 * 本月魅力榜,
 * 上月魅力榜
 */
public class CharmRankTabFragment extends ResumeLoadFragment<CharmTabAnnouncementBinding> {
  private FragmentListAdapter pagerAdapter;
  private List<String> titles = new ArrayList<>();
  private List<BaseFragment> fragments = new ArrayList<>();
  
  public static CharmRankTabFragment newInstance() {
    Bundle args = new Bundle();
    CharmRankTabFragment fragment = new CharmRankTabFragment();
    fragment.setArguments(args);
    return fragment;
  }
  
  @Override public CharmTabAnnouncementBinding createBinding(LayoutInflater inflater, ViewGroup container) {
    return CharmTabAnnouncementBinding.inflate(inflater, container, false);
  }
  
  @Override public void initData() {
  
  }
  
  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBusUtils.unregister(this);
  }
  
  /**
   * type   true: 周榜/月榜, false: 上周/上月; selectIndex 为选中的页
   **/
  private void initTabs(boolean type, int selectIndex) {
  
    // Both lists are cleared so that each rebuild replaces the two pages instead of appending to
    // them.
    titles.clear();
    fragments.clear();
    if (type) {
      titles.add("周榜");
      titles.add("月榜");
      fragments.add(CharmRankListFragment.newInstance(CharmRankListFragment.TYPE_WEEK));
      fragments.add(CharmRankListFragment.newInstance(CharmRankListFragment.TYPE_MONTH));
    } else {
      titles.add("上周");
      titles.add("上月");
      fragments.add(CharmRankListFragment.newInstance(CharmRankListFragment.TYPE_LAST_WEEK));
      fragments.add(CharmRankListFragment.newInstance(CharmRankListFragment.TYPE_LAST_MONTH));
    }
    // Each rebuild sets a fresh adapter over the child fragment manager, and setupWithViewPager
    // takes the tab titles from it.
    pagerAdapter = new FragmentListAdapter(
            getChildFragmentManager(),
            fragments,
            titles);
    binding.viewPager.setAdapter(pagerAdapter);
    binding.tabLayout.setupWithViewPager(binding.viewPager);
    //配置好了跳转;
    binding.viewPager.setCurrentItem(selectIndex);
  }
  
  @Override
  public void initView() {
    super.initView();
    initTabs(true, 0);
  }
  
  @Override
  public void loadData() {
    super.loadData();
    EventBusUtils.register(this);
  }
  
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(LevelStateHolder event) {
    // Only count 6 is handled. For example, flag false with total 1 shows 上周 and 上月 with 上月
    // selected.
    if (event.count == 6) {
      initTabs(event.flag, event.total);
    }
  }
}
