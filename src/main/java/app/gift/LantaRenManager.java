/*
 * Keeps one shared record of the voice room the local user is in and of its seats, and keeps that
 * record in step with the room engine (LantaRenManager2) and the call controller (CallControl).
 * joinRoom loads the room info, joins through the engine and then calls connectVoice. A RoomEvent
 * carrying the room and a JoinResultCallback finishes entry: it loads seats unless the room type
 * is 1, sets roomId and starts keep-alive. Engine callbacks in zegoListener change the shared
 * micInfos list, roomInfo, currentMicId and flags, then tell registered MicRoomListeners or post
 * EventBus events. init must have run before joinRoom can proceed, and exitRoom returns everything
 * to the out-of-room state.
 */
package app.gift;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.brarito.guigui.R;
import com.brarito.guigui.base.application.App;
import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.bussinessModel.api.bean.JoinVoiceBean;
import com.brarito.guigui.bussinessModel.api.bean.KeepAliveRespBean;
import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.lantaren.bean.MicInfo;
import com.brarito.guigui.lantaren.bean.RoomInfo;
import com.brarito.guigui.lantaren.service.RoomNewService;
import com.hjq.toast.ToastUtils;

import app.account.SessionManager;
import app.activity.ActivityStack;
import app.cylara.CylaRaLogger;
import app.chat.message.RoomMicListMessage;
import app.chat2.StaticResourceManager;
import app.config2.StrategyRegistry;
import app.event2.ExitEvent;
import app.event2.FlagEvent;
import app.event2.PageEvent;
import app.event2.OnlineCountEvent;
import app.event2.RoomEvent;
import app.event2.RefreshEvent;
import app.room.call.CallControl;
import app.room.call.RoomCallPresenter;
import app.ui.dialog2.BaseDialog;
import app.ui.dialog2.ChoiceDialog;
import app.util2.AppUtils;
import app.util2.EventBusUtils;
import app.util2.Router;
import app.util2.SharedPrefs;
import app.lantaren.event.ItemListEvent;
import app.lantaren.event.LevelEvent;
import app.lantaren.event.ResumeEvent;
import app.lantaren.event.SeatEvent;
import app.lantaren.event.TextEvent;
import app.lantaren.event.UserCountEvent;
import app.lantaren.event.UserLevelEvent;
import app.lantaren.event.UserSeatEvent;

import net.ApiCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 房间管理器
 */
public class LantaRenManager {
    public static final int STATE_NONE = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_SELF_ON = 1;
    public static final int STATE_ON_MIC = 3;
    /**
     * Created on the first getInstance call and then shared by every caller.
     */
    private static LantaRenManager instance;
    /**
     * Each notify helper walks this list in registration order. ArrayList.add keeps duplicates, so
     * a listener added twice is called twice.
     */
    private List<MicRoomListener> listeners = new ArrayList<>();
    /**
     * Stays null until init runs. joinRoom sets it back to null and calls init again when the
     * engine join fails with code -2.
     */
    private LantaRenManager2 zegoEngine;
    /**
     * connectVoice replaces this with a new RoomCallPresenter on each join. Several methods
     * (muteMic, unmuteMic, onEvent(PageEvent)) call it without a null check, so they need a
     * completed connectVoice first.
     */
    private CallControl micController;
    /**
     * Null whenever the user is outside a room. The seat lookups check it first and return null or
     * 0, even if micInfos still holds entries.
     */
    private RoomInfo roomInfo;
    /**
     * A value above 0 means in a room. It is set only once entry completes in onEvent(RoomEvent),
     * so it stays 0 while seats are still loading.
     */
    private int roomId = 0;
    /**
     * 0 means off mic. Seat slot 0 has the id -1, so isOnMic accepts -1 as well as positive ids.
     */
    private int currentMicId = 0;
    /**
     * Each of these three values is updated only when its setter reaches a non-null controller.
     * Until then the getter returns the initial value (80 or 0).
     */
    private int micVolume = 80;
    private int voiceEffect = 0;
    private int effectVolume = 0;
    /**
     * Set by startSpeaking. While it is true, switchMic ends the call and onMicMuted skips
     * resuming the controller for the user's own seat.
     */
    private boolean isSpeaking;
    private boolean playbackPaused;
    /**
     * Counts keep-alive ticks in a row whose seat map disagrees with micInfos. A matching tick
     * resets it, and a value of 2 triggers a seat reload.
     */
    private int pendingJoinCount = 0;
    /**
     * Counts keep-alive ticks where the server reports state 3 for the user's seat but the local
     * seat shows another state. On the third such tick the seat is forced to occupied.
     */
    private int retryCount = 0;
    private boolean isMuted;
    /**
     * The concatenated getMicShowState values of every seat, built by loadMics. For room type 5,
     * onKeepAlive compares it with the server's display string.
     */
    private String micStatusText;
    /**
     * Reset to true by every joinRoom and cleared by the first successful requestMic.
     */
    private boolean ready = true;
    private boolean autoJoin;
    /**
     * Handles the engine's callbacks. Every handler reads and writes the singleton's fields
     * through LantaRenManager.this.
     */
    private LantaRenManager2.RoomListener zegoListener = new LantaRenManager2.RoomListener() {
        @Override
        public void onMicOccupied(int micId) {
            // findMicById returns null for a seat id that is not in micInfos, so callbacks for
            // unknown seats are ignored.
            MicInfo micById = LantaRenManager.this.findMicById(micId);
            if (micById != null) {
                // When the user's own seat becomes occupied, the controller ends the call.
                // switchMic applies the same rule to state 3.
                if (micId == LantaRenManager.this.currentMicId) {
                    LantaRenManager.this.micController.endCall();
                }
                micById.setMicState(3);
                LantaRenManager.this.notifyMicStateChanged(micById, 2, 0);
            }
        }

        @Override
        public void onMicMuted(int micId) {
            MicInfo micById = LantaRenManager.this.findMicById(micId);
            if (micById != null) {
                if (micId == LantaRenManager.this.currentMicId && !LantaRenManager.this.isSpeaking) {
                    LantaRenManager.this.micController.resume();
                }
                micById.setMicState(2);
                LantaRenManager.this.notifyMicStateChanged(micById, 2, 0);
            }
        }

        @Override
        public void onMicReleased(int micId) {
            MicInfo micById = LantaRenManager.this.findMicById(micId);
            if (micById != null) {
                micById.setMicState(2);
                LantaRenManager.this.notifyMicStateChanged(micById, 2, 0);
            }
        }

        @Override
        public void onUserLeftRoom(int userId) {
            if (userId == SessionManager.getInstance().getUser().userId) {
                LantaRenManager.this.leaveRoom();
                LantaRenManager.this.notifyKicked();
                return;
            }
            onUserDownMic(LantaRenManager.this.findMicIdByUser(userId), 0);
        }

        @Override
        public void onSelfPutOnMic(int micId) {
            if (!LantaRenManager.this.isOnMic()) {
                LantaRenManager.this.switchMic(micId);
            }
        }

        @Override
        public void onMicTimeUpdated(int micId, long time) {
            MicInfo micById = LantaRenManager.this.findMicById(micId);
            if (micById != null) {
                micById.setTime(time);
                LantaRenManager.this.notifyMicStateChanged(micById, 2, 0);
            }
        }

        @Override
        public void onMicUserChanged(int micId, UserInfo userInfo, int giftNum) {
            // Before placing the user on seat micId, any other seat they already hold is emptied
            // first. This keeps one user from occupying two seats at once.
            int previousMicId = LantaRenManager.this.findMicIdByUserId(userInfo.getUserId());
            if (previousMicId != 0) {
                onUserDownMic(previousMicId, 0);
            }
            // setMicUser also stamps the take-up time. If micId is unknown it returns null, and no
            // listener is told.
            MicInfo micInfo = LantaRenManager.this.setMicUser(micId, userInfo);
            if (micInfo != null) {
                micInfo.setGiffits(giftNum);
                LantaRenManager.this.notifyMicStateChanged(micInfo, 0, 0);
            }
        }

        @Override
        public void onUserEnteredRoom(UserInfo userInfo) {
            onUserDownMic(LantaRenManager.this.findMicIdByUser(userInfo.getUserId()), 0);
        }

        @Override
        public void onKeepAlive(KeepAliveRespBean keepAliveRespBean) {
            if (!LantaRenManager.this.isInRoom()) {
                return;
            }
            // Only room type 5 is checked. A TextEvent is posted when the server string is
            // non-empty and the local micStatusText is empty or different. micStatusText itself is
            // only rebuilt by loadMics.
            if (LantaRenManager.this.getRoomType() == 5 && !TextUtils.isEmpty(keepAliveRespBean.getDisplayStatusStr()) && (TextUtils.isEmpty(LantaRenManager.this.getMicStatusText()) || !LantaRenManager.this.getMicStatusText().equals(keepAliveRespBean.getDisplayStatusStr()))) {
                EventBus.getDefault().post(new TextEvent(keepAliveRespBean.getDisplayStatusStr()));
            }
            // organType holds the value from the join response. When the keep-alive reports
            // another value, a dialog asks the user to rejoin or leave, and the rest of this tick
            // is skipped.
            if (keepAliveRespBean.getOrganType() != LantaRenManager.this.organType) {
                BaseDialog choiceDialog = new ChoiceDialog(ActivityStack.getInstance().getContext()).setMessageText(R.string.text_room_type_changed).setConfirmListener(new ChoiceDialog.ConfirmListener() {
                    @Override
                    public void onConfirm(ChoiceDialog dialog) {
                        // The id is copied first because exitRoom resets roomId to 0 before
                        // Router.joinRoom needs it.
                        int roomId = LantaRenManager.this.roomId;
                        LantaRenManager.this.exitRoom(true);
                        Router.joinRoom(ActivityStack.getInstance().getContext(), roomId, 0, "", "", false, true);
                    }
                }).setCancelListener(new ChoiceDialog.CancelListener() {
                    @Override
                    public void onCancel(ChoiceDialog dialog) {
                        LantaRenManager.this.leaveRoom();
                    }
                });
                // Touching outside cannot dismiss the dialog, so only confirm or cancel can close
                // it.
                choiceDialog.setCanceledOnTouchOutside(false);
                choiceDialog.show();
                return;
            }
            EventBus.getDefault().post(new OnlineCountEvent(keepAliveRespBean.getOnline()));
            // 本地麦位与服务端麦位是否不一致
            boolean micsMismatch = false;
            // A seat agrees with the server when the server map has its id and the mapped user id
            // equals the local seat user's id, or when the map lacks the id and the local seat is
            // empty. Example: server map {1: 42} with local seat 1 empty counts as a mismatch, and
            // so does an unmapped seat that still has a user.
            Iterator it = LantaRenManager.this.micInfos.iterator();
            while (it.hasNext()) {
                MicInfo micInfo = (MicInfo) it.next();
                if (keepAliveRespBean.getMicrophones().containsKey(Integer.valueOf(micInfo.getMicId()))) {
                    if (micInfo.getMicUser() != null && micInfo.getMicUser().getUserId() == keepAliveRespBean.getMicrophones().get(Integer.valueOf(micInfo.getMicId())).intValue()) {
                        continue;
                    }
                } else if (micInfo.getMicUser() == null) {
                    continue;
                }
                micsMismatch = true;
                break;
            }
            if (micsMismatch) {
                LantaRenManager.this.pendingJoinCount++;
            } else {
                LantaRenManager.this.pendingJoinCount = 0;
            }
            // Example: a mismatching tick sets the count to 1 and a second one sets it to 2, so
            // the seats are reloaded.
            if (LantaRenManager.this.pendingJoinCount >= 2) {
                // A copy is taken because loadMics clears and refills the same micInfos list. The
                // logger can then compare the seats before and after the reload.
                final ArrayList previousMicInfos = new ArrayList();
                previousMicInfos.addAll(LantaRenManager.getInstance().getMicInfos());
                LantaRenManager.this.loadMics(LantaRenManager.this.roomId, new ApiCallback() {
                    @Override
                    public void onSuccess(Object obj) {
                        EventBus.getDefault().post(new FlagEvent(false));
                        CylaRaLogger.getInstance().correctMicOrder(LantaRenManager.this.roomId, LantaRenManager.this.getRoomType(), previousMicInfos, LantaRenManager.getInstance().getMicInfos());
                        // The count is reset only on success. After an error it stays at 2 or
                        // above, so the next mismatching tick reloads again.
                        LantaRenManager.this.pendingJoinCount = 0;
                    }

                    @Override
                    public void onError(ApiException apiException) {
                    }
                });
            }
            // Runs only when the user holds a seat and the server reports state 3. Example: two
            // mismatching ticks raise retryCount to 1 and then 2 and return. The third resets it
            // to 0 and calls onMicOccupied, which sets state 3 and ends the call.
            if (LantaRenManager.this.getCurrentMicInfo() != null && keepAliveRespBean.getMicrophoneState() == 3) {
                CylaRaLogger.getInstance().micStateSync(keepAliveRespBean.getMicrophoneState(), LantaRenManager.this.getCurrentMicInfo().getMicState(), LantaRenManager.this.retryCount);
                if (LantaRenManager.this.getCurrentMicInfo().getMicState() != keepAliveRespBean.getMicrophoneState()) {
                    if (LantaRenManager.this.retryCount < 2) {
                        LantaRenManager.this.retryCount++;
                        return;
                    }
                    LantaRenManager.this.retryCount = 0;
                    onMicOccupied(LantaRenManager.this.currentMicId);
                }
            }
        }

        @Override
        public void onUserScoreUpdated(Map<Integer, Integer> map) {
            for (Integer num : map.keySet()) {
                MicInfo micById = LantaRenManager.this.findMicById(num.intValue());
                if (!(micById == null || micById.getProfits() == map.get(num).intValue())) {
                    micById.setProfits(map.get(num).intValue());
                    LantaRenManager.this.notifyMicProfitChanged(num);
                }
            }
        }

        @Override
        public void onRankUpdated(Map<Integer, Integer> map) {
            for (Map.Entry<Integer, Integer> entry : map.entrySet()) {
                for (MicInfo micInfo : LantaRenManager.getInstance().getMicInfos()) {
                    UserInfo micUser = micInfo.getMicUser();
                    if (micUser != null && micUser.getUserId() == entry.getKey().intValue()) {
                        micInfo.setGiffits(entry.getValue().intValue());
                        LantaRenManager.this.notifyMicProfitChanged(micInfo.getMicId());
                    }
                }
            }
        }

        @Override
        public void onUserInfoUpdated(UserInfo userInfo, Map<String, String> map) {
            for (String key : map.keySet()) {
                if (key.equals("1")) {
                    String roomName = map.get(key);
                    LantaRenManager.this.roomInfo.setRoomName(roomName);
                    if (LantaRenManager.getInstance().isRoomOwner()) {
                        RoomInfo ownRoomInfo = SessionManager.getInstance().getRoomInfo();
                        if (ownRoomInfo != null) {
                            ownRoomInfo.setRoomName(roomName);
                        }
                    }
                } else if (key.equals("3")) {
                    LantaRenManager.this.roomInfo.setRoomDesc(map.get(key));
                } else if (key.equals("8")) {
                    LantaRenManager.this.roomInfo.setMicrophoneType(Integer.valueOf(map.get(key)));
                } else if (key.equals("54")) {
                    // Integer.valueOf throws NumberFormatException on a non-numeric value, and
                    // this method does not catch it.
                    Integer passwordState = Integer.valueOf(map.get(key));
                    // When the strategy supports room locks and the value is 1, the user leaves
                    // the room and onKicked is sent. Otherwise the value is stored.
                    if (StrategyRegistry.getInstance().getStrategy().isRoomLockSupported() && passwordState.intValue() == 1) {
                        ToastUtils.show(R.string.text_room_lock);
                        LantaRenManager.this.leaveRoom();
                        LantaRenManager.this.notifyKicked();
                        return;
                    }
                    LantaRenManager.this.roomInfo.setPasswordState(passwordState);
                    if (userInfo.getUserId() != SessionManager.getInstance().getUser().userId) {
                        EventBus.getDefault().post(new UserLevelEvent(userInfo, passwordState));
                    }
                } else if (key.equals("password")) {
                    LantaRenManager.this.roomInfo.setRoomPassword(map.get(key));
                } else if (key.equals("108")) {
                    Integer reverbStatus = Integer.valueOf(map.get(key));
                    LantaRenManager.this.roomInfo.setRoomReverberationStatus(reverbStatus);
                    if (userInfo.getUserId() != SessionManager.getInstance().getUser().userId) {
                        EventBus.getDefault().post(new UserSeatEvent(userInfo, reverbStatus));
                    }
                } else if (key.equals("109")) {
                    Integer voiceChangeStatus = Integer.valueOf(map.get(key));
                    LantaRenManager.this.roomInfo.setRoomVoiceChangeStatus(voiceChangeStatus);
                    if (userInfo.getUserId() != SessionManager.getInstance().getUser().userId) {
                        EventBus.getDefault().post(new UserCountEvent(userInfo, voiceChangeStatus));
                    }
                } else if (key.equals("55")) {
                    LantaRenManager.this.roomInfo.setRoomPlayDesc(map.get(key));
                    if (LantaRenManager.getInstance().isRoomOwner()) {
                        RoomInfo ownRoomInfo = SessionManager.getInstance().getRoomInfo();
                        if (ownRoomInfo != null) {
                            ownRoomInfo.setRoomPlayDesc(map.get(key));
                        }
                    }
                } else if (key.equals("56")) {
                    // Only the exact string "true" counts as on, and it posts 1. Any other value
                    // counts as off and posts 2.
                    LantaRenManager.this.roomInfo.setShowFire("true".equals(map.get(key)));
                    EventBus.getDefault().post(new LevelEvent("true".equals(map.get(key)) ? 1 : 2));
                } else if (key.equals("71")) {
                    LantaRenManager.this.roomInfo.setShowGif("true".equals(map.get(key)));
                    EventBus.getDefault().post(new SeatEvent("true".equals(map.get(key)) ? 1 : 2));
                } else if (key.equals("50")) {
                    LantaRenManager.this.roomInfo.setRoomBackground(map.get(key));
                } else if (key.equals("9")) {
                    // Any value other than "1" ends the local user's session in the room.
                    if (!map.get(key).equals("1")) {
                        LantaRenManager.this.leaveRoom();
                        LantaRenManager.this.notifyKicked();
                        return;
                    }
                } else if (key.equals("68")) {
                    LantaRenManager.this.roomInfo.setRoomFollowNum(Integer.parseInt(map.get(key)));
                } else if (key.equals("63")) {
                    LantaRenManager.this.roomInfo.setCloseMessage(Boolean.parseBoolean(map.get("63")));
                } else if (key.equals("2")) {
                    // If the room type changes, exitRoom(false) is called and the loop ends. Later
                    // keys are skipped, since exitRoom has set roomInfo to null.
                    if (LantaRenManager.getInstance().getRoomType() != Integer.valueOf(map.get("2")).intValue()) {
                        LantaRenManager.this.exitRoom(false);
                        return;
                    }
                }
            }
            LantaRenManager.this.notifyRoomInfo(userInfo, LantaRenManager.this.roomInfo);
        }

        @Override
        public void onUserDownMic(int micId, int extra) {
            MicInfo micById = LantaRenManager.this.findMicById(micId);
            if (micById != null && micById.getMicUser() != null) {
                LantaRenManager.this.clearMicUser(micId);
                if (micById != null && micById.getMicState() == 3 && LantaRenManager.this.getRoomType() < 4) {
                    micById.setMicState(2);
                }
                if (micById.getMicId() == LantaRenManager.this.currentMicId) {
                    // isSpeaking is left set while a requestMic call is still in progress
                    // (operating).
                    if (LantaRenManager.this.isSpeaking && !LantaRenManager.this.operating) {
                        LantaRenManager.this.isSpeaking = false;
                    }
                    // The controller is resumed and a session started for the user's own seat, the
                    // same steps leaveMic takes. currentMicId is then zeroed so isOnMic turns
                    // false.
                    LantaRenManager.this.micController.resume();
                    LantaRenManager.this.micController.startSession();
                    LantaRenManager.this.currentMicId = 0;
                }
                LantaRenManager.this.notifyMicStateChanged(micById, 1, extra);
            }
        }

        @Override
        public void onKickedFromRoom(long kickTime) {
            if (LantaRenManager.getInstance().isInRoom()) {
                LantaRenManager.this.zegoEngine.stopKeepAlive();
                LantaRenManager.this.leaveRoom();
                LantaRenManager.this.notifyKickedFromRoom(kickTime);
            }
        }

        @Override
        public void onKickedFromMic() {
            if (LantaRenManager.getInstance().isOnMic()) {
                LantaRenManager.this.leaveMic();
                LantaRenManager.this.notifyKickedFromMic();
            }
        }

        @Override
        public void onRoomClosed() {
            if (LantaRenManager.this.isInRoom()) {
                LantaRenManager.this.loadMics(LantaRenManager.this.roomId, new ApiCallback() {
                    @Override
                    public void onSuccess(Object obj) {
                        EventBus.getDefault().post(new FlagEvent(true));
                    }

                    @Override
                    public void onError(ApiException apiException) {
                    }
                });
                CylaRaLogger.getInstance().reconnect(LantaRenManager.this.roomId, LantaRenManager.this.getRoomType());
            }
        }

        @Override
        public void onMicListChanged(List<RoomMicListMessage.MicSeatUser> list, int roomId) {
            if (LantaRenManager.this.roomId != roomId) {
                return;
            }
            for (RoomMicListMessage.MicSeatUser micSeatUser : list) {
                for (MicInfo micInfo : LantaRenManager.this.micInfos) {
                    if (micInfo.getMicId() == micSeatUser.seatIndex) {
                        micInfo.setMiccustomName(micSeatUser.name);
                        micInfo.setMicPic(micSeatUser.pic);
                    }
                }
            }
            EventBus.getDefault().post(new ItemListEvent(list));
        }

        @Override
        public void onRoomStateChanged(int code) {
            switch (code) {
                case 1:
                case 2:
                    if (LantaRenManager.getInstance().isInRoom()) {
                        LantaRenManager.this.zegoEngine.stopKeepAlive();
                        LantaRenManager.this.leaveRoom();
                        LantaRenManager.this.notifyRoomError();
                        return;
                    }
                    return;
                case 3:
                    if (LantaRenManager.getInstance().isInRoom()) {
                        LantaRenManager.this.leaveRoom();
                        LantaRenManager.this.notifyRoomError();
                        return;
                    }
                    return;
                case 4:
                case 5:
                    if (LantaRenManager.getInstance().isOnMic()) {
                        LantaRenManager.this.leaveMic();
                        LantaRenManager.this.notifyMicLost();
                        return;
                    }
                    return;
                case 6:
                    if (LantaRenManager.getInstance().isOnMic()) {
                        LantaRenManager.this.zegoEngine.release();
                        LantaRenManager.this.leaveMic();
                        LantaRenManager.this.notifyMicLost();
                        return;
                    }
                    return;
                default:
                    return;
            }
        }

        @Override
        public void onMicKicked(int micId) {
            MicInfo micById = LantaRenManager.this.findMicById(micId);
            if (micById != null) {
                if (micId == LantaRenManager.this.currentMicId) {
                    LantaRenManager.this.leaveMic();
                } else {
                    LantaRenManager.this.clearMicUser(micId);
                }
                micById.setMicState(1);
                LantaRenManager.this.notifyMicStateChanged(micById, 2, 0);
            }
        }
    };
    private boolean captureEnabled;
    /**
     * The one seat list. loadMics refills it in place, exitRoom clears it, and getMicInfos hands
     * out this same reference.
     */
    private List<MicInfo> micInfos = new ArrayList<>();
    /**
     * Comes from the join response. connectVoice continues only when it is 3, and onKeepAlive
     * compares it with each reply.
     */
    private int organType;
    /**
     * True while a requestMic call is waiting for the server. It blocks a second request and keeps
     * onUserDownMic from clearing isSpeaking.
     */
    private boolean operating;

    /**
     * Matches seats against roomInfo's microphone list by index and copies each name and picture.
     * loadMics calls it last, so these values override both the server list and the default names.
     * roomInfo must be non-null.
     */
    private void applyMicNames(List<MicInfo> list) {
        for (MicInfo micInfo : list) {
            if (this.roomInfo.getRoomMicrophoneInfoBeanList() != null) {
                for (RoomInfo.RoomMicrophoneInfoBean roomMicrophoneInfoBean : this.roomInfo.getRoomMicrophoneInfoBeanList()) {
                    if (micInfo.getMicId() == roomMicrophoneInfoBean.microphoneIndex) {
                        micInfo.setMiccustomName(roomMicrophoneInfoBean.microphoneName);
                        micInfo.setMicPic(roomMicrophoneInfoBean.microphonePic);
                    }
                }
            }
        }
    }

    /**
     * Does nothing when the user is off mic. The engine releases the seat before the controller
     * starts a new session and resumes.
     */
    public void leaveMic() {
        if (!isOnMic()) {
            return;
        }
        if (this.isSpeaking) {
            this.isSpeaking = false;
        }
        this.zegoEngine.releaseMic();
        this.zegoEngine.release();
        CallControl controller = this.micController;
        if (controller != null) {
            controller.startSession();
        }
        // clearMicUser and findMicById return the same MicInfo object, so the state change below
        // applies to the seat just emptied.
        clearMicUser(this.currentMicId);
        MicInfo currentMicInfo = findMicById(this.currentMicId);
        // Example: in room type 5 (4 or above) a state 3 seat keeps state 3 after the user leaves
        // it.
        if (currentMicInfo != null && currentMicInfo.getMicState() == 3 && getRoomType() < 4) {
            currentMicInfo.setMicState(2);
        }
        CallControl controller2 = this.micController;
        if (controller2 != null) {
            controller2.resume();
        }
        // currentMicId is zeroed before listeners run, so any isOnMic call inside a listener
        // already returns false.
        this.currentMicId = 0;
        notifyMicStateChanged(currentMicInfo, 1, 0);
    }

    public static LantaRenManager getInstance() {
        if (instance == null) {
            instance = new LantaRenManager();
        }
        return instance;
    }

    /**
     * This moves this user to seat micId, clearing the previous seat first if one was held. The call
     * controller is muted when the new seat is in state 3 or the user has paused speaking, and
     * resumed otherwise.
     */
    private void switchMic(int micId) {
        int previousMicId = this.currentMicId;
        if (previousMicId != 0) {
            clearMicUser(previousMicId);
            MicInfo previousMic = findMicById(this.currentMicId);
            if (previousMic != null && previousMic.getMicState() == 3 && getRoomType() < 4) {
                previousMic.setMicState(2);
                // When the old seat was in state 3, the new seat is set to state 3, so the
                // occupied state moves with the user.
                findMicById(micId).setMicState(3);
            }
            notifyMicStateChanged(previousMic, 1, 0);
        }
        this.currentMicId = micId;
        // The seat is filled with the local user, keep-alive is restarted and the controller mode
        // is set to the new seat id before the state check below.
        setMicUser(this.currentMicId, UserInfo.buildSelf());
        this.zegoEngine.restartKeepAlive();
        this.micController.setMode(this.currentMicId);
        MicInfo newMic = findMicById(this.currentMicId);
        if (newMic != null) {
            if (newMic.getMicState() == 3 || this.isSpeaking) {
                this.micController.endCall();
            } else {
                this.micController.resume();
            }
        }
        notifyMicStateChanged(findMicById(this.currentMicId), 0, 0);
    }

    /**
     * Organ types other than 3 fail with code 1234. Each call builds a new RoomCallPresenter on
     * the current activity. The token and the first-tips flag travel to the controller's joinRoom
     * in a Bundle.
     */
    private void connectVoice(RoomInfo info, int roomId, int roomType, String token, long time, boolean firstTips, JoinResultCallback joinResultCallback) {
        Bundle bundle = new Bundle();
        if (this.organType != 3) {
            joinResultCallback.onJoinFailed(1234, null);
            return;
        }
        this.micController = new RoomCallPresenter(info);
        this.micController.initialize(ActivityStack.getInstance().getCurrentActivity());
        bundle.putString("token", token);
        bundle.putBoolean("firstTips", firstTips);
        this.micController.joinRoom(roomId, roomType, bundle, joinResultCallback);
    }

    /**
     * Builds a fixed number of seats from the room type: 10 by default, 6 for type 3, 2 for type 2
     * and 15 for type 5. Example: type 2 gives seat ids -1 and 1. If the room was exited before
     * the reply arrives, roomInfo is null and apiCallback is never called.
     */
    private void loadMics(final int roomId, final ApiCallback apiCallback) {
        // roomInfo must be set when this is called, since its room type is read right away.
        this.zegoEngine.loadMicList(roomId, this.roomInfo.getRoomType(), new ApiCallback<List<MicInfo>>() {
            @Override
            public void onSuccess(List<MicInfo> list) {
                if (LantaRenManager.this.roomInfo != null) {
                    LantaRenManager.this.micInfos.clear();
                    int seatCount = 10;
                    if (LantaRenManager.this.roomInfo.getRoomType() == 3) {
                        seatCount = 6;
                    } else if (LantaRenManager.this.roomInfo.getRoomType() == 2) {
                        seatCount = 2;
                    } else if (LantaRenManager.this.roomInfo.getRoomType() == 5) {
                        seatCount = 15;
                    }
                    StringBuilder sb = new StringBuilder();
                    for (int slot = 0; slot < seatCount; slot++) {
                        // 第 0 个麦位的 id 为 -1
                        int micIndex = slot == 0 ? -1 : slot;
                        MicInfo micInfo = null;
                        // The loop does not stop at the first match, so if the server returns the
                        // same id twice, the later entry wins. A missing id gets an empty MicInfo
                        // with only its id set.
                        for (MicInfo next : list) {
                            int micId = next.getMicId();
                            if (micId == micIndex) {
                                micInfo = next;
                            }
                        }
                        if (micInfo == null) {
                            micInfo = new MicInfo();
                            micInfo.setMicId(micIndex);
                        }
                        if (TextUtils.isEmpty(micInfo.getMiccustomName())) {
                            // The default name comes from the mic_names resource by slot, so the
                            // array needs at least as many entries as the largest seat count.
                            micInfo.setMicName(App.appContext.getResources().getStringArray(R.array.mic_names)[slot]);
                        }
                        // When the server still lists the local user on a seat but currentMicId is
                        // 0, the seat is emptied locally and the engine releases the mic, so the
                        // two sides agree.
                        if (!(micInfo.getMicUser() == null || micInfo.getMicUser().getUserId() != SessionManager.getInstance().getUser().userId || LantaRenManager.this.currentMicId != 0)) {
                            if (micInfo.getMicState() == 3 && LantaRenManager.this.getRoomType() < 4) {
                                micInfo.setMicState(2);
                            }
                            micInfo.setMicUser(null);
                            LantaRenManager.this.zegoEngine.releaseMic();
                        }
                        LantaRenManager.this.micInfos.add(micInfo);
                        sb.append(micInfo.getMicShowState());
                    }
                    LantaRenManager.this.setMicStatusText(sb.toString());
                    // When the user is locally on a seat that no longer shows them, leaveMic runs
                    // so local state follows the server.
                    if (LantaRenManager.this.currentMicId != 0 && !(LantaRenManager.this.getCurrentMicInfo().getMicUser() != null && LantaRenManager.this.getCurrentMicInfo().getMicUser().getUserId() == SessionManager.getInstance().getUser().userId)) {
                        LantaRenManager.this.leaveMic();
                    }
                    LantaRenManager.this.applyMicNames(LantaRenManager.this.micInfos);
                    apiCallback.onSuccess(LantaRenManager.this.micInfos);
                }
            }

            @Override
            public void onError(ApiException apiException) {
                apiCallback.onError(apiException);
            }
        });
    }

    public RoomInfo getRoomInfo() {
        return this.roomInfo;
    }

    public void setRoomInfo(RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
    }

    public List<MicInfo> getMicInfos() {
        return this.micInfos;
    }

    /**
     * Returns the seated users in seat order and leaves out empty seats.
     */
    public List<UserInfo> getMicUsers() {
        List<UserInfo> list = new ArrayList<>();
        for (MicInfo next : this.micInfos) {
            if (next.getMicUser() != null) {
                list.add(next.getMicUser());
            }
        }
        return list;
    }

    /**
     * Returns null outside a room, even if micInfos still holds seats.
     */
    public MicInfo findMicById(int micId) {
        if (this.roomInfo == null) {
            return null;
        }
        for (MicInfo next : this.micInfos) {
            if (next.getMicId() == micId) {
                return next;
            }
        }
        return null;
    }

    /**
     * Returns the id of the first seat, in list order, whose isOnMic matches. It returns 0 when
     * there is no match or no room, and 0 is never a seat id.
     */
    public int findMicIdByUserId(int userId) {
        if (this.roomInfo == null) {
            return 0;
        }
        for (MicInfo next : this.micInfos) {
            if (next.isOnMic(userId)) {
                return next.getMicId();
            }
        }
        return 0;
    }

    /**
     * Same lookup as findMicIdByUserId. Callbacks use it to find the seat a leaving or entering
     * user holds.
     */
    public int findMicIdByUser(int userId) {
        if (this.roomInfo == null) {
            return 0;
        }
        for (MicInfo next : this.micInfos) {
            if (next.isOnMic(userId)) {
                return next.getMicId();
            }
        }
        return 0;
    }

    public MicInfo getCurrentMicInfo() {
        if (this.roomInfo == null) {
            return null;
        }
        return findMicById(this.currentMicId);
    }

    public int getCurrentMicId() {
        return this.currentMicId;
    }

    /**
     * Unknown seat ids return null and change nothing. Otherwise the seat's take-up time is set to
     * the current clock.
     */
    public MicInfo setMicUser(int micId, UserInfo userInfo) {
        MicInfo micInfo = findMicById(micId);
        if (micInfo != null) {
            micInfo.setMicUser(userInfo);
            micInfo.setTakeUpTime(System.currentTimeMillis());
        }
        return micInfo;
    }

    /**
     * Clears the seat user and gift count, but leaves profits and seat state unchanged.
     */
    public MicInfo clearMicUser(int micId) {
        MicInfo micInfo = findMicById(micId);
        if (micInfo != null) {
            micInfo.setMicUser(null);
            micInfo.setGiffits(0);
        }
        return micInfo;
    }

    /**
     * Sets profits to 0 on every seat and leaves the other fields alone.
     */
    public void resetProfits() {
        List<MicInfo> list = this.micInfos;
        if (list == null) {
            return;
        }
        for (MicInfo micInfo : list) {
            micInfo.setProfits(0);
        }
    }

    public void clearGiffits() {
        List<MicInfo> list = this.micInfos;
        if (list == null) {
            return;
        }
        for (MicInfo micInfo : list) {
            micInfo.setGiffits(0);
        }
    }

    /**
     * Stays false while a join is still loading seats, so onKeepAlive and the kick callbacks
     * ignore that period.
     */
    public boolean isInRoom() {
        return this.roomId > 0;
    }

    /**
     * Example: -1 (slot 0) and 3 return true, while 0 returns false.
     */
    public boolean isOnMic() {
        int micId = this.currentMicId;
        return micId > 0 || micId == -1;
    }

    /**
     * Compares the session user's id with the room owner id. Returns false outside a room.
     */
    public boolean isRoomOwner() {
        if (this.roomInfo == null) {
            return false;
        }
        return SessionManager.getInstance().getUser().userId == this.roomInfo.getUserId();
    }

    public boolean isOwner(int userId) {
        RoomInfo info = this.roomInfo;
        if (info == null) {
            return false;
        }
        return userId == info.getUserId();
    }

    /** The name the message list calls for isOwner. */
    public boolean isOwnerOf(int userId) {
        return isOwner(userId);
    }

    /** The name the user card calls for findMicIdByUser; 0 means off mic. */
    public int getMicIdOfUser(int userId) {
        return findMicIdByUser(userId);
    }

    /**
     * Returns 0 outside a room. That is below 4, so the state rules that apply to room types below
     * 4 take effect.
     */
    public int getRoomType() {
        RoomInfo info = this.roomInfo;
        if (info == null) {
            return 0;
        }
        return info.getRoomType();
    }

    /**
     * Registers with the event bus each time it is called, but creates the engine and attaches
     * zegoListener only when none exists.
     */
    public void init() {
        EventBusUtils.register(this);
        if (this.zegoEngine == null) {
            this.zegoEngine = new LantaRenManager2();
            this.zegoEngine.setListener(this.zegoListener);
        }
    }

    /**
     * Room type must be in the range 0 to 5, or the join fails with code 1234. The flow is
     * loadRoomInfo, then joinRoomWithExtras, then connectVoice. Any step can fail through joinResultCallback.
     */
    public void joinRoom(final int roomId, final int roomType, final String password, final String actionId, final JSONObject jsonObject, final JoinResultCallback joinResultCallback) {
        // These per-join flags are reset before validation, so even a rejected join clears them.
        this.ready = true;
        this.isMuted = false;
        this.autoJoin = false;
        if (roomType != 0 && roomType != 1 && roomType != 2 && roomType != 3 && roomType != 4 && roomType != 5) {
            joinResultCallback.onJoinFailed(1234, null);
            return;
        }
        // With no engine, init builds one and the join fails with -2. The caller has to try again.
        LantaRenManager2 engine = this.zegoEngine;
        if (engine == null) {
            init();
            joinResultCallback.onJoinFailed(-2, null);
            return;
        }
        // If loading the room info fails, leaveRoom resets all state before the failure is
        // reported.
        engine.loadRoomInfo(roomId, roomType, new ApiCallback<RoomInfo>() {
            @Override
            public void onError(ApiException apiException) {
                LantaRenManager.this.leaveRoom();
                joinResultCallback.onJoinFailed(apiException.getCode(), null);
            }

            @Override
            public void onSuccess(final RoomInfo info) {
                LantaRenManager.this.zegoEngine.joinRoomWithExtras(info.getMessageBanTime(), roomId, roomType, password, actionId, jsonObject, new ApiCallback<JoinVoiceBean>() {
                    @Override
                    public void onError(ApiException apiException) {
                        if (joinResultCallback != null) {
                            // Code -2 from joinRoomWithExtras discards the engine and builds a fresh one
                            // for the next attempt. The failure is still reported to the caller.
                            if (apiException.getCode() == -2) {
                                LantaRenManager.this.zegoEngine = null;
                                LantaRenManager.this.init();
                            }
                            joinResultCallback.onJoinFailed(apiException.getCode(), apiException.getDataInfo());
                        }
                    }

                    @Override
                    public void onSuccess(JoinVoiceBean bean) {
                        // organType is stored before connectVoice, because connectVoice checks it
                        // to decide whether to continue.
                        LantaRenManager.this.organType = bean.getOrganType();
                        LantaRenManager.this.connectVoice(info, roomId, roomType, bean.getZegoToken(), bean.getTime(), bean.isFirstTips(), joinResultCallback);
                    }
                });
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PageEvent event) {
        int code = event.type;
        if (code == 0) {
            this.micController.joinRoom(event.first, event.second, event.extras, event.action);
        } else {
            event.action.onJoinFailed(code, null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final RoomEvent event) {
        RoomInfo info = event.room;
        final int id = info != null ? info.getRoomId() : 0;
        CylaRaLogger.getInstance().enterRoomWithSdk(event.code, id, 0);
        if (info == null) {
            leaveRoom();
            JoinResultCallback callback = event.actionHolder;
            if (callback != null) {
                callback.onJoinFailed(-1, null);
            }
            return;
        }
        this.roomInfo = info;
        if (info.getRoomType() == 1) {
            this.roomId = id;
            this.currentMicId = 0;
            this.zegoEngine.startKeepAlive();
            event.actionHolder.onJoinSucceed(this.roomInfo);
            handleRoomEntered(this.roomInfo, event.flag);
        } else {
            loadMics(id, new ApiCallback() {
                @Override
                public void onSuccess(Object obj) {
                    LantaRenManager.this.roomId = id;
                    LantaRenManager.this.currentMicId = 0;
                    CylaRaLogger.getInstance().loadMicInfo(id, LantaRenManager.this.micInfos);
                    LantaRenManager.this.zegoEngine.startKeepAlive();
                    event.actionHolder.onJoinSucceed(LantaRenManager.this.roomInfo);
                    LantaRenManager.this.handleRoomEntered(LantaRenManager.this.roomInfo, event.flag);
                }

                @Override
                public void onError(ApiException apiException) {
                    LantaRenManager.this.zegoEngine.leaveRoom();
                    LantaRenManager.this.leaveRoom();
                    JoinResultCallback callback = event.actionHolder;
                    if (callback != null) {
                        callback.onJoinFailed(apiException.getCode(), null);
                    }
                }
            });
        }
    }

    /**
     * Posts a refresh event, starts the room message and user list managers, refreshes the goods
     * and gift resources, tells the listeners and binds RoomNewService.
     */
    private void handleRoomEntered(RoomInfo info, boolean first) {
        EventBus.getDefault().post(new RefreshEvent());
        RoomMessageManager.getInstance().enterRoom(first);
        UserListManager.getInstance().refresh();
        StaticResourceManager.getInstance().refresh("goods");
        StaticResourceManager.getInstance().refresh("gift");
        for (MicRoomListener listener : this.listeners) {
            listener.onRoomEntered(info);
        }
        App.appContext.bindService(RoomNewService.getStartIntent(), RoomNewService.createConnection(), Context.BIND_AUTO_CREATE);
    }

    /**
     * This runs before exitRoom clears roomId, so the inspector timestamp key still contains the
     * room id. The key is the prefix, the local user id, "-" and the room id.
     */
    private void handleRoomExited(boolean closeRoomPage) {
        if (AppUtils.isInspector()) {
            SharedPrefs.getInstance().putLong(SharedPrefs.INSPECTION_HISTORY + UserInfo.buildSelf().getUserId() + "-" + getRoomId(), System.currentTimeMillis());
        }
        EventBus.getDefault().post(new ExitEvent());
        RoomMessageManager.getInstance().leaveRoom();
        UserListManager.getInstance().clearUsers();
        for (MicRoomListener listener : this.listeners) {
            listener.onRoomExited(closeRoomPage);
        }
        Intent intent = new Intent();
        intent.setClass(App.appContext, RoomNewService.class);
        App.appContext.stopService(intent);
    }

    /**
     * State is cleared in order. Exit hooks run first, then a speaking user's controller is
     * resumed, keep-alive stops, the engine leaves the room and the controller is released.
     * Finally the seat, room fields and helpers are reset. The micController reference is kept
     * after release.
     */
    public void exitRoom(boolean closeRoomPage) {
        handleRoomExited(closeRoomPage);
        if (this.isSpeaking) {
            this.isSpeaking = false;
            CallControl controller = this.micController;
            if (controller != null) {
                controller.resume();
            }
        }
        LantaRenManager2 engine = this.zegoEngine;
        if (engine != null) {
            engine.stopKeepAlive();
            this.zegoEngine.leaveRoom();
        }
        CallControl controller2 = this.micController;
        if (controller2 != null) {
            controller2.release();
        }
        this.currentMicId = 0;
        this.micInfos.clear();
        this.roomInfo = null;
        this.roomId = 0;
        this.playbackPaused = false;
        RoomDataHelper.getInstance().reset();
        RoomCacheHelper.getInstance().clear();
    }

    /**
     * Always passes true to exitRoom.
     */
    public void leaveRoom() {
        exitRoom(true);
    }

    /**
     * Without seat permission from the strategy, the user sees a toast and nothing is sent. While
     * operating is true, another request only shows a toast. operating is cleared on both
     * outcomes.
     */
    public void requestMic(int micId, final MicRequestCallback callback) {
        if (!StrategyRegistry.getInstance().getStrategy().hasMicPermission()) {
            ToastUtils.show(AppUtils.getString(R.string.permission_less));
            return;
        }
        if (this.operating) {
            ToastUtils.show("\u64cd\u4f5c\u8fc7\u4e8e\u9891\u7e41");
            return;
        }
        this.operating = true;
        this.zegoEngine.requestMic(micId, new ApiCallback<Integer>() {
            @Override
            public void onError(ApiException apiException) {
                LantaRenManager.this.operating = false;
                callback.onRequestFailed(apiException.getCode());
            }

            @Override
            public void onSuccess(Integer integer) {
                // ResumeEvent is posted only on the first successful seat request after each
                // joinRoom, because joinRoom resets ready to true.
                if (LantaRenManager.this.ready) {
                    EventBus.getDefault().post(new ResumeEvent());
                    LantaRenManager.this.ready = false;
                }
                LantaRenManager.this.operating = false;
                // The seat id from the server, not the requested micId, is used both for switchMic
                // and in the callback.
                LantaRenManager.this.switchMic(integer);
                callback.onRequestSucceeded(integer);
            }
        });
    }

    /**
     * Pauses playback on the controller and records that in playbackPaused, which isPlaybackPaused
     * returns.
     */
    public void muteMic() {
        this.micController.pausePlayback();
        this.playbackPaused = true;
    }

    public void unmuteMic() {
        this.micController.resumePlayback();
        this.playbackPaused = false;
    }

    public boolean isPlaybackPaused() {
        return this.playbackPaused;
    }

    /**
     * Ends the call on the controller when one exists and sets isSpeaking. switchMic and
     * onMicMuted then keep the call ended.
     */
    public void startSpeaking() {
        CallControl controller = this.micController;
        if (controller != null) {
            controller.endCall();
        }
        this.isSpeaking = true;
    }

    /**
     * Resumes the controller only when the user holds a seat whose state is not 3. isSpeaking is
     * cleared in every case.
     */
    public void stopSpeakingIfIdle() {
        if (getCurrentMicInfo() != null && getCurrentMicInfo().getMicState() != 3) {
            this.micController.resume();
        }
        this.isSpeaking = false;
    }

    /**
     * Private, so getInstance is the only way to get the manager.
     */
    private LantaRenManager() {
    }

    public int getRoomId() {
        return this.roomId;
    }

    public CallControl getMicController() {
        return this.micController;
    }

    public void addListener(MicRoomListener micRoomListener) {
        this.listeners.add(micRoomListener);
    }

    public void removeListener(MicRoomListener micRoomListener) {
        this.listeners.remove(micRoomListener);
    }

    public void notifyRoomError() {
        for (MicRoomListener listener : this.listeners) {
            listener.onRoomError();
        }
    }

    public void notifyMicLost() {
        for (MicRoomListener listener : this.listeners) {
            listener.onMicLost();
        }
    }

    private void notifyKickedFromMic() {
        for (MicRoomListener listener : this.listeners) {
            listener.onKickedFromMic();
        }
    }

    /**
     * micInfo can be null, for example when leaveMic or switchMic look up a seat that is missing.
     * Type 0 is sent for a seat taken, type 1 for a seat emptied and type 2 for state or timer
     * changes.
     */
    private void notifyMicStateChanged(MicInfo micInfo, int type, int extra) {
        for (MicRoomListener listener : this.listeners) {
            listener.onMicStateChanged(micInfo, type, extra);
        }
    }

    private void notifyMicProfitChanged(int micId) {
        for (MicRoomListener listener : this.listeners) {
            listener.onMicProfitChanged(micId);
        }
    }

    /**
     * Signals for seat ids that are not in micInfos are dropped.
     */
    public void notifyMicSpeaking(int micId, boolean speaking) {
        if (findMicById(micId) == null) {
            return;
        }
        for (MicRoomListener listener : this.listeners) {
            listener.onMicSpeaking(micId, speaking);
        }
    }

    private void notifyKicked() {
        for (MicRoomListener listener : this.listeners) {
            listener.onKicked();
        }
    }

    private void notifyRoomInfo(UserInfo userInfo, RoomInfo info) {
        for (MicRoomListener listener : this.listeners) {
            listener.onRoomInfoChanged(userInfo, info);
        }
    }

    private void notifyKickedFromRoom(long kickTime) {
        for (MicRoomListener listener : this.listeners) {
            listener.onKickedFromRoom(kickTime);
        }
    }

    /**
     * When no controller exists, the value is neither applied nor stored, so getMicVolume keeps
     * its old value.
     */
    public void setMicVolume(int volume) {
        CallControl controller = this.micController;
        if (controller == null) {
            return;
        }
        this.micVolume = volume;
        controller.setMicVolume(volume);
    }

    public int getMicVolume() {
        return this.micVolume;
    }

    public void setVoiceEffect(int effectType) {
        CallControl controller = this.micController;
        if (controller == null) {
            return;
        }
        this.voiceEffect = effectType;
        controller.setVoiceEffectType(effectType);
    }

    public int getVoiceEffect() {
        return this.voiceEffect;
    }

    public void setEffectVolume(int volume) {
        CallControl controller = this.micController;
        if (controller == null) {
            return;
        }
        this.effectVolume = volume;
        controller.setVoiceEffectVolume(volume);
    }

    public int getEffectVolume() {
        return this.effectVolume;
    }

    public boolean isSpeaking() {
        return this.isSpeaking;
    }

    public boolean isCaptureEnabled() {
        return this.captureEnabled;
    }

    /**
     * Like the other setters, does nothing without a controller, so captureEnabled only changes
     * once the controller has accepted it.
     */
    public void setCaptureEnabled(boolean enabled) {
        CallControl controller = this.micController;
        if (controller == null) {
            return;
        }
        this.captureEnabled = enabled;
        controller.setCaptureEnabled(enabled);
    }

    public boolean isMuted() {
        return this.isMuted;
    }

    /**
     * Only stores the flag. joinRoom resets it to false.
     */
    public void setMuted(boolean muted) {
        this.isMuted = muted;
    }

    public String getMicStatusText() {
        return this.micStatusText;
    }

    public void setMicStatusText(String text) {
        this.micStatusText = text;
    }

    /**
     * Whether the user's own entrance has already been played in this room.
     */
    public boolean isAutoJoin() {
        return this.autoJoin;
    }

    public void setAutoJoin(boolean autoJoin) {
        this.autoJoin = autoJoin;
    }

    /**
     * Receives room and seat changes. Each method is called by one notify helper, except
     * onRoomEntered and onRoomExited, which come from handleRoomEntered and handleRoomExited.
     */
    public interface MicRoomListener {
        void onKickedFromRoom(long kickTime);

        void onKickedFromMic();

        void onMicSpeaking(int micId, boolean speaking);

        void onMicLost();

        void onRoomError();

        void onKicked();

        void onMicProfitChanged(int micId);

        void onRoomExited(boolean closeRoomPage);

        void onMicStateChanged(MicInfo micInfo, int type, int extra);

        void onRoomEntered(RoomInfo roomInfo);

        void onRoomInfoChanged(UserInfo userInfo, RoomInfo roomInfo);
    }

    /**
     * requestMic reports the server's failure code, or the seat id the server granted.
     */
    public interface MicRequestCallback {
        void onRequestFailed(int code);

        void onRequestSucceeded(int micId);
    }

    /**
     * Failure codes used here: 1234 for a bad room type or an organ type other than 3, -2 for a
     * missing or failed engine, -1 for a RoomEvent without a room, and otherwise the server's
     * code.
     */
    public interface JoinResultCallback {
        void onJoinSucceed(RoomInfo roomInfo);

        void onJoinFailed(int code, Object data);
    }
}
