/*
 * Model, presenter and view roles for a user list. Besides showing the list, the view takes
 * actions as an int type with an untyped extra.
 */
package app.gift2;

import app.presenter4.BaseView;
import com.brarito.guigui.login.bean.User;
import net.ApiCallback;

import java.util.List;

public interface UserListContracts {
    interface UserListModel {
        void requestUserList(ApiCallback<List<User>> callback);
    }

    interface UserListPresenter {
        void onUserListRequest();
    }

    interface UserListView extends BaseView {
        void showUserList(List<User> list);

        void showUserListAction(int type, Object extra);
    }
}
