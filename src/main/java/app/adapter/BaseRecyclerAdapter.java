package app.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Single-layout list adapter on BaseQuickAdapter: each row is the given layout, and subclasses
 * fill it in convert (calling super first).
 */
public abstract class BaseRecyclerAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public BaseRecyclerAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Empty, so the super call subclasses make changes nothing; BaseQuickAdapter calls this to
     * fill each row.
     */
    @Override
    public void convert(@NonNull BaseViewHolder helper, T item) {
    }
}
