/*
 * Routes each received system message by its integer command id to a branch that parses the
 * message's JSON payload into a typed message, updates cached session data (user, room, package,
 * recharge records) and posts events on the default EventBus for other code to react to. The
 * public handle method is the single entry point. Picture-review results and name or description
 * review results are passed to two private helpers. Some branches do nothing when the app is in
 * the foreground, or when the message arrives within 5000 ms of the first IM connection. Several
 * branches read or change the session user directly.
 */
package app.message2;

import app.account.SessionManager;
import app.chat.message.RedPacketMessage;
import app.chat.message2.ChatNoticeExtMessage;
import app.chat.message2.ChatNoticeMessage;
import app.chat.message2.ContractMessage;
import app.chat.message2.ExpireMessage;
import app.chat.message2.FriendApplyMessage;
import app.chat.message2.GoodsLuckMessage;
import app.chat.message2.GoodsMessage;
import app.chat.message2.GoodsSendMessage;
import app.chat.message2.HandleStateMessage;
import app.chat.message2.PicValidateMessage;
import app.chat.message2.PushMessage;
import app.chat.message2.RoomActionMessage;
import app.chat.message2.RoomChatMessage;
import app.chat.message2.SimpleChatMessage;
import app.chat2.BalanceManager;
import app.config3.PluginLoader;
import dialog.InviteRandomFriendsDialog;
import app.event2.GiftBagSentEvent;
import app.event4.CountEvent;
import app.event4.TokenEvent;
import app.gift.FriendManager3;
import app.gift.GiftBagManager;
import app.gift.GoodsCache;
import app.gift.HelperMessageManager;
import app.gift.PackageManager2;
import app.holder2.UnreadRefreshEvent;
import app.model.CountValue;
import app.model.FirstRechargeFinishEvent;
import app.model.LabelCount;
import app.model.LabelValue;
import app.ui.state.RechargeEvent;
import app.util2.AppUtils;
import app.util2.NotifyVibrator;
import app.util2.SharedPrefs;
import app.util2.SoundPlayer;
import app.lantaren.ui.UserCardDialog;

import io.rong.imlib.RongIMClient.ResultCallback;

import com.brarito.guigui.R;
import com.brarito.guigui.bussinessModel.api.message.system.BaseSystemMessage;
import com.brarito.guigui.bussinessModel.api.message.system.SystemMicViolationMessage;
import com.brarito.guigui.chat.view.ForbiddenWordsView;
import com.brarito.guigui.common.bean.GoodsItemBean;
import com.brarito.guigui.login.bean.User;
import com.brarito.guigui.main.bean.FirstRechargeStateBeanRecord;
import com.brarito.guigui.main.view.AcrossNightRedTimerView;
import com.brarito.guigui.lantaren.bean.RoomInfo;
import com.hjq.toast.ToastUtils;

import message.GiftMessage;

import im.rongyun.RongYunManager;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.List;

import app.activity.ActivityStack;

import notify.NotificationHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * Dispatches received system messages by their command id.
 */
public class SystemMessageHandler implements MessageHandler {

    /**
     * Applies a picture-review result. Index 1 refers to the first (head) picture and updates the
     * user and the room. Any other index updates the matching entry in the user's picture list. In
     * both paths state 2 is treated as rejected and state 3 as approved, and an event carrying the
     * state is posted at the end.
     */
    private void handlePicVerify(BaseSystemMessage message) {
        PicValidateMessage picValidate = new PicValidateMessage(message.jsonStr);
        if (picValidate.index == 1) {
            //第一张
            SessionManager.getInstance().setSignature("");
            // The signature is cleared for every first-picture result before the state is
            // examined, whatever that state is.
            switch (picValidate.validateState) {
                case 2:
                    ToastUtils.show(R.string.you_pic_verify_failed);
                    // On rejection the picture is removed from the cached user, and a local system
                    // message explains why.
                    SessionManager.getInstance().getUser().removePic(picValidate.picUrl);
                    RongYunManager.getInstance().sendSystemMessageNow(AppUtils.getStringRes(R.string.head_verify_failed_system_tip), null);
                    break;
                case 3:
                    SessionManager.getInstance().getUser().headPic = picValidate.picUrl;
                    RoomInfo roomInfo = SessionManager.getInstance().getRoomInfo();
                    //房间背景更新
                    if ( null != roomInfo ) {
                        // On approval the same URL also becomes the room picture, but only when
                        // room info is cached.
                        roomInfo.setRoomPic(picValidate.picUrl);
                    }
                    break;
            }
            // Posted for any state, including ones the switch ignores, so listeners always see the
            // raw validateState.
            EventBus.getDefault().post(new CountValue(picValidate.validateState));
        } else {
            //非第一张
            List<User.PicListData> picList = SessionManager.getInstance().getUser().getPicList();
            // With no picture list, the method returns before posting LabelCount, so listeners get
            // no event for this result.
            if (picList == null || picList.size() == 0) {
                return;
            }
            switch (picValidate.validateState) {
                case 2:

                    for (User.PicListData pic : picList) {
                        if (pic.picUrl.equals(picValidate.picUrl)) {
                            // The local state code is not the message's code: a rejected result
                            // (2) stores verifyState 3, and an approved one (3) stores 2. The
                            // break stops at the first picture with this URL, so the toast and
                            // system message are shown at most once.
                            pic.verifyState = 3;
                            ToastUtils.show("精选照片违规，已经被系统清理");
                            RongYunManager.getInstance().sendSystemMessageNow("你的精选照片被检测不雅图片，已经被系统清理，请遵守社区规则", null);
                            break;
                        }
                    }

                    break;
                case 3:
                    for (User.PicListData pic : picList) {
                        if (pic.picUrl.equals(picValidate.picUrl)) {
                            pic.verifyState = 2;
                            break;
                        }
                    }
                    break;
            }
            // Posted even when no picture in the list matched the URL.
            EventBus.getDefault().post(new LabelCount(picValidate.picUrl, picValidate.validateState));
        }

    }

    /**
     * Applies a review result for a nickname or description (types 1, 2) or a room name or
     * description (types 3, 4). When the plugin is enabled, it refreshes data from the server and
     * shows a toast. Otherwise it patches the cached user or room from message.contents.
     */
    private void handleRoomVerify(HandleStateMessage message) {
        if ( PluginLoader.getInstance().getPlugin().isEnabled() ) {
            if ( message.type == 1 || message.type == 2 ) {
                // In this path the refresh flag is honoured only for types 1 and 2. In the other
                // path below it is honoured for every type.
                if (message.refresh) {
                    SessionManager.getInstance().refreshSelfUserInfo(false);
                }
            } else if ( message.type == 3 || message.type == 4 ) {
                //刷新房间信息
                SessionManager.getInstance().refreshRoomInfo();
                // State 2 shows the failure toast. Every other state, including unknown ones,
                // shows the success toast.
                if ( message.state == 2 ) {
                    if ( message.type == 3 ) {
                        ToastUtils.show( R.string.room_name_verify_failed );
                    } else if ( message.type == 4 ) {
                        ToastUtils.show( R.string.room_desc_verify_failed );
                    }
                } else {
                    if ( message.type == 3 ) {
                        ToastUtils.show( R.string.room_name_verify_success );
                    } else if ( message.type == 4 ) {
                        ToastUtils.show( R.string.room_desc_verify_success );
                    }
                }
            }
        } else {
            if (message.refresh) {
                SessionManager.getInstance().refreshSelfUserInfo(false);
            }
            switch (message.type) {
                case 3:
                    // Unlike type 4, a room-name result with a state other than 1 or 2 shows no
                    // toast at all.
                    if ( 1 == message.state ) {
                        RoomInfo roomInfo = SessionManager.getInstance().getRoomInfo();
                        if ( null != roomInfo ) {
                            roomInfo.setRoomName(message.contents);
                        }
                        ToastUtils.show( R.string.room_name_verify_success );
                    } else if ( 2 == message.state ) {
                        ToastUtils.show( R.string.room_name_verify_failed );
                    }
                    break;
                case 4:
                    if ( message.state == 2 ) {
                        ToastUtils.show( R.string.room_desc_verify_failed );
                    } else {
                        ToastUtils.show( R.string.room_desc_verify_success );
                    }
                    break;
                case 1: {
                    if ( 1 == message.state ) {
                        User user = SessionManager.getInstance().getUser();
                        if ( null != user ) {
                            user.nickName = message.contents;
                            // The message itself is re-posted so listeners can read the approved
                            // text. This happens only for state 1 with a logged-in user.
                            EventBus.getDefault().post( message );
                        }
                    }
                }
                break;
                case 2: {
                    if ( 1 == message.state ) {
                        User user = SessionManager.getInstance().getUser();
                        if ( null != user ) {
                            user.userDesc = message.contents;
                            EventBus.getDefault().post( message );
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * Expects the content to be a BaseSystemMessage. Command ids not listed below are ignored
     * without any action.
     */
    @Override
    public void handle(final Message message) {
        BaseSystemMessage systemMessage = (BaseSystemMessage) message.getContent();
        switch (systemMessage.commandId) {
            case 100: {
                // System push notifications are only raised while the app is in the background. In
                // the foreground the message is dropped here.
                if ( ActivityStack.getInstance().isForeground() ) {
                    return;
                }
                PushMessage pushMessage = new PushMessage( systemMessage.jsonStr );
                switch ( pushMessage.pushType ) {
                    case 1: {
                        // "-8" is the same conversation target that the 30001 branch inserts
                        // messages into.
                        NotificationHelper.getInstance().sendPrivateChatNotification(
                                "-8",
                                AppUtils.getStringRes(R.string.chili_helper),
                                AppUtils.getStringRes(R.string.you_receive_new_message)
                        );
                    }
                        break;
                    case 2: {
                        NotificationHelper.getInstance().sendRoomCallNotification(
                                pushMessage.context,
                                pushMessage.roomId
                        );
                    }
                        break;
                    case 3: {
                        NotificationHelper.getInstance().sendFriendApplyNotification();
                    }
                        break;
                }
            }
            break;
            case 10001: {
                FriendApplyMessage friendApplyMessage = new FriendApplyMessage(systemMessage.jsonStr);
                // The timestamp comes from the IM message's sent time, not from the JSON payload.
                friendApplyMessage.time = message.getSentTime();
                // Sound and a 500 ms vibration need all four conditions: friendState 1, app in the
                // foreground, a logged-in user, and the pushSystem setting on. The event below is
                // posted in every case.
                if ( friendApplyMessage.friendState == 1 && ActivityStack.getInstance().isForeground() && null != SessionManager.getInstance().getUser() && SessionManager.getInstance().getUser().getSetting().pushSystem) {
                    SoundPlayer.getInstance().play(SoundPlayer.applySoundId);
                    NotifyVibrator.getInstance().vibrate(500L);
                }
                EventBus.getDefault().post(friendApplyMessage);
            }
            break;
            case 101:
            {
                // Invitations are dropped for 5000 ms after the first connection. For example, one
                // handled 3000 ms after connecting returns here, while one handled at 5000 ms
                // shows the dialog.
                if (System.currentTimeMillis() - RongYunManager.firstConnectTime < 5000) {
                    return;
                }
                RoomChatMessage roomChatMessage = new RoomChatMessage(systemMessage.jsonStr);
                InviteRandomFriendsDialog.showInviteDialog(roomChatMessage.room);
                break;
            }
            case 20001:
            {
                RoomActionMessage closeRoomMessage = new RoomActionMessage(systemMessage.jsonStr);
                // Close and open share one message class. The enabled flag set here is the only
                // thing subscribers can use to tell them apart.
                closeRoomMessage.enabled = false;
                EventBus.getDefault().post(closeRoomMessage);
                break;
            }
            case 20002:
            {
                RoomActionMessage openRoomMessage = new RoomActionMessage(systemMessage.jsonStr);
                openRoomMessage.enabled = true;
                EventBus.getDefault().post(openRoomMessage);
                break;
            }

            case 10: {
                ExpireMessage expireMessage = new ExpireMessage(systemMessage.jsonStr);
                // The expiry time is copied onto the cached user before the ban-changed event is
                // posted, so listeners read the new value.
                SessionManager.getInstance().getUser().privateChatBanTime = expireMessage.expireTime;
                ForbiddenWordsView.postBanChangedEvent();
                break;
            }
            case 70001: {
                // A type 1 or 2 gift is posted only when gifts are enabled. A type 3 gift is
                // posted only when luck is enabled. A type 1 or 2 gift with gifts disabled falls
                // through to the luck check, which never posts it.
                GiftMessage giftMessage = new SimpleChatMessage(systemMessage.jsonStr);
                if ( PluginLoader.getInstance().getPlugin().isGiftEnabled() ) {
                    if ( giftMessage.type == 2 || giftMessage.type == 1 ) {
                        EventBus.getDefault().post(giftMessage);
                        return;
                    }
                }
                if ( PluginLoader.getInstance().getPlugin().isLuckEnabled() ) {
                    if ( giftMessage.type == 3 ) {
                        EventBus.getDefault().post(giftMessage);
                    }
                }
                break;
            }
            case 50003:
            {
                ChatNoticeMessage chatNoticeMessage = new ChatNoticeMessage(systemMessage.jsonStr);
                EventBus.getDefault().post(chatNoticeMessage);
                break;
            }
            case 50004:
            {
                ChatNoticeExtMessage chatNoticeExtMessage = new ChatNoticeExtMessage(systemMessage.jsonStr);
                EventBus.getDefault().post(chatNoticeExtMessage);
                break;
            }
            case 30003://充值结果
            {
                EventBus.getDefault().post(new RechargeEvent());
                break;
            }
            case 30004:
            case 30005:
            case 30006:
            {
                // Commands 30004 to 30006 reload package and goods and mark them for refresh. Each
                // command then maps to one first-recharge record key. The default key is never
                // reached, because only these three ids enter this block.
                PackageManager2.getInstance().reloadPackage();
                PackageManager2.getInstance().reloadGoods();
                PackageManager2.getInstance().setNeedRefresh(true);
                String rechargeKey;
                switch (systemMessage.commandId) {
                    case 30004:
                        rechargeKey = "recharge_3000";
                        break;
                    case 30005:
                        rechargeKey = "recharge_100";
                        break;
                    case 30006:
                        rechargeKey = "recharge_600";
                        break;
                    default:
                        rechargeKey = "";
                        break;
                }
                FirstRechargeStateBeanRecord record = SessionManager.getInstance().getFirstRechargeRecord(rechargeKey);
                // The record is marked finished and the toast shown only when a record exists for
                // the key. The finish event below is posted either way.
                if (record != null) {
                    record.state = true;
                    ToastUtils.show(AppUtils.getStringRes(R.string.first_recharge_finish_tip));
                }
                EventBus.getDefault().post(new FirstRechargeFinishEvent());
                break;
            }
            case 30007://背包礼物购买成功
            {
                //先刷新背包
                PackageManager2.getInstance().refreshAll();
                //礼包更新
                GiftBagManager.getInstance().loadGiftBags();
                //余额
                BalanceManager.getInstance().loadFromServer();
                // Posted after the three reloads are started, followed by a success toast.
                EventBus.getDefault().post(new GiftBagSentEvent());
                ToastUtils.show(AppUtils.getStringRes(R.string.gift_bag_goods_send_success));
                break;
            }
            case 30008:
            {
                // Only refreshes the package. No event or toast follows.
                PackageManager2.getInstance().refreshAll();
                break;
            }
            case 60001: {
                RedPacketMessage redPacketMessage = new RedPacketMessage(systemMessage.jsonStr);
                // The red-packet payload is handed straight to the user card dialog.
                UserCardDialog.showUserCard(redPacketMessage);
            }
            break;
            case 301: {
                handlePicVerify(systemMessage);
            }
            break;
            case 304: {
                PicValidateMessage picValidate = new PicValidateMessage(systemMessage.jsonStr);
                // Only a rejected room background (state 2) produces feedback. All other states
                // are ignored.
                if (picValidate.validateState == 2) {
                    ToastUtils.show(R.string.room_bg_verify_failed_desc);
                }
            }
            break;
            case 600: {
                HandleStateMessage handleStateMessage = new HandleStateMessage( systemMessage.jsonStr );
                // The payload is parsed here, and all branching on type and state happens in
                // handleRoomVerify.
                handleRoomVerify( handleStateMessage );
                break;
            }
            case 308: {
                // The parsed object is not kept. Any effect comes from parse() itself.
                new SystemMicViolationMessage(systemMessage.jsonStr).parse();
            }
            break;
            case 309: {
                //用户背景图被禁
                PicValidateMessage picValidate = new PicValidateMessage(systemMessage.jsonStr);
                // An approved user background (3) posts its URL. A rejected one (2) adds a local
                // system message and a toast. Other states do nothing.
                switch (picValidate.validateState) {
                    case 3:
                        EventBus.getDefault().post(new LabelValue(picValidate.picUrl));
                        break;
                    case 2:
                        RongYunManager.getInstance().sendSystemMessageNow( AppUtils.getStringRes(R.string.user_bg_verify_failed_system_tip), null );
                        ToastUtils.show( R.string.you_user_bg_verify_failed );
                        break;
                }
            }
            break;
            case 305: {
                PicValidateMessage picValidate = new PicValidateMessage(systemMessage.jsonStr);
                // The parsed result is posted unchanged, and subscribers decide what to do with
                // it.
                EventBus.getDefault().post(picValidate);
            }
            break;
            case 10000: {
                // The raw system message is passed through unparsed.
                AcrossNightRedTimerView.handleSystemMessage(systemMessage);
            }
            break;
            case 40001: {
                GoodsLuckMessage luckMessage = new GoodsLuckMessage(systemMessage.jsonStr);
                // Only luck types 2 and 3 reach subscribers. For example, a type 1 message returns
                // here without an event.
                if (luckMessage.luckType != 2 && luckMessage.luckType != 3) {
                    return;
                }
                EventBus.getDefault().post(luckMessage);
            }
            break;
            case 512:
                //小助手
                HelperMessageManager.getInstance().pullHelperMessages();
                break;
            case 50001: {
                ContractMessage contractMessage = new ContractMessage(systemMessage.jsonStr);
                EventBus.getDefault().post(contractMessage);
                break;
            }
            case 30002:
            case 50008: {
                // The flag is written before the 5000 ms check, so it is set even when the message
                // itself is then dropped.
                SharedPrefs.getInstance().putBoolean("IS_HAVE_GLOBAL_NOTIFY",true);
                GoodsSendMessage goodsSendMessage = new GoodsSendMessage( systemMessage.jsonStr );

                //连接融云之后 5秒内不处理回调
                if (System.currentTimeMillis() - RongYunManager.firstConnectTime < 5000) {
                    return;
                }
                EventBus.getDefault().post( goodsSendMessage );
                break;
            }
            case 30001: {
                //背包商品出售
                GoodsMessage goodsMessage = new GoodsMessage( systemMessage.jsonStr );
                // Requires both the sender and a cached goods entry. If either is missing, the
                // message is neither inserted nor counted.
                if ( null != goodsMessage.user ) {
                    GoodsItemBean goodsItemBean =
                            GoodsCache.getInstance().getGoods( goodsMessage.goodsType, goodsMessage.goodsId);
                    if (goodsItemBean != null) {
                        // The original system message is stored as an incoming message in the "-8"
                        // conversation. On success, listeners refresh that conversation and the
                        // unread counts. Errors are ignored.
                        RongYunManager.getInstance().insertIncomingMessageNow("-8", systemMessage, new ResultCallback<Message>() {
                            @Override
                            public void onSuccess(Message insertedMessage) {
                                EventBus.getDefault().post(new TokenEvent("-8"));
                                EventBus.getDefault().post( new UnreadRefreshEvent() );
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode e) {

                            }
                        });
                        // Adds worth times quantity to the friend integral without waiting for the
                        // insert callback. For example, worth 10 and quantity 3 adds 30.
                        FriendManager3.getInstance().addFriendIntegral(goodsMessage.user.getUserId(), goodsItemBean.getGoodsWorth() * goodsMessage.goodsNum);
                    }
                }
                break;
            }

            case 302:
            case 311:
            {
                PicValidateMessage pv = new PicValidateMessage(systemMessage.jsonStr);
                // Commands 302 and 311 act only on state 2. For any other state the method returns
                // without touching the referenced message.
                if (pv.validateState != 2) {
                    return;
                }
                // The IM message named by pv.messageId gets this received status. On success, an
                // event carrying that id is posted. Errors are ignored.
                Message.ReceivedStatus receivedStatus = new Message.ReceivedStatus(444);
                RongYunManager.getInstance().setReceivedStatus(pv.messageId, receivedStatus, new ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean updated) {
                        EventBus.getDefault().post(new CountEvent(pv.messageId));
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {

                    }
                });
                break;
            }
        }
    }
}
