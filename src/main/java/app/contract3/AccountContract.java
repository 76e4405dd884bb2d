/*
 * Account-deletion contract: a delete click reaches the presenter, the model sends the request
 * with an ApiCallback, and the view gets the user or an error code.
 */
package app.contract3;

import com.brarito.guigui.login.bean.User;

import app.presenter4.BaseModel;

import app.presenter4.BaseView;

import net.ApiCallback;

public class AccountContract {


    public interface AccountModel extends BaseModel {
        void deleteAccount(ApiCallback<Object> cb);
    }

    public interface AccountView extends BaseView {
        void onAccountDeleted(User user);

        void onDeleteError(int code);
    }

    public interface AccountPresenter {
        void onDeleteClick();
    }
}
