/*
 * Shows a paged list of goods bill records with pull-to-refresh and load-more. initViews wires the
 * refresh layout to the presenter and starts the first refresh. The presenter replies through
 * showBillDetail with a page, or through showBillDetailEmpty on failure. The offset field carries
 * paging state between the listeners and those callbacks. Each row reads goods id, type, count and
 * recipient out of the record's goodsNumInfo map. It looks up the goods icon in GoodsCache and
 * labels the row by whether the recipient is the signed-in user.
 */
package app.bill;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.fragment.BaseFragment;

import com.brarito.guigui.R;
import com.brarito.guigui.common.bean.GoodsItemBean;
import com.brarito.guigui.userCenter.bean.BillRespBean;
import com.umeng.analytics.MobclickAgent;

import ui.adapter.BaseViewHolder2;

import app.account.SessionManager;
import app.gift.GoodsCache;
import app.network.AppConfig;

import app.binding.FragmentBillListBinding;
import app.binding.ItemBillShopBinding;

import app.util2.DateUtils2;
import app.util2.ImageLoader2;

import app.gift2.BillDetailContracts;

import presenter.BillPresenter;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class BillShopFragment extends BaseFragment<FragmentBillListBinding> implements BillDetailContracts.BillDetailView {
    /**
     * Rows per request, and the step offset advances by while the server total is larger than what
     * has been requested.
     */
    private static final int PAGE_SIZE = 100;

    private BillDetailContracts.BillDetailPresenter presenter;
    private BillShopAdapter adapter;
    /**
     * Offset sent with the next request; 0 means the next response replaces the list rather than
     * extending it.
     */
    private int offset;

    public static BillShopFragment newInstance() {
        return new BillShopFragment();
    }

    @Override
    public FragmentBillListBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentBillListBinding.inflate(inflater, parent, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("BillShopFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("BillShopFragment");
    }

    @Override
    public void initViews() {
        presenter = new BillPresenter(this);
        binding.refreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            // Zeroing offset here is what makes showBillDetail clear the existing rows before
            // adding the fresh page.
            offset = 0;
            presenter.onBillDetailRequest(offset, PAGE_SIZE, 0);
        });
        // Load-more sends the offset set by the previous response, so it fetches the page after
        // the rows already shown.
        binding.refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) refreshLayout -> presenter.onBillDetailRequest(offset, PAGE_SIZE, 0));
        adapter = new BillShopAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        binding.failedView.hide();
        // Triggers the refresh listener, so the first load goes through the same path as a user
        // pull.
        binding.refreshLayout.autoRefresh();
    }

    /**
     * Called first in both callbacks because the caller may be a refresh or a load-more.
     */
    private void resetRefreshState() {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }

    @Override
    public void showBillDetail(BillRespBean billDetailRespBean) {
        resetRefreshState();
        // An absent body or a total of 0 clears the rows, shows the empty view and blocks further
        // load-more.
        if (billDetailRespBean == null || billDetailRespBean.getTotal() == 0) {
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
        // Example with total 150: the first page gives 150 > 100, so offset becomes 100 and
        // load-more stays on; the second gives 150 <= 200, so load-more ends.
        if (billDetailRespBean.getTotal() <= offset + PAGE_SIZE) {
            if (billDetailRespBean.getList() != null) {
                offset = billDetailRespBean.getList().size();
            }
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            offset += PAGE_SIZE;
            // Turns load-more back on in case an earlier response had set no-more-data.
            binding.refreshLayout.setEnableLoadMore(true);
        }
        // Appending happens after the paging decision; a null list adds nothing but still notifies
        // the adapter.
        adapter.addData(billDetailRespBean.getList());
    }

    @Override
    public void showBillDetailEmpty() {
        resetRefreshState();
        offset = 0;
        adapter.clearData();
        // A failed request shows the failed view rather than the empty view, and resets paging so
        // the next refresh starts over.
        binding.failedView.showFailed();
    }

    public class BillShopAdapter extends RecyclerView.Adapter<BillShopViewHolder> {
        private List<BillRespBean.BillDetailBean> items;

        public void addData(List<BillRespBean.BillDetailBean> items) {
            // The list is created lazily, so clearData returns early and getItemCount reports 0
            // until the first page arrives.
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
        public BillShopViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new BillShopViewHolder(ItemBillShopBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull BillShopViewHolder viewHolder, int position) {
            viewHolder.bindItem(items.get(position), position);
        }

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }
    }

    public class BillShopViewHolder extends BaseViewHolder2<BillRespBean.BillDetailBean, ItemBillShopBinding> {

        public BillShopViewHolder(ItemBillShopBinding binding) {
            super(binding);
        }

        @Override
        public void bindItem(BillRespBean.BillDetailBean billDetailBean, int position) {
            binding.itemDate.setText(DateUtils2.formatDate(billDetailBean.getCreateTime()));
            int type = billDetailBean.getGoodsType();
            // goodsType 100 uses the green diamond icon and 101 the color diamond icon; no other
            // value sets picImage here.
            switch (type) {
                case 100:
                    binding.picImage.setImageResource(R.mipmap.ic_green_diamond);
                    break;
                case 101:
                    binding.picImage.setImageResource(R.mipmap.ic_color_diamond);
                    break;
            }
            // The goodsNumInfo values are held as Double, so each is cast to Double before
            // intValue. A key missing from the map would make intValue throw on null.
            int goodsNum = ((Double) billDetailBean.getGoodsNumInfo().get("goodsNum")).intValue();
            binding.giftNum.setText(String.format(getString(R.string.x_d), goodsNum));
            binding.itemCount.setText(String.format(getString(R.string.sub_d), billDetailBean.getGoodsNum()));
            int targetUserId = ((Double) billDetailBean.getGoodsNumInfo().get("toUserId")).intValue();
            // The purchase label is shown when the recipient id equals the signed-in user's id,
            // and the gift label otherwise.
            if (SessionManager.getInstance().getUser().userId == targetUserId) {
                binding.msgText.setText("购买");
            } else {
                binding.msgText.setText("赠送");
            }
            int goodId = ((Double) billDetailBean.getGoodsNumInfo().get("goodsId")).intValue();
            int goodType = ((Double) billDetailBean.getGoodsNumInfo().get("goodsType")).intValue();
            // The icon comes from the goods cache keyed by type and id from goodsNumInfo. A cache
            // miss falls back to the default image.
            GoodsItemBean goodsItemBean = GoodsCache.getInstance().getGoods(goodType, goodId);
            if (goodsItemBean != null) {
                ImageLoader2.load(binding.giftImage, AppConfig.toFullImageUrl(goodsItemBean.goodsIoc));
            } else {
                binding.giftImage.setImageResource(R.mipmap.ic_default_main);
            }
        }
    }
}
