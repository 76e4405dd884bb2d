/*
 * Lists the room's online users so one of them can be invited to the mic seat whose id arrives in
 * the starting bundle. The list is filled from the online-user presenter with the room owner left
 * out, and that presenter's callbacks append or remove single users to keep it current. Inviting,
 * whether from a row click or a UserLeaveEvent, flags the user, asks the mic presenter to send the
 * invitation and rebinds the list. Both presenters receive this activity as their view, and
 * onDestroy removes it from each.
 */
package com.brarito.guigui.lantaren.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemRoomInviteMicBinding;
import app.binding.RoomInviteMicBinding;
import app.blacklist.InviteItemHolder;
import app.chat.message.RoomCommandMessage;
import app.contract.OnlineUserContract;
import app.contract.UserDetailContract;
import app.gift.LantaRenManager;
import app.presenter3.MicPresenter2;
import app.presenter3.UserListPresenter3;
import app.presenter4.WeakObserverList;
import app.util2.ClickDebounce;
import app.lantaren.event.UserLeaveEvent;
import roomevent.RoomInfoEvent;
import ui.adapter.BaseViewHolder2;

import com.brarito.guigui.R;
import com.brarito.guigui.base.activity.BaseActivity;
import com.brarito.guigui.base.application.App;
import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.lantaren.bean.RoomInfo;
import com.hjq.toast.ToastUtils;

import org.greenrobot.eventbus.Subscribe;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class RoomInviteMicActivity extends BaseActivity<RoomInviteMicBinding> implements OnlineUserContract.View2, UserDetailContract.View2, Consumer<View> {

    /**
     * Bundle key for the mic seat id that is passed along with every invitation.
     */
    public static final String MIC_ID_KEY = "mic_id";

    private OnlineUserContract.Presenter friendPresenter;
    private UserDetailContract.Presenter inviteMicPresenter;

    private List<UserInfo> userList = new ArrayList<>();

    private InviteMicAdapter adapter;
    /**
     * Stays 0 when there is no bundle or the key is absent.
     */
    private int micId;

    @Override
    public void initContent(@Nullable Bundle savedInstanceState) {
        if (navigator.getBundle() != null) {
            micId = navigator.getBundle().getInt(MIC_ID_KEY, 0);
        }

        adapter = new InviteMicAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);

        // Both presenters get this activity as their view, which is why onDestroy removes it from
        // each one.
        friendPresenter = (OnlineUserContract.Presenter) ((App) getApplication()).getModelWithInit(UserListPresenter3.class, this);
        inviteMicPresenter = (UserDetailContract.Presenter) obtainComponent(MicPresenter2.class, this);
        List<UserInfo> users = friendPresenter.getOnlineUsers();
        // Clears the invite flag on every user the presenter returns before the list is first
        // shown.
        for (UserInfo u : users) {
            u.setInviteMic(false);
        }
        showOnlineUsers(users);
        ClickDebounce.throttleClick(binding.searchFriend.llSearchFriend, this);
    }

    @Override
    public RoomInviteMicBinding createBinding() {
        return RoomInviteMicBinding.inflate(getLayoutInflater());
    }

    /**
     * The rows are re-read from the presenter's getOnlineUsers rather than taken from the
     * argument.
     */
    @Override
    public void showOnlineUsers(List<UserInfo> userList) {
        this.userList.clear();
        List<UserInfo> users = friendPresenter.getOnlineUsers();
        this.userList.addAll(users);
        // The adapter is notified of the reload before any early return below.
        adapter.notifyDataSetChanged();
        if (RoomInviteMicActivity.this.userList.size() == 0) {
            return;
        }
        RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
        if (roomInfo == null) {
            return;
        }
        // the room owner is not offered for invitation
        int roomUserIndex = -1;
        // Only the first entry with the owner's id is removed. Example: five users with the owner
        // at index 3 leave four rows.
        for (int i = 0; i < RoomInviteMicActivity.this.userList.size(); i++) {
            if (RoomInviteMicActivity.this.userList.get(i).getUserId() == roomInfo.getUserId()) {
                roomUserIndex = i;
                break;
            }
        }

        if (roomUserIndex >= 0) {
            RoomInviteMicActivity.this.userList.remove(roomUserIndex);
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onUserSelected(UserInfo userInfo) {
        RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
        // The owner is never appended. No check is made for a user who is already listed, so the
        // same user can appear twice; onPageSelected2 removes every copy.
        if (roomInfo != null && userInfo.getUserId() == roomInfo.getUserId()) {
            return;
        }
        userList.add(userInfo);
        adapter.notifyItemInserted(userList.size() - 1);
    }

    @Override
    public void onPageSelected2(int userId) {
        RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
        if (roomInfo != null && userId == roomInfo.getUserId()) {
            return;
        }
        for (int i = 0; i < userList.size(); i++) {
            if (userList.get(i).getUserId() == userId) {
                // Removes the entry from userList and notifies the adapter so both stay in step.
                userList.remove(i);
                adapter.notifyItemRemoved(i);
                // Steps back so the element that shifted into slot i is checked as well. Example:
                // ids [7, 7, 9] with 7 removed leaves [9].
                i--;
            }
        }
    }

    @Override
    public void onBlockSuccess() {
        ToastUtils.show(R.string.text_invite_success);
    }

    @Override
    public void accept(View v) throws Exception {
        if (v.getId() == R.id.ll_search_friend) {
            Bundle bundle = new Bundle();
            // Opens the search screen in invite mode.
            bundle.putShort("PAGE_TYPE", SearchRoomUserActivity.TYPE_INVITE);
            navigator.startActivity(SearchRoomUserActivity.class, bundle);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches this activity from each presenter through WeakObserverList.remove2.
        if (friendPresenter != null) {
            ((WeakObserverList) friendPresenter).remove2(this);
        }

        if (inviteMicPresenter != null) {
            ((WeakObserverList) inviteMicPresenter).remove2(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserLeaveEvent event) {
        // A UserLeaveEvent invites the user it carries, following the same path as a row click.
        inviteUser(event.user);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomInfoEvent event) {
        // A room info change only rebinds the rows; the list itself is not reloaded.
        adapter.notifyDataSetChanged();
    }

    private void inviteUser(UserInfo userInfo) {
        // Marks the user, sends the request with the current room id, room type and micId, then
        // rebinds every row.
        userInfo.setInviteMic(true);
        inviteMicPresenter.inviteToMic(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType(), userInfo, micId);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onInviteToMicError(int code) {

    }

    @Override
    public void onRefuseMicInviteError() {

    }

    @Override
    public void showGiftPanel(RoomCommandMessage roomCommandMessage) {

    }

    @Override
    public boolean supportsRoomFloating() {
        return false;
    }

    @Override
    public void showUserInfo(UserInfo userInfo) {

    }

    @Override
    public void showFollowState(int followState) {

    }

    @Override
    public void showUserCard(UserInfo userInfo) {

    }

    @Override
    public void onKickFromRoomSuccess() {

    }

    @Override
    public void hideMenu() {

    }

    @Override
    public void onKickFromMicSuccess() {

    }

    @Override
    public void onKickFromRoomError() {

    }

    @Override
    public void onRefuseMicInviteSuccess() {

    }

    @Override
    public void onKickFromMicError() {

    }

    /**
     * Reads straight from the activity's userList, so every change to that list must be followed
     * by the matching notify call.
     */
    public class InviteMicAdapter extends RecyclerView.Adapter<BaseViewHolder2> {

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
            holder.bindItem(userList.get(position), position);
        }

        @NonNull
        @Override
        public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemRoomInviteMicBinding itemBinding = ItemRoomInviteMicBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            // A row's invite click runs inviteUser for that row's user.
            return new InviteItemHolder(itemBinding, new InviteItemHolder.OnInviteClick() {
                @Override
                public void onInvite(UserInfo userInfo) {
                    inviteUser(userInfo);
                }
            });
        }

        @Override
        public int getItemCount() {
            return userList.size();
        }
    }
}
