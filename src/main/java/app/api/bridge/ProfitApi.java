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
    public void loadDailyProfit(int micId, int userId, int categoryId, ApiCallback callback) {
        // The three ints pass through unchanged.
        LantaRenApi.banMicrophoneVoice(micId, userId, categoryId, callback);
    }

    @Override
    public void loadWeeklyProfit(int micId, int userId, int categoryId, ApiCallback callback) {
        // The same three ints are passed, in the same order, to lockMicrophone.
        LantaRenApi.lockMicrophone(micId, userId, categoryId, callback);
    }

    @Override
    public void loadYearlyProfit(int micId, int userId, int categoryId, ApiCallback callback) {
    }

    @Override
    public void loadAccuProfit(int micId, int userId, ApiCallback<AccuProfitRespBean> callback) {

    }

    @Override
    public void loadMonthlyProfit(int micId, int userId, int categoryId, ApiCallback callback) {
        // The three ints pass through unchanged.
        LantaRenApi.unlockMicrophone(micId, userId, categoryId, callback);
    }

    @Override
    public void loadTotalProfit(int tagId, int index, int micId, ApiCallback callback) {
        // tagId, index and micId pass through in that order.
        LantaRenApi.unbanMicrophoneVoice(tagId, index, micId, callback);
    }

    @Override
    public void loadProfitDetail(int tagId, int index, int micId, long isOwner, ApiCallback callback) {
        // isOwner is a long and passes through unchanged.
        LantaRenApi.startMicrophoneTime(tagId, index, micId, isOwner, callback);
    }
}
