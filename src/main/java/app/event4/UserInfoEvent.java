/*
 * Carries a UserInfo object as a plain event object.
 */
package app.event4;

import com.brarito.guigui.login.bean.UserInfo;

public class UserInfoEvent {

    public UserInfo userInfo;

    public UserInfoEvent(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
