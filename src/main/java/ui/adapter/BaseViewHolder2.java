package ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the binding it was built from so subclasses can reach its views in bindItem.
 */
public abstract class BaseViewHolder2<T,T2 extends ViewBinding> extends RecyclerView.ViewHolder {
    public T2 source;
    /** The same binding as source, under the name most holders use. */
    public T2 binding;
    public void bindItem(T item,int position) { bindData(item, position); }
    /** Holders override either bindItem or bindData; each forwards to the other. */
    public void bindData(T item,int position) { bindItem(item, position); }
    public BaseViewHolder2(T2 binding) {
        super(binding.getRoot());
        this.source = binding;
        this.binding = binding;
    }
}
