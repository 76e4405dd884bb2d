/*
 * Keeps the logged-in user's friend state in memory. It holds three things: outgoing friend
 * applies stamped with their send time, friend entries, and a list of user ids persisted in
 * SharedPrefs under a key suffixed with the current user id. init needs a logged-in session; it
 * registers for EventBus, seeds the applies from the first apply page, restores the persisted ids
 * and loads the friend entries. After that, server messages and app events add or remove entries,
 * and changes to the friend list post FriendListChangedEvent and UnreadRefreshEvent so views can
 * refresh.
 */
package app.gift;

import com.brarito.guigui.R;
import com.brarito.guigui.base.application.App;
import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.bussinessModel.api.bean.UserFriendApplyInfoBean;
import com.brarito.guigui.bussinessModel.api.bean.UserFriendListInfoBean;
import com.brarito.guigui.bussinessModel.bean.ApplyBean;
import com.brarito.guigui.friend.bean.ApplyListBean;
import com.brarito.guigui.friend.bean.resp.FriendInfoBean;
import com.brarito.guigui.login.bean.User;
import com.brarito.guigui.userCenter.bean.UserDetailBean;
import com.hjq.toast.ToastUtils;

import app.account.SessionManager;
import app.api.FriendApi;
import app.api.UserApi2;
import app.chat.message2.FriendApplyMessage;
import app.event.FriendListChangedEvent;
import roomevent.RoomInfoEvent;
import app.event2.UserAddedEvent;
import app.event2.UserRemovedEvent;
import app.event2.IndexEvent;
import app.holder2.UnreadRefreshEvent;
import app.ui.dialog2.LoadingDialog;
import app.util2.EventBusUtils;
import app.util2.SharedPrefs;
import net.ApiCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主要用于更新好友列表，申请好友，删除好友
 */
public class FriendManager {

    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    public static final int TYPE_5 = 5;
    public static final int TYPE_6 = 6;
    public static final int TYPE_7 = 7;
    public static final int TYPE_8 = 8;
    public static final int TYPE_9 = 9;
    public static final int TYPE_10 = 10;
    public static final int TYPE_11 = 11;
    public static final int TYPE_12 = 12;


    private List<ApplyBean> applies = new ArrayList<>();
    private List<FriendInfoBean> friends = new ArrayList<>();
    private List<Integer> appliedUserIds = new ArrayList<>();

    private static FriendManager instance;
    /**
     * Seven days in milliseconds: 7 × 24 × 60 × 60 × 1000 = 604,800,000; the 1000L factor makes
     * the product a long.
     */
    private static final long APPLY_EXPIRE_MS = 7 * 24 * 60 * 60 * 1000L;


    public static FriendManager getInstance() {
        if (instance == null) {
            instance = new FriendManager();
        }
        return instance;
    }

    /**
     * Only the first apply to userId is examined; an expired one is dropped so it never blocks a
     * new apply.
     */
    public boolean isApplyPending(int userId) {
        for (ApplyBean s : applies) {
            if (s.getAppliedUserId() == userId) {
                // Example: an apply sent eight days ago is 691,200,000 ms old, above 604,800,000,
                // so it is removed and false is returned. The method returns right after the
                // removal, so iteration never resumes over the changed list.
                if (System.currentTimeMillis() - s.getApplyTime() > APPLY_EXPIRE_MS) {
                    applies.remove(s);
                    return false;
                } else {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Scans only the in-memory list, so it returns false until loadApplyList or
     * addFriendWithMessage has filled it.
     */
    public boolean isFriend(int userId) {
        for (FriendInfoBean s : friends) {
            if (s.getUserId() == userId) {
                return true;
            }
        }
        return false;
    }

    public void applyFriend(int toUserId, int applyType, final ApiCallback callback) {
        sendApply(toUserId, applyType, "", callback);
    }

    /**
     * A pending apply short-circuits to onSuccess with a placeholder object and sends no request,
     * so repeated applies within seven days don't reach the server.
     */
    public void sendApply(final int toUserId, int applyType, String content, final ApiCallback callback) {
        if (isApplyPending(toUserId)) {
            callback.onSuccess(new Object());
            return;
        }
        FriendApi.sendFriendApply(toUserId + "", applyType, content, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                // Records the apply with the local clock so that isApplyPending blocks a resend to
                // the same user.
                createApply(toUserId, System.currentTimeMillis());
                EventBus.getDefault().post(new IndexEvent(toUserId));
                callback.onSuccess(data);
            }

            @Override
            public void onError(ApiException e) {
                // Code 30005 is handled like success: the apply is recorded locally and the caller
                // receives onSuccess.
                if (e.getCode() == 30005) {
                    createApply(toUserId, System.currentTimeMillis());
                    EventBus.getDefault().post(new IndexEvent(toUserId));
                    callback.onSuccess(new Object());// 已经申请过好友了
                } else if (e.getCode() == 30012) {
                    // The shared loading dialog is dismissed here before the toast, and the error
                    // is still passed on to the caller.
                    LoadingDialog.getInstance(App.appContext).dismiss();
                    ToastUtils.show(R.string.text_apply_reach_limit);
                    callback.onError(e);//已达到申请人数上限
                } else if (e.getCode() == 30015) {
                    LoadingDialog.getInstance(App.appContext).dismiss();
                    ToastUtils.show(R.string.open_disturb_tip);
                } else {
                    callback.onError(e);
                }
            }
        });
    }


    /**
     * Only the friend list is emptied; applies and the persisted ids stay as they are.
     */
    public void clearFriends() {
        friends.clear();
        EventBus.getDefault().post(new UnreadRefreshEvent());
        EventBus.getDefault().post(new FriendListChangedEvent());
    }


    /**
     * Removes at most the first entry with this id and posts both events only when one was found;
     * the break ends the loop right after the removal.
     */
    public void removeFriend(int userId) {
        for (FriendInfoBean s : friends) {
            if (s.getUserId() == userId) {
                friends.remove(s);
                EventBus.getDefault().post(new UnreadRefreshEvent());
                EventBus.getDefault().post(new FriendListChangedEvent());
                break;
            }
        }

    }

    /**
     * Removes only the first matching apply; createApply never checks for duplicates, so others
     * may remain.
     */
    public void removeApply(int userId) {
        for (ApplyBean s : applies) {
            if (s.getAppliedUserId() == userId) {
                applies.remove(s);
                break;
            }
        }
    }

    //从后台收到通知的
    public void addFriendWithMessage(final int userId, final String applyMessage) {

        // Both this manager and FriendManager3 are checked before any network call is made.
        if (isFriend(userId)) return;

        if (FriendManager3.getInstance().isFriend(userId)) return;

        UserApi2.getUserDetail(String.valueOf(userId), new ApiCallback<UserDetailBean>() {
            @Override
            public void onSuccess(UserDetailBean data) {
                // Checked again because the list may have gained this user while the detail
                // request was in flight.
                if (isFriend(userId)) return;
                FriendInfoBean bean = FriendInfoBean.conversionBean(data);
                bean.setApplyMessage(applyMessage);
                // Inserted at the head so the most recent friend comes first.
                friends.add(0, bean);
                EventBus.getDefault().post(new FriendListChangedEvent());
                EventBus.getDefault().post(new UnreadRefreshEvent());
            }

            // Failure is silent and the user is not added.
            @Override
            public void onError(ApiException e) {
            }
        });
    }

    /*************************************************   用户申请的id   *******************************************************/

    private void createApply(int toUserId, long applyTimeMills) {
        // The applying user id is set only when a session user exists, while the target id and
        // time are always set.
        ApplyBean apply = new ApplyBean();
        User data = SessionManager.getInstance().getUser();
        if (data != null) {
            apply.setApplyUserId(data.userId);
        }

        apply.setAppliedUserId(toUserId);
        apply.setApplyTime(applyTimeMills);
        applies.add(apply);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FriendApplyMessage message) {
        // State 1 adds the sender as a friend, states 2, 4 and 5 clear one user from all three
        // lists, and any other value is ignored.
        switch (message.friendState) {
            case 1:
                addFriendWithMessage(message.user.getUserId(), message.applyMessage);
                break;
            case 2:
            case 4:
            case 5: {
                int userId = message.user.getUserId();
                int selfUserId = SessionManager.getInstance().getUser().userId;
                // The message may come from the current user, in which case the other party is
                // toUserId. Example: with self 10, a sender of 10 and toUserId 20 give 20, and a
                // sender of 20 also gives 20.
                int friendUserId = userId == selfUserId ? message.toUserId : userId;
                removeApply(friendUserId);
                removeFriend(friendUserId);
                removeAppliedId(friendUserId);
                break;
            }
        }
    }

    public void init() {
        EventBusUtils.register(this);
        // Each returned entry becomes an apply stamped with the server's createTime, so expiry
        // counts from the original send; on error the applies stay as they were.
        FriendApi.requestFriendApplyPage(0, new ApiCallback<UserFriendListInfoBean<UserFriendApplyInfoBean>>() {
            @Override
            public void onSuccess(UserFriendListInfoBean<UserFriendApplyInfoBean> data) {
                if (data.getFriendList() != null) {
                    for (UserFriendApplyInfoBean bean : data.getFriendList()) {
                        createApply(bean.getUserId(), bean.getCreateTime());
                    }
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });

        // getUser() is dereferenced without a null check, so init needs a logged-in session. The
        // stored numbers are read back as Double and each is truncated to int.
        List<Double> cachedIds = SharedPrefs.getInstance().getObject(
                "ALREADY_APPLY_USER_ID_LIST" + SessionManager.getInstance().getUser().userId,
                List.class);

        if (cachedIds != null && cachedIds.size() > 0) {
            for (Double itemId : cachedIds) {
                appliedUserIds.add((int) itemId.doubleValue());
            }
        }

        loadApplyList();
    }

    /**
     * Clears all three lists without posting events or touching SharedPrefs, so the persisted ids
     * come back on the next init.
     */
    public void reset() {
        friends.clear();
        appliedUserIds.clear();
        applies.clear();
    }

    public void removeAppliedId(int userId) {
        // The Integer cast selects List.remove(Object); with a plain int, remove(5) would drop the
        // element at index 5, not the value 5. SharedPrefs is rewritten only when the id was
        // present.
        if (appliedUserIds.remove((Integer) userId)) {
            SharedPrefs.getInstance().putObject(
                    "ALREADY_APPLY_USER_ID_LIST" + SessionManager.getInstance().getUser().userId,
                    appliedUserIds);
        }
    }

    public void loadApplyList() {
        FriendApi.requestFriendApplyList(new ApiCallback<ApplyListBean>() {
            @Override
            public void onSuccess(ApplyListBean data) {
                // A null response leaves the current friend list unchanged.
                if (data == null) {
                    return;
                }

                updateFriends(data.getFriendList());
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    /**
     * Replaces the list reference, so later removeAppliedId calls save whatever list was set here.
     */
    public void setAppliedUserIds(List<Integer> appliedUserIds) {
        this.appliedUserIds = appliedUserIds;
    }

    /**************************************** 朋友相关 *******************************************/
    public void updateFriends(List<FriendInfoBean> list) {
        // The list is cleared before the input is checked, so a null or empty input empties
        // friends without posting FriendListChangedEvent.
        friends.clear();
        if (list == null || list.size() == 0) {
            return;
        }
        for (FriendInfoBean apply : list) {
            // Entries without a user object are dropped.
            if (apply.getUser() != null) {
                friends.add(apply);
            }

        }
        EventBus.getDefault().post(new FriendListChangedEvent());
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<FriendInfoBean> getFriends() {
        return friends;
    }

    /**
     * Subtracts one for each id in appliedUserIds that matches a friend, at most once per id.
     * Example: with friends 3, 7 and 9 and ids [7, 12], the count is 3 − 1 = 2.
     */
    public int getFriendCount() {
        if (friends == null) return 0;
        int count = friends.size();
        if (friends.size() != 0 && appliedUserIds.size() != 0) {
            for (Integer user : appliedUserIds) {
                for (FriendInfoBean item : friends) {
                    if (user == item.getUserId()) {
                        count--;
                        break;
                    }
                }
            }
        }
        return count;
    }

    public List<Integer> getAppliedUserIds() {
        return appliedUserIds;
    }


    /****************************************事件相关*******************************************/

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserRemovedEvent event) {
        removeFriend(event.userId);
        removeAppliedId(event.userId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomInfoEvent event) {
        // Every user in FriendManager3's friend list loses any pending apply held here.
        for (FriendInfoBean item : FriendManager3.getInstance().getFriendList()) {
            removeApply(item.getUserId());
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserAddedEvent event) {
        removeAppliedId(event.userId);
    }

}
