/*
 * Keeps an in-memory list of blocked user ids. loadBlackList fills it from the server, and
 * addBlockedUser and unblockUsers edit it locally. Blocking also removes the user through
 * FriendManager3, and unblocking reloads that friend list. filterBlocked is the read side: it
 * drops blocked users from a friend list. Nothing here persists the list, so after clear2 only a
 * new loadBlackList restores it.
 */
package app.gift;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.friend.bean.resp.FriendInfoBean;
import com.brarito.guigui.userCenter.bean.BlackListBean;

import java.util.ArrayList;
import java.util.List;

import net.ApiCallback;

import app.api.UserApi2;

/**
 * 黑名单管理器
 * 单例模式，负责管理用户黑名单功能，包括加载黑名单、拉黑用户、解除拉黑以及过滤被拉黑用户
 * 依赖FriendManager3，在拉黑用户时会从好友列表中移除
 */
public class BlackListManager2 {

    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no
     * locking.
     */
    private static final BlackListManager2 INSTANCE = new BlackListManager2();
    
    /** 被拉黑的用户ID列表 */
    private List<Integer> blockedUserIds = new ArrayList<>();

    private BlackListManager2() {
    }

    /**
     * 获取黑名单管理器单例实例
     *
     * @return BlackListManager2实例
     */
    public static BlackListManager2 getInstance() {
        return INSTANCE;
    }

    /**
     * 将用户添加到黑名单
     * 添加到黑名单后，会自动从好友列表中移除该用户
     *
     * @param userId 要添加到黑名单的用户ID
     */
    public void addBlockedUser(int userId) {
        // 检查用户是否已在黑名单中，避免重复添加
        if (blockedUserIds.contains(userId)) {
            // Returning early keeps each id in the list at most once. That matters because
            // unblockUsers removes only the first occurrence of an id.
            return;
        }
        blockedUserIds.add(userId);
        // 从好友列表中移除该用户
        FriendManager3.getInstance().removeFriend(userId);
    }

    /**
     * 过滤掉好友列表中的黑名单用户
     *
     * @param friends 原始好友列表，可能包含黑名单用户
     * @return 过滤后的好友列表，如果输入为空则返回null，如果黑名单为空则返回原列表
     */
    public List<FriendInfoBean> filterBlocked(List<FriendInfoBean> friends) {
        // 如果好友列表为空，直接返回null
        if (friends == null || friends.size() == 0) {
            // Both null and empty input give null rather than an empty list, so callers must
            // null-check the result.
            return null;
        }
        // 如果黑名单为空，直接返回原列表
        if (blockedUserIds.size() == 0){
            // Here the caller gets its own list object back; the filtering path below returns a
            // new copy instead.
            return friends;
        }
        // 创建新列表，避免修改原始列表
        List<FriendInfoBean> tmplist = new ArrayList<>(friends);
        // 遍历原始好友列表
        for (FriendInfoBean friendItem : friends) {
            // 检查每个好友是否在黑名单中
            for (int blockedUserId : blockedUserIds) {
                // 如果在黑名单中，从新列表中移除
                if (friendItem.getUserId() == blockedUserId) {
                    // remove(Object) deletes the first element equal to friendItem from the copy,
                    // and break skips the remaining blocked ids once one matches. Example: friends
                    // with ids [5, 7, 9] and blocked [7] give [5, 9].
                    tmplist.remove(friendItem);
                    break;
                }
            }
        }
        return tmplist;
    }

    /**
     * 清空黑名单（清除缓存）
     */
    public void clear2() {
        blockedUserIds.clear();
    }

    /**
     * 从服务器加载黑名单数据
     * 拉取最多500个黑名单用户
     */
    public void loadBlackList() {
        UserApi2.getBlackList(0, 500, new ApiCallback<BlackListBean>() {
            @Override
            public void onError(ApiException e) {
                // 黑名单加载失败，不做处理
            }

            // Only a success replaces the list, and it empties it first, so a null or empty reply
            // leaves nobody blocked. A failure keeps the previous list unchanged.
            @Override
            public void onSuccess(BlackListBean data) {
                // 清空现有黑名单
                blockedUserIds.clear();
                
                // 检查返回数据是否有效
                if (data != null && data.list != null && data.list.size() != 0){
                    // 遍历黑名单列表，添加到管理器中
                    for (BlackListBean.BlackItemBean item : data.list) {
                        blockedUserIds.add(item.userId);
                    }
                }
            }
        });

    }

    /**
     * 解除用户的黑名单状态
     * 从黑名单列表中移除指定用户，并刷新好友列表
     *
     * @param toUserIdList 要解除黑名单的用户ID列表（字符串格式）
     */
    public void unblockUsers(List<String> toUserIdList) {
        // 检查列表是否有效
        if (toUserIdList == null || toUserIdList.size() == 0) {
            return;
        }
        // 遍历列表，从黑名单中移除每个用户
        for (String toUserId : toUserIdList) {
            // Integer.valueOf parses the string, so an entry that is not a decimal integer throws
            // NumberFormatException and ends the loop. Because the value is an Integer object,
            // remove deletes by value, not by index.
            blockedUserIds.remove(Integer.valueOf(toUserId));
        }
        // 刷新好友列表
        FriendManager3.getInstance().loadFriendList();
    }
}
