/*
 * Runs paged user searches through FriendApi and turns each PageBean of UserSimpleInfoBean into a
 * QueryResult of UserInfo. The caller's callback fires only after the search and then the
 * repository's filterBlacklist both finish. Either stage's error goes straight to the caller. Both
 * public searches fill different argument slots of one private search.
 */
package api.bridge;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.bussinessModel.api.bean.PageBean;
import com.brarito.guigui.bussinessModel.api.bean.UserSimpleInfoBean;
import com.brarito.guigui.friend.bean.QueryResult;
import com.brarito.guigui.login.bean.UserInfo;

import app.api.FriendApi;

import app.friend.FriendListCache;

import app.mvp.UserSearchContract;

import net.ApiCallback;

import java.util.ArrayList;
import java.util.List;

public class UserSearchBridge implements UserSearchContract.Model {

    /**
     * Public and replaceable; the results of every search pass through this instance's
     * filterBlacklist.
     */
    public FriendListCache repository = new FriendListCache();

    private void searchUsers(String name, int type, String title, int online, int myFansFilter, final int page, final int pageSize, final ApiCallback<QueryResult<UserInfo>> callback) {
        // Sends page times pageSize as the start position: page 1 at size 20 sends 20.
        FriendApi.searchUsers(name, type, title, online, myFansFilter,page*pageSize, pageSize, new ApiCallback<PageBean<UserSimpleInfoBean>>() {
            @Override
            public void onSuccess(PageBean<UserSimpleInfoBean> model) {
                QueryResult<UserInfo> queryResult = new QueryResult<>();
                queryResult.setPage(page);
                queryResult.setPageSize(pageSize);
                // Rounds up: 41 results at size 20 give 3 pages; a pageSize of 0 throws
                // ArithmeticException.
                int pageCount = model.getTotal() % pageSize == 0 ? model.getTotal() / pageSize : model.getTotal() / pageSize + 1;
                queryResult.setPageCount(pageCount);
                final List<UserInfo> result = new ArrayList<>();
                // A null server list becomes an empty result list instead of an error.
                if (model.getList() != null) {
                    for (UserSimpleInfoBean item : model.getList()) {
                        result.add(item.toUserInfo());
                    }
                }
                // Page count comes from the server total before filtering, so a filtered page can
                // hold fewer than pageSize users.
                repository.filterBlacklist(result, new ApiCallback<List<UserInfo>>() {
                    @Override
                    public void onError(ApiException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(List<UserInfo> list) {
                        queryResult.setList(list);
                        callback.onSuccess(queryResult);
                    }
                });
            }

            @Override
            public void onError(ApiException e) {
                callback.onError(e);
            }
        });
    }

    @Override
    public void searchByName(String name, int page, int pageSize, ApiCallback<QueryResult<UserInfo>> callback) {
        // Name searches send empty title text, type and online at 0, and a fixed myFansFilter of
        // 100.
        searchUsers(name, 0, "", 0, 100, page, pageSize, callback);
    }

    @Override
    public void searchByKeyword(String name, int type, int online, int myFansFilter, int page, int pageSize, ApiCallback<QueryResult<UserInfo>> callback) {
        // The search text goes into the title slot, and the name slot is sent empty.
        searchUsers("", type, name, online, myFansFilter, page, pageSize, callback);
    }
}
