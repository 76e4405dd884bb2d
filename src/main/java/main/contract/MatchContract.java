package main.contract;

import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.main.bean.UserApplyNumBean;
import com.brarito.guigui.main.bean.UserMatchBean;

import java.util.List;

import app.presenter4.BaseView;
import net.ApiCallback;

/**
 * Roles for user matching, match lists, apply counts and reports.
 */
public interface MatchContract {
    interface Model{

        /**
         * Filters a given list of users and returns the filtered list through the callback.
         */
        void filterUsers(List<UserInfo> dataList, ApiCallback<List<UserInfo>> callback);

        void matchUser(int userId, ApiCallback<UserMatchBean> callback);

        /**
         * Match list is paged by page number for one match type.
         */
        void getMatchList(int matchType, int page, ApiCallback<List<UserInfo>> callback);

        void getApplyNum(ApiCallback<UserApplyNumBean> callback);


        void report(int reportId, ApiCallback callback);

        /**
         * Synchronous check, unlike the other model calls, which answer through callbacks.
         */
        boolean canOperate(int operateType);
    }

    interface Presenter {

        void matchUser(int userId);

        void reportMatch(int matchId);

        boolean canOperate(int operateType);

        void loadApplyNum();

        /**
         * Stores voice and sign enable flags, echoed to the view in onEnableStateChanged.
         */
        void setEnableState(boolean addedVoice, boolean signEnable);

        void selectPosition(int pos);

        /**
         * Selected position and scroll offset are kept by the presenter so the view can restore
         * them.
         */
        void setScrollY(int y);

        void setOpenState(boolean openState);

        int getSelectPosition();

        int getScrollY();
    }

    interface View2 extends BaseView {
        void onEnableStateChanged(boolean voiceEnable, boolean signEnable);

        void onMatchUserFailed();

        /**
         * Apply count arrives both inside the bean and as a separate int.
         */
        void onApplyNum(UserApplyNumBean applyNumBean, int applyNum, boolean voiceEnable, boolean signEnable);

        void onMatchList(List<UserInfo> list);

        void onMatchUserSuccess(int acceptUid, UserMatchBean userMatchBean);

        void onMatchScore(int matchType, int score);

        void onReportSuccess();

        void onReportFailed();
    }
}
