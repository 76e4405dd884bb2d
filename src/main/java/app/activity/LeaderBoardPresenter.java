/*
 * Requests leaderboard data from a LeaderBoardApiImpl and routes each outcome to the view through
 * dispatch. requestLeaderBoard calls loadWeeklyLeaderBoard and shows a successful bean with
 * showDailyLeaderBoard. requestLeaderBoardPage calls loadDailyLeaderBoard and shows its bean with
 * showWeeklyLeaderBoard. On failure only the error code reaches the view, through showTabIndex or
 * showMyRank respectively. The two requests share no state, so they can be issued in any order.
 */
package app.activity;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.main.bean.LeaderBoardBean;

import app.api.impl.LeaderBoardApiImpl;
import app.presenter4.WeakObserverList;

import main.contract.LeaderBoardContract;

import net.ApiCallback;

/**
 * Leader board page loading
 */
public class LeaderBoardPresenter extends WeakObserverList<LeaderBoardContract.View2> implements LeaderBoardContract.Presenter {

    private LeaderBoardApiImpl board = new LeaderBoardApiImpl();

    public LeaderBoardPresenter(LeaderBoardContract.View2 view) {
        super(view);
    }

    @Override
    public void requestLeaderBoard(int size, int subType) {
        // size and subType go to the model unchanged, and the resulting bean is passed on without
        // any null check.
        board.loadWeeklyLeaderBoard(size, subType, new ApiCallback<LeaderBoardBean>() {
            @Override
            public void onSuccess(LeaderBoardBean leaderBoardBean) {
                dispatch(view -> {
                    showLeaderBoard(view, leaderBoardBean);
                });

            }

            private void showLeaderBoard(LeaderBoardContract.View2 view, LeaderBoardBean leaderBoardBean) {
                view.showDailyLeaderBoard(leaderBoardBean);
            }

            @Override
            public void onError(ApiException e) {
                dispatch(view -> {
                    showTabIndex(view, e);
                });
            }

            private void showTabIndex(LeaderBoardContract.View2 view, ApiException e) {
                // Only e.getCode() is forwarded; the exception's message and cause are not passed
                // on.
                view.showTabIndex(e.getCode());
            }
        });
    }

    @Override
    public void requestLeaderBoardPage(int subType, int type) {
        // subType comes first and type second here, in the order loadDailyLeaderBoard takes them.
        board.loadDailyLeaderBoard(subType, type, new ApiCallback<LeaderBoardBean>() {
            @Override
            public void onSuccess(LeaderBoardBean leaderBoardBean) {
                dispatch(view -> {
                    showWeeklyLeaderBoard(view, leaderBoardBean);
                });
            }

            private void showWeeklyLeaderBoard(LeaderBoardContract.View2 view, LeaderBoardBean leaderBoardBean) {
                view.showWeeklyLeaderBoard(leaderBoardBean);
            }

            @Override
            public void onError(ApiException e) {
                dispatch(view -> {
                    showRankBoard(view, e);
                });
            }

            private void showRankBoard(LeaderBoardContract.View2 view, ApiException e) {
                view.showMyRank(e.getCode());
            }
        });
    }
}
