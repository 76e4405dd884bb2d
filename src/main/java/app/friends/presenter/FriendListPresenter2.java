/*
 * Builds and keeps up to date the conversation list that a friend-list view shows. It pages
 * through the IM client's conversations and splits them into pinned and normal ones, then turns
 * each into a MessageListBean joined with user info taken from UserInfoCache or from a user-detail
 * API call. The assembled list is emitted through an async observable, then sorted, and the view
 * is redrawn. After that, single-conversation refreshes, event-bus events and removals patch
 * messageList in place and reach attached views through dispatch. The loading flag blocks most of
 * those patches while assembly runs, refreshing lets only one conversation refresh run at a time,
 * and countLock guards the lookup counters shared with API callbacks.
 */
package app.friends.presenter;

import io.reactivex.ObservableEmitter;

import app.api.UserApi2;

import com.brarito.guigui.R;
import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.chat.bean.MessageListBean;
import com.brarito.guigui.friend.bean.FriendRefreshItemWaitBean;
import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.userCenter.bean.UserDetailBean;

import app.event2.CodeTextEvent;
import app.event2.IdTextEvent;
import app.event2.LevelEvent;

import app.event4.UserInfoEvent;

import app.gift.FriendManager3;
import app.gift.ConversationManager;

import app.presenter4.WeakObserverList;

import app.util2.AppUtils;
import app.util2.EventBusUtils;
import app.util2.Logger;
import app.util2.ObservableHelper;
import util2.UserInfoCache;

import org.greenrobot.eventbus.Subscribe;

import im.rongyun.RongYunManager;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import contract.FriendListContract2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.ApiCallback;

import org.greenrobot.eventbus.ThreadMode;

import io.rong.imlib.RongIMClient.ResultCallback;

/**
 * Serves as the contract's presenter and also as the callback for each page of
 * getConversationList. Views are held by the WeakObserverList base and reached only through
 * dispatch.
 */
public class FriendListPresenter2 extends WeakObserverList<FriendListContract2.View2> implements FriendListContract2.Presenter,
        ResultCallback<List<Conversation>> {
    private static final String LOG_TAG = "FriendListHandlePresenter_";
    /**
     * Number of conversations asked for per page. onSuccess treats a page shorter than PAGE_SIZE -
     * 5, that is 95, as the last one.
     */
    private static final int PAGE_SIZE = 100;
    private static final String CHILI_HELPER_ID = "-8"; //小助手会话的targetId
    private List<Conversation> normalConversations = new ArrayList<>();
    private List<Conversation> topConversations = new ArrayList<>();
    /**
     * Rows are added both by the loader and by user-detail callbacks, which is why the list is
     * wrapped as synchronized. sortMessageList also locks on it while sorting.
     */
    private List<MessageListBean> messageList = Collections.synchronizedList(new ArrayList<>());
    private boolean loading;
    private boolean refreshing;
    /**
     * Position of the unread row that findNextUnreadIndex returned last; -1 makes the next search
     * start at row 0.
     */
    private int lastUnreadIndex;
    /**
     * 1 sorts by last message time, 2 by CompareByCp and 3 by active time; 0 is turned into 1.
     * updateConversation moves rows only when this is 1.
     */
    private int sortType;
    /**
     * Index where normal rows begin, that is, the helper row plus the pinned rows. Normal rows are
     * inserted here.
     */
    private int topCount;
    /**
     * User-detail lookups started during assembly; completedCount counts the answered ones. Both
     * are guarded by countLock, and assembly is complete when requestedCount is 0 or the two are
     * equal.
     */
    private int requestedCount;
    private int completedCount;
    /**
     * sentTime of the last conversation in the previous page, used as the paging cursor; startLoad
     * resets it to 0.
     */
    private long lastSentTime;
    /**
     * Refresh requests that arrive while another refresh runs, kept in arrival order.
     */
    private List<FriendRefreshItemWaitBean> pendingRefreshItems = new ArrayList<>();
    private final Object countLock = new Object();

    public FriendListPresenter2(FriendListContract2.View2 view) {
        super(view);
        EventBusUtils.register(this);
    }

    /**
     * Emitter body that reloadMessageList passes to subscribeAsync. Pinned conversations are
     * converted before normal ones so the helper and pinned rows come first. If no lookup is still
     * open, this method emits; otherwise the callback that brings completedCount up to
     * requestedCount emits.
     */
    private void loadConversationList(ObservableEmitter<List<MessageListBean>> emitter) throws Exception {
        Logger.log(LOG_TAG, "开始遍历融云会话列表");
        synchronized (countLock) {
            requestedCount++; // Placeholder count held until both loops have finished.
        }
        if (topConversations.size() > 0) {
            convertConversations(topConversations, true, emitter);
        } else {
            // With no pinned conversations, the helper row without a conversation goes to index 0,
            // and topCount becomes 1 so normal rows follow it.
            topCount = 1;
            addHelperItem(null);
        }
        if (normalConversations.size() > 0)
            convertConversations(normalConversations, false, emitter);
        boolean complete;
        // The release and the check share one locked block so the check sees the counts as they
        // stand after the release. Example: two lookups with one answered gives 3→2 requested and
        // 1 completed, which is not complete; the second answer then makes 2/2 and emits from its
        // callback.
        synchronized (countLock) {
            requestedCount--; // Release the placeholder count.
            complete = isLoadComplete();
        }
        Logger.log(LOG_TAG, "User初始化是否完成：" + complete);
        if (complete)
            deliverResult(emitter);
    }

    /**
     * Conversations without a latest message get their unread mark cleared and are skipped. The
     * others take user info from the cache, or they start an async lookup counted in
     * requestedCount. Integer.parseInt throws NumberFormatException if a target id is not numeric.
     */
    private void convertConversations(List<Conversation> list, boolean onTop, ObservableEmitter<List<MessageListBean>> emitter) {
        boolean isAppCreated = false;
        for (Conversation conversation : list) {
            //置顶的话，找出“小助手”会话为其设置会话字段；如果没有找到“小助手”会话，将无会话的小助手加入messageList
            if (onTop && conversation.getTargetId().equals(CHILI_HELPER_ID)) {
                addHelperItem(conversation);
                isAppCreated = true;
                continue;
            }
            if (conversation.getLatestMessage() == null) { //消息列表空的，没必要去获取UserInfo了
                RongYunManager.getInstance().clearUnreadStatus(conversation.getTargetId(), null);
                continue;
            }
            UserInfo userInfo = UserInfoCache.get(Integer.parseInt(conversation.getTargetId()));
            if (userInfo == null) { //DB查询不到，用接口查询
                // The count goes up before the call is made, so a fast callback cannot reach
                // completion before its own request is counted.
                synchronized (countLock) {
                    requestedCount++; //请求数累加
                }
                Logger.log(LOG_TAG, "DB未查询到该User:" + conversation.getTargetId() + "：：当前请求数量：" + requestedCount);
                UserApi2.getUserDetail(conversation.getTargetId(), new ApiCallback<UserDetailBean>() {  //查询接口
                    @Override
                    public void onSuccess(UserDetailBean userDetailBean) {
                        // The counter, the appended row, the topCount bump and the completion
                        // check are done together under the lock, so a concurrent callback or the
                        // loader cannot emit between them.
                        synchronized (countLock) {
                            completedCount++;
                            Logger.log(LOG_TAG, "请求User成功:" + conversation.getTargetId() + "：：：请求进度：" + requestedCount + "/" + completedCount);
                            UserInfo userInfo = UserInfo.buildUserDetail(userDetailBean);
                            UserInfoCache.put(userInfo);
                            MessageListBean messageListBean = createMessageListBean(userInfo, conversation, onTop, false);
                            messageList.add(messageListBean);
                            if (onTop)
                                topCount++;
                            if (isLoadComplete())
                                deliverResult(emitter);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        synchronized (countLock) {
                            // A failed lookup still counts as answered, so one failing user cannot
                            // hold up delivery; that conversation simply gets no row.
                            completedCount++;
                            Logger.log(LOG_TAG, "请求User失败:" + conversation.getTargetId() + "：：：请求进度：" + requestedCount + "/" + completedCount);
                            if (isLoadComplete())
                                deliverResult(emitter);
                        }
                    }
                });
            } else {
                Logger.log(LOG_TAG, "DB查询成功:" + conversation.getTargetId());
                MessageListBean messageListBean = createMessageListBean(userInfo, conversation, onTop, false);
                messageList.add(messageListBean);
            }
        }
        if (onTop && !isAppCreated) //置顶的话，如果没有“小助手”会话，将无会话的小助手加入messageList
            addHelperItem(null);
        // After the pinned pass, the list size is the helper plus the pinned rows found in the
        // cache; for example, helper plus 2 cached pinned rows gives 3. Pinned rows that are still
        // waiting for a lookup raise topCount later in their callback.
        if (onTop)
            synchronized (countLock) {
                topCount = messageList.size();
            }
    }

    /**
     * Emits the shared messageList itself, so the subscriber and later in-place edits all work on
     * the same list.
     */
    private void deliverResult(ObservableEmitter<List<MessageListBean>> emitter) { //通知数据加载完成
        emitter.onNext(messageList);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ConversationManager.SyncEvent event) {
        dispatch(FriendListContract2.View2::refreshList);
    }

    @Override
    public void onFriendRefresh(String targetId, boolean isIncrement) {
        if (loading) return; //列表加载时，不刷新
        // Only one conversation fetch runs at a time. Later requests are queued in arrival order
        // and taken one by one from the front in refreshDone, so refreshing is always cleared
        // before the next item starts.
        if (refreshing) { //正在刷新，将待处理项加入等待队列
            pendingRefreshItems.add(new FriendRefreshItemWaitBean(targetId, isIncrement));
            return;
        }
        refreshing = true; //标识正在刷新
        RongYunManager.getInstance().getConversation(targetId, new ResultCallback<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {
                // A new sender's row comes once their user lookup answers: the refresh ends then,
                // so a second message from them finds the row instead of adding another.
                if (conversation == null || !updateConversation(conversation, targetId, isIncrement))
                    refreshDone();
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                refreshDone();
            }
        });
    }

    /**
     * The flag is cleared before the next queued item starts, so that item's onFriendRefresh call
     * runs instead of being queued again. Only one item is taken here; its own completion takes
     * the next one.
     */
    private void refreshDone() {
        refreshing = false; //刷新结束
        if (pendingRefreshItems.size() > 0) { //若在请求数据时，已有下一条待处理数据，则处理下一条
            FriendRefreshItemWaitBean nextItem = pendingRefreshItems.remove(0);
            onFriendRefresh(nextItem.sendUserId, nextItem.isNewMessage);
        }
    }

    /** Returns whether the conversation's row waits for a user lookup (refreshDone follows it). */
    private boolean updateConversation(Conversation conversation, String targetId, boolean isIncrement) {
        boolean find = false;
        // The helper conversation is written into row 0 and only that row is redrawn. Returning
        // false lets refreshDone run at once.
        if (targetId.equals(CHILI_HELPER_ID)) { //会话Id相为“CHILI_HELPER_ID”，将其更新到messageList
            if (messageList != null && messageList.size() > 0) {
                messageList.get(0).conversation = conversation;
            }
            dispatch(view -> view.refreshItem(0));
            return false;
        }
        for (int i = 0; i < messageList.size(); i++) {
            MessageListBean messageListBean = messageList.get(i);
            if (messageListBean == null) continue;
            if (messageListBean.userData == null) continue;
            // Rows are matched by numeric user id against the parsed targetId; rows with no bean
            // or no userData are skipped.
            if (messageListBean.userData.getUserId() != Integer.parseInt(targetId)) continue;
            messageList.get(i).conversation = conversation;
            if (!isIncrement) { //不是新消息的更新（刷新），只刷新该项
                find = true;
                final int position = i;
                dispatch(view -> view.refreshItem(position));
                break;
            }
            MessageListBean targetMessage = messageList.get(i);
            // For a new message, a pinned row at 0 or 1, or the first normal row at topCount, only
            // redraws. Example: with topCount 3, a normal row at 3 redraws, while one at 7 under
            // sortType 1 is removed, reinserted at 3, and the whole list redraws.
            if (targetMessage.isTop && (i == 0 || i == 1)) { //有小助手和置顶的普通消息
                final int position = i;
                dispatch(view -> view.refreshItem(position));
            } else if (!targetMessage.isTop && i == topCount) { //已是第一条普通消息
                final int position = i;
                dispatch(view -> view.refreshItem(position));
            } else if (sortType == 1) { //会话列表排序
                messageList.remove(targetMessage);
                if (messageList.size() == 0) //列表长度为0，将消息项直接加入列表
                    messageList.add(targetMessage);
                else if (targetMessage.isTop) //列表中加入置顶项
                    messageList.add(1, targetMessage); //插入到小助手之后
                else { //列表中加入普通项
                    // Removals can leave topCount past the end of the list; clamping keeps
                    // add(topCount, …) from throwing IndexOutOfBoundsException.
                    if (topCount > messageList.size()) //topCount超过列表长度时，截断为列表长度
                        topCount = messageList.size();
                    messageList.add(topCount, targetMessage);
                }
                dispatch(view -> view.refreshList());
            } else {
                final int position = i;
                dispatch(view -> view.refreshItem(position));
            }
            find = true;
        }
        // For an unknown sender, a cached user is added right away and false is returned.
        // Otherwise a lookup starts and true is returned, and the callback calls refreshDone
        // itself; on failure it also clears that conversation's unread mark.
        if (!find) { //列表中没有该会话，先查DB，查询不到再用接口查询
            UserInfo userInfo = UserInfoCache.get(Integer.parseInt(targetId));
            if (userInfo == null) {
                UserApi2.getUserDetail(targetId, new ApiCallback<UserDetailBean>() {  //查询接口
                    @Override
                    public void onSuccess(UserDetailBean userDetailBean) {
                        UserInfo userInfo = UserInfo.buildUserDetail(userDetailBean);
                        UserInfoCache.put(userInfo);
                        addUserConversation(conversation, targetId, userInfo);
                        refreshDone();
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        RongYunManager.getInstance().clearUnreadStatus(targetId, null);
                        refreshDone();
                    }
                });
                return true;
            } else
                addUserConversation(conversation, targetId, userInfo);
        }
        return false;
    }

    /**
     * Redraws the first row whose user id equals the given value; nothing happens if no row
     * matches.
     */
    private void locateUserPosition(int levelTargetId) {
        for (int i = 0; i < messageList.size(); i++) {
            if (messageList.get(i).userData.getUserId() == levelTargetId) {
                final int position = i;
                dispatch(view -> view.refreshItem(position));
                break;
            }
        }
    }

    /**
     * The friend flag is read from FriendManager3 when the bean is built and is not updated later
     * here.
     */
    private MessageListBean createMessageListBean(UserInfo userInfo, Conversation conversation, boolean isTop, boolean isHelper) {
        MessageListBean messageListBean = new MessageListBean();
        messageListBean.userData = userInfo;
        messageListBean.conversation = conversation;
        messageListBean.isTop = isTop;
        messageListBean.isHelper = isHelper;
        messageListBean.isFriend = FriendManager3.getInstance().isFriend(userInfo.getUserId());
        return messageListBean;
    }

    /**
     * The helper row is always pinned, marked as a friend and inserted at index 0. Its
     * conversation is null when the helper has no conversation.
     */
    private void addHelperItem(Conversation conversation) {
        MessageListBean messageListBean = new MessageListBean();
        UserInfo userInfo = buildHelperUserInfo();
        messageListBean.isHelper = true;
        messageListBean.isFriend = true;
        messageListBean.isTop = true;
        messageListBean.conversation = conversation;
        messageListBean.userData = userInfo;
        messageList.add(0, messageListBean);
    }

    private UserInfo buildHelperUserInfo() {
        UserInfo userInfo = new UserInfo();
        userInfo.setNickName(AppUtils.getStringRes(R.string.chili_helper));
        // The user id is parsed from CHILI_HELPER_ID, so the helper row can be found by user id
        // like any other row.
        userInfo.setUserId(Integer.parseInt(CHILI_HELPER_ID));
        return userInfo;
    }

    private void addUserConversation(Conversation conversation, String targetId, UserInfo userInfo) {
        MessageListBean targetMessage = new MessageListBean();
        targetMessage.userData = userInfo;
        targetMessage.conversation = conversation;
        targetMessage.isHelper = false;
        // Top rows are inserted at index 1, after the helper. Normal rows are inserted at
        // topCount. A top insertion also advances topCount.
        targetMessage.isTop = conversation.isTop();
        targetMessage.isFriend = FriendManager3.getInstance().isFriend(Integer.parseInt(targetId));
        // In an empty list the row just becomes row 0 and topCount is left unchanged.
        if (messageList.size() == 0) //列表长度为0，将消息项直接加入列表
            messageList.add(targetMessage);
        else if (conversation.isTop()) { //列表中加入置顶项
            messageList.add(1, targetMessage); //插入到小助手之后
            topCount++;
        } else { //列表中加入普通消息项
            if (topCount > messageList.size()) //topCount超过列表长度时，截断为列表长度
                topCount = messageList.size();
            messageList.add(topCount, targetMessage);
        }
        dispatch(view -> view.refreshList());
    }

    /**
     * Clears the list and both counters, then runs assembly through subscribeAsync. Success and
     * failure both end loading and re-sort with the current sortType, and the re-sort also redraws
     * the views.
     */
    private void reloadMessageList() { //消息列表置空，重新加载messageList
        messageList.clear();
        completedCount = 0;
        requestedCount = 0;
        ObservableHelper.subscribeAsync(new ApiCallback<List<MessageListBean>>() {
            @Override
            public void onFailure(ApiException e) {
                Logger.log(LOG_TAG, "数据组装失败，e:" + e.getMessage());
                Logger.log(LOG_TAG, "----------------------Over----------------------");
                loading = false;
                sortMessageList(sortType);
            }

            @Override
            public void onSuccess(List<MessageListBean> messageListBeans) {
                Logger.log(LOG_TAG, "数据组装成功，会话长度:" + messageListBeans.size());
                Logger.log(LOG_TAG, "----------------------Over----------------------");
                loading = false;
                sortMessageList(sortType);
            }
        }, emitter -> {
            loadConversationList(emitter);
        });
    }

    /**
     * Every caller holds countLock. requestedCount is 0 when no lookup was needed, or while only
     * the loader's own count has been released.
     */
    private boolean isLoadComplete() { //会话用户数加载完成
        if (requestedCount == 0)
            return true;
        if (requestedCount == completedCount)
            return true;
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CodeTextEvent event) {
        if (loading) return; //列表加载时，不定位
        for (int i = 0; i < messageList.size(); i++) {
            if (messageList.get(i).userData.getUserId() == event.code) {
                final int position = i;
                dispatch(view -> view.refreshItem(position));
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfoEvent event) { //用户信息更新，替换对应项的userData
        if (loading) return; //列表加载时，不定位
        for (int i = 0; i < messageList.size(); i++) {
            // Only the first matching row is replaced and redrawn.
            if (messageList.get(i).userData.getUserId() == event.userInfo.getUserId()) {
                messageList.get(i).userData = event.userInfo;
                final int position = i;
                dispatch(view -> view.refreshItem(position));
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IdTextEvent event) {
        // Goes through locateUserPosition, which has no loading check, unlike the CodeTextEvent
        // handler.
        locateUserPosition(event.code);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LevelEvent event) {
        locateUserPosition(event.level);
    }

    @Override
    public List<MessageListBean> getMessageListCopy() {
        if (messageList == null || messageList.size() == 0) {
            return new ArrayList<>();
        } else {
            return new ArrayList<>(messageList);
        }
    }

    @Override
    public void startLoad() {
        if (loading) {
            Logger.log(LOG_TAG, "正在组装，不再重复进行");
            return;
        }
        Logger.log(LOG_TAG, "----------------------Start----------------------");
        // loading stays true until reloadMessageList finishes or onError runs. The assignment
        // inside the call argument resets the paging cursor before the first page is requested.
        loading = true;
        normalConversations.clear();
        topConversations.clear();
        RongYunManager.getInstance().getConversationList(lastSentTime = 0, PAGE_SIZE, this);
    }

    @Override
    public int findNextUnreadIndex() {
        if (messageList == null || messageList.size() == 0) {
            lastUnreadIndex = -1;
            return -1;
        }
        List<MessageListBean> tempList = new ArrayList<>();
        tempList.addAll(messageList);
        // If the list has shrunk below the saved index, the search starts again from the top.
        if (lastUnreadIndex > tempList.size())
            lastUnreadIndex = -1;
        for (int i = lastUnreadIndex + 1; i < tempList.size(); i++) {
            if (tempList.get(i).conversation != null && tempList.get(i).conversation.getUnreadMessageCount() > 0) {
                return lastUnreadIndex = i;
            }
        }
        lastUnreadIndex = -1;
        return -1;
    }

    @Override
    public void sortMessageList(final int sortType) {
        // Any value other than 1 to 3, after 0 becomes 1, leaves the order unchanged but still
        // redraws the views.
        this.sortType = sortType == 0 ? 1 : sortType;
        synchronized (messageList) {
            switch (this.sortType) {
                case 1:
                    Collections.sort(messageList, new MessageListBean.CompareByLastMessageTime());
                    break;
                case 2:
                    Collections.sort(messageList, new MessageListBean.CompareByCp());
                    break;
                case 3:
                    Collections.sort(messageList, new MessageListBean.CompareByActiveTime());
                    break;
            }
        }
        dispatch(view -> view.refreshList());
    }

    @Override
    public void removeUser(int targetId) {
        if (loading) return; //列表加载时，不可删除
        int index = -1;
        MessageListBean targetMessage = null;
        if (messageList == null || messageList.size() == 0)
            return;
        for (int i = 0; i < messageList.size(); i++) {
            if (messageList.get(i).userData.getUserId() == targetId) {
                targetMessage = messageList.get(i);
                index = i;
                break;
            }
        }
        if (index >= 0) { //找到
            messageList.remove(targetMessage);
            if (targetMessage.isTop)
                topCount--;
            final int position = index;
            dispatch(view -> view.removeItem(position));
        }
    }

    public void unregisterBus() {
        EventBusUtils.unregister(this);
    }

    @Override
    public void onSuccess(List<Conversation> conversations) { //会话列表分页获取的回调
        if (conversations == null || conversations.size() == 0) {
            Logger.log(LOG_TAG, "融云会话列表为NULL");
            reloadMessageList();
            return;
        }
        for (Conversation conversation : conversations) { //对融云会话列表进行分类
            if (conversation.getLatestMessage() == null) {
                if (conversation.getUnreadMessageCount() > 0) { //没有消息的会话，但是有未读环圈，清空掉
                    RongYunManager.getInstance().clearUnreadStatus(conversation.getTargetId(), null);
                }
                continue;
            }

            if (conversation.getTargetId().equals(CHILI_HELPER_ID)) { //有小助手置顶消息
                topConversations.add(0, conversation);
                continue;
            }

            if (conversation.isTop()) //置顶项
                topConversations.add(conversation);
            else {
                normalConversations.add(conversation);
            }
        }

        if (conversations.size() < PAGE_SIZE - 5) { //本页少于95条，说明到分页结尾了，不再获取新页
            Logger.log(LOG_TAG, "融云会话列表获取结束");
            reloadMessageList();
        } else { //获取下一页
            // The last conversation's sentTime becomes the next cursor. A zero value, or one equal
            // to the current cursor, stops paging so the same page is not requested again and
            // again.
            long nextLastSentTime = conversations.get(conversations.size() - 1).getSentTime();
            if (nextLastSentTime == 0 || lastSentTime == nextLastSentTime) { //分页获取存在问题，用同一个分页结尾sentTime请求 或者 返回的lastSentTime为0
                Logger.log(LOG_TAG, "sentTime异常,融云会话列表获取结束");
                reloadMessageList();
                return;
            }
            Logger.log(LOG_TAG, "仍有下一页融云会话数据，继续分页获取:" + lastSentTime);
            lastSentTime = nextLastSentTime;
            RongYunManager.getInstance().getConversationList(lastSentTime, PAGE_SIZE, this);
        }
    }

    @Override
    public void onError(RongIMClient.ErrorCode e) {
        loading = false;
        messageList.clear();
        addHelperItem(null);
        dispatch(view -> view.refreshList());
    }
}
