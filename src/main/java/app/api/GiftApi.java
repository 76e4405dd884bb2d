/*
 * Issues gift and goods-sending requests. Voice-room and hand-painted gifts also send a JSON array
 * describing the sender and each receiver. buildInfosJson builds it from each user's extra JSON
 * and their room contract in UserListManager. Multi-receiver calls join receiver ids into one
 * comma-separated string. Each request then runs the same path lookup, map and transformer chain
 * as the other API classes and reports to the supplied callback.
 */
package app.api;

import com.brarito.guigui.bussinessModel.api.bean.GiftSendRespBean;
import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.userCenter.bean.GoodsNumInfoBean;

import app.gift.UserListManager;
import net.ApiCallback;
import app.network.AppConfig;
import app.network.HttpManager;
import app.schedule.IoMainTransformers;

import org.json.JSONArray;

public class GiftApi {

    public static void sendGift(String targetUserId, int giftId, int giftAmount, int goodsId, int goodsAmount,
                                String form, ApiCallback<GoodsNumInfoBean> apiCallback) {
        // sendGoodsGift makes the same sendGift call with the same arguments; only the configured
        // path key differs.
        String path = AppConfig.getConfigValue("user_gift");

        HttpManager.getInstance().getApi().sendGift(path, targetUserId, giftId, giftAmount,
                goodsId, goodsAmount, form).
                map(new HttpManager.ResultTransformer<>()).
                compose(IoMainTransformers.getIoToMainTransformer()).subscribe(apiCallback);
    }

    /**
     * Produces one array element per user, in input order, each from toExtraJson with the room
     * contract looked up by that user's id. An empty input yields "[]", and a null element throws
     * NullPointerException.
     */
    private static String buildInfosJson(UserInfo[] userInfos) {
        JSONArray array = new JSONArray();
        for (UserInfo userInfo : userInfos) {
            array.put(userInfo.toExtraJson(null, UserListManager.getInstance().getRoomContract(userInfo.getUserId())));
        }
        return array.toString();
    }

    public static void sendVoiceGift(int giftId, int giftAmount, UserInfo self, UserInfo[] receivers, int batch, int roomId, long magicId,
                                     int used, int goodsId, int goodsAmount, ApiCallback<GiftSendRespBean> apiCallback) {
        // 只有一个接收者时走单人接口
        if (receivers.length == 1 && goodsAmount != 1) {
            // The single-receiver endpoint is used only when there is exactly one receiver and
            // goodsAmount is not 1. A single receiver with goodsAmount 1 goes to the batch branch
            // instead. Here the info JSON holds self, then that receiver.
            String path = AppConfig.getConfigValue("voice_gift");
            HttpManager.getInstance().getApi().sendVoiceGift(path, giftId, giftAmount, receivers[0].getUserId(),
                    batch, roomId, magicId, used, goodsId, buildInfosJson(new UserInfo[] {self, receivers[0] })).
                    map(new HttpManager.ResultTransformer<>()).
                    compose(IoMainTransformers.getIoToMainTransformer()).subscribe(apiCallback);
        } else {
            String path = AppConfig.getConfigValue("voice_gifts");

            StringBuffer sb = new StringBuffer();

            // allUser keeps self at index 0 followed by the receivers in their given order, so the
            // info JSON lists the sender first.
            UserInfo[] allUser = new UserInfo[receivers.length + 1];
            allUser[0] = self;

            int idx = 1;
            for (UserInfo receiver : receivers) {
                sb.append(receiver.getUserId() + ",");
                allUser[idx++] = receiver;
            }
            // Drops the trailing comma: receivers with ids 7 and 9 build "7,9," and become "7,9".
            // With no receivers the buffer is empty, and substring(0, -1) throws
            // StringIndexOutOfBoundsException.
            String ids = sb.toString().substring(0, sb.length() - 1);

            HttpManager.getInstance().getApi().sendVoiceGifts(path, giftId, giftAmount, ids, batch, roomId, magicId, used, goodsId, goodsAmount,
                    buildInfosJson(allUser)).
                    map(new HttpManager.ResultTransformer<>()).
                    compose(IoMainTransformers.getIoToMainTransformer()).subscribe(apiCallback);
        }
    }

    public static void sendHandPaintedGift(int giftId, int giftAmount, UserInfo[] receivers, int batch, int roomId,
                                           String form, ApiCallback<GiftSendRespBean> apiCallback) {
        String path = AppConfig.getConfigValue("hand_painted_gifts");

        StringBuffer sb = new StringBuffer();
        // Same id joining and self-first info array as the batch voice branch, except that self
        // comes from UserInfo.buildSelf() rather than a parameter. An empty receivers array fails
        // the same way.
        UserInfo[] allUser = new UserInfo[receivers.length + 1];
        allUser[0] = UserInfo.buildSelf();

        int idx = 1;
        for (UserInfo receiver : receivers) {
            sb.append(receiver.getUserId() + ",");
            allUser[idx++] = receiver;
        }
        String ids = sb.toString().substring(0, sb.length() - 1);

        HttpManager.getInstance().getApi().sendHandPaintedGifts(path, giftId, giftAmount, ids, batch, roomId, form,
                buildInfosJson(allUser)).
                map(new HttpManager.ResultTransformer<>()).
                compose(IoMainTransformers.getIoToMainTransformer()).subscribe(apiCallback);
    }

    /**
     * 发送道具
     */
    public static void sendGoodsGift(String targetUserId, int giftId, int giftAmount, int goodsId, int goodsAmount,
                                     String form, ApiCallback<GoodsNumInfoBean> apiCallback) {
        String path = AppConfig.getConfigValue("goods_send");
        HttpManager.getInstance().getApi().sendGift(path, targetUserId, giftId, giftAmount,
                goodsId, goodsAmount, form).
                map(new HttpManager.ResultTransformer<>()).
                compose(IoMainTransformers.getIoToMainTransformer()).subscribe(apiCallback);
    }

    public static void sendGoodsBundle(String goodsId, int amount, int goodsNum, int sourceType, int userId, String json,
                                       ApiCallback<Object> apiCallback) {
        // Shares the goods_send key with sendGoodsGift but calls sendGoods. Here goodsId is a
        // String, json is forwarded as given, and the callback takes Object.
        String path = AppConfig.getConfigValue("goods_send");
        HttpManager.getInstance().getApi().sendGoods(path, goodsId, amount, goodsNum, sourceType, userId, json).
                map(new HttpManager.ResultTransformer<>()).
                compose(IoMainTransformers.getIoToMainTransformer()).subscribe(apiCallback);
    }
}
