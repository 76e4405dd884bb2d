package contract;

import app.presenter4.BaseView;

import net.ApiCallback;

/**
 * Friend requests answered by remark: agree with a remark, clear one user's requests, clear all.
 */
public interface FriendRemarkContract {

    interface Model {
        void agreeRequest(String remark, String userId, ApiCallback callback);

        void clearApplies(String userId, ApiCallback callback);

        void clearAllApplies(ApiCallback callback);
    }

    interface Presenter {
        /**
         * groupId is never sent to the model. The presenter hands it back in onRemarkSet and
         * onRemarkCleared so the view knows which group changed.
         */
        void updateRemark(String userId, int groupId, String remark);

        void loadRemarkInfo();

        void clearRemark(String userId, int groupId);
    }

    interface View2 extends BaseView {
        void onRemarkSet(int groupId);

        void showRemarkError(int code);

        void showRemarkInfo();

        void showInfoError(int code);

        void onRemarkCleared(int groupId);

        void showClearError(int code);
    }
}
