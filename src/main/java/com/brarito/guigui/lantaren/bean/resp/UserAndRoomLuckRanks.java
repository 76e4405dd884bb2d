package com.brarito.guigui.lantaren.bean.resp;

/**
 * The user ranking and the room ranking of the lucky draw, loaded one after the other.
 */
public class UserAndRoomLuckRanks {
    /**
     * Both parts start null and each is set by its own setter, so check each part before use.
     */
    private UserLuckRanksInfoBean userLuckRanksInfoBean;
    private RoomLuckRanksInfoBean roomLuckRanksInfoBean;

    public UserLuckRanksInfoBean getUserLuckRanksInfoBean() {
        return userLuckRanksInfoBean;
    }

    public void setUserLuckRanksInfoBean(UserLuckRanksInfoBean userLuckRanksInfoBean) {
        this.userLuckRanksInfoBean = userLuckRanksInfoBean;
    }

    public RoomLuckRanksInfoBean getRoomLuckRanksInfoBean() {
        return roomLuckRanksInfoBean;
    }

    public void setRoomLuckRanksInfoBean(RoomLuckRanksInfoBean roomLuckRanksInfoBean) {
        this.roomLuckRanksInfoBean = roomLuckRanksInfoBean;
    }
}
