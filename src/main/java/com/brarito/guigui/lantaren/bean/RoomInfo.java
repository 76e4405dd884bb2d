/*
 * Serializable snapshot of one voice room: ids, names, pictures, owner, counts, lock and password
 * state, chat and audio-effect switches, tags and the mic seat list. Nearly every method reads or
 * writes a single field; the exceptions are equals and hashCode, which identify a room by roomId
 * alone. Some accessor names differ from their fields: getOwner and setOwner use currentUser, and
 * isShowGif and setShowGif use showGift.
 */
package com.brarito.guigui.lantaren.bean;

import com.brarito.guigui.login.bean.UserInfo;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.List;

public class RoomInfo implements Serializable {

    /**
     * Fixed version id, so serialized RoomInfo objects stay readable after compatible field
     * changes; changing it makes earlier serialized data fail to load.
     */
    private static final long serialVersionUID = -7060210544600464481L;

    /**
     * Integer codes for lock state and room layout; the setters take any int, so nothing here
     * restricts fields to these values. The numbers do not follow the mic counts in the names, so
     * compare against the constants, not against seat counts.
     */
    public static final int ROOM_LOCK = 1;
    public static final int ROOM_TYPE_10MICS = 4;
    public static final int ROOM_TYPE_15MICS = 5;
    public static final int ROOM_TYPE_1V1 = 2;
    public static final int ROOM_TYPE_6MICS = 3;
    public static final int ROOM_TYPE_TEXT = 1;
    private int adminCount;
    private int currentSurfing;
    /**
     * Backs getOwner and setOwner; it is set independently of currentUserId, so the two can
     * disagree unless callers update both.
     */
    private UserInfo currentUser;

    public int getAdminCount() {
        return adminCount;
    }


    public int getCurrentSurfing() {
        return currentSurfing;
    }


    private int currentUserId;

    public int getCurrentUserId() {
        return currentUserId;
    }

    public int getDoorId() {
        return doorId;
    }

    public String getHeadPic() {
        return headPic;
    }

    public int getHot() {
        return hot;
    }

    public int getMaxAdminNum() {
        return maxAdminNum;
    }

    public long getMessageBanTime() {
        return messageBanTime;
    }

    public int getMicrophoneNum() {
        return microphoneNum;
    }

    public int getMicrophoneType() {
        return microphoneType;
    }

    public String getMusicExtern() {
        return musicExtern;
    }

    public String getNickName() {
        return nickName;
    }

    public int getOnlineNum() {
        return onlineNum;
    }

    /**
     * Returns currentUser, the object set through setOwner; null until then.
     */
    public UserInfo getOwner() {
        return currentUser;
    }

    public int getPasswordState() {
        return passwordState;
    }

    public String getRoomBackground() {
        return roomBackground;
    }

    public String getRoomDesc() {
        return roomDesc;
    }

    public int getRoomFollowNum() {
        return roomFollowNum;
    }

    public int getRoomId() {
        return roomId;
    }

    /**
     * Returns the stored list itself, not a copy; this class declares no setter for it, so it is
     * null on a RoomInfo built only through the setters shown.
     */
    public List<RoomMicrophoneInfoBean> getRoomMicrophoneInfoBeanList() {
        return roomMicrophoneInfoBeanList;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getRoomPassword() {
        return roomPassword;
    }

    public String getRoomPic() {
        return roomPic;
    }

    public String getRoomPlayDesc() {
        return roomPlayDesc;
    }

    public int getRoomReverberationStatus() {
        return roomReverberationStatus;
    }

    public int getRoomType() {
        return roomType;
    }

    public int getRoomTypeId() {
        return roomTypeId;
    }

    public int getRoomVoiceChangeStatus() {
        return roomVoiceChangeStatus;
    }

    public int getSex() {
        return sex;
    }

    public int getSurfing() {
        return surfing;
    }

    /**
     * Returns the same list passed to setTagIds, so changes made through either reference are
     * shared.
     */
    public List<Integer> getTagIds() {
        return tagIds;
    }

    public String getTalkExtern() {
        return talkExtern;
    }

    public int getTalkId() {
        return talkId;
    }

    public String getTalkName() {
        return talkName;
    }

    public int getUserId() {
        return userId;
    }

    public boolean isCloseMessage() {
        return closeMessage;
    }

    public boolean isFollow() {
        return follow;
    }

    public boolean isOnline() {
        return online;
    }

    public boolean isShowFire() {
        return showFire;
    }

    /**
     * Reads showGift despite the shorter method name; setShowGif writes the same field.
     */
    public boolean isShowGif() {
        return showGift;
    }

    public boolean isShowInUser() {
        return showInUser;
    }

    public boolean isShowTalk() {
        return showTalk;
    }

    public void setAdminCount(int adminCount) {
        this.adminCount = adminCount;
    }

    public void setCloseMessage(boolean closeMessage) {
        this.closeMessage = closeMessage;
    }

    public void setCurrentSurfing(int currentSurfing) {
        this.currentSurfing = currentSurfing;
    }

    public void setCurrentUserId(int currentUserId) {
        this.currentUserId = currentUserId;
    }

    public void setDoorId(int doorId) {
        this.doorId = doorId;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public void setHot(int hot) {
        this.hot = hot;
    }

    public void setMaxAdminNum(int maxAdminNum) {
        this.maxAdminNum = maxAdminNum;
    }

    public void setMessageBanTime(long messageBanTime) {
        this.messageBanTime = messageBanTime;
    }

    public void setMicrophoneNum(int microphoneNum) {
        this.microphoneNum = microphoneNum;
    }

    public void setMicrophoneType(int microphoneType) {
        this.microphoneType = microphoneType;
    }

    public void setMusicExtern(String musicExtern) {
        this.musicExtern = musicExtern;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public void setOnlineNum(int onlineNum) {
        this.onlineNum = onlineNum;
    }

    /**
     * The parameter is named currentUser because it fills that field; there is no separate owner
     * field.
     */
    public void setOwner(UserInfo currentUser) {
        this.currentUser = currentUser;
    }

    public void setPasswordState(int passwordState) {
        this.passwordState = passwordState;
    }

    public void setRoomBackground(String roomBackground) {
        this.roomBackground = roomBackground;
    }

    public void setRoomDesc(String roomDesc) {
        this.roomDesc = roomDesc;
    }

    public void setRoomFollowNum(int roomFollowNum) {
        this.roomFollowNum = roomFollowNum;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setRoomPassword(String roomPassword) {
        this.roomPassword = roomPassword;
    }

    public void setRoomPic(String roomPic) {
        this.roomPic = roomPic;
    }

    public void setRoomPlayDesc(String roomPlayDesc) {
        this.roomPlayDesc = roomPlayDesc;
    }

    public void setRoomReverberationStatus(int roomReverberationStatus) {
        this.roomReverberationStatus = roomReverberationStatus;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public void setRoomTypeId(int roomTypeId) {
        this.roomTypeId = roomTypeId;
    }

    public void setRoomVoiceChangeStatus(int roomVoiceChangeStatus) {
        this.roomVoiceChangeStatus = roomVoiceChangeStatus;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setShowFire(boolean showFire) {
        this.showFire = showFire;
    }

    public void setShowGif(boolean showGift) {
        this.showGift = showGift;
    }

    public void setShowInUser(boolean showInUser) {
        this.showInUser = showInUser;
    }

    public void setShowTalk(boolean showTalk) {
        this.showTalk = showTalk;
    }

    public void setSurfing(int surfing) {
        this.surfing = surfing;
    }

    public void setTagIds(List<Integer> tagIds) {
        this.tagIds = tagIds;
    }

    public void setTalkExtern(String talkExtern) {
        this.talkExtern = talkExtern;
    }

    public void setTalkId(int talkId) {
        this.talkId = talkId;
    }

    public void setTalkName(String talkName) {
        this.talkName = talkName;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getVoiceLuckDrawSwitch() {
        return voiceLuckDrawSwitch;
    }

    public void setVoiceLuckDrawSwitch(int voiceLuckDrawSwitch) {
        this.voiceLuckDrawSwitch = voiceLuckDrawSwitch;
    }

    /**
     * Two rooms are equal when their hash codes match, and hashCode is roomId. Any two RoomInfo
     * objects with the same roomId therefore count as equal even if every other field differs, so
     * lists, sets and maps treat refreshed copies of a room as the same entry.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        return obj instanceof RoomInfo && hashCode() == obj.hashCode();
    }

    /**
     * Returns roomId directly, e.g. roomId 1024 gives 1024. Changing roomId after putting the
     * object in a HashSet or HashMap leaves it in the wrong bucket, so set roomId before storing
     * it.
     */
    @Override
    public int hashCode() {
        return roomId;
    }

    private int doorId;
    private String headPic;
    private int hot;
    private boolean closeMessage;
    private int maxAdminNum;
    /**
     * Stored as a long, unlike most counts here, and returned unchanged by getMessageBanTime.
     */
    private long messageBanTime;
    private int microphoneNum;
    private int microphoneType;
    private String musicExtern;
    private String nickName;
    private boolean online;
    private int onlineNum;
    private int passwordState;
    private String roomBackground;
    private String roomDesc;
    private int roomFollowNum;
    private int roomId;
    private String roomName;
    private String roomPassword;
    private String roomPic;
    private String roomPlayDesc;
    private int roomReverberationStatus;
    private int roomType;
    private int roomTypeId;
    private int roomVoiceChangeStatus;
    private int sex;
    private boolean showFire;
    private boolean showGift;
    private boolean showInUser;
    private boolean showTalk;
    private int surfing;
    private String talkExtern;
    private int talkId;
    private String talkName;
    private int userId;
    private boolean follow;
    /**
     * Serialization writes this list, tagIds and currentUser along with the rest, so the objects
     * they hold must be serializable at runtime or writeObject throws NotSerializableException.
     */
    private List<RoomMicrophoneInfoBean> roomMicrophoneInfoBeanList;
    private List<Integer> tagIds;
    /**
     * Starts at 1 rather than 0, so a RoomInfo whose setter was never called reports 1.
     */
    private int voiceLuckDrawSwitch = 1;

    /**
     * Describes one mic seat by name, picture and index. As a non-static inner class, each
     * instance holds a hidden reference to the RoomInfo that created it, so it can only be built
     * through an existing RoomInfo, and serializing it also serializes that RoomInfo.
     */
    public class RoomMicrophoneInfoBean implements Serializable {
        public String microphoneName;
        public String microphonePic;
        public int microphoneIndex;

    }
}
