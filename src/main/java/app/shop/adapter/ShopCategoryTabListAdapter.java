/*
 * Shows shop category tabs, tracks the selected one and passes that category's goods list to a
 * listener. setCategories replaces the data. CategoryViewHolder.bindItem styles each row by its
 * distance from selectedPosition, shows or hides a red dot by comparing against a version stored
 * in SharedPrefs, and wires a throttled click. A click moves selectedPosition and rebinds every
 * row, so the neighbouring rows restyle together. The listener fires whenever the selected row is
 * bound, not only on a click.
 */
package app.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brarito.guigui.R;
import com.brarito.guigui.shop.bean.ShopGoodsClassificationInfoBeanListBean;
import com.brarito.guigui.shop.bean.ShopGoodsInfoListBean;

import app.binding.DressMallHeaderSortBinding;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

import app.util2.ClickDebounce;
import app.util2.SharedPrefs;

import ui.adapter.BaseViewHolder2;

public class ShopCategoryTabListAdapter extends RecyclerView.Adapter<BaseViewHolder2> {
    private Context              context;
    private List<ShopGoodsClassificationInfoBeanListBean> categories;
    /**
     * Starts at 0, so the first bind of row 0 already reports its goods to the listener.
     */
    private int                  selectedPosition     = 0;
    private OnGoodsListSelectedListener listener;

    public ShopCategoryTabListAdapter(Context context) {
        this.context = context;
        categories = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
        holder.bindItem(categories.get(position), position);

    }

    @NonNull
    @Override
    public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CategoryViewHolder(DressMallHeaderSortBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false));
    }

    public void setOnCategorySelectedListener(OnGoodsListSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the caller's list object itself. Null is accepted, and getItemCount then reports zero
     * rows.
     */
    public void setCategories(List<ShopGoodsClassificationInfoBeanListBean> categories) {
        this.categories = categories;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return categories == null ? 0 : categories.size();
    }

    public class CategoryViewHolder extends BaseViewHolder2<ShopGoodsClassificationInfoBeanListBean, DressMallHeaderSortBinding> {

        public CategoryViewHolder(DressMallHeaderSortBinding itemBinding) {
            super(itemBinding);
        }

        @Override
        public void bindItem(ShopGoodsClassificationInfoBeanListBean item, int position) {
            source.sort.setText(item.getClassification());
            // The selected row gets the darkest background and no divider, and it reports its
            // goods every time it is bound.
            if (selectedPosition == position) {
                source.getRoot().setBackground(context.getDrawable(R.color.c_141414));
                source.sort.setSelected(false);
                source.dividerView.setVisibility(View.INVISIBLE);
                if (listener != null) {
                    listener.onGoodsListSelected(item.getShopGoodsInfoList());
                }
            } else {
                // With selectedPosition 2, row 1 takes rig_bot with no divider, row 3 takes
                // rig_top with a divider, and rows 0 and 4 take plain c_1a1a1a.
                if (selectedPosition - 1 == position) {
                    source.getRoot().setBackground(context.getDrawable(R.drawable.bg_1a1a1a_rig_bot_r16));
                    source.dividerView.setVisibility(View.INVISIBLE);
                } else if (selectedPosition + 1 == position) {
                    source.getRoot().setBackground(context.getDrawable(R.drawable.bg_1a1a1a_rig_top_r16));
                    source.dividerView.setVisibility(View.VISIBLE);
                } else {
                    source.getRoot().setBackground(context.getDrawable(R.color.c_1a1a1a));
                    source.dividerView.setVisibility(View.VISIBLE);
                }
                // The label's selected state is true on unselected rows and false on the selected
                // row.
                source.sort.setSelected(true);
            }

            // The last row never shows a divider, which overrides the branches above.
            if (position == getItemCount() - 1) {
                source.dividerView.setVisibility(View.INVISIBLE);
            }

            // the red dot stays until the stored version matches the category's version
            if (SharedPrefs.getInstance().getString(item.getClassificationId() + "").equals(item.getClassficationVersion())) {
                source.redPointNotify.setVisibility(View.INVISIBLE);
            } else {
                source.redPointNotify.setVisibility(View.VISIBLE);
            }

            // A click clears the dot and saves the current version under the id as a string key,
            // so the dot stays hidden until the version changes. notifyDataSetChanged then rebinds
            // the new selected row, which reports its goods once there and once more below.
            ClickDebounce.throttleClick(source.getRoot(), new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    if (source.redPointNotify.getVisibility() == View.VISIBLE) {
                        source.redPointNotify.setVisibility(View.INVISIBLE);
                        SharedPrefs.getInstance().putString(item.getClassificationId() + "", item.getClassficationVersion());
                    }
                    selectedPosition = position;
                    notifyDataSetChanged();
                    if (listener != null) {
                        listener.onGoodsListSelected(item.getShopGoodsInfoList());
                    }
                }
            });
        }
    }

    public interface OnGoodsListSelectedListener {
        void onGoodsListSelected(List<ShopGoodsInfoListBean> goodsList);
    }
}
