/*
 * Drop-down room menu shown as a slice inside RoomActivity. It builds a grid of action items for
 * the current user and sends each tap to an EventBus event, a presenter request or another screen.
 * Each onShow clears and rebuilds the item list, choosing the owner layout or the visitor layout
 * from LantaRenManager, and the adapter reads the current list through getMenuItems. Presenters
 * are set up in initSlice and report back through this class's contract view methods, which either
 * swap one item in place (follow, message switch) or finish a pending room exit. A delayed handler
 * message or a ResumeEvent sets refreshDue, which enables the follow prompt in the exit action,
 * and exitingRoom carries the user's choice from that prompt into the follow callbacks.
 * onSliceDestroy removes the pending message and detaches this view from the two presenters
 * obtained from the activity.
 */
package app.lantaren.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarito.guigui.R;
import com.brarito.guigui.base.activity.SliceActivity;
import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.userCenter.activity.ReportActivity;
import com.brarito.guigui.userCenter.view.UserPicView;
import com.brarito.guigui.lantaren.activity.InspectionActivity;
import com.brarito.guigui.lantaren.activity.RoomActivity;
import com.brarito.guigui.lantaren.activity.RoomBlackListActivity;
import com.brarito.guigui.lantaren.activity.RoomManagerActivity;
import com.brarito.guigui.lantaren.bean.RoomInfo;
import com.hjq.toast.ToastUtils;

import app.base.BaseFragment;
import app.binding.RoomMenuContainerBinding;
import app.binding.SliceRoomMenuBinding;
import app.contract.AdminContract;
import app.contract.ProfileContract;
import app.contract.WalletContract;
import app.event.RoomDisplayRefreshEvent;
import app.gift.RoomMemberManager;
import app.gift.LantaRenManager;
import app.gift2.CoinContracts;
import lifecycle.LifecycleHelper;
import app.presenter3.FollowPresenter;
import app.presenter3.RoomAdminPresenter;
import app.presenter3.RoomMessagePresenter;
import app.presenter4.WeakObserverList;
import app.config2.StrategyRegistry;
import app.config3.PluginLoader;
import app.ui.dialog2.ChoiceDialog;
import app.ui.dialog2.ListDialog;
import app.ui.dialog2.LoadingDialog;
import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.DensityUtils;
import app.util2.SharedPrefs;
import app.lantaren.event.CancelEvent;
import app.lantaren.event.CodeEvent;
import app.lantaren.event.FlagEvent;
import app.lantaren.event.ResumeEvent;
import app.lantaren.event.SkipEvent;
import app.lantaren.event.UserRoomEvent;
import presenter.RoomManagePresenter;
import ui.adapter.BaseViewHolder2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the view for the profile, coin, admin and wallet contracts and as the throttled click
 * Consumer for the root and container views. Most contract callbacks only show a toast, while the
 * follow and message-switch callbacks edit menuItems in place.
 */
public class RoomMenuDialog extends BaseFragment<RoomActivity, SliceRoomMenuBinding> implements ProfileContract.View2, Consumer<View>, CoinContracts.CoinView,
        AdminContract.View2, WalletContract.View2 {
    /**
     * Menu item type codes. MenuItem.type carries the same numbers, the switch in
     * MenuItemHolder.bindItem dispatches on them, and the in-place swaps in showDialog,
     * dismissDialog, onRoomFollowed and onRoomUnfollowed search for types 2 and 8.
     */
    private static final short MENU_ROOM_SETTING = 1;
    private static final short MENU_MESSAGE = 2;
    private static final short MENU_INVITE_FRIEND = 3;
    private static final short MENU_EXIT_ROOM = 4;
    private static final short MENU_BLACK_LIST = 5;
    private static final short MENU_REPORT_ROOM = 7;
    private static final short MENU_FOLLOW = 8;
    private static final short MENU_MANAGER_ROOM = 10;
    private static final short MENU_SYSTEM_PERMISSION = 13;
    private static final short MENU_MIC_HIDE = 14;
    /**
     * Obtained for both owners and visitors in initSlice. Its isSelected state picks the label of
     * the message item (type 2) and decides which way the message switch toggles.
     */
    private AdminContract.Presenter messagePresenter;
    /**
     * Set only in the visitor branch of initSlice, so it stays null for a room owner. The exit
     * follow prompt checks it for null before sending a follow request.
     */
    private ProfileContract.Presenter followPresenter;
    /**
     * Created only for visitors. It receives the background, name and announcement resets and the
     * ban and level-drop requests from buildRoomManageMenu.
     */
    private CoinContracts.CoinPresenter roomManagerPresenter;
    /**
     * Created only for visitors. It receives the mic name, mic background, mic ban, warning and
     * top-room requests from buildRoomManageMenu.
     */
    private WalletContract.Presenter micPresenter;
    /**
     * Null until the first onShow. buildOwnerMenu or buildVisitorMenu assigns a new list on every
     * show, so code must reach it through the field or getMenuItems rather than keep its own
     * reference.
     */
    private List<MenuItem> menuItems;
    private MenuAdapter menuAdapter;
    /**
     * Set to true only by the confirm button of the exit follow prompt. While it is true,
     * onRoomFollowed and onFollowRoomFailed leave the room instead of updating the follow item.
     * Nothing in this class sets it back to false.
     */
    private boolean exitingRoom;
    /**
     * Becomes true five minutes after initSlice through the delayed message, or earlier on a
     * ResumeEvent. Nothing here sets it back to false.
     */
    private boolean refreshDue;
    // Once due, exiting the room first asks a visitor to follow it.
    private Handler refreshHandler = new Handler() {
        // Any message sets the flag because the what value is not checked. initSlice sends what 1
        // and onSliceDestroy removes what 1.
        @Override
        public void handleMessage(@NonNull Message message) {
            refreshDue = true;
        }
    };

    /**
     * Inflates the slice layout against viewGroup for layout parameters without attaching it
     * (attachToRoot is false).
     */
    @Override
    public SliceRoomMenuBinding createBinding(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return SliceRoomMenuBinding.inflate(layoutInflater, viewGroup, false);
    }

    /**
     * Error callback for room operations. Codes 160002 and 160003 get their own messages, and
     * every other code falls back to the shared request-error toast.
     */
    @Override
    public void showRoomOpError(int code) {
        switch(code){
            case 160002:
                ToastUtils.show(AppUtils.getStringRes(R.string.please_check_your_permissions));
                break;
            case 160003:
                ToastUtils.show(AppUtils.getStringRes(R.string.can_not_reset_super_tube_or_patrol_tube_user));
                break;
            default:
                AppUtils.showRequestErrorToast(code);
                break;
        }
    }

    /**
     * messagePresenter has to be set here before onShow builds the owner menu, because
     * buildOwnerMenu calls isSelected on it. For an owner the other three presenter fields stay
     * null.
     */
    @Override
    public void initSlice() {
        registerEvents();
        // Both branches obtain messagePresenter the same way. The visitor branch also sets up the
        // presenters used by the follow item and the system-permission menu.
        if (LantaRenManager.getInstance().isRoomOwner()) {
            this.messagePresenter = (AdminContract.Presenter)this.getActivityContext().obtainComponent(RoomMessagePresenter.class, this);
        } else {
            this.messagePresenter = (AdminContract.Presenter)this.getActivityContext().obtainComponent(RoomMessagePresenter.class, this);
            this.followPresenter = (ProfileContract.Presenter)this.getActivityContext().obtainComponent(FollowPresenter.class, this);
            this.roomManagerPresenter = new RoomManagePresenter(this);
            this.micPresenter = new RoomAdminPresenter(this);
        }

        // Four cells per row. For example, the six-item owner menu of a room whose type is not 2
        // fills one row and two cells of the next.
        this.binding.recyclerView.setLayoutManager(new GridLayoutManager(this.getActivityContext(), 4));
        this.menuAdapter = new MenuAdapter();
        this.binding.recyclerView.setAdapter(this.menuAdapter);
        // Both views report to accept(), which hides the slice only for the view whose id is
        // id_slice_room_menu.
        ClickDebounce.throttleClick(this.binding.flRoot, this);
        ClickDebounce.throttleClick(this.binding.flRoomMenuContainer, this);
        // Sends what 1 after 300000 ms, which is five minutes. onSliceDestroy removes the same
        // what value so the flag is not set after destruction.
        this.refreshHandler.sendEmptyMessageDelayed(1, 300000L);
    }

    /**
     * Rebuilds the menu through onShow, then adjusts the room-setting (1) and message (2) items.
     * When RoomMemberManager reports the current user in the room, they are appended unless one is
     * already present. When the user is neither owner nor in the room, they are removed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CancelEvent flagEvent) {
        this.onShow();
        if (RoomMemberManager.getInstance().isCurrentUserInRoom()) {
            // An owner menu already holds type 1, so this scan returns early for owners and no
            // duplicates are added.
            Iterator iterator = this.menuItems.iterator();

            while(iterator.hasNext()) {
                MenuItem menuItem = (MenuItem)iterator.next();
                if (menuItem.type == 2) {
                    return;
                }

                if (menuItem.type == 1) {
                    return;
                }
            }

            // Room type 2 gets no message item, matching buildOwnerMenu. Example: a visitor menu
            // of [7, 8, 3, 4] in a room of type 1 becomes [7, 8, 3, 4, 2, 1].
            if (LantaRenManager.getInstance().getRoomType() != 2) {
                MenuItem messageItem;
                // Same label rule as buildOwnerMenu: a selected presenter shows open_message,
                // otherwise close_message.
                if (this.messagePresenter.isSelected()) {
                    messageItem = new MenuItem(2, AppUtils.getStringRes(R.string.open_message), R.mipmap.ic_room_open_message);
                } else {
                    messageItem = new MenuItem(2, AppUtils.getStringRes(R.string.close_message), R.mipmap.ic_room_close_message);
                }

                this.menuItems.add(messageItem);
            }

            this.menuItems.add(new MenuItem(1, AppUtils.getStringRes(R.string.room_setting), R.mipmap.ic_room_setting));
            this.menuAdapter.notifyDataSetChanged();
        } else if (!this.getActivityContext().isCurrentUserRoomOwner() && !RoomMemberManager.getInstance().isCurrentUserInRoom()) {
            Iterator iterator = this.menuItems.iterator();

            while(iterator.hasNext()) {
                MenuItem menuItem = (MenuItem)iterator.next();
                if (menuItem.type == 2) {
                    iterator.remove();
                }

                if (menuItem.type == 1) {
                    iterator.remove();
                }
            }

            this.menuAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Makes the exit follow prompt available at once instead of after the five-minute delay.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ResumeEvent flagEvent) {
        this.refreshDue = true;
    }

    /**
     * onRechargeDone, showRoomOpSuccess and onRefresh all report success with the same toast.
     */
    @Override
    public void onRechargeDone() {
        ToastUtils.show(R.string.text_room_op_success);
    }

    /**
     * Relabels the message item to open_message. Collections.replaceAll matches by equals, which
     * MenuItem inherits from Object, so it replaces exactly the element found at i, and
     * notifyItemChanged(i) redraws that cell.
     */
    @Override
    public void showDialog() {
        MenuItem menuItem = new MenuItem(2, AppUtils.getStringRes(R.string.open_message), R.mipmap.ic_room_open_message);

        for(int i = 0; i < this.menuItems.size(); ++i) {
            if (this.menuItems.get(i).type == 2) {
                Collections.replaceAll(this.menuItems, this.menuItems.get(i), menuItem);
                this.menuAdapter.notifyItemChanged(i);
            }
        }

    }

    /**
     * Counterpart of showDialog: relabels the same item to close_message with the matching icon.
     * Nothing changes when no type 2 item exists, as in a type 2 room.
     */
    @Override
    public void dismissDialog() {
        MenuItem menuItem = new MenuItem(2, AppUtils.getStringRes(R.string.close_message), R.mipmap.ic_room_close_message);

        for(int i = 0; i < this.menuItems.size(); ++i) {
            if (this.menuItems.get(i).type == 2) {
                Collections.replaceAll(this.menuItems, this.menuItems.get(i), menuItem);
                this.menuAdapter.notifyItemChanged(i);
            }
        }

    }

    /**
     * Success callback for a follow request sent either from the exit prompt or from the follow
     * item. During an exit it leaves the room, dismisses the slice and backs out of the activity.
     * Otherwise it marks the room followed, swaps item 8 to already_follow and broadcasts the
     * change.
     */
    @Override
    public void onRoomFollowed() {
        if (this.exitingRoom) {
            LantaRenManager.getInstance().leaveRoom();
            this.dismissSlice(false);
            this.getActivityContext().onBackPressed();
        } else {
            LoadingDialog.getInstance(this.getActivityContext()).dismiss();
            // Without room info there is nothing to mark. The early return also skips the success
            // toast, although the loading dialog has already been dismissed.
            if (LantaRenManager.getInstance().getRoomInfo() == null) {
                return;
            }

            LantaRenManager.getInstance().getRoomInfo().setFollow(true);
            MenuItem menuItem = new MenuItem(8, AppUtils.getStringRes(R.string.already_follow), R.mipmap.ic_room_unfollow);

            for(int i = 0; i < this.menuItems.size(); ++i) {
                if (this.menuItems.get(i).type == 8) {
                    Collections.replaceAll(this.menuItems, this.menuItems.get(i), menuItem);
                    this.menuAdapter.notifyItemChanged(i);
                }
            }

            // UserRoomEvent carries the updated RoomInfo, so subscribers see the new follow state.
            EventBus.getDefault().post(new UserRoomEvent(UserInfo.buildSelf(), LantaRenManager.getInstance().getRoomInfo()));
        }

        ToastUtils.show(R.string.follow_success);
    }

    /**
     * This callback and the next two are required by the implemented contracts, but this menu does
     * nothing on them.
     */
    @Override
    public void onRoomTypeChanged(int roomId, int roomType) {
    }

    @Override
    public void onAdminChanged(UserInfo user, boolean enabled) {

    }

    @Override
    public void showRoomFollowTip(UserInfo user) {
    }

    /**
     * Shows the same error toast as onSwitchOffFailed.
     */
    @Override
    public void onSwitchOnFailed() {
        ToastUtils.show(R.string.text_room_op_error);
    }

    @Override
    public void showRoomOpSuccess() {
        ToastUtils.show(R.string.text_room_op_success);
    }

    @Override
    public void onRefresh() {
        ToastUtils.show(R.string.text_room_op_success);
    }

    /**
     * Static accessors used by the inner classes. Each one reads or writes one field of the given
     * dialog, and every SliceActivity getter returns getActivityContext().
     */
    private static boolean isRefreshDue(RoomMenuDialog dialog) {
        return dialog.refreshDue;
    }

    private static SliceActivity getExitActivity(RoomMenuDialog dialog) {
        return dialog.getActivityContext();
    }

    private static SliceActivity getDialogActivity(RoomMenuDialog dialog) {
        return dialog.getActivityContext();
    }

    private static ProfileContract.Presenter getFollowPresenter(RoomMenuDialog dialog) {
        return dialog.followPresenter;
    }

    private static SliceActivity getFollowDialogActivity(RoomMenuDialog dialog) {
        return dialog.getActivityContext();
    }

    /**
     * Returns the assigned value, which the only caller ignores.
     */
    private static boolean setExitingRoom(RoomMenuDialog dialog, boolean value) {
        return dialog.exitingRoom = value;
    }

    private static SliceActivity getRoomExitActivity(RoomMenuDialog dialog) {
        return dialog.getActivityContext();
    }

    private static SliceActivity getFollowDialogHost(RoomMenuDialog dialog) {
        return dialog.getActivityContext();
    }

    private static LifecycleHelper getNavigator(RoomMenuDialog dialog) {
        return dialog.getActivityNavigator();
    }

    private static SliceActivity getReportActivity(RoomMenuDialog dialog) {
        return dialog.getActivityContext();
    }

    private static SliceActivity getManagerActivity(RoomMenuDialog dialog) {
        return dialog.getActivityContext();
    }

    /**
     * Returns the live field, not a copy, so the adapter sees whichever list the last onShow
     * built.
     */
    private static List getMenuItems(RoomMenuDialog dialog) {
        return dialog.menuItems;
    }

    private static AdminContract.Presenter getMessagePresenter(RoomMenuDialog dialog) {
        return dialog.messagePresenter;
    }

    /**
     * This method and openRoomManageMenu delegate to private instance methods so the anonymous
     * click handler can reach them.
     */
    private static void unfollowRoom(RoomMenuDialog dialog) {
        dialog.showCancelFollowConfirm();
    }

    private static void openRoomManageMenu(RoomMenuDialog dialog) {
        dialog.buildRoomManageMenu();
    }

    private static CoinContracts.CoinPresenter getRoomManager(RoomMenuDialog dialog) {
        return dialog.roomManagerPresenter;
    }

    private static WalletContract.Presenter getMicPresenter(RoomMenuDialog dialog) {
        return dialog.micPresenter;
    }

    /**
     * Adapter with a single view type. It keeps no list of its own and reads menuItems on every
     * bind and count, so onShow only needs notifyDataSetChanged after replacing the list.
     */
    public class MenuAdapter extends RecyclerView.Adapter<BaseViewHolder2> {
        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int index) {
            // RecyclerView only binds positions below getItemCount(), so get(index) stays in range
            // as long as every list change is followed by a notify call.
            holder.bindItem(getMenuItems(RoomMenuDialog.this).get(index), index);
        }

        @Override
        @NonNull
        public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MenuItemHolder(RoomMenuContainerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public int getItemCount() {
            return getMenuItems(RoomMenuDialog.this).size();
        }
    }

    /**
     * Builds the system-permission action list from strategy and plugin flags, then shows it. The
     * listener identifies the choice by comparing item.text with the same string resources, not by
     * the numeric id.
     */
    private void buildRoomManageMenu(){
        List<ListDialog.ListItem> listItems = new ArrayList<>();
        // Inspection is always present, and every other entry depends on a flag. With all flags on
        // and the head-portrait flag stored true, the order is top_room, inspection, reset bg, mic
        // name, mic bg, room name, announcement, ban mic, warning, ban room, drop level, head
        // portrait open.
        listItems.add(new ListDialog.ListItem(AppUtils.getStringRes(R.string.inspection_room), 1L));
        if (StrategyRegistry.getInstance().getStrategy().canResetRoomBackground()) {
            listItems.add(new ListDialog.ListItem(AppUtils.getStringRes(R.string.reset_room_bg), 2L));
        }

        if (StrategyRegistry.getInstance().getStrategy().canResetMic()) {
            listItems.add(new ListDialog.ListItem(AppUtils.getStringRes(R.string.reset_mic_name), 3L));
            listItems.add(new ListDialog.ListItem(AppUtils.getStringRes(R.string.reset_mic_bg), 4L));
        }
        if(StrategyRegistry.getInstance().getStrategy().canResetRoomName() && PluginLoader.getInstance().getPlugin().isRoomNameResetEnabled())
            listItems.add(new ListDialog.ListItem(AppUtils.getStringRes(R.string.reset_room_name), 9L));

        if (StrategyRegistry.getInstance().getStrategy().canTopRoom()) {
            // Inserted at index 0, so it comes first no matter how many entries were added above
            // it.
            listItems.add(0, new ListDialog.ListItem(AppUtils.getStringRes(R.string.top_room), 11L));
        }

        if (StrategyRegistry.getInstance().getStrategy().canResetAnnouncement()) {
            listItems.add(new ListDialog.ListItem(AppUtils.getStringRes(R.string.reset_room_announcement), 12L));
        }
        if (StrategyRegistry.getInstance().getStrategy().canBanMic()) {
            // The three entries for mic ban, room ban and level drop pass the color resource
            // c_e03520 as a third argument.
            listItems.add(new ListDialog.ListItem(AppUtils.getStringRes(R.string.ban_mic_custom_func), 5L, R.color.c_e03520));
        }
        if(PluginLoader.getInstance().getPlugin().isRoomWarningEnabled() && StrategyRegistry.getInstance().getStrategy().canWarnRoom())
            listItems.add(new ListDialog.ListItem(AppUtils.getStringRes(R.string.room_warning), 10L));

        if (StrategyRegistry.getInstance().getStrategy().canBanRoom()) {
            listItems.add(new ListDialog.ListItem(AppUtils.getStringRes(R.string.ban_room), 6L, R.color.c_e03520));
        }

        if (StrategyRegistry.getInstance().getStrategy().canDropRoomLevel()) {
            listItems.add(new ListDialog.ListItem(AppUtils.getStringRes(R.string.room_drop_level), 7L, R.color.c_e03520));
        }

        // The label follows the stored flag: true shows room_head_portrait_open and false shows
        // room_head_portrait_close. Both use id 8.
        if(SharedPrefs.getInstance().getBoolean(UserPicView.getHeadPortraitOpenKey())){
            listItems.add(new ListDialog.ListItem(AppUtils.getStringRes(R.string.room_head_portrait_open), 8L));
        } else {
            listItems.add(new ListDialog.ListItem(AppUtils.getStringRes(R.string.room_head_portrait_close), 8L));
        }

        new ListDialog(getActivityContext(), AppUtils.getStringRes(R.string.cancel), listItems, new ListDialog.ItemListener() {
            @Override
            public void onItemSelected(ListDialog.ListItem item, int position) {
                // Each branch resolves its string again and compares it. If two resources had
                // equal text, the earlier branch would win.
                if (AppUtils.getStringRes(R.string.inspection_room).equals(item.text)) {
                    new LifecycleHelper(getActivityContext()).startActivity(InspectionActivity.class);
                } else if (AppUtils.getStringRes(R.string.reset_room_bg).equals(item.text)) {
                    // Room info is read at tap time, and a null value stops the request with
                    // room_info_error.
                    RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
                    if (roomInfo == null) {
                        ToastUtils.show(R.string.room_info_error);
                        return;
                    }

                    getRoomManager(RoomMenuDialog.this).onResetVoiceBack(roomInfo.getUserId(), roomInfo.getRoomBackground());
                } else if (AppUtils.getStringRes(R.string.reset_mic_name).equals(item.text)) {
                    // Both mic resets send only the current room id to the mic presenter.
                    getMicPresenter(RoomMenuDialog.this).onWithdrawResult(LantaRenManager.getInstance().getRoomId());
                } else if (AppUtils.getStringRes(R.string.reset_mic_bg).equals(item.text)) {
                    getMicPresenter(RoomMenuDialog.this).onExchangeDone(LantaRenManager.getInstance().getRoomId());
                } else if (AppUtils.getStringRes(R.string.ban_mic_custom_func).equals(item.text)) {
                    // The value chosen in the picker is passed on unchanged as the ban duration,
                    // together with the room id.
                    AppUtils.showIdPickerDialog(getActivityContext(), new AppUtils.IdSelectListener() {
                        @Override
                        public void onSelect(long duration) {
                            WalletContract.Presenter transactionPresenter = getMicPresenter(RoomMenuDialog.this);
                            transactionPresenter.onTransferResult(LantaRenManager.getInstance().getRoomId(), duration);
                        }
                    });
                } else if (AppUtils.getStringRes(R.string.ban_room).equals(item.text)) {
                    AppUtils.showIdPickerDialog(getActivityContext(), new AppUtils.IdSelectListener() {
                        @Override
                        public void onSelect(long userId) {
                            // The id picker callback runs later, when the room info may have been
                            // cleared, so it is read again here.
                            RoomInfo banRoomInfo = LantaRenManager.getInstance().getRoomInfo();
                            if (banRoomInfo == null) {
                                ToastUtils.show(R.string.room_info_error);
                                return;
                            }
                            getRoomManager(RoomMenuDialog.this).onProhibitRoom(banRoomInfo.getUserId(), LantaRenManager.getInstance().getRoomId(), userId);
                        }
                    });
                } else if (AppUtils.getStringRes(R.string.room_drop_level).equals(item.text)) {
                    // Rereads room info when the picker answers, like the ban branch, before
                    // sending the level drop with the room owner's user id and the room id.
                    AppUtils.showIdPickerDialog(getActivityContext(), new AppUtils.IdSelectListener() {
                        @Override
                        public void onSelect(long userId) {
                            RoomInfo dropRoomInfo = LantaRenManager.getInstance().getRoomInfo();
                            if (dropRoomInfo == null) {
                                ToastUtils.show(R.string.room_info_error);
                                return;
                            }
                            getRoomManager(RoomMenuDialog.this).onUpdateRoomCreditLevel(dropRoomInfo.getUserId(), LantaRenManager.getInstance().getRoomId(), userId);
                        }
                    });
                } else if(AppUtils.getStringRes(R.string.room_head_portrait_open).equals(item.text) ||
                                AppUtils.getStringRes(R.string.room_head_portrait_close).equals(item.text)){
                    // Flips the stored flag, true to false or false to true, with a separate toast
                    // for each direction, then posts RoomDisplayRefreshEvent(false).
                    if(SharedPrefs.getInstance().getBoolean(UserPicView.getHeadPortraitOpenKey())){
                        SharedPrefs.getInstance().putBoolean(UserPicView.getHeadPortraitOpenKey(), false);
                        ToastUtils.show("头像框已开启");
                    } else {
                        SharedPrefs.getInstance().putBoolean(UserPicView.getHeadPortraitOpenKey(), true);
                        ToastUtils.show("头像框已关闭");
                    }
                    EventBus.getDefault().post(new RoomDisplayRefreshEvent(false));
                } else if(AppUtils.getStringRes(R.string.reset_room_name).equals(item.text)) {
                    // roomInfo is captured by the confirm lambda, so the request uses the owner id
                    // and room name read when the dialog opened.
                    RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
                    if (roomInfo == null) {
                        ToastUtils.show(R.string.room_info_error);
                        return;
                    }

                    ChoiceDialog choiceDialog = new ChoiceDialog(getActivityContext());
                    choiceDialog.setMessageText(AppUtils.getStringRes(R.string.reset_room_name_confirm));
                    choiceDialog.setConfirmListener((dialog) -> {
                        getRoomManager(RoomMenuDialog.this).onResetRoomName(roomInfo.getUserId(), roomInfo.getRoomName());
                    });

                    choiceDialog.show();
                    // Posted right after the dialog is shown, before and independent of the user's
                    // choice.
                    EventBus.getDefault().post(new RoomDisplayRefreshEvent(false));
                } else if(AppUtils.getStringRes(R.string.room_warning).equals(item.text)){
                    // Sends the warning for the current room with a fixed second argument of 1.
                    getMicPresenter(RoomMenuDialog.this).onBalanceUpdated(LantaRenManager.getInstance().getRoomId(), 1);
                } else if (AppUtils.getStringRes(R.string.top_room).equals(item.text)) {
                    // The value chosen in the top dialog goes to onPayResult together with the
                    // room id and room type.
                    AppUtils.showRoomTopDialog(getActivityContext(), new AppUtils.IdSelectListener() {
                        @Override
                        public void onSelect(long userId) {
                            getMicPresenter(RoomMenuDialog.this).onPayResult(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType(),userId);
                        }
                    });
                } else if (AppUtils.getStringRes(R.string.reset_room_announcement).equals(item.text)) {
                    // Uses the same capture as the room name branch. On confirm, the request sends
                    // the owner's user id and the room id.
                    RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
                    if (roomInfo == null) {
                        ToastUtils.show(R.string.room_info_error);
                        return;
                    }

                    ChoiceDialog choiceDialog = new ChoiceDialog(getActivityContext());
                    choiceDialog.setMessageText(AppUtils.getStringRes(R.string.reset_room_bulletin));
                    choiceDialog.setConfirmListener((dialog) -> {
                        getRoomManager(RoomMenuDialog.this).onResetRoomPlayDes(roomInfo.getUserId(), roomInfo.getRoomId());
                    });

                    choiceDialog.show();
                }

            }

            @Override
            public void onCancel() {

            }
        }).show();
    }

    /**
     * Plain holder for one grid cell. It does not override equals, so Collections.replaceAll in
     * the swap callbacks matches by identity.
     */
    public class MenuItem {
        public int type;
        public String text;
        public int iconRes;

        public MenuItem(int type, String text, int iconRes) {
            this.type = type;
            this.text = text;
            this.iconRes = iconRes;
        }
    }

    /**
     * Binds the title and icon and attaches a throttled click handler that dispatches on the type
     * of the item passed to this bind.
     */
    public class MenuItemHolder extends BaseViewHolder2<MenuItem, RoomMenuContainerBinding> {

        public MenuItemHolder(RoomMenuContainerBinding binding) {
            super(binding);
        }

        @Override
        public void bindItem(MenuItem item, int position) {
            this.source.title.setText(item.text);
            this.source.pic.setImageResource(item.iconRes);
            ClickDebounce.throttleClick(this.source.container, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    // Every case that completes reaches hide() at the end. Cases 7 and 8 return
                    // early on their error paths, which leaves the menu open.
                    switch(item.type) {
                        case 1:
                            EventBus.getDefault().post(new SkipEvent());
                            break;
                        case 2:
                            // Toggles by current state: a selected presenter is switched off,
                            // otherwise on. The label is updated later by the presenter callbacks,
                            // not here.
                            if (getMessagePresenter(RoomMenuDialog.this).isSelected()) {
                                getMessagePresenter(RoomMenuDialog.this).onSwitchOff();
                            } else {
                                getMessagePresenter(RoomMenuDialog.this).onSwitchOn();
                            }
                            break;
                        case 3:
                            EventBus.getDefault().post(new CodeEvent(0));
                            break;
                        case 4:
                            // The follow prompt appears only for a visitor whose room info is
                            // known and not yet followed, and only once refreshDue is set. Every
                            // other case leaves the room directly.
                            RoomInfo info = LantaRenManager.getInstance().getRoomInfo();
                            if(!LantaRenManager.getInstance().isRoomOwner() && info != null && !info.isFollow() && RoomMenuDialog.isRefreshDue(RoomMenuDialog.this)) {

                                ChoiceDialog choiceDialog = new ChoiceDialog(getFollowDialogActivity(RoomMenuDialog.this));
                                choiceDialog.setMessageText("不关注一下\"" + info.getRoomName() + "\"就走吗？");
                                choiceDialog.setConfirmText("关注并离开");
                                choiceDialog.setCancelText("离开");
                                // Confirm sends a follow request and lets its callback finish the
                                // exit, while cancel leaves at once.
                                choiceDialog.setConfirmListener(new ChoiceDialog.ConfirmListener() {
                                    @Override
                                    public void onConfirm(ChoiceDialog dialog) {
                                        // Set before requesting the follow so that onRoomFollowed
                                        // and onFollowRoomFailed finish the exit whichever way
                                        // the request ends.
                                        RoomMenuDialog.setExitingRoom(RoomMenuDialog.this, true);
                                        // With no follow presenter the request cannot be sent, so
                                        // the exit completes here after the failure toast.
                                        if (getFollowPresenter(RoomMenuDialog.this) == null) {
                                            ToastUtils.show(R.string.request_failed_local_desc);
                                            LantaRenManager.getInstance().leaveRoom();
                                            RoomMenuDialog.this.dismissSlice(false);
                                            ((RoomActivity) getExitActivity(RoomMenuDialog.this)).onBackPressed();
                                        } else {
                                            getFollowPresenter(RoomMenuDialog.this).onMicClose(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType());
                                        }
                                    }
                                }).setCancelListener(new ChoiceDialog.CancelListener() {
                                    @Override
                                    public void onCancel(ChoiceDialog dialog) {
                                        // Uses the same exit steps as the other paths: leaveRoom,
                                        // dismissSlice(false), then onBackPressed on the activity.
                                        LantaRenManager.getInstance().leaveRoom();
                                        RoomMenuDialog.this.dismissSlice(false);
                                        ((RoomActivity) getRoomExitActivity(RoomMenuDialog.this)).onBackPressed();
                                    }
                                }).show();
                            } else {
                                LantaRenManager.getInstance().leaveRoom();
                                RoomMenuDialog.this.dismissSlice(false);
                                ((RoomActivity) getRoomExitActivity(RoomMenuDialog.this)).onBackPressed();
                            }
                            break;
                        case 5:
                            getNavigator(RoomMenuDialog.this).startActivity(RoomBlackListActivity.class);
                            break;
                        case 7:
                            // The report needs the room id and type. A missing RoomInfo returns
                            // before hide().
                            RoomInfo reportRoomInfo = LantaRenManager.getInstance().getRoomInfo();
                            if (reportRoomInfo == null) {
                                ToastUtils.show(R.string.room_info_error);
                                return;
                            }

                            Bundle bundle = new Bundle();
                            // The room id goes in as a string under DATA_ID, next to
                            // DATA_ROOM_TYPE and DATA_TYPE 3.
                            bundle.putString("DATA_ID", reportRoomInfo.getRoomId() + "");
                            bundle.putInt("DATA_ROOM_TYPE", reportRoomInfo.getRoomType());
                            bundle.putInt("DATA_TYPE", 3);
                            ((RoomActivity)getReportActivity(RoomMenuDialog.this)).lifecycleHelper.startActivity(ReportActivity.class, bundle);
                            break;
                        case 8:
                            // The permission check runs first, so a denied user sees
                            // permission_less even when room info is missing.
                            if (!StrategyRegistry.getInstance().getStrategy().canFollowRoom()) {
                                ToastUtils.show(AppUtils.getStringRes(R.string.permission_less));
                                return;
                            }
                            RoomInfo followRoomInfo = LantaRenManager.getInstance().getRoomInfo();
                            if (followRoomInfo == null) {
                                ToastUtils.show(R.string.room_info_error);
                                return;
                            }
                            // A followed room goes to the unfollow confirmation, and an unfollowed
                            // room sends a follow request.
                            if (followRoomInfo.isFollow()) {
                                RoomMenuDialog.unfollowRoom(RoomMenuDialog.this);
                            } else {
                                // Shows the loading dialog after sending the request.
                                // onRoomFollowed, onUnfollowRoomFailed or onFollowRoomFailed dismisses
                                // it.
                                getFollowPresenter(RoomMenuDialog.this).onMicClose(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType());
                                LoadingDialog.getInstance(getFollowDialogHost(RoomMenuDialog.this)).show();
                            }
                            break;
                        case 10:
                            new LifecycleHelper(getManagerActivity(RoomMenuDialog.this)).startActivity(RoomManagerActivity.class);
                            break;
                        case 13:
                            RoomMenuDialog.openRoomManageMenu(RoomMenuDialog.this);
                            break;
                        case 14:
                            // Only the owner menu of a type 5 room contains type 14, so this is
                            // posted only from that menu.
                            EventBus.getDefault().post(new FlagEvent(true));
                            break;
                        default:
                            break;
                    }

                    // Runs for every type that does not return early, including types with no
                    // matching case.
                    RoomMenuDialog.this.hide();
                }
            });
        }
    }

    /**
     * Builds only when the list is null or empty. refreshMenuItems clears it first, so every
     * onShow starts over.
     */
    private void buildOwnerMenu(){
        if (this.menuItems == null || this.menuItems.size() == 0) {
            this.menuItems = new ArrayList<>();
            this.menuItems.add(new MenuItem(1, AppUtils.getStringRes(R.string.room_setting), R.mipmap.ic_room_setting));
            if (LantaRenManager.getInstance().getRoomType() != 2) {
                MenuItem menuItem;
                if (this.messagePresenter.isSelected()) {
                    menuItem = new MenuItem(2, AppUtils.getStringRes(R.string.open_message), R.mipmap.ic_room_open_message);
                } else {
                    menuItem = new MenuItem(2, AppUtils.getStringRes(R.string.close_message), R.mipmap.ic_room_close_message);
                }

                this.menuItems.add(menuItem);
            }

            this.menuItems.add(new MenuItem(5, AppUtils.getStringRes(R.string.black), R.mipmap.ic_room_black));
            // The positional inserts put invite and exit after the first two items. With the
            // message item, [1, 2, 5] becomes [1, 2, 3, 5], then [1, 2, 3, 4, 5], then 10 is
            // appended. In a type 2 room the list is [1, 5], so both inserts land at the end,
            // giving [1, 5, 3, 4, 10].
            this.menuItems.add(2, new MenuItem(3, AppUtils.getStringRes(R.string.invite_friend), R.mipmap.ic_room_invite_friend));
            this.menuItems.add(3, new MenuItem(4, AppUtils.getStringRes(R.string.exit_room), R.mipmap.ic_room_exit));
            this.menuItems.add(new MenuItem(10, AppUtils.getStringRes(R.string.manager_room), R.mipmap.ic_manager_room));
            // Room type 5 adds the mic-hide item last.
            if (LantaRenManager.getInstance().getRoomType() == 5) {
                this.menuItems.add(new MenuItem(14, AppUtils.getStringRes(R.string.mic_hide), R.mipmap.ic_room_mic_hide));
            }

        }
    }

    /**
     * Visitor layout: report, follow, invite and exit, then the optional system-permission and
     * manager items.
     */
    private void buildVisitorMenu(){
        if (this.menuItems == null || this.menuItems.size() == 0) {
            this.menuItems = new ArrayList<>();
            this.menuItems.add(new MenuItem(7, AppUtils.getStringRes(R.string.report_room), R.mipmap.ic_room_report));
            MenuItem menuItem;
            RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
            // A null RoomInfo shows the unfollowed label.
            if (roomInfo != null && roomInfo.isFollow()) {
                menuItem = new MenuItem(8, AppUtils.getStringRes(R.string.already_follow), R.mipmap.ic_room_unfollow);
            } else {
                menuItem = new MenuItem(8, AppUtils.getStringRes(R.string.follow), R.mipmap.ic_room_follow);
            }

            this.menuItems.add(menuItem);
            this.menuItems.add(new MenuItem(3, AppUtils.getStringRes(R.string.invite_friend), R.mipmap.ic_room_invite_friend));
            // The list already holds three items, so index 3 is the end and the list becomes [7,
            // 8, 3, 4].
            this.menuItems.add(3, new MenuItem(4, AppUtils.getStringRes(R.string.exit_room), R.mipmap.ic_room_exit));
            // Type 13 opens buildRoomManageMenu and type 10 opens RoomManagerActivity.
            if (StrategyRegistry.getInstance().getStrategy().hasSystemPermission()) {
                this.menuItems.add(new MenuItem(13, AppUtils.getStringRes(R.string.system_permission), R.mipmap.ic_room_system_manager));
            }

            if (StrategyRegistry.getInstance().getStrategy().canManageRoom()) {
                this.menuItems.add(new MenuItem(10, AppUtils.getStringRes(R.string.manager_room), R.mipmap.ic_manager_room));
            }

        }
    }

    /**
     * Clearing makes the builders' empty check pass. They then assign a new list instead of
     * refilling the cleared one.
     */
    private void refreshMenuItems() {
        if (this.menuItems != null) {
            this.menuItems.clear();
        }

        // Owner status is read on every call, so the layout follows what LantaRenManager reports
        // at each show.
        if (LantaRenManager.getInstance().isRoomOwner()) {
            this.buildOwnerMenu();
        } else {
            this.buildVisitorMenu();
        }
    }

    /**
     * Confirmation before unfollowing. Cancel sends nothing and leaves the follow item unchanged.
     */
    private void showCancelFollowConfirm() {
        AppUtils.showSingleOptionDialog(this.getActivityContext(), AppUtils.getStringRes(R.string.text_cancel_follow_confirm), AppUtils.getStringRes(R.string.text_confirm), new ListDialog.ItemListener() {
            @Override
            public void onItemSelected(ListDialog.ListItem listItem, int position) {
                // onUnfollowRoom is the unfollow request, onMicClose the follow. Success arrives in
                // onRoomUnfollowed.
                RoomMenuDialog.getFollowPresenter(RoomMenuDialog.this).onUnfollowRoom(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType());
                LoadingDialog.getInstance(getDialogActivity(RoomMenuDialog.this)).show();
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Rebuilds the list on every show and redraws the whole grid, because the list object itself
     * has been replaced.
     */
    @Override
    public void onShow() {
        super.onShow();
        this.refreshMenuItems();
        this.menuAdapter.notifyDataSetChanged();
    }

    /**
     * Removes the pending what 1 message and detaches this view from the two presenters obtained
     * through obtainComponent, casting each to WeakObserverList.
     */
    @Override
    public void onSliceDestroy() {
        super.onSliceDestroy();
        Handler handler = this.refreshHandler;
        if (handler != null) {
            handler.removeMessages(1);
        }

        AdminContract.Presenter roomMessagePresenter = this.messagePresenter;
        if (roomMessagePresenter != null) {
            ((WeakObserverList) roomMessagePresenter).remove2(this);
        }

        ProfileContract.Presenter profilePresenter = this.followPresenter;
        if (profilePresenter != null) {
            ((WeakObserverList) profilePresenter).remove2(this);
        }

    }

    /**
     * Shared click handler for flRoot and flRoomMenuContainer. Only the view whose id is
     * id_slice_room_menu hides the slice, and other views do nothing here.
     */
    @Override
    public void accept(View view) throws Exception {
        if (view.getId() == R.id.id_slice_room_menu) {
            this.hide();
        }
    }

    @Override
    public void onFollowRoomFailed(int errorCode) {
        // Mirrors onRoomFollowed. A failed follow during exit still leaves the room.
        if (this.exitingRoom) {
            LantaRenManager.getInstance().leaveRoom();
            this.dismissSlice(false);
            this.getActivityContext().onBackPressed();
        } else {
            LoadingDialog.getInstance(this.getActivityContext()).dismiss();
        }
        // The error toast is shown in both branches.
        AppUtils.showRequestErrorToast(errorCode);
    }

    /**
     * Maps 160002 to the permission message, as showRoomOpError does, and every other code to the
     * generic request error.
     */
    @Override
    public void showBalance(int code) {
        if (code != 160002) {
            AppUtils.showRequestErrorToast(code);
        } else {
            ToastUtils.show(AppUtils.getStringRes(R.string.please_check_your_permissions));
        }

    }

    /**
     * Only closes the loading dialog, so the follow item keeps its already_follow label.
     */
    @Override
    public void onUnfollowRoomFailed(int code) {
        LoadingDialog.getInstance(this.getActivityContext()).dismiss();
        AppUtils.showRequestErrorToast(code);
    }

    @Override
    public void onSwitchOffFailed() {
        ToastUtils.show(R.string.text_room_op_error);
    }

    @Override
    public void showTransactionStatus(int code) {
        AppUtils.showRequestErrorToast(code);
    }

    /**
     * Slides the menu down from 253 dp above its resting place over 200 ms. dp2px converts the
     * negative value, so the start offset is above the view.
     */
    @Override
    public Animation createShowAnimation() {
        int offset = DensityUtils.dp2px(-253.0F);
        TranslateAnimation animation = new TranslateAnimation(0.0F, 0.0F, (float)offset, 0.0F);
        animation.setDuration(200L);
        return animation;
    }

    /**
     * Exact reverse of createShowAnimation: moves from 0 up to -253 dp in 200 ms.
     */
    @Override
    public Animation createHideAnimation() {
        int offset = DensityUtils.dp2px(-253.0F);
        TranslateAnimation animation = new TranslateAnimation(0.0F, 0.0F, 0.0F, (float)offset);
        animation.setDuration(200L);
        return animation;
    }

    @Override
    public void onRoomUnfollowed() {
        LoadingDialog.getInstance(this.getActivityContext()).dismiss();
        // With no room info the method returns here, after closing the loading dialog, and skips
        // the toast.
        if (LantaRenManager.getInstance().getRoomInfo() == null) {
            return;
        }

        // Unfollow succeeded, so the follow item is restored to "follow" and the change is
        // broadcast just as in onRoomFollowed.
        LantaRenManager.getInstance().getRoomInfo().setFollow(false);
        MenuItem menuItem = new MenuItem(8, AppUtils.getStringRes(R.string.follow), R.mipmap.ic_room_follow);

        for(int i = 0; i < this.menuItems.size(); ++i) {
            if (this.menuItems.get(i).type == 8) {
                Collections.replaceAll(this.menuItems, this.menuItems.get(i), menuItem);
                this.menuAdapter.notifyItemChanged(i);
            }
        }

        EventBus.getDefault().post(new UserRoomEvent(UserInfo.buildSelf(), LantaRenManager.getInstance().getRoomInfo()));
        ToastUtils.show(R.string.cancel_follow_success);
    }
}
