/*
 * Implements the luck model, with most methods passing their arguments straight to one LantaRenApi
 * call. loadCombinedRanks instead builds an RxJava Observable around LuckRanksSubscriber. That
 * subscriber requests the user luck rank and then the room luck rank, and emits one
 * UserAndRoomLuckRanks holding both.
 */
package app.api.bridge;

import app.api.LantaRenApi;
import app.contract.LuckContract;
import app.schedule.IoMainTransformers;

import com.brarito.guigui.bussinessModel.api.bean.PageBean;
import com.brarito.guigui.userCenter.bean.LuckGoodsInfoBean;
import com.brarito.guigui.lantaren.bean.resp.LuckGoodsTurntableDatas;
import com.brarito.guigui.lantaren.bean.resp.RoomLuckRanksInfoBean;
import com.brarito.guigui.lantaren.bean.resp.UserAndRoomLuckRanks;
import com.brarito.guigui.userCenter.bean.UserLuckGoodsInfoBean;
import com.brarito.guigui.lantaren.bean.resp.UserLuckRanksInfoBean;
import com.brarito.guigui.lantaren.bean.resp.UserLuckTimesInfoBean;

import net.ApiCallback;

/**
 * Model for the luck features; most calls go straight to LantaRenApi.
 */
public class LuckApi implements LuckContract.Model {

    @Override
    public void loadRoomRanks(ApiCallback<RoomLuckRanksInfoBean> callback) {
        LantaRenApi.getLuckRoomRank(callback);
    }

    @Override
    public void loadTurntable(int couponId, ApiCallback<LuckGoodsTurntableDatas> callback) {
        LantaRenApi.getLuckGoods(couponId, callback);
    }

    @Override
    public void loadCombinedRanks(ApiCallback<UserAndRoomLuckRanks> callback) {
        // Observable.create runs LuckRanksSubscriber only when something subscribes, so the two
        // rank requests start with the subscribe call at the end of this line. The
        // IoMainTransformers transformer is applied before the callback subscribes, and an error
        // in either request reaches the callback through the emitter.
        io.reactivex.Observable.create(new LuckRanksSubscriber(this)).compose(IoMainTransformers.getIoToMainTransformer()).subscribe(callback);
    }

    @Override
    public void loadLuckGoods(String isSend, int goodsType, int pageSize, ApiCallback<PageBean<LuckGoodsInfoBean>> callback) {
        LantaRenApi.getUserLuckHistory(isSend, goodsType, pageSize, callback);
    }

    @Override
    public void loadUserRank(ApiCallback<UserLuckRanksInfoBean> callback) {
        LantaRenApi.getUserLuckRank(callback);
    }

    @Override
    public void loadUserGoods(int roomUid, int effect, int giftId, int giftItemsSize, ApiCallback<UserLuckGoodsInfoBean> callback) {
        // All four ints pass through to drawRoomLuck in the same order.
        LantaRenApi.drawRoomLuck(roomUid, effect, giftId, giftItemsSize, callback);
    }

    @Override
    public void loadUserTimes(int couponId, ApiCallback<UserLuckTimesInfoBean> callback) {
        LantaRenApi.getLuckTimes(couponId, callback);
    }
}
