package app.contract;

import com.brarito.guigui.lantaren.bean.resp.AccuProfitRespBean;

import net.ApiCallback;

import app.presenter4.BaseView;

/**
 * Mic seat operations (lock, unlock, voice ban, timer) and profit loads, each with its own call and View2 method.
 */
public interface ProfitContract {

    interface Model {
        /**
         * Voice-ban and unlock calls share one parameter shape: three ints and a raw callback.
         */
        void banMicrophoneVoice(int roomId, int roomType, int micIndex, ApiCallback apiCallback);

        void lockMicrophone(int roomId, int roomType, int micIndex, ApiCallback apiCallback);

        void unlockMicrophone(int roomId, int roomType, int micIndex, ApiCallback apiCallback);

        void loadYearlyProfit(int directions, int user, int resId, ApiCallback apiCallback);

        void unbanMicrophoneVoice(int roomId, int roomType, int micIndex, ApiCallback apiCallback);

        /**
         * The only load here with a long argument.
         */
        void startMicrophoneTime(int roomId, int roomType, int micIndex, long seconds, ApiCallback apiCallback);

        /**
         * The only load with a typed callback; it delivers an AccuProfitRespBean.
         */
        void loadAccuProfit(int user, int val, ApiCallback<AccuProfitRespBean> apiCallback);
    }

    interface View2 extends BaseView {

        void onStartMicrophoneTimeError();

        void hideLoading();

        void showDaily(int resId);

        void onLockMicrophoneSuccess(int micId);

        void onUnlockMicrophoneSuccess(int micId);

        void onStartMicrophoneTimeSuccess(int micId);

        void onUnbanMicrophoneVoiceSuccess(int micId);

        void showAccuProfit(AccuProfitRespBean accuProfitRespBean);

        void onLockMicrophoneError();

        void onError();

        void onBanMicrophoneVoiceError();

        void onUnbanMicrophoneVoiceError();

        void onUnlockMicrophoneError();

        /**
         * onBanMicrophoneVoiceSuccess is listed last, apart from the other success callbacks.
         */
        void onBanMicrophoneVoiceSuccess(int micId);
    }

    interface Presenter {
        void unlockMicrophone(int roomId, int roomType, int micId);

        void banMicrophoneVoice(int roomId, int roomType, int micId);

        void onYearChanged(int year, int val, int user);

        void onTotalChanged(int seatNum, int userId);

        /**
         * The long is the fourth argument, as in the Model's startMicrophoneTime, so callers pass it through
         * in the same order.
         */
        void startMicrophoneTime(int roomId, int roomType, int micId, long seconds);

        void lockMicrophone(int roomId, int roomType, int micId);

        void unbanMicrophoneVoice(int roomId, int roomType, int micId);

        /*
         * The user card's names: muting bans the seat's voice (state 3), opening lifts the ban,
         * closing clears the seat's user and locks it (state 1).
         */
        default void muteMic(int roomId, int roomType, int micId) {
            banMicrophoneVoice(roomId, roomType, micId);
        }

        default void openMic(int roomId, int roomType, int micId) {
            unbanMicrophoneVoice(roomId, roomType, micId);
        }

        default void closeMic(int roomId, int roomType, int micId) {
            lockMicrophone(roomId, roomType, micId);
        }
    }
}
