/*
 * Converts incoming instant-messaging Message objects into flat chat-list items, builds such items
 * locally for outgoing and system entries, and turns items back into BaseChatMessage payloads for
 * sending. parseImMessage checks the received-status flag for recalls first. It then dispatches on
 * the content class and, for custom and system messages, on the command id to fill the public
 * fields. The getContentByMessageType overloads and getSystemContentByMessageType map the same
 * command ids and type codes to one-line preview strings. The create* factories stamp
 * messageItemType as 1 for the user, 2 for the other side or 3 for system rows, and the to*Message
 * methods serialize those fields back, reading the current user from SessionManager.
 */
package com.brarito.guigui.chat.bean;

import android.text.TextUtils;

import app.chat.message2.GoodsMessage;

import com.brarito.guigui.R;
import com.brarito.guigui.bussinessModel.api.bean.ChatSafeTipMessageBean;
import com.brarito.guigui.bussinessModel.api.message.chat.BaseChatMessage;
import com.brarito.guigui.bussinessModel.api.message.system.BaseSystemMessage;
import com.brarito.guigui.common.bean.GoodsItemBean;
import com.brarito.guigui.lantaren.bean.AtUser;
import com.brarito.guigui.lantaren.bean.RoomInfo;

import app.gift.GoodsCache;

import app.account.SessionManager;

import app.util2.AppUtils;

import content.ChatTextContent;
import content.FlashPhotoContent;
import content.GiftContent;
import im.message.content.GoodsMessageContent;
import im.message.content.LinkMessageContent;
import content.NewUserGiftContent;
import im.message.content.Repository;
import content.RoomInviteContent;
import content.SafeTipContent;
import im.message.content.TitleMessageContent;

import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

import chat.ChatItem;

import user.UserInfoContent;

/**
 * Mutable chat row whose public fields are written directly by parseImMessage and the static
 * factories. Which fields carry data depends on messageType: giftId and giftNum for gifts,
 * roomInfo for room invites, duration for voice, the contract fields for relation messages, and
 * title, linkUrl and the second* fields for system link and mail rows.
 */
public class CustomChatHistoryBean implements ChatItem {
    public final static int ITEM_USED = 333;

    public final static int ITEM_YELLOW = 444;

    /**
     * Values stored in messageType and switched on by the factories and by
     * getContentByMessageType(int, int, String); no constant in this set uses the value 2.
     */
    public final static int MESSAGE_TYPE_TEXT = 1;

    public final static int MESSAGE_TYPE_IMG = 3;

    public final static int MESSAGE_TYPE_VOICE = 4;

    public final static int MESSAGE_TYPE_GIFT = 5;

    public final static int MESSAGE_TYPE_INVITE_ROOM = 6;

    public final static int MESSAGE_TYPE_SYSTEM_IMG = 9;

    public final static int MESSAGE_TYPE_SYSTEM_MAIL = 11;

    public final static int MESSAGE_TYPE_SYSTEM_TEXT = 13;

    public final static int MESSAGE_TYPE_SYSTEM_SAFE_TIP = 14;

    public final static int MESSAGE_TYPE_INVITE_DEPTH_FRIEND = 7;

    public final static int MESSAGE_TYPE_SYSTEM_CONTENT_LINK = 12;

    /**
     * 快照
     */
    public final static int MESSAGE_TYPE_FLASH_PHOTO = 15;

    /**
     * 契约
     */
    public final static int MESSAGE_TYPE_RELATION = 16;

    /**
     * 彩蛋
     */
    public final static int MESSAGE_TYPE_SYSTEM_NEW_USER_GIFT = 8;

    /**
     * 对方赠送礼物信息-系统消息
     */
    public final static int MESSAGE_TYPE_SYSTEM_SEND_GIFT = 10;

    /**
     * Matched against the received-status flag at the top of parseImMessage; an equal flag turns
     * the whole message into a system text row saying the user recalled it, and the content is
     * never read.
     */
    public final static int WITHDRAW_SELF = 111;

    /**
     * Same check as WITHDRAW_SELF, but the resulting system row uses the text for a recall by the
     * other party.
     */
    public final static int WITHDRAW_OTHER = 222;

    public final static int ITEM_RELATION_ACCEPT = 500;

    public final static int ITEM_RELATION_REJECT = 501;

    public final static int ITEM_RELATION_EXPIRED = 502;

    public final static int ITEM_RELATION_SELF_NUM_REFUSE = 503;

    public final static int ITEM_RELATION_TO_NUM_REFUSE = 504;

    public final static int ITEM_RELATION_EXIST = 505;

    /**
     * 1 自己, 2 对方, 3 系统
     */
    public int messageItemType = -1;

    /**
     * Copied only from the ChatTextContent of command 1; every other path leaves it at 0.
     */
    public int messageState;

    public String message;

    /**
     * Epoch milliseconds; parsed items take the message's sent time, while most factories stamp
     * System.currentTimeMillis() and the system factories take the caller's value.
     */
    public long sendTime;

    public long receiveTime;

    public boolean isShowTime;

    /**
     * For commands 1 and 512 this is copied verbatim from the payload, so it can hold any number
     * the sender wrote, not only a MESSAGE_TYPE_* constant; unsupported values fall to the default
     * branch of the preview switch.
     */
    public int messageType;

    /**
     * Voice length taken from the "duration" key of message_extern; a positive value makes the
     * parser treat message as a local file path.
     */
    public int duration;

    public int giftId;

    public int giftNum;

    public String sendUserId;

    /**
     * Send status from the SDK message, or the status passed into a factory;
     * createOtherTextMessage and the system factories leave it null.
     */
    public Message.SentStatus messageSendStatus;

    /**
     * Server-side id copied from BaseChatMessage.messageId, or passed to the system factories;
     * toSystemMessage writes it back as the payload's messageId.
     */
    public String serverMessageId;

    public boolean isNewMessage;

    public String title;

    public String linkUrl;

    /**
     * Local message id from the SDK; getBubbleFlag returns it, so items built by factories report
     * 0.
     */
    public int rongCloudMessageId;

    public RoomInfo roomInfo;

    /**
     * True when message names a local file: the parser sets it only if a voice path exists on
     * disk, and the image and voice factories set it unconditionally.
     */
    public boolean isFile;

    public String mailBackground;

    /**
     * Raw received-status flag; recall flags never reach this field because parseImMessage returns
     * earlier for them.
     */
    public int receiveState;

    public GoodsItemBean giftInfo;

    /**
     * Raw JSON extras string carried through unchanged; parseImMessage reads duration, gifType and
     * chatBubbleId from it, and toChatMessage, toGiftMessage and toInviteRoomMessage copy it back
     * out.
     */
    public String message_extern;

    /**
     * Set from message_extern on parsed command-1 messages or passed to createSelfGifMessage; a
     * non-zero value marks a text-typed item as an animated picture.
     */
    public int gifType;

    public String newUserGiftKey;

    /**
     * Bubble style id from message_extern, returned by getChatBubbleId; 0 when the key is absent
     * or the extras fail to parse.
     */
    public int chatBubbleId;

    /**
     * Safety tip entries from command 5; null for every other item.
     */
    public List<ChatSafeTipMessageBean> safeMessageList;

    /**
     * Secondary title of link and mail rows; serialized by toSystemMessage together with
     * secondDesc and secondUrl.
     */
    public String secondTitle;
    public String secondDesc;
    public String secondUrl;

    /**
     * 契约信息
     */
    public int commandId;

    public int contractType;

    /**
     * Contract target user from command 50006 or createSelfRelationMessage.
     */
    public int toUserId;

    /**
     * Contract initiator; parseImMessage compares it with the current user to choose whether the
     * row is drawn as the user's own or the other side's.
     */
    public int userId;

    public String uuid;

    public String drawKey;

    /**
     * Contract application state copied straight from the payload; the class itself never branches
     * on it.
     */
    public int contractApplyState;

    /**
     * 解析消息
     *
     * @param message message
     * @return 对话框对象
     */
    public static CustomChatHistoryBean parseImMessage(Message message) {
        // Read before anything else so that recalled messages return a plain system row without
        // the content being inspected.
        Message.ReceivedStatus receivedStatus = message.getReceivedStatus();

        if (receivedStatus.getFlag() == CustomChatHistoryBean.WITHDRAW_SELF)//自己撤回
            return CustomChatHistoryBean.createSystemMessage(AppUtils.getStringRes(R.string.self_withdraw_message));

        if (receivedStatus.getFlag() == CustomChatHistoryBean.WITHDRAW_OTHER)//对方撤回
            return CustomChatHistoryBean.createSystemMessage(AppUtils.getStringRes(R.string.other_withdraw_message));

        // From here every field comes from the SDK message; later branches only add
        // content-specific values on top of these base fields.
        CustomChatHistoryBean chatItem;

        chatItem = new CustomChatHistoryBean();
        chatItem.messageSendStatus = message.getSentStatus();
        chatItem.receiveState = receivedStatus.getFlag();
        chatItem.rongCloudMessageId = message.getMessageId();
        chatItem.messageSendStatus = message.getSentStatus();
        chatItem.sendTime = message.getSentTime();
        chatItem.receiveTime = message.getReceivedTime();
        chatItem.sendUserId = message.getSenderUserId();

        // A plain SDK text message is always shown as from the other side (2), whoever sent it,
        // and never goes through the sender check below.
        if (message.getContent() instanceof TextMessage) {//基础文本消息
            TextMessage textMessage = (TextMessage) message.getContent();
            chatItem.messageType = CustomChatHistoryBean.MESSAGE_TYPE_TEXT;
            chatItem.message = textMessage.getContent();
            chatItem.messageItemType = 2;
        } else if (message.getContent() instanceof BaseChatMessage) {//自定义消息
            BaseChatMessage baseChatMessage = (BaseChatMessage) message.getContent();
            chatItem.commandId = baseChatMessage.commandId;
            chatItem.serverMessageId = baseChatMessage.messageId;

            switch (baseChatMessage.commandId) {
                case 1://聊天消息
                    // messageItemType comes from the payload here; if the payload left it at 0 or
                    // below, the sender check after the switch fills it.
                    ChatTextContent chatTextContent = new ChatTextContent(baseChatMessage.jsonStr);
                    chatItem.messageType = chatTextContent.messageType;
                    chatItem.messageItemType = chatTextContent.messageItemType;
                    chatItem.messageState = chatTextContent.messageState;
                    chatItem.message = chatTextContent.text;
                    // Any failure while reading extras, including a null or malformed
                    // message_extern, is swallowed, so duration, gifType and chatBubbleId stay 0
                    // while the text fields set above are kept.
                    try {
                        JSONObject jsonObject = new JSONObject(baseChatMessage.message_extern);
                        if (jsonObject.has("duration")) {
                            chatItem.duration = jsonObject.optInt("duration");
                            // A positive duration marks a voice message whose text is a file path;
                            // for example, duration 5 with text naming an existing local file
                            // gives isFile true, and a missing file gives false.
                            if (chatItem.duration > 0)
                                chatItem.isFile = new File(chatTextContent.text).exists();
                        }

                        if (jsonObject.has("gifType"))
                            chatItem.gifType = jsonObject.optInt("gifType");

                        if (jsonObject.has("chatBubbleId"))
                            chatItem.chatBubbleId = jsonObject.optInt("chatBubbleId");
                    } catch (Exception e) {
                    }

                    break;

                // Title-wear notice rendered as a system row (3); the format string takes the
                // wearer's nickname, or "TA" when the payload has no user info, followed by the
                // title.
                case 10002://佩戴头衔
                    TitleMessageContent titleMessageContent = new TitleMessageContent(baseChatMessage.jsonStr);
                    chatItem.messageItemType = 3;

                    UserInfoContent userInfoContent = new UserInfoContent(baseChatMessage.jsonStr);
                    if (userInfoContent.userInfo == null)
                        chatItem.message = String.format(
                                AppUtils.getStringRes(R.string.add_title_message),
                                "TA",
                                titleMessageContent.title);
                    else
                        chatItem.message = String.format(
                                AppUtils.getStringRes(R.string.add_title_message),
                                userInfoContent.userInfo.getNickName(),
                                titleMessageContent.title);
                    break;

                // Gift rows leave messageItemType at -1 so that the sender check below decides
                // which side they appear on.
                case 2://礼物消息
                    GiftContent giftMessageContent = new GiftContent(baseChatMessage.jsonStr);
                    chatItem.messageType = CustomChatHistoryBean.MESSAGE_TYPE_GIFT;
                    chatItem.giftId = giftMessageContent.giftId;
                    chatItem.giftNum = giftMessageContent.giftNum;
                    break;

                // Forced to 2 here, and because the sender check only replaces values of 0 or
                // below, a flash photo stays on the other side even when the current user sent it.
                case 311://快照
                    FlashPhotoContent photoContent = new FlashPhotoContent(baseChatMessage.jsonStr);
                    chatItem.messageItemType = 2;
                    chatItem.messageType = CustomChatHistoryBean.MESSAGE_TYPE_FLASH_PHOTO;
                    chatItem.message = photoContent.photoUrl;
                    break;

                // Only the room info is kept; the side is decided later by the sender check.
                case 100://邀请加入国密房
                    RoomInviteContent inviteContent = new RoomInviteContent(baseChatMessage.jsonStr);
                    chatItem.messageType = CustomChatHistoryBean.MESSAGE_TYPE_INVITE_ROOM;
                    chatItem.roomInfo = inviteContent.roomInfo;
                    break;

                // The link payload supplies its own item and message type; its picture URL is
                // stored in message, which toSystemMessage writes back as picUrl.
                case 512://系统图文链接消息
                    LinkMessageContent systemContent = new LinkMessageContent(baseChatMessage.jsonStr);
                    chatItem.messageItemType = systemContent.messageItemType;
                    chatItem.messageType = systemContent.messageType;
                    chatItem.title = systemContent.title;
                    chatItem.message = systemContent.picUrl;
                    chatItem.linkUrl = systemContent.linkUrl;
                    chatItem.secondTitle = systemContent.secondTitle;
                    chatItem.secondDesc = systemContent.secondDesc;
                    chatItem.secondUrl = systemContent.secondUrl;
                    chatItem.mailBackground = systemContent.mailBackground;
                    break;

                // Commands 4, 1024 and 10001 return at once with messageType 0 and messageItemType
                // -1, skipping the message_extern copy and the sender check.
                case 4://消息撤回
                    return chatItem;

                case 1024:
                    return chatItem;

                // Builds a GoodsItemBean from the payload's goods id, name and icon instead of
                // looking it up in GoodsCache, and keeps newUserGiftKey for later use.
                case 10003://彩蛋
                    NewUserGiftContent newUserGiftContent = new NewUserGiftContent(baseChatMessage.jsonStr);
                    chatItem.messageType = CustomChatHistoryBean.MESSAGE_TYPE_SYSTEM_NEW_USER_GIFT;
                    chatItem.messageItemType = 2;
                    GoodsItemBean goodsBean = new GoodsItemBean();
                    goodsBean.setGoodsId(newUserGiftContent.goodsId);
                    goodsBean.setGoodsName(newUserGiftContent.goodsName);
                    goodsBean.setGoodsIoc(newUserGiftContent.goodsIcon);
                    chatItem.giftInfo = goodsBean;
                    chatItem.giftNum = newUserGiftContent.goodsNum;
                    chatItem.newUserGiftKey = newUserGiftContent.newUserGiftKey;
                    break;

                case 10001:
                    return chatItem;

                // Safety tips are always shown as a system row holding the payload's list.
                case 5:
                    SafeTipContent safeTipContent = new SafeTipContent(baseChatMessage.jsonStr);
                    chatItem.messageItemType = 3;
                    chatItem.messageType = CustomChatHistoryBean.MESSAGE_TYPE_SYSTEM_SAFE_TIP;
                    chatItem.safeMessageList = safeTipContent.safeMessageList;
                    break;

                // Side is chosen from the payload's userId rather than the SDK sender, and
                // commandId is overwritten with the contract payload's own command id.
                case 50006://契约
                    Repository repository = new Repository(baseChatMessage.jsonStr);
                    chatItem.messageItemType = repository.userId == SessionManager.getInstance().getUser().userId ? 1 : 2;
                    chatItem.messageType = MESSAGE_TYPE_RELATION;
                    chatItem.commandId = repository.commandId;
                    chatItem.contractType = repository.contractType;
                    chatItem.toUserId = repository.toUserId;
                    chatItem.userId = repository.userId;
                    chatItem.uuid = repository.uuid;
                    chatItem.drawKey = repository.drawKey;
                    chatItem.contractApplyState = repository.contractApplyState;
                    break;
                default:
            }

            // Runs for every custom command except those that returned early, so parsed items keep
            // the raw extras for re-sending.
            chatItem.message_extern = baseChatMessage.message_extern;

            // Fills the side only where the payload and switch left it at 0 or below: a gift sent
            // by the current user goes from -1 to 1, and one from anyone else goes to 2.
            String id = message.getSenderUserId();
            if (SessionManager.getInstance().getUser() != null && id.equals(String.valueOf(SessionManager.getInstance().getUser().userId))) {//自己发的消息
                if (chatItem.messageItemType <= 0)
                    chatItem.messageItemType = 1;
            } else {//对方发的消息
                if (chatItem.messageItemType <= 0)
                    chatItem.messageItemType = 2;
            }
        } else if (message.getContent() instanceof BaseSystemMessage) {//系统全局消息
            BaseSystemMessage baseSystemMessage = (BaseSystemMessage) message.getContent();
            chatItem.commandId = baseSystemMessage.commandId;

            switch (baseSystemMessage.commandId) {
                case 30001://通知用户收到礼物
                    // The row is filled only when the payload names a sender and GoodsCache knows
                    // the goods for that type and id; otherwise messageType stays 0. On success
                    // sendUserId is replaced by the gift sender's id and message holds their
                    // nickname.
                    GoodsMessage goodsMessage = new GoodsMessage(baseSystemMessage.jsonStr);
                    if (goodsMessage.sendUser != null) {
                        GoodsItemBean bean = GoodsCache.getInstance().getGoods(goodsMessage.goodsType, goodsMessage.goodsId);
                        if (bean != null) {
                            chatItem.messageItemType = 2;
                            chatItem.message = goodsMessage.sendUser.getNickName();
                            chatItem.giftInfo = bean;
                            chatItem.giftNum = goodsMessage.goodsNum;
                            chatItem.sendUserId = String.valueOf(goodsMessage.sendUser.getUserId());
                            chatItem.messageType = CustomChatHistoryBean.MESSAGE_TYPE_SYSTEM_SEND_GIFT;
                        }
                    }
                    break;
                default:
            }
        }

        return chatItem;
    }

    /**
     * 根据消息类型获取指定内容
     *
     * @param type    类型
     * @param content 内容
     * @return string
     */
    public static String getContentByMessageType(int type, int sex, String content) {
        // Preview text for a bare type code; only MESSAGE_TYPE_TEXT returns the caller's content,
        // and every other case returns a resource string.
        String message = "";

        switch (type) {
            case CustomChatHistoryBean.MESSAGE_TYPE_TEXT://文本
                message = content;
                break;

            case CustomChatHistoryBean.MESSAGE_TYPE_GIFT://礼物
                message = AppUtils.getStringRes(R.string.chat_desc_gift);
                break;

            case CustomChatHistoryBean.MESSAGE_TYPE_IMG://图片
                message = AppUtils.getStringRes(R.string.chat_desc_pic);
                break;

            case CustomChatHistoryBean.MESSAGE_TYPE_VOICE://语音
                message = AppUtils.getStringRes(R.string.chat_desc_voice);
                break;

            case CustomChatHistoryBean.MESSAGE_TYPE_INVITE_ROOM://邀请加入国密
                message = AppUtils.getStringRes(R.string.invite_join_voice_room_desc);
                break;

            case CustomChatHistoryBean.MESSAGE_TYPE_INVITE_DEPTH_FRIEND://邀请加为盖子
                message = AppUtils.getStringRes(R.string.i_want_add_depth_friend_tip);
                break;

            // sex 2 picks the female wording and any other value, including 0, the male wording,
            // which is then inserted into the new-user gift template.
            case CustomChatHistoryBean.MESSAGE_TYPE_SYSTEM_NEW_USER_GIFT://新手引导类容
                message = AppUtils.getStringRes(sex == 2 ? R.string.text_screening_female : R.string.text_screening_male);
                message = String.format(AppUtils.getStringRes(R.string.new_user_gift_tip), message);
                break;

            case CustomChatHistoryBean.MESSAGE_TYPE_FLASH_PHOTO:
                message = AppUtils.getStringRes(R.string.chat_desc_flash);
                break;

            case CustomChatHistoryBean.MESSAGE_TYPE_RELATION:
                message = AppUtils.getStringRes(R.string.chat_desc_relation);
                break;

            // Unknown codes, including the system row types 9 to 14, fall back to the
            // unsupported-message text.
            default:
                message = AppUtils.getStringRes(R.string.no_support_message_type);
        }

        return message;
    }

    /**
     * Preview text chosen by command id, used where a raw BaseChatMessage is at hand rather than a
     * parsed item.
     */
    public static String getContentByMessageType(BaseChatMessage baseChatMessage) {
        String message = "";

        switch (baseChatMessage.commandId) {
            case 1://文本消息
                ChatTextContent chatTextContent = new ChatTextContent(baseChatMessage.jsonStr);
                UserInfoContent userInfoContent = new UserInfoContent(baseChatMessage.jsonStr);

                // Without user info the type code is described directly with sex 0, so a new-user
                // gift preview uses the male wording.
                if (userInfoContent.userInfo == null) {
                    message = getContentByMessageType(chatTextContent.messageType, 0, chatTextContent.text);
                } else {//有用户信息
                    // gifType 1, 2 and 4 read as a face sticker, 3 as a topic, and only 0 falls
                    // through to the plain type description; any other value counts as
                    // unsupported.
                    if (userInfoContent.userInfo.getGifType() == 1 ||
                            userInfoContent.userInfo.getGifType() == 2 ||
                            userInfoContent.userInfo.getGifType() == 4) {
                        message = AppUtils.getStringRes(R.string.chat_desc_face);
                    } else if (userInfoContent.userInfo.getGifType() == 3) {
                        message = AppUtils.getStringRes(R.string.chat_desc_topic);
                    } else if (userInfoContent.userInfo.getGifType() == 0) {
                        message = getContentByMessageType(chatTextContent.messageType, userInfoContent.userInfo.getSex(), chatTextContent.text);
                    } else {
                        message = AppUtils.getStringRes(R.string.no_support_message_type);
                    }
                }
                break;

            case 10002://佩戴头衔
                TitleMessageContent titleMessageContent = new TitleMessageContent(baseChatMessage.jsonStr);
                userInfoContent = new UserInfoContent(baseChatMessage.jsonStr);
                if (userInfoContent.userInfo == null)
                    message = String.format(
                            AppUtils.getStringRes(R.string.add_title_message),
                            "TA",
                            titleMessageContent.title);
                else
                    message = String.format(
                            AppUtils.getStringRes(R.string.add_title_message),
                            userInfoContent.userInfo.getNickName(),
                            titleMessageContent.title);
                break;

            case 2://礼物消息
                message = AppUtils.getStringRes(R.string.chat_desc_gift);
                break;

            // Command 4 is always described as a recall by the other side, whoever recalled it.
            case 4://消息撤回
                message = AppUtils.getStringRes(R.string.other_withdraw_message);
                break;

            case 5://安全提示
                message = AppUtils.getStringRes(R.string.safe_tip);
                break;

            case 100://房间邀请
                message = AppUtils.getStringRes(R.string.room_invite);
                break;

            case 512://系统消息
                LinkMessageContent systemMessage = new LinkMessageContent(baseChatMessage.jsonStr);
                // The nested switch uses the payload's messageType, so the same command 512 can
                // read as mail, text, picture or link.
                switch (systemMessage.messageType) {
                    case CustomChatHistoryBean.MESSAGE_TYPE_SYSTEM_MAIL:
                        message = AppUtils.getStringRes(R.string.helper_come_mail);
                        break;
                    case CustomChatHistoryBean.MESSAGE_TYPE_SYSTEM_TEXT:
                        // Text holding an anchor closing tag is replaced by a generic helper
                        // notice rather than shown raw; plain text is shown as is.
                        if (systemMessage.picUrl.contains("</a>"))
                            message = AppUtils.getStringRes(R.string.helper_come_message);
                        else
                            message = systemMessage.picUrl;
                        break;
                    case CustomChatHistoryBean.MESSAGE_TYPE_SYSTEM_IMG:
                        // A picture row without a title falls back to the generic picture text.
                        if (TextUtils.isEmpty(systemMessage.title))
                            message = AppUtils.getStringRes(R.string.chat_desc_pic);
                        else
                            message = systemMessage.title;
                        break;
                    case CustomChatHistoryBean.MESSAGE_TYPE_SYSTEM_CONTENT_LINK:
                        message = systemMessage.title;
                        break;
                    default:
                        message = AppUtils.getStringRes(R.string.no_support_message_type);
                }
                break;

            case 10003://彩蛋
                message = AppUtils.getStringRes(R.string.new_user_gift);
                break;

            case 30001:
                message = AppUtils.getStringRes(R.string.chat_desc_gift);
                break;

            case 311:
                message = AppUtils.getStringRes(R.string.chat_desc_flash);
                break;

            case 50006:
                message = AppUtils.getStringRes(R.string.chat_desc_relation);
                break;

            // Relation changes (50007) get their own preview text here, distinct from 50006.
            case 50007:
                message = AppUtils.getStringRes(R.string.chat_desc_relation_change);
                break;

            default:
                message = AppUtils.getStringRes(R.string.no_support_message_type);
        }

        return message;
    }

    /**
     * 根据消息类型获取指定内容
     *
     * @param baseSystemMessage 系统消息
     * @return string
     */
    public static String getSystemContentByMessageType(BaseSystemMessage baseSystemMessage) {
        // Only 30001 is recognised; every other system command reads as unsupported.
        String message = "";

        switch (baseSystemMessage.commandId) {
            case 30001://收到礼物
                message = AppUtils.getStringRes(R.string.chat_desc_gift);
                break;

            default:
                message = AppUtils.getStringRes(R.string.no_support_message_type);
        }

        return message;
    }

    /**
     * 生成带图片消息类型
     *
     * @return CustomChatHistoryBean
     */
    public static CustomChatHistoryBean createSelfImgMessage(String imgContent, Message.SentStatus status, boolean isFlash) {
        // Local image or flash photo sent by the user; isFile is always set because imgContent is
        // treated as a file, and isFlash selects type 15 instead of 3.
        CustomChatHistoryBean chatItem = new CustomChatHistoryBean();
        chatItem.messageItemType = 1;
        chatItem.sendTime = System.currentTimeMillis();
        chatItem.message = imgContent;
        chatItem.isFile = true;

        if (isFlash) {
            chatItem.messageType = CustomChatHistoryBean.MESSAGE_TYPE_FLASH_PHOTO;
        } else {
            chatItem.messageType = CustomChatHistoryBean.MESSAGE_TYPE_IMG;
        }

        chatItem.messageSendStatus = status;
        return chatItem;
    }

    /**
     * 自己的文本类型
     *
     * @param textContent 文本内容
     * @return 自己的文本消息模型
     */
    public static CustomChatHistoryBean createSelfTextMessage(String textContent, Message.SentStatus status) {
        // Outgoing plain text with the caller's send status and the current time.
        CustomChatHistoryBean chatItem = new CustomChatHistoryBean();
        chatItem.messageItemType = 1;
        chatItem.sendTime = System.currentTimeMillis();
        chatItem.message = textContent;
        chatItem.messageType = CustomChatHistoryBean.MESSAGE_TYPE_TEXT;
        chatItem.messageSendStatus = status;
        return chatItem;
    }

    /**
     * 接受文本
     *
     * @param textContent 文本内容
     * @return 文本消息
     */
    public static CustomChatHistoryBean createOtherTextMessage(String textContent) {
        // Incoming text built locally; no send status is set, so messageSendStatus stays null.
        CustomChatHistoryBean chatItem = new CustomChatHistoryBean();
        chatItem.messageItemType = 2;
        chatItem.sendTime = System.currentTimeMillis();
        chatItem.message = textContent;
        chatItem.messageType = CustomChatHistoryBean.MESSAGE_TYPE_TEXT;
        return chatItem;
    }

    /**
     * 自己的gif表情
     *
     * @param textContent gif url
     * @param gifType     类型
     * @return CustomChatHistoryBean
     */
    public static CustomChatHistoryBean createSelfGifMessage(String textContent, int gifType) {
        // An animated picture is stored as a text-typed item told apart by gifType, and its status
        // always starts as SENDING.
        CustomChatHistoryBean chatItem = new CustomChatHistoryBean();
        chatItem.messageItemType = 1;
        chatItem.sendTime = System.currentTimeMillis();

        chatItem.message = textContent;

        chatItem.gifType = gifType;
        chatItem.messageType = CustomChatHistoryBean.MESSAGE_TYPE_TEXT;
        chatItem.messageSendStatus = Message.SentStatus.SENDING;
        return chatItem;
    }

    /**
     * 自己的语音消息类型
     *
     * @param voiceUrl 聊天地址
     * @param duration 语音时长
     * @return CustomChatHistoryBean
     */
    public static CustomChatHistoryBean createSelfVoiceMessage(String voiceUrl, int duration, Message.SentStatus messageSendStatus) {
        // Voice items keep the path in message and mark it as a file, mirroring what the parser
        // derives from a positive duration.
        CustomChatHistoryBean chatItem = new CustomChatHistoryBean();
        chatItem.messageItemType = 1;
        chatItem.sendTime = System.currentTimeMillis();

        chatItem.message = voiceUrl;
        chatItem.isFile = true;
        chatItem.duration = duration;
        chatItem.messageType = CustomChatHistoryBean.MESSAGE_TYPE_VOICE;
        chatItem.messageSendStatus = messageSendStatus;
        return chatItem;
    }

    /**
     * Room invites are marked SENT at once instead of taking a status from the caller.
     */
    public static CustomChatHistoryBean createSelfInviteRoomMessage(RoomInfo roomInfo) {
        CustomChatHistoryBean chatItem = new CustomChatHistoryBean();
        chatItem.messageItemType = 1;
        chatItem.sendTime = System.currentTimeMillis();

        chatItem.roomInfo = roomInfo;
        chatItem.messageType = CustomChatHistoryBean.MESSAGE_TYPE_INVITE_ROOM;
        chatItem.messageSendStatus = Message.SentStatus.SENT;
        return chatItem;
    }

    /**
     * 发送给对方礼物
     *
     * @param giftId integer
     * @param num    integer
     * @return CustomChatHistoryBean
     */
    public static CustomChatHistoryBean createSelfGiftMessage(int giftId, int num, Message.SentStatus status) {
        // Gift rows carry only id and count; the gift's details are not looked up here.
        CustomChatHistoryBean chatItem = new CustomChatHistoryBean();
        chatItem.messageItemType = 1;
        chatItem.sendTime = System.currentTimeMillis();
        chatItem.giftId = giftId;
        chatItem.giftNum = num;
        chatItem.messageType = CustomChatHistoryBean.MESSAGE_TYPE_GIFT;
        chatItem.messageSendStatus = status;
        return chatItem;
    }

    /**
     * 自己发起的契约消息
     *
     * @return CustomChatHistoryBean
     */
    public static CustomChatHistoryBean createSelfRelationMessage(int contractType, int toUserId, int userId, String drawKey, Message.SentStatus messageSendStatus) {
        // Fills the same contract fields that parseImMessage reads from command 50006, but no
        // sendTime or uuid is set, so both keep their defaults.
        CustomChatHistoryBean chatItem = new CustomChatHistoryBean();
        chatItem.messageItemType = 1;
        chatItem.messageType = MESSAGE_TYPE_RELATION;
        chatItem.contractType = contractType;
        chatItem.toUserId = toUserId;
        chatItem.userId = userId;
        chatItem.drawKey = drawKey;
        chatItem.messageSendStatus = messageSendStatus;
        return chatItem;
    }

    /**
     * 创建邀请加盖子内容
     *
     * @return 内容
     */
    public static CustomChatHistoryBean createSelfInviteDepthFriend() {
        // Depth-friend invite from the user, text taken from a string resource;
        // createOtherInviteDepthFriend differs only in placing it on side 2.
        CustomChatHistoryBean chatItem = new CustomChatHistoryBean();
        chatItem.messageItemType = 1;
        chatItem.sendTime = System.currentTimeMillis();
        chatItem.message = AppUtils.getStringRes(R.string.depth_friend_invite);
        chatItem.messageType = MESSAGE_TYPE_INVITE_DEPTH_FRIEND;
        return chatItem;
    }

    /**
     * 创建邀请加盖子内容
     *
     * @return 内容
     */
    public static CustomChatHistoryBean createOtherInviteDepthFriend() {
        CustomChatHistoryBean chatItem = new CustomChatHistoryBean();
        chatItem.messageItemType = 2;
        chatItem.sendTime = System.currentTimeMillis();
        chatItem.message = AppUtils.getStringRes(R.string.depth_friend_invite);
        chatItem.messageType = MESSAGE_TYPE_INVITE_DEPTH_FRIEND;
        return chatItem;
    }

    /**
     * 生成系统消息
     *
     * @param serverMessageId serverMessageId
     * @param title           title
     * @param message         message
     * @param linkUrl         linkUrl
     * @param sendTime        sendTime
     * @return CustomChatHistoryBean
     */
    public static CustomChatHistoryBean createSystemMessage(String serverMessageId, String title, String message, String linkUrl, long sendTime) {
        // System picture row (3, MESSAGE_TYPE_SYSTEM_IMG) with the caller's timestamp; message
        // holds the content passed in.
        CustomChatHistoryBean chatItem = new CustomChatHistoryBean();
        chatItem.messageItemType = 3;
        chatItem.messageType = MESSAGE_TYPE_SYSTEM_IMG;
        chatItem.sendTime = sendTime;
        chatItem.title = title;
        chatItem.serverMessageId = serverMessageId;
        chatItem.message = message;
        chatItem.linkUrl = linkUrl;
        return chatItem;
    }

    /**
     * 系统图文链接消息
     *
     * @param serverMessageId serverMessageId
     * @param title           title
     * @param secondTitle     secondTitle
     * @param linkUrl         linkUrl
     * @param sendTime        sendTime
     * @return CustomChatHistoryBean
     */
    public static CustomChatHistoryBean createSystemLinkMessage(String serverMessageId, String title, String secondTitle, String linkUrl, long sendTime) {
        // Link rows are placed on side 2 and have no message, so getContent returns their title.
        CustomChatHistoryBean chatItem = new CustomChatHistoryBean();
        chatItem.messageItemType = 2;
        chatItem.messageType = MESSAGE_TYPE_SYSTEM_CONTENT_LINK;
        chatItem.sendTime = sendTime;
        chatItem.title = title;
        chatItem.serverMessageId = serverMessageId;
        chatItem.secondTitle = secondTitle;
        chatItem.linkUrl = linkUrl;
        return chatItem;
    }

    /**
     * 系统消息
     *
     * @param serverMessageId serverMessageId
     * @param title           title
     * @param message         message
     * @param linkUrl         linkUrl
     * @param secondTitle     secondTitle
     * @param secondDesc      secondDesc
     * @param secondUrl       secondUrl
     * @param mailBackground  mailBackground
     * @param sendTime        sendTime
     * @return CustomChatHistoryBean
     */
    public static CustomChatHistoryBean createSystemMailMessage(String serverMessageId, String title, String message, String linkUrl, String secondTitle,
                                                                String secondDesc, String secondUrl, String mailBackground, long sendTime) {
        // System mail row holding every link field plus mailBackground; all nine arguments are
        // copied unchanged.
        CustomChatHistoryBean chatItem = new CustomChatHistoryBean();
        chatItem.messageItemType = 3;
        chatItem.messageType = MESSAGE_TYPE_SYSTEM_MAIL;
        chatItem.sendTime = sendTime;
        chatItem.title = title;
        chatItem.message = message;
        chatItem.linkUrl = linkUrl;
        chatItem.serverMessageId = serverMessageId;
        chatItem.secondTitle = secondTitle;
        chatItem.mailBackground = mailBackground;
        chatItem.secondDesc = secondDesc;
        chatItem.secondUrl = secondUrl;
        return chatItem;
    }

    /**
     * 系统文本消息
     *
     * @param serverMessageId serverMessageId
     * @param message         内容
     * @param sendTime        发送时间
     * @return 文本消息
     */
    public static CustomChatHistoryBean createSystemTextMessage(String serverMessageId, String message, long sendTime) {
        // System text is shown on side 2, unlike createSystemMessage(String), which uses the
        // system side 3.
        CustomChatHistoryBean chatItem = new CustomChatHistoryBean();
        chatItem.messageItemType = 2;
        chatItem.messageType = MESSAGE_TYPE_SYSTEM_TEXT;
        chatItem.serverMessageId = serverMessageId;
        chatItem.sendTime = sendTime;
        chatItem.message = message;
        return chatItem;
    }

    /**
     * 创建系统文本消息
     *
     * @param message messageContent
     * @return CustomChatHistoryBean
     */
    public static CustomChatHistoryBean createSystemMessage(String message) {
        // Used by the recall branches of parseImMessage; produces a system-side text row stamped
        // with the current time.
        CustomChatHistoryBean chatItem = new CustomChatHistoryBean();
        chatItem.messageItemType = 3;
        chatItem.messageType = CustomChatHistoryBean.MESSAGE_TYPE_TEXT;
        chatItem.sendTime = System.currentTimeMillis();
        chatItem.message = message;
        return chatItem;
    }

    @Override
    public String getContent() {
        // Falls back to title when message is null or empty; for example, an item from
        // createSystemLinkMessage has no message and returns its title.
        if (TextUtils.isEmpty(message))
            return title;

        return message;
    }

    @Override
    public int getBubbleFlag() {
        // Returns the local message id, so factory-built items all report 0.
        return rongCloudMessageId;
    }

    @Override
    public int getChatBubbleId() {
        return chatBubbleId;
    }

    @Override
    public List<AtUser> getAtUserList() {
        // Items carry no mentioned-user list; callers get null, not an empty list.
        return null;
    }

    /**
     * Builds a command-1 payload whose ChatTextContent holds the type, side and text that
     * parseImMessage's case 1 reads back; duration, gifType and bubble travel only inside
     * message_extern.
     */
    public BaseChatMessage toChatMessage() {
        BaseChatMessage message = new BaseChatMessage();
        ChatTextContent chatTextContent = new ChatTextContent();
        message.commandId = 1;
        message.userId = SessionManager.getInstance().getUser().userId;
        message.message_extern = message_extern;
        chatTextContent.messageType = messageType;
        chatTextContent.messageItemType = messageItemType;
        chatTextContent.text = this.message;
        message.jsonStr = chatTextContent.toJsonString(message);
        return message;
    }

    /**
     * Mirror of parseImMessage's case 512: message is written as picUrl and serverMessageId as the
     * payload id, so a parsed link row can be serialized again without loss of these fields.
     */
    public BaseChatMessage toSystemMessage() {
        BaseChatMessage message = new BaseChatMessage();
        LinkMessageContent systemContent = new LinkMessageContent();
        message.commandId = 512;
        message.userId = SessionManager.getInstance().getUser().userId;
        message.messageId = serverMessageId;
        systemContent.messageType = messageType;
        systemContent.messageItemType = messageItemType;
        systemContent.title = title;
        systemContent.picUrl = this.message;
        systemContent.linkUrl = linkUrl;
        systemContent.secondTitle = secondTitle;
        systemContent.secondDesc = secondDesc;
        systemContent.secondUrl = secondUrl;
        systemContent.mailBackground = mailBackground;
        message.jsonStr = systemContent.toJsonString(message);
        return message;
    }

    /**
     * Command-2 payload holding only gift id and count, matching what case 2 of the parser reads.
     */
    public BaseChatMessage toGiftMessage() {
        BaseChatMessage message = new BaseChatMessage();
        GiftContent giftContent = new GiftContent();
        message.commandId = 2;
        message.userId = SessionManager.getInstance().getUser().userId;
        message.message_extern = message_extern;
        giftContent.giftId = giftId;
        giftContent.giftNum = giftNum;
        message.jsonStr = giftContent.toJsonString(message);
        return message;
    }

    /**
     * Command-100 payload carrying the room info object as read by case 100 of the parser.
     */
    public BaseChatMessage toInviteRoomMessage() {
        BaseChatMessage message = new BaseChatMessage();
        RoomInviteContent giftContent = new RoomInviteContent();
        message.commandId = 100;
        message.userId = SessionManager.getInstance().getUser().userId;
        message.message_extern = message_extern;
        giftContent.roomInfo = roomInfo;
        message.jsonStr = giftContent.toJsonString(message);
        return message;
    }

    /**
     * Command-30001 payload built from the fields the parser's system branch sets: sendUserId,
     * gift id, count, and the nickname stored in message; unlike the other builders it does not
     * set the payload's userId.
     */
    public BaseChatMessage toSystemReceiveGiftMessage() {
        BaseChatMessage message = new BaseChatMessage();
        GoodsMessageContent content = new GoodsMessageContent();
        message.commandId = 30001;
        content.sendUserId = sendUserId;
        content.goodsId = giftId;
        content.goodsNum = giftNum;
        content.sendUserName = this.message;
        message.jsonStr = content.toJsonString(message);
        return message;
    }
}
