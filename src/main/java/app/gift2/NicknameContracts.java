/*
 * Model, presenter and view roles keyed by a String user id. On success the view receives that id
 * back, and on failure an int code.
 */
package app.gift2;

import app.presenter4.BaseView;
import net.ApiCallback;

/**
 * Contract for adding a user to the blacklist.
 */
public interface NicknameContracts {
    interface NicknameModel {
        void requestBlackListAdd(String userId, ApiCallback callback);
    }

    interface NicknamePresenter {
        void onBlackListAdd(String userId);
    }

    interface NicknameView extends BaseView {
        void showBlackListAddError(int code);
        void showBlackListAdded(String userId);
    }
}
