/*
 * Carries a cached, compact profile of one user as plain properties: identity, display fields,
 * presence and activity flags, level list, body details and labels. Its only logic, toUserInfo,
 * copies the values into a new UserInfo so a cached profile can be handed to code that expects the
 * login model. No field is validated, and each one holds the Java default (0, false or null) until
 * it is set.
 */
package com.brarito.guigui.bussinessModel.api.bean;

import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.login.bean.UserLevelBean;

import java.util.List;

public class CacheUserSimpleInfo {
    private int userId;
    private String nickName;
    private String headPic;
    /**
     * Stored as the long it arrives as; no unit conversion or comparison with the current time
     * happens here.
     */
    private long lastActiveTime;
    private int sex;
    private String city;
    private long birthday;
    private boolean online;
    private boolean newUser;
    /**
     * Height and weight are kept as text, so no unit or number parsing happens in this bean.
     */
    private String height;
    private String weight;
    private int surfing;
    private int userState;
    private int headgearId;
    /**
     * setLevelList keeps the caller's list without copying and getLevelList returns that same
     * object, so changes through either reference show here.
     */
    private List<UserLevelBean> levelList;
    /**
     * Has a getter and setter like the rest, but toUserInfo does not pass it on; a field added to
     * this class needs its own line there to reach UserInfo.
     */
    private boolean supperAdmin;
    private String identifyId;
    private int userType;
    private String bloodType;
    private String labels;
    private String labelsILike;

    public String getBloodType() {
        return bloodType;
    }

    public boolean isSupperAdmin() {
        return supperAdmin;
    }

    public int getUserType() {
        return userType;
    }

    public String getHeight() {
        return height;
    }

    public String getWeight() {
        return weight;
    }

    public void setSupperAdmin(boolean supperAdmin) {
        this.supperAdmin = supperAdmin;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setBloodType(String bloodType) {
        this.bloodType = bloodType;
    }

    public List<UserLevelBean> getLevelList() {
        return levelList;
    }

    public int getHeadgearId() {
        return headgearId;
    }

    public void setHeadgearId(int headgearId) {
        this.headgearId = headgearId;
    }

    public void setUserState(int userState) {
        this.userState = userState;
    }

    public int getUserState() {
        return userState;
    }

    public int getSurfing() {
        return surfing;
    }

    public boolean isNewUser() {
        return newUser;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public long getLastActiveTime() {
        return lastActiveTime;
    }

    public void setLastActiveTime(long lastActiveTime) {
        this.lastActiveTime = lastActiveTime;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public void setNewUser(boolean newUser) {
        this.newUser = newUser;
    }

    public void setSurfing(int surfing) {
        this.surfing = surfing;
    }

    public void setLevelList(List<UserLevelBean> levelList) {
        this.levelList = levelList;
    }

    public String getLabels() {
        return labels;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }

    public String getLabelsILike() {
        return labelsILike;
    }

    public void setLabelsILike(String labelsILike) {
        this.labelsILike = labelsILike;
    }

    /**
     * Creates a fresh UserInfo on every call and copies the fields one by one, so calling it twice
     * gives two separate objects.
     */
    public UserInfo toUserInfo() {
        UserInfo info = new UserInfo();
        info.setBirthday(birthday);
        info.setCity(city);
        info.setHeadPic(headPic);
        info.setLastActiveTime(lastActiveTime);
        info.setNickName(nickName);
        info.setOnline(online);
        info.setNewUser(newUser);
        info.setSex(sex);
        info.setSurfing(surfing);
        info.setUserId(userId);
        info.setLevelList(levelList);
        info.setUserState(userState);
        info.setHeadgearId(headgearId);
        info.setUserType(userType);
        info.setHeight(height);
        info.setWeight(weight);
        info.setBloodType(bloodType);

        // labels and labelsILike stay as single strings; no splitting into items happens on the
        // way.
        info.setLabels(labels);
        info.setLabelsILike(labelsILike);

        // identifyId is written straight to the UserInfo field rather than through a setter; since
        // UserInfo sits in another package, this needs that field to stay public.
        info.identifyId = identifyId;

        return info;
    }

    public String getIdentifyId() {
        return identifyId;
    }

    public void setIdentifyId(String identifyId) {
        this.identifyId = identifyId;
    }
}
