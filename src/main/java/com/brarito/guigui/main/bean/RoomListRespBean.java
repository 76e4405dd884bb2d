package com.brarito.guigui.main.bean;

import java.util.List;

/**
 * One page of rooms (index: the next page, total: all rooms).
 */
public class RoomListRespBean {
    /**
     * The page to ask for next, not the page this answer holds.
     */
    public int index;
    public int total;
    /**
     * Only this page's rooms; total counts rooms over all pages.
     */
    public List<CylaRaInfo> list;

    /**
     * One room of the list.
     */
    public static class CylaRaInfo {
        public int roomId;
        public int userId;
        public String roomName;
        public String roomPic;
        public int roomType;
        public int onlineNum;
        public int passwordState;
        public int doorId;
        public boolean online;
        public List<Integer> tagIds;
        public CurrentUserInfo currentUser;
        /**
         * Pictures of users in the room.
         */
        public List<String> userPicList;
        /**
         * The room has a red packet.
         */
        public boolean red;
        /**
         * The state label (1 many girls, 2 none, 3 my CP, 4 lively, 5 followed).
         */
        public int roomCurrentState;
        public int prohibitState;
        /**
         * Local: the room is in my recently visited rooms.
         */
        public boolean footprint;
    }

    /**
     * The user shown on a room of the list (its owner or who is talking).
     */
    public static class CurrentUserInfo {
    }
}
