/*
 * Shows a list of personal labels as one horizontal row of tags. Each constructor calls initView,
 * which builds a horizontally scrolling RecyclerView and adds it, centered, inside this frame.
 * setData swaps in the items list that the inner adapter and holders read by position, then
 * triggers a full rebind.
 */
package com.brarito.guigui.userCenter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarito.guigui.R;
import com.brarito.guigui.common.bean.PersonalLabelItemBean;

import app.binding.ItemUserCardTagBinding;
import app.util2.AppUtils;
import app.util2.DensityUtils;
import ui.adapter.BaseViewHolder2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public class UserTagView extends FrameLayout {
    /**
     * Created once in initView; setData relies on it being non-null, so each constructor must call
     * initView.
     */
    private TagAdapter adapter;
    /**
     * Shared with TagAdapter; it stays null until setData runs, and the adapter treats null as an
     * empty list.
     */
    private List<PersonalLabelItemBean> items;

    public UserTagView(@NonNull Context ctx) {
        super(ctx);
        initView(ctx);
    }

    public UserTagView(@NonNull Context ctx, @Nullable AttributeSet attrs) {
        super(ctx, attrs);
        initView(ctx);
    }

    public UserTagView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public UserTagView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context ctx) {
        RecyclerView rv = new RecyclerView(ctx);
        // Adds 12dp of inner padding on the left and right only; vertical padding stays zero.
        rv.setPadding(DensityUtils.dp2px(12.0F), 0, DensityUtils.dp2px(12.0F), 0);
        rv.setLayoutManager(new LinearLayoutManager(ctx, RecyclerView.HORIZONTAL, false));
        adapter = new TagAdapter();
        rv.setAdapter(adapter);
        // Wrap-content size plus horizontal-center gravity keeps a short row of tags in the middle
        // of the frame instead of at the left edge.
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        addView(rv, params);
    }

    public void setData(List<PersonalLabelItemBean> items) {
        // Keeps the caller's list reference, so later edits to that list appear only after another
        // notify call.
        this.items = items;
        // Refreshes the whole list rather than single items, so every visible tag is rebound.
        adapter.notifyDataSetChanged();
    }

    public class TagAdapter extends RecyclerView.Adapter<BaseViewHolder2> {

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
            // Reads the outer items list by adapter position, which stays below getItemCount while
            // the list is unchanged.
            holder.bindItem(items.get(position), position);
        }

        @NonNull
        @Override
        public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new TagViewHolder(ItemUserCardTagBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
        }

        @Override
        public int getItemCount() {
            // A null list gives zero rows, for example before setData is first called.
            return items == null ? 0 : items.size();
        }
    }

    public class TagViewHolder extends BaseViewHolder2<PersonalLabelItemBean, ItemUserCardTagBinding> {
        public TagViewHolder(ItemUserCardTagBinding itemBinding) {
            super(itemBinding);
        }

        @Override
        public void bindItem(PersonalLabelItemBean item, int position) {
            // Every tag gets the same background and text color, whatever its position.
            binding.tagView.setText(item.getLabelName());
            binding.tagView.setBackgroundResource(R.drawable.bg_999999_r9);
            binding.tagView.setTextColor(AppUtils.getColorValue(R.color.c_ffffff));
            int colorIndex = position % 3;
        }
    }
}
