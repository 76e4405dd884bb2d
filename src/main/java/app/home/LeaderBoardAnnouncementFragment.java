/*
 * Shows a ranking whose entries each carry two pictures, two names and two target ids, for either
 * a weekly or a monthly period. The top three entries go into a list header, the rest into a
 * RecyclerView, and the viewer's own entry into a separate panel. The index passed to newInstance
 * picks which toggle button is shown and its starting state; initViews wires the presenter,
 * adapter and refresh layout and then starts a refresh. Each refresh picks one of two presenter
 * requests from weekSelected or monthSelected, and the presenter answers through the
 * LeaderBoardContract.View2 callbacks, which stop the refresh and rebind the header, list and own
 * panel. A toggle tap flips its flag, posts a LevelStateHolder on EventBus and refreshes again,
 * and any avatar tap ends in showMessage.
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
import app.binding.ChildAnnouncementFragmentBinding;
import app.fragment.BaseFragment;
import app.holder2.LevelStateHolder;
import app.network.AppConfig;
import app.rank.ui.RankTwoPicAdapter;
import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.ImageLoader2;
import app.util2.NumberFormatUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.OvalImageView;
import com.brarito.guigui.main.bean.LeaderBoardBean;
import com.brarito.guigui.main.bean.RankTargetInfoBean;
import com.brarito.guigui.main.bean.RankTargetInfoBeanListBean;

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
 * Also acts as the click Consumer for the week and month toggle buttons, which initViews registers
 * through ClickDebounce.throttleClick with this instance.
 */
public class LeaderBoardAnnouncementFragment extends BaseFragment<ChildAnnouncementFragmentBinding> implements Consumer<View>, LeaderBoardContract.View2 {
    /**
     * The four TYPE values match the literal cases 1 to 4 that initViews and the refresh listener
     * switch on: odd values pick the week toggle and even values pick the month toggle.
     */
    public static final int TYPE_LAST_WEEK = 1;
    public static final int TYPE_LAST_MONTH = 2;
    public static final int TYPE_THIS_WEEK = 3;
    public static final int TYPE_THIS_MONTH = 4;
    private static String ARG_INDEX = "key_index";
    /**
     * Each flag decides which presenter request the refresh listener makes: true calls
     * requestLeaderBoardPage, false calls requestLeaderBoard. Only the flag whose toggle is
     * visible for this index is ever read.
     */
    private boolean weekSelected;
    private boolean monthSelected;
    /**
     * Created in initViews with this fragment as its view, so the presenter's results come back
     * through the show* callbacks below.
     */
    private LeaderBoardPresenter presenter;

    /**
     * The fragment must be created here, because initViews reads the index from getArguments()
     * without a null check. An index outside 1 to 4 leaves both toggles unconfigured, and the
     * refresh listener then sends no request.
     */
    public static LeaderBoardAnnouncementFragment newInstance(int index) {
        Bundle args = new Bundle();
        args.putInt(ARG_INDEX, index);
        LeaderBoardAnnouncementFragment fragment = new LeaderBoardAnnouncementFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Built in initViews; it holds only the entries after the first three, while the first three
     * live in the header view.
     */
    private RankTwoPicAdapter adapter;

    /**
     * The empty branch sets the empty view and passes null or the empty list, so the adapter shows
     * that empty layout instead of rows.
     */
    private void bindRankList(LeaderBoardBean data) {
        //没有数据的情况
        if (data == null
                || data.getRankTargetInfoBeanList() == null
                || data.getRankTargetInfoBeanList().size() == 0) {
            adapter.setEmptyView(R.layout.layout_announment_empty_view);
            adapter.removeAllFooterView();
            adapter.setNewData(data == null ? null : data.getRankTargetInfoBeanList());
        } else {
            // Old header and footer views are removed before a new header is added, so repeated
            // refreshes never stack headers. The footer added in initViews is gone after the first
            // non-empty load.
            adapter.removeAllHeaderView();
            adapter.removeAllFooterView();
            List<RankTargetInfoBeanListBean> datas = data.getRankTargetInfoBeanList();
            // createHeaderView is reached only when the list has at least one entry, which its
            // branches rely on, because index 0 is always read.
            adapter.addHeaderView(createHeaderView(datas));
            //前三名显示在头部，其余显示在列表中
            List<RankTargetInfoBeanListBean> tmpList;
            // For example, 5 entries give a header with indices 0 to 2 and a list of indices 3 and
            // 4, while 3 or fewer entries give an empty list. subList returns a view backed by the
            // server list, not a copy.
            if (datas.size() > 3) {
                tmpList = datas.subList(3, datas.size());
            } else {
                tmpList = new ArrayList<>();
            }
            adapter.setNewData(tmpList);
        }
    }


    /**
     * Refills the viewer's own panel on every load. The avatar click handlers are registered again
     * each time, so they capture the latest info.
     */
    private void bindMyRank(RankTargetInfoBean info) {
        // Null info, including a null LeaderBoardBean, hides the whole panel and skips every
        // binding below.
        if (info == null) {
            binding.announcementSelf.getRoot().setVisibility(View.GONE);
            return;
        } else {
            binding.announcementSelf.getRoot().setVisibility(View.VISIBLE);
        }
        // Both avatars request 200-sized images through AppConfig.toResizedImageUrl and fall back
        // to the default oval placeholder.
        ImageLoader2.load(getContext(), binding.announcementSelf.avatarOne, AppConfig.toResizedImageUrl(info.getPic(), 200), R.mipmap.ic_pic_default_oval);
        ImageLoader2.load(getContext(), binding.announcementSelf.avatarTwo, AppConfig.toResizedImageUrl(info.getPic1(), 200), R.mipmap.ic_pic_default_oval);
        // Rank 1 uses the dedicated first-place container and shows the rank number and score but
        // no gap text.
        if (info.getRank() == 1) {
            binding.announcementSelf.rankOneContainer.setVisibility(View.VISIBLE);
            binding.announcementSelf.otherRankContainer.setVisibility(View.GONE);
            binding.announcementSelf.rankNumber.setVisibility(View.VISIBLE);
            binding.announcementSelf.nameOne.setText(info.getName());
            binding.announcementSelf.nameTwo.setText(info.getName1());
            String score = NumberFormatUtils.format(String.valueOf(info.getScore()), false);
            binding.announcementSelf.scoreTextOne.setText("兄弟值 " + score);
            binding.announcementSelf.rankNumber.setText(String.valueOf(info.getRank()));
        } else if (info.getRank() == 0) {
            // Rank 0 uses the other container with the rank number hidden, and its gap text comes
            // from the text_jy_short_list format.
            binding.announcementSelf.rankOneContainer.setVisibility(View.GONE);
            binding.announcementSelf.otherRankContainer.setVisibility(View.VISIBLE);
            binding.announcementSelf.rankNumber.setVisibility(View.GONE);
            binding.announcementSelf.otherNameOne.setText(info.getName());
            binding.announcementSelf.otherNameTwo.setText(info.getName1());
            String gap = String.format(AppUtils.getStringRes(R.string.text_jy_short_list), info.getGap());
            binding.announcementSelf.gapText.setText(gap);
            String score = NumberFormatUtils.format(String.valueOf(info.getScore()), false);
            binding.announcementSelf.otherScoreText.setText("兄弟值 " + score);
        } else {
            // Any other rank, including negative values, shows the rank number and formats the gap
            // with text_jy_previous.
            binding.announcementSelf.rankOneContainer.setVisibility(View.GONE);
            binding.announcementSelf.otherRankContainer.setVisibility(View.VISIBLE);
            binding.announcementSelf.rankNumber.setVisibility(View.VISIBLE);
            binding.announcementSelf.rankNumber.setText(String.valueOf(info.getRank()));
            binding.announcementSelf.otherNameOne.setText(info.getName());
            binding.announcementSelf.otherNameTwo.setText(info.getName1());
            String gap = String.format(AppUtils.getStringRes(R.string.text_jy_previous), info.getGap());
            binding.announcementSelf.gapText.setText(gap);
            String score = NumberFormatUtils.format(String.valueOf(info.getScore()), false);
            binding.announcementSelf.otherScoreText.setText("兄弟值 " + score);
        }
        // Both handlers read info when tapped, so each avatar opens the dialog for its own target
        // id: targetId for the first and targetId1 for the second.
        ClickDebounce.throttleClick(binding.announcementSelf.avatarOne, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                showMessage(info.getTargetId());
            }
        });
        ClickDebounce.throttleClick(binding.announcementSelf.avatarTwo, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                showMessage(info.getTargetId1());
            }
        });
    }

    /**
     * Every avatar tap in the header, the list and the own panel comes through here.
     */
    private void showMessage(int carId) {
        // A target id of 0 means there is no one to show, so the tap does nothing.
        if (carId == 0) return;
        AppUtils.showCustomDialog(getContext(), carId);
    }

    /**
     * Inflated with the RecyclerView as parent but not attached, so it gets the right layout
     * params while the adapter stays in charge of attaching it.
     */
    private View createFooterView() {
        return getLayoutInflater().inflate(R.layout.item_foot_view_announcement, binding.recycleView, false);
    }

    /**
     * Fills up to three podium slots by position in the list: index 0 goes in the centre, 1 on the
     * left and 2 on the right. Any slot without data keeps whatever its layout defines.
     */
    private View createHeaderView(List<RankTargetInfoBeanListBean> datas) {
        View view = getLayoutInflater().inflate(R.layout.item_header_announment_two, binding.recycleView, false);
        LinearLayout llCenter = view.findViewById(R.id.llCenter);
        OvalImageView iv_pic_center_1 = view.findViewById(R.id.iv_pic_center_1);
        OvalImageView iv_pic_center_2 = view.findViewById(R.id.iv_pic_center_2);
        TextView tvNameCenter1 = view.findViewById(R.id.tvNameCenter1);
        TextView tvNameCenter2 = view.findViewById(R.id.tvNameCenter2);
        TextView tvDifferCenter1 = view.findViewById(R.id.tvDifferCenter1);
        // All three slots get the same background, whether or not they receive data.
        llCenter.setBackgroundResource(R.mipmap.bg_gay_friend_announcement_top_three);

        LinearLayout llLeft = view.findViewById(R.id.llLeft);
        OvalImageView iv_pic_left_1 = view.findViewById(R.id.iv_pic_left_1);
        OvalImageView iv_pic_left_2 = view.findViewById(R.id.iv_pic_left_2);
        TextView tvNameLeft1 = view.findViewById(R.id.tvNameLeft1);
        TextView tvNameLeft2 = view.findViewById(R.id.tvNameLeft2);
        TextView tvDifferLeft1 = view.findViewById(R.id.tvDifferLeft1);
        llLeft.setBackgroundResource(R.mipmap.bg_gay_friend_announcement_top_three);

        LinearLayout llRight = view.findViewById(R.id.llRight);
        OvalImageView iv_pic_Right_1 = view.findViewById(R.id.iv_pic_Right_1);
        OvalImageView iv_pic_Right_2 = view.findViewById(R.id.iv_pic_Right_2);
        TextView tvNameRight1 = view.findViewById(R.id.tvNameRight1);
        TextView tvNameRight2 = view.findViewById(R.id.tvNameRight2);
        TextView tvDifferRight1 = view.findViewById(R.id.tvDifferRight1);
        llRight.setBackgroundResource(R.mipmap.bg_gay_friend_announcement_top_three);
        // One entry fills only the centre slot. Two entries fill the centre and the left. Three or
        // more fill all three, and later entries are ignored here because bindRankList puts them
        // in the list.
        if (datas.size() == 1) {
            RankTargetInfoBeanListBean centerData = datas.get(0);
            ImageLoader2.load(getContext(), iv_pic_center_1, AppConfig.toResizedImageUrl(centerData.getPic(), 200), R.mipmap.ic_pic_default_oval);
            ImageLoader2.load(getContext(), iv_pic_center_2, AppConfig.toResizedImageUrl(centerData.getPic1(), 200), R.mipmap.ic_pic_default_oval);
            tvNameCenter1.setText(centerData.getName());
            tvNameCenter2.setText(centerData.getName1());
            // The centre gap label is written only when the entry reports rank 1 and a
            // non-negative gap. The left and right labels below always show the gap.
            if (centerData.getRank() == 1 && centerData.getGap() >= 0) {
                tvDifferCenter1.setText("距上一名 " + centerData.getGap());
            }

            ClickDebounce.throttleClick(iv_pic_center_1, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    showMessage(centerData.getTargetId());
                }
            });
            ClickDebounce.throttleClick(iv_pic_center_2, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    showMessage(centerData.getTargetId1());
                }
            });

        } else if (datas.size() == 2) {
            // The centre slot is filled the same way as in the single-entry case.
            RankTargetInfoBeanListBean centerData = datas.get(0);
            ImageLoader2.load(getContext(), iv_pic_center_1, AppConfig.toResizedImageUrl(centerData.getPic(), 200), R.mipmap.ic_pic_default_oval);
            ImageLoader2.load(getContext(), iv_pic_center_2, AppConfig.toResizedImageUrl(centerData.getPic1(), 200), R.mipmap.ic_pic_default_oval);
            tvNameCenter1.setText(centerData.getName());
            tvNameCenter2.setText(centerData.getName1());
            if (centerData.getRank() == 1 && centerData.getGap() >= 0) {
                tvDifferCenter1.setText("距上一名 " + centerData.getGap());
            }

            ClickDebounce.throttleClick(iv_pic_center_1, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    showMessage(centerData.getTargetId());
                }
            });
            ClickDebounce.throttleClick(iv_pic_center_2, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    showMessage(centerData.getTargetId1());
                }
            });

            // The second entry goes to the left slot, and its gap label is set with no condition.
            RankTargetInfoBeanListBean leftData = datas.get(1);
            ImageLoader2.load(getContext(), iv_pic_left_1, AppConfig.toResizedImageUrl(leftData.getPic(), 200), R.mipmap.ic_pic_default_oval);
            ImageLoader2.load(getContext(), iv_pic_left_2, AppConfig.toResizedImageUrl(leftData.getPic1(), 200), R.mipmap.ic_pic_default_oval);
            tvNameLeft1.setText(leftData.getName());
            tvNameLeft2.setText(leftData.getName1());
            // The gap is appended to the label as a plain number, with no formatting.
            tvDifferLeft1.setText("距上一名 " + leftData.getGap());

            ClickDebounce.throttleClick(iv_pic_left_1, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    showMessage(leftData.getTargetId());
                }
            });
            ClickDebounce.throttleClick(iv_pic_left_2, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    showMessage(leftData.getTargetId1());
                }
            });
        } else {
            // This branch also catches sizes above three, and it reads indices 0 to 2.
            RankTargetInfoBeanListBean centerData = datas.get(0);
            ImageLoader2.load(getContext(), iv_pic_center_1, AppConfig.toResizedImageUrl(centerData.getPic(), 200), R.mipmap.ic_pic_default_oval);
            ImageLoader2.load(getContext(), iv_pic_center_2, AppConfig.toResizedImageUrl(centerData.getPic1(), 200), R.mipmap.ic_pic_default_oval);
            tvNameCenter1.setText(centerData.getName());
            tvNameCenter2.setText(centerData.getName1());
            if (centerData.getRank() == 1 && centerData.getGap() >= 0) {
                tvDifferCenter1.setText("距上一名 " + centerData.getGap());
            }
            ClickDebounce.throttleClick(iv_pic_center_1, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    showMessage(centerData.getTargetId());
                }
            });
            ClickDebounce.throttleClick(iv_pic_center_2, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    showMessage(centerData.getTargetId1());
                }
            });

            RankTargetInfoBeanListBean leftData = datas.get(1);
            ImageLoader2.load(getContext(), iv_pic_left_1, AppConfig.toResizedImageUrl(leftData.getPic(), 200), R.mipmap.ic_pic_default_oval);
            ImageLoader2.load(getContext(), iv_pic_left_2, AppConfig.toResizedImageUrl(leftData.getPic1(), 200), R.mipmap.ic_pic_default_oval);
            tvNameLeft1.setText(leftData.getName());
            tvNameLeft2.setText(leftData.getName1());
            tvDifferLeft1.setText("距上一名 " + leftData.getGap());

            ClickDebounce.throttleClick(iv_pic_left_1, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    showMessage(leftData.getTargetId());
                }
            });
            ClickDebounce.throttleClick(iv_pic_left_2, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    showMessage(leftData.getTargetId1());
                }
            });

            // The third entry goes to the right slot, and it is filled the same way as the left
            // one.
            RankTargetInfoBeanListBean rightData = datas.get(2);
            ImageLoader2.load(getContext(), iv_pic_Right_1, AppConfig.toResizedImageUrl(rightData.getPic(), 200), R.mipmap.ic_pic_default_oval);
            ImageLoader2.load(getContext(), iv_pic_Right_2, AppConfig.toResizedImageUrl(rightData.getPic1(), 200), R.mipmap.ic_pic_default_oval);
            tvNameRight1.setText(rightData.getName());
            tvNameRight2.setText(rightData.getName1());
            tvDifferRight1.setText("距上一名 " + rightData.getGap());

            ClickDebounce.throttleClick(iv_pic_Right_1, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    showMessage(rightData.getTargetId());
                }
            });
            ClickDebounce.throttleClick(iv_pic_Right_2, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    showMessage(rightData.getTargetId1());
                }
            });
        }

        // Returned without being attached; bindRankList hands it to the adapter as the only
        // header.
        return view;
    }

    /**
     * Handles taps on both toggle buttons, and which button was tapped is told apart by view id.
     */
    @Override
    public void accept(View view) throws Exception {
        // Each branch flips its flag, changes the button label to match the new flag and posts a
        // LevelStateHolder with the new flag, 8, and 1 for month or 0 for week.
        switch (view.getId()) {
            case R.id.tvSelectMouth:
                if (monthSelected) {
                    binding.tvSelectMonth.setText("返回本月");
                    monthSelected = false;
                    // The label pairs with the flag. A false flag shows 返回本月 and leads to
                    // requestLeaderBoard on the next refresh, and a true flag shows 上月榜单 and leads
                    // to requestLeaderBoardPage.
                    EventBus.getDefault().post(new LevelStateHolder(false, 8, 1));
                } else {
                    binding.tvSelectMonth.setText("上月榜单");
                    monthSelected = true;
                    EventBus.getDefault().post(new LevelStateHolder(true, 8, 1));
                }
                // The flag has to be flipped before autoRefresh, because the refresh listener
                // reads it to choose the request. Calling them in the other order would reload the
                // period that was just left.
                binding.refreshLayout.autoRefresh();
                break;
            case R.id.tvSelectWeek:
                if (weekSelected) {
                    binding.tvSelectWeek.setText("返回本周");
                    weekSelected = false;
                    EventBus.getDefault().post(new LevelStateHolder(false, 8, 0));
                } else {
                    binding.tvSelectWeek.setText("上周榜单");
                    weekSelected = true;
                    EventBus.getDefault().post(new LevelStateHolder(true, 8, 0));
                }
                binding.refreshLayout.autoRefresh();
                break;
        }
    }

    /**
     * Inflated with attachToRoot false, because a fragment's view must be returned and must not be
     * added to the container here.
     */
    @Override
    public ChildAnnouncementFragmentBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return ChildAnnouncementFragmentBinding.inflate(inflater, container, false);
    }

    /**
     * Works the same as showWeeklyLeaderBoard. The refresh is finished first so the spinner stops
     * even when the data is null or empty.
     */
    @Override
    public void showDailyLeaderBoard(LeaderBoardBean data) {
        binding.refreshLayout.finishRefresh();
        bindRankList(data);
        // A null response becomes a null own-rank entry, which hides the own panel.
        bindMyRank(data == null ? null : data.getRankTargetInfoBean());
    }

    /**
     * Same steps as showDailyLeaderBoard: stop the refresh, bind the list and header, then bind
     * the own panel.
     */
    @Override
    public void showWeeklyLeaderBoard(LeaderBoardBean data) {
        binding.refreshLayout.finishRefresh();
        bindRankList(data);
        bindMyRank(data == null ? null : data.getRankTargetInfoBean());
    }

    /**
     * Error path. It stops the refresh, sets the empty view and shows a toast for the error code,
     * and it leaves any rows already shown as they are.
     */
    @Override
    public void showMyRank(int code) {
        binding.refreshLayout.finishRefresh();
        adapter.setEmptyView(R.layout.layout_announment_empty_view);
        AppUtils.showRequestErrorToast(code);
    }

    /**
     * Same error handling as showMyRank: finish the refresh, set the empty view and show a toast
     * for the code.
     */
    @Override
    public void showTabIndex(int code) {
        binding.refreshLayout.finishRefresh();
        adapter.setEmptyView(R.layout.layout_announment_empty_view);
        AppUtils.showRequestErrorToast(code);
    }

    /**
     * The order matters here: the presenter, adapter and refresh listener must all exist before
     * autoRefresh at the end, because that call runs the listener, which uses the presenter.
     */
    @Override
    public void initViews() {
        presenter = new LeaderBoardPresenter(this);
        // Throws if the fragment was not built with newInstance, because getArguments() is then
        // null.
        int index = getArguments().getInt(ARG_INDEX);
        // Cases 1 and 3 show the week toggle and start with weekSelected true and false. Cases 2
        // and 4 show the month toggle and start with monthSelected true and false. The label
        // matches the starting flag, just as accept sets it.
        switch (index) {
            case 1:
                binding.tvSelectWeek.setVisibility(View.VISIBLE);
                binding.tvSelectMonth.setVisibility(View.GONE);
                binding.tvSelectWeek.setBackgroundResource(R.mipmap.bg_gay_friend_select_announcement);
                weekSelected = true;
                binding.tvSelectWeek.setText("上周榜单");
                ClickDebounce.throttleClick(binding.tvSelectWeek, this);
                break;
            case 2:
                binding.tvSelectWeek.setVisibility(View.GONE);
                binding.tvSelectMonth.setVisibility(View.VISIBLE);
                binding.tvSelectMonth.setBackgroundResource(R.mipmap.bg_gay_friend_select_announcement);
                monthSelected = true;
                binding.tvSelectMonth.setText("上月榜单");
                ClickDebounce.throttleClick(binding.tvSelectMonth, this);
                break;
            case 3:
                binding.tvSelectWeek.setVisibility(View.VISIBLE);
                binding.tvSelectMonth.setVisibility(View.GONE);
                binding.tvSelectWeek.setBackgroundResource(R.mipmap.bg_gay_friend_select_announcement);
                weekSelected = false;
                binding.tvSelectWeek.setText("返回本周");
                ClickDebounce.throttleClick(binding.tvSelectWeek, this);
                break;
            case 4:
                binding.tvSelectWeek.setVisibility(View.GONE);
                binding.tvSelectMonth.setVisibility(View.VISIBLE);
                binding.tvSelectMonth.setBackgroundResource(R.mipmap.bg_gay_friend_select_announcement);
                monthSelected = false;
                binding.tvSelectMonth.setText("返回本月");
                ClickDebounce.throttleClick(binding.tvSelectMonth, this);
                break;
        }
        // The own-rank panel stays hidden until bindMyRank gets a non-null entry.
        binding.announcementSelf.getRoot().setBackgroundResource(R.mipmap.bg_gay_friend_your_self_announcement);
        adapter = new RankTwoPicAdapter(8);
        binding.recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recycleView.setAdapter(adapter);
        // This footer is shown only until the first load, because both branches of bindRankList
        // remove every footer.
        adapter.addFooterView(createFooterView());
        // Load-more is turned off, so each refresh replaces the whole ranking in one request.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The captured index picks the period, 3 for week and 4 for month, and the current
                // flag picks between the two presenter methods. For example, index 3 after one
                // toggle tap has weekSelected true and calls requestLeaderBoardPage(8, 3).
                switch (index) {
                    case 1:
                    case 3:
                        if (weekSelected) {
                            presenter.requestLeaderBoardPage(8, 3);
                        } else {
                            presenter.requestLeaderBoard(8, 3);
                        }
                        break;
                    case 2:
                    case 4:
                        if (monthSelected) {
                            presenter.requestLeaderBoardPage(8, 4);
                        } else {
                            presenter.requestLeaderBoard(8, 4);
                        }
                        break;
                }
            }
        });
        // Starts the first load. The result comes back through showDailyLeaderBoard or
        // showWeeklyLeaderBoard, or through an error callback.
        binding.refreshLayout.autoRefresh();
        //对多个子控件进行事件监听
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The entry is looked up in the adapter's own data, which holds only the entries
                // after the top three. The first picture leads to targetId and the second to
                // targetId1.
                RankTargetInfoBeanListBean itemConfig = LeaderBoardAnnouncementFragment.this.adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.iv_pic_one:
                        showMessage(itemConfig.getTargetId());
                        break;
                    case R.id.iv_pic_two:
                        showMessage(itemConfig.getTargetId1());
                        break;
                }
            }
        });
    }
}
