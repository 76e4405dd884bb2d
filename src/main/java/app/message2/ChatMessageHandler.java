/*
 * Handles each incoming private-chat IM message. handle parses the message into a history bean and
 * drops it if its uuid is among the last ten seen. It may clear the sender's unread status and
 * award friend points by message type, then branches on the command id to post EventBus events,
 * delete or rewrite the stored message, or refresh managers. Branches that return early skip the
 * closing alert step. The others reach it, which plays a sound and shows an in-app tip when the
 * app is in the foreground, or posts a system notification when it is not. withdrawMessage runs
 * through nested RongYunManager callbacks and reports only through EventBus.
 */
package app.message2;

import android.app.Activity;
import android.text.TextUtils;
import android.util.LruCache;

import androidx.appcompat.app.AppCompatActivity;

import app.chat.message2.FriendApplyMessage;
import app.chat.message2.ModuleTimeMessage;

import com.brarito.guigui.R;
import com.brarito.guigui.bussinessModel.api.message.chat.BaseChatMessage;
import com.brarito.guigui.chat.activity.ChatActivity;
import com.brarito.guigui.chat.bean.CustomChatHistoryBean;
import com.brarito.guigui.chat.view.chatTip.ChatTipManager;
import com.brarito.guigui.common.bean.GoodsItemBean;
import com.brarito.guigui.login.activity.SplashActivity;
import com.brarito.guigui.main.activity.HomeActivity;
import com.brarito.guigui.lantaren.activity.RoomActivity;

import app.gift.FriendManager3;
import app.gift.PackageManager2;
import app.gift.UserRelationManager;
import app.gift.GoodsCache;

import app.account.SessionManager;
import app.cylara.CylaRaLogger;
import app.config2.StrategyRegistry;
import app.config3.PluginLoader;
import app.event2.ActionEvent;
import app.event2.IntimacyReceivedEvent;
import app.event2.MessageStatusEvent;
import app.event4.ChatHistoryUpdateEvent;
import app.event4.ConversationUpdateEvent;
import app.holder2.UnreadRefreshEvent;
import app.util2.AppUtils;
import app.util2.Logger;
import app.util2.SharedPrefs;
import app.util2.SoundPlayer;

import im.message.content.GiftBroadcastEvent;
import app.chat.message2.GoodsSendMessage;
import im.message.content.IntimacyMessage2;
import im.message.content.SystemNoticeMessage;
import im.message.content.TextEvent;
import im.message.content.TitleMessageContent;
import im.message.content.UserModifyMessage;

import im.rongyun.RongYunManager;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.List;

import notify.NotificationHelper;

import io.rong.imlib.RongIMClient.ResultCallback;

import org.greenrobot.eventbus.EventBus;

import app.activity.ActivityStack;
import base.SenderMessage;
import tip.ChatTipBean;

/**
 * 私聊消息处理器
 * <p>
 * 处理点对点私信：系统消息、通知、互动、状态等。
 * </p>
 */
public class ChatMessageHandler implements MessageHandler {

    /**
     * Holds the uuids of the ten most recently accepted messages, and because it is static every
     * instance of this handler shares it. Older uuids are evicted, so a repeat that arrives after
     * ten newer distinct uuids is processed again.
     */
    private static LruCache<String, String> uuidCache = new LruCache<>(10);

    /**
     * 撤回消息处理：删除撤回通知，在历史消息中按 serverMessageId 找到原消息并替换为系统提示
     */
    private void withdrawMessage(Message message, CustomChatHistoryBean history) {
        // The incoming notice is deleted first, with no callback. The lookup below matches on the
        // bean's serverMessageId, not on this message.
        RongYunManager.getInstance().deleteMessage(message.getMessageId(), null);
        // Loads history for the sender's conversation. If the original message is not in the
        // returned list, the loop finishes without posting anything.
        RongYunManager.getInstance().getHistoryMessages(message.getTargetId(), 0, 40, new ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> data) {
                for (Message msg : data) {
                    CustomChatHistoryBean item = CustomChatHistoryBean.parseImMessage(msg);
                    // Entries that fail to parse or have no server id are skipped, so they can
                    // never match.
                    if (item == null || TextUtils.isEmpty(item.serverMessageId)) continue;
                    // Matching uses the server message id, which both the notice bean and the
                    // stored original carry.
                    if (item.serverMessageId.equals(history.serverMessageId)) {
                        // The stored original's received-status flag is cleared first. The
                        // replacement is posted only after that succeeds, and an error leaves the
                        // chat unchanged.
                        RongYunManager.getInstance().setReceivedStatusFlag(item.rongCloudMessageId, false, new ResultCallback<Boolean>() {
                            @Override
                            public void onSuccess(Boolean data) {
                                // The replacement copies the original's sender, server id and Rong
                                // Cloud id, then goes out as a ChatHistoryUpdateEvent followed by
                                // an unread refresh.
                                CustomChatHistoryBean systemMsg = CustomChatHistoryBean.createSystemMessage(AppUtils.getStringRes(R.string.other_withdraw_message));
                                systemMsg.sendUserId = item.sendUserId;
                                systemMsg.serverMessageId = item.serverMessageId;
                                systemMsg.rongCloudMessageId = item.rongCloudMessageId;
                                EventBus.getDefault().post(new ChatHistoryUpdateEvent(systemMsg));
                                EventBus.getDefault().post(new UnreadRefreshEvent());
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {
                            }
                        });
                        // The scan stops at the first match, so at most one stored message is
                        // replaced.
                        break;
                    }
                }
            }

            // A failed history load is ignored and nothing is posted.
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    /**
     * 消息去重
     *
     * @return true 表示已处理过，应丢弃
     */
    private synchronized boolean isDuplicate(BaseChatMessage data) {
        // A message without a uuid cannot be tracked, so it is always treated as new.
        if (TextUtils.isEmpty(data.uuid)) {
            return false;
        }
        // The stored value is the uuid itself, so an empty lookup means it has not been seen. The
        // first sighting records it and lets the message through.
        if (TextUtils.isEmpty(uuidCache.get(data.uuid))) {
            uuidCache.put(data.uuid, data.uuid);
            return false;
        } else {
            // A repeat is reported to the logger with the full message text, then dropped.
            CylaRaLogger.getInstance().duplicateMessage(data.uuid, data.toString());
            return true;
        }
    }

    @Override
    public void handle(Message message) {
        // The history bean supplies messageType, commandId, gift data and sender id for the
        // decisions below.
        CustomChatHistoryBean customChatHistoryBean = CustomChatHistoryBean.parseImMessage(message);
        // The raw content is cast to the base chat type. Its uuid, userId and jsonStr feed
        // deduplication, unread clearing and the per-command parsers.
        BaseChatMessage data = (BaseChatMessage) message.getContent();

        // Deduplication runs before any side effect, so a repeated message neither clears unread
        // status nor awards points.
        if (isDuplicate(data)) {
            return;
        }

        // Unless the strategy asks to keep messages unread, the sender's conversation is marked
        // read on arrival.
        if (!StrategyRegistry.getInstance().getStrategy().isKeepUnread()) {
            RongYunManager.getInstance().clearUnreadStatus(String.valueOf(data.userId), null);
        }

        // Friend points are awarded before the command dispatch, so they apply even to messages
        // that a command branch later deletes.
        switch (customChatHistoryBean.messageType) {
            case 5:
                // For messageType 5, the points are the gift's worth times its count. For example,
                // a gift worth 10 sent 3 times adds 30. An unknown gift id adds nothing.
                GoodsItemBean goods = GoodsCache.getInstance().getGoodsById(customChatHistoryBean.giftId);
                if (goods != null) {
                    FriendManager3.getInstance().addFriendIntegral(Integer.parseInt(customChatHistoryBean.sendUserId), goods.getGoodsWorth() * customChatHistoryBean.giftNum);
                }
                break;
            case 1:
            case 3:
            case 4:
                // Types 1, 3 and 4 add one point per message, but only when the conversation
                // partner is already in the friend list.
                if (FriendManager3.getInstance().getFriend(Integer.parseInt(message.getTargetId())) != null) {
                    FriendManager3.getInstance().addFriendIntegral(Integer.parseInt(message.getTargetId()), 1);
                }
                break;
        }

        // Branches that return skip the sound, tip and notification step at the end. Branches that
        // break reach it.
        switch (customChatHistoryBean.commandId) {
            case 1:
            case 2:
            case 100:
            case 311:
                // The parsed bean is posted as it is, followed by an unread refresh.
                EventBus.getDefault().post(customChatHistoryBean);
                EventBus.getDefault().post(new UnreadRefreshEvent());
                break;
            case 5:
                // Command 5 is posted only when the plugin enables status messages. It is not
                // deleted either way.
                if (PluginLoader.getInstance().getPlugin().isStatusMessageEnabled()) {
                    EventBus.getDefault().post(customChatHistoryBean);
                }
                break;
            case 4:
                // Returning here means no sound or notification is raised for this command.
                withdrawMessage(message, customChatHistoryBean);
                return;
            case 500:
                // This command is removed from storage and only logged.
                RongYunManager.getInstance().deleteMessage(message.getMessageId(), null);
                Logger.logObject(new ModuleTimeMessage(data.jsonStr));
                return;
            case 1024:
                RongYunManager.getInstance().deleteMessage(message.getMessageId(), null);
                // modifyType 10 also refreshes the user's own profile. In every case the deleted
                // message is replaced by a system message that holds the tips text at the original
                // sent time.
                UserModifyMessage modifyMessage = new UserModifyMessage(data.jsonStr);
                if (modifyMessage.modifyType == 10) {
                    SessionManager.getInstance().refreshSelfUserInfo(false);
                }
                RongYunManager.getInstance().sendSystemMessageAt(modifyMessage.tips, message.getSentTime(), null);
                break;
            case 1025:
                RongYunManager.getInstance().deleteMessage(message.getMessageId(), null);
                SystemNoticeMessage notice = new SystemNoticeMessage(data.jsonStr);
                // The notice is rebuilt as a system message and stored in conversation "-8". Only
                // after that insert succeeds are a conversation update and an unread refresh
                // posted.
                CustomChatHistoryBean noticeBean = CustomChatHistoryBean.createSystemMessage(String.valueOf(notice.type), notice.title,
                        notice.content, notice.extra, notice.type);
                RongYunManager.getInstance().sendSystemMessage("-8", noticeBean.toSystemMessage(), new ResultCallback<Message>() {
                    @Override
                    public void onSuccess(Message result) {
                        EventBus.getDefault().post(new ConversationUpdateEvent("-8"));
                        EventBus.getDefault().post(new UnreadRefreshEvent());
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
                break;
            case 2048:
                RongYunManager.getInstance().deleteMessage(message.getMessageId(), null);
                GoodsSendMessage goodsSend = new GoodsSendMessage(data.jsonStr);
                // The new_packagegood preference is set to true, the parsed message is posted, and
                // its tips text replaces the deleted message as a system message at the original
                // time.
                SharedPrefs.getInstance().putBoolean("new_packagegood", true);
                EventBus.getDefault().post(goodsSend);
                RongYunManager.getInstance().sendSystemMessageAt(goodsSend.tips, message.getSentTime(), null);
                break;
            case 10001:
                RongYunManager.getInstance().deleteMessage(message.getMessageId(), null);
                FriendApplyMessage applyMessage = new FriendApplyMessage(data.jsonStr);
                // The posted request takes its time from the IM message's sent time.
                applyMessage.time = message.getSentTime();
                EventBus.getDefault().post(applyMessage);
                return;
            case 10002:
                TitleMessageContent titleMessageContent = new TitleMessageContent(data.jsonStr);
                // With an empty title the stored message is deleted and nothing is posted.
                // Otherwise the bean is posted, with no unread refresh.
                if (TextUtils.isEmpty(titleMessageContent.title)) {
                    RongYunManager.getInstance().deleteMessage(message.getMessageId(), null);
                } else {
                    EventBus.getDefault().post(customChatHistoryBean);
                }
                break;
            case 10003:
                // Friend details for the sender are reloaded while the bean and an unread refresh
                // are posted.
                FriendManager3.getInstance().loadFriendDetail(data.userId);
                EventBus.getDefault().post(customChatHistoryBean);
                EventBus.getDefault().post(new UnreadRefreshEvent());
                break;
            case 50006:
                IntimacyMessage2 intimacyMsg = new IntimacyMessage2(data.jsonStr);
                // 记录该申请对应的消息 id，后续状态变更时据此更新消息
                SharedPrefs.getInstance().putInt("KEY_DRAW_KET" + intimacyMsg.recordId, message.getMessageId());
                EventBus.getDefault().post(customChatHistoryBean);
                EventBus.getDefault().post(new UnreadRefreshEvent());
                // Three events go out in order: the bean, an unread refresh, and the parsed
                // content wrapped for intimacy listeners.
                EventBus.getDefault().post(new IntimacyReceivedEvent(intimacyMsg));
                break;
            case 50007:
                RongYunManager.getInstance().deleteMessage(message.getMessageId(), null);
                IntimacyMessage2 processMsg = new IntimacyMessage2(data.jsonStr);
                // Looks up the message id that the 50006 branch saved for the same recordId. This
                // update therefore targets that earlier message, not the one just deleted.
                int messageId = SharedPrefs.getInstance().getInt("KEY_DRAW_KET" + processMsg.recordId);
                int state = processMsg.state;
                Message.ReceivedStatus status = null;
                // States 2 and 4 to 8 map in order to received-status codes 500 to 505. For
                // example, state 5 gives 502. Any other state leaves status null.
                if (state == 2) {
                    status = new Message.ReceivedStatus(500);
                } else if (state == 4) {
                    status = new Message.ReceivedStatus(501);
                } else if (state == 5) {
                    status = new Message.ReceivedStatus(502);
                } else if (state == 6) {
                    status = new Message.ReceivedStatus(503);
                } else if (state == 7) {
                    status = new Message.ReceivedStatus(504);
                } else if (state == 8) {
                    status = new Message.ReceivedStatus(505);
                }
                // The stored status is updated and the same id and status are posted, then
                // contracts and packages are reloaded.
                RongYunManager.getInstance().setReceivedStatus(messageId, status, null);
                EventBus.getDefault().post(new MessageStatusEvent(messageId, status));
                UserRelationManager.getInstance().loadContracts();
                PackageManager2.getInstance().loadPackages(false);
                break;
            case 50009:
                RongYunManager.getInstance().deleteMessage(message.getMessageId(), null);
                IntimacyMessage2 removeMsg = new IntimacyMessage2(data.jsonStr);
                // The contract is removed locally before the list is reloaded, and the parsed
                // message is then posted inside an ActionEvent.
                UserRelationManager.getInstance().removeContract(removeMsg.contractId);
                UserRelationManager.getInstance().loadContracts();
                EventBus.getDefault().post(new ActionEvent(removeMsg));
                break;
            case 70002:
                RongYunManager.getInstance().deleteMessage(message.getMessageId(), null);
                GiftBroadcastEvent giftBroadcast = new GiftBroadcastEvent(data.jsonStr);
                // Broadcast types 1 and 2 need the level broadcast switch, and type 3 needs the
                // global one. Either match fetches user levels for the gift and reloads packages.
                // Any other type does nothing.
                if (PluginLoader.getInstance().getPlugin().isLevelBroadcastEnabled() && (giftBroadcast.broadcastType == 2 || giftBroadcast.broadcastType == 1)) {
                    SessionManager.getInstance().fetchUserLevels(giftBroadcast);
                    PackageManager2.getInstance().loadPackages(false);
                } else if (PluginLoader.getInstance().getPlugin().isGlobalBroadcastEnabled() && giftBroadcast.broadcastType == 3) {
                    SessionManager.getInstance().fetchUserLevels(giftBroadcast);
                    PackageManager2.getInstance().loadPackages(false);
                }
                // Gift broadcasts return here, so they never raise a sound or notification.
                return;
            case 70003:
                RongYunManager.getInstance().deleteMessage(message.getMessageId(), null);
                TextEvent textEvent = new TextEvent(data.jsonStr);
                // Only type 3 with the global switch on is posted, but the stored message is
                // deleted in every case.
                if (PluginLoader.getInstance().getPlugin().isGlobalBroadcastEnabled() && textEvent.broadcastType == 3) {
                    EventBus.getDefault().post(textEvent);
                }
                break;
            default:
                // Unlisted commands are removed from storage but still reach the alert step below.
                RongYunManager.getInstance().deleteMessage(message.getMessageId(), null);
                break;
        }

        // Foreground alerts depend on the user's pushSystem setting. Background notifications are
        // sent without checking it.
        if (ActivityStack.getInstance().isAppForeground()) {
            if (SessionManager.getInstance().getUser() != null && SessionManager.getInstance().getUser().getSetting().pushSystem) {
                // The sound plays before the screen checks, so it is heard even when no tip
                // follows.
                SoundPlayer.getInstance().play(SoundPlayer.messageSoundId);
                Activity mActivity = ActivityStack.getInstance().getTopActivity();
                // No tip is shown when there is no top activity, or when the top activity is the
                // chat or splash screen.
                if (mActivity == null || mActivity instanceof ChatActivity || mActivity instanceof SplashActivity) {
                    return;
                }
                // Tab 2 of the home screen also suppresses the tip.
                if (mActivity instanceof HomeActivity && ((HomeActivity) mActivity).getCurrentTab() == 2) {
                    return;
                }
                final SenderMessage body = new SenderMessage(data.jsonStr);
                // A payload with no sender still gets the sound but no tip.
                if (body.sender != null) {
                    final String contentText = CustomChatHistoryBean.getContentByMessageType(data);
                    // Inside a room only messageType 6 produces a tip.
                    if (mActivity instanceof RoomActivity && customChatHistoryBean.messageType != 6) {
                        return;
                    }
                    // The tip is built on the UI thread, and only an AppCompatActivity can host
                    // it. Other activities are skipped without notice.
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mActivity instanceof AppCompatActivity) {
                                ChatTipBean bean = new ChatTipBean(mActivity);
                                bean.setTitle(body.sender.getNickName());
                                bean.setType(customChatHistoryBean.messageType);
                                bean.setContent(contentText);
                                bean.setUserId(customChatHistoryBean.sendUserId);
                                bean.setPic(body.sender.getHeadPic());
                                ChatTipManager.getInstance().show((AppCompatActivity) mActivity, bean);
                            }
                        }
                    });
                }
            }
        } else {
            int commandId = customChatHistoryBean.commandId;
            // Commands 50006 and 50009 take their text from the message's push config under a
            // fixed title. All other commands need a sender in the payload and use the sender's
            // nickname as the title.
            if (commandId == 50006) {
                String content = message.getMessagePushConfig().getPushContent();
                NotificationHelper.getInstance().sendPrivateChatNotification(message.getTargetId(), "小盒", content);
            } else if (commandId == 50009) {
                String content = message.getMessagePushConfig().getPushContent();
                NotificationHelper.getInstance().sendPrivateChatNotification(message.getTargetId(), "小盒", content);
            } else {
                SenderMessage body = new SenderMessage(data.jsonStr);
                if (body.sender != null) {
                    String contentText = CustomChatHistoryBean.getContentByMessageType(data);
                    NotificationHelper.getInstance().sendPrivateChatNotification(message.getTargetId(), body.sender.getNickName(), contentText);
                }
            }
        }
    }
}
