/*
 * Keeps the signed-in session for the app: a token, a cached User, the user's own room, level
 * list, first-recharge task records and a few strings. The token and the user's JSON are both
 * written to shared preferences, and being logged in means only that the token is non-empty.
 * onLogin stores the user and then starts a long list of fetches and manager setups, while
 * doLogout clears the token and fields and resets several managers. The fetch methods run
 * asynchronously, write their results back through getInstance() and post event-bus events so
 * screens can refresh.
 */
package app.account;

import android.text.TextUtils;

import allania.NobleAnimManager;

import app.api.ActivityApi;
import app.api.UserAccountApi;
import app.api.UserApi2;

import app.activity.ActivityStack;
import app.chat2.BalanceManager;
import app.config2.StrategyRegistry;
import app.config3.PluginLoader;
import dialog.InviteRandomFriendsDialog;
import app.lantaren.event.PauseEvent;
import app.gift.BlackListManager2;
import app.gift.ConversationManager;
import app.gift.ContractLevelManager;
import app.gift.ContractManager;
import app.gift.DialogQueue;
import app.gift.EventTracker;
import app.gift.ExpireTimerManager;
import app.gift.FaceResourceManager;
import app.gift.FlashBannedInfoManager;
import app.gift.FriendManager;
import app.gift.FriendManager2;
import app.gift.FriendManager3;
import app.gift.GiftBagManager;
import app.gift.IdleMonitor;
import app.gift.InviteManager;
import app.gift.PackageManager2;
import app.gift.RedPacketManager;
import app.gift.RoomDoorManager;
import app.gift.RoomMemberManager;
import app.gift.RoomMusicManager;
import app.gift.TimingGiftManager;
import app.gift.UserIdListManager;
import app.gift.UserRelationManager;
import app.gift.UserRemarkManager;
import app.gift.LantaRenManager;
import app.login.api.SessionApi;
import app.model.EquipChangedEvent;
import app.network.HttpManager;
import app.ui.state.BooleanState;
import app.util2.AppUtils;
import app.util2.EventBusUtils;
import app.util2.JsonUtils;
import app.util2.Logger;
import app.util2.MatchPromptManager;
import app.util2.SharedPrefs;
import app.lantaren.event.UserRoomEvent;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.bussinessModel.api.bean.PartnerNewGiftStateBean;
import com.brarito.guigui.login.activity.AccountSelectActivity;
import com.brarito.guigui.login.bean.User;
import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.login.bean.UserLevelBean;
import com.brarito.guigui.main.activity.HomeActivity;
import com.brarito.guigui.main.bean.FirstChargeTask;
import com.brarito.guigui.main.bean.FirstRechargeStateBeanRecord;
import com.brarito.guigui.push.banner.manager.LowerGlobalNotifyManager;
import com.brarito.guigui.push.banner.manager.TopBannerManager;
import com.brarito.guigui.lantaren.bean.RoomInfo;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;

import im.message.content.GiftBroadcastEvent;
import im.rongyun.RongYunManager;

import java.util.ArrayList;
import java.util.List;

import net.ApiCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ui.dialog.BanDialog;
import ui.dialog.TaskRewardDialog;

public class SessionManager {
    /**
     * Created eagerly, so the constructor's event-bus registration and token load run as soon as
     * the class is first used.
     */
    private static final SessionManager instance = new SessionManager();

    /**
     * Empty or null means logged out; it is also the suffix of the preferences key under which the
     * user's JSON is cached.
     */
    private String token;

    /**
     * May be null in memory even while logged in; getUser then reloads it from preferences.
     */
    private User user;
    private RoomInfo room;
    private int status;
    private List<UserLevelBean> userLevels;
    private String signature;
    private String extraInfo;

    /**
     * Null until the first successful refreshFirstRechargeRecords, which replaces the whole list
     * at once.
     */
    public List<FirstRechargeStateBeanRecord> firstRechargeRecords;
    private PartnerNewGiftStateBean partnerNewGiftState;

    public static SessionManager getInstance() {
        return instance;
    }

    /**
     * A flag kept apart from isLoggedIn(): only onLogin sets it true and doLogout sets it false,
     * and onEvent reads it to decide whether to run the login refresh.
     */
    public boolean loggedIn;

    private SessionManager() {
        EventBusUtils.register(this);
        loadToken();
    }

    /**
     * If the records are not fetched yet or have no "recharge_3000" entry, this returns true;
     * otherwise it returns that record's state.
     */
    public boolean isFirstRechargeAvailable() {
        FirstRechargeStateBeanRecord record = findRechargeRecord("recharge_3000");
        if (record != null) {
            return record.state;
        } else {
            return true;
        }
    }

    /**
     * Linear scan returning the first record whose taskId equals the argument, or null when
     * nothing matches. Because equals is called on each record's taskId, every record is expected
     * to carry a non-null taskId.
     */
    public FirstRechargeStateBeanRecord findRechargeRecord(String taskId) {
        if (firstRechargeRecords == null) {
            return null;
        }

        for (FirstRechargeStateBeanRecord record : firstRechargeRecords) {
            if (record.taskId.equals(taskId)) {
                return record;
            }
        }

        return null;
    }

    /** The name SystemMessageHandler uses for findRechargeRecord. */
    public FirstRechargeStateBeanRecord getFirstRechargeRecord(String taskId) {
        return findRechargeRecord(taskId);
    }

    /**
     * Stored as given, null included; getUserLevels turns a null into an empty list.
     */
    public void setUserLevels(List<UserLevelBean> levels) {
        userLevels = levels;
    }

    public void setRoomInfo(RoomInfo room) {
        // A null room is ignored, so the previously stored room stays.
        if (room == null) {
            return;
        }
        if (user != null) {
            room.setSex(user.getSex());
        }

        this.room = room;
        // Fills in the door only when a global door is set and the room has none. For example,
        // with doorId 5 a room with door 0 gets 5, but a room with door 3 keeps 3.
        if (RoomDoorManager.doorId > 0) {
            if (room.getDoorId() == 0) {
                room.setDoorId(RoomDoorManager.doorId);
            }
        }
    }

    /**
     * The JSON is keyed by the current token, so getUser can read it back only while that same
     * token is in place.
     */
    public void setUser(User user) {
        this.user = user;
        SharedPrefs.getInstance().putString("SELF_USER_INFO" + token, JsonUtils.toJson(user));
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Both outcomes of this request are ignored, so nothing in the session changes.
     */
    public void refreshPartnerStatus() {
        UserApi2.modifyPictureLocation(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object result) {

            }

            @Override
            public void onFailure(ApiException e) {

            }
        });
    }

    public String getSignature() {
        return this.signature;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public PartnerNewGiftStateBean getPartnerNewGiftState() {
        return partnerNewGiftState;
    }

    /**
     * Never returns null: a missing list is replaced by a new empty one that is kept and handed
     * out directly.
     */
    public List<UserLevelBean> getUserLevels() {
        if (userLevels == null) {
            userLevels = new ArrayList<>();
        }
        return userLevels;
    }

    public RoomInfo getRoomInfo() {
        return room;
    }

    /**
     * Normalises null to "", so callers can concatenate it without checks.
     */
    public String getToken() {
        if (TextUtils.isEmpty(this.token)) {
            return "";
        }

        return this.token;
    }

    public User getUser() {
        // While logged out, each call returns a new empty User that is not cached.
        if (!isLoggedIn()) {
            return new User();
        }

        if (user == null) {
            // Falls back to the JSON stored by setUser under the current token.
            user = JsonUtils.fromJson(SharedPrefs.getInstance().getString("SELF_USER_INFO" + token), User.class);
        }

        // If the stored JSON is absent, an empty User is returned without being cached, so the
        // next call reads preferences again.
        return this.user == null ? new User() : this.user;
    }

    public int getStatus() {
        return this.status;
    }

    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(this.token);
    }

    /**
     * The user must be non-null, since its userType and userId are read below. setUser runs first
     * because later steps such as fetchUserLevels read the user field.
     */
    public void onLogin(final User user) {
        loggedIn = true;
        setUser(user);
        refreshPartnerStatus();
        // A null event makes the level callback post an EquipChangedEvent.
        fetchUserLevels(null);
        refreshRoomInfo();
        refreshPartnerNewGiftState();
        MatchPromptManager.getInstance().reset();
        ActivityApi.initTaskUser();
        ContractLevelManager.getInstance().refreshLevels();
        BlackListManager2.getInstance().loadBlackList();
        FriendManager3.getInstance().restartHeartbeat();
        FriendManager.getInstance().init();
        RoomMusicManager.getInstance().initialize();
        FriendManager2.getInstance().initFriendList();
        RoomMemberManager.getInstance().register();
        InviteManager.getInstance().register();
        IdleMonitor.getInstance().register();
        StrategyRegistry.getInstance().setMode(user.userType);
        PackageManager2.getInstance().refreshAll();
        BalanceManager.getInstance().register();
        ExpireTimerManager.getInstance().startTimers();
        LowerGlobalNotifyManager.getInstance().register();
        TopBannerManager.getInstance().register();
        NobleAnimManager.getInstance().registerEvents();
        RedPacketManager.getInstance().register();
        ContractManager.getInstance().register();
        UserIdListManager.getInstance().loadIdList();
        RongYunManager.getInstance().connectIfPossible();
        LantaRenManager.getInstance().init();
        // Returns without fetching when the plugin has first recharge switched off.
        refreshFirstRechargeRecords();
        ConversationManager.getInstance().ensureSynced();
        RoomDoorManager.getInstance().init();
        UserAccountApi.updateLoginTime();
        InviteRandomFriendsDialog.resetInviteState();
        // Ties crash reports and analytics to the user id, passed as a string.
        CrashReport.setUserId("" + user.userId);
        MobclickAgent.onProfileSignIn(String.valueOf(user.userId));
        ActivityApi.checkTaskRedDot();
        HomeActivity.postCompleteInfoEvent();
        TimingGiftManager.getInstance().loadData();
        GiftBagManager.getInstance().loadGiftBags();
        FaceResourceManager.getInstance().reload();
        FlashBannedInfoManager.getInstance().fetchBanDetails();
        UserRemarkManager.getInstance().loadRemarks();
        UserRelationManager.getInstance().loadContracts();
    }

    /**
     * Always asks doLogout to go to the login screen.
     */
    public void logout(boolean booListener) {
        doLogout(booListener, true);
    }

    public void doLogout(boolean booListener, boolean jumpLogin) {
        BanDialog.shown = false;
        AccountSelectActivity.count = 0;
        loggedIn = false;
        // Leaves any room that LantaRenManager is in before the IM connection is logged out.
        if (LantaRenManager.getInstance().isInRoom()) {
            LantaRenManager.getInstance().leaveRoom();
        }
        RongYunManager.getInstance().logout();
        // Clears the token in memory and in preferences, so isLoggedIn() becomes false from here
        // on.
        saveToken("");
        DialogQueue.getInstance().clearQueue();
        user = null;
        userLevels = null;
        signature = "";
        SharedPrefs.getInstance().putString("SELF_USER_INFO" + token, "");
        room = null;
        // With jumpLogin false the current activities stay open. Otherwise the login screen is
        // started before every stacked activity is finished.
        if (jumpLogin) {
            AppUtils.startPhoneLogin();
            ActivityStack.getInstance().finishAll();
        }
        MobclickAgent.onProfileSignOff();
        BlackListManager2.getInstance().clear2();
        FriendManager.getInstance().reset();
        FriendManager3.getInstance().clear();
        HttpManager.getInstance().cancelIdleTimer();
        TopBannerManager.getInstance().clearQueue();
        TaskRewardDialog.resetCounter();
    }

    /**
     * Runs on the main thread. An enabled state while loggedIn is false triggers a refresh with
     * notifyLogin true, which calls onLogin when it succeeds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BooleanState state) {
        if (state.enabled) {
            if (!loggedIn) {
                refreshSelfUserInfo(true);
            }
        }
    }

    public void loadToken() {
        this.token = SharedPrefs.getInstance().getString("user_token");
    }

    /**
     * Reads user.userId from the field, so the user must already be set. Success and failure post
     * the same event, which can be the given one or a new EquipChangedEvent, so listeners are
     * notified either way, but only success replaces userLevels.
     */
    public void fetchUserLevels(GiftBroadcastEvent event) {
        UserAccountApi.fetchUserLevels(String.valueOf(user.userId), new ApiCallback<List<UserLevelBean>>() {
            @Override
            public void onSuccess(List<UserLevelBean> result) {
                setUserLevels(result);
                if (event != null) {
                    EventBus.getDefault().post(event);
                } else {
                    EventBus.getDefault().post(new EquipChangedEvent());
                }
            }

            @Override
            public void onFailure(ApiException e) {
                if (event != null) {
                    EventBus.getDefault().post(event);
                } else {
                    EventBus.getDefault().post(new EquipChangedEvent());
                }
            }
        });
    }

    public void refreshRoomInfo() {
        UserAccountApi.fetchSelfRoom(new ApiCallback<RoomInfo>() {
            @Override
            public void onSuccess(RoomInfo result) {
                // If the result is null, setRoomInfo keeps the old room, so the id check below
                // reads the previous one.
                SessionManager.getInstance().setRoomInfo(result);
                RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
                // Only when LantaRenManager holds the same room id does it get this fresh session
                // copy. The event then carries whatever room LantaRenManager holds, which may be
                // null.
                if (roomInfo != null && SessionManager.getInstance().getRoomInfo().getRoomId() == roomInfo.getRoomId()) {
                    LantaRenManager.getInstance().setRoomInfo(SessionManager.getInstance().getRoomInfo());
                }
                EventBus.getDefault().post(new UserRoomEvent(UserInfo.buildSelf(), LantaRenManager.getInstance().getRoomInfo()));
            }

            @Override
            public void onFailure(ApiException e) {

            }
        });
    }

    /**
     * With notifyLogin true a success runs the full onLogin setup, otherwise it only replaces the
     * cached user. Failure code 20002 logs out and goes to the login screen, 20021 treats the
     * error's data as a success payload, and any other code is only logged.
     */
    public void refreshSelfUserInfo(boolean notifyLogin) {
        new SessionApi().logout(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                if (notifyLogin) {
                    Logger.i("SplashActivity__", "异步请求自己用户信息成功，发送《RefreshSelfUserInfoEvent》");
                }
                Logger.d("SplashActivity__", "更新用户信息成功，发送《RefreshSelfUserInfoEvent》");
                // The untyped result is serialised and parsed again to turn it into a User.
                User user = JsonUtils.fromJson(JsonUtils.toJson(result), User.class);
                if (notifyLogin) {
                    SessionManager.getInstance().onLogin(user);
                } else {
                    SessionManager.getInstance().setUser(user);
                }
                EventBus.getDefault().post(new EquipChangedEvent());
            }

            @Override
            public void onFailure(ApiException e) {
                if (notifyLogin) {
                    EventTracker.getInstance().reportEvent("login_create", EventTracker.getInstance().buildTypeParams(2), e.getCode());
                }
                if (notifyLogin) {
                    Logger.i("SplashActivity__", "异步请求自己的用户信息失败::code:" + e.getCode());
                }
                Logger.d("SplashActivity__", "刷新自己的用户信息失败::code:" + e.getCode());
                switch (e.getCode()) {
                    case 20002:
                        SessionManager.getInstance().logout(false);
                        break;
                    case 20021:
                        onSuccess(e.getDataInfo());
                        break;
                    default:
                        break;

                }
            }
        });
    }

    public void refreshFirstRechargeRecords() {
        boolean canSwitch = PluginLoader.getInstance().getPlugin().isFirstRechargeEnabled();
        if (!canSwitch) {//不开首充任务
            return;
        }
        // Asks for the three recharge tasks in one comma-separated request.
        ActivityApi.fetchUserTaskInfo("recharge_3000,recharge_100,recharge_600", new ApiCallback<List<FirstChargeTask>>() {
            @Override
            public void onSuccess(List<FirstChargeTask> task) {
                // A null or malformed task list throws here, is caught and logged, and leaves the
                // previous records in place.
                try {
                    ArrayList<FirstRechargeStateBeanRecord> records = new ArrayList<>();
                    for (FirstChargeTask t : task) {
                        FirstRechargeStateBeanRecord record = new FirstRechargeStateBeanRecord();
                        record.taskId = t.taskId;
                        record.money = t.money;
                        record.state = t.state;
                        records.add(record);
                    }
                    // Swapped in only after the full list is built, so readers never see a partly
                    // filled list.
                    SessionManager.getInstance().firstRechargeRecords = records;
                } catch (Throwable e) {
                    Logger.error(e.toString());
                }
            }

            @Override
            public void onFailure(ApiException e) {
                Logger.error(e.toString());
            }
        });
    }

    public void refreshPartnerNewGiftState() {
        UserApi2.getPartnerNewGiftState(new ApiCallback<PartnerNewGiftStateBean>() {
            @Override
            public void onSuccess(PartnerNewGiftStateBean result) {
                // Stores the state first so that PauseEvent listeners can read it from the
                // session.
                SessionManager.getInstance().setPartnerNewGiftState(result);
                EventBus.getDefault().post(new PauseEvent());
            }

            @Override
            public void onFailure(ApiException e) {

            }
        });
    }

    /**
     * Changes the token in memory only. Use saveToken to persist it as well.
     */
    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Persists under "user_token", the key that loadToken reads at startup.
     */
    public void saveToken(String token) {
        this.token = token;
        SharedPrefs.getInstance().putString("user_token", token);
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setPartnerNewGiftState(PartnerNewGiftStateBean partnerNewGiftState) {
        this.partnerNewGiftState = partnerNewGiftState;
    }
}
