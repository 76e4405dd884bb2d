/*
 * Implements the countdown model as two pass-throughs. loadCountdown forwards its callback to
 * ActivityApi.cancelVoiceMatch. submitCountdown sends the accepting user id, room id and callback
 * to ActivityApi.startVoiceMatch.
 */
package app.api.impl;

import net.ApiCallback;

import app.api.ActivityApi;
import main.contract.CountdownContract;

public class RoomInviteApiImpl implements CountdownContract.Model {
    @Override
    public void loadCountdown(ApiCallback callback) {
        ActivityApi.cancelVoiceMatch(callback);
    }

    @Override
    public void submitCountdown(String acceptUserId, long roomId, ApiCallback callback) {
        ActivityApi.startVoiceMatch(acceptUserId, roomId, callback);
    }
}
