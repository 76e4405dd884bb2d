/*
 * Paged blacklist screen. Pull-to-refresh and load-more call the blacklist presenter with an
 * offset and PAGE_SIZE, and showBlackList appends each page and moves the offset forward. Tapping
 * a row toggles its id in selectedIds. The toolbar's remove menu is enabled only while selectedIds
 * is non-empty and sends those ids to the tag presenter; the result drops the removed rows and
 * clears the selection.
 */
package com.brarito.guigui.userCenter.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarito.guigui.R;
import com.brarito.guigui.base.activity.BaseActivity;
import com.brarito.guigui.base.custom.BaseToolBar;
import com.brarito.guigui.userCenter.bean.BlackListBean;
import com.hjq.toast.ToastUtils;

import app.binding.BlackListBinding;
import app.binding.BlackListItemBinding;
import app.gift2.BlackListContracts;
import app.gift2.TagContracts;
import app.network.AppConfig;
import app.ui.dialog2.LoadingDialog;
import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.ImageLoader2;
import app.util2.Router;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

import presenter.BlackListPresenter;
import presenter.TagPresenter;

import ui.adapter.BaseViewHolder2;

import java.util.ArrayList;
import java.util.List;

public class BlackListUserActivity extends BaseActivity<BlackListBinding>
        implements BlackListContracts.BlackListView, TagContracts.TagView {
    private static final int PAGE_SIZE = 20;

    private BlackListContracts.BlackListPresenter blackListPresenter;
    /**
     * Removal reuses the tag presenter: onBlackListRemove gets the selected user ids and
     * showBlackListRemoved receives the ids that were removed.
     */
    private TagContracts.TagPresenter removePresenter;

    /**
     * Rows loaded so far across pages. It is null before the first page and after a refresh
     * starts, and the adapter treats null as zero rows.
     */
    private List<BlackListBean.BlackItemBean> blackItems;
    private BlackItemAdapter adapter;

    /**
     * Start index for the next page request; it equals total once the last page has arrived.
     */
    private int offset;
    /**
     * User ids of the selected rows, stored as strings. It is null until the first row is tapped
     * and is reset to null after a successful removal.
     */
    private List<String> selectedIds;

    /**
     * Closes both the refresh and the load-more indicators, because a response does not say which
     * of the two started the request.
     */
    private void finishRefresh() {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }

    @Override
    public void initToolbar(BaseToolBar toolbar) {
        toolbar.setMenuText(getString(R.string.text_remove), new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                removePresenter.onBlackListRemove(selectedIds);
            }
        });
        // The menu starts disabled; row taps enable it only while at least one row is selected.
        toolbar.setMenuEnable(false);
        toolbar.setMenuEnableColor(R.color.sel_enable_ffffff_666666);
    }

    @Override
    public BlackListBinding createBinding() {
        return BlackListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState) {
        blackListPresenter = new BlackListPresenter(this);
        removePresenter = new TagPresenter(this);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new BlackItemAdapter();
        binding.recyclerView.setAdapter(adapter);

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                // Refresh restarts at offset 0 and drops the list, so showBlackList builds a new
                // list instead of appending to the old rows.
                offset = 0;
                blackItems = null;
                blackListPresenter.onBlackListRequest(offset, PAGE_SIZE);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more reuses the offset that the previous showBlackList call already moved
                // forward.
                blackListPresenter.onBlackListRequest(offset, PAGE_SIZE);
            }
        });
        // autoRefresh fires the refresh listener, which sends the first page request.
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public void showBlackList(BlackListBean blackListBean) {
        finishRefresh();
        // A null body or a total of zero clears the rows, shows the empty view and stops
        // load-more.
        if (blackListBean == null || blackListBean.total == 0) {
            binding.failedView.showEmpty();

            blackItems = null;
            adapter.notifyDataSetChanged();
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }

        binding.failedView.hide();

        // Example with total 45: from offset 0, 45 > 20, so offset becomes 20. Next, 45 > 40, so
        // it becomes 40. Then 45 <= 60, so offset is set to 45 and load-more ends.
        if (blackListBean.total <= offset + PAGE_SIZE) {
            offset = blackListBean.total;
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            offset += PAGE_SIZE;
            binding.refreshLayout.setEnableLoadMore(true);
        }

        // Null here means a refresh just reset the list, so this page starts a new list.
        if (blackItems == null) {
            blackItems = new ArrayList<>();
        }
        blackItems.addAll(blackListBean.list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showBlackListError(int code) {
        finishRefresh();
        binding.failedView.showError();
    }

    @Override
    public void showBlackListRemoved(List<String> removedUserIds) {
        LoadingDialog.getInstance(this).dismiss();
        ToastUtils.show(R.string.remove_success);
        // 更新黑名单
        List<BlackListBean.BlackItemBean> newBlackItems = new ArrayList<>();
        // Removal works on a copy, so the inner loop can walk blackItems without changing the list
        // it iterates.
        newBlackItems.addAll(blackItems);
        for (String removeUserId : removedUserIds) {
            for (BlackListBean.BlackItemBean blackItemBean : blackItems) {
                // Each id string is parsed with Integer.valueOf, which throws
                // NumberFormatException on a non-numeric id. Only the first row matching an id is
                // removed.
                if (blackItemBean.userId == Integer.valueOf(removeUserId)) {
                    newBlackItems.remove(blackItemBean);
                    break;
                }
            }
        }

        blackItems = newBlackItems;
        adapter.notifyDataSetChanged();

        if (blackItems.size() == 0) {
            binding.failedView.showEmpty();
        }
        // Clearing the selection and disabling the menu stop the ids that are now gone from being
        // sent again.
        selectedIds = null;
        binding.toolbar.setMenuEnable(false);
    }

    @Override
    public void showBlackListRemoveError(int pErrorCode) {
        LoadingDialog.getInstance(this).dismiss();
        // The selection and menu state are left as they were, so the same ids can be sent again.
        AppUtils.showRequestErrorToast(pErrorCode);
    }

    public class BlackItemViewHolder extends BaseViewHolder2<BlackListBean.BlackItemBean, BlackListItemBinding> {
        public BlackItemViewHolder(BlackListItemBinding source) {
            super(source);
        }

        @Override
        public void bindItem(final BlackListBean.BlackItemBean item, int position) {
            source.name.setText(item.nickName);
            ImageLoader2.loadImage(source.avatar,
                    AppConfig.toFullImageUrl(item.headPic),
                    R.mipmap.ic_pic_default_oval);

            ClickDebounce.throttleClick(source.avatar, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    // Opens the user detail page for this row's user id; 8 is passed through to
                    // Router as it is.
                    Router.openUserDetail(BlackListUserActivity.this, item.userId, 8);
                }
            });

            source.userSurfing.setText(String.format(AppUtils.getStringRes(R.string.id_d), item.surfing));
            // Bound rows show the selection recorded in selectedIds, so a rebound row keeps its
            // state.
            source.selectState.setSelected(selectedIds != null
                    && selectedIds.contains(String.valueOf(item.userId)));

            // The listener is registered again on each bind, so after recycling it refers to the
            // row's current item.
            ClickDebounce.throttleClick(itemView, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    if (selectedIds == null) {
                        selectedIds = new ArrayList<>();
                    }

                    // Ids are stored as String.valueOf(userId), the same form that
                    // showBlackListRemoved parses back and bindItem looks up.
                    if (source.selectState.isSelected()) {
                        source.selectState.setSelected(false);
                        selectedIds.remove(String.valueOf(item.userId));
                    } else {
                        selectedIds.add(String.valueOf(item.userId));
                        source.selectState.setSelected(true);
                    }

                    BlackListUserActivity.this.binding.toolbar.setMenuEnable(selectedIds.size() > 0);
                }
            });
        }
    }

    public class BlackItemAdapter extends RecyclerView.Adapter<BaseViewHolder2> {
        @Override
        public int getItemCount() {
            // A null list reports zero rows, so onBindViewHolder is not called before the first
            // page arrives.
            return blackItems == null ? 0 : blackItems.size();
        }

        @NonNull
        @Override
        public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new BlackItemViewHolder(BlackListItemBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
            holder.bindItem(blackItems.get(position), position);
        }
    }
}
