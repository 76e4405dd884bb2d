/*
 * Serves the match screen's model by combining ActivityApi requests, the FriendManager singleton
 * and a FriendListCache. Match percentage and apply counts pass straight through. Blacklist
 * filtering goes to the cache, and pending checks and friend applications go to FriendManager.
 * Recommended users are the one case adapted here: an inner callback converts the
 * UserSimpleInfoBean list to UserInfo before the caller sees it.
 */
package app.api.impl;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.bussinessModel.api.bean.UserSimpleInfoBean;
import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.main.bean.UserApplyNumBean;
import com.brarito.guigui.main.bean.UserMatchBean;

import java.util.ArrayList;
import java.util.List;

import net.ApiCallback;

import app.api.ActivityApi;
import app.friend.FriendListCache;
import app.gift.FriendManager;
import main.contract.MatchContract;

public class UserApiImpl implements MatchContract.Model {
    /**
     * Public and created per instance, so each UserApiImpl filters through its own cache object;
     * here it is used only for filterBlacklist.
     */
    public FriendListCache converter = new FriendListCache();

    /**
     * Keeps input order, one UserInfo per bean, and an empty list gives an empty result. A null
     * list or element throws NullPointerException, so callers screen out null first, as
     * loadRecommendUsers does.
     */
    private List<UserInfo> toUserInfos(List<UserSimpleInfoBean> bean) {
        List<UserInfo> userInfos = new ArrayList<>();
        for (int i = 0; i < bean.size(); i++) {
            userInfos.add(bean.get(i).toUserInfo());
        }
        return userInfos;
    }

    @Override
    public boolean isMatchEnabled(int type) {
        // Answered from FriendManager's pending-apply state for the given type, with no request
        // made here.
        return FriendManager.getInstance().isApplyPending(type);
    }

    @Override
    public void filterUsers(List<UserInfo> users, ApiCallback<List<UserInfo>> callback) {
        converter.filterBlacklist(users, callback);
    }

    @Override
    public void loadMatch(int userId, ApiCallback<UserMatchBean> callback) {
        ActivityApi.fetchUserMatchPercentage(userId, callback);
    }

    @Override
    public void loadRecommendUsers(int page, int size, ApiCallback<List<UserInfo>> callback) {
        // Wraps the caller's callback: failures are passed on as they are, and successful data is
        // converted before delivery.
        ActivityApi.fetchFindCpUsers(page, size, new ApiCallback<List<UserSimpleInfoBean>>() {
            @Override
            public void onFail(ApiException throwable) {
                callback.onFail(throwable);
            }

            @Override
            public void onSuccess(List<UserSimpleInfoBean> data) {
                // A null payload goes to onError with a bare Throwable rather than to onFail, so
                // callers must handle both paths. An empty list still reaches onSuccess as an
                // empty result.
                if (null == data) {
                    callback.onError(new Throwable());
                } else {
                    callback.onSuccess(toUserInfos(data));
                }
            }
        });
    }

    @Override
    public void loadApplyNum(ApiCallback<UserApplyNumBean> callback) {
        ActivityApi.fetchFriendApplyNum(callback);
    }

    @Override
    public void submitMatch(int friendUserId, ApiCallback callback) {
        FriendManager.getInstance().applyFriend(friendUserId, 5, callback);
    }
}
