/*
 * Mirrors GayFriendAdapter for the sisters section, using the sister row and empty-slot bindings.
 * It lists contracts up to a cap and, while fewer contracts than the cap exist, adds one trailing
 * slot carrying the goods list. setData swaps the contracts, goods and cap at once, and the item
 * count and view types are both derived from them. Row taps always reach the
 * ContractActionListener; long presses reach it only when the adapter was created editable, and a
 * tap on the trailing slot hands over the goods list.
 */
package app.relation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brarito.guigui.R;
import com.brarito.guigui.bussinessModel.api.bean.CacheUserSimpleInfo;
import com.brarito.guigui.bussinessModel.api.bean.UserContractInfoBean;
import com.brarito.guigui.shop.bean.ShopGoodsInfoListBean;

import androidx.annotation.NonNull;

import app.binding.SistersApplyEmptyBinding;
import app.binding.SistersApplyItemBinding;

import app.network.AppConfig;

import app.util2.ClickDebounce;
import app.util2.DateUtils2;
import app.util2.ImageLoader2;
import app.util2.Logger;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

import ui.adapter.BaseViewHolder2;

public class SistersAdapter extends RecyclerView.Adapter<BaseViewHolder2> {
    private String logTag = "RelationSistersAdapter_";
    /**
     * Indexed directly by adapter position for content rows and replaced only through setData.
     */
    private List<UserContractInfoBean> contracts;
    /**
     * Given whole to the trailing slot; it can be null after setData, and the goods tap handler
     * then returns early.
     */
    private List<ShopGoodsInfoListBean> goodsList;
    private Context context;
    private ContractActionListener listener;
    /**
     * Row cap, zero until setData; with no data the adapter therefore reports no items.
     */
    private int contractCount;
    /**
     * Set once in the constructor; controls whether rows accept long presses.
     */
    private boolean editable;
    /**
     * Distinct view type ids; onCreateViewHolder maps each to its binding.
     */
    private final int TYPE_CONTENT = 100;
    private final int TYPE_MORE = 200;

    public SistersAdapter(Context context, boolean editable) {
        this.context = context;
        this.editable = editable;
        contracts = new ArrayList<>();
        goodsList= new ArrayList<>();
    }

    public class ContractHolder extends BaseViewHolder2<UserContractInfoBean, SistersApplyItemBinding> {

        public ContractHolder(SistersApplyItemBinding source) {
            super(source);
        }

        /**
         * Both handlers keep the bound contract but read getLayoutPosition() when fired, so the
         * reported position follows the row's layout position at click time.
         */
        @Override
        public void bindItem(UserContractInfoBean contract, int position) {

            CacheUserSimpleInfo user = contract.getUser();
            ImageLoader2.loadImage(context, source.ivHeader, AppConfig.toFullImageUrl(user.getHeadPic()), R.mipmap.ic_default_main);
            source.tvName.setText(user.getNickName());
            source.tvGrade.setText("LV" + contract.getContractLevel());
            // Shown as year.month.day, then a dash and a fixed suffix.
            String time = DateUtils2.formatDate(contract.getCreateTime(),"yyyy.MM.dd");
            source.tvTime.setText(time + "—" + "至今");

            // Long presses are wired only in editable mode. The handler returns true even without
            // a listener, which still consumes the press.
            if (editable) {
                source.getRoot().setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (listener != null) {
                            listener.onContractLongClick(source.getRoot(), getLayoutPosition(), contract);
                        }
                        return true;
                    }
                });
            }
            // Taps are registered via ClickDebounce.throttleClick and are dropped while no
            // listener is set.
            ClickDebounce.throttleClick(source.getRoot(), new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    if (listener != null) {
                        listener.onContractClick(source.getRoot(), getLayoutPosition(), contract);
                    }
                }
            });
        }
    }

    public class GoodsListHolder extends BaseViewHolder2<List<ShopGoodsInfoListBean>, SistersApplyEmptyBinding> {
        public GoodsListHolder(SistersApplyEmptyBinding source) {
            super(source);
        }

        /**
         * Receives the full goodsList, not one item. A null list makes taps a no-op; otherwise the
         * size is logged and the list is passed to onGoodsClick.
         */
        @Override
        public void bindItem(List<ShopGoodsInfoListBean> goods, int position) {
            ClickDebounce.throttleClick(source.getRoot(), new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    if (goods == null) {
                        return;
                    }
                    Logger.log(logTag, goods.size());
                    if (listener != null) {
                        listener.onGoodsClick(goods);
                    }
                }
            });
        }
    }

    /**
     * Content positions are always below contracts.size() by the view type rule, so
     * contracts.get(position) stays in range.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
        if (holder instanceof ContractHolder) {
            holder.bindItem(contracts.get(position), position);
        } else if (holder instanceof GoodsListHolder) {
            holder.bindItem(goodsList, position);
        }
    }

    @NonNull
    @Override
    public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_CONTENT:
                return new ContractHolder(SistersApplyItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case TYPE_MORE:
                return new GoodsListHolder(SistersApplyEmptyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
        return null;
    }

    /**
     * Example: 2 contracts under a cap of 3 give 3 items, the last being the goods slot. 5
     * contracts under a cap of 3 give 3 items and hide the other two.
     */
    @Override
    public int getItemCount() {
        // 未满上限时，末尾多一项用于展示商品
        if (contracts.size() >= contractCount) {
            return contractCount;
        }
        return contracts.size() + 1;
    }

    /**
     * The goods slot is the last position, index contracts.size(); e.g. 2 contracts under a cap of
     * 3 give TYPE_MORE at position 2.
     */
    @Override
    public int getItemViewType(int position) {
        // At or above the limit, every visible position is a contract and is typed TYPE_CONTENT,
        // matching getItemCount.
        if (contracts.size() >= contractCount) {
            return TYPE_CONTENT;
        } else {
            if (position + 1 == getItemCount()) {
                return TYPE_MORE;
            }
        }
        return TYPE_CONTENT;
    }

    /**
     * Keeps the passed lists by reference and calls notifyDataSetChanged, so every visible row is
     * rebound against the new count and types.
     */
    public void setData(List<UserContractInfoBean> contracts, List<ShopGoodsInfoListBean> goods, int contractCount) {
        this.contracts = contracts;
        this.goodsList = goods;
        this.contractCount = contractCount;
        notifyDataSetChanged();
    }

    /**
     * A single listener; every handler tests for null before calling.
     */
    public void setListener(ContractActionListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for contract taps, long presses when editable, and trailing-slot taps.
     */
    public interface ContractActionListener {
        void onContractClick(View view, int position, UserContractInfoBean bean);

        void onContractLongClick(View view, int position, UserContractInfoBean bean);

        void onGoodsClick(List<ShopGoodsInfoListBean> goods);
    }
}
