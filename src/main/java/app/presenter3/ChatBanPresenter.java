/*
 * Tracks message-ban times for users in the current room and turns them into view updates. The
 * local users list works as a cache. Seat changes read it first and fetch from the server only on
 * a miss. Ban and unban requests, and incoming UserOperateMessage events, create an entry if
 * needed and set its ban time. The constructor registers with the event bus so onEvent runs on the
 * main thread, and this class never unregisters it. Every request reads the room id and type from
 * the LantaRenManager singleton at the time of the call.
 */
package app.presenter3;

import app.account.SessionManager;
import app.api.bridge.UserHistoryApi;
import app.chat.message.UserOperateMessage;
import app.contract.LantaRenContracts;
import app.gift.LantaRenManager;
import app.presenter4.WeakObserverList;
import app.util2.EventBusUtils;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.lantaren.bean.resp.UserInfoRespBean;

import net.ApiCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatBanPresenter extends WeakObserverList<LantaRenContracts.RoomView>
        implements LantaRenContracts.UserListener {

    /**
     * The request client is public, so another client can be assigned before any calls are made.
     */
    public LantaRenContracts.ApplyCallback api = new UserHistoryApi();
    /**
     * Ban-time cache, searched by user id in findUserInfo. Entries are added here but never
     * removed, and a ban time above zero is read as banned.
     */
    public List<UserInfoRespBean> users = new ArrayList<>();

    public ChatBanPresenter() {
        EventBusUtils.register(this);
    }

    @Override
    public void onSeatChanged(int userId) {
        // A cached entry answers without a request. For example, messageBanTime 0 gives
        // setSpeakerOn(false) and any positive value gives true.
        UserInfoRespBean findUserInfo = findUserInfo(userId);
        if (findUserInfo != null) {
            dispatch(view -> view.setSpeakerOn(findUserInfo.getMessageBanTime() > 0));
            return;
        }
        // 查询用户禁言信息
        api.fetchUserList(LantaRenManager.getInstance().getRoomId(),
                LantaRenManager.getInstance().getRoomType(), userId, new ApiCallback<UserInfoRespBean>() {
                    @Override
                    public void onFailure(ApiException apiException) {
                        // A failed lookup caches nothing, so the next seat change for this user
                        // fetches again.
                        dispatch(view -> view.refreshMicList());
                    }

                    @Override
                    public void onSuccess(UserInfoRespBean userInfoRespBean) {
                        // The response is cached before the view update, so later seat changes for
                        // this user skip the request.
                        users.add(userInfoRespBean);
                        dispatch(view -> view.setSpeakerOn(userInfoRespBean.getMessageBanTime() > 0));
                    }
                });
    }

    /**
     * Linear search that returns the first entry with a matching id. It returns null when the list
     * is empty or nothing matches.
     */
    private UserInfoRespBean findUserInfo(int userId) {
        for (UserInfoRespBean userInfoRespBean : users) {
            if (userInfoRespBean.getUserId() == userId) {
                return userInfoRespBean;
            }
        }
        return null;
    }

    @Override
    public void onMicUserDown(UserInfo userInfo) {
        // 解禁用户
        api.inviteToMic(LantaRenManager.getInstance().getRoomId(),
                LantaRenManager.getInstance().getRoomType(), userInfo, new ApiCallback() {
                    @Override
                    public void onFailure(ApiException apiException) {
                        // The view gets the user id and the error code, and the cache is left
                        // unchanged.
                        dispatch(view -> view.updateRank(userInfo.getUserId(), apiException.getCode()));
                    }

                    @Override
                    public void onSuccess(Object result) {
                        UserInfoRespBean findUserInfo = findUserInfo(userInfo.getUserId());
                        if (findUserInfo == null) {
                            findUserInfo = new UserInfoRespBean();
                            findUserInfo.setUserId(userInfo.getUserId());
                            users.add(findUserInfo);
                        }
                        // Zero is the value onSeatChanged reads as not banned.
                        findUserInfo.setMessageBanTime(0);
                        dispatch(view -> view.onRoomModeChanged(userInfo.getUserId()));
                    }
                });
    }

    @Override
    public void onUserLeft(UserInfo userInfo) {
        // 禁言用户
        api.applyForMic(LantaRenManager.getInstance().getRoomId(),
                LantaRenManager.getInstance().getRoomType(), userInfo,
                1094004736L, new ApiCallback() {
                    @Override
                    public void onFailure(ApiException apiException) {
                        dispatch(view -> view.updateSeatState(userInfo.getUserId(), apiException.getCode()));
                    }

                    @Override
                    public void onSuccess(Object result) {
                        UserInfoRespBean findUserInfo = findUserInfo(userInfo.getUserId());
                        if (findUserInfo == null) {
                            findUserInfo = new UserInfoRespBean();
                            findUserInfo.setUserId(userInfo.getUserId());
                            users.add(findUserInfo);
                        }
                        // This is the same constant the request sent, so the cache matches the
                        // server. It is positive, so onSeatChanged will report this user as
                        // banned.
                        findUserInfo.setMessageBanTime(1094004736L);
                        dispatch(view -> view.showGiftCount(userInfo.getUserId()));
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserOperateMessage userOperateMessage) {
        // Only messages of type 2 are handled; every other type is ignored.
        if (userOperateMessage.type != 2) {
            return;
        }
        UserInfoRespBean findUserInfo = findUserInfo(userOperateMessage.getToUserInfo().getUserId());
        if (findUserInfo == null) {
            findUserInfo = new UserInfoRespBean();
            findUserInfo.setUserId(userOperateMessage.getToUserInfo().getUserId());
            users.add(findUserInfo);
        }
        // The message's time is stored as given, whether it bans the user (positive) or lifts the
        // ban (zero or less).
        findUserInfo.setMessageBanTime(userOperateMessage.time);
        // The mute state changes only when the target is the logged-in user: muted for a positive
        // time, unmuted otherwise. For other users only the cache changes.
        if (userOperateMessage.time > 0) {
            if (userOperateMessage.getToUserInfo().getUserId() == SessionManager.getInstance().getUser().userId) {
                dispatch(view -> view.setMicMuted(true));
            }
        } else if (userOperateMessage.getToUserInfo().getUserId() == SessionManager.getInstance().getUser().userId) {
            dispatch(view -> view.setMicMuted(false));
        }
    }

}
