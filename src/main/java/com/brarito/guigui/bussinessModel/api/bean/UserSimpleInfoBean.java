/*
 * Holds a user's summary profile and maps it to the login UserInfo model through toUserInfo.
 * Identity rests on userId alone: hashCode returns it and equals compares hash codes, so two beans
 * with the same id are equal even when their other fields differ, which keeps one entry per user
 * in hash-based sets and maps.
 */
package com.brarito.guigui.bussinessModel.api.bean;

import com.brarito.guigui.login.bean.UserInfo;

import androidx.annotation.NonNull;

public class UserSimpleInfoBean {

    private int userId;
    private String nickName;
    private String headPic;
    private int sex;
    private String city;
    private long birthday;
    private String userDesc;
    private String height;
    private String weight;
    private String labels;
    private long lastActiveTime;
    private boolean newUser;
    private int surfing;
    private boolean inRoom;
    private int userState;
    /**
     * creditLevel and newUser have no accessors in this class; their values reach UserInfo only
     * through toUserInfo.
     */
    private int creditLevel;

    /**
     * online and onlineHidden are separate flags; this bean never combines them, and toUserInfo
     * passes both values on as they are.
     */
    private boolean online;
    private boolean onlineHidden;//是否隐身

    /**
     * Two beans are equal when they belong to the same user.
     */
    @SuppressWarnings("NullableProblems")
    @Override
    public boolean equals( @NonNull Object o) {
        if (o instanceof UserSimpleInfoBean) {
            UserSimpleInfoBean simpleInfoBean = (UserSimpleInfoBean) o;
            // Since hashCode returns userId, this is a userId comparison; e.g. ids 42 and 42 give
            // true, 42 and 7 give false. A null argument fails the instanceof test and returns
            // false despite the NonNull mark.
            return (simpleInfoBean.hashCode() == hashCode());
        }
        return false;
    }

    public long getBirthday() {
        return birthday;
    }

    public String getCity() {
        return city;
    }

    public String getHeadPic() {
        return headPic;
    }

    public String getHeight() {
        return height;
    }

    public String getLabels() {
        return labels;
    }

    public long getLastActiveTime() {
        return lastActiveTime;
    }

    public String getNickName() {
        return nickName;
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

    public String getWeight() {
        return weight;
    }

    @Override
    public int hashCode() {
        // Returning userId keeps hashCode consistent with equals. Changing userId after the bean
        // is put into a HashSet or HashMap leaves it in the old bucket where lookups miss it, so
        // set the id before inserting.
        return userId;
    }

    public boolean isInRoom() {
        return inRoom;
    }

    public boolean isOnline() {
        return online;
    }

    public boolean isOnlineHidden() {
        return onlineHidden;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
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

    public void setLastActiveTime(long lastActiveTime) {
        this.lastActiveTime = lastActiveTime;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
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

    public void setWeight(String weight) {
        this.weight = weight;
    }

    /**
     * Creates a new UserInfo on every call and copies every field of this bean into it through
     * setters.
     */
    public UserInfo toUserInfo() {
        UserInfo info = new UserInfo();
        info.setBirthday(birthday);
        info.setCity(city);
        info.setHeadPic(headPic);
        info.setLastActiveTime(lastActiveTime);
        info.setNickName(nickName);
        info.setOnline(online);
        info.setSex(sex);
        info.setSurfing(surfing);
        // userDesc is the one value whose name changes on the way: it becomes the intro.
        info.setIntro(userDesc);
        info.setUserId(userId);
        info.setWeight(weight);
        info.setHeight(height);
        info.setCreditLevel(creditLevel);
        info.setInRoom(inRoom);
        info.setNewUser(newUser);
        info.setLabels(labels);
        info.setOnlineHidden(onlineHidden);
        info.setUserState(userState);
        return info;
    }
}
