// Stand-in for RongCloud IM's RongIMClient (not served by any registry): a small in-JVM IM client.
// Connect with a non-empty token succeeds (the token is taken as the current user's id); each user
// has an in-memory store of conversations and messages; history, unread counts, drafts, top flags,
// blacklist, read receipts and chat-room join/quit work on that store. Messages from others come in
// through deliverTo(..) (the stand-in hook the server stand-in sends a user's message through) or
// deliverMessage(..) (the same for the user connected, used by tests; deliverToChatRoom(..) for a chat room's
// members, as the server stand-in sends a room notice): they are stored in the
// receiver's store as their @MessageTag flags say (unread), refused when the sender is on the
// receiver's blacklist, and handed to the registered listener when the receiver is connected, or at
// the receiver's next connect. Callbacks run at once on the calling thread; a delivery from another
// thread reaches the listener on the main looper.
package io.rong.imlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ReadReceiptMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RongIMClient {

    // ---------------------------------------------------------------- nested API types

    public enum ErrorCode {
        UNKNOWN(-1, "unknown"),
        RC_NET_CHANNEL_INVALID(30001, "connection channel invalid"),
        APP_NOT_CONNECT(33001, "not connected"),
        PARAMETER_ERROR(33003, "parameter error"),
        RC_CHATROOM_NOT_EXIST(23406, "chat room does not exist");

        private final int code;
        private final String msg;

        ErrorCode(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public int getValue() { return code; }
        public String getMessage() { return msg; }
    }

    public enum ConnectionErrorCode {
        UNKNOWN(-1), RC_CONN_TOKEN_INCORRECT(31004), RC_CONN_USER_BLOCKED(31009);

        private final int code;

        ConnectionErrorCode(int code) { this.code = code; }

        public int getValue() { return code; }
    }

    public enum DatabaseOpenStatus { DATABASE_OPEN_SUCCESS, DATABASE_OPEN_ERROR }

    public enum BlacklistStatus {
        IN_BLACK_LIST(0), NOT_IN_BLACK_LIST(1);

        private final int value;

        BlacklistStatus(int value) { this.value = value; }

        public int getValue() { return value; }
    }

    /** An interface here: the app both implements it and subclasses it anonymously. */
    public interface ResultCallback<T> {
        void onSuccess(T t);
        void onError(ErrorCode errorCode);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();
        public abstract void onError(ErrorCode errorCode);
    }

    public interface GetBlacklistCallback extends ResultCallback<String[]> {
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);
        public abstract void onError(ConnectionErrorCode errorCode);
        public abstract void onDatabaseOpened(DatabaseOpenStatus status);
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            NETWORK_UNAVAILABLE, CONNECTED, CONNECTING, UNCONNECTED, KICKED_OFFLINE_BY_OTHER_CLIENT,
            TOKEN_INCORRECT, CONN_USER_BLOCKED, SIGN_OUT, SUSPEND, TIMEOUT
        }

        void onChanged(ConnectionStatus status);
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    public interface ReadReceiptListener {
        void onReadReceiptReceived(Message message);
        void onMessageReceiptRequest(Conversation.ConversationType type, String targetId, String messageUId);
        void onMessageReceiptResponse(Conversation.ConversationType type, String targetId, String messageUId, HashMap<String, Long> respondUserIdList);
    }

    public interface ChatRoomActionListener {
        void onJoining(String chatRoomId);
        void onJoined(String chatRoomId);
        void onQuited(String chatRoomId);
        void onError(String chatRoomId, ErrorCode code);
    }

    // ---------------------------------------------------------------- state

    /** One user's local store. */
    private static class Store {
        final Map<String, Conversation> conversations = new LinkedHashMap<>();
        final Map<String, List<Message>> messages = new HashMap<>();
        final Map<String, String> readReceiptsSent = new HashMap<>();
        final Set<String> blacklist = new LinkedHashSet<>();
        /** messages stored while this user was not connected, handed to the listener at connect */
        final List<Message> offline = new ArrayList<>();
        /** as above, sent before any client here registered their type: {type, targetId, sender, objectName, data, time} */
        final List<Object[]> undecoded = new ArrayList<>();
    }

    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final Map<String, Store> STORES = new HashMap<>();
    private static final List<Class<? extends MessageContent>> TYPES = new ArrayList<>();

    private static Context appContext;
    private static String appKey;
    private static ConnectionStatusListener statusListener;
    private static OnReceiveMessageListener receiveListener;
    private static ReadReceiptListener readReceiptListener;
    private static ChatRoomActionListener chatRoomListener;

    private static String currentUserId;
    private static ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.UNCONNECTED;
    private static final Set<String> joinedChatRooms = new HashSet<>();
    private static int nextMessageId = 1;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static void init(Context context, String key) {
        appContext = context;
        appKey = key;
    }

    public static void registerMessageType(List<Class<? extends MessageContent>> types) {
        synchronized (TYPES) {
            for (Class<? extends MessageContent> type : types) {
                if (!TYPES.contains(type)) TYPES.add(type);
            }
        }
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        statusListener = listener;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveListener = listener;
    }

    public static void setReadReceiptListener(ReadReceiptListener listener) {
        readReceiptListener = listener;
    }

    public static void setChatRoomActionListener(ChatRoomActionListener listener) {
        chatRoomListener = listener;
    }

    public static void connect(String token, ConnectCallback callback) {
        if (TextUtils.isEmpty(token)) {
            changeStatus(ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT);
            if (callback != null) callback.onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
            return;
        }
        changeStatus(ConnectionStatusListener.ConnectionStatus.CONNECTING);
        synchronized (STORES) {
            currentUserId = token;
        }
        if (callback != null) callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
        changeStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        if (callback != null) callback.onSuccess(token);
        // the messages that came while this user was away, as the SDK hands them over after connecting
        Store store = store();
        List<Message> offline = new ArrayList<>();
        synchronized (store) {
            for (Object[] u : store.undecoded) {
                offline.add(store(store, (Conversation.ConversationType) u[0], (String) u[1], (String) u[2],
                        Message.MessageDirection.RECEIVE, decode((String) u[3], (byte[]) u[4]), (Long) u[5],
                        Message.SentStatus.RECEIVED, new Message.ReceivedStatus(0)));
            }
            store.undecoded.clear();
            offline.addAll(store.offline);
            store.offline.clear();
        }
        for (int i = 0; i < offline.size(); i++) {
            if (receiveListener != null) receiveListener.onReceived(offline.get(i), offline.size() - 1 - i);
        }
    }

    private static void changeStatus(ConnectionStatusListener.ConnectionStatus newStatus) {
        status = newStatus;
        if (statusListener != null) statusListener.onChanged(newStatus);
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public void disconnect() {
        joinedChatRooms.clear();
        changeStatus(ConnectionStatusListener.ConnectionStatus.UNCONNECTED);
    }

    public void logout() {
        joinedChatRooms.clear();
        changeStatus(ConnectionStatusListener.ConnectionStatus.SIGN_OUT);
        synchronized (STORES) {
            currentUserId = null;
        }
    }

    private static Store store() {
        return storeOf(currentUserId);
    }

    private static Store storeOf(String userId) {
        synchronized (STORES) {
            String user = userId == null ? "" : userId;
            Store store = STORES.get(user);
            if (store == null) {
                store = new Store();
                STORES.put(user, store);
            }
            return store;
        }
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type + "/" + targetId;
    }

    private static int tagFlag(MessageContent content) {
        MessageTag tag = content == null ? null : content.getClass().getAnnotation(MessageTag.class);
        return tag == null ? MessageTag.ISCOUNTED : tag.flag();
    }

    private static String objectName(MessageContent content) {
        return content == null ? null : objectName(content.getClass());
    }

    private static String objectName(Class<? extends MessageContent> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        return tag == null ? null : tag.value();
    }

    /** Builds a message and, where its tag says so, stores it and counts it unread. */
    private static Message store(Conversation.ConversationType type, String targetId, String sender,
                                 Message.MessageDirection direction, MessageContent content, long sentTime,
                                 Message.SentStatus sentStatus, Message.ReceivedStatus receivedStatus) {
        return store(store(), type, targetId, sender, direction, content, sentTime, sentStatus, receivedStatus);
    }

    /** As above, in the given user's store. */
    private static Message store(Store store, Conversation.ConversationType type, String targetId, String sender,
                                 Message.MessageDirection direction, MessageContent content, long sentTime,
                                 Message.SentStatus sentStatus, Message.ReceivedStatus receivedStatus) {
        Message message = Message.obtain(targetId, type, content);
        message.setSenderUserId(sender);
        message.setMessageDirection(direction);
        message.setObjectName(objectName(content));
        message.setSentTime(sentTime);
        message.setReceivedTime(System.currentTimeMillis());
        message.setSentStatus(sentStatus);
        message.setReceivedStatus(receivedStatus == null ? new Message.ReceivedStatus(0) : receivedStatus);
        int flag = tagFlag(content);
        if ((flag & MessageTag.ISPERSISTED) == 0 || type == Conversation.ConversationType.CHATROOM) {
            return message;
        }
        synchronized (store) {
            message.setMessageId(nextMessageId());
            String key = key(type, targetId);
            List<Message> list = store.messages.get(key);
            if (list == null) {
                list = new ArrayList<>();
                store.messages.put(key, list);
            }
            list.add(message);
            Conversation conversation = store.conversations.get(key);
            if (conversation == null) {
                conversation = new Conversation(type, targetId);
                store.conversations.put(key, conversation);
            }
            Message latest = conversation.getLatestMessage();
            if (latest == null || latest.getSentTime() <= sentTime) conversation.setLatestMessage(message);
            if (direction == Message.MessageDirection.RECEIVE && flag == MessageTag.ISCOUNTED
                    && !message.getReceivedStatus().isRead()) {
                conversation.setUnreadMessageCount(conversation.getUnreadMessageCount() + 1);
            }
        }
        return message;
    }

    private static synchronized int nextMessageId() {
        return nextMessageId++;
    }

    private static Message findMessage(Store store, int messageId) {
        for (List<Message> list : store.messages.values()) {
            for (Message message : list) {
                if (message.getMessageId() == messageId) return message;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- stand-in hook

    /**
     * Stand-in hook, not an SDK call: hands this client a message another user sent (the server
     * stand-in or a test calls it). The body is decoded by the registered type whose @MessageTag
     * value is objectName, through its byte[] constructor.
     */
    public static Message deliverMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                                         String objectName, byte[] data) {
        return deliverMessage(type, targetId, senderUserId, decode(objectName, data));
    }

    /**
     * Stand-in hook, not an SDK call: what the IM server does with a message sent to a chat room (the server
     * stand-in calls it): the client connected here gets it on the main looper if it has joined that chat room.
     */
    public static void deliverToChatRoom(String chatRoomId, String senderUserId, String objectName, byte[] data) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (status == ConnectionStatusListener.ConnectionStatus.CONNECTED && joinedChatRooms.contains(chatRoomId)) {
                deliverMessage(Conversation.ConversationType.CHATROOM, chatRoomId, senderUserId, decode(objectName, data));
            }
        });
    }

    /** The body decoded by the registered type whose @MessageTag value is objectName (its byte[] constructor). */
    private static MessageContent decode(String objectName, byte[] data) {
        MessageContent content = null;
        synchronized (TYPES) {
            for (Class<? extends MessageContent> cls : TYPES) {
                MessageTag tag = cls.getAnnotation(MessageTag.class);
                if (tag != null && tag.value().equals(objectName)) {
                    try {
                        content = cls.getConstructor(byte[].class).newInstance((Object) data);
                    } catch (Exception e) {
                        throw new IllegalArgumentException("cannot decode " + objectName, e);
                    }
                }
            }
        }
        if (content == null) throw new IllegalArgumentException("message type not registered: " + objectName);
        return content;
    }

    /**
     * Stand-in hook, not an SDK call: what the IM server does with a message that senderUserId sent to
     * receiverId (the server stand-in calls it). Refused (null) when the sender is on the receiver's
     * blacklist; otherwise stored in the receiver's conversation with targetId, unread, and handed to the
     * listener if the receiver is the user connected here (else at the receiver's next connect).
     */
    public static Message deliverTo(String receiverId, Conversation.ConversationType type, String targetId,
                                    String senderUserId, String objectName, byte[] data) {
        Store store = storeOf(receiverId);
        synchronized (store) {
            if (store.blacklist.contains(senderUserId)) return null;
        }
        synchronized (TYPES) {
            if (TYPES.stream().noneMatch(cls -> objectName.equals(objectName(cls)))) {
                // no app here has registered the type yet, so none is connected: kept for the receiver's connect
                synchronized (store) {
                    store.undecoded.add(new Object[]{type, targetId, senderUserId, objectName, data, System.currentTimeMillis()});
                }
                return Message.obtain(targetId, type, null);
            }
        }
        MessageContent content = decode(objectName, data);
        Message message = store(store, type, targetId, senderUserId, Message.MessageDirection.RECEIVE, content,
                System.currentTimeMillis(), Message.SentStatus.RECEIVED, new Message.ReceivedStatus(0));
        boolean here;
        synchronized (STORES) {
            here = receiverId.equals(currentUserId) && status == ConnectionStatusListener.ConnectionStatus.CONNECTED;
        }
        if (!here) {
            synchronized (store) {
                store.offline.add(message);
            }
        } else if (Looper.myLooper() == Looper.getMainLooper()) {
            if (receiveListener != null) receiveListener.onReceived(message, 0);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (receiveListener != null) receiveListener.onReceived(message, 0);
            });
        }
        return message;
    }

    /** Stand-in hook, not an SDK call: as above, with the body already built. */
    public static Message deliverMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                                         MessageContent content) {
        if (status != ConnectionStatusListener.ConnectionStatus.CONNECTED) return null;
        if (type == Conversation.ConversationType.CHATROOM && !joinedChatRooms.contains(targetId)) return null;
        if (type == Conversation.ConversationType.PRIVATE && getInstance().isBlacklisted(senderUserId)) return null;
        long now = System.currentTimeMillis();
        if (content instanceof ReadReceiptMessage) {
            Message receipt = store(type, targetId, senderUserId, Message.MessageDirection.RECEIVE, content, now,
                    Message.SentStatus.RECEIVED, null);
            if (readReceiptListener != null) readReceiptListener.onReadReceiptReceived(receipt);
            return receipt;
        }
        Message message = store(type, targetId, senderUserId, Message.MessageDirection.RECEIVE, content, now,
                Message.SentStatus.RECEIVED, new Message.ReceivedStatus(0));
        if (receiveListener != null) receiveListener.onReceived(message, 0);
        return message;
    }

    /** Stand-in hook, not an SDK call: the last read-receipt time this client sent for a conversation. */
    public static String getSentReadReceipt(Conversation.ConversationType type, String targetId) {
        Store store = store();
        synchronized (store) {
            return store.readReceiptsSent.get(key(type, targetId));
        }
    }

    private boolean isBlacklisted(String userId) {
        Store store = store();
        synchronized (store) {
            return store.blacklist.contains(userId);
        }
    }

    // ---------------------------------------------------------------- local store API

    public void insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                                      Message.ReceivedStatus receivedStatus, MessageContent content, long sentTime,
                                      ResultCallback<Message> callback) {
        if (content == null || TextUtils.isEmpty(targetId)) {
            if (callback != null) callback.onError(ErrorCode.PARAMETER_ERROR);
            return;
        }
        Message message = store(type, targetId, senderUserId, Message.MessageDirection.RECEIVE, content, sentTime,
                Message.SentStatus.RECEIVED, receivedStatus);
        if (callback != null) callback.onSuccess(message);
    }

    public void insertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus sentStatus,
                                      MessageContent content, long sentTime, ResultCallback<Message> callback) {
        if (content == null || TextUtils.isEmpty(targetId)) {
            if (callback != null) callback.onError(ErrorCode.PARAMETER_ERROR);
            return;
        }
        Message message = store(type, targetId, currentUserId, Message.MessageDirection.SEND, content, sentTime,
                sentStatus, new Message.ReceivedStatus(1));
        if (callback != null) callback.onSuccess(message);
    }

    public void getConversation(Conversation.ConversationType type, String targetId, ResultCallback<Conversation> callback) {
        Store store = store();
        Conversation conversation;
        synchronized (store) {
            conversation = store.conversations.get(key(type, targetId));
        }
        if (callback != null) callback.onSuccess(conversation);
    }

    /** Conversations of the given types sent before timeStamp (0 = newest), top ones first, newest first. */
    public void getConversationListByPage(ResultCallback<List<Conversation>> callback, long timeStamp, int count,
                                          Conversation.ConversationType... types) {
        Store store = store();
        List<Conversation> result = new ArrayList<>();
        synchronized (store) {
            for (Conversation conversation : store.conversations.values()) {
                boolean typeOk = types == null || types.length == 0;
                for (Conversation.ConversationType type : types == null ? new Conversation.ConversationType[0] : types) {
                    if (type == conversation.getConversationType()) typeOk = true;
                }
                if (typeOk && (timeStamp <= 0 || conversation.getSentTime() < timeStamp)) result.add(conversation);
            }
        }
        Collections.sort(result, (a, b) -> {
            if (a.isTop() != b.isTop()) return a.isTop() ? -1 : 1;
            return Long.compare(b.getSentTime(), a.getSentTime());
        });
        if (count > 0 && result.size() > count) result = new ArrayList<>(result.subList(0, count));
        if (callback != null) callback.onSuccess(result);
    }

    /** Messages older than oldestMessageId (-1 = from the newest), newest first, at most count. */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count,
                                   ResultCallback<List<Message>> callback) {
        Store store = store();
        List<Message> sorted;
        synchronized (store) {
            List<Message> list = store.messages.get(key(type, targetId));
            sorted = list == null ? new ArrayList<>() : new ArrayList<>(list);
        }
        Collections.sort(sorted, (a, b) -> {
            int c = Long.compare(b.getSentTime(), a.getSentTime());
            return c != 0 ? c : Integer.compare(b.getMessageId(), a.getMessageId());
        });
        int start = 0;
        if (oldestMessageId > 0) {
            start = sorted.size();
            for (int i = 0; i < sorted.size(); i++) {
                if (sorted.get(i).getMessageId() == oldestMessageId) {
                    start = i + 1;
                    break;
                }
            }
        }
        List<Message> result = new ArrayList<>();
        for (int i = start; i < sorted.size() && (count <= 0 || result.size() < count); i++) {
            result.add(sorted.get(i));
        }
        if (callback != null) callback.onSuccess(result);
    }

    public void getMessage(int messageId, ResultCallback<Message> callback) {
        Store store = store();
        Message message;
        synchronized (store) {
            message = findMessage(store, messageId);
        }
        if (callback == null) return;
        if (message == null) callback.onError(ErrorCode.PARAMETER_ERROR);
        else callback.onSuccess(message);
    }

    public void getTotalUnreadCount(ResultCallback<Integer> callback) {
        Store store = store();
        int total = 0;
        synchronized (store) {
            for (Conversation conversation : store.conversations.values()) {
                total += conversation.getUnreadMessageCount();
            }
        }
        if (callback != null) callback.onSuccess(total);
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        Store store = store();
        synchronized (store) {
            Conversation conversation = store.conversations.get(key(type, targetId));
            if (conversation != null) conversation.setUnreadMessageCount(0);
        }
        if (callback != null) callback.onSuccess(true);
    }

    public void setMessageReceivedStatus(int messageId, Message.ReceivedStatus receivedStatus, ResultCallback<Boolean> callback) {
        Store store = store();
        Message message;
        synchronized (store) {
            message = findMessage(store, messageId);
            if (message != null) message.setReceivedStatus(receivedStatus);
        }
        if (callback != null) callback.onSuccess(message != null);
    }

    public void setMessageSentStatus(Message message, ResultCallback<Boolean> callback) {
        Store store = store();
        Message stored;
        synchronized (store) {
            stored = message == null ? null : findMessage(store, message.getMessageId());
            if (stored != null) stored.setSentStatus(message.getSentStatus());
        }
        if (callback != null) callback.onSuccess(stored != null);
    }

    public void deleteMessages(int[] messageIds, ResultCallback<Boolean> callback) {
        Store store = store();
        synchronized (store) {
            for (int id : messageIds) {
                for (List<Message> list : store.messages.values()) {
                    for (Iterator<Message> it = list.iterator(); it.hasNext(); ) {
                        if (it.next().getMessageId() == id) it.remove();
                    }
                }
            }
            refreshLatest(store);
        }
        if (callback != null) callback.onSuccess(true);
    }

    public void deleteMessages(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        Store store = store();
        synchronized (store) {
            store.messages.remove(key(type, targetId));
            refreshLatest(store);
        }
        if (callback != null) callback.onSuccess(true);
    }

    private static void refreshLatest(Store store) {
        for (Map.Entry<String, Conversation> entry : store.conversations.entrySet()) {
            List<Message> list = store.messages.get(entry.getKey());
            Message latest = null;
            if (list != null) {
                for (Message message : list) {
                    if (latest == null || message.getSentTime() >= latest.getSentTime()) latest = message;
                }
            }
            if (latest == null && entry.getValue().getLatestMessage() != null) {
                entry.getValue().setSortTime(entry.getValue().getLatestMessage().getSentTime());
            }
            entry.getValue().setLatestMessage(latest);
        }
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        Store store = store();
        boolean removed;
        synchronized (store) {
            removed = store.conversations.remove(key(type, targetId)) != null;
        }
        if (callback != null) callback.onSuccess(removed);
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop,
                                     ResultCallback<Boolean> callback) {
        Store store = store();
        synchronized (store) {
            String key = key(type, targetId);
            Conversation conversation = store.conversations.get(key);
            if (conversation == null) {
                conversation = new Conversation(type, targetId);
                conversation.setSortTime(System.currentTimeMillis());
                store.conversations.put(key, conversation);
            }
            conversation.setTop(isTop);
        }
        if (callback != null) callback.onSuccess(true);
    }

    public void getTextMessageDraft(Conversation.ConversationType type, String targetId, ResultCallback<String> callback) {
        Store store = store();
        String draft;
        synchronized (store) {
            Conversation conversation = store.conversations.get(key(type, targetId));
            draft = conversation == null ? null : conversation.getDraft();
        }
        if (callback != null) callback.onSuccess(draft);
    }

    public void saveTextMessageDraft(Conversation.ConversationType type, String targetId, String content,
                                     ResultCallback<Boolean> callback) {
        Store store = store();
        synchronized (store) {
            String key = key(type, targetId);
            Conversation conversation = store.conversations.get(key);
            if (conversation == null && !TextUtils.isEmpty(content)) {
                conversation = new Conversation(type, targetId);
                conversation.setSortTime(System.currentTimeMillis());
                store.conversations.put(key, conversation);
            }
            if (conversation != null) conversation.setDraft(content);
        }
        if (callback != null) callback.onSuccess(true);
    }

    /** Records that messages of this conversation sent up to timestamp were read (kept for the server stand-in). */
    public void sendReadReceiptMessage(Conversation.ConversationType type, String targetId, long timestamp) {
        Store store = store();
        synchronized (store) {
            store.readReceiptsSent.put(key(type, targetId), String.valueOf(timestamp));
        }
    }

    // ---------------------------------------------------------------- blacklist

    public void addToBlacklist(String userId, OperationCallback callback) {
        Store store = store();
        synchronized (store) {
            store.blacklist.add(userId);
        }
        if (callback != null) callback.onSuccess();
    }

    public void removeFromBlacklist(String userId, OperationCallback callback) {
        Store store = store();
        synchronized (store) {
            store.blacklist.remove(userId);
        }
        if (callback != null) callback.onSuccess();
    }

    public void getBlacklist(GetBlacklistCallback callback) {
        Store store = store();
        String[] ids;
        synchronized (store) {
            ids = store.blacklist.toArray(new String[0]);
        }
        if (callback != null) callback.onSuccess(ids);
    }

    public void getBlacklistStatus(String userId, ResultCallback<BlacklistStatus> callback) {
        if (callback != null) {
            callback.onSuccess(isBlacklisted(userId) ? BlacklistStatus.IN_BLACK_LIST : BlacklistStatus.NOT_IN_BLACK_LIST);
        }
    }

    // ---------------------------------------------------------------- chat rooms

    public void joinChatRoom(String chatRoomId, int defMessageCount, OperationCallback callback) {
        if (chatRoomListener != null) chatRoomListener.onJoining(chatRoomId);
        if (status != ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            if (chatRoomListener != null) chatRoomListener.onError(chatRoomId, ErrorCode.APP_NOT_CONNECT);
            if (callback != null) callback.onError(ErrorCode.APP_NOT_CONNECT);
            return;
        }
        // defMessageCount is ignored here, so no earlier room messages arrive on joining, whereas
        // the SDK fetches that many recent messages when it joins.
        joinedChatRooms.add(chatRoomId);
        if (chatRoomListener != null) chatRoomListener.onJoined(chatRoomId);
        if (callback != null) callback.onSuccess();
    }

    public void quitChatRoom(String chatRoomId, OperationCallback callback) {
        joinedChatRooms.remove(chatRoomId);
        if (chatRoomListener != null) chatRoomListener.onQuited(chatRoomId);
        if (callback != null) callback.onSuccess();
    }
}
