/*
 * Shows a paged list of prop usage records, always requested with bill type 6. initViews builds a
 * BillPresenter2 around this fragment and wires pull-to-refresh and load-more to
 * presenter.onBillRequest with the shared offset and PAGE_SIZE. showBill and showBillEmpty advance
 * or reset offset and feed PropsAdapter, whose PropsViewHolder builds each row from the prop's
 * cached image and name and a nickname taken from the record's extend JSON. initViews must run
 * before either callback, since both use the adapter and binding it creates.
 */
package app.bill;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.fragment.BaseFragment;

import com.brarito.guigui.R;
import com.brarito.guigui.common.bean.GoodsItemBean;
import com.brarito.guigui.userCenter.bean.BillRespBean;
import com.umeng.analytics.MobclickAgent;

import androidx.annotation.NonNull;

import ui.adapter.BaseViewHolder2;

import app.gift.GoodsCache;

import app.binding.BillPropsItemBinding;
import app.binding.FragmentBillListBinding;

import java.util.ArrayList;
import java.util.List;

import app.gift2.BillContracts;

import presenter.BillPresenter2;

import app.util2.DateUtils2;
import app.util2.ImageLoader2;

import app.network.AppConfig;

import org.json.JSONObject;

/**
 * 道具账单列表
 */
public class BillPropsFragment extends BaseFragment<FragmentBillListBinding> implements BillContracts.BillView {
    private BillContracts.BillPresenter presenter;
    private PropsAdapter adapter;
    private static final int PAGE_SIZE = 100;
    /**
     * Start of the next request; reset to 0 on refresh, failure and empty results, and advanced by
     * PAGE_SIZE after each page that is not the last.
     */
    private int offset;

    /**
     * Takes no arguments, because the bill type is fixed at 6 in initViews.
     */
    public static BillPropsFragment newInstance() {
        return new BillPropsFragment();
    }

    public BillPropsFragment() {
    }

    @Override
    public void showBillEmpty() {
        resetRefresh();
        offset = 0;
        adapter.clearData();
        binding.failedView.showFailed();
    }

    /**
     * Both indicators are finished since either gesture may have started the request.
     */
    private void resetRefresh() {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }

    @Override
    public FragmentBillListBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentBillListBinding.inflate(inflater, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("BillPropsFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("BillPropsFragment");
    }


    @Override
    public void showBill(BillRespBean resp) {

        resetRefresh();

        if (resp == null || resp.getTotal() == 0) {
            this.offset = 0;
            adapter.clearData();
            binding.failedView.showEmpty();
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }

        // offset 0 means a refresh, so earlier rows are dropped before the new page is added.
        if (this.offset == 0) {
            adapter.clearData();
        }
        binding.failedView.hide();
        if (resp.getTotal() <= this.offset + PAGE_SIZE) {// 已经到底了
            if (resp.getList() != null) this.offset = resp.getList().size();
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
        } else { // 还有
            this.offset += PAGE_SIZE;
            binding.refreshLayout.setEnableLoadMore(true);
        }
        adapter.appendData(resp.getList());
    }


    @Override
    public void initViews() {
        presenter = new BillPresenter2(this);

        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // 下拉刷新
            presenter.onBillRequest(this.offset = 0, PAGE_SIZE, 6);
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // 加载更多
            presenter.onBillRequest(this.offset, PAGE_SIZE, 6);

        });

        adapter = new PropsAdapter();

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);

        binding.failedView.hide();
        binding.refreshLayout.autoRefresh();

    }


    public class PropsViewHolder extends BaseViewHolder2<BillRespBean.BillDetailBean, BillPropsItemBinding> {

        public PropsViewHolder(BillPropsItemBinding binding) {
            super(binding);
        }

        @Override
        public void bindItem(BillRespBean.BillDetailBean bean, int position) {
            binding.timeText.setText(DateUtils2.formatDate(bean.getCreateTime()));
            // Image and prop name both come from GoodsCache by the record's own goodsType and
            // goodsId.
            GoodsItemBean goodsBean = GoodsCache.getInstance().getGoods(bean.getGoodsType(), bean.getGoodsId());

            ImageLoader2.loadImage(binding.propIcon, AppConfig.toFullImageUrl(goodsBean.goodsIoc));

            //解析nickName
            String nickName = null;
            // A present key yields its text through optString, an absent key gives a placeholder,
            // and a parse failure leaves nickName null, which the concatenation below prints as
            // "null".
            String extendJson = bean.getExtend();
            try {
                JSONObject jsonObject = new JSONObject(extendJson);
                if (jsonObject.has("nickName")) {
                    nickName = jsonObject.optString("nickName");
                } else {
                    nickName = "昵称未设置";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // isAdd 2 describes a prop used with the named user; isAdd 1 adds a suffix only for
            // foreignType 122 or 123 and otherwise sets no description while still showing the
            // added amount; any other isAdd sets neither text.
            switch (bean.getIsAdd()) {
                case 2://减少
                    binding.descText.setText("与" + nickName + "使用" + goodsBean.goodsName);
                    binding.amountText.setText(String.format(getString(R.string.sub_d), bean.getGoodsNum()));
                    break;

                case 1://增加
                    if (bean.getForeignType().equals("122")) {//过期退还
                        binding.descText.setText("与" + nickName + "使用" + goodsBean.goodsName+"过期退还");
                    } else if (bean.getForeignType().equals("123")) {//拒绝退还
                        binding.descText.setText("与" + nickName + "使用" + goodsBean.goodsName+"拒绝退还");
                    }
                    binding.amountText.setText(String.format(getString(R.string.add_d), bean.getGoodsNum()));
                    break;
            }
        }

    }

    /**
     * Same list handling as the general bill adapter: created on first append, filled page by
     * page, cleared on refresh, and redrawn in full on each change.
     */
    public class PropsAdapter extends RecyclerView.Adapter<PropsViewHolder> {
        private List<BillRespBean.BillDetailBean> items;

        public void appendData(List<BillRespBean.BillDetailBean> data) {

            if (this.items == null) {
                this.items = new ArrayList<>();
            }

            if (data != null) {
                items.addAll(data);
            }
            notifyDataSetChanged();
        }

        public void clearData() {
            if (items == null) return;
            items.clear();
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(@NonNull PropsViewHolder holder, int position) {
            holder.bindItem(items.get(position), position);
        }

        @NonNull
        @Override
        public PropsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new PropsViewHolder(BillPropsItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public int getItemCount() {
            return this.items == null ? 0 : this.items.size();
        }
    }
}
