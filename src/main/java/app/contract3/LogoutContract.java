/*
 * Logout contract: a click reaches the presenter, the model calls logout with an ApiCallback, and
 * the view gets either a detailed result carrying a TokenBean or the User.
 */
package app.contract3;

import com.brarito.guigui.login.bean.TokenBean;
import com.brarito.guigui.login.bean.User;

import app.presenter4.BaseView;

import net.ApiCallback;

public interface LogoutContract {

    interface LogoutPresenter {
        void onLogoutClick();
    }

    interface LogoutView extends BaseView {
        void onLogoutResult(int what, Object data, TokenBean tokenBean, int type);

        void onLogoutSuccess(User user);
    }

    interface LogoutModel {
        void logout(ApiCallback<Object> cb);
    }
}
