package app.api.bridge;

import app.api.LantaRenApi;
import app.contract.ProfitContract;

import com.brarito.guigui.lantaren.bean.resp.AccuProfitRespBean;

import net.ApiCallback;

/**
 * Model whose methods forward to microphone-related LantaRenApi calls.
 */
public class ProfitApi implements ProfitContract.Model {
    @Override
    public void banMicrophoneVoice(int roomId, int roomType, int micIndex, ApiCallback callback) {
        // The three ints pass through unchanged.
        LantaRenApi.banMicrophoneVoice(roomId, roomType, micIndex, callback);
    }

    @Override
    public void lockMicrophone(int roomId, int roomType, int micIndex, ApiCallback callback) {
        // The same three ints are passed, in the same order, to lockMicrophone.
        LantaRenApi.lockMicrophone(roomId, roomType, micIndex, callback);
    }

    @Override
    public void loadYearlyProfit(int micId, int userId, int categoryId, ApiCallback callback) {
    }

    @Override
    public void loadAccuProfit(int micId, int userId, ApiCallback<AccuProfitRespBean> callback) {

    }

    @Override
    public void unlockMicrophone(int roomId, int roomType, int micIndex, ApiCallback callback) {
        // The three ints pass through unchanged.
        LantaRenApi.unlockMicrophone(roomId, roomType, micIndex, callback);
    }

    @Override
    public void unbanMicrophoneVoice(int roomId, int roomType, int micIndex, ApiCallback callback) {
        // roomId, roomType and micIndex pass through in that order.
        LantaRenApi.unbanMicrophoneVoice(roomId, roomType, micIndex, callback);
    }

    @Override
    public void startMicrophoneTime(int roomId, int roomType, int micIndex, long seconds, ApiCallback callback) {
        // seconds is a long and passes through unchanged.
        LantaRenApi.startMicrophoneTime(roomId, roomType, micIndex, seconds, callback);
    }
}
