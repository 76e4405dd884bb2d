package app.event2;

import com.brarito.guigui.login.bean.UserInfo;

public enum FollowAction {
    ADD,
    DELETE;

    private UserInfo user;

    public UserInfo getUser() {
        return user;
    }

    /**
     * Each enum constant is one shared instance, so this overwrites the user for every holder of
     * ADD or DELETE. Afterwards the constant itself is passed to org.greenrobot.eventbus.EventBus.getDefault().q.
     */
    public void setUser(UserInfo user) {
        this.user = user;
        org.greenrobot.eventbus.EventBus.getDefault().post(this);
    }
}
