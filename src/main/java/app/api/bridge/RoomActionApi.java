/*
 * Implements the seat model; requestSeat passes its four ints and its callback to
 * LantaRenApi.cleanMicrophoneFire in the same order.
 */
package app.api.bridge;

import app.api.LantaRenApi;
import app.contract.SeatContract;

import net.ApiCallback;

public class RoomActionApi implements SeatContract.Model {
    @Override
    public void requestSeat(int micId, int index, int parkingOrderId, int type, ApiCallback<Object> callback) {
        LantaRenApi.cleanMicrophoneFire(micId, index, parkingOrderId, type, callback);
    }
}
