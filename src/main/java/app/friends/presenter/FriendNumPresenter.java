/*
 * Requests the friend count through FriendNumBridge and passes the resulting FriendNumBean, or the
 * error code, to the view.
 */
package app.friends.presenter;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.friend.bean.FriendNumBean;

import contract.FriendNumContract;

import api.bridge.FriendNumBridge;

import app.presenter4.WeakObserverList;

import net.ApiCallback;

public class FriendNumPresenter extends WeakObserverList<FriendNumContract.View> implements FriendNumContract.Presenter {

    private FriendNumContract.Model model;

    public FriendNumPresenter(FriendNumContract.View view) {
        super(view);
        this.model = new FriendNumBridge();
    }

    @Override
    public void loadFriendNum() {
        model.requestCount(new ApiCallback<FriendNumBean>() {
            @Override
            public void onSuccess(FriendNumBean data) {
                // The bean is handed over as received, with no null check here, so the view must
                // handle an empty body.
                dispatch(view -> view.showFriendNum(data));
            }

            @Override
            public void onError(ApiException error) {
                dispatch(view -> view.showError(error.getCode()));
            }
        });
    }
}
