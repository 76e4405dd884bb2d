/*
 * A generic RecyclerView adapter whose rows are grouped under sticky headers through
 * StickyRecyclerHeadersAdapter. Each item supplies an index string and a display name. getHeaderId
 * turns the first character of the index into the group id, and the header holder shows the item's
 * whole index text. The click listener given to the constructor is handed to every row holder when
 * it is created, and a row tap passes the bound item back to it.
 */
package app.relation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import app.binding.ItemCityListHeaderBlackBinding;
import app.binding.CityListItemBinding;

import java.util.List;

import io.reactivex.functions.Consumer;

import app.util2.ClickDebounce;

import ui.adapter.BaseViewHolder2;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

/**
 * 支持按索引分组头部的通用Adapter
 * T 必须实现 Indexable 接口，提供索引
 */
public class IndexedAdapter<T extends IndexedAdapter.Indexable>
        extends RecyclerView.Adapter<BaseViewHolder2>
        implements StickyRecyclerHeadersAdapter<BaseViewHolder2> {

    /**
     * May be null, in which case getItemCount reports zero.
     */
    private List<T> items;
    private ItemClickListener<T> listener;

    public IndexedAdapter(List<T> items, ItemClickListener<T> listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder2 holder, int position) {
        // The header shows the full index string, while grouping in getHeaderId uses only its
        // first character.
        holder.bindItem(items.get(position).getIndex(), position);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
        holder.bindItem(items.get(position), position);
    }

    @Override
    public BaseViewHolder2 onCreateHeaderViewHolder(ViewGroup parent) {
        return new HeaderViewHolder(
                ItemCityListHeaderBlackBinding.inflate(
                        LayoutInflater.from(parent.getContext()),
                        parent,
                        false
                )
        );
    }

    @NonNull
    @Override
    public BaseViewHolder2
    onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        IndexedViewHolder holder =
                new IndexedViewHolder(
                        CityListItemBinding.inflate(
                                LayoutInflater.from(parent.getContext()),
                                parent,
                                false
                        )
                );

        // The listener is attached once, when the holder is created, and stays with it as it is
        // reused for other positions.
        holder.setListener(listener);

        return holder;
    }

    /**
     * Only swaps the reference; no notify call is made here.
     */
    public void setItems(List<T> items) {
        this.items = items;
    }

    @Override
    public long getHeaderId(int position) {
        // The char is widened to a long, so an index "B" gives id 66 and every item whose index
        // starts with "B" shares it; each index must be non-null and non-empty for charAt(0) to
        // succeed.
        return items.get(position).getIndex().charAt(0);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * 必须实现的接口
     */
    public interface Indexable {
        /**
         * Source of both the header id (its first character) and the header text.
         */
        String getIndex();
        /**
         * Text shown in the item row.
         */
        String getName();
    }

    /**
     * 点击事件
     */
    public interface ItemClickListener<T> {
        /**
         * Receives the item bound to the tapped row.
         */
        void onItemClick(T item);
    }

    public class HeaderViewHolder
            extends BaseViewHolder2<String, ItemCityListHeaderBlackBinding> {

        public HeaderViewHolder(ItemCityListHeaderBlackBinding bining) {
            super(bining);
        }

        @Override
        public void bindItem(String item, int position) {
            source.textView.setText(item);
        }
    }

    public class IndexedViewHolder
            extends BaseViewHolder2<T, CityListItemBinding> {

        /**
         * A per-holder copy, set by onCreateViewHolder.
         */
        private ItemClickListener<T> listener;

        public IndexedViewHolder(CityListItemBinding bining) {
            super(bining);
        }

        @Override
        public void bindItem(T item, int position) {

            source.cityName.setText(item.getName());

            // A tap on the container forwards the item captured at this bind, which is replaced
            // whenever the holder is rebound.
            ClickDebounce.throttleClick(source.container, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    if (listener != null) {
                        listener.onItemClick(item);
                    }
                }
            });
        }

        public void setListener(ItemClickListener<T> listener) {
            this.listener = listener;
        }
    }
}
