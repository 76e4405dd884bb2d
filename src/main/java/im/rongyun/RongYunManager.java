/*
 * Wraps the RongIMClient SDK in one shared manager that connects the logged-in user, reads and
 * writes private conversations, keeps the blacklist and joins or leaves chat rooms. Connecting
 * runs connectIfPossible, then the in-memory or stored token, then connectWithToken. When neither
 * exists it falls back to tokenRequester.fetchToken, whose outcome arrives through the
 * ViewCallback methods onTokenFetchFailed and connectWithToken. One Handler drives both the
 * delayed token retry and a 40-second chat-room rejoin timer that incoming room messages keep
 * pushing back. initRongYun initialises the client and installs the connection, chat-room, message
 * and read-receipt listeners, and connecting relies on it having run; most other methods forward
 * to RongIMClient and hand the result to an optional callback.
 */
package im.rongyun;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import com.brarito.guigui.R;
import com.brarito.guigui.base.activity.BaseActivity;
import com.brarito.guigui.base.application.App;
import com.brarito.guigui.bussinessModel.api.message.chat.BaseChatMessage;
import com.brarito.guigui.bussinessModel.api.message.room.BaseRoomMessage;
import com.brarito.guigui.bussinessModel.api.message.system.BaseSystemMessage;
import com.brarito.guigui.chat.bean.CustomChatHistoryBean;
import com.hjq.toast.ToastUtils;

import app.account.SessionManager;
import app.gift.DialogQueue;
import app.gift.FriendManager;
import app.gift.FriendManager3;
import app.gift.HelperMessageManager;
import app.gift.LantaRenManager;
import app.event4.NamedTimeEvent;
import app.event4.TokenEvent;
import app.event2.ConnectedEvent;
import app.holder2.ContractDialog;
import app.holder2.UnreadRefreshEvent;
import app.message2.ChatMessageHandler;
import app.message2.RoomMessageHandler;
import app.message2.SystemMessageHandler;
import app.ui.dialog2.MessageDialog;
import app.util2.AppUtils;
import app.util2.Logger;
import app.util2.SharedPrefs;
import im.token.RongTokenPresenter;
import views.ViewContract;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ReadReceiptMessage;
import io.rong.push.RongPushClient;
import io.rong.push.pushconfig.PushConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.activity.ActivityStack;
import org.greenrobot.eventbus.EventBus;
import app.event2.UserRemovedEvent;
import io.rong.imlib.RongIMClient.ResultCallback;

/**
 * 管理融云的连接、会话与消息相关操作
 */
public class RongYunManager implements ViewContract.ViewCallback {

    /**
     * 处理重试获取Token与聊天室重新加入的Handler
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        // The no-argument Handler constructor binds this handler to the looper of the thread that
        // first calls getInstance, so both the token retry and the rejoin below run on that
        // thread.
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case TOKEN_RETRY_WHAT:
                    // Drops any other retries still queued, so several failures that arrive close
                    // together end in a single reconnect attempt instead of a burst of them.
                    removeMessages(TOKEN_RETRY_WHAT);
                    // Goes back through connectIfPossible rather than calling fetchToken directly,
                    // so a logged-out user ends the retry loop and a token stored in the meantime
                    // is used before the server is asked again.
                    connectIfPossible();//重试获取Token，并连接融云
                    break;

                case HEARTBEAT_WHAT:
                    // The rejoin only reschedules itself while LantaRenManager reports the user in
                    // a room, so leaving the room ends the loop the next time it fires, without
                    // any explicit cancel.
                    if (LantaRenManager.getInstance().isInRoom()) {
                        // Both callbacks ignore the outcome, so a failed rejoin is not reported
                        // anywhere here; the next attempt simply comes 40 seconds later while the
                        // user is still in the room.
                        RongYunManager.getInstance().joinChatRoom(String.valueOf(LantaRenManager.getInstance().getRoomId()), new RongIMClient.OperationCallback() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {

                            }
                        });
                        // 1000L * 40 is 40,000 ms. onReceived removes and re-posts this same
                        // message for every room message, so a rejoin only happens after 40
                        // seconds with no room traffic.
                        handler.sendEmptyMessageDelayed(HEARTBEAT_WHAT, 1000L * 40);
                    }
                    break;
            }
        }
    };

    // ////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // region 初始化、登录、建立或复用连接
    // ////////////////////////////////////////////////////////////////////////////////////////////////////////////

    public static final String LOG_TAG = "ChatAppRongYun";

    /**
     * Created lazily by getInstance; the private constructor makes that the only way to obtain it.
     */
    private static RongYunManager instance;

    /**
     * Empty after logout or after the server rejects the token, which sends the next
     * connectIfPossible to SharedPrefs and then to the server instead of reusing it.
     */
    private String token;//融云Token

    /**
     * Its fetchToken is only called when neither this object nor SharedPrefs holds a token for the
     * current user.
     */
    private ViewContract.Refreshable tokenRequester;

    /**
     * Zero means no successful connection since start or since logout; the CONNECTED branch uses
     * that to pull helper messages once per login and then stores the current time.
     */
    public static long firstConnectTime;//第一次连接时间

    /**
     * 0x65 is 101, different from HEARTBEAT_WHAT (102), so removeMessages can cancel pending
     * retries without touching the pending rejoin, and the other way round.
     */
    private static final short TOKEN_RETRY_WHAT = 0x65;//重试获取Token标志

    private static final short HEARTBEAT_WHAT = 102;//心跳标志

    /**
     * 5,000 ms, used both after a failed token fetch and after the server rejects a token as
     * incorrect.
     */
    private static final int TOKEN_RETRY_DELAY = 5000;//重试获取Token的时间间隔，单位毫秒

    /**
     * Building the presenter here means the single instance always has a token source before
     * connectIfPossible can need one.
     */
    private RongYunManager() {
        // The token presenter reports back through this object's onTokenFetchFailed and connectWithToken methods.
        tokenRequester = new RongTokenPresenter(this);
    }

    /**
     * 单例
     */
    public static RongYunManager getInstance() {
        // Double-checked: the outer test skips locking once the instance exists, and the inner
        // test stops two threads that both saw null from each creating a manager.
        if (instance == null) {
            synchronized (RongYunManager.class) {
                if (instance == null) {
                    instance = new RongYunManager();
                }
            }
        }
        return instance;
    }

    /**
     * 从服务端获取Token失败的回调：延时重试获取Token
     */
    @Override
    public void onTokenFetchFailed(int code) {
        Logger.log(LOG_TAG, "从自己的Server端获取Token失败，" + TOKEN_RETRY_DELAY + "毫秒后重新获取");
        // The handler then reruns connectIfPossible, which still finds an empty token and calls
        // fetchToken again, so failures repeat every 5 seconds while the user stays logged in.
        handler.sendEmptyMessageDelayed(TOKEN_RETRY_WHAT, TOKEN_RETRY_DELAY);
    }

    /**
     * 使用Token连接融云
     *
     * @param token
     */
    @Override
    public void connectWithToken(String token) {
        // Kept in memory before connecting so a later connectIfPossible reuses it directly; this
        // method does not write the token to SharedPrefs.
        this.token = token;
        RongIMClient.connect(token, new RongIMClient.ConnectCallback() {

            // The database-open status is ignored; only onError and onSuccess react to the connect
            // result.
            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus status) {

            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode errorCode) {
                Logger.log(LOG_TAG, "connect-连接融云失败：" + errorCode.getValue());
                // Only an incorrect-token error leads to recovery; any other error code is just
                // logged and no retry is scheduled from here.
                if (errorCode.equals(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT)) {
                    // Clearing both the field and the per-user SharedPrefs entry forces the next
                    // connectIfPossible down the fetchToken path instead of retrying the same
                    // rejected token. The key lookup needs a current user, so this assumes the
                    // session is still present.
                    RongYunManager.this.token = "";
                    SharedPrefs.getInstance().putString("RONG_CLOUD_TOKEN" + SessionManager.getInstance().getUser().userId, "");//清除本地Token
                    Logger.log(LOG_TAG, "connect-连接融云失败：Token已失效," + TOKEN_RETRY_DELAY + "毫秒后重新获取Token");
                    handler.sendEmptyMessageDelayed(TOKEN_RETRY_WHAT, TOKEN_RETRY_DELAY);
                }
            }

            // Success is only logged; the follow-up work (helper messages, welcome message,
            // ConnectedEvent) lives in the CONNECTED branch of the status listener set in
            // initRongYun.
            public void onSuccess(String userId) {
                Logger.log(LOG_TAG, "connect-连接融云成功");
            }
        });
    }

    /**
     * 若自己本地有Token：用 Token 连接融云。
     * 若自己本地没有Token：调接口从自己的App服务器获取Token，然后:用 Token 连接融云
     */
    public void connectIfPossible() {

        Logger.log(LOG_TAG, "主动调用融云connect");

        // Checked first so that no stored token is read and no server request is made without a
        // session; it also ends the 5-second retry loop after logout, and getUser().userId below
        // depends on it.
        if (!SessionManager.getInstance().isLoggedIn()) {
            Logger.log(LOG_TAG, "用户未登录，连接取消");
            return;
        }

        // Sources are tried in order: this field, then SharedPrefs, then the server. Example:
        // after a restart the field is null, TextUtils.isEmpty(null) is true, so the stored token
        // is loaded and used.
        if (!TextUtils.isEmpty(token)) {
            Logger.log(LOG_TAG, "使用Token连接融云：");
            connectWithToken(token);
        } else {
            Logger.log(LOG_TAG, "Token为空，尝试从本地获取Token");
            // The key ends with the user id, so after switching accounts the token stored for the
            // new user is read, not the previous one.
            token = SharedPrefs.getInstance().getString("RONG_CLOUD_TOKEN" + SessionManager.getInstance().getUser().userId);//获取本地Token
            if (TextUtils.isEmpty(token)) {
                Logger.log(LOG_TAG, "本地未获取到Token，开始从服务端请求最新Token");
                // Returns without connecting; the connection only starts once the presenter
                // reports a token back through connectWithToken.
                tokenRequester.fetchToken();
            } else {
                Logger.log(LOG_TAG, "本地获取Token成功，开始连接融云：");
                connectWithToken(token);
            }
        }
    }

    /**
     * 登出时，清除Token并登出融云
     */
    public void logout() {
        // Only the in-memory token is cleared; the SharedPrefs entry stays, so logging back in as
        // the same user reconnects without asking the server.
        token = "";
        // So the next CONNECTED status after a new login pulls helper messages again.
        firstConnectTime = 0L;//将第一次连接时间置空
        RongIMClient.getInstance().logout();
    }

    /**
     * 断开与融云的连接
     */
    public void disconnect() {
        // Leaves token and firstConnectTime untouched, so a later connectIfPossible reuses the
        // in-memory token and the helper-message pull does not run again on reconnect.
        RongIMClient.getInstance().disconnect();
    }

    // endregion

    // ////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // region 获取对象
    // ////////////////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 获取单聊的某聊天对象
     */
    public void getConversation(String targetId, ResultCallback<Conversation> callback) {
        // Every conversation wrapper in this class fixes the type to PRIVATE, so group or
        // chat-room conversations are not reachable through them.
        RongIMClient.getInstance().getConversation(Conversation.ConversationType.PRIVATE, targetId, new RongIMClient.ResultCallback<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {
                // The null check lets callers pass null when they only care about the side effect;
                // the same guard is used in most forwarding callbacks below.
                if (callback == null) return;
                callback.onSuccess(conversation);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (callback == null) return;
                callback.onError(errorCode);
            }
        });
    }

    /**
     * 获取融云的总未读数
     */
    public void getTotalUnreadCount(ResultCallback<Integer> callback) {
        /**
         * 获取总的未读数：从融云获取
         */
        RongIMClient.getInstance().getTotalUnreadCount(new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer count) {
                if (callback == null) return;
                // Negative counts are clamped before reaching the caller; for example -1 becomes
                // 0.
                count = Math.max(count, 0);
                callback.onSuccess(count);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (callback == null) return;
                callback.onError(errorCode);
            }
        });
    }

    /**
     * 获取融云总未读数，并加上朋友未读数
     */
    public void getTotalUnreadCountWithBase(ResultCallback<Integer> callback) {
        RongIMClient.getInstance().getTotalUnreadCount(new RongIMClient.ResultCallback<Integer>() {

            @Override
            public void onSuccess(Integer count) {
                if (callback == null) return;
                count = Math.max(count, 0);
                // The friend count from FriendManager is added on top of the clamped SDK total;
                // for example 3 unread messages and a friend count of 2 give 5.
                int outCount = FriendManager.getInstance().getFriendCount();
                callback.onSuccess(count + outCount);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (callback == null) return;
                callback.onError(errorCode);
            }

        });
    }

    /**
     * 分页获取单聊会话列表
     */
    public void getConversationList(long time, int count, ResultCallback<List<Conversation>> callback) {
        // time and count are passed straight through as the SDK's paging arguments, and the
        // resulting list reaches the callback unchanged.
        RongIMClient.getInstance().getConversationListByPage(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> list) {
                if (callback == null) return;
                callback.onSuccess(list);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (callback == null) return;
                callback.onError(errorCode);
            }

        }, time, count, Conversation.ConversationType.PRIVATE);
    }

    // endregion

    // ////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // region 关于系/用户 单聊消息
    // ////////////////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 本地插入一条系统消息（使用IncomingMessage）
     */
    public void sendSystemMessage(String content) {
        // Passes a null callback, so the caller gets no result; sendSystemMessageNow does the same
        // with a callback.
        sendSystemMessageAt(content, System.currentTimeMillis(), null);
    }

    /**
     * Stores content in userId's conversation as a message received from that user now; the app
     * helper's notices use "-8".
     */
    public void sendSystemMessage(String userId, MessageContent content, ResultCallback<Message> callback) {
        // Unlike sendSystemTextMessage, this posts no TokenEvent or UnreadRefreshEvent, so callers
        // must refresh views themselves.
        insertIncomingMessageNow(userId, content, callback);
    }

    /**
     * 本地插入一条系统消息（使用IncomingMessage）：可以指定时间
     */
    public void sendSystemMessageAt(String content, long time, ResultCallback<Message> callback) {
        // The time, written as a decimal string, becomes the from value of the system message; for
        // example time 5000 gives from "5000".
        sendSystemTextMessage(String.valueOf(time), content, time, callback);
    }

    /**
     * 本地插入一条朋友聊天的文本消息：可以指定时间
     */
    public void sendTextMessage(String targetId, String content, boolean self, long time) {

        // Integer.valueOf throws NumberFormatException for a non-numeric targetId before anything
        // is inserted, so targetId must be a decimal user id.
        EventBus.getDefault().post(new UserRemovedEvent(Integer.valueOf(targetId), true));

        // self chooses the direction: true stores an outgoing message already marked SENT, false
        // an incoming one from targetId; both are local inserts with the given time.
        if (self) {
            insertOutgoingMessage(targetId, Message.SentStatus.SENT, CustomChatHistoryBean.createSelfTextMessage(content,
                    Message.SentStatus.SENT).toChatMessage(), time, null);
        } else {
            insertIncomingMessage(targetId, CustomChatHistoryBean.createOtherTextMessage(content).toChatMessage(), time, null);
        }

        //发送消息后刷新未读数
        EventBus.getDefault().post(new UnreadRefreshEvent());

    }

    /**
     * 本地插入一条系统消息（使用IncomingMessage），时间为当前时间
     */
    public void sendSystemMessageNow(String content, ResultCallback<Message> callback) {
        sendSystemMessageAt(content, System.currentTimeMillis(), callback);
    }

    /**
     * 本地插入安全提示消息与成为朋友的提示消息
     */
    public void sendWelcomeMessages(int targetId, long time) {

        EventBus.getDefault().post(new UserRemovedEvent(targetId, false));

        //首次聊天提示
        BaseChatMessage tip = CustomChatHistoryBean.createSystemMessage(AppUtils.getString(R.string.chat_safe_tip)).toChatMessage();
        // The safety tip is stored as outgoing and SENT, and the friend text below as incoming,
        // both with the same time argument.
        insertOutgoingMessage(String.valueOf(targetId), Message.SentStatus.SENT, tip, time, null);

        //收到的使成为朋友消息
        BaseChatMessage textMsg = CustomChatHistoryBean.createOtherTextMessage(AppUtils.getString(R.string.become_friend_tip)).toChatMessage();

        // Recorded right away; the incoming insert below is asynchronous, so this runs whether or
        // not that insert later succeeds.
        FriendManager3.getInstance().addGifShownId(targetId);

        insertIncomingMessage(String.valueOf(targetId), textMsg, time, null);

        EventBus.getDefault().post(new UnreadRefreshEvent());//刷新未读数
    }

    /**
     * 本地插入一条接收的消息（IncomingMessage）
     */
    public void insertIncomingMessage(String userId, MessageContent content, long time,
                                       ResultCallback<Message> resultCallback) {

        Message.ReceivedStatus receivedStatus = new Message.ReceivedStatus(0);

        // userId fills both the target and the sender argument, so the message shows in userId's
        // private conversation as sent by that user; every insert here uses the same
        // ReceivedStatus built above.
        RongIMClient.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, userId,
                userId, receivedStatus, content, time, new RongIMClient.ResultCallback<Message>() {
                    @Override
                    public void onSuccess(Message message) {
                        if (resultCallback == null) return;
                        resultCallback.onSuccess(message);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        if (resultCallback == null) return;
                        resultCallback.onError(errorCode);
                    }
                });
    }

    /**
     * 使用IncomingMessage在本地插入一条消息，时间为当前时间
     */
    public void insertIncomingMessageNow(String userId, MessageContent msg, ResultCallback<Message> resultCallback) {
        insertIncomingMessage(userId, msg, System.currentTimeMillis(), resultCallback);
    }

    /**
     * 本地插入一条发出的消息（OutgoingMessage）
     */
    public void insertOutgoingMessage(String userId, Message.SentStatus sentStatus, MessageContent content, long time,
                                       ResultCallback<Message> resultCallback) {
        // No sender argument is passed, unlike insertIncomingMessage; both callers inside this
        // class pass SENT, while insertOutgoingMessageNow passes on whatever status it is given.
        RongIMClient.getInstance().insertOutgoingMessage(Conversation.ConversationType.PRIVATE, userId,
                sentStatus, content, time, new RongIMClient.ResultCallback<Message>() {
                    @Override
                    public void onSuccess(Message message) {
                        if (resultCallback == null) return;
                        resultCallback.onSuccess(message);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        if (resultCallback == null) return;
                        resultCallback.onError(errorCode);
                    }

                });
    }

    /**
     * 本地插入OutgoingMessage：发送状态sentStatus，时间为当前时间
     */
    public void insertOutgoingMessageNow(String userId, Message.SentStatus sentStatus, MessageContent content,
                                         ResultCallback<Message> callback) {
        insertOutgoingMessage(userId, sentStatus, content, System.currentTimeMillis(), callback);
    }

    /**
     * 获取历史记录，lastMessageId为0时从最新消息开始
     */
    public void getHistoryMessages(String session, final int lastMessageId, int messageCount,
                                    final ResultCallback<List<Message>> callback) {
        // Maps the caller's 0 to the -1 the SDK call receives; any other id passes through
        // unchanged as the anchor, so 57 stays 57.
        int messageId = (lastMessageId == 0) ? -1 : lastMessageId;
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, session, messageId, messageCount,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> list) {
                        if (callback == null) return;
                        callback.onSuccess(list);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        if (callback == null) return;
                        callback.onError(errorCode);
                    }
                });
    }

    /**
     * 注：所有系统消息均插入到会话"-8"中
     */
    public void sendSystemTextMessage(String from, String message, long time, final ResultCallback<Message> callback) {
        // The caller's time only goes into the message body through createSystemTextMessage; the
        // stored message is stamped with the current time by insertIncomingMessageNow, so
        // sendSystemMessageAt changes the content but not the stored time.
        CustomChatHistoryBean promptMsg = CustomChatHistoryBean.createSystemTextMessage(from, message, time);
        getInstance().insertIncomingMessageNow("-8", promptMsg.toSystemMessage(), new ResultCallback<Message>() {
            @Override
            public void onSuccess(Message message) {
                // The refresh events are posted only when the insert succeeds and before the
                // caller's callback runs; a failure reaches only the callback.
                EventBus.getDefault().post(new TokenEvent("-8"));//通知刷新该会话
                EventBus.getDefault().post(new UnreadRefreshEvent());//通知刷新未读数
                if (callback == null) return;
                callback.onSuccess(message);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (callback == null) return;
                callback.onError(errorCode);
            }
        });
    }

    // endregion

    // ////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // region 关于房间广播消息
    // ////////////////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 加入聊天室
     */
    public void joinChatRoom(String roomId, RongIMClient.OperationCallback callback) {
        // The second argument is the SDK's default message count, and -1 is passed for every join,
        // including the heartbeat rejoin. Joining does not start the rejoin timer; that starts
        // when onReceived sees the first room message.
        RongIMClient.getInstance().joinChatRoom(roomId, -1, callback);
    }

    /**
     * 退出聊天室
     */
    public void quitChatRoom(String roomId, RongIMClient.OperationCallback callback) {
        // Quitting does not cancel a pending HEARTBEAT_WHAT; when it fires the handler checks
        // isInRoom and stops if the user has left.
        RongIMClient.getInstance().quitChatRoom(roomId, callback);
    }

    // endregion

    // ////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // region 对和融云有关操作、相关操作接口
    // ////////////////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 删除和朋友单聊
     * <param name='targetId'>目标会话 id</param>
     */
    public void removeConversation(String targetId, ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().removeConversation(Conversation.ConversationType.PRIVATE, targetId, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                if (callback == null) return;
                callback.onSuccess(result);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (callback == null) return;
                callback.onError(errorCode);
            }

        });
        // Issued right after the removal without waiting for it and with a null callback, so
        // messages are deleted even if the removal fails, and the caller's callback reports only
        // the removal.
        deleteConversationMessages(targetId, null);
    }

    /**
     * 设置会话到顶部/取消会话顶部
     * <param name='targetId'>会话 id</param>
     * <param name='isTop'>是否置顶</param>
     */
    public void setConversationTop(String targetId, boolean isTop, ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().setConversationToTop(Conversation.ConversationType.PRIVATE, targetId, isTop, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                if (callback == null) return;
                callback.onSuccess(result);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (callback == null) return;
                callback.onError(errorCode);
            }

        });
    }

    /**
     * 发送已读回执
     * <param name='targetId'>会话 id</param>
     * <param name='timestamp'>小于该时间戳的消息都会被标记为已读</param>
     */
    public void sendReadReceipt(String targetId, long timestamp) {
        // No callback is given, so neither success nor failure reaches the caller.
        RongIMClient.getInstance().sendReadReceiptMessage(Conversation.ConversationType.PRIVATE, targetId, timestamp);
    }

    /**
     * 删除会话历史消息
     * <param name='targetId'>会话 id</param>
     */
    public void deleteConversationMessages(String targetId, ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().deleteMessages(Conversation.ConversationType.PRIVATE, targetId, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                if (callback == null) return;
                callback.onSuccess(result);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (callback == null) return;
                callback.onError(errorCode);
            }
        });
    }

    /**
     * 清除未读（小红点）
     * <param name='targetId'>会话 id</param>
     */
    public void clearUnreadStatus(String targetId, ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, targetId, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                if (callback == null) return;
                callback.onSuccess(result);
            }
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (callback == null) return;
                callback.onError(errorCode);
            }
        });
    }

    /**
     * 获取某会话聊天输入框的草稿
     */
    public void getTextDraft(String targetId, ResultCallback<String> callback) {
        RongIMClient.getInstance().getTextMessageDraft(Conversation.ConversationType.PRIVATE, targetId, new RongIMClient.ResultCallback<String>() {
            @Override
            public void onSuccess(String text) {
                if (callback == null) return;
                callback.onSuccess(text);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (callback == null) return;
                callback.onError(errorCode);
            }
        });
    }

    /**
     * 保存某会话聊天输入框的草稿
     * <p>
     * <param name='targetId'>会话 id</param>
     * <param name='content'>消息草稿</param>
     */
    public void saveTextDraft(String targetId, String content, ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().saveTextMessageDraft(Conversation.ConversationType.PRIVATE, targetId, content, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean isSavedSuccessfully) {
                if (callback == null) return;
                callback.onSuccess(isSavedSuccessfully);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (callback == null) return;
                callback.onError(errorCode);
            }

        });
    }

    /**
     * 设置接收消息的已读状态
     * <param name='messageId'>消息的 messageId</param>
     * <param name='receivedStatus'>消息的接收状态</param>
     */
    public void setReceivedStatus(int messageId, Message.ReceivedStatus receivedStatus, ResultCallback<Boolean> callback) {
        // Writes the status by local message id; setReceivedStatusFlag is the boolean front end
        // for this call.
        RongIMClient.getInstance().setMessageReceivedStatus(messageId, receivedStatus, new RongIMClient.ResultCallback<Boolean>() {

            @Override
            public void onSuccess(Boolean result) {
                if (callback == null) return;
                callback.onSuccess(result);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (callback == null) return;
                callback.onError(errorCode);
            }

        });
    }

    /**
     * 设置某条消息的发送状态
     */
    public void setSentStatus(int messageId, Message.SentStatus sentStatus) {
        // Done in two steps because setMessageSentStatus takes a Message rather than an id: load
        // it, change it, write it back. Both results are discarded, so callers cannot learn
        // whether the update happened.
        getMessage(messageId, new ResultCallback<Message>() {
            @Override
            public void onSuccess(Message message) {
                // Changes the loaded object before saving; without this line the SDK would just
                // store the old status again.
                message.setSentStatus(sentStatus);
                RongIMClient.getInstance().setMessageSentStatus(message, new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean result) {
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    /**
     * 获取某条消息内容
     * <param name='messageId'>消息的 messageId</param>
     */
    public void getMessage(int messageId, ResultCallback<Message> callback) {
        RongIMClient.getInstance().getMessage(messageId, new RongIMClient.ResultCallback<Message>() {

            @Override
            public void onSuccess(Message message) {
                if (callback == null) return;
                callback.onSuccess(message);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (callback == null) return;
                callback.onError(errorCode);
            }
        });
    }

    /**
     * 把一个用户加入黑名单。
     * <p>
     * <param name='userId'>用户 Id。</param>
     */
    public void addToBlacklist(String userId, ResultCallback resultCallback) {
        // Takes a raw ResultCallback; OperationCallback carries no value, so success is reported
        // as an empty string.
        RongIMClient.getInstance().addToBlacklist(userId, new RongIMClient.OperationCallback() {

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (resultCallback == null) return;
                resultCallback.onError(errorCode);
            }

            @Override
            public void onSuccess() {
                if (resultCallback == null) return;
                resultCallback.onSuccess("");
            }

        });
    }

    /**
     * 解除一个用户的黑名单状态。
     * <p>
     * <param name='userId'>用户 Id。</param>
     */
    public void removeFromBlacklist(String userId, ResultCallback resultCallback) {
        // Same adaptation as addToBlacklist: an empty string on success, the error code on
        // failure.
        RongIMClient.getInstance().removeFromBlacklist(userId, new RongIMClient.OperationCallback() {

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (resultCallback == null) return;
                resultCallback.onError(errorCode);
            }

            @Override
            public void onSuccess() {
                if (resultCallback == null) return;
                resultCallback.onSuccess("");
            }

        });
    }

    /**
     * 设置接收消息的已读状态，根据传入状态进行更新
     * <param name='messageId'>消息的 messageId</param>
     * <param name='isRead'>消息的是否已读</param>
     */
    public void setReceivedStatusFlag(int messageId, boolean isRead, ResultCallback<Boolean> resultCallback) {
        // Maps the boolean onto one of two fixed ReceivedStatus flag values and lets
        // setReceivedStatus do the write.
        setReceivedStatus(messageId, isRead ? new Message.ReceivedStatus(111) : new Message.ReceivedStatus(222), resultCallback);
    }

    /**
     * 获取黑名单
     */
    public void getBlacklist(ResultCallback<String[]> resultCallback) {
        RongIMClient.getInstance().getBlacklist(new RongIMClient.GetBlacklistCallback() {
            @Override
            public void onSuccess(String[] strings) {
                if (resultCallback == null) return;
                resultCallback.onSuccess(strings);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (resultCallback == null) return;
                resultCallback.onError(errorCode);
            }
        });
    }

    /**
     * 获取当前用户在指定用户的黑名单状态
     * <p>
     * <param name='userId'>要判断的用户 Id</param>
     */
    public void getBlacklistStatus(String userId, ResultCallback<RongIMClient.BlacklistStatus> resultCallback) {
        RongIMClient.getInstance().getBlacklistStatus(userId, new RongIMClient.ResultCallback<RongIMClient.BlacklistStatus>() {
            @Override
            public void onSuccess(RongIMClient.BlacklistStatus blacklistStatus) {
                if (resultCallback == null) return;
                resultCallback.onSuccess(blacklistStatus);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (resultCallback == null) return;
                resultCallback.onError(errorCode);
            }
        });
    }

    /**
     * 删除一条消息
     */
    public void deleteMessage(int messageId, ResultCallback<Boolean> resultCallback) {
        // Wraps the id in a one-element array so single and bulk deletes share one path and one
        // callback.
        deleteMessages(new int[]{messageId}, resultCallback);
    }

    /**
     * 删除消息
     */
    public void deleteMessages(int[] messageIds, ResultCallback<Boolean> resultCallback) {
        // Deletes by local message ids, whereas deleteConversationMessages clears a whole PRIVATE
        // conversation by target id.
        RongIMClient.getInstance().deleteMessages(messageIds, new RongIMClient.ResultCallback<Boolean>() {

            @Override
            public void onSuccess(Boolean result) {
                if (resultCallback == null) return;
                resultCallback.onSuccess(result);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (resultCallback == null) return;
                resultCallback.onError(errorCode);
            }

        });
    }

    /**
     * 初始化加载融云，设置相关监听
     */
    public void initRongYun(BaseActivity activity) {
        Logger.log(LOG_TAG, "小米AppId:" + AppUtils.getString(R.string.XIAOMI_APP_ID));
        // Push is configured before RongIMClient.init below, turning on several vendor push
        // channels whose ids and keys come from string resources.
        RongPushClient.setPushConfig(new PushConfig.Builder().enableMiPush(AppUtils.getString(R.string.XIAOMI_APP_ID), AppUtils.getString(R.string.XIAOMI_APP_KEY)).enableHWPush(true).enableMeiZuPush(AppUtils.getString(R.string.Flyme_APP_ID), AppUtils.getString(R.string.Flyme_APP_KEY)).enableOppoPush(AppUtils.getString(R.string.OPPO_APP_KEY), AppUtils.getString(R.string.OPPO_APP_SECRET)).enableVivoPush(true).build());
        //初始化融云IM
        if (App.appContext == null) {
            // Falls back to the activity's Application when App.appContext is not set yet; both
            // branches pass the same key.
            RongIMClient.init(activity.getApplication(), "YOUR_RONG_APP_KEY");
        } else {
            RongIMClient.init(App.appContext, "YOUR_RONG_APP_KEY");
        }

        //监听连接状态
        RongIMClient.setConnectionStatusListener(new RongIMClient.ConnectionStatusListener() {

            /**
             * 和融云服务器的连接状态发生变化
             * @param status 连接状态
             */
            @Override
            public void onChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus status) {
                // Only the statuses listed here have a case; any other status passes through the
                // switch with no action.
                switch (status) {
                    case CONNECTED:

                        //若是本次登录后第一次连接成功
                        if(firstConnectTime==0){
                            // The firstConnectTime check limits this pull to once per login;
                            // reconnects after a network drop skip it until logout resets the time
                            // to 0.
                            HelperMessageManager.getInstance().pullHelperMessages();
                            firstConnectTime = System.currentTimeMillis();
                        }
                        Logger.log(LOG_TAG, "融云连接成功");

                        // The flag is cleared only in the success callback, so if the insert fails
                        // it stays true and the next CONNECTED tries again, showing ContractDialog
                        // only once it succeeds.
                        if (SharedPrefs.getInstance().getBoolean("IS_REGISTER", false)) {//若是刚注册，就发送欢迎消息
                            getInstance().sendSystemMessageNow(AppUtils.getString(R.string.welcome_system_tip), new ResultCallback<Message>() {
                                @Override
                                public void onSuccess(Message message) {
                                    EventBus.getDefault().post(new ContractDialog());
                                    SharedPrefs.getInstance().putBoolean("IS_REGISTER", false);//清除刚注册标志
                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode errorCode) {

                                }
                            });
                        }
                        // Posted on every CONNECTED, reconnects included, and without waiting for
                        // the welcome message insert to finish.
                        EventBus.getDefault().post(new ConnectedEvent());

                        break;
                    case CONNECTING:
                        Logger.log(LOG_TAG, "融云连接中");
                        break;
                    case NETWORK_UNAVAILABLE:
                        Logger.log(LOG_TAG, "融云连接网络不可用");
                        break;
                    case KICKED_OFFLINE_BY_OTHER_CLIENT:

                        Logger.log(LOG_TAG, "融云单点登录触发");
                        // 当前 Activity 不可用时：提示后直接退出登录
                        final Activity currentActivity = ActivityStack.getInstance().getTopActivity();
                        if (currentActivity == null || currentActivity.isFinishing()) {
                            ToastUtils.show(R.string.kicked_offline_by_other_login);
                            SessionManager.getInstance().logout(true);
                            return;
                        }

                        // With a live activity, logout waits for the user to press confirm in the
                        // dialog instead of happening at once.
                        MessageDialog messageDialog = new MessageDialog(currentActivity);
                        messageDialog.setCanceledOnTouchOutside(false);
                        messageDialog.setMessage(AppUtils.getString(R.string.kicked_offline_by_other_login));
                        messageDialog.setOnConfirmListener(new MessageDialog.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                SessionManager.getInstance().logout(true);
                            }
                        });
                        // The dialog is handed to DialogQueue instead of being shown here
                        // directly.
                        DialogQueue.getInstance().enqueue(messageDialog, -1);
                        break;

                    case CONN_USER_BLOCKED:
                        //当前用户被融云屏蔽服务
                        Logger.log(LOG_TAG, "融云被封禁");
                        // A blocked account is only logged; no logout, retry or dialog follows.
                        break;
                }
            }
        });

        //监听聊天室事件
        RongIMClient.setChatRoomActionListener(new RongIMClient.ChatRoomActionListener() {

            // Chat-room events are only logged; whether the user is in a room is read from
            // LantaRenManager, not from these callbacks.
            @Override
            public void onJoining(String chatRoomId) {
                Logger.log(LOG_TAG, "融云房间：onJoining：" + chatRoomId);
            }

            @Override
            /**
             * 已经加入聊天室的回调
             * @param chatRoomId 已加入的聊天室id
             */
            public void onJoined(String chatRoomId) {
                Logger.log(LOG_TAG, "融云房间：onJoined：" + chatRoomId);
            }

            @Override
            public void onQuited(String chatRoomId) {
                Logger.log(LOG_TAG, "融云房间：onQuited：" + chatRoomId);
            }

            @Override
            public void onError(String chatRoomId, RongIMClient.ErrorCode errorCode) {
                Logger.log(LOG_TAG, "融云房间：onError：" + chatRoomId + "----" + "errorCode:" + errorCode.getValue());
            }
        });

        //注册消息
        List<Class<? extends MessageContent>> mesagList = new ArrayList<>();
        // The three custom content classes are registered with the SDK so incoming messages of
        // these types can be built; onReceived below dispatches on the same three classes.
        mesagList.add(BaseChatMessage.class);//单独聊天
        mesagList.add(BaseSystemMessage.class);//系统消息
        mesagList.add(BaseRoomMessage.class);//房间消息
        RongIMClient.registerMessageType(mesagList);

        //监听消息
        RongIMClient.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {
            /**
             * 收到消息时，按消息类型分发给对应的处理者
             */
            @Override
            public boolean onReceived(Message message, int left) {

                Logger.log(LOG_TAG, message.toString());

                // instanceof picks the handler, and content of any other type is only logged. A
                // new handler object is created for each message, so this code keeps no handler
                // between messages.
                if (message.getContent() instanceof BaseChatMessage) {
                    //朋友对话消息
                    new ChatMessageHandler().handle(message);
                } else if (message.getContent() instanceof BaseSystemMessage) {
                    //系统消息：处理
                    new SystemMessageHandler().handle(message);

                } else if (message.getContent() instanceof BaseRoomMessage) {
                    //房间广播消息：重置计时，40秒内没收到房间消息就重新加入聊天室
                    handler.removeMessages(HEARTBEAT_WHAT);
                    // removeMessages before re-posting keeps at most one pending rejoin; for
                    // example room messages at 0 s and 30 s move the rejoin from 40 s to 70 s.
                    handler.sendEmptyMessageDelayed(HEARTBEAT_WHAT, 1000L * 40);
                    //房间广播消息：
                    new RoomMessageHandler().handle(message);
                }
                // The listener returns false for every message, whatever its type.
                return false;
            }
        });

        //监听消息已读回执
        RongIMClient.setReadReceiptListener(new RongIMClient.ReadReceiptListener() {
            @Override
            public void onReadReceiptReceived(Message message) {

                Logger.log(LOG_TAG, "单聊消息回执：" + message.toString());
                String targetId = message.getTargetId();//目标ID
                // The cast assumes read-receipt callbacks carry ReadReceiptMessage content; any
                // other content type would throw ClassCastException here.
                ReadReceiptMessage content = (ReadReceiptMessage) message.getContent();//得到消息内容
                final long lastMessageSendTime = content.getLastMessageSendTime();//时间
                // Passes the conversation id and the time from the receipt to NamedTimeEvent
                // subscribers; sendReadReceipt is the outgoing side of the same exchange.
                EventBus.getDefault().post(new NamedTimeEvent(targetId, lastMessageSendTime));

            }

            // Per-message receipt requests and responses are ignored; only the conversation-level
            // receipt above is acted on.
            @Override
            public void onMessageReceiptRequest(Conversation.ConversationType conversationType, String targetId, String messageUId) {

            }

            @Override
            public void onMessageReceiptResponse(Conversation.ConversationType conversationType, String targetId, String messageUId, HashMap<String, Long> respondUserIdList) {

            }
        });
    }

    // endregion
}
