/*
 * Shows contract entries in a RecyclerView and, while their number is below maxCount, appends one
 * shop entry as the last row. setData replaces both lists and the cap together and refreshes the
 * whole list. getItemCount and getItemViewType both compare the contract count with maxCount to
 * decide whether the footer row exists and where it sits. The inner holders read the adapter's
 * context, editable flag and listener, and report row clicks, long clicks and shop clicks through
 * ContractActionListener.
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

import app.binding.CpInviteItemBinding;
import app.binding.ItemCpInviteEmptyBinding;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

import app.util2.ClickDebounce;
import app.util2.NumberFormatUtils;
import app.util2.ImageLoader2;
import app.util2.DateUtils2;

import app.network.AppConfig;

import ui.adapter.BaseViewHolder2;

public class ContractAdapter extends RecyclerView.Adapter<BaseViewHolder2> {
    private Context context;
    /**
     * When true, bound contract rows also get a long click handler.
     */
    private boolean editable;
    /**
     * Stays 0 until setData is called, so a fresh adapter with an empty list reports 0 rows.
     */
    private int maxCount;
    private List<UserContractInfoBean> contracts;
    private List<ShopGoodsInfoListBean> goods;
    private ContractActionListener listener;

    /**
     * View type for contract rows; typeFooter marks the single shop entry row.
     */
    private final int typeContract = 100;
    private final int typeFooter = 200;

    public ContractAdapter(Context context ,boolean editable) {
        this.context = context;
        this.editable = editable;
        contracts = new ArrayList<>();
        goods = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
        if(holder instanceof ContractViewHolder){
            // Footer rows only occupy the last index, so a contract row's position is always
            // inside the contracts list.
            holder.bindItem(contracts.get(position) ,position);
        }
        else if(holder instanceof  ShopGoodsViewHolder){
            // The footer gets the whole goods list rather than one element.
            holder.bindItem(goods ,position);
        }
    }

    @NonNull
    @Override
    public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case typeContract:
                return new ContractViewHolder(CpInviteItemBinding.inflate(LayoutInflater.from(parent.getContext()) ,parent ,false));
            case typeFooter:
                return new ShopGoodsViewHolder(ItemCpInviteEmptyBinding.inflate(LayoutInflater.from(parent.getContext()) ,parent ,false));
            default:
                break;
        }
        // Unknown view types return null despite the NonNull annotation; getItemViewType only
        // yields the two known types.
        return null;
    }

    /**
     * Stores the given list references as they are; contracts must not be null because
     * getItemCount calls size on it, while a null goods list only makes the shop click do nothing.
     */
    public void setData(List<UserContractInfoBean> contracts,int maxCount, List<ShopGoodsInfoListBean> goods){
        this.contracts = contracts;
        this.goods = goods;
        this.maxCount = maxCount;
        notifyDataSetChanged();
    }

    public void setListener(ContractActionListener listener){
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        //未满时在末尾追加一个商城入口项
        if(contracts.size() >= maxCount){
            // Contracts beyond the cap are not shown: 5 contracts with maxCount 3 give 3 rows and
            // no footer.
            return maxCount;
        }
        // For example, 2 contracts with maxCount 3 give 3 rows, and the last one is the shop
        // entry.
        return contracts.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        //已满时全部为契约项
        if(contracts.size() >= maxCount){
            return typeContract;
        }
        //最后一项为商城入口
        if(position + 1 == getItemCount()){
            return typeFooter;
        }
        //其余为契约项
        return typeContract;
    }

    /**
     * 契约列表项
     */
    public class ContractViewHolder extends BaseViewHolder2<UserContractInfoBean ,CpInviteItemBinding> {

        public ContractViewHolder(CpInviteItemBinding bining) {
            super(bining);
        }

        @Override
        public void bindItem(UserContractInfoBean item, int position) {
            CacheUserSimpleInfo user = item.getUser();
            ImageLoader2.loadImage(context ,source.headerImage , AppConfig.toFullImageUrl(user.getHeadPic()) , R.mipmap.ic_default_main);
            source.nameText.setText(user.getNickName());
            // Elapsed milliseconds divided by one day as a double and rounded up, so 1.2 days
            // shows 2; a creation time at or after now gives 0 or less, which is raised to 1.
            int days = (int) Math.ceil((System.currentTimeMillis() - item.getCreateTime()) / (24 * 60 * 60 * 1000d));
            if(days <= 0) {
                days = 1;
            }
            source.dayText.setText(""+days);
            String time = DateUtils2.formatDate(item.getCreateTime(),"yyyy.MM.dd");
            source.timeText.setText(time + "至今");
            source.gradeText.setText("LV"+item.getContractLevel());
            String score = NumberFormatUtils.formatNumber(String.valueOf(item.getContractScore()), false);
            source.intimacyNumText.setText(score);
            //监听事件
            if(editable){
                // Registered only when editable; returning true consumes the long press.
                source.getRoot().setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        if(listener != null){
                            // getLayoutPosition is read when the event fires, so it reflects the
                            // row's current place rather than the position passed at bind time.
                            listener.onItemLongClick(source.getRoot() ,getLayoutPosition() ,item);
                        }
                        return true;
                    }
                });
            }
            // The whole row is the click target, registered through ClickDebounce.throttleClick.
            ClickDebounce.throttleClick(source.getRoot(), new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                   if(listener != null){
                        listener.onItemClick(source.getRoot() ,getLayoutPosition() ,item);
                    }
                }
            });
        }
    }

    /**
     * 商城入口
     */
    public class ShopGoodsViewHolder extends BaseViewHolder2<List<ShopGoodsInfoListBean> ,ItemCpInviteEmptyBinding>{

        public ShopGoodsViewHolder(ItemCpInviteEmptyBinding bining) {
            super(bining);
        }

        @Override
        public void bindItem(List<ShopGoodsInfoListBean> goods, int position) {
            ClickDebounce.throttleClick(source.getRoot(), new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    // A null goods list makes the shop entry ignore taps.
                    if(goods == null){
                        return;
                    }
                    if(listener != null){
                        listener.onGoodsClick(goods);
                    }

                }
            });
        }
    }

    /**
     * 用来对外抛接口
     */
    public interface ContractActionListener{
        /**
         * Called with the row's root view, its layout position and the bound contract.
         */
        void onItemClick(View view ,int position ,UserContractInfoBean item);
        void onItemLongClick(View view ,int position ,UserContractInfoBean item);
        /**
         * Receives the same goods list that setData stored.
         */
        void onGoodsClick(List<ShopGoodsInfoListBean> goods);
    }
}
