/*
 * Shows one leaderboard tab of paired entries (each entry carries two pictures, two names and two
 * target ids) in a pull-to-refresh list. The index passed to newInstance picks week or month, and
 * whether the toggle starts on the previous period. initViews wires the toggle, the adapter and
 * the refresh listener, then auto-refreshes. Each refresh asks LeaderBoardPresenter for data, and
 * its callbacks feed bindRankList and bindSelfRank. bindRankList puts the first three entries in a
 * header built by createTopThreeHeader and the rest in the adapter; bindSelfRank fills the pinned
 * self row. Toggle clicks flip weekSelected or monthSelected, which the refresh listener reads to
 * pick the request.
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

import io.reactivex.functions.Consumer;

import main.contract.LeaderBoardContract;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class LeaderBoardFragment extends BaseFragment<ChildAnnouncementFragmentBinding> implements Consumer<View>, LeaderBoardContract.View2 {


    /**
     * Created in initViews. The show callbacks and bindRankList dereference it, so they rely on
     * initViews having run first.
     */
    private RankTwoPicAdapter rankAdapter;

    /**
     * Values for the index argument read in initViews. Any other value matches no case there, so
     * no toggle is set up and the refresh listener requests nothing.
     */
    public static final int TYPE_PREV_WEEK = 1;
    public static final int TYPE_PREV_MONTH = 2;
    public static final int TYPE_WEEK = 3;
    public static final int TYPE_MONTH = 4;

    /**
     * Bundle key shared by newInstance and initViews.
     */
    private static String ARG_INDEX = "key_index";
    private LeaderBoardPresenter presenter;
    /**
     * Read by the refresh listener on every refresh: true sends requestLeaderBoardPage and false
     * sends requestLeaderBoard. Seeded in initViews from the index and flipped in accept.
     */
    private boolean monthSelected;
    private boolean weekSelected;


    /**
     * Keeps the index in the arguments Bundle rather than a field, so it survives the system
     * recreating the fragment; initViews reads it back.
     */
    public static LeaderBoardFragment newInstance(int index) {

        Bundle args = new Bundle();
        args.putInt(ARG_INDEX, index);
        LeaderBoardFragment fragment = new LeaderBoardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void accept(View view) throws Exception {
        int viewId = view.getId();
        switch (viewId) {
            case R.id.tvSelectMouth:
                if (monthSelected) {
                    binding.tvSelectMonth.setText("返回本月");
                    monthSelected = false;
                    // The event carries the new flag value; its last argument is 1 for the month
                    // toggle and 0 for the week toggle.
                    EventBus.getDefault().post(new LevelStateHolder(false, 9, 1));
                } else {
                    binding.tvSelectMonth.setText("上月榜单");
                    monthSelected = true;
                    EventBus.getDefault().post(new LevelStateHolder(true, 9, 1));
                }

                // Must come after the flag change: autoRefresh fires the refresh listener, which
                // reads monthSelected to choose the request.
                binding.refreshLayout.autoRefresh();
                break;

            case R.id.tvSelectWeek:
                if (weekSelected) {
                    binding.tvSelectWeek.setText("返回本周");
                    weekSelected = false;
                    EventBus.getDefault().post(new LevelStateHolder(false, 9, 0));
                } else {
                    binding.tvSelectWeek.setText("上周榜单");
                    weekSelected = true;
                    EventBus.getDefault().post(new LevelStateHolder(true, 9, 0));
                }
                binding.refreshLayout.autoRefresh();
                break;
            default:
                break;
        }
    }


    @Override
    public ChildAnnouncementFragmentBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return ChildAnnouncementFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    public void showDailyLeaderBoard(LeaderBoardBean page) {
        binding.refreshLayout.finishRefresh();
        bindRankList(page);
        bindSelfRank(page == null ? null : page.getRankTargetInfoBean());
    }

    @Override
    public void showWeeklyLeaderBoard(LeaderBoardBean page) {
        binding.refreshLayout.finishRefresh();
        bindRankList(page);
        bindSelfRank(page == null ? null : page.getRankTargetInfoBean());
    }

    @Override
    public void showMyRank(int code) {
        binding.refreshLayout.finishRefresh();
        rankAdapter.setEmptyView(R.layout.layout_announment_empty_view);
        AppUtils.showRequestErrorToast(code);
    }

    @Override
    public void showTabIndex(int code) {
        binding.refreshLayout.finishRefresh();
        rankAdapter.setEmptyView(R.layout.layout_announment_empty_view);
        AppUtils.showRequestErrorToast(code);
    }

    /**
     * A null page, a null list or an empty list takes the early return: the empty layout is set
     * and the data is replaced by that null or empty list. Otherwise old headers and footers are
     * cleared first, so repeated refreshes do not stack top-three headers. Entries 0 to 2 go to a
     * new header and the rest go to the adapter. With 5 entries, the header shows 3 and the list
     * shows 2 (indexes 3 and 4); with 2 entries, the header shows both and the list is empty.
     */
    private void bindRankList(LeaderBoardBean page) {
        if (page == null || page.getRankTargetInfoBeanList() == null || page.getRankTargetInfoBeanList().size() == 0) {
            rankAdapter.setEmptyView(R.layout.layout_announment_empty_view);
            // Footers are removed on both paths, so the footer added in initViews is gone after
            // the first bind.
            rankAdapter.removeAllFooterView();
            rankAdapter.setNewData(page == null ? null : page.getRankTargetInfoBeanList());
            return;
        }
        rankAdapter.removeAllHeaderView();
        rankAdapter.removeAllFooterView();
        List<RankTargetInfoBeanListBean> items = page.getRankTargetInfoBeanList();
        // Reached only with at least one entry, which createTopThreeHeader needs because it always
        // reads index 0.
        View headerBinding = createTopThreeHeader(items);
        rankAdapter.addHeaderView(headerBinding);

        // 不超过3项时，列表为空；否则从下标3开始（跳过前3名）
        List<RankTargetInfoBeanListBean> others =
                items.size() > 3 ? items.subList(3, items.size()) : new ArrayList<>();
        rankAdapter.setNewData(others);
    }


    /**
     * A null info hides the self row. Otherwise both avatars load at size 200 with the oval
     * placeholder, and the rank picks the layout. Rank 1 uses the top layer and shows the number.
     * Rank 0 uses the other layer with no number and the text_jm_short_list gap text. Any other
     * rank, for example 7, uses the other layer, shows 7 and uses the text_jm_previous gap text.
     * In every case the score goes through NumberFormatUtils and gets the 姐妹值 prefix.
     */
    private void bindSelfRank(RankTargetInfoBean info) {

        if (info == null) {
            binding.announcementSelf.getRoot().setVisibility(View.GONE);
            return;
        }

        binding.announcementSelf.getRoot().setVisibility(View.VISIBLE);

        ImageLoader2.load(getContext(),
                binding.announcementSelf.avatarOne,
                AppConfig.toResizedImageUrl(info.getPic(), 200),
                R.mipmap.ic_pic_default_oval);
        ImageLoader2.load(getContext(),
                binding.announcementSelf.avatarTwo,
                AppConfig.toResizedImageUrl(info.getPic1(), 200),
                R.mipmap.ic_pic_default_oval);

        if (info.getRank() == 1) {
            binding.announcementSelf.rankOneLayer.setVisibility(View.VISIBLE);
            binding.announcementSelf.otherRankLayer.setVisibility(View.GONE);
            binding.announcementSelf.rankNumber.setVisibility(View.VISIBLE);
            binding.announcementSelf.nameOne.setText(info.getName());
            binding.announcementSelf.nameTwo.setText(info.getName1());
            String s = NumberFormatUtils.format(String.valueOf(info.getScore()), false);
            binding.announcementSelf.scoreOne.setText("姐妹值 " + s);
            binding.announcementSelf.rankNumber.setText(String.valueOf(info.getRank()));
        } else if (info.getRank() == 0) {
            binding.announcementSelf.rankOneLayer.setVisibility(View.GONE);
            binding.announcementSelf.otherRankLayer.setVisibility(View.VISIBLE);
            binding.announcementSelf.rankNumber.setVisibility(View.GONE);
            binding.announcementSelf.nameOtherOne.setText(info.getName());
            binding.announcementSelf.nameOtherTwo.setText(info.getName1());
            // The string resource is a format pattern filled with the gap; its placeholder must
            // suit getGap's type, or String.format throws.
            binding.announcementSelf.gapText.setText(String.format(AppUtils.getStringRes(R.string.text_jm_short_list), info.getGap()));
            String s = NumberFormatUtils.format(String.valueOf(info.getScore()), false);
            binding.announcementSelf.scoreOther.setText("姐妹值 " + s);
        } else {
            binding.announcementSelf.rankOneLayer.setVisibility(View.GONE);
            binding.announcementSelf.otherRankLayer.setVisibility(View.VISIBLE);
            binding.announcementSelf.rankNumber.setVisibility(View.VISIBLE);
            binding.announcementSelf.rankNumber.setText(String.valueOf(info.getRank()));
            binding.announcementSelf.nameOtherOne.setText(info.getName());
            binding.announcementSelf.nameOtherTwo.setText(info.getName1());
            binding.announcementSelf.gapText.setText(String.format(AppUtils.getStringRes(R.string.text_jm_previous), info.getGap()));
            String s = NumberFormatUtils.format(String.valueOf(info.getScore()), false);
            binding.announcementSelf.scoreOther.setText("姐妹值 " + s);
        }


        // Click handlers are bound again on each call, so they capture the current info. Each
        // avatar opens the profile dialog for its own target id, and an id of 0 does nothing.
        ClickDebounce.throttleClick(binding.announcementSelf.avatarOne, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                navigateToProfile(info.getTargetId());
            }
        });
        ClickDebounce.throttleClick(binding.announcementSelf.avatarTwo, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                navigateToProfile(info.getTargetId1());

            }
        });

    }

    /**
     * A uid of 0 counts as no target and is ignored; any other id opens AppUtils' custom dialog
     * for that uid.
     */
    private void navigateToProfile(int uid) {
        if (uid == 0) return;
        AppUtils.showCustomDialog(getContext(), uid);

    }

    @Override
    public void initViews() {
        presenter = new LeaderBoardPresenter(this);
        Bundle arguments = getArguments();
        int index = arguments.getInt(ARG_INDEX);

        switch (index) {
            case TYPE_PREV_WEEK:
                binding.tvSelectWeek.setVisibility(View.VISIBLE);
                binding.tvSelectMonth.setVisibility(View.GONE);
                binding.tvSelectWeek.setBackgroundResource(R.mipmap.bg_sisters_select_announcement);
                // TYPE_PREV_WEEK starts with weekSelected true, so the first refresh calls
                // requestLeaderBoardPage. TYPE_WEEK below starts false and calls
                // requestLeaderBoard.
                this.weekSelected = true;
                binding.tvSelectWeek.setText("上周榜单");
                // The fragment itself is the click consumer; accept routes the click by view id.
                ClickDebounce.throttleClick(binding.tvSelectWeek, this);
                break;
            case TYPE_PREV_MONTH:
                binding.tvSelectWeek.setVisibility(View.GONE);
                binding.tvSelectMonth.setVisibility(View.VISIBLE);
                binding.tvSelectMonth.setBackgroundResource(R.mipmap.bg_sisters_select_announcement);
                this.monthSelected = true;
                binding.tvSelectMonth.setText("上月榜单");
                ClickDebounce.throttleClick(binding.tvSelectMonth, this);
                break;
            case TYPE_WEEK:
                binding.tvSelectWeek.setVisibility(View.VISIBLE);
                binding.tvSelectMonth.setVisibility(View.GONE);
                binding.tvSelectWeek.setBackgroundResource(R.mipmap.bg_sisters_select_announcement);
                this.weekSelected = false;
                binding.tvSelectWeek.setText("返回本周");
                ClickDebounce.throttleClick(binding.tvSelectWeek, this);
                break;
            case TYPE_MONTH:
                binding.tvSelectWeek.setVisibility(View.GONE);
                binding.tvSelectMonth.setVisibility(View.VISIBLE);
                binding.tvSelectMonth.setBackgroundResource(R.mipmap.bg_sisters_select_announcement);
                this.monthSelected = false;
                binding.tvSelectMonth.setText("返回本月");
                ClickDebounce.throttleClick(binding.tvSelectMonth, this);
                break;
            default:
                break;
        }


        binding.announcementSelf.getRoot().setBackgroundResource(R.mipmap.bg_sisters_your_self_announcement);
        // Same 9 as the first argument of every presenter request in this class.
        rankAdapter = new RankTwoPicAdapter(9);

        binding.recycleView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        binding.recycleView.setAdapter(rankAdapter);
        // Shown only until the first bindRankList call, which removes all footers.
        rankAdapter.addFooterView(createFooterView());
        // Load-more is off, so the list changes only through refreshes.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // index is captured from initViews. Week types (1 and 3) send 3 as the second
                // argument, and month types (2 and 4) send 4. The current toggle flag picks
                // requestLeaderBoardPage or requestLeaderBoard.
                switch (index) {
                    case TYPE_PREV_WEEK:
                    case TYPE_WEEK:
                        if (weekSelected) {
                            presenter.requestLeaderBoardPage(9, 3);
                        } else {
                            presenter.requestLeaderBoard(9, 3);
                        }
                        break;

                    case TYPE_PREV_MONTH:
                    case TYPE_MONTH:
                        if (monthSelected) {
                            presenter.requestLeaderBoardPage(9, 4);
                        } else {
                            presenter.requestLeaderBoard(9, 4);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        // Starts the first load through onRefresh above. It is placed after setOnRefreshListener
        // so the listener is in place when the refresh begins.
        binding.refreshLayout.autoRefresh();

        // Handles avatar taps in the rows below the header. It looks the row up in getData() by
        // position, and the two pictures map to the row's two target ids.
        rankAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                RankTargetInfoBeanListBean item = rankAdapter.getData().get(position);
                int viewId = view.getId();
                switch (viewId) {
                    case R.id.iv_pic_one:
                        navigateToProfile(item.getTargetId());
                        break;
                    case R.id.iv_pic_two:
                        navigateToProfile(item.getTargetId1());
                        break;
                    default:
                        break;
                }
            }
        });

    }

    /**
     * Inflated against recycleView without attaching, so it takes the list's layout params while
     * the adapter decides where to add it.
     */
    private View createFooterView() {
        return getLayoutInflater().inflate(R.layout.item_foot_view_announcement, binding.recycleView, false);
    }

    /**
     * Fills the podium header from the first entries. One entry fills only the center slot, two
     * fill center and left, and three or more fill center, left and right. Slots without an entry
     * keep the layout defaults and get no click handler. The center gap text is set only when that
     * entry has rank 1 and a gap of at least 0; left and right always show 距上一名 plus the gap. The
     * caller guarantees at least one entry.
     */
    private View createTopThreeHeader(List<RankTargetInfoBeanListBean> items) {
        View headView = getLayoutInflater().inflate(R.layout.item_header_announment_two,
                binding.recycleView, false);
        LinearLayout llCenter = headView.findViewById(R.id.llCenter);
        OvalImageView iv_pic_center_1 = headView.findViewById(R.id.iv_pic_center_1);
        OvalImageView iv_pic_center_2 = headView.findViewById(R.id.iv_pic_center_2);
        TextView nameCenter1 = headView.findViewById(R.id.tvNameCenter1);
        TextView nameCenter2 = headView.findViewById(R.id.tvNameCenter2);
        TextView tvDifferCenter1 = headView.findViewById(R.id.tvDifferCenter1);
        // All three podium backgrounds are set however many entries exist.
        llCenter.setBackgroundResource(R.mipmap.bg_sisters_announcement_top_three);

        LinearLayout llLeft = headView.findViewById(R.id.llLeft);
        OvalImageView iv_pic_left_1 = headView.findViewById(R.id.iv_pic_left_1);
        OvalImageView iv_pic_left_2 = headView.findViewById(R.id.iv_pic_left_2);
        TextView nameLeft1 = headView.findViewById(R.id.tvNameLeft1);
        TextView nameLeft2 = headView.findViewById(R.id.tvNameLeft2);
        TextView tvDifferLeft1 = headView.findViewById(R.id.tvDifferLeft1);
        llLeft.setBackgroundResource(R.mipmap.bg_sisters_announcement_top_three);

        LinearLayout llRight = headView.findViewById(R.id.llRight);
        OvalImageView iv_pic_Right_1 = headView.findViewById(R.id.iv_pic_Right_1);
        OvalImageView iv_pic_Right_2 = headView.findViewById(R.id.iv_pic_Right_2);
        TextView nameRight1 = headView.findViewById(R.id.tvNameRight1);
        TextView nameRight2 = headView.findViewById(R.id.tvNameRight2);
        TextView tvDifferRight1 = headView.findViewById(R.id.tvDifferRight1);
        llRight.setBackgroundResource(R.mipmap.bg_sisters_announcement_top_three);


        if (items.size() == 1) {

            RankTargetInfoBeanListBean item = items.get(0);
            ImageLoader2.load(getContext(), iv_pic_center_1, AppConfig.toResizedImageUrl(item.getPic(), 200), R.mipmap.ic_pic_default_oval);
            ImageLoader2.load(getContext(), iv_pic_center_2, AppConfig.toResizedImageUrl(item.getPic1(), 200), R.mipmap.ic_pic_default_oval);
            nameCenter1.setText(item.getName());
            nameCenter2.setText(item.getName1());
            if (item.getRank() == 1) {
               if (item.getGap()>=0){
                   tvDifferCenter1.setText("距上一名 "+item.getGap());
                }
            }
            ClickDebounce.throttleClick(iv_pic_center_1, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    navigateToProfile(item.getTargetId());
                }
            });
            ClickDebounce.throttleClick(iv_pic_center_2, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    navigateToProfile(item.getTargetId1());
                }
            });

        } else if (items.size() == 2) {
            RankTargetInfoBeanListBean item = items.get(0);
            ImageLoader2.load(getContext(), iv_pic_center_1, AppConfig.toResizedImageUrl(item.getPic(), 200), R.mipmap.ic_pic_default_oval);
            ImageLoader2.load(getContext(), iv_pic_center_2, AppConfig.toResizedImageUrl(item.getPic1(), 200), R.mipmap.ic_pic_default_oval);
            nameCenter1.setText(item.getName());
            nameCenter2.setText(item.getName1());
            if (item.getRank() == 1) {
                if (item.getGap()>=0){
                    tvDifferCenter1.setText("距上一名 "+item.getGap());
                }
            }

            ClickDebounce.throttleClick(iv_pic_center_1, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    navigateToProfile(item.getTargetId());
                }
            });
            ClickDebounce.throttleClick(iv_pic_center_2, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    navigateToProfile(item.getTargetId1());
                }
            });

            RankTargetInfoBeanListBean item2 = items.get(1);
            ImageLoader2.load(getContext(), iv_pic_left_1, AppConfig.toResizedImageUrl(item2.getPic(), 200), R.mipmap.ic_pic_default_oval);
            ImageLoader2.load(getContext(), iv_pic_left_2, AppConfig.toResizedImageUrl(item2.getPic1(), 200), R.mipmap.ic_pic_default_oval);
            nameLeft1.setText(item2.getName());
            nameLeft2.setText(item2.getName1());

            // Unlike the center slot, the left slot shows the gap without checking rank or sign.
            tvDifferLeft1.setText("距上一名 "+item2.getGap());
            ClickDebounce.throttleClick(iv_pic_left_1, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    navigateToProfile(item2.getTargetId());
                }
            });
            ClickDebounce.throttleClick(iv_pic_left_2, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    navigateToProfile(item2.getTargetId1());
                }
            });



        } else {
            // Reached for three or more entries. Only indexes 0 to 2 are read; the rest belong to
            // the list.
            RankTargetInfoBeanListBean item = items.get(0);
            ImageLoader2.load(getContext(), iv_pic_center_1, AppConfig.toResizedImageUrl(item.getPic(), 200), R.mipmap.ic_pic_default_oval);
            ImageLoader2.load(getContext(), iv_pic_center_2, AppConfig.toResizedImageUrl(item.getPic1(), 200), R.mipmap.ic_pic_default_oval);
            nameCenter1.setText(item.getName());
            nameCenter2.setText(item.getName1());
            if (item.getRank() == 1) {
                if (item.getGap()>=0){
                    tvDifferCenter1.setText("距上一名 "+item.getGap());
                }
            }
            ClickDebounce.throttleClick(iv_pic_center_1, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    navigateToProfile(item.getTargetId());
                }
            });
            ClickDebounce.throttleClick(iv_pic_center_2, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    navigateToProfile(item.getTargetId1());
                }
            });

            RankTargetInfoBeanListBean item2 = items.get(1);
            ImageLoader2.load(getContext(), iv_pic_left_1, AppConfig.toResizedImageUrl(item2.getPic(), 200), R.mipmap.ic_pic_default_oval);
            ImageLoader2.load(getContext(), iv_pic_left_2, AppConfig.toResizedImageUrl(item2.getPic1(), 200), R.mipmap.ic_pic_default_oval);
            nameLeft1.setText(item2.getName());
            nameLeft2.setText(item2.getName1());
            tvDifferLeft1.setText("距上一名 "+item2.getGap());
            ClickDebounce.throttleClick(iv_pic_left_1, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    navigateToProfile(item2.getTargetId());

                }
            });
            ClickDebounce.throttleClick(iv_pic_left_2, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    navigateToProfile(item2.getTargetId1());
                }
            });

            // This branch runs only for sizes of 3 or more, given the caller's non-empty
            // guarantee, so index 2 exists.
            RankTargetInfoBeanListBean item3 = items.get(2);
            ImageLoader2.load(getContext(), iv_pic_Right_1, AppConfig.toResizedImageUrl(item3.getPic(), 200), R.mipmap.ic_pic_default_oval);
            ImageLoader2.load(getContext(), iv_pic_Right_2, AppConfig.toResizedImageUrl(item3.getPic1(), 200), R.mipmap.ic_pic_default_oval);
            nameRight1.setText(item3.getName());
            nameRight2.setText(item3.getName1());
            tvDifferRight1.setText("距上一名 "+item3.getGap());
            ClickDebounce.throttleClick(iv_pic_Right_1, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    navigateToProfile(item3.getTargetId());

                }
            });
            ClickDebounce.throttleClick(iv_pic_Right_2, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    navigateToProfile(item3.getTargetId1());
                }
            });

        }


        return headView;
    }


}
