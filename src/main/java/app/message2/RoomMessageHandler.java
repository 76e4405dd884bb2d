package app.message2;

import android.text.TextUtils;
import android.util.LruCache;

import app.chat.message.AdminAuthMessage;
import app.chat.message.ContractInfoMessage;
import app.chat.message.ContractBaseMessage;
import app.chat.message.UserPairMessage;
import app.chat.message.TalkNameMessage;
import app.chat.message.UserBanMessage;
import app.chat.message.UserOperateMessage;
import app.chat.message.UserIdMessage;
import app.chat.message.SimpleMessage;
import app.chat.message.GiftBatchMessage;
import app.chat.message.RoomCommandMessage;
import app.chat.message.LuckDrawMessage;
import app.chat.message.GraffitiMessage;
import app.chat.message.LuckGoodsMessage;
import app.chat.message.MicrophoneMapMessage;
import app.chat.message.MicStatusMessage;
import app.chat.message.MicIndexMessage;
import app.chat.message.PlainContractMessage;
import app.chat.message.MicOperateMessage;
import app.chat.message.RoomMicListMessage;
import app.chat.message.MicStateMessage;
import app.chat.message.IndexTimeMessage;
import app.chat.message.ExternMessage;
import app.chat.message.UserInfoMessage;
import app.chat.message.RedPacketMessage;
import app.chat.message.AttrMessage;
import app.chat.message.PlainMessage;
import app.chat.message.AtMessage;
import app.chat.message.RedPacketResultMessage;
import app.chat.message.CountdownMessage;
import app.chat.message.TalkInfoMessage;

import app.cylara.CylaRaLogger;

import app.gift.RoomMusicManager;
import app.gift.RedPacketManager;
import app.gift.LantaRenManager;

import app.account.SessionManager;
import app.config3.PluginLoader;
import app.util2.SoundPlayer;
import app.lantaren.event.TextEvent;

import com.brarito.guigui.bussinessModel.api.message.room.BaseRoomMessage;
import com.brarito.guigui.login.bean.User;
import com.brarito.guigui.lantaren.bean.RoomInfo;

import io.rong.imlib.model.Message;

import base.GiftMessage;

import cr.c_2;

/**
 * 群聊消息处理器
 * <p>
 * 处理语音房间内的消息：用户操作、礼物、麦位、红包等。
 * </p>
 */
public class RoomMessageHandler implements MessageHandler {

    /**
     * Separate from the private chat cache; keeps the last 10 room uuids.
     */
    private static LruCache<String, String> uuidCache = new LruCache<>(10);

    /**
     * 判断消息是否属于当前房间
     */
    private boolean isCurrentRoom(BaseRoomMessage data) {
        // A roomId of 0 applies to any room; otherwise it must equal the room currently held.
        if (data.roomId == 0) {
            return true;
        } else {
            RoomInfo info = LantaRenManager.getInstance().getRoomInfo();
            return info != null && info.getRoomId() == data.roomId;
        }
    }

    /**
     * 消息去重
     *
     * @return true 表示已处理过，应丢弃
     */
    private synchronized boolean isDuplicate(BaseRoomMessage data) {
        if (TextUtils.isEmpty(data.uuid)) {
            return false;
        }
        if (TextUtils.isEmpty(uuidCache.get(data.uuid))) {
            uuidCache.put(data.uuid, data.uuid);
            return false;
        } else {
            CylaRaLogger.getInstance().duplicateMessage(data.uuid, data.toString());
            return true;
        }
    }

    @Override
    public void handle(Message message) {
        BaseRoomMessage data = (BaseRoomMessage) message.getContent();

        // The room check runs first, so messages for other rooms never enter the dedup cache.
        if (!isCurrentRoom(data)) {
            return;
        }
        if (isDuplicate(data)) {
            return;
        }
        switch (data.commandId) {
            case 1:
                UserBanMessage ban = new UserBanMessage(data.jsonStr);
                c_2.f().q(ban);
                User mine = SessionManager.getInstance().getUser();
                // The join sound plays only for the room owner, not for their own join, and only
                // if the setting is on.
                if (LantaRenManager.getInstance().isRoomOwner() && mine != null && ban.userId != mine.userId
                        && mine.getSetting().userFirstJoinTips) {
                    SoundPlayer.getInstance().play(SoundPlayer.joinRoomSoundId);
                }
                break;
            case 2:
                UserIdMessage customMessage = new UserIdMessage(data.jsonStr);
                c_2.f().q(customMessage);
                break;
            case 3:
                AtMessage atMessage = new AtMessage(data.jsonStr);
                c_2.f().q(atMessage);
                break;
            case 4:
            case 11:
                LuckDrawMessage luckDrawMessage = new LuckDrawMessage(data.jsonStr);
                // goodsType 10 is dropped without posting.
                if (luckDrawMessage.goodsType == 10) {
                    return;
                }
                c_2.f().q(luckDrawMessage);
                break;
            case 5:
                MicOperateMessage micOperateMessage = new MicOperateMessage(data.jsonStr);
                c_2.f().q(micOperateMessage);
                break;
            case 6:
                AdminAuthMessage adminAuthMessage = new AdminAuthMessage(data.jsonStr);
                c_2.f().q(adminAuthMessage);
                break;
            case 7:
                UserOperateMessage killAll = new UserOperateMessage(data.jsonStr);
                c_2.f().q(killAll);
                break;
            case 8:
                MicStateMessage remove = new MicStateMessage(data.jsonStr);
                c_2.f().q(remove);
                break;
            case 9:
                MicrophoneMapMessage micUser = new MicrophoneMapMessage(data.jsonStr);
                c_2.f().q(micUser);
                break;
            case 10:
                IndexTimeMessage updateIndex = new IndexTimeMessage(data.jsonStr);
                c_2.f().q(updateIndex);
                break;
            case 13:
                AttrMessage oldUpdate = new AttrMessage(data.jsonStr);
                c_2.f().q(oldUpdate);
                break;
            case 14:
                ExternMessage groupChat = new ExternMessage(data.jsonStr);
                c_2.f().q(groupChat);
                break;
            case 15:
                TalkInfoMessage chatMessage = new TalkInfoMessage(data.jsonStr);
                c_2.f().q(chatMessage);
                break;
            case 16:
                TalkNameMessage normalMessage = new TalkNameMessage(data.jsonStr);
                c_2.f().q(normalMessage);
                break;
            case 17:
                MicIndexMessage micIndexMessage = new MicIndexMessage(data.jsonStr);
                c_2.f().q(micIndexMessage);
                break;
            case 18:
                PlainContractMessage statusMessage = new PlainContractMessage(data.jsonStr);
                c_2.f().q(statusMessage);
                break;
            case 19:
                PlainMessage mic = new PlainMessage(data.jsonStr);
                c_2.f().q(mic);
                break;
            case 20:
                RoomMusicManager.getInstance().stopPlayback();
                break;
            case 21:
                GiftBatchMessage freedom = new GiftBatchMessage(data.jsonStr);
                c_2.f().q(freedom);
                break;
            case 22:
                RoomMicListMessage allMicUser = new RoomMicListMessage(data.jsonStr);
                c_2.f().q(allMicUser);
                break;
            case 23:
                MicStatusMessage roomRecord = new MicStatusMessage(data.jsonStr);
                c_2.f().q(new TextEvent(roomRecord.statusStr));
                break;
            case 24:
                LuckGoodsMessage withdraw = new LuckGoodsMessage(data.jsonStr);
                c_2.f().q(withdraw);
                break;
            case 25:
                GraffitiMessage graffiti = new GraffitiMessage(data.jsonStr);
                c_2.f().q(graffiti);
                break;
            case 26:
                UserInfoMessage userInfoMessage = new UserInfoMessage(data.jsonStr);
                // Posted only to the invited user; assumes a logged-in user and throws if none.
                if (SessionManager.getInstance().getUser().userId == userInfoMessage.invitationUserId) {
                    c_2.f().q(userInfoMessage);
                }
                break;
            case 27:
                // Countdown messages are ignored while the plugin disables them.
                if (!PluginLoader.getInstance().getPlugin().isCountdownEnabled()) {
                    return;
                }
                CountdownMessage countdownMessage = new CountdownMessage(data.jsonStr);
                c_2.f().q(countdownMessage);
                break;
            case 50002:
                ContractInfoMessage ket = new ContractInfoMessage(data.jsonStr);
                c_2.f().q(ket);
                break;
            case 50003:
                UserPairMessage dateUpdate = new UserPairMessage(data.jsonStr);
                c_2.f().q(dateUpdate);
                break;
            case 50004:
                ContractBaseMessage dateModify = new ContractBaseMessage(data.jsonStr);
                c_2.f().q(dateModify);
                break;
            case 50005:
                RoomCommandMessage dateStatus = new RoomCommandMessage(data.jsonStr);
                c_2.f().q(dateStatus);
                break;
            case 60001:
                // Red packet arrivals and grabs are skipped while blocked; results in 60003 are
                // still posted.
                if (RedPacketManager.getInstance().isBlocked()) {
                    return;
                }
                RedPacketManager.onRedPacketReceived(new RedPacketMessage(data.jsonStr));
                break;
            case 60002:
                if (RedPacketManager.getInstance().isBlocked()) {
                    return;
                }
                RedPacketManager.postGrabEvent(new RedPacketMessage(data.jsonStr));
                break;
            case 60003:
                RedPacketResultMessage msg = new RedPacketResultMessage(data.jsonStr);
                msg.post();
                break;
            case 70001:
                GiftMessage simpleMessage = new SimpleMessage(data.jsonStr);
                // Types 1 and 2 need level broadcast enabled, type 3 needs global broadcast; any
                // other type is dropped.
                if (PluginLoader.getInstance().getPlugin().isLevelBroadcastEnabled() && (simpleMessage.broadcastType == 2 || simpleMessage.broadcastType == 1)) {
                    c_2.f().q(simpleMessage);
                } else if (PluginLoader.getInstance().getPlugin().isGlobalBroadcastEnabled() && simpleMessage.broadcastType == 3) {
                    c_2.f().q(simpleMessage);
                }
                break;
        }
    }
}
