/*
 * First step of the luck rank chain. It keeps the emitter and the result holder, which
 * LuckRoomRanksCallback reads through its parent field, so both callbacks fill and emit the same
 * object.
 */
package app.api.bridge;

import app.api.LantaRenApi;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.lantaren.bean.resp.UserAndRoomLuckRanks;
import com.brarito.guigui.lantaren.bean.resp.UserLuckRanksInfoBean;

import net.ApiCallback;

class LuckUserRanksCallback extends ApiCallback<UserLuckRanksInfoBean> {
    final io.reactivex.ObservableEmitter emitter;
    final UserAndRoomLuckRanks ranks;
    final LuckRanksSubscriber subscriber;

    LuckUserRanksCallback(LuckRanksSubscriber subscriber, UserAndRoomLuckRanks ranks, io.reactivex.ObservableEmitter emitter) {
        this.subscriber = subscriber;
        this.ranks = ranks;
        this.emitter = emitter;
    }

    @Override
    public void onSuccess(UserLuckRanksInfoBean response) {
        this.ranks.setUserLuckRanksInfoBean(response);
        // The room rank request is sent only after the user ranks are stored, so the emitted
        // holder has both parts. A user-rank failure goes to onFailure instead and no room request
        // is made.
        LantaRenApi.requestLuckRoomRank(new LuckRoomRanksCallback(this), false);
    }

    @Override
    public void onFailure(ApiException e) {
        this.emitter.onError(e.getCause());
    }
}
