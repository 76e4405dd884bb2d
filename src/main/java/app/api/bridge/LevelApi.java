package app.api.bridge;

import app.api.LantaRenApi;
import app.contract.MicGoodsContract;
import app.gift.LantaRenManager;

import net.ApiCallback;

/**
 * Model for a mic lookup and the mic display status.
 */
public class LevelApi implements MicGoodsContract.Model {

    @Override
    public int getState(int index) {
        // Looks up a mic id through LantaRenManager by the given int.
        return LantaRenManager.getInstance().findMicIdByUser(index);
    }

    @Override
    public void requestGoods(int mic, String status, ApiCallback<Object> callback) {
        // status is a String and passes through unchanged.
        LantaRenApi.setMicrophoneDisplayStatus(mic, status, callback);
    }
}
