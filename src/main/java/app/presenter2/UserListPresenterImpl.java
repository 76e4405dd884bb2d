/*
 * Connects a bag screen's refresh, load-more and retry events to three user-center requests and
 * maps each outcome onto a view state. Each handler issues one asynchronous call whose callback
 * forwards to a private dispatcher, which wraps one view method for the inherited dispatch.
 * Successful list and record loads pass their items to the view, while a successful summary
 * request carries no data and only triggers showEmpty. No failure dispatcher passes the exception
 * on; each switches the view to a fixed state.
 */
package app.presenter2;

import com.brarito.guigui.base.request.exception.ApiException;

import java.util.List;

import app.presenter4.WeakObserverList;

import app.shop.mvp.BagContract;

import apiimpl.UserCenterApiImpl;

import net.ApiCallback;

public class UserListPresenterImpl extends WeakObserverList<BagContract.BagView> implements BagContract.BagPresenter {
    /**
     * Concrete user-center model, final and set once in the constructor.
     */
    private final UserCenterApiImpl userListModel;

    public UserListPresenterImpl(BagContract.BagView view) {
        super(view);
        this.userListModel = new UserCenterApiImpl();
    }

    private void dispatchListLoaded(final List<Object> items) {
        dispatch(new Callback<BagContract.BagView>() {
            @Override
            public void onCall(BagContract.BagView view) {
                view.showBagItems(items);
            }
        });
    }

    /**
     * A failed bag-list load calls showBagList with no arguments; the exception is not used.
     */
    private void dispatchListFailed(final ApiException e) {
        dispatch(new Callback<BagContract.BagView>() {
            @Override
            public void onCall(BagContract.BagView view) {
                view.showBagList();
            }
        });
    }

    private void dispatchSecondLoaded(final List<Object> items) {
        dispatch(new Callback<BagContract.BagView>() {
            @Override
            public void onCall(BagContract.BagView view) {
                view.showBagRecords(items);
            }
        });
    }

    /**
     * A failed record load only hides the loading indicator.
     */
    private void dispatchSecondFailed(final ApiException e) {
        dispatch(new Callback<BagContract.BagView>() {
            @Override
            public void onCall(BagContract.BagView view) {
                view.hideLoading();
            }
        });
    }

    private void dispatchThirdDone() {
        dispatch(new Callback<BagContract.BagView>() {
            @Override
            public void onCall(BagContract.BagView view) {
                view.showEmpty();
            }
        });
    }

    private void dispatchThirdFailed(final ApiException e) {
        dispatch(new Callback<BagContract.BagView>() {
            @Override
            public void onCall(BagContract.BagView view) {
                view.showLoadingState();
            }
        });
    }

    @Override
    public void onRefresh() {
        userListModel.loadBagList(new ApiCallback<List<Object>>() {
            @Override
            public void onError(ApiException exception) {
                dispatchListFailed(exception);
            }

            @Override
            public void onSuccess(List<Object> bean) {
                dispatchListLoaded(bean);
            }
        });
    }

    @Override
    public void onLoadMore() {
        // The records load is independent of the bag list: onLoadMore does not need onRefresh to
        // have run, and it passes no page or cursor.
        userListModel.loadBagRecords(new ApiCallback<List<Object>>() {
            @Override
            public void onError(ApiException exception) {
                dispatchSecondFailed(exception);
            }

            @Override
            public void onSuccess(List<Object> items) {
                dispatchSecondLoaded(items);
            }
        });
    }

    @Override
    public void onRetry() {
        // A raw ApiCallback, so onSuccess receives an untyped Object that is ignored; any
        // successful response leads to showEmpty.
        userListModel.loadBagSummary(new ApiCallback() {
            @Override
            public void onError(ApiException exception) {
                dispatchThirdFailed(exception);
            }

            @Override
            public void onSuccess(Object o) {
                dispatchThirdDone();
            }
        });
    }
}
