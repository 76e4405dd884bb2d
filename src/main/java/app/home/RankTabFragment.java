/*
 * Uses the same two-tab pager pattern as CharmRankTabFragment, but its pages are
 * AnnouncementRankFragment instances created with 1 and 2, or with 3 and 4 after switching. After
 * loadData registers it on EventBus, a LevelStateHolder whose count is 7 rebuilds the tabs from
 * its flag and selects the page total. onDestroy unregisters it.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.CpTabAnnouncementBinding;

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
 * 排行榜页签;
 * 包括:
 * 周榜, 月榜,
 * 或切换后的 上周, 上月
 */
public class RankTabFragment extends ResumeLoadFragment<CpTabAnnouncementBinding> {
  private FragmentListAdapter pagerAdapter;
  private List<String> titles = new ArrayList<>();
  private List<BaseFragment> fragments = new ArrayList<>();

  public static RankTabFragment newInstance() {
    Bundle args = new Bundle();
    RankTabFragment fragment = new RankTabFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override public CpTabAnnouncementBinding createBinding(LayoutInflater inflater, ViewGroup container) {
    return CpTabAnnouncementBinding.inflate(inflater, container, false);
  }

  @Override public void initData() {

  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBusUtils.unregister(this);
  }

  /**
   * A true flag builds the 周榜 and 月榜 pages, and false builds 上周 and 上月. The lists are cleared
   * first so that a rebuild replaces both pages, and index picks the page shown, with 0 for the
   * first.
   */
  private void initTabs(boolean type, int index) {
    titles.clear();
    fragments.clear();
    if (type) {
      titles.add("周榜");
      titles.add("月榜");
      fragments.add(AnnouncementRankFragment.newInstance(1));
      fragments.add(AnnouncementRankFragment.newInstance(2));
    } else {
      titles.add("上周");
      titles.add("上月");
      fragments.add(AnnouncementRankFragment.newInstance(3));
      fragments.add(AnnouncementRankFragment.newInstance(4));
    }
    pagerAdapter = new FragmentListAdapter(
        getChildFragmentManager(),
        fragments,
        titles);
    binding.viewPager.setAdapter(pagerAdapter);
    binding.tabLayout.setupWithViewPager(binding.viewPager);
    //完成配置跳转--
    binding.viewPager.setCurrentItem(index);
  }

  @Override
  public void loadData() {
    super.loadData();
    // Events arrive only once loadData has run; before that, initView shows the default week and
    // month pages.
    EventBusUtils.register(this);
  }

  @Override
  public void initView() {
    super.initView();
    initTabs(true, 0);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(LevelStateHolder event) {
    // Count 7 is the only value handled here, while CharmRankTabFragment takes 6, so each pager
    // ignores the other's events.
    if (event.count == 7) {
      initTabs(event.flag, event.total);
    }
  }

}
