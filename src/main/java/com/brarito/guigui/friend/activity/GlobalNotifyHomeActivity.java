/*
 * Shows a pull-to-refresh, paged list of global notices, with one pinned "high" notice above it
 * and an instructions popup in the toolbar. initContent wires the RecyclerView adapter, creates
 * the presenter and then calls autoRefresh, and that order matters because the refresh listener
 * uses the presenter. A refresh asks the presenter for the first page and for the pinned notice;
 * results come back through the NotifyView callbacks, which replace or append to notifyList. The
 * inner adapter reads notifyList directly, so each change to that field is followed by
 * notifyDataSetChanged. When App.testLogEnabled is set, the time from setup to the first
 * successful refresh is logged once.
 */
package com.brarito.guigui.friend.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarito.guigui.R;
import com.brarito.guigui.base.activity.BaseActivity;
import com.brarito.guigui.base.application.App;
import com.brarito.guigui.base.custom.BaseToolBar;
import com.brarito.guigui.bussinessModel.api.bean.GlobalNotifyBean;

import widget.TextPopup;

import app.binding.GlobalNotifyHomeBinding;
import app.binding.ItemGlobalNotifyBinding;

import contract.NotifyContract;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

import app.friends.presenter.GlobalNotifyPresenter;

import adapter.RoomNotifyAdapter;

import app.util2.ClickDebounce;
import app.util2.DensityUtils;

/**
 * 全局通知有序列表
 */
public class GlobalNotifyHomeActivity extends BaseActivity<GlobalNotifyHomeBinding> implements NotifyContract.NotifyView {

    private NotifyContract.NotifyPresenter presenter;

    /**
     * Stays null until the first successful refresh or load-more; getItemCount treats null as an empty list.
     */
    private List<GlobalNotifyBean> notifyList;
    private GlobalNotifyHomeActivity.NotifyAdapter notifyAdapter;

    //监测打点使用
    private long startTime;
    /**
     * Cleared on the first successful refresh so the timing line is logged only once per activity
     * instance.
     */
    private boolean firstLoad = true;


    @Override
    public GlobalNotifyHomeBinding createBinding() {
        return GlobalNotifyHomeBinding.inflate(this.getLayoutInflater());
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState) {

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        notifyAdapter = new NotifyAdapter();
        binding.recyclerView.setAdapter(notifyAdapter);

        // Must be created before autoRefresh below, since the refresh callbacks call into it.
        presenter = new GlobalNotifyPresenter(this);

        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.refresh(1);
                // Each pull-to-refresh also reloads the pinned notice, so the list and the pinned
                // notice are refreshed together.
                presenter.requestHighNotify();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.loadMore(1);
            }
        });

        // Throttled so rapid taps open the high-notice screen only once.
        ClickDebounce.throttleClick(binding.goHighListLayout, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                lifecycleHelper.startActivity(GlobalNotifyHighActivity.class);
            }
        });

        // Triggers onRefresh through the listener above, which starts the first load without the
        // user pulling.
        binding.refreshLayout.autoRefresh();

        if(App.testLogEnabled){
            startTime = System.currentTimeMillis();
        }
    }

    /**
     * Built on the first tap of the toolbar text and reused for every later tap.
     */
    private TextPopup introPopup;

    @Override
    public void initToolbar(BaseToolBar toolBar) {
        toolBar.setRightText(getString(R.string.text_instruction), new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                if (introPopup == null) {
                    introPopup = new TextPopup(GlobalNotifyHomeActivity.this);
                    introPopup.setText(R.string.text_notice_intro);
                }
                introPopup.show(view, DensityUtils.getPopupOffset(), view.getHeight());
            }
        });
    }


    @Override
    public void onRefreshError(int errorCode) {
        // On failure the failed view is shown, and any list already shown stays in notifyList.
        binding.failedView.showFailed();
        binding.refreshLayout.finishRefresh(false);
    }
    @Override
    public void onDataEmpty(int errorCode) {
    }

    @Override
    public void onRefreshSuccess(List<GlobalNotifyBean> notifyList, boolean hasMore) {
        if(App.testLogEnabled){
            if(firstLoad){
                firstLoad = false;
                Log.i("TestinExternalLog","TestinLog-Event>>>> ID Times, Key NotifyListInit, Value " + (System.currentTimeMillis() - startTime));
            }
        }
        binding.failedView.hide();

        binding.refreshLayout.finishRefresh(true);
        binding.refreshLayout.setNoMoreData(hasMore);

        // The list passed in is kept rather than copied, so later load-more results are appended
        // into this same list object.
        this.notifyList = notifyList;
        notifyAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMoreError(int errorCode) {
        binding.refreshLayout.finishLoadMore(false);
    }

    @Override
    public void onLoadMoreSuccess(List<GlobalNotifyBean> notifyList, boolean hasMore) {
        binding.refreshLayout.finishLoadMore(true);
        binding.refreshLayout.setNoMoreData(hasMore);

        // If no refresh has succeeded yet, notifyList is still null and a new list is started.
        if (this.notifyList == null) {
            this.notifyList = new ArrayList<>();
        }
        // Pages accumulate: a first page of 20 followed by a page of 10 gives 30 items, and the
        // whole list is rebound.
        this.notifyList.addAll(notifyList);
        notifyAdapter.notifyDataSetChanged();
    }


    /**
     * 展示公告
     */
    private void showNotice(GlobalNotifyBean notice) {

        // A null notice hides the pinned area instead of binding empty data.
        if (notice == null) {
            binding.highNotifyContainer.setVisibility(View.GONE);
        } else {
            binding.highNotifyContainer.setVisibility(View.VISIBLE);

            binding.notifyView.setData(notice, 0);
        }

    }

    @Override
    public void onTopNoticeLoaded(List<GlobalNotifyBean> list) {
        // Only the first notice of the list is shown; a null or empty list hides the pinned area.
        if (list == null || list.size() == 0) {
            binding.highNotifyContainer.setVisibility(View.GONE);
        } else {
            showNotice(list.get(0));
        }
    }

    /**
     * Binds each row from the activity's notifyList, so it always reflects the latest refresh or
     * load-more.
     */
    public class NotifyAdapter extends RecyclerView.Adapter<RoomNotifyAdapter> {


        @NonNull
        @Override
        public RoomNotifyAdapter onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RoomNotifyAdapter(ItemGlobalNotifyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RoomNotifyAdapter holder, int position) {
            // position is always below notifyList.size() because getItemCount reads the same list.
            holder.bindItem(notifyList.get(position), position);
        }

        @Override
        public int getItemCount() {
            return notifyList == null ? 0 : notifyList.size();
        }
    }
}
