/*
 * Declares the app's HTTP contract for rooms, microphones, friends, gifts, shop goods, sign-in,
 * tasks, rankings, bills and accounts as a Retrofit interface, which Retrofit turns into a working
 * implementation at runtime. Each method maps its arguments to URL query parameters, form-encoded
 * fields or a multipart body, and the caller passes the endpoint URL. Every method returns an
 * RxJava Observable, which sends nothing until it is subscribed to, and each new subscription
 * sends a new request. All replies except the WeChat user info call arrive wrapped in BaseBean,
 * with the payload type as its generic argument. The interface keeps no state of its own; the only
 * fixed data per call are the static headers set by annotation.
 */
package app.api;

import io.reactivex.Observable;

import com.brarito.guigui.base.bean.BaseBean;
import com.brarito.guigui.base.db.bean.HostUrlBean;
import com.brarito.guigui.bussinessModel.api.bean.ContractLevelResult;
import com.brarito.guigui.bussinessModel.api.bean.FriendTitleInfoBean;
import com.brarito.guigui.bussinessModel.api.bean.GiftSendRespBean;
import com.brarito.guigui.bussinessModel.api.bean.GlobalNotifyBean;
import com.brarito.guigui.bussinessModel.api.bean.InviteMxResultBean;
import com.brarito.guigui.bussinessModel.api.bean.KeepAliveRespBean;
import com.brarito.guigui.bussinessModel.api.bean.MxMatchRoomResultBean;
import com.brarito.guigui.bussinessModel.api.bean.PageBean;
import com.brarito.guigui.bussinessModel.api.bean.PartnerNewGiftStateBean;
import com.brarito.guigui.bussinessModel.api.bean.UserContractInfoBean;
import com.brarito.guigui.bussinessModel.api.bean.UserFriendApplyInfoBean;
import com.brarito.guigui.bussinessModel.api.bean.UserFriendInfoBean;
import com.brarito.guigui.bussinessModel.api.bean.UserFriendListInfoBean;
import com.brarito.guigui.bussinessModel.api.bean.UserSimpleInfoBean;
import com.brarito.guigui.chat.bean.CurrentRoomInfo;
import com.brarito.guigui.chat.bean.DelFlashBean;
import com.brarito.guigui.chat.bean.FlashShotBanDetailsBean;
import com.brarito.guigui.chat.bean.StationMessageData;
import com.brarito.guigui.common.bean.RoomTypeTagBean;
import com.brarito.guigui.common.bean.StaticResourceBean;
import com.brarito.guigui.friend.bean.ApplyListBean;
import com.brarito.guigui.friend.bean.FriendNumBean;
import com.brarito.guigui.friend.bean.SearchFriendBean;
import com.brarito.guigui.friend.bean.resp.FriendActiveTimeBean;
import com.brarito.guigui.friend.bean.resp.FriendInfoBean;
import com.brarito.guigui.friend.bean.resp.FriendListInfoBean;
import com.brarito.guigui.login.bean.BindPhoneBean;
import com.brarito.guigui.login.bean.TokenBean;
import com.brarito.guigui.login.bean.User;
import com.brarito.guigui.login.bean.UserLevelBean;
import com.brarito.guigui.main.bean.AutoGraphBean;
import com.brarito.guigui.main.bean.DailySignInfoBean;
import com.brarito.guigui.main.bean.FirstChargeTask;
import com.brarito.guigui.main.bean.FirstRechargeStateBean;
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
import com.brarito.guigui.shop.bean.DressUpMallBean;
import com.brarito.guigui.shop.bean.RollResultBean;
import com.brarito.guigui.shop.bean.ShopInfoBean;
import com.brarito.guigui.userCenter.bean.BalanceGoodsBean;
import com.brarito.guigui.userCenter.bean.BillDealingsBean;
import com.brarito.guigui.userCenter.bean.BillRespBean;
import com.brarito.guigui.userCenter.bean.BlackListBean;
import com.brarito.guigui.userCenter.bean.CancelAccountCdBean;
import com.brarito.guigui.userCenter.bean.DiamondWithdrawListBean;
import com.brarito.guigui.userCenter.bean.PrinoLiaBean;
import com.brarito.guigui.userCenter.bean.GoodsNumInfoBean;
import com.brarito.guigui.userCenter.bean.LuckGoodsInfoBean;
import com.brarito.guigui.userCenter.bean.LuckHistoryInfoBean;
import com.brarito.guigui.userCenter.bean.PackageListBean;
import com.brarito.guigui.userCenter.bean.PayOrderBean;
import com.brarito.guigui.userCenter.bean.UserDetailBean;
import com.brarito.guigui.userCenter.bean.UserLuckGoodsInfoBean;
import com.brarito.guigui.userCenter.bean.UserWorthTopInfoBean;
import com.brarito.guigui.userCenter.bean.resp.ContractPitBean;
import com.brarito.guigui.userCenter.bean.resp.ContractWaitProcessBean;
import com.brarito.guigui.userCenter.bean.resp.MyFollowRespBean;
import com.brarito.guigui.userCenter.bean.resp.MySubordinateBean;
import com.brarito.guigui.userCenter.bean.resp.UserPraiseListBean;
import com.brarito.guigui.userCenter.bean.resp.WithdrawSignBean;
import com.brarito.guigui.lantaren.bean.RedGoodsVersionInfoBean;
import com.brarito.guigui.lantaren.bean.RedInfoBean;
import com.brarito.guigui.lantaren.bean.RoomInfo;
import com.brarito.guigui.lantaren.bean.TimeConfigInfoBean;
import com.brarito.guigui.lantaren.bean.UserTimeDataInfoBean;
import com.brarito.guigui.lantaren.bean.WinningHistoryBean;
import com.brarito.guigui.lantaren.bean.resp.GiftRecordRespBean;
import com.brarito.guigui.lantaren.bean.resp.MicInfoListRespBean;
import com.brarito.guigui.lantaren.bean.resp.RankingListRespBean;
import com.brarito.guigui.lantaren.bean.resp.RoomLuckRanksInfoBean;
import com.brarito.guigui.lantaren.bean.resp.RoomPlayInfo;
import com.brarito.guigui.lantaren.bean.resp.RoomSelectTopicBean;
import com.brarito.guigui.lantaren.bean.resp.RoomSkyLuckBean;
import com.brarito.guigui.lantaren.bean.resp.UserInfoPageRespBean;
import com.brarito.guigui.lantaren.bean.resp.UserInfoRespBean;
import com.brarito.guigui.lantaren.bean.resp.UserLuckRanksInfoBean;
import com.brarito.guigui.lantaren.bean.resp.UserLuckTimesInfoBean;
import com.brarito.guigui.wxapi.bean.WeChatUserInfoBean;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Retrofit endpoints; apart from the WeChat user info call, the first parameter is the full request URL.
 */
public interface RoomApiService {

    /**
     * version is a String query, so a null version drops the parameter from the URL entirely
     * rather than sending it empty. queryRoomTypeTag passes its version the same way.
     */
    @GET
    Observable<BaseBean<RedGoodsVersionInfoBean>> getRedGoods(@Url String url, @Query("version") String version);

    /**
     * All three queries are primitive ints, so they cannot be null and are sent on every call. A
     * zero goes out as "type=0", not as a missing parameter.
     */
    @GET
    Observable<BaseBean<Object>> getCpRelation(@Url String url, @Query("type") int type, @Query("user_id") int user_id, @Query("cp_type") int cp_type);

    /**
     * A POST with only a URL and no body or field parameters; Retrofit sends an empty request body
     * for it.
     */
    @POST
    Observable<BaseBean<Object>> getTaskRedDotTips(@Url String url);

    /**
     * searchUser further down takes exactly the same eight query parameters but expects a
     * SearchFriendBean reply instead of a page of UserSimpleInfoBean. A change to one parameter
     * list does not carry over to the other.
     */
    @GET
    Observable<BaseBean<PageBean<UserSimpleInfoBean>>> searchUsers(@Url String url, @Query("content") String content, @Query("sex") int sex,
                                                             @Query("city") String city, @Query("min_age") int min_age, @Query("max_age") int max_age, @Query("index") int index,
                                                             @Query("length") int length);

    /**
     * user_id is a String query here, while most room calls take it as an int; a null id leaves
     * the parameter out.
     */
    @GET
    Observable<BaseBean<List<ContractPitBean>>> getContractPits(@Url String url, @Query("user_id") String user_id);

    /**
     * getShopGoodsList sends the same shop_type query but expects a DressUpMallBean instead of a
     * list of ShopInfoBean.
     */
    @GET
    Observable<BaseBean<List<ShopInfoBean>>> getShopGoodsByType(@Url String url, @Query("shop_type") int shop_type);

    /**
     * Plain paging call: index and length go out as given, with no other filter.
     */
    @GET
    Observable<BaseBean<BlackListBean>> getblacklistDetail(@Url String url, @Query("index") int index, @Query("length") int length);

    /**
     * Sends its data as a form body, while removeVoiceAdmin sends the same kind of room and user
     * ids as URL query parameters on a POST and expects a list of UserInfoRespBean back.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> addVoiceAdmin(@Url String url, @Field("room_id") int room_id, @Field("room_type") int room_type, @Field("user_id") int user_id,
                                       @Field("extern") String extern);

    /**
     * version is a long, so a value such as 12345 is sent as the decimal text "12345".
     */
    @GET
    Observable<BaseBean<StationMessageData>> getMessageList(@Url String url, @Query("version") long version);

    /**
     * Only room_id and message_extern are sent; there is no room_type or user field on this call.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> revokeCancelUserIdentify(@Url String url, @Field("room_id") int room_id, @Field("message_extern") String messageExtern);

    /**
     * Takes nothing but the URL and reads back a list of WithdrawSignBean.
     */
    @GET
    Observable<BaseBean<List<WithdrawSignBean>>> queryWithdrawSign(@Url String url);

    @GET
    Observable<BaseBean<List<ContractWaitProcessBean>>> getUnreceivedContracts(@Url String url);

    /**
     * luck_type is an int here, but getUserLuckHistory and getLuckUserHistoryGroup take it as a
     * String.
     */
    @GET
    Observable<BaseBean<List<LuckGoodsInfoBean>>> getLuckGoods(@Url String url, @Query("luck_type") int luck_type);

    /**
     * time is a long query; getFriendApplyToList, getFriendSubList, getFriendList, getMyFollows
     * and getFriendTime send the same kind of value.
     */
    @GET
    Observable<BaseBean<ApplyListBean>> getFriendApplyList(@Url String url, @Query("time") long time);

    /**
     * unfollowUser posts the identical three fields; only the URL the caller passes tells the two
     * apart on the wire.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> followUser(@Url String url, @Field("room_id") int room_id, @Field("room_type") int room_type,
                                     @Field("message_extern") String message_extern);

    /**
     * extract_state filters the withdrawal page, and index and length page through it, all as int
     * queries.
     */
    @GET
    Observable<BaseBean<PageBean<DiamondWithdrawListBean>>> getDiamondWithdrawList(@Url String url, @Query("extract_state") int extract_state,
                                                                               @Query("index") int index, @Query("length") int length);

    /**
     * Despite the name, the reply is read as an OnlineNumBean.
     */
    @GET
    Observable<BaseBean<OnlineNumBean>> getFriendRoomFirst(@Url String url);

    /**
     * lockMicrophone sends the same four form fields, so the URL alone chooses between locking and
     * unlocking.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> unlockMicrophone(@Url String url, @Field("room_id") int roomId, @Field("room_type") int room_type, @Field("microphone_index") int microphone_index, @Field("message_extern") String message_extern);

    /**
     * The "CylaRa:leaveRoom" header is static and sent on every call, so any code that matches
     * on this header needs the exact name and value text kept unchanged.
     */
    @FormUrlEncoded
    @Headers("CylaRa:leaveRoom")
    @POST
    Observable<BaseBean<Object>> leaveLantaRen(@Url String url, @Field("room_id") int room_id, @Field("room_type") int room_type,
                             @Field("message_extern") String message_extern);

    /**
     * The reply element is the nested RoomListRespBean.CylaRaInfo type, the same type the room
     * list responses are built from.
     */
    @GET
    Observable<BaseBean<List<RoomListRespBean.CylaRaInfo>>> getVoiceSearchRecommend(@Url String url);

    /**
     * All three ids are ints here, while updateGoods sends goods_id as a String.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> updateGoodsLockState(@Url String url, @Field("goods_id") int goods_id, @Field("goods_type") int goods_type, @Field("lock_level") int lock_level);

    /**
     * The wire field is the camelCase "idHashCode", unlike the snake_case names used by most
     * calls.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> cleanFriendApply(@Url String url, @Field("idHashCode") String idHashCode);

    /**
     * Sends the same style of static "CylaRa" header as leaveRoom. Here the Java names roomID
     * and telType are bound to the wire fields "room_id" and "room_type", and only the wire names
     * reach the server.
     */
    @FormUrlEncoded
    @Headers("CylaRa:keepAlive")
    @POST
    Observable<BaseBean<KeepAliveRespBean>> keepLantaRenAlive(@Url String url, @Field("room_id") int roomID, @Field("room_type") int telType, @Field("microphone_index") int microphone_index, @Field("message_extern") String message_extern);

    /**
     * Unlike the other microphone calls, no message_extern field is sent.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> cleanMicrophone(@Url String url, @Field("room_id") int room_id, @Field("room_type") int room_type,
                                               @Field("microphone_index") int microphone_index);

    /**
     * A POST whose values all travel as query parameters, so Retrofit sends an empty body and the
     * ids show up in the URL.
     */
    @POST
    Observable<BaseBean<List<UserInfoRespBean>>> removeVoiceAdmin(@Url String url, @Query("room_id") int room_id, @Query("room_type") int room_type,
                                                             @Query("user_id") int user_id, @Query("message_extern") String message_extern);

    /**
     * Sends user_id and room_name but no room_id or room_type.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> setMicrophoneDisplayStatus(@Url String url, @Field("user_id") int user_id, @Field("room_name") String room_name,
                                          @Field("message_extern") String message_extern);

    /**
     * Generic room operation on one user; which operation it is depends only on the URL.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> postRoomUserOperation(@Url String url, @Field("room_id") int room_id, @Field("room_type") int room_type, @Field("user_id") int user_id,
                                         @Field("message_extern") String message_extern);

    /**
     * The minimal ban form: only user_id and ban_time. banUserWithReason adds a reason and
     * message_extern.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> banUser(@Url String url, @Field("user_id") int user_id, @Field("ban_time") long ban_time);

    /**
     * user_task_id is a String; the reply lists the reward goods received.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<TaskRewardGoodsBean>>> receiveTaskGoods(@Url String url, @Field("user_task_id") String user_task_id);

    /**
     * Same List<FirstChargeTask> reply as activityShare, but keyed by draw_key instead of
     * task_ids.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<FirstChargeTask>>> getUserTaskInfo(@Url String url, @Field("draw_key") String draw_key);

    /**
     * The Java parameter is user_goods_id, but the wire key is "user_goods_ids"; the server only
     * sees the wire key. As a POST with only query parameters, the body is empty.
     */
    @POST
    Observable<BaseBean<List<GoodsNumInfoBean>>> decomposeGoodsList(@Url String url, @Query("user_goods_ids") String user_goods_id);

    /**
     * room_id and room_type are both ints here; several other calls take room_type as a String.
     */
    @GET
    Observable<BaseBean<List<RoomSelectTopicBean>>> getSelectTalkList(@Url String url, @Query("room_id") int room_id, @Query("room_type") int room_type);

    /**
     * A GET that carries six int queries, including local_room_num and room_num; all six are
     * always present because they are primitives.
     */
    @GET
    Observable<BaseBean<Object>> queryRoomStatus(@Url String url, @Query("type") int type, @Query("self_user_id") int self_user_id, @Query("room_id") int room_id, @Query("room_type") int room_type, @Query("local_room_num") int local_room_num, @Query("room_num") int room_num);

    /**
     * surfing is a String here; a null value drops it from the URL.
     */
    @GET
    Observable<BaseBean<UserInfoRespBean>> stopMusic(@Url String url, @Query("room_id") int room_id, @Query("type") int type, @Query("surfing") String surfing);

    /**
     * A GET even though it sends content; content and contract_type are String queries and are
     * URL-encoded by Retrofit.
     */
    @GET
    Observable<BaseBean<Object>> sendContractRequest(@Url String url, @Query("type") int type, @Query("self_user_id") int self_user_id, @Query("content") String content, @Query("contract_type") String contract_type);

    /**
     * Posts a bag_id and recharge_no alongside pay_data; directRechargeOrderV2 posts an int money
     * instead of those two, and both read back a PayOrderBean.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<PayOrderBean>> orderV2(@Url String url, @Field("platform_type") int platform_type, @Field("recharge_type") int recharge_type, @Field("bag_id") String bag_id, @Field("recharge_no") String recharge_no,
                                         @Field("pay_data") String pay_data);

    /**
     * is_index is a boolean, so it goes out as "true" or "false". The Java name roomType is bound
     * to the wire key "tag_id", and a null value leaves that key out.
     */
    @GET
    Observable<BaseBean<RoomListRespBean>> getRoomList(@Url String url, @Query("index") int index, @Query("length") int length, @Query("is_index") boolean is_index, @Query("tag_id") String roomType);

    /**
     * Reads back a plain list of Strings with no wrapper beyond BaseBean.
     */
    @GET
    Observable<BaseBean<List<String>>> getVoiceSearchHosts(@Url String url);

    /**
     * The reply is a raw HashMap, so callers get untyped entries and must cast the values
     * themselves; getShopGoods uses the same shape.
     */
    @GET
    Observable<BaseBean<HashMap>> getLuckBalanceGoods(@Url String url, @Query("goods_type") int goods_type);

    @GET
    Observable<BaseBean<List<FollowRoomBean>>> getFriendListInRoom(@Url String url);

    /**
     * sendGoods posts exactly the same six fields but expects an Object reply instead of
     * GoodsNumInfoBean. user_id is a String here, so several ids can be packed into it if the
     * server accepts that.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<GoodsNumInfoBean>> sendGift(@Url String url, @Field("user_id") String user_id, @Field("gift_id") int gift_id,
                                                    @Field("gift_num") int gift_num, @Field("goods_send_type") int goods_send_type, @Field("global_notice_state") int global_notice_state,
                                                    @Field("message_extern") String message_extern);

    @GET
    Observable<BaseBean<CancelAccountCdBean>> getCancelAccountCd(@Url String url);

    /**
     * The URL parameter is named s; time is a long field sent as decimal text.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> startMicrophoneTime(@Url String s, @Field("room_id") int room_id, @Field("room_type") int room_type, @Field("microphone_index") int microphone_index, @Field("time") long time, @Field("message_extern") String message_extern);

    /**
     * A POST with no body; the reply is an MxMatchRoomResultBean.
     */
    @POST
    Observable<BaseBean<MxMatchRoomResultBean>> getInvitationRoomInfo(@Url String url);

    /**
     * Sends many recipients in the String user_ids, plus an index field, whereas sendVoiceGift
     * sends one int user_id and has no index. Both read back a GiftSendRespBean.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<GiftSendRespBean>> sendVoiceGifts(@Url String url, @Field("room_id") int roomID, @Field("room_type") int telType,
                                                     @Field("user_ids") String userIds, @Field("gift_id") int giftId, @Field("gift_num") int giftNum, @Field("send_times_id") long sendTimesId,
                                                     @Field("goods_send_type") int goodsSendType, @Field("global_notice_state") int globalNoticeState,
                                                     @Field("index") int index, @Field("message_extern") String message_extern
    );

    /**
     * reDoDailySign posts the same days field but reads a RepairSignInfoBean, and doCumulSign
     * reads only an Object.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<RepairSignInfoBean.SignGoodsInfoBean>>> doDailySign(@Url String url, @Field("days") int days);

    /**
     * Carries a static "CylaRa" header like the join, leave and keep-alive calls, but this one is
     * a GET with a single query.
     */
    @GET
    @Headers("CylaRa:getMicInfoList")
    Observable<BaseBean<List<MicInfoListRespBean>>> getMicrophoneList(@Url String url, @Query("room_type") int room_type);

    /**
     * Paging goes out as form fields on a POST, while getMonthBills and getBalanceBills page with
     * GET queries.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<BillDealingsBean>> getBillDealings(@Url String url, @Field("sort_type") int sort_type, @Field("index") int index,
                                                     @Field("length") int length);

    /**
     * user_pic_index picks the picture slot; swapUserPic uses the same index name for its source
     * slot.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> deleteUserPic(@Url String url, @Field("user_pic_index") int user_pic_index);

    /**
     * A GET that carries the user to clean up as an int query.
     */
    @GET
    Observable<BaseBean<Object>> cleanDeletedFriend(@Url String url, @Query("user_id") int user_id);

    @GET
    Observable<BaseBean<DressUpMallBean>> getShopGoodsList(@Url String url, @Query("shop_type") int shop_type);

    @Headers("upload_or_download:1")
    @POST
    Observable<BaseBean<String>> sendRoomPicMessage(@Url String url, @Query("room_id") int room_id, @Query("room_type") int room_type, @Query("user_id") int user_id,
                                                 @Query("message_type") int message_type, @Query("message_extern") String message_extern, @Body MultipartBody body);

    /**
     * The Java name type is bound to the wire field "register_type", and thirdData to
     * "third_data".
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<TokenBean>> loginThird(@Url String url, @Field("third_data") String thirdData, @Field("register_type") int type);

    /**
     * Only the mobile number is sent; the code check itself is done by whatever the URL points to.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> checkOldMobileCode(@Url String url, @Field("mobile") String mobile);

    /**
     * A POST with two int queries and an empty body.
     */
    @POST
    Observable<BaseBean<Object>> updateGoodsState(@Url String url, @Query("user_goods_id") int user_goods_id, @Query("goods_state") int goods_state);

    @GET
    Observable<BaseBean<DailySignInfoBean>> getDailySignList(@Url String url);

    /**
     * luck_type is a String query here, unlike getLuckGoods and getLuckTimes, which take an int.
     */
    @GET
    Observable<BaseBean<PageBean<LuckGoodsInfoBean>>> getUserLuckHistory(@Url String url, @Query("luck_type") String luck_type, @Query("index") int index,
                                                                 @Query("length") int length);

    /**
     * unbanMicrophoneVoice sends the same four fields; the URL parameter is named s here.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> banMicrophoneVoice(@Url String s, @Field("room_id") int room_id, @Field("room_type") int room_type, @Field("microphone_index") int microphone_index, @Field("message_extern") String message_extern);

    /**
     * room_type is a String here, and user_ids packs the invitees into a single String field.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> inviteToLantaRen(@Url String url, @Field("room_id") int room_id, @Field("room_type") String room_type, @Field("user_ids") String user_ids, @Field("message_extern") String messageExtern);

    /**
     * A POST with no body whose reply is read as a bare Object; getUserSelfList reads a list of
     * User instead.
     */
    @POST
    Observable<BaseBean<Object>> getUserSelf(@Url String url);

    /**
     * rank_show_type is an int field sent next to the room ids.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> setRankState(@Url String url, @Field("room_id") int room_id, @Field("room_type") int room_type,
                                   @Field("rank_show_type") int rank_show_type);

    /**
     * The Java name user_id is bound to the wire field "send_user_id", so the server gets the
     * sender's key, not "user_id".
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<DelFlashBean>> setAsRead(@Url String url, @Field("send_user_id") int user_id, @Field("message_id") int message_id);

    /**
     * banMessage has an identical signature and field set; only the URL tells them apart.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> banMessageWithText(@Url String s, @Field("room_id") int room_id, @Field("room_type") int room_type, @Field("user_id") int user_id, @Field("time") long time, @Field("message_extern") String message_extern);

    @GET
    Observable<BaseBean<List<PrinoLiaBean>>> getPrinoLia(@Url String url);

    /**
     * tags is a single String query; voiceMatch sends its tags the same way but as a form field.
     */
    @GET
    Observable<BaseBean<RoomListRespBean>> voiceSearch(@Url String url, @Query("content") String content, @Query("tags") String tags,
                                                 @Query("index") int index, @Query("length") int length);

    @GET
    Observable<BaseBean<List<UserContractInfoBean>>> queryUserContractList(@Url String url, @Query("user_id") int user_id);

    /**
     * A form POST carrying just the int user_id.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> getRelationContract(@Url String url, @Field("user_id") int user_id);

    /**
     * user_id is a String query here; a null value asks without that parameter.
     */
    @GET
    Observable<BaseBean<List<UserLevelBean>>> getAllLevels(@Url String url, @Query("user_id") String user_id);

    /**
     * Wire names are camelCase ("optType", "ruleNo"), and the reply payload is a Long.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Long>> updateTaskUserTime(@Url String url, @Field("optType") String optType, @Field("ruleNo") String ruleNo);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<FirstChargeTask>>> activityShare(@Url String url, @Field("task_ids") String task_ids);

    /**
     * A DELETE whose ids travel as query parameters; Retrofit sends no body on it.
     */
    @DELETE
    Observable<BaseBean<Object>> cancelTemporaryRecommend(@Url String url, @Query("room_id") int room_id, @Query("room_type") int room_type);

    /**
     * revokeCleanMicrophonePic sends the same two fields; the URL decides whether a name or a
     * picture is revoked.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> revokeCleanMicrophoneName(@Url String url, @Field("user_id") int user_id, @Field("message_extern") String messageExtern);

    /**
     * A multipart body without the upload_or_download header, unlike sendUserMessage and the other
     * upload calls; updateRoomAdmin has the same shape.
     */
    @POST
    Observable<BaseBean<Object>> updateRoomBackground(@Url String url, @Body MultipartBody params);

    /**
     * A POST with no parameters; cleanAllFriendApplies does the matching job for applies with a
     * GET.
     */
    @POST
    Observable<BaseBean<Object>> cleanAllDeletedFriends(@Url String url);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> sendMobileCode(@Url String url, @Field("code") String code);

    /**
     * Ends the timer started by startMicrophoneTime; it sends no time field, only the room, slot
     * and message_extern.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> endMicrophoneTime(@Url String url, @Field("room_id") int room_id, @Field("room_type") int room_type,
                                       @Field("microphone_index") int microphone_index, @Field("message_extern") String message_extern);

    /**
     * A POST whose user_id and message_extern go in the URL, with an empty body.
     */
    @POST
    Observable<BaseBean<Object>> postUserMessage(@Url String url, @Query("user_id") int user_id, @Query("message_extern") String message_extern);

    /**
     * getRankListByTag sends the same rankTagType and rankTimeType queries and reads the same
     * LeaderBoardBean; only the URL differs.
     */
    @GET
    Observable<BaseBean<LeaderBoardBean>> getRankHistoryListByTag(@Url String url, @Query("rankTagType") int rankTagType, @Query("rankTimeType") int rankTimeType);

    /**
     * Paging call; surfing is an int here but a String in stopMusic.
     */
    @GET
    Observable<BaseBean<PageBean<UserInfoRespBean>>> getUserBanList(@Url String url, @Query("room_type") int room_type, @Query("surfing") int surfing, @Query("index") int index, @Query("length") int length);

    /**
     * Same time parameter as getFriendApplyList.
     */
    @GET
    Observable<BaseBean<UserFriendListInfoBean<UserFriendApplyInfoBean>>> getFriendApplyToList(@Url String url, @Query("time") long time);

    /**
     * Reads the list of RedInfoBean for one room; both ids are int queries.
     */
    @GET
    Observable<BaseBean<List<RedInfoBean>>> getRedRoomList(@Url String url, @Query("room_id") int room_id, @Query("room_type") int room_type);

    /**
     * A GET that carries a type and user_id as int queries.
     */
    @GET
    Observable<BaseBean<Object>> cleanRankRoomSend(@Url String url, @Query("type") int type, @Query("user_id") int user_id);

    /**
     * The query key is the single letter "v"; a null value drops it.
     */
    @GET
    Observable<BaseBean<HostUrlBean>> getHostUrl(@Url String url, @Query("v") String v);

    /**
     * A POST with user_id as a String query and an empty body.
     */
    @POST
    Observable<BaseBean<List<UserWorthTopInfoBean>>> queryUserWorkTop(@Url String url, @Query("user_id") String user_id);

    /**
     * Sends the goods id, count and receiver as int fields plus message_extern; the reply lists
     * the resulting goods counts.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<GoodsNumInfoBean>>> giveGoods(@Url String url, @Field("goods_shop_id") int goods_shop_id,
                                                                    @Field("goods_exchange_num") int goods_exchange_num, @Field("goods_receive_user_id") int goods_receive_user_id,
                                                                    @Field("message_extern") String message_extern);

    /**
     * A POST with no body whose reply is a FlashShotBanDetailsBean.
     */
    @POST
    Observable<BaseBean<FlashShotBanDetailsBean>> getUserBanTimes(@Url String url);

    @GET
    Observable<BaseBean<UserDetailBean>> getUserDetail(@Url String url);

    /**
     * updateUserAttr posts the same single user_attr field; skipUserAttr posts nothing.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> initUserAttr(@Url String url, @Field("user_attr") String user_attr);

    /**
     * Only the multipart body is sent; the upload header matches sendRoomMessage,
     * sendRoomPicMessage, addLantaRen and uploadMicrophonePic.
     */
    @Headers("upload_or_download:1")
    @POST
    Observable<BaseBean<Object>> sendUserMessage(@Url String url, @Body MultipartBody body);

    /**
     * Form fields user_id, nick_name and message_extern, where messageExtern is only the Java
     * name.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> updateNickName(@Url String url, @Field("user_id") int user_id, @Field("nick_name") String nick_name, @Field("message_extern") String messageExtern);

    /**
     * room_type is a String and user_ids packs several users into one field.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> unkickUser(@Url String url, @Field("room_id") int room_id, @Field("room_type") String room_type, @Field("user_ids") String user_ids, @Field("message_extern") String message_extern);

    /**
     * Unlike the raw HashMap calls, the map here is typed as String keys to Integer values.
     */
    @POST
    Observable<BaseBean<HashMap<String, Integer>>> getRechargeGiftAble(@Url String url);

    /**
     * Same upload header and body shape as sendUserMessage, but the reply payload is a String.
     */
    @Headers("upload_or_download:1")
    @POST
    Observable<BaseBean<String>> sendRoomMessage(@Url String url, @Body MultipartBody body);

    @POST
    Observable<BaseBean<Object>> updateRoomAdmin(@Url String url, @Body MultipartBody params);

    /**
     * Static "CylaRa:takeMicDown" header; renaming the value changes what goes on the wire for
     * this call.
     */
    @FormUrlEncoded
    @Headers("CylaRa:takeMicDown")
    @POST
    Observable<BaseBean<Object>> downMicrophone(@Url String url, @Field("room_id") int room_id, @Field("room_type") int room_type,
                               @Field("message_extern") String message_extern);

    /**
     * room_back_id is a String while room_id and room_type are ints.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> chooseBackground(@Url String url, @Field("room_id") int room_id, @Field("room_back_id") String room_back_id,
                                             @Field("room_type") int room_type);

    /**
     * Adds reason and message_extern to the fields banUser sends.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> banUserWithReason(@Url String url, @Field("user_id") int user_id, @Field("ban_time") long ban_time, @Field("reason") String reason, @Field("message_extern") String message_extern);

    @GET
    Observable<BaseBean<List<BalanceGoodsBean>>> getBalanceGoods(@Url String url);

    /**
     * The element type is the nested MyFollowRespBean.RoomShowInfoBean; getMyFollows reads the
     * outer MyFollowRespBean.
     */
    @GET
    Observable<BaseBean<List<MyFollowRespBean.RoomShowInfoBean>>> getFollowRoomShowInfo(@Url String url);

    /**
     * setFriendRemark posts the identical user_id, remarks and message_extern fields.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> setUserRemarks(@Url String url, @Field("user_id") int user_id, @Field("remarks") String remarks,
                                  @Field("message_extern") String message_extern);

    /**
     * A GET with no parameters that claims a reward; the reply is read as a bare Object.
     */
    @GET
    Observable<BaseBean<Object>> receiveTimeReward(@Url String url);

    /**
     * Upload-style multipart call; the room data all travel inside the body.
     */
    @Headers("upload_or_download:1")
    @POST
    Observable<BaseBean<Object>> addLantaRen(@Url String url, @Body MultipartBody body);

    /**
     * A general POST to whatever URL is passed, with no fields and an empty body.
     */
    @POST
    Observable<BaseBean<Object>> requestUrl(@Url String url);

    /**
     * Only room_id and message_extern are sent.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> sendRandomInvitation(@Url String url, @Field("room_id") int room_id, @Field("message_extern") String message_extern);

    /**
     * year and month go out as given; month 3 becomes "month=3" with no zero padding.
     * getForeignBills adds a foreign_type query to the same set.
     */
    @GET
    Observable<BaseBean<BillRespBean>> getMonthBills(@Url String url, @Query("year") int year, @Query("month") int month, @Query("index") int index,
                                               @Query("length") int length);

    /**
     * applyTalk posts the identical four fields, so only the URL separates choosing a topic from
     * applying for one.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> selectTalk(@Url String url, @Field("room_id") int room_id, @Field("room_type") int room_type, @Field("talk_id") int talk_id,
                                @Field("message_extern") String message_extern);

    /**
     * Has no gift_id or gift_num; the drawing is sent as the hand_painted_info String, and the
     * reply shares GiftSendRespBean with the other voice gift calls.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<GiftSendRespBean>> sendHandPaintedGifts(@Url String url, @Field("room_id") int room_id, @Field("room_type") int room_type,
                                                         @Field("user_ids") String user_ids, @Field("global_notice_state") int global_notice_state, @Field("index") int index,
                                                         @Field("hand_painted_info") String hand_painted_info, @Field("message_extern") String message_extern);

    /**
     * A POST with user_ids as a single String query and an empty body.
     */
    @POST
    Observable<BaseBean<Object>> updateUserList(@Url String url, @Query("user_ids") String user_ids);

    /**
     * Pages with form fields on a POST; the reply is a PageBean of UserPraiseListBean.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<PageBean<UserPraiseListBean>>> getUserPraiseList(@Url String url, @Field("user_id") int user_id, @Field("index") int index,
                                                                   @Field("length") int length);

    @GET
    Observable<BaseBean<UserInfoRespBean>> getVoiceUserInfo(@Url String url);

    /**
     * Sends room_id and a long time but no room_type; the URL parameter is named s.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> revokeDisableMicrophone(@Url String s, @Field("room_id") int room_id, @Field("time") long time, @Field("message_extern") String message_extern);

    /**
     * Reads the list of first-recharge records; getFirstRechargeState reads the current state.
     */
    @GET
    Observable<BaseBean<List<FirstRechargeStateBeanRecord>>> getFirstRechargeRecord(@Url String url);

    @GET
    Observable<BaseBean<FriendActiveTimeBean>> getFriendTime(@Url String url, @Query("time") long time);

    /**
     * The reply payload is a bare Integer; getVoiceWelcome, getRedTime, getRandomButton, openRed
     * and checkSign also read Integers.
     */
    @GET
    Observable<BaseBean<Integer>> getCachedUserVoice(@Url String url);

    /**
     * One of four rank calls (day and week, revenue and send) that take no parameters and read the
     * same RankTargetsInfoBean.
     */
    @GET
    Observable<BaseBean<RankTargetsInfoBean>> getDayRankRevenueList(@Url String url);

    /**
     * red_id is a String here, as in getRedTime and openRed.
     */
    @GET
    Observable<BaseBean<List<RoomSkyLuckBean>>> getRedUserList(@Url String url, @Query("red_id") String red_id);

    /**
     * getSelfRoom reads the same RoomInfo type but sends no room_type.
     */
    @GET
    Observable<BaseBean<RoomInfo>> getRoomInfo(@Url String url, @Query("room_type") int room_type);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<RepairSignInfoBean>> reDoDailySign(@Url String url, @Field("days") int days);

    /**
     * A POST with no body; voiceMatch is the matching entry call with tags and action_id.
     */
    @POST
    Observable<BaseBean<Object>> voiceMatchOut(@Url String url);

    /**
     * Form POST carrying just the int user_id.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> cancelUserAccount(@Url String url, @Field("user_id") int user_id);

    /**
     * Reads UserFriendListInfoBean typed with UserFriendInfoBean, while getFriendApplyToList types
     * the same wrapper with UserFriendApplyInfoBean.
     */
    @GET
    Observable<BaseBean<UserFriendListInfoBean<UserFriendInfoBean>>> getFriendSubList(@Url String url, @Query("time") long time);

    @GET
    Observable<BaseBean<List<Integer>>> getRankWeekGoodsList(@Url String url);

    /**
     * Same two fields as revokeCleanMicrophoneName.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> revokeCleanMicrophonePic(@Url String url, @Field("user_id") int user_id, @Field("message_extern") String messageExtern);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> lockMicrophone(@Url String url, @Field("room_id") int room_id, @Field("room_type") int room_type,
                                         @Field("microphone_index") int microphone_index, @Field("message_extern") String message_extern);

    /**
     * identify_id is a String and expire_time a long, next to the int user_id.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> revokeSetUserIdentify(@Url String url, @Field("user_id") int user_id, @Field("identify_id") String identify_id,
                                           @Field("expire_time") long expire_time, @Field("message_extern") String message_extern);

    /**
     * The wire key is camelCase "groupId"; getTaskRewardInfo uses the same key.
     */
    @GET
    Observable<BaseBean<List<UserTaskInfoBean>>> getTaskGroupListUserInfo(@Url String url, @Query("groupId") String groupId);

    /**
     * A GET that still carries message_extern as a query; room_type is a String here.
     */
    @GET
    Observable<BaseBean<List<RankingListRespBean>>> getConsumeRank(@Url String url, @Query("room_id") int room_id, @Query("room_type") String room_type, @Query("rank_type") int rank_type, @Query("message_extern") String messageExtern);

    /**
     * Sends only the room and message_extern; there is no user or microphone slot.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> refuseMicrophoneInvite(@Url String url, @Field("room_id") int room_id, @Field("room_type") int room_type,
                                  @Field("message_extern") String message_extern);

    /**
     * The Java names are snake_case but the wire keys are camelCase "signDate" and "userId", as in
     * checkSign and doSign.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<GoodsNumInfoBean>>> reDoSign(@Url String url, @Field("signDate") String sign_date, @Field("userId") String user_id);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> setFriendRemark(@Url String url, @Field("user_id") int user_id, @Field("remarks") String remarks,
                                     @Field("message_extern") String message_extern);

    /**
     * setFriendRemark has the same shape; here the middle field is "title".
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> setFriendTitle(@Url String url, @Field("user_id") int user_id, @Field("title") String title,
                                @Field("message_extern") String message_extern);

    /**
     * luck_type is an int query; the reply is a UserLuckTimesInfoBean.
     */
    @GET
    Observable<BaseBean<UserLuckTimesInfoBean>> getLuckTimes(@Url String url, @Query("luck_type") int luck_type);

    /**
     * Names the target user and the microphone slot to invite them to.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> inviteToMicrophone(@Url String url, @Field("room_id") int room_id, @Field("room_type") int room_type, @Field("user_id") int user_id,
                                     @Field("microphone_index") int microphone_index, @Field("message_extern") String message_extern);

    @POST
    Observable<BaseBean<UserLuckGoodsInfoBean>> getUserLuckGoods(@Url String url);

    /**
     * deviceId, oaid and imei are Strings, so a null one is left out of the form; os is an int and
     * is always sent.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> uploadAdvertDevice(@Url String url, @Field("deviceId") String deviceId, @Field("oaid") String oaid, @Field("imei") String imei, @Field("os") int os);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> submitInvitationCode(@Url String url, @Field("invitation_code") String invitation_code);

    /**
     * Same fields as selectTalk.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> applyTalk(@Url String url, @Field("room_id") int room_id, @Field("room_type") int room_type, @Field("talk_id") int talk_id,
                                  @Field("message_extern") String message_extern);

    /**
     * Shares goods_shop_id and goods_exchange_num with giveGoods but has no receiver or
     * message_extern.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<GoodsNumInfoBean>>> decomposeGoods(@Url String url, @Field("goods_shop_id") int goods_shop_id,
                                                             @Field("goods_exchange_num") int goods_exchange_num);

    @GET
    Observable<BaseBean<RoomTypeTagBean>> queryRoomTypeTag(@Url String url, @Query("version") String version);

    /**
     * Same query set as searchUsers, with a SearchFriendBean reply.
     */
    @GET
    Observable<BaseBean<SearchFriendBean>> searchUser(@Url String url, @Query("content") String content, @Query("sex") int sex,
                                                   @Query("city") String city, @Query("min_age") int min_age, @Query("max_age") int max_age, @Query("index") int index,
                                                   @Query("length") int length);

    /**
     * Same fields as sendGift, but the reply is read only as an Object.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> sendGoods(@Url String url, @Field("user_id") String user_id, @Field("gift_id") int gift_id,
                                           @Field("gift_num") int gift_num, @Field("goods_send_type") int goods_send_type, @Field("global_notice_state") int global_notice_state,
                                           @Field("message_extern") String message_extern);

    /**
     * A POST with four int queries and an empty body; drawLuckBalance sends times and num as form
     * fields instead.
     */
    @POST
    Observable<BaseBean<UserLuckGoodsInfoBean>> drawRoomLuck(@Url String url, @Query("times") int times, @Query("num") int num, @Query("room_id") int room_id, @Query("room_type") int room_type);

    /**
     * Reuses the field name "ban_time" for a recommend duration; the value is a long.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> setTemporaryRecommend(@Url String url, @Field("user_id") int user_id, @Field("room_id") int room_id, @Field("ban_time") long ban_time);

    /**
     * replaceUserPic and setUserPic post the identical user_id, pic and message_extern fields.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> updateUserPic(@Url String url, @Field("user_id") int user_id, @Field("pic") String pic, @Field("message_extern") String message_extern);

    /**
     * getUserLuckGoods has the identical bodiless POST and UserLuckGoodsInfoBean reply.
     */
    @POST
    Observable<BaseBean<UserLuckGoodsInfoBean>> queryUserLuckGoods(@Url String url);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> replaceUserPic(@Url String url, @Field("user_id") int user_id, @Field("pic") String pic, @Field("message_extern") String message_extern);

    /**
     * A POST with no fields; initUserAttr and updateUserAttr are the calls that send user_attr.
     */
    @POST
    Observable<BaseBean<Object>> skipUserAttr(@Url String url);

    /**
     * A GET with no parameters whose reply is a UserApplyNumBean.
     */
    @GET
    Observable<BaseBean<UserApplyNumBean>> getFriendApplyNum(@Url String url);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> unfollowUser(@Url String url, @Field("room_id") int room_id, @Field("room_type") int room_type,
                                               @Field("message_extern") String message_extern);

    /**
     * Form POST with one int user_id; the reply is a UserMatchBean.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<UserMatchBean>> getUserMatchingPercentage(@Url String url, @Field("user_id") int user_id);

    /**
     * A null message or message_extern is left out of the form rather than sent empty; user_id is
     * a String.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> applyFriend(@Url String url, @Field("user_id") String user_id, @Field("apply_type") int apply_type,
                                       @Field("message") String message, @Field("message_extern") String message_extern);

    /**
     * postMultipartData is identical, and uploadMultipart differs only in reading a String
     * payload; none of the three set the upload header.
     */
    @POST
    Observable<BaseBean<Object>> postMultipart(@Url String url, @Body MultipartBody body);

    /**
     * Sends a String user_id and message_extern, with no apply_type or message.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> applyFriendLike(@Url String url, @Field("user_id") String user_id, @Field("message_extern") String message_extern);

    /**
     * title_version is an int query, unlike the String or long version queries elsewhere.
     */
    @GET
    Observable<BaseBean<FriendTitleInfoBean>> getFriendTitles(@Url String url, @Query("title_version") int title_version);

    /**
     * Plain paging over LuckGoodsInfoBean with no luck_type filter.
     */
    @GET
    Observable<BaseBean<PageBean<LuckGoodsInfoBean>>> getAllLuckGoods(@Url String url, @Query("index") int index, @Query("length") int length);

    /**
     * time is a long form field sent next to the room ids.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> setRoomTime(@Url String url, @Field("room_id") int room_id, @Field("room_type") int room_type,
                                       @Field("time") long time);

    /**
     * music_id is an int field; stopMusic is a GET with a different parameter set.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> playMusic(@Url String url, @Field("room_id") int room_id, @Field("room_type") int room_type,
                                 @Field("music_id") int music_id, @Field("message_extern") String message_extern);

    /**
     * Both indexes are ints; one names the slot to move from, the other the slot to move to.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> swapUserPic(@Url String url, @Field("user_pic_index") int user_pic_index, @Field("user_pic_to_index") int user_pic_to_index);

    /**
     * The Java name text is bound to the wire field "tags".
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> voiceMatch(@Url String url, @Field("tags") String text, @Field("action_id") String action_id);

    /**
     * Only the room ids are sent.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> postRoomState(@Url String url, @Field("room_id") int room_id, @Field("room_type") int room_type);

    @GET
    Observable<BaseBean<StaticResourceBean>> getStaticResource(@Url String url);

    /**
     * Posts user_id and bind_type as ints with a String code.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> reportRandomInvitationResult(@Url String url, @Field("user_id") int user_id, @Field("code") String code,
                                       @Field("bind_type") int bind_type);

    @GET("https://api.weixin.qq.com/sns/userinfo")
    Observable<WeChatUserInfoBean> getWeChatGxxUserInfo(@Query("access_token") String token, @Query("openid") String openId, @Query("lang") String lang);

    /**
     * The reply is a raw HashMap of remarks, so callers cast its entries themselves.
     */
    @GET
    Observable<BaseBean<HashMap>> getUserRemarksList(@Url String url);

    /**
     * global_type filters the wall and index and length page it.
     */
    @GET
    Observable<BaseBean<PageBean<GlobalNotifyBean>>> getGoodsWall(@Url String url, @Query("global_type") int global_type, @Query("index") int index,
                                                                   @Query("length") int length);

    /**
     * Same camelCase signDate and userId fields as doSign, but the reply is an Integer.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Integer>> checkSign(@Url String url, @Field("signDate") String sign_date, @Field("userId") String user_id);

    /**
     * goods_id is a String here, unlike the int in updateGoodsLockState.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> updateGoods(@Url String url, @Field("goods_id") String goods_id, @Field("goods_type") int goods_type);

    /**
     * Only user_id and message_extern are sent; there is no accept or refuse flag.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> handleFriendApply(@Url String url, @Field("user_id") String user_id, @Field("message_extern") String message_extern);

    /**
     * Static "CylaRa:kickRoomUser" header. The time field is a long, so a value such as 600000
     * goes out as the decimal text "600000".
     */
    @FormUrlEncoded
    @Headers("CylaRa:kickRoomUser")
    @POST
    Observable<BaseBean<Object>> kickFromLantaRen(@Url String url, @Field("room_id") int room_id, @Field("room_type") int room_type, @Field("user_id") int user_id,
                                @Field("time") long time, @Field("message_extern") String message_extern);

    /**
     * A GET that sends request_code as an int with trust_result and did as Strings.
     */
    @GET
    Observable<BaseBean<Object>> verifyMicrophone(@Url String url, @Query("type") int type, @Query("self_user_id") int self_user_id, @Query("request_code") int request_code, @Query("trust_result") String trust_result, @Query("did") String did);

    /**
     * Only the String user_id is sent.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> drawGoods(@Url String url, @Field("user_id") String user_id);

    /**
     * user_contract_ids is one String field; how several ids are joined is set by the caller.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> deleteContract(@Url String url, @Field("user_contract_ids") String user_contract_ids);

    /**
     * Both local_microphone and microphone are String queries, so a null one is dropped from the
     * URL.
     */
    @GET
    Observable<BaseBean<Object>> getMicrophoneS(@Url String url, @Query("type") int type, @Query("self_user_id") int self_user_id, @Query("room_id") int room_id, @Query("room_type") int room_type, @Query("local_microphone") String local_microphone, @Query("microphone") String microphone);

    /**
     * bind_type is a String here, while unBindAccount sends it as an int; old_code can be null and
     * is then left out.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<BindPhoneBean>> bindMobile(@Url String url, @Field("bind_type") String bind_type, @Field("mobile") String mobile, @Field("code") String code, @Field("old_code") String old_code);

    /**
     * message_type is an int form field next to room_id.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> revokeRoomWarningMessage(@Url String url, @Field("room_id") int room_id, @Field("message_type") int message_type);

    /**
     * getUserAdminList sends the same room_id and room_type queries and reads the same list type.
     */
    @GET
    Observable<BaseBean<List<UserInfoRespBean>>> getSystemAdminList(@Url String url, @Query("room_id") int room_id, @Query("room_type") int room_type);

    @GET
    Observable<BaseBean<List<FriendInfoBean>>> getFriendRoomList(@Url String url);

    /**
     * A GET with no parameters whose reply is a CurrentRoomInfo.
     */
    @GET
    Observable<BaseBean<CurrentRoomInfo>> getCurrentRoomInfo(@Url String url);

    /**
     * time is a long query; the reply is the outer MyFollowRespBean.
     */
    @GET
    Observable<BaseBean<MyFollowRespBean>> getMyFollows(@Url String url, @Query("time") long time);

    /**
     * user_ids is a single String field carrying the followers to remove.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> removeFollowers(@Url String url, @Field("user_ids") String user_ids);

    /**
     * Static "CylaRa:joinRoom" header. A null password or action_id is left out of the form
     * body, not sent as empty text.
     */
    @FormUrlEncoded
    @Headers("CylaRa:joinRoom")
    @POST
    Observable<BaseBean<Object>> joinLantaRen(@Url String url, @Field("room_id") int room_id, @Field("room_type") int room_type,
                                    @Field("password") String password, @Field("action_id") String action_id, @Field("message_extern") String message_extern);

    /**
     * Identical to banMessageWithText; the URL parameter is named s.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> banMessage(@Url String s, @Field("room_id") int room_id, @Field("room_type") int room_type, @Field("user_id") int user_id, @Field("time") long time, @Field("message_extern") String message_extern);

    /**
     * Sends the same days field as doDailySign, but the reply is an Object.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> doCumulSign(@Url String url, @Field("days") int days);

    /**
     * A form POST whose reply is read straight into the login User type.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<User>> selectUser(@Url String url, @Field("user_id") String user_id);

    /**
     * delete_type is a byte, sent as its decimal text, so -1 goes out as "-1". subscribeFriend
     * sends the same fields without it.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> subscribeFriendWithType(@Url String url, @Field("user_id") String user_id, @Field("message_extern") String message_extern, @Field("delete_type") byte delete_type);

    @GET
    Observable<BaseBean<UserTimeDataInfoBean>> getTaskUserTimeInfo(@Url String url);

    /**
     * exchangeBalance sends only balance and goods_type; withdrawBalance adds the account and SMS
     * fields.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<GoodsNumInfoBean>>> exchangeBalance(@Url String url, @Field("balance") int balance, @Field("goods_type") int goods_type);

    @GET
    Observable<BaseBean<List<LuckHistoryInfoBean>>> getLuckHistory(@Url String url, @Query("luck_type") int luck_type);

    /**
     * The reply payload is a bare String.
     */
    @GET
    Observable<BaseBean<String>> getChatToken(@Url String url);

    @GET
    Observable<BaseBean<Integer>> getVoiceWelcome(@Url String url);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> doSign(@Url String url, @Field("signDate") String sign_date, @Field("userId") String user_id);

    /**
     * A GET with no parameters; getLuckRoomRank reads the room-level rank.
     */
    @GET
    Observable<BaseBean<UserLuckRanksInfoBean>> getUserLuckRank(@Url String url);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> setUserPic(@Url String url, @Field("user_id") int user_id, @Field("pic") String pic, @Field("message_extern") String message_extern);

    /**
     * account_type, account_id and sms_code are Strings and are dropped when null; balance,
     * goods_type and sms_type are ints and are always sent.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<GoodsNumInfoBean>>> withdrawBalance(@Url String url, @Field("balance") int balance,
                                                           @Field("account_type") String account_type, @Field("account_id") String account_id, @Field("goods_type") int goods_type,
                                                           @Field("sms_code") String sms_code, @Field("sms_type") int sms_type);

    /**
     * Upload-style multipart call carrying the static upload header.
     */
    @Headers("upload_or_download:1")
    @POST
    Observable<BaseBean<Object>> uploadMicrophonePic(@Url String url, @Body MultipartBody body);

    @GET
    Observable<BaseBean<Integer>> getRedTime(@Url String url, @Query("red_id") String red_id);

    /**
     * room_type is a String query here, and the reply is an Integer.
     */
    @GET
    Observable<BaseBean<Integer>> getRandomButton(@Url String url, @Query("room_id") int room_id, @Query("room_type") String room_type);

    /**
     * The wire key is camelCase "userId".
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<AutoGraphBean>> getSignInfo(@Url String url, @Field("userId") String userId);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> updateUserAttr(@Url String url, @Field("user_attr") String user_attr);

    /**
     * Takes only room_type and reads back a list of UserInfoRespBean.
     */
    @GET
    Observable<BaseBean<List<UserInfoRespBean>>> getUsersByRoomType(@Url String url, @Query("room_type") int room_type);

    /**
     * A POST whose four values all travel as query parameters, so the body is empty.
     */
    @POST
    Observable<BaseBean<Object>> receiveRelationContract(@Url String url, @Query("user_id") int user_id, @Query("draw_key") String draw_key, @Query("state") String state, @Query("message_extern") String message_extern);

    /**
     * The reply is a RepairSignInfoBean even though the call sets display status.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<RepairSignInfoBean>> setDisplayStatus(@Url String url, @Field("room_id") int room_id,
                                                        @Field("display_status_str") String display_status_str, @Field("message_extern") String message_extern);

    @GET
    Observable<BaseBean<List<TimeConfigInfoBean>>> getTaskTimeConfig(@Url String url);

    /**
     * A GET with no parameters whose reply is a bare Object.
     */
    @GET
    Observable<BaseBean<Object>> getUserList(@Url String url);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> unbanMicrophoneVoice(@Url String url, @Field("room_id") int room_id, @Field("room_type") int room_type,
                                        @Field("microphone_index") int microphone_index, @Field("message_extern") String message_extern);

    /**
     * Static "CylaRa:takeMicUp" header, paired with takeMicDown. Both send microphone fields as
     * form fields, so a missing message_extern (null) simply drops that field.
     */
    @FormUrlEncoded
    @Headers("CylaRa:takeMicUp")
    @POST
    Observable<BaseBean<Object>> upMicrophoneWithGift(@Url String url, @Field("room_id") int room_id, @Field("room_type") int room_type,
                             @Field("microphone_index") int microphone_index, @Field("message_extern") String message_extern);

    /**
     * Same RoomInfo reply as getRoomInfo, with no query.
     */
    @GET
    Observable<BaseBean<RoomInfo>> getSelfRoom(@Url String url);

    /**
     * content and pic_list are Strings and Retrofit URL-encodes them into the query, so long text
     * grows the URL.
     */
    @GET
    Observable<BaseBean<Object>> reportRoom(@Url String url, @Query("type") int type, @Query("self_user_id") int self_user_id, @Query("room_id") int room_id,
                                      @Query("room_type") int room_type, @Query("report_type") int report_type, @Query("content") String content, @Query("pic_list") String pic_list);

    /**
     * sex and role are int queries.
     */
    @GET
    Observable<BaseBean<List<UserSimpleInfoBean>>> getFindCpList(@Url String url, @Query("sex") int sex, @Query("role") int role);

    /**
     * room_type is a String form field here.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> pinRoom(@Url String url, @Field("room_id") int room_id, @Field("room_type") String room_type);

    @GET
    Observable<BaseBean<PartnerNewGiftStateBean>> getPartnerNewGiftState(@Url String url);

    /**
     * Same queries and reply type as getSystemAdminList.
     */
    @GET
    Observable<BaseBean<List<UserInfoRespBean>>> getUserAdminList(@Url String url, @Query("room_id") int room_id, @Query("room_type") int room_type);

    /**
     * Form POST with one int user_id.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> praiseUser(@Url String url, @Field("user_id") int user_id);

    /**
     * time is a long query; the reply is a FriendListInfoBean.
     */
    @GET
    Observable<BaseBean<FriendListInfoBean>> getFriendList(@Url String url, @Query("time") long time);

    /**
     * Single-recipient form of sendVoiceGifts: one int user_id and no index field. The Java names
     * roomID and telType map to "room_id" and "room_type".
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<GiftSendRespBean>> sendVoiceGift(@Url String url, @Field("room_id") int roomID, @Field("room_type") int telType,
                                              @Field("user_id") int user_id, @Field("gift_id") int gift_id, @Field("gift_num") int gift_num, @Field("send_times_id") long send_times_id
            , @Field("goods_send_type") int goods_send_type, @Field("global_notice_state") int global_notice_state, @Field("message_extern") String message_extern
    );

    /**
     * times and num are int form fields; drawRoomLuck sends them as queries.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<RollResultBean>> drawLuckBalance(@Url String url, @Field("times") int times, @Field("num") int num);

    @GET
    Observable<BaseBean<FriendNumBean>> getFriendNum(@Url String url);

    /**
     * A POST with two int queries and an empty body.
     */
    @POST
    Observable<BaseBean<List<GoodsNumInfoBean>>> exchangeGoods(@Url String url, @Query("user_goods_id") int user_goods_id,
                                                             @Query("goods_exchange_num") int goods_exchange_num);

    @POST
    Observable<BaseBean<Object>> postMultipartData(@Url String url, @Body MultipartBody body);

    /**
     * A GET with no parameters whose reply is a RoomLuckRanksInfoBean.
     */
    @GET
    Observable<BaseBean<RoomLuckRanksInfoBean>> getLuckRoomRank(@Url String url);

    /**
     * replyRoomRequest answers this request with an isAgree int and a String room_type.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> postRoomRequest(@Url String url, @Field("room_id") int room_id, @Field("room_type") int room_type,
                                   @Field("message_extern") String message_extern);

    /**
     * Static "CylaRa:kickMicUser" header. It has no time field, unlike kickRoomUser.
     */
    @FormUrlEncoded
    @Headers("CylaRa:kickMicUser")
    @POST
    Observable<BaseBean<Object>> kickFromMicrophone(@Url String url, @Field("room_id") int room_id, @Field("room_type") int room_type, @Field("user_id") int user_id,
                               @Field("message_extern") String message_extern);

    /**
     * Single-user form; unbanMessageWithText packs several users into user_ids.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> unbanMessage(@Url String url, @Field("room_id") int room_id, @Field("room_type") int room_type, @Field("user_id") int user_id,
                                      @Field("message_extern") String message_extern);

    /**
     * Both ids are int queries; the reply lists GiftRecordRespBean.
     */
    @GET
    Observable<BaseBean<List<GiftRecordRespBean>>> getRankRoomSend(@Url String url, @Query("room_id") int room_id, @Query("room_type") int room_type);

    /**
     * room_type is a String here, unlike getUserBanList, which takes an int.
     */
    @GET
    Observable<BaseBean<PageBean<UserInfoRespBean>>> getUserBlackList(@Url String url, @Query("room_type") String room_type, @Query("surfing") int surfing,
                                                                         @Query("index") int index, @Query("length") int length);

    /**
     * The Java name mIndex is bound to the wire key "index".
     */
    @GET
    Observable<BaseBean<BillRespBean>> getBalanceBills(@Url String url, @Query("index") int mIndex, @Query("length") int length, @Query("balance_type") int balanceType);

    /**
     * The wire key is camelCase "isAgree"; room_type is a String.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> replyRoomRequest(@Url String url, @Field("room_id") int room_id, @Field("room_type") String room_type,
                                    @Field("isAgree") int isAgree);

    /**
     * user_ids is a String field, unlike the int user_id in unbanMessage.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> unbanMessageWithText(@Url String url, @Field("room_id") int room_id, @Field("room_type") int room_type,
                                         @Field("user_ids") String user_ids, @Field("message_extern") String message_extern);

    @GET
    Observable<BaseBean<FirstRechargeStateBean>> getFirstRechargeState(@Url String url);

    /**
     * Same three fields as postRoomRequest.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> postRoomChange(@Url String url, @Field("room_id") int room_id, @Field("room_type") int room_type,
                                  @Field("message_extern") String message_extern);

    /**
     * Adds foreign_type to the year, month and paging queries of getMonthBills.
     */
    @GET
    Observable<BaseBean<BillRespBean>> getForeignBills(@Url String url, @Query("year") int year, @Query("month") int month, @Query("index") int mIndex, @Query("length") int length, @Query("foreign_type") int foreignType);

    /**
     * version is a long here, while getRedGoods and queryRoomTypeTag take a String.
     */
    @GET
    Observable<BaseBean<ContractLevelResult>> getContractLevels(@Url String url, @Query("version") long version);

    /**
     * luck_type is a String query; the reply is a page of WinningHistoryBean.
     */
    @GET
    Observable<BaseBean<PageBean<WinningHistoryBean>>> getLuckUserHistoryGroup(@Url String url, @Query("luck_type") String luck_type, @Query("index") int index, @Query("length") int length);

    /**
     * red_id is a String form field and the reply is an Integer.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Integer>> openRed(@Url String url, @Field("red_id") String red_id);

    /**
     * code is an int form field here, while sendMobileCode sends code as a String.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> setFriendIntegralState(@Url String url, @Field("code") int code);

    @GET
    Observable<BaseBean<String>> queryText(@Url String url);

    /**
     * chat_content is a String query and is URL-encoded into the URL.
     */
    @GET
    Observable<BaseBean<Object>> reportChat(@Url String url, @Query("type") int type, @Query("self_user_id") int self_user_id, @Query("user_id") int user_id, @Query("chat_content") String chat_content, @Query("report_type") int report_type);

    /**
     * Same fields as setTemporaryRecommend.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> liftBanUser(@Url String url, @Field("user_id") int user_id, @Field("room_id") int room_id, @Field("ban_time") long ban_time);

    /**
     * A GET with no parameters, while cleanAllDeletedFriends uses a POST.
     */
    @GET
    Observable<BaseBean<Object>> cleanAllFriendApplies(@Url String url);

    /**
     * Same queries and LeaderBoardBean reply as getRankHistoryListByTag.
     */
    @GET
    Observable<BaseBean<LeaderBoardBean>> getRankListByTag(@Url String url, @Query("rankTagType") int rankTagType, @Query("rankTimeType") int rankTimeType);

    /**
     * event_name and params are String queries, and result is an int.
     */
    @GET
    Observable<BaseBean<Object>> report(@Url String url, @Query("type") int type, @Query("event_name") String event_name, @Query("params") String params, @Query("result") int result);

    /**
     * goods_types is a single int field here, but getGoodsTypes sends goods_types as a String
     * query.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<PackageListBean>> getPackageList(@Url String url, @Field("goods_types") int goods_types);

    /**
     * Same query and raw HashMap reply as getLuckBalanceGoods.
     */
    @GET
    Observable<BaseBean<HashMap>> getShopGoods(@Url String url, @Query("goods_type") int goods_type);

    /**
     * Pages with form fields on a POST, keyed by an int user_id.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<MySubordinateBean>> queryMySubordinate(@Url String url, @Field("user_id") int user_id, @Field("index") int index, @Field("length") int length);

    @GET
    Observable<BaseBean<RankTargetsInfoBean>> getDayRankSendList(@Url String url);

    /**
     * A GET whose reply is a list of User; getUserSelf uses a POST with an Object reply.
     */
    @GET
    Observable<BaseBean<List<User>>> getUserSelfList(@Url String url);

    /**
     * extract_no is a String form field naming the withdrawal to cancel.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> cancelDiamondWithdraw(@Url String url, @Field("extract_no") String extract_no);

    /**
     * A POST whose values all travel as query parameters, including the String microphone_name, so
     * the body is empty.
     */
    @POST
    Observable<BaseBean<Object>> renameMicrophone(@Url String url, @Query("room_id") int room_id, @Query("room_type") String room_type,
                                     @Query("microphone_index") int microphone_index, @Query("microphone_name") String microphone_name, @Query("message_extern") String message_extern);

    /**
     * Mixes snake_case "position_id" with camelCase "toUserId" on the wire.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> setUserPosition(@Url String url, @Field("position_id") int position_id, @Field("toUserId") int toUserId);

    /**
     * One of the four parameterless rank calls that read RankTargetsInfoBean.
     */
    @GET
    Observable<BaseBean<RankTargetsInfoBean>> getWeekRankRevenueList(@Url String url);

    /**
     * Only the String user_id is sent.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> postUserRequest(@Url String url, @Field("user_id") String user_id);

    /**
     * The Java name bindType is bound to the wire field "bind_type", sent as a String.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> sendBindMobileCode(@Url String url, @Field("mobile") String mobile, @Field("bind_type") String bindType);

    /**
     * Posts user_id and room_id as ints; the reply is an InviteMxResultBean.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<InviteMxResultBean>> getRoomOwnersInvitation(@Url String url, @Field("user_id") int user_id, @Field("room_id") int room_id);

    /**
     * bind_type is an int field here, unlike bindMobile and sendBindMobileCode.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> unBindAccount(@Url String url, @Field("user_id") int user_id, @Field("bind_type") int bind_type);

    /**
     * room_type is a String query here.
     */
    @GET
    Observable<BaseBean<List<RoomPlayInfo>>> getPlayList(@Url String url, @Query("room_id") int room_id, @Query("room_type") String room_type);

    /**
     * A POST with only query parameters; send is a boolean sent as "true" or "false". The raw
     * LinkedHashMap reply keeps the server's key order if the converter fills it in order.
     */
    @POST
    Observable<BaseBean<LinkedHashMap>> getGoodsTypes(@Url String url, @Query("goods_types") String goods_types, @Query("decomposed") int decomposed, @Query("send") boolean send);

    /**
     * order_no is a String form field.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> sendCheckOrder(@Url String url, @Field("order_no") String order_no);

    /**
     * Same shape as postMultipart, but the reply payload is a String.
     */
    @POST
    Observable<BaseBean<String>> uploadMultipart(@Url String url, @Body MultipartBody body);

    /**
     * content and pic_list are String queries on a GET, as in reportRoom, but keyed to a user
     * instead of a room.
     */
    @GET
    Observable<BaseBean<Object>> reportUserContent(@Url String url, @Query("type") int type, @Query("self_user_id") int self_user_id, @Query("user_id") int user_id, @Query("report_type") int report_type, @Query("content") String content, @Query("pic_list") String pic_list);

    /**
     * Pages with index and length for one room_type; the reply is a UserInfoPageRespBean.
     */
    @GET
    Observable<BaseBean<UserInfoPageRespBean>> getVoiceUserList(@Url String url, @Query("room_type") int room_type, @Query("index") int index, @Query("length") int length);

    /**
     * The Java name payData is bound to "pay_data"; money is an int.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<PayOrderBean>> directRechargeOrderV2(@Url String url, @Field("platform_type") int platform_type, @Field("recharge_type") int recharge_type, @Field("money") int money, @Field("pay_data") String payData);

    /**
     * Same camelCase "groupId" query as getTaskGroupListUserInfo.
     */
    @GET
    Observable<BaseBean<List<TaskRewardGoodsBean>>> getTaskRewardInfo(@Url String url, @Query("groupId") String groupId);

    /**
     * A POST to the given URL with no fields and an empty body.
     */
    @POST
    Observable<BaseBean<Object>> postCheck(@Url String url);

    /**
     * The last of the four parameterless rank calls reading RankTargetsInfoBean.
     */
    @GET
    Observable<BaseBean<RankTargetsInfoBean>> getWeekRankSendList(@Url String url);

    /**
     * message_id and user_id are both Strings, so either can be null and is then left out of the
     * form.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> rollbackUserMessage(@Url String url, @Field("message_id") String message_id, @Field("user_id") String user_id,
                                         @Field("message_extern") String message_extern);

    /**
     * Same fields as subscribeFriendWithType without the delete_type byte.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> subscribeFriend(@Url String url, @Field("user_id") String user_id, @Field("message_extern") String message_extern);
}
