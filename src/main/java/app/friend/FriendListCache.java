/*
 * Holds lazily loaded lists of blacklist entries, friend data and followers, and uses the
 * blacklist to filter user lists. filterBlacklist first removes the signed-in user from the given
 * list, then calls ensureBlackList. ensureBlackList fetches the blacklist through BlackListManager
 * only while the blackList field is still null, stores it on success, and runs the continuation
 * after both success and error. The continuation strips each blacklisted id and passes the same
 * list, changed in place, to the callback. ensureExBeans and ensureFriends follow the same
 * fill-once pattern for exBeans and friends.
 */
package app.friend;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.bussinessModel.bean.ExBean;
import com.brarito.guigui.friend.bean.resp.FriendInfoBean;
import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.userCenter.bean.BlackListBean;

import app.account.SessionManager;
import app.gift.BlackListManager;
import app.gift.FriendManager2;
import app.gift.FriendManager3;
import net.ApiCallback;

import java.util.List;

public class FriendListCache
{
    public List<ExBean> exBeans;

    public List<BlackListBean.BlackItemBean> blackList;

    public List<FriendInfoBean> friends;

    public List<FriendInfoBean> followers;

    /**
     * Delegates to the private removeUserById on the given cache instance.
     */
    public static void removeUserFromList(FriendListCache cache, List<UserInfo> users, int userId)
    {
        cache.removeUserById(users, userId);
    }

    private void removeUserById(List<UserInfo> users, int userId)
    {
        // Removes at most the first user whose id matches; the break ends the loop right after the
        // removal, so the for-each iterator is never advanced over the changed list.
        for (UserInfo user : users)
        {
            if (user.getUserId() == userId)
            {
                users.remove(user);
                break;
            }
        }
    }

    public void filterBlacklist(List<UserInfo> users, ApiCallback<List<UserInfo>> callback)
    {
        // With no signed-in user the method returns without touching the list and without calling
        // the callback.
        if (SessionManager.getInstance().getUser() == null) return;

        FriendListCache cache = this;
        removeUserById(users, SessionManager.getInstance().getUser().userId);

        // If the blacklist load fails, blackList stays null, the loop is skipped, and the callback
        // receives the list with only the signed-in user removed.
        ensureBlackList(new Runnable() {
            @Override
            public void run() {
                if (cache.blackList != null)
                {
                    for (BlackListBean.BlackItemBean item : cache.blackList)
                    {
                        removeUserFromList(cache, users, item.userId);
                    }
                }

                // The callback gets the same list instance that was passed in, now filtered in
                // place.
                callback.onSuccess(users);
            }
        });
    }

    private void ensureBlackList(Runnable runnable)
    {
        // The fetch happens only while blackList is null; a failed fetch leaves it null, so the
        // next call tries again.
        if (blackList == null)
        {
            BlackListManager.getInstance().loadBlackList(new ApiCallback<List<BlackListBean.BlackItemBean>>()
            {
                @Override
                public void onError(ApiException e)
                {
                    runnable.run();
                }

                @Override
                public void onSuccess(List<BlackListBean.BlackItemBean> blackItemBeans)
                {
                    blackList = blackItemBeans;
                    runnable.run();
                }
            });
        }
        else
        {
            runnable.run();
        }
    }

    private void ensureExBeans(Runnable runnable)
    {
        if (exBeans == null)
        {
            FriendManager2.getInstance().loadFriendList(new ApiCallback<List<ExBean>>()
            {
                @Override
                public void onError(ApiException e)
                {
                    runnable.run();
                }

                @Override
                public void onSuccess(List<ExBean> objects)
                {
                    exBeans = objects;
                    runnable.run();
                }
            });
        }
        else
        {
            runnable.run();
        }
    }

    private void ensureFriends(Runnable runnable)
    {
        if (friends == null)
        {
            // The friend list is read synchronously, so the continuation runs right away on the
            // calling thread; if getFriendList returns null, the next call reads it again.
            friends = FriendManager3.getInstance().getFriendList();
        }

        runnable.run();
    }
}
