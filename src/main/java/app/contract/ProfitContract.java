package app.contract;

import com.brarito.guigui.lantaren.bean.resp.AccuProfitRespBean;

import net.ApiCallback;

import app.presenter4.BaseView;

/**
 * Profit is loaded at several granularities, each with its own call and View2 method.
 */
public interface ProfitContract {

    interface Model {
        /**
         * Daily and monthly loads share one parameter shape: three ints and a raw callback.
         */
        void loadDailyProfit(int year, int val, int user, ApiCallback apiCallback);

        void loadWeeklyProfit(int user, int p, int resId, ApiCallback apiCallback);

        void loadMonthlyProfit(int year, int val, int user, ApiCallback apiCallback);

        void loadYearlyProfit(int directions, int user, int resId, ApiCallback apiCallback);

        void loadTotalProfit(int user, int directions, int type, ApiCallback apiCallback);

        /**
         * The only load here with a long argument.
         */
        void loadProfitDetail(int type, int position, int directions, long user, ApiCallback apiCallback);

        /**
         * The only load with a typed callback; it delivers an AccuProfitRespBean.
         */
        void loadAccuProfit(int user, int val, ApiCallback<AccuProfitRespBean> apiCallback);
    }

    interface View2 extends BaseView {

        void showLoading();

        void hideLoading();

        void showDaily(int resId);

        void showMonthly(int resId);

        void showYearly(int resId);

        void showTotal(int user);

        void showDetail(int end);

        void showAccuProfit(AccuProfitRespBean accuProfitRespBean);

        void showEmpty();

        void onError();

        void onRetry();

        void onRefresh();

        void onLoadDone();

        /**
         * showWeekly is listed last, apart from the other show methods.
         */
        void showWeekly(int week);
    }

    interface Presenter {
        void onProfitSelected(int year, int month, int direction);

        void onWeekChanged(int year, int page, int directions);

        void onYearChanged(int year, int val, int user);

        void onTotalChanged(int seatNum, int userId);

        /**
         * The long is in the last place, not the fourth as in loadProfitDetail, so callers passing
         * it through must reorder.
         */
        void onDetailChanged(int type, int direction, int user, long directions);

        void onProfitUpdated(int year, int month, int direction);

        void onMonthChanged(int mode, int direction, int user);

        /*
         * The user card's names: muting bans the seat's voice (state 3), opening lifts the ban,
         * closing clears the seat's user and locks it (state 1).
         */
        default void muteMic(int roomId, int roomType, int micId) {
            onWeekChanged(roomId, roomType, micId);
        }

        default void openMic(int roomId, int roomType, int micId) {
            onMonthChanged(roomId, roomType, micId);
        }

        default void closeMic(int roomId, int roomType, int micId) {
            onProfitUpdated(roomId, roomType, micId);
        }
    }
}
