/*
 * Wraps one user info object, stored by reference as given.
 */
package app.lantaren.event;

import com.brarito.guigui.login.bean.UserInfo;

public class UserKickEvent {
    public UserInfo user;

    public UserKickEvent(UserInfo user) {
        this.user = user;
    }
}
