/*
 * Hosts a RecyclerView, optionally wrapped in a SmartRefreshLayout, between optional top and
 * bottom holder views, and keeps the raw item list and paging offset. Settings come from XML
 * attributes in the constructor or from Builder, and are read only when setHolderFactory calls
 * setupView. setupView builds the layout manager, a HolderAdapter bound to this view and the
 * refresh layout, then places the content between the top and bottom views with RelativeLayout
 * rules. Refresh and load-more gestures are passed on to the listener given to
 * setOnRefreshListener. onPageLoaded merges each PageBean into the list, advances index, and ends
 * the animations through reload.
 */
package com.brarito.guigui.base.recyclerView;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarito.guigui.R;
import com.brarito.guigui.bussinessModel.api.bean.PageBean;
import com.brarito.guigui.common.views.FailedView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.holder.HolderTypes;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

/**
 * Acts as its own ItemListener so it can relay the SmartRefreshLayout callbacks, and as Reloadable
 * so reload ends both refresh animations.
 */
public class EasyRecyclerAndHolderView extends EasySuperView implements HolderTypes.ItemListener, HolderTypes.Reloadable {

    private boolean autoLoadMore;
    /**
     * Set to true by every add or set data method and never cleared; until then showFailedView
     * does nothing.
     */
    private boolean dataChanged;
    private boolean enableLoadMore;
    private boolean horizontal;
    private boolean reverseLayout;
    private boolean smartRefreshEnabled;
    private int spanCount;
    /**
     * Running count of items loaded so far, maintained by onPageLoaded; it is this view's offset
     * for the next page, separate from the PageBean's own index.
     */
    private int index;
    /**
     * Step by which onPageLoaded advances index after a full page, and the margin used to decide
     * whether more data remains.
     */
    private int pageSize = 10;
    private HolderTypes.BaseHolder bottomHolderView;
    private HolderTypes.BaseHolder topTagHolderView;
    private HolderTypes.HolderAdapter adapter;
    private HolderTypes.HolderFactory holderFactory;
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * Backing list read by getItem, getDataSize and isEmpty; addItem, addAll and addItemFirst
     * change it without telling the adapter, so callers must notify afterwards.
     */
    private List list = new ArrayList();
    /**
     * Created lazily by addConvertViewHolder, so it is null until the first holder is added.
     */
    private List<HolderTypes.HolderType> arrayConvertViewHolders;
    /**
     * Receives load-more events through onItemClick and refresh events through onItemLongClick;
     * while it is null both are dropped.
     */
    private HolderTypes.ItemListener refreshListener;
    private RecyclerView recyclerView;
    private FailedView failedView;
    /**
     * Fixed ids give the bottom and top holder views something the content's ABOVE and BELOW rules
     * can point to.
     */
    public int bottomViewId = 2378;
    private int topViewId = 1234;

    /**
     * The static apply methods used by Builder.build write the field directly and return the
     * value; like the instance setters, they only take effect if called before setHolderFactory
     * builds the view.
     */
    public static boolean applyAutoLoadMore(EasyRecyclerAndHolderView view, boolean value) {
        view.autoLoadMore = value;
        return value;
    }

    public static boolean applyEnableLoadMore(EasyRecyclerAndHolderView view, boolean value) {
        view.enableLoadMore = value;
        return value;
    }

    public static boolean applyHorizontal(EasyRecyclerAndHolderView view, boolean value) {
        view.horizontal = value;
        return value;
    }

    public static boolean applyReverseLayout(EasyRecyclerAndHolderView view, boolean value) {
        view.reverseLayout = value;
        return value;
    }

    public static boolean applySmartRefreshEnabled(EasyRecyclerAndHolderView view, boolean value) {
        view.smartRefreshEnabled = value;
        return value;
    }

    public static int applySpanCount(EasyRecyclerAndHolderView view, int value) {
        view.spanCount = value;
        return value;
    }

    public EasyRecyclerAndHolderView(@NonNull Context context) {
        this(context, null);
    }

    public EasyRecyclerAndHolderView(@NonNull Context context, @Nullable AttributeSet attr) {
        this(context, attr, 0);
    }

    /**
     * Attributes are read before initView runs; without an AttributeSet every flag stays false and
     * spanCount stays 0 until it is set in code.
     */
    public EasyRecyclerAndHolderView(@NonNull Context context, @Nullable AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        readAttributes(context, attr);
        initView();
    }

    public void initView() {}

    /**
     * Also takes RelativeLayout params from the same attributes, because createContentView later
     * copies their width and height; defaults are one span, vertical, not reversed, auto load-more
     * on, and load-more and refresh off.
     */
    private void readAttributes(Context context, @Nullable AttributeSet attr) {
        if (attr != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attr,
                    R.styleable.EasyRecyclerAndHolderView);
            setLayoutParams(new RelativeLayout.LayoutParams(getContext(), attr));
    
            smartRefreshEnabled = typedArray.getBoolean(R.styleable.EasyRecyclerAndHolderView_erhv_d_smartRefreshEnabled, false);
            spanCount = typedArray.getInt(R.styleable.EasyRecyclerAndHolderView_erhv_c_spanCount, 1);
            horizontal = typedArray.getBoolean(R.styleable.EasyRecyclerAndHolderView_erhv_a_horizontal, false);
            reverseLayout = typedArray.getBoolean(R.styleable.EasyRecyclerAndHolderView_erhv_f_reverseLayout, false);
            autoLoadMore = typedArray.getBoolean(R.styleable.EasyRecyclerAndHolderView_erhv_e_autoLoadMore, true);
            enableLoadMore = typedArray.getBoolean(R.styleable.EasyRecyclerAndHolderView_erhv_b_enableLoadMore, false);
            typedArray.recycle();
        }
    }

    /**
     * Does not notify the adapter; follow with notifyDataChanged or notifyItemInsertedAt.
     */
    public void addItem(Object object) {
        markDataChanged();
        list.add(object);
    }

    public void addAll(List items) {
        markDataChanged();
        list.addAll(items);
    }

    private void markDataChanged() {
        dataChanged = true;
    }

    /**
     * Null or empty input adds nothing but still marks the data as changed and refreshes the
     * adapter.
     */
    public void appendData(final List items) {
        markDataChanged();
        if (items != null && items.size() > 0) {
            list.addAll(items);
        }
        notifyDataChanged();
    }

    /**
     * Unlike the other data methods, this neither marks the data as changed nor checks for an
     * adapter, so it needs setHolderFactory to have run first.
     */
    public void clearData() {
        list.clear();
        adapter.notifyDataSetChanged();
    }

    /**
     * Reads through getList, so it sees a list installed by setList.
     */
    public Object getItem(int index) {
        return getList().get(index);
    }

    public void addItemFirst(Object object) {
        markDataChanged();
        list.add(0, object);
    }

    public boolean isEmpty() {
        return list.size() == 0;
    }

    /**
     * Starts a refresh through the SmartRefreshLayout: the lists call it to load their first page, a new
     * search and the empty row's retry.
     */
    public void autoRefresh() {
        if (getSmartRefreshLayout() != null) {
            getSmartRefreshLayout().autoRefresh();
        }
    }

    public void notifyDataChanged() {
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    /**
     * No null check here, unlike the insert and remove variants: it needs the adapter that
     * createContentView creates.
     */
    public void notifyItemChangedAt(int idx) {
        adapter.notifyItemChanged(idx);
    }

    public void notifyItemInsertedAt(int idx) {
        RecyclerView.Adapter adapterObj = adapter;
        if (adapterObj != null)
            adapterObj.notifyItemInserted(idx);
    }

    public void notifyItemRemovedAt(int idx) {
        RecyclerView.Adapter adapterObj = adapter;
        if (adapterObj != null)
            adapterObj.notifyItemRemoved(idx);
    }

    /**
     * Does nothing before the first data change or without a FailedView; true shows the failed
     * state, while false hides the retry button and then the whole view.
     */
    public void showFailedView(boolean show) {
        if (!dataChanged) return;
        FailedView failedView1 = failedView;
        if (failedView1 == null) return;
        if (show) {
            failedView1.showFailedState();
            failedView.setVisibility(VISIBLE);
        } else {
            failedView1.hideRetryButton();
            failedView.setVisibility(GONE);
        }
    }

    /**
     * Returns the item's former position, or -1 when it is absent, so the caller can pass it to
     * notifyItemRemovedAt; the adapter is not notified here.
     */
    public int removeItem(Object item) {
        int position = list.indexOf(item);
        if (position >= 0) {
            list.remove(item);
        }
        return position;
    }

    /**
     * Like removeItem, this leaves notifying the adapter to the caller.
     */
    public Object removeItemAt(int index) {
        return list.remove(index);
    }

    /**
     * Builds the whole view hierarchy, so every layout flag must be set before this call; a second
     * call adds another content view and new top and bottom views beside the existing ones.
     */
    public EasyRecyclerAndHolderView setHolderFactory(HolderTypes.HolderFactory factory) {
        factory.setRecycler(this);
        holderFactory = factory;
        setupView();
        return this;
    }

    /**
     * The top and bottom views are added first so their ids exist when the content's BELOW and
     * ABOVE rules go onto its params; the content view is added last.
     */
    public void setupView() {
        View view = createContentView(getHolderFactory());
        // These are the RelativeLayout params created in createContentView, which the RecyclerView
        // and the refresh layout share.
        RelativeLayout.LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
        addTopView(layoutParams);
        addBottomView(layoutParams);
        view.setLayoutParams(layoutParams);
        addView(view);
    }

    /**
     * Only ever shows the empty state; it never hides the FailedView once items exist.
     */
    public void updateEmptyState() {
        FailedView failedView1 = failedView;
        if (failedView1 != null && getList().size() == 0) {
            failedView1.showEmptyState();
            failedView.setVisibility(VISIBLE);
        }
    }

    private View createContentView(final HolderTypes.HolderFactory factory) {
        this.recyclerView = new RecyclerView(this.getContext());

        // A span count above one takes priority over horizontal and reverseLayout, because the
        // grid is built vertical and not reversed. Example: spanCount 2 with horizontal true still
        // gives a two-column vertical grid.
        RecyclerView.LayoutManager manager = this.spanCount > 1
                ? new GridLayoutManager(this.getContext(), this.spanCount)
                : (this.horizontal
                ? new LinearLayoutManager(this.getContext(), LinearLayoutManager.HORIZONTAL, this.reverseLayout)
                : new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, this.reverseLayout));

        this.recyclerView.setLayoutManager(manager);

        // Copies width and height from this view's own params, which must already be set by
        // readAttributes or Builder.build; the same object later goes to the refresh layout and
        // receives the BELOW and ABOVE rules.
        LayoutParams params = new LayoutParams(
                this.getLayoutParams().width,
                this.getLayoutParams().height);

        this.recyclerView.setLayoutParams(params);

        this.adapter = new HolderTypes.HolderAdapter(this);
        this.recyclerView.setAdapter(this.adapter);

        // The sticky-header decoration and the observer are installed only when the factory's
        // createEmptyHolder returns a holder for this view; that holder is only tested and not
        // kept.
        if (this.getHolderFactory().createEmptyHolder(this) != null) {
            final StickyRecyclerHeadersDecoration converter = new StickyRecyclerHeadersDecoration(this.adapter);

            this.recyclerView.addItemDecoration(converter);

            // Forward adapter data changes to the holder factory together with the decoration
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    getHolderFactory().onChanged(converter);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    getHolderFactory().onItemRangeInserted(converter, positionStart, itemCount);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
                    getHolderFactory().onItemRangeChanged(converter, positionStart, itemCount, payload);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    getHolderFactory().onItemRangeRemoved(converter, positionStart, itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    getHolderFactory().onItemRangeMoved(converter, fromPosition, toPosition, itemCount);
                }

                // The range change without a payload is passed on as onItemRangeUpdated.
                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    getHolderFactory().onItemRangeUpdated(converter, positionStart, itemCount);
                }
            });
        }

        // With refresh enabled, the RecyclerView is nested inside the SmartRefreshLayout, and the
        // layout, not the RecyclerView, becomes the content view.
        if (this.smartRefreshEnabled) {
            this.smartRefreshLayout = new SmartRefreshLayout(this.getContext());
            this.smartRefreshLayout.setLayoutParams(params);
            this.smartRefreshLayout.setEnableAutoLoadMore(this.autoLoadMore);
            this.smartRefreshLayout.setEnableLoadMore(this.enableLoadMore);
            this.smartRefreshLayout.addView(this.recyclerView);

            // Load-more is routed through onItemClick and refresh through onItemLongClick; both
            // simply forward to refreshListener.
            this.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    onItemClick(EasyRecyclerAndHolderView.this, refreshLayout);
                }
            });

            this.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    onItemLongClick(EasyRecyclerAndHolderView.this, refreshLayout);
                }
            });

            return smartRefreshLayout;
        }

        return recyclerView;
    }

    private void addTopView(LayoutParams contentParams) {
        // The top view comes from createFallbackHolder(0, this) and the bottom view from
        // createTypedHolder(0, this); a null holder means no view is added and no rule is set on
        // the content.
        this.topTagHolderView = this.holderFactory.createFallbackHolder(0, this);

        if (this.topTagHolderView != null) {
            this.topTagHolderView.setRecycler(this);
            View itemView = this.topTagHolderView.itemView;

            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            itemView.setLayoutParams(params);
            itemView.setId(this.topViewId);
            this.addView(itemView);
            contentParams.addRule(RelativeLayout.BELOW, itemView.getId());
        }
    }

    private void addBottomView(LayoutParams contentParams) {
        // Pins this view to the bottom edge, and the ABOVE rule below stops the content from
        // running under it.
        this.bottomHolderView = this.holderFactory.createTypedHolder(0, this);

        if (this.bottomHolderView != null) {
            this.bottomHolderView.setRecycler(this);
            View itemView = this.bottomHolderView.itemView;

            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            itemView.setLayoutParams(params);
            itemView.setId(bottomViewId);
            this.addView(itemView);
            contentParams.addRule(RelativeLayout.ABOVE, itemView.getId());
        }
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    public List<HolderTypes.HolderType> getArrayConvertViewHolders() {
        return arrayConvertViewHolders;
    }

    public HolderTypes.BaseHolder getBottomHolderView() {
        return bottomHolderView;
    }

    public int getDataSize() {
        return list.size();
    }

    public FailedView getFailedView() {
        return failedView;
    }

    public HolderTypes.HolderFactory getHolderFactory() {
        return holderFactory;
    }

    public int getIndex() {
        return index;
    }

    public List getList() {
        return list;
    }

    public int getPageSize() {
        return pageSize;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    public HolderTypes.BaseHolder getTopTagHolderView() {
        return topTagHolderView;
    }

    @Override
    public void onItemClick(@NonNull EasyRecyclerAndHolderView easyRecyclerView, RefreshLayout refreshLayout) {
        if (refreshListener != null) {
            refreshListener.onItemClick(easyRecyclerView, refreshLayout);
        }
    }

    /**
     * Binds the object into the bottom holder at position 0; it is ignored when the factory
     * supplied no bottom holder.
     */
    public void setBottomData(Object object) {
        HolderTypes.BaseHolder holder = this.bottomHolderView;
        if (holder != null)
            holder.bindItem2(object, 0);
    }

    /**
     * Because the method is synchronized, two first calls on one view cannot both create the list;
     * each holder is given this view before it is stored.
     */
    public synchronized EasyRecyclerAndHolderView addConvertViewHolder(HolderTypes.HolderType holder) {
        holder.setRecycler(this);

        if (this.arrayConvertViewHolders == null) {
            arrayConvertViewHolders = new ArrayList();
        }
        arrayConvertViewHolders.add(holder);
        return this;
    }

    /**
     * Without a SmartRefreshLayout this does nothing, so the refresh and finish wrappers further
     * down are then no-ops too.
     */
    @Override
    public void reload() {
        SmartRefreshLayout refreshLayout = this.smartRefreshLayout;
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Same as setBottomData, but for the top holder.
     */
    public void setTopTagData(Object object) {
        HolderTypes.BaseHolder holder = this.topTagHolderView;
        if (holder != null)
            holder.bindItem2(object, 0);
    }

    @Override
    public void onItemLongClick(@NonNull EasyRecyclerAndHolderView easyRecyclerView, RefreshLayout refreshLayout) {
        if (refreshListener != null) {
            refreshListener.onItemLongClick(easyRecyclerView, refreshLayout);
        }
    }

    /**
     * Like the other flag setters, this only affects content built later by setHolderFactory; an
     * existing SmartRefreshLayout keeps its current setting.
     */
    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    public void setBottomHolderView(HolderTypes.BaseHolder baseHolder) {
        bottomHolderView = baseHolder;
    }

    public void setEnableLoadMore(boolean enableLoadMore) {
        this.enableLoadMore = enableLoadMore;
    }

    public void setFailedView(FailedView failedView) {
        this.failedView = failedView;
    }

    /**
     * Replaces the layout manager outright, dropping the horizontal and reverse settings and any
     * span size lookup; it needs the RecyclerView built by setHolderFactory.
     */
    public void setGridLayoutCount(int spanCount) {
        getRecyclerView().setLayoutManager(new GridLayoutManager(getContext(), spanCount));
    }

    public void setHorizontal(boolean horizontal) {
        this.horizontal = horizontal;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        getRecyclerView().setLayoutManager(layoutManager);
    }

    /**
     * Swaps the backing list without marking it as changed or notifying the adapter.
     */
    public void setList(List list) {
        this.list = list;
    }

    public void setSmartRefreshEnabled(boolean smartRefreshEnabled) {
        this.smartRefreshEnabled = smartRefreshEnabled;
    }

    /**
     * Marks, clears and then refills through appendData, so the adapter is notified even when
     * items is null.
     */
    public void setNewData(final List items) {
        markDataChanged();
        list.clear();
        appendData(items);
    }

    public void setOnRefreshListener(HolderTypes.ItemListener itemListener) {
        refreshListener = itemListener;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setReverseLayout(boolean reverseLayout) {
        this.reverseLayout = reverseLayout;
    }

    /**
     * Ignored unless the current layout manager is a GridLayoutManager.
     */
    public void setSpanSizeLookup(GridLayoutManager.SpanSizeLookup spanSizeLookup) {
        RecyclerView originRecyclerView = getRecyclerView();
        if (originRecyclerView != null) {
            RecyclerView.LayoutManager layoutManager = originRecyclerView.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                ((GridLayoutManager) layoutManager).setSpanSizeLookup(spanSizeLookup);
            }
        }
    }

    public void setTopTagHolderView(HolderTypes.BaseHolder baseHolder) {
        topTagHolderView = baseHolder;
    }

    /**
     * Worked example with pageSize 10 and total 25. A first page (getIndex 0) of 10 items replaces
     * the list; because 25 > 0 + 10, index becomes 10 and load-more is enabled. The next page is
     * appended and index becomes 20. The final 5 items meet 25 <= 30, so index becomes 25 and
     * load-more ends with no more data.
     */
    public void onPageLoaded(PageBean pageBean) {
        // A missing or empty result resets the offset, so the next request starts from the
        // beginning.
        if (pageBean == null || pageBean.getTotal() == 0){
            this.index = 0;
        }
        // A null page only ends the refresh and load-more animations, after the reset above.
        if (pageBean == null) {
            reload();
            return;
        }
        // A page whose getIndex is 0 is treated as a fresh first page: the list is replaced and
        // the offset restarts before the size check below.
        if (pageBean.getIndex() == 0) {
            this.index = 0;
            setNewData(pageBean.getList());
        } else {
            appendData(pageBean.getList());
        }
        // When the total fits within the current offset plus one page, this page is taken as the
        // last one.
        if (pageBean.getTotal() <= this.index + getPageSize()) {
            if (pageBean.getList() != null) {
                // On the last page, index grows by the size of that page, giving the running
                // total.
                this.index += pageBean.getList().size();
            }

            if (getSmartRefreshLayout() != null) {
                getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
            }
        } else {
            // After a page that is not the last, the offset moves by pageSize rather than by the
            // number of items received.
            this.index += getPageSize();
            if (getSmartRefreshLayout() != null) {
                getSmartRefreshLayout().setEnableLoadMore(true);
            }
        }
        reload();
    }


    /**
     * Collects the same flags as the XML attributes with the same defaults, except spanCount,
     * where 0 means unset and becomes 1 at build time.
     */
    public static class Builder {
        private Context context;
        private boolean smartRefreshEnabled;
        private int spanCount;
        private boolean horizontal;
        private boolean reverseLayout;
        private boolean autoLoadMore = true;
        private boolean enableLoadMore;

        private Builder() {
        }

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Produces the same result as new Builder(context).
         */
        public static Builder create(Context context) {
            Builder builder = new Builder();
            builder.attachContext(context);
            return builder;
        }

        private void attachContext(Context context) {
            this.context = context;
        }

        /**
         * Gives the view MATCH_PARENT params first, because createContentView copies them; the
         * caller must still set a holder factory on the returned view to build its content.
         */
        public EasyRecyclerAndHolderView build() {
            EasyRecyclerAndHolderView view = new EasyRecyclerAndHolderView(this.context);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            applySmartRefreshEnabled(view, this.smartRefreshEnabled);
            applySpanCount(view, this.spanCount == 0 ? 1 : this.spanCount);
            applyHorizontal(view, this.horizontal);
            applyReverseLayout(view, this.reverseLayout);
            applyAutoLoadMore(view, this.autoLoadMore);
            applyEnableLoadMore(view, this.enableLoadMore);
            return view;
        }

        public void setSmartRefreshEnabled(boolean loadSmartRefreshLayout) {
            this.smartRefreshEnabled = loadSmartRefreshLayout;
        }

        public void setSpanCount(int spanCount) {
            this.spanCount = spanCount;
        }

        public void setHorizontal(boolean horizontal) {
            this.horizontal = horizontal;
        }

        public void setReverseLayout(boolean reverseLayout) {
            this.reverseLayout = reverseLayout;
        }

        public void setAutoLoadMore(boolean autoLoadMore) {
            this.autoLoadMore = autoLoadMore;
        }

        public void setEnableLoadMore(boolean enableLoadMore) {
            this.enableLoadMore = enableLoadMore;
        }
    }

    // The names some screens call: after new data the refresh and load-more end (reload), and
    // the holder factories are set.

    public void refresh() {
        reload();
    }

    public void finishRefresh() {
        reload();
    }

    public void finishRefreshing() {
        reload();
    }

    public void finishLoading() {
        reload();
    }

    public void refreshData() {
        reload();
    }

    /**
     * registerHolder, setFactory and registerTypedHolder are other names for setHolderFactory and
     * addConvertViewHolder, with identical effect.
     */
    public EasyRecyclerAndHolderView registerHolder(HolderTypes.HolderFactory factory) {
        return setHolderFactory(factory);
    }

    public EasyRecyclerAndHolderView setFactory(HolderTypes.HolderFactory factory) {
        return setHolderFactory(factory);
    }

    public EasyRecyclerAndHolderView registerTypedHolder(HolderTypes.HolderType holder) {
        return addConvertViewHolder(holder);
    }
}
