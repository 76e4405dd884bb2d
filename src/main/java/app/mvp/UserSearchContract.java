package app.mvp;

import app.presenter4.BaseView;

import com.brarito.guigui.friend.bean.QueryResult;
import com.brarito.guigui.login.bean.UserInfo;

import java.util.List;

import net.ApiCallback;

/**
 * User search by name or by filters, paged, with the blacklist filtered out.
 */
public interface UserSearchContract {

    interface Model {
        void searchByName(String name, int page, int pageSize, ApiCallback<QueryResult<UserInfo>> callback);

        void searchByKeyword(String name, int type, int online, int myFansFilter, int page, int pageSize, ApiCallback<QueryResult<UserInfo>> callback);
    }

    interface Presenter {
        void searchByKeyword(String keyword);

        void searchAdvanced(String province, int city, int district, int age);

        void loadMore();
    }

    interface View extends BaseView {
        /**
         * First-page results; lastPage set means no further page can be loaded.
         */
        void showUsers(List<UserInfo> users, boolean lastPage);

        void showSearchError();

        /**
         * A further page, shown after the users already listed; lastPage works as in showUsers.
         */
        void showMoreUsers(List<UserInfo> users, boolean lastPage);

        void showMoreError();
    }
}
