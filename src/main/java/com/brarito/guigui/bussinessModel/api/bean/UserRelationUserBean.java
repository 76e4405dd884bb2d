/*
 * Holds a user profile as a flat set of properties, with one getter and setter per field and no
 * other logic: identity, display fields, presence and activity, level list, admin flag, body
 * details and labels. Its fields match CacheUserSimpleInfo one for one, but it has no conversion
 * to UserInfo, so code that needs one must copy the values itself.
 */
package com.brarito.guigui.bussinessModel.api.bean;

import com.brarito.guigui.login.bean.UserLevelBean;

import java.util.List;

public class UserRelationUserBean {

    /**
     * userState, sex, surfing, userType and headgearId are plain ints stored as given, with no
     * range check in this bean.
     */
    private int userState;
    private int userId;
    private String nickName;
    private String headPic;
    /**
     * lastActiveTime and birthday are longs kept exactly as set; no unit conversion happens here.
     */
    private long lastActiveTime;
    private int sex;
    private String city;
    private long birthday;
    /**
     * A string identifier kept apart from the numeric userId; neither is derived from the other
     * here.
     */
    private String identifyId;
    private boolean online;
    private int surfing;
    private boolean newUser;
    private int userType;
    private int headgearId;
    /**
     * setLevelList keeps the caller's list without copying and getLevelList returns that same
     * object, so changes through either reference show in this bean.
     */
    private List<UserLevelBean> levelList;
    private boolean supperAdmin;
    /**
     * Height, weight and blood type are kept as text, so no parsing or unit handling happens in
     * this bean.
     */
    private String height;
    private String weight;
    private String bloodType;

    /**
     * labels and labelsILike are single strings, not lists; no splitting into items happens here.
     */
    private String labels;
    private String labelsILike;

    public long getBirthday() {
        return birthday;
    }

    public String getBloodType() {
        return bloodType;
    }

    public String getCity() {
        return city;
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

    public String getIdentifyId() {
        return identifyId;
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

    public List<UserLevelBean> getLevelList() {
        return levelList;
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

    public boolean isNewUser() {
        return newUser;
    }

    public boolean isOnline() {
        return online;
    }

    /**
     * Boolean getters use the is prefix, so bean-style mapping sees these properties as
     * supperAdmin, online and newUser.
     */
    public boolean isSupperAdmin() {
        return supperAdmin;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public void setBloodType(String bloodType) {
        this.bloodType = bloodType;
    }

    public void setCity(String city) {
        this.city = city;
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

    public void setIdentifyId(String identifyId) {
        this.identifyId = identifyId;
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

    public void setLevelList(List<UserLevelBean> levelList) {
        this.levelList = levelList;
    }

    public void setNewUser(boolean newUser) {
        this.newUser = newUser;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSupperAdmin(boolean supperAdmin) {
        this.supperAdmin = supperAdmin;
    }

    public void setSurfing(int surfing) {
        this.surfing = surfing;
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
