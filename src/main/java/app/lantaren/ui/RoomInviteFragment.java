/*
 * Lists the user's friends so each can be invited into the current room, and shares a room link
 * through WeChat or QQ. initView wires the list adapter, a room presenter that sends invites, and
 * an online-user presenter whose online list decides each row's state. refreshFriendList rebuilds
 * the shared friends list and is rerun on bus events and when online users arrive. A tapped invite
 * goes to the presenter, whose success callback marks the friend invited, inserts an outgoing
 * invite message and posts a ContractManager event that refreshes the list again. The share
 * buttons build a title, text and link from the room info and pass them to the QQ or WeChat
 * helpers, which initView sets up and onDestroyed releases.
 */
package app.lantaren.ui;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.contract.OnlineUserContract;
import app.contract.RoomSettingContract;

import com.brarito.guigui.R;
import com.brarito.guigui.base.application.App;
import com.brarito.guigui.chat.bean.CustomChatHistoryBean;
import com.brarito.guigui.friend.bean.resp.FriendInfoBean;
import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.lantaren.activity.RoomActivity;
import com.brarito.guigui.lantaren.bean.RoomInfo;
import com.hjq.toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.gift.LantaRenManager;
import app.gift.EventTracker;
import app.gift.FriendManager3;

import app.login.sdk.QqManager;

import app.binding.InviteFriendsItemBinding;
import app.binding.RoomInviteBinding;

import app.event4.ContractManager;

import app.event4.FriendActiveEvent;

import app.presenter3.RoomManagePresenter;
import app.presenter3.UserListPresenter3;

import app.imageload.ImageLoadManager;

import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.DateUtils2;
import app.util2.GradientBuilder;
import app.util2.ImageLoader2;
import app.util2.PermissionLauncher;
import app.util2.Router;

import app.ui.dialog2.LoadingDialog;
import app.config3.PluginLoader;
import app.network.AppConfig;

import io.rong.imlib.model.Message;

import im.rongyun.RongYunManager;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;

import androidx.annotation.NonNull;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.ThreadMode;

import app.wechat.StatisticsManager;

import app.base.BaseFragment;

import ui.adapter.BaseViewHolder2;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementing Consumer<View> makes the fragment itself the throttled click handler for both share
 * buttons, and accept tells them apart by view id.
 */
public class RoomInviteFragment extends BaseFragment<RoomActivity, RoomInviteBinding> implements RoomSettingContract.View2, OnlineUserContract.View2, Consumer<View> {

    /**
     * Backing list for the adapter. refreshFriendList clears and refills this same instance, so
     * adapter positions and the index loops in the callbacks refer to the same rows.
     */
    private List<FriendInfoBean> friends = new ArrayList<>();
    private InviteAdapter adapter;
    private RoomSettingContract.Presenter presenter;
    private OnlineUserContract.Presenter friendPresenter;

    @Override
    public void initView() {
        registerEventBus();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        adapter = new InviteAdapter();
        binding.recyclerView.setAdapter(adapter);
        presenter = new RoomManagePresenter(this);
        // Its getOnlineUsers list is read when binding rows, when checking the room-type limit
        // before an invite, and as the online count in the share link.
        friendPresenter = (OnlineUserContract.Presenter) ((App) getHostActivity().getApplication()).getModelWithInit(UserListPresenter3.class,this);
        StatisticsManager.getInstance().init(getHostActivity());
        QqManager.getInstance().init(getHostActivity());
        // The fragment is passed as the consumer, so a click reaches accept, which matches
        // R.id.ll_invite_weChat.
        ClickDebounce.throttleClick(binding.llInviteWeChat, this);
        // The QQ button gets a listener only when the plugin enables QQ sharing. Otherwise it is
        // hidden, so accept never sees its id.
        if (PluginLoader.getInstance().getPlugin().isQqShareEnabled()) {
            binding.llInviteQq.setVisibility(View.VISIBLE);
            ClickDebounce.throttleClick(binding.llInviteQq, this);
        } else {
            binding.llInviteQq.setVisibility(View.GONE);
        }
        // Runs after setAdapter, so the notifyDataSetChanged at its end reaches the adapter.
        refreshFriendList();
    }

    /**
     * Styling and the two-state background are set once per holder in the constructor. bindItem
     * resets every per-friend field, because holders are recycled between rows.
     */
    public class InviteViewHolder extends BaseViewHolder2<FriendInfoBean, InviteFriendsItemBinding> {

        public InviteViewHolder(@NonNull InviteFriendsItemBinding source) {
            super(source);
            source.userName.setTextStyle(Typeface.BOLD); //粗体
            // One rounded background carries both a disabled and an enabled look, so setEnabled in
            // updateInviteButton switches the button's appearance without restyling.
            GradientBuilder gradientBuilder = GradientBuilder.create().radius(16);
            //邀请按钮不可点击态
            gradientBuilder.solidColor(R.color.c_33000000).disabledState();
            //邀请按钮可点击态
            gradientBuilder.solidColor(R.color.c_800091ff).stroke(1.f, R.color.c_0091ff).enabledState();

            gradientBuilder.into(source.invite);

        }

        // 更新邀请按钮状态
        private void updateInviteButton(boolean isInvited) {
            // Both branches set the text and the enabled flag together, so a recycled holder never
            // keeps the previous row's invited state.
            if (isInvited) {
                source.invite.setText(R.string.text_invited);
                source.invite.setEnabled(false);
            } else {
                source.invite.setText(R.string.invite);
                source.invite.setEnabled(true);
            }
        }

        @Override
        public void bindItem(FriendInfoBean friend, int position) {
            source.userPic.loadAvatar(friend.getUser().getHeadPic(), friend.getUser().getUserState(), friend.getUser().getHeadgearId(),friend.getUser().isNewUser());
            source.userPic.setIdentifyId(friend.getUser().identifyId, false);
            // The listener is replaced on every bind, so a tap opens the detail page of the friend
            // currently bound, not of an earlier row.
            ClickDebounce.throttleClick(source.userPic, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    Router.openUserDetail(getHostActivity(), friend.getUserId(), 1);
                }
            });

            // A non-empty remark takes precedence over the nickname. Both keep the same noble
            // level.
            if (TextUtils.isEmpty(friend.getRemarks())) {
                source.userName.setName(friend.getUser().getNickName(), friend.getUser().getNobleLevel());
            } else {
                source.userName.setName(friend.getRemarks(), friend.getUser().getNobleLevel());
            }
            source.userName.setLevels(friend.getUser().getWealthLevel(), friend.getUser().getCharmLevel());
            source.sexIcon.setSex(friend.getUser().getSex());

            // For user state 2 neither the invite button nor the in-room label is shown, so the
            // row offers no action.
            if (friend.getUser().getUserState() == 2) {
                source.invite.setVisibility(View.GONE);
                source.inRoomState.setVisibility(View.GONE);
            } else {
                // Builds a probe carrying only the user id to test membership in the online list.
                // The contains check therefore depends on how UserInfo equality treats a probe
                // with just an id.
                UserInfo userInfo = new UserInfo();
                userInfo.setUserId(friend.getUserId());
                // A friend already among the online users gets the in-room label instead of an
                // invite button.
                if (friendPresenter.getOnlineUsers().contains(userInfo)) {
                    source.invite.setVisibility(View.GONE);
                    source.inRoomState.setVisibility(View.VISIBLE);
                } else {
                    source.invite.setVisibility(View.VISIBLE);
                    source.inRoomState.setVisibility(View.GONE);
                    // 使用统一的状态更新方法
                    updateInviteButton(friend.isInvite());
                }
            }

            // 设置用户标签
            source.userInfoExtra.setUserInfoExtra(friend.getUser());

            // 设置活跃时间
            if (friend.getUser().isOnlineHidden()) {
                // Hidden-online users get a fixed text instead of a last-active time.
                source.activeTime.setText("隐身中");
            } else {
                String ft = DateUtils2.formatActiveTime(friend.getUser().getLastActiveTime());
                // The formatted active time fills the placeholder in the time_last_active string
                // resource.
                source.activeTime.setText(String.format(AppUtils.getStringRes(R.string.time_last_active), ft));
            }

            ClickDebounce.throttleClick(source.invite, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {

                    //通知上报事件
                    EventTracker.getInstance().onEvent("room_invite_app_friend");


                    // In room type 2, invites stop once the online list holds two users. With two
                    // users online, size 2 >= 2, so a toast is shown and no request is sent.
                    if (LantaRenManager.getInstance().getRoomType() == 2) {
                        if (friendPresenter.getOnlineUsers().size() >= 2) {
                            ToastUtils.show(R.string.room_people_max_desc);
                            return;
                        }
                    }

                    // The room id, the room type as a string and the friend's id go to the
                    // presenter; the reply arrives in onInviteToLantaRenSuccess on success, or in
                    // onInviteToLantaRenError with an error code.
                    presenter.inviteToLantaRen(LantaRenManager.getInstance().getRoomId(),
                            LantaRenManager.getInstance().getRoomType()+"", String.valueOf(friend.getUserId()));

                    // 发送邀请后立即更新UI状态
                    updateInviteButton(true);
                }
            });
        }


    }

    /**
     * Reads the fragment's friends list directly. Positions are indexes into that list.
     */
    public class InviteAdapter extends RecyclerView.Adapter<InviteViewHolder> {
        @NonNull
        @Override
        public InviteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new InviteViewHolder(InviteFriendsItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
        @Override
        public void onBindViewHolder(@NonNull InviteViewHolder holder, int position) {
            holder.bindItem(friends.get(position), position);
        }

        @Override
        public int getItemCount() {
            // Guards the count. friends is initialised at declaration and only cleared or refilled
            // afterwards.
            return friends == null ? 0 : friends.size();
        }
    }

    /**
     * Does not remove anything from the list. It only rebinds the row of the given user so its
     * invite or in-room state is recomputed. Ids that are not friends, or are not in the list, are
     * ignored.
     */
    public void removeInvitedUser(int uid) {
        if (!FriendManager3.getInstance().isFriend(uid)) {
            return;
        }
        // Linear scan that stops at the first row with a matching id.
        for (int i = 0; i < friends.size(); i++) {
            if (friends.get(i).getUserId() == uid) {
                adapter.notifyItemChanged(i);
                return;
            }
        }
    }

    public void refreshFriendList() {
        // Clear plus addAll keeps the list instance the adapter reads, instead of replacing it.
        friends.clear();
        friends.addAll(FriendManager3.getInstance().getFriendsSortedByActiveTime());
        // With no friends the failed view is shown. notifyDataSetChanged still runs below, so any
        // old rows disappear.
        if (friends == null || friends.size() == 0) {
            binding.failedView.show();
        } else {
            // 过滤掉当前房间所有者
            RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
            if (roomInfo != null) {
                // Drops the room owner, at most one entry, from the list. If the owner sits at
                // index 3, that entry is removed and the later rows shift up by one.
                int ownerIndex = -1;
                for (int i = 0; i < friends.size(); i++) {
                    if (friends.get(i).getUserId() == roomInfo.getUserId()) {
                        ownerIndex = i;
                        break;
                    }
                }
                if (ownerIndex >= 0) {
                    friends.remove(ownerIndex);
                }
            }
            binding.failedView.hide();
        }
        // Every refresh rebinds all rows, so each row's state is recomputed from the current
        // online list and invite flags.
        adapter.notifyDataSetChanged();
    }

    /**
     * Runs on the main thread because refreshFriendList touches views. Delivery depends on the
     * registerEventBus call in initView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FriendActiveEvent gritObj) {
        refreshFriendList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContractManager gritObj) {
        refreshFriendList();
    }

    /** The friend list finished loading (FriendManager3.setFriendList): a room entered right after login fills in. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(roomevent.RoomInfoEvent event) {
        refreshFriendList();
    }

    @Override
    public void onPageSelected2(int fragmentId) {
        // The given id is treated as a user id, and that user's row is rebound.
        removeInvitedUser(fragmentId);
    }

    @Override
    public void onRandomButtonOn() {

    }

    @Override
    public void onInviteToLantaRenError(int code, String userId) {
        // The code is turned into an error toast first. Then the matching row is rebound: its
        // invite flag was never set, so bindItem re-enables the invite button that the click had
        // disabled.
        AppUtils.showRequestErrorToast(code);
        for (int i = 0; i < friends.size(); i++) {
            // userId arrives as a string and is parsed with Integer.valueOf before comparing with
            // each friend's numeric id.
            if (friends.get(i).getUserId() == Integer.valueOf(userId)) {
                adapter.notifyItemChanged(i);
                return;
            }
        }
    }

    @Override
    public void onRandomButtonOff() {

    }

    @Override
    public void onSendRandomInvitationError(int code) {

    }

    @Override
    public void onInviteToLantaRenSuccess(String userId) {
        // The first matching friend gets its invite flag set, so later binds keep the button
        // disabled. An outgoing invite-room message, marked as sent, is also inserted into the
        // chat with that user.
        for (int i = 0; i < friends.size(); i++) {
            if (friends.get(i).getUserId() == Integer.valueOf(userId)) {
                friends.get(i).setInvite(true);
                //设置邀请状态
                RongYunManager.getInstance().insertOutgoingMessageNow(userId, Message.SentStatus.SENT, CustomChatHistoryBean.createSelfInviteRoomMessage(LantaRenManager.getInstance().getRoomInfo()).toInviteRoomMessage(), null);
                break;
            }
        }
        // Posted whether or not a row matched. This fragment subscribes to ContractManager, so the
        // post also reruns refreshFriendList here.
        EventBus.getDefault().post(new ContractManager());
    }

    @Override
    public void onSendRandomInvitationSuccess() {
    }

    @Override
    public void showOnlineUsers(List<UserInfo> list) {
        // The list argument is not used. A fresh online list only triggers a rebuild, because
        // bindItem reads the presenter's online users directly.
        refreshFriendList();
    }

    @Override
    public void onUserSelected(UserInfo user) {
        // Rebinds the selected user's row so its state reflects the new selection.
        removeInvitedUser(user.getUserId());
    }

    @Override
    public void accept(View view) throws Exception {

        RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
        // Without room info the share is refused before the loading dialog appears, so nothing
        // needs dismissing.
        if (roomInfo == null) {
            ToastUtils.show(R.string.room_info_error_invite_failed);
            return;
        }

        String title = "邀请你进入" + roomInfo.getOwner().getNickName() + "的聊天室";
        String content = "我在" + roomInfo.getOwner().getSurfing() + "房间等你，快点来玩呀";

        // The current online count travels in the link as a decimal string.
        String room_online_num = friendPresenter.getOnlineUsers().size() + "";

        // For room 1001, surfing value S and three users online, the link is the app_share base
        // followed by ?room_id=1001&surfing=S&room_online_num=3&_at=2.
        String url = AppConfig.getConfigValue("app_share") + "?room_id=" + roomInfo.getRoomId()
                + "&surfing=" + roomInfo.getOwner().getSurfing() + "&room_online_num=" + room_online_num + "&_at=2";

        // The loading dialog is shown before either branch. In the QQ path the permission
        // callbacks dismiss it, and in the WeChat path only the subscriber callbacks do.
        LoadingDialog.getInstance(getHostActivity()).show();
        switch (view.getId()) {
            case R.id.ll_invite_qq:
                // The QQ path first requests the storage permissions. The share itself runs in the
                // onCancel callback, while onFailure only dismisses the dialog.
                PermissionLauncher.LauncherBuilder.create(getHostActivity())
                        .withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .build()
                        .startFragment(new PermissionLauncher.SimpleResultCallback() {
                            @Override
                            public void onCancel() {
                                LoadingDialog.getInstance(getHostActivity()).dismiss();
                                EventTracker.getInstance().onEvent("room_invite_qq");

                                String roomPic = roomInfo.getRoomPic();
                                // An empty room picture falls back to the app logo URL resource.
                                // The WeChat branch applies the same rule before loading the
                                // thumbnail.
                                if (TextUtils.isEmpty(roomPic)) {
                                    roomPic = AppUtils.getStringRes(R.string.url_app_logo);
                                }
                                QqManager.getInstance().shareToQQ(title, content, url, AppConfig.toFullImageUrl(roomPic));
                            }

                            @Override
                            public void onFailure(Throwable t) {
                                LoadingDialog.getInstance(getHostActivity()).dismiss();
                            }
                        });
                break;
            case R.id.ll_invite_weChat:

                //微信好友
                EventTracker.getInstance().onEvent("room_invite_wechat");
                 // Loads the room picture as a bitmap, compresses it to a byte array and emits it.
                 // The subscriber dismisses the dialog and shares the page with those bytes as the
                 // thumbnail.
                 Observable.create(new ObservableOnSubscribe<byte[]>() {
                    @Override
                    public void subscribe(final ObservableEmitter<byte[]> emitter) throws Exception {

                        String roomPic = roomInfo.getRoomPic();
                        if (TextUtils.isEmpty(roomPic)) {
                            roomPic = AppUtils.getStringRes(R.string.url_app_logo);
                        }
                        ImageLoader2.loadBitmap(getHostActivity(), AppConfig.toFullImageUrl(roomPic), new ImageLoadManager.BitmapCallback() {
                            @Override
                            public void onFailed() {
                                // A failed image load goes to the error consumer below, which
                                // dismisses the dialog and shows the WeChat failure toast.
                                emitter.onError(null);
                            }

                            @Override
                            public void onLoaded(Bitmap bitmap) {

                                // The bitmap is passed to compressBitmap with the value 32, and
                                // the resulting bytes become the emitted thumbnail.
                                byte[] bty = ImageLoader2.compressBitmap(bitmap, 32);

                                emitter.onNext(bty);

                            }
                        });
                    }
                }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<byte[]>() {
                    @Override
                    public void accept(byte[] thumbnailBytes) throws Exception {
                        LoadingDialog.getInstance(getHostActivity()).dismiss();
                        StatisticsManager.getInstance().shareWebPage(title, content, url, thumbnailBytes);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LoadingDialog.getInstance(getHostActivity()).dismiss();
                        ToastUtils.show("微信邀请失败");
                    }
                });

                break;
        }
    }

    @Override
    public void onDestroyed() {
        // The base teardown runs first. Then the two share helpers initialised in initView are
        // released.
        super.onDestroyed();
        StatisticsManager.getInstance().release();
        QqManager.getInstance().release();
    }

    @Override
    public RoomInviteBinding onCreateBinding(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // attachToParent is false, so the inflated layout is returned unattached to viewGroup.
        return RoomInviteBinding.inflate(layoutInflater, viewGroup, false);
    }
}
