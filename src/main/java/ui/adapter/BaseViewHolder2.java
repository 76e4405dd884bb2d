package ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the binding it was built from so subclasses can reach its views in bindItem.
 */
public abstract class BaseViewHolder2<T,T2 extends ViewBinding> extends RecyclerView.ViewHolder {
    public T2 source;
    public abstract void bindItem(T item,int position);
    public BaseViewHolder2(T2 binding) {
        super(binding.a());
        this.source = binding;
    }
}
