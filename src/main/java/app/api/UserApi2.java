package app.api;

import app.network.AppConfig;
import app.network.HttpManager;
import app.schedule.IoMainTransformers;
import app.upload.ProgressRequestBody;
import app.util2.JsonUtils;
import app.util2.MediaFileUtils;

import com.brarito.guigui.bussinessModel.api.bean.ContractLevelResult;
import com.brarito.guigui.bussinessModel.api.bean.PageBean;
import com.brarito.guigui.bussinessModel.api.bean.PartnerNewGiftStateBean;
import com.brarito.guigui.bussinessModel.api.bean.UserContractInfoBean;
import com.brarito.guigui.lantaren.bean.MicInfo;
import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.userCenter.bean.BalanceGoodsBean;
import com.brarito.guigui.userCenter.bean.BillDealingsBean;
import com.brarito.guigui.userCenter.bean.BillRespBean;
import com.brarito.guigui.userCenter.bean.BlackListBean;
import com.brarito.guigui.userCenter.bean.CancelAccountCdBean;
import com.brarito.guigui.userCenter.bean.DiamondWithdrawListBean;
import com.brarito.guigui.userCenter.bean.GoodsNumInfoBean;
import com.brarito.guigui.userCenter.bean.LuckGoodsInfoBean;
import com.brarito.guigui.userCenter.bean.LuckHistoryInfoBean;
import com.brarito.guigui.userCenter.bean.PackageListBean;
import com.brarito.guigui.userCenter.bean.PayOrderBean;
import com.brarito.guigui.userCenter.bean.PrinoLiaBean;
import com.brarito.guigui.userCenter.bean.UserDetailBean;
import com.brarito.guigui.userCenter.bean.UserLuckGoodsInfoBean;
import com.brarito.guigui.userCenter.bean.UserWorthTopInfoBean;
import com.brarito.guigui.userCenter.bean.resp.ContractPitBean;
import com.brarito.guigui.userCenter.bean.resp.ContractWaitProcessBean;
import com.brarito.guigui.userCenter.bean.resp.MyFollowRespBean;
import com.brarito.guigui.userCenter.bean.resp.UserPraiseListBean;
import com.brarito.guigui.userCenter.bean.resp.WithdrawSignBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.ApiCallback;
import net.ProgressCallback;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import io.reactivex.Observable;

/**
 * Static wrappers for the wallet, recharge, withdraw, bills, user detail, pictures, contracts,
 * blacklist, report, account cancel, patrol and luck history endpoints. Each endpoint is looked up
 * by its config key, as in the other api wrappers.
 */
public class UserApi2 {

    // Page length of the paged lists whose callers pass only the page index
    private static final int PAGE_SIZE = 20;

    private static RoomApiService api() {
        return HttpManager.getInstance().getApi();
    }

    /**
     * Endpoints are read from AppConfig on every call, not cached here, so the value in force when
     * the request is made is the one used.
     */
    private static String url(String key) {
        return AppConfig.getConfigValue(key);
    }

    /**
     * Shared tail of every wrapper: the response goes through HttpManager.ResultTransformer before
     * the io-to-main switch, so only the callback runs on the main thread. The raw Observable lets
     * one helper serve every endpoint; a T that doesn't match what the transformer yields shows up
     * in the callback at run time, not at compile time.
     */
    @SuppressWarnings("unchecked")
    private static <T> void call(Observable observable, ApiCallback<T> callback) {
        observable.map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }

    /**
     * Form body shared by the three picture uploads: the picture part (named by partName), the
     * slot index when there is one, and the current user as JSON in message_extern.
     */
    private static MultipartBody pictureBody(String partName, File file, ProgressCallback callback, int index) {
        MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();
        // A null file sends the form without a picture part; the other parts still go.
        if (file != null) {
            RequestBody imageBody = RequestBody.create(MediaType.parse("image/jpg"), file);
            // The file name goes into the part's Content-Disposition header, so it is escaped
            // first. Wrapping the body in ProgressRequestBody reports upload progress to the same
            // callback that later gets the result.
            bodyBuilder.addFormDataPart(partName, MediaFileUtils.escapeUnicode(file.getName()), new ProgressRequestBody(imageBody, callback));
        }
        // A negative index leaves user_pic_index out; updateBackground passes -1 since the
        // background has no slot.
        if (index >= 0) {
            bodyBuilder.addFormDataPart("user_pic_index", String.valueOf(index));
        }
        bodyBuilder.addFormDataPart("message_extern", LantaRenApi.userToJsonString(UserInfo.buildSelf()));
        // Without this the builder's default type is multipart/mixed rather than
        // multipart/form-data.
        bodyBuilder.setType(MultipartBody.FORM);
        return bodyBuilder.build();
    }

    // ---- user detail, pictures ----

    public static void getUserDetail(String userId, ApiCallback<UserDetailBean> callback) {
        // The config value is a format template that takes the user id.
        call(api().getUserDetail(String.format(url("user_detail"), userId)), callback);
    }

    /**
     * index is the slot the picture goes to and is sent as user_pic_index; the three uploads
     * differ in config key, service method and part name.
     */
    public static void uploadPicture(int index, File file, ProgressCallback<String> callback) {
        call(api().uploadMultipart(url("user_pic_upload"), pictureBody("user_pic", file, callback, index)), callback);
    }

    public static void uploadUserPicture(int index, File file, ProgressCallback<String> callback) {
        call(api().postMultipart(url("user_head_upload"), pictureBody("user_head", file, callback, index)), callback);
    }

    public static void updateBackground(File file, ProgressCallback callback) {
        call(api().postMultipartData(url("user_back_upload"), pictureBody("user_back", file, callback, -1)), callback);
    }

    public static void deleteUserPicture(int pictureIndex, ApiCallback<Object> callback) {
        call(api().deleteUserPic(url("user_pic_delete"), pictureIndex), callback);
    }

    public static void updateUserPicture(int index, int toIndex, ApiCallback<Object> callback) {
        call(api().swapUserPic(url("user_pic_swap"), index, toIndex), callback);
    }

    public static void modifyPictureLocation(ApiCallback<Object> callback) {
        call(api().postCheck(url("user_partner_state")), callback);
    }

    public static void updateUserUnlockPosition(int positionId, int toUserId, ApiCallback<Object> callback) {
        call(api().setUserPosition(url("user_unlock_position"), positionId, toUserId), callback);
    }

    public static void updateUserAttr(String userAttr, ApiCallback callback) {
        call(api().updateUserAttr(url("user_update_attr"), userAttr), callback);
    }

    public static void clickUser(int userId, ApiCallback<Object> callback) {
        call(api().praiseUser(url("user_praise"), userId), callback);
    }

    // Arguments as UserPraiseListActivity passes them: the user, the page index, the page length.
    public static void getLickTopList(int userId, int index, int length, ApiCallback<PageBean<UserPraiseListBean>> callback) {
        call(api().getUserPraiseList(url("user_praise_list"), userId, index, length), callback);
    }

    public static void getRevenueWorthTop(String userId, ApiCallback<List<UserWorthTopInfoBean>> callback) {
        call(api().queryUserWorkTop(url("user_worth_top"), userId), callback);
    }

    public static void getRelationWorth(int sortType, int index, int length, ApiCallback<BillDealingsBean> callback) {
        call(api().getBillDealings(url("user_relation_worth"), sortType, index, length), callback);
    }

    public static void getVoiceViewHistory(ApiCallback<List<MyFollowRespBean.RoomShowInfoBean>> callback) {
        call(api().getFollowRoomShowInfo(url("voice_view_history")), callback);
    }

    public static void bindUser(String invitationCode, ApiCallback<Object> callback) {
        call(api().submitInvitationCode(url("user_bind_invitation"), invitationCode), callback);
    }

    public static void getPartnerNewGiftState(ApiCallback<PartnerNewGiftStateBean> callback) {
        call(api().getPartnerNewGiftState(url("partner_new_gift_state")), callback);
    }

    public static void getPrinoLiaGoods(ApiCallback<List<PrinoLiaBean>> callback) {
        call(api().getPrinoLia(url("user_prinolia_goods")), callback);
    }

    // ---- contracts ----

    public static void getUserContracts(int userId, ApiCallback<List<UserContractInfoBean>> callback) {
        call(api().queryUserContractList(url("user_contract_list"), userId), callback);
    }

    public static void getContractPosition(String userId, ApiCallback<List<ContractPitBean>> callback) {
        call(api().getContractPits(url("user_contract_pit"), userId), callback);
    }

    public static void getContractUnreceived(ApiCallback<List<ContractWaitProcessBean>> callback) {
        call(api().getUnreceivedContracts(url("user_contract_un_receive")), callback);
    }

    public static void getContractLevel(long version, ApiCallback<ContractLevelResult> callback) {
        call(api().getContractLevels(url("user_contract_level"), version), callback);
    }

    public static void sortUserContracts(List<UserContractInfoBean> contracts, ApiCallback<Object> callback) {
        // The contract ids are sent in their new order, comma separated.
        StringBuilder ids = new StringBuilder();
        // For example ids 5, 9 and 2 give "5,9,2"; an empty list sends an empty string. The list
        // order is the order sent, so callers pass it already sorted.
        for (UserContractInfoBean contract : contracts) {
            if (ids.length() > 0) {
                ids.append(",");
            }
            ids.append(contract.getUserContractId());
        }
        call(api().deleteContract(url("user_contract_sort"), ids.toString()), callback);
    }

    public static void removeUserContract(int userId, UserInfo self, ApiCallback callback) {
        // self is sent serialized with LantaRenApi.userToJsonString, the same form as
        // message_extern in the picture uploads.
        call(api().postUserMessage(url("user_contract_remove"), userId, LantaRenApi.userToJsonString(self)), callback);
    }

    // ---- wallet, recharge, withdraw, bills ----

    public static void getGoodsBalance(ApiCallback<List<BalanceGoodsBean>> callback) {
        call(api().getBalanceGoods(url("goods_balance")), callback);
    }

    public static void getGoodsBalanceConversion(int balance, int goodsType, ApiCallback<List<GoodsNumInfoBean>> callback) {
        call(api().exchangeBalance(url("goods_balance_conversion"), balance, goodsType), callback);
    }

    // Arguments as RechargePresenter passes them through PayOrderGateway: pay channel (2 WeChat,
    // 3 Alipay), recharge type, the tier id and, for a gift pack, the pack id.
    public static void createRecharge(int platformType, int rechargeType, String rechargeNo, String bagId, ApiCallback<PayOrderBean> callback) {
        // The service takes the pack id before the tier id, the reverse of this method's
        // parameters; the last argument is always sent empty.
        call(api().orderV2(url("recharge_order"), platformType, rechargeType, bagId, rechargeNo, ""), callback);
    }

    // A custom amount: pay channel, recharge type and the money.
    public static void createCustomRecharge(int platformType, int rechargeType, int money, ApiCallback<PayOrderBean> callback) {
        // The last argument is always sent empty, as in createRecharge.
        call(api().directRechargeOrderV2(url("recharge_custom_order"), platformType, rechargeType, money, ""), callback);
    }

    public static void finishRecharge(String orderNo, ApiCallback callback) {
        call(api().sendCheckOrder(url("recharge_finish"), orderNo), callback);
    }

    public static void revokeRecharge(String extractNo, ApiCallback<Object> callback) {
        call(api().cancelDiamondWithdraw(url("withdraw_revoke"), extractNo), callback);
    }

    public static void getWithdrawSignList(ApiCallback<List<WithdrawSignBean>> callback) {
        call(api().queryWithdrawSign(url("withdraw_sign_list")), callback);
    }

    public static void getDiamondWithdrawList(int index, ApiCallback<PageBean<DiamondWithdrawListBean>> callback) {
        // extract_state 0 asks for every state.
        call(api().getDiamondWithdrawList(url("withdraw_diamond_list"), 0, index, PAGE_SIZE), callback);
    }

    // Arguments as WithdrawActivity passes them (through DiamondWithdrawPresenter and WithdrawGateway):
    // the sign account id, the diamonds, goods type 101, the SMS code typed in VerifyIdentityActivity
    // and SMS type 7.
    public static void changeCash(String accountId, int balance, int goodsType, String smsCode, int smsType, ApiCallback<List<GoodsNumInfoBean>> callback) {
        // The service takes the diamonds before the account id, with an empty value between them;
        // goodsType and the SMS code and type follow as the caller passed them.
        call(api().withdrawBalance(url("withdraw_balance"), balance, "", accountId, goodsType, smsCode, smsType), callback);
    }

    public static void getBillList(String path, int page, int sort, ApiCallback<BillRespBean> callback) {
        // The caller passes the endpoint itself (one per bill type).
        call(api().getBalanceBills(path, page, PAGE_SIZE, sort), callback);
    }

    public static void unlockGoods(int goodsId, int goodsType, int lockLevel, ApiCallback<Object> callback) {
        call(api().updateGoodsLockState(url("goods_lock_state"), goodsId, goodsType, lockLevel), callback);
    }

    public static void updateGoodsState(String goodsId, int goodsType, ApiCallback callback) {
        call(api().updateGoods(url("goods_update"), goodsId, goodsType), callback);
    }

    // ---- luck history ----

    public static void getLuckHistory(int luckType, ApiCallback<List<LuckHistoryInfoBean>> callback) {
        call(api().getLuckHistory(url("luck_history"), luckType), callback);
    }

    public static void getLuckUserHistory(int index, int length, ApiCallback<PageBean<LuckGoodsInfoBean>> callback) {
        call(api().getAllLuckGoods(url("luck_user_history"), index, length), callback);
    }

    public static void getLuckDraw(ApiCallback<UserLuckGoodsInfoBean> callback) {
        call(api().getUserLuckGoods(url("luck_user_goods")), callback);
    }

    public static void getLuck(ApiCallback<UserLuckGoodsInfoBean> callback) {
        call(api().queryUserLuckGoods(url("luck_goods_detail")), callback);
    }

    // ---- blacklist ----

    public static void getBlackList(int index, int length, ApiCallback<BlackListBean> callback) {
        call(api().getblacklistDetail(url("user_black_list"), index, length), callback);
    }

    /**
     * Like getBillList, the caller passes the endpoint, so one wrapper serves every per-user tag
     * action.
     */
    public static void setUserTag(String path, String userId, ApiCallback callback) {
        call(api().postUserRequest(path, userId), callback);
    }

    /**
     * The ids go as one comma-separated string; a null list sends an empty one.
     */
    public static void setUserTags(String path, List<String> userIds, ApiCallback callback) {
        call(api().removeFollowers(path, join(userIds)), callback);
    }

    // ---- account cancel ----

    public static void getCancelMessage(ApiCallback callback) {
        call(api().queryText(url("user_cancel_message")), callback);
    }

    public static void getCancelAccountCountdown(ApiCallback<CancelAccountCdBean> callback) {
        call(api().getCancelAccountCd(url("user_cancel_cd")), callback);
    }

    public static void cancelAccount(int userId, ApiCallback callback) {
        call(api().cancelUserAccount(url("user_cancel"), userId), callback);
    }

    // ---- reports ----

    public static void reportContent(String content, String picList, ApiCallback callback) {
        // Report kind 2 with the current user's id in both user fields and report type 0; picList
        // is sent as the caller built it, while the other report wrappers turn their picture lists
        // into JSON here.
        UserInfo self = UserInfo.buildSelf();
        call(api().reportUserContent(url("report_user_content"), 2, self.getUserId(), self.getUserId(), 0, content, picList), callback);
    }

    public static void reportPicturesType1(int userId, int reportType, String content, List<?> pictures, ApiCallback callback) {
        call(api().reportUserContent(url("report_user_content"), 1, UserInfo.buildSelf().getUserId(), userId, reportType, content, JsonUtils.toJson(pictures)), callback);
    }

    /**
     * Report kind 3 goes to its own endpoint with the room id and type in place of a target user.
     */
    public static void reportPicturesType3(int roomId, int roomType, int reportType, String content, List<?> pictures, ApiCallback callback) {
        call(api().reportRoom(url("report_room"), 3, UserInfo.buildSelf().getUserId(), roomId, roomType, reportType, content, JsonUtils.toJson(pictures)), callback);
    }

    /**
     * Report kind 2 again, here against userId; the last argument is always 0.
     */
    public static void reportChatMessages(int userId, String chatContent, ApiCallback callback) {
        call(api().reportChat(url("report_chat"), 2, UserInfo.buildSelf().getUserId(), userId, chatContent, 0), callback);
    }

    /**
     * These two send the client's copy next to the other copy (room number or mic list), with 0 in
     * both the first and fourth arguments; the mic lists go as JSON.
     */
    public static void reportRoomAction(int roomId, int userId, int localRoomNum, int roomNum, ApiCallback callback) {
        call(api().queryRoomStatus(url("report_room_status"), 0, userId, roomId, 0, localRoomNum, roomNum), callback);
    }

    public static void reportRoomMics(int roomId, int userId, List<MicInfo> localMics, List<MicInfo> mics, ApiCallback callback) {
        call(api().getMicrophoneS(url("report_room_microphone"), 0, userId, roomId, 0, JsonUtils.toJson(localMics), JsonUtils.toJson(mics)), callback);
    }

    /**
     * Fire and forget: nothing is done with a result, and a failure gets only what ApiCallback
     * does by default.
     */
    public static void reportAndRefresh(int mode) {
        call(api().setFriendIntegralState(url("user_match_mode"), mode), new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
            }
        });
    }

    public static void reportHeartbeat() {
        call(api().postCheck(url("user_match_mode_force")), new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
            }
        });
    }

    // ---- patrol actions ----

    public static void resetRoomName(int userId, String roomName, ApiCallback<Object> callback) {
        // Patrol actions follow: each passes the target and the new value or ban length through
        // unchanged, and the trailing "" arguments are always sent empty.
        call(api().setMicrophoneDisplayStatus(url("revoke_reset_room_name"), userId, roomName, ""), callback);
    }

    public static void prohibitRoom(int userId, int roomId, long banTime, ApiCallback<Object> callback) {
        call(api().liftBanUser(url("revoke_prohibit_room"), userId, roomId, banTime), callback);
    }

    public static void resetUserBack(int userId, String pic, String extern, ApiCallback<Object> callback) {
        call(api().updateUserPic(url("revoke_reset_user_back"), userId, pic, extern), callback);
    }

    public static void resetUserBackWall(int userId, String pic, ApiCallback<Object> callback) {
        call(api().setUserPic(url("revoke_reset_user_back_wall"), userId, pic, ""), callback);
    }

    public static void updateRoomCreditLevel(int roomId, int roomType, long time, ApiCallback<Object> callback) {
        call(api().setRoomTime(url("revoke_room_credit_level"), roomId, roomType, time), callback);
    }

    public static void resetRoomPlayDes(int roomId, int roomType, ApiCallback<Object> callback) {
        call(api().postRoomState(url("revoke_reset_room_play_des"), roomId, roomType), callback);
    }

    public static void prohibitUser(int userId, long banTime, ApiCallback<Object> callback) {
        call(api().banUser(url("revoke_prohibit_user"), userId, banTime), callback);
    }

    public static void updateUserCreditLevel(int userId, long banTime, String reason, ApiCallback<Object> callback) {
        call(api().banUserWithReason(url("revoke_user_credit_level"), userId, banTime, reason, ""), callback);
    }

    public static void resetNickName(int userId, String nickName, ApiCallback<Object> callback) {
        call(api().updateNickName(url("revoke_reset_nick_name"), userId, nickName, ""), callback);
    }

    public static void resetVoiceBack(int userId, String pic, ApiCallback<Object> callback) {
        call(api().replaceUserPic(url("revoke_reset_voice_back"), userId, pic, ""), callback);
    }

    public static void resetUserHead(int userId, String pic, ApiCallback<Object> callback) {
        call(api().setUserPic(url("revoke_reset_user_head"), userId, pic, ""), callback);
    }

    public static void resetUserDesc(int userId, ApiCallback<Object> callback) {
        // userId goes as a String because postUserRequest is the same method setUserTag uses with
        // string ids.
        call(api().postUserRequest(url("revoke_reset_user_desc"), String.valueOf(userId)), callback);
    }

    // ---- follow list, package list, verification, renewal order ----

    public static void getMyFollows(long time, ApiCallback<MyFollowRespBean> callback) {
        call(api().getMyFollows(url("voice_follow_list"), time), callback);
    }

    public static void getPackageList(int goodsTypes, ApiCallback<PackageListBean> callback) {
        call(api().getPackageList(url("goods_package_list"), goodsTypes), callback);
    }

    public static void submitVerification(String realName, String certNo, String reserve, String stestId, String teachId,
                                          String gender, String portrait, String idCardFront, String idCardBack, String unit,
                                          ApiCallback<Object> callback) {
        MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();
        // names and values are parallel: entry i of one pairs with entry i of the other, so a new
        // field goes into both at the same position.
        String[] names = {"real_name", "cert_no", "reserve", "stest_id", "teach_id", "gender", "portrait", "id_card_front", "id_card_back", "unit"};
        String[] values = {realName, certNo, reserve, stestId, teachId, gender, portrait, idCardFront, idCardBack, unit};
        for (int i = 0; i < names.length; i++) {
            // A null value becomes an empty part, so every one of the ten fields is always sent.
            bodyBuilder.addFormDataPart(names[i], values[i] == null ? "" : values[i]);
        }
        bodyBuilder.setType(MultipartBody.FORM);
        call(api().postMultipart(url("user_verify"), bodyBuilder.build()), callback);
    }

    // platformType: 2 WeChat, 3 Alipay, as in the recharge orders
    public static void createRenewOrder(int platformType, ApiCallback<PayOrderBean> callback) {
        // A renewal has no tier or pack: recharge type 0 and empty ids, with the last argument
        // empty as in createRecharge.
        call(api().orderV2(url("recharge_renew_order"), platformType, 0, "", "", ""), callback);
    }

    /**
     * Comma-joins the ids, e.g. ["3", "8"] gives "3,8"; null or empty gives an empty string, and a
     * null element is written as "null".
     */
    private static String join(List<String> values) {
        StringBuilder builder = new StringBuilder();
        if (values != null) {
            for (String value : values) {
                if (builder.length() > 0) {
                    builder.append(",");
                }
                builder.append(value);
            }
        }
        return builder.toString();
    }
}
