/*
 * Wraps one user info object, readable through the public field or getUser().
 */
package app.lantaren.event;

import com.brarito.guigui.login.bean.UserInfo;

public class UserEvent {
    public UserInfo user;

    public UserEvent(UserInfo user) {
        this.user = user;
    }

    public UserInfo getUser() {
        return this.user;
    }
}
