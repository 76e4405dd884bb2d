/*
 * Wraps one user info object, stored by reference without checks.
 */
package app.lantaren.event;

import com.brarito.guigui.login.bean.UserInfo;

public class ProfileEvent {
    public UserInfo user;

    public ProfileEvent(UserInfo user) {
        this.user = user;
    }
}
