/*
 * Second step of the luck rank chain: it stores the room ranks into the holder that its parent
 * already filled with user ranks, then emits that holder.
 */
package app.api.bridge;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.lantaren.bean.resp.RoomLuckRanksInfoBean;

import net.ApiCallback;

class LuckRoomRanksCallback extends ApiCallback<RoomLuckRanksInfoBean> {
    final LuckUserRanksCallback parent;

    LuckRoomRanksCallback(LuckUserRanksCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(RoomLuckRanksInfoBean response) {
        this.parent.ranks.setRoomLuckRanksInfoBean(response);
        this.parent.emitter.onNext(this.parent.ranks);
    }

    @Override
    public void onFailure(ApiException e) {
        // Only the exception's cause is handed to onError.
        this.parent.emitter.onError(e.getCause());
    }
}
