package com.brarito.guigui.common.bean;

/**
 * One ice-breaker picture offered in a new private chat, kept in the "FriendIceDB" table
 * (FriendIceItemBeanDao).
 */
public class FriendIceItemBean {
    public String pic;

    public FriendIceItemBean() {
    }

    public FriendIceItemBean(String pic) {
        this.pic = pic;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
