/*
 * Loads a friend's nickname and remarks for the view and keeps them current through EventBus
 * events. The constructor registers the presenter with EventBus, so unregister() has to be called
 * when the presenter is no longer needed, or it keeps receiving events. Only events carrying the
 * id last passed to requestFriendInfo update the view, and they are delivered on the main thread.
 */
package presenters;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.friend.bean.resp.FriendInfoBean;

import app.event2.CodeTextEvent;
import app.event2.IdTextEvent;
import app.event2.LevelEvent;
import app.presenter4.WeakObserverList;
import app.util2.EventBusUtils;

import org.greenrobot.eventbus.Subscribe;

import feature.contract.FriendContract;

import models.FriendModel;

import net.ApiCallback;

import org.greenrobot.eventbus.ThreadMode;

public class FriendInfoPresenter
        extends WeakObserverList<FriendContract.View2>
        implements FriendContract.Presenter {

    public FriendContract.Model model;

    /**
     * Starts at 0, so before any request an event whose id is 0 still matches.
     */
    public int userId;

    public FriendInfoPresenter(FriendContract.View2 view) {
        super(view);
        model = new FriendModel();
        EventBusUtils.register(this);
    }

    @Override
    public void requestFriendInfo(int userId) {
        // Stored before the load starts, so events match this id even while the response is
        // pending.
        this.userId = userId;
        model.loadFriendInfo(userId, new ApiCallback<FriendInfoBean>() {
            @Override
            public void onSuccess(FriendInfoBean bean) {
                // A null bean or an error leaves the view unchanged.
                if (bean != null) {
                    // The remarks go to showRemarks, apart from the title that goes to
                    // showNickname.
                    notifyFriendTitle(view -> view.showNickname(bean.getFriendTitle()));
                    notifyFriendRemarks(view -> view.showRemarks(bean.getRemarks()));
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    public void unregister() {
        EventBusUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CodeTextEvent event) {
        if (userId == event.code) {
            dispatch(view -> view.showRemarks(event.text));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IdTextEvent event) {
        if (userId == event.code) {
            dispatch(view -> view.showNickname(event.text));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LevelEvent event) {
        // Compares the event's level field with userId, and on a match clears the nickname by
        // sending an empty string.
        if (userId == event.level) {
            dispatch(view -> view.showNickname(""));
        }
    }


    /**
     * 获取好友昵称
     */
    private void notifyFriendTitle(Callback<FriendContract.View2> callback) {
        dispatch(callback);
    }

    /**
     * 获取好友备注
     */
    private void notifyFriendRemarks(Callback<FriendContract.View2> callback) {
        dispatch(callback);
    }
}
