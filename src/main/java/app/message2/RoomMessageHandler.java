/*
 * Dispatches each voice-room IM message by its command id. handle first drops messages addressed
 * to a room other than the one LantaRenManager holds, then drops repeats by uuid. Only after that
 * does it parse jsonStr into a command-specific message object, which is usually posted on the
 * EventBus. A few commands act directly instead: one stops room music, red-packet commands go
 * through RedPacketManager, and some posts are gated by plugin switches, the current user or a
 * field of the parsed message.
 */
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

import message.GiftMessage;

import org.greenrobot.eventbus.EventBus;

/**
 * 群聊消息处理器
 * <p>
 * 处理语音房间内的消息：用户操作、礼物、麦位、红包等。
 * </p>
 */
public class RoomMessageHandler implements MessageHandler {

    /**
     * Ten-entry uuid memory like the private-chat handler's, but a separate static cache, so a
     * uuid seen there does not block a room message.
     */
    private static LruCache<String, String> uuidCache = new LruCache<>(10);

    /**
     * 判断消息是否属于当前房间
     */
    private boolean isCurrentRoom(BaseRoomMessage data) {
        // Room id 0 is accepted in any state, even when no room info is held. Any other id must
        // match the current room, and a missing RoomInfo rejects it.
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
        // A message without a uuid skips deduplication and is always processed.
        if (TextUtils.isEmpty(data.uuid)) {
            return false;
        }
        // The first sighting stores the uuid and passes. A repeat within the last ten is logged
        // with its full text and dropped.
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

        // The room check runs before deduplication, so a message for another room never takes a
        // slot in the uuid cache.
        if (!isCurrentRoom(data)) {
            return;
        }
        if (isDuplicate(data)) {
            return;
        }
        // Command ids with no case below fall through the switch and have no effect.
        switch (data.commandId) {
            case 1:
                UserBanMessage ban = new UserBanMessage(data.jsonStr);
                EventBus.getDefault().post(ban);
                User mine = SessionManager.getInstance().getUser();
                // The join sound plays only for the room owner, only when the joining user is
                // someone else, and only when the owner's userFirstJoinTips setting is on. The
                // parsed message is posted regardless.
                if (LantaRenManager.getInstance().isRoomOwner() && mine != null && ban.userId != mine.userId
                        && mine.getSetting().userFirstJoinTips) {
                    SoundPlayer.getInstance().play(SoundPlayer.joinRoomSoundId);
                }
                break;
            case 2:
                UserIdMessage customMessage = new UserIdMessage(data.jsonStr);
                EventBus.getDefault().post(customMessage);
                break;
            case 3:
                AtMessage atMessage = new AtMessage(data.jsonStr);
                EventBus.getDefault().post(atMessage);
                break;
            case 4:
            case 11:
                LuckDrawMessage luckDrawMessage = new LuckDrawMessage(data.jsonStr);
                // Commands 4 and 11 share one parser. Results with goodsType 10 are dropped
                // without posting.
                if (luckDrawMessage.goodsType == 10) {
                    return;
                }
                EventBus.getDefault().post(luckDrawMessage);
                break;
            case 5:
                MicOperateMessage micOperateMessage = new MicOperateMessage(data.jsonStr);
                EventBus.getDefault().post(micOperateMessage);
                break;
            case 6:
                AdminAuthMessage adminAuthMessage = new AdminAuthMessage(data.jsonStr);
                EventBus.getDefault().post(adminAuthMessage);
                break;
            case 7:
                UserOperateMessage killAll = new UserOperateMessage(data.jsonStr);
                EventBus.getDefault().post(killAll);
                break;
            case 8:
                MicStateMessage remove = new MicStateMessage(data.jsonStr);
                EventBus.getDefault().post(remove);
                break;
            case 9:
                MicrophoneMapMessage micUser = new MicrophoneMapMessage(data.jsonStr);
                EventBus.getDefault().post(micUser);
                break;
            case 10:
                IndexTimeMessage updateIndex = new IndexTimeMessage(data.jsonStr);
                EventBus.getDefault().post(updateIndex);
                break;
            case 13:
                AttrMessage oldUpdate = new AttrMessage(data.jsonStr);
                EventBus.getDefault().post(oldUpdate);
                break;
            case 14:
                ExternMessage groupChat = new ExternMessage(data.jsonStr);
                EventBus.getDefault().post(groupChat);
                break;
            case 15:
                TalkInfoMessage chatMessage = new TalkInfoMessage(data.jsonStr);
                EventBus.getDefault().post(chatMessage);
                break;
            case 16:
                TalkNameMessage normalMessage = new TalkNameMessage(data.jsonStr);
                EventBus.getDefault().post(normalMessage);
                break;
            case 17:
                MicIndexMessage micIndexMessage = new MicIndexMessage(data.jsonStr);
                EventBus.getDefault().post(micIndexMessage);
                break;
            case 18:
                PlainContractMessage statusMessage = new PlainContractMessage(data.jsonStr);
                EventBus.getDefault().post(statusMessage);
                break;
            case 19:
                PlainMessage mic = new PlainMessage(data.jsonStr);
                EventBus.getDefault().post(mic);
                break;
            case 20:
                // Command 20 reads no payload and only stops room music.
                RoomMusicManager.getInstance().stopPlayback();
                break;
            case 21:
                GiftBatchMessage freedom = new GiftBatchMessage(data.jsonStr);
                EventBus.getDefault().post(freedom);
                break;
            case 22:
                RoomMicListMessage allMicUser = new RoomMicListMessage(data.jsonStr);
                EventBus.getDefault().post(allMicUser);
                break;
            case 23:
                MicStatusMessage roomRecord = new MicStatusMessage(data.jsonStr);
                // Only the status string is forwarded, wrapped in a TextEvent, and the parsed
                // message itself is not posted.
                EventBus.getDefault().post(new TextEvent(roomRecord.statusStr));
                break;
            case 24:
                LuckGoodsMessage withdraw = new LuckGoodsMessage(data.jsonStr);
                EventBus.getDefault().post(withdraw);
                break;
            case 25:
                GraffitiMessage graffiti = new GraffitiMessage(data.jsonStr);
                EventBus.getDefault().post(graffiti);
                break;
            case 26:
                UserInfoMessage userInfoMessage = new UserInfoMessage(data.jsonStr);
                // Posted only to the invited user; ignored when no user is logged in.
                User current = SessionManager.getInstance().getUser();
                if (current != null && current.userId == userInfoMessage.invitationUserId) {
                    EventBus.getDefault().post(userInfoMessage);
                }
                break;
            case 27:
                // When the countdown plugin is off, the payload is not even parsed.
                if (!PluginLoader.getInstance().getPlugin().isCountdownEnabled()) {
                    return;
                }
                CountdownMessage countdownMessage = new CountdownMessage(data.jsonStr);
                EventBus.getDefault().post(countdownMessage);
                break;
            case 50002:
                ContractInfoMessage ket = new ContractInfoMessage(data.jsonStr);
                EventBus.getDefault().post(ket);
                break;
            case 50003:
                UserPairMessage dateUpdate = new UserPairMessage(data.jsonStr);
                EventBus.getDefault().post(dateUpdate);
                break;
            case 50004:
                ContractBaseMessage dateModify = new ContractBaseMessage(data.jsonStr);
                EventBus.getDefault().post(dateModify);
                break;
            case 50005:
                RoomCommandMessage dateStatus = new RoomCommandMessage(data.jsonStr);
                EventBus.getDefault().post(dateStatus);
                break;
            case 60001:
                // While the red-packet manager is blocked, both new packets and grab events are
                // discarded before parsing.
                if (RedPacketManager.getInstance().isBlocked()) {
                    return;
                }
                // New packets go through a static manager call instead of a direct EventBus post.
                RedPacketManager.onRedPacketReceived(new RedPacketMessage(data.jsonStr));
                break;
            case 60002:
                if (RedPacketManager.getInstance().isBlocked()) {
                    return;
                }
                // Grab events are likewise handed to a static manager call.
                RedPacketManager.postGrabEvent(new RedPacketMessage(data.jsonStr));
                break;
            case 60003:
                RedPacketResultMessage msg = new RedPacketResultMessage(data.jsonStr);
                // The result message posts itself through its own post method.
                msg.post();
                break;
            case 70001:
                // The payload is parsed as SimpleMessage but used through the GiftMessage type.
                // Its broadcastType picks the switch: types 1 and 2 need level broadcasts enabled,
                // type 3 needs global broadcasts, and any other type is dropped.
                GiftMessage simpleMessage = new SimpleMessage(data.jsonStr);
                if (PluginLoader.getInstance().getPlugin().isLevelBroadcastEnabled() && (simpleMessage.broadcastType == 2 || simpleMessage.broadcastType == 1)) {
                    EventBus.getDefault().post(simpleMessage);
                } else if (PluginLoader.getInstance().getPlugin().isGlobalBroadcastEnabled() && simpleMessage.broadcastType == 3) {
                    EventBus.getDefault().post(simpleMessage);
                }
                break;
        }
    }
}
