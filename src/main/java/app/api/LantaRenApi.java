/*
 * Static request helpers for the LantaRen voice rooms, lucky draws, "red" items, rankings and
 * timed tasks. Each helper reads an endpoint from AppConfig by key and, for some keys, formats ids
 * into it. It then calls the matching HttpManager API method, maps the response with
 * HttpManager.ResultTransformer, composes the shared IoMainTransformers transformer and subscribes
 * the caller's callback. Many requests also carry a JSON description of a user, built by
 * buildUserJson and wrapped by userToJsonString, usersToJsonString, mergeUserJson or
 * buildApplyMessageJson. The class keeps no state between calls, and results reach callers only
 * asynchronously through the callback.
 */
package app.api;

import android.graphics.Bitmap;
import android.text.TextUtils;

import io.reactivex.Observable;

import app.network.AppConfig;
import app.network.HttpManager;
import app.schedule.IoMainTransformers;

import com.brarito.guigui.R;
import com.brarito.guigui.base.application.App;
import com.brarito.guigui.bussinessModel.api.bean.CacheUserContractInfo;
import com.brarito.guigui.bussinessModel.api.bean.KeepAliveRespBean;
import com.brarito.guigui.bussinessModel.api.bean.PageBean;
import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.userCenter.bean.LuckGoodsInfoBean;
import com.brarito.guigui.lantaren.bean.RedGoodsVersionInfoBean;
import com.brarito.guigui.lantaren.bean.RedInfoBean;
import com.brarito.guigui.lantaren.bean.RoomContractInfo;
import com.brarito.guigui.lantaren.bean.RoomInfo;
import com.brarito.guigui.lantaren.bean.TimeConfigInfoBean;
import com.brarito.guigui.lantaren.bean.UserTimeDataInfoBean;
import com.brarito.guigui.lantaren.bean.WinningHistoryBean;
import com.brarito.guigui.lantaren.bean.resp.GiftRecordRespBean;
import com.brarito.guigui.lantaren.bean.resp.LuckGoodsTurntableDatas;
import com.brarito.guigui.lantaren.bean.resp.MicInfoListRespBean;
import com.brarito.guigui.lantaren.bean.resp.RankingListRespBean;
import com.brarito.guigui.lantaren.bean.resp.RoomLuckRanksInfoBean;
import com.brarito.guigui.lantaren.bean.resp.RoomPlayInfo;
import com.brarito.guigui.lantaren.bean.resp.RoomSelectTopicBean;
import com.brarito.guigui.lantaren.bean.resp.RoomSkyLuckBean;
import com.brarito.guigui.lantaren.bean.resp.UserInfoPageRespBean;
import com.brarito.guigui.lantaren.bean.resp.UserInfoRespBean;
import com.brarito.guigui.userCenter.bean.UserLuckGoodsInfoBean;
import com.brarito.guigui.lantaren.bean.resp.UserLuckRanksInfoBean;
import com.brarito.guigui.lantaren.bean.resp.UserLuckTimesInfoBean;

import app.gift.UserListManager;
import app.gift.LantaRenManager;

import app.util2.AppUtils;
import app.util2.JsonUtils;
import app.util2.MediaFileUtils;
import app.util2.ObservableHelper;

import app.upload.ProgressRequestBody;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.Function;

import com.bumptech.glide.RequestBuilder;

import net.ApiCallback;
import net.ProgressCallback;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stateless holder: every member is static, there are no fields, and the only shared state read is
 * the LantaRenManager and UserListManager singletons.
 */
public class LantaRenApi {
    /**
     * The room id is converted to text and formatted into the "voice_info" URL pattern, so that
     * pattern must have one string placeholder; anchorId is sent as a separate API argument rather
     * than in the path. The callback gets the RoomInfo produced by ResultTransformer.
     */
    public static void getRoomInfo(int roomId, int anchorId, ApiCallback<RoomInfo> callback) {
        String url = String.format(AppConfig.getConfigValue("voice_info"), roomId + "");
        HttpManager.getInstance().getApi().getRoomInfo(url, anchorId)
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }

    /**
     * waitSecond is sent as its decimal text (for example 30 becomes "30"), while specialCount is
     * passed through unchanged; the mapped response is delivered as a Long.
     */
    public static void updateTaskUserTime(int waitSecond, String specialCount, ApiCallback<Long> callback) {
        String url = AppConfig.getConfigValue("task_update_user_time");
        HttpManager.getInstance().getApi().updateTaskUserTime(url, waitSecond + "", specialCount)
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }

    /**
     * The URL is used as configured with no formatting, and the private room id and limit travel
     * as API arguments; the callback receives the mapped list.
     */
    public static void getRedRoomList(int privateRoomId, int limit, ApiCallback<List<RedInfoBean>> callback) {
        String url = AppConfig.getConfigValue("red_room_list");
        HttpManager.getInstance().getApi().getRedRoomList(url, privateRoomId, limit)
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }

    /**
     * Needs no input beyond the configured URL; the time data comes back as a UserTimeDataInfoBean
     * through the callback.
     */
    public static void getTaskUserTimeInfo(ApiCallback<UserTimeDataInfoBean> callback) {
        String url = AppConfig.getConfigValue("task_user_time_info");
        HttpManager.getInstance().getApi().getTaskUserTimeInfo(url)
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }

    /**
     * The red id string is passed as is; the mapped result is a list of RoomSkyLuckBean entries.
     */
    public static void getRedUserList(String redId, ApiCallback<List<RoomSkyLuckBean>> callback) {
        String url = AppConfig.getConfigValue("red_user_list");
        HttpManager.getInstance().getApi().getRedUserList(url, redId)
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }

    /**
     * A temporaryRecommendTime of exactly 0 selects the cancel endpoint and drops the time value.
     * Any other value, negatives included, goes to the set endpoint together with roomId and
     * roomType. For example 0 cancels, while 3600 is sent unchanged as the time.
     */
    public static void setTemporaryRecommend(int roomId, int roomType, long temporaryRecommendTime, ApiCallback<Object> callback) {
        if (temporaryRecommendTime == 0) {
            //删除临时推荐
            String url = AppConfig.getConfigValue("cancel_temporary_recommend");
            HttpManager.getInstance().getApi().cancelTemporaryRecommend(url, roomId, roomType)
                    .map(new HttpManager.ResultTransformer<>())
                    .compose(IoMainTransformers.getIoToMainTransformer())
                    .subscribe(callback);
        } else {
            //添加临时推荐
            String url = AppConfig.getConfigValue("temporary_recommend");
            HttpManager.getInstance().getApi().setTemporaryRecommend(url, roomId, roomType, temporaryRecommendTime)
                    .map(new HttpManager.ResultTransformer<>())
                    .compose(IoMainTransformers.getIoToMainTransformer())
                    .subscribe(callback);
        }
    }

    /**
     * Three values are formatted into the "voice_user" pattern in the order roomId, roomType,
     * fromOtherUserId, each as text, so the pattern's placeholders must follow that order; nothing
     * else is sent besides the URL.
     */
    public static void getVoiceUserInfo(int roomId, int roomType, int fromOtherUserId, ApiCallback<UserInfoRespBean> callback) {
        String url = String.format(AppConfig.getConfigValue("voice_user"), roomId + "", roomType + "", fromOtherUserId + "");
        HttpManager.getInstance().getApi().getVoiceUserInfo(url)
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }

    /**
     * meInfo is serialised through userToJsonString, so it must not be null: buildUserJson
     * dereferences it outside the JSONException handler.
     */
    public static void unfollowUser(int roomId, int roomType, UserInfo meInfo, ApiCallback callback) {
        String url = AppConfig.getConfigValue("voice_unfollow");
        HttpManager.getInstance().getApi().unfollowUser(url, roomId, roomType, userToJsonString(meInfo))
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }

    /**
     * Only privateRoomId is formatted into the path; page, pageSize and orderType go as separate
     * arguments, and the callback receives a UserInfoPageRespBean.
     */
    public static void getVoiceUserList(int privateRoomId, int page, int pageSize, int orderType, ApiCallback<UserInfoPageRespBean> callback) {
        String url = String.format(AppConfig.getConfigValue("voice_user_list"), privateRoomId + "");
        HttpManager.getInstance().getApi().getVoiceUserList(url, page, pageSize, orderType)
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }

    /**
     * The trailing empty string fills the last API argument. The lock, keep-alive, voice ban,
     * music stop and microphone timer helpers pass the same literal.
     */
    public static void unlockMicrophone(int roomId, int roomType, int microphoneIndex, ApiCallback callback) {
        String url = AppConfig.getConfigValue("voice_microphone_unlock");
        HttpManager.getInstance().getApi().unlockMicrophone(url, roomId, roomType, microphoneIndex, "")
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }

    /**
     * Returns the mapped list of integers; no parameters are sent beyond the configured URL.
     */
    public static void getRankWeekGoodsList(ApiCallback<List<Integer>> callback) {
        String url = AppConfig.getConfigValue("rank_week_goods_list");
        HttpManager.getInstance().getApi().getRankWeekGoodsList(url)
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }

    /**
     * The status is passed as a string exactly as given, followed by the same empty trailing
     * argument used by the other microphone calls.
     */
    public static void setMicrophoneDisplayStatus(int roomId, String status, ApiCallback<Object> callback) {
        String url = AppConfig.getConfigValue("voice_microphone_display_status");
        HttpManager.getInstance().getApi().setMicrophoneDisplayStatus(url, roomId, status, "")
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }

    /**
     * roomType and userIds are strings here, so the caller must format the id list itself; the
     * inviting user is sent as the JSON from userToJsonString.
     */
    public static void inviteToLantaRen(int roomId, String roomType, String userIds, UserInfo fromUserInfo, ApiCallback callback) {
        String url = AppConfig.getConfigValue("voice_invitation");
        HttpManager.getInstance().getApi().inviteToLantaRen(url, roomId, roomType, userIds, userToJsonString(fromUserInfo))
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }

    /**
     * Builds a multipart form instead of plain arguments. room_id and room_type come from the
     * LantaRenManager singleton, not from parameters, so that manager must already hold the
     * current room before this is called.
     */
    public static void updateRoomAdmin(String intro, UserInfo userInfo, JSONObject attrObj, ApiCallback callback) {
        String url = AppConfig.getConfigValue("voice_admin_update");
        MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();
        bodyBuilder.addFormDataPart("room_id", String.valueOf(LantaRenManager.getInstance().getRoomId()));
        bodyBuilder.addFormDataPart("room_type", String.valueOf(LantaRenManager.getInstance().getRoomType()));
        // room_attr is added only when an attribute object is given; a null attrObj simply omits
        // the part.
        if (attrObj != null) {
            bodyBuilder.addFormDataPart("room_attr", attrObj.toString());
        }
        bodyBuilder.addFormDataPart("message_extern", userToJsonString(userInfo));
        // tags is sent only for a non-empty intro; TextUtils.isEmpty treats both null and "" as
        // empty, so neither adds the part.
        if (!TextUtils.isEmpty(intro)) {
            bodyBuilder.addFormDataPart("tags", intro);
        }
        bodyBuilder.setType(MultipartBody.FORM);
        MultipartBody build = bodyBuilder.build();
        HttpManager.getInstance().getApi().updateRoomAdmin(url, build)
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }

    /**
     * The inviter's user id is sent twice, once as its own argument and once inside the JSON, so
     * inviteFromUser must be non-null.
     */
    public static void inviteToMicrophone(int roomId, int roomType, UserInfo inviteFromUser, int microphoneIndex, ApiCallback callback) {
        String url = AppConfig.getConfigValue("voice_microphone_invite");
        HttpManager.getInstance().getApi().inviteToMicrophone(url, roomId, roomType, inviteFromUser.getUserId(), microphoneIndex, userToJsonString(inviteFromUser))
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }

    /**
     * roomType is converted to a String for this endpoint, and the acting user's JSON is built
     * from UserInfo.buildSelf() rather than from a parameter.
     */
    public static void renameMicrophone(int roomId, int roomType, int microphoneIndex, String microphoneName, ApiCallback callback) {
        String url = AppConfig.getConfigValue("voice_microphone_name");
        HttpManager.getInstance().getApi().renameMicrophone(url, roomId, String.valueOf(roomType), microphoneIndex, microphoneName, userToJsonString(UserInfo.buildSelf()))
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }

    /**
     * messageExtern is forwarded untouched, so the caller is responsible for its format.
     */
    public static void sendRandomInvitation(int roomId, String messageExtern, ApiCallback callback) {
        String url = AppConfig.getConfigValue("voice_random_invitation");
        HttpManager.getInstance().getApi().sendRandomInvitation(url, roomId, messageExtern)
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }

    /**
     * Sends an optional picture plus the microphone fields as one multipart form. The same
     * progressCallback is handed to the upload body and later subscribed for the response.
     */
    public static void uploadMicrophonePic(int roomId, String roomType, int microphoneIndex, File imageFile, ProgressCallback progressCallback) {
        String url = AppConfig.getConfigValue("voice_microphone_pic");

        MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();
        // With a null imageFile the microphone_pic part is left out, and the form still carries
        // room and microphone fields.
        if (imageFile != null) {
            RequestBody imageBody = RequestBody.create(MediaType.parse("image/jpg"), imageFile);
            ProgressRequestBody bannerProgressRequestBody = new ProgressRequestBody(imageBody, progressCallback);
            // The part's file name is passed through MediaFileUtils.escapeUnicode, and the body is
            // wrapped in ProgressRequestBody together with progressCallback.
            bodyBuilder.addFormDataPart("microphone_pic", MediaFileUtils.escapeUnicode(imageFile.getName()), bannerProgressRequestBody);
        }
        bodyBuilder.addFormDataPart("room_id", String.valueOf(roomId));
        bodyBuilder.addFormDataPart("room_type", roomType);
        bodyBuilder.addFormDataPart("microphone_index", String.valueOf(microphoneIndex));
        // The acting user is always the current user from UserInfo.buildSelf(), whatever the
        // caller passes in.
        bodyBuilder.addFormDataPart("message_extern", userToJsonString(UserInfo.buildSelf()));
        bodyBuilder.setType(MultipartBody.FORM);
        MultipartBody build = bodyBuilder.build();
        // progressCallback is subscribed here as well, so the single object receives both the
        // upload body hookup and the mapped response.
        HttpManager.getInstance().getApi().uploadMicrophonePic(url, build)
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(progressCallback);
    }

    /**
     * Chooses the user JSON sent with the join request. With no extra object it is the plain user
     * JSON; otherwise mergeUserJson copies every key of extra over the user fields, so an extra
     * key such as "nickName" replaces the user's own value.
     */
    public static void joinLantaRen(int roomId, int roomType, String tag, String password, UserInfo userInfo, JSONObject extra, ApiCallback<Object> callback) {
        String info;
        if (extra == null) {
            info = userToJsonString(userInfo);
        } else {
            info = mergeUserJson(userInfo, extra);
        }
        String url = AppConfig.getConfigValue("voice_join");
        HttpManager.getInstance().getApi().joinLantaRen(url, roomId, roomType, tag, password, info)
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }

    /**
     * Takes no input apart from the configured URL; the raw ApiCallback receives whatever
     * ResultTransformer produces.
     */
    public static void getUserList(ApiCallback callback) {
        String url = AppConfig.getConfigValue("user_list");
        HttpManager.getInstance().getApi().getUserList(url)
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }

    /**
     * Sends room, room type and microphone index with the empty trailing argument; the mapped
     * result is a KeepAliveRespBean.
     */
    public static void keepLantaRenAlive(int roomId, int roomType, int microphoneIndex, ApiCallback<KeepAliveRespBean> callback) {
        String url = AppConfig.getConfigValue("voice_keep");
        HttpManager.getInstance().getApi().keepLantaRenAlive(url, roomId, roomType, microphoneIndex, "")
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }

    /**
     * userIds is a single string, so the caller decides its separator and order.
     */
    public static void updateUserList(String userIds, ApiCallback callback) {
        String url = AppConfig.getConfigValue("user_list_update");
        HttpManager.getInstance().getApi().updateUserList(url, userIds)
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }

    /**
     * The kicked user's id is sent on its own and also inside a one-element JSON array from
     * usersToJsonString, so this message_extern is an array, not the single object other calls
     * send.
     */
    public static void kickFromMicrophone(int roomId, int roomType, UserInfo userInfo, ApiCallback callback) {
        String url = AppConfig.getConfigValue("voice_microphone_kick");
        HttpManager.getInstance().getApi().kickFromMicrophone(url, roomId, roomType, userInfo.getUserId(), usersToJsonString(new UserInfo[]{userInfo}))
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }

    /**
     * Same shape as the microphone kick, with kickTime added as a long; the user id and a
     * one-element user array are both derived from userInfo.
     */
    public static void kickFromLantaRen(int roomId, int roomType, UserInfo userInfo, long kickTime, ApiCallback callback) {
        String url = AppConfig.getConfigValue("voice_kick");
        HttpManager.getInstance().getApi().kickFromLantaRen(url, roomId, roomType, userInfo.getUserId(), kickTime, usersToJsonString(new UserInfo[]{userInfo}))
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }

    /**
     * Sends the leaving user's JSON; userInfo must be non-null for buildUserJson.
     */
    public static void leaveLantaRen(int roomId, int roomType, UserInfo userInfo, ApiCallback callback) {
        String url = AppConfig.getConfigValue("voice_out");
        HttpManager.getInstance().getApi().leaveLantaRen(url, roomId, roomType, userToJsonString(userInfo))
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }

    public static void getUserBlackList(int roomId, String roomType, int page, int pageSize, int type, ApiCallback<PageBean<UserInfoRespBean>> callback) {
        // Only the room id goes into the path, while roomType, page, size and type are sent as
        // separate arguments.
        String url = String.format(AppConfig.getConfigValue("voice_user_black_list2"), String.valueOf(roomId));
        HttpManager.getInstance().getApi().getUserBlackList(url, roomType, page, pageSize, type)
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }


    /**
     * The URL is used as configured, and the private room id and string roomType are passed as
     * arguments.
     */
    public static void getPlayList(int privateRoomId, String roomType, ApiCallback<List<RoomPlayInfo>> callback) {
        String url = AppConfig.getConfigValue("voice_paly_list");
        HttpManager.getInstance().getApi().getPlayList(url, privateRoomId, roomType)
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }

    /**
     * Fetches topics for one microphone of a room, with microphoneIndex sent as is.
     */
    public static void getSelectTalkList(int privateRoomId, int microphoneIndex, ApiCallback<List<RoomSelectTopicBean>> callback) {
        String url = AppConfig.getConfigValue("voice_select_talk_list");
        HttpManager.getInstance().getApi().getSelectTalkList(url, privateRoomId, microphoneIndex)
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }

    /**
     * Mirrors unlockMicrophone with the lock endpoint, including the empty trailing argument.
     */
    public static void lockMicrophone(int roomId, int roomType, int microphoneIndex, ApiCallback callback) {
        String url = AppConfig.getConfigValue("voice_microphone_lock");
        HttpManager.getInstance().getApi().lockMicrophone(url, roomId, roomType, microphoneIndex, "")
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }

    /**
     * Shortcut that always composes the transformer by passing true.
     */
    public static void getLuckRoomRank(ApiCallback<RoomLuckRanksInfoBean> callback) {
        requestLuckRoomRank(callback, true);
    }

    /**
     * String.format is called with no arguments, so the configured value is used as the format
     * pattern itself. The chain is held as a raw Observable so the transformer can be composed
     * conditionally.
     */
    public static void requestLuckRoomRank(ApiCallback<RoomLuckRanksInfoBean> callback, boolean showDialog) {
        String url = String.format(AppConfig.getConfigValue("luck_room_rank"));
        Observable more = HttpManager.getInstance().getApi().getLuckRoomRank(url)
                .map(new HttpManager.ResultTransformer<>());
        // Only when showDialog is true is the IoMainTransformers transformer composed; with false
        // the callback subscribes straight to the mapped observable, with that transformer absent.
        if (showDialog) {
            more = more.compose(IoMainTransformers.getIoToMainTransformer());
        }
        more.subscribe(callback);
    }

    /**
     * Loads the goods list and turns it into turntable data before delivery. The second map runs
     * after ResultTransformer and fetches one bitmap per item; its output feeds the callback only
     * after the transformer is composed.
     */
    public static void getLuckGoods(int luckAwardId, ApiCallback<LuckGoodsTurntableDatas> callback) {
        String url = String.format(AppConfig.getConfigValue("luck_goods"));
        HttpManager.getInstance().getApi().getLuckGoods(url, luckAwardId)
                .map(new HttpManager.ResultTransformer<>())
                .map(new Function<List<LuckGoodsInfoBean>, LuckGoodsTurntableDatas>() {
                    @Override
                    public LuckGoodsTurntableDatas apply(List<LuckGoodsInfoBean> luckGoodsInfoBeans) throws Exception {
                        // decs, bitmaps and prices are filled in the same loop, so index i of each
                        // list refers to the i-th goods item of the response.
                        List<String> decs = new ArrayList<>();
                        List<Bitmap> bitmaps = new ArrayList<>();
                        List<String> prices = new ArrayList<>();
                        //变形保留索引映射关系
                        Map<Integer, Integer> drawPositionmapping = new HashMap<>();
                        // index counts the position of each item in the response list and becomes
                        // the value stored against that item's draw position.
                        int index = 0;
                        for (LuckGoodsInfoBean luckGoodsInfoBean : luckGoodsInfoBeans) {
                            decs.add(luckGoodsInfoBean.getName());
                            prices.add(luckGoodsInfoBean.getGoodsPrice() + "");
                            Bitmap bitmap = null;
                            try {
                                // Glide's submit().get() blocks until the image, resized to at
                                // most 500 by 500, is loaded, so each item costs one blocking
                                // fetch inside the mapping step.
                                bitmap = (Bitmap) ((RequestBuilder) com.bumptech.glide.Glide.with(App.appContext).asBitmap().load(AppConfig.toFullImageUrl(luckGoodsInfoBean.getPic())).override(500, 500)).submit().get();
                            } catch (Throwable e) {
                                // Any failure, including interruption or a bad URL, falls back to
                                // the launcher icon bitmap, so the bitmaps list always keeps one
                                // entry per item.
                                bitmap = AppUtils.decodeBitmapResource(R.mipmap.ic_launcher_round);
                            }
                            bitmaps.add(bitmap);
                            // Draw position is the key and list index the value. Duplicate draw
                            // positions overwrite each other: for items A(3), B(1), C(3) the map
                            // ends as {3→2, 1→1}, so A's index is lost.
                            drawPositionmapping.put(luckGoodsInfoBean.getDrawPosition(), index);
                            index++;
                        }

                        // The entries are copied into a list because a HashMap has no reliable
                        // order.
                        List<Map.Entry<Integer, Integer>> list = new ArrayList<>(drawPositionmapping.entrySet());
                        //根据值排序
                        Collections.sort(list, new Comparator<Map.Entry<Integer, Integer>>() {
                            @Override
                            public int compare(Map.Entry<Integer, Integer> o1, Map.Entry<Integer, Integer> o2) {

                                // Sorting by value puts entries in ascending response index. In
                                // the example above the result is [(1,1), (3,2)], so the mapping
                                // follows the order the goods arrived in.
                                return (o1.getValue()).compareTo(o2.getValue());
                            }
                        });

                        // The result carries the three parallel lists, the original beans and the
                        // sorted position mapping; a response with no goods gives empty lists and
                        // an empty mapping.
                        LuckGoodsTurntableDatas luckGoodsTurntableDatas = new LuckGoodsTurntableDatas();
                        luckGoodsTurntableDatas.setBitmaps(bitmaps);
                        luckGoodsTurntableDatas.setDecs(decs);
                        luckGoodsTurntableDatas.setPrices(prices);
                        luckGoodsTurntableDatas.setLuckGoodsInfoBeans(luckGoodsInfoBeans);
                        luckGoodsTurntableDatas.setDrawPositionmapping(list);
                        return luckGoodsTurntableDatas;
                    }
                })
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }


    /**
     * String.format with no arguments leaves the configured pattern as the URL, and the luck award
     * id is sent as an argument.
     */
    public static void getLuckTimes(int luckAwardId, ApiCallback<UserLuckTimesInfoBean> callback) {
        String url = String.format(AppConfig.getConfigValue("luck_times"));
        HttpManager.getInstance().getApi().getLuckTimes(url, luckAwardId)
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }

    /**
     * userId is a String here, and paging uses page and pageSize as given; the callback gets a
     * PageBean of LuckGoodsInfoBean.
     */
    public static void getUserLuckHistory(String userId, int page, int pageSize, ApiCallback<PageBean<LuckGoodsInfoBean>> callback) {
        String url = String.format(AppConfig.getConfigValue("luck_user_history"));
        HttpManager.getInstance().getApi().getUserLuckHistory(url, userId, page, pageSize)
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }

    /**
     * Shortcut for requestUserLuckRank that always composes the transformer.
     */
    public static void getUserLuckRank(ApiCallback<UserLuckRanksInfoBean> callback) {
        requestUserLuckRank(callback, true);
    }

    /**
     * Same conditional composition as requestLuckRoomRank, using the user rank endpoint and result
     * type.
     */
    public static void requestUserLuckRank(ApiCallback<UserLuckRanksInfoBean> callback, boolean showDialog) {
        String url = String.format(AppConfig.getConfigValue("luck_user_rank"));
        Observable more = HttpManager.getInstance().getApi().getUserLuckRank(url)
                .map(new HttpManager.ResultTransformer<>());
        // A false flag skips the transformer, so the callback subscribes directly to the mapped
        // request.
        if (showDialog) {
            more = more.compose(IoMainTransformers.getIoToMainTransformer());
        }
        more.subscribe(callback);
    }


    /**
     * Sends all four draw values as given, and the callback receives the drawn result as a
     * UserLuckGoodsInfoBean.
     */
    public static void drawRoomLuck(int luckAwardId, int type, int roomId, int drawMode, ApiCallback<UserLuckGoodsInfoBean> callback) {
        String url = String.format(AppConfig.getConfigValue("luck_room_draw"));
        HttpManager.getInstance().getApi().drawRoomLuck(url, luckAwardId, type, roomId, drawMode)
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }

    /**
     * Builds a small JSON object in which "n" is settingInfo's nickname and "tn" is fromUserInfo's
     * nickname. A JSONException is only printed, so a partly filled object can still be sent.
     */
    public static void sendContractReceive(UserInfo fromUserInfo, String contract, String roomName, UserInfo settingInfo, ApiCallback callback) {
        String url = AppConfig.getConfigValue("user_relation_contract_receive");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("n", settingInfo.getNickName());
            jsonObject.put("tn", fromUserInfo.getNickName());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // fromUserInfo's user id, the contract string and the room name travel as separate
        // arguments next to the nickname JSON.
        HttpManager.getInstance().getApi().receiveRelationContract(url, fromUserInfo.getUserId(), contract, roomName, jsonObject.toString())
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);

    }

    /**
     * Paged history grouped on the server side; userId, page and pageSize are forwarded unchanged.
     */
    public static void getLuckUserHistoryGroup(String userId, int page, int pageSize, ApiCallback<PageBean<WinningHistoryBean>> callback) {
        String url = AppConfig.getConfigValue("luck_user_history_group");
        HttpManager.getInstance().getApi().getLuckUserHistoryGroup(url, userId, page, pageSize)
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }

    public static void addVoiceAdmin(int roomId, int roomType, UserInfo userInfo, ApiCallback callback) {
        String url = AppConfig.getConfigValue("voice_admin_add");

        // The new admin's id is sent separately and inside its user JSON, so userInfo must be
        // non-null.
        HttpManager.getInstance().getApi().addVoiceAdmin(url, roomId, roomType, userInfo.getUserId(), userToJsonString(userInfo))
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }

    public static void banMessage(int roomId, int roomType, int microphoneIndex, long
            duration, UserInfo messageUserInfo, UserInfo operateUserInfo, ApiCallback
                                          callback) {
        String url = AppConfig.getConfigValue("voice_message_ban");
        // The array order is fixed: index 0 is the user being banned and index 1 is the operator,
        // each serialised by buildUserJson.
        HttpManager.getInstance().getApi().banMessage(url, roomId, roomType, microphoneIndex,
                duration, usersToJsonString(new UserInfo[]{messageUserInfo, operateUserInfo}))
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }

    /**
     * No callback is involved: the raw request observable, without the ResultTransformer mapping,
     * is handed to ObservableHelper.retry, and nothing is reported back to the caller.
     */
    public static void reportRandomInvitationResult(int roomId, String
            password, int result) {
        String url = AppConfig.getConfigValue("voice_random_invitation_result");
        ObservableHelper.retry(
                HttpManager.getInstance().getApi().reportRandomInvitationResult(url, roomId, password, result));
    }

    public static void unbanMessage(int roomId, int roomType, int microphoneIndex, UserInfo
            messageUserInfo, UserInfo operateUserInfo, ApiCallback callback) {
        String url = AppConfig.getConfigValue("voice_message_unban");
        // Uses the same two-element order as banMessage, affected user first and operator second.
        HttpManager.getInstance().getApi().unbanMessage(url, roomId, roomType, microphoneIndex,
                usersToJsonString(new UserInfo[]{messageUserInfo, operateUserInfo}))
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }

    public static void applyTalk(int roomId, int roomType, int microphoneIndex, UserInfo
            applyInfo, ApiCallback callback) {
        String url = AppConfig.getConfigValue("voice_talk_apply");
        // The applicant's user JSON is sent as the message payload for the chosen microphone
        // index.
        HttpManager.getInstance().getApi().applyTalk(url, roomId, roomType, microphoneIndex,
                userToJsonString(applyInfo))
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }

    public static void banMicrophoneVoice(int roomId, int roomType, int
            microphoneIndex, ApiCallback callback) {
        String url = AppConfig.getConfigValue("voice_microphone_voice_ban");
        // Sends only room, room type and index, plus the shared empty trailing argument.
        HttpManager.getInstance().getApi().banMicrophoneVoice(url, roomId, roomType, microphoneIndex,
                "")
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }

    public static void revokeDisableMicrophone(int roomId, long second, String messageExtern,
                                               ApiCallback<Object> callback) {
        String url = AppConfig.getConfigValue("revoke_disable_microphone");
        // second is passed as a long and messageExtern untouched; the callback receives an Object
        // result.
        HttpManager.getInstance().getApi().revokeDisableMicrophone(url, roomId, second, messageExtern)
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }

    /**
     * The mapped Integer result reaches the callback; the red id is sent exactly as given.
     */
    public static void openRed(String redId, ApiCallback<Integer> callback) {
        String url = AppConfig.getConfigValue("red_open");
        HttpManager.getInstance().getApi().openRed(url, redId)
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }

    /**
     * roomType is a String here, and the mapped result is an Integer.
     */
    public static void getRandomButton(int roomId, String roomType, ApiCallback<Integer> callback) {
        String url = AppConfig.getConfigValue("voice_random_button");
        HttpManager.getInstance().getApi().getRandomButton(url, roomId, roomType)
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }

    public static void playMusic(int roomId, int roomType, int microphoneIndex, String
            musicUrl, ApiCallback callback) {
        String url = AppConfig.getConfigValue("voice_music");
        // musicUrl is forwarded as given, together with the room, room type and microphone index.
        HttpManager.getInstance().getApi().playMusic(url, roomId, roomType, microphoneIndex,
                musicUrl)
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }

    /**
     * Returns an Integer for the given red id, using the same shape as openRed.
     */
    public static void getRedTime(String redId, ApiCallback<Integer> callback) {
        String url = AppConfig.getConfigValue("red_time");
        HttpManager.getInstance().getApi().getRedTime(url, redId)
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }

    public static void refuseMicrophoneInvite(int roomId, int roomType, UserInfo
            inviteFromUser, ApiCallback callback) {
        String url = AppConfig.getConfigValue("voice_microphone_invite_refuse");
        // Only the inviter's JSON identifies the invitation; no user id is sent separately, unlike
        // inviteToMicrophone.
        HttpManager.getInstance().getApi().refuseMicrophoneInvite(url, roomId, roomType,
                userToJsonString(inviteFromUser))
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }

    /**
     * 清空房间送礼排行榜
     */
    public static void cleanRankRoomSend(int roomType, int privateId, ApiCallback
            callback) {
        // The arguments go out as roomType first, then privateId, matching the parameter order of
        // this method rather than that of most other room calls.
        String url = AppConfig.getConfigValue("rank_room_send_clean");
        HttpManager.getInstance().getApi().cleanRankRoomSend(url, roomType, privateId)
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }

    public static void removeVoiceAdmin(int roomId, int roomType, UserInfo userInfo,
                                        ApiCallback callback) {
        String url = AppConfig.getConfigValue("voice_admin_sub");
        // Mirrors addVoiceAdmin with the removal endpoint, sending the user id and the user JSON.
        HttpManager.getInstance().getApi().removeVoiceAdmin(url, roomId, roomType, userInfo.getUserId(),
                userToJsonString(userInfo))
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }

    public static void cleanMicrophoneFire(int roomId, int roomType, int
            microphoneIndex, int fire, ApiCallback callback) {
        // The default is the fire-cleaning endpoint.
        String url = AppConfig.getConfigValue("voice_microphone_clean_fire");
        // A roomId of exactly 2 switches to the gift-cleaning endpoint; roomId is used only for
        // this choice and is not in the request, which carries roomType, microphoneIndex and fire.
        if (roomId == 2) {
            url = AppConfig.getConfigValue("voice_microphone_clean_gift");
        }
        HttpManager.getInstance().getApi().cleanMicrophone(url, roomType, microphoneIndex, fire)
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }

    public static void unkickUser(int roomId, String roomType, String userIds,
                                  UserInfo userInfo, ApiCallback callback) {
        String url = AppConfig.getConfigValue("voice_unkick");
        HttpManager.getInstance().getApi().unkickUser(url, roomId, roomType, userIds,
                userToJsonString(userInfo))
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }

    // 添加语音房间
    public static void addLantaRen(String roomName, int microphoneNumber, String
            intro, ApiCallback<Object> callback) {
        // The room attributes are built as a JSON object whose keys are "1" and "2"; the
        // microphone count is stored as text, so 8 becomes "8".
        String url = AppConfig.getConfigValue("voice_add");
        JSONObject roomAttr = new JSONObject();
        try {
            roomAttr.put("1", roomName);
            roomAttr.put("2", microphoneNumber + "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();
        bodyBuilder.addFormDataPart("room_attr", roomAttr.toString());
        // As in updateRoomAdmin, the tags part is added only for a non-empty intro.
        if (!TextUtils.isEmpty(intro)) {
            bodyBuilder.addFormDataPart("tags", intro);
        }
        bodyBuilder.setType(MultipartBody.FORM);
        MultipartBody build = bodyBuilder.build();
        HttpManager.getInstance().getApi().addLantaRen(url, build)
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }

    public static void revokeCleanMicrophonePic(int userId, String messageExtern,
                                                ApiCallback<Object> callback) {
        String url = AppConfig.getConfigValue("revoke_clean_microphone_pic");
        // userId and messageExtern are forwarded as given; the callback receives an Object result.
        HttpManager.getInstance().getApi().revokeCleanMicrophonePic(url, userId, messageExtern)
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }

    public static void updateRoomBackground(File imageFile, ProgressCallback<Object>
            progressCallback) {
        String url = AppConfig.getConfigValue("voice_update_background");

        // imageFile is required here with no null check: both the request body and the file name
        // are derived from it.
        RequestBody imageBody = RequestBody.create(MediaType.parse("image/jpg"), imageFile);
        ProgressRequestBody bannerProgressRequestBody = new ProgressRequestBody(imageBody,
                progressCallback);

        MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();
        // The background goes in a single room_pic part; unlike the microphone picture upload, no
        // room id or user JSON is added to the form.
        bodyBuilder.addFormDataPart("room_pic",
                MediaFileUtils.escapeUnicode(imageFile.getName()),
                bannerProgressRequestBody);
        bodyBuilder.setType(MultipartBody.FORM);
        MultipartBody build = bodyBuilder.build();
        // progressCallback serves both as the progress target inside ProgressRequestBody and as
        // the response subscriber.
        HttpManager.getInstance().getApi().updateRoomBackground(url, build)
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(progressCallback);
    }

    public static void revokeCleanMicrophoneName(int userId, String messageExtern,
                                                 ApiCallback<Object> callback) {
        String url = AppConfig.getConfigValue("revoke_clean_microphone_name");
        // Same shape as revokeCleanMicrophonePic, with the endpoint for microphone names.
        HttpManager.getInstance().getApi().revokeCleanMicrophoneName(url, userId, messageExtern)
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }

    public static void followUser(int roomId, int roomType, UserInfo meInfo, ApiCallback callback) {
        String url = AppConfig.getConfigValue("voice_follow");
        // Counterpart of unfollowUser: the same arguments go to the follow endpoint.
        HttpManager.getInstance().getApi().followUser(url, roomId, roomType, userToJsonString(meInfo))
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }

    public static void unbanMicrophoneVoice(int roomId, int roomType, int
            microphoneIndex, ApiCallback callback) {
        String url = AppConfig.getConfigValue("voice_microphone_voice_unban");
        // Counterpart of banMicrophoneVoice, with the same arguments and the empty trailing value.
        HttpManager.getInstance().getApi().unbanMicrophoneVoice(url, roomId, roomType, microphoneIndex, "")
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }

    public static void banMessageWithText(int roomId, int roomType, int
            microphoneIndex, long duration, String messageIdList, ApiCallback<Object>
                                                  callback) {
        // Uses the same configured endpoint as banMessage, but sends messageIdList in place of a
        // user JSON array.
        String url = AppConfig.getConfigValue("voice_message_ban");
        HttpManager.getInstance().getApi().banMessageWithText(url, roomId, roomType, microphoneIndex,
                duration, messageIdList)
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }

    public static void revokeRoomWarningMessage(int roomId, int type, ApiCallback<Object>
            callback) {
        String url = AppConfig.getConfigValue("revoke_room_warning_message");
        // Sends only roomId and type; the callback receives an Object result.
        HttpManager.getInstance().getApi().revokeRoomWarningMessage(url, roomId, type)
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }

    public static void getUserBanList(int roomId, int roomType, int microphoneIndex, int
            page, int pageSize, ApiCallback<PageBean<UserInfoRespBean>> callback) {
        // Only roomId is formatted into the path, while roomType, microphoneIndex, page and
        // pageSize go as arguments.
        String url = String.format(AppConfig.getConfigValue("voice_user_ban_list"), String.valueOf(roomId));
        HttpManager.getInstance().getApi().getUserBanList(url, roomType, microphoneIndex, page,
                pageSize)
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }

    public static void chooseBackground(int roomId, String roomBackId, int roomType, ApiCallback<Object> callback) {
        String url = AppConfig.getConfigValue("voice_background_choice");
        // roomBackId is a String and goes between roomId and roomType, in the order the API method
        // expects.
        HttpManager.getInstance().getApi().chooseBackground(url, roomId, roomBackId, roomType)
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }

    public static void unbanMessageWithText(int roomId, int roomType, String
            microphoneIndex, String messageIdList, ApiCallback<Object> callback) {
        String url = AppConfig.getConfigValue("voice_message_unban");
        // microphoneIndex is a String in this variant, unlike the int in unbanMessage, and
        // messageIdList takes the place of the user JSON.
        HttpManager.getInstance().getApi().unbanMessageWithText(url, roomId, roomType, microphoneIndex,
                messageIdList)
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }

    public static void selectTalk(int roomId, int roomType, int microphoneIndex, UserInfo
            talkUserInfo, ApiCallback callback) {
        String url = AppConfig.getConfigValue("voice_talk_select");
        // The selected speaker's JSON is sent with the microphone index.
        HttpManager.getInstance().getApi().selectTalk(url, roomId, roomType, microphoneIndex,
                userToJsonString(talkUserInfo))
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }

    /**
     * 组织申请上麦消息
     */
    public static String buildApplyMessageJson(UserInfo applyUser, String applyMessage) {
        // Starts from the full user JSON and adds the applyMessage key; if the user object already
        // held that key it would be replaced.
        JSONObject jsonObject = buildUserJson(applyUser);
        try {
            jsonObject.put("applyMessage", applyMessage);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * 发送房间消息
     */
    public static void sendRoomMessage(int roomId, int roomType, int
            userId, int messageType, String content, String messageExtern, ApiCallback<String> callback) {
        // Every field is sent as a multipart form part. The numeric ids and the message type are
        // turned into text, for example type 1 becomes "1".
        String url = AppConfig.getConfigValue("voice_message");
        MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();
        bodyBuilder.addFormDataPart("room_id", roomId + "");
        bodyBuilder.addFormDataPart("room_type", roomType + "");

        bodyBuilder.addFormDataPart("user_id", userId + "");
        bodyBuilder.addFormDataPart("content", content);
        bodyBuilder.addFormDataPart("message_type", messageType + "");
        // messageExtern is added exactly as given, so callers such as sendRoomMessageWithContract
        // must supply ready-made JSON text.
        bodyBuilder.addFormDataPart("message_extern", messageExtern);
        bodyBuilder.setType(MultipartBody.FORM);
        MultipartBody build = bodyBuilder.build();


        HttpManager.getInstance().getApi().sendRoomMessage(url, build)
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }

    /**
     * Serialises the user fields into a flat JSON object. Only a JSONException is caught and
     * printed, leaving a partly filled object; a null userInfo throws a NullPointerException out
     * of this method.
     */
    private static JSONObject buildUserJson(UserInfo userInfo) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userInfo.getUserId());
            jsonObject.put("surfing", userInfo.getSurfing());
            jsonObject.put("nickName", userInfo.getNickName());
            jsonObject.put("headPic", userInfo.getHeadPic());
            // The level list is stored as the value returned by JsonUtils.toJson, not as a nested
            // JSONArray.
            jsonObject.put("passLevelList", JsonUtils.toJson(userInfo.getLevelList()));
            jsonObject.put("birthday", userInfo.getBirthday());
            jsonObject.put("sex", userInfo.getSex());
            jsonObject.put("car", userInfo.getCarId());
            jsonObject.put("headgearId", userInfo.getHeadgearId());
            jsonObject.put("chatBubbleId", userInfo.getChatBubbleId());
            jsonObject.put("nickPendantId", userInfo.getNickPendantId());
            jsonObject.put("intro", userInfo.getIntro());
            jsonObject.put("userType", userInfo.getUserType());
            jsonObject.put("newUser", userInfo.isNewUser());
            jsonObject.put("gifType", userInfo.getGifType());
            jsonObject.put("weight", userInfo.getWeight());
            jsonObject.put("height", userInfo.getHeight());
            jsonObject.put("labels", userInfo.getLabels());
            jsonObject.put("messageBanTime", userInfo.getMessageBanTime());
            jsonObject.put("currentIntoVoiceTips", userInfo.getCurrentIntoVoiceTips());
            // identifyId is read as a field rather than through a getter.
            jsonObject.put("identifyId", userInfo.identifyId);
            // duration is written only when it is positive, so zero or negative durations leave
            // the key out entirely.
            if (userInfo.getDuration() > 0) {
                jsonObject.put("duration", userInfo.getDuration());
            }
            // The "cl" array is written only for a non-null contract list; an empty list gives an
            // empty array.
            if (userInfo.getContractList() != null) {
                JSONArray jsonElements = new JSONArray();
                for (CacheUserContractInfo c :
                        userInfo.getContractList()) {
                    JSONObject contractJson = new JSONObject();
                    // "uid" always names the other party of the contract. For user 10, a contract
                    // from 10 to 20 gives uid 20, and a contract from 30 to 10 gives uid 30.
                    if (c.getUserId() != userInfo.getUserId()) {
                        contractJson.put("uid", c.getUserId());
                    } else {
                        contractJson.put("uid", c.getToUserId());
                    }
                    // The contract fields use short keys: "t" for type, "l" for level and "ct" for
                    // creation time.
                    contractJson.put("t", c.getContractType());
                    contractJson.put("l", c.getContractLevel());
                    contractJson.put("ct", c.getCreatTime());
                    jsonElements.put(contractJson);
                }
                jsonObject.put("cl", jsonElements);
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * 发送房间消息
     */
    public static void sendRoomMessageWithContract(int roomId, int roomType, UserInfo fromUserInfo
            , int userId, int messageType, String content, ApiCallback<String> callback) {
        // Looks up the sender's room contract in UserListManager by user id, then builds the
        // message extern from UserInfo.toExtraJson and delegates to sendRoomMessage.
        RoomContractInfo roomContractInfo = UserListManager.getInstance().getRoomContract(fromUserInfo.getUserId());
        sendRoomMessage(roomId, roomType, userId, messageType, content, fromUserInfo.toExtraJson(null, roomContractInfo).toString(), callback);
    }

    /**
     * Shared serialiser behind most of the user-carrying requests; it returns the buildUserJson
     * object as a string.
     */
    public static String userToJsonString(UserInfo userInfo) {
        return buildUserJson(userInfo).toString();
    }

    /**
     * 发送图片房间消息
     */
    public static void sendRoomPicMessage(int roomId, int roomType, UserInfo
            fromUserInfo, int userId, int messageType, File imageFile, ProgressCallback<String> callback) {
        // The room contract is looked up the same way as in sendRoomMessageWithContract and later
        // goes into the extern JSON.
        RoomContractInfo roomContractInfo = UserListManager.getInstance().getRoomContract(fromUserInfo.getUserId());
        String url = AppConfig.getConfigValue("voice_message");

        // imageFile must be non-null, since the body and the part's file name are both taken from
        // it.
        RequestBody imageBody = RequestBody.create(MediaType.parse("image/jpg"), imageFile);
        ProgressRequestBody imageProgressRequestBody = new ProgressRequestBody(imageBody,
                callback);

        MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();
        // Only the picture goes in the multipart body; the room, user, type and extern values
        // travel as separate API arguments.
        bodyBuilder.addFormDataPart("pic",
                MediaFileUtils.escapeUnicode(imageFile.getName()),
                imageProgressRequestBody);

        bodyBuilder.setType(MultipartBody.FORM);
        MultipartBody build = bodyBuilder.build();


        // The message type sent is the literal 3, and the extern JSON comes from toExtraJson with
        // the contract found above.
        HttpManager.getInstance().getApi().sendRoomPicMessage(url, roomId, roomType,
                userId, 3, fromUserInfo.toExtraJson(null, roomContractInfo).toString(),
                build)
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);

    }

    /**
     * Starts from the full user JSON and copies every key of extra over it, so extra wins on
     * clashes. Any exception, including the NullPointerException from a null extra, is caught and
     * printed, and whatever was merged so far is returned.
     */
    public static String mergeUserJson(UserInfo fromUserInfo, JSONObject extra) {
        JSONObject jsonObject = buildUserJson(fromUserInfo);
        try {
            Iterator<String> keys = extra.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                // The value is copied as the same object, so nested JSON stays nested rather than
                // being converted to text.
                Object o = extra.get(next);
                jsonObject.put(next, o);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    /**
     * seconds is sent as a long with the shared empty trailing argument.
     */
    public static void startMicrophoneTime(int roomId, int roomType, int
            microphoneIndex, long seconds, ApiCallback callback) {
        String url = AppConfig.getConfigValue("voice_microphone_time_start");
        HttpManager.getInstance().getApi().startMicrophoneTime(url, roomId, roomType, microphoneIndex,
                seconds, "")
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }

    /**
     * Produces a JSON array with one buildUserJson object per entry, in the array's order; an
     * empty array gives "[]", and a null entry throws from buildUserJson.
     */
    public static String usersToJsonString(UserInfo[] userInfos) {
        JSONArray jsonArray = new JSONArray();
        for (UserInfo userInfo :
                userInfos) {
            jsonArray.put(buildUserJson(userInfo));
        }
        return jsonArray.toString();
    }

    /**
     * userId, type and show are forwarded as ints with no checking.
     */
    public static void setRankState(int userId, int type, int show, ApiCallback callback) {
        String url = AppConfig.getConfigValue("rank_rank_state");
        HttpManager.getInstance().getApi().setRankState(url, userId, type, show)
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }

    /**
     * Reads the room's gift-sending rank; the argument order is roomType, then privateId, as in
     * cleanRankRoomSend.
     */
    public static void getRankRoomSend(int roomType, int privateId, ApiCallback<List<GiftRecordRespBean>> callback) {
        String url = AppConfig.getConfigValue("rank_room_send");
        HttpManager.getInstance().getApi().getRankRoomSend(url, roomType, privateId)
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }

    public static void endMicrophoneTime(int roomId, int roomType, int
            microphoneIndex, ApiCallback callback) {
        String url = AppConfig.getConfigValue("voice_microphone_time_end");
        // Counterpart of startMicrophoneTime, with no seconds argument.
        HttpManager.getInstance().getApi().endMicrophoneTime(url, roomId, roomType, microphoneIndex, "")
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }

    public static void getSystemAdminList(int roomType, int privateId,
                                          ApiCallback<List<UserInfoRespBean>> callback) {
        // roomType is formatted into the URL as an int without converting it to text first, and it
        // is also passed again as an argument together with privateId.
        String url = String.format(AppConfig.getConfigValue("voice_system_admin_list"), roomType);
        HttpManager.getInstance().getApi().getSystemAdminList(url, roomType, privateId)
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }

    public static void stopMusic(int roomId, int roomType, ApiCallback callback) {
        String url = AppConfig.getConfigValue("voice_music_stop");
        // Sends only roomId and roomType with the empty trailing value.
        HttpManager.getInstance().getApi().stopMusic(url, roomId, roomType, "")
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }

    public static void getUserAdminList(int roomType, int privateId,
                                        ApiCallback<List<UserInfoRespBean>> callback) {
        // Same shape as getSystemAdminList: roomType goes into the path and is sent again
        // alongside privateId.
        String url = String.format(AppConfig.getConfigValue("voice_user_admin_list"), roomType);

        HttpManager.getInstance().getApi().getUserAdminList(url, roomType, privateId)
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }

    public static void downMicrophone(int roomId, int microphoneIndex, UserInfo userInfo,
                                      ApiCallback callback) {
        String url = AppConfig.getConfigValue("voice_microphone_down");
        // No roomType is sent here, only roomId, the microphone index and the user JSON.
        HttpManager.getInstance().getApi().downMicrophone(url, roomId, microphoneIndex,
                userToJsonString(userInfo))
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }

    public static void getMicrophoneList(int privateId, int roomType, ApiCallback<List<MicInfoListRespBean>> callback) {
        // privateId is formatted into the path as text, and roomType is the only other argument.
        String url = String.format(AppConfig.getConfigValue("voice_microphone_list"), privateId + "");
        HttpManager.getInstance().getApi().getMicrophoneList(url, roomType)
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }

    public static void upMicrophoneWithGift(int roomId, int roomType, int
            microphoneIndex, UserInfo userInfo, ApiCallback callback) {
        String url = AppConfig.getConfigValue("voice_microphone_up_with_gift");
        // Sends the user's JSON for the chosen microphone index to the gift-based endpoint.
        HttpManager.getInstance().getApi().upMicrophoneWithGift(url, roomId, roomType, microphoneIndex,
                userToJsonString(userInfo))
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }

    public static void getConsumeRank(int roomId, String roomType, int onlyUserIdFilterType,
                                      UserInfo userInfo, ApiCallback<List<RankingListRespBean>> callback) {

        String url = AppConfig.getConfigValue("voice_consume_rank");
        // The filter type and the user JSON are sent along with the room, and the callback
        // receives a list of RankingListRespBean.
        HttpManager.getInstance().getApi().getConsumeRank(url, roomId, roomType, onlyUserIdFilterType,
                userToJsonString(userInfo))
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }

    public static void receiveTimeReward(ApiCallback callback) {
        // Takes only the configured URL; the raw callback receives the mapped result.
        String url = AppConfig.getConfigValue("task_receive_time_reward");
        HttpManager.getInstance().getApi().receiveTimeReward(url)
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }

    public static void getRedGoods(ApiCallback<RedGoodsVersionInfoBean> callback) {
        String url = AppConfig.getConfigValue("red_goods");
        // The second argument is always the literal "0", so callers cannot change it.
        HttpManager.getInstance().getApi().getRedGoods(url, "0")
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }

    public static void getTaskTimeConfig(ApiCallback<List<TimeConfigInfoBean>> callback) {
        String url = AppConfig.getConfigValue("task_time_config");
        // Returns the list of TimeConfigInfoBean entries from the configured endpoint, with no
        // other input.
        HttpManager.getInstance().getApi().getTaskTimeConfig(url)
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }

}
