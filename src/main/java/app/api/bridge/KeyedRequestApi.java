/*
 * Implements the room model; createRoom forwards all three values and the callback to
 * LantaRenApi.addLantaRen.
 */
package app.api.bridge;

import app.api.LantaRenApi;
import app.contract.RoomContract;

import net.ApiCallback;

public class KeyedRequestApi implements RoomContract.Model {
    @Override
    public void createRoom(String action, int page, String data, ApiCallback<Object> callback) {
        LantaRenApi.addLantaRen(action, page, data, callback);
    }
}
