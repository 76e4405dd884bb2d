/*
 * Listens on the event bus for UserBanMessage and passes the message's userInfo to the presenter
 * through onUserUpdated. It does this only when the local user is logged in, owns the room, is not
 * the message's subject and has the first-join-tips setting on. Registration happens in the
 * constructor, so the owner must call unregisterEventBus to stop delivery.
 */
package app.presenter3;

import app.account.SessionManager;
import app.chat.message.UserBanMessage;
import app.contract.UserInfoContract;
import app.gift.LantaRenManager;
import app.presenter4.WeakObserverList;
import app.util2.EventBusUtils;

import com.brarito.guigui.login.bean.User;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FirstJoinTipsPresenter extends WeakObserverList<UserInfoContract.Presenter>
        implements UserInfoContract.Model {

    public FirstJoinTipsPresenter(UserInfoContract.Presenter presenter) {
        super(presenter);
        EventBusUtils.register(this);
    }

    public void unregisterEventBus() {
        EventBusUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserBanMessage userBanMessage) {
        User user = SessionManager.getInstance().getUser();
        if (LantaRenManager.getInstance().isRoomOwner() && user != null &&
                userBanMessage.userId != user.userId && user.getSetting().userFirstJoinTips) {
            dispatch(view -> view.onUserUpdated(userBanMessage.userInfo));
        }

    }

}
