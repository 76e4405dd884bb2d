/*
 * Pairs a user info object with an integer count, both set at construction.
 */
package app.lantaren.event;

import com.brarito.guigui.login.bean.UserInfo;

public class UserCountEvent {
    public UserInfo user;
    public int count;


    public UserCountEvent(UserInfo user, int count) {
        this.user = user;
        this.count = count;
    }
}
