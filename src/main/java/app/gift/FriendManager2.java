/*
 * Keeps the current account's friends in one shared in-memory list of ExBean entries.
 * initFriendList and loadFriendList fill it from the server, and both empty it first. Once
 * initFriendList has registered this instance, EventBus messages adjust the list; deleteFriend
 * adjusts it after the server confirms. fetchFriends asks the server to clear all friends and
 * empties the local list only on success. Every lookup is a linear scan keyed by user id.
 */
package app.gift;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.bussinessModel.api.bean.UserFriendInfoBean;
import com.brarito.guigui.bussinessModel.api.bean.UserFriendListInfoBean;
import com.brarito.guigui.bussinessModel.bean.ExBean;
import com.brarito.guigui.login.bean.UserInfo;

import java.util.ArrayList;
import java.util.List;

import app.account.SessionManager;
import app.api.FriendApi;
import org.greenrobot.eventbus.Subscribe;
import app.chat.message2.FriendApplyMessage;
import app.event2.UserAddedEvent;
import app.event2.UserRemovedEvent;
import app.event2.IndexEvent;
import app.util2.EventBusUtils;
import net.ApiCallback;

import org.greenrobot.eventbus.ThreadMode;

public class FriendManager2 {

    //单例
    private static FriendManager2 instance;
    /**
     * The live list handed out by getFriends and loadFriendList.
     */
    private List<ExBean> friendList = new ArrayList<>();

    /**
     * A user already in the list is not added again, so one removal takes them off.
     */
    private void addFriend(UserInfo userInfo) {
        if (findFriend(userInfo.getUserId()) != null) {
            return;
        }
        ExBean exBean = new ExBean();
        exBean.setUserInfo(userInfo);
        friendList.add(exBean);
    }

    private void removeFriendById(int id) {
        ExBean exBean = findFriend(id);
        if (exBean != null)
            friendList.remove(exBean);
    }

    /**
     * Scans to the end without stopping and skips entries whose UserInfo is null. If an id appears
     * twice, as the server lists are not deduplicated, the last match is returned and one removal
     * leaves the earlier copy.
     */
    private ExBean findFriend(int id) {
        ExBean exBean = null;
        for (ExBean friend2 : friendList) {
            if (friend2.getUserInfo() != null && friend2.getUserInfo().getUserId() == id)
                exBean = friend2;
        }
        return exBean;
    }

    public static FriendManager2 getInstance() {
        if (instance == null) {
            instance = new FriendManager2();
        }
        return instance;
    }


    /**
     * Calls FriendApi.clearAllFriends. Only on success is the local list emptied before the server
     * result is passed on; on error the list stays unchanged.
     */
    public void fetchFriends(ApiCallback callback) {
        FriendApi.clearAllFriends(new ApiCallback() {
            @Override
            public void onError(ApiException e) {
                callback.onError(e);
            }

            @Override
            public void onSuccess(Object o) {
                friendList.clear();
                callback.onSuccess(o);
            }
        });

    }

    /**
     * 删除好友
     */
    public void deleteFriend(int id, ApiCallback callback) {

        // The local entry is removed only after the server succeeds, so a failed delete leaves
        // isFriend true.
        FriendApi.deleteFriends(id, new ApiCallback() {
            @Override
            public void onSuccess(Object o) {
                removeFriendById(id);
                callback.onSuccess(o);
            }
            @Override
            public void onError(ApiException e) {
                callback.onError(e);
            }
        });
    }

    //获取好友列表
    public List<ExBean> getFriends() {
        // Returns the field itself, so callers see later changes, and anything they change alters
        // the shared list.
        return friendList;
    }


    /**
     * Registers for bus events before the list arrives. Runs at each login, so the list of the
     * account logged in before is cleared first, as loadFriendList does. Errors are ignored.
     */
    public void initFriendList() {
        EventBusUtils.register(this);
        friendList.clear();
        FriendApi.requestFriendSubList(new ApiCallback<UserFriendListInfoBean<UserFriendInfoBean>>() {
            @Override
            public void onSuccess(UserFriendListInfoBean<UserFriendInfoBean> result) {
                if (result != null && result.getFriendList() != null) {
                    for (UserFriendInfoBean bean : result.getFriendList()) {
                        if (bean.getUser() == null) {
                            continue;
                        }
                        ExBean friend = new ExBean();
                        // The server's create time is stored as the break time, and the friend
                        // time is stored separately.
                        friend.setBreakTime(bean.getCreateTime());
                        friend.setFriendTime(bean.getFriendTime());
                        friend.setUserInfo(bean.getUser().toUserInfo());
                        // With no session user, passive is not set; otherwise it is true when
                        // someone other than the current user did the deletion.
                        if (SessionManager.getInstance().getUser() != null) {
                            friend.setPassive(SessionManager.getInstance().getUser().userId != bean.getDeleteUserId());
                        }
                        friendList.add(friend);
                    }
                }
            }
            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * Reflects only what has been loaded plus the bus updates received since.
     */
    public boolean isFriend(int ui) {
        boolean exist = false;
        if (findFriend(ui) != null)
            exist = true;
        return exist;
    }

    /**
     * 加载好友列表
     */
    public void loadFriendList(ApiCallback<List<ExBean>> callback) {
        // Cleared before the request, so the list stays empty until the response arrives, and
        // after an error as well.
        friendList.clear();
        FriendApi.requestFriendSubList(new ApiCallback<UserFriendListInfoBean<UserFriendInfoBean>>() {
            @Override
            public void onError(ApiException e) {
                callback.onError(e);
            }
            @Override
            public void onSuccess(UserFriendListInfoBean<UserFriendInfoBean> result) {
                if (result != null && result.getFriendList() != null) {
                    for (UserFriendInfoBean bean : result.getFriendList()) {
                        if (bean.getUser() == null) {
                            continue;
                        }
                        ExBean friend = new ExBean();
                        friend.setBreakTime(bean.getCreateTime());
                        friend.setFriendTime(bean.getFriendTime());
                        friend.setUserInfo(bean.getUser().toUserInfo());
                        if (SessionManager.getInstance().getUser() != null) {
                            friend.setPassive(SessionManager.getInstance().getUser().userId != bean.getDeleteUserId());
                        }
                        friendList.add(friend);
                    }
                }
                // The callback gets the shared list itself, not a copy.
                callback.onSuccess(friendList);
            }
        });
    }





    /**
     * EventBus runs these handlers on the main thread, and only once initFriendList has registered
     * this instance.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FriendApplyMessage friendApplyMessage) {
        // Any state other than those listed leaves the list unchanged.
        short state = friendApplyMessage.friendState;
        // states 1, 2 and 4 remove the friend, state 5 adds one
        switch (state) {
            case 1:
            case 2:
            case 4:
                removeFriendById(friendApplyMessage.userInfo.getUserId());
                break;
            case 5:
                addFriend(friendApplyMessage.userInfo);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserRemovedEvent userRemovedEvent) {
        removeFriendById(userRemovedEvent.userId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserAddedEvent userAddedEvent) {
        // The added entry carries only the user id. It counts for isFriend but has no other
        // profile fields until the list is reloaded.
        UserInfo userInfo = new UserInfo();
        userInfo.setUserId(userAddedEvent.userId);
        addFriend(userInfo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IndexEvent event) {
        // The event's index field is used as the user id to remove.
        removeFriendById(event.index);
    }

}
