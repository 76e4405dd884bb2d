/*
 * Shows the home list of voice rooms in a RecyclerView: an optional banner row on top, an optional
 * random-door label row mixed in among the rooms, and a blank row at the bottom. initViews wires
 * pull-to-refresh and load-more to the task presenter's requestTaskRooms. The presenter answers
 * through showTaskRooms or showRewardCount, which merge results into the rooms list and redraw the
 * adapter. The adapter derives every row type and data index from three fields: banners,
 * randomDoors and rooms. Room renaming goes through a confirm dialog to the coin presenter, whose
 * reply arrives in showRoomOpSuccess or showRoomOpError, and scroll distance and scroll state are
 * broadcast over EventBus.
 */
package app.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarito.guigui.R;
import com.brarito.guigui.common.bean.HomeBannerItemBean;
import com.brarito.guigui.common.bean.RandomDoorItemBean;
import com.brarito.guigui.common.views.NiceImageView;
import com.brarito.guigui.main.activity.LeaderBoardActivity;
import com.brarito.guigui.main.bean.RoomListRespBean;
import com.brarito.guigui.search.activity.SearchActivity;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import app.activity.TaskRewardPresenter;
import app.chat2.StaticResourceManager;
import app.emojipanel.RandomDoorLabelAdapter;
import app.event2.FlagEvent;
import app.fragment.BaseFragment;
import app.gift2.CoinContracts;
import app.holder2.CountHolder;
import app.holder2.SelectedHolder;
import app.network.AppConfig;
import ui.adapter.BaseViewHolder2;
import presenter.RoomManagePresenter;
import main.contract.TaskContract;
import app.room.RoomInfoHolder;
import app.gift.EventTracker;
import app.binding.HomeFootViewBinding;
import app.binding.ItemVoiceRecommendBannerBinding;
import app.binding.ItemVoiceRecommendRoomBinding;
import app.binding.ViewHomeVoiceLabelBinding;
import app.binding.LantaRenListBinding;
import io.reactivex.functions.Consumer;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.DensityUtils;
import app.util2.ImageLoader2;
import app.util2.Logger;
import app.util2.ObservableHelper;
import app.util2.RecentEventCache;
import app.util2.Router;
import app.ui.dialog2.ChoiceDialog;
import app.ui.dialog2.LoadingDialog;
import app.ui.dialog2.MessageDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页房间列表 Fragment
 * 展示语音房推荐列表，支持下拉刷新、上拉加载和 Banner 轮播
 */
public class HomeVoiceFragment extends BaseFragment<LantaRenListBinding>
        implements TaskContract.View2, Consumer<View>, CoinContracts.CoinView {

    // ------------------------------------------------------------------ //
    //  常量
    // ------------------------------------------------------------------ //

    /** 分页每页条数 */
    private static final int PAGE_SIZE = 30;
    /** 房间数超过此值时，随机门标签插入在该位置 */
    private static final int HOT_ROOM_LIMIT = 5;
    /** 滚动计数初始值 */
    private static final int INITIAL_OFFSET = 0;
    /** 累计滚动距离阈值 */
    private static final int SCROLL_THRESHOLD = DensityUtils.getScreenHeight();

    // ------------------------------------------------------------------ //
    //  成员变量
    // ------------------------------------------------------------------ //

    private MessageDialog loadingMessageDialog;
    /**
     * Created in initViews; the first load, pull-to-refresh and load-more all go through it with
     * page size PAGE_SIZE and an empty final argument.
     */
    private TaskContract.Presenter presenter;
    /**
     * Handles room renaming; it is built in initViews with this fragment as its view, so results
     * come back to showRoomOpSuccess and showRoomOpError.
     */
    private CoinContracts.CoinPresenter roomPresenter;
    private RoomAdapter adapter;
    /**
     * Next page to request. It starts at 0, is reset to 0 on pull-to-refresh, and only grows in
     * showTaskRooms when a response carries at least one room, so after an empty page the same
     * page is asked for again on the next load-more.
     */
    private int page;

    /** Fragment 是否已隐藏（切换 Tab 时） */
    private boolean hidden;
    /** 累计滚动计数 */
    private int scrollOffset;
    /** 是否处于下拉刷新状态 */
    private boolean refreshing = false;

    /**
     * Filled from StaticResourceManager in initViews. When it is non-empty, the adapter puts a
     * single banner row at position 0 and shifts every other row down by one.
     */
    private List<HomeBannerItemBean> banners = new ArrayList<>();
    /**
     * Assigned in initViews and read with size() by the adapter and by both result callbacks, so
     * they rely on initViews having run first; when non-empty it adds exactly one label row to the
     * list.
     */
    private List<RandomDoorItemBean> randomDoors;
    /**
     * Rooms in display order; cleared on a refreshed response and merged by roomId on each page in
     * showTaskRooms.
     */
    private List<RoomListRespBean.CylaRaInfo> rooms = new ArrayList<>();

    // ------------------------------------------------------------------ //
    //  工厂方法
    // ------------------------------------------------------------------ //

    public static HomeVoiceFragment newInstance() {
        return new HomeVoiceFragment();
    }

    // ------------------------------------------------------------------ //
    //  生命周期
    // ------------------------------------------------------------------ //

    @Override
    public LantaRenListBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return LantaRenListBinding.inflate(inflater, container, false);
    }

    @Override
    public void initViews() {
        // Subscribes onEvent, which redraws the whole adapter whenever RecentEventCache posts an
        // update.
        registerEventBus();

        // 从缓存读取 Banner 和随机门数据
        randomDoors = StaticResourceManager.getInstance().getRandomDoors();
        // Added to the list created at field initialization; pull-to-refresh only drops the
        // "banner" cache entry and does not re-read this list.
        banners.addAll(StaticResourceManager.getInstance().getHomeBanners());

        presenter = new TaskRewardPresenter(this);
        roomPresenter = new RoomManagePresenter(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);

        adapter = new RoomAdapter();
        binding.recyclerView.setAdapter(adapter);

        // 下拉刷新：重置数据并重新请求首页
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The flag makes the next non-empty-state showTaskRooms clear rooms before
                // merging, so the refreshed page replaces the old rows instead of being appended
                // to them.
                refreshing = true;
                // Resetting the running scroll total lets onScrolled post its threshold event
                // again after the list starts over from the top.
                scrollOffset = INITIAL_OFFSET;
                page = 0;
                // Asks for page 0 with true; only this and the initial delayed request pass true,
                // while load-more passes false.
                presenter.requestTaskRooms(page, PAGE_SIZE, true, "");
                StaticResourceManager.getInstance().removeCache("banner");
                // Pairs with the SelectedHolder(true) that onScrolled posts when the scroll
                // threshold is reached.
                EventBus.getDefault().post(new SelectedHolder(false));
            }
        });

        // 上拉加载更多
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Uses the current page, which showTaskRooms advanced after the previous non-empty
                // response.
                presenter.requestTaskRooms(page, PAGE_SIZE, false, "");
            }
        });

        // 监听 RecyclerView 滚动，分发滚动状态和滚动距离事件
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 空闲或拖动时通知滚动状态
                if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // Only the idle and dragging states are forwarded; settling is not posted.
                    EventBus.getDefault().post(new CountHolder(newState));
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Once the running total is past the threshold, distance is still added but
                // nothing is posted, so the event goes out when the total climbs from at or below
                // SCROLL_THRESHOLD to at least it. Example with a 2000 px threshold: a total of
                // 1990 and dy 20 gives 2010 and posts; the next call sees 2010 > 2000 and only
                // adds. Negative dy can bring the total back below the threshold, and a later
                // crossing posts again.
                if (scrollOffset > SCROLL_THRESHOLD) {
                    scrollOffset += dy;
                    return;
                }
                scrollOffset += dy;
                if (scrollOffset >= SCROLL_THRESHOLD) {
                    // 滚动距离达到阈值
                    EventBus.getDefault().post(new SelectedHolder(true));
                }
            }
        });

        binding.refreshLayout.setEnableAutoLoadMore(true);
        // The loading dialog and firstView stay up until showTaskRooms or showRewardCount hides
        // them.
        LoadingDialog.getInstance(getContext()).show();
        binding.failedView.showContent();
        binding.firstView.setVisibility(View.VISIBLE);
        // The first request runs 500 ms later and asks for page 0 directly; refreshing is still
        // false, so its rooms are merged into the empty list.
        ObservableHelper.runDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.requestTaskRooms(0, PAGE_SIZE, true, "");
            }
        }, 500);
        EventTracker.getInstance().onEvent("home_room_list");
        // Both clicks are throttled by ClickDebounce and delivered to accept, which tells the two
        // views apart by id.
        ClickDebounce.throttleClick(binding.rlSearch, this);
        ClickDebounce.throttleClick(binding.ivHomeKing, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics page tracking pairs this onPageStart with the onPageEnd in onPause under the
        // same page name.
        MobclickAgent.onPageStart("LantaRenFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("LantaRenFragment");
    }

    /**
     * Fragment 隐藏状态变化（切换 Tab 时触发）
     * @param hidden true=被隐藏，false=重新显示
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        // The dialog is shown only while visible and only if loadingMessageDialog was set; nothing here
        // assigns it.
        showLoadingDialog();
    }

    // ------------------------------------------------------------------ //
    //  EventBus 事件
    // ------------------------------------------------------------------ //

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RecentEventCache.UpdateEvent event) {
        // Redraws every row because the update event carries no position.
        adapter.notifyDataSetChanged();
    }

    // ------------------------------------------------------------------ //
    //  工具方法
    // ------------------------------------------------------------------ //

    /**
     * 关闭下拉刷新和上拉加载动画
     */
    private void finishRefreshAndLoad() {
        // Both animations are finished together because the callbacks do not know whether the
        // request came from refresh or load-more.
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }

    // ------------------------------------------------------------------ //
    //  View2 回调
    // ------------------------------------------------------------------ //

    /**
     * 加载失败，无数据时展示错误状态并清空列表
     */
    @Override
    public void showRewardCount(int errorCode) {
        binding.firstView.setVisibility(View.GONE);
        LoadingDialog.getInstance(getContext()).dismiss();
        finishRefreshAndLoad();
        // The error view replaces the list only when there are no rooms and no random doors;
        // banners are not checked, so a failure after a successful load keeps the current rows on
        // screen.
        if ((rooms == null || rooms.size() == 0) && randomDoors.size() == 0) {
            binding.failedView.showError();
            rooms.clear();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 加载房间列表数据，处理刷新/追加逻辑并刷新列表
     * @param respBean 服务端返回的房间列表
     */
    @Override
    public void showTaskRooms(RoomListRespBean respBean) {
        binding.firstView.setVisibility(View.GONE);
        LoadingDialog.getInstance(getContext()).dismiss();
        finishRefreshAndLoad();
        // 列表为空时展示空状态
        if (randomDoors.size() == 0 && (respBean == null || (respBean.index == 0
                && (respBean.list == null || respBean.list.size() == 0)))) {
            // Reached only when there are no random doors and the response is null or a first page
            // (index 0) with no rooms. The empty view is used only if banners are also empty;
            // otherwise the code falls through and shows content with whatever rows remain.
            if (banners.size() == 0) {
                // Load-more is switched off in the empty state and switched back on by the next
                // response that gets past this check.
                binding.refreshLayout.setEnableLoadMore(false);
                binding.failedView.showEmpty();
                rooms.clear();
                adapter.notifyDataSetChanged();
                return;
            }
        }
        binding.refreshLayout.setEnableLoadMore(true);
        binding.failedView.showContent();
        // 下拉刷新时清空原数据重新加载
        if (refreshing) {
            // The clear waits for the response, so the old rows stay visible while a refresh is
            // pending; the empty-state return above clears rooms itself and leaves the flag set
            // for the next response.
            refreshing = false;
            rooms.clear();
        }
        // 追加新数据，相同 roomId 则就地更新
        if (respBean != null && respBean.list != null && respBean.list.size() > 0) {
            // page advances once per non-empty response, however many rooms it holds.
            page++;
            for (RoomListRespBean.CylaRaInfo newRoom : respBean.list) {
                boolean isExist = false;
                // Null entries are skipped. Others replace an existing row with the same roomId in
                // place, keeping its position, or are appended. Example: rooms [A(1), B(2)] and a
                // page [B'(2), C(3)] give [A(1), B'(2), C(3)].
                if (newRoom != null) {
                    for (int i = 0; i < rooms.size(); i++) {
                        if (rooms.get(i).roomId == newRoom.roomId) {
                            isExist = true;
                            rooms.set(i, newRoom);
                            break;
                        }
                    }
                    if (!isExist) {
                        rooms.add(newRoom);
                    }
                }
            }
        }
        // The whole list is redrawn because merging can both replace and append rows.
        adapter.notifyDataSetChanged();
    }

    /**
     * 操作成功回调，关闭加载框并提示成功
     */
    @Override
    public void showRoomOpSuccess() {
        // Closes the loading dialog that confirmRename showed before sending the rename request.
        LoadingDialog.getInstance(getActivity()).dismiss();
        ToastUtils.show(AppUtils.getStringRes(R.string.text_room_op_success));
    }

    /**
     * 操作失败回调，关闭加载框并按错误码提示
     * @param resultCode 错误码
     */
    @Override
    public void showRoomOpError(int resultCode) {
        LoadingDialog.getInstance(getActivity()).dismiss();
        AppUtils.showRequestErrorToast(resultCode);
    }

    // ------------------------------------------------------------------ //
    //  View 点击事件（ClickDebounce 防抖）
    // ------------------------------------------------------------------ //

    @Override
    public void accept(View target) throws Exception {
        // Ids other than the two throttled views are ignored.
        int id = target.getId();
        if (id != R.id.iv_home_king) {
            // 搜索按钮
            if (id == R.id.rl_search) {
                navigator.openActivity(SearchActivity.class);
            }
        } else {
            // 周榜入口
            EventTracker.getInstance().onEvent("home_week_rank_enter");
            navigator.openActivity(LeaderBoardActivity.class);
        }
    }

    /**
     * 重试按钮回调，滚动到顶部并自动刷新
     */
    @Override
    public void onRetry() {
        // autoRefresh fires the refresh listener set in initViews, which resets page and the
        // scroll total and requests page 0.
        binding.recyclerView.scrollToPosition(0);
        binding.refreshLayout.autoRefresh();
    }

    /**
     * 显示加载框（仅在 Fragment 可见时有效）
     */
    private void showLoadingDialog() {
        if (!hidden) {
            if (loadingMessageDialog != null) {
                loadingMessageDialog.show();
            }
        }
    }

    // ------------------------------------------------------------------ //
    //  ViewHolder 定义
    // ------------------------------------------------------------------ //

    /**
     * Banner 轮播图 ViewHolder
     */
    public class BannerViewHolder extends BaseViewHolder2<List<HomeBannerItemBean>, ItemVoiceRecommendBannerBinding> {

        /**
         * Each holder builds its own loader in the constructor and hands it to the banner widget.
         */
        private BannerImageLoader bannerImageLoader;

        public BannerViewHolder(ItemVoiceRecommendBannerBinding binding) {
            super(binding);
            if (bannerImageLoader == null) {
                bannerImageLoader = new BannerImageLoader();
            }
            binding.banner.setImageLoader(bannerImageLoader);
            binding.banner.setIndicatorGravity(6);
        }

        @Override
        public void bindItem(List<HomeBannerItemBean> items, int position) {
            if (items == null || items.size() == 0) {
                itemView.setVisibility(View.GONE);
            }
            binding.banner.setImages(items);
            // The click listener's position is the banner page and indexes items, shadowing the
            // row position passed to bindItem.
            binding.banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    EventTracker.getInstance().onEvent("home_banner_click");
                    // 打开 Banner 的目标链接
                    Router.handleUrl(getContext(), items.get(position).targetUrl);
                }
            });
            // start() runs on every bind, after the images and the click listener are set.
            binding.banner.start();
        }

        /**
         * 启动 Banner 自动轮播
         */
        public void startAutoPlay() {
            Logger.i("启动首页Banner");
            binding.banner.startAutoPlay();
        }

        /**
         * 停止 Banner 自动轮播
         */
        public void stopAutoPlay() {
            Logger.i("停止首页Banner");
            binding.banner.stopAutoPlay();
        }
    }

    /**
     * Banner 图片加载器
     */
    public class BannerImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object item, ImageView imageView) {
            // Each banner entry arrives as Object and is cast back to HomeBannerItemBean;
            // AppConfig turns its pic path into a full URL before loading.
            ImageLoader2.load(imageView, AppConfig.toFullImageUrl(((HomeBannerItemBean) item).pic));
        }

        /**
         * 创建 NiceImageView，圆角半径 16
         */
        @Override
        public ImageView createImageView(Context context) {
            NiceImageView view = new NiceImageView(context);
            view.setCornerRadius(16);
            return view;
        }
    }

    /**
     * 首页列表适配器
     * 支持四种布局类型：Banner、房间列表、随机门标签、底部占位符
     */
    public class RoomAdapter extends RecyclerView.Adapter<BaseViewHolder2> {

        /** Banner 行 */
        private static final int TYPE_BANNER = 1003;
        /** 普通房间列表行 */
        private static final int TYPE_ROOM = 1001;
        /** 底部占位符 */
        private static final int TYPE_PLACEHOLDER = 1005;
        /** 随机门标签行 */
        private static final int TYPE_RANDOM_DOOR = 1004;

        @NonNull
        @Override
        public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each view type maps to one holder class; onBindViewHolder later picks the data by
            // checking the holder's class, not the view type.
            switch (viewType) {
                case TYPE_ROOM:
                    RoomInfoHolder binding = new RoomInfoHolder(ItemVoiceRecommendRoomBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                    binding.setListener(new RoomInfoHolder.RoomSelectListener() {
                        @Override
                        public void onRoomSelected(RoomListRespBean.CylaRaInfo room) {
                            // A null room shows an error toast instead of opening the rename
                            // dialog.
                            if (room == null) {
                                ToastUtils.show(R.string.room_info_error);
                                return;
                            }
                            ChoiceDialog dialog = new ChoiceDialog(HomeVoiceFragment.this.getActivity());
                            // The confirmation text is formatted with the room's current name.
                            dialog.setMessageText(String.format(AppUtils.getStringRes(R.string.reset_room_name_confirm_1), room.roomName));
                            dialog.setConfirmListener(choiceDialog -> {
                                confirmRename(room, choiceDialog);
                            });
                            dialog.show();
                            // FlagEvent(false) is posted as soon as the dialog appears, before the
                            // user confirms or cancels.
                            EventBus.getDefault().post(new FlagEvent(false));
                        }

                        private void confirmRename(RoomListRespBean.CylaRaInfo room, ChoiceDialog dialog) {
                            Logger.d("HomeVoiceFragment", "userId == " + room.userId + "roomName == " + room.roomName);
                            LoadingDialog.getInstance(HomeVoiceFragment.this.getActivity()).show();
                            // The result arrives through showRoomOpSuccess or showRoomOpError, both of
                            // which dismiss the loading dialog shown just above.
                            roomPresenter.onResetRoomName(room.userId, room.roomName);
                        }
                    });
                    return binding;

                case TYPE_RANDOM_DOOR:
                    return new RandomDoorLabelAdapter(ViewHomeVoiceLabelBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false),
                            HomeVoiceFragment.this.getActivity());

                case TYPE_BANNER:
                    return new BannerViewHolder(ItemVoiceRecommendBannerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));

                case TYPE_PLACEHOLDER:
                    return new PlaceholderViewHolder(HomeFootViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));

                default:
                    // getItemViewType only ever returns the four types above.
                    return null;
            }
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
            if (holder instanceof BannerViewHolder) {
                // The banner row receives the whole banners list rather than a single item.
                holder.bindItem(banners, position);
            } else if (holder instanceof RandomDoorLabelAdapter) {
                // The label row receives the whole randomDoors list.
                holder.bindItem(randomDoors, position);
            } else if (holder instanceof RoomInfoHolder) {
                // 计算房间列表在实际数据中的索引
                int roomIndex = banners.size() > 0 ? position - 1 : position;
                // roomIndex drops the banner row, and rows below the label row are one step
                // further off. The check uses the raw adapter position: the label row sits at 6
                // with a banner and at 5 without, and neither is a room, so position > 5 catches
                // exactly the rooms below it. Example with a banner and 8 rooms: position 3 gives
                // rooms[2]; position 7 gives rooms[7 - 1 - 1] = rooms[5].
                if (randomDoors == null || randomDoors.size() <= 0) {
                    holder.bindItem(rooms.get(roomIndex), position);
                } else if (position > HOT_ROOM_LIMIT) {
                    // 随机门标签在前面占了一行，需减去一行
                    holder.bindItem(rooms.get(roomIndex - 1), position);
                } else {
                    holder.bindItem(rooms.get(roomIndex), position);
                }
            } else if (holder instanceof PlaceholderViewHolder) {
                // The placeholder has nothing to bind.
                holder.bindItem("", position);
            }
        }

        @Override
        public int getItemCount() {
            // Example: banners and random doors present with 8 rooms give 1 + 1 + 8 + 1 = 11 rows.
            // The final 1 is the placeholder, which is counted even when rooms is empty.
            int count = banners.size() > 0 ? 1 : 0;
            if (randomDoors.size() > 0) {
                count++;
            }
            return count + rooms.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // Banner 固定在第 0 行
            if (banners.size() > 0) {
                if (position == 0) {
                    return TYPE_BANNER;
                }
                // From here on, position counts rows below the banner, so the checks below read
                // the same with or without a banner.
                position--;
            }
            // 底部占位符固定在最后一行
            if (randomDoors.size() > 0) {
                // With a label row, the placeholder comes after rooms.size() + 1 rows; without
                // one, it comes after rooms.size() rows.
                if (position == rooms.size() + 1) {
                    return TYPE_PLACEHOLDER;
                }
            } else if (position == rooms.size()) {
                return TYPE_PLACEHOLDER;
            }
            // 插入随机门标签：房间较多时在 HOT_ROOM_LIMIT 位置，否则在房间列表末尾
            if (randomDoors.size() > 0) {
                // Example with a banner and 8 rooms: adapter row 0 is the banner, 1-5 hold rooms
                // 0-4, 6 is the label, 7-9 hold rooms 5-7 and 10 is the placeholder. With 3 rooms
                // and no banner, the label follows the rooms: 0-2 rooms, 3 label, 4 placeholder.
                if (rooms.size() > HOT_ROOM_LIMIT) {
                    if (position == HOT_ROOM_LIMIT) {
                        return TYPE_RANDOM_DOOR;
                    }
                } else if (position == rooms.size()) {
                    return TYPE_RANDOM_DOOR;
                }
            }
            return TYPE_ROOM;
        }
    }

    /**
     * 底部占位符 ViewHolder，用于在列表底部提供空白空间
     */
    public class PlaceholderViewHolder extends BaseViewHolder2<String, HomeFootViewBinding> {
        public PlaceholderViewHolder(HomeFootViewBinding binding) {
            super(binding);
        }

        @Override
        public void bindItem(String item, int position) {
        }
    }
}
