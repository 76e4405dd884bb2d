/*
 * Starts the chained luck rank requests for each Observable subscription, giving them a fresh
 * result holder and the emitter.
 */
package app.api.bridge;

import app.api.LantaRenApi;

import com.brarito.guigui.lantaren.bean.resp.UserAndRoomLuckRanks;

class LuckRanksSubscriber implements io.reactivex.ObservableOnSubscribe<UserAndRoomLuckRanks> {
    private final LuckApi luckApi;

    public LuckRanksSubscriber(LuckApi luckApi) {
        this.luckApi = luckApi;
    }

    @Override
    public void subscribe(io.reactivex.ObservableEmitter<UserAndRoomLuckRanks> emitter) throws Exception {
        // A new holder is created for each subscription, so the results of separate subscriptions
        // never share an object.
        UserAndRoomLuckRanks ranks = new UserAndRoomLuckRanks();
        LantaRenApi.requestUserLuckRank(new LuckUserRanksCallback(this, ranks, emitter), false);
    }
}
