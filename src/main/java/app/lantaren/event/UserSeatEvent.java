/*
 * Pairs a user info object with an integer seat number, both stored unchecked.
 */
package app.lantaren.event;

import com.brarito.guigui.login.bean.UserInfo;

public class UserSeatEvent {
    public UserInfo user;
    public int seat;

    public UserSeatEvent(UserInfo user, int seat) {
        this.user = user;
        this.seat = seat;
    }
}
