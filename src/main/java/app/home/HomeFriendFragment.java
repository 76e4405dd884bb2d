package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarito.guigui.chat.activity.ChatActivity;
import com.brarito.guigui.chat.bean.CustomChatHistoryBean;
import com.brarito.guigui.chat.bean.MessageListBean;

import app.binding.FragmentFriendListBinding;
import app.binding.ItemFriendListContentBinding;
import app.event4.TokenEvent;
import app.fragment.BaseFragment;
import app.friends.presenter.FriendListPresenter2;
import chatevent.ChatPageExitEvent;
import contract.FriendListContract2;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages tab (HomeActivity, argument 100) and the friend list page (FriendListActivity,
 * argument 200): the conversations assembled by FriendListPresenter2, newest first, with each
 * peer's name, avatar and unread count. Tapping a row opens the private chat; tapping the tab
 * again (onRetry) scrolls to the next conversation with unread messages.
 */
public class HomeFriendFragment extends BaseFragment<FragmentFriendListBinding> implements FriendListContract2.View2 {

    /**
     * Argument key for the host: 100 for the messages tab, 200 for the friend list page.
     */
    private static final String ARG_FROM = "DATA_FROM";

    private FriendListPresenter2 presenter;
    private final List<MessageListBean> items = new ArrayList<>();
    private final MessageAdapter adapter = new MessageAdapter();

    public static HomeFriendFragment newInstance(int from) {
        HomeFriendFragment fragment = new HomeFriendFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_FROM, from);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public FragmentFriendListBinding createBinding(LayoutInflater inflater, ViewGroup root) {
        return FragmentFriendListBinding.inflate(inflater, root, false);
    }

    @Override
    public void initViews() {
        // initViews can run again when the view is rebuilt. The presenter and the event
        // registration are set up only the first time, so subscribers are not registered twice.
        if (presenter == null) {
            presenter = new FriendListPresenter2(this);
            registerEventBus();
        }
        binding.recyclerViewFriendList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerViewFriendList.setAdapter(adapter);
        // Loads on every view build, so a rebuilt view gets its list again.
        presenter.startLoad();
    }

    @Override
    public void onRetry() {
        // -1 means there is no presenter or no unread conversation left, and the list does not
        // scroll.
        int index = presenter == null ? -1 : presenter.findNextUnreadIndex();
        if (index >= 0) {
            binding.recyclerViewFriendList.scrollToPosition(index);
        }
    }

    /** A chat message that came in (ChatMessageHandler posts it): its conversation moves up with one more unread. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CustomChatHistoryBean bean) {
        // A message without a sender is dropped. The true flag counts one more unread on that
        // conversation.
        if (presenter != null && bean.sendUserId != null) {
            presenter.onFriendRefresh(bean.sendUserId, true);
        }
    }

    /** A chat closed (ChatActivity posts it): its row shows what was read there. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChatPageExitEvent event) {
        if (presenter != null && event.userId != null) {
            presenter.onFriendRefresh(event.userId, false);
        }
    }

    /** A conversation was written to (a helper or system notice filed in "-8"): its row is refreshed. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TokenEvent event) {
        if (presenter != null && event.token != null) {
            presenter.onFriendRefresh(event.token, false);
        }
    }

    @Override
    public void refreshList() {
        // There is no view before initViews or after it is destroyed. The next initViews calls
        // startLoad, which fills the list again.
        if (binding == null) return;
        items.clear();
        // items is replaced as a whole. The adapter reads nothing but items, so rows always match
        // the last refresh.
        items.addAll(presenter.getMessageListCopy());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void refreshItem(int position) {
        // The position is ignored and the whole list is rebuilt.
        refreshList();
    }

    @Override
    public void removeItem(int position) {
        // The position is ignored and the whole list is rebuilt.
        refreshList();
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            // Detaches this view from the presenter before the fragment is torn down.
            presenter.remove(this);
        }
        super.onDestroy();
    }

    private class MessageAdapter extends RecyclerView.Adapter<MessageHolder> {
        @NonNull
        @Override
        public MessageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MessageHolder(ItemFriendListContentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MessageHolder holder, int position) {
            holder.bind(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    private class MessageHolder extends RecyclerView.ViewHolder {
        private final ItemFriendListContentBinding item;

        MessageHolder(ItemFriendListContentBinding item) {
            super(item.getRoot());
            this.item = item;
        }

        void bind(MessageListBean bean) {
            // A row with no conversation counts as 0 unread. The badge is hidden at 0, and any
            // count above 99 shows "99+", e.g. 150.
            int unread = bean.conversation == null ? 0 : bean.conversation.getUnreadMessageCount();
            item.tvMessageNum.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
            item.tvMessageNum.setText(unread > 99 ? "99+" : String.valueOf(unread));
            if (bean.userData != null) {
                item.tvName.setTextWithId(bean.userData.getNickName(), 0);
                item.ivPic.setPlainUser(bean.userData.getHeadPic(), false);
            }
            item.getRoot().setOnClickListener(v -> {
                // Opens the chat with the conversation's target, or else the user's id as text.
                // With neither, the tap does nothing.
                String targetId = bean.conversation != null ? bean.conversation.getTargetId()
                        : (bean.userData != null ? String.valueOf(bean.userData.getUserId()) : null);
                if (targetId != null) {
                    ChatActivity.launch(getContext(), targetId);
                }
            });
        }
    }
}
