/*
 * Static wrappers for friend, friend-request, subscription, title, remark, search and message-list
 * requests. Each method follows one pipeline. It looks up an endpoint path in AppConfig by a fixed
 * key and calls the matching method on HttpManager's shared API with that path and its arguments.
 * It then maps the response through HttpManager.ResultTransformer and subscribes the caller's
 * ApiCallback. All but one method also compose IoMainTransformers' transformer between map and
 * subscribe. Many calls that act on another user also send a JSON snapshot of the current user,
 * built from UserInfo.buildSelf() through LantaRenApi.
 */
package app.api;

import com.brarito.guigui.bussinessModel.api.bean.FriendTitleInfoBean;
import com.brarito.guigui.bussinessModel.api.bean.GlobalNotifyBean;
import com.brarito.guigui.bussinessModel.api.bean.PageBean;
import com.brarito.guigui.bussinessModel.api.bean.UserFriendApplyInfoBean;
import com.brarito.guigui.bussinessModel.api.bean.UserFriendInfoBean;
import com.brarito.guigui.bussinessModel.api.bean.UserFriendListInfoBean;
import com.brarito.guigui.bussinessModel.api.bean.UserSimpleInfoBean;
import com.brarito.guigui.chat.bean.StationMessageData;
import com.brarito.guigui.friend.bean.ApplyListBean;
import com.brarito.guigui.friend.bean.FriendNumBean;
import com.brarito.guigui.friend.bean.resp.FriendActiveTimeBean;
import com.brarito.guigui.friend.bean.resp.FriendListInfoBean;
import com.brarito.guigui.login.bean.UserInfo;

import net.ApiCallback;
import app.network.AppConfig;
import app.network.HttpManager;
import app.schedule.IoMainTransformers;

public class FriendApi {

    /**
     * Accepts a like from targetUserId. The request matches refuseFriendLike's except for the
     * configured path, because both go through handleFriendApply with the current user's JSON as
     * the third argument.
     */
    public static void agreeFriendLike(String targetUserId, ApiCallback apiCallback) {
        String path = AppConfig.getConfigValue("friend_like_agree");

        HttpManager.getInstance().getApi().handleFriendApply(path, targetUserId,
                LantaRenApi.userToJsonString(UserInfo.buildSelf())).
                map(new HttpManager.ResultTransformer<>()).
                compose(IoMainTransformers.getIoToMainTransformer()).subscribe(apiCallback);
    }

    public static void agreeFriendRequest(String targetUserId, String message, ApiCallback apiCallback) {
        String path = AppConfig.getConfigValue("friend_agree");

        // Unlike the like handlers, the user JSON here is built from both the current user and the
        // message by LantaRenApi.buildApplyMessageJson, then sent through the same
        // handleFriendApply call under the friend_agree path.
        String userJson = LantaRenApi.buildApplyMessageJson(UserInfo.buildSelf(), message);
        HttpManager.getInstance().getApi().handleFriendApply(path, targetUserId, userJson).
                map(new HttpManager.ResultTransformer<>()).
                compose(IoMainTransformers.getIoToMainTransformer()).subscribe(apiCallback);
    }

    public static void sendFriendApply(String targetUserId, int applyFrom, String message,
                                       ApiCallback apiCallback) {
        String path = AppConfig.getConfigValue("friend_apply");

        // applyFrom and message are passed through unchanged, ahead of the current user's JSON.
        HttpManager.getInstance().getApi().applyFriend(path, targetUserId,
                applyFrom, message,
                LantaRenApi.userToJsonString(UserInfo.buildSelf())).
                map(new HttpManager.ResultTransformer<>()).
                compose(IoMainTransformers.getIoToMainTransformer()).subscribe(apiCallback);
    }

    public static void clearAllFriends(ApiCallback apiCallback) {
        String path = AppConfig.getConfigValue("friend_delete_clean_all");

        // Sends only the configured path to cleanAllDeletedFriends, with no user argument;
        // deleteFriends is the per-user counterpart on cleanDeletedFriend.
        HttpManager.getInstance().getApi().cleanAllDeletedFriends(path).
                map(new HttpManager.ResultTransformer<>()).
                compose(IoMainTransformers.getIoToMainTransformer()).subscribe(apiCallback);
    }

    public static void clearAllFriendApplies(ApiCallback apiCallback) {
        String path = AppConfig.getConfigValue("friend_apply_clean_all");

        // Path-only request to cleanAllFriendApplies; clearFriendApplies is the variant that names
        // one userId.
        HttpManager.getInstance().getApi().cleanAllFriendApplies(path).
                map(new HttpManager.ResultTransformer<>()).
                compose(IoMainTransformers.getIoToMainTransformer()).subscribe(apiCallback);
    }

    public static void clearFriendApplies(String userId, ApiCallback apiCallback) {
        String path = AppConfig.getConfigValue("friend_apply_clean");

        HttpManager.getInstance().getApi().cleanFriendApply(path, userId).
                map(new HttpManager.ResultTransformer<>()).
                compose(IoMainTransformers.getIoToMainTransformer()).subscribe(apiCallback);
    }

    public static void deleteFriends(int targetUserId, ApiCallback apiCallback) {
        String path = AppConfig.getConfigValue("friend_delete_clean");

        // The id is an int here, while most targets in this class are Strings; it goes to
        // cleanDeletedFriend as is, with no user JSON.
        HttpManager.getInstance().getApi().cleanDeletedFriend(path, targetUserId).
                map(new HttpManager.ResultTransformer<>()).
                compose(IoMainTransformers.getIoToMainTransformer()).subscribe(apiCallback);
    }

    public static void subscribeFriendById(int targetUserId, String title, ApiCallback apiCallback) {
        String path = AppConfig.getConfigValue("friend_sub");
        // The int id is turned into text because subscribeFriend receives the target id as a
        // String.
        String idString = String.valueOf(targetUserId);
        HttpManager.getInstance().getApi().subscribeFriend(path, idString,
                LantaRenApi.userToJsonString(UserInfo.buildSelf())).
                map(new HttpManager.ResultTransformer<>()).
                compose(IoMainTransformers.getIoToMainTransformer()).subscribe(apiCallback);
    }

    public static void likeFriendApply(String targetUserId, ApiCallback apiCallback) {
        String path = AppConfig.getConfigValue("friend_like_apply");

        // Sends a like application to targetUserId with the current user's JSON; agreeFriendLike
        // and refuseFriendLike answer it on the other side.
        HttpManager.getInstance().getApi().applyFriendLike(path, targetUserId,
                LantaRenApi.userToJsonString(UserInfo.buildSelf())).
                map(new HttpManager.ResultTransformer<>()).
                compose(IoMainTransformers.getIoToMainTransformer()).subscribe(apiCallback);
    }

    public static void requestFriendApplyList(ApiCallback<ApplyListBean> apiCallback) {
        String path = AppConfig.getConfigValue("friend_apply_list");

        // The second argument is always 0L, so unlike requestFriendApplyPage, callers cannot
        // choose which page is requested.
        HttpManager.getInstance().getApi().getFriendApplyList(path, 0L).
                map(new HttpManager.ResultTransformer<>()).
                compose(IoMainTransformers.getIoToMainTransformer()).subscribe(apiCallback);
    }

    public static void requestFriendApplyPage(long page, ApiCallback<UserFriendListInfoBean<UserFriendApplyInfoBean>> apiCallback) {
        String path = AppConfig.getConfigValue("friend_apply_to_list");

        // page is forwarded unchanged; the callback receives a UserFriendListInfoBean of
        // UserFriendApplyInfoBean entries.
        HttpManager.getInstance().getApi().getFriendApplyToList(path, page).
                map(new HttpManager.ResultTransformer<>()).
                compose(IoMainTransformers.getIoToMainTransformer()).subscribe(apiCallback);
    }

    public static void requestFriendSubList(ApiCallback<UserFriendListInfoBean<UserFriendInfoBean>> apiCallback) {
        String path = AppConfig.getConfigValue("friend_sub_list");

        // As in requestFriendApplyList, the second argument is fixed at 0L and no page can be
        // chosen.
        HttpManager.getInstance().getApi().getFriendSubList(path, 0L).
                map(new HttpManager.ResultTransformer<>()).
                compose(IoMainTransformers.getIoToMainTransformer()).subscribe(apiCallback);
    }

    public static void requestFriendActiveTime(long userId, ApiCallback<FriendActiveTimeBean> apiCallback) {
        String path = AppConfig.getConfigValue("friend_time");

        // userId is a long here and is forwarded as is to getFriendTime.
        HttpManager.getInstance().getApi().getFriendTime(path, userId).
                map(new HttpManager.ResultTransformer<>()).
                compose(IoMainTransformers.getIoToMainTransformer()).subscribe(apiCallback);
    }

    public static void requestFriendList(long userId, ApiCallback<FriendListInfoBean> apiCallback) {
        String path = AppConfig.getConfigValue("friend_all_list");

        // Requests the friend list for the given userId; the callback receives a
        // FriendListInfoBean.
        HttpManager.getInstance().getApi().getFriendList(path, userId).
                map(new HttpManager.ResultTransformer<>()).
                compose(IoMainTransformers.getIoToMainTransformer()).subscribe(apiCallback);
    }

    public static void requestFriendCount(ApiCallback<FriendNumBean> apiCallback) {
        String path = AppConfig.getConfigValue("friend_num");

        // Takes no arguments beyond the path; the callback receives a FriendNumBean.
        HttpManager.getInstance().getApi().getFriendNum(path).
                map(new HttpManager.ResultTransformer<>()).
                compose(IoMainTransformers.getIoToMainTransformer()).subscribe(apiCallback);
    }

    public static void requestGoodsWall(int goodsId, int sex, int showType, ApiCallback<PageBean<GlobalNotifyBean>> apiCallback) {
        String path = AppConfig.getConfigValue("goods_wall");
        // goodsId, sex and showType are forwarded in that order; the callback receives a PageBean
        // of GlobalNotifyBean.
        HttpManager.getInstance().getApi().getGoodsWall(path, goodsId, sex, showType).
                map(new HttpManager.ResultTransformer<>()).
                compose(IoMainTransformers.getIoToMainTransformer()).subscribe(apiCallback);
    }

    public static void requestFriendTitles(int goodsId, ApiCallback<FriendTitleInfoBean> apiCallback) {
        String path = AppConfig.getConfigValue("friend_titles");
        // Only goodsId is sent besides the path; the callback receives a FriendTitleInfoBean.
        HttpManager.getInstance().getApi().getFriendTitles(path, goodsId).
                map(new HttpManager.ResultTransformer<>()).
                compose(IoMainTransformers.getIoToMainTransformer()).subscribe(apiCallback);
    }

    public static void refuseFriendLike(String targetUserId, ApiCallback apiCallback) {
        String path = AppConfig.getConfigValue("friend_like_refuse");

        // Counterpart of agreeFriendLike: same handleFriendApply call and arguments, only the path
        // key differs.
        HttpManager.getInstance().getApi().handleFriendApply(path, targetUserId,
                LantaRenApi.userToJsonString(UserInfo.buildSelf())).
                map(new HttpManager.ResultTransformer<>()).
                compose(IoMainTransformers.getIoToMainTransformer()).subscribe(apiCallback);
    }

    public static void requestStationMessages(long messageId, ApiCallback<StationMessageData> apiCallback) {
        String path = AppConfig.getConfigValue("list_message");
        // Unlike every other method in this class, the mapped stream is subscribed directly,
        // without the IoMainTransformers transformer the others apply.
        HttpManager.getInstance().getApi().getMessageList(path, messageId).
                map(new HttpManager.ResultTransformer<>()).
                subscribe(apiCallback);
    }

    public static void searchUsers(String content, int searchFrom, String currentUserId, int earthId, int moonId,
                                   int isFemaleOneCarried, int isAppointNumber, ApiCallback<PageBean<UserSimpleInfoBean>> apiCallback) {
        String path = AppConfig.getConfigValue("user_search");
        // All seven search values are forwarded in order; currentUserId comes from the caller
        // rather than from UserInfo.buildSelf().
        HttpManager.getInstance().getApi().searchUsers(path, content, searchFrom, currentUserId, earthId,
                moonId, isFemaleOneCarried, isAppointNumber).
                map(new HttpManager.ResultTransformer<>()).
                compose(IoMainTransformers.getIoToMainTransformer()).subscribe(apiCallback);
    }

    public static void subscribeFriend(String targetUserId, ApiCallback apiCallback) {
        String path = AppConfig.getConfigValue("friend_sub");
        // Uses the same friend_sub key as subscribeFriendById but the subscribeFriendWithType
        // method, which also receives the constant byte 1.
        HttpManager.getInstance().getApi().subscribeFriendWithType(path, targetUserId,
                LantaRenApi.userToJsonString(UserInfo.buildSelf()), (byte) 1).
                map(new HttpManager.ResultTransformer<>()).
                compose(IoMainTransformers.getIoToMainTransformer()).subscribe(apiCallback);
    }

    public static void updateFriendRemark(int targetUserId, String remark, ApiCallback apiCallback) {
        String path = AppConfig.getConfigValue("friend_remarks");
        // Sends the new remark followed by the current user's JSON; updateFriendTitle has the same
        // shape for titles.
        HttpManager.getInstance().getApi().setFriendRemark(path, targetUserId, remark,
                LantaRenApi.userToJsonString(UserInfo.buildSelf())).
                map(new HttpManager.ResultTransformer<>()).
                compose(IoMainTransformers.getIoToMainTransformer()).subscribe(apiCallback);
    }

    public static void updateFriendTitle(int targetUserId, String title, ApiCallback apiCallback) {
        String path = AppConfig.getConfigValue("friend_title");
        // Sends the new title followed by the current user's JSON, under the friend_title key.
        HttpManager.getInstance().getApi().setFriendTitle(path, targetUserId, title,
                LantaRenApi.userToJsonString(UserInfo.buildSelf())).
                map(new HttpManager.ResultTransformer<>()).
                compose(IoMainTransformers.getIoToMainTransformer()).subscribe(apiCallback);
    }
}
