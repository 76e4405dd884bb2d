/*
 * Shows a leaderboard screen for new users in a fragment: a week selector, a top-three header, a
 * scrolling list of the remaining entries and a separate own-rank row. initViews wires the views
 * and a LeaderBoardPresenter, then calls autoRefresh. That fires the refresh listener, which asks
 * the presenter for data according to isLastWeek. The presenter answers through the
 * LeaderBoardContract.View2 callbacks. These stop the refresh spinner and pass the bean to
 * showRankList and showSelfRank, or they hide the own-rank row and show an error toast. Clicking
 * the week selector flips isLastWeek, posts a LevelStateHolder event and refreshes again.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.OvalImageView;
import com.brarito.guigui.main.bean.LeaderBoardBean;
import com.brarito.guigui.main.bean.RankTargetInfoBean;
import com.brarito.guigui.main.bean.RankTargetInfoBeanListBean;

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

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.eventbus.EventBus;

import main.contract.LeaderBoardContract;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementing Consumer<View> lets the fragment itself be passed to ClickDebounce.throttleClick as
 * the week selector's handler. Implementing View2 lets the presenter call back into it.
 */
public class NewUserRankFragment extends BaseFragment<ChildAnnouncementBinding> implements Consumer<View>, LeaderBoardContract.View2 {

    /**
     * These are the allowed values for the index argument of newInstance, and initViews compares
     * against them. Any other value leaves the selector with no label, background or click
     * handler, and leaves isLastWeek at its default of false.
     */
    public static final int LAST_WEEK=1;
    public static final int THIS_WEEK=2;
    /**
     * Bundle key under which newInstance stores the index that initViews reads back.
     */
    private static String KEY_INDEX="key_index";
    private RankOnePicAdapter adapter;
    /**
     * Chooses which presenter request the refresh listener sends: requestLeaderBoardPage when
     * true, requestLeaderBoard when false. It is set in initViews and toggled in accept.
     */
    private boolean isLastWeek;
    private LeaderBoardPresenter presenter;

    /**
     * Create instances through this method, because initViews calls getArguments().getInt. A
     * fragment built with the plain constructor has no arguments, so that call would be made on
     * null.
     */
    public static NewUserRankFragment newInstance(int index) {
        Bundle args = new Bundle();
        args.putInt(KEY_INDEX,index);
        NewUserRankFragment fragment = new NewUserRankFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public ChildAnnouncementBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return ChildAnnouncementBinding.inflateAndAttach(inflater,container,false);
    }

    @Override
    public void initViews() {
        presenter = new LeaderBoardPresenter(this);
        binding.weekSelector.setVisibility(View.VISIBLE);
        binding.monthSelector.setVisibility(View.GONE);
        int position=getArguments().getInt(KEY_INDEX);
        if(position==LAST_WEEK){
            binding.weekSelector.setBackgroundResource(R.mipmap.bg_new_user_select_announcement);
            isLastWeek=true;
            binding.weekSelector.setText("上周榜单");
            // Both branches register this fragment as the throttled click handler, and accept then
            // toggles the mode starting from whatever this branch set.
            ClickDebounce.throttleClick(binding.weekSelector,this);
        }else if(position==THIS_WEEK){
            binding.weekSelector.setBackgroundResource(R.mipmap.bg_new_user_select_announcement);
            isLastWeek=false;
            binding.weekSelector.setText("返回本周");
            ClickDebounce.throttleClick(binding.weekSelector,this);
        }
        binding.yourSelfBinding.getRoot().setBackgroundResource(R.mipmap.bg_new_user_your_self_announcement);
        adapter=new RankOnePicAdapter(4);
        binding.recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The footer is added only here; showRankList removes all footers on every load and does
        // not add it back.
        adapter.addFooterView(createFootView());
        binding.recycleView.setAdapter(adapter);
        binding.refreshLayout.setEnableLoadMore(false);
        // The listener reads isLastWeek when the refresh fires, not when it is registered, so a
        // later toggle changes which request goes out. Both calls pass the same 4 and 3; only the
        // method differs.
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if(isLastWeek){
                    presenter.requestLeaderBoardPage(4,3);
                }else{
                    presenter.requestLeaderBoard(4,3);
                }
            }
        });
        // Starts the first load. autoRefresh puts the layout into its refreshing state and fires
        // the listener above. The spinner stops when one of the View2 callbacks calls
        // finishRefresh.
        binding.refreshLayout.autoRefresh();
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
                RankTargetInfoBeanListBean info= adapter.getData().get(position);
                // Only taps on the iv_pic child open a detail dialog; clicks on any other child
                // view are ignored here.
                if(view.getId()== R.id.iv_pic){
                    openDetail(info.getTargetId());
                }
            }
        });
    }

    private void showRankList(LeaderBoardBean leaderBoardBean){
        // An empty or missing list, or a null bean, shows the empty layout.
        if(leaderBoardBean==null||leaderBoardBean.getRankTargetInfoBeanList()==null||leaderBoardBean.getRankTargetInfoBeanList().size()==0){
            adapter.setEmptyView(R.layout.layout_announment_empty_view);
            adapter.removeAllFooterView();
            adapter.setNewData(leaderBoardBean == null ? null : leaderBoardBean.getRankTargetInfoBeanList());
        }else{
            // Old headers and footers are removed first so that repeated refreshes do not stack a
            // new top-three header above the previous one.
            adapter.removeAllHeaderView();
            adapter.removeAllFooterView();
            List<RankTargetInfoBeanListBean> localList =leaderBoardBean.getRankTargetInfoBeanList();
            // The first three entries go into the header, and createHeaderView handles lists
            // shorter than three.
            adapter.addHeaderView(createHeaderView(localList));
            List<RankTargetInfoBeanListBean> reseverList;
            // Example: with 7 entries, the header shows entries 0 to 2 and the list shows entries
            // 3 to 6, via subList(3,7), a view backed by localList. With 3 or fewer entries, the
            // list under the header is empty.
            if(localList.size()>3){
                reseverList=localList.subList(3,localList.size());
            }else{
                reseverList=new ArrayList<>();
            }
            adapter.setNewData(reseverList);
        }
    }

    /**
     * Fills the own-rank row in one of three layouts chosen by rank. Rank 1 uses the top layout.
     * Rank 0 uses the normal layout without a rank number. Any other value, negatives included,
     * uses the normal layout with the number. A null bean hides the row.
     */
    private void showSelfRank(final RankTargetInfoBean rankTargetInfoBean){
        if(rankTargetInfoBean==null){
            binding.yourSelfBinding.getRoot().setVisibility(View.GONE);
        }else{
            binding.yourSelfBinding.getRoot().setVisibility(View.VISIBLE);
            // The avatar is requested at the 200 size for every rank and falls back to the default
            // oval image.
            ImageLoader2.loadImage(getContext(), binding.yourSelfBinding.avatar,
                    AppConfig.toResizedImageUrl(rankTargetInfoBean.getPic(),200),
                    R.mipmap.ic_pic_default_oval);
           // The rank-1 branch fills only nameTop, heatTextTop and rankText; gapText and
           // nameBottom keep whatever they held before.
           if(rankTargetInfoBean.getRank()==1){
               binding.yourSelfBinding.normalLayout.setVisibility(View.GONE);
               binding.yourSelfBinding.topLayout.setVisibility(View.VISIBLE);
               binding.yourSelfBinding.rankText.setVisibility(View.VISIBLE);
               binding.yourSelfBinding.nameTop.setText(rankTargetInfoBean.getName());
               String scoreStr= NumberFormatUtils.formatNumber(String.valueOf(rankTargetInfoBean.getScore()),false);
               binding.yourSelfBinding.heatTextTop.setText("新人热度 "+scoreStr);
               binding.yourSelfBinding.rankText.setText(String.valueOf(rankTargetInfoBean.getRank()));
           }else if(rankTargetInfoBean.getRank()==0) {
               //超出范围
               binding.yourSelfBinding.normalLayout.setVisibility(View.VISIBLE);
               binding.yourSelfBinding.topLayout.setVisibility(View.GONE);
               binding.yourSelfBinding.rankText.setVisibility(View.GONE);
               binding.yourSelfBinding.nameBottom.setText(rankTargetInfoBean.getName());
               // This branch formats the gap with text_new_user_short_list, while the branch for
               // other ranks uses text_new_user_previous.
               binding.yourSelfBinding.gapText.setText(String.format(AppUtils.getStringRes(R.string.text_new_user_short_list), rankTargetInfoBean.getGap()));
               String scoreStr = NumberFormatUtils.formatNumber(String.valueOf(rankTargetInfoBean.getScore()), false);
               binding.yourSelfBinding.heatText.setText("新人热度 " + scoreStr);
           }else{
                   binding.yourSelfBinding.normalLayout.setVisibility(View.VISIBLE);
                   binding.yourSelfBinding.topLayout.setVisibility(View.GONE);
                   binding.yourSelfBinding.rankText.setVisibility(View.VISIBLE);
                   binding.yourSelfBinding.rankText.setText(String.valueOf(rankTargetInfoBean.getRank()));
                   binding.yourSelfBinding.nameBottom.setText(rankTargetInfoBean.getName());
                   binding.yourSelfBinding.gapText.setText(String.format(AppUtils.getStringRes(R.string.text_new_user_previous), rankTargetInfoBean.getGap()));
                   String scoreStr= NumberFormatUtils.formatNumber(String.valueOf(rankTargetInfoBean.getScore()),false);
                   binding.yourSelfBinding.heatText.setText("新人热度 "+scoreStr);
               }
            // The click opens the detail for the bean passed to this call, and openDetail does
            // nothing when its target id is 0.
            ClickDebounce.throttleClick(binding.yourSelfBinding.avatar, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    openDetail(rankTargetInfoBean.getTargetId());
                }
            });

        }
    }

    /**
     * A target id of 0 is treated as no target and opens nothing. Any other id is handed to
     * AppUtils.showCustomDialog with the current context.
     */
    private void openDetail(int targetId){
        if(targetId==0)return;
        AppUtils.showCustomDialog(getContext(),targetId);
    }

    /**
     * Builds the top-three header. Slot 1 uses the center column, slot 2 the left and slot 3 the
     * right, and all three get the same background whatever the count. Precondition: localList
     * must be non-empty, which showRankList guarantees. An empty list would fall into the last
     * branch, where get(0) throws.
     */
    private View createHeaderView(List<RankTargetInfoBeanListBean> localList) {
        View headerView = getLayoutInflater().inflate(R.layout.item_header_announment_one,binding.recycleView,false);
        OvalImageView ivPic1=headerView.findViewById(R.id.iv_pic_1);
        TextView tvName1=headerView.findViewById(R.id.tvName1);
        TextView tvDiffer1=headerView.findViewById(R.id.tvDiffer1);
        LinearLayout llCenter=headerView.findViewById(R.id.llCenter);
        llCenter.setBackgroundResource(R.mipmap.bg_new_user_announcement_top_three);
        OvalImageView ivPic2=headerView.findViewById(R.id.iv_pic_2);
        TextView tvName2=headerView.findViewById(R.id.tvName2);
        TextView tvDiffer2=headerView.findViewById(R.id.tvDiffer2);
        LinearLayout llleft=headerView.findViewById(R.id.llLeft);
        llleft.setBackgroundResource(R.mipmap.bg_new_user_announcement_top_three);
        OvalImageView ivPic3=headerView.findViewById(R.id.iv_pic_3);
        TextView tvName3=headerView.findViewById(R.id.tvName3);
        TextView tvDiffer3=headerView.findViewById(R.id.tvDiffer3);
        LinearLayout llright=headerView.findViewById(R.id.llRight);
        llright.setBackgroundResource(R.mipmap.bg_new_user_announcement_top_three);
        // Slots without an entry keep whatever the inflated layout shows by default.
        if(localList.size()==1){
            final RankTargetInfoBeanListBean rankTargetInfoBeanListBean1=localList.get(0);
            tvName1.setText(rankTargetInfoBeanListBean1.getName());
            ImageLoader2.loadImage(getContext(),ivPic1,
                    AppConfig.toResizedImageUrl(rankTargetInfoBeanListBean1.getPic(),200), R.mipmap.ic_pic_default_oval);
            // The first slot shows the bare gap only when that entry has rank 1 and a non-negative
            // gap; otherwise tvDiffer1 keeps its layout text. Slots 2 and 3 always show the gap
            // after a label prefix.
            if(rankTargetInfoBeanListBean1.getRank()==1){
                if(rankTargetInfoBeanListBean1.getGap()>=0){
                    tvDiffer1.setText(""+rankTargetInfoBeanListBean1.getGap());
                }
            }
            ClickDebounce.throttleClick(ivPic1, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    openDetail(rankTargetInfoBeanListBean1.getTargetId());
                }
            });
        }else if(localList.size()==2){
            final RankTargetInfoBeanListBean rankTargetInfoBeanListBean1=localList.get(0);
            tvName1.setText(rankTargetInfoBeanListBean1.getName());
            ImageLoader2.loadImage(getContext(),ivPic1,
                    AppConfig.toResizedImageUrl(rankTargetInfoBeanListBean1.getPic(),200), R.mipmap.ic_pic_default_oval);
            if(rankTargetInfoBeanListBean1.getRank()==1){
                if(rankTargetInfoBeanListBean1.getGap()>=0){
                    tvDiffer1.setText(""+rankTargetInfoBeanListBean1.getGap());
                }
            }
            ClickDebounce.throttleClick(ivPic1, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    openDetail(rankTargetInfoBeanListBean1.getTargetId());
                }
            });
            final RankTargetInfoBeanListBean rankTargetInfoBeanListBean2=localList.get(1);
            tvName2.setText(rankTargetInfoBeanListBean2.getName());
            ImageLoader2.loadImage(getContext(),ivPic2,
                    AppConfig.toResizedImageUrl(rankTargetInfoBeanListBean2.getPic(),200), R.mipmap.ic_pic_default_oval);
            tvDiffer2.setText("距上一名 "+rankTargetInfoBeanListBean2.getGap());
            ClickDebounce.throttleClick(ivPic2, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    openDetail(rankTargetInfoBeanListBean2.getTargetId());
                }
            });
        }else{
            // Every list of three or more entries lands here, and entries past index 2 are shown
            // by the list that showRankList sets up.
            final RankTargetInfoBeanListBean rankTargetInfoBeanListBean1=localList.get(0);
            tvName1.setText(rankTargetInfoBeanListBean1.getName());
            ImageLoader2.loadImage(getContext(),ivPic1,
                    AppConfig.toResizedImageUrl(rankTargetInfoBeanListBean1.getPic(),200), R.mipmap.ic_pic_default_oval);
            if(rankTargetInfoBeanListBean1.getRank()==1){
                if(rankTargetInfoBeanListBean1.getGap()>=0){
                    tvDiffer1.setText(""+rankTargetInfoBeanListBean1.getGap());
                }
            }
            ClickDebounce.throttleClick(ivPic1, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    openDetail(rankTargetInfoBeanListBean1.getTargetId());
                }
            });
            final RankTargetInfoBeanListBean rankTargetInfoBeanListBean2=localList.get(1);
            tvName2.setText(rankTargetInfoBeanListBean2.getName());
            ImageLoader2.loadImage(getContext(),ivPic2,
                    AppConfig.toResizedImageUrl(rankTargetInfoBeanListBean2.getPic(),200), R.mipmap.ic_pic_default_oval);
            tvDiffer2.setText("距上一名 "+rankTargetInfoBeanListBean2.getGap());
            ClickDebounce.throttleClick(ivPic2, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    openDetail(rankTargetInfoBeanListBean2.getTargetId());
                }
            });
            final RankTargetInfoBeanListBean rankTargetInfoBeanListBean3=localList.get(2);
            tvName3.setText(rankTargetInfoBeanListBean3.getName());
            ImageLoader2.loadImage(getContext(),ivPic3,
                    AppConfig.toResizedImageUrl(rankTargetInfoBeanListBean3.getPic(),200), R.mipmap.ic_pic_default_oval);
            tvDiffer3.setText("距上一名 "+rankTargetInfoBeanListBean3.getGap());
            ClickDebounce.throttleClick(ivPic3, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    openDetail(rankTargetInfoBeanListBean3.getTargetId());
                }
            });
        }
      return headerView;
    }

    /**
     * Handles throttled clicks on the week selector. The flag is flipped before autoRefresh
     * because the refresh listener reads it to pick the request. Each toggle also posts a
     * LevelStateHolder to the default EventBus, built with the new flag, 4 and 0.
     */
    @Override
    public void accept(View view) throws Exception {
        // Because of this id check, a click from any other view passed to this consumer does
        // nothing.
        if(view.getId()==R.id.tvSelectWeek){
            if(isLastWeek){
                binding.weekSelector.setText("返回本周");
                isLastWeek=false;
                LevelStateHolder levelStateHolder=new LevelStateHolder(false,4,0);
                EventBus.getDefault().post(levelStateHolder);
            }else{
                binding.weekSelector.setText("上周榜单");
                isLastWeek=true;
                LevelStateHolder levelStateHolder=new LevelStateHolder(true,4,0);
                EventBus.getDefault().post(levelStateHolder);
            }
            binding.refreshLayout.autoRefresh();
        }
    }

    /**
     * Both leaderboard callbacks do the same work: stop the spinner, then render the list and the
     * own-rank row from one bean. A null bean gives the empty view and a hidden own-rank row.
     */
    @Override
    public void showDailyLeaderBoard(LeaderBoardBean leaderBoardBean) {
        binding.refreshLayout.finishRefresh();
        showRankList(leaderBoardBean);
        showSelfRank(leaderBoardBean == null ? null : leaderBoardBean.getRankTargetInfoBean());
    }

    @Override
    public void showWeeklyLeaderBoard(LeaderBoardBean leaderBoardBean) {
       binding.refreshLayout.finishRefresh();
       showRankList(leaderBoardBean);
       showSelfRank(leaderBoardBean == null ? null : leaderBoardBean.getRankTargetInfoBean());
    }

    /**
     * This error path is shared with showTabIndex. It stops the spinner, sets the empty view,
     * hides the own-rank row and shows a toast for the code. It does not clear the adapter's data,
     * so entries from an earlier load stay in the list.
     */
    @Override
    public void showMyRank(int code) {
        binding.refreshLayout.finishRefresh();
        adapter.setEmptyView(R.layout.layout_announment_empty_view);
        adapter.notifyDataSetChanged();
        binding.yourSelfBinding.getRoot().setVisibility(View.GONE);
        AppUtils.showRequestErrorToast(code);
    }

    /**
     * Handles a request error exactly as showMyRank does.
     */
    @Override
    public void showTabIndex(int code) {
        binding.refreshLayout.finishRefresh();
        adapter.setEmptyView(R.layout.layout_announment_empty_view);
        adapter.notifyDataSetChanged();
        binding.yourSelfBinding.getRoot().setVisibility(View.GONE);
        AppUtils.showRequestErrorToast(code);
    }

    private View createFootView() {
        // Inflated against the RecyclerView to get layout params but not attached to it; the
        // adapter attaches it as a footer.
        return getLayoutInflater().inflate(R.layout.item_foot_view_announcement,binding.recycleView,false);
    }
}
