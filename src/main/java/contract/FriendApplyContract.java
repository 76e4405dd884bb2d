package contract;

import app.presenter4.BaseView;
import net.ApiCallback;

/**
 * Roles for sending a friend application to one user, with an optional message.
 */
public interface FriendApplyContract {

    interface Model {
        void sendApply(int toUserId, int applyType, String content, ApiCallback callback);
    }

    interface FriendApplyPresenter {
        void submitApply(int toUserId, int applyType, String message);
    }

    /**
     * Presenter adds nothing; it is FriendApplyPresenter under the contract's usual name.
     */
    interface Presenter extends FriendApplyPresenter {
    }

    /**
     * The presenter reports through showApplySent and showApplyError. Each default passes the
     * result on to the next name, so a screen receives it under whichever name it implements.
     */
    interface View2 extends BaseView {

        /**
         * A screen that overrides a middle name of a chain stops it there, unless its override
         * calls the default through the interface's super.
         */
        default void showApplySent() {
            showApplySuccess();
        }

        default void showApplySuccess() {
            onApplySuccess();
        }

        default void onApplySuccess() {
            onFriendApplySuccess();
        }

        default void onFriendApplySuccess() {
        }

        /**
         * The error chain ends in showUserRequestError, which does nothing by default, so a screen
         * overriding none of these names drops the failure.
         */
        default void showApplyError(int code) {
            onApplyFailed(code);
        }

        default void onApplyFailed(int code) {
            showUserRequestError(code);
        }

        default void showUserRequestError(int code) {
        }
    }

    /**
     * View and FriendApplyView are View2 under two names and get the same default chains.
     */
    interface View extends View2 {
    }

    interface FriendApplyView extends View2 {
    }
}
