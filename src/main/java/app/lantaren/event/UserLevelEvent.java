/*
 * Pairs a user info object with an integer level, both stored unchecked.
 */
package app.lantaren.event;

import com.brarito.guigui.login.bean.UserInfo;

public class UserLevelEvent {
    public UserInfo user;
    public int level;

    public UserLevelEvent(UserInfo user, int level) {
        this.user = user;
        this.level = level;
    }
}
