/*
 * Sends gifts through a GiftSendDispatcher and, on success, refreshes local counts, notifies room
 * screens and raises friend integral before telling attached views. sendGift updates the crystal
 * count or the package depending on sendType, while sendPackageGift always updates the package and
 * reads goods details from GoodsCache. In both paths a null response is reported as failure code
 * -9, a server error reports the exception's code, and goods of type 10 skip the room event and
 * the integral.
 */
package app.gift4;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.bussinessModel.api.bean.GiftSendRespBean;
import com.brarito.guigui.common.bean.GoodsItemBean;
import com.brarito.guigui.gift.bean.BaseGiftPanelBean;
import com.brarito.guigui.login.bean.UserInfo;

import app.gift.FriendManager3;
import app.gift.GoodsCache;
import app.gift.PackageManager2;
import app.gift3.GiftSendDispatcher;
import app.gift6.GiftSendContract;
import app.presenter4.WeakObserverList;
import app.chat2.BalanceManager;
import app.lantaren.event.BatchGiftEvent;

import org.greenrobot.eventbus.EventBus;

import net.ApiCallback;

/**
 * Presenter for the gift panel: forwards sends to the dispatcher and reports results to every
 * attached view through dispatch.
 */
public class GiftSendPresenterImpl extends WeakObserverList<GiftSendContract.GiftSendView> implements GiftSendContract.GiftSendPresenter {
    private GiftSendContract.GiftSendListener model = new GiftSendDispatcher();

    public GiftSendPresenterImpl(GiftSendContract.GiftSendView view) {
        super(view);
    }

    /**
     * @param sendType:发送礼物类型 1:金币礼物 2：背包礼物
     */
    @Override
    public void sendGift(int roomId, int roomType, BaseGiftPanelBean goodsInfo, int num, int comBoCount, UserInfo[] userInfos, int sendType, int goodsType,boolean fromLuckBag,int sourceId) {
        // Passes goodsType where sendPackageGift passes the goods id, and a fixed 1 where
        // sendPackageGift passes 2, whatever sendType is; sourceId goes through unchanged.
        UserInfo selfInfo = UserInfo.buildSelf();

        this.model.sendGift(roomId, roomType, goodsType, num, 1, comBoCount, selfInfo, userInfos, sourceId,
                new ApiCallback<GiftSendRespBean>() {
                    @Override
                    public void onError(ApiException e) {
                        GiftSendPresenterImpl.this.dispatch(v -> v.onSendGiftFailed(e.getCode(), 0));
                    }

                    // sendType 1 sets the crystal count and 2 updates the package from the
                    // returned goods number; any other value updates neither, but views still get
                    // success with that number.
                    @Override
                    public void onSuccess(GiftSendRespBean data) {
                        if (data != null) {
                            //礼物发送成功刷新金币或礼物
                            if (sendType == 1) {
                                BalanceManager.getInstance().setCrystalCount(data.getGoodsNumInfo().getGoodsNum());
                            } else if (sendType == 2) {
                                //礼物发送成功刷新礼物背包
                                PackageManager2.getInstance().updatePackage(data.getGoodsNumInfo().getGoodsId(), data.getGoodsNumInfo().getGoodsNum());
                            }

                            //发送成功后通知房内界面
                            if (goodsInfo.getGoodsType() != 10) {
                                // A fresh self info is built at success time for the room event.
                                UserInfo selfInfo = UserInfo.buildSelf();
                                EventBus.getDefault().post(new BatchGiftEvent(selfInfo, userInfos, goodsInfo.getGoodsInfo(), num, sendType, comBoCount, data.getSendTimesId(), data.getSendTimes(),goodsType,fromLuckBag,sourceId));
                                // Each recipient gains price times count, so price 20 sent 3 times
                                // to two users adds 60 to each.
                                for (UserInfo userInfo : userInfos){
                                    FriendManager3.getInstance().addFriendIntegral(userInfo.getUserId(),goodsInfo.getGoodsPrice() * num);
                                }
                            }
                            GiftSendPresenterImpl.this.dispatch(v -> v.onSendGiftSuccess(userInfos, goodsInfo, num, data.getGoodsNumInfo().getGoodsNum(), sendType));
                        } else {
                            GiftSendPresenterImpl.this.dispatch(v -> v.onSendGiftFailed(-9, 0));
                        }
                    }
                });
    }

    /**
     * Unlike sendGift, the event and integral use the GoodsCache entry and its worth instead of a
     * price; with no cache entry both are skipped but success is still dispatched. The event is
     * always marked as a package send, not from a lucky bag, and uses the self info built at call
     * time.
     */
    @Override
    public void sendPackageGift(int roomId, int roomType, BaseGiftPanelBean goodsInfo, int num, int comBoCount, UserInfo[] userInfos,int sourceId) {
        UserInfo selfInfo = UserInfo.buildSelf();
        this.model.sendGift(roomId, roomType, goodsInfo.getGoodsId(), num, 2, comBoCount, selfInfo, userInfos, sourceId, new ApiCallback<GiftSendRespBean>() {
            @Override
            public void onError(ApiException e) {
                GiftSendPresenterImpl.this.dispatch(v -> v.onSendPackageGiftFailed(e.getCode(), 0));
            }

            @Override
            public void onSuccess(GiftSendRespBean data) {
                if (data != null) {
                    //礼物发送成功刷新礼物背包
                    PackageManager2.getInstance().updatePackage(data.getGoodsNumInfo().getGoodsId(), data.getGoodsNumInfo().getGoodsNum());

                    GoodsItemBean goods = GoodsCache.getInstance().getGoods(goodsInfo.getGoodsType(), goodsInfo.getGoodsId());
                    //发送成功后通知房内界面
                    if (goods != null && goods.getGoodsType() != 10) {
                        EventBus.getDefault().post(new BatchGiftEvent(selfInfo, userInfos, goods, num, 2, comBoCount, data.getSendTimesId(), data.getSendTimes(),goodsInfo.getGoodsId(),false,sourceId));
                        for (UserInfo userInfo : userInfos){
                            FriendManager3.getInstance().addFriendIntegral(userInfo.getUserId(),goods.getGoodsWorth() * num);
                        }
                    }
                    GiftSendPresenterImpl.this.dispatch(v -> v.onSendPackageGiftSuccess(userInfos, goodsInfo, num, data.getGoodsNumInfo().getGoodsNum()));
                } else {
                    GiftSendPresenterImpl.this.dispatch(v -> v.onSendPackageGiftFailed(-9, 0));
                }
            }
        });
    }


}
