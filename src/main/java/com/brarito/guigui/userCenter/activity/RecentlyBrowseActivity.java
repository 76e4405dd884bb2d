/*
 * Lists either recently visited rooms or followed rooms, chosen by an int type read from the
 * launch bundle. Each refresh creates new presenters and sends a request. Responses arrive through
 * the view callbacks, which replace roomList, notify RoomAdapter and update the empty view. When
 * AppUtils.isEnabled() is true, the list is linear with a swipe menu; in follow mode that menu
 * leads through selectedPosition and a confirm dialog to an unfollow request, and onRoomUnfollowed
 * then removes the row. Tapping a row opens its room, asking for a password first when the room is
 * locked and belongs to another user.
 */
package com.brarito.guigui.userCenter.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.contract.ProfileContract;

import com.brarito.guigui.R;
import com.brarito.guigui.base.activity.BaseActivity;
import com.brarito.guigui.base.custom.BaseToolBar;
import com.brarito.guigui.common.bean.RoomTypeTagItemBean;
import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.userCenter.bean.resp.MyFollowRespBean;
import com.brarito.guigui.userCenter.view.TryLinearLayoutManager;
import com.brarito.guigui.lantaren.bean.RoomInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.lantaren.event.UserRoomEvent;

import app.gift2.FollowContracts;
import app.gift2.FollowListContracts;

import app.binding.ActivityRecentlyBrowseBinding;
import app.binding.RecentlyBrowseBinding;

import java.util.ArrayList;
import java.util.List;

import presenter.FollowPresenter;
import presenter.FollowRoomPresenter;

import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.DensityUtils;
import app.util2.ImageLoader2;
import app.util2.Router;

import app.network.AppConfig;

import app.ui.dialog2.ListDialog;
import app.ui.dialog2.LoadingDialog;

import dialog.TextConfirmDialog;

import app.account.SessionManager;

import app.gift.LantaRenManager;

import app.chat2.StaticResourceManager;

import org.greenrobot.eventbus.EventBus;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.reactivex.functions.Consumer;

import ui.adapter.BaseViewHolder2;

public class RecentlyBrowseActivity extends BaseActivity<ActivityRecentlyBrowseBinding> implements
        FollowListContracts.FollowListView, ProfileContract.View2, FollowContracts.FollowView {
    /**
     * Holds the rooms shown by the adapter. It is replaced on each load that carries data and
     * edited in place by onRoomUnfollowed. It is null until the first load, which both the adapter
     * and updateEmptyState allow for.
     */
    private List<MyFollowRespBean.RoomShowInfoBean> roomList;
    private RoomAdapter adapter;
    private FollowContracts.FollowPresenter historyPresenter;
    private FollowListContracts.FollowListPresenter followPresenter;
    /**
     * Sends unfollow requests; it is the only presenter released when replaced and in onDestroy.
     */
    private app.presenter3.FollowPresenter unfollowPresenter;
    /**
     * Bundle key read in initContent. TYPE_HISTORY (1) loads visited rooms and TYPE_FOLLOW (2)
     * loads followed rooms. A missing bundle leaves type at 0, which loads history data and shows
     * the history empty text.
     */
    public static String TYPE_KEY = "type";
    public static int TYPE_HISTORY = 1;
    public static int TYPE_FOLLOW = 2;
    private int type;
    /**
     * Adapter position chosen from the swipe menu; both the confirm handler and onRoomUnfollowed
     * index roomList with it.
     */
    private int selectedPosition;

    /**
     * Adds one right-side item per row, 80 dp wide and the full row height, labelled with the
     * cancel-follow text. It only appears when swipe menus are enabled, which initPresenters does
     * for follow mode alone.
     */
    public SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            SwipeMenuItem item = new SwipeMenuItem(RecentlyBrowseActivity.this);
            item.setWidth(DensityUtils.dp2px(80.0F));
            item.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

            item.setBackgroundColor(R.color.c_e03520);
            item.setTextColor(AppUtils.getColorValue(R.color.c_text_main_color));
            item.setText(getString(R.string.cancel_follow));
            rightMenu.addMenuItem(item);
        }
    };

    @Override
    public void initContent(@Nullable Bundle savedInstanceState) {
        if (AppUtils.isEnabled()) {
            binding.recyclerView.setLayoutManager(new TryLinearLayoutManager(this));
            binding.recyclerView.setSwipeMenuCreator(swipeMenuCreator);
            binding.recyclerView.setOnItemMenuClickListener(new OnItemMenuClickListener() {
                @Override
                public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
                    menuBridge.closeMenu();
                    // Position 0 is the only item the creator adds; the row is stored before the
                    // dialog opens so the confirm handler knows which room to unfollow.
                    if (menuBridge.getPosition() == 0) {
                        selectedPosition = adapterPosition;
                        if (type == TYPE_FOLLOW) {
                            showCancelFollowConfirm();
                        }
                    }
                }
            });
        } else {
            // With the flag off, the list is a two-column grid with no swipe menu.
            binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        }

        // The adapter is attached before any data exists; getItemCount returns 0 while roomList is
        // null.
        adapter = new RoomAdapter();
        binding.recyclerView.setAdapter(adapter);
        // type is read here, before the empty text and the first refresh, because both depend on
        // it.
        if (lifecycleHelper.getBundle() != null) {
            type = lifecycleHelper.getBundle().getInt(TYPE_KEY);
        }

        if (type == TYPE_FOLLOW) {
            binding.emptyView.setEmptyText(getString(R.string.follow_room_no_data_desc));
        } else {
            binding.emptyView.setEmptyText(getString(R.string.room_history_no_data));
        }

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Each refresh builds fresh presenters and issues a new request instead of reusing
                // the previous ones.
                initPresenters();
            }
        });
        // Only pull-to-refresh is used. autoRefresh then triggers the listener above for the first
        // load.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.autoRefresh();
    }

    private void initPresenters() {
        if (type == TYPE_FOLLOW) {
            followPresenter = new FollowPresenter(this);
            // The unfollow presenter registers on the event bus, so the one an earlier refresh
            // made comes off it before it is replaced.
            if (unfollowPresenter != null) {
                unfollowPresenter.onDestroy();
            }
            unfollowPresenter = new app.presenter3.FollowPresenter(this);
            followPresenter.onFollowListRequest(0L);
            // The unfollow swipe is switched on only in this mode, matching the TYPE_FOLLOW check
            // in the menu click handler.
            binding.recyclerView.setSwipeItemMenuEnabled(true);
        } else {
            // History rows never offer the unfollow swipe.
            binding.recyclerView.setSwipeItemMenuEnabled(false);
            historyPresenter = new FollowRoomPresenter(this);
            historyPresenter.onFollowRequest();
        }
    }

    @Override
    public void onDestroy() {
        if (unfollowPresenter != null) {
            unfollowPresenter.onDestroy();
        }
        // The last unfollow presenter created is released before the base class tears the activity
        // down.
        super.onDestroy();
    }

    @Override
    public void initToolbar(BaseToolBar baseToolBar) {
        // Only type 1 gets the history title; any other value, including the default 0, shows the
        // follow title.
        baseToolBar.setTitle(getResources().getString(type == TYPE_HISTORY ? R.string.history_room : R.string.my_follow));
    }

    @Override
    public ActivityRecentlyBrowseBinding createBinding() {
        return ActivityRecentlyBrowseBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onFollowRoomFailed(int code) {

    }

    @Override
    public void showFollowList(MyFollowRespBean response) {
        // The refresh indicator stops even when the response carries no list.
        binding.refreshLayout.finishRefresh();
        if (response != null && response.getFollow() != null) {
            // A null response or a null follow list leaves the previous roomList in place.
            // Otherwise a copy sorted by online count, highest first, replaces it.
            roomList = sortByOnlineNum(response.getFollow());
        }

        adapter.notifyDataSetChanged();
        updateEmptyState();
    }

    private void updateEmptyState() {
        // The empty view shows for both a null list and a zero-size list.
        if (roomList == null || roomList.size() == 0) {
            binding.emptyView.show();
        } else {
            binding.emptyView.hide();
        }
    }

    @Override
    public void onUnfollowRoomFailed(int code) {
        // The loading dialog shown by the confirm handler is closed on failure as well as on
        // success, and the error code is shown as a toast.
        LoadingDialog.getInstance(this).dismiss();
        updateEmptyState();
        AppUtils.showRequestErrorToast(code);
    }

    @Override
    public void showRoomFollowTip(UserInfo userInfo) {

    }

    @Override
    public void showFollowEmpty() {
        // roomList is not cleared here, so the empty view appears only when no earlier list is
        // held.
        binding.refreshLayout.finishRefresh();
        updateEmptyState();
    }

    @Override
    public void showFollowRooms(List<MyFollowRespBean.RoomShowInfoBean> list) {
        binding.refreshLayout.finishRefresh();
        // History results are used in the order given, unlike follow results, which are sorted.
        roomList = list;
        adapter.notifyDataSetChanged();
        updateEmptyState();
    }

    @Override
    public void onRoomFollowed() {

    }

    private void showCancelFollowConfirm() {
        AppUtils.showSingleOptionDialog(this, getString(R.string.text_cancel_follow_confirm),
                getString(R.string.text_confirm),
                new ListDialog.ItemListener() {
                    @Override
                    public void onItemSelected(ListDialog.ListItem item, int position) {
                        try {
                            // Sends the room id and type of the selected row. Any exception, such
                            // as an out-of-range selectedPosition, is swallowed; because show
                            // comes after the request call, no loading dialog appears in that
                            // case.
                            unfollowPresenter.onUnfollowRoom(roomList.get(selectedPosition).getRoomId(),
                                    roomList.get(selectedPosition).getRoomType());
                            LoadingDialog.getInstance(RecentlyBrowseActivity.this).show();
                        } catch (Exception ignore) {
                        }

                    }

                    @Override
                    public void onCancel() {

                    }
                });

    }

    @Override
    public void onRoomUnfollowed() {
        LoadingDialog.getInstance(this).dismiss();

        RoomInfo activeRoom = LantaRenManager.getInstance().getRoomInfo();
        // If the unfollowed room is the one LantaRenManager currently holds, its follow flag is
        // cleared and a UserRoomEvent carrying the user's own info is posted, so event bus
        // subscribers see the change.
        if (activeRoom != null && roomList.get(selectedPosition).getRoomId() == activeRoom.getRoomId()) {
            activeRoom.setFollow(false);
            EventBus.getDefault().post(new UserRoomEvent(UserInfo.buildSelf(), activeRoom));
        }

        // Removal comes after the active-room check, which still reads the row at
        // selectedPosition. notifyItemRemoved updates only that row, and the selection then resets
        // to 0.
        roomList.remove(selectedPosition);
        adapter.notifyItemRemoved(selectedPosition);
        selectedPosition = 0;
        updateEmptyState();
    }

    public class RoomAdapter extends RecyclerView.Adapter<RoomItemHolder> {

        @Override
        public void onBindViewHolder(@NonNull RoomItemHolder holder, int position) {
            holder.bindItem(roomList.get(position), position);
        }

        @NonNull
        @Override
        public RoomItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RecentlyBrowseBinding binding = RecentlyBrowseBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new RoomItemHolder(binding);
        }

        @Override
        public int getItemCount() {

            // Returns 0 while roomList is null, so no row is bound before data arrives.
            return roomList == null ? 0 : roomList.size();
        }
    }

    public class RoomItemHolder extends BaseViewHolder2<MyFollowRespBean.RoomShowInfoBean, RecentlyBrowseBinding> {
        public RoomItemHolder(RecentlyBrowseBinding viewBinding) {
            super(viewBinding);
        }

        @Override
        public void bindItem(MyFollowRespBean.RoomShowInfoBean followBean, int position) {
            // A missing image falls back to ic_default_main; passwordState 1 marks a locked room
            // and shows the lock icon.
            ImageLoader2.loadImageWithDefault(binding.roomPic, AppConfig.toFullImageUrl(followBean.getRoomPic()), R.mipmap.ic_default_main);
            binding.onlineNumText.setText(String.valueOf(followBean.getOnlineNum()));
            binding.roomNameText.setText(followBean.getRoomName());
            binding.lockIcon.setVisibility(followBean.getPasswordState() == 1 ? View.VISIBLE : View.GONE);

            // With the flag on, the online icon is hidden and the label shows the name of the
            // first tag, looked up by room type and the tag id as a string. A row with no tags, or
            // with a tag that has no lookup result, hides the label.
            if (AppUtils.isEnabled()) {
                binding.onlineStateIcon.setVisibility(View.GONE);
                if (followBean.getTagIds() != null && followBean.getTagIds().size() != 0) {
                    Integer tagId = followBean.getTagIds().get(0);
                    RoomTypeTagItemBean.TagInfoBeansBean bean = StaticResourceManager.getInstance().getRoomTagInfo(followBean.getRoomType(), String.valueOf(tagId));

                    if (bean == null) {
                        binding.labelText.setVisibility(View.GONE);
                    } else {
                        binding.labelText.setVisibility(View.VISIBLE);
                        binding.labelText.setText(bean.getName());
                    }
                } else {
                    binding.labelText.setVisibility(View.GONE);
                }
            } else {
                // With the flag off, the online icon marks busy rooms: 10 or more online shows it,
                // and 9 hides it.
                if (followBean.getOnlineNum() >= 10) {
                    binding.onlineStateIcon.setVisibility(View.VISIBLE);
                } else {
                    binding.onlineStateIcon.setVisibility(View.GONE);
                }

                binding.labelText.setVisibility(View.GONE);
            }

            // A new throttled listener is set on every bind and captures this row's followBean, so
            // a recycled view opens the room it currently shows.
            ClickDebounce.throttleClick(itemView, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    // A locked room of another user asks for its password before entering.
                    if (followBean.getPasswordState() == 1 && followBean.getUserId() != SessionManager.getInstance().getUser().userId) {
                        // The dialog's text is used as the password. History mode opens the room
                        // directly, while follow mode also passes 3 and the user's nickname.
                        new TextConfirmDialog(RecentlyBrowseActivity.this).setCallback(new TextConfirmDialog.TextConfirmCallback() {
                            @Override
                            public void onConfirm(String textValue) {
                                if (type == TYPE_HISTORY) {
                                    Router.openRoom(RecentlyBrowseActivity.this, followBean.getRoomId(), followBean.getRoomType(), textValue);
                                } else {
                                    Router.openRoomWithExtra(RecentlyBrowseActivity.this, followBean.getRoomId(), followBean.getRoomType(),
                                            textValue, 3, UserInfo.buildSelf().getNickName());
                                }
                            }
                        }).setTitleRes(R.string.text_confirm).show();
                    } else if (type == TYPE_HISTORY) {
                        // Unlocked rooms, and locked rooms owned by the user, open with an empty
                        // password.
                        Router.openRoom(RecentlyBrowseActivity.this, followBean.getRoomId(), followBean.getRoomType(), "");
                    } else {
                        Router.openRoomWithExtra(RecentlyBrowseActivity.this, followBean.getRoomId(), followBean.getRoomType(),
                                "", 3, UserInfo.buildSelf().getNickName());
                    }
                }
            });
        }
    }

    /**
     * Exchange sort on a copy, descending by online count, leaving the caller's list unchanged.
     * Example with counts [3, 12, 7]: for i=0, 3 and 12 swap giving [12, 3, 7], and 12 against 7
     * does not swap; for i=1, 3 and 7 swap giving [12, 7, 3]. Equal counts are never swapped
     * because the test is strict.
     */
    private List<MyFollowRespBean.RoomShowInfoBean> sortByOnlineNum(List<MyFollowRespBean.RoomShowInfoBean> followRoomBeans) {
        List<MyFollowRespBean.RoomShowInfoBean> followRoomList = new ArrayList<>(followRoomBeans);
        // The outer loop stops one short because the last slot is settled once all the others are;
        // an empty or single-item list skips both loops.
        for (int i = 0; i < followRoomList.size() - 1; i++) {
            for (int j = i + 1; j < followRoomList.size(); j++) {
                if (followRoomList.get(i).getOnlineNum() < followRoomList.get(j).getOnlineNum()) {
                    MyFollowRespBean.RoomShowInfoBean temp = followRoomList.get(i);
                    followRoomList.set(i, followRoomList.get(j));
                    followRoomList.set(j, temp);
                }
            }
        }
        return followRoomList;
    }
}
