/*
 * Binds shop goods into item views. Each view shows a background chosen by grade, a picture, a
 * name, an optional corner tag, a price, an off-shelf countdown and a row of label icons. setGoods
 * refills the adapter's own list and rebinds everything. GoodsViewHolder.bindItem reads every
 * field from one ShopGoodsInfoListBean and forwards throttled clicks on the item, with that bean,
 * to OnGoodsClickListener.
 */
package app.shop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brarito.guigui.R;
import com.brarito.guigui.common.bean.LabelItemBean;
import com.brarito.guigui.shop.bean.ShopGoodsInfoListBean;

import app.gift.LabelCache;

import app.binding.ItemDressUpMallHeaderBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

import app.util2.ClickDebounce;
import app.util2.DateUtils2;
import app.util2.DensityUtils;
import app.util2.ImageLoader2;
import app.util2.NumberFormatUtils;

import app.network.AppConfig;

import io.reactivex.functions.Consumer;

import ui.adapter.BaseViewHolder2;

public class ShopGoodsAdapter extends RecyclerView.Adapter<BaseViewHolder2> {
    private Context context;
    private List<ShopGoodsInfoListBean> goods;
    private OnGoodsClickListener listener;

    public ShopGoodsAdapter(Context context) {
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
        return new GoodsViewHolder(ItemDressUpMallHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public void setOnGoodsClickListener(OnGoodsClickListener listener) {
        this.listener = listener;
    }

    /**
     * Copies the items into the internal list rather than keeping the caller's list, so later
     * changes to goodsList do not reach the adapter. goodsList must not be null, because addAll
     * rejects null.
     */
    public void setGoods(List<ShopGoodsInfoListBean> goodsList) {
        this.goods.clear();
        this.goods.addAll(goodsList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return goods == null ? 0 : goods.size();
    }

    public class GoodsViewHolder extends BaseViewHolder2<ShopGoodsInfoListBean, ItemDressUpMallHeaderBinding> {

        public GoodsViewHolder(ItemDressUpMallHeaderBinding itemBinding) {
            super(itemBinding);
        }

        @Override
        public void bindItem(ShopGoodsInfoListBean item, int position) {
            // Grades 1 to 5 each select their own background image. Any other grade sets no
            // background in this call.
            switch (item.getGoodsGrade()) {
                case 1:
                    source.getRoot().setBackground(context.getDrawable(R.mipmap.bg_mall_headgear_1));
                    break;
                case 2:
                    source.getRoot().setBackground(context.getDrawable(R.mipmap.bg_mall_headgear_2));
                    break;
                case 3:
                    source.getRoot().setBackground(context.getDrawable(R.mipmap.bg_mall_headgear_3));
                    break;
                case 4:
                    source.getRoot().setBackground(context.getDrawable(R.mipmap.bg_mall_headgear_4));
                    break;
                case 5:
                    source.getRoot().setBackground(context.getDrawable(R.mipmap.bg_mall_headgear_5));
                    break;
            }

            ImageLoader2.loadImage(source.headgearIcon, AppConfig.toFullImageUrl(item.getGoodsPic()));
            source.headgearName.setText(item.getGoodsName());

            //标签
            if (TextUtils.isEmpty(item.getGoodsDescription())) {
                source.tagLayout.setVisibility(View.INVISIBLE);
            } else {
                source.tagLayout.setVisibility(View.VISIBLE);
                // Only the leftTopLabel value of the JSON object is shown; without that key the
                // tag text is left as it was. Text that is not valid JSON is caught and its stack
                // trace printed, so binding carries on.
                try {
                    JSONObject object = new JSONObject(item.getGoodsDescription());
                    if (object.has("leftTopLabel")) {
                        String leftTopLabel = object.optString("leftTopLabel");
                        source.tag.setText(leftTopLabel);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            //是否显示价格
            if (item.getShopGoodsState() == 0) {
                source.fragmentLayout.setVisibility(View.VISIBLE);
                // The price row shows only when shop goods state is 0. Type 101 gets the color
                // diamond icon, while 100 and every other type get the green diamond.
                if (item.getConsumeGoodsType() == 100) {
                    source.icon.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_green_diamond));
                } else if (item.getConsumeGoodsType() == 101) {
                    source.icon.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_color_diamond));
                } else {
                    source.icon.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_green_diamond));
                }
                source.fragmentNum.setText(NumberFormatUtils.formatNumber(item.getConsumeGoodsNum(), 0));
            } else {
                source.fragmentLayout.setVisibility(View.INVISIBLE);
            }

            //下架
            if (item.getGoodsUpState()== 2) {
                // The countdown needs up state 2 and a positive end time less than 2592000000 ms
                // away. For example, an end time one day ahead leaves 86400000 ms, so the
                // formatted duration plus a fixed suffix is shown.
                long leftTime = item.getGoodsEndTime() - System.currentTimeMillis();
                if (item.getGoodsEndTime() > 0 && item.getGoodsEndTime() - System.currentTimeMillis() < 2592000000L) {
                    source.offShelfTime.setVisibility(View.VISIBLE);
                    String time = DateUtils2.formatDuration(leftTime, 2);
                    source.offShelfTime.setText(time + "后下架");
                } else {
                    source.offShelfTime.setVisibility(View.INVISIBLE);
                }
            } else {
                source.offShelfTime.setVisibility(View.INVISIBLE);
            }

            if (!TextUtils.isEmpty(item.getLabelIds())) {
                // Spaces are removed before splitting, so "3, 7" yields ids "3" and "7". Ids
                // missing from LabelCache are skipped.
                List<String> labels = Arrays.asList(item.getLabelIds().replace(" ","").split(","));
                // A recycled holder still carries the previous item's icons, so the container is
                // emptied before new icons are added.
                source.tagImageLayout.removeAllViews();
                source.tagImageLayout.setVisibility(View.VISIBLE);
                for (int i = 0; i < labels.size(); i++) {
                    String labelId = labels.get(i);
                    LabelItemBean label = LabelCache.getInstance().getLabel(labelId);
                    if (label != null) {
                        View tagView = LayoutInflater.from(context).inflate(R.layout.item_image_tag_layout, null, false);
                        ImageView imageView = tagView.findViewById(R.id.ivTag);
                        ImageLoader2.loadIcon(imageView, AppConfig.toFullImageUrl(label.labelIcon));

                        // Each icon is 20 dp square, with start and end margins of 5.
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DensityUtils.dpToPx(20),DensityUtils.dpToPx(20));
                        lp.setMarginStart(5);
                        lp.setMarginEnd(5);
                        source.tagImageLayout.addView(tagView, lp);
                    }
                }
            } else {
                source.tagImageLayout.setVisibility(View.INVISIBLE);
            }

            // Clicks are throttled by ClickDebounce and forwarded only when a listener is set.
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
