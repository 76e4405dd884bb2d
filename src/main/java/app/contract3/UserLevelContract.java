/*
 * User level contract: the presenter loads levels for a type string and handles level clicks; the
 * model fetches that type's UserLevelBean list, and the view gets the list or an error code.
 */
package app.contract3;

import com.brarito.guigui.login.bean.UserLevelBean;

import java.util.List;

import app.presenter4.BaseView;

import net.ApiCallback;

public interface UserLevelContract {

    interface UserLevelPresenter {
        void loadLevelDetail(String type);

        void onLevelClick();
    }

    interface UserLevelView extends BaseView {
        void onLevelsLoaded(List<UserLevelBean> levels);

        void onLevelError(int code);
    }

    interface UserLevelModel {
        void loadUserLevels(String type, ApiCallback<List<UserLevelBean>> cb);
    }
}
