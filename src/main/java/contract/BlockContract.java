package contract;

import app.presenter4.BaseView;

import net.ApiCallback;

/**
 * Subscribing to a friend and liking a friend application, with the view told of each result.
 */
public interface BlockContract {

    interface Model {
        void subscribe(String userId, ApiCallback callback);

        void likeApply(String userId, ApiCallback callback);
    }

    /**
     * block and unblock each report through their own success and error pair on the View, and
     * errors carry only a code.
     */
    interface Presenter {
        void block(String id);

        void unblock(String id);
    }

    interface View extends BaseView {
        void showBlockSuccess();

        void showBlockError(int code);

        void showUnblockSuccess();

        void showUnblockError(int code);
    }
}
