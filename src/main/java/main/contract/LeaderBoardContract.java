/*
 * Defines the roles for leaderboards. The model loads a daily or weekly LeaderBoardBean for an int
 * user id and type, and the presenter requests a board or a further page by mode and type. The
 * view has separate methods for daily and weekly boards, plus two int setters, showTabIndex and
 * showMyRank.
 */
package main.contract;

import com.brarito.guigui.main.bean.LeaderBoardBean;

import app.presenter4.BaseView;
import net.ApiCallback;

public interface LeaderBoardContract {
    interface Model{

        void loadDailyLeaderBoard(int userId, int type, ApiCallback<LeaderBoardBean> callback);
        void loadWeeklyLeaderBoard(int userId, int type, ApiCallback<LeaderBoardBean> callback);
    }

    interface Presenter {

        void requestLeaderBoard(int leadMode, int leadType);
        void requestLeaderBoardPage(int leadMode, int leadType);
    }

    interface View2 extends BaseView {

        void showTabIndex(int myindex);

        void showDailyLeaderBoard(LeaderBoardBean leaderBoardBean);

        void showMyRank(int leadType);

        void showWeeklyLeaderBoard(LeaderBoardBean leaderBoardBean);

    }
}
