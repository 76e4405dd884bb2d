/*
 * Sends an add-friend request for a target id through the model, then reacts to the server's
 * answer. On success it does three things. It asks RongYunManager to clear the unread status for
 * that target, posts a UserAddedEvent on the default EventBus, and dispatches showAddSuccess to
 * the view. On failure only the error code reaches the view.
 */
package app.friends.presenter;

import com.brarito.guigui.base.request.exception.ApiException;

import org.greenrobot.eventbus.EventBus;

import io.rong.imlib.RongIMClient;

import app.event2.UserAddedEvent;

import app.holder2.UnreadRefreshEvent;
import app.presenter4.WeakObserverList;

import im.rongyun.RongYunManager;

import contract.AddFriendContract;

import api.bridge.TargetedRequestBridge;

import net.ApiCallback;

import io.rong.imlib.RongIMClient.ResultCallback;

public class AddFriendPresenter extends WeakObserverList<AddFriendContract.View> implements AddFriendContract.Presenter {
    private AddFriendContract.Model model;
    public AddFriendPresenter(AddFriendContract.View view) {
        super(view);
        this.model = new TargetedRequestBridge();
    }

    @Override
    public void addFriend(int targetId, String reason) {
        model.sendAddRequest(targetId, reason, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                // The target id is turned into a string for the unread-status call. This call runs
                // on its own, so the success event and the view update below do not wait for it to
                // finish.
                RongYunManager.getInstance().clearUnreadStatus(String.valueOf(targetId), new ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean boo) {
                        // The unread badge refresh is posted only after the clear succeeds. A
                        // failed clear is ignored and leaves the view's success path unchanged.
                        EventBus.getDefault().post(new UnreadRefreshEvent());
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {

                    }
                });
                // Posted before the view is told, so EventBus subscribers learn of the new friend
                // in the same success callback.
                EventBus.getDefault().post(new UserAddedEvent(targetId));
                dispatch(view -> view.showAddSuccess(targetId));
            }

            @Override
            public void onError(ApiException error) {
                dispatch(view -> view.showAddError(error.getCode()));
            }
        });
    }


}
