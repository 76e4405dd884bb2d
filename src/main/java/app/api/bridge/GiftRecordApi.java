/*
 * Implements the gift record model. Record loading maps to LantaRenApi.getRankRoomSend and summary
 * loading to LantaRenApi.cleanRankRoomSend, each receiving the tag id, a second int and the
 * caller's callback.
 */
package app.api.bridge;

import app.api.LantaRenApi;
import app.contract.GiftRecordContract;

import com.brarito.guigui.lantaren.bean.resp.GiftRecordRespBean;

import java.util.List;

import net.ApiCallback;

public class GiftRecordApi implements GiftRecordContract.Model {
    @Override
    public void loadGiftRecords(int tagId, int index, ApiCallback<List<GiftRecordRespBean>> callback) {
        LantaRenApi.getRankRoomSend(tagId, index, callback);
    }

    @Override
    public void loadGiftSummary(int tagId, int param, ApiCallback callback) {
        LantaRenApi.cleanRankRoomSend(tagId, param, callback);
    }
}
