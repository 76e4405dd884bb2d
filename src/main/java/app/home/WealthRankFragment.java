/*
 * Shows a wealth leaderboard for either a week or a month period and lets the user switch that
 * period between two states with one selector button. newInstance stores a tab index in the
 * arguments, and initViews reads it to choose which selector is shown, its starting label and
 * flag. initViews also wires a refresh listener that picks a presenter request from the tab and
 * the current flag. Successful results come back through the contract callbacks, which split the
 * ranking into a top-three header, a list of the remaining entries and a card for the viewer's own
 * rank. Selector clicks flip the flag, post an EventBus event and refresh again.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.activity.LeaderBoardPresenter;
import app.binding.ChildAnnouncementBinding;
import app.fragment.BaseFragment;
import app.holder2.LevelStateHolder;
import app.network.AppConfig;
import app.rank.ui.RankOnePicAdapter;
import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.ImageLoader2;
import app.util2.NumberFormatUtils;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.OvalImageView;
import com.brarito.guigui.main.bean.LeaderBoardBean;
import com.brarito.guigui.main.bean.RankTargetInfoBean;
import com.brarito.guigui.main.bean.RankTargetInfoBeanListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import org.greenrobot.eventbus.EventBus;
import androidx.annotation.NonNull;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import io.reactivex.functions.Consumer;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import main.contract.LeaderBoardContract;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements Consumer<View> so the fragment itself can be handed to ClickDebounce.throttleClick as
 * the selector click handler, and implements LeaderBoardContract.View2 so the presenter created in
 * initViews can deliver results and errors to it.
 */
public class WealthRankFragment extends BaseFragment<ChildAnnouncementBinding> implements Consumer<View>, LeaderBoardContract.View2 {

    /**
     * Tabs 1 and 3 both use the week selector and tabs 2 and 4 both use the month selector. The
     * LAST tabs start with their flag true and the others start with it false, so the flag alone
     * decides the request made on refresh.
     */
    public static final int TAB_LAST_WEEK = 1;  // 上周榜单
    public static final int TAB_LAST_MONTH = 2; // 上月榜单
    public static final int TAB_WEEK = 3;       // 本周榜单
    public static final int TAB_MONTH = 4;      // 本月榜单

    private LeaderBoardPresenter presenter;
    private RankOnePicAdapter adapter;
    /**
     * Bundle key written only by newInstance and read by initViews; initViews calls getArguments()
     * directly, so the fragment needs arguments set as newInstance sets them.
     */
    private static String KEY_INDEX = "key_index";
    /**
     * When true, the month label reads 上月榜单 and a refresh calls requestLeaderBoardPage(5, 4); when
     * false, the label reads 返回本月 and a refresh calls requestLeaderBoard(5, 4).
     */
    private boolean monthSelected;  // 本月 or 上月（清单状态）
    /**
     * Same pairing for the week tabs: true goes with 上周榜单 and requestLeaderBoardPage(5, 3), false
     * goes with 返回本周 and requestLeaderBoard(5, 3).
     */
    private boolean weekSelected;   // 本周 or 上周（清单状态）

    @Override
    public void accept(View view) throws Exception {
        // The flag must change before autoRefresh runs, because onRefresh reads it to pick the
        // request. Example: weekSelected is true, so a click sets it false, shows 返回本周, posts
        // LevelStateHolder(false, 5, 0), and the refresh then calls requestLeaderBoard(5, 3).
        // Month clicks post 1 as the third argument instead of 0.
        int id = view.getId();
        if (id == R.id.tvSelectWeek) {      // 点击 本周 or 上周
            if (weekSelected) {
                binding.weekSelector.setText("返回本周");
                weekSelected = false;
                EventBus.getDefault().post(new LevelStateHolder(false, 5, 0));
            } else {
                binding.weekSelector.setText("上周榜单");
                weekSelected = true;
                EventBus.getDefault().post(new LevelStateHolder(true, 5, 0));
            }
            binding.refreshLayout.autoRefresh();
        } else if (id == R.id.tvSelectMonth) {     // 点击 本月 or 上月
            if (monthSelected) {
                binding.monthSelector.setText("返回本月");
                monthSelected = false;
                EventBus.getDefault().post(new LevelStateHolder(false, 5, 1));
            } else {
                binding.monthSelector.setText("上月榜单");
                monthSelected = true;
                EventBus.getDefault().post(new LevelStateHolder(true, 5, 1));
            }
            binding.refreshLayout.autoRefresh();
        }
    }

    @Override
    public ChildAnnouncementBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // Passes false so the binding's root is inflated against the container without being
        // attached to it.
        return ChildAnnouncementBinding.inflateAndAttach(inflater, container, false);
    }

    @Override
    public void showDailyLeaderBoard(LeaderBoardBean result) {
        // Stops the refresh spinner, rebuilds the list, then binds the viewer's own card; a null
        // result reaches bindSelfRank as null, which hides the card.
        binding.refreshLayout.finishRefresh();
        showRankList(result);
        bindSelfRank(result == null ? null : result.getRankTargetInfoBean());
    }

    @Override
    public void showWeeklyLeaderBoard(LeaderBoardBean result) {
        // Same steps as showDailyLeaderBoard, so both callbacks render a result identically.
        binding.refreshLayout.finishRefresh();
        showRankList(result);
        bindSelfRank(result == null ? null : result.getRankTargetInfoBean());
    }

    @Override
    public void showMyRank(int errorCode) {
        binding.refreshLayout.finishRefresh();
        adapter.setEmptyView(R.layout.layout_announment_empty_view);
        binding.yourSelfBinding.getRoot().setVisibility(View.GONE);
        AppUtils.showRequestErrorToast(errorCode);
    }

    @Override
    public void showTabIndex(int errorCode) {
        // Identical to showMyRank, so both error callbacks look the same to the user.
        binding.refreshLayout.finishRefresh();
        adapter.setEmptyView(R.layout.layout_announment_empty_view);
        binding.yourSelfBinding.getRoot().setVisibility(View.GONE);
        AppUtils.showRequestErrorToast(errorCode);
    }

    @Override
    public void initViews() {
        // The presenter is created first because the autoRefresh at the end of this method
        // triggers a request through it.
        presenter = new LeaderBoardPresenter(this);

        // 页面数据设置
        int tabType = getArguments().getInt(KEY_INDEX);
        // Each case makes exactly one selector visible, gives it the shared background, sets the
        // matching flag and label, and registers this fragment as its throttled click handler. An
        // index outside 1 to 4 matches no case, so neither selector gets a handler.
        switch (tabType) {
            case TAB_LAST_WEEK:     // 上周榜单
                binding.weekSelector.setVisibility(View.VISIBLE);
                binding.monthSelector.setVisibility(View.GONE);
                binding.weekSelector.setBackgroundResource(R.mipmap.bg_wealth_select_announcement);
                weekSelected = true;
                binding.weekSelector.setText("上周榜单");
                ClickDebounce.throttleClick(binding.weekSelector, this);
                break;
            case TAB_LAST_MONTH:     // 上月榜单
                binding.weekSelector.setVisibility(View.GONE);
                binding.monthSelector.setVisibility(View.VISIBLE);
                binding.monthSelector.setBackgroundResource(R.mipmap.bg_wealth_select_announcement);
                monthSelected = true;
                binding.monthSelector.setText("上月榜单");
                ClickDebounce.throttleClick(binding.monthSelector, this);
                break;
            case TAB_WEEK:          // 本周榜单
                binding.weekSelector.setVisibility(View.VISIBLE);
                binding.monthSelector.setVisibility(View.GONE);
                binding.weekSelector.setBackgroundResource(R.mipmap.bg_wealth_select_announcement);
                weekSelected = false;
                binding.weekSelector.setText("返回本周");
                ClickDebounce.throttleClick(binding.weekSelector, this);
                break;
            case TAB_MONTH:         // 本月榜单
                binding.weekSelector.setVisibility(View.GONE);
                binding.monthSelector.setVisibility(View.VISIBLE);
                binding.monthSelector.setBackgroundResource(R.mipmap.bg_wealth_select_announcement);
                monthSelected = false;
                binding.monthSelector.setText("返回本月");
                ClickDebounce.throttleClick(binding.monthSelector, this);
                break;
        }
        // The own-rank card gets its background once here; bindSelfRank only toggles its
        // visibility and content.
        binding.yourSelfBinding.getRoot().setBackgroundResource(R.mipmap.bg_wealth_your_self_announcement);

        adapter = new RankOnePicAdapter(5);
        binding.recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        // This footer exists only until the first result: showRankList removes all footers on both
        // of its paths and does not add one back.
        adapter.addFooterView(createFooterView());
        binding.recycleView.setAdapter(adapter);
        // Load-more is turned off, so each request replaces the whole list through
        // pull-to-refresh.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // tabType is captured from initViews, while the flags are read at refresh time, so
                // a selector click changes the request. Example: TAB_MONTH with monthSelected
                // still false calls requestLeaderBoard(5, 4); after one month click it calls
                // requestLeaderBoardPage(5, 4).
                switch (tabType) {
                    case TAB_LAST_WEEK:
                    case TAB_WEEK: {
                        if (weekSelected) {
                            presenter.requestLeaderBoardPage(5, 3);
                        } else {
                            presenter.requestLeaderBoard(5, 3);
                        }
                        break;
                    }
                    case TAB_LAST_MONTH:
                    case TAB_MONTH: {
                        if (monthSelected) {
                            presenter.requestLeaderBoardPage(5, 4);
                        } else {
                            presenter.requestLeaderBoard(5, 4);
                        }
                        break;
                    }
                }
            }
        });
        // The listener is registered before this call, so the first load takes the same path as a
        // manual pull.
        binding.refreshLayout.autoRefresh();
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Every data item in the adapter is a
                // RankTargetInfoBeanListBean. Only the entries after the top three are placed
                // there, so the position indexes that shortened list and not the full ranking.
                RankTargetInfoBeanListBean bean = getAdapter(WealthRankFragment.this).getData().get(position);
                // Only taps on the row's picture open a profile; other child views that have click
                // listeners do nothing here.
                if (view.getId() == R.id.iv_pic) {
                    handleUserClick(WealthRankFragment.this, bean.getTargetId());
                }
            }
        });
    }

    /**
     * Intended way to create the fragment; index should be one of the TAB_ constants so initViews
     * and onRefresh match a case.
     */
    public static WealthRankFragment newInstance(int index) {
        Bundle args = new Bundle();
        args.putInt(KEY_INDEX, index);
        WealthRankFragment fragment = new WealthRankFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Inflating against the RecyclerView with attachToRoot false gives the footer matching layout
     * params without adding it to the RecyclerView.
     */
    private View createFooterView() {
        return getLayoutInflater().inflate(R.layout.item_foot_view_announcement, binding.recycleView, false);
    }

    /**
     * Fills the three podium slots from the head of stars: the centre slot gets entry 0, the left
     * slot entry 1 and the right slot entry 2. The caller only passes a non-empty list; with one
     * or two entries, the slots without data keep their inflated defaults and get no click
     * handler.
     */
    private View createTopThreeHeader(List<RankTargetInfoBeanListBean> stars) {
        View headerView = getLayoutInflater().inflate(R.layout.item_header_announment_one, binding.recycleView, false);
        // 第一名
        OvalImageView firstIv = headerView.findViewById(R.id.iv_pic_1);
        TextView firstName = headerView.findViewById(R.id.tvName1);
        TextView firstGap = headerView.findViewById(R.id.tvDiffer1);
        LinearLayout firstLayout = headerView.findViewById(R.id.llCenter);
        firstLayout.setBackgroundResource(R.mipmap.bg_wealth_announcement_top_three);

        // 第二名
        OvalImageView secondIv = headerView.findViewById(R.id.iv_pic_2);
        TextView secondName = headerView.findViewById(R.id.tvName2);
        TextView secondGap = headerView.findViewById(R.id.tvDiffer2);
        LinearLayout secondLayout = headerView.findViewById(R.id.llLeft);
        secondLayout.setBackgroundResource(R.mipmap.bg_wealth_announcement_top_three);

        // 第三名
        OvalImageView thirdIv = headerView.findViewById(R.id.iv_pic_3);
        TextView thirdName = headerView.findViewById(R.id.tvName3);
        TextView thirdGap = headerView.findViewById(R.id.tvDiffer3);
        LinearLayout thirdLayout = headerView.findViewById(R.id.llRight);
        thirdLayout.setBackgroundResource(R.mipmap.bg_wealth_announcement_top_three);

        // 数据绑定
        if (stars.size() == 1) {  // 只有第一名
            RankTargetInfoBeanListBean first = stars.get(0);
            firstName.setText(first.getName());
            ImageLoader2.loadImage(getContext(), firstIv, AppConfig.toResizedImageUrl(first.getPic(), 200), R.mipmap.ic_pic_default_oval);
            // The first place's gap is shown as a bare number, and only when the entry really
            // reports rank 1 and the gap is not negative; otherwise the view keeps its layout
            // text.
            if (first.getRank() == 1 && first.getGap() >= 0) {
                firstGap.setText(first.getGap() + "");
            }
            ClickDebounce.throttleClick(firstIv, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    // Every avatar handler passes its entry's targetId to handleUserClick, and
                    // openUserProfile drops id 0, so an entry without an id does nothing when
                    // tapped.
                    handleUserClick(WealthRankFragment.this, first.getTargetId());
                }
            });
        } else if (stars.size() == 2) {  // 两个
            RankTargetInfoBeanListBean first = stars.get(0);  // 第一名
            firstName.setText(first.getName());
            ImageLoader2.loadImage(getContext(), firstIv, AppConfig.toResizedImageUrl(first.getPic(), 200), R.mipmap.ic_pic_default_oval);
            if (first.getRank() == 1 && first.getGap() >= 0) {
                firstGap.setText(first.getGap() + "");
            }
            ClickDebounce.throttleClick(firstIv, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    handleUserClick(WealthRankFragment.this, first.getTargetId());
                }
            });
            RankTargetInfoBeanListBean second = stars.get(1); // 第二名
            secondName.setText(second.getName());
            ImageLoader2.loadImage(getContext(), secondIv, AppConfig.toResizedImageUrl(second.getPic(), 200), R.mipmap.ic_pic_default_oval);
            // Second and third places always show their gap with the 距上一名 prefix and no sign or
            // range check, unlike the first place.
            secondGap.setText("距上一名 " + second.getGap());
            ClickDebounce.throttleClick(secondIv, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    handleUserClick(WealthRankFragment.this, second.getTargetId());
                }
            });
        } else {  // 三个或三个以上
            RankTargetInfoBeanListBean first = stars.get(0); // 第一名
            firstName.setText(first.getName());
            ImageLoader2.loadImage(getContext(), firstIv, AppConfig.toResizedImageUrl(first.getPic(), 200), R.mipmap.ic_pic_default_oval);
            if (first.getRank() == 1 && first.getGap() >= 0) {
                firstGap.setText(first.getGap() + "");
            }
            ClickDebounce.throttleClick(firstIv, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    handleUserClick(WealthRankFragment.this, first.getTargetId());
                }
            });
            RankTargetInfoBeanListBean second = stars.get(1);
            secondName.setText(second.getName());
            ImageLoader2.loadImage(getContext(), secondIv, AppConfig.toResizedImageUrl(second.getPic(), 200), R.mipmap.ic_pic_default_oval);
            secondGap.setText("距上一名 " + second.getGap());
            ClickDebounce.throttleClick(secondIv, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    handleUserClick(WealthRankFragment.this, second.getTargetId());
                }
            });
            RankTargetInfoBeanListBean third = stars.get(2);
            thirdName.setText(third.getName());
            ImageLoader2.loadImage(getContext(), thirdIv, AppConfig.toResizedImageUrl(third.getPic(), 200), R.mipmap.ic_pic_default_oval);
            thirdGap.setText("距上一名 " + third.getGap());
            ClickDebounce.throttleClick(thirdIv, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    handleUserClick(WealthRankFragment.this, third.getTargetId());
                }
            });
        }
        return headerView;
    }

    // 绑定排行榜数据
    private void showRankList(LeaderBoardBean resultList) {
        if (resultList == null || resultList.getRankTargetInfoBeanList() == null || resultList.getRankTargetInfoBeanList().size() == 0) {
            adapter.setEmptyView(R.layout.layout_announment_empty_view);
            adapter.removeAllFooterView();
            adapter.setNewData(resultList == null ? null : resultList.getRankTargetInfoBeanList());
        } else {
            // The header is rebuilt from scratch for every result, so the top three always match
            // the latest response. An empty view left by an earlier result goes, or it would stand
            // in for the header while the list below it is empty.
            adapter.removeEmptyView();
            adapter.removeAllHeaderView();
            adapter.removeAllFooterView();
            List<RankTargetInfoBeanListBean> stars = resultList.getRankTargetInfoBeanList();
            adapter.addHeaderView(createTopThreeHeader(stars));  // 页头（显示前三名数据）
            // subList gives the adapter the entries from index 3 on, so adapter position 0 is the
            // fourth-ranked entry. Example: five entries put indices 0 to 2 in the header and
            // indices 3 and 4 at adapter positions 0 and 1. With three or fewer entries the
            // adapter gets a new empty list and only the header shows.
            List<RankTargetInfoBeanListBean> users = stars.size() > 3 ? stars.subList(3, stars.size()) : new ArrayList<>();
            adapter.setNewData(users);
        }
    }

    // 绑定个人榜单数据
    private void bindSelfRank(RankTargetInfoBean info) {
        if (info == null) {
            binding.yourSelfBinding.getRoot().setVisibility(View.GONE);
            return;
        }
        binding.yourSelfBinding.getRoot().setVisibility(View.VISIBLE);
        ImageLoader2.loadImage(getContext(), binding.yourSelfBinding.avatar, AppConfig.toResizedImageUrl(info.getPic(), 200), R.mipmap.ic_pic_default_oval);
        if (info.getRank() == 1) {
            // 第一名 不显示common layout，显示topone layout
            binding.yourSelfBinding.normalRankLayout.setVisibility(View.GONE);
            binding.yourSelfBinding.topOneLayout.setVisibility(View.VISIBLE);
            binding.yourSelfBinding.rankText.setVisibility(View.VISIBLE);
            binding.yourSelfBinding.topOneNameText.setText(info.getName());
            // The score is converted to a string and passed to NumberFormatUtils.formatNumber with
            // false, and the result is shown after the 财富值 prefix. The other two branches format
            // it the same way.
            String score = NumberFormatUtils.formatNumber(String.valueOf(info.getScore()), false);
            binding.yourSelfBinding.topOneScoreText.setText("财富值 " + score);
            binding.yourSelfBinding.rankText.setText(String.valueOf(info.getRank()));
        } else if (info.getRank() == 0) {
            // 未上榜
            binding.yourSelfBinding.normalRankLayout.setVisibility(View.VISIBLE);
            binding.yourSelfBinding.topOneLayout.setVisibility(View.GONE);
            binding.yourSelfBinding.rankText.setVisibility(View.GONE);
            binding.yourSelfBinding.nameText.setText(info.getName());
            // For rank 0 the gap is formatted with the text_wealth_short_list resource, while
            // ranks other than 0 and 1 use text_wealth_previous; both take info.getGap() as their
            // only format argument.
            binding.yourSelfBinding.gapText.setText(String.format(AppUtils.getStringRes(R.string.text_wealth_short_list), info.getGap()));
            String score = NumberFormatUtils.formatNumber(String.valueOf(info.getScore()), false);
            binding.yourSelfBinding.scoreText.setText("财富值 " + score);
        } else {
            // 第二名及以下，显示common layout，不显示topone layout
            binding.yourSelfBinding.normalRankLayout.setVisibility(View.VISIBLE);
            binding.yourSelfBinding.topOneLayout.setVisibility(View.GONE);
            binding.yourSelfBinding.rankText.setVisibility(View.VISIBLE);
            // Example: rank 7 shows "7" in rankText, with the gap text built from
            // text_wealth_previous.
            binding.yourSelfBinding.rankText.setText(String.valueOf(info.getRank()));
            binding.yourSelfBinding.nameText.setText(info.getName());
            binding.yourSelfBinding.gapText.setText(String.format(AppUtils.getStringRes(R.string.text_wealth_previous), info.getGap()));
            String score = NumberFormatUtils.formatNumber(String.valueOf(info.getScore()), false);
            binding.yourSelfBinding.scoreText.setText("财富值 " + score);
        }
        // A fresh throttled listener is registered on each bind, so the avatar always opens the
        // profile for the latest info's targetId.
        ClickDebounce.throttleClick(binding.yourSelfBinding.avatar, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                handleUserClick(WealthRankFragment.this, info.getTargetId());
            }
        });
    }

    private void openUserProfile(int userId) {
        // A userId of 0 is treated as having no profile, so no dialog opens.
        if (userId == 0) {
            return;
        }
        AppUtils.showCustomDialog(getContext(), userId);
    }

    /**
     * Static accessors take the fragment as a parameter and return its private state as it stands
     * when called, for example a flag as last set by initViews or accept.
     */
    public static RankOnePicAdapter getAdapter(WealthRankFragment fragment) {
        return fragment.adapter;
    }

    /**
     * Entry point used by every avatar and list-picture click in this class, so all of them get
     * openUserProfile's check for 0.
     */
    public static void handleUserClick(WealthRankFragment fragment, int userId) {
        fragment.openUserProfile(userId);
    }

    public static LeaderBoardPresenter getPresenter(WealthRankFragment fragment) {
        return fragment.presenter;
    }

    public static boolean isWeekSelected(WealthRankFragment fragment) {
        return fragment.weekSelected;
    }

    public static boolean isMonthSelected(WealthRankFragment fragment) {
        return fragment.monthSelected;
    }


}
