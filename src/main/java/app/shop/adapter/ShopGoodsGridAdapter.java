/*
 * Binds shop goods into grid cells that show a picture, a name and, when shop goods state is 0, a
 * price with a currency icon. setGoods refills the adapter's own list and rebinds everything.
 * Throttled clicks on a cell pass its ShopGoodsInfoListBean to OnGoodsClickListener.
 */
package app.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brarito.guigui.R;
import com.brarito.guigui.shop.bean.ShopGoodsInfoListBean;

import app.binding.ItemDressMallPropsBinding;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

import app.util2.ClickDebounce;
import app.util2.ImageLoader2;
import app.util2.NumberFormatUtils;

import app.network.AppConfig;

import ui.adapter.BaseViewHolder2;

public class ShopGoodsGridAdapter extends RecyclerView.Adapter<BaseViewHolder2> {
    private Context context;
    private List<ShopGoodsInfoListBean> goods;
    private OnGoodsClickListener listener;

    public ShopGoodsGridAdapter(Context context) {
        this.context = context;
        goods = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
        holder.bindItem(goods.get(position), position);
    }

    @NonNull
    @Override
    public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GoodsGridViewHolder(ItemDressMallPropsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public void setOnGoodsClickListener(OnGoodsClickListener listener) {
        this.listener = listener;
    }

    /**
     * Copies the items into the internal list instead of keeping the caller's list. goodsList must
     * not be null, because addAll rejects null.
     */
    public void setGoods(List<ShopGoodsInfoListBean> goodsList) {
        this.goods.clear();
        this.goods.addAll(goodsList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // goods is assigned only in the constructor, so this returns its current size.
        return goods == null ? 0 : goods.size();
    }

    public class GoodsGridViewHolder extends BaseViewHolder2<ShopGoodsInfoListBean, ItemDressMallPropsBinding> {

        public GoodsGridViewHolder(ItemDressMallPropsBinding itemBinding) {
            super(itemBinding);
        }

        @Override
        public void bindItem(ShopGoodsInfoListBean item, int position) {
            ImageLoader2.loadImage(source.ivImage, AppConfig.toFullImageUrl(item.getGoodsPic()));
            source.tvPropsType.setText(item.getGoodsName());

            //是否显示价格
            if (item.getShopGoodsState() == 0) {
                source.llFragment.setVisibility(View.VISIBLE);
                // Type 101 gets the color diamond icon, while 100 and every other type get the
                // green diamond.
                if (item.getConsumeGoodsType() == 100) {
                    source.imageIcon.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_green_diamond));
                } else if (item.getConsumeGoodsType() == 101) {
                    source.imageIcon.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_color_diamond));
                } else {
                    source.imageIcon.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_green_diamond));
                }
                source.tvFragmentNum.setText(NumberFormatUtils.formatNumber(item.getConsumeGoodsNum(), 0));
            } else {
                // Hidden for any non-zero state, so the cell shows no price.
                source.llFragment.setVisibility(View.INVISIBLE);
            }

            // Clicks are throttled by ClickDebounce and forwarded with this cell's bean only when
            // a listener is set.
            ClickDebounce.throttleClick(source.getRoot(), new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    if (listener != null) {
                        listener.onGoodsClick(item);
                    }
                }
            });
        }
    }

    public interface OnGoodsClickListener {
        void onGoodsClick(ShopGoodsInfoListBean goods);
    }
}
