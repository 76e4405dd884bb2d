package contract;

import app.presenter4.BaseView;

import com.brarito.guigui.friend.bean.FriendNumBean;

import net.ApiCallback;

/**
 * Friend counters.
 */
public interface FriendNumContract {

    interface Model {
        void requestCount(ApiCallback<FriendNumBean> callback);
    }

    interface Presenter {
        void loadFriendNum();
    }

    interface View extends BaseView {
        void showFriendNum(FriendNumBean data);

        /**
         * On failure the view gets only the error code, with no partial counters.
         */
        void showError(int code);
    }
}
