package app.friends.contract;

import app.presenter4.BaseView;
import net.ApiCallback;

/**
 * Roles for removing a friend (the friend_sub request), with an optional message.
 */
public interface FriendDeleteContract {

    interface Model {
        void subscribe(int targetUserId, String message, ApiCallback callback);

        /** The name the presenter sends the request under. */
        default void sendAddRequest(int targetUserId, String message, ApiCallback callback) {
            // Implementations need only subscribe, since this name forwards to it unchanged.
            subscribe(targetUserId, message, callback);
        }
    }

    interface Presenter {
        void addFriend(int targetId, String reason);

        /** The name the screens call; it is the same request. */
        default void deleteFriend(int targetId, String reason) {
            // deleteFriend forwards to addFriend, so an implementation must do the removal in
            // addFriend.
            addFriend(targetId, reason);
        }
    }

    /**
     * The presenter reports through showAddSuccess and showAddError. Each default passes the
     * result on to the next name, so a screen receives it under whichever name it implements.
     */
    interface View extends BaseView {

        /**
         * Results flow showAddSuccess, then onDeleteSuccess, then onRequestSuccess. A view that
         * overrides a middle step stops the chain there unless it calls on, so overriding
         * onDeleteSuccess means onRequestSuccess is never reached.
         */
        default void showAddSuccess(int targetId) {
            onDeleteSuccess(targetId);
        }

        default void onDeleteSuccess(int targetId) {
            onRequestSuccess(targetId);
        }

        default void onRequestSuccess(int targetId) {
        }

        default void showAddError(int code) {
            onDeleteError(code);
        }

        default void onDeleteError(int code) {
            onRequestError(code);
        }

        default void onRequestError(int code) {
        }
    }
}
