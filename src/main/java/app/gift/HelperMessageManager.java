/*
 * Pulls helper station messages newer than the last stored version and inserts new ones into the
 * local IM conversation "-8". pullHelperMessages reads the version from SharedPrefs, runs
 * requestMessages through ObservableHelper.subscribeAsync, then loads the local history of "-8"
 * and hands both results to handleMessages. handleMessages saves the new version, skips messages
 * that are read, already stored or empty, and turns the rest into system messages by type. The
 * pulling flag stops a second pull from starting until the first reaches a failure or a history
 * callback.
 */
package app.gift;

import android.text.TextUtils;

import com.brarito.guigui.R;
import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.chat.bean.CustomChatHistoryBean;
import com.brarito.guigui.chat.bean.StationMessageData;

import org.greenrobot.eventbus.EventBus;

import app.account.SessionManager;
import app.api.FriendApi;
import app.event4.TokenEvent;
import app.holder2.UnreadRefreshEvent;
import io.rong.imlib.RongIMClient.ResultCallback;
import net.ApiCallback;
import im.rongyun.RongYunManager;
import io.reactivex.ObservableEmitter;
import app.util2.AppUtils;
import app.util2.Logger;
import app.util2.ObservableHelper;
import app.util2.SharedPrefs;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.List;

public class HelperMessageManager {
    private static HelperMessageManager instance;
    private static final String tag = "HelperMessageManager_";
    /**
     * Set when a pull starts and cleared in each terminal callback; while true, pullHelperMessages
     * returns at once.
     */
    private boolean pulling;

    private HelperMessageManager() {
    }

    public static HelperMessageManager getInstance() {
        if (instance == null) {
            instance = new HelperMessageManager();
        }
        return instance;
    }

    private synchronized void handleMessages(StationMessageData stationMessageData, List<Message> list) {
        // The version is saved per user before any message is handled, so the next pull asks only
        // for newer data even if an insert below fails.
        SharedPrefs.getInstance().putLong("H5MESSAGE_PULL" + SessionManager.getInstance().getUser().userId, stationMessageData.getVersion());
        Logger.log(tag, "本次新获取的小助手消息长度:" + stationMessageData.getData().size());
        for (StationMessageData.DataInfo next : stationMessageData.getData()) {
            // isRead 2 marks a message that is not inserted.
            if (next.getIsRead() == 2) {
                Logger.log(tag, "该条消息已读,messageId:" + next.getMessageId());
            } else if (isAlreadyStored(next, list)) {
                Logger.log(tag, "该条消息已经插入过,messageId:" + next.getMessageId());
            } else if (TextUtils.isEmpty(next.getMessageContents())) {
                Logger.log(tag, "messageContents为空,messageType:" + next.getMessageType());
            } else {
                Logger.log(tag, "这是一条新消息,messageId:" + next.getMessageId());
                // Type 1 without an image URL goes out as system text and with one becomes an
                // image system message; 3 becomes a link message, 5 and 8 a mail message, 6 system
                // text, and any other type sends a generic unsupported-type notice instead of its
                // content.
                int messageType = next.getMessageType();
                CustomChatHistoryBean customChatHistoryBean = null;
                if (messageType != 1) {
                    if (messageType != 3) {
                        if (messageType != 5 && messageType != 8) {
                            if (messageType != 6) {
                                RongYunManager.getInstance().sendSystemMessageNow(AppUtils.getStringRes(R.string.no_support_message_type), null);
                            } else {
                                RongYunManager.getInstance().sendSystemTextMessage(next.getMessageId(), next.getMessageContents(), next.getSendTime(), null);
                            }
                        } else {
                            customChatHistoryBean = CustomChatHistoryBean.createSystemMailMessage(next.getMessageId(), next.getMessageContents(), next.getMessageImgUrl(), next.getMessageLink(), next.getTitle(), next.getSecondTitle(), next.getSecondTitleUrl(), next.getLetterPaperBack(), next.getSendTime());
                        }
                    } else {
                        customChatHistoryBean = CustomChatHistoryBean.createSystemLinkMessage(next.getMessageId(), next.getMessageContents(), next.getSecondTitle(), next.getMessageLink(), next.getSendTime());
                    }
                } else if (TextUtils.isEmpty(next.getMessageImgUrl())) {
                    RongYunManager.getInstance().sendSystemTextMessage(next.getMessageId(), next.getMessageContents(), next.getSendTime(), null);
                } else {
                    customChatHistoryBean = CustomChatHistoryBean.createSystemMessage(next.getMessageId(), next.getMessageContents(), next.getMessageImgUrl(), next.getMessageLink(), next.getSendTime());
                }
                // Only the bean-based types are inserted here; the text paths above go out through
                // RongYunManager directly and post no events from this method.
                if (customChatHistoryBean != null) {
                    RongYunManager.getInstance().insertIncomingMessageNow("-8", customChatHistoryBean.toSystemMessage(), new ResultCallback<Message>() {
                        @Override
                        public void onSuccess(Message message) {
                            // After a successful insert TokenEvent("-8") and UnreadRefreshEvent
                            // are posted; insert errors are ignored.
                            EventBus.getDefault().post(new TokenEvent("-8"));
                            EventBus.getDefault().post(new UnreadRefreshEvent());
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                        }
                    });
                }
            }
        }
    }

    /**
     * Compares against the server message id parsed out of each local IM message; a null or empty
     * list means nothing counts as stored.
     */
    private boolean isAlreadyStored(StationMessageData.DataInfo dataInfo, List<Message> list) {
        if (list != null && list.size() != 0) {
            for (Message next : list) {
                if (dataInfo.getMessageId().equals(CustomChatHistoryBean.parseImMessage(next).serverMessageId)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Bridges the callback API into the emitter: data goes to onNext, while a failure or a
     * response without data goes to onError, the latter as ApiException code -9.
     */
    private void requestMessages(long version, ObservableEmitter emitter) throws Exception {
        FriendApi.requestStationMessages(version, new ApiCallback<StationMessageData>() {
            @Override
            public void onFail(ApiException apiException) {
                Logger.log(HelperMessageManager.tag, "小助手新消息请求失败：" + apiException.getCode());
                emitter.onError(apiException);
            }

            @Override
            public void onSuccess(StationMessageData stationMessageData) {
                if (stationMessageData != null && stationMessageData.getData() != null) {
                    emitter.onNext(stationMessageData);
                    Logger.log(HelperMessageManager.tag, "小助手消息请求成功并且有数据-最新Version:" + stationMessageData.getVersion());
                    return;
                }
                emitter.onError(new ApiException(-9, "无数据"));
                Logger.log(HelperMessageManager.tag, "小助手新消息请求成功，但是无数据");
            }
        });
    }

    public void pullHelperMessages() {
        if (this.pulling) {
            return;
        }
        this.pulling = true;
        // Read under the same per-user key that handleMessages writes.
        final long lastVersion = SharedPrefs.getInstance().getLong("H5MESSAGE_PULL" + SessionManager.getInstance().getUser().userId);
        Logger.log(tag, "开始请求小助手消息-上次version:" + lastVersion);
        ObservableHelper.subscribeAsync(new ApiCallback<StationMessageData>() {
            @Override
            public void onFail(ApiException apiException) {
                HelperMessageManager.this.pulling = false;
            }

            @Override
            public void onSuccess(final StationMessageData stationMessageData) {
                // Duplicate detection sees only the messages this history lookup returns for "-8".
                RongYunManager.getInstance().getHistoryMessages("-8", 0, 40, new ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> list) {
                        HelperMessageManager.this.pulling = false;
                        Logger.log(HelperMessageManager.tag, "获取本地聊天记录成功");
                        HelperMessageManager.this.handleMessages(stationMessageData, list);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        // On a history error the data is still handled with a null list, so no
                        // message is treated as already stored.
                        HelperMessageManager.this.pulling = false;
                        Logger.log(HelperMessageManager.tag, "获取本地聊天记录失败：" + errorCode);
                        HelperMessageManager.this.handleMessages(stationMessageData, null);
                    }
                });
            }
        }, emitter -> requestMessages(lastVersion, emitter));
    }
}
