/*
 * Declares the user-matching roles. The model filters a UserInfo list, loads one user's match,
 * pages recommended users by match type, loads the apply count and submits a match by id. The
 * presenter takes match settings through setters, exposes getters for sex and apply count, and
 * starts, applies or accepts matches. The view shows settings, matched users, a match or an error
 * keyed by an accepted user id, and start, loading and cancel states.
 */
package main.contract;

import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.main.bean.UserApplyNumBean;
import com.brarito.guigui.main.bean.UserMatchBean;

import java.util.List;

import app.presenter4.BaseView;
import net.ApiCallback;

public interface MatchContract {
    interface Model{

        void filterUsers(List<UserInfo> dataList, ApiCallback<List<UserInfo>> callback);

        void loadMatch(int userId, ApiCallback<UserMatchBean> callback);

        void loadRecommendUsers(int matchType, int page, ApiCallback<List<UserInfo>> callback);

        void loadApplyNum(ApiCallback<UserApplyNumBean> callback);


        void submitMatch(int reportId, ApiCallback callback);

        /**
         * Unlike the other model methods, this returns its answer directly instead of through a
         * callback.
         */
        boolean isMatchEnabled(int operateType);
    }

    interface Presenter {

        void acceptApply(int userId);

        void applyMatch(int matchId);

        boolean isApplied(int operateType);

        void startMatch();

        void setNotifyEnabled(boolean addedVoice, boolean signEnable);

        void setMatchSex(int sex);

        /**
         * Sets the match-type filter; a type other than the current one clears the users loaded
         * so far.
         */
        void setMatchType(int type);

        void setMatchEnabled(boolean openState);

        int getMatchSex();

        int getApplyCount();
    }

    interface View2 extends BaseView {
        void showSettings(boolean voiceEnable, boolean signEnable);

        void showMatchCancel();

        void showApplyNum(UserApplyNumBean applyNumBean, int applyNum, boolean voiceEnable, boolean signEnable);

        void showMatchedUsers(List<UserInfo> list);

        void showMatch(int acceptUid, UserMatchBean userMatchBean);

        void showMatchError(int acceptUid, int code);

        void showMatchStart();

        void showMatchLoading();
    }
}
