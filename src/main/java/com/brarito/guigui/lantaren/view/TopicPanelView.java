/*
 * Builds a topic picker: a horizontal strip of group tabs above a ViewPager with one page per
 * topic group. Each page is a two-column grid of topics inside a pull-to-refresh layout. Selected
 * topics are held as a list of talk ids, and every change to that list ends with
 * pagerAdapter.notifyDataSetChanged, which redraws each page's grid so tiles show their selected
 * mark. Tile taps, refreshes, page teardown and the close and blank clicks all go to the
 * TopicPanelCallback, which reports back through the add, remove and set methods. The tab strip
 * and pager share currentPage to stay in step.
 */
package com.brarito.guigui.lantaren.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brarito.guigui.R;
import com.brarito.guigui.common.bean.TopicItemBean;
import com.brarito.guigui.lantaren.bean.resp.RoomSelectTopicBean;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.binding.ItemTopicBinding;
import app.binding.ItemTopicTypeBinding;
import app.binding.TopicPanelBinding;

import ui.adapter.BaseViewHolder2;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

import app.util2.ClickDebounce;
import app.util2.DensityUtils;

import app.chat2.StaticResourceManager;

public class TopicPanelView extends FrameLayout implements Consumer<View> {
    /**
     * Values for setViewTypeRoom; only TYPE_ROOM leaves the close and bottom buttons without click
     * handling.
     */
    public static final short TYPE_PANEL = 101;
    public static final short TYPE_ROOM = 201;

    private int viewType = TYPE_PANEL;

    private TopicPanelBinding binding;
    private TopicPanelCallback callback;
    /**
     * Talk ids of the selected topics, in insertion order; duplicates are not filtered out.
     */
    private List<Integer> selectedTopicIds = new ArrayList<>();
    /**
     * Topic groups from StaticResourceManager; group i feeds both tab i and page i.
     */
    private List<TopicItemBean> topicGroups;
    private TopicPagerAdapter pagerAdapter;
    private TabAdapter tabAdapter;
    /**
     * Index of the page shown; the pager listener writes it and the tabs read it to mark the
     * selected tab.
     */
    private int currentPage = 0;
    /**
     * Both animations are loaded on first use and reused after that.
     */
    private Animation openAnimation;
    private Animation closeAnimation;
    /**
     * onTopicSelected receives the selection state the tile was drawn with, so true means an
     * already selected topic was tapped. onRefreshDetached receives a page's refresh layout just
     * before that page leaves the pager.
     */
    public interface TopicPanelCallback {
        void onRefresh(RefreshLayout refreshLayout);

        void onRefreshDetached(RefreshLayout refreshLayout);

        void onTopicSelected(TopicItemBean.TopicBean topicBean, boolean isSelected);

        void onClose();

        void onBlankClick();
    }

    // 主题项中
    public class TopicViewHolder extends BaseViewHolder2<TopicItemBean.TopicBean, ItemTopicBinding> {

        public TopicViewHolder(ItemTopicBinding binding) {
            super(binding);
        }

        @Override
        public void bindItem(TopicItemBean.TopicBean item, int position) {
        }

        /**
         * A new throttled listener is set on every bind and captures isSelected as drawn at that
         * moment. A selection change redraws the list, so the next tap reports the new state.
         */
        public void bind(TopicItemBean.TopicBean topic, boolean isSelected) {
            binding.idTvTopic.setText(topic.talk);
            binding.idRlSelected.setVisibility(isSelected ? VISIBLE : GONE);

            ClickDebounce.throttleClick(itemView, new Consumer<View>() {
                @Override
                public void accept(View v) throws Exception {
                    if (callback != null) {
                        callback.onTopicSelected(topic, isSelected);
                    }
                }
            });
        }
    }

    // 适配器
    public class TopicListAdapter extends RecyclerView.Adapter<TopicViewHolder> {
        private List<TopicItemBean.TopicBean> items;

        public TopicListAdapter(List<TopicItemBean.TopicBean> items) {
            this.items = items;
        }

        @NonNull
        @Override
        public TopicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new TopicViewHolder(ItemTopicBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull TopicViewHolder holder, int position) {
            // 在此方法中设置ViewHolder中的变量值来显示数据
            holder.bind(items.get(position), selectedTopicIds.contains(items.get(position).talkId));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    /**
     * Holds one TopicListAdapter per group, built once in the constructor from topicGroups, which
     * must already be set. Page views are inflated anew in instantiateItem but reuse these
     * adapters, so a selection refresh reaches every page through this list.
     */
    public class TopicPagerAdapter extends PagerAdapter {
        public List<TopicListAdapter> pageAdapters = new ArrayList<>();

        public TopicPagerAdapter() {
            for (int i = 0; i < topicGroups.size(); i++) {
                List<TopicItemBean.TopicBean> topicBeans = topicGroups.get(i).talkList;
                TopicListAdapter adapter = new TopicListAdapter(topicBeans);
                pageAdapters.add(adapter);
            }
        }

        @Override
        public int getCount() {
            return pageAdapters.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.layout_topic_list, container, false);
            RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
            // Two spans, matching the even/odd column split in TopicSpacingDecoration.
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
            recyclerView.addItemDecoration(new TopicSpacingDecoration());
            recyclerView.setAdapter(pageAdapters.get(position));


            // Load more is off; a pull to refresh is passed to the callback together with this
            // page's refresh layout.
            RefreshLayout refreshLayout = view.findViewById(R.id.refreshLayout);
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    if (callback != null) {
                        callback.onRefresh(refreshLayout);
                    }
                }
            });
            container.addView(view);
            return view;
        }


        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();

            for (TopicListAdapter pageAdapter : pageAdapters) {
                pageAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            View view = (View) object;
            RefreshLayout refreshLayout = view.findViewById(R.id.refreshLayout);
            if (callback != null) {
                callback.onRefreshDetached(refreshLayout);
            }
            container.removeView(view);
        }
    }

    /**
     * topicGroups must be assigned before the pager adapter is built, because its constructor
     * reads it. The tab adapter already exists, since initViews creates it first.
     */
    private void loadTopicGroups() {
        List<TopicItemBean> data = StaticResourceManager.getInstance().getTopics();
        this.topicGroups = data;

        tabAdapter.notifyDataSetChanged();
        pagerAdapter = new TopicPagerAdapter();
        binding.vpTopic.setAdapter(pagerAdapter);
    }

    public TopicPanelView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public TopicPanelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public TopicPanelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }


    /**
     * Order matters: the tab adapter and the page listener are set up before loadTopicGroups,
     * which notifies the tab adapter and installs the pager adapter.
     */
    private void initViews(Context context) {
        binding = TopicPanelBinding.inflate(LayoutInflater.from(context), this, true);
        ClickDebounce.throttleClick(binding.container, this);

        // 适配器
        binding.rvTopicType.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        tabAdapter = new TabAdapter();
        binding.rvTopicType.setAdapter(tabAdapter);
        binding.rvTopicType.addItemDecoration(new TabSpacingDecoration());
        binding.vpTopic.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                tabAdapter.notifyDataSetChanged();
                binding.rvTopicType.scrollToPosition(currentPage);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        loadTopicGroups();
    }

    @Override
    public void accept(View v) throws Exception {
        int id = v.getId();
        if (id == R.id.fl_topic_panel || id == R.id.tvFixed) {
            if (callback != null) {
                callback.onBlankClick();
            }
        } else if (id == R.id.tv_topic_close) {
            if (callback != null) {
                callback.onClose();
            }
        }
    }

    public void setTopicPanelCallback(TopicPanelCallback callback) {
        this.callback = callback;
    }

    /**
     * Replaces the whole selection with the talk ids of the given topics, then redraws every page.
     */
    public void setSelectedTopics(List<RoomSelectTopicBean> topics) {
        selectedTopicIds.clear();
        for (RoomSelectTopicBean topic : topics) {
            selectedTopicIds.add(topic.getTalkId());
        }
        pagerAdapter.notifyDataSetChanged();
    }

    public void clearSelectedTopics() {
        selectedTopicIds.clear();
        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * The topic's selection did not go through: the pages are redrawn from the selection held
     * here, so the tile shows its real state again.
     */
    public void notifyTopicChanged(int topicId) {
        // Every page is redrawn, whichever one holds topicId.
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        }
    }

    /** Topics were switched off for the room: no topic stays selected. */
    public void showEmpty() {
        // Selection is cleared only once the pager adapter exists.
        if (pagerAdapter != null) {
            clearSelectedTopics();
        }
    }

    public void removeSelectedTopic(int topicId) {
        // Boxing picks remove(Object) over remove(int index): with the list [7, 3], topicId 3
        // removes the element 3 instead of reaching for index 3. Only the first matching entry is
        // removed.
        selectedTopicIds.remove(Integer.valueOf(topicId));
        pagerAdapter.notifyDataSetChanged();
    }

    public void addSelectedTopic(int topicId) {
        // There is no duplicate check: an id added twice needs two removes before its tile shows
        // as unselected.
        selectedTopicIds.add(topicId);
        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * The container is made visible before the slide-in starts, undoing the INVISIBLE state left
     * by hidePanel.
     */
    public void showPanel() {
        setVisibility(VISIBLE);

        binding.container.setVisibility(VISIBLE);
        if (openAnimation == null) {
            openAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_open_from_bottom);
        }

        binding.llTopicPanelContainer.startAnimation(openAnimation);
    }

    public void hidePanel() {
        if (closeAnimation == null) {
            closeAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_close_to_bottom);
        }
        binding.llTopicPanelContainer.startAnimation(closeAnimation);

        // Hiding waits 200 ms so the slide-out can play before the view goes GONE and the
        // container INVISIBLE. A showPanel call within that window is hidden again when this runs.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                setVisibility(GONE);
                binding.container.setVisibility(INVISIBLE);
            }
        }, 200);
    }

    public void hideTopBar() {
        binding.tvTopicClose.setVisibility(GONE);
    }

    public void showTopBar() {
        binding.tvTopicClose.setVisibility(VISIBLE);
    }

    /**
     * Reports the close button's visibility, as set by hideTopBar and showTopBar.
     */
    public boolean isTopBarShowing() {
        return binding.tvTopicClose.getVisibility() == VISIBLE;
    }

    public void showBottomBar() {
        binding.tvFixed.setVisibility(VISIBLE);
    }

    public void hideBottomBar() {
        binding.tvFixed.setVisibility(GONE);
    }

    /**
     * Stores the type. For anything but TYPE_ROOM, it routes the close and bottom buttons into
     * accept and shows the bottom bar. Switching back to TYPE_ROOM undoes none of this.
     */
    public void setViewTypeRoom(int viewType) {
        this.viewType = viewType;

        if (viewType != TYPE_ROOM) {
            ClickDebounce.throttleClick(binding.tvTopicClose, this);
            ClickDebounce.throttleClick(binding.tvFixed, this);
            binding.tvFixed.setVisibility(VISIBLE);
        }
    }

    // 主题组中
    public class TabViewHolder extends BaseViewHolder2<String, ItemTopicTypeBinding> {

        public TabViewHolder(ItemTopicTypeBinding binding) {
            super(binding);
        }

        @Override
        public void bindItem(String item, int position) {
            boolean currentPage = position == TopicPanelView.this.currentPage;
            binding.topicType.setText(item);
            binding.topicType.setSelected(currentPage);

            if (!currentPage) {
                ClickDebounce.throttleClick(binding.topicType, new Consumer<View>() {
                    @Override
                    public void accept(View v) throws Exception {
                        TopicPanelView.this.binding.vpTopic.setCurrentItem(position, true);
                    }
                });
            }
        }
    }

    // 主题组适配器
    public class TabAdapter extends RecyclerView.Adapter<TabViewHolder> {

        @NonNull
        @Override
        public TabViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new TabViewHolder(ItemTopicTypeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull TabViewHolder holder, int position) {
            // 在此方法中设置ViewHolder中的变量值来显示数据
            holder.bindItem(topicGroups.get(position).groupName, position);
        }

        @Override
        public int getItemCount() {
            return topicGroups.size();
        }
    }

    /**
     * 间隔
     */
    public class TabSpacingDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int pos = parent.getChildAdapterPosition(view);
            if (pos > 0) {
                outRect.left = DensityUtils.dp2px(20);
            }
        }
    }

    public class TopicSpacingDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            outRect.top = DensityUtils.dp2px(15);
            // 左右边距
            int position = parent.getChildAdapterPosition(view);
            if (position % 2 == 0) {
                outRect.left = DensityUtils.dp2px(16);
                outRect.right = DensityUtils.dp2px(8);
            } else {
                outRect.left = DensityUtils.dp2px(8);
                outRect.right = DensityUtils.dp2px(16);
            }
        }
    }
}
