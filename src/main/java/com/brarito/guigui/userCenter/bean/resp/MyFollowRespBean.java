package com.brarito.guigui.userCenter.bean.resp;

import java.util.List;

/**
 * The rooms I follow.
 */
public class MyFollowRespBean {
    /**
     * The getter returns this list itself, in the order it was received.
     */
    private List<RoomShowInfoBean> follow;

    public List<RoomShowInfoBean> getFollow() {
        return follow;
    }

    /**
     * One followed room.
     */
    public static class RoomShowInfoBean {
        /**
         * The same room fields as RoomListRespBean.CylaRaInfo, without its live-state fields.
         */
        private int roomId;
        private int userId;
        private String roomName;
        private String roomPic;
        private int roomType;
        private int onlineNum;
        private int passwordState;
        private List<Integer> tagIds;

        public int getRoomId() {
            return roomId;
        }

        public int getUserId() {
            return userId;
        }

        public String getRoomName() {
            return roomName;
        }

        public String getRoomPic() {
            return roomPic;
        }

        public int getRoomType() {
            return roomType;
        }

        public int getOnlineNum() {
            return onlineNum;
        }

        public int getPasswordState() {
            return passwordState;
        }

        public List<Integer> getTagIds() {
            return tagIds;
        }
    }
}
