/*
 * The presenter registers itself on the event bus when built and forwards three events to every
 * attached view through dispatch. A user event goes to onUserSelected, a count goes to
 * onPageSelected2, and a list change goes to showOnlineUsers with the list read fresh from the
 * model.
 */
package app.presenter3;

import com.brarito.guigui.login.bean.UserInfo;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import app.api.bridge.ContactListProvider;
import app.contract.OnlineUserContract;
import app.event2.CountEvent;
import app.event2.LoginUserEvent;
import app.event2.UsersChangedEvent;
import app.presenter4.WeakObserverList;
import app.util2.EventBusUtils;

/**
 * The room's online users for the user list, invite and search screens. The list is the one
 * UserListManager holds (read through the model, no network call); joins, leaves and list
 * changes that UserListManager posts are passed on to every attached view.
 */
public class UserListPresenter3 extends WeakObserverList<OnlineUserContract.View2> implements OnlineUserContract.Presenter {

    /**
     * Each presenter holds its own ContactListProvider, and both getRoomUsers and the list-change
     * event read from it.
     */
    private final OnlineUserContract.Model model = new ContactListProvider();

    /**
     * Built through App's model cache, which attaches the views afterwards.
     */
    public UserListPresenter3() {
        EventBusUtils.register(this);
    }

    public UserListPresenter3(OnlineUserContract.View2 view) {
        this();
        // The one-argument constructor registers on the bus first and then attaches the view.
        add(view);
    }

    @Override
    public List<UserInfo> getRoomUsers() {
        return model.getOnlineUsers();
    }

    /** A user joined the room. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginUserEvent event) {
        dispatch(view -> view.onUserSelected(event.user));
    }

    /** A user left the room; the event carries the user id. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CountEvent event) {
        dispatch(view -> view.onPageSelected2(event.count));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UsersChangedEvent event) {
        List<UserInfo> users = model.getOnlineUsers();
        // The list is read once before dispatch, so every view receives the same list.
        dispatch(view -> view.showOnlineUsers(users));
    }
}
