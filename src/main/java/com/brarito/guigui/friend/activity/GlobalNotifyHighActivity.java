/*
 * Shows a pull-to-refresh, load-more list of global notifications, with an instruction popup
 * behind the toolbar menu. The presenter is created with this activity as its view and reports
 * back through the NotifyView callbacks. getNotifyListSuccess replaces notifyList with the
 * delivered list and loadMoreNotifySuccess appends to it. Each outcome finishes the matching
 * refresh or load-more state on refreshLayout. NotifyAdapter reads notifyList directly, so every
 * change is followed by notifyDataSetChanged.
 */
package com.brarito.guigui.friend.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import contract.NotifyContract;
import app.binding.GlobalNotifyBinding;
import app.binding.GlobalNotifyHighItemBinding;
import adapter.UserNotifyAdapter;
import app.friends.presenter.GlobalNotifyPresenter;
import app.util2.DensityUtils;
import widget.TextPopup;

import com.brarito.guigui.R;
import com.brarito.guigui.base.activity.BaseActivity;
import com.brarito.guigui.base.custom.BaseToolBar;
import com.brarito.guigui.bussinessModel.api.bean.GlobalNotifyBean;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class GlobalNotifyHighActivity extends BaseActivity<GlobalNotifyBinding> implements NotifyContract.NotifyView {
    private NotifyContract.NotifyPresenter presenter;
    /**
     * Null until the first successful result; the adapter treats null as an empty list.
     */
    private List<GlobalNotifyBean> notifyList;
    private NotifyAdapter notifyAdapter;
    /**
     * Created on the first menu tap and reused on later taps.
     */
    private TextPopup noticeDialog;

    @Override
    public void initContent(@Nullable Bundle savedInstanceState) {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        notifyAdapter = new NotifyAdapter();
        binding.recyclerView.setAdapter(notifyAdapter);

        presenter = new GlobalNotifyPresenter(this);

        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.getNotifyList(2);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.loadMoreNotifyList(2);
            }
        });
        // Starts a refresh as soon as the screen opens.
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public void initToolbar(BaseToolBar baseToolBar) {
        baseToolBar.setMenuText(getString(R.string.text_instruction), new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                // Built and given its text only once; later taps just show it again.
                if (null == noticeDialog) {
                    noticeDialog = new TextPopup(GlobalNotifyHighActivity.this);
                    noticeDialog.setTextResId(R.string.text_notice_intro);
                }
                noticeDialog.showAt(view, DensityUtils.getScreenWidth(), view.getHeight());
            }
        });
    }

    @Override
    public GlobalNotifyBinding createBinding() {
        return GlobalNotifyBinding.inflate(getLayoutInflater());
    }

    @Override
    public void getLatestNotifyFailed(int code) {
    }

    @Override
    public void getNotifyListFailed(int code) {
        // Failure leaves the list as it was, shows the failure view and ends the refresh as
        // unsuccessful.
        binding.failedView.show();
        binding.refreshLayout.finishRefresh(false);
    }

    @Override
    public void getNotifyListSuccess(List<GlobalNotifyBean> notifications, boolean isEnd) {
        binding.failedView.hide();
        binding.refreshLayout.finishRefresh(true);
        // Once isEnd is true, the layout stops offering load-more until a later result resets it.
        binding.refreshLayout.setNoMoreData(isEnd);
        // Keeps a reference to the delivered list itself, so later load-more results are added
        // into that same list object.
        notifyList = notifications;
        notifyAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadMoreNotifyFailed(int code) {
        // Only the load-more state ends as failed; the list is left unchanged.
        binding.refreshLayout.finishLoadMore(false);
    }

    /**
     * Appends to the list from the last successful refresh, or starts one when no refresh has
     * succeeded yet (notifyList starts as null).
     */
    @Override
    public void loadMoreNotifySuccess(List<GlobalNotifyBean> notifications, boolean isEnd) {
        binding.refreshLayout.finishLoadMore(true);
        binding.refreshLayout.setNoMoreData(isEnd);
        if (notifyList == null) {
            notifyList = new ArrayList<>();
        }
        notifyList.addAll(notifications);
        notifyAdapter.notifyDataSetChanged();
    }

    @Override
    public void getLatestNotifySuccess(List<GlobalNotifyBean> notifications) {
    }

    /**
     * A single row type, where each row is bound from notifyList at the same position.
     */
    public class NotifyAdapter extends RecyclerView.Adapter<UserNotifyAdapter> {
        @Override
        @NonNull
        public UserNotifyAdapter onCreateViewHolder(@NonNull ViewGroup parent, int position) {
            return new UserNotifyAdapter(GlobalNotifyHighItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull UserNotifyAdapter holder, int position) {
            holder.bindItem(notifyList.get(position), position);
        }

        @Override
        public int getItemCount() {
            return notifyList == null ? 0 : notifyList.size();
        }
    }
}
