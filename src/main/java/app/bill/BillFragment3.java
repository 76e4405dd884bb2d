/*
 * Shows a paged list of bill records with pull-to-refresh and load-more. initViews wires the
 * refresh layout to the presenter and starts the first refresh; the presenter answers through
 * showBill or showBillEmpty. The offset field is shared by the listeners and the callbacks: the
 * listeners send it with each request, and the callbacks move it forward and decide whether more
 * pages exist. Each row shows the record's date and the diamond count of its first revenue goods
 * entry.
 */
package app.bill;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.fragment.BaseFragment;

import com.brarito.guigui.R;
import com.brarito.guigui.userCenter.bean.BillRespBean;
import com.umeng.analytics.MobclickAgent;

import ui.adapter.BaseViewHolder2;

import app.binding.FragmentBillListBinding;
import app.binding.ItemBillRoomBonusBinding;

import app.util2.DateUtils2;
import app.util2.NumberFormatUtils;

import app.gift2.BillContracts;

import presenter.BillPresenter2;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class BillFragment3 extends BaseFragment<FragmentBillListBinding> implements BillContracts.BillView {
    /**
     * Rows asked for per request, and also the step that offset advances by while more pages
     * remain.
     */
    private static final int PAGE_SIZE = 100;
    private BillContracts.BillPresenter presenter;
    private BillAdapter adapter;
    /**
     * Start of the next page to request; 0 means the next response answers a refresh and replaces
     * the list.
     */
    private int offset;

    public static BillFragment3 newInstance() {
        return new BillFragment3();
    }

    @Override
    public FragmentBillListBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentBillListBinding.inflate(inflater, parent, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onPageStart in onResume under the same page name, so the analytics page span
        // covers the time the fragment is resumed.
        MobclickAgent.onPageEnd("BillFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("BillFragment");
    }

    @Override
    public void initViews() {
        presenter = new BillPresenter2(this);
        // Resetting offset to 0 before the request makes showBill clear the old rows before it
        // adds the new page.
        binding.refreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            offset = 0;
            presenter.onBillRequest(offset, PAGE_SIZE, 3);
        });
        // Load-more reuses the offset left by the previous response, so it asks for the page after
        // the rows already shown.
        binding.refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) refreshLayout -> presenter.onBillRequest(offset, PAGE_SIZE, 3));
        adapter = new BillAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        binding.failedView.hide();
        // autoRefresh fires the refresh listener above, so the first request goes out through the
        // same path as a manual pull.
        binding.refreshLayout.autoRefresh();
    }

    /**
     * A response can answer either a refresh or a load-more, so both indicators are stopped on
     * every callback.
     */
    private void resetRefreshState() {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }

    @Override
    public void showBill(BillRespBean billRespBean) {
        resetRefreshState();
        // A missing body or a total of 0 clears the rows, shows the empty view and blocks further
        // load-more.
        if (billRespBean == null || billRespBean.getTotal() == 0) {
            offset = 0;
            adapter.clearData();
            binding.failedView.showEmpty();
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        if (offset == 0) {
            adapter.clearData();
        }
        binding.failedView.hide();
        // Worked example with total 250: offset 0 gives 250 > 100, so offset becomes 100; then 250
        // > 200 gives 200; then 250 <= 300 marks the list complete.
        if (billRespBean.getTotal() <= offset + PAGE_SIZE) {
            if (billRespBean.getList() != null) {
                offset = billRespBean.getList().size();
            }
            // Stops further load-more callbacks until a refresh re-enables them.
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            offset += PAGE_SIZE;
            // Re-enables load-more, which a previous no-more-data state may have turned off.
            binding.refreshLayout.setEnableLoadMore(true);
        }
        // The page is appended after the paging decision; addData ignores a null list but still
        // refreshes the view.
        adapter.addData(billRespBean.getList());
    }

    @Override
    public void showBillEmpty() {
        resetRefreshState();
        offset = 0;
        adapter.clearData();
        // Unlike an empty response, a failed request shows the failed view.
        binding.failedView.showFailed();
    }

    public class BillAdapter extends RecyclerView.Adapter<BillViewHolder> {
        private List<BillRespBean.BillDetailBean> items;

        /**
         * Creates the backing list on first use, so clearData and getItemCount must handle a null
         * list until the first page arrives.
         */
        public void addData(List<BillRespBean.BillDetailBean> items) {
            if (this.items == null) {
                this.items = new ArrayList<>();
            }
            if (items != null) {
                this.items.addAll(items);
            }
            notifyDataSetChanged();
        }

        public void clearData() {
            if (items == null) {
                return;
            }
            items.clear();
            notifyDataSetChanged();
        }

        @Override
        @NonNull
        public BillViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new BillViewHolder(ItemBillRoomBonusBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull BillViewHolder viewHolder, int position) {
            viewHolder.bindItem(items.get(position), position);
        }

        @Override
        public int getItemCount() {
            // Reports 0 rows until addData has created the list.
            return items == null ? 0 : items.size();
        }
    }

    public class BillViewHolder extends BaseViewHolder2<BillRespBean.BillDetailBean, ItemBillRoomBonusBinding> {
        public BillViewHolder(ItemBillRoomBonusBinding binding) {
            super(binding);
        }

        @Override
        public void bindItem(BillRespBean.BillDetailBean item, int index) {
            binding.itemDateTv.setText(DateUtils2.formatDate(item.getCreateTime()));
            // Only the first revenue goods entry is shown. A null or empty list shows "0" in the
            // same add_s format.
            if (item.getRevenueGoods() == null || item.getRevenueGoods().size() == 0) {
                binding.itemCountTv.setText(String.format(getString(R.string.add_s), "0"));
            } else {
                binding.itemCountTv.setText(String.format(getString(R.string.add_s),
                        NumberFormatUtils.format(Double.valueOf(item.getRevenueGoods().get(0).getDiamondsNum()), 1)));
            }
        }
    }
}
