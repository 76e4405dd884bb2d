/*
 * Implements the search-friend model by passing every filter, the page, the page size and the
 * callback unchanged to UserSearchApi.searchUsers, with no paging conversion or filtering.
 */
package api.bridge;

import com.brarito.guigui.friend.bean.SearchFriendBean;

import app.api.UserSearchApi;

import app.mvp.SearchFriendContract;

import net.ApiCallback;

public class SearchFriendBridge implements SearchFriendContract.Model {
    @Override
    public void searchUsers(String name, int type, String title, int online, int myFansFilter, int page, int pageSize, ApiCallback<SearchFriendBean> callback) {
        UserSearchApi.searchUsers(name, type, title, online, myFansFilter, page, pageSize, callback);
    }
}
