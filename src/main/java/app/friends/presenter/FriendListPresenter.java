/*
 * Drives a friend list screen where each presenter method issues one request on a RoomPlanBridge
 * model. When its ApiCallback fires, the method wraps a view call in a Callback and passes it
 * through one of the static notify helpers to dispatch. Lists arrive as ExBean objects and go to
 * showFriendList unchanged. Add and remark requests send only the user id taken from an ExBean and
 * hand the same ExBean back to the view on success. Failures pass only ApiException.getCode() to
 * the view. The class declares no field besides the model.
 */
package app.friends.presenter;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.bussinessModel.bean.ExBean;

import contract.FriendListContract;

import java.util.List;

import app.presenter4.WeakObserverList;
import api.bridge.RoomPlanBridge;
import net.ApiCallback;

public class FriendListPresenter extends WeakObserverList<FriendListContract.View2> implements FriendListContract.Presenter {
    /**
     * The field is public and non-final, so callers can replace the model, and each request reads
     * the field at the moment it is made.
     */
    public FriendListContract.Model model = new RoomPlanBridge();

    public FriendListPresenter(FriendListContract.View2 view) {
        super(view);
    }

    // Each helper hands the callback to the attached view.
    public static void notifyListLoaded(FriendListPresenter presenter, Callback callback) { presenter.dispatch(callback); }

    public static void notifyListFailed(FriendListPresenter presenter, Callback callback) { presenter.dispatch(callback); }

    public static void notifyUserInfoLoaded(FriendListPresenter presenter, Callback callback) { presenter.dispatch(callback); }

    public static void notifyUserInfoFailed(FriendListPresenter presenter, Callback callback) { presenter.dispatch(callback); }

    public static void notifyActionDone(FriendListPresenter presenter, Callback callback) { presenter.dispatch(callback); }

    public static void notifyActionFailed(FriendListPresenter presenter, Callback callback) { presenter.dispatch(callback); }

    public static void notifyRemarkSaved(FriendListPresenter presenter, Callback callback) { presenter.dispatch(callback); }

    public static void notifyRemarkFailed(FriendListPresenter presenter, Callback callback) { presenter.dispatch(callback); }

    @Override
    public void loadFriendList() {
        this.model.fetchFriendList(new ApiCallback<List<ExBean>>() {
            @Override
            public void onError(ApiException error) {
                FriendListPresenter.notifyListFailed(FriendListPresenter.this, (Callback<FriendListContract.View2>) view -> view.showListError(error.getCode()));
            }

            @Override
            public void onSuccess(List<ExBean> data) {
                FriendListPresenter.notifyListLoaded(FriendListPresenter.this, (Callback<FriendListContract.View2>) view -> view.showFriendList(data));
            }
        });
    }

    @Override
    public void loadFriendCount() {
        // The count request reports through notifyActionFailed and notifyActionDone, and the
        // response object is ignored because showFriendCount takes no argument.
        this.model.fetchFriendCount(new ApiCallback<Object>() {
            @Override
            public void onError(ApiException error) {
                FriendListPresenter.notifyActionFailed(FriendListPresenter.this, (Callback<FriendListContract.View2>) view -> view.showCountError(error.getCode()));
            }

            @Override
            public void onSuccess(Object response) {
                FriendListPresenter.notifyActionDone(FriendListPresenter.this, (Callback<FriendListContract.View2>) view -> view.showFriendCount());
            }
        });
    }

    @Override
    public void addFriend(ExBean userBean) {
        // userBean.getUserInfo() is dereferenced before the request, so a null bean or null user
        // info throws NullPointerException here and no callback reaches the view.
        this.model.addFriend(userBean.getUserInfo().getUserId(), new ApiCallback<Object>() {
            @Override
            public void onError(ApiException error) {
                FriendListPresenter.notifyUserInfoFailed(FriendListPresenter.this, (Callback<FriendListContract.View2>) view -> view.showUserInfoError(error.getCode()));
            }

            @Override
            public void onSuccess(Object response) {
                // The lambda captures the caller's userBean, so onFriendAdded receives the same
                // instance that was passed to addFriend rather than anything built from the
                // response.
                FriendListPresenter.notifyUserInfoLoaded(FriendListPresenter.this, (Callback<FriendListContract.View2>) view -> view.onFriendAdded(userBean));
            }
        });
    }

    @Override
    public void saveRemark(ExBean userBean, String remark) {
        // Only the user id and the remark text are sent. Success returns the original bean to
        // onRemarkSaved, so the remark string itself is not passed back to the view.
        this.model.setRemark(userBean.getUserInfo().getUserId(), remark, new ApiCallback<Object>() {
            @Override
            public void onError(ApiException error) {
                FriendListPresenter.notifyRemarkFailed(FriendListPresenter.this, (Callback<FriendListContract.View2>) view -> view.showRemarkError(error.getCode()));
            }

            @Override
            public void onSuccess(Object response) {
                FriendListPresenter.notifyRemarkSaved(FriendListPresenter.this, (Callback<FriendListContract.View2>) view -> view.onRemarkSaved(userBean));
            }
        });
    }
}
