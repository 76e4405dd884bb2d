/*
 * Loads the user list through a UserListGateway and pushes the result to the view supplied to the
 * constructor. That view is registered with the WeakObserverList superclass, and delivery goes
 * through notifyView in both cases.
 */
package presenter;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.login.bean.User;

import app.gift2.UserListContracts;

import java.util.List;

import app.usercenter.gateway.UserListGateway;

import app.presenter4.WeakObserverList;

import net.ApiCallback;

public class UserListPresenter extends WeakObserverList<UserListContracts.UserListView> implements UserListContracts.UserListPresenter {
    private UserListContracts.UserListModel model = new UserListGateway();

    public UserListPresenter(UserListContracts.UserListView view) {
        super(view);
    }

    @Override
    public void onUserListRequest() {
        model.requestUserList(new ApiCallback<List<User>>() {
            @Override
            public void onSuccess(List<User> data) {
                notifyView(view -> {
                    view.showUserList(data);
                });
            }

            @Override
            public void onError(ApiException exception) {
                // A failure forwards both the error code and the exception's data info to
                // showUserListAction, the only handler in these presenters that passes more than
                // the code.
                notifyView(view -> {
                    view.showUserListAction(exception.getCode(), exception.getDataInfo());
                });
            }
        });
    }
}
