/*
 * Shows a paged list of rooms for one tag, with an optional banner row mixed in. initViews wires
 * pull-to-refresh and load-more to TaskRewardPresenter requests of PAGE_SIZE rooms. Replies arrive
 * in showTaskRooms, which merges rooms into roomList by id, or in showRewardCount, which shows the
 * error view when nothing is on screen. Only the home-tab instance takes banners, from the
 * StaticResourceManager cache and from HomeBannerBean events. RoomListAdapter reads roomList and
 * bannerList directly and places the banner row at position 5 or after the last room. Vertical
 * scrolling is summed to post a SelectedHolder event once the list passes one screen height, and a
 * refresh posts the opposite flag.
 */
package app.home;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.activity.TaskRewardPresenter;
import app.binding.ItemVoiceRecommendBannerBinding;
import app.binding.ItemVoiceRecommendRoomBinding;
import app.binding.LantaRenListBinding;
import app.chat2.StaticResourceManager;
import app.fragment.BaseFragment;
import app.gift.EventTracker;
import app.holder2.SelectedHolder;
import app.network.AppConfig;
import app.room.RoomHolder;
import app.ui.dialog2.LoadingDialog;
import app.util2.DensityUtils;
import app.util2.ImageLoader2;
import app.util2.Logger;
import app.util2.RecentEventCache;
import app.util2.Router;

import com.brarito.guigui.base.application.App;
import com.brarito.guigui.common.bean.HomeBannerBean;
import com.brarito.guigui.common.bean.HomeBannerItemBean;
import com.brarito.guigui.common.bean.HomeVoiceItem;
import com.brarito.guigui.common.views.NiceImageView;
import com.brarito.guigui.main.bean.RoomListRespBean;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import main.contract.TaskContract;

import ui.adapter.BaseViewHolder2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomListFragment extends BaseFragment<LantaRenListBinding> implements TaskContract.View2 {
    private RoomListAdapter adapter;
    /**
     * Set by a pull-to-refresh so the next room reply replaces roomList instead of merging into
     * it.
     */
    private boolean refreshing = false;
    /**
     * Together with loadStartTime, times the first room reply; used only when App.timingEnabled is
     * set.
     */
    private boolean firstLoadPending = true;
    private long loadStartTime;
    /**
     * Running sum of vertical scroll in pixels since the last refresh, compared against
     * SCROLL_THRESHOLD.
     */
    private int offset;
    /**
     * One screen height, read once when the class loads.
     */
    private static final int SCROLL_THRESHOLD = DensityUtils.getScreenHeight();
    private static final int PAGE_SIZE = 30;
    /**
     * Next page to request. A refresh resets it to 0, and each reply that carries rooms advances
     * it by one.
     */
    private int pageIndex;
    private HomeVoiceItem voiceItem;
    private boolean isHomeTab;
    /**
     * Items for the single banner row; filled only on the home tab.
     */
    private List<HomeBannerItemBean> bannerList = new ArrayList<>();
    /**
     * Adapter position of the banner row when there are more than five rooms.
     */
    private static final int BANNER_SLOT = 5;

    private TaskContract.Presenter presenter;
    /**
     * Rooms in display order, shared with RoomListAdapter. The merge in showTaskRooms keeps the
     * entries unique by roomId.
     */
    private List<RoomListRespBean.CylaRaInfo> roomList = new ArrayList<>();

    private void resetRefreshState() {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }

    @Override
    public void onRetry() {
        // Returns when no view is bound. Otherwise it scrolls to the top and starts a refresh,
        // which runs the onRefresh listener set in initViews.
        if (binding.refreshLayout == null) {
            return;
        }
        binding.recyclerView.scrollToPosition(0);
        binding.refreshLayout.autoRefresh();
    }

    public static RoomListFragment newInstance(HomeVoiceItem voiceItem, boolean isHome) {
        RoomListFragment fragment = new RoomListFragment();
        // Stored on the instance rather than in arguments. A null voiceItem makes every request
        // use an empty tag id.
        fragment.voiceItem = voiceItem;
        fragment.isHomeTab = isHome;
        return fragment;
    }

    public static RoomListFragment newInstance() {
        RoomListFragment fragment = new RoomListFragment();
        // No tag is set, so requests go out with an empty tag id.
        fragment.isHomeTab = true;
        return fragment;
    }

    @Override
    public LantaRenListBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return LantaRenListBinding.inflate(inflater, parent, false);
    }

    @Override
    public void showTaskRooms(RoomListRespBean bean) {
        if (App.timingEnabled) {
            if (firstLoadPending) {
                firstLoadPending = false;
                String eventId = "HomeFirstInit";
                long value = System.currentTimeMillis() - loadStartTime;
                Log.i("TestinExternalLog", "TestinLog-Event>>>> ID Times, Key " + eventId + ", Value " + value);
            }
        }
        // Both reply paths hide the first-load placeholder, dismiss the loading dialog and stop
        // the refresh and load-more animations before deciding what to show.
        binding.firstView.setVisibility(View.GONE);
        LoadingDialog.getInstance(getContext()).dismiss();
        resetRefreshState();

        // Shows the empty view only when there are no banners and the reply has no rooms on its
        // first page (index 0). With banners present, a null bean keeps the banners and adds no
        // rooms.
        if (bannerList.size() == 0 && (bean == null || bean.index == 0 && (bean.list == null || bean.list.size() == 0))) {
            // Load-more is switched off on an empty result and switched back on by the next reply
            // that passes this check.
            binding.refreshLayout.setEnableLoadMore(false);
            roomList.clear();
            binding.failedView.showEmpty();
            adapter.notifyDataSetChanged();
            return;
        }
        binding.refreshLayout.setEnableLoadMore(true);

        binding.failedView.showContent();
        // The old rooms are cleared only once a reply arrives, so they stay visible while the
        // refresh runs.
        if (refreshing) {
            refreshing = false;
            roomList.clear();
        }

        if (bean != null && bean.list != null && bean.list.size() > 0) {
            // Advances only when rooms came back, so an empty load-more reply leaves the next
            // request on the same page.
            pageIndex++;
            for (RoomListRespBean.CylaRaInfo newRoom : bean.list) {
                if (newRoom != null) {
                    // Rooms are matched by roomId: an existing room is replaced in place and a new
                    // one is appended. For example, roomList ids [7, 9] and reply ids [9, 12] give
                    // [7, 9, 12], with the entry for 9 taken from the reply. Null entries are
                    // skipped.
                    int foundIndex = -1;
                    for (int i = 0; i < roomList.size(); i++) {
                        if (roomList.get(i).roomId == newRoom.roomId) {
                            foundIndex = i;
                            break;
                        }
                    }
                    if (foundIndex >= 0) {
                        roomList.set(foundIndex, newRoom);
                    } else {
                        roomList.add(newRoom);
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeBannerBean bean) {
        // Only the home tab shows banners, so other tabs ignore the event.
        if (!isHomeTab) {
            return;
        }
        bannerList.clear();
        bannerList.addAll(bean.data);
        // initViews registers for events before it creates the adapter, so an event can arrive
        // with no adapter yet. The banners are still stored and appear at the first layout.
        if (adapter == null) return;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adapter != null) {
            // Stops banner auto-play while the page is hidden; onResume restarts it.
            adapter.pauseBanner();
        }
        // Page end/start pair for Umeng analytics page tracking, under a fixed page name.
        MobclickAgent.onPageEnd("LantaRenFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            adapter.resumeBanner();
        }
        MobclickAgent.onPageStart("LantaRenFragment");
    }

    @Override
    public void showRewardCount(int count) {
        // Returns when no view is bound. Like showTaskRooms, it ends the loading state. It changes
        // the content only when neither rooms nor banners are shown, and then it shows the error
        // view over an empty list.
        if (binding.firstView == null) {
            return;
        }
        binding.firstView.setVisibility(View.GONE);
        LoadingDialog.getInstance(getContext()).dismiss();
        resetRefreshState();
        if ((roomList == null || roomList.size() == 0) && bannerList.size() == 0) {
            binding.failedView.showError();
            roomList.clear();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initViews() {
        // Registers first so that banner and update events are received from the start.
        registerEventBus();
        if (isHomeTab) {
            // Cached banners are copied in up front; a later HomeBannerBean event replaces them.
            bannerList.addAll(StaticResourceManager.getInstance().getHomeBanners());
        }

        presenter = new TaskRewardPresenter(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        adapter = new RoomListAdapter();
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshing = true;
                offset = 0;
                // pageIndex is reset to 0 inline for this request. The cached banner entry is then
                // removed, and SelectedHolder(false) is posted as the counterpart of the event the
                // scroll listener posts.
                presenter.requestTaskRooms(pageIndex = 0, PAGE_SIZE, true, voiceItem == null ? "" : voiceItem.getTagId());
                StaticResourceManager.getInstance().removeCache("banner");
                EventBus.getDefault().post(new SelectedHolder(false));
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests the page that showTaskRooms last advanced pageIndex to, with the
                // refresh flag false.
                presenter.requestTaskRooms(pageIndex, PAGE_SIZE, false, voiceItem == null ? "" : voiceItem.getTagId());
            }
        });

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Both branches add dy, but only a scroll that starts at or below the threshold
                // can post. With a threshold of 2000, moving from 1900 by 150 reaches 2050 and
                // posts once. Later scrolls from 2050 do not post again until offset drops back to
                // 2000 or less.
                if(offset > SCROLL_THRESHOLD) {
                    offset += dy;
                } else{
                    offset += dy;
                    if(offset >= SCROLL_THRESHOLD) {
                        EventBus.getDefault().post(new SelectedHolder(true));
                    }
                }
            }
        });
        binding.refreshLayout.setEnableAutoLoadMore(true);
        binding.failedView.showContent();
        binding.firstView.setVisibility(View.VISIBLE);
        if (App.timingEnabled) {
            // Starts the timer for the first-load log in showTaskRooms. That log fires only once
            // per fragment, through firstLoadPending.
            firstLoadPending = true;
            loadStartTime = System.currentTimeMillis();
        }
        // The first load asks for page 0 with the refresh flag but without setting refreshing,
        // since roomList is still empty at this point.
        presenter.requestTaskRooms(0, PAGE_SIZE, true, voiceItem == null ? "" : voiceItem.getTagId());
        EventTracker.getInstance().onEvent("home_room_list");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RecentEventCache.UpdateEvent event) {
        // Rebinds all rows; nothing is read from the event itself.
        adapter.notifyDataSetChanged();
    }

    public class RoomListAdapter extends RecyclerView.Adapter<BaseViewHolder2> {
        private static final int VIEW_TYPE_ROOM = 1001;
        private static final int VIEW_TYPE_BANNER = 1002;

        /**
         * The most recently created banner holder, used by resumeBanner and pauseBanner.
         */
        private BannerHolder bannerHolder;

        @NonNull
        @Override
        public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            switch (viewType) {
                case VIEW_TYPE_ROOM:
                    return new RoomHolder(ItemVoiceRecommendRoomBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                case VIEW_TYPE_BANNER:
                    bannerHolder = new BannerHolder(ItemVoiceRecommendBannerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                    return bannerHolder;
                default:
                    return null;
            }
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
            if (holder instanceof BannerHolder) {
                holder.bindItem(bannerList, position);
            } else if (holder instanceof RoomHolder) {
                // With banners and more than five rooms, the banner occupies position 5, so later
                // positions map to roomList[position - 1]. For 8 rooms the count is 9, position 5
                // is the banner, and position 8 shows room 7. With five rooms or fewer, the banner
                // sits at the end and no shift is needed.
                if (null == bannerList || bannerList.size() <= 0) {
                    holder.bindItem(roomList.get(position), position);
                } else {
                    if (position > BANNER_SLOT) {
                        holder.bindItem(roomList.get(position - 1), position);
                    } else {
                        holder.bindItem(roomList.get(position), position);
                    }
                }
            }
        }

        public void resumeBanner() {
            if (bannerHolder != null) {
                bannerHolder.startAutoPlay();
            }
        }

        public void pauseBanner() {
            if (bannerHolder != null) {
                bannerHolder.stopAutoPlay();
            }
        }

        @Override
        public int getItemCount() {
            int count = roomList.size();
            // Adds one row for the banner whenever there is at least one banner item.
            count = bannerList.size() > 0 ? count + 1 : count;
            return count;
        }

        // The banner goes after the fifth room, or after the last room when there are fewer.
        @Override
        public int getItemViewType(int position) {
            // Reached with no rooms only when banners exist, since getItemCount is then 1 and that
            // single row is the banner.
            if (roomList.size() == 0) {
                return VIEW_TYPE_BANNER;
            }
            if (roomList.size() <= 5) {
                // For example, 3 rooms with banners give a count of 4: positions 0 to 2 are rooms
                // and position 3 is the banner.
                if (position == roomList.size() && bannerList.size() > 0) {
                    return VIEW_TYPE_BANNER;
                } else {
                    return VIEW_TYPE_ROOM;
                }
            }
            if (position == BANNER_SLOT && bannerList.size() > 0) {
                return VIEW_TYPE_BANNER;
            }
            return VIEW_TYPE_ROOM;
        }
    }

    public class BannerHolder extends BaseViewHolder2<List<HomeBannerItemBean>, ItemVoiceRecommendBannerBinding> {

        private BannerImageLoader imageLoader;

        public BannerHolder(ItemVoiceRecommendBannerBinding binding) {
            super(binding);
            // The banner library calls this loader for every item passed to setImages, turning
            // each banner item into an image.
            if (imageLoader == null) {
                imageLoader = new BannerImageLoader();
            }
            source.banner.setImageLoader(imageLoader);
            source.banner.setIndicatorGravity(6);
        }

        @Override
        public void bindItem(final List<HomeBannerItemBean> banners, int position) {
            source.banner.setImages(banners);
            // The click position indexes the same list handed to setImages. After the click event
            // is logged, that item's targetUrl is opened through Router.
            source.banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    EventTracker.getInstance().onEvent("home_banner_click");
                    Router.handleUrl(RoomListFragment.this.getContext(), banners.get(position).targetUrl);
                }
            });
            // Called after the images and listener are set, so each bind restarts the banner with
            // the current list.
            source.banner.start();
        }

        public void startAutoPlay() {
            Logger.info("启动首页Banner");
            source.banner.startAutoPlay();
        }

        public void stopAutoPlay() {
            Logger.info("停止首页Banner");
            source.banner.stopAutoPlay();
        }
    }

    public class BannerImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // The path object is a HomeBannerItemBean because bindItem passes the banner item list
            // to setImages; its pic is turned into a full URL before loading.
            ImageLoader2.loadImage(imageView, AppConfig.toFullImageUrl(((HomeBannerItemBean) path).pic));
        }

        @Override
        public ImageView createImageView(Context context) {
            NiceImageView imageView = new NiceImageView(context);
            // Banner images are drawn with rounded corners of radius 16.
            imageView.setCornerRadius(16);
            return imageView;
        }
    }
}
