/*
 * Manages the signed-in user's session in a voice room. joinRoomWithExtras first joins the Rong IM
 * chat room and then registers the user with the room API; it retries the chat-room join up to
 * five times on a network-channel error. After joining, startKeepAlive runs a handler loop that
 * reschedules itself and pings the server with the current roomId, roomType and micIndex. It turns
 * specific error codes into room-state callbacks. requestMic and releaseMic set micIndex, which
 * also picks the ping interval, and chat messages arriving over EventBus on the main thread are
 * filtered against the signed-in user before going to the single RoomListener.
 */
package app.gift;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.brarito.guigui.R;
import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.bussinessModel.api.bean.CacheUserContractInfo;
import com.brarito.guigui.bussinessModel.api.bean.JoinVoiceBean;
import com.brarito.guigui.bussinessModel.api.bean.KeepAliveRespBean;
import com.brarito.guigui.bussinessModel.api.bean.UserContractInfoBean;
import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.lantaren.bean.MicInfo;
import com.brarito.guigui.lantaren.bean.RoomInfo;
import com.brarito.guigui.lantaren.bean.resp.MicInfoListRespBean;
import com.hjq.toast.ToastUtils;

import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.ApiCallback;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import app.account.SessionManager;
import app.api.LantaRenApi;
import app.cylara.CylaRaLogger;
import app.chat.message.AttrMessage;
import app.chat.message.MicOperateMessage;
import app.chat.message.MicStateMessage;
import app.chat.message.MicrophoneMapMessage;
import app.chat.message.RoomMicListMessage;
import app.chat.message.UserBanMessage;
import app.chat.message.UserIdMessage;
import app.chat.message.UserOperateMessage;
import app.chat.message.IndexTimeMessage;
import app.event2.ConnectedEvent;
import app.util2.EventBusUtils;
import app.util2.JsonUtils;
import app.util2.Logger;
import im.rongyun.RongYunManager;

public class LantaRenManager2 {

    /**
     * Message codes for the handler below; only MSG_REJOIN carries a payload, a Runnable in
     * msg.obj that repeats a join.
     */
    private static final int MSG_KEEP_ALIVE = 1;
    private static final int MSG_STOP_KEEP_ALIVE = 2;
    private static final int MSG_REJOIN = 3;

    /**
     * Ping intervals in milliseconds: 40 000 while micIndex is 0 and 10 000 (the short constant
     * below) while the user holds a seat.
     */
    public static final int KEEP_ALIVE_INTERVAL_LONG = 40 * 1000;
    private static final int KEEP_ALIVE_INTERVAL_SHORT = 10 * 1000;
    /**
     * Level codes passed to onRoomStateChanged and compared with message states: 3 is reported
     * when the room is invalid or stopped, 6 when the mic is invalid, and 1, 2 and 4 are matched
     * against MicOperateMessage and MicStateMessage states.
     */
    public static final int CODE_LEVEL_1 = 1;
    public static final int CODE_LEVEL_2 = 2;
    public static final int CODE_LEVEL_3 = 3;
    public static final int CODE_LEVEL_4 = 4;
    public static final int CODE_LEVEL_5 = 5;
    public static final int CODE_LEVEL_6 = 6;

    /**
     * Keep-alive error codes that end the room (40015 and 40032) or drop only the seat (40022);
     * any other code is just logged.
     */
    private static final int CODE_ROOM_INVALID = 40015;
    private static final int CODE_MIC_INVALID = 40022;
    private static final int CODE_ROOM_STOPPED = 40032;

    /**
     * A value of 0 means none. roomId is set only after the chat-room join succeeds, roomType
     * comes from loadRoomInfo, and micIndex comes from requestMic.
     */
    private int roomId = 0;
    private int roomType = 0;
    private int micIndex = 0;

    private RoomListener listener;

    /**
     * Counts chat-room join retries. It resets to 0 only when the server join succeeds, so failed
     * attempts across separate joinRoom calls count toward the same limit of five.
     */
    private int joinRetryCount;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_KEEP_ALIVE:

                    // With no room there is nothing to ping, so the room is exited through
                    // LantaRenManager and the loop ends because no next ping is scheduled.
                    if (roomId == 0) {
                        ToastUtils.show(R.string.text_room_error);
                        LantaRenManager.getInstance().exitRoom(true);
                        return;
                    }

                    // The request is asynchronous, and the next ping is queued below whatever its
                    // result is, so only MSG_STOP_KEEP_ALIVE or removeMessages ends the loop.
                    LantaRenApi.keepLantaRenAlive(roomId, roomType, micIndex, new ApiCallback<KeepAliveRespBean>() {
                        @Override
                        public void onError(ApiException e) {
                            CylaRaLogger.getInstance().keepAlive(roomId, micIndex, e.getCode(), "");

                            if (listener != null) {
                                // If the room is gone, the user leaves the chat room, future pings
                                // are cancelled and level 3 is reported. If the mic is gone, the
                                // seat is released on the server and level 6 is reported. Nothing
                                // here runs while no listener is set.
                                if (e.getCode() == CODE_ROOM_INVALID || e.getCode() == CODE_ROOM_STOPPED) {
                                    RongYunManager.getInstance().quitChatRoom(roomId + "", new RongIMClient.OperationCallback() {
                                        @Override
                                        public void onSuccess() {

                                        }

                                        @Override
                                        public void onError(RongIMClient.ErrorCode errorCode) {

                                        }
                                    });
                                    // By the time this error arrives, the next ping has already
                                    // been queued below, and this stop message removes it.
                                    handler.sendEmptyMessage(MSG_STOP_KEEP_ALIVE);
                                    listener.onRoomStateChanged(CODE_LEVEL_3);
                                } else if (e.getCode() == CODE_MIC_INVALID) {
                                    releaseMic();
                                    listener.onRoomStateChanged(CODE_LEVEL_6);
                                }
                            }
                        }

                        @Override
                        public void onSuccess(KeepAliveRespBean data) {
                            // A response without a microphones list is ignored completely: there
                            // is no listener call and no log entry.
                            if (data == null || data.getMicrophones() == null) {
                                return;
                            }

                            if (listener != null) {
                                listener.onKeepAlive(data);
                            }

                            CylaRaLogger.getInstance().keepAlive(roomId, micIndex, 0, data.toString());
                        }
                    });
                    // micIndex is read at this point, so a seat change takes effect from the
                    // following cycle. For example, on mic 2 the next ping fires 10 000 ms later,
                    // while with micIndex 0 it waits 40 000 ms.
                    if (micIndex == 0) {
                        sendEmptyMessageDelayed(MSG_KEEP_ALIVE, KEEP_ALIVE_INTERVAL_LONG);
                    } else {
                        sendEmptyMessageDelayed(MSG_KEEP_ALIVE, KEEP_ALIVE_INTERVAL_SHORT);
                    }

                    break;
                case MSG_STOP_KEEP_ALIVE:
                    // Removes only the pending pings; a request already in flight still completes
                    // and runs its callback.
                    removeMessages(MSG_KEEP_ALIVE);
                    break;
                case MSG_REJOIN:
                    // Retry path. obj carries the retry of the join with its original parameters.
                    ((Runnable) msg.obj).run();
                    break;
            }
        }
    };

    /**
     * Registers with EventBus at construction so the onEvent methods below start receiving chat
     * messages at once.
     */
    public LantaRenManager2() {
        EventBusUtils.register(this);
    }

    public void release() {

    }

    /**
     * Join without a room password string and without extras; everything else goes through
     * joinRoomWithExtras.
     */
    public void joinRoom(long banTime, int roomId, int roomType, String password, ApiCallback<JoinVoiceBean> callback) {
        joinRoomWithExtras(banTime, roomId, roomType, "", password, null, callback);
    }

    /**
     * Two-stage join: the chat room first, then the server join. The callback receives the parsed
     * JoinVoiceBean, or an error from either stage. Chat errors become ApiException codes of 1 000
     * 000 plus the Rong error value; for example, a value of 5 becomes 1 000 005.
     */
    public void joinRoomWithExtras(long banTime, final int roomId, final int roomType, String theRoomPwd, String password, JSONObject extras, ApiCallback<JoinVoiceBean> callback) {

        RongYunManager.getInstance().joinChatRoom(roomId + "", new RongIMClient.OperationCallback() {

            @Override
            public void onSuccess() {
                CylaRaLogger.getInstance().enterRongRoom(roomId, 0);
                // roomId is stored as soon as the chat room is joined, before the server accepts
                // the user, and it is cleared again if the server join fails.
                LantaRenManager2.this.roomId = roomId;

                UserInfo self = UserInfo.buildSelf();

                // Copies the user's contract list into the join payload as CacheUserContractInfo
                // entries, each pairing the signed-in user with the other user; an empty list
                // leaves the field unset.
                List<UserContractInfoBean> socialList = ContractManager.getInstance().getContractList();
                if (socialList.size() > 0) {
                    List<CacheUserContractInfo> valueList = new ArrayList<>();
                    for (UserContractInfoBean contractdBean : socialList) {
                        CacheUserContractInfo contractInfo = new CacheUserContractInfo();
                        contractInfo.setUserId(self.getUserId());
                        contractInfo.setToUserId(contractdBean.getUser().getUserId());
                        contractInfo.setContractType(contractdBean.getContractType());
                        contractInfo.setContractLevel(contractdBean.getContractLevel());
                        contractInfo.setCreatTime(contractdBean.getCreateTime());
                        valueList.add(contractInfo);
                    }
                    self.setContractList(valueList);
                }

                // The ban time the caller passed in is sent to the server inside the user info.
                self.messageBanTime = banTime;
                LantaRenApi.joinLantaRen(roomId, roomType, theRoomPwd, password, self, extras, new ApiCallback<Object>() {
                    @Override
                    public void onError(ApiException e) {
                        CylaRaLogger.getInstance().enterRoom(roomId, e.getCode());
                        // Undoes the first stage: the room is forgotten and the chat room is left,
                        // so nothing of the failed join remains locally.
                        LantaRenManager2.this.roomId = 0;
                        RongYunManager.getInstance().quitChatRoom(roomId + "", null);
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        joinRetryCount = 0;
                        // The server result arrives untyped, so a JSON round trip converts it to
                        // JoinVoiceBean.
                        JoinVoiceBean voiceBean = JsonUtils.fromJson(JsonUtils.toJson(data), JoinVoiceBean.class);

                        CylaRaLogger.getInstance().enterRoom(roomId, 0);
                        callback.onSuccess(voiceBean);
                    }
                });
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // Only RC_NET_CHANNEL_INVALID is retried, 1 000 ms later and at most five times,
                // through a Runnable that repeats the call with every original argument. Any other
                // error, or the failure after the fifth retry, goes to the callback.
                if (joinRetryCount < 5 && errorCode == RongIMClient.ErrorCode.RC_NET_CHANNEL_INVALID) {
                    Logger.warn("PaoJiaoRongYun", "融云进入房间失败，重试中");

                    ++joinRetryCount;

                    Message msg = Message.obtain();
                    msg.what = MSG_REJOIN;
                    msg.obj = (Runnable) () -> joinRoomWithExtras(banTime, roomId, roomType, theRoomPwd, password, extras, callback);
                    handler.sendMessageDelayed(msg, 1000);
                } else {
                    // APP_NOT_CONNECT starts a reconnect attempt, but this join still fails; the
                    // caller has to join again afterwards.
                    if (errorCode == RongIMClient.ErrorCode.APP_NOT_CONNECT) {
                        RongYunManager.getInstance().connectIfPossible();
                    }

                    CylaRaLogger.getInstance().enterRongRoom(roomId, errorCode.getValue());
                    callback.onError(new ApiException(1_000_000 + errorCode.getValue(), errorCode.getMessage()));
                }
            }
        });
    }

    /**
     * Sends the leave request and clears roomId and micIndex immediately, without waiting for the
     * server; both callbacks only log.
     */
    public void leaveRoom() {
        LantaRenApi.leaveLantaRen(roomId, roomType, UserInfo.buildSelf(), new ApiCallback() {
            @Override
            public void onError(ApiException e) {
                CylaRaLogger.getInstance().leaveRoom(roomId, e.getCode());
            }

            @Override
            public void onSuccess(Object data) {
                Logger.info("SignalingChannel", "leaveRoom");
                CylaRaLogger.getInstance().leaveRoom(roomId, 0);
            }
        });

        RongYunManager.getInstance().quitChatRoom(roomId + "", null);
        micIndex = 0;
        roomId = 0;
    }

    /**
     * Converts each response entry to a MicInfo, keeping the server's order; an empty response
     * gives an empty list.
     */
    public void loadMicList(int roomId, int roomType, final ApiCallback<List<MicInfo>> callback) {
        LantaRenApi.getMicrophoneList(roomId, roomType, new ApiCallback<List<MicInfoListRespBean>>() {
            @Override
            public void onError(ApiException e) {
                callback.onError(e);
            }

            @Override
            public void onSuccess(List<MicInfoListRespBean> data) {
                List<MicInfo> list = new ArrayList<>();
                for (MicInfoListRespBean info : data) {
                    list.add(info.toMicInfo());
                }
                callback.onSuccess(list);
            }
        });
    }

    public void loadRoomInfo(int roomId, int roomType, final ApiCallback<RoomInfo> callback) {
        LantaRenApi.getRoomInfo(roomId, roomType, new ApiCallback<RoomInfo>() {
            @Override
            public void onError(ApiException e) {
                callback.onError(e);
            }

            @Override
            public void onSuccess(RoomInfo data) {
                // Caches the room type, which keep-alive, leave and mic calls then read from this
                // field.
                LantaRenManager2.this.roomType = data.getRoomType();
                callback.onSuccess(data);
            }
        });
    }

    public void setListener(RoomListener listener) {
        this.listener = listener;
    }

    /**
     * Runs the first ping immediately, and each ping schedules the next one. Calling this twice
     * therefore starts two loops; restartKeepAlive avoids that by removing pending pings first.
     */
    public void startKeepAlive() {
        handler.sendEmptyMessage(MSG_KEEP_ALIVE);
    }

    public void restartKeepAlive() {
        handler.removeMessages(MSG_KEEP_ALIVE);
        handler.sendEmptyMessage(MSG_KEEP_ALIVE);
    }

    public void stopKeepAlive() {
        handler.sendEmptyMessage(MSG_STOP_KEEP_ALIVE);
    }

    /**
     * micIndex is cleared before the server answers, so the following keep-alive cycles use the 40
     * s interval even if the release request fails.
     */
    public void releaseMic() {
        micIndex = 0;
        LantaRenApi.downMicrophone(roomId, roomType, UserInfo.buildSelf(), new ApiCallback() {
            @Override
            public void onError(ApiException e) {
                CylaRaLogger.getInstance().micDown(roomId, e.getCode());
            }

            @Override
            public void onSuccess(Object data) {
                CylaRaLogger.getInstance().micDown(roomId, 0);
            }
        });
    }

    // 用于上麦
    public void requestMic(final int index, final ApiCallback<Integer> callback) {
        // The response is read as a Map whose numbers are parsed as doubles, so "3.0" becomes 3.
        // The seat index the server returns, not the requested one, is stored in micIndex and
        // passed to the callback, and the gift count is applied to that seat's MicInfo if one is
        // found.
        LantaRenApi.upMicrophoneWithGift(roomId, roomType, index, UserInfo.buildSelf(), new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                Map map = (Map) data;
                int giftNum = Double.valueOf(map.get("giftNum").toString()).intValue();
                int index = Double.valueOf(map.get("microPhoneIndex").toString()).intValue();
                MicInfo info = LantaRenManager.getInstance().findMicById(index);
                if ( info != null ) {
                    info.setGiffits(giftNum);
                }
                CylaRaLogger.getInstance().micUp(roomId, index, 0);
                micIndex = index;
                callback.onSuccess(index);
            }

            @Override
            public void onError(ApiException e) {
                CylaRaLogger.getInstance().micUp(roomId, index, e.getCode());
                callback.onError(e);
            }
        });
    }

    /**
     * A UserIdMessage is treated as that user leaving the room.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserIdMessage message) {
        if (listener == null) {
            return;
        }
        CylaRaLogger.getInstance().userLeaveRoom(roomId, message.userId);

        listener.onUserLeftRoom(message.userId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserBanMessage message) {
        if (listener == null) {
            return;
        }
        // A UserBanMessage is handled as another user entering the room; the signed-in user's own
        // message is ignored.
        if (message.userId != SessionManager.getInstance().getUser().userId) {
            CylaRaLogger.getInstance().userEnterRoom(roomId, message.userId);

            listener.onUserEnteredRoom(message.user);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MicOperateMessage message) {
        if (listener == null) {
            return;
        }
        // State 4 means a user left seat message.index; if that was our seat, micIndex drops to 0
        // and pings slow down. State 1 means someone else took a seat. With states 2 and 3, a
        // target of us means we were put on the mic; otherwise the change is reported only when
        // neither the target nor the actor is us.
        if (message.state == CODE_LEVEL_4) {
            if ( micIndex == message.index ) {
                micIndex = 0;
            }
            CylaRaLogger.getInstance().userDownMic(roomId, message.index, message.toUserId);
            listener.onUserDownMic(message.index, message.type);

        } else if (message.state == CODE_LEVEL_1) {
            if ( message.toUserId == SessionManager.getInstance().getUser().userId) {
                return;
            }
            UserInfo user = message.user;
            CylaRaLogger.getInstance().userUpMic(roomId, message.index, user.getUserId());
            listener.onMicUserChanged(message.index, user, message.giftNum);
        } else if ( message.state == 2 || message.state == 3 ) {
            if ( message.toUserId == SessionManager.getInstance().getUser().userId) {
                listener.onSelfPutOnMic(message.index);
            } else if ( message.toUserId != SessionManager.getInstance().getUser().userId &&
                    message.userId != SessionManager.getInstance().getUser().userId ) {
                UserInfo user = message.user;
                CylaRaLogger.getInstance().userUpMic(roomId, message.index, user.getUserId());
                listener.onMicUserChanged(message.index, user, message.giftNum );
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserOperateMessage message) {
        if (listener == null) {
            return;
        }
        // operateType 1 removes a user from the room and operateType 3 removes one from a mic.
        // Actions performed by the signed-in user are ignored; if we are the target, the kicked
        // callbacks fire, and otherwise the target's leave or mic-down is reported.
        if (message.operateType == 1) {
            if (message.userId != SessionManager.getInstance().getUser().userId) {
                if (message.toUserId == SessionManager.getInstance().getUser().userId) {
                    CylaRaLogger.getInstance().beKickedFromRoom(roomId);
                    listener.onKickedFromRoom(message.time);
                } else {
                    if (message.userId != SessionManager.getInstance().getUser().userId) {
                        CylaRaLogger.getInstance().userLeaveRoom(roomId, message.toUserId);
                        listener.onUserLeftRoom(message.toUserId);
                    }
                }
            }
        } else if (message.operateType == 3) {
            if (message.userId != SessionManager.getInstance().getUser().userId) {
                if (message.toUserId == SessionManager.getInstance().getUser().userId) {
                    // displayStatus 2 suppresses the mic-kick notice for the signed-in user.
                    if ( message.displayStatus == 2 ) {
                        return;
                    }
                    CylaRaLogger.getInstance().beKickedFromMic(roomId, micIndex);
                    listener.onKickedFromMic();
                } else {
                    if (message.userId != SessionManager.getInstance().getUser().userId) {
                        // The target's seat is looked up by user id through LantaRenManager, and
                        // the extra argument passed on is 0.
                        CylaRaLogger.getInstance().userDownMic(roomId, LantaRenManager.getInstance().findMicIdByUser(message.toUserId), message.toUserId);
                        listener.onUserDownMic(LantaRenManager.getInstance().findMicIdByUser(message.toUserId), 0);
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AttrMessage message) {
        if (listener == null) {
            return;
        }
        listener.onUserInfoUpdated(message.user, message.attributes);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MicrophoneMapMessage message) {
        if (listener == null) {
            return;
        }
        // Score and rank updates are both skipped when fireMap is empty.
        if (message.fireMap.size() > 0) {
            listener.onUserScoreUpdated(message.fireMap);
        }

        if (message.fireMap.size() > 0) {
            listener.onRankUpdated(message.giftMap);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IndexTimeMessage message) {
        if (listener == null) {
            return;
        }
        listener.onMicTimeUpdated(message.index, message.time);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomMicListMessage message) {
        if (listener == null) {
            return;
        }
        CylaRaLogger.getInstance().logMicInfoChange(message.roomId, message.microphones);

        listener.onMicListChanged(message.microphones, message.roomId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MicStateMessage message) {
        if (listener == null) {
            return;
        }
        // microphoneState values 3, 4, 1 and 2 map to occupied, muted, kicked and released.
        // Changes made by the signed-in user are not forwarded, and any other state is ignored.
        if (message.microphoneState == 3) {
            if (message.userId != SessionManager.getInstance().getUser().userId) {
                listener.onMicOccupied(message.index);
            }
        } else if (message.microphoneState == 4) {
            if (message.userId != SessionManager.getInstance().getUser().userId) {
                listener.onMicMuted(message.index);
            }
        } else if ( message.microphoneState == CODE_LEVEL_1 ) {
            if ( message.userId != SessionManager.getInstance().getUser().userId ) {
                listener.onMicKicked(message.index);
            }
        } else if ( message.microphoneState == CODE_LEVEL_2) {
            if ( message.userId != SessionManager.getInstance().getUser().userId ) {
                listener.onMicReleased(message.index);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ConnectedEvent event) {
        if (listener == null) {
            return;
        }
        // A ConnectedEvent reaches the listener as onRoomClosed.
        listener.onRoomClosed();
    }

    /**
     * Receiver for every room event; there is only one at a time, and setListener replaces it
     * rather than adding to it.
     */
    public interface RoomListener {
        void onKeepAlive(KeepAliveRespBean respBean);

        void onKickedFromRoom(long kickTime);

        void onKickedFromMic();

        void onUserLeftRoom(int userId);

        void onUserInfoUpdated(UserInfo user, Map<String, String> attributes);

        void onUserDownMic(int micId, int extra);

        void onMicListChanged(List<RoomMicListMessage.MicSeatUser> microphones, int roomId);

        void onMicUserChanged(int index, UserInfo user, int giftNum);

        void onMicOccupied(int index);

        void onMicKicked(int index);

        void onMicReleased(int index);

        void onMicMuted(int index);

        void onSelfPutOnMic(int micId);

        void onMicTimeUpdated(int index, long time);

        void onUserScoreUpdated(Map<Integer, Integer> fireMap);

        void onRankUpdated(Map<Integer, Integer> giftMap);

        void onRoomClosed();

        void onRoomStateChanged(int code);

        void onUserEnteredRoom(UserInfo user);
    }

}
