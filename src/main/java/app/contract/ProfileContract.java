package app.contract;

import com.brarito.guigui.login.bean.UserInfo;

import net.ApiCallback;

import app.presenter4.BaseView;

/**
 * The two rank requests share the same parameter shape.
 */
public interface ProfileContract {

    interface Model {

        /**
         * Both rank calls use a raw callback, so the result type is unchecked.
         */
        void requestMicRank(int param, int userId, ApiCallback apiCallback);

        void requestFansRank(int param, int userId, ApiCallback apiCallback);

    }

    interface View2 extends BaseView {

        void onUserFollowed(UserInfo userInfo);

        void onFollowStart();

        void onRefreshEnd();

        void onTabChanged(int size);

        void onPageChanged(int position);
    }

    interface Presenter {


        void onMicOpen(int user, int userId);

        void onMicClose(int gender, int userId);
    }


}
