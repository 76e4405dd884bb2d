/*
 * Shows one leaderboard page of paired entries in a pull-to-refresh list: the first three entries
 * go into a custom header, the rest become adapter rows, and the viewer's own entry fills a
 * separate panel. initViews reads the tab index from the arguments, sets up the single toggle
 * button (week or month) and its flag, builds the adapter, registers the refresh listener and
 * starts an automatic refresh. The refresh listener asks the presenter for data, and the request
 * it picks depends on lastWeekShown or lastMonthShown. The presenter answers through the View2
 * callbacks, which end the refresh and rebind the list and self panel. Every avatar tap, whether
 * in the header, the rows or the self panel, goes through openProfileById.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.OvalImageView;
import com.brarito.guigui.main.bean.LeaderBoardBean;
import com.brarito.guigui.main.bean.RankTargetInfoBean;
import com.brarito.guigui.main.bean.RankTargetInfoBeanListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.rank.ui.RankTwoPicAdapter;
import app.fragment.BaseFragment;
import app.network.AppConfig;
import main.contract.LeaderBoardContract;
import app.binding.ChildAnnouncementFragmentBinding;
import app.holder2.LevelStateHolder;
import io.reactivex.functions.Consumer;
import app.activity.LeaderBoardPresenter;
import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.ImageLoader2;
import app.util2.NumberFormatUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class AnnouncementRankFragment extends BaseFragment<ChildAnnouncementFragmentBinding> implements Consumer<View>, LeaderBoardContract.View2 {

    /**
     * Index values passed to newInstance. 1 and 3 both drive the week toggle and 2 and 4 both
     * drive the month toggle; they differ only in the starting value of the flag and the button
     * text set in initViews.
     */
    public static final int TYPE_THIS_WEEK = 1;
    public static final int TYPE_THIS_MONTH = 2;
    public static final int TYPE_LAST_WEEK = 3;
    public static final int TYPE_LAST_MONTH = 4;
    //当前tab的索引
    private static String KEY_INDEX = "key_index";
    //当前选择的是本周还是  上周
    private boolean lastWeekShown;
    //当前选择的是本月还是  上月
    private boolean lastMonthShown;
    /**
     * Created in initViews. bindRankList, showMyRank and showTabIndex all use it, so none of them
     * may run before initViews.
     */
    private RankTwoPicAdapter adapter;
    /**
     * Built in initViews with this fragment as its view; its results come back through
     * showDailyLeaderBoard, showWeeklyLeaderBoard, showMyRank or showTabIndex.
     */
    private LeaderBoardPresenter presenter;

    /**
     * Stores the tab index in the arguments Bundle under KEY_INDEX. initViews reads it back with
     * getArguments().getInt, so a fragment built without this factory has no arguments and would
     * fail there with a NullPointerException.
     */
    public static AnnouncementRankFragment newInstance(int index) {
        Bundle args = new Bundle();
        args.putInt(KEY_INDEX, index);
        AnnouncementRankFragment tab2Fragment = new AnnouncementRankFragment();
        tab2Fragment.setArguments(args);
        return tab2Fragment;
    }

    /**
     * 刷新前三名
     */
    private void bindRankList(LeaderBoardBean beans) {
        // When the bean or its list is null, or the list is empty, the empty view replaces any
        // header.
        if ((beans == null) || beans.getRankTargetInfoBeanList() == null || (beans.getRankTargetInfoBeanList().size() == 0)) {
            // Empty case. The header is removed as well, so top-three cards from an earlier result
            // do not stay above the empty view. When beans itself is null, setList receives null.
            adapter.setEmptyView(R.layout.layout_announment_empty_view);
            adapter.removeAllHeaderView();
            adapter.setList(beans == null ? null : beans.getRankTargetInfoBeanList());
        } else {
            // Non-empty case. The old header is dropped and a fresh top-three header is built from
            // the same list before the rows are set, so the header and the rows always come from
            // one response.
            adapter.removeEmptyView();
            adapter.removeAllHeaderView();
            List<RankTargetInfoBeanListBean> list = beans.getRankTargetInfoBeanList();
            // The header takes entries 0 to 2 and the rows start at index 3. For example, with 5
            // entries the header shows entries 0, 1 and 2 and the rows get 3 and 4. With 2 entries
            // the header shows both and the rows get an empty list. subList returns a view backed
            // by the response list, not a copy.
            adapter.addHeaderView(createTopThreeHeader(list));
            //adapter移除前三名数据
            List<RankTargetInfoBeanListBean> infos = list.size() > 3 ? list.subList(3, list.size()) : new ArrayList<>();
            adapter.setList(infos);
        }
    }

    /**
     * 刷新自己的排名信息
     */
    private void bindSelfRank(RankTargetInfoBean info) {
        // A null entry hides the whole self panel and returns early, so no images load and no
        // click handlers are bound.
        if (info == null) {
            binding.announcementSelf.getRoot().setVisibility(View.GONE);
            return;
        } else {
            binding.announcementSelf.getRoot().setVisibility(View.VISIBLE);
        }
        // Both avatars load before the rank check, so each of the three layouts below shows them.
        // Each URL goes through AppConfig.toResizedImageUrl with 200, and the oval default image
        // is the placeholder.
        ImageLoader2.loadImage(getContext(), binding.announcementSelf.ivPic1, AppConfig.toResizedImageUrl(info.getPic(), 200)
                , R.mipmap.ic_pic_default_oval);
        ImageLoader2.loadImage(getContext(), binding.announcementSelf.ivPic2, AppConfig.toResizedImageUrl(info.getPic1(), 200)
                , R.mipmap.ic_pic_default_oval);
        // Rank picks one of three layouts. Rank 1 shows the first-place layout with the rank badge
        // and no gap text. Rank 0 shows the other layout with no badge and a gap formatted with
        // text_cp_short_list. Any other rank, such as 5, shows the other layout with the badge
        // reading 5 and a gap formatted with text_cp_previous.
        if (info.getRank() == 1) {//自己是first
            //先显示first
            binding.announcementSelf.layoutFirst.setVisibility(View.VISIBLE);
            binding.announcementSelf.layoutOther.setVisibility(View.GONE);
            binding.announcementSelf.tvRank.setVisibility(View.VISIBLE);
            binding.announcementSelf.tvNameFirst1.setText(info.getName());
            binding.announcementSelf.tvNameFirst2.setText(info.getName1());
            // The numeric score is turned into a String before formatting because
            // NumberFormatUtils.formatNumber takes text. The result is shown after the fixed
            // label.
            String targetVal = NumberFormatUtils.formatNumber(String.valueOf(info.getScore()), false);
            //热恋值
            binding.announcementSelf.tvScoreFirst.setText("热恋值 " + targetVal);
            //显示自己的排名
            binding.announcementSelf.tvRank.setText(String.valueOf(info.getRank()));
        } else if (info.getRank() == 0) {//未上榜
            binding.announcementSelf.layoutFirst.setVisibility(View.GONE);
            binding.announcementSelf.layoutOther.setVisibility(View.VISIBLE);
            binding.announcementSelf.tvRank.setVisibility(View.GONE);
            binding.announcementSelf.tvName1.setText(info.getName());
            binding.announcementSelf.tvName2.setText(info.getName1());
            //距离上榜
            binding.announcementSelf.tvGap.setText(String.format(AppUtils.getStringRes(R.string.text_cp_short_list), info.getGap()));
            String targetVal = NumberFormatUtils.formatNumber(String.valueOf(info.getScore()), false);
            //热恋值
            binding.announcementSelf.tvScore.setText("热恋值 " + targetVal);
        } else {//已上榜但不是第一名
            binding.announcementSelf.layoutFirst.setVisibility(View.GONE);
            binding.announcementSelf.layoutOther.setVisibility(View.VISIBLE);
            binding.announcementSelf.tvRank.setVisibility(View.VISIBLE);
            //显示自己的排名
            binding.announcementSelf.tvRank.setText(String.valueOf(info.getRank()));

            binding.announcementSelf.tvName1.setText(info.getName());
            binding.announcementSelf.tvName2.setText(info.getName1());
            //距离前一名
            binding.announcementSelf.tvGap.setText(String.format(AppUtils.getStringRes(R.string.text_cp_previous), info.getGap()));
            String targetVal = NumberFormatUtils.formatNumber(String.valueOf(info.getScore()), false);
            //热恋值
            binding.announcementSelf.tvScore.setText("热恋值 " + targetVal);
        }
        // The listeners are registered again on every bind, so the captured info is always the
        // latest response. Clicks go through ClickDebounce.throttleClick, and each avatar opens
        // the id of its own side of the pair.
        ClickDebounce.throttleClick(binding.announcementSelf.ivPic1, new io.reactivex.functions.Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                openProfileById(info.getTargetId());
            }
        });
        ClickDebounce.throttleClick(binding.announcementSelf.ivPic2, new io.reactivex.functions.Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                openProfileById(info.getTargetId1());
            }
        });
    }

    // id为0时不处理
    private void openProfileById(int targetId) {
        // An id of 0 means there is no profile to open, so the tap is ignored and no dialog is
        // shown.
        if (targetId == 0) {
            return;
        }
        AppUtils.showCustomDialog(getContext(), targetId);
    }

    @Override
    public void accept(final View view) throws Exception {
        // Debounced click handler for the toggle button registered in initViews. Each branch flips
        // the flag before calling autoRefresh, because the refresh listener reads the flag to
        // choose which presenter request to send.
        switch (view.getId()) {
            case R.id.tvSelectWeek://选择周榜
                // Example: TYPE_THIS_WEEK starts with the flag true and the text "上周榜单". The first
                // tap sets the text to "返回本周", sets the flag to false, posts a LevelStateHolder
                // whose first argument is false, and the refresh then calls
                // requestLeaderBoardPage(7, 3). A second tap restores the text, the flag and
                // requestLeaderBoard.
                if (lastWeekShown) {
                    binding.tvSelectWeek.setText("返回本周");
                    lastWeekShown = false;
                    EventBus.getDefault().post(new LevelStateHolder(false, 7, 0));
                } else {
                    binding.tvSelectWeek.setText("上周榜单");
                    EventBus.getDefault().post(new LevelStateHolder(true, 7, 0));
                    lastWeekShown = true;
                }
                binding.refreshLayout.autoRefresh();
                break;
            // Mirrors the week case for the month button. The posted LevelStateHolder uses 1 as
            // its last argument instead of 0, and the refresh then sends the request with 4.
            case R.id.tvSelectMouth://选择月榜
                if (lastMonthShown) {
                    binding.tvSelectMonth.setText("返回本月");
                    lastMonthShown = false;
                    EventBus.getDefault().post(new LevelStateHolder(false, 7, 1));
                } else {
                    binding.tvSelectMonth.setText("上月榜单");
                    EventBus.getDefault().post(new LevelStateHolder(true, 7, 1));
                    lastMonthShown = true;
                }
                binding.refreshLayout.autoRefresh();
                break;
        }
    }

    @Override
    public ChildAnnouncementFragmentBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return ChildAnnouncementFragmentBinding.inflate(inflater, parent, false);
    }

    /**
     * Daily and weekly results are bound the same way; a null beans hides the self rank.
     */
    @Override
    public void showDailyLeaderBoard(LeaderBoardBean beans) {
        // The refresh indicator is stopped first. Then the rows and header are rebound, and the
        // self panel is bound from the same bean; a null bean hides the panel.
        binding.refreshLayout.finishRefresh();
        bindRankList(beans);
        bindSelfRank(beans == null ? null : beans.getRankTargetInfoBean());
    }

    @Override
    public void showWeeklyLeaderBoard(LeaderBoardBean beans) {
        binding.refreshLayout.finishRefresh();
        bindRankList(beans);
        bindSelfRank(beans == null ? null : beans.getRankTargetInfoBean());
    }

    @Override
    public void showMyRank(int code) {
        // Failure path: the refresh ends, the empty view is set, and a request-error toast is
        // shown for the given code. The current rows and header are left in place.
        binding.refreshLayout.finishRefresh();
        adapter.setEmptyView(R.layout.layout_announment_empty_view);
        AppUtils.showRequestErrorToast(code);
    }

    @Override
    public void showTabIndex(int tabIndex) {
        // Same steps as showMyRank. The int received is handed to AppUtils.showRequestErrorToast.
        binding.refreshLayout.finishRefresh();
        adapter.setEmptyView(R.layout.layout_announment_empty_view);
        AppUtils.showRequestErrorToast(tabIndex);
    }

    //加载底部view
    private View createFooterView() {
        // Inflated against the RecyclerView without attaching, so the adapter owns it. initViews
        // adds it once, and bindRankList never removes it, because only headers and the empty view
        // are cleared there.
        return getLayoutInflater().inflate(R.layout.item_foot_view_announcement, binding.recycleView, false);
    }

    /**
     * 头部创建前三名
     */
    //热恋榜创建头布局
    private View createTopThreeHeader(List<RankTargetInfoBeanListBean> list) {
        // 加载Header布局
        View header = getLayoutInflater().inflate(R.layout.item_header_announment_two, binding.recycleView, false);
        //first
        LinearLayout llCenter = header.findViewById(R.id.llCenter);
        OvalImageView ivPicCenter = header.findViewById(R.id.iv_pic_center_1);
        OvalImageView ivPicCenter2 = header.findViewById(R.id.iv_pic_center_2);
        TextView tvNameCenter = header.findViewById(R.id.tvNameCenter1);
        TextView tvNameCenter2 = header.findViewById(R.id.tvNameCenter2);
        TextView tvDifferCenter1 = header.findViewById(R.id.tvDifferCenter1);
        // All three card slots get the same background whether or not an entry fills them. A slot
        // with no entry keeps the layout's default images and text.
        llCenter.setBackgroundResource(R.mipmap.bg_cp_announcement_top_three);
        //left2
        LinearLayout llLeft = header.findViewById(R.id.llLeft);
        OvalImageView ivPicLeft = header.findViewById(R.id.iv_pic_left_1);
        OvalImageView ivPicLeft2 = header.findViewById(R.id.iv_pic_left_2);
        TextView tvNameLeft = header.findViewById(R.id.tvNameLeft1);
        TextView tvNameLeft2 = header.findViewById(R.id.tvNameLeft2);
        TextView tvDifferLeft1 = header.findViewById(R.id.tvDifferLeft1);

        llLeft.setBackgroundResource(R.mipmap.bg_cp_announcement_top_three);
        //right2
        LinearLayout llRight = header.findViewById(R.id.llRight);
        OvalImageView ivPicRight = header.findViewById(R.id.iv_pic_Right_1);
        OvalImageView ivPicRight2 = header.findViewById(R.id.iv_pic_Right_2);
        TextView tvNameRight = header.findViewById(R.id.tvNameRight1);
        TextView tvNameRight2 = header.findViewById(R.id.tvNameRight2);
        TextView tvDifferRight1 = header.findViewById(R.id.tvDifferRight1);
        llRight.setBackgroundResource(R.mipmap.bg_cp_announcement_top_three);

        // Callers pass a non-empty list, so list.get(0) always exists. Size 1 fills only the
        // centre slot, size 2 fills centre and left, and any larger size fills centre, left and
        // right. Entries beyond the third are not used here; bindRankList shows them as rows.
        if (list.size() == 1) {
            RankTargetInfoBeanListBean first = list.get(0);
            ImageLoader2.loadImage(getContext(), ivPicCenter, AppConfig.toResizedImageUrl(first.getPic(), 200)
                    , R.mipmap.ic_pic_default_oval);
            ImageLoader2.loadImage(getContext(), ivPicCenter2, AppConfig.toResizedImageUrl(first.getPic1(), 200)
                    , R.mipmap.ic_pic_default_oval);
            tvNameCenter.setText(first.getName());
            tvNameCenter2.setText(first.getName1());
            // The centre card shows its gap only when the entry's rank is 1 and the gap is not
            // negative. The left and right cards show their gap with no such check.
            if (first.getRank() == 1&&first.getGap()>=0) {
                tvDifferCenter1.setText( "距上一名 " + first.getGap());
            }
            ClickDebounce.throttleClick(ivPicCenter, new io.reactivex.functions.Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    openProfileById(first.getTargetId());
                }
            });
            ClickDebounce.throttleClick(ivPicCenter2, new io.reactivex.functions.Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    openProfileById(first.getTargetId1());
                }
            });
        } else if (list.size() == 2) {
            RankTargetInfoBeanListBean first = list.get(0);
            ImageLoader2.loadImage(getContext(), ivPicCenter, AppConfig.toResizedImageUrl(first.getPic(), 200)
                    , R.mipmap.ic_pic_default_oval);
            ImageLoader2.loadImage(getContext(), ivPicCenter2, AppConfig.toResizedImageUrl(first.getPic1(), 200)
                    , R.mipmap.ic_pic_default_oval);
            tvNameCenter.setText(first.getName());
            tvNameCenter2.setText(first.getName1());
            if (first.getRank() == 1&&first.getGap()>=0) {
                tvDifferCenter1.setText( "距上一名 " + first.getGap());
            }
            ClickDebounce.throttleClick(ivPicCenter, new io.reactivex.functions.Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    openProfileById(first.getTargetId());
                }
            });
            ClickDebounce.throttleClick(ivPicCenter2, new io.reactivex.functions.Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    openProfileById(first.getTargetId1());
                }
            });
            //left
            RankTargetInfoBeanListBean left1 = list.get(1);
            ImageLoader2.loadImage(getContext(), ivPicLeft, AppConfig.toResizedImageUrl(left1.getPic(), 200)
                    , R.mipmap.ic_pic_default_oval);
            ImageLoader2.loadImage(getContext(), ivPicLeft2, AppConfig.toResizedImageUrl(left1.getPic1(), 200)
                    , R.mipmap.ic_pic_default_oval);
            tvNameLeft.setText(left1.getName());
            tvNameLeft2.setText(left1.getName1());
            // The gap is shown as received, whatever its sign.
            tvDifferLeft1.setText("距上一名 " + left1.getGap());
            ClickDebounce.throttleClick(ivPicLeft, new io.reactivex.functions.Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    openProfileById(left1.getTargetId());
                }
            });
            ClickDebounce.throttleClick(ivPicLeft2, new io.reactivex.functions.Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    openProfileById(left1.getTargetId1());
                }
            });
        } else {
            // Reached for three or more entries. Only indexes 0, 1 and 2 are read.
            RankTargetInfoBeanListBean first = list.get(0);
            ImageLoader2.loadImage(getContext(), ivPicCenter, AppConfig.toResizedImageUrl(first.getPic(), 200)
                    , R.mipmap.ic_pic_default_oval);
            ImageLoader2.loadImage(getContext(), ivPicCenter2, AppConfig.toResizedImageUrl(first.getPic1(), 200)
                    , R.mipmap.ic_pic_default_oval);
            tvNameCenter.setText(first.getName());
            tvNameCenter2.setText(first.getName1());
            if (first.getRank() == 1&&first.getGap()>=0) {
                tvDifferCenter1.setText( "距上一名 " + first.getGap());
            }
            ClickDebounce.throttleClick(ivPicCenter, new io.reactivex.functions.Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    openProfileById(first.getTargetId());
                }
            });
            ClickDebounce.throttleClick(ivPicCenter2, new io.reactivex.functions.Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    openProfileById(first.getTargetId1());
                }
            });
            //left
            RankTargetInfoBeanListBean left1 = list.get(1);
            ImageLoader2.loadImage(getContext(), ivPicLeft, AppConfig.toResizedImageUrl(left1.getPic(), 200)
                    , R.mipmap.ic_pic_default_oval);
            ImageLoader2.loadImage(getContext(), ivPicLeft2, AppConfig.toResizedImageUrl(left1.getPic1(), 200)
                    , R.mipmap.ic_pic_default_oval);
            tvNameLeft.setText(left1.getName());
            tvNameLeft2.setText(left1.getName1());
            tvDifferLeft1.setText("距上一名 " + left1.getGap());
            ClickDebounce.throttleClick(ivPicLeft, new io.reactivex.functions.Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    openProfileById(left1.getTargetId());
                }
            });
            ClickDebounce.throttleClick(ivPicLeft2, new io.reactivex.functions.Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    openProfileById(left1.getTargetId1());
                }
            });
            //right
            RankTargetInfoBeanListBean right1 = list.get(2);
            // Third entry. Like the other two slots, each avatar opens the id of its own side of
            // the pair.
            ImageLoader2.loadImage(getContext(), ivPicRight, AppConfig.toResizedImageUrl(right1.getPic(), 200)
                    , R.mipmap.ic_pic_default_oval);
            ImageLoader2.loadImage(getContext(), ivPicRight2, AppConfig.toResizedImageUrl(right1.getPic1(), 200)
                    , R.mipmap.ic_pic_default_oval);
            tvNameRight.setText(right1.getName());
            tvNameRight2.setText(right1.getName1());
            // The right slot's gap follows the same unconditional rule as the left slot's.
            tvDifferRight1.setText("距上一名 " + right1.getGap());
            ClickDebounce.throttleClick(ivPicRight, new io.reactivex.functions.Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    openProfileById(right1.getTargetId());
                }
            });
            ClickDebounce.throttleClick(ivPicRight2, new io.reactivex.functions.Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    openProfileById(right1.getTargetId1());
                }
            });
        }
        return header;
    }

    @Override
    public void initViews() {
        presenter = new LeaderBoardPresenter(this);
        // The tab index set by newInstance. It stays fixed for this fragment and is captured by
        // the refresh listener below.
        final int index = getArguments().getInt(KEY_INDEX);
        // Each case shows one toggle button, hides the other, and sets the flag and text that
        // match its type. The THIS types start with the flag true and the LAST types start with it
        // false. Any other index changes neither button, registers no click, and leaves the
        // refresh listener with nothing to request.
        switch (index) {
            case TYPE_THIS_WEEK://本周
                binding.tvSelectWeek.setVisibility(View.VISIBLE);
                binding.tvSelectMonth.setVisibility(View.GONE);
                binding.tvSelectWeek.setBackgroundResource(R.mipmap.bg_cp_select_announcement);
                lastWeekShown = true;
                binding.tvSelectWeek.setText("上周榜单");
                ClickDebounce.throttleClick(binding.tvSelectWeek, this);
                break;
            case TYPE_THIS_MONTH://本月
                binding.tvSelectWeek.setVisibility(View.GONE);
                binding.tvSelectMonth.setVisibility(View.VISIBLE);
                binding.tvSelectMonth.setBackgroundResource(R.mipmap.bg_cp_select_announcement);
                lastMonthShown = true;
                binding.tvSelectMonth.setText("上月榜单");
                ClickDebounce.throttleClick(binding.tvSelectMonth, this);
                break;
            case TYPE_LAST_WEEK:
                binding.tvSelectWeek.setVisibility(View.VISIBLE);
                binding.tvSelectMonth.setVisibility(View.GONE);
                binding.tvSelectWeek.setBackgroundResource(R.mipmap.bg_cp_select_announcement);
                lastWeekShown = false;
                binding.tvSelectWeek.setText("返回本周");
                ClickDebounce.throttleClick(binding.tvSelectWeek, this);
                break;
            case TYPE_LAST_MONTH:
                binding.tvSelectWeek.setVisibility(View.GONE);
                binding.tvSelectMonth.setVisibility(View.VISIBLE);
                binding.tvSelectMonth.setBackgroundResource(R.mipmap.bg_cp_select_announcement);
                lastMonthShown = false;
                binding.tvSelectMonth.setText("返回本月");
                ClickDebounce.throttleClick(binding.tvSelectMonth, this);
                break;
        }
        // The self panel gets its background once here, while bindSelfRank only switches its
        // visibility and content.
        binding.announcementSelf.getRoot().setBackgroundResource(R.mipmap.bg_cp_your_self_announcement);
        // The adapter must exist before the refresh listener and the autoRefresh call, because the
        // presenter callbacks bind into it.
        adapter = new RankTwoPicAdapter(7);
        binding.recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recycleView.setAdapter(adapter);
        adapter.addFooterView(createFooterView());
        // Load-more is disabled, so data is only ever fetched through refresh. Each response
        // replaces the whole list instead of adding a page.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The flag is read when the refresh runs, not when the listener is created, so a
                // toggle tap followed by autoRefresh sends the request for the new state. Week
                // types send 3 and month types send 4 as the second argument.
                switch (index) {
                    case TYPE_THIS_WEEK://本周
                    case TYPE_LAST_WEEK:
                        if (lastWeekShown) {
                            presenter.requestLeaderBoard(7, 3);
                        } else {
                            presenter.requestLeaderBoardPage(7, 3);
                        }
                        break;
                    case TYPE_THIS_MONTH://本月
                    case TYPE_LAST_MONTH:
                        if (lastMonthShown) {
                            presenter.requestLeaderBoard(7, 4);
                        } else {
                            presenter.requestLeaderBoardPage(7, 4);
                        }
                        break;
                }
            }
        });
        // Starts the first load. The result arrives through the presenter callbacks above.
        binding.refreshLayout.autoRefresh();
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The listener's own adapter parameter hides the field, so the field is reached
                // through the outer instance. The tapped row's entry is then read from the adapter
                // data by position.
                RankTargetInfoBeanListBean bean = AnnouncementRankFragment.this.adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.iv_pic_one:
                        openProfileById(bean.getTargetId());
                        break;
                    case R.id.iv_pic_two:
                        openProfileById(bean.getTargetId1());
                        break;
                }
            }
        });
    }
}
