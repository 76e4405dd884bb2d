package friend.apply;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarito.guigui.R;
import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.friend.bean.ApplyListBean;
import com.brarito.guigui.friend.bean.resp.FriendInfoBean;
import com.brarito.guigui.login.bean.UserInfo;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import app.api.FriendApi;
import app.binding.FriendApplyContentBinding;
import app.binding.FriendApplyFragmentBinding;
import app.fragment.BaseFragment;
import app.gift.FriendManager;
import app.util2.AppUtils;
import app.util2.DensityUtils;
import app.util2.Router;
import net.ApiCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The friend applications sent to me (key friend_apply_list, always from the start; the applies I
 * sent are friend_apply_to_list, kept by FriendManager): pull to refresh. A row shows the applicant; "agree" accepts the
 * application (friend_agree) and the swipe menu deletes it (friend_apply_clean). Tapping a row opens
 * the applicant's profile.
 */
public class FriendApplyListFragment extends BaseFragment<FriendApplyFragmentBinding> {

    /**
     * friendState 4 means already friends; an application in any other state waits for my answer.
     */
    private static final int STATE_FRIEND = 4;

    private final List<FriendInfoBean> applies = new ArrayList<>();
    private ApplyAdapter adapter;

    public static FriendApplyListFragment newInstance() {
        return new FriendApplyListFragment();
    }

    /**
     * Every row gets one red delete item on its right side; viewType is ignored.
     */
    private final SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            SwipeMenuItem item = new SwipeMenuItem(getContext());
            item.setWidth(DensityUtils.dpToPx(80.0F));
            item.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            item.setBackground(R.color.c_e03520);
            item.setTextColor(AppUtils.getColorValue(R.color.c_text_main_color));
            item.setText(getString(R.string.delete));
            rightMenu.addMenuItem(item);
        }
    };

    @Override
    public FriendApplyFragmentBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FriendApplyFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    public void initViews() {
        adapter = new ApplyAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        binding.recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        binding.recyclerView.setOnItemMenuClickListener((menuBridge, adapterPosition) -> {
            menuBridge.closeMenu();
            // The menu position can be stale after a refresh shrank the list, so it is checked
            // before use.
            if (adapterPosition < 0 || adapterPosition >= applies.size()) return;
            // The row leaves the list only once the server confirms, in deleteApply.
            deleteApply(applies.get(adapterPosition));
        });
        binding.recyclerView.setAdapter(adapter);
        // Closing the top tip only hides it in this view; nothing is stored.
        binding.closeImage.setOnClickListener(v -> binding.topTipLayout.setVisibility(View.GONE));
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadApplies(true);
            }
        });
        // Load-more sends the same request as refresh; see loadApplies.
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadApplies(false);
            }
        });
        // The first load runs as a refresh, and onRetry repeats it after the failed state.
        loadApplies(true);
    }

    @Override
    public void onRetry() {
        loadApplies(true);
    }

    /**
     * refresh only picks which refresh-layout animation to finish, because the request is the same
     * both ways.
     */
    private void loadApplies(boolean refresh) {
        FriendApi.requestFriendApplyList(new ApiCallback<ApplyListBean>() {
            @Override
            public void onSuccess(ApplyListBean data) {
                // The view may be gone by the time the response arrives; in that case nothing is
                // touched.
                if (binding == null) return;
                // the list always comes from the start, so a load-more replaces it too
                applies.clear();
                if (refresh) {
                    binding.refreshLayout.finishRefresh();
                } else {
                    binding.refreshLayout.finishLoadMore();
                }
                // A null body or a null list leaves the list empty, so the empty state shows.
                List<FriendInfoBean> page = data == null ? null : data.getFriendList();
                if (page != null) applies.addAll(page);
                // There is no paging, so after any load there is no more data and load-more stays
                // off until the next refresh.
                binding.refreshLayout.setNoMoreData(true);
                adapter.notifyDataSetChanged();
                if (applies.isEmpty()) {
                    binding.failedView.showEmptyState();
                } else {
                    binding.failedView.hideEmptyState();
                }
            }

            @Override
            public void onError(ApiException e) {
                if (binding == null) return;
                // Both animations are ended as failed, since either one may be running.
                binding.refreshLayout.finishRefresh(false);
                binding.refreshLayout.finishLoadMore(false);
                // Rows already shown stay after an error; the failed view appears only when there
                // is nothing to show.
                if (applies.isEmpty()) {
                    binding.failedView.showFailedState();
                }
                AppUtils.showRequestErrorToast(e.getCode());
            }
        });
    }

    private void agreeApply(FriendInfoBean apply) {
        // The answer goes with an empty remark, and the user id is sent as its decimal string.
        FriendApi.agreeFriendRequest(String.valueOf(apply.getUserId()), "", new ApiCallback() {
            @Override
            public void onSuccess(Object o) {
                // The row stays in the list and turns to the added state instead of being removed.
                apply.setFriendState(STATE_FRIEND);
                // FriendManager drops this applicant on both agree and delete.
                FriendManager.getInstance().removeApply(apply.getUserId());
                if (adapter != null) adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(ApiException e) {
                AppUtils.showRequestErrorToast(e.getCode());
            }
        });
    }

    private void deleteApply(FriendInfoBean apply) {
        FriendApi.clearFriendApplies(String.valueOf(apply.getUserId()), new ApiCallback() {
            @Override
            public void onSuccess(Object o) {
                // The row is removed only after the server confirmed the delete.
                applies.remove(apply);
                FriendManager.getInstance().removeApply(apply.getUserId());
                if (adapter != null) adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(ApiException e) {
                AppUtils.showRequestErrorToast(e.getCode());
            }
        });
    }

    private class ApplyAdapter extends RecyclerView.Adapter<ApplyHolder> {

        @NonNull
        @Override
        public ApplyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ApplyHolder(FriendApplyContentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ApplyHolder holder, int position) {
            holder.bind(applies.get(position), position);
        }

        @Override
        public int getItemCount() {
            return applies.size();
        }
    }

    private class ApplyHolder extends RecyclerView.ViewHolder {
        private final FriendApplyContentBinding source;

        ApplyHolder(FriendApplyContentBinding source) {
            super(source.getRoot());
            this.source = source;
        }

        void bind(FriendInfoBean apply, int position) {
            UserInfo user = apply.getUser();
            // The header shows only on the first row.
            source.llTopHeader.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            // Without user info the name, picture, sex and city views keep what the recycled
            // holder last showed.
            if (user != null) {
                source.ivPic.setUserWithHeadgear(user.getHeadPic(), user.getUserState(), user.getHeadgearId(), user.isNewUser());
                source.tvName.setText(user.getNickName());
                source.ivSex.setSex(user.getSex());
                String city = user.getCity();
                // A null or empty city hides the city row.
                source.llCity.setVisibility(city == null || city.isEmpty() ? View.GONE : View.VISIBLE);
                source.tvCity.setText(city);
            }
            source.tvComplexContent.setVisibility(View.GONE);
            // Any state other than 4 still waits for an answer, so the button is enabled. For
            // friends the button is disabled and has no listener.
            boolean waiting = apply.getFriendState() != STATE_FRIEND;
            source.tvState.setText(waiting ? "同意" : "已添加");
            source.tvState.setEnabled(waiting);
            // The listener is reset to null for friends so a recycled holder drops its old agree
            // action.
            source.tvState.setOnClickListener(waiting ? v -> agreeApply(apply) : null);
            source.getRoot().setOnClickListener(v -> Router.openUserDetail(v.getContext(), apply.getUserId(), 0));
        }
    }
}
