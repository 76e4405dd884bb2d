package app.gift2;

import app.presenter4.BaseView;
import net.ApiCallback;

import java.util.List;

/**
 * Contract for removing a list of users (their ids as strings) from the blacklist.
 */
public interface TagContracts {
    interface TagModel {
        /**
         * The whole list is saved in one call.
         */
        void requestBlackListRemove(List<String> userIds, ApiCallback callback);
    }

    interface TagPresenter {
        void onBlackListRemove(List<String> userIds);
    }

    interface TagView extends BaseView {
        void showBlackListRemoved(List<String> userIds);
        void showBlackListRemoveError(int code);
    }
}
