/*
 * Searches users either by keyword or by province, city, district and age. The chosen mode and
 * parameters are kept in fields, so loadMore can continue the same search. Each new search clears
 * the users list and resets to page 0. It then keeps fetching pages until at least 10 users are
 * gathered or the last page is reached, and shows the combined list once. queryUsers reads the
 * shared mode, parameters and pageIndex to decide which model call to make. searchId increments on
 * every new search, so callbacks from a superseded keyword search are dropped.
 */
package app.friends.presenter;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.friend.bean.QueryResult;
import com.brarito.guigui.login.bean.UserInfo;

import app.mvp.UserSearchContract;

import api.bridge.UserSearchBridge;

import app.presenter4.WeakObserverList;

import net.ApiCallback;

import java.util.ArrayList;
import java.util.List;

public class UserListPresenter extends WeakObserverList<UserSearchContract.View> implements UserSearchContract.Presenter {
    private static final int MODE_KEYWORD = 1;
    private static final int MODE_ADVANCED = 2;

    public UserSearchContract.Model model;
    public List<UserInfo> users = new ArrayList<>();
    public int pageIndex = 0;
    public int pageSize = 10;
    public String keyword;
    public int searchMode = MODE_KEYWORD;
    /**
     * Bumped by both search methods. Callbacks compare their captured copy against it to tell
     * whether a newer search has started.
     */
    private int searchId = 0;

    public String province;
    public int age;
    public int city;
    public int district;

    public UserListPresenter(UserSearchContract.View view) {
        super(view);
        this.model = new UserSearchBridge();
    }

    @Override
    public void searchByKeyword(String keyword) {
        users.clear();
        searchMode = MODE_KEYWORD;
        pageIndex = 0;
        this.keyword = keyword;
        // Captured so both callbacks below can return early once a later search has changed
        // searchId. This keeps stale results out of users.
        final int id = ++searchId;

        queryUsers(new ApiCallback<QueryResult<UserInfo>>() {
            @Override
            public void onSuccess(QueryResult<UserInfo> data) {
                if (id != searchId) return;
                users.addAll(data.getList());
                // 不足 10 条且还有下一页时继续拉取
                if (users.size() < 10 && (data.getPageCount() - 1) > pageIndex) {
                    // pageIndex must advance before the call because queryUsers reads the field.
                    // Passing this reuses the same callback, so results keep accumulating. For
                    // example, page 0 gives 4 users with 3 pages in total: 4 < 10 and 2 > 0, so
                    // page 1 is fetched. If it gives 7 more, 11 users stop the loop.
                    pageIndex++;
                    queryUsers(this);
                } else {
                    // The last-page flag compares against the zero-based last page. In the
                    // example, 3 pages and pageIndex 1 gives 2 <= 1, which is false, so more pages
                    // remain.
                    dispatch(view -> view.showUsers(users, data.getPageCount() - 1 <= pageIndex));
                }
            }

            @Override
            public void onError(ApiException error) {
                if (id != searchId) return;
                dispatch(view -> view.showSearchError());
            }
        });
    }

    @Override
    public void searchAdvanced(String province, int city, int district, int age) {
        users.clear();
        pageIndex = 0;
        searchMode = MODE_ADVANCED;
        // Incrementing here makes any keyword search still in flight discard its results when they
        // arrive.
        searchId++;

        this.province = province;
        this.city = city;
        this.district = district;
        this.age = age;

        queryUsers(new ApiCallback<QueryResult<UserInfo>>() {
            @Override
            public void onSuccess(QueryResult<UserInfo> data) {
                users.addAll(data.getList());
                // 不足 10 条且还有下一页时继续拉取
                if (users.size() < 10 && (data.getPageCount() - 1) > pageIndex) {
                    pageIndex++;
                    queryUsers(this);
                } else {
                    dispatch(view -> view.showUsers(users, data.getPageCount() - 1 <= pageIndex));
                }
            }

            @Override
            public void onError(ApiException error) {
                dispatch(view -> view.showSearchError());
            }
        });
    }

    @Override
    public void loadMore() {
        // Continues with whatever mode and parameters the last search set. The index is
        // reverted on error.
        pageIndex++;
        // Snapshot of the search this page belongs to. The index is only rolled back if no new
        // search has since reset pageIndex to 0.
        final int id = searchId;
        queryUsers(new ApiCallback<QueryResult<UserInfo>>() {
            @Override
            public void onSuccess(QueryResult<UserInfo> data) {
                // Only this page's list goes to the view. It is not added to users, which still
                // holds what the last search gathered.
                dispatch(view -> view.showMoreUsers(data.getList(), data.getPageCount() - 1 <= pageIndex));
            }

            @Override
            public void onError(ApiException error) {
                if (id == searchId) pageIndex--;
                dispatch(view -> view.showMoreError());
            }
        });
    }

    private void queryUsers(ApiCallback<QueryResult<UserInfo>> callback) {
        // The mode set by the last search decides the model call. Advanced mode sends the stored
        // location and age fields; keyword mode sends only the keyword. Both send the current
        // pageIndex and pageSize.
        if (searchMode == MODE_ADVANCED) {
            model.searchByKeyword(province, city, district, age, pageIndex, pageSize, callback);
        } else {
            model.searchByName(keyword, pageIndex, pageSize, callback);
        }
    }

    /**
     * Affects the next request only. The 10-user fill threshold in the searches is fixed and does
     * not follow pageSize.
     */
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
