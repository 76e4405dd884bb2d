/*
 * Event carrying the UserInfo given at construction in a public field.
 */
package app.event2;

import com.brarito.guigui.login.bean.UserInfo;

public class LoginUserEvent {
    public UserInfo user;

    public LoginUserEvent(UserInfo user) {
        this.user = user;
    }
}
