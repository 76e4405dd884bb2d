package contract;

import com.brarito.guigui.friend.bean.SearchFriendBean;

import app.presenter4.BaseView;
import net.ApiCallback;

/**
 * Roles for the paged user search of the friend screens.
 */
public interface SearchFriendContract {

    interface Model {
        void searchUsers(String name, int type, String title, int online, int myFansFilter, int page, int pageSize, ApiCallback<SearchFriendBean> callback);
    }

    interface Presenter {
        /**
         * This method shares the name searchUsers with the model's but not its signature; the
         * model's also takes page, pageSize and the callback.
         */
        void searchFriend(String name, int gender, String target, int updated, int option, int type, int count);

        /** The name the search screen calls. */
        default void searchUsers(String name, int gender, String target, int updated, int option, int type, int count) {
            searchFriend(name, gender, target, updated, option, type, count);
        }
    }

    interface View extends BaseView {
        /**
         * The result arrives whole, and a failure brings only the error code.
         */
        void onSearchResult(SearchFriendBean result);

        void onSearchFailed(int code);

        /** The names the presenter reports under. */
        default void showSearchResult(SearchFriendBean result) {
            onSearchResult(result);
        }

        default void showSearchError(int code) {
            onSearchFailed(code);
        }
    }
}
