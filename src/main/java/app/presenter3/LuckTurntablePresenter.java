/*
 * Loads the data behind a luck turntable screen: pages of goods, user and room ranks, the
 * turntable, remaining times and the goods a user receives. Each interface method makes exactly
 * one LuckApi request and passes the result object to a matching view method unchanged. On
 * failure, most methods only call a view state method; onLuckResult is the only one that passes
 * the error code on. Request arguments come from the caller, from LantaRenManager, or are fixed in
 * code, and no result is stored here.
 */
package app.presenter3;

import app.api.bridge.LuckApi;
import app.contract.LuckContract;
import app.gift.LantaRenManager;
import app.presenter4.WeakObserverList;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.bussinessModel.api.bean.PageBean;
import com.brarito.guigui.userCenter.bean.LuckGoodsInfoBean;
import com.brarito.guigui.lantaren.bean.resp.LuckGoodsTurntableDatas;
import com.brarito.guigui.lantaren.bean.resp.RoomLuckRanksInfoBean;
import com.brarito.guigui.lantaren.bean.resp.UserAndRoomLuckRanks;
import com.brarito.guigui.userCenter.bean.UserLuckGoodsInfoBean;
import com.brarito.guigui.lantaren.bean.resp.UserLuckRanksInfoBean;
import com.brarito.guigui.lantaren.bean.resp.UserLuckTimesInfoBean;

import net.ApiCallback;

public class LuckTurntablePresenter extends WeakObserverList<LuckContract.View2>
        implements LuckContract.Presenter {

    /**
     * A concrete LuckApi rather than an interface. It is public, so it can be replaced.
     */
    public LuckApi api = new LuckApi();

    public LuckTurntablePresenter(LuckContract.View2 view) {
        super(view);
    }

    @Override
    public void onLuckRoll(String key, int page, int pageSize) {
        api.loadLuckGoods(key, page, pageSize, new ApiCallback<PageBean<LuckGoodsInfoBean>>() {
            @Override
            public void onFailure(ApiException apiException) {
                dispatch(view -> view.hideLoading());
            }

            @Override
            public void onSuccess(PageBean<LuckGoodsInfoBean> pageBean) {
                dispatch(view -> view.showGoodsPage(pageBean));
            }
        });
    }

    @Override
    public void onTurntableSpin(int type) {
        api.loadCombinedRanks(new ApiCallback<UserAndRoomLuckRanks>() {
            @Override
            public void onFailure(ApiException apiException) {
                dispatch(view -> view.onRetry());
            }

            @Override
            public void onSuccess(UserAndRoomLuckRanks userAndRoomLuckRanks) {
                dispatch(view -> view.showCombinedRanks(userAndRoomLuckRanks, type));
            }
        });
    }

    @Override
    public void onLuckStart() {
        api.loadUserRank(new ApiCallback<UserLuckRanksInfoBean>() {
            @Override
            public void onFailure(ApiException apiException) {
                dispatch(view -> view.showLoading());
            }

            @Override
            public void onSuccess(UserLuckRanksInfoBean userLuckRanksInfoBean) {
                dispatch(view -> view.showUserRanks(userLuckRanksInfoBean));
            }
        });
    }

    @Override
    public void onLuckEnd() {
        api.loadRoomRanks(new ApiCallback<RoomLuckRanksInfoBean>() {
            @Override
            public void onFailure(ApiException apiException) {
                dispatch(view -> view.onLuckError());
            }

            @Override
            public void onSuccess(RoomLuckRanksInfoBean roomLuckRanksInfoBean) {
                dispatch(view -> view.showRoomRanks(roomLuckRanksInfoBean));
            }
        });
    }

    @Override
    public void onLuckResult(int type, int count) {
        // Room id and type are read once, when the call starts.
        int roomId = LantaRenManager.getInstance().getRoomId();
        int roomType2 = LantaRenManager.getInstance().getRoomType();
        api.loadUserGoods(type, count, roomId, roomType2, new ApiCallback<UserLuckGoodsInfoBean>() {
            @Override
            public void onFailure(ApiException apiException) {
                // The error code from a failed goods load is passed to onRankTabSelected.
                dispatch(view -> view.onRankTabSelected(apiException.getCode()));
            }

            @Override
            public void onSuccess(UserLuckGoodsInfoBean userLuckGoodsInfoBean) {
                dispatch(view -> view.showUserGoods(userLuckGoodsInfoBean));
            }
        });
    }

    @Override
    public void onLuckFail() {
        // This turntable load and the times load below both pass the fixed value 3 as their only
        // request argument.
        api.loadTurntable(3, new ApiCallback<LuckGoodsTurntableDatas>() {
            @Override
            public void onFailure(ApiException apiException) {
                dispatch(view -> view.showEmpty());
            }

            @Override
            public void onSuccess(LuckGoodsTurntableDatas luckGoodsTurntableDatas) {
                dispatch(view -> view.showTurntable(luckGoodsTurntableDatas));
            }
        });
    }

    @Override
    public void onLuckReset() {
        api.loadUserTimes(3, new ApiCallback<UserLuckTimesInfoBean>() {
            @Override
            public void onFailure(ApiException apiException) {
                // On failure the view's onLuckReset is called, which has the same name as this
                // method.
                dispatch(view -> view.onLuckReset());
            }

            @Override
            public void onSuccess(UserLuckTimesInfoBean userLuckTimesInfoBean) {
                dispatch(view -> view.showUserTimes(userLuckTimesInfoBean));
            }
        });
    }
}
