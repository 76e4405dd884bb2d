package com.brarito.guigui.login.bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * The logged-in user as the server sends it ("user_self"), kept by SessionManager.
 */
public class User {
    public int userId;
    public int surfing;
    /**
     * These text fields start empty rather than null when nothing assigns them.
     */
    public String nickName = "";
    public String headPic;
    public String mobile;
    private int sex;
    public long birthday;
    public String city = "";
    public String userDesc = "";
    public String labels = "";
    public String labelsILike = "";
    public String height = "";
    public String weight = "";
    public String bloodType = "";
    public String background;
    public String color;
    public String identifyId;
    public int userType;
    public int userState;
    public int headgearId;
    public int nicknameLabelId;
    public int chatBubbleId;
    public int clickNum;
    public boolean online;
    public boolean newUser;
    public int noviceGuideState;
    public long userBanTime;
    public long privateChatBanTime;
    /**
     * The room entry text in use and the one waiting for review (examineState 1 reviewing, 2
     * refused), and how many free changes are left.
     */
    public String currentIntoVoiceTips;
    public String examineIntoVoiceTips;
    public int examineState;
    public int freeNum;
    /**
     * Bound third-party accounts by type.
     */
    public HashMap<String, String> thirdLoginInfo;
    private List<PicListData> picList;
    private SettingInfo setting;

    public String getHeadPic() {
        return headPic;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    /**
     * Can return null, unlike getSetting.
     */
    public List<PicListData> getPicList() {
        return picList;
    }

    public SettingInfo getSetting() {
        // Created on first read, so callers never get null. Its values start at false and 0, and
        // later changes stay on this User.
        if (setting == null) {
            setting = new SettingInfo();
        }
        return setting;
    }

    /**
     * Adds a picture to the photo wall.
     */
    public void addPicToPicList(PicListData pic) {
        // Created on first add, so adding still works after an answer without pictures.
        if (picList == null) {
            picList = new ArrayList<>();
        }
        picList.add(pic);
    }

    /**
     * Removes the pictures with this address from the photo wall.
     */
    public void removePic(String picUrl) {
        // Without a list or an address there is nothing to remove.
        if (picList == null || picUrl == null) {
            return;
        }
        // Removing through the iterator avoids ConcurrentModificationException. Every matching
        // entry is removed, not just the first.
        Iterator<PicListData> iterator = picList.iterator();
        while (iterator.hasNext()) {
            // Entries without an address never match.
            if (picUrl.equals(iterator.next().picUrl)) {
                iterator.remove();
            }
        }
    }

    /**
     * One picture of the photo wall (verifyState 1 reviewing, 2 passed).
     */
    public static class PicListData {
        public int index;
        public String picUrl;
        public int verifyState;
    }

    /**
     * The user's switches.
     */
    public static class SettingInfo {
        public int nickNameState;
        public boolean userFirstJoinTips;
        public boolean initSex;
        public boolean relation;
        public boolean onlineHidden;
        public boolean pushSystem;
        public boolean disturb;
        public boolean cpDisturb;
        public boolean track;
        public boolean pushAddFriend;
        public boolean pushFollow;
        public boolean pushFriendMessage;
    }
}
