/*
 * Shows the user's gift dealings as a paged list under one sticky header, and switches between the
 * send and receive record types when that header is tapped. Pull-to-refresh and load-more ask the
 * presenter for a page at the current offset, and the presenter answers through showBillDealings
 * or showBillDealingsError. The fields offset, items and type are shared by the listeners, the
 * presenter callbacks and the adapter. initViews must run before setType, because setType uses the
 * binding and starts a refresh that resets paging to offset 0.
 */
package app.bill;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.BillDealingsFragmentBinding;
import app.binding.DealingsDetailBinding;
import app.binding.ItemBillDealingsHeaderBinding;
import app.fragment.BaseFragment;
import app.gift2.BillDealingsContracts;
import app.network.AppConfig;
import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.ImageLoader2;
import app.util2.NumberFormatUtils;
import app.util2.Router;

import com.brarito.guigui.R;
import com.brarito.guigui.userCenter.bean.BillDealingsBean;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import presenter.BillDealingsPresenter;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersTouchListener;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import ui.adapter.BaseViewHolder2;

public class BillFragment extends BaseFragment<BillDealingsFragmentBinding> implements BillDealingsContracts.BillDealingsView {
    private BillAdapter adapter;
    private BillDealingsContracts.BillDealingsPresenter presenter;

    private static final int PAGE_SIZE = 100;
    /**
     * Offset of the next page to request; it grows by PAGE_SIZE while the server reports more rows
     * than have been requested so far.
     */
    private int offset;
    /**
     * Backing list for BillAdapter; it is replaced on a refresh and appended to on load-more.
     */
    private List<BillDealingsBean.ListBean> items = new ArrayList<>();

    private static final int TYPE_SEND = 2;
    private static final int TYPE_RECEIVE = 4;

    private int type;

    /**
     * The same callbacks answer both refresh and load-more requests, so both indicators are
     * stopped whichever one was running.
     */
    private void finishRefresh() {
        if (binding.refreshLayout == null) return;
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }

    public static BillFragment newInstance() {
        return new BillFragment();
    }

    /**
     * autoRefresh fires the refresh listener, which requests the first page for the new type.
     */
    private void setType(int type) {
        this.type = type;
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public BillDealingsFragmentBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return BillDealingsFragmentBinding.inflate(inflater, parent, false);
    }

    @Override
    public void showBillDealings(BillDealingsBean data) {
        finishRefresh();

        // An empty or missing result resets paging and shows the empty view, and load-more stays
        // finished until the next refresh.
        if (data == null || data.getTotal() == 0) {
            offset = 0;
            items.clear();
            adapter.notifyDataSetChanged();
            binding.failedView.showEmpty();
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }

        // Offset 0 means the request came from a refresh, so the old rows are dropped before the
        // new page is added.
        if (offset == 0) items.clear();
        binding.failedView.hide();

        // Example: with a total of 250, the first response moves offset to 100 and load-more stays
        // enabled, and so does the second (offset 200). The third request uses offset 200, and
        // since 250 <= 300, load-more is finished with no more data.
        if (data.getTotal() <= offset + PAGE_SIZE) {
            if (data.getList() != null) {
                offset = data.getList().size();
            }
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            offset += PAGE_SIZE;
            binding.refreshLayout.setEnableLoadMore(true);
        }
        // Reached only with a non-zero total; a null list adds no rows.
        if (data.getList() != null) items.addAll(data.getList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("BillFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("BillFragment");
    }

    @Override
    public void showBillDealingsError(int errCode) {
        finishRefresh();
        AppUtils.showRequestErrorToast(errCode);
    }

    @Override
    public void initViews() {
        presenter = new BillDealingsPresenter(this);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // The assignment inside the argument resets paging to 0 before the request goes
                // out.
                presenter.onBillDealingsRequest(type, offset = 0, PAGE_SIZE);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Requests the page at the current offset, so the response is appended to the
                // list.
                presenter.onBillDealingsRequest(type, offset, PAGE_SIZE);
            }
        });

        adapter = new BillAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);

        // The decoration draws the adapter's header above the rows and keeps it in place while the
        // list scrolls.
        final StickyRecyclerHeadersDecoration sectionDecoration = new StickyRecyclerHeadersDecoration(adapter);
        binding.recyclerView.addItemDecoration(sectionDecoration);

        // getAdapter is overridden to return the same adapter the decoration uses, so header
        // clicks are resolved against it.
        final StickyRecyclerHeadersTouchListener itemClickTouchListener = new StickyRecyclerHeadersTouchListener(binding.recyclerView, sectionDecoration) {
            @Override
            public StickyRecyclerHeadersAdapter getAdapter() {
                return adapter;
            }
        };

        itemClickTouchListener.setOnHeaderClickListener(new StickyRecyclerHeadersTouchListener.OnHeaderClickListener() {
            @Override
            public void onHeaderClick(View view, int position, long id) {
                // Tapping the header flips between the two types and reloads the list; any other
                // type value is ignored.
                switch (type) {
                    case TYPE_SEND:       // 送礼记录
                        setType(TYPE_RECEIVE);
                        break;
                    case TYPE_RECEIVE:   // 收礼记录
                        setType(TYPE_SEND);
                        break;
                }
            }
        });
        binding.recyclerView.addOnItemTouchListener(itemClickTouchListener);

        // The decoration caches header views, so they are invalidated after each data change to
        // redraw the header text for the current type.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                sectionDecoration.invalidateHeaders();
            }
        });

        setType(TYPE_RECEIVE);
    }

    /**
     * Binds the single header; it ignores its Integer argument and reads the fragment's type
     * field.
     */
    public class GiftTypeHolder extends BaseViewHolder2<Integer, ItemBillDealingsHeaderBinding> {

        public GiftTypeHolder(ItemBillDealingsHeaderBinding source) {
            super(source);
        }

        @Override
        public void bindItem(Integer type, int position) {
            // The header text follows the fragment's current sort type
            switch (BillFragment.this.type) {
                case TYPE_SEND:
                    source.sortType.setText("送礼从多到少");
                    break;
                case TYPE_RECEIVE:
                    source.sortType.setText("收礼从多到少");
                    break;
            }
        }
    }

    public class BillItemHolder extends BaseViewHolder2<BillDealingsBean.ListBean, DealingsDetailBinding> {

        public BillItemHolder(DealingsDetailBinding source) {
            super(source);
        }

        @Override
        public void bindItem(BillDealingsBean.ListBean item, int position) {
            // The avatar and the name both open the same user detail screen, with clicks throttled
            // so that a quick double tap doesn't open it twice.
            ImageLoader2.load(source.ivUserPic, AppConfig.toFullImageUrl(item.getToUser().getHeadPic()));
            source.tvUserName.setText(item.getToUser().getNickName());
            // Worth values are formatted with 0 decimal places into the receive and send coin
            // string resources.
            source.tvReceiveGiftNum.setText(String.format(getString(R.string.receive_coin), NumberFormatUtils.format(item.getRevenueWorth(), 0)));
            source.tvSendGiftNum.setText(String.format(getString(R.string.send_coin), NumberFormatUtils.format(item.getCostWorth(), 0)));

            ClickDebounce.throttleClick(source.ivUserPic, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    Router.openUserDetail(getContext(), item.getToUser().getUserId(), 10);
                }
            });

            ClickDebounce.throttleClick(source.tvUserName, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    Router.openUserDetail(getContext(), item.getToUser().getUserId(), 10);
                }
            });
        }
    }

    public class BillAdapter extends RecyclerView.Adapter<BillItemHolder> implements StickyRecyclerHeadersAdapter<BaseViewHolder2> {

        @Override
        public void onBindHeaderViewHolder(BaseViewHolder2 holder, int position) {
            // The position is passed as the header's Integer item, but GiftTypeHolder never uses
            // it.
            holder.bindItem(position, position);
        }

        @Override
        public void onBindViewHolder(@NonNull BillItemHolder holder, int position) {
            holder.bindItem(items.get(position), position);
        }

        @Override
        public BaseViewHolder2 onCreateHeaderViewHolder(ViewGroup parent) {
            return new GiftTypeHolder(ItemBillDealingsHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public long getHeaderId(int position) {
            // Every position returns the same id, so the whole list shares one header.
            return 0;
        }

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }

        @NonNull
        @Override
        public BillItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new BillItemHolder(DealingsDetailBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }
}
