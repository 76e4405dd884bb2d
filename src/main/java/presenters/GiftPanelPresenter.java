/*
 * Runs the gift panel's server calls: the tab list, configuration, room info, balance and the two
 * ways of sending a gift. Each request method calls one model method and sends success or failure
 * to the view through dispatch, wrapped in a per-case notify helper. The model and view method
 * that each request reaches is set by the calls below, not by matching names, so any change has to
 * follow the calls as written.
 */
package presenters;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.chat.bean.CurrentRoomInfo;
import com.brarito.guigui.gift.bean.BaseGiftPanelBean;
import com.brarito.guigui.userCenter.bean.GoodsNumInfoBean;

import app.presenter4.WeakObserverList;

import feature.contract.GiftPanelContract;

import models.GiftPanelModel;

import net.ApiCallback;

public class GiftPanelPresenter
        extends WeakObserverList<GiftPanelContract.View2>
        implements GiftPanelContract.Presenter {

    private GiftPanelContract.Model model;

    public GiftPanelPresenter(GiftPanelContract.View2 view) {
        super(view);
        model = new GiftPanelModel();
    }

    /**
     * The loaded data is not passed on. Success only hides the loading state, and an error gives
     * its code to showGiftTab.
     */
    @Override
    public void requestGiftTab(int status) {
        model.loadGiftTabs(status, new ApiCallback() {
            @Override
            public void onSuccess(Object o) {
                notifyCountSuccess(view -> view.hideLoading());
            }

            @Override
            public void onError(ApiException e) {
                notifyCountError(view -> view.showGiftTab(e.getCode()));
            }
        });
    }

    /**
     * Calls loadGiftConfig. Success only calls showLoading and passes no data; an error goes to
     * showGiftCount.
     */
    @Override
    public void requestBalance(String params) {
        model.loadGiftConfig(params, new ApiCallback() {
            @Override
            public void onSuccess(Object o) {
                notifyConfigSuccess(view -> view.showLoading());
            }

            @Override
            public void onError(ApiException e) {
                notifyConfigError(view -> view.showGiftCount(e.getCode()));
            }
        });
    }

    /**
     * Fetches the current room info. The CurrentRoomInfo goes to showRoomInfo and an error code
     * goes to showRoomStatus.
     */
    @Override
    public void requestGiftConfig(String params) {
        model.loadCurrentRoomInfo(params, new ApiCallback<CurrentRoomInfo>() {
            @Override
            public void onSuccess(CurrentRoomInfo roomInfo) {
                notifyRoomSuccess(view -> view.showRoomInfo(roomInfo));
            }

            @Override
            public void onError(ApiException e) {
                notifyRoomError(view -> view.showRoomStatus(e.getCode()));
            }
        });
    }

    /**
     * Calls loadBalance and shows the returned Integer with showGoodsNum; an error code goes to
     * showBalance.
     */
    @Override
    public void requestGoodsNum(String params) {
        model.loadBalance(params, new ApiCallback<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                notifyIntSuccess(view -> view.showGoodsNum(integer));
            }

            @Override
            public void onError(ApiException e) {
                notifyIntError(view -> view.showBalance(e.getCode()));
            }
        });
    }

    /**
     * Sends the gift's goods id with a fixed 2 and the target id. On error the same 2 reaches
     * showGiftPage, so the view can tell this path from sendBatchGift, which uses 1.
     */
    @Override
    public void sendGift(String params, BaseGiftPanelBean gift, int giftNum, int targetId, String checkProps) {
        model.loadGoodsNum(params, gift.getGoodsId(), giftNum, 2, targetId, checkProps, new ApiCallback<GoodsNumInfoBean>() {
            @Override
            public void onSuccess(GoodsNumInfoBean bean) {
                notifyGiftSuccess(view -> view.showBatchResult(gift, giftNum, false, bean));
            }

            @Override
            public void onError(ApiException e) {
                notifyGiftError(view -> view.showGiftPage(e.getCode(), 2));
            }
        });
    }

    /**
     * Here type fills the argument that sendGift fills with the goods id, and size fills the one
     * that takes targetId there. targetId itself reaches the view only on success.
     */
    @Override
    public void sendBatchGift(String params, BaseGiftPanelBean gift, int giftNum, int size, int targetId, int type, String checkProps) {
        model.loadGoodsNum(params, type, giftNum, 1, size, checkProps, new ApiCallback<GoodsNumInfoBean>() {
            @Override
            public void onSuccess(GoodsNumInfoBean bean) {
                notifyPanelSuccess(view -> view.showSendResult(gift, giftNum, false, bean, targetId));
            }

            @Override
            public void onError(ApiException e) {
                notifyPanelError(view -> view.showGiftPage(e.getCode(), 1));
            }
        });
    }


    /**
     * Each notify helper only forwards to dispatch; the names group the cases and add no
     * behaviour.
     */
    private void notifyConfigSuccess(Callback<GiftPanelContract.View2> callback) {
        dispatch(callback);
    }

    private void notifyConfigError(Callback<GiftPanelContract.View2> callback) {
        dispatch(callback);
    }

    private void notifyGiftSuccess(Callback<GiftPanelContract.View2> callback) {
        dispatch(callback);
    }

    private void notifyGiftError(Callback<GiftPanelContract.View2> callback) {
        dispatch(callback);
    }

    private void notifyCountSuccess(Callback<GiftPanelContract.View2> callback) {
        dispatch(callback);
    }

    private void notifyCountError(Callback<GiftPanelContract.View2> callback) {
        dispatch(callback);
    }

    private void notifyIntSuccess(Callback<GiftPanelContract.View2> callback) {
        dispatch(callback);
    }

    private void notifyIntError(Callback<GiftPanelContract.View2> callback) {
        dispatch(callback);
    }

    /**
     * 获取当前房间
     */
    private void notifyRoomSuccess(Callback<GiftPanelContract.View2> callback) {
        dispatch(callback);
    }

    private void notifyRoomError(Callback<GiftPanelContract.View2> callback) {
        dispatch(callback);
    }

    /**
     * 赠送礼物
     */
    private void notifyPanelSuccess(Callback<GiftPanelContract.View2> callback) {
        dispatch(callback);
    }

    private void notifyPanelError(Callback<GiftPanelContract.View2> callback) {
        dispatch(callback);
    }
}
