/*
 * Shows a horizontal strip of room users' avatars with a "N人" count, backed by the public users
 * list that the adapter reads directly. The list is rebuilt from the presenter's online users when
 * the view is created and on mic events other than action 10; in room type 1 the owner is moved or
 * inserted first, and in other types mic users are removed. Single users are appended through
 * onUserSelected and removed through onPageSelected2, which a type 1 user-operate message
 * triggers. Taps on either container post CodeEvent(2); an avatar tap posts a UserEvent, and a
 * long press posts a FollowEvent for anyone but the logged-in user. In room type 2 the fragment
 * hides itself without registering events or building the list.
 */
package app.lantaren.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarito.guigui.R;
import com.brarito.guigui.base.application.App;
import com.brarito.guigui.common.views.OvalImageView;
import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.lantaren.activity.RoomActivity;
import com.brarito.guigui.lantaren.bean.RoomInfo;

import app.base.BaseFragment;
import app.binding.SliceRoomOnlineBinding;
import app.chat.message.UserOperateMessage;
import app.contract.OnlineUserContract;
import app.account.SessionManager;
import app.gift.EventTracker;
import app.gift.LantaRenManager;
import mvp.BasePresenter;
import app.network.AppConfig;
import app.presenter3.UserListPresenter3;
import app.util2.ClickDebounce;
import app.util2.ImageLoader2;
import app.lantaren.event.CodeEvent;
import app.lantaren.event.FollowEvent;
import app.lantaren.event.MicEvent;
import app.lantaren.event.UserEvent;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts both as the presenter's view and as the throttled click consumer for both containers.
 */
public class RoomOnlineUsersFragment extends BaseFragment<RoomActivity, SliceRoomOnlineBinding> implements OnlineUserContract.View2, Consumer<View> {
    public List<UserInfo> users = new ArrayList<>();
    public UserAdapter adapter;
    public OnlineUserContract.Presenter presenter;
    /**
     * True when the owner was already among online users and was moved to the front, false when
     * the owner had to be inserted; the adapter shows the owner's leave button only when this is
     * false.
     */
    public boolean ownerPinned = false;

    @Override
    public SliceRoomOnlineBinding inflateBinding(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        return SliceRoomOnlineBinding.inflate(layoutInflater, parent, false);
    }

    @Override
    public void onViewCreated() {
        // In room type 2 the adapter and presenter stay null, which is why onDestroyView checks
        // the presenter.
        if (LantaRenManager.getInstance().getRoomType() == 2) {
            hide();
            return;
        }
        registerEvents();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getHostActivity(), LinearLayoutManager.HORIZONTAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new UserAdapter();
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setItemAnimator(null);
        // The presenter comes from the application's model lookup by class, bound to this view,
        // and is cast to the contract type.
        presenter = (OnlineUserContract.Presenter) ((App) getHostActivity().getApplication()).getModelWithInit(UserListPresenter3.class, this);
        // Both containers send throttled clicks to accept below.
        ClickDebounce.throttleClick(binding.container, this);
        ClickDebounce.throttleClick(binding.llOnlineContainer, this);
        showOnlineUsers(presenter.getOnlineUsers());
    }

    @Override
    public void onPageSelected2(int userId) {
        // Removes each entry with the given id, notifies that position, and updates the count.
        for (int i = 0; i < users.size(); i++) {
            UserInfo info = users.get(i);
            if (info.getUserId() == userId) {
                users.remove(i);
                adapter.notifyItemRemoved(i);
                binding.tvOnlineNumber.setText(users.size() + "人");
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches this view from the presenter; the null check covers room type 2, where no
        // presenter was set.
        if (presenter != null) {
            ((BasePresenter) presenter).remove(this);
        }
    }

    @Override
    public void showOnlineUsers(List<UserInfo> value) {
        // The argument is ignored; refreshUsers reads the presenter's list itself.
        refreshUsers();
    }

    @Override
    public void onUserSelected(UserInfo item) {
        // Appends with no duplicate check, so adding a user who is already listed shows that user
        // twice.
        users.add(item);
        // Reports an insert at users.size() minus one, the new item's index.
        adapter.notifyItemInserted(users.size() - 1);
        binding.tvOnlineNumber.setText(users.size() + "人");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserOperateMessage m) {
        // Only operateType 1 is handled: the target user is removed unless no one is logged in or
        // the target is the logged-in user.
        switch (m.operateType) {
            case 1:
                int userId = m.getToUserInfo().getUserId();
                if (SessionManager.getInstance().getUser() != null && userId != SessionManager.getInstance().getUser().userId) {
                    onPageSelected2(userId);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MicEvent e) {
        // Every mic action except 10 rebuilds the list.
        if (e.action != 10) {
            refreshUsers();
        }
    }

    /**
     * Example for room type 1: online [A, B, owner] becomes [owner, A, B] with ownerPinned true,
     * while online [A, B] becomes [owner, A, B] with ownerPinned false.
     */
    private void refreshUsers() {
        users.clear();
        List<UserInfo> onlineUsers = presenter.getOnlineUsers();
        users.addAll(onlineUsers);

        RoomInfo info = LantaRenManager.getInstance().getRoomInfo();
        // Without room info the list is still replaced, but the adapter is not notified and the
        // count is not updated.
        if (info != null) {
            if (info.getRoomType() == 1) {
                // Membership and removal rely on UserInfo's equals.
                if (!users.contains(info.getOwner())) {
                    users.add(0, info.getOwner());
                    ownerPinned = false;
                } else {
                    users.remove(info.getOwner());
                    users.add(0, info.getOwner());
                    ownerPinned = true;
                }
            } else {
                // In other room types, users shown on the mic are dropped from this strip.
                users.removeAll(LantaRenManager.getInstance().getMicUsers());
            }
            adapter.notifyDataSetChanged();
            binding.tvOnlineNumber.setText(users.size() + "人");
        }
    }

    @Override
    public void accept(View v) throws Exception {
        EventBus.getDefault().post(new CodeEvent(2));
    }

    public class UserAdapter extends RecyclerView.Adapter<UserViewHolder> {


        @Override
        public int getItemCount() {
            return users == null ? 0 : users.size();
        }

        @NonNull
        @Override
        public UserViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            View root = getHostActivity().getLayoutInflater().inflate(R.layout.item_room_online, viewGroup, false);
            return new UserViewHolder(root);
        }

        @Override
        public void onBindViewHolder(@NonNull UserViewHolder userViewHolder, int position) {
            // A null entry returns early, so the recycled view keeps its previous image and
            // listeners.
            UserInfo user = users.get(position);
            if (user == null) {
                return;
            }
            ImageLoader2.loadOvalImage(userViewHolder.avatar, AppConfig.toFullImageUrl(user.getHeadPic()), R.mipmap.ic_pic_default_oval);
            ClickDebounce.throttleClick(userViewHolder.avatar, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    EventBus.getDefault().post(new UserEvent(user));
                    EventTracker.getInstance().onEvent("room_user");
                }
            });

            userViewHolder.avatar.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Long press is consumed even for the logged-in user; only other users produce
                    // a FollowEvent.
                    if (user.getUserId() != SessionManager.getInstance().getUser().userId) {
                        EventBus.getDefault().post(new FollowEvent(user));
                    }
                    return true;
                }
            });

            RoomInfo room = LantaRenManager.getInstance().getRoomInfo();
            // With no room info the leave button keeps whatever visibility the recycled view had.
            if (room == null) {
                return;
            }
            UserInfo owner = room.getOwner();
            if (room.getRoomType() != 1) {
                userViewHolder.leaveButton.setVisibility(View.GONE);
            } else {
                // The leave button appears only on the owner's avatar in room type 1, and only
                // when the owner was inserted rather than found online.
                if (user.getUserId() == owner.getUserId() && !ownerPinned) {
                    userViewHolder.leaveButton.setVisibility(View.VISIBLE);
                } else {
                    userViewHolder.leaveButton.setVisibility(View.GONE);
                }
            }

        }
    }

    public class UserViewHolder extends RecyclerView.ViewHolder {

        public OvalImageView avatar;
        public RelativeLayout leaveButton;

        public UserViewHolder(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.id_iv_head);
            leaveButton = itemView.findViewById(R.id.id_rl_leave);
        }
    }
}
