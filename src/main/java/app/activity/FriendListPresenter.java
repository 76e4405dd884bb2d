/*
 * Loads the friend list through a FriendApiImpl model and hands the result to the view through the
 * inherited dispatch. On success the response is copied, and every entry whose getUser() is null
 * is dropped before the view gets onFriendList. A null or empty response reaches the view as
 * onFriendList(null). Any ApiException is reported as onFriendListFailed, and the error itself is
 * discarded.
 */
package app.activity;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.friend.bean.resp.FriendInfoBean;

import java.util.ArrayList;
import java.util.List;

import app.api.impl.FriendApiImpl;
import app.presenter4.WeakObserverList;

import main.contract.FriendListContract;

import net.ApiCallback;

/**
 * Friend list loading
 */
public class FriendListPresenter extends WeakObserverList<FriendListContract.View2> implements FriendListContract.Presenter {

    private FriendListContract.Model friendModel = new FriendApiImpl();

    public FriendListPresenter(FriendListContract.View2 view) {
        super(view);
    }

    @Override
    public void loadFriendList() {
        friendModel.loadFriends(new ApiCallback<List<FriendInfoBean>>() {
            @Override
            public void onSuccess(List<FriendInfoBean> friendInfoBeans) {
                if (friendInfoBeans != null && friendInfoBeans.size() > 0) {
                    // Filtering works on a copy so the loop can walk the original while removing
                    // from the copy; removing from friendInfoBeans inside the for-each would throw
                    // ConcurrentModificationException. Example: A, B (no user), C gives the view
                    // [A, C]; if every entry lacks a user, the view gets an empty list, not null.
                    List<FriendInfoBean> list = new ArrayList<>(friendInfoBeans);
                    for (FriendInfoBean friendInfoBean : friendInfoBeans) {
                        if (friendInfoBean.getUser() == null) {
                            list.remove(friendInfoBean);
                        }
                    }
                    dispatch(view -> {
                        showFriends(view, list);
                    });
                } else {
                    dispatch(view -> {
                        // The view receives null here, not an empty list, so onFriendList has to
                        // handle both.
                        showFriends(view, null);
                    });
                }

            }

            private void showFriends(FriendListContract.View2 view, List<FriendInfoBean> list) {
                view.onFriendList(list);
            }

            @Override
            public void onError(ApiException e) {
                dispatch(view -> {
                    showEmptyState(view);
                });
            }

            private void showEmptyState(FriendListContract.View2 view) {
                view.onFriendListFailed();
            }
        });
    }
}
