package main.contract;

import com.brarito.guigui.main.bean.LeaderBoardBean;

import app.presenter4.BaseView;
import net.ApiCallback;

/**
 * Roles for current and past leaderboards.
 */
public interface LeaderBoardContract {
    interface Model{

        void getLeaderBoard(int userId, int type, ApiCallback<LeaderBoardBean> callback);
        void getLeaderBoardHistory(int userId, int type, ApiCallback<LeaderBoardBean> callback);
    }

    interface Presenter {

        /**
         * Presenter takes mode and type; the model takes a user id and type.
         */
        void loadLeaderBoard(int leadMode, int leadType);
        void loadLeaderBoardHistory(int leadMode, int leadType);
    }

    interface View2 extends BaseView {

        /**
         * Failure callbacks carry an int, not an error code.
         */
        void onLeaderBoardFailed(int myindex);

        void onLeaderBoard(LeaderBoardBean leaderBoardBean);

        void onLeaderBoardHistoryFailed(int leadType);

        void onLeaderBoardHistory(LeaderBoardBean leaderBoardBean);

    }
}
