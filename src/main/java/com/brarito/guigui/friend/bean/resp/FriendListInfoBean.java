/*
 * Holds a friend list with an accompanying time value and fills in each entry's profile from the
 * ContractManager cache when the list is read. getFriendList returns only the entries that end up
 * with a UserInfo. For each other entry it starts an asynchronous UserApi2 detail request whose
 * result is saved to that cache, and a failed request is ignored.
 */
package com.brarito.guigui.friend.bean.resp;

import app.api.UserApi2;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.userCenter.bean.UserDetailBean;

import java.util.ArrayList;
import java.util.List;

import app.util2.ContractManager;

import net.ApiCallback;

public class FriendListInfoBean {
    private List<FriendInfoBean> friendList;
    private long time;

    public List<FriendInfoBean> getFriendList() {

        // A null or empty list is returned as stored, not as a new copy.
        if (friendList == null || friendList.size() == 0) {
            return friendList;
        }
        // The result is a new list, but entries given a cached profile are changed in place, so
        // the stored list sees that change too. Each call requests details again for every entry
        // that is still missing, so repeated calls made before the replies arrive send duplicate
        // requests.
        List<FriendInfoBean> data = new ArrayList<>();
        for (FriendInfoBean friendInfoBean : friendList) {
            if (friendInfoBean.getUser() == null) {
                UserInfo info = ContractManager.getUserInfo(friendInfoBean.getUserId());
                if (info == null) {
                    // Entries without cached user info are skipped; their details are fetched and cached for later
                    UserApi2.getUserDetail(String.valueOf(friendInfoBean.getUserId()), new ApiCallback<UserDetailBean>() {
                        @Override
                        public void onSuccess(UserDetailBean userDetailBean) {
                            ContractManager.saveUserInfo(UserInfo.buildUserDetail(userDetailBean));
                        }

                        @Override
                        public void onError(ApiException e) {

                        }
                    });
                } else {
                    friendInfoBean.setUser(info);
                    data.add(friendInfoBean);
                }
            } else {
                data.add(friendInfoBean);
            }
        }
        return data;
    }

    public long getTime() {
        return time;
    }

    public void setFriendList(List<FriendInfoBean> friendList) {
        this.friendList = friendList;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
