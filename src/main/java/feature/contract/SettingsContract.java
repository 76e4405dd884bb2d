package feature.contract;

import app.presenter4.BaseView;
import net.ApiCallback;

/**
 * Roles for switching the follow state of a user.
 */
public interface SettingsContract {


    interface Model{

        /**
         * isFollow is an int flag; the presenter passes it as status.
         */
        void follow(int isFollow, String userId, ApiCallback callback);
    }

    interface Presenter {

        void changeFollow(int status, String userId);

    }

    interface View2 extends BaseView {

        void onFollowResult(int isFocus);

        void onFollowFinished();
    }
}
