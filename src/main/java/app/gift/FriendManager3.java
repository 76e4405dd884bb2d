/*
 * Keeps the in-memory friend list for the current user in step with the server and with pushed
 * friend-state messages. loadFriendList and setFriendList replace the list, dropping blocked users
 * and assigning an index letter, while loadFriendDetail adds or updates single entries. The
 * EventBus subscribers react to apply messages and user events by editing the list or sending chat
 * messages. A self-rescheduling Handler message, started by restartHeartbeat and cancelled by
 * clear, fetches friends' last-active times about every two minutes and writes them into the same
 * list. It also persists a per-user list of gift ids already shown.
 */
package app.gift;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.bussinessModel.api.message.chat.BaseChatMessage;
import com.brarito.guigui.chat.bean.CustomChatHistoryBean;
import com.brarito.guigui.chat.view.CpNumView;
import com.brarito.guigui.friend.bean.resp.FriendActiveTimeBean;
import com.brarito.guigui.friend.bean.resp.FriendInfoBean;
import com.brarito.guigui.friend.bean.resp.FriendListInfoBean;
import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.userCenter.bean.UserDetailBean;

import app.account.SessionManager;
import app.activity.ActivityStack;
import app.api.FriendApi;
import app.api.UserApi2;
import app.chat.message2.FriendApplyMessage;
import app.event2.CodeTextEvent;
import app.event2.IdTextEvent;
import app.event2.LevelEvent;
import app.event4.FriendActiveEvent;
import app.friend.FriendIntegralEvent;
import roomevent.RoomInfoEvent;
import app.event2.UserAddedEvent;
import app.event2.UserRemovedEvent;
import app.holder2.UnreadRefreshEvent;
import app.text.StringUtils;
import app.util2.AppUtils;
import app.util2.EventBusUtils;
import app.util2.SharedPrefs;
import io.rong.imlib.RongIMClient.ResultCallback;
import im.rongyun.RongYunManager;
import notify.NotificationHelper;
import ui.dialog.FriendApplyDialog;
import net.ApiCallback;

import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FriendManager3 {
    /**
     * The what code marks heartbeat messages so restartHeartbeat and clear can remove pending ones
     * without touching other messages.
     */
    private static final int HEARTBEAT_WHAT = 876;
    /**
     * 120000 ms (2 × 60 × 1000), counted from each response, because every callback schedules the
     * next run itself.
     */
    private static final int HEARTBEAT_DELAY_MS = 2 * 60 * 1000; // 2分钟一次
    /**
     * Created eagerly when the class initializes, so the constructor runs once and only sees the
     * user logged in at that moment.
     */
    private static final FriendManager3 instance = new FriendManager3();
    /**
     * Shared mutable list handed out directly to callers; setFriendList clears and refills it
     * rather than reassigning it, so references held elsewhere stay valid.
     */
    private List<FriendInfoBean> friendList = new ArrayList<>();
    /**
     * Gift ids whose new-friend animation was already shown; persisted under a per-user key and
     * may hold duplicates, since addGifShownId does not check.
     */
    private List<Integer> gifShownIds = new ArrayList<>();
    /**
     * Set while a friend-list request is in flight so loadFriendList ignores repeat calls; both
     * callbacks reset it.
     */
    private boolean loading;
    @SuppressLint("HandlerLeak")
    private Handler heartbeatHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            reportActiveTime();
        }
    };

    public static FriendManager3 getInstance() {
        return instance;
    }

    private FriendManager3() {
        // Registered before the login check so the subscribers work even when no user is present
        // yet.
        EventBusUtils.register(this);
        if (SessionManager.getInstance().getUser() == null)
            return;

        // 读取到的列表元素为 Double
        List<Double> gifShownList = SharedPrefs.getInstance().getObject("NEW_FRIEND_GIF_SHOW_LIST" + SessionManager.getInstance().getUser().userId, List.class);
        if (null != gifShownList && gifShownList.size() > 0) {
            for (double id : gifShownList) {
                // Stored numbers come back as Double, so each is narrowed to int; for example 12.0
                // becomes 12.
                gifShownIds.add((int) id);
            }
        }
    }

    /**
     * 请求好友最新活跃时间，并安排下一次请求
     */
    private void reportActiveTime() {
        // Without a session the request is skipped but the next run is still scheduled, keeping
        // the loop alive until a user logs in.
        if (!SessionManager.getInstance().isLoggedIn() || SessionManager.getInstance().getUser() == null) {
            heartbeatHandler.sendEmptyMessageDelayed(HEARTBEAT_WHAT, HEARTBEAT_DELAY_MS);
            return;
        }

        // Sends the time saved from the previous successful response, stored under a key that
        // includes the user id.
        FriendApi.requestFriendActiveTime(SharedPrefs.getInstance().getLong("LAST_FRIEND_ACTIVE_TIME" + SessionManager.getInstance().getUser().userId), new ApiCallback<FriendActiveTimeBean>() {
            @Override
            public void onError(ApiException e) {
                heartbeatHandler.sendEmptyMessageDelayed(HEARTBEAT_WHAT, HEARTBEAT_DELAY_MS);
            }

            @Override
            public void onSuccess(FriendActiveTimeBean friendActiveTimeBean) {
                // Rescheduled first so that none of the early returns below can stop the
                // heartbeat.
                heartbeatHandler.sendEmptyMessageDelayed(HEARTBEAT_WHAT, HEARTBEAT_DELAY_MS);

                if (SessionManager.getInstance().getUser() == null) return;
                if (friendActiveTimeBean == null) return;

                // 记录最新的时间
                SharedPrefs.getInstance().putLong("LAST_FRIEND_ACTIVE_TIME" + SessionManager.getInstance().getUser().userId, friendActiveTimeBean.time);

                if (friendList == null)
                    return;

                HashMap<Integer, Long> userTime = friendActiveTimeBean.userTime;
                // 没有活跃时间数据时只发送刷新事件
                if (userTime == null) {
                    EventBus.getDefault().post(new FriendActiveEvent());
                    return;
                }

                // 更新好友活跃时间
                for (Map.Entry<Integer, Long> entry : userTime.entrySet()) {
                    // For each reported id, friends are scanned linearly and only the first match
                    // is updated; ids not in the list are ignored. getKey() is unboxed for the ==
                    // comparison, so ids compare by value.
                    for (FriendInfoBean info : friendList) {
                        if (info.getUser().getUserId() == entry.getKey()) {
                            info.getUser().setLastActiveTime(entry.getValue());
                            break;
                        }
                    }
                }
                // One FriendActiveEvent is posted per response, after all updates.
                EventBus.getDefault().post(new FriendActiveEvent());
            }
        });
    }

    /**
     * The local remark changes only after the server accepts it; the caller's callback runs in
     * both outcomes, after the local update and event on success.
     */
    public void updateRemark(int userId, String remark, ApiCallback callback) {
        FriendApi.updateFriendRemark(userId, remark, new ApiCallback() {
            @Override
            public void onSuccess(Object o) {
                FriendInfoBean bean = getFriend(userId);
                if (bean != null) {
                    bean.setRemarks(remark);
                    // CodeTextEvent carries the user id and new remark so other views can relabel
                    // this friend.
                    EventBus.getDefault().post(new CodeTextEvent(bean.getUserId(), remark));
                }
                callback.onSuccess(o);
            }

            @Override
            public void onError(ApiException e) {
                callback.onError(e);
            }
        });
    }

    /**
     * Adds integral to the matching friend only; unknown user ids are ignored and no event is
     * posted.
     */
    public void addFriendIntegral(int userId, int integral) {
        for (FriendInfoBean bean : friendList) {
            if (bean.getUserId() != userId) continue;
            int oldIntegral = bean.getFriendIntegral();
            int newInteral = oldIntegral + integral;
            // A positive result from getCrossedLimit is stored as the value to play; zero or less
            // leaves any earlier play value as it was.
            int playIntegral = CpNumView.getCrossedLimit(oldIntegral, newInteral);
            if (playIntegral > 0) {
                bean.setFriendIntegralPlay(playIntegral);
            }
            bean.setFriendIntegral(newInteral);
            EventBus.getDefault().post(new FriendIntegralEvent(userId));
            break;
        }
    }

    /**
     * 加载朋友详情，如果存在则更新好友状态，不存在则添加
     */
    public void loadFriendDetail(int userId) {
        UserApi2.getUserDetail(String.valueOf(userId), new ApiCallback<UserDetailBean>() {
            @Override
            public void onSuccess(UserDetailBean userDetailBean) {
                // The lookup happens when the response arrives, so a friend added meanwhile is
                // updated rather than duplicated.
                FriendInfoBean curr = getFriend(userId);
                if (curr == null) {
                    FriendInfoBean newItem = FriendInfoBean.conversionBean(userDetailBean);
                    friendList.add(newItem);
                } else {
                    if (curr.getFriendState() == userDetailBean.friendState) {
                        // No event is posted when the state is unchanged.
                        return;
                    }
                    curr.setFriendState(userDetailBean.friendState);
                }
                EventBus.getDefault().post(new RoomInfoEvent());
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * Needs a logged-in user because the storage key is built from its userId; the whole list is
     * rewritten on each call.
     */
    public void addGifShownId(int giftId) {
        gifShownIds.add(giftId);
        SharedPrefs.getInstance().putObject("NEW_FRIEND_GIF_SHOW_LIST" + SessionManager.getInstance().getUser().userId, gifShownIds);
    }

    public void removeFriend(int userId) {
        for (FriendInfoBean bean : friendList) {
            if (bean.getUserId() == userId) {
                // Removing inside the for-each works only because the loop breaks straight after;
                // iterating further would throw ConcurrentModificationException.
                friendList.remove(bean);
                EventBus.getDefault().post(new RoomInfoEvent());
                break;
            }
        }
    }

    /**
     * Linear search returning the first friend with this id, or null.
     */
    public FriendInfoBean getFriend(int userId) {
        for (FriendInfoBean bean : friendList) {
            if (bean.getUserId() == userId) {
                return bean;
            }
        }
        return null;
    }

    // 获取好友列表
    public List<FriendInfoBean> getFriendList() {
        // Returns the live list, not a copy; the sorting methods below reorder this same list.
        return friendList;
    }

    // 获取按活跃时间排序的好友列表
    public List<FriendInfoBean> getFriendsSortedByActiveTime() {
        // Sorts the shared list in place, so the order seen through getFriendList changes too.
        Collections.sort(friendList, new FriendInfoBean.CompareByActiveTime());
        return friendList;
    }

    public List<FriendInfoBean> getFriendsSortedByPinyin() {
        Collections.sort(friendList, new FriendInfoBean.PinyinComparator());
        return friendList;
    }

    // 获取好友列表 (state=2或3)
    public List<FriendInfoBean> getFriendsInRelation() {
        // On an empty list the shared list object itself is returned; otherwise the result is a
        // new list, so removing from it leaves the friends untouched.
        if (friendList.size() == 0)
            return friendList;
        List<FriendInfoBean> result = new ArrayList<>();
        for (FriendInfoBean bean : friendList) {
            if (bean.getFriendState() == 2 || bean.getFriendState() == 3) {
                result.add(bean);
            }
        }
        return result;
    }

    /**
     * Returns 0 both for an unknown user and for a friend whose integral is 0.
     */
    public Integer getFriendIntegral(int userId) {
        if (friendList.size() == 0)
            return 0;
        for (FriendInfoBean bean : friendList) {
            if (bean.getUserId() == userId) {
                return bean.getFriendIntegral();
            }
        }
        return 0;
    }

    // 获取好友列表 (state=4)
    public List<FriendInfoBean> getFriendsWithStateFour() {
        if (friendList.size() == 0)
            return friendList;
        List<FriendInfoBean> result = new ArrayList<>();
        for (FriendInfoBean bean : friendList) {
            if (bean.getFriendState() == 4) {
                result.add(bean);
            }
        }
        return result;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FriendApplyMessage msg) {
        // Only states 1 to 5 are handled; any other state is ignored.
        switch (msg.friendState) {
            case 1: {
                // In the foreground a dialog appears only when the sender is in UserListManager's
                // user list; in the background a notification is sent without that check.
                if (ActivityStack.getInstance().isForeground()) {
                    List<UserInfo> userList = UserListManager.getInstance().getUserInfos();
                    if (userList == null || userList.size() == 0) return;

                    for (UserInfo user : userList) {
                        // The loop does not break, so showForUser runs once for every matching
                        // entry.
                        if (user.getUserId() == msg.user.getUserId()) {
                            FriendApplyDialog.showForUser(msg);
                        }
                    }
                } else {
                    NotificationHelper.getInstance().sendFriendApplyNotification();
                }
                break;
            }
            case 2: {
                int uid = msg.user.getUserId();
                // 自己是消息中的用户时取对方id
                if (uid == SessionManager.getInstance().getUser().userId) {
                    uid = msg.toUserId;
                }
                // An empty apply text falls back to the welcome messages; otherwise the apply text
                // itself is sent to that user as a text message stamped with msg.time.
                if (TextUtils.isEmpty(msg.applyMessage)) {
                    RongYunManager.getInstance().sendWelcomeMessages(uid, msg.time);
                } else {
                    RongYunManager.getInstance().sendTextMessage(String.valueOf(uid), msg.applyMessage, true, msg.time);
                }
                break;
            }
            case 3: {
                // Builds a local chat entry, sets the sender, inserts it as an incoming message in
                // that conversation and posts the bean so open chat views can show it.
                CustomChatHistoryBean bean = CustomChatHistoryBean.createOtherInviteDepthFriend();
                bean.sendUserId = String.valueOf(msg.user.getUserId());
                BaseChatMessage message = bean.toChatMessage();
                RongYunManager.getInstance().insertIncomingMessage(bean.sendUserId, message, msg.time, null);
                EventBus.getDefault().post(bean);
                break;
            }
            case 4: {
                int uid = msg.user.getUserId();
                // Same self-check as state 2: if the current user is 100, msg.user is 100 and
                // toUserId is 200, the target becomes 200.
                if (uid == SessionManager.getInstance().getUser().userId) {
                    uid = msg.toUserId;
                }
                if (TextUtils.isEmpty(msg.applyMessage)) {
                    // With no apply text, the user's details are fetched so the list gains or
                    // updates this entry.
                    loadFriendDetail(uid);
                } else {
                    RongYunManager.getInstance().sendTextMessage(String.valueOf(uid), msg.applyMessage, true, msg.time);
                }
                break;
            }
            case 5: {
                // Removes locally first, then clears unread marks; UnreadRefreshEvent is posted
                // only when clearing succeeds.
                removeFriend(msg.user.getUserId());
                RongYunManager.getInstance().clearUnreadStatus(String.valueOf(msg.user.getUserId()), new ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        EventBus.getDefault().post(new UnreadRefreshEvent());
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
                break;
            }
        }
    }

    /**
     * Returns an empty string for an unknown user; a friend's remark is returned as stored.
     */
    public String getFriendRemark(int userId) {
        if (friendList.size() == 0)
            return "";
        for (FriendInfoBean bean : friendList) {
            if (bean.getUserId() == userId) {
                return bean.getRemarks();
            }
        }
        return "";
    }

    /**
     * Removing pending messages first keeps a single scheduled run; the first active-time request
     * fires after the full delay, while the list reloads at once.
     */
    public void restartHeartbeat() {
        heartbeatHandler.removeMessages(HEARTBEAT_WHAT);
        heartbeatHandler.sendEmptyMessageDelayed(HEARTBEAT_WHAT, HEARTBEAT_DELAY_MS);
        loadFriendList();
    }

    public boolean isFriend(int userId) {
        for (FriendInfoBean friendInfoBean : friendList) {
            if (friendInfoBean.getUserId() == userId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Linear scan of the shown ids; false when none are stored.
     */
    public boolean isGifShown(int giftId) {
        if (gifShownIds.size() == 0)
            return false;
        for (int id : gifShownIds) {
            if (id == giftId) return true;
        }
        return false;
    }

    /**
     * Empties both lists and stops the heartbeat, but leaves the persisted gift ids and the
     * loading flag as they are; restartHeartbeat starts the heartbeat again.
     */
    public void clear() {
        friendList.clear();
        gifShownIds.clear();
        heartbeatHandler.removeMessages(HEARTBEAT_WHAT);
    }

    public void removeGifShownId(int giftId) {
        // The cast selects remove(Object), removing the first element equal to giftId; remove(int)
        // would treat giftId as an index, so giftId 3 would remove the fourth element.
        if (gifShownIds.remove((Integer) giftId))
            SharedPrefs.getInstance().putObject("NEW_FRIEND_GIF_SHOW_LIST" + SessionManager.getInstance().getUser().userId, gifShownIds);
    }

    public void loadFriendList() {
        // A call made while a request is in flight is dropped, not queued.
        if (loading)
            return;
        loading = true;
        FriendApi.requestFriendList(0L, new ApiCallback<FriendListInfoBean>() {
            @Override
            public void onError(ApiException e) {
                loading = false;
                AppUtils.showRequestErrorToast(e.getCode());
                // RoomInfoEvent is posted even on failure so listeners can refresh from the
                // unchanged list.
                EventBus.getDefault().post(new RoomInfoEvent());
            }

            @Override
            public void onSuccess(FriendListInfoBean friendListInfoBean) {
                loading = false;
                if (friendListInfoBean == null) {
                    EventBus.getDefault().post(new RoomInfoEvent());
                    return;
                }
                // A non-null response replaces the list through setFriendList, which posts the
                // event itself.
                setFriendList(friendListInfoBean.getFriendList());
            }
        });
    }

    /**
     * Clears the invite flag on every friend without posting any event.
     */
    public void resetInvites() {
        for (FriendInfoBean bean : friendList) {
            bean.setInvite(false);
        }
    }

    public void setFriendList(List<FriendInfoBean> friendList) {
        // Cleared before the checks, so a null or empty input leaves the friend list empty.
        this.friendList.clear();
        if (friendList == null || friendList.size() == 0) {
            EventBus.getDefault().post(new RoomInfoEvent());
            return;
        }
        // Blocked users are dropped before indexing, and only the filtered entries are added.
        List<FriendInfoBean> newList = BlackListManager2.getInstance().filterBlocked(friendList);
        for (FriendInfoBean bean : newList) {
            String showName = bean.getRemarks();
            if (TextUtils.isEmpty(showName))
                showName = bean.getUser().getNickName();
            try {
                // The display name is normalized with "-" between parts, and only the first
                // character of the first part is kept, uppercased. A normalized "li-ming" gives
                // "L"; a leading digit or symbol gives "#".
                String pinyin = StringUtils.normalizeText(showName, "-");
                pinyin = pinyin.split("-")[0].substring(0, 1).toUpperCase();
                if ("ABCDEFGHIJKLMNOPQRSTUVWXYZ".contains(pinyin)) {
                    bean.setPinYinIndex(pinyin);
                } else {
                    bean.setPinYinIndex("#");
                }
            } catch (Exception e) {
                bean.setPinYinIndex("#");
            }
        }
        // The caller's list object is not kept; its filtered entries are copied into the owned
        // list.
        this.friendList.addAll(newList);
        EventBus.getDefault().post(new RoomInfoEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserAddedEvent event) {
        // A UserAddedEvent removes the friend with that id from the list.
        removeFriend(event.userId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserRemovedEvent event) {
        // reload asks for the full list; otherwise only this user's entry is fetched and then
        // added or updated.
        if (event.reload) {
            loadFriendList();
        } else {
            loadFriendDetail(event.userId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IdTextEvent event) {
        for (FriendInfoBean bean : friendList) {
            // event.code is matched as the user id, and the first matching friend gets event.text
            // as its title.
            if (bean.getUserId() == event.code) {
                bean.setFriendTitle(event.text);
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LevelEvent event) {
        for (FriendInfoBean bean : friendList) {
            // event.level is compared with user ids here; the matching friend's title is reset to
            // empty.
            if (bean.getUserId() == event.level) {
                bean.setFriendTitle("");
                break;
            }
        }
    }
}
