/*
 * Hosts a ViewPager with a TabLayout that shows a single rank page, either the current week
 * (NewUserRankFragment with 1) or last week (with 2). initView builds the current-week tab at page
 * index 0. After loadData registers the fragment on EventBus, each LevelStateHolder whose count is
 * 4 rebuilds the pager with the chosen week and page index. The registration is undone in
 * onDestroy.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.fragment.BaseFragment;
import app.fragment.ResumeLoadFragment;
import app.holder2.LevelStateHolder;
import app.rank.ui.FragmentListAdapter;
import org.greenrobot.eventbus.Subscribe;
import app.binding.NewUserAnnouncementBinding;
import io.reactivex.functions.Consumer;
import app.util2.EventBusUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 排行榜页面 Fragment
 * 使用 ViewPager + TabLayout 展示周榜或上周榜
 */
public class RankFragment extends ResumeLoadFragment<NewUserAnnouncementBinding>
        implements Consumer<View> {

    // ------------------------------------------------------------------ //
    //  成员变量
    // ------------------------------------------------------------------ //

    /** Tab 标题列表 */
    private List<String> titles = new ArrayList<>();

    /** 各 Tab 对应的 Fragment 列表 */
    private List<BaseFragment> fragments = new ArrayList<>();

    /** ViewPager 适配器 */
    private FragmentListAdapter pagerAdapter;

    // ------------------------------------------------------------------ //
    //  工厂方法
    // ------------------------------------------------------------------ //

    /**
     * 创建 RankFragment 实例
     * @return RankFragment 实例
     */
    public static RankFragment newInstance() {
        // The arguments Bundle is empty; no options are passed to the fragment.
        Bundle args = new Bundle();
        RankFragment fragment = new RankFragment();
        fragment.setArguments(args);
        return fragment;
    }

    // ------------------------------------------------------------------ //
    //  生命周期
    // ------------------------------------------------------------------ //

    @Override
    public NewUserAnnouncementBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return NewUserAnnouncementBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {
        // Runs the base setup first, then builds the current-week tab selected at page index 0.
        super.initView();
        // 默认加载周榜
        setupTabs(true, 0);
    }

    @Override
    public void initData() {

    }

    @Override
    public void loadData() {
        // The subscription starts in loadData rather than initView, so week-switch events posted
        // before loadData runs are not received here.
        EventBusUtils.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the EventBus subscription started in loadData.
        EventBusUtils.unregister(this);
    }

    // ------------------------------------------------------------------ //
    //  View 点击事件
    // ------------------------------------------------------------------ //

    @Override
    public void accept(View view) throws Exception {

    }

    // ------------------------------------------------------------------ //
    //  EventBus 事件
    // ------------------------------------------------------------------ //

    /**
     * 接收榜单切换事件
     * @param holder 包含事件类型、榜单标记和页索引的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LevelStateHolder holder) {
        // Only events with count 4 switch the week; total is passed on as the page index to
        // select.
        if (holder.count == 4) {
            // flag = true 展示周榜，false 展示上周榜
            setupTabs(holder.flag, holder.total);
        }
    }

    // ------------------------------------------------------------------ //
    //  工具方法
    // ------------------------------------------------------------------ //

    /**
     * 配置 TabLayout 和 ViewPager
     * @param showCurrentWeek true=展示周榜，false=展示上周榜
     * @param rankType         ViewPager 当前选中页索引
     */
    private void setupTabs(boolean showCurrentWeek, int rankType) {
        // Both lists are cleared first, so each call leaves exactly one title and one page.
        titles.clear();
        fragments.clear();

        // 根据榜单类型添加对应 Tab
        if (showCurrentWeek) {
            titles.add("周榜");
            fragments.add(NewUserRankFragment.newInstance(1));
        } else {
            titles.add("上周");
            fragments.add(NewUserRankFragment.newInstance(2));
        }

        // A new adapter is created on every call and replaces the previous one on the pager;
        // setupWithViewPager then rebuilds the tabs from the adapter's titles.
        pagerAdapter = new FragmentListAdapter(getChildFragmentManager(), fragments, titles);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.viewPager.setCurrentItem(rankType);
    }
}
