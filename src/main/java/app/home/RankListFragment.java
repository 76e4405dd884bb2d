/*
 * Shows four ranking lists (daily and weekly wealth, then daily and weekly charm) as pages of a
 * tabbed ViewPager, each page a refreshable recycler whose tag is its tab index. initViews creates
 * the presenter, builds the pages and tips, then starts a refresh on every page; the refresh
 * callback asks the presenter to load that recycler, and the presenter answers through
 * renderHeader or renderItem. Each loaded list starts with a RankEntry for the top header,
 * followed by ranking beans or one Integer that selects the empty-state row. Every holder reads
 * the recycler tag to choose wealth or charm styling (tag above 1) and daily or weekly wording
 * (odd tag means weekly).
 */
package app.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.viewpager.widget.ViewPager;

import com.brarito.guigui.R;
import com.brarito.guigui.base.recyclerView.EasyRecyclerAndHolderView;
import com.brarito.guigui.main.bean.RankTargetsInfoBean;

import app.activity.RankTargetsPresenter;
import ui.adapter.PagerTabAdapter;
import androidx.annotation.NonNull;
import app.binding.ItemWealthRankingBinding;
import app.binding.ViewHolderNodateBinding;
import app.binding.WealthRankingListBinding;
import app.binding.WealthRankingTitleBinding;
import main.contract.RankTargetsContract;
import app.fragment.BaseFragment;
import io.reactivex.functions.Consumer;
import app.gift.EventTracker;
import app.holder.HolderTypes;
import app.level.UserLevelUtils;
import app.network.AppConfig;
import widget.TextPopup;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.DensityUtils;
import app.util2.GradientBuilder;
import app.util2.ImageLoader2;
import app.util2.NumberFormatUtils;
import app.util2.Router;

import java.util.ArrayList;
import java.util.List;

public class RankListFragment extends BaseFragment<WealthRankingListBinding> implements RankTargetsContract.View2, Consumer<View> {

    /**
     * Created first in initViews, before any refresh can fire, because the refresh callback calls
     * it.
     */
    private RankTargetsPresenter presenter;
    /**
     * Popups shown above a row's score box; wealthTip is used for tags 0 and 1, charmTip for tags
     * 2 and 3.
     */
    private TextPopup wealthTip;
    private TextPopup charmTip;
    /**
     * One recycler per tab title, in tab order, so the list index equals the tag each recycler
     * carries.
     */
    private List<EasyRecyclerAndHolderView> rankViews;
    /**
     * The order matters: index 0 and 1 are wealth, 2 and 3 are charm, and even indexes are daily,
     * odd ones weekly, which is what the holders' tag arithmetic assumes.
     */
    private String[] tabTitles = new String[]{"财富日榜", "财富周榜", "魅力日榜", "魅力周榜"};

    public static RankListFragment newInstance() {
        return new RankListFragment();
    }

    /**
     * Click handler for the week-star icon registered in initViews; other view ids are ignored.
     */
    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.iv_week_star_enter:
                // The target page address comes from app configuration under the week_star_full
                // key, so it can change without touching this code.
                Router.openWebPage(getContext(), AppConfig.getConfigValue("week_star_full"));
                break;
        }
    }

    /**
     * Header row model; it holds no data when built with the empty constructor, and TopRankHolder
     * then skips filling the profile part.
     */
    public class RankEntry {
        private RankTargetsInfoBean.RankTargetInfoBean rankTargetInfo;

        public RankEntry() {
        }

        public RankEntry(RankTargetsInfoBean.RankTargetInfoBean rankTargetInfo) {
            this.rankTargetInfo = rankTargetInfo;
        }

        public RankTargetsInfoBean.RankTargetInfoBean getRankTargetInfo() {
            return rankTargetInfo;
        }
    }

    /**
     * Fills a recycler with an empty header plus the Integer 1, so the empty-state row shows its
     * error text instead of the no-data text.
     */
    @Override
    public void renderItem(EasyRecyclerAndHolderView recycler, int index) {
        recycler.finishRefreshing();
        List<Object> info = new ArrayList<>();
        // 占位
        info.add(new RankEntry());
        info.add(1);
        recycler.setNewData(info);
    }

    @Override
    public void renderHeader(EasyRecyclerAndHolderView recycler, RankTargetsInfoBean _info) {
        recycler.finishRefreshing();
        List<Object> info = new ArrayList<>();
        if (_info.getRankTargetInfoBean() != null) {
            info.add(new RankEntry(_info.getRankTargetInfoBean()));
        } else {
            info.add(new RankEntry());
        }
        if (_info.getRankTargetInfoBeanList() == null || _info.getRankTargetInfoBeanList().size() == 0) {
            info.add(0); // 空状态
        }else {

            info.addAll(_info.getRankTargetInfoBeanList());
        }
        recycler.setNewData(info);
    }

    /**
     * Builds one refreshable page with three row kinds: RankEntry rows use the header holder,
     * Integer rows the empty-state holder, and any other row falls to the holder factory, which
     * makes ranking rows.
     */
    public EasyRecyclerAndHolderView createRankList() {
        EasyRecyclerAndHolderView.Builder mBuilder = EasyRecyclerAndHolderView.Builder.create(getActivity());
        mBuilder.setSmartRefreshEnabled(true);
        EasyRecyclerAndHolderView mRecycler = mBuilder.build();
        mRecycler.setHolderFactory(new HolderTypes.HolderFactory() {
            @Override
            public HolderTypes.BaseHolder createHolder(int type, ViewGroup parent) {
                return new RankItemFactory(parent).createHolder();
            }
        });
        mRecycler.addConvertViewHolder(new HolderTypes.HolderType<RankEntry>(){
            @Override
            public HolderTypes.BaseHolder createHolder(int viewType, ViewGroup parent) {
                return new TopRankFactory(parent).createHolder();
            }
        });

        mRecycler.addConvertViewHolder(new HolderTypes.HolderType<Integer>(){
            @Override
            public HolderTypes.BaseHolder createHolder(int viewType, ViewGroup parent) {
                return new EmptyStateFactory(parent).createHolder();
            }
        });
        // Only the second callback of this listener reloads data; the first does nothing. It
        // passes the recycler itself so the presenter can render back into the same page.
        mRecycler.setOnRefreshListener(new HolderTypes.ItemListener() {
            @Override
            public void onItemClick(@NonNull EasyRecyclerAndHolderView recycler, RefreshLayout refreshLayout) {

            }

            @Override
            public void onItemLongClick(@NonNull EasyRecyclerAndHolderView recycler, RefreshLayout refreshLayout) {
                presenter.loadRankTargets(recycler);
            }
        });
        return mRecycler;
    }

    /**
     * Creates the header row that shows the first-placed target and the two colored markers.
     */
    public class TopRankFactory extends HolderTypes.BaseHolder.HolderCreator {
        public TopRankFactory(ViewGroup parent) {
            super(parent);
        }

        @Override
        public HolderTypes.BaseHolder createHolder() {
            return new TopRankHolder(WealthRankingTitleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        public class TopRankHolder extends HolderTypes.BaseHolder<RankEntry, WealthRankingTitleBinding> {
            public TopRankHolder(WealthRankingTitleBinding binding) {
                super(binding);

                // One rounded-corner builder, 2 radius at top and bottom, is shared for both
                // markers, each painted with its own color.
                var builder = GradientBuilder
                        .create()
                        .topRadius(2.0F)
                        .bottomRadius(2.0F);

                builder
                        .solid(R.color.c_bt_main_color)
                        .into(binding.topMarker);

                builder
                        .solid(R.color.c_21cce3)
                        .into(binding.bottomMarker);
            }

            @Override
            public void bindItem2(RankEntry entry, int position) {
                // The tag must have been set to an Integer by createTabViews, otherwise this cast
                // fails; even tags are daily pages.
                int tagValue = (Integer) getRecycler().getTag();
                if (tagValue % 2 == 0) {
                    binding.bottomMarkerText.setText("今日排行");

                }
                // An empty entry (from renderItem or a missing top target) hides the tag and
                // returns before any profile, click or color setup.
                if (entry.rankTargetInfo == null) {
                    binding.noDateTag.setVisibility(View.GONE);
                    return;
                }
                var info = entry.getRankTargetInfo();
                ImageLoader2.load(binding.pic, AppConfig.toFullImageUrl(info.getPic()), R.mipmap.ic_pic_default_oval);
                // A room id above zero means the user is in a room: show the live indicator and
                // make the whole row open that room. Otherwise the animation is stopped and the
                // row click is replaced with a no-op, so a recycled view cannot keep an old room
                // link.
                if (info.getRoomId() > 0) {
                    binding.flOnlineState.setVisibility(View.VISIBLE);
                    binding.onlineAnim.playAnimation();
                    ClickDebounce.throttleClick(itemView, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            Router.openRoom(getActivity(), info.getRoomId(), 0, "");
                        }
                    });
                } else {
                    binding.flOnlineState.setVisibility(View.GONE);
                    binding.onlineAnim.cancelAnimation();
                    ClickDebounce.throttleClick(itemView, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            //不在房间离线，留着
                        }
                    });
                }
                // Tags 2 and 3 are charm pages and get pink borders, the charm icon and charm
                // backgrounds. Tags 0 and 1 get the wealth look. Both branches show the score
                // rounded to zero decimals.
                if (tagValue > 1) {
                    binding.userName.setDefaultColor(AppUtils.getColorValue(R.color.c_text_main_color));
                    binding.userName.setShowWealth(false);
                    binding.userName.setShowCharm(true);
                    binding.idWealth.setTextColor(AppUtils.getColorValue(R.color.c_text_main_color));
                    binding.rankingTop.setImageResource(R.mipmap.icon_ranking_top_charm);
                    binding.pic.setBorderColor(AppUtils.getColorValue(R.color.c_fb5b9e));
                    binding.wealthIcon.setImageResource(R.mipmap.icon_charm_value);
                    binding.rankingTopBar.setBackgroundResource(R.mipmap.bg_rankinglist_top_charm);
                    binding.idWealth.setText(NumberFormatUtils.format(info.getScore(), 0));
                } else {
                    binding.userName.setShowWealth(true);
                    binding.userName.setShowCharm(false);
                    binding.rankingTop.setImageResource(R.mipmap.icon_ranking_top_wealth);
                    binding.pic.setBorderColor(AppUtils.getColorValue(R.color.c_ffcb26));
                    binding.wealthIcon.setImageResource(R.mipmap.ic_green_diamond);
                    binding.rankingTopBar.setBackgroundResource(R.mipmap.bg_rankinglist_top);
                    binding.idWealth.setText(NumberFormatUtils.format(info.getScore(), 0));
                }
                // Level type 3 goes beside the name, and types 1 and 2 feed the level badges.
                binding.userName.setNameWithLevel(info.getName(),
                        UserLevelUtils.getLevelByType(info.getLevelInfoList(), (byte) 3));
                binding.userName.setLevelInfo(UserLevelUtils.getLevelByType(info.getLevelInfoList(), (byte) 1),
                        UserLevelUtils.getLevelByType(info.getLevelInfoList(), (byte) 2));
                ClickDebounce.throttleClick(binding.pic, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        Router.openUserDetail(getActivity(), info.getTargetId(), 0);
                    }
                });
            }
        }
    }

    /**
     * Builds the full-width, 400dp-high row shown when a page has no ranking entries or loading
     * failed.
     */
    public class EmptyStateFactory extends HolderTypes.BaseHolder.HolderCreator {
        public EmptyStateFactory(ViewGroup parent) {
            super(parent);
        }

        @Override
        public HolderTypes.BaseHolder createHolder() {
            var binding = ViewHolderNodateBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new EmptyStateHolder(binding);
        }

        public class EmptyStateHolder extends HolderTypes.BaseHolder<Integer, ViewHolderNodateBinding> {

            public EmptyStateHolder(ViewHolderNodateBinding binding) {
                super(binding);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(400.0F));
                itemView.setLayoutParams(layoutParams);
                this.binding.failedView.showEmpty();
                this.binding.failedView.setEmptyText("暂无数据");
            }

            @Override
            public void bindItem2(Integer states, int index) {
                // Tapping the empty area starts the same refresh as pulling down, which reloads
                // through the presenter.
                ClickDebounce.throttleClick(itemView, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        getRecycler().getSmartRefreshLayout().autoRefresh();
                    }
                });
                // The Integer row value picks the text: 0 (set by renderHeader) shows no data, and
                // any other value, such as the 1 from renderItem, shows the error text.
                if (states == 0) {
                    binding.failedView.setEmptyText("暂无数据");
                } else {
                    binding.failedView.setEmptyText("数据出错");
                }
            }
        }
    }

    /**
     * Creates the normal ranking rows; it is the fallback factory for items that are neither
     * RankEntry nor Integer.
     */
    public class RankItemFactory extends HolderTypes.BaseHolder.HolderCreator {

        public RankItemFactory(ViewGroup parent) {
            super(parent);
        }

        @Override
        public HolderTypes.BaseHolder createHolder() {
            return new RankItemHolder(ItemWealthRankingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        public class RankItemHolder extends HolderTypes.BaseHolder<RankTargetsInfoBean.RankTargetInfoBean, ItemWealthRankingBinding> {

            public RankItemHolder(ItemWealthRankingBinding binding) {
                super(binding);
            }


            @Override
            public void bindItem2(RankTargetsInfoBean.RankTargetInfoBean info, int position) {
                binding.tvPositionText.setText("" + position);
                if (position > 3) {
                    binding.ivPositionImg.setVisibility(View.INVISIBLE);
                } else {
                    binding.ivPositionImg.setVisibility(View.VISIBLE);
                }

                switch (position) {
                    case 1:
                        binding.ivPositionImg.setImageResource(R.mipmap.icon_ranking_top1);
                        break;
                    case 2:
                        binding.ivPositionImg.setImageResource(R.mipmap.icon_ranking_top2);
                        break;
                    case 3:
                        binding.ivPositionImg.setImageResource(R.mipmap.icon_ranking_top3);
                        break;
                }
                ImageLoader2.load(binding.ivPic, AppConfig.toFullImageUrl(info.getPic()), R.mipmap.ic_pic_default_oval);
                // The avatar always opens the user's detail page, whether or not the user is in a
                // room.
                ClickDebounce.throttleClick(binding.ivPic, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        Router.openUserDetail(getActivity(), info.getTargetId(), 0);
                    }
                });
                // Same rule as the header: in a room means a live badge and a row click that opens
                // it, otherwise a no-op click overrides any earlier one.
                if (info.getRoomId() > 0) {
                    binding.flOnlineState.setVisibility(View.VISIBLE);
                    binding.ivOnlineAnim.playAnimation();
                    ClickDebounce.throttleClick(itemView, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            Router.openRoom(getActivity(), info.getRoomId(), 0, "");
                        }
                    });
                } else {
                    binding.flOnlineState.setVisibility(View.GONE);
                    binding.ivOnlineAnim.cancelAnimation();
                    ClickDebounce.throttleClick(itemView, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            //不在房间离线，留着
                        }
                    });
                }
                //id   财富/魅力
                binding.tvIdWealth.setText(NumberFormatUtils.format(info.getScore(), 0));
                //总数
                binding.tvWealth.setText(NumberFormatUtils.format(info.getTotalScore(), 0));

                // As in the header, tag above 1 means charm and odd tag means weekly; tag 3
                // therefore shows charm styling with weekly received-gift wording, and tag 0 shows
                // wealth styling with daily sent-gift wording.
                int tagValue = (Integer) getRecycler().getTag();
                if (tagValue > 1) {
                    //魅力榜
                    binding.idTvName.setShowWealth(false);
                    binding.idTvName.setShowCharm(true);
                    binding.ivIconChare.setImageResource(R.mipmap.icon_charm_value);
                    //底色
                    GradientBuilder
                            .create()
                            .radius(8.0F)
                            .stroke(1.0F, R.color.c_fb5b9e)
                            .into(binding.llWealthRight);
                    //文字颜色
                    binding.tvWealth.setTextColor(AppUtils.getColorValue(R.color.c_fb5b9e));
                    if ((tagValue % 2) == 1) {
                        binding.tvGiftTag.setText("本周收礼");
                    } else {
                        binding.tvGiftTag.setText("当日收礼");
                    }
                } else {
                    //财富榜
                    binding.idTvName.setShowWealth(true);
                    binding.idTvName.setShowCharm(false);
                    binding.ivIconChare.setImageResource(R.mipmap.icon_wealth_value);
                    //底色
                    GradientBuilder
                            .create()
                            .radius(8.0F)
                            .stroke(1.0F, R.color.c_bt_main_color)
                            .into(binding.llWealthRight);
                    //文字颜色
                    binding.tvWealth.setTextColor(AppUtils.getColorValue(R.color.c_bt_main_color));


                    if ((tagValue % 2) == 1) {
                        binding.tvGiftTag.setText("本周送礼");
                    } else {
                        binding.tvGiftTag.setText("当日送礼");
                    }

                }

                binding.idTvName.setText(info.getName());
                binding.idTvName.setLevelInfo(UserLevelUtils.getLevelByType(info.getLevelInfoList(), (byte) 1),
                        UserLevelUtils.getLevelByType(info.getLevelInfoList(), (byte) 2));
                // Opens the wealth or charm explanation above the tapped box, shifted left by the
                // box width and up by the popup content height plus 5dp. It relies on initViews
                // having created both popups.
                ClickDebounce.throttleClick(binding.llWealthRight, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        if (tagValue > 1) {
                            charmTip.showAt(view, -view.getWidth(), -wealthTip.getContentHeight() - DensityUtils.dp2px(5.0F));
                        } else {

                            wealthTip.showAt(view, -view.getWidth(), -wealthTip.getContentHeight() - DensityUtils.dp2px(5.0F));
                        }
                    }
                });
            }
        }
    }

    /**
     * Makes one page per tab title, tags it with its index and adds it to the adapter under that
     * title. It then sets the paging behavior and analytics and returns the pages in tab order.
     */
    private List<EasyRecyclerAndHolderView> createTabViews(PagerTabAdapter adapter) {
        var views = new ArrayList<EasyRecyclerAndHolderView>();
        for (var index = 0; index < tabTitles.length; index++) {
            EasyRecyclerAndHolderView view = createRankList();
            view.setTag(index);
            views.add(view);
            adapter.addPageWithTitle(view, tabTitles[index]);
        }
        // Keeps up to two pages on each side of the current one alive, so swiping between nearby
        // tabs does not rebuild their lists.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Sends one analytics event per tab index; positions outside 0 to 3 send nothing.
            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        EventTracker.getInstance().onEvent("week_rank_select_wealth_day");
                        break;
                    case 1:
                        EventTracker.getInstance().onEvent("week_rank_select_wealth_week");
                        break;
                    case 2:
                        EventTracker.getInstance().onEvent("week_rank_select_charm_day");
                        break;
                    case 3:
                        EventTracker.getInstance().onEvent("week_rank_select_charm_week");
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The first page is shown without a page-selected callback, so its event is sent here
        // once.
        EventTracker.getInstance().onEvent("week_rank_select_wealth_day");
        return views;
    }

    @Override
    public WealthRankingListBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return WealthRankingListBinding.inflate(inflater, container, false);
    }

    @Override
    public void initViews() {
        presenter = new RankTargetsPresenter(this);

        var adapter = new PagerTabAdapter(getContext());
        rankViews = createTabViews(adapter);
        adapter.bindTo(binding.viewPager);

        binding.tabLayout.setupWithViewPager(binding.viewPager);

        // Both popups share the same open and close animations and differ only in their text.
        wealthTip = new TextPopup(getContext());
        wealthTip.setTextResId(R.string.text_wealth_tip);
        wealthTip.setAnimations(AnimationUtils.loadAnimation(getActivity(), R.anim.anim_activity_bottom_open_enter),
                AnimationUtils.loadAnimation(getContext(), R.anim.anim_activity_bottom_close_exit));
        charmTip = new TextPopup(getContext());
        charmTip.setTextResId(R.string.text_charm_tip);
        charmTip.setAnimations(AnimationUtils.loadAnimation(getActivity(), R.anim.anim_activity_bottom_open_enter),
                AnimationUtils.loadAnimation(getContext(), R.anim.anim_activity_bottom_close_exit));
        ClickDebounce.throttleClick(binding.weekStarEnterIcon, this);





        // Starts a refresh on every page, not just the visible one, so all four lists begin
        // loading when the fragment opens.
        for (var view : rankViews) {
            view.getSmartRefreshLayout().autoRefresh();
        }
    }

}
