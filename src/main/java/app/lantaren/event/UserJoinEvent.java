/*
 * Wraps one user info object, stored by reference as given.
 */
package app.lantaren.event;

import com.brarito.guigui.login.bean.UserInfo;

public class UserJoinEvent {
    public UserInfo user;

    public UserJoinEvent(UserInfo user) {
        this.user = user;
    }
}
