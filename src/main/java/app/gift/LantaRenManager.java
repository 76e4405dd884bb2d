package app.gift;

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
    private static LantaRenManager instance;
    private List<MicRoomListener> listeners = new ArrayList<>();
    private LantaRenManager2 zegoEngine;
    private CallControl micController;
    private RoomInfo roomInfo;
    private int roomId = 0;
    private int currentMicId = 0;
    private int micVolume = 80;
    private int voiceEffect = 0;
    private int effectVolume = 0;
    private boolean isSpeaking;
    private boolean playbackPaused;
    private int pendingJoinCount = 0;
    private int retryCount = 0;
    private boolean isMuted;
    private String micStatusText;
    private boolean ready = true;
    private boolean autoJoin;
    private LantaRenManager2.RoomListener zegoListener = new LantaRenManager2.RoomListener() {
        @Override
        public void onMicOccupied(int i) {
            MicInfo micById = LantaRenManager.this.findMicById(i);
            if (micById != null) {
                if (i == LantaRenManager.this.currentMicId) {
                    LantaRenManager.this.micController.endCall();
                }
                micById.setMicState(3);
                LantaRenManager.this.notifyMicStateChanged(micById, 2, 0);
            }
        }

        @Override
        public void onMicMuted(int i) {
            MicInfo micById = LantaRenManager.this.findMicById(i);
            if (micById != null) {
                if (i == LantaRenManager.this.currentMicId && !LantaRenManager.this.isSpeaking) {
                    LantaRenManager.this.micController.resume();
                }
                micById.setMicState(2);
                LantaRenManager.this.notifyMicStateChanged(micById, 2, 0);
            }
        }

        @Override
        public void onMicReleased(int i) {
            MicInfo micById = LantaRenManager.this.findMicById(i);
            if (micById != null) {
                micById.setMicState(2);
                LantaRenManager.this.notifyMicStateChanged(micById, 2, 0);
            }
        }

        @Override
        public void onUserEntered(int i) {
            // The current user's own id arriving here ends the session, with a leave and then a
            // kick notice. Any other id clears that user's seat, if they hold one.
            if (i == SessionManager.getInstance().getUser().userId) {
                LantaRenManager.this.leaveRoom();
                LantaRenManager.this.notifyKicked();
                return;
            }
            onGiftReceived(LantaRenManager.this.findMicIdByUser(i), 0);
        }

        @Override
        public void onUserLeft(int i) {
            // Only acts while this user holds no seat. Once on a mic, the event does not move the
            // user.
            if (!LantaRenManager.this.isOnMic()) {
                LantaRenManager.this.switchMic(i);
            }
        }

        @Override
        public void onMicTimeUpdated(int i, long j) {
            MicInfo micById = LantaRenManager.this.findMicById(i);
            if (micById != null) {
                micById.setTime(j);
                LantaRenManager.this.notifyMicStateChanged(micById, 2, 0);
            }
        }

        @Override
        public void onMicUserChanged(int i, UserInfo userInfo, int i2) {
            // Before placing the user on seat i, any other seat they already hold is emptied
            // first. This keeps one user from occupying two seats at once.
            int findMicIdByUserId = LantaRenManager.this.findMicIdByUserId(userInfo.getUserId());
            if (findMicIdByUserId != 0) {
                onGiftReceived(findMicIdByUserId, 0);
            }
            MicInfo micUser = LantaRenManager.this.setMicUser(i, userInfo);
            if (micUser != null) {
                micUser.setGiffits(i2);
                LantaRenManager.this.notifyMicStateChanged(micUser, 0, 0);
            }
        }

        @Override
        public void onAdminChanged(UserInfo userInfo) {
            onGiftReceived(LantaRenManager.this.findMicIdByUser(userInfo.getUserId()), 0);
        }

        @Override
        public void onKeepAlive(KeepAliveRespBean keepAliveRespBean) {
            if (!LantaRenManager.this.isInRoom()) {
                return;
            }
            if (LantaRenManager.this.getRoomType2() == 5 && !TextUtils.isEmpty(keepAliveRespBean.getDisplayStatusStr()) && (TextUtils.isEmpty(LantaRenManager.this.getMicStatusText()) || !LantaRenManager.this.getMicStatusText().equals(keepAliveRespBean.getDisplayStatusStr()))) {
                EventBus.getDefault().post(new TextEvent(keepAliveRespBean.getDisplayStatusStr()));
            }
            // When the server's organType differs from the one recorded at join, the dialog
            // returns early. Neither the online count nor the seat check runs on this tick.
            if (keepAliveRespBean.getOrganType() != LantaRenManager.this.organType) {
                BaseDialog choiceDialog = new ChoiceDialog(ActivityStack.getInstance().getContext()).setMessageText(R.string.text_room_type_changed).setConfirmListener(new ChoiceDialog.ConfirmListener() {
                    @Override
                    public void onConfirm(ChoiceDialog choiceDialog2) {
                        // The room id is captured before exitRoom, because exitRoom resets roomId
                        // to 0.
                        int i = LantaRenManager.this.roomId;
                        LantaRenManager.this.exitRoom(true);
                        Router.joinRoom(ActivityStack.getInstance().getContext(), i, 0, "", "", false, true);
                    }
                }).setCancelListener(new ChoiceDialog.CancelListener() {
                    @Override
                    public void onCancel(ChoiceDialog choiceDialog2) {
                        LantaRenManager.this.leaveRoom();
                    }
                });
                choiceDialog.setCanceledOnTouchOutside(false);
                choiceDialog.show();
                return;
            }
            EventBus.getDefault().post(new OnlineCountEvent(keepAliveRespBean.getOnline()));
            // 本地麦位与服务端麦位是否不一致
            boolean z = false;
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
                z = true;
                break;
            }
            // Mismatches must show up on consecutive keep-alives before the list is reloaded. A
            // single clean tick resets the count to 0. For example, the pattern mismatch, mismatch
            // triggers a reload, while mismatch, match, mismatch does not.
            if (z) {
                LantaRenManager.this.pendingJoinCount++;
            } else {
                LantaRenManager.this.pendingJoinCount = 0;
            }
            if (LantaRenManager.this.pendingJoinCount >= 2) {
                final ArrayList arrayList = new ArrayList();
                arrayList.addAll(LantaRenManager.getInstance().getMicInfos());
                // The old seat list is copied before the reload, because loadMics clears micInfos
                // in place. The logger can then compare the before and after order.
                LantaRenManager.this.loadMics(LantaRenManager.this.roomId, new ApiCallback() {
                    @Override
                    public void onSuccess(Object obj) {
                        EventBus.getDefault().post(new FlagEvent(false));
                        CylaRaLogger.getInstance().correctMicOrder(LantaRenManager.this.roomId, LantaRenManager.this.getRoomType2(), arrayList, LantaRenManager.getInstance().getMicInfos());
                        LantaRenManager.this.pendingJoinCount = 0;
                    }

                    @Override
                    public void onError(ApiException apiException) {
                    }
                });
            }
            // Only server mic state 3 is cross-checked. Two further keep-alives are tolerated with
            // a differing local state. On the third one the counter resets and the local seat is
            // forced through onMicOccupied.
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
            // Keys are numeric strings, plus "password". Integer.valueOf and parseInt throw on
            // non-numeric values for keys 8, 54, 108, 109 and 68. Listeners are notified once,
            // after all keys are applied.
            for (String str : map.keySet()) {
                if (str.equals("1")) {
                    String str2 = map.get(str);
                    LantaRenManager.this.roomInfo.setRoomName(str2);
                    if (LantaRenManager.getInstance().isRoomOwner()) {
                        RoomInfo roomInfo2 = SessionManager.getInstance().getRoomInfo();
                        if (roomInfo2 != null) {
                            roomInfo2.setRoomName(str2);
                        }
                    }
                } else if (str.equals("3")) {
                    LantaRenManager.this.roomInfo.setRoomDesc(map.get(str));
                } else if (str.equals("8")) {
                    LantaRenManager.this.roomInfo.setMicrophoneType(Integer.valueOf(map.get(str)));
                } else if (str.equals("54")) {
                    Integer valueOf = Integer.valueOf(map.get(str));
                    // A lock value of 1 ends the loop with an early return when the strategy
                    // supports room locks. Later keys in the map are skipped and notifyRoomInfo is
                    // not called.
                    if (StrategyRegistry.getInstance().getStrategy().isRoomLockSupported() && valueOf.intValue() == 1) {
                        ToastUtils.show(R.string.text_room_lock);
                        LantaRenManager.this.leaveRoom();
                        LantaRenManager.this.notifyKicked();
                        return;
                    }
                    LantaRenManager.this.roomInfo.setPasswordState(valueOf);
                    if (userInfo.getUserId() != SessionManager.getInstance().getUser().userId) {
                        EventBus.getDefault().post(new UserLevelEvent(userInfo, valueOf));
                    }
                } else if (str.equals("password")) {
                    LantaRenManager.this.roomInfo.setRoomPassword(map.get(str));
                } else if (str.equals("108")) {
                    Integer valueOf2 = Integer.valueOf(map.get(str));
                    LantaRenManager.this.roomInfo.setRoomReverberationStatus(valueOf2);
                    if (userInfo.getUserId() != SessionManager.getInstance().getUser().userId) {
                        EventBus.getDefault().post(new UserSeatEvent(userInfo, valueOf2));
                    }
                } else if (str.equals("109")) {
                    Integer valueOf3 = Integer.valueOf(map.get(str));
                    LantaRenManager.this.roomInfo.setRoomVoiceChangeStatus(valueOf3);
                    if (userInfo.getUserId() != SessionManager.getInstance().getUser().userId) {
                        EventBus.getDefault().post(new UserCountEvent(userInfo, valueOf3));
                    }
                } else if (str.equals("55")) {
                    LantaRenManager.this.roomInfo.setRoomPlayDesc(map.get(str));
                    if (LantaRenManager.getInstance().isRoomOwner()) {
                        RoomInfo roomInfo3 = SessionManager.getInstance().getRoomInfo();
                        if (roomInfo3 != null) {
                            roomInfo3.setRoomPlayDesc(map.get(str));
                        }
                    }
                } else if (str.equals("56")) {
                    LantaRenManager.this.roomInfo.setShowFire("true".equals(map.get(str)));
                    EventBus.getDefault().post(new LevelEvent("true".equals(map.get(str)) ? 1 : 2));
                } else if (str.equals("71")) {
                    LantaRenManager.this.roomInfo.setShowGif("true".equals(map.get(str)));
                    EventBus.getDefault().post(new SeatEvent("true".equals(map.get(str)) ? 1 : 2));
                } else if (str.equals("50")) {
                    LantaRenManager.this.roomInfo.setRoomBackground(map.get(str));
                } else if (str.equals("9")) {
                    // Any value other than "1" under key 9 removes this user from the room.
                    if (!map.get(str).equals("1")) {
                        LantaRenManager.this.leaveRoom();
                        LantaRenManager.this.notifyKicked();
                        return;
                    }
                } else if (str.equals("68")) {
                    LantaRenManager.this.roomInfo.setRoomFollowNum(Integer.parseInt(map.get(str)));
                } else if (str.equals("63")) {
                    LantaRenManager.this.roomInfo.setCloseMessage(Boolean.parseBoolean(map.get("63")));
                } else if (str.equals("2")) {
                    // If the room type changes, exitRoom(false) is called and the loop ends. Later
                    // keys are skipped, since exitRoom has set roomInfo to null.
                    if (LantaRenManager.getInstance().getRoomType2() != Integer.valueOf(map.get("2")).intValue()) {
                        LantaRenManager.this.exitRoom(false);
                        return;
                    }
                }
            }
            LantaRenManager.this.notifyRoomInfo(userInfo, LantaRenManager.this.roomInfo);
        }

        @Override
        public void onGiftReceived(int i, int i2) {
            MicInfo micById = LantaRenManager.this.findMicById(i);
            if (micById != null && micById.getMicUser() != null) {
                LantaRenManager.this.clearMicUser(i);
                // A seat in state 3 is put back to 2 when emptied, but only for room types below
                // 4. Types 4 and up keep state 3 on empty seats. The same rule is applied in
                // leaveMic, switchMic and loadMics.
                if (micById != null && micById.getMicState() == 3 && LantaRenManager.this.getRoomType2() < 4) {
                    micById.setMicState(2);
                }
                // When the emptied seat is this user's own, currentMicId is reset to 0 here, after
                // the controller calls. Any listener then sees an off-mic state.
                if (micById.getMicId() == LantaRenManager.this.currentMicId) {
                    if (LantaRenManager.this.isSpeaking && !LantaRenManager.this.operating) {
                        LantaRenManager.this.isSpeaking = false;
                    }
                    LantaRenManager.this.micController.resume();
                    LantaRenManager.this.micController.startSession();
                    LantaRenManager.this.currentMicId = 0;
                }
                LantaRenManager.this.notifyMicStateChanged(micById, 1, i2);
            }
        }

        @Override
        public void onRoomJoined(long j) {
            if (LantaRenManager.getInstance().isInRoom()) {
                LantaRenManager.this.zegoEngine.stopKeepAlive();
                LantaRenManager.this.leaveRoom();
                LantaRenManager.this.notifySpeakTime(j);
            }
        }

        @Override
        public void onRoomLeft() {
            if (LantaRenManager.getInstance().isOnMic()) {
                LantaRenManager.this.leaveMic();
                LantaRenManager.this.notifyMicsReset();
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
                CylaRaLogger.getInstance().reconnect(LantaRenManager.this.roomId, LantaRenManager.this.getRoomType2());
            }
        }

        @Override
        public void onMicListChanged(List<RoomMicListMessage.MicSeatUser> list, int i) {
            // Updates for any other room are ignored, so a late message cannot rename seats after
            // a room switch.
            if (LantaRenManager.this.roomId != i) {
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
        public void onRoomStateChanged(int i) {
            // States 1 to 3 leave the room. States 1 and 2 also stop keep-alive first. States 4 to
            // 6 only drop the seat, and state 6 releases the engine before the seat is dropped.
            switch (i) {
                case 1:
                case 2:
                    if (LantaRenManager.getInstance().isInRoom()) {
                        LantaRenManager.this.zegoEngine.stopKeepAlive();
                        LantaRenManager.this.leaveRoom();
                        LantaRenManager.this.notifySelfMicOpened();
                        return;
                    }
                    return;
                case 3:
                    if (LantaRenManager.getInstance().isInRoom()) {
                        LantaRenManager.this.leaveRoom();
                        LantaRenManager.this.notifySelfMicOpened();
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
        public void onMicKicked(int i) {
            MicInfo micById = LantaRenManager.this.findMicById(i);
            if (micById != null) {
                // Being kicked from one's own seat goes through leaveMic, which also tears down
                // the engine mic. For other seats, only the occupant is cleared. In both cases the
                // seat is marked state 1.
                if (i == LantaRenManager.this.currentMicId) {
                    LantaRenManager.this.leaveMic();
                } else {
                    LantaRenManager.this.clearMicUser(i);
                }
                micById.setMicState(1);
                LantaRenManager.this.notifyMicStateChanged(micById, 2, 0);
            }
        }
    };
    private boolean captureEnabled;
    private List<MicInfo> micInfos = new ArrayList<>();
    private int organType;
    private boolean operating;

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
     * Does nothing when off mic. Otherwise it releases the engine mic, resumes the controller and
     * resets currentMicId to 0. Listeners get type 1 with the old seat, which may be null if the
     * list was already cleared.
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
        clearMicUser(this.currentMicId);
        MicInfo currentMicInfo = findMicById(this.currentMicId);
        if (currentMicInfo != null && currentMicInfo.getMicState() == 3 && getRoomType2() < 4) {
            currentMicInfo.setMicState(2);
        }
        CallControl controller2 = this.micController;
        if (controller2 != null) {
            controller2.resume();
        }
        this.currentMicId = 0;
        notifyMicStateChanged(currentMicInfo, 1, 0);
    }

    /**
     * This lazy singleton has no locking. It is meant to be used from the main thread, like the
     * EventBus handlers.
     */
    public static LantaRenManager getInstance() {
        if (instance == null) {
            instance = new LantaRenManager();
        }
        return instance;
    }

    /**
     * This moves this user to seat i, clearing the previous seat first if one was held. The call
     * controller is muted when the new seat is in state 3 or the user has paused speaking, and
     * resumed otherwise.
     */
    private void switchMic(int i) {
        int i2 = this.currentMicId;
        if (i2 != 0) {
            clearMicUser(i2);
            MicInfo findMicById = findMicById(this.currentMicId);
            if (findMicById != null && findMicById.getMicState() == 3 && getRoomType2() < 4) {
                findMicById.setMicState(2);
                findMicById(i).setMicState(3);
            }
            notifyMicStateChanged(findMicById, 1, 0);
        }
        this.currentMicId = i;
        setMicUser(this.currentMicId, UserInfo.buildSelf());
        this.zegoEngine.restartKeepAlive();
        this.micController.setMode(this.currentMicId);
        MicInfo findMicById2 = findMicById(this.currentMicId);
        if (findMicById2 != null) {
            if (findMicById2.getMicState() == 3 || this.isSpeaking) {
                this.micController.endCall();
            } else {
                this.micController.resume();
            }
        }
        notifyMicStateChanged(findMicById(this.currentMicId), 0, 0);
    }

    /**
     * Only organType 3 is supported. Any other value fails the join with code 1234 before a
     * controller is created. The result is reported later through joinResultCallback.
     */
    private void connectVoice(RoomInfo roomInfo2, int i, int i2, String str, long j, boolean z, JoinResultCallback joinResultCallback) {
        Bundle bundle = new Bundle();
        if (this.organType != 3) {
            joinResultCallback.onJoinFailed(1234, null);
            return;
        }
        this.micController = new RoomCallPresenter(roomInfo2);
        this.micController.initialize(ActivityStack.getInstance().getCurrentActivity());
        bundle.putString("token", str);
        bundle.putBoolean("firstTips", z);
        this.micController.joinRoom(i, i2, bundle, joinResultCallback);
    }

    /**
     * This replaces micInfos in place, so held references to the list see the new contents. Errors
     * go straight to apiCallback, and the existing list is kept.
     */
    private void loadMics(final int i, final ApiCallback apiCallback) {
        this.zegoEngine.loadMicList(i, this.roomInfo.getRoomType(), new ApiCallback<List<MicInfo>>() {
            @Override
            public void onSuccess(List<MicInfo> list) {
                // roomInfo can be cleared by exitRoom while the request is in flight. In that case
                // the result is dropped and apiCallback is never called.
                if (LantaRenManager.this.roomInfo != null) {
                    LantaRenManager.this.micInfos.clear();
                    // The seat count depends on the room type. Type 3 has 6 seats, type 2 has 2,
                    // type 5 has 15, and every other type has 10. The mic_names array must hold at
                    // least this many entries, because it is indexed by slot position.
                    int i = 10;
                    if (LantaRenManager.this.roomInfo.getRoomType() == 3) {
                        i = 6;
                    } else if (LantaRenManager.this.roomInfo.getRoomType() == 2) {
                        i = 2;
                    } else if (LantaRenManager.this.roomInfo.getRoomType() == 5) {
                        i = 15;
                    }
                    StringBuilder sb = new StringBuilder();
                    // Slot 0 is stored under mic id -1, so the first seat is never 0. This keeps 0
                    // free as the "not on any mic" value used by currentMicId and the findMicId
                    // helpers. With a seat count of 6 the ids built are -1, 1, 2, 3, 4, 5.
                    for (int i2 = 0; i2 < i; i2++) {
                        // 第 0 个麦位的 id 为 -1
                        int micIndex = i2 == 0 ? -1 : i2;
                        MicInfo micInfo = null;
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
                            micInfo.setMicName(App.appContext.getResources().getStringArray(R.array.mic_names)[i2]);
                        }
                        // The server's list may still show this user on a seat while currentMicId
                        // is 0 locally. In that case the seat is cleared and the engine mic is
                        // released, so the local "off mic" state wins.
                        if (!(micInfo.getMicUser() == null || micInfo.getMicUser().getUserId() != SessionManager.getInstance().getUser().userId || LantaRenManager.this.currentMicId != 0)) {
                            if (micInfo.getMicState() == 3 && LantaRenManager.this.getRoomType2() < 4) {
                                micInfo.setMicState(2);
                            }
                            micInfo.setMicUser(null);
                            LantaRenManager.this.zegoEngine.releaseMic();
                        }
                        LantaRenManager.this.micInfos.add(micInfo);
                        sb.append(micInfo.getMicShowState());
                    }
                    LantaRenManager.this.setMicStatusText(sb.toString());
                    // If the reloaded list no longer puts this user on the locally held seat, the
                    // seat is dropped through leaveMic. Otherwise currentMicId would point at a
                    // seat owned by someone else.
                    if (LantaRenManager.this.currentMicId != 0 && !(LantaRenManager.this.getCurrentMicInfo().getMicUser() != null && LantaRenManager.this.getCurrentMicInfo().getMicUser().getUserId() == SessionManager.getInstance().getUser().userId)) {
                        LantaRenManager.this.leaveMic();
                    }
                    // Custom names and pictures from roomInfo are applied after the defaults. They
                    // overwrite the names set from mic_names whenever a matching microphoneIndex
                    // exists.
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

    public void setRoomInfo(RoomInfo roomInfo2) {
        this.roomInfo = roomInfo2;
    }

    public List<MicInfo> getMicInfos() {
        return this.micInfos;
    }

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
     * Returns null when there is no room, even if micInfos still holds entries.
     */
    public MicInfo findMicById(int i) {
        if (this.roomInfo == null) {
            return null;
        }
        for (MicInfo next : this.micInfos) {
            if (next.getMicId() == i) {
                return next;
            }
        }
        return null;
    }

    /**
     * Returns 0 when the user holds no seat. Callers treat 0 as "none", which works because the
     * first seat is -1.
     */
    public int findMicIdByUserId(int i) {
        if (this.roomInfo == null) {
            return 0;
        }
        for (MicInfo next : this.micInfos) {
            if (next.isOnMic(i)) {
                return next.getMicId();
            }
        }
        return 0;
    }

    public int findMicIdByUser(int i) {
        if (this.roomInfo == null) {
            return 0;
        }
        for (MicInfo next : this.micInfos) {
            if (next.isOnMic(i)) {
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

    public MicInfo setMicUser(int i, UserInfo userInfo) {
        MicInfo findMicById = findMicById(i);
        if (findMicById != null) {
            findMicById.setMicUser(userInfo);
            findMicById.setTakeUpTime(System.currentTimeMillis());
        }
        return findMicById;
    }

    public MicInfo clearMicUser(int i) {
        MicInfo findMicById = findMicById(i);
        if (findMicById != null) {
            findMicById.setMicUser(null);
            findMicById.setGiffits(0);
        }
        return findMicById;
    }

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

    public boolean isInRoom() {
        return this.roomId > 0;
    }

    /**
     * Seat ids are -1 for the first slot and 1 and up for the rest, so both count as being on a
     * mic. Only 0 means off mic.
     */
    public boolean isOnMic() {
        int micId = this.currentMicId;
        return micId > 0 || micId == -1;
    }

    public boolean isRoomOwner() {
        if (this.roomInfo == null) {
            return false;
        }
        return SessionManager.getInstance().getUser().userId == this.roomInfo.getUserId();
    }

    public boolean isOwner(int i) {
        RoomInfo roomInfo2 = this.roomInfo;
        if (roomInfo2 == null) {
            return false;
        }
        return i == roomInfo2.getUserId();
    }

    /** The name the message list calls for isOwner. */
    public boolean isOwnerOf(int userId) {
        return isOwner(userId);
    }

    /** The name the user card calls for findMicIdByUser; 0 means off mic. */
    public int getMicIdOfUser(int userId) {
        return findMicIdByUser(userId);
    }

    public int getRoomType2() {
        RoomInfo roomInfo2 = this.roomInfo;
        if (roomInfo2 == null) {
            return 0;
        }
        return roomInfo2.getRoomType();
    }

    public void init() {
        EventBusUtils.register(this);
        if (this.zegoEngine == null) {
            this.zegoEngine = new LantaRenManager2();
            this.zegoEngine.setListener(this.zegoListener);
        }
    }

    /**
     * Room type must be in the range 0 to 5, or the join fails with code 1234. The flow is
     * enterRoom, then joinVoice, then connectVoice. Any step can fail through joinResultCallback.
     */
    public void joinRoom(final int i, final int i2, final String str, final String str2, final JSONObject jsonObject, final JoinResultCallback joinResultCallback) {
        this.ready = true;
        this.isMuted = false;
        this.autoJoin = false;
        if (i2 != 0 && i2 != 1 && i2 != 2 && i2 != 3 && i2 != 4 && i2 != 5) {
            joinResultCallback.onJoinFailed(1234, null);
            return;
        }
        LantaRenManager2 engine = this.zegoEngine;
        // If the manager was never initialised, the engine is created now, but this attempt still
        // fails with code -2. The caller has to retry.
        if (engine == null) {
            init();
            joinResultCallback.onJoinFailed(-2, null);
            return;
        }
        engine.loadRoomInfo(i, i2, new ApiCallback<RoomInfo>() {
            @Override
            public void onError(ApiException apiException) {
                LantaRenManager.this.leaveRoom();
                joinResultCallback.onJoinFailed(apiException.getCode(), null);
            }

            @Override
            public void onSuccess(final RoomInfo info) {
                LantaRenManager.this.zegoEngine.joinRoomWithExtras(info.getMessageBanTime(), i, i2, str, str2, jsonObject, new ApiCallback<JoinVoiceBean>() {
                    @Override
                    public void onError(ApiException apiException) {
                        if (joinResultCallback != null) {
                            // Code -2 from joinVoice discards the engine and builds a fresh one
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
                        LantaRenManager.this.organType = bean.getOrganType();
                        LantaRenManager.this.connectVoice(info, i, i2, bean.getZegoToken(), bean.getTime(), bean.isFirstTips(), joinResultCallback);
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

    /**
     * This finishes a join. Type 1 rooms have no seat list and enter at once. Other types mark the
     * room as entered only after loadMics succeeds, so isInRoom stays false until then.
     */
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
        // roomInfo is set before loadMics, because loadMics reads the room type from it.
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

    private void handleRoomEntered(RoomInfo roomInfo2, boolean z) {
        EventBus.getDefault().post(new RefreshEvent());
        RoomMessageManager.getInstance().enterRoom(z);
        UserListManager.getInstance().refresh();
        StaticResourceManager.getInstance().refresh("goods");
        StaticResourceManager.getInstance().refresh("gift");
        for (MicRoomListener listener : this.listeners) {
            listener.onRoomEntered(roomInfo2);
        }
        App.appContext.bindService(RoomNewService.getStartIntent(), RoomNewService.createConnection(), 1);
    }

    /**
     * The inspector visit time is written before roomId is cleared, so the preference key uses the
     * room being left.
     */
    private void handleRoomExited(boolean z) {
        if (AppUtils.isInspector()) {
            SharedPrefs.getInstance().putLong(SharedPrefs.INSPECTION_HISTORY + UserInfo.buildSelf().getUserId() + "-" + getRoomId(), System.currentTimeMillis());
        }
        EventBus.getDefault().post(new ExitEvent());
        RoomMessageManager.getInstance().leaveRoom();
        UserListManager.getInstance().clearUsers();
        for (MicRoomListener listener : this.listeners) {
            listener.onRoomExited(z);
        }
        Intent intent = new Intent();
        intent.setClass(App.appContext, RoomNewService.class);
        App.appContext.stopService(intent);
    }

    /**
     * Listeners and services are told first, while roomId and roomInfo are still set. All state is
     * reset afterwards. This is safe to call when not in a room, since every controller call is
     * null-checked.
     */
    public void exitRoom(boolean z) {
        handleRoomExited(z);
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

    public void leaveRoom() {
        exitRoom(true);
    }

    public void requestMic(int i, final MicRequestCallback callback) {
        if (!StrategyRegistry.getInstance().getStrategy().hasMicPermission()) {
            ToastUtils.show(AppUtils.getString(R.string.permission_less));
            return;
        }
        // Only one seat request may be in flight. operating is cleared on both success and error.
        if (this.operating) {
            ToastUtils.show("\u64cd\u4f5c\u8fc7\u4e8e\u9891\u7e41");
            return;
        }
        this.operating = true;
        this.zegoEngine.sendGift(i, new ApiCallback<Integer>() {
            @Override
            public void onError(ApiException apiException) {
                LantaRenManager.this.operating = false;
                callback.onRequestFailed(apiException.getCode());
            }

            @Override
            public void onSuccess(Integer integer) {
                // ResumeEvent is posted only on the first successful seat request after each
                // enterRoom, because enterRoom resets ready to true.
                if (LantaRenManager.this.ready) {
                    EventBus.getDefault().post(new ResumeEvent());
                    LantaRenManager.this.ready = false;
                }
                LantaRenManager.this.operating = false;
                LantaRenManager.this.switchMic(integer);
                callback.onRequestSucceeded(integer);
            }
        });
    }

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
     * isSpeaking set to true means the user paused their own mic. Other paths check it so they do
     * not unmute the user.
     */
    public void startSpeaking() {
        CallControl controller = this.micController;
        if (controller != null) {
            controller.endCall();
        }
        this.isSpeaking = true;
    }

    public void stopSpeakingIfIdle() {
        // A seat in state 3 stays muted even after a resume request. Only the flag is cleared.
        if (getCurrentMicInfo() != null && getCurrentMicInfo().getMicState() != 3) {
            this.micController.resume();
        }
        this.isSpeaking = false;
    }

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

    public void notifySelfMicOpened() {
        for (MicRoomListener onSelfMicOpened : this.listeners) {
            onSelfMicOpened.onSelfMicOpened();
        }
    }

    public void notifyMicLost() {
        for (MicRoomListener onMicLost : this.listeners) {
            onMicLost.onMicLost();
        }
    }

    private void notifyMicsReset() {
        for (MicRoomListener onMicsReset : this.listeners) {
            onMicsReset.onMicsReset();
        }
    }

    private void notifyMicStateChanged(MicInfo micInfo, int i, int i2) {
        for (MicRoomListener onMicStateChanged : this.listeners) {
            onMicStateChanged.onMicStateChanged(micInfo, i, i2);
        }
    }

    private void notifyMicProfitChanged(int i) {
        for (MicRoomListener onMicProfitChanged : this.listeners) {
            onMicProfitChanged.onMicProfitChanged(i);
        }
    }

    public void notifyMicSpeaking(int i, boolean z) {
        if (findMicById(i) == null) {
            return;
        }
        for (MicRoomListener onMicSpeaking : this.listeners) {
            onMicSpeaking.onMicSpeaking(i, z);
        }
    }

    private void notifyKicked() {
        for (MicRoomListener onKicked : this.listeners) {
            onKicked.onKicked();
        }
    }

    private void notifyRoomInfo(UserInfo userInfo, RoomInfo roomInfo2) {
        for (MicRoomListener onRoomInfoChanged : this.listeners) {
            onRoomInfoChanged.onRoomInfoChanged(userInfo, roomInfo2);
        }
    }

    private void notifySpeakTime(long j) {
        for (MicRoomListener onSpeakTimeTick : this.listeners) {
            onSpeakTimeTick.onSpeakTimeTick(j);
        }
    }

    /**
     * The value is only stored when a controller exists. Calls made before joining are dropped,
     * and the getter keeps its old value. The same holds for the other setters below.
     */
    public void setMicVolume(int i) {
        CallControl controller = this.micController;
        if (controller == null) {
            return;
        }
        this.micVolume = i;
        controller.setMicVolume(i);
    }

    public int getMicVolume() {
        return this.micVolume;
    }

    public void setVoiceEffect(int i) {
        CallControl controller = this.micController;
        if (controller == null) {
            return;
        }
        this.voiceEffect = i;
        controller.setVoiceEffectType(i);
    }

    public int getVoiceEffect() {
        return this.voiceEffect;
    }

    public void setEffectVolume(int i) {
        CallControl controller = this.micController;
        if (controller == null) {
            return;
        }
        this.effectVolume = i;
        controller.setVoiceEffectVolume(i);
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

    public void setCaptureEnabled(boolean z) {
        CallControl controller = this.micController;
        if (controller == null) {
            return;
        }
        this.captureEnabled = z;
        controller.setCaptureEnabled(z);
    }

    public boolean isMuted() {
        return this.isMuted;
    }

    public void setMuted(boolean z) {
        this.isMuted = z;
    }

    public String getMicStatusText() {
        return this.micStatusText;
    }

    public void setMicStatusText(String str) {
        this.micStatusText = str;
    }

    /**
     * Whether the user's own entrance has already been played in this room.
     */
    public boolean isAutoJoin() {
        return this.autoJoin;
    }

    public void setAutoJoin(boolean z) {
        this.autoJoin = z;
    }

    public interface MicRoomListener {
        void onSpeakTimeTick(long time);

        void onMicsReset();

        void onMicSpeaking(int micId, boolean speaking);

        void onMicLost();

        void onSelfMicOpened();

        void onKicked();

        void onMicProfitChanged(int micId);

        void onRoomExited(boolean z);

        void onMicStateChanged(MicInfo micInfo, int type, int extra);

        void onRoomEntered(RoomInfo roomInfo);

        void onRoomInfoChanged(UserInfo userInfo, RoomInfo roomInfo);
    }

    public interface MicRequestCallback {
        void onRequestFailed(int code);

        void onRequestSucceeded(int micId);
    }

    public interface JoinResultCallback {
        void onJoinSucceed(RoomInfo roomInfo);

        void onJoinFailed(int code, Object data);
    }
}
