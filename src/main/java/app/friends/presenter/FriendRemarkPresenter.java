/*
 * Handles remark edits for one friend through a PairRequestBridge model. updateRemark, clearRemark
 * and loadRemarkInfo each send one request, and in the ApiCallback they route a view call through
 * the matching static notify helper to dispatch. The groupId argument is never sent to the model.
 * It is only captured by the success lambda and echoed to onRemarkSet or onRemarkCleared.
 */
package app.friends.presenter;

import com.brarito.guigui.base.request.exception.ApiException;

import contract.FriendRemarkContract;

import app.presenter4.WeakObserverList;
import api.bridge.PairRequestBridge;
import net.ApiCallback;

public class FriendRemarkPresenter extends WeakObserverList<FriendRemarkContract.View2> implements FriendRemarkContract.Presenter {
    private FriendRemarkContract.Model model = new PairRequestBridge();

    public FriendRemarkPresenter(FriendRemarkContract.View2 view) {
        super(view);
    }

    // Each helper hands the callback to the attached view.
    public static void notifyRemarkSet(FriendRemarkPresenter presenter, Callback callback) { presenter.dispatch(callback); }

    public static void notifyRemarkFailed(FriendRemarkPresenter presenter, Callback callback) { presenter.dispatch(callback); }

    public static void notifyRemarkCleared(FriendRemarkPresenter presenter, Callback callback) { presenter.dispatch(callback); }

    public static void notifyClearFailed(FriendRemarkPresenter presenter, Callback callback) { presenter.dispatch(callback); }

    public static void notifyInfoLoaded(FriendRemarkPresenter presenter, Callback callback) { presenter.dispatch(callback); }

    public static void notifyInfoFailed(FriendRemarkPresenter presenter, Callback callback) { presenter.dispatch(callback); }

    @Override
    public void updateRemark(String userId, int groupId, String remark) {
        // The arguments go to the model as remark then userId, the reverse of this method's own
        // parameter order.
        this.model.agreeRequest(remark, userId, new ApiCallback<Object>() {
            @Override
            public void onError(ApiException error) {
                FriendRemarkPresenter.notifyRemarkFailed(FriendRemarkPresenter.this, (Callback<FriendRemarkContract.View2>) view -> view.showRemarkError(error.getCode()));
            }

            @Override
            public void onSuccess(Object response) {
                // onRemarkSet gets groupId rather than the remark or the response, e.g.
                // updateRemark("u1", 3, "Bob") leads to onRemarkSet(3) on success.
                FriendRemarkPresenter.notifyRemarkSet(FriendRemarkPresenter.this, (Callback<FriendRemarkContract.View2>) view -> view.onRemarkSet(groupId));
            }
        });
    }

    @Override
    public void loadRemarkInfo() {
        // No arguments are sent and the response is ignored. showRemarkInfo takes no data, so
        // success only signals that the request completed.
        this.model.clearAllApplies(new ApiCallback<Object>() {
            @Override
            public void onError(ApiException error) {
                FriendRemarkPresenter.notifyInfoFailed(FriendRemarkPresenter.this, (Callback<FriendRemarkContract.View2>) view -> view.showInfoError(error.getCode()));
            }

            @Override
            public void onSuccess(Object response) {
                FriendRemarkPresenter.notifyInfoLoaded(FriendRemarkPresenter.this, (Callback<FriendRemarkContract.View2>) view -> view.showRemarkInfo());
            }
        });
    }

    @Override
    public void clearRemark(String userId, int groupId) {
        // Only userId goes to the model. A failure reports through notifyClearFailed with the
        // error code, and success reports through notifyRemarkCleared with the captured groupId.
        this.model.clearApplies(userId, new ApiCallback<Object>() {
            @Override
            public void onError(ApiException error) {
                FriendRemarkPresenter.notifyClearFailed(FriendRemarkPresenter.this, (Callback<FriendRemarkContract.View2>) view -> view.showClearError(error.getCode()));
            }

            @Override
            public void onSuccess(Object response) {
                FriendRemarkPresenter.notifyRemarkCleared(FriendRemarkPresenter.this, (Callback<FriendRemarkContract.View2>) view -> view.onRemarkCleared(groupId));
            }
        });
    }
}
