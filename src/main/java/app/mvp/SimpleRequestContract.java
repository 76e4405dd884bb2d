package app.mvp;

import app.presenter4.BaseView;
import net.ApiCallback;

/**
 * Roles for answering a depth-friend (like) request: agree or refuse, each sent for one user id.
 */
public interface SimpleRequestContract {

    interface Model {
        void agreeLike(String userId, ApiCallback callback);

        void refuseLike(String userId, ApiCallback callback);

        /** The names the presenter sends under: agree first, refuse second. */
        default void setRemark(String userId, ApiCallback callback) {
            // The presenter's setRemark is the agree request for the user id.
            agreeLike(userId, callback);
        }

        default void follow(String userId, ApiCallback callback) {
            // follow sends the refuse request, not any follow request.
            refuseLike(userId, callback);
        }
    }

    interface Presenter {
        void setRemark(String userId);

        void follow(String userId);

        /** The names the chat screen calls: agree, and the refuse it confirms first. */
        default void agreeDepthFriend(String userId) {
            setRemark(userId);
        }

        default void acceptFriend(String userId) {
            // acceptFriend ends in follow, so it sends the refuse request.
            follow(userId);
        }
    }

    interface View extends BaseView {
        void onAgreeDepthFriendSuccess(String userId);

        void onAgreeDepthFriendFailed(int code);

        void onRefuseDepthFriendSuccess(String userId);

        /** The names the presenter reports under; a failed refuse goes to the one failure handler. */
        default void showRemarkSuccess(String userId) {
            onAgreeDepthFriendSuccess(userId);
        }

        default void showRemarkError(int code) {
            onAgreeDepthFriendFailed(code);
        }

        default void showFollowSuccess(String userId) {
            onRefuseDepthFriendSuccess(userId);
        }

        default void showFollowError(int code) {
            // A failed refuse reaches onAgreeDepthFriendFailed, so that handler alone cannot tell
            // it from a failed agree.
            onAgreeDepthFriendFailed(code);
        }
    }
}
