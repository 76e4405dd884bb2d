/*
 * Wraps one user info object, stored by reference as given.
 */
package app.lantaren.event;

import com.brarito.guigui.login.bean.UserInfo;

public class UserUpdateEvent {
    public UserInfo user;

    public UserUpdateEvent(UserInfo user) {
        this.user = user;
    }
}
