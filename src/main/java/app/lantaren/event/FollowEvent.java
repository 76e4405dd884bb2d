/*
 * Wraps one user info object, stored by reference without null checks.
 */
package app.lantaren.event;

import com.brarito.guigui.login.bean.UserInfo;

public class FollowEvent {
    public UserInfo user;

    public FollowEvent(UserInfo user) {
        this.user = user;
    }
}
