/*
 * Keeps the message list shown in a room and turns incoming bus messages and events into
 * RoomMessage entries, each tagged with a numeric messageType. enterRoom registers this singleton
 * on the EventBus, clears the list and seeds it with opening entries. From then on the @Subscribe
 * handlers run on the main thread, filter their input, build entries directly or through private
 * add* helpers, and append them to the shared list. Most single additions post CloseEvent; batch
 * additions and removals post UpdateEvent; an in-place change posts MessageRemovedEvent with its
 * index; queued contract requests post ResumeEvent. leaveRoom unregisters and empties the list, so
 * entries only arrive between an enterRoom call and the next leaveRoom call.
 */
package app.gift;

import android.annotation.SuppressLint;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseIntArray;

import com.brarito.guigui.R;
import com.brarito.guigui.bussinessModel.api.bean.LuckResultMessageBean;
import com.brarito.guigui.common.bean.GoodsItemBean;
import com.brarito.guigui.gift.bean.GiftInfo;
import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.lantaren.bean.EmojInfo;
import com.brarito.guigui.lantaren.bean.RoomContractInfo;
import com.brarito.guigui.lantaren.bean.RoomInfo;
import com.brarito.guigui.lantaren.bean.RoomMessage;
import com.brarito.guigui.lantaren.view.graffiti.GraffitiBean;

import app.account.SessionManager;

import app.chat.message.AtMessage;
import app.chat.message.AttrMessage;
import app.chat.message.ContractInfoMessage;
import app.chat.message.GiftBatchMessage;
import app.chat.message.GlobalGiftMessage;
import app.chat.message.GraffitiMessage;
import app.chat.message.LuckDrawMessage;
import app.chat.message.LuckGoodsMessage;
import app.chat.message.PlainContractMessage;
import app.chat.message.PlainMessage;
import app.chat.message.RedPacketResultMessage;
import app.chat.message.SimpleMessage;
import app.chat.message.UserBanMessage;
import app.chat.message.UserInfoMessage;
import app.chat.message.UserOperateMessage;

import app.chat.message2.ContractMessage;
import app.chat.message2.GoodsLuckMessage;
import app.chat.message2.GoodsSendMessage;
import app.chat.message2.PicValidateMessage;
import app.chat.message2.SimpleChatMessage;

import app.event2.CloseEvent;
import app.event2.MessageRemovedEvent;
import app.event2.ResumeEvent;
import app.event2.SelfEnterEvent;
import app.event2.SelfLeaveEvent;
import app.event2.TradeEvent;
import app.event2.UpdateEvent;
import app.event2.UserInfoEvent;
import app.event2.ValueEvent;

import message.GiftMessage;

import app.util2.AppUtils;
import app.util2.EventBusUtils;
import app.util2.RoomMessageFactory;

import app.lantaren.event.BatchGiftEvent;
import app.lantaren.event.GraffitiEvent;
import app.lantaren.event.GraffitiListEvent;
import app.lantaren.event.RangeEvent;
import app.lantaren.event.RoomMessageEvent;
import app.lantaren.event.UserCountEvent;
import app.lantaren.event.UserLevelEvent;
import app.lantaren.event.UserSeatEvent;

import im.message.content.GiftBroadcastEvent;
import im.message.content.TextEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Single shared holder of the room's message list. Its handlers only fire while it is registered,
 * which happens in enterRoom and ends in leaveRoom.
 */
public class RoomMessageManager {
    /**
     * Created by getInstance and never replaced, so the list and the pending queue belong to one
     * object for the life of the process.
     */
    private static RoomMessageManager instance;
    /**
     * The list that getMessages hands out. Entries are appended in arrival order and cleared by
     * enterRoom and leaveRoom. addFollowMessage removes entries from it, and the
     * PicValidateMessage handler changes one entry in place, so positions can shift.
     */
    private List<RoomMessage> messages = new ArrayList<>();
    /**
     * Reset to true by enterRoom. The PlainMessage handler sets it to false when it adds its
     * type-5 hint, so at most one such hint is added after each enterRoom.
     */
    private boolean guestHintPending = true;
    /**
     * Holds LuckDrawMessage objects for goods type 112 that passed the checks in their handler.
     * Only takePendingContractRequests empties it; enterRoom and leaveRoom leave it untouched.
     */
    private List<LuckDrawMessage> pendingContractRequests = new ArrayList<>();

    /**
     * Private, so the only instance is the one getInstance creates.
     */
    private RoomMessageManager() {
    }

    /**
     * Adds the "first time ... entered the room" line only when firstEnter is true; when it is
     * false nothing is added and nothing is posted. The line has three coloured segments: grey
     * tag, white nickname padded with spaces, grey suffix.
     */
    private void appendEnterRoomMessage(boolean firstEnter) {
        if (firstEnter) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append("[第一次]");
            // Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE. The tag "[第一次]" is 5 chars long, so
            // this span covers 0 to 5.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColorValue(R.color.c_cccccc)), 0, spannableStringBuilder.length(), 17);
            // len marks where the nickname segment starts. With nickname "Ann" the builder becomes
            // "[第一次] Ann " and the white span covers 5 to 10.
            int len = spannableStringBuilder.length();
            spannableStringBuilder
                    .append(" ")
                    .append(SessionManager.getInstance().getUser().nickName)
                    .append(" ");
            spannableStringBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColorValue(R.color.c_ffffff)), len, spannableStringBuilder.length(), 17);
            // Recaptured so the grey suffix span starts after the nickname. In the example it
            // starts at 10, and the four-char suffix ends the text at 14.
            len = spannableStringBuilder.length();
            spannableStringBuilder.append("进入房间");
            spannableStringBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColorValue(R.color.c_cccccc)), len, spannableStringBuilder.length(), 17);
            RoomMessage roomMessage = new RoomMessage();
            // Type 33 carries its text in the spannable rather than in the content string.
            roomMessage.setMessageType(33);
            roomMessage.setSpannableStringBuilder(spannableStringBuilder);
            messages.add(roomMessage);
            EventBus.getDefault().post(new CloseEvent());
        }
    }

    /**
     * Returns null when ContractLevelManager has no GiftInfo for contractType; the GiftInfo itself
     * is only used as that existence check. Otherwise it pairs userInfo with a fresh target user
     * whose nickname is extraName and whose head picture is extraHeight. The AtMessage handler
     * passes a possible null straight into its entries.
     */
    public static RoomContractInfo buildContractInfo(UserInfo userInfo, int contractType, String extraName, String extraHeight) {
        GiftInfo giftInfo = ContractLevelManager.getInstance().getContractInfo(contractType);
        if (giftInfo == null) {
            return null;
        }
        RoomContractInfo roomContractInfo = new RoomContractInfo();
        roomContractInfo.setContractType(contractType);
        roomContractInfo.setUserInfo(userInfo);
        UserInfo appealedUser = new UserInfo();
        appealedUser.setNickName(extraName);
        appealedUser.setHeadPic(extraHeight);
        roomContractInfo.setToUser(appealedUser);
        return roomContractInfo;
    }

    /**
     * Creates the instance on the first call and returns the same one on every later call.
     */
    public static RoomMessageManager getInstance() {
        if (instance == null) {
            instance = new RoomMessageManager();
        }
        return instance;
    }

    /**
     * Appends a type-14 entry and posts nothing itself. Its callers add their receiver entries
     * after it and rely on their own later post to refresh.
     */
    private void addContractMessage(UserInfo userInfo, RoomContractInfo contractInfo) {
        RoomMessage roomMessage = new RoomMessage();
        roomMessage.setMessageType(14);
        roomMessage.setSender(userInfo);
        roomMessage.setContractInfo(contractInfo);
        messages.add(roomMessage);
    }

    /**
     * Accepts subclasses such as SimpleMessage, SimpleChatMessage and GiftBroadcastEvent. num 2 is
     * always dropped, and num 0 is kept only for subType 3. For example, num 0 with subType 3
     * becomes type 34, num 0 with subType 1 is dropped, and num 4 with subType 2 becomes type 37.
     */
    private void addGiftMessage(GiftMessage giftMessage) {
        if (giftMessage.num == 2) {
            return;
        }
        if (giftMessage.num == 0 && giftMessage.subType != 3) {
            return;
        }
        RoomMessage roomMessage = new RoomMessage();
        // Only subTypes 1 to 3 set a type; any other subType keeps whatever messageType a new
        // RoomMessage starts with.
        switch (giftMessage.subType) {
            case 1:
                roomMessage.setMessageType(36);
                break;
            case 2:
                roomMessage.setMessageType(37);
                break;
            case 3:
                roomMessage.setMessageType(34);
                break;
        }
        roomMessage.setNum(giftMessage.num);
        // String.valueOf turns the content into text whatever its declared type.
        roomMessage.setContent(String.valueOf(giftMessage.content));
        roomMessage.setType(giftMessage.type);
        roomMessage.setSender(giftMessage.sender);
        messages.add(roomMessage);
        EventBus.getDefault().post(new CloseEvent());
    }

    /**
     * follow true first removes every entry of type 1, 2 or 3 (the kinds the AtMessage handler
     * adds) and type 15 (pictures rewritten by the PicValidateMessage handler). It then posts
     * UpdateEvent because positions changed. In either case it appends type 10 for follow or type
     * 11 for not following.
     */
    private void addFollowMessage(UserInfo user, boolean follow) {
        if (follow) {
            //清理聊天信息
            List<RoomMessage> toRemove = new ArrayList<>();
            for (RoomMessage message : messages) {
                if (message.getMessageType() == 1
                        || message.getMessageType() == 2
                        || message.getMessageType() == 3
                        || message.getMessageType() == 15) {
                    toRemove.add(message);
                }
            }
            messages.removeAll(toRemove);
            EventBus.getDefault().post(new UpdateEvent());
        }
        RoomMessage roomMessage = new RoomMessage();
        roomMessage.setMessageType(follow ? 10 : 11);
        roomMessage.setSender(user);
        messages.add(roomMessage);
        EventBus.getDefault().post(new CloseEvent());
    }

    /**
     * Type 12 join entry. It is used by the AttrMessage handler for key "62" and by the
     * UserInfoEvent handler.
     */
    private void addJoinMessage(UserInfo user) {
        RoomMessage roomMessage = new RoomMessage();
        roomMessage.setMessageType(12);
        roomMessage.setSender(user);
        messages.add(roomMessage);
        EventBus.getDefault().post(new CloseEvent());
    }

    /**
     * Content is the animation, a "|" separator, then either a chosen result or the plain emoji
     * picture. num from 1 to results.length picks results[num - 1]. Otherwise, including num 0 as
     * passed for AtMessage type 2, it uses getEmojPic. With 6 results, num 3 gives results[2] and
     * num 7 falls back to the picture.
     */
    private void addEmojiMessage(UserInfo sender, RoomContractInfo contractInfo, EmojInfo emojInfo, int num) {
        RoomMessage roomMessage = new RoomMessage();
        roomMessage.setMessageType(2);
        roomMessage.setSender(sender);
        roomMessage.setContractInfo(contractInfo);
        if (num > 0 && num <= emojInfo.getResults().length) {
            roomMessage.setContent(emojInfo.getAnim() + "|" + emojInfo.getResults()[num - 1]);
        } else {
            roomMessage.setContent(emojInfo.getAnim() + "|" + emojInfo.getEmojPic());
        }
        roomMessage.setEmojId(emojInfo.getEmojId());
        messages.add(roomMessage);
        EventBus.getDefault().post(new CloseEvent());
    }

    /**
     * An empty or null bagName gives a plain type-6 gift entry; otherwise it gives type 31 with
     * the bag name stored. The LuckGoodsMessage handler always passes a bag name and num 1.
     */
    private void addGiftSendMessage(UserInfo sender, UserInfo receiver, RoomContractInfo contractInfo,
                                    String content, int num, String bagName) {
        RoomMessage roomMessage = new RoomMessage();
        if (TextUtils.isEmpty(bagName)) {
            roomMessage.setMessageType(6);
        } else {
            roomMessage.setMessageType(31);
            roomMessage.setLuckBagName(bagName);
        }
        roomMessage.setSender(sender);
        roomMessage.setReceiver(receiver);
        roomMessage.setContent(content);
        roomMessage.setNum(num);
        roomMessage.setContractInfo(contractInfo);
        messages.add(roomMessage);
        EventBus.getDefault().post(new CloseEvent());
    }

    /**
     * Adds one type-6 entry per receiver, then posts a single UpdateEvent instead of one post per
     * entry. num comes from receiverCountMap, and SparseIntArray.get returns 0 for ids not in the
     * map, so such a receiver still gets an entry with num 0.
     */
    private void addBatchGiftMessages(UserInfo sender, RoomContractInfo contractInfo,
                                      List<UserInfo> receivers, GoodsItemBean goodsItemBean,
                                      SparseIntArray receiverCountMap, boolean all) {
        // With all true, the sender's contract entry comes before the receiver entries.
        if (all) {
            addContractMessage(sender, contractInfo);
        }
        for (UserInfo receiver : receivers) {
            // Keyed by user id, so two receivers with the same id read the same count.
            int num = receiverCountMap.get(receiver.getUserId());
            RoomMessage roomMessage = new RoomMessage();
            roomMessage.setMessageType(6);
            roomMessage.setSender(sender);
            roomMessage.setReceiver(receiver);
            roomMessage.setContent(goodsItemBean.getGoodsIoc());
            roomMessage.setContractInfo(contractInfo);
            roomMessage.setNum(num);
            messages.add(roomMessage);
        }
        EventBus.getDefault().post(new UpdateEvent());
    }

    /**
     * Gives every receiver a type-38 entry with the same total. The total is the sum of price
     * times count over all graffiti beans: beans of 10 x 3 and 5 x 2 give 40 on each entry. all
     * true puts a contract entry first, and one UpdateEvent follows.
     */
    private void addGraffitiMessages(UserInfo sender, RoomContractInfo contractInfo, List<UserInfo> receivers, List<GraffitiBean> graffitiBeanList, boolean all) {
        if (all) {
            addContractMessage(sender, contractInfo);
        }
        int sumGold = 0;
        for (GraffitiBean graffitiBean : graffitiBeanList) {
            sumGold += (graffitiBean.goodsPrice * graffitiBean.giftNum);
        }
        for (UserInfo receiver : receivers) {
            RoomMessage roomMessage = new RoomMessage();
            roomMessage.setMessageType(38);
            roomMessage.setSender(sender);
            roomMessage.setReceiver(receiver);
            roomMessage.setContractInfo(contractInfo);
            roomMessage.setNum(sumGold);
            messages.add(roomMessage);
        }
        EventBus.getDefault().post(new UpdateEvent());
    }

    /**
     * Skipped for roomType values 1 and 2, and when the room has no play description.
     */
    private void addRoomPlayDescMessage() {
        if (LantaRenManager.getInstance().getRoomType() == 2 || LantaRenManager.getInstance().getRoomType() == 1) {
            return;
        }
        if (TextUtils.isEmpty(LantaRenManager.getInstance().getRoomInfo().getRoomPlayDesc())) {
            return;
        }
        RoomMessage roomMessage = new RoomMessage();
        // Shares type 0 with addNoticeMessage; the content alone tells them apart.
        roomMessage.setMessageType(0);
        roomMessage.setContent(LantaRenManager.getInstance().getRoomInfo().getRoomPlayDesc());
        messages.add(roomMessage);
        EventBus.getDefault().post(new CloseEvent());
    }

    /**
     * Type 0 notice from the AttrMessage attribute "55". Null or empty text adds nothing and posts
     * nothing.
     */
    private void addNoticeMessage(String notice) {
        if (TextUtils.isEmpty(notice)) {
            return;
        }
        RoomMessage roomMessage = new RoomMessage();
        roomMessage.setMessageType(0);
        roomMessage.setContent(notice);
        messages.add(roomMessage);
        EventBus.getDefault().post(new CloseEvent());
    }

    /**
     * Returns the internal list itself, not a copy, so callers see later additions, removals and
     * in-place changes. The index in MessageRemovedEvent refers to a position in this list.
     */
    public List<RoomMessage> getMessages() {
        return messages;
    }

    /**
     * Copies the queue and then clears it, so each queued request is returned exactly once. A
     * second call with nothing newly queued returns an empty list.
     */
    public List<LuckDrawMessage> takePendingContractRequests() {
        List<LuckDrawMessage> ret = new ArrayList<>();
        ret.addAll(pendingContractRequests);
        pendingContractRequests.clear();
        return ret;
    }

    /**
     * Type 41 with type 4; the caller's type argument goes into num. Only the spannable's text is
     * kept, because toString drops its spans.
     */
    public void addTextEmojiMessage(int type, String content) {
        RoomMessage roomMessage = new RoomMessage();
        roomMessage.setMessageType(41);
        roomMessage.setContent(RoomMessageFactory.createLeaveSpannable(content).toString());
        roomMessage.setType(4);
        roomMessage.setNum(type);
        messages.add(roomMessage);
        EventBus.getDefault().post(new CloseEvent());
    }

    /**
     * Registers before building anything, so events posted while the entries are set up reach the
     * handlers. The opening order is fixed: type 8 first, then the optional play description (0),
     * the optional first-enter line (33), and for an owner of a room with password state 1 a
     * type-17 reminder. A first-time owner entry with a description and a password therefore
     * yields 8, 0, 33, 17.
     */
    public void enterRoom(boolean first) {
        EventBusUtils.register(this);
        messages.clear();
        guestHintPending = true;
        RoomMessage roomMessage = new RoomMessage();
        roomMessage.setMessageType(8);
        messages.add(roomMessage);
        EventBus.getDefault().post(new CloseEvent());
        addRoomPlayDescMessage();
        appendEnterRoomMessage(first);
        RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
        if (LantaRenManager.getInstance().isRoomOwner() &&
                roomInfo != null && roomInfo.getPasswordState() == 1) {
            RoomMessage passwordReminder = new RoomMessage();
            passwordReminder.setMessageType(17);
            messages.add(passwordReminder);
            EventBus.getDefault().post(new CloseEvent());
        }
    }

    /**
     * Unregisters before clearing, so no handler can append after the list is emptied. It posts
     * UpdateEvent because the whole list changed.
     */
    public void leaveRoom() {
        EventBusUtils.unregister(this);
        messages.clear();
        EventBus.getDefault().post(new UpdateEvent());
    }

    /**
     * Appends a message built elsewhere as it is, with no filtering.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomMessageEvent roomMessageEvent) {
        messages.add(roomMessageEvent.getMessage());
        EventBus.getDefault().post(new CloseEvent());
    }

    /**
     * Type 30: the user from the result goes in as receiver, and the balance is stored as text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RedPacketResultMessage redPacketResultMessage) {
        RoomMessage roomMessage = new RoomMessage();
        roomMessage.setMessageType(30);
        roomMessage.setReceiver(redPacketResultMessage.user);
        roomMessage.setContent("" + redPacketResultMessage.balance);
        messages.add(roomMessage);
        EventBus.getDefault().post(new CloseEvent());
    }

    /**
     * Branch order matters. globalType 4 wins first (type 43 with the contract type and no goods
     * lookup). Next comes globalSendType 1 (type 39 with the formatted worth). Every other case
     * needs the goods in GoodsCache and is dropped without a post when they are missing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GoodsSendMessage goodsSendMessage) {
        RoomMessage roomMessage = new RoomMessage();
        if (goodsSendMessage.globalType == 4) {
            roomMessage.setMessageType(43);
            roomMessage.setContractType(goodsSendMessage.contractType);
        } else if (goodsSendMessage.globalSendType == 1) {
            roomMessage.setMessageType(39);
            roomMessage.setContent(String.format(
                    AppUtils.getStringRes(R.string.worth_gold_d),
                    goodsSendMessage.goodsWorth
            ));
        } else {
            GoodsItemBean itemBean = GoodsCache.getInstance().getGoods(goodsSendMessage.goodsType, goodsSendMessage.goodsId);
            if (itemBean == null) {
                return;
            }
            // Among cached goods: globalSendType 2 gives a type-32 entry with bag and goods, goods
            // type 112 gives type 18, and anything else gives type 9 with content like "Rose" +
            // "x" + 3, i.e. "Rosex3".
            if (goodsSendMessage.globalSendType == 2) {
                roomMessage.setMessageType(32);
                GoodsItemBean bagGoods = GoodsCache.getInstance().getGoods(10, goodsSendMessage.bagId);
                // Uses the fixed label when bagId is not cached under goods type 10.
                roomMessage.setLuckBagName(bagGoods == null ? "福袋" : bagGoods.getGoodsName());
                roomMessage.setContent(itemBean.getGoodsName() + "x" + goodsSendMessage.goodsNum);
            } else if (goodsSendMessage.goodsType == 112) {
                roomMessage.setMessageType(18);
                roomMessage.setContent(String.format(
                        AppUtils.getStringRes(R.string.text_contract_apply_global_notice),
                        itemBean.goodsName
                ));
            } else {
                roomMessage.setMessageType(9);
                roomMessage.setContent(itemBean.getGoodsName() + "x" + goodsSendMessage.goodsNum);
            }
        }
        roomMessage.setSender(goodsSendMessage.user);
        roomMessage.setReceiver(goodsSendMessage.toUser);
        messages.add(roomMessage);
        EventBus.getDefault().post(new CloseEvent());
    }

    /**
     * Adds a type-19 entry only when the contract type is known. Sender and receiver are rebuilt
     * from just the ids and extra names in the message, and the content formats the accept text
     * with the contract's goods name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContractMessage contractMessage) {
        GiftInfo giftInfo = ContractLevelManager.getInstance().getContractInfo(contractMessage.contractType);
        if (giftInfo != null) {
            UserInfo from = new UserInfo();
            from.setUserId(contractMessage.userId);
            from.setNickName(contractMessage.extraN);
            UserInfo to = new UserInfo();
            to.setUserId(contractMessage.toUserId);
            to.setNickName(contractMessage.extraTn);
            RoomMessage roomMessage = new RoomMessage();
            roomMessage.setMessageType(19);
            roomMessage.setSender(from);
            roomMessage.setReceiver(to);
            roomMessage.setContent(String.format(AppUtils.getStringRes(R.string.text_contract_accept), giftInfo.getGoodsName()));
            messages.add(roomMessage);
            EventBus.getDefault().post(new CloseEvent());
        }
    }

    /**
     * Type 41 with type 1. The sender is rebuilt from id, nickname and sex, and the content is the
     * plain text of the factory's spannable. The icon is fetched from MxIconManager when the entry
     * is built.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfoMessage userInfoMessage) {
        RoomMessage roomMessage = new RoomMessage();
        roomMessage.setMessageType(41);
        UserInfo user = new UserInfo();
        user.setUserId(userInfoMessage.userId);
        user.setNickName(userInfoMessage.nickName);
        user.setSex(userInfoMessage.sex);
        roomMessage.setSender(user);
        roomMessage.setContent(RoomMessageFactory.createNewUserSpannable(userInfoMessage.nickName, userInfoMessage.sex).toString());
        roomMessage.setType(1);
        roomMessage.setMxIconResource(MxIconManager.getInstance().nextInviteIcon());
        messages.add(roomMessage);
        EventBus.getDefault().post(new CloseEvent());
    }

    /**
     * Type 20 rejection notice; the content is the reject text formatted with the name from the
     * message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContractInfoMessage contractInfoMessage) {
        RoomMessage roomMessage = new RoomMessage();
        roomMessage.setMessageType(20);
        roomMessage.setContent(String.format(
                AppUtils.getStringRes(R.string.text_contract_reject),
                contractInfoMessage.name
        ));
        messages.add(roomMessage);
        EventBus.getDefault().post(new CloseEvent());
    }

    /**
     * Acts only when validateState is 2 (the check sits inside the loop, so other states scan
     * without effect). It scans from the start for the first type-3 entry whose content equals
     * picUrl, rewrites it in place, posts MessageRemovedEvent with its index and stops. Later
     * matches are left as they are.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PicValidateMessage picValidateMessage) {
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getMessageType() == 3 &&
                    picValidateMessage.validateState == 2 &&
                    messages.get(i).getContent().equals(picValidateMessage.picUrl)) {
                messages.get(i).setMessageType(15);
                // Content becomes the default image's resource id written as decimal text. Type 15
                // entries are also among those addFollowMessage clears.
                messages.get(i).setContent(String.valueOf(R.mipmap.ic_pic_rule_default));
                EventBus.getDefault().post(new MessageRemovedEvent(i));
                return;
            }
        }
    }

    /**
     * Handles only operateType 2. The entry is shown when the current user is muted, is the room
     * owner, or is the target. Any Throwable, for example from a null target user, is caught; the
     * entry is then dropped, and the toString result is discarded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserOperateMessage userOperateMessage) {
        if (userOperateMessage.operateType == 2) {
            try {
                UserInfo userInfo = userOperateMessage.getToUserInfo();
                if (LantaRenManager.getInstance().isMuted() || LantaRenManager.getInstance().isRoomOwner() || (userInfo.getUserId() == SessionManager.getInstance().getUser().userId)) {
                    String userNickName = userInfo.getNickName();
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                    // The text is the target's nickname plus a fixed suffix, and the whole text
                    // gets one white span.
                    spannableStringBuilder.append(userNickName + " 已被公屏禁言");
                    int calorValue = AppUtils.getColorValue(R.color.c_ffffff);
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(calorValue), 0, spannableStringBuilder.length(), 17);
                    RoomMessage roomMessage = new RoomMessage();
                    roomMessage.setMessageType(42);
                    roomMessage.setSpannableStringBuilder(spannableStringBuilder);
                    roomMessage.setReceiver(userInfo);
                    messages.add(roomMessage);
                    EventBus.getDefault().post(new CloseEvent());
                }
            } catch (Throwable e) {
                e.toString();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("ResourceAsColor")
    public void onEvent(UserBanMessage userBanMessage) {
        // A first-time ban reminder (7) is added for the owner only when the banned user is
        // someone else and roomType is not 1 or 2. The factory-built line is always added after
        // it.
        if (LantaRenManager.getInstance().isRoomOwner() && userBanMessage.userId != SessionManager.getInstance().getUser().userId) {
            if (userBanMessage.first && LantaRenManager.getInstance().getRoomType() != 2 && LantaRenManager.getInstance().getRoomType() != 1) {
                RoomMessage roomMessage = new RoomMessage();
                roomMessage.setMessageType(7);
                roomMessage.setSender(userBanMessage.user);
                // Content is the text "false", produced by String.valueOf(false).
                roomMessage.setContent(String.valueOf(false));
                messages.add(roomMessage);
                EventBus.getDefault().post(new CloseEvent());
            }
        }
        RoomMessage roomMessage = RoomMessageFactory.createRoomMessage(userBanMessage);
        messages.add(roomMessage);
        EventBus.getDefault().post(new CloseEvent());
    }

    /**
     * Messages from the current user are ignored. contractInfo is null when the extra type has no
     * known contract. messageType 1 adds text with its @ list, and 3 adds a type-3 entry whose
     * content is later matched against picture URLs by the PicValidateMessage handler. Every other
     * messageType is treated as an emoji.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AtMessage atMessage) {
        if (atMessage.userId == SessionManager.getInstance().getUser().userId) {
            return;
        }
        RoomContractInfo contractInfo = buildContractInfo(atMessage.user, atMessage.extraType, atMessage.extraName, atMessage.extraHeight);
        if (atMessage.messageType == 1) {
            RoomMessage roomMessage = new RoomMessage();
            roomMessage.setMessageType(1);
            roomMessage.setSender(atMessage.user);
            roomMessage.setContent(atMessage.message);
            roomMessage.setAtUserList(atMessage.atUsers);
            roomMessage.setContractInfo(contractInfo);
            messages.add(roomMessage);
            EventBus.getDefault().post(new CloseEvent());
        } else if (atMessage.messageType == 3) {
            RoomMessage roomMessage = new RoomMessage();
            roomMessage.setMessageType(3);
            roomMessage.setSender(atMessage.user);
            roomMessage.setContent(atMessage.message);
            roomMessage.setContractInfo(contractInfo);
            messages.add(roomMessage);
            EventBus.getDefault().post(new CloseEvent());
        } else {
            EmojInfo emojInfo;
            int content;
            // For messageType 2, message is the emoji id and content 0 forces the plain emoji
            // picture. Otherwise messageType itself is the id and message is the result index.
            // Example: messageType 5 with message "4" shows emoji 5 with results[3]. A non-numeric
            // message makes Integer.parseInt throw NumberFormatException out of this handler.
            if (atMessage.messageType == 2) {
                emojInfo = EmojiCache.getInstance().findById(Integer.parseInt(atMessage.message));
                // EmojiCache is tried first and FaceResourceManager second; if neither knows the
                // id, nothing is added.
                if (emojInfo == null) {
                    if (FaceResourceManager.getInstance().getFaceResource(Integer.parseInt(atMessage.message)) != null) {
                        emojInfo = FaceResourceManager.getInstance().getFaceResource(Integer.parseInt(atMessage.message)).toEmojInfo();
                    }
                }
                content = 0;
            } else {
                emojInfo = EmojiCache.getInstance().findById(atMessage.messageType);
                if (emojInfo == null && FaceResourceManager.getInstance().getFaceResource(atMessage.messageType) != null) {
                    emojInfo = FaceResourceManager.getInstance().getFaceResource(atMessage.messageType).toEmojInfo();
                }
                //类型123固定取第一个结果
                if (atMessage.messageType == 123) {
                    content = 1;
                } else {
                    content = Integer.parseInt(atMessage.message);
                }
            }
            if (emojInfo != null) {
                addEmojiMessage(atMessage.user, contractInfo, emojInfo, content);
            }
        }
    }

    /**
     * Draws by the current user are ignored, and only goods types 2 and 112 are handled. For type
     * 2 each receiver gets friend integral of worth times goodsNum (worth 10 and goodsNum 3 give
     * 30) and a map count of goodsNum.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LuckDrawMessage luckDrawMessage) {
        if (luckDrawMessage.userId == SessionManager.getInstance().getUser().userId) {
            return;
        }
        GoodsItemBean goodsItemBean = GoodsCache.getInstance().getGoods(luckDrawMessage.goodsType, luckDrawMessage.goodsId);
        switch (luckDrawMessage.goodsType) {
            case 2:
                if (goodsItemBean != null && luckDrawMessage.getSender() != null &&
                        luckDrawMessage.getUsers() != null) {
                    List<UserInfo> receivers = luckDrawMessage.getUsers();
                    SparseIntArray receiverCountMap = new SparseIntArray();
                    for (UserInfo receiver : receivers) {
                        FriendManager3.getInstance().addFriendIntegral(
                                receiver.getUserId(), goodsItemBean.getGoodsWorth() * luckDrawMessage.goodsNum
                        );
                        receiverCountMap.put(receiver.getUserId(), luckDrawMessage.goodsNum);
                    }
                    // Integral is added on every send, but entries only when sendTimesId is 0.
                    // index 1 puts the sender's contract entry first.
                    if (luckDrawMessage.sendTimesId == 0) {
                        addBatchGiftMessages(
                                luckDrawMessage.getSender(), luckDrawMessage.getSender().getContractInfo(),
                                receivers, goodsItemBean, receiverCountMap, luckDrawMessage.index == 1
                        );
                    }
                }
                break;
            // Queued only when the first listed user is the current user and ContractManager
            // reports no existing contract between the sender and this goodsId. ResumeEvent
            // follows the queueing so the queue can be drained through
            // takePendingContractRequests.
            case 112:
                if (goodsItemBean != null && luckDrawMessage.getSender() != null &&
                        luckDrawMessage.getUsers() != null && !luckDrawMessage.getUsers().isEmpty() &&
                        luckDrawMessage.getUsers().get(0).getUserId() == SessionManager.getInstance().getUser().userId &&
                        !ContractManager.getInstance().hasContract(
                                luckDrawMessage.getSender().getUserId(),
                                luckDrawMessage.goodsId
                        )
                ) {
                    pendingContractRequests.add(luckDrawMessage);
                    EventBus.getDefault().post(new ResumeEvent());
                }
                break;
        }
    }

    /**
     * Null receivers do nothing. Otherwise it posts the same GraffitiListEvent once per receiver,
     * so three receivers give three identical posts, then adds entries. The contract shown is the
     * current user's room contract, not the sender's.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GraffitiMessage graffitiMessage) {
        List<UserInfo> receivers = graffitiMessage.getUsers();
        if (receivers != null) {
            for (UserInfo ignored : receivers) {
                EventBus.getDefault().post(new GraffitiListEvent(graffitiMessage.graffitiList));
            }
            addGraffitiMessages(graffitiMessage.getSender(),
                    UserListManager.getInstance().getRoomContract(SessionManager.getInstance().getUser().userId),
                    receivers, graffitiMessage.graffitiList, graffitiMessage.index == 1);
        }
    }

    /**
     * Same entries as the GraffitiMessage path, but with an array of receivers, an explicit
     * withContract flag and no GraffitiListEvent posts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GraffitiEvent graffitiEvent) {
        addGraffitiMessages(
                graffitiEvent.sender,
                UserListManager.getInstance().getRoomContract(SessionManager.getInstance().getUser().userId),
                Arrays.asList(graffitiEvent.receivers),
                graffitiEvent.graffiti,
                graffitiEvent.withContract
        );
    }

    /**
     * index 1 adds the contract entry before the bag check, so it stays in the list even when the
     * bag is not cached or there are no results; in that case nothing is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LuckGoodsMessage luckGoodsMessage) {
        if (luckGoodsMessage.index == 1) {
            addContractMessage(luckGoodsMessage.getSender(), luckGoodsMessage.getSender().getContractInfo());
        }
        GoodsItemBean bagGoodsItem = GoodsCache.getInstance().getGoods(10, luckGoodsMessage.bagId);
        if (bagGoodsItem == null || luckGoodsMessage.luckResults == null) {
            return;
        }
        // Each result is matched to a listed user by id, and results with no matching user are
        // skipped. Each won goods id found under goods type 2 yields a type-31 entry with num 1
        // and adds its worth as friend integral.
        for (LuckResultMessageBean luckResultMessageBean : luckGoodsMessage.luckResults) {
            UserInfo goodsReceiver = null;
            for (UserInfo user : luckGoodsMessage.getUsers()) {
                if (luckResultMessageBean.getUserId() == user.getUserId()) {
                    goodsReceiver = user;
                    break;
                }
            }
            if (goodsReceiver != null) {
                List<GoodsItemBean> goodsItemBeanList = new ArrayList<>();
                for (Integer goodsLucedId : luckResultMessageBean.getGoodsList()) {
                    GoodsItemBean goodsItemBean = GoodsCache.getInstance().getGoods(2, goodsLucedId);
                    if (goodsItemBean != null) {
                        // The list holds bag and goods in pairs: two cached wins give [bag, g1,
                        // bag, g2]. TradeEvent is posted only when at least one win was cached.
                        goodsItemBeanList.add(bagGoodsItem);
                        goodsItemBeanList.add(goodsItemBean);
                        addGiftSendMessage(
                                luckGoodsMessage.getSender(), goodsReceiver, luckGoodsMessage.getSender().getContractInfo(),
                                goodsItemBean.getGoodsIoc(), 1, bagGoodsItem.getGoodsName());
                        FriendManager3.getInstance().addFriendIntegral(goodsReceiver.getUserId(), goodsItemBean.getGoodsWorth());
                    }
                }
                if (goodsItemBeanList.size() > 0) {
                    EventBus.getDefault().post(new TradeEvent(
                            luckGoodsMessage.getSender(),
                            goodsReceiver,
                            goodsItemBeanList
                    ));
                }
            }
        }
    }

    /**
     * Nothing happens unless the goods are cached and a sender exists. Each user's map value is
     * their count times goodsNum: count 2 and goodsNum 5 give 10. Users with count 0 or below stay
     * out of the map, and the whole batch is skipped when no user has a positive count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GiftBatchMessage giftBatchMessage) {
        GoodsItemBean goodsItemBean = GoodsCache.getInstance().getGoods(giftBatchMessage.goodsType, giftBatchMessage.goodsId);
        if (goodsItemBean != null
                && giftBatchMessage.getSender() != null) {
            List<UserInfo> receivers = giftBatchMessage.getUsers();
            SparseIntArray receiverCountMap = new SparseIntArray();
            for (UserInfo user : receivers) {
                int count = giftBatchMessage.getCountForUser(user.getUserId());
                if (count > 0) {
                    receiverCountMap.put(user.getUserId(), count * giftBatchMessage.goodsNum);
                }
            }
            if (receivers.size() > 0 && receiverCountMap.size() > 0) {
                // The full receiver list is passed, so users left out of the map still get entries
                // with num 0.
                addBatchGiftMessages(giftBatchMessage.getSender(), giftBatchMessage.getSender().getContractInfo(), receivers,
                        goodsItemBean, receiverCountMap, giftBatchMessage.all);
            }
        }
    }

    /**
     * Types 2 and 3 are ignored here; every other type goes through addGiftMessage, which applies
     * its own num and subType rules.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SimpleMessage simpleMessage) {
        if (simpleMessage.num == 2) {
            return;
        }
        switch (simpleMessage.type) {
            case 2:
            case 3:
                break;
            default:
                addGiftMessage(simpleMessage);
        }
    }

    /**
     * Every message except num 2 goes on to addGiftMessage's filter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SimpleChatMessage simpleChatMessage) {
        if (simpleChatMessage.num == 2) {
            return;
        }
        addGiftMessage(simpleChatMessage);
    }

    /**
     * Type 35. Events of type 2 are ignored; for the others, value is stored as text and type and
     * num are copied across.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TextEvent textEvent) {
        if (textEvent.type == 2) {
            return;
        }
        RoomMessage roomMessage = new RoomMessage();
        roomMessage.setMessageType(35);
        roomMessage.setNum(textEvent.num);
        roomMessage.setContent(String.valueOf(textEvent.value));
        roomMessage.setType(textEvent.type);
        messages.add(roomMessage);
        EventBus.getDefault().post(new CloseEvent());
    }

    /**
     * Broadcasts other than num 2 go on to addGiftMessage.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GiftBroadcastEvent giftBroadcastEvent) {
        if (giftBroadcastEvent.num == 2) {
            return;
        }
        addGiftMessage(giftBroadcastEvent);
    }

    /**
     * Only the room owner gets this type-13 entry; for anyone else the event adds nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlainContractMessage plainContractMessage) {
        if (LantaRenManager.getInstance().isRoomOwner()) {
            RoomMessage roomMessage = new RoomMessage();
            roomMessage.setMessageType(13);
            roomMessage.setSender(plainContractMessage.user);
            messages.add(roomMessage);
            EventBus.getDefault().post(new CloseEvent());
        }
    }

    /**
     * All four conditions must hold: the current user is not the owner, has not followed the room,
     * is not the sender, and the hint is still pending. Clearing the flag first keeps later
     * messages from adding a second hint.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlainMessage plainMessage) {
        if (!LantaRenManager.getInstance().isRoomOwner() &&
                !LantaRenManager.getInstance().getRoomInfo().isFollow() &&
                plainMessage.user.getUserId() != SessionManager.getInstance().getUser().userId &&
                guestHintPending) {
            guestHintPending = false;
            RoomMessage roomMessage = new RoomMessage();
            roomMessage.setMessageType(5);
            roomMessage.setSender(plainMessage.user);
            messages.add(roomMessage);
            EventBus.getDefault().post(new CloseEvent());
        }
    }

    /**
     * Keys are checked in order "62", "63", "55", and only the first branch that matches runs.
     * When "62" comes from the current user, the first test fails and "63" and "55" are still
     * checked. Boolean.parseBoolean returns true only for "true" in any case, so a null or other
     * value means false.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AttrMessage attrMessage) {
        if (attrMessage.attributes.containsKey("62") && attrMessage.user.getUserId() != SessionManager.getInstance().getUser().userId) {
            if (Boolean.parseBoolean(attrMessage.attributes.get("62"))) {
                addJoinMessage(attrMessage.user);
            }
        } else if (attrMessage.attributes.containsKey("63")) {
            boolean follow = Boolean.parseBoolean(attrMessage.attributes.get("63"));
            addFollowMessage(attrMessage.user, follow);
        } else if (attrMessage.attributes.containsKey("55")) {
            addNoticeMessage(attrMessage.attributes.get("55"));
        }
    }

    /**
     * start is the emoji id and end the result index, resolved the same way as in the AtMessage
     * handler. The sender is the current user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RangeEvent rangeEvent) {
        EmojInfo emojInfo = EmojiCache.getInstance().findById(rangeEvent.start);
        if (emojInfo == null) {
            if (FaceResourceManager.getInstance().getFaceResource(rangeEvent.start) != null) {
                emojInfo = FaceResourceManager.getInstance().getFaceResource(rangeEvent.start).toEmojInfo();
            }
        }
        if (emojInfo != null) {
            addEmojiMessage(UserInfo.buildSelf(),
                    UserListManager.getInstance().getRoomContract(SessionManager.getInstance().getUser().userId),
                    emojInfo, rangeEvent.end);
        }
    }

    /**
     * Ignored when leaveRoomId is not 0 or when the goods type is 10, the type used here for bag
     * lookups. Every receiver gets the same num, and all == 1 adds the contract entry first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BatchGiftEvent batchGiftEvent) {
        if (batchGiftEvent.leaveRoomId != 0) {
            return;
        }
        if (batchGiftEvent.goods.goodsType == 10) {
            return;
        }
        SparseIntArray receiverCountMap = new SparseIntArray();
        for (UserInfo receiver : batchGiftEvent.receivers) {
            receiverCountMap.put(receiver.getUserId(), batchGiftEvent.num);
        }
        addBatchGiftMessages(
                batchGiftEvent.sender,
                UserListManager.getInstance().getRoomContract(SessionManager.getInstance().getUser().userId),
                Arrays.asList(batchGiftEvent.receivers),
                batchGiftEvent.goods,
                receiverCountMap,
                batchGiftEvent.all == 1
        );
    }

    /**
     * Null user adds nothing; level 1 gives type 4 and every other level type 16.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserLevelEvent userLevelEvent) {
        if (userLevelEvent.user != null) {
            RoomMessage roomMessage = new RoomMessage();
            if (userLevelEvent.level == 1) {
                roomMessage.setMessageType(4);
            } else {
                roomMessage.setMessageType(16);
            }
            roomMessage.setSender(userLevelEvent.user);
            messages.add(roomMessage);
            EventBus.getDefault().post(new CloseEvent());
        }
    }

    /**
     * Null user adds nothing; seat 1 gives type 29 and every other value type 28.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserSeatEvent userSeatEvent) {
        if (userSeatEvent.user != null) {
            RoomMessage roomMessage = new RoomMessage();
            if (userSeatEvent.seat == 1) {
                roomMessage.setMessageType(29);
            } else {
                roomMessage.setMessageType(28);
            }
            roomMessage.setSender(userSeatEvent.user);
            messages.add(roomMessage);
            EventBus.getDefault().post(new CloseEvent());
        }
    }


    /**
     * Null user adds nothing; count 1 gives type 27 and every other value type 26.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserCountEvent userCountEvent) {
        if (userCountEvent.user != null) {
            RoomMessage roomMessage = new RoomMessage();
            if (userCountEvent.count == 1) {
                roomMessage.setMessageType(27);
            } else {
                roomMessage.setMessageType(26);
            }
            roomMessage.setSender(userCountEvent.user);
            messages.add(roomMessage);
            EventBus.getDefault().post(new CloseEvent());
        }
    }

    /**
     * Adds a join entry only when the room info reports isShowTalk.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfoEvent userInfoEvent) {
        if (LantaRenManager.getInstance().getRoomInfo().isShowTalk()) {
            addJoinMessage(userInfoEvent.user);
        }
    }

    /**
     * Adds type 11 for the current user and clears nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelfLeaveEvent selfLeaveEvent) {
        addFollowMessage(UserInfo.buildSelf(), false);
    }

    /**
     * Goes through addFollowMessage with true, so entries of types 1, 2, 3 and 15 are removed
     * before the type-10 entry is added.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelfEnterEvent selfEnterEvent) {
        addFollowMessage(UserInfo.buildSelf(), true);
    }

    /**
     * Type 24, sent as the room owner. A value of 0 picks the first prompt and any other value the
     * second. Without room info or an owner the entry is dropped and nothing is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ValueEvent valueEvent) {
        int memberCount = valueEvent.value;
        RoomMessage roomMessage = new RoomMessage();
        roomMessage.setMessageType(24);
        RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
        if (roomInfo != null && roomInfo.getOwner() != null) {
            roomMessage.setSender(roomInfo.getOwner());
            if (memberCount == 0) {
                roomMessage.setContent("来了挺久了，关注一下房间吧");
            } else {
                roomMessage.setContent("玩的不错，关注一下房间吧");
            }
            messages.add(roomMessage);
            EventBus.getDefault().post(new CloseEvent());
        }
    }

    /**
     * luckType 3 gives type 23 when sendGoodsType is 2 and type 22 otherwise, with the worth in
     * num. luckType 2 gives type 21 with the grade in num. Any other luckType adds nothing, but
     * CloseEvent is still posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GoodsLuckMessage goodsLuckMessage) {
        switch (goodsLuckMessage.luckType) {
            case 3:
                RoomMessage roomMessage = new RoomMessage();
                if (goodsLuckMessage.sendGoodsType == 2) {
                    roomMessage.setMessageType(23);
                } else {
                    roomMessage.setMessageType(22);
                }
                roomMessage.setSender(goodsLuckMessage.user);
                roomMessage.setContent(goodsLuckMessage.goodsName);
                roomMessage.setNum(goodsLuckMessage.goodsWorth);
                messages.add(roomMessage);
                break;
            case 2:
                RoomMessage mm = new RoomMessage();
                mm.setMessageType(21);
                mm.setSender(goodsLuckMessage.user);
                mm.setContent(goodsLuckMessage.goodsName);
                mm.setNum(goodsLuckMessage.goodsGrade);
                messages.add(mm);
                break;
        }
        EventBus.getDefault().post(new CloseEvent());
    }

    /**
     * Type 43. contractType 1 to 3 each pick a congratulation naming both users; any other value
     * adds the entry with no content set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GlobalGiftMessage globalGiftMessage) {
        RoomMessage roomMessage = new RoomMessage();
        roomMessage.setMessageType(43);
        switch (globalGiftMessage.contractType) {
            case 1:
                roomMessage.setContent("恭喜！"+
                        globalGiftMessage.user.getNickName()+
                        "与"+globalGiftMessage.toUser.getNickName()+
                        "成功缔结cp关系~");
                break;
            case 2:
                roomMessage.setContent("恭喜！"+
                        globalGiftMessage.user.getNickName()+
                        "与"+globalGiftMessage.toUser.getNickName()+
                        "成功缔结基友关系~");
                break;
            case 3:
                roomMessage.setContent("恭喜！"+
                        globalGiftMessage.user.getNickName()+
                        "与"+globalGiftMessage.toUser.getNickName()+
                        "成功缔结姐妹关系~");
                break;
        }
        messages.add(roomMessage);
        EventBus.getDefault().post(new CloseEvent());

    }
}
