/*
 * Caches a list of user ids fetched from the server and answers membership checks against it.
 * containsId returns false until loadIdList has succeeded, and a failed load keeps the previous
 * list.
 */
package app.gift;

import com.brarito.guigui.base.request.exception.ApiException;

import app.api.LantaRenApi;

import net.ApiCallback;

import java.util.List;

public class UserIdListManager {
    private static final UserIdListManager instance = new UserIdListManager();
    private List<Integer> idList;

    public static UserIdListManager getInstance() {
        return instance;
    }

    private UserIdListManager() {
    }

    public boolean containsId(int userId) {
        if (this.idList == null) return false;
        // userId is boxed, so this is a by-value contains, not an index lookup.
        return this.idList.contains(userId);
    }

    public void loadIdList() {
        LantaRenApi.getRankWeekGoodsList(new ApiCallback<List<Integer>>() {
            @Override
            public void onSuccess(List<Integer> integers) {
                idList = integers;
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }
}
