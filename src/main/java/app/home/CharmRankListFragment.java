/*
 * Shows one charm leaderboard list inside a tab, with the first three entries in a podium header,
 * the rest as RecyclerView rows, and the viewer's own rank in a separate panel. initViews reads
 * the tab type from the arguments, sets up the week or month selector, and wires pull-to-refresh
 * so that each refresh asks LeaderBoardPresenter for data, picking the request method from
 * weekChecked or monthChecked. The presenter answers through the LeaderBoardContract.View2
 * callbacks, which stop the spinner and then either render the data or show the empty view and an
 * error toast. Tapping a selector flips its flag, posts a LevelStateHolder on EventBus and
 * refreshes again, and avatar taps open a user dialog by target id.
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

import io.reactivex.functions.Consumer;

import main.contract.LeaderBoardContract;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 魅力榜的具体列表实现
 */

public class CharmRankListFragment extends BaseFragment<ChildAnnouncementBinding> implements Consumer<View>, LeaderBoardContract.View2 {
  /*=1 本周魅力榜,=2 本月魅力榜, =3 上周魅力榜, =4,上月魅力榜;*/
  public static final int TYPE_WEEK = 1;
  public static final int TYPE_MONTH = 2;
  public static final int TYPE_LAST_WEEK = 3;
  public static final int TYPE_LAST_MONTH = 4;
  /**
   * Bundle key under which newInstance stores the tab type that initViews reads back.
   */
  private static String indexKey = "key_index";
  /**
   * Created in initViews with this fragment as its view, and every refresh goes through it.
   */
  private LeaderBoardPresenter presenter;
  /**
   * Holds only the entries after the top three, plus the podium header and the footer views.
   */
  private RankOnePicAdapter adapter;
  /**
   * While true, the week tabs refresh with requestLeaderBoardPage, and while false with
   * requestLeaderBoard; it also picks the selector's label. monthChecked plays the same role for
   * the month tabs.
   */
  private boolean weekChecked;
  private boolean monthChecked;
  
  /**
   * This factory is how the tab type reaches initViews. Pass one of the TYPE_ constants, because
   * any other value shows no selector and makes refresh request nothing.
   */
  public static CharmRankListFragment newInstance(int index) {
    Bundle args = new Bundle();
    args.putInt(indexKey, index);
    CharmRankListFragment fragment = new CharmRankListFragment();
    fragment.setArguments(args);
    return fragment;
  }
  
  /**
   * Splits a response between header and rows. A null bean, a null list or an empty list shows the
   * empty view. Otherwise the old header and footer views are removed first so that repeated
   * refreshes do not stack them, and the header is rebuilt from the whole list, of which
   * createHeaderView reads at most indices 0 to 2.
   */
  private void showRankList(LeaderBoardBean rankTargetInfoBean) {
    if (rankTargetInfoBean == null || rankTargetInfoBean.getRankTargetInfoBeanList() == null || rankTargetInfoBean.getRankTargetInfoBeanList().size() == 0) {
      adapter.setEmptyView(R.layout.layout_announment_empty_view);
      adapter.removeAllFooterView();
      // The rows are cleared with an empty list in every case of this branch.
      adapter.setNewData(new ArrayList<>());
    } else {
      adapter.removeAllHeaderView();
      adapter.removeAllFooterView();
      
      List<RankTargetInfoBeanListBean> list = rankTargetInfoBean.getRankTargetInfoBeanList();
      adapter.addHeaderView(createHeaderView(list));
      List<RankTargetInfoBeanListBean> sublist = new ArrayList<>();
      // With 5 entries, indices 0 to 2 fill the header and the rows get indices 3 and 4; 3 or
      // fewer entries leave the rows empty. subList is a view over the response list, not a copy.
      if (list.size() > 3) {
        sublist = list.subList(3, list.size());
      }
      
      adapter.setNewData(sublist);
    }
  }
  
  /**
   * Fills the viewer's own panel, or hides it for null. Rank 1 uses the first-place layout with
   * the rank number. Rank 0 uses the normal layout with no rank number and the
   * text_charm_short_list gap text. Any other rank uses the normal layout with the rank and the
   * text_charm_previous gap text.
   */
  private void showSelfRank(RankTargetInfoBean rankTargetInfoBean) {
    if (rankTargetInfoBean == null) {
      binding.yourSelfBinding.getRoot().setVisibility(View.GONE);
    } else {
      binding.yourSelfBinding.getRoot().setVisibility(View.VISIBLE);
      ImageLoader2.loadImage(getContext(), binding.yourSelfBinding.ivPic,
              AppConfig.toResizedImageUrl(rankTargetInfoBean.getPic(), 200), R.mipmap.ic_pic_default_oval);
      if (rankTargetInfoBean.getRank() == 1) {
        binding.yourSelfBinding.layoutNormal.setVisibility(View.GONE);
        binding.yourSelfBinding.layoutFirst.setVisibility(View.VISIBLE);
        binding.yourSelfBinding.tvRank.setVisibility(View.VISIBLE);
        binding.yourSelfBinding.tvFirstName.setText(rankTargetInfoBean.getName());
        // The score is passed through NumberFormatUtils as a string before the 魅力值 prefix is
        // added, and all three branches format it this way.
        String score = NumberFormatUtils.formatNumber(String.valueOf(rankTargetInfoBean.getScore()), false);
        binding.yourSelfBinding.tvFirstScore.setText("魅力值 " + score);
        binding.yourSelfBinding.tvRank.setText(String.valueOf(rankTargetInfoBean.getRank()));
      } else if (rankTargetInfoBean.getRank() == 0) {
        binding.yourSelfBinding.layoutNormal.setVisibility(View.VISIBLE);
        binding.yourSelfBinding.layoutFirst.setVisibility(View.GONE);
        binding.yourSelfBinding.tvRank.setVisibility(View.GONE);
        binding.yourSelfBinding.tvName.setText(rankTargetInfoBean.getName());
        binding.yourSelfBinding.tvDiffer.setText(String.format(AppUtils.getStringRes(R.string.text_charm_short_list), rankTargetInfoBean.getGap()));
        String score = NumberFormatUtils.formatNumber(String.valueOf(rankTargetInfoBean.getScore()), false);
        binding.yourSelfBinding.tvScore.setText("魅力值 " + score);
      } else {
        binding.yourSelfBinding.layoutNormal.setVisibility(View.VISIBLE);
        binding.yourSelfBinding.layoutFirst.setVisibility(View.GONE);
        binding.yourSelfBinding.tvRank.setVisibility(View.VISIBLE);
        binding.yourSelfBinding.tvRank.setText(String.valueOf(rankTargetInfoBean.getRank()));
        binding.yourSelfBinding.tvName.setText(rankTargetInfoBean.getName());
        binding.yourSelfBinding.tvDiffer.setText(String.format(AppUtils.getStringRes(R.string.text_charm_previous), rankTargetInfoBean.getGap()));
        String score = NumberFormatUtils.formatNumber(String.valueOf(rankTargetInfoBean.getScore()), false);
        binding.yourSelfBinding.tvScore.setText("魅力值 " + score);
      }
      // The avatar listener is attached on every call and captures this call's bean.
      ClickDebounce.throttleClick(binding.yourSelfBinding.ivPic, new Consumer<View>() {
        @Override
        public void accept(View view) throws Exception {
          showUserDetail(rankTargetInfoBean.getTargetId());
        }
      });
    }
  }

  /**
   * targetId 为 0 时不处理.
   */
  private void showUserDetail(int targetId) {
    if (targetId == 0) {
      return;
    }
    AppUtils.showCustomDialog(getContext(), targetId);
  }

  /**
   * Inflated against the RecyclerView without attaching it, so the adapter decides where it goes;
   * initViews is its only caller.
   */
  private View createFooterView() {
    return getLayoutInflater().inflate(R.layout.item_foot_view_announcement, binding.recycleView, false);
  }
  
  /**
   * 创建header视图.
   */
  private View createHeaderView(List<RankTargetInfoBeanListBean> data) {
    // Builds the podium, where slot 1 is the centre column, slot 2 the left and slot 3 the right,
    // each with the same background. showRankList calls it only with a non-empty list, so the
    // final else branch means three or more entries.
    View view = getLayoutInflater().inflate(R.layout.item_header_announment_one, binding.recycleView, false);
    
    OvalImageView iv_pic1 = view.findViewById(R.id.iv_pic_1);
    TextView name1 = view.findViewById(R.id.tvName1);
    TextView differ1 = view.findViewById(R.id.tvDiffer1);
    LinearLayout ll_center = view.findViewById(R.id.llCenter);
    ll_center.setBackgroundResource(R.mipmap.bg_charm_announcement_top_three);
    
    OvalImageView iv_pic2 = view.findViewById(R.id.iv_pic_2);
    TextView name2 = view.findViewById(R.id.tvName2);
    TextView differ2 = view.findViewById(R.id.tvDiffer2);
    LinearLayout ll_left = view.findViewById(R.id.llLeft);
    ll_left.setBackgroundResource(R.mipmap.bg_charm_announcement_top_three);
    
    OvalImageView iv_pic3 = view.findViewById(R.id.iv_pic_3);
    TextView name3 = view.findViewById(R.id.tvName3);
    TextView differ3 = view.findViewById(R.id.tvDiffer3);
    LinearLayout ll_right = view.findViewById(R.id.llRight);
    ll_right.setBackgroundResource(R.mipmap.bg_charm_announcement_top_three);
    
    // With a single entry only the centre slot is filled, and the side slots keep their layout
    // defaults.
    if (data.size() == 1) {
      final RankTargetInfoBeanListBean data1 = data.get(0);
      name1.setText(data1.getName());
      ImageLoader2.loadImage(getContext(), iv_pic1,
              AppConfig.toResizedImageUrl(data1.getPic(), 200), R.mipmap.ic_pic_default_oval);
      // The centre gap is written as a bare number, and only when that entry has rank 1 and a gap
      // of 0 or more; otherwise tvDiffer1 keeps its layout text.
      if (data1.getRank() == 1) {
        if (data1.getGap() >= 0) {
          differ1.setText("" + data1.getGap());
        }
      }
      
      ClickDebounce.throttleClick(iv_pic1, new Consumer<View>() {
        @Override
        public void accept(View view) throws Exception {
          showUserDetail(data1.getTargetId());
        }
      });
      
    } else if (data.size() == 2) {
      final RankTargetInfoBeanListBean data0 = data.get(0);
      name1.setText(data0.getName());
      ImageLoader2.loadImage(getContext(), iv_pic1,
              AppConfig.toResizedImageUrl(data0.getPic(), 200), R.mipmap.ic_pic_default_oval);
      if (data0.getRank() == 1) {
        if (data0.getGap() >= 0) {
          differ1.setText("" + data0.getGap());
        }
      }
      
      ClickDebounce.throttleClick(iv_pic1, new Consumer<View>() {
        @Override
        public void accept(View view) throws Exception {
          showUserDetail(data0.getTargetId());
        }
      });
      final RankTargetInfoBeanListBean data1 = data.get(1);
      name2.setText(data1.getName());
      ImageLoader2.loadImage(getContext(), iv_pic2,
              AppConfig.toResizedImageUrl(data1.getPic(), 200), R.mipmap.ic_pic_default_oval);
      // Side slots always show their gap with the 距上一名 prefix, whatever the rank, so a gap of 120
      // reads 距上一名 120.
      differ2.setText("距上一名 " + data1.getGap());
      ClickDebounce.throttleClick(iv_pic2, new Consumer<View>() {
        @Override
        public void accept(View view) throws Exception {
          showUserDetail(data1.getTargetId());
        }
      });
    } else {
      // Three or more entries fill all three slots as above; entries past index 2 appear only as
      // list rows.
      final RankTargetInfoBeanListBean data0 = data.get(0);
      name1.setText(data0.getName());
      ImageLoader2.loadImage(getContext(), iv_pic1,
              AppConfig.toResizedImageUrl(data0.getPic(), 200), R.mipmap.ic_pic_default_oval);
      if (data0.getRank() == 1) {
        if (data0.getGap() >= 0) {
          differ1.setText("" + data0.getGap());
        }
      }
      
      ClickDebounce.throttleClick(iv_pic1, new Consumer<View>() {
        @Override
        public void accept(View view) throws Exception {
          showUserDetail(data0.getTargetId());
        }
      });
      final RankTargetInfoBeanListBean data1 = data.get(1);
      name2.setText(data1.getName());
      ImageLoader2.loadImage(getContext(), iv_pic2,
              AppConfig.toResizedImageUrl(data1.getPic(), 200), R.mipmap.ic_pic_default_oval);
      differ2.setText("距上一名 " + data1.getGap());
      ClickDebounce.throttleClick(iv_pic2, new Consumer<View>() {
        @Override
        public void accept(View view) throws Exception {
          showUserDetail(data1.getTargetId());
        }
      });
      
      final RankTargetInfoBeanListBean data2 = data.get(2);
      name3.setText(data2.getName());
      ImageLoader2.loadImage(getContext(), iv_pic3,
              AppConfig.toResizedImageUrl(data2.getPic(), 200), R.mipmap.ic_pic_default_oval);
      differ3.setText("距上一名 " + data2.getGap());
      ClickDebounce.throttleClick(iv_pic3, new Consumer<View>() {
        @Override
        public void accept(View view) throws Exception {
          showUserDetail(data2.getTargetId());
        }
      });
    }
    return view;
  }
  
  /**
   * Handles debounced selector clicks by view id. A click flips weekChecked or monthChecked,
   * relabels the selector and posts a LevelStateHolder built from the new flag value, 6, and 0 for
   * week or 1 for month. The flag changes before autoRefresh, so the refresh listener sees the new
   * value. For example, from TYPE_WEEK's starting state a click sets weekChecked false and labels
   * the selector 返回本周, and the next refresh calls requestLeaderBoard.
   */
  @Override
  public void accept(View view) throws Exception {
    switch (view.getId()) {
      case R.id.tvSelectWeek: {
        //上周榜单
        if (weekChecked) {
          binding.weekSelector.setText("返回本周");
          weekChecked = false;
          EventBus.getDefault().post(new LevelStateHolder(false, 6, 0));
        } else {
          binding.weekSelector.setText("上周榜单");
          weekChecked = true;
          EventBus.getDefault().post(new LevelStateHolder(true, 6, 0));
        }
        binding.refreshLayout.autoRefresh();
        break;
      }
      case R.id.tvSelectMonth: {
        //上月榜单;
        if (monthChecked) {
          binding.monthSelector.setText("返回本月");
          monthChecked = false;
          EventBus.getDefault().post(new LevelStateHolder(false, 6, 1));
        } else {
          binding.monthSelector.setText("上月榜单");
          monthChecked = true;
          EventBus.getDefault().post(new LevelStateHolder(true, 6, 1));
        }
        binding.refreshLayout.autoRefresh();
        break;
      }
    }
  }
  
  @Override
  public ChildAnnouncementBinding createBinding(LayoutInflater inflater, ViewGroup container) {
    return ChildAnnouncementBinding.inflate(inflater, container, false);
  }
  
  @Override
  public void showDailyLeaderBoard(LeaderBoardBean ordinaryRankRespBean) {
    binding.refreshLayout.finishRefresh();
    showRankList(ordinaryRankRespBean);
    // A null bean hides the self-rank view, as showSelfRank does for a null entry.
    showSelfRank(ordinaryRankRespBean == null ? null : ordinaryRankRespBean.getRankTargetInfoBean());
  }
  
  @Override
  public void showWeeklyLeaderBoard(LeaderBoardBean ordinaryRankRespBean) {
    binding.refreshLayout.finishRefresh();
    showRankList(ordinaryRankRespBean);
    showSelfRank(ordinaryRankRespBean == null ? null : ordinaryRankRespBean.getRankTargetInfoBean());
  }
  
  @Override
  public void showMyRank(int showMyRank) {
    binding.refreshLayout.finishRefresh();
    adapter.setEmptyView(R.layout.layout_announment_empty_view);
    binding.yourSelfBinding.getRoot().setVisibility(View.GONE);
    AppUtils.showRequestErrorToast(showMyRank);
  }
  
  @Override
  public void showTabIndex(int showTabIndex) {
    binding.refreshLayout.finishRefresh();
    adapter.setEmptyView(R.layout.layout_announment_empty_view);
    binding.yourSelfBinding.getRoot().setVisibility(View.GONE);
    AppUtils.showRequestErrorToast(showTabIndex);
  }
  
  @Override
  public void initViews() {
    presenter = new LeaderBoardPresenter(this);
    // getInt returns 0 when the key is missing, and 0 matches no case below.
    int index = getArguments().getInt(indexKey);
    switch (index) {
      // TYPE_WEEK and TYPE_LAST_WEEK differ only in the starting flag and label, true with 上周榜单
      // versus false with 返回本周, and the month types mirror this with monthChecked.
      case TYPE_WEEK: {
        binding.weekSelector.setVisibility(View.VISIBLE);
        binding.monthSelector.setVisibility(View.GONE);
        binding.weekSelector.setBackgroundResource(R.mipmap.bg_charm_select_announcement);
        weekChecked = true;
        binding.weekSelector.setText("上周榜单");
        ClickDebounce.throttleClick(binding.weekSelector, this);
        break;
      }
  
      case TYPE_MONTH: {
        binding.weekSelector.setVisibility(View.GONE);
        binding.monthSelector.setVisibility(View.VISIBLE);
        binding.monthSelector.setBackgroundResource(R.mipmap.bg_charm_select_announcement);
        monthChecked = true;
        binding.monthSelector.setText("上月榜单");
        ClickDebounce.throttleClick(binding.monthSelector, this);
        break;
      }
  
      case TYPE_LAST_WEEK: {
        binding.weekSelector.setVisibility(View.VISIBLE);
        binding.monthSelector.setVisibility(View.GONE);
        binding.weekSelector.setBackgroundResource(R.mipmap.bg_charm_select_announcement);
        weekChecked = false;
        binding.weekSelector.setText("返回本周");
        ClickDebounce.throttleClick(binding.weekSelector, this);
        break;
      }
  
      case TYPE_LAST_MONTH: {
        binding.weekSelector.setVisibility(View.GONE);
        binding.monthSelector.setVisibility(View.VISIBLE);
        binding.monthSelector.setBackgroundResource(R.mipmap.bg_charm_select_announcement);
        monthChecked = false;
        binding.monthSelector.setText("返回本月");
        ClickDebounce.throttleClick(binding.monthSelector, this);
        break;
      }
    }
    binding.yourSelfBinding.getRoot().setBackgroundResource(R.mipmap.bg_charm_your_self_announcement);
    
    // The footer goes in before setAdapter, and showRankList removes it together with any headers
    // on each data load.
    adapter = new RankOnePicAdapter(6);
    binding.recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
    adapter.addFooterView(createFooterView());
    binding.recycleView.setAdapter(adapter);
  
    // Paging is off, so data loads only through refresh.
    binding.refreshLayout.setEnableLoadMore(false);
    binding.refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // index is fixed for the fragment, so only the flag changes which request runs. TYPE_WEEK
        // starts with weekChecked true and calls requestLeaderBoardPage(6, 3), and after one
        // selector click it calls requestLeaderBoard(6, 3). The two week cases run the same code,
        // and so do the two month cases.
        switch (index) {
          case TYPE_WEEK: {
            if (weekChecked) presenter.requestLeaderBoardPage(6, 3);
            else presenter.requestLeaderBoard(6, 3);
            break;
          }
          case TYPE_MONTH: {
            if (monthChecked) presenter.requestLeaderBoardPage(6, 4);
            else presenter.requestLeaderBoard(6, 4);
            break;
          }
          case TYPE_LAST_WEEK: {
            if (weekChecked) presenter.requestLeaderBoardPage(6, 3);
            else presenter.requestLeaderBoard(6, 3);
            break;
          }
          case TYPE_LAST_MONTH: {
            if (monthChecked) presenter.requestLeaderBoardPage(6, 4);
            else presenter.requestLeaderBoard(6, 4);
            break;
          }
        }
      }
    });
  
    // Triggers the first load through the listener above, so it must come after
    // setOnRefreshListener.
    binding.refreshLayout.autoRefresh();
    
    adapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(@NonNull com.chad.library.adapter.base.BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
        // getData holds only the entries after the top three, so taps here never reach podium
        // entries. Only the iv_pic child opens the dialog.
        final RankTargetInfoBeanListBean rankTargetInfoBeanListBean = adapter.getData().get(position);
        if (view.getId() == R.id.iv_pic) {
          showUserDetail(rankTargetInfoBeanListBean.getTargetId());
        }
      }
    });
  }
}
