package chatevent;

import com.brarito.guigui.login.bean.UserInfo;

/**
 * Posted when the chat screen loaded fresh details of its peer.
 */
public class UserDetailEvent {
    public UserInfo userInfo;

    public UserDetailEvent(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
