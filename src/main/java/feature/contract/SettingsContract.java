/*
 * Defines the roles for a follow setting. The model's loadSetting default forwards its int flag
 * and user id unchanged to follow, and the view shows a follow state or a saved notice.
 */
package feature.contract;

import app.presenter4.BaseView;
import net.ApiCallback;

public interface SettingsContract {


    interface Model{

        void follow(int isFollow, String userId, ApiCallback callback);

        /** The name the presenter calls. */
        default void loadSetting(int isFollow, String userId, ApiCallback callback) {
            follow(isFollow, userId, callback);
        }
    }

    interface Presenter {

        void saveSetting(int status, String userId);

    }

    interface View2 extends BaseView {

        void showSettingState(int isFocus);

        void showSettingSaved();
    }
}
