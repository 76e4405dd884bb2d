/*
 * Each wallet request maps to one static LantaRenApi call with its arguments in their original
 * order, and the caller's callback is passed through untouched. Three of the five methods also
 * insert a fixed empty string just before the callback.
 */
package app.api.bridge;

import app.api.LantaRenApi;
import app.contract.WalletContract;

import net.ApiCallback;

/**
 * Model that forwards to LantaRenApi revoke and recommend calls.
 */
public class ActionApi implements WalletContract.Model {

    @Override
    public void requestPay(int micId, long amount, ApiCallback<Object> callback) {
        // micId and amount go in as received, with amount kept as a long, and the callback is
        // typed to receive a plain Object result.
        LantaRenApi.revokeDisableMicrophone(micId, amount, "", callback);
    }

    @Override
    public void requestBalance(int userId, ApiCallback<Object> callback) {
        LantaRenApi.revokeCleanMicrophoneName(userId, "", callback);
    }

    @Override
    public void requestTransfer(int tagId, int target, long index, ApiCallback<Object> callback) {
        // tagId and target come first, and the long index is passed as the third argument without
        // conversion.
        LantaRenApi.setTemporaryRecommend(tagId, target, index, callback);
    }

    @Override
    public void requestExchange(int tagId, int userId, ApiCallback<Object> callback) {
        LantaRenApi.revokeRoomWarningMessage(tagId, userId, callback);
    }

    @Override
    public void requestWithdraw(int userId, ApiCallback<Object> callback) {
        // An empty string goes before the callback.
        LantaRenApi.revokeCleanMicrophonePic(userId, "", callback);
    }
}
