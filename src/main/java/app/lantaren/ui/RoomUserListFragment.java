/*
 * Online user list for a room. showOnlineUsers rebuilds userList from the presenter's online
 * users: the owner always sits at index 0, ownerOnList records whether the owner is really
 * present, and for non-owners the current user moves to index 1. Join and leave callbacks then
 * patch the list in place; for the owner they only toggle ownerOnList. The adapter adds sticky
 * headers for the owner and member sections, and shows a placeholder row when only the owner slot
 * exists. Each user row offers friend actions through the apply presenter, and joinPending gates
 * closing the loading dialog. Once the user list has loaded, a non-owner alone in the room is
 * offered a dialog to leave.
 */
package app.lantaren.ui;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarito.guigui.R;
import com.brarito.guigui.base.application.App;
import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.userCenter.view.TryLinearLayoutManager;
import com.brarito.guigui.lantaren.activity.RoomActivity;
import com.brarito.guigui.lantaren.bean.RoomInfo;
import com.hjq.toast.ToastUtils;

import app.account.SessionManager;
import ui.adapter.BaseViewHolder2;
import app.binding.ItemRoomOnlineUserBinding;
import app.binding.ItemRoomUserNoDataBinding;
import app.binding.RoomUserHeaderBinding;
import app.binding.SliceRoomUserBinding;
import app.config2.StrategyRegistry;
import app.config3.PluginLoader;
import app.contract.OnlineUserContract;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.ui.dialog2.ChoiceDialog;
import app.ui.dialog2.LoadingDialog;
import androidx.annotation.NonNull;
import app.lantaren.event.UserJoinEvent;
import app.event2.UserListLoadedEvent;
import app.event2.UsersChangedEvent;
import contract.FriendApplyContract;
import app.friends.presenter.FriendApplyPresenter;
import app.gift.FriendManager;
import app.gift.FriendManager2;
import app.gift.FriendManager3;
import app.gift.UserListManager;
import app.gift.LantaRenManager;
import io.reactivex.functions.Consumer;
import app.chat.message.UserOperateMessage;
import mvp.BasePresenter;
import app.popup.ChatInputPopup;
import app.presenter3.UserListPresenter3;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import roomevent.RoomInfoEvent;
import app.base.BaseFragment;
import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.GradientBuilder;
import app.util2.Logger;
import app.util2.Router;

import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class RoomUserListFragment extends BaseFragment<RoomActivity, SliceRoomUserBinding> implements OnlineUserContract.View2, FriendApplyContract.View {

    /**
     * Backs the adapter; index 0 is the owner slot after showOnlineUsers, and the headers and
     * empty placeholder rely on that layout.
     */
    private List<UserInfo> userList = new ArrayList<>();
    /**
     * Whether the owner is really in the room; when it is false, the owner row still shows but
     * with a leave mask.
     */
    private boolean ownerOnList;

    private UserListAdapter adapter;
    private StickyRecyclerHeadersDecoration headerDecor;

    /**
     * Both presenters come from the App model cache with this fragment as their view, and
     * onDestroy removes this fragment from each.
     */
    private OnlineUserContract.Presenter roomPresenter;
    private FriendApplyContract.Presenter giftPresenter;
    /**
     * Set when an apply request is sent. It gates the loading-dialog dismissal in onApplySuccess
     * and onApplyFailed, so stray callbacks don't touch the UI.
     */
    private boolean joinPending;

    /**
     * Does nothing when the strategy turns the tip off or when the current user owns the room.
     * Otherwise it takes a copy of the user infos, drops the current user and the three fixed ids,
     * and shows the dialog if no one remains. Example: users {current user, 97} both drop out, the
     * copy is empty, and the dialog appears. An empty collection also shows it.
     */
    private void checkEmptyRoom() {
        Collection collection = UserListManager.getInstance().getUserInfos();
        int currUid = SessionManager.getInstance().getUser().userId;

        if (!StrategyRegistry.getInstance().getStrategy().isEmptyRoomTipEnabled()) return;

        if (!LantaRenManager.getInstance().isRoomOwner()) {
            boolean isEmpty = false;
            if (collection.size() > 0) {
                // Removing entries from this copy leaves the manager's collection unchanged.
                List<UserInfo> allUsers = new ArrayList<>(collection);
                Iterator iterator = allUsers.iterator();
                // 去掉自己和固定的几个账号
                while (iterator.hasNext()) {
                    UserInfo UserInfoEntity = (UserInfo) iterator.next();
                    if (UserInfoEntity.getUserId() == currUid) {
                        iterator.remove();
                    }
                    // This is an else-if, so remove() runs at most once for one element even if
                    // the current user's id is also one of these ids.
                    else if (UserInfoEntity.getUserId() == 110 || UserInfoEntity.getUserId() == 97 || UserInfoEntity.getUserId() == 1) {
                        iterator.remove();
                    }
                }
                if (allUsers.size() == 0) {
                    isEmpty = true;
                }

            } else {
                isEmpty = true;
            }

            if (isEmpty) {
                ChoiceDialog dialog = new ChoiceDialog(getHostActivity());
                // The dialog cannot be dismissed by touching outside it. Confirming leaves the
                // room only if the user is still not the owner when the button is pressed.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setMessageText("房间没有人啦，换个房间玩吧。");
                dialog.setConfirmListener(new ChoiceDialog.ConfirmListener() {
                    @Override
                    public void onConfirm(ChoiceDialog dialog) {
                        if (!LantaRenManager.getInstance().isRoomOwner()) {
                            LantaRenManager.getInstance().leaveRoom();
                        }
                    }
                });
                dialog.show();
                Logger.log("RoomActivity------------", "showDialog");
            }
        }
    }

    private void refreshUsers() {
        checkEmptyRoom();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserJoinEvent event) {
        // Finds the first entry with the joining user's id and replaces it with the new object,
        // then redraws everything. A user who is not in the list is ignored, not added.
        int index = -1;
        for (int i = 0; i < userList.size(); i++) {
            if (userList.get(i) != null && userList.get(i).getUserId() == event.user.getUserId()) {
                index = i;
                break;
            }
        }
        if (index >= 0) {
            userList.set(index, event.user);
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Because the subscription is sticky, it also receives an event posted before registration.
     * Removing the sticky event means it is handled once and not replayed. Nothing happens while
     * the host is finishing, and the empty-room check waits for the root's next global layout.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(UserListLoadedEvent event) {
        RoomActivity activity = getHostActivity();
        if (activity != null && activity.isFinishing()) return;
        EventBus.getDefault().removeStickyEvent(event);
        AppUtils.runOnGlobalLayout(binding.getRoot(), () -> refreshUsers());
    }


    @Override
    public SliceRoomUserBinding createBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return SliceRoomUserBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {
        registerEventBus();

        adapter = new UserListAdapter();
        TryLinearLayoutManager manager = new TryLinearLayoutManager(getHostActivity(), LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setAdapter(adapter);

        // With no item animator, inserts and removals are drawn without animation.
        binding.recyclerView.setItemAnimator(null);

        headerDecor = new StickyRecyclerHeadersDecoration(adapter);
        binding.recyclerView.addItemDecoration(headerDecor);
        // The decoration caches header views, so every full data change invalidates them and the
        // member count redraws. Only onChanged is overridden, so onUserSelected and
        // onPageSelected2 invalidate the headers themselves after single-item changes.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                headerDecor.invalidateHeaders();
            }
        });

        roomPresenter = (OnlineUserContract.Presenter) ((App) getHostActivity().getApplication()).getModelWithInit(UserListPresenter3.class, this);
        giftPresenter = (FriendApplyContract.Presenter) ((App) getHostActivity().getApplication()).getModelWithInit(FriendApplyPresenter.class, this);
        // Draws whatever online users the presenter already holds, without waiting for a change
        // event.
        showOnlineUsers(roomPresenter.getOnlineUsers());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UsersChangedEvent event) {
        showOnlineUsers(roomPresenter.getOnlineUsers());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserOperateMessage message) {
        // Only operate type 1 is handled: the target user is removed through onPageSelected2. The
        // current user's own id is skipped, and nothing happens without a session user.
        if (message.operateType == 1) {
            int uid = message.getToUserInfo().getUserId();
            if (SessionManager.getInstance().getUser() == null) {
                return;
            }
            if (uid != SessionManager.getInstance().getUser().userId) {
                onPageSelected2(uid);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomInfoEvent event) {
        // Room info changed, so everything is redrawn; the owner row's leave mask and the headers
        // depend on it.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showOnlineUsers(List<UserInfo> infos) {
        List<UserInfo> filterList = AppUtils.filterVisibleUsers(infos);
        RoomInfo roomInfoEntity = LantaRenManager.getInstance().getRoomInfo();
        // Without room info the list is left untouched, because there is no owner to put at index
        // 0.
        if (roomInfoEntity == null) {
            return;
        }
        userList.clear();
        if (filterList.size() > 0) {
            userList.addAll(filterList);
        }
        UserInfo UserInfoEntity = roomInfoEntity.getOwner();
        // contains and remove use UserInfo equality, so the owner is taken out wherever it is and
        // put back at index 0 as the object from getOwner.
        if (userList.contains(UserInfoEntity)) {
            ownerOnList = true;
            userList.remove(UserInfoEntity);
        } else {
            ownerOnList = false;
        }

        userList.add(0, roomInfoEntity.getOwner());
        // Moves the last entry with the current user's id to index 1. Example: filtered [A, self,
        // owner] becomes [A, self], then [owner, A, self] with the owner added, and finally
        // [owner, self, A].
        if (!LantaRenManager.getInstance().isRoomOwner()) {
            int uid = SessionManager.getInstance().getUser().userId;
            int index = -1;
            for (int i = 0; i < userList.size(); i++) {
                if (userList.get(i) != null && userList.get(i).getUserId() == uid) {
                    index = i;
                }
            }
            if (index >= 0) {
                UserInfo info = userList.remove(index);
                userList.add(1, info);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (roomPresenter != null) {
            ((BasePresenter) roomPresenter).remove2(this);
        }
        if (giftPresenter != null) {
            ((BasePresenter) giftPresenter).remove2(this);
        }
    }

    /**
     * A user entering: the owner is only marked present and row 0 redrawn. Anyone else is appended
     * with an insert at the last index, and an id already listed is appended again.
     */
    @Override
    public void onUserSelected(UserInfo info) {
        RoomInfo roomInfoEntity = LantaRenManager.getInstance().getRoomInfo();
        if (roomInfoEntity != null && info.getUserId() == roomInfoEntity.getUserId()) {
            ownerOnList = true;
            adapter.notifyItemChanged(0);
            return;
        }
        userList.add(info);
        // The notify position is the index of the new item, the last one in the list.
        adapter.notifyItemInserted(userList.size() - 1);
        if (headerDecor != null) {
            headerDecor.invalidateHeaders();
        }
    }

    /**
     * A user leaving: for the owner, only ownerOnList is cleared and row 0 redrawn. Otherwise the
     * list is scanned, and each entry with that id is removed and its position reported as
     * removed.
     */
    @Override
    public void onPageSelected2(int uid) {
        RoomInfo roomInfoEntity = LantaRenManager.getInstance().getRoomInfo();
        if (roomInfoEntity != null && uid == roomInfoEntity.getUserId()) {
            ownerOnList = false;
            adapter.notifyItemChanged(0);
            return;
        }
        for (int i = 0; i < userList.size(); i++) {
            if (userList.get(i) != null && userList.get(i).getUserId() == uid) {
                userList.remove(i);
                adapter.notifyItemRemoved(i);
                if (headerDecor != null) {
                    headerDecor.invalidateHeaders();
                }
            }
        }
    }

    /**
     * Acts only while a request is pending: it closes the loading dialog, shows the error toast
     * and redraws. Unlike onApplySuccess, it does not clear joinPending.
     */
    @Override
    public void onApplyFailed(int code) {
        if (joinPending) {
            LoadingDialog.getInstance(getHostActivity()).dismiss();
            ToastUtils.show(R.string.text_room_op_error);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onApplySuccess() {
        // Clears the pending flag and redraws, so each row re-reads its apply state from
        // FriendManager.
        if (joinPending) {
            LoadingDialog.getInstance(getHostActivity()).dismiss();
            joinPending = false;
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Rows match userList indices one to one, except the placeholder row when only the owner slot
     * exists.
     */
    public class UserListAdapter extends RecyclerView.Adapter<BaseViewHolder2> implements StickyRecyclerHeadersAdapter<BaseViewHolder2> {

        /**
         * Position 0 gets OWNER_ID and every other position gets MEMBER_HEADER_ID, so the
         * decoration draws one header over the owner and one over all members.
         */
        private static final int OWNER_ID = 101;
        private static final int MEMBER_HEADER_ID = 102;
        private static final short EMPTY_VIEW_TYPE = 5;
        private static final short USER_VIEW_TYPE = 6;

        @Override
        public int getItemCount() {
            // With only the owner slot there are two rows, and row 1 is a placeholder with no list
            // entry. Example: size 1 gives 2 rows, size 3 gives 3, and size 0 gives 0.
            return userList.size() == 1 ? 2 : userList.size();
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 1 && userList.size() == 1) {
                return EMPTY_VIEW_TYPE;
            } else {
                return USER_VIEW_TYPE;
            }
        }

        @Override
        public BaseViewHolder2 onCreateHeaderViewHolder(ViewGroup parent) {
            RoomUserHeaderBinding binding = RoomUserHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new OnlineCountHolder(binding);
        }

        @Override
        public long getHeaderId(int position) {
            if (position == 0) {
                return OWNER_ID;
            } else {
                return MEMBER_HEADER_ID;
            }
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
            // The type check stops the placeholder from reading userList at position 1, which does
            // not exist when the size is 1.
            if (holder instanceof UserItemHolder) {
                holder.bindItem(userList.get(position), position);
            }
        }

        @Override
        public void onBindHeaderViewHolder(BaseViewHolder2 holder, int position) {
            // Each header is bound with its own id, boxed to Long, which OnlineCountHolder uses to
            // pick its title.
            holder.bindItem(getHeaderId(position), position);
        }

        @Override
        @NonNull
        public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            switch (viewType) {
                case USER_VIEW_TYPE:
                    ItemRoomOnlineUserBinding binding = ItemRoomOnlineUserBinding.inflate(
                            LayoutInflater.from(parent.getContext()),
                            parent, false);
                    return new UserItemHolder(binding);
                case EMPTY_VIEW_TYPE:
                    ItemRoomUserNoDataBinding emptyBinding = ItemRoomUserNoDataBinding.inflate(
                            LayoutInflater.from(parent.getContext()),
                            parent, false);
                    return new EmptyHolder(emptyBinding);
            }
            // getItemViewType only returns types 5 and 6, so this line is never reached for rows
            // it produces.
            return null;
        }
    }

    public class OnlineCountHolder extends BaseViewHolder2<Long, RoomUserHeaderBinding> {
        public OnlineCountHolder(RoomUserHeaderBinding binding) {
            super(binding);
        }

        @Override
        public void bindItem(Long id, int position) {
            // The Long id is unboxed before the compare with 101. The member header shows size
            // minus 1, leaving out the owner slot, and writes the full size into the room's online
            // count. Example: [owner, A, B] shows 2 and sets the count to 3.
            if (id == 101) {
                source.tvTitle.setText(R.string.text_room_owner);
            } else {
                source.tvTitle.setText(String.format(AppUtils.getStringRes(R.string.room_user_num_d), (userList.size() - 1)));
                if (LantaRenManager.getInstance().getRoomInfo() != null) {
                    LantaRenManager.getInstance().getRoomInfo().setOnlineNum(userList.size());
                }
            }
        }
    }

    public class EmptyHolder extends BaseViewHolder2<String, ItemRoomUserNoDataBinding> {
        public EmptyHolder(ItemRoomUserNoDataBinding binding) {
            super(binding);
        }

        @Override
        public void bindItem(String unused, int position) {
        }
    }

    public class UserItemHolder extends BaseViewHolder2<UserInfo, ItemRoomOnlineUserBinding> {

        public UserItemHolder(ItemRoomOnlineUserBinding binding) {
            super(binding);
            // The bold name and the red rounded badge background are set once per holder, not on
            // every bind.
            source.idTvName.setTextStyle(Typeface.BOLD);
            GradientBuilder.create()
                    .radius(2.0f)
                    .colorRes(R.color.c_e02020)
                    .into(source.idTvForbidden);
        }

        @Override
        public void bindItem(UserInfo user, int index) {
            // Null entries, which the list's search loops also skip, hide the whole row.
            if (user == null) {
                itemView.setVisibility(View.GONE);
                return;
            } else {
                itemView.setVisibility(View.VISIBLE);
            }

            if (user.messageBanTime > 0) {
                source.idTvForbidden.setVisibility(View.VISIBLE);
            } else {
                source.idTvForbidden.setVisibility(View.GONE);
            }

            source.idIvHead.setUserHead(user.getHeadPic(),
                    user.getUserState(),
                    user.getHeadgearId(),
                    user.isNewUser());
            source.idIvHead.setIdentify(user.identifyId, false);
            source.idTvName.setName(user.getNickName(), user.getNobleLevel());
            source.idTvName.setLevel(user.getWealthLevel(), user.getCharmLevel());
            source.idIvGender.setSex(user.getSex());

            source.tvUserInfoExtra.setUserInfoExtra(user);
            RoomInfo roomInfoEntity = LantaRenManager.getInstance().getRoomInfo();
            if (roomInfoEntity == null) {
                // The leave mask shows when room info is missing, or on the owner's row while
                // ownerOnList is false.
                source.idIvHead.setMaskDesc(AppUtils.getStringRes(R.string.text_leave));
            } else if (roomInfoEntity.getUserId() == user.getUserId() && !ownerOnList) {
                source.idIvHead.setMaskDesc(AppUtils.getStringRes(R.string.text_leave));
            } else {
                source.idIvHead.setMaskDesc("");
            }
            // The first matching branch wins: the current user sees no relation buttons, a
            // FriendManager3 friend gets relation text, a FriendManager2 friend gets the recombine
            // button, and everyone else gets the apply button.
            if (user.getUserId() == SessionManager.getInstance().getUser().userId) {
                source.idTvRelation.setVisibility(View.GONE);
                source.idTvCp.setVisibility(View.GONE);
                source.idTvRecombine.setVisibility(View.GONE);
            } else if (FriendManager3.getInstance().isFriend(user.getUserId())) {
                source.idTvRelation.setVisibility(View.VISIBLE);
                source.idTvRelation.setText(PluginLoader.getInstance().getPlugin().getRelationText(user.getSex()));
                source.idTvCp.setVisibility(View.GONE);
                source.idTvRecombine.setVisibility(View.GONE);
            } else if (FriendManager2.getInstance().isFriend(user.getUserId())) {
                source.idTvRelation.setVisibility(View.GONE);
                source.idTvCp.setVisibility(View.GONE);
                source.idTvRecombine.setVisibility(View.VISIBLE);
                // Opens a text input, and sending shows the loading dialog, sets joinPending and
                // submits an apply of type 1 with the entered text.
                ClickDebounce.throttleClick(source.idTvRecombine, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        ChatInputPopup popup = new ChatInputPopup(getHostActivity());
                        popup.setOnSendListener(new ChatInputPopup.OnSendListener() {
                            @Override
                            public void onSend(String text) {
                                LoadingDialog.getInstance(getHostActivity()).show();
                                joinPending = true;
                                giftPresenter.submitApply(user.getUserId(), 1, text);
                            }
                        });
                        popup.showAtBottom(source.idTvRecombine);
                    }
                });
            } else {
                source.idTvRelation.setVisibility(View.GONE);
                source.idTvCp.setVisibility(View.VISIBLE);
                // A pending apply disables the button and shows the already-applied text;
                // otherwise the plugin supplies an apply label that depends on sex.
                if (FriendManager.getInstance().isApplyPending(user.getUserId())) {
                    source.idTvCp.setEnabled(false);
                    source.idTvCp.setText(R.string.already_apply);
                } else {
                    source.idTvCp.setEnabled(true);
                    source.idTvCp.setText(PluginLoader.getInstance().getPlugin().getApplyText(user.getSex()));
                }
                ClickDebounce.throttleClick(source.idTvCp, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        // Sends an apply of type 1 with empty text, setting joinPending so that
                        // the presenter's callback closes the loading dialog.
                        LoadingDialog.getInstance(getHostActivity()).show();
                        joinPending = true;
                        giftPresenter.submitApply(user.getUserId(), 1, "");
                    }
                });
                source.idTvRecombine.setVisibility(View.GONE);
            }
            //点击条目跳转资料卡
            ClickDebounce.throttleClick(itemView, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    Router.openUserDetail(getHostActivity(), user.getUserId(), 1);
                }
            });
        }
    }
}
