/*
 * Model, presenter and view roles for loading and refreshing an account. The model answers through
 * a raw ApiCallback, and the view shows the account, avatar and nickname.
 */
package app.gift2;

import app.presenter4.BaseView;
import net.ApiCallback;

public interface AccountContracts {
    interface AccountModel {
        void requestAccount(ApiCallback callback);
        void requestAccountRefresh(ApiCallback callback);
    }

    interface AccountPresenter {
        void onAccountLoaded();
        void onAccountRefresh();
    }

    interface AccountView extends BaseView {
        void showAccount();
        void showAccountError();
        void showAvatar(String avatar);
        void showNickname(String nickname);
    }
}
