/*
 * Loads the friend-apply list through FriendApplyListBridge. A valid response stores the list in
 * the FriendManager singleton and then signals the view; it does not hand the data to the view. A
 * null response or a request error reaches the view as a list error with a code.
 */
package app.friends.presenter;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.friend.bean.ApplyListBean;

import contract.ApplyListContract;

import api.bridge.FriendApplyListBridge;

import app.gift.FriendManager;
import app.presenter4.WeakObserverList;

import net.ApiCallback;

public class ApplyListPresenter extends WeakObserverList<ApplyListContract.View> implements ApplyListContract.Presenter {
    private ApplyListContract.Model model;

    public ApplyListPresenter(ApplyListContract.View view) {
        super(view);
        this.model = new FriendApplyListBridge();
    }

    @Override
    public void loadApplyList() {
        model.requestApplyList(new ApiCallback<ApplyListBean>() {
            @Override
            public void onSuccess(ApplyListBean data) {
                // A successful call with no body is reported as error code -9, through the same
                // view method used for server error codes.
                if (data == null) {
                    dispatch(view -> view.showListError(-9));
                    return;
                }
                // The list is stored in FriendManager before the view is notified, and
                // showApplyList gets no data of its own.
                FriendManager.getInstance().updateFriends(data.getFriendList());
                dispatch(view -> view.showApplyList());
            }

            @Override
            public void onError(ApiException error) {
                dispatch(view -> view.showListError(error.getCode()));
            }
        });
    }
}
