package app.router;

import app.popup.PopupView;

import com.brarito.guigui.login.bean.UserInfo;

/**
 * The plugin's user card for a given user: setUser shows that user's data, show opens it.
 */
public interface ProfileRouter extends PopupView {

    void onUserInfoLoaded(UserInfo userInfo);

    default void setUser(UserInfo user) {
        onUserInfoLoaded(user);
    }
}
