/*
 * Holds one page of user search results: a list of per-user records plus the ext, index, length
 * and total values stored alongside it. Both classes are plain data holders whose getters and
 * setters only read and write fields, with no validation, copying or derived values, so a later
 * read returns exactly what a caller or a deserializer stored. Unset fields keep Java defaults:
 * null for strings and the list, 0 for numbers, false for booleans.
 */
package com.brarito.guigui.friend.bean;

import java.util.List;

/**
 * Outer container; any code that creates ListBean instances must also hold an instance of this
 * class, because ListBean is declared as an inner class.
 */
public class SearchFriendBean {

    private String ext;
    /**
     * index, length and total are stored independently; nothing here checks that they agree with
     * each other or with the size of list.
     */
    private int index;
    private int length;
    private int total;
    /**
     * Stays null until setList is called, so readers must handle a missing list as well as an
     * empty one.
     */
    private List<ListBean> list;

    public String getExt() {
        return ext;
    }

    public int getIndex() {
        return index;
    }

    public int getLength() {
        return length;
    }

    /**
     * Returns the stored reference itself, so adding or removing elements through the result also
     * changes this bean's list.
     */
    public List<ListBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setLength(int length) {
        this.length = length;
    }

    /**
     * Keeps the caller's list object rather than a copy, so later changes the caller makes to it
     * show up here.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Non-static inner class: every instance is bound to an enclosing SearchFriendBean, so code
     * outside the outer class creates one with outer.new ListBean(), and anything that builds it
     * reflectively has to supply that outer instance to the constructor.
     */
    public class ListBean {

        /**
         * birthday and lastActiveTime are long, wide enough for millisecond timestamps; the other
         * numeric fields are int.
         */
        private long birthday;
        private String bloodType;
        private int chatBubbleId;
        private String city;
        private String color;
        private int creditLevel;
        private String currentIntoVoiceTips;
        private String examineIntoVoiceTips;
        private int examineState;
        private int freeNum;
        private String headPic;
        private int headgearId;
        /**
         * height and weight are kept as strings, so any numeric comparison needs parsing first,
         * and that parsing has to handle a null or non-numeric value.
         */
        private String height;
        private boolean inRoom;
        /**
         * labels and labelsILike are each a single string, not a collection; any splitting into
         * separate items happens outside this class.
         */
        private String labels;
        private String labelsILike;
        private long lastActiveTime;
        private boolean newUser;
        private String nickName;
        private int nicknameLabelId;
        private int noviceGuideState;
        /**
         * online and onlineHidden are separate flags, and nothing here ties one to the other, so
         * both can be true at the same time.
         */
        private boolean online;
        private boolean onlineHidden;
        private int sex;
        private int surfing;
        private String userDesc;
        /**
         * Held as an int; code that passes an id to string-based calls, as FriendListInfoBean does
         * with String.valueOf, has to convert it first.
         */
        private int userId;
        private int userState;
        private int userType;
        private String weight;

        public long getBirthday() {
            return birthday;
        }

        public String getBloodType() {
            return bloodType;
        }

        public int getChatBubbleId() {
            return chatBubbleId;
        }

        public String getCity() {
            return city;
        }

        public String getColor() {
            return color;
        }

        public int getCreditLevel() {
            return creditLevel;
        }

        public String getCurrentIntoVoiceTips() {
            return currentIntoVoiceTips;
        }

        public String getExamineIntoVoiceTips() {
            return examineIntoVoiceTips;
        }

        public int getExamineState() {
            return examineState;
        }

        public int getFreeNum() {
            return freeNum;
        }

        public String getHeadPic() {
            return headPic;
        }

        public int getHeadgearId() {
            return headgearId;
        }

        public String getHeight() {
            return height;
        }

        public String getLabels() {
            return labels;
        }

        public String getLabelsILike() {
            return labelsILike;
        }

        public long getLastActiveTime() {
            return lastActiveTime;
        }

        public String getNickName() {
            return nickName;
        }

        public int getNicknameLabelId() {
            return nicknameLabelId;
        }

        public int getNoviceGuideState() {
            return noviceGuideState;
        }

        public int getSex() {
            return sex;
        }

        public int getSurfing() {
            return surfing;
        }

        public String getUserDesc() {
            return userDesc;
        }

        public int getUserId() {
            return userId;
        }

        public int getUserState() {
            return userState;
        }

        public int getUserType() {
            return userType;
        }

        public String getWeight() {
            return weight;
        }

        /**
         * The boolean fields use the is-prefix getter form, so isInRoom, isNewUser, isOnline and
         * isOnlineHidden are the readers for inRoom, newUser, online and onlineHidden.
         */
        public boolean isInRoom() {
            return inRoom;
        }

        public boolean isNewUser() {
            return newUser;
        }

        public boolean isOnline() {
            return online;
        }

        public boolean isOnlineHidden() {
            return onlineHidden;
        }

        /**
         * Each setter assigns its argument as given, with no range or null check, so a negative
         * birthday or a null nickName, for example, is stored unchanged.
         */
        public void setBirthday(long birthday) {
            this.birthday = birthday;
        }

        public void setBloodType(String bloodType) {
            this.bloodType = bloodType;
        }

        public void setChatBubbleId(int chatBubbleId) {
            this.chatBubbleId = chatBubbleId;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setCreditLevel(int creditLevel) {
            this.creditLevel = creditLevel;
        }

        public void setCurrentIntoVoiceTips(String currentIntoVoiceTips) {
            this.currentIntoVoiceTips = currentIntoVoiceTips;
        }

        public void setExamineIntoVoiceTips(String examineIntoVoiceTips) {
            this.examineIntoVoiceTips = examineIntoVoiceTips;
        }

        public void setExamineState(int examineState) {
            this.examineState = examineState;
        }

        public void setFreeNum(int freeNum) {
            this.freeNum = freeNum;
        }

        public void setHeadPic(String headPic) {
            this.headPic = headPic;
        }

        public void setHeadgearId(int headgearId) {
            this.headgearId = headgearId;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public void setInRoom(boolean inRoom) {
            this.inRoom = inRoom;
        }

        public void setLabels(String labels) {
            this.labels = labels;
        }

        public void setLabelsILike(String labelsILike) {
            this.labelsILike = labelsILike;
        }

        public void setLastActiveTime(long lastActiveTime) {
            this.lastActiveTime = lastActiveTime;
        }

        public void setNewUser(boolean newUser) {
            this.newUser = newUser;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setNicknameLabelId(int nicknameLabelId) {
            this.nicknameLabelId = nicknameLabelId;
        }

        public void setNoviceGuideState(int noviceGuideState) {
            this.noviceGuideState = noviceGuideState;
        }

        public void setOnline(boolean online) {
            this.online = online;
        }

        public void setOnlineHidden(boolean onlineHidden) {
            this.onlineHidden = onlineHidden;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setSurfing(int surfing) {
            this.surfing = surfing;
        }

        public void setUserDesc(String userDesc) {
            this.userDesc = userDesc;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setUserState(int userState) {
            this.userState = userState;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }
    }
}
