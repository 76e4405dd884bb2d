/*
 * Wraps server endpoints for rooms, matching, sign-in, tasks, ranks and search as static calls
 * that each start one asynchronous request and return nothing. Nearly every method resolves an
 * endpoint key from AppConfig by a fixed config name, passes it with its arguments to the
 * HttpManager API, maps the reply through HttpManager.ResultTransformer, composes the
 * IoMainTransformers transformer and subscribes the caller's ApiCallback, which is the only place
 * a result arrives. A few methods supply their own callback and act on the result themselves,
 * several go through ObservableHelper.retryWithObserver instead of subscribing directly, and
 * fetchStaticResource skips the config lookup and uses IoToIoTransformers. The class keeps no
 * state, so calls need no order.
 */
package app.api;

import android.text.TextUtils;

import com.brarito.guigui.R;
import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.bussinessModel.api.bean.InviteMxResultBean;
import com.brarito.guigui.bussinessModel.api.bean.MxMatchRoomResultBean;
import com.brarito.guigui.bussinessModel.api.bean.UserSimpleInfoBean;
import com.brarito.guigui.chat.bean.FlashShotBanDetailsBean;
import com.brarito.guigui.common.bean.StaticResourceBean;
import com.brarito.guigui.friend.bean.resp.FriendInfoBean;
import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.main.bean.AutoGraphBean;
import com.brarito.guigui.main.bean.DailySignInfoBean;
import com.brarito.guigui.main.bean.FirstChargeTask;
import com.brarito.guigui.main.bean.FirstRechargeStateBeanRecord;
import com.brarito.guigui.main.bean.FollowRoomBean;
import com.brarito.guigui.main.bean.LeaderBoardBean;
import com.brarito.guigui.main.bean.OnlineNumBean;
import com.brarito.guigui.main.bean.RankTargetsInfoBean;
import com.brarito.guigui.main.bean.RepairSignInfoBean;
import com.brarito.guigui.main.bean.RoomListRespBean;
import com.brarito.guigui.main.bean.TaskRewardGoodsBean;
import com.brarito.guigui.main.bean.UserApplyNumBean;
import com.brarito.guigui.main.bean.UserMatchBean;
import com.brarito.guigui.main.bean.UserTaskInfoBean;
import com.brarito.guigui.main.view.AcrossNightRedTimerView;
import com.brarito.guigui.userCenter.bean.GoodsNumInfoBean;

import app.gift.PackageManager2;
import app.network.AppConfig;
import app.network.HttpManager;
import app.schedule.IoMainTransformers;
import app.schedule.IoToIoTransformers;
import app.config2.StrategyRegistry;
import app.util2.AppUtils;
import app.util2.ObservableHelper;

import net.ApiCallback;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Has no fields; every method is static, so requests can be started from anywhere without setup,
 * and concurrent calls share nothing inside this class.
 */
public class ActivityApi {

    /**
     * 获取房主邀请列表。
     */
    public static void fetchRoomOwnersInvitation(int pageIndex,
                                                 int pageSize,
                                                 ApiCallback<InviteMxResultBean> callback) {
        // The key sent is the value stored under this config name, not the name itself; page index
        // and size are forwarded with no range check, so 0 or negative values reach the server as
        // given.
        String key = AppConfig.getConfigValue("mx_room_owners_invitation");
        HttpManager.getInstance().getApi().getRoomOwnersInvitation(key, pageIndex, pageSize).map(new HttpManager.ResultTransformer<>()).compose(IoMainTransformers.getIoToMainTransformer()).subscribe(callback);
    }

    /**
     * 获取邀请的房间信息。
     */
    public static void fetchInvitationRoomInfo(ApiCallback<MxMatchRoomResultBean> callback) {
        // Sends only the resolved key; unlike fetchRoomOwnersInvitation there is no paging.
        String key = AppConfig.getConfigValue("mx_get_invitation_room_info");
        HttpManager.getInstance().getApi().getInvitationRoomInfo(key).map(new HttpManager.ResultTransformer<>()).compose(IoMainTransformers.getIoToMainTransformer()).subscribe(callback);
    }

    /**
     * 获取好友房列表。
     */
    public static void fetchFriendRoomList(ApiCallback<List<FriendInfoBean>> callback) {
        String key = AppConfig.getConfigValue("friend_room_list");
        // The list type is fixed by the callback's generic parameter; an empty list is passed on
        // like any other result.
        HttpManager.getInstance().getApi().getFriendRoomList(key).map(new HttpManager.ResultTransformer<>()).compose(IoMainTransformers.getIoToMainTransformer()).subscribe(callback);
    }

    /**
     * 开始语音匹配。
     */
    public static void startVoiceMatch(String pairType, long timeStamp, ApiCallback callback) {
        // The timestamp travels as its decimal string, e.g. 12345L becomes "12345"; the untyped
        // callback receives whatever the mapping step yields.
        String key = AppConfig.getConfigValue("voice_match");
        HttpManager.getInstance().getApi().voiceMatch(key, pairType, String.valueOf(timeStamp)).map(new HttpManager.ResultTransformer<>()).compose(IoMainTransformers.getIoToMainTransformer()).subscribe(callback);
    }

    /**
     * 取消语音匹配。
     */
    public static void cancelVoiceMatch(ApiCallback callback) {
        // Uses its own config key and carries no pair type, so it is not tied to the arguments of
        // an earlier startVoiceMatch call.
        String key = AppConfig.getConfigValue("voice_match_out");
        HttpManager.getInstance().getApi().voiceMatchOut(key).map(new HttpManager.ResultTransformer<>()).compose(IoMainTransformers.getIoToMainTransformer()).subscribe(callback);
    }

    /**
     * 获取匹配的房间。
     */
    public static void fetchMatchingRoom(ApiCallback<Object> callback) {
        // Goes through the generic requestUrl call with only the key, and the callback is typed
        // Object, so the caller must inspect the payload shape itself.
        String key = AppConfig.getConfigValue("mx_matching_room");
        HttpManager.getInstance().getApi().requestUrl(key).map(new HttpManager.ResultTransformer<>()).compose(IoMainTransformers.getIoToMainTransformer()).subscribe(callback);
    }

    /**
     * 分享活动
     */
    public static void shareActivity(String activityType) {
        // A null or empty activity type returns before any config lookup or request, so nothing is
        // sent.
        if (TextUtils.isEmpty(activityType)) return;
        String key = AppConfig.getConfigValue("activity_share");
        // The raw activityShare observable is handed to retryWithObserver without the
        // ResultTransformer map or a scheduler transformer, unlike most methods here, so any
        // unwrapping or scheduling depends on that helper.
        ObservableHelper.retryWithObserver(HttpManager.getInstance().getApi().activityShare(key, activityType),
                new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        // A successful share triggers PackageManager2.loadPackages(false); the
                        // caller gets no callback in either outcome.
                        PackageManager2.getInstance().loadPackages(false);
                    }

                    // Failures are dropped with no logging and no caller notification.
                    @Override
                    public void onFailure(ApiException exception) {

                    }
                });
    }

    /**
     * 重新签到
     */
    public static void repairDailySign(int date, ApiCallback<RepairSignInfoBean> callback) {
        // The int date is forwarded unchanged; its expected format is not checked here.
        String key = AppConfig.getConfigValue("reDoDailySign");
        HttpManager.getInstance().getApi().reDoDailySign(key, date)
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }

    /**
     * 领取任务奖励
     */
    public static void receiveTaskGoods(String rewardId, ApiCallback callback) {
        // The reward id is forwarded unchanged; a null or empty id is not filtered, unlike the
        // guard in shareActivity.
        String key = AppConfig.getConfigValue("task_receive_goods");
        HttpManager.getInstance().getApi().receiveTaskGoods(key, rewardId)
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }

    /**
     * 获取语音房搜索host。
     */
    public static void fetchVoiceSearchHosts(ApiCallback<List<String>> callback) {
        // Returns the host list exactly as the mapping step yields it; no caching happens here, so
        // each call is a new request.
        String key = AppConfig.getConfigValue("voice_search_host");
        HttpManager.getInstance().getApi().getVoiceSearchHosts(key).map(new HttpManager.ResultTransformer<>()).compose(IoMainTransformers.getIoToMainTransformer()).subscribe(callback);
    }

    /**
     * 获取语音房搜索推荐列表。
     */
    public static void fetchVoiceSearchRecommend(ApiCallback<List<RoomListRespBean.CylaRaInfo>> callback) {
        // Like fetchVoiceSearchHosts, takes only the key and performs a fresh request per call.
        String key = AppConfig.getConfigValue("voice_search_recommend");
        HttpManager.getInstance().getApi().getVoiceSearchRecommend(key).map(new HttpManager.ResultTransformer<>()).compose(IoMainTransformers.getIoToMainTransformer()).subscribe(callback);
    }

    /**
     * 补签接口
     */
    public static void repairSign(String localTime, ApiCallback<List<GoodsNumInfoBean>> callback) {
        // The current user id is appended as a string via "" + getUserId(), e.g. id 42 becomes
        // "42"; doSign, checkSign and fetchSignInfo build it the same way from
        // UserInfo.buildSelf().
        String key = AppConfig.getConfigValue("reDoSign");
        HttpManager.getInstance().getApi().reDoSign(key, localTime, "" + UserInfo.buildSelf().getUserId())
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }

    /**
     * 做签到
     */
    public static void doSign(String localTime, ApiCallback callback) {
        // Same argument shape as repairSign and checkSign, local time string plus self user id;
        // only the config key and result handling differ.
        String key = AppConfig.getConfigValue("doSign");
        HttpManager.getInstance().getApi().doSign(key, localTime, "" + UserInfo.buildSelf().getUserId())
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }

    /**
     * 语音房搜索。
     */
    public static void searchVoiceRooms(String searchType, int page, int pageSize, ApiCallback<RoomListRespBean> callback) {
        String key = AppConfig.getConfigValue("voice_search");
        // Sends the search type with an empty keyword; searchVoiceRoomsByKeyword uses the same
        // voice_search key but swaps the two.
        HttpManager.getInstance().getApi().voiceSearch(key, searchType, "", page, pageSize).map(new HttpManager.ResultTransformer<>()).compose(IoMainTransformers.getIoToMainTransformer()).subscribe(callback);
    }

    /**
     * 任务用户数据初始化
     */
    public static void initTaskUser() {
        // Fire-and-forget: the request runs through the usual map and transformer, but both
        // callback methods are empty, so the result and any error are discarded.
        String key = AppConfig.getConfigValue("task_user_init");
        HttpManager.getInstance().getApi().requestUrl(key).map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer()).subscribe(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onFailure(ApiException exception) {

            }
        });
    }

    /**
     * 查询任务红点提示
     */
    public static void checkTaskRedDot() {
        String key = AppConfig.getConfigValue("task_red_dot_tips");
        // The ResultTransformer map is applied before retryWithObserver, which gets 3 as its last
        // argument; no scheduler transformer is composed, so the success handler runs wherever
        // that helper delivers it.
        ObservableHelper.retryWithObserver(HttpManager.getInstance().getApi().getTaskRedDotTips(key).map(new HttpManager.ResultTransformer<>())
                , new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                // Any Throwable from parsing, including a NullPointerException for a null key or
                // value, is swallowed, so a malformed payload leaves the timer state as it was.
                try {
                    // Only a Map payload is examined; any other type, including null, changes
                    // nothing.
                    if (data instanceof Map) {
                        Iterator iterator = ((Map) data).entrySet().iterator();
                        // Only the first entry the iterator yields is read; with several entries,
                        // which comes first depends on the map implementation, and the rest are
                        // ignored.
                        if (iterator.hasNext()) {
                            Map.Entry item = (Map.Entry) iterator.next();
                            // Key and value are compared as strings, so a Boolean true and the
                            // string "true" behave alike. Example: {"1": true} enables the timer,
                            // {"1": false} disables it, and {"2": true} changes nothing because
                            // only type "1" is handled.
                            String taskType = item.getKey().toString();
                            String value = item.getValue().toString();
                            if (taskType.equals("1")) {
                                if (value.equals("true")) {
                                    AcrossNightRedTimerView.enableTimer();
                                } else {
                                    AcrossNightRedTimerView.disableTimer();
                                }
                            }
                        }
                    }
                } catch (Throwable ignored) {

                }
            }

            // Network failures are ignored; the timer keeps its previous state.
            @Override
            public void onFailure(ApiException exception) {

            }
        }, 3);
    }

    /**
     * 累计签到
     */
    public static void doCumulativeSign(int day, ApiCallback callback) {
        // The day number is forwarded as an int; the untyped callback receives the mapped result.
        String key = AppConfig.getConfigValue("doCumulSign");
        HttpManager.getInstance().getApi().doCumulSign(key, day)
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }

    /**
     * 每日签到
     */
    public static void doDailySign(int day, ApiCallback<List<RepairSignInfoBean.SignGoodsInfoBean>> callback) {
        // Differs from doCumulativeSign in config key and in the typed list of goods handed to the
        // callback.
        String key = AppConfig.getConfigValue("doDailySign");
        HttpManager.getInstance().getApi().doDailySign(key, day)
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }

    /**
     * 好友申请消息数
     */
    public static void fetchFriendApplyNum(ApiCallback<UserApplyNumBean> callback) {
        String key = AppConfig.getConfigValue("friend_apply_num");
        HttpManager.getInstance().getApi().getFriendApplyNum(key).map(new HttpManager.ResultTransformer<>()).compose(IoMainTransformers.getIoToMainTransformer()).subscribe(callback);
    }

    /**
     * 签到列表
     */
    public static void fetchDailySignList(ApiCallback<DailySignInfoBean> callback) {
        String key = AppConfig.getConfigValue("getDailySignList");
        // Takes only the key; the whole sign list arrives as one DailySignInfoBean.
        HttpManager.getInstance().getApi().getDailySignList(key).map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }

    /**
     * 每日收益榜
     */
    public static void fetchDayRevenueRank(ApiCallback<RankTargetsInfoBean> callback) {
        String key = AppConfig.getConfigValue("rank_day_rank_revenue_list");
        // The day and week revenue and send rank methods each use their own config key, take no
        // other arguments and all deliver RankTargetsInfoBean.
        HttpManager.getInstance().getApi().getDayRankRevenueList(key).map(new HttpManager.ResultTransformer<>()).compose(IoMainTransformers.getIoToMainTransformer()).subscribe(callback);
    }

    /**
     * 每日送出榜
     */
    public static void fetchDaySendRank(ApiCallback<RankTargetsInfoBean> callback) {
        String key = AppConfig.getConfigValue("rank_day_rank_send_list");
        HttpManager.getInstance().getApi().getDayRankSendList(key).map(new HttpManager.ResultTransformer<>()).compose(IoMainTransformers.getIoToMainTransformer()).subscribe(callback);
    }

    /**
     * 首充记录
     */
    public static void fetchFirstRechargeRecords(ApiCallback<List<FirstRechargeStateBeanRecord>> callback) {
        String key = AppConfig.getConfigValue("goods_user_first_recharge_record");
        // Sends only the key; an empty record list reaches the callback unchanged.
        HttpManager.getInstance().getApi().getFirstRechargeRecord(key).map(new HttpManager.ResultTransformer<>()).compose(IoMainTransformers.getIoToMainTransformer()).subscribe(callback);
    }

    /**
     * 用户闪照被禁次数查询
     */
    public static void fetchUserBanTimes(ApiCallback<FlashShotBanDetailsBean> callback) {
        String key = AppConfig.getConfigValue("get_user_ban_times");
        // Takes no user argument; only the resolved key is sent.
        HttpManager.getInstance().getApi().getUserBanTimes(key).map(new HttpManager.ResultTransformer<>()).compose(IoMainTransformers.getIoToMainTransformer()).subscribe(callback);
    }

    /**
     * 用户在房间的好友列表
     */
    public static void fetchFriendsInRoom(ApiCallback<List<FollowRoomBean>> callback) {
        String key = AppConfig.getConfigValue("friend_list_inroom");
        // Same single-key pattern; the list of FollowRoomBean is passed on as mapped.
        HttpManager.getInstance().getApi().getFriendListInRoom(key).map(new HttpManager.ResultTransformer<>()).compose(IoMainTransformers.getIoToMainTransformer()).subscribe(callback);
    }

    /**
     * 查询充值是否有赠送的礼物
     */
    public static void fetchRechargeGiftAble(ApiCallback<HashMap<String, Integer>> callback) {
        String key = AppConfig.getConfigValue("recharge_gift_able");
        // The callback is typed HashMap<String, Integer>; this method does not read or check the
        // entries.
        HttpManager.getInstance().getApi().getRechargeGiftAble(key).map(new HttpManager.ResultTransformer<>()).compose(IoMainTransformers.getIoToMainTransformer()).subscribe(callback);
    }

    /**
     * 获取历史排行榜数据
     */
    public static void fetchRankHistoryByTag(int type, int autoTag, ApiCallback<LeaderBoardBean> callback) {
        String key = AppConfig.getConfigValue("rank_history_list_by_tag");
        // type and autoTag are passed unchanged; fetchRankListByTag sends the same pair to the
        // rank_list_by_tag key instead.
        HttpManager.getInstance().getApi().getRankHistoryListByTag(key, type, autoTag).map(new HttpManager.ResultTransformer<>()).compose(IoMainTransformers.getIoToMainTransformer()).subscribe(callback);
    }

    /**
     * 获取房间列表。
     */
    public static void fetchRoomList(int page, int pageSize,
                                     boolean isNeedHost,
                                     String contractNo,
                                     ApiCallback<RoomListRespBean> callback) {
        // The config name is not fixed: it comes from the strategy currently held by
        // StrategyRegistry, so changing strategy changes which endpoint key is resolved.
        // isNeedHost and contractNo are forwarded as given.
        String key = AppConfig.getConfigValue(StrategyRegistry.getInstance().getStrategy().getRoomListKey());
        HttpManager.getInstance().getApi().getRoomList(key, page, pageSize, isNeedHost, contractNo).map(new HttpManager.ResultTransformer<>()).compose(IoMainTransformers.getIoToMainTransformer()).subscribe(callback);
    }

    /**
     * 签到查询接口
     */
    public static void checkSign(String localTime, ApiCallback<Integer> callback) {
        String key = AppConfig.getConfigValue("checkSign");
        // The Integer result is passed on without interpretation.
        HttpManager.getInstance().getApi().checkSign(key, localTime, "" + UserInfo.buildSelf().getUserId())
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }

    /**
     * 获取信息匹配百分比
     */
    public static void fetchUserMatchPercentage(int targetId, ApiCallback<UserMatchBean> callback) {
        String key = AppConfig.getConfigValue("user_matching_percentage");
        // targetId is sent as an int, unchanged, with the resolved key.
        HttpManager.getInstance().getApi().getUserMatchingPercentage(key, targetId).map(new HttpManager.ResultTransformer<>()).compose(IoMainTransformers.getIoToMainTransformer()).subscribe(callback);
    }

    /**
     * 好友列表中的第一个房间
     */
    public static void fetchFriendRoomFirst(ApiCallback<OnlineNumBean> callback) {
        String key = AppConfig.getConfigValue("friend_room_first");
        // Same single-key pattern; the first room arrives as an OnlineNumBean.
        HttpManager.getInstance().getApi().getFriendRoomFirst(key).map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }

    /**
     * 找CP页面接口
     */
    public static void fetchFindCpUsers(int genderValue, int pageIndex, ApiCallback<List<UserSimpleInfoBean>> callback) {
        // The config name is itself read from the string resource key_home_find_cp, so the lookup
        // goes resource string first, then AppConfig value.
        String key = AppConfig.getConfigValue(AppUtils.getStringRes(R.string.key_home_find_cp));
        HttpManager.getInstance().getApi().getFindCpList(key, genderValue, pageIndex).map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }

    /**
     * Keyword search through the same voice_search key as searchVoiceRooms, with an empty search
     * type and the keyword filled in.
     */
    public static void searchVoiceRoomsByKeyword(String keyword, int page, int pageSize, ApiCallback<RoomListRespBean> callback) {
        String key = AppConfig.getConfigValue("voice_search");
        HttpManager.getInstance().getApi().voiceSearch(key, "", keyword, page, pageSize).map(new HttpManager.ResultTransformer<>()).compose(IoMainTransformers.getIoToMainTransformer()).subscribe(callback);
    }

    /**
     * Sends the self user id as a string, as the sign calls do, and delivers AutoGraphBean.
     */
    public static void fetchSignInfo(ApiCallback<AutoGraphBean> callback) {
        String key = AppConfig.getConfigValue("signInfo");
        HttpManager.getInstance().getApi().getSignInfo(key, "" + UserInfo.buildSelf().getUserId())
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }

    /**
     * The only method here with no AppConfig lookup: resGroupId goes straight to
     * getStaticResource, and IoToIoTransformers is composed instead of IoMainTransformers.
     */
    public static void fetchStaticResource(String resGroupId, ApiCallback<StaticResourceBean> callback) {
        HttpManager.getInstance().getApi().getStaticResource(resGroupId).map(new HttpManager.ResultTransformer<>()).compose(IoToIoTransformers.getIoToIoTransformer()).subscribe(callback);
    }

    /**
     * taskId is forwarded unchanged; the callback receives a list of TaskRewardGoodsBean.
     */
    public static void fetchTaskRewardInfo(String taskId, ApiCallback<List<TaskRewardGoodsBean>> callback) {
        String key = AppConfig.getConfigValue("task_list_task_reward_info");
        HttpManager.getInstance().getApi().getTaskRewardInfo(key, taskId)
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }

    /**
     * Always asks for the fixed group "get_goods_80"; callers cannot choose another group.
     */
    public static void fetchTaskGroupUserInfo(ApiCallback<List<UserTaskInfoBean>> callback) {
        String key = AppConfig.getConfigValue("task_group_list_user_info");
        HttpManager.getInstance().getApi().getTaskGroupListUserInfo(key, "get_goods_80")
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }

    /**
     * 获取用户任务信息
     */
    public static void fetchUserTaskInfo(String type, ApiCallback<List<FirstChargeTask>> callback) {
        String key = AppConfig.getConfigValue("task_user_task_info");
        // Passes the caller's own callback to retryWithObserver with 10 as the last argument and
        // composes no scheduler transformer, unlike most fetch methods here.
        ObservableHelper.retryWithObserver(HttpManager.getInstance().getApi().getUserTaskInfo(key, type).map(new HttpManager.ResultTransformer<>())
                , callback, 10);
    }

    /**
     * Same argument shape as fetchRankHistoryByTag, but resolved from the rank_list_by_tag config
     * name.
     */
    public static void fetchRankListByTag(int type, int autoTag, ApiCallback<LeaderBoardBean> callback) {
        String key = AppConfig.getConfigValue("rank_list_by_tag");
        HttpManager.getInstance().getApi().getRankListByTag(key, type, autoTag).map(new HttpManager.ResultTransformer<>()).compose(IoMainTransformers.getIoToMainTransformer()).subscribe(callback);
    }

    /**
     * Weekly counterpart of fetchDayRevenueRank, differing only in the config key.
     */
    public static void fetchWeekRevenueRank(ApiCallback<RankTargetsInfoBean> callback) {
        String key = AppConfig.getConfigValue("rank_week_rank_revenue_list");
        HttpManager.getInstance().getApi().getWeekRankRevenueList(key).map(new HttpManager.ResultTransformer<>()).compose(IoMainTransformers.getIoToMainTransformer()).subscribe(callback);
    }

    /**
     * Weekly counterpart of fetchDaySendRank, differing only in the config key.
     */
    public static void fetchWeekSendRank(ApiCallback<RankTargetsInfoBean> callback) {
        String key = AppConfig.getConfigValue("rank_week_rank_send_list");
        HttpManager.getInstance().getApi().getWeekRankSendList(key).map(new HttpManager.ResultTransformer<>()).compose(IoMainTransformers.getIoToMainTransformer()).subscribe(callback);
    }

    /**
     * Single-key request whose Integer result is passed on without interpretation.
     */
    public static void fetchVoiceWelcome(ApiCallback<Integer> callback) {
        String key = AppConfig.getConfigValue("voice_welcome");
        HttpManager.getInstance().getApi().getVoiceWelcome(key).map(new HttpManager.ResultTransformer<>()).compose(IoMainTransformers.getIoToMainTransformer()).subscribe(callback);
    }
}
