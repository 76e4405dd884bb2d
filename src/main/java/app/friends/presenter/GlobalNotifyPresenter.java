/*
 * Pages through global notifications of a given target type and also fetches the single latest
 * notification. The paging state in pageIndex and pageCount is shared by refresh and loadNextPage.
 * Call refresh first to reset the list to page 0, then call loadNextPage for each further page.
 * Each page callback tells the view whether the last page has been reached.
 */
package app.friends.presenter;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.bussinessModel.api.bean.GlobalNotifyBean;
import com.brarito.guigui.friend.bean.QueryResult;

import contract.NotifyContract;

import api.bridge.GlobalNotifyPageBridge;

import app.presenter4.WeakObserverList;

import net.ApiCallback;

public class GlobalNotifyPresenter extends WeakObserverList<NotifyContract.NotifyView> implements NotifyContract.NotifyPresenter {
    /**
     * Pages are zero-based. refresh loads page 0 and each loadNextPage moves one page forward.
     */
    public int pageIndex = 0;
    public int pageSize = 30;
    /**
     * The server-reported page total, overwritten on each successful refresh or next-page load.
     */
    public int pageCount = 0;

    public NotifyContract.NotifyModel model;

    public GlobalNotifyPresenter(NotifyContract.NotifyView view) {
        super(view);
        this.model = new GlobalNotifyPageBridge();
    }

    @Override
    public void loadNextPage(int targetType) {
        // The index is advanced before the request and reverted on error, so a retry asks for the
        // same page again.
        pageIndex++;
        // The captured page lets onError roll back only if no other call has moved pageIndex
        // since. For example, a refresh that sets it to 0 while page 3 is in flight makes 0 != 3,
        // so the reset is kept.
        final int requestedPage = pageIndex;
        model.fetchPage(targetType, pageIndex, pageSize, new ApiCallback<QueryResult<GlobalNotifyBean>>() {
            @Override
            public void onSuccess(QueryResult<GlobalNotifyBean> data) {
                pageCount = data.getPageCount();
                // Pages count from zero, so the last page is pageCount - 1. With 4 pages and
                // pageIndex 3, 3 <= 3 marks this page as the last.
                dispatch(view -> view.appendPage(data.getList(), pageCount - 1 <= pageIndex));
            }

            @Override
            public void onError(ApiException error) {
                if (pageIndex == requestedPage) {
                    pageIndex = requestedPage - 1;
                }
                dispatch(view -> view.showLoadMoreError(error.getCode()));
            }
        });
    }

    @Override
    public void loadLatest() {
        // Fetches type 2, page 0, size 1, with no reference to the paging fields. It can therefore
        // run at any time without disturbing the list position.
        model.fetchPage(2, 0, 1, new ApiCallback<QueryResult<GlobalNotifyBean>>() {
            @Override
            public void onSuccess(QueryResult<GlobalNotifyBean> data) {
                dispatch(view -> view.showLatest(data.getList()));
            }

            @Override
            public void onError(ApiException error) {
                dispatch(view -> view.showLatestError(error.getCode()));
            }
        });
    }

    @Override
    public void refresh(int targetType) {
        // Resetting before the request means the next loadNextPage asks for page 1, even if this
        // refresh fails.
        pageIndex = 0;
        model.fetchPage(targetType, pageIndex, pageSize, new ApiCallback<QueryResult<GlobalNotifyBean>>() {
            @Override
            public void onSuccess(QueryResult<GlobalNotifyBean> data) {
                pageCount = data.getPageCount();
                // An empty first page is reported as refresh error -9 rather than as an empty
                // list. The view sees it the same way as a server failure.
                if (data.getList().size() > 0) {
                    dispatch(view -> view.showRefreshPage(data.getList(), pageCount - 1 <= pageIndex));
                } else {
                    dispatch(view -> view.showRefreshError(-9));
                }
            }

            @Override
            public void onError(ApiException error) {
                dispatch(view -> view.showRefreshError(error.getCode()));
            }
        });
    }
}
