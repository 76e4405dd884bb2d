/*
 * Wraps one user info object, stored by reference as given.
 */
package app.lantaren.event;

import com.brarito.guigui.login.bean.UserInfo;

public class UserLeaveEvent {
    public UserInfo user;

    public UserLeaveEvent(UserInfo user) {
        this.user = user;
    }
}
