package contract;

import com.brarito.guigui.bussinessModel.api.bean.GlobalNotifyBean;
import com.brarito.guigui.friend.bean.QueryResult;

import java.util.List;

import app.presenter4.BaseView;
import net.ApiCallback;

/**
 * Roles for the global broadcast wall: pages of notices of one type, and the newest high notice.
 */
public interface NotifyContract {

    interface NotifyModel {
        void requestPage(int type, int page, int pageSize, ApiCallback<QueryResult<GlobalNotifyBean>> callback);

        /** The name the presenter calls. */
        default void fetchPage(int type, int page, int pageSize, ApiCallback<QueryResult<GlobalNotifyBean>> callback) {
            requestPage(type, page, pageSize, callback);
        }
    }

    interface Model extends NotifyModel {
    }

    /**
     * loadNextPage appends the next page, refresh reloads the first page, loadLatest asks for the
     * newest high notice. The defaults are the names the two wall screens call them by.
     */
    interface NotifyPresenter {
        void loadNextPage(int type);

        void refresh(int type);

        void loadLatest();

        /**
         * getNotifyList and loadMore both append the next page. loadMoreNotifyList, despite its
         * name, reloads the first page.
         */
        default void getNotifyList(int type) {
            loadNextPage(type);
        }

        default void loadMore(int type) {
            loadNextPage(type);
        }

        default void loadMoreNotifyList(int type) {
            refresh(type);
        }

        default void requestHighNotify() {
            loadLatest();
        }
    }

    /**
     * The presenter reports through appendPage, showLoadMoreError, showRefreshPage,
     * showRefreshError, showLatest and showLatestError. Each default passes the result on to the
     * next name, so a screen receives it under whichever name it implements.
     */
    interface NotifyView extends BaseView {

        /**
         * isEnd tells the screen that no page follows, so it can stop offering load-more. Every
         * chain ends in an empty default, so a screen overriding none of its names drops the
         * result.
         */
        default void appendPage(List<GlobalNotifyBean> list, boolean isEnd) {
            loadMoreNotifySuccess(list, isEnd);
        }

        default void loadMoreNotifySuccess(List<GlobalNotifyBean> list, boolean isEnd) {
            onLoadMoreSuccess(list, isEnd);
        }

        default void onLoadMoreSuccess(List<GlobalNotifyBean> list, boolean isEnd) {
        }

        default void showLoadMoreError(int code) {
            loadMoreNotifyFailed(code);
        }

        default void loadMoreNotifyFailed(int code) {
            onLoadMoreError(code);
        }

        default void onLoadMoreError(int code) {
        }

        default void showRefreshPage(List<GlobalNotifyBean> list, boolean isEnd) {
            // A screen that calls getNotifyList or loadMore receives the page here only if it
            // refreshed. Appended pages come back as loadMoreNotifySuccess.
            getNotifyListSuccess(list, isEnd);
        }

        default void getNotifyListSuccess(List<GlobalNotifyBean> list, boolean isEnd) {
            onRefreshSuccess(list, isEnd);
        }

        default void onRefreshSuccess(List<GlobalNotifyBean> list, boolean isEnd) {
        }

        default void showRefreshError(int code) {
            getNotifyListFailed(code);
        }

        default void getNotifyListFailed(int code) {
            onRefreshError(code);
        }

        default void onRefreshError(int code) {
        }

        default void showLatest(List<GlobalNotifyBean> list) {
            getLatestNotifySuccess(list);
        }

        default void getLatestNotifySuccess(List<GlobalNotifyBean> list) {
            onTopNoticeLoaded(list);
        }

        default void onTopNoticeLoaded(List<GlobalNotifyBean> list) {
        }

        default void showLatestError(int code) {
            getLatestNotifyFailed(code);
        }

        /**
         * A failed latest-notice load ends in onDataEmpty, so the screen handles it as if there
         * were no notice.
         */
        default void getLatestNotifyFailed(int code) {
            onDataEmpty(code);
        }

        default void onDataEmpty(int code) {
        }
    }
}
