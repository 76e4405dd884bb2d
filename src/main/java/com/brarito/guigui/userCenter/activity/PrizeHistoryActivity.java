/*
 * Shows a paged list of prize records, each with an icon, a name and count line, and a time.
 * initView wires the recycler view, its row factory and two request callbacks to the presenter,
 * and initData starts loading by triggering the refresh layout. The presenter answers through
 * showLuckGoods with a page, which goes to the recycler view, or through showLuckGoodsError. Rows
 * are created by PrizeHolderFactory and filled by PrizeItemHolder from a LuckGoodsInfoBean. A tap
 * on the failed view starts the same refresh again.
 */
package com.brarito.guigui.userCenter.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarito.guigui.R;
import com.brarito.guigui.base.activity.AbstractBaseActivity;
import com.brarito.guigui.base.custom.BaseToolBar;
import com.brarito.guigui.base.recyclerView.EasyRecyclerAndHolderView;
import com.brarito.guigui.bussinessModel.api.bean.PageBean;
import com.brarito.guigui.userCenter.bean.LuckGoodsInfoBean;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.gift2.LuckGoodsContracts;

import app.binding.PrizeHistoryItemBinding;
import app.binding.PrizeHistoryBinding;

import presenter.LuckGoodsPresenter;

import app.holder.HolderTypes;

import app.util2.AppUtils;
import app.util2.DateUtils2;
import app.util2.ImageLoader2;

import app.network.AppConfig;

public class PrizeHistoryActivity extends AbstractBaseActivity<LuckGoodsPresenter, PrizeHistoryBinding> implements LuckGoodsContracts.LuckGoodsView {

    @Override
    public void showLuckGoods(PageBean<LuckGoodsInfoBean> luckGoodsInfoBeanPageBean) {
        // The whole page bean is handed over to onPageLoaded; this activity keeps no list of its
        // own.
        binding.recyclerView.onPageLoaded(luckGoodsInfoBeanPageBean);
    }

    @Override
    public void showLuckGoodsError( int index) {
        // The index argument is not used here; the list is reloaded and then its empty state is
        // recomputed, in that order.
        binding.recyclerView.reload();
        binding.recyclerView.updateEmptyState();
    }

    @Override
    public PrizeHistoryBinding createBinding() {
        return PrizeHistoryBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initToolbar(BaseToolBar baseToolBar) {
        baseToolBar.setBackgroundToolbar(R.color.c_transparent);
        baseToolBar.setTitleColor(R.color.c_text_main_color);
        baseToolBar.setTitle(AppUtils.getStringRes(R.string.prize_history));
        baseToolBar.setBackIcon(R.mipmap.ic_back_white);
        baseToolBar.setLineColor(R.color.c_line_color);
    }

    @Override
    public void initData() {
        // Loading starts by triggering the refresh layout, not by calling the presenter directly;
        // the failed view's click handler reuses this same call.
        binding.recyclerView.getSmartRefreshLayout().autoRefresh();
    }

    @Override
    public void initView() {
        binding.recyclerView.setFailedView(binding.failedView);
        // Thirty rows per request; both request callbacks below read this size back through
        // getPageSize().
        binding.recyclerView.setPageSize(30);
        // viewType is ignored, so every row in the list is a PrizeItemHolder.
        binding.recyclerView.setHolderFactory(new HolderTypes.HolderFactory() {
            @Override
            public HolderTypes.BaseHolder createHolder(int viewType, ViewGroup parent) {

                return new PrizeHolderFactory(parent).createHolder();
            }
        });

        binding.recyclerView.setOnRefreshListener(new HolderTypes.ItemListener() {
            @Override
            public void onItemClick(@NonNull EasyRecyclerAndHolderView recyclerView, RefreshLayout refreshLayout) {
                // Requests the page at the recycler view's current index with the configured page
                // size.
                presenter.onLuckGoodsRequest(recyclerView.getIndex(),recyclerView.getPageSize());
            }

            @Override
            public void onItemLongClick(@NonNull EasyRecyclerAndHolderView recyclerView, RefreshLayout refreshLayout) {
                // Requests from index 0, which starts the list over with the same page size.
                presenter.onLuckGoodsRequest(0,recyclerView.getPageSize());
            }
        });

        binding.failedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.recyclerView.getSmartRefreshLayout().autoRefresh();
            }
        });
    }

    public class PrizeHolderFactory extends HolderTypes.BaseHolder.HolderCreator{
        public PrizeHolderFactory(ViewGroup parent) {
            super(parent);
        }

        @Override
        public HolderTypes.BaseHolder createHolder() {
            // This local binding shadows the activity's binding; it inflates one row against
            // parent without attaching it, and parent is the view group given to the constructor.
            PrizeHistoryItemBinding  binding = PrizeHistoryItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new PrizeItemHolder(binding);
        }

        public class PrizeItemHolder extends HolderTypes.BaseHolder<LuckGoodsInfoBean, PrizeHistoryItemBinding> {
            public PrizeItemHolder(PrizeHistoryItemBinding binding) {
                super(binding);
            }

            @Override
            public void bindItem2(LuckGoodsInfoBean item, int orderPosition) {
                // The name and num values are substituted into the text_item_luckhistory format
                // string in that order, so the resource's placeholders must match those two
                // arguments and their types.
                String formattedString = String.format(getBaseContext().getResources().getString(R.string.text_item_luckhistory), item.getName(), item.getNum());
                binding.tvName.setText(formattedString);
                // The create time is formatted by DateUtils2, and the picture path is turned into
                // a full URL before the image is loaded.
                binding.tvTime.setText(DateUtils2.formatDateTime(item.getCreateTime()));
                ImageLoader2.loadImage(binding.ivItemIcon, AppConfig.toFullImageUrl(item.getPic()));
            }
        }
    }
}
