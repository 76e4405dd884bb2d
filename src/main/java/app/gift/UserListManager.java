/*
 * Keeps the user list of the current voice room and updates it from room messages delivered on the
 * event bus. loadUsers replaces the list from the server, and only if the room has not changed
 * since the request. Join, ban, kick and leave messages edit single entries, while contract
 * messages edit the contract lists attached to each user on both sides. Level and avatar changes
 * are also pushed to the microphone seat entry held by LantaRenManager. Changes are announced with
 * UsersChangedEvent, ResetEvent or CountEvent. If two online-count reports in a row disagree with
 * the list size, the list is reloaded from the server.
 */
package app.gift;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.bussinessModel.api.bean.CacheUserContractInfo;
import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.lantaren.bean.MicInfo;
import com.brarito.guigui.lantaren.bean.RoomContractInfo;
import com.brarito.guigui.lantaren.bean.RoomInfo;
import com.brarito.guigui.lantaren.bean.resp.UserInfoPageRespBean;
import com.brarito.guigui.lantaren.bean.resp.UserInfoRespBean;

import java.util.ArrayList;
import java.util.List;

import app.account.SessionManager;
import app.api.LantaRenApi;
import app.cylara.CylaRaLogger;
import app.chat.message.ContractBaseMessage;
import app.chat.message.SimpleMessage;
import app.chat.message.UserBanMessage;
import app.chat.message.UserIdMessage;
import app.chat.message.UserOperateMessage;
import app.chat.message.UserPairMessage;
import app.event2.CountEvent;
import app.event2.FlagEvent;
import app.event2.LoginUserEvent;
import app.event2.OnlineCountEvent;
import app.event2.ResetEvent;
import app.event2.UserListLoadedEvent;
import app.event2.UsersChangedEvent;
import app.level.UserLevelUtils;
import app.model.CountValue;
import app.chat.message2.ContractMessage;
import app.lantaren.event.UserJoinEvent;
import app.lantaren.event.UserKickEvent;
import app.util2.EventBusUtils;
import message.GiftMessage;
import im.message.content.GiftBroadcastEvent;
import net.ApiCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Single instance created lazily by getInstance. It only receives messages after refresh has
 * registered it with the event bus.
 */
public class UserListManager {

    private static UserListManager instance;

    /**
     * The same list is kept for the manager's whole life and cleared or filled in place, so
     * getUserInfos callers see every change.
     */
    private List<UserInfo> users;

    public static UserListManager getInstance() {
        if (instance == null) {
            instance = new UserListManager();
        }
        return instance;
    }

    /**
     * Counts OnlineCountEvents in a row whose count differed from the list size; it is reset by a
     * match, by a reload or after a correction.
     */
    public int mismatchCount;

    private UserListManager() {
        users = new ArrayList<>();
    }

    /**
     * 删除人
     */
    private void removeUserById(List<UserInfo> users, int userId) {
        // Removes only the first matching entry. The break straight after the removal keeps the
        // for-each iterator from advancing over the changed list, which would throw.
        for (UserInfo userInfo : users) {
            if (userInfo.getUserId() == userId) {
                users.remove(userInfo);
                break;
            }
        }
    }

    /**
     * 更新契约等级
     */
    private void updateContractLevel(UserInfo userInfo, int toId, int contractLevel) {
        if (userInfo == null) {
            return;
        }
        if (userInfo.getContractList() == null) {
            return;
        }
        // Sets the level only on the first contract whose either side is toId, on this user's own
        // contract list.
        for (int i = 0; i < userInfo.getContractList().size(); i++) {
            if (userInfo.getContractList().get(i).getUserId() == toId || userInfo.getContractList().get(i).getToUserId() == toId) {
                userInfo.getContractList().get(i).setContractLevel(contractLevel);
                break;
            }
        }

    }

    /**
     * 更新用户的等级
     */
    private void updateUserLevel(GiftMessage message, boolean updateSelf) {

        // Messages with a zero count change nothing. An empty user list starts a reload and drops
        // this update, on the assumption that the reload brings fresh levels.
        if (message.count == 0) {
            return;
        }
        List<UserInfo> userInfos = users;
        if (userInfos == null || userInfos.size() == 0) {
            loadUsers();
            return;
        }
        for (UserInfo userInfo : userInfos) {
            if (userInfo.getUserId() == message.sender.getUserId()) {
                // For the current user's own gifts, the levels are copied from the session.
                // Otherwise the message's level type and level are applied to the cached list.
                if (updateSelf) {
                    userInfo.setLevelList(SessionManager.getInstance().getUserLevels());
                } else {
                    userInfo.setLevelList(UserLevelUtils.setLevel(userInfo.getLevelList(), message.levelType, message.level));
                }
                // A mic id of 0 means the sender is not on a mic seat; otherwise the seat is
                // pointed at this updated UserInfo so it shows the new level.
                int micId = LantaRenManager.getInstance().findMicIdByUser(message.sender.getUserId());
                if (micId != 0) {

                    LantaRenManager.getInstance().findMicById(micId).setMicUser(userInfo);
                }
                EventBus.getDefault().post(new UserJoinEvent(userInfo));
                break;
            }
        }

    }

    /**
     * 判定双方在不在
     */
    private boolean hasBothUsers(CacheUserContractInfo contractInfo) {
        // Both ends of the contract must be in the loaded room list, so a contract with someone
        // outside the room never counts.
        return findUser(contractInfo.getUserId()) != null && findUser(contractInfo.getToUserId()) != null;
    }

    /**
     * 双方都在麦上
     */
    private boolean bothUsersOnline(CacheUserContractInfo contractInfo) {
        // Both ends must hold a mic seat; a mic id of 0 counts as not seated.
        return LantaRenManager.getInstance().findMicIdByUserId(contractInfo.getUserId()) != 0 && LantaRenManager.getInstance().findMicIdByUserId(contractInfo.getToUserId()) != 0;
    }

    /**
     * Replaces any existing contract with toUserId, so each pair has at most one entry per user.
     * The new entry starts at level 1, stamped with the current time.
     */
    private void addContract(UserInfo userInfo, int toUserId, int contractType) {

        if (userInfo == null) {
            return;
        }
        if (userInfo.getContractList() == null) {
            userInfo.setContractList(new ArrayList<>());
        }
        // The break after the removal stops the loop at the first match, so indexes are not reused
        // after the list has shrunk.
        for (int i = 0; i < userInfo.getContractList().size(); i++) {
            if (userInfo.getContractList().get(i).getUserId() == toUserId || userInfo.getContractList().get(i).getToUserId() == toUserId) {
                userInfo.getContractList().remove(userInfo.getContractList().get(i));
                break;
            }
        }
        CacheUserContractInfo userContractInfo = new CacheUserContractInfo();
        userContractInfo.setUserId(userInfo.getUserId());
        userContractInfo.setToUserId(toUserId);
        userContractInfo.setContractType(contractType);
        userContractInfo.setContractLevel(1);
        userContractInfo.setCreatTime(System.currentTimeMillis());
        userInfo.getContractList().add(userContractInfo);

    }

    private void removeContract(UserInfo userInfo, int toUserId) {
        if (userInfo == null) {
            return;
        }
        if (userInfo.getContractList() == null) {
            return;
        }
        // Removes the first contract involving toUserId and breaks right away, so the for-each
        // iterator is not advanced after the removal.
        for (CacheUserContractInfo contractInfo : userInfo.getContractList()) {
            if (contractInfo.getUserId() == toUserId || contractInfo.getToUserId() == toUserId) {
                userInfo.getContractList().remove(contractInfo);

                break;
            }
        }
    }

    /**
     * Returns the user's live contract list, which may be null, or null if the user is not in the
     * room.
     */
    public List<CacheUserContractInfo> getContractList(int userId) {
        UserInfo userInfo = findUser(userId);
        if (userInfo != null) {
            return userInfo.getContractList();
        }
        return null;
    }

    /**
     * 选取契约等级最高的
     */
    public RoomContractInfo getRoomContract(int userId) {
        UserInfo userInfo = findUser(userId);
        if (userInfo != null) {
            if (userInfo.getContractList() != null && userInfo.getContractList().size() > 0) {
                // The first contract with both users in the room is taken. It is replaced only
                // when both it and the candidate have contract info and the candidate's level is
                // higher. For example, levels 2, 5 and 3 give 5, but a first pick without contract
                // info is never replaced.
                CacheUserContractInfo contractInfo = null;
                for (CacheUserContractInfo cacheUserContractInfo : userInfo.getContractList()) {
                    if (hasBothUsers(cacheUserContractInfo)) {
                        if (contractInfo == null) {
                            contractInfo = cacheUserContractInfo;
                        } else if (cacheUserContractInfo.getContractInfo() != null && contractInfo.getContractInfo() != null &&
                                cacheUserContractInfo.getContractLevel() > contractInfo.getContractLevel()) {
                            contractInfo = cacheUserContractInfo;
                        }
                    }
                }
                // The result points at the cached UserInfo objects, not copies.
                if (contractInfo != null) {
                    RoomContractInfo roomContractInfo = new RoomContractInfo();
                    roomContractInfo.setUserInfo(findUser(contractInfo.getUserId()));
                    roomContractInfo.setToUser(findUser(contractInfo.getToUserId()));
                    roomContractInfo.setContractType(contractInfo.getContractType());
                    return roomContractInfo;
                }
            }
        }
        return null;
    }

    /**
     * 选取金额最高的
     */
    public RoomContractInfo getPriorityRoomContract(int userId) {
        UserInfo userInfo = findUser(userId);
        if (userInfo != null) {
            if (userInfo.getContractList() != null && userInfo.getContractList().size() > 0) {
                CacheUserContractInfo contractInfo = null;
                for (CacheUserContractInfo cacheUserContractInfo : userInfo.getContractList()) {
                    // Unlike getRoomContract, this also requires both users to be on mic seats.
                    if (hasBothUsers(cacheUserContractInfo) && bothUsersOnline(cacheUserContractInfo)) {
                        // A candidate wins with a higher goods price or, when the contract info is
                        // equal, with a higher level. Both comparisons need non-null contract info
                        // on both entries.
                        if (contractInfo == null) {
                            contractInfo = cacheUserContractInfo;
                        } else if (cacheUserContractInfo.getContractInfo() != null && contractInfo.getContractInfo() != null &&
                                cacheUserContractInfo.getContractInfo().getGoodsPrice() > contractInfo.getContractInfo().getGoodsPrice() ||
                                (cacheUserContractInfo.getContractInfo() != null && contractInfo.getContractInfo() != null
                                        && cacheUserContractInfo.getContractInfo().equals(contractInfo.getContractInfo())
                                        && cacheUserContractInfo.getContractLevel() > contractInfo.getContractLevel())) {
                            contractInfo = cacheUserContractInfo;
                        }
                    }
                }
                if (contractInfo != null) {
                    RoomContractInfo roomContractInfo = new RoomContractInfo();
                    roomContractInfo.setUserInfo(findUser(contractInfo.getUserId()));
                    roomContractInfo.setToUser(findUser(contractInfo.getToUserId()));
                    roomContractInfo.setContractType(contractInfo.getContractType());
                    return roomContractInfo;
                }
            }
        }
        return null;
    }

    /**
     * 添加用户
     */
    private boolean addUser(UserInfo userInfo) {
        // Returns true only when the user was not already present. A known user is moved to the
        // end with the new data and only triggers UsersChangedEvent.
        if (users.size() == 0) {
            users.add(userInfo);
            return true;
        }

        int index = -1;
        for (int i = 0; i < users.size(); i++) {
            // Matching uses UserInfo.equals, not a direct user id comparison.
            if (users.get(i).equals(userInfo)) {
                index = i;
                break;
            }
        }
        if (index >= 0) {
            users.remove(index);
            users.add(userInfo);
            EventBus.getDefault().post(new UsersChangedEvent());
            return false;
        }
        users.add(userInfo);
        return true;
    }

    /**
     * 刷新
     */
    public void refresh() {
        // Registers this manager for the event handlers below and then loads. The sticky event
        // lets screens that subscribe later still learn that a first load finished.
        EventBusUtils.register(this);
        loadUsers(new ApiCallback<UserInfoPageRespBean>() {
            @Override
            public void onSuccess(UserInfoPageRespBean userInfoPageRespBean) {
                EventBus.getDefault().postSticky(new UserListLoadedEvent());
            }

            @Override
            public void onError(ApiException apiException) {

            }
        });
    }

    public void clearUsers() {
        users.clear();
    }

    /**
     * The callback varargs are optional; only the first element is used, and only on success.
     * Failures are ignored and leave the list as it was.
     */
    public void loadUsers(ApiCallback<UserInfoPageRespBean>... callback) {

        int roomId = LantaRenManager.getInstance().getRoomId();

        // Requests page 0 with a page size of 5000, so the whole room is expected to fit in one
        // response.
        LantaRenApi.getVoiceUserList(roomId, LantaRenManager.getInstance().getRoomType(), 0, 5000, new ApiCallback<UserInfoPageRespBean>() {
            @Override
            public void onSuccess(UserInfoPageRespBean userInfoPageRespBean) {

                // roomId was captured when the request was made; a reply that arrives after
                // switching rooms is dropped so it cannot replace the new room's list.
                if (roomId != LantaRenManager.getInstance().getRoomId()) {
                    return;
                }

                // The list is cleared before the null check, so an empty or null response leaves
                // an empty list.
                users.clear();
                if (userInfoPageRespBean != null && userInfoPageRespBean.getList() != null) {
                    for (UserInfoRespBean userInfoRespBean : userInfoPageRespBean.getList()) {
                        users.add(userInfoRespBean.toUserInfo());
                    }

                }

                EventBus.getDefault().post(new UsersChangedEvent());

                // A fresh list matches the server, so earlier mismatches no longer count.
                mismatchCount = 0;

                if (callback.length > 0) {
                    if (callback[0] != null) {
                        callback[0].onSuccess(userInfoPageRespBean);
                    }
                }
            }

            @Override
            public void onError(ApiException apiException) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GiftBroadcastEvent message) {
        updateUserLevel(message, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SimpleMessage message) {
        updateUserLevel(message, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserIdMessage message) {
        // When the message concerns the current user, the whole list is cleared without posting
        // any event. For another user, only that entry is removed and a CountEvent is posted.
        if (message.userId == SessionManager.getInstance().getUser().userId) {
            users.clear();
        } else {
            removeUserById(users, message.userId);
            EventBus.getDefault().post(new CountEvent(message.userId));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserBanMessage message) {
        // LoginUserEvent is posted only for users not already in the list.
        if (addUser(message.user)) {
            EventBus.getDefault().post(new LoginUserEvent(message.user));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserPairMessage message) {
        // Contracts are stored on both users, so the pair is removed from each side before
        // ResetEvent is posted.
        removeContract(findUser(message.userId), message.toUserId);
        removeContract(findUser(message.toUserId), message.userId);
        EventBus.getDefault().post(new ResetEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContractBaseMessage message) {
        // Both sides get the same new level, then ResetEvent is posted.
        updateContractLevel(findUser(message.userId), message.toUserId, message.contractLevel);
        updateContractLevel(findUser(message.toUserId), message.userId, message.contractLevel);
        EventBus.getDefault().post(new ResetEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CountValue countValue) {

        // Only a count of 3 is acted on; other values are ignored.
        if (countValue.count != 3) {
            return;
        }
        // Copies the session's current head picture into the room list entry and, if seated, into
        // the mic user, so both views show it.
        for (UserInfo u : users) {
            if (u.getUserId() == SessionManager.getInstance().getUser().userId) {
                u.setHeadPic(SessionManager.getInstance().getUser().getHeadPic());
                break;
            }
        }

        if (LantaRenManager.getInstance().isOnMic()) {
            MicInfo micInfo = LantaRenManager.getInstance().getCurrentMicInfo();
            if (micInfo != null) {
                micInfo.getMicUser().setHeadPic(SessionManager.getInstance().getUser().getHeadPic());
            }
        }

        EventBus.getDefault().post(new UsersChangedEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContractMessage message) {
        // Adds the contract to both users, if they are in the room, then posts ResetEvent.
        addContract(findUser(message.userId), message.toUserId, message.contractType);
        addContract(findUser(message.toUserId), message.userId, message.contractType);
        EventBus.getDefault().post(new ResetEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserKickEvent userKickEvent) {

        // Removes the kicked user and posts a CountEvent for that id.
        removeUserById(users, userKickEvent.user.getUserId());
        EventBus.getDefault().post(new CountEvent(userKickEvent.user.getUserId()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FlagEvent event) {

        // A true flag reloads from the server; false only asks listeners to redraw from the
        // current list.
        if (event.flag) {
            loadUsers();
        } else {
            EventBus.getDefault().post(new UsersChangedEvent());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OnlineCountEvent onlineCountEvent) {
        // For example, with 10 users in the list, reports of 11 and then 12 reach 2 and force a
        // reload, while 11 followed by 10 resets the counter.
        if (onlineCountEvent.count != users.size()) {
            mismatchCount++;
        } else {
            mismatchCount = 0;
        }
        // The counter is reset before reloading, and the correction log gets the local size and
        // the reported count.
        if (mismatchCount >= 2) {
            mismatchCount = 0;
            CylaRaLogger.getInstance().correctRoom(LantaRenManager.getInstance().getRoomId(),
                    LantaRenManager.getInstance().getRoomType(), users.size(), onlineCountEvent.count);
            loadUsers();
        }
    }

    public void onStop() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserOperateMessage event) {
        // Only operation type 2 is handled. The ban time is stored on the room info when the
        // target is the current user, and the list is reloaded in every type-2 case.
        if (event.operateType == 2) {
            if (event.toUserId == SessionManager.getInstance().getUser().userId) {//自己
                RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
                if (roomInfo != null) {
                    roomInfo.setMessageBanTime(event.time);
                }
            }
            loadUsers();
        }
    }

    /**
     * Linear search returning the first entry with the id, or null if the user is not in the room.
     */
    public UserInfo findUser(int userId) {
        for (UserInfo userInfo : users) {
            if (userInfo.getUserId() == userId) {
                return userInfo;
            }
        }
        return null;
    }

    /**
     * Returns the live list itself, so changes made by callers and by this manager are shared.
     */
    public List<UserInfo> getUserInfos() {
        return users;
    }
}
