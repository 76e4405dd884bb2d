/*
 * Shows a three-column grid of matched users fed by a match presenter, with one full-width footer
 * row after the last user. The presenter reports results through the MatchContract.View2
 * callbacks: showMatchedUsers filters and adds users, and showMatchCancel ends the refresh and
 * shows a failure view when nothing is listed. Pull-to-refresh and the filter dialog set
 * needReset, so the next reported result replaces the list instead of appending to it; load-more
 * and retry append. The presenter is created in initViews, so the listeners, the filter dialog and
 * onHiddenChanged all depend on initViews having run first.
 */
package app.home;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.FailedView;
import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.main.bean.UserApplyNumBean;
import com.brarito.guigui.main.bean.UserMatchBean;
import com.umeng.analytics.MobclickAgent;

import app.activity.UserMatchPresenterImpl;
import app.event2.ConnectEvent;
import app.binding.FragmentHomeFindGuiguiBinding;
import app.binding.HomeFindGuiguiBinding;
import app.binding.ItemHomeFriendFootBinding;
import app.fragment.BaseFragment;
import app.gift.EventTracker;
import app.gift.UserRemarkManager;
import app.network.AppConfig;
import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.DateUtils2;
import app.util2.ImageLoader2;
import app.util2.Logger;
import app.util2.Router;

import io.reactivex.functions.Consumer;

import main.contract.MatchContract;

import ui.adapter.BaseViewHolder2;
import ui.dialog.GenderSelectDialog;
import ui.dialog.PersonalLabelDialog;
import ui.dialog.PrivacyTipDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFindCpFragment extends BaseFragment<FragmentHomeFindGuiguiBinding> implements Consumer<View>, MatchContract.View2 {

    /**
     * Users currently shown. The adapter reports one extra position for the footer, and the span
     * lookup and getItemViewType both treat index cpList.size() as that footer.
     */
    private List<UserInfo> cpList = new ArrayList<>();
    private CpAdapter adapter;
    private MatchContract.Presenter presenter;
    /**
     * Set by refresh or a filter change and consumed by the next showMatchedUsers or
     * showMatchCancel, which clears cpList first and then resets this flag.
     */
    private boolean needReset;
    /**
     * Built lazily on the first filter click and reused afterwards, so its listener is attached
     * only once.
     */
    private PersonalLabelDialog filterDialog;

    /**
     * Ends both indicators, because either a pull-to-refresh or a load-more may have started the
     * request that is now answering.
     */
    private void finishRefresh() {
        binding.refreshLayout.finishLoadMore();
        binding.refreshLayout.finishRefresh();
    }

    public static HomeFindCpFragment newInstance() {
        return new HomeFindCpFragment();
    }

    @Override
    public void showMatch(int type, UserMatchBean matchBean) {

    }

    @Override
    public FragmentHomeFindGuiguiBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentHomeFindGuiguiBinding.inflate(inflater, container, false);
    }

    @Override
    public void initViews() {
        registerEventBus();
       GridLayoutManager layoutManager  =new GridLayoutManager(getContext(),3);
       // The footer spans the full row and each user takes one column. With 7 users, positions 0
       // to 6 fill rows of 3, 3 and 1, and position 7 (the footer) gets span 3 on its own row.
       layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
           @Override
           public int getSpanSize(int position) {
               // the footer takes the whole row
               if(position == cpList.size()){
                   return  layoutManager.getSpanCount();
               }
               return 1;
           }
       });
        binding.recyclerView.setLayoutManager(layoutManager);
        this.adapter = new CpAdapter();
        binding.recyclerView.setAdapter(this.adapter);
        // Retry only re-enables matching and leaves needReset untouched, so whatever arrives is
        // added to the current list.
        binding.failedView.setFailedCallback(new FailedView.RetryCallback() {
            @Override
            public void onRetry() {
                presenter.setMatchEnabled(true);
            }
        });
        // A refresh marks the list for replacement, so the stale users are dropped when the next
        // result or cancel callback arrives.
        binding.refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                presenter.startMatch();
                needReset = true;
                presenter.setMatchEnabled(true);
            }
        });
        // Load-more re-enables matching without setting needReset, so the next batch is appended
        // below the existing users.
        binding.refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                presenter.setMatchEnabled(true);
            }
        });
        // Throttled clicks on the filter icon go to accept, which checks the view id.
        ClickDebounce.throttleClick(binding.filterIcon, this);
        // Created after the listeners are registered. The same setMatchEnabled(true) call that
        // retry, refresh and load-more use is then made once for the initial load.
        presenter = new UserMatchPresenterImpl(this);
        presenter.setMatchEnabled(true);


        EventTracker.getInstance().onEvent("home_cp");


    }

    @Override
    public void accept(View view) throws Exception {
        // Any view other than the filter icon is ignored.
        if (view.getId() != R.id.id_iv_filter) {
            return;
        }
        if (filterDialog == null) {
            filterDialog = new PersonalLabelDialog(getContext());
            // Picking a label changes the match type and marks the list for replacement. It also
            // redraws and re-enables matching, so the next batch shows only results for the new
            // label.
            filterDialog.setListener(new PersonalLabelDialog.LabelSelectListener() {
                @Override
                public void onLabelSelected(int labelId) {
                    presenter.setMatchType(labelId);
                    needReset = true;
                    adapter.notifyDataSetChanged();
                    presenter.setMatchEnabled(true);
                }
            });
        }
        filterDialog.setSelectedId(presenter.getApplyCount());
        filterDialog.show();
        EventTracker.getInstance().onEvent("home_cp_filter");
    }

    /**
     * Ends the refresh indicators and drops the list if a reset is pending. If that leaves
     * nothing, the grid is hidden and the failure view with its retry callback is shown.
     */
    @Override
    public void showMatchCancel() {
        finishRefresh();
        if (needReset) {
            cpList.clear();
            needReset = false;
            adapter.notifyDataSetChanged();
        }
        if (cpList.size() == 0) {
            binding.recyclerView.setVisibility(View.GONE);
            binding.failedView.showFailedState();
        }
    }

    @Override
    public void showMatchLoading() {

    }

    @Override
    public void showMatchStart() {

    }

    /**
     * Users are first passed through AppUtils.filterVisibleUsers. The grid is then made visible
     * again and the retry button hidden, undoing the state showMatchCancel may have left. Finally
     * the batch replaces the list if a reset is pending, or is appended otherwise.
     */
    @Override
    public void showMatchedUsers(List<UserInfo> userInfos) {
        finishRefresh();
        List<UserInfo> userInfoList = AppUtils.filterVisibleUsers(userInfos);
        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.failedView.hideRetryButton();
        if (needReset) {
            cpList.clear();
            needReset = false;
        }
        cpList.addAll(userInfoList);
        adapter.notifyDataSetChanged();
    }

    /**
     * Redraws every row when a ConnectEvent arrives, so the per-user state bound in CpHolder is
     * re-read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ConnectEvent event) {
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GenderSelectDialog.GenderChangedEvent e) {
    }

    @Override
    public void showApplyNum(UserApplyNumBean userApplyNumBean, int point, boolean needShowRedPoint, boolean needShowAnim) {

    }

    @Override
    public void showSettings(boolean showGuide, boolean matchEnabled) {

    }

    @Override
    public void showMatchError(int acceptUid, int code) {

    }

    /**
     * On becoming visible, the privacy tip is offered, and matching is re-enabled only when the
     * list is empty. A previously loaded list is kept as is.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            Logger.log("HomeFindCpFragment:隐藏");
        } else {
            PrivacyTipDialog.showForFragment(this);
            if (cpList.size() == 0) {
                presenter.setMatchEnabled(true);
            }
            Logger.log("HomeFindCpFragment:展示");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page-end analytics, paired with the page-start call in onResume.
        MobclickAgent.onPageEnd("HomeFindCpFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("HomeFindCpFragment");
    }

    /**
     * One user row per entry in cpList, followed by a single footer. The view type is chosen by
     * comparing the position with cpList.size().
     */
    public class CpAdapter extends RecyclerView.Adapter<BaseViewHolder2> {

        private static final int TYPE_CP = 101;
        private static final int TYPE_FOOTER = 102;

        @Override
        @org.jetbrains.annotations.NotNull
        public BaseViewHolder2 onCreateViewHolder(@NonNull @org.jetbrains.annotations.NotNull ViewGroup parent, int viewType) {
            switch (viewType) {
                case TYPE_CP:
                    return new CpHolder(HomeFindGuiguiBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                case TYPE_FOOTER:
                    return new FooterHolder(ItemHomeFriendFootBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                default:
                    return null;
            }
        }

        @Override
        public int getItemViewType(int position) {
            if (position == cpList.size()) {
                return TYPE_FOOTER;
            }
            return TYPE_CP;
        }

        @Override
        public void onBindViewHolder(@NonNull @org.jetbrains.annotations.NotNull BaseViewHolder2 holder, int position) {
            if (holder instanceof CpHolder) {
                // The holder class, not the position, decides which data is bound. The footer gets
                // an empty string because FooterHolder ignores it.
                holder.bindItem(cpList.get(position), position);
            } else if (holder instanceof FooterHolder) {
                holder.bindItem("", position);
            }
        }

        @Override
        public int getItemCount() {
            // Always one more than the number of users, so an empty list still yields a count of
            // 1: the footer alone.
            return cpList == null ? 0 : cpList.size() + 1;
        }
    }

    public class CpHolder extends BaseViewHolder2<UserInfo, HomeFindGuiguiBinding> {


        public CpHolder(HomeFindGuiguiBinding binding) {
            super(binding);
        }

        @Override
        public void bindItem(UserInfo userInfo, int position) {
            // The avatar URL is built with a size argument of 400, and the default mipmap is used
            // as the placeholder.
            ImageLoader2.load(source.headView, AppConfig.getImageUrl(userInfo.getHeadPic(), 400), R.mipmap.ic_default_main);
            ClickDebounce.throttleClick(source.headView, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    Router.openUserDetail(getContext(), userInfo.getUserId(), 5);
                    EventTracker.getInstance().onEvent("home_cp_head");
                }
            });
            // A non-empty remark stored for this user id takes precedence over the nickname.
            String remark = UserRemarkManager.getInstance().getRemark(String.valueOf(userInfo.getUserId()));
            if (TextUtils.isEmpty(remark)) {
                source.nameText.setText(userInfo.getNickName());
            } else
                source.nameText.setText(remark);
            // An online-hidden user gets blank activity text, an online user a fixed "just now"
            // label, and anyone else a formatted last-active time followed by the active suffix
            // string.
            if (userInfo.isOnlineHidden()) {
                source.activeView.setText("");
            } else if (userInfo.isOnline()) {
                source.activeView.setText("刚刚");
            } else {
                source.activeView.setText(DateUtils2.formatActiveTime(userInfo.getLastActiveTime()) + getResources().getString(R.string.text_active));
            }
            source.userInfoExtra.applyUserInfo(userInfo, false);
            // Both branches set visibility and animation state explicitly, because recycled
            // holders may still carry the state of a previously bound user.
            if (userInfo.isInRoom()) {
                source.onlineAnimation.setVisibility(View.VISIBLE);
                source.onlineAnimation.playAnimation();
            } else {
                source.onlineAnimation.setVisibility(View.GONE);
                source.onlineAnimation.cancelAnimation();
            }
        }
    }

    /**
     * Binds nothing, so the footer shows only what its layout contains.
     */
    public class FooterHolder extends BaseViewHolder2<String, ItemHomeFriendFootBinding> {

        public FooterHolder(ItemHomeFriendFootBinding binding) {
            super(binding);
        }

        @Override
        public void bindItem(String itemData, int position) {

        }
    }
}
