/*
 * Pairs a user info object with a room info object, both stored by reference without checks.
 */
package app.lantaren.event;

import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.lantaren.bean.RoomInfo;

public class UserRoomEvent {
    public UserInfo user;
    public RoomInfo room;

    public UserRoomEvent(UserInfo user, RoomInfo room) {
        this.user = user;
        this.room = room;
    }
}
