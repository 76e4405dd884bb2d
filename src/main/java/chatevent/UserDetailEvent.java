package chatevent;

import app.event4.UserInfoEvent;

import com.brarito.guigui.login.bean.UserInfo;

/**
 * Posted when the chat screen loaded fresh details of its peer; as a UserInfoEvent it updates the peer's
 * row in the conversation list.
 */
public class UserDetailEvent extends UserInfoEvent {
    public UserDetailEvent(UserInfo userInfo) {
        super(userInfo);
    }
}
