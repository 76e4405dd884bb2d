/*
 * Represents one friend entry, combining relation data such as friend state, timestamps, score
 * values and titles with an embedded UserInfo profile and the state of a room the friend may be
 * in. conversionBean builds an entry from a UserDetailBean. clone produces a separate entry that
 * still shares the same UserInfo object, and changeFriendTime rewrites friendTime in place. Three
 * nested comparators sort lists of entries by pinyin index, by the profile's last active time, or
 * by friendIntegral.
 */
package com.brarito.guigui.friend.bean.resp;

import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.userCenter.bean.UserDetailBean;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.Comparator;

public class FriendInfoBean implements Serializable, Cloneable {
    /**
     * A fixed serial version, so Java serialization does not derive one from the class shape.
     */
    private static final long serialVersionUID = 4273402151318321927L;

    private int friendIntegral;

    private int userId;

    private int friendState;

    private long friendTime;

    private long createTime;

    private String pinYinIndex;

    /**
     * Profile of the friend; it stays null until setUser or conversionBean fills it, and
     * CompareByActiveTime reads it without a null check.
     */
    private UserInfo user;

    private String remarks;

    private String applyMessage;

    private String friendTitle;
    private String toFriendTitle;


    /**
     * 房间id
     */
    private int roomId;
    /**
     * 房间类型
     */
    private int roomType;
    /**
     * 房间在线人数
     */
    private int onlineNum;
    private int passwordState;
    /**
     * 是否在线
     */
    private boolean online;
    /**
     * 房间名称
     */
    private String roomName;
    /**
     * 房间封面
     */
    private String roomPic;
    /**
     * 是不是管理员
     */
    private boolean master;

    /**
     * 是否已经上麦
     */
    private boolean upMicro;

    /**
     * 是否已邀请过
     */
    private boolean isInvite;
    private int friendIntegralPlay;

    /**
     * 由用户详情构建好友数据
     */
    public static FriendInfoBean conversionBean(UserDetailBean bean) {
        // The UserInfo is attached before it is filled in; because the entry keeps the reference,
        // the writes below are visible through getUser().
        FriendInfoBean itemBean = new FriendInfoBean();
        UserInfo userInfo = new UserInfo();
        itemBean.setUser(userInfo);
        // createTime and friendTime are read from the clock in two separate calls, so they can
        // differ by a millisecond.
        itemBean.setCreateTime(System.currentTimeMillis());
        itemBean.setFriendTime(System.currentTimeMillis());
        // The id is written both to the entry and to its UserInfo; fields of the detail bean that
        // are not copied here keep their defaults.
        itemBean.setUserId(bean.userId);
        userInfo.setUserId(bean.userId);
        userInfo.setNickName(bean.nickName);

        userInfo.setLastActiveTime(bean.lastActiveTime);
        userInfo.setBirthday(bean.birthday);
        userInfo.setHeadPic(bean.headPic);
        userInfo.setSurfing(bean.surfing);
        userInfo.setSex(bean.getSex());
        userInfo.setCity(bean.city);
        itemBean.setFriendState(bean.friendState);
        return itemBean;
    }


    /**
     * Replaces friendTime with the current time minus its old value: a friendTime of 1000 at time
     * 5000 becomes 4000. Each call works on the previous result, so a second call at 5000 gives
     * 1000 again; call it only once per stored value.
     */
    public void changeFriendTime() {

        friendTime = System.currentTimeMillis() - friendTime;
    }


    public String getApplyMessage() {
        return applyMessage;
    }

    public long getCreateTime() {
        return createTime;
    }

    /**
     * Boxes the int field; CompareByCp relies on the boxed value to call compareTo.
     */
    public Integer getFriendIntegral() {
        return friendIntegral;
    }

    public int getFriendIntegralPlay() {
        return friendIntegralPlay;
    }

    public int getFriendState() {
        return friendState;
    }

    public long getFriendTime() {
        return friendTime;
    }

    public String getFriendTitle() {
        return friendTitle;
    }

    public int getOnlineNum() {
        return onlineNum;
    }

    public int getPasswordState() {
        return passwordState;
    }

    public String getPinYinIndex() {
        return pinYinIndex;
    }

    public String getRemarks() {
        return remarks;
    }

    public int getRoomId() {
        return roomId;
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

    public String getToFriendTitle() {
        return toFriendTitle;
    }

    public UserInfo getUser() {
        return user;
    }

    public int getUserId() {
        return userId;
    }

    public boolean isInvite() {
        return isInvite;
    }

    public boolean isMaster() {
        return master;
    }

    public boolean isOnline() {
        return online;
    }

    public boolean isUpMicro() {
        return upMicro;
    }

    public void setApplyMessage(String applyMessage) {
        this.applyMessage = applyMessage;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * Unboxes the argument into an int field, so passing null throws NullPointerException.
     */
    public void setFriendIntegral(Integer friendIntegral) {
        this.friendIntegral = friendIntegral;
    }

    public void setFriendIntegralPlay(int friendIntegralPlay) {
        this.friendIntegralPlay = friendIntegralPlay;
    }

    public void setFriendState(int friendState) {
        this.friendState = friendState;
    }

    public void setFriendTime(long friendTime) {
        this.friendTime = friendTime;
    }

    public void setFriendTitle(String friendTitle) {
        this.friendTitle = friendTitle;
    }

    public void setInvite(boolean invite) {
        isInvite = invite;
    }

    public void setMaster(boolean master) {
        this.master = master;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public void setOnlineNum(int onlineNum) {
        this.onlineNum = onlineNum;
    }

    public void setPasswordState(int passwordState) {
        this.passwordState = passwordState;
    }

    public void setPinYinIndex(String pinYinIndex) {
        this.pinYinIndex = pinYinIndex;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setRoomPic(String roomPic) {
        this.roomPic = roomPic;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public void setToFriendTitle(String toFriendTitle) {
        this.toFriendTitle = toFriendTitle;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @NonNull
    @Override
    public FriendInfoBean clone() {
        FriendInfoBean itemBean = new FriendInfoBean();
        itemBean.setUserId(this.userId);
        itemBean.setUser(this.user);
        itemBean.setFriendState(this.friendState);
        itemBean.setCreateTime(this.createTime);
        itemBean.setPinYinIndex(this.pinYinIndex);
        itemBean.setFriendTime(this.friendTime);
        itemBean.setFriendIntegral(this.friendIntegral);
        itemBean.setFriendIntegralPlay(this.friendIntegralPlay);
        itemBean.setRemarks(this.remarks);
        itemBean.setFriendTitle(this.friendTitle);
        itemBean.setToFriendTitle(this.toFriendTitle);
        itemBean.setApplyMessage(this.applyMessage);

        itemBean.setRoomId(this.roomId);
        itemBean.setRoomType(this.roomType);
        itemBean.setOnlineNum(this.onlineNum);
        itemBean.setPasswordState(this.passwordState);
        itemBean.setOnline(this.online);
        itemBean.setRoomName(this.roomName);
        itemBean.setRoomPic(this.roomPic);
        itemBean.setMaster(this.master);
        itemBean.setInvite(this.isInvite);
        return itemBean;
    }

    /**
     * Orders entries by pinYinIndex, with "*" first, "#" last and all other values by
     * String.compareTo. For example, "*" vs "A" gives -1, "A" vs "#" gives -1, "#" vs "B" gives 1,
     * and "B" vs "A" gives a positive value.
     */
    public static class PinyinComparator implements Comparator<FriendInfoBean> {

        @Override
        public int compare(FriendInfoBean o1, FriendInfoBean o2) {
            // Equality is tested first, so two "#" or two "*" entries compare as equal instead of
            // reaching the one-sided checks below. A null index on o1 throws NullPointerException
            // here; a null on o2 throws at a later check unless o1 is "*".
            if (o1.getPinYinIndex().equals(o2.getPinYinIndex())) {
                return 0;
            } else if (o1.getPinYinIndex().equals("*") || o2.getPinYinIndex().equals("#")) {
                return -1;
            } else if (o1.getPinYinIndex().equals("#") || o2.getPinYinIndex().equals("*")) {
                return 1;
            } else {
                return o1.getPinYinIndex().compareTo(o2.getPinYinIndex());
            }
        }
    }


    /**
     * Sorts the most recent activity first, because comparing o2 to o1 reverses the natural order.
     * Both entries need a non-null user, or a NullPointerException is thrown.
     */
    public static class CompareByActiveTime implements Comparator<FriendInfoBean> {

        @Override
        public int compare(FriendInfoBean o1, FriendInfoBean o2) {

            return o2.getUser().getLastActiveTime().compareTo(o1.getUser().getLastActiveTime());

        }
    }

    /**
     * Sorts by friendIntegral, highest first. For o1 = 50 and o2 = 20, o2.compareTo(o1) compares
     * 20 to 50, gives a negative value, and puts the 50 entry ahead.
     */
    public static class CompareByCp implements Comparator<FriendInfoBean> {

        @Override
        public int compare(FriendInfoBean o1, FriendInfoBean o2) {

            return o2.getFriendIntegral().compareTo(o1.getFriendIntegral());
        }
    }
}
