package contract;

import java.util.List;

import app.presenter4.BaseView;
import net.ApiCallback;

/**
 * Roles for granting a title to a friend: grant, revoke, a random recommended title, and the
 * titles used recently.
 */
public interface GrantTitleContract {

    interface GrantTitleModel {
        void requestRecent(ApiCallback<List<String>> callback);

        void requestRecommend(ApiCallback<List<String>> callback);

        void addTitle(int userId, ApiCallback callback);

        void saveRecentTitle(int userId, String title, ApiCallback callback);

        /** The names the presenter calls: grant saves the title, revoke saves an empty one. */
        default void grantTitle(int userId, String title, ApiCallback callback) {
            saveRecentTitle(userId, title, callback);
        }

        default void revokeTitle(int userId, ApiCallback callback) {
            // Revoking needs no title; only the user id is sent, through addTitle.
            addTitle(userId, callback);
        }

        default void fetchTitleNames(ApiCallback<List<String>> callback) {
            // fetchTitleNames reads the recommend list and fetchTitles the recent one, which are
            // the two sources of the random and used titles.
            requestRecommend(callback);
        }

        default void fetchTitles(ApiCallback<List<String>> callback) {
            requestRecent(callback);
        }
    }

    /**
     * Model adds nothing to GrantTitleModel.
     */
    interface Model extends GrantTitleModel {
    }

    interface GrantTitlePresenter {
        void grantTitle(int userId, String title);

        void revokeTitle(int userId);

        void loadRandomTitle();

        void loadTitles();

        /** The names the title screen calls. */
        default void cancelTitle(int userId) {
            revokeTitle(userId);
        }

        default void requestRandomTitle() {
            loadRandomTitle();
        }

        default void requestUsedTitles() {
            loadTitles();
        }
    }

    interface GrantTitleView extends BaseView {
        void onSaveSuccess();

        void onGrantError(int code);

        void fillTitle(String title);

        void onEmpty();

        void onCancelSuccess();

        void onCancelError(int code);

        void showUsedTitles(List<String> titles);

        void onClose();

        /**
         * The names the presenter reports under, each passed to the screen's own name above: a granted title
         * closes the screen as a cancelled one does (onClose, onCancelSuccess finish it).
         */
        default void showSuccess() {
            onClose();
        }

        default void showActionError(int code) {
            onGrantError(code);
        }

        default void showRandomTitle(String title) {
            fillTitle(title);
        }

        default void showRandomEmpty() {
            onEmpty();
        }

        default void showActionSuccess() {
            // Success and failure of a revoke arrive under the cancel names.
            onCancelSuccess();
        }

        default void showActionFailure(int code) {
            onCancelError(code);
        }

        default void showList(List<String> titles) {
            // The recently used titles reach showUsedTitles unchanged.
            showUsedTitles(titles);
        }

        default void showListError() {
            onSaveSuccess();
        }
    }
}
