package com.brarito.guigui.login.bean;

import android.text.TextUtils;

import com.brarito.guigui.bussinessModel.api.bean.CacheUserContractInfo;
import com.brarito.guigui.common.bean.PersonalLabelItemBean;
import com.brarito.guigui.lantaren.bean.AtUser;
import com.brarito.guigui.lantaren.bean.RoomContractInfo;
import com.brarito.guigui.lantaren.bean.RoomInfo;
import com.brarito.guigui.userCenter.bean.UserDetailBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.account.SessionManager;
import app.api.LantaRenApi;
import app.gift.PersonalLabelManager;
import app.gift.RoomMessageManager;
import app.level.UserLevelUtils;

/**
 * A user profile as the server and the room/chat messages send it (parsed by Gson under these
 * field names), also cached in the "UserInfoListDB" table: the first 36 fields and the full
 * constructor follow UserInfoDao's column order.
 */
public class UserInfo {

    public int userId;
    /**
     * Holds the same id as userId, widened to long; both builders set it from one value.
     */
    public long userIdLong;
    public int surfing;
    public String nickName;
    public String headPic;
    public String intro;
    public int sex;
    public long birthday;
    public int micId;
    public int headgearId;
    public int carId;
    public int chatBubbleId;
    public int nickPendantId;
    public int userState;
    public int friendState;
    public int deleteUserId;
    public String height;
    public String weight;
    public String bloodType;
    public String labels;
    public String labelsILike;
    public String userDesc;
    public long privateChatBanTime;
    public long messageBanTime;
    public String currentIntoVoiceTips;
    public long voiceTime;
    public long userBanTime;
    public int creditLevel;
    public String color;
    public int integral;
    public String identifyId;
    public int userType;
    public String city;
    public long lastActiveTime;
    public boolean online;
    /**
     * This is the last of the 36 table columns. A new column needs its field here and its argument
     * in the full constructor, both in column order.
     */
    public boolean onlineHidden;

    public UserInfo() {
    }

    /**
     * Many arguments share a type, so swapping two still compiles but stores values in the wrong
     * columns.
     */
    public UserInfo(int userId, long userIdLong, int surfing, String nickName, String headPic,
            String intro, int sex, long birthday, int micId, int headgearId, int carId,
            int chatBubbleId, int nickPendantId, int userState, int friendState, int deleteUserId,
            String height, String weight, String bloodType, String labels, String labelsILike,
            String userDesc, long privateChatBanTime, long messageBanTime,
            String currentIntoVoiceTips, long voiceTime, long userBanTime, int creditLevel,
            String color, int integral, String identifyId, int userType, String city,
            long lastActiveTime, boolean online, boolean onlineHidden) {
        this.userId = userId;
        this.userIdLong = userIdLong;
        this.surfing = surfing;
        this.nickName = nickName;
        this.headPic = headPic;
        this.intro = intro;
        this.sex = sex;
        this.birthday = birthday;
        this.micId = micId;
        this.headgearId = headgearId;
        this.carId = carId;
        this.chatBubbleId = chatBubbleId;
        this.nickPendantId = nickPendantId;
        this.userState = userState;
        this.friendState = friendState;
        this.deleteUserId = deleteUserId;
        this.height = height;
        this.weight = weight;
        this.bloodType = bloodType;
        this.labels = labels;
        this.labelsILike = labelsILike;
        this.userDesc = userDesc;
        this.privateChatBanTime = privateChatBanTime;
        this.messageBanTime = messageBanTime;
        this.currentIntoVoiceTips = currentIntoVoiceTips;
        this.voiceTime = voiceTime;
        this.userBanTime = userBanTime;
        this.creditLevel = creditLevel;
        this.color = color;
        this.integral = integral;
        this.identifyId = identifyId;
        this.userType = userType;
        this.city = city;
        this.lastActiveTime = lastActiveTime;
        this.online = online;
        this.onlineHidden = onlineHidden;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * Returns this entry, so a new entry can be built and given its id in one expression.
     */
    public UserInfo setUserId(int userId) {
        this.userId = userId;
        return this;
    }

    public long getUserIdLong() {
        return userIdLong;
    }

    public void setUserIdLong(long userIdLong) {
        this.userIdLong = userIdLong;
    }

    public int getSurfing() {
        return surfing;
    }

    public void setSurfing(int surfing) {
        this.surfing = surfing;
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

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public int getMicId() {
        return micId;
    }

    public void setMicId(int micId) {
        this.micId = micId;
    }

    public int getHeadgearId() {
        return headgearId;
    }

    public void setHeadgearId(int headgearId) {
        this.headgearId = headgearId;
    }

    public int getCarId() {
        return carId;
    }

    public void setCarId(int carId) {
        this.carId = carId;
    }

    public int getChatBubbleId() {
        return chatBubbleId;
    }

    public void setChatBubbleId(int chatBubbleId) {
        this.chatBubbleId = chatBubbleId;
    }

    public int getNickPendantId() {
        return nickPendantId;
    }

    public void setNickPendantId(int nickPendantId) {
        this.nickPendantId = nickPendantId;
    }

    public int getUserState() {
        return userState;
    }

    public void setUserState(int userState) {
        this.userState = userState;
    }

    public int getFriendState() {
        return friendState;
    }

    public void setFriendState(int friendState) {
        this.friendState = friendState;
    }

    public int getDeleteUserId() {
        return deleteUserId;
    }

    public void setDeleteUserId(int deleteUserId) {
        this.deleteUserId = deleteUserId;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getBloodType() {
        return bloodType;
    }

    public void setBloodType(String bloodType) {
        this.bloodType = bloodType;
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

    public String getUserDesc() {
        return userDesc;
    }

    public void setUserDesc(String userDesc) {
        this.userDesc = userDesc;
    }

    public long getPrivateChatBanTime() {
        return privateChatBanTime;
    }

    public void setPrivateChatBanTime(long privateChatBanTime) {
        this.privateChatBanTime = privateChatBanTime;
    }

    public long getMessageBanTime() {
        return messageBanTime;
    }

    public void setMessageBanTime(long messageBanTime) {
        this.messageBanTime = messageBanTime;
    }

    public String getCurrentIntoVoiceTips() {
        return currentIntoVoiceTips;
    }

    public void setCurrentIntoVoiceTips(String currentIntoVoiceTips) {
        this.currentIntoVoiceTips = currentIntoVoiceTips;
    }

    public long getVoiceTime() {
        return voiceTime;
    }

    public void setVoiceTime(long voiceTime) {
        this.voiceTime = voiceTime;
    }

    public long getUserBanTime() {
        return userBanTime;
    }

    public void setUserBanTime(long userBanTime) {
        this.userBanTime = userBanTime;
    }

    public int getCreditLevel() {
        return creditLevel;
    }

    public void setCreditLevel(int creditLevel) {
        this.creditLevel = creditLevel;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public String getIdentifyId() {
        return identifyId;
    }

    public void setIdentifyId(String identifyId) {
        this.identifyId = identifyId;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Returns a boxed Long so that the friend list's CompareByActiveTime can call compareTo on it.
     */
    public Long getLastActiveTime() {
        // Boxes the primitive field, so the result is never null.
        return lastActiveTime;
    }

    public void setLastActiveTime(long lastActiveTime) {
        this.lastActiveTime = lastActiveTime;
    }

    public boolean getOnline() {
        return online;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public boolean getOnlineHidden() {
        return onlineHidden;
    }

    public boolean isOnlineHidden() {
        return onlineHidden;
    }

    public void setOnlineHidden(boolean onlineHidden) {
        this.onlineHidden = onlineHidden;
    }

    /**
     * Level entries (type 1 wealth, 2 charm, 3 noble); not stored in the table.
     */
    public List<UserLevelBean> levelList;
    /**
     * Contracts of this user shown in a room; the room message JSON carries them as "cl".
     */
    public List<CacheUserContractInfo> contractList;
    /**
     * In buildSelf this is the session user's own list, not a copy, so edits show in both.
     */
    public List<User.PicListData> picList;
    public RoomInfo userRoomInfo;
    public boolean newUser;
    public boolean inRoom;
    /**
     * Local flag of the invite-to-mic lists: this user has been invited.
     */
    public boolean inviteMic;
    /**
     * Length of the voice/picture message this user entry is sent with (0: none).
     */
    public int duration;
    public int gifType;
    /**
     * The contract container of a room message's extern JSON (a JSON text with "t" contract type,
     * "n" and "h" name and picture of the other party), as toExtraJson writes it.
     */
    public String c;

    /**
     * The logged-in user as a UserInfo, with the session's level list.
     */
    public static UserInfo buildSelf() {
        // Needs a logged-in session, because the user is read without a null check.
        User user = SessionManager.getInstance().getUser();
        UserInfo info = new UserInfo();
        // Fields User has no value for, such as micId, carId, friendState, integral and
        // messageBanTime, keep their defaults.
        info.userId = user.userId;
        // userIdLong is filled from the int id.
        info.userIdLong = user.userId;
        info.surfing = user.surfing;
        info.nickName = user.nickName;
        info.headPic = user.headPic;
        // Both intro and userDesc take the user's description.
        info.intro = user.userDesc;
        info.userDesc = user.userDesc;
        info.sex = user.getSex();
        info.birthday = user.birthday;
        info.headgearId = user.headgearId;
        info.chatBubbleId = user.chatBubbleId;
        // User calls this value nicknameLabelId.
        info.nickPendantId = user.nicknameLabelId;
        info.userState = user.userState;
        info.height = user.height;
        info.weight = user.weight;
        info.bloodType = user.bloodType;
        info.labels = user.labels;
        info.labelsILike = user.labelsILike;
        info.privateChatBanTime = user.privateChatBanTime;
        info.currentIntoVoiceTips = user.currentIntoVoiceTips;
        info.userBanTime = user.userBanTime;
        info.color = user.color;
        info.identifyId = user.identifyId;
        info.userType = user.userType;
        info.city = user.city;
        info.online = user.online;
        info.newUser = user.newUser;
        info.picList = user.getPicList();
        // Levels come from the session, not from the User object.
        info.levelList = SessionManager.getInstance().getUserLevels();
        return info;
    }

    /**
     * The logged-in user as the sender of a private voice/picture message.
     */
    public static UserInfo buildSelf(int duration, int gifType) {
        // Only this overload sets duration and gifType; plain buildSelf leaves them at 0.
        UserInfo info = buildSelf();
        info.duration = duration;
        info.gifType = gifType;
        return info;
    }

    /**
     * The user of a profile page as a UserInfo.
     */
    public static UserInfo buildUserDetail(UserDetailBean bean) {
        // Ban times, mic, car, credit level, entry text and contracts are not taken from the bean,
        // so they keep their defaults.
        UserInfo info = new UserInfo();
        info.userId = bean.userId;
        info.userIdLong = bean.userId;
        info.deleteUserId = bean.deleteUserId;
        info.surfing = bean.surfing;
        info.nickName = bean.nickName;
        info.headPic = bean.headPic;
        info.intro = bean.userDesc;
        info.userDesc = bean.userDesc;
        info.sex = bean.getSex();
        info.birthday = bean.birthday;
        info.headgearId = bean.headgearId;
        info.chatBubbleId = bean.chatBubbleId;
        info.nickPendantId = bean.nickPendantId;
        info.userState = bean.userState;
        info.friendState = bean.friendState;
        info.height = bean.height;
        info.weight = bean.weight;
        info.bloodType = bean.bloodType;
        info.labels = bean.labels;
        info.labelsILike = bean.labelsILike;
        info.voiceTime = bean.voiceTime;
        info.color = bean.color;
        info.integral = bean.integral;
        info.identifyId = bean.identifyId;
        info.userType = bean.userType;
        info.city = bean.city;
        info.lastActiveTime = bean.lastActiveTime;
        info.online = bean.online;
        info.onlineHidden = bean.onlineHidden;
        info.newUser = bean.newUser;
        // These lists and the room info are shared with the bean, not copied.
        info.picList = bean.picList;
        info.levelList = bean.levelList;
        info.userRoomInfo = bean.userRoomInfo;
        return info;
    }

    public List<UserLevelBean> getLevelList() {
        return levelList;
    }

    public void setLevelList(List<UserLevelBean> levelList) {
        this.levelList = levelList;
    }

    /**
     * Type codes match levelList: 1 is wealth, 2 is charm, 3 is noble.
     */
    public int getWealthLevel() {
        return UserLevelUtils.getLevelByType(levelList, (byte) 1);
    }

    public int getCharmLevel() {
        return UserLevelUtils.getLevelByType(levelList, (byte) 2);
    }

    public int getNobleLevel() {
        return UserLevelUtils.getLevelByType(levelList, (byte) 3);
    }

    public List<CacheUserContractInfo> getContractList() {
        return contractList;
    }

    public void setContractList(List<CacheUserContractInfo> contractList) {
        this.contractList = contractList;
    }

    public List<User.PicListData> getPicList() {
        return picList;
    }

    public boolean isNewUser() {
        return newUser;
    }

    public void setNewUser(boolean newUser) {
        this.newUser = newUser;
    }

    public boolean isInRoom() {
        return inRoom;
    }

    public void setInRoom(boolean inRoom) {
        this.inRoom = inRoom;
    }

    public boolean isInviteMic() {
        return inviteMic;
    }

    public void setInviteMic(boolean inviteMic) {
        this.inviteMic = inviteMic;
    }

    public int getDuration() {
        return duration;
    }

    public int getGifType() {
        return gifType;
    }

    /**
     * The room contract this user's message carries (from the "c" container), or null.
     */
    public RoomContractInfo getContractInfo() {
        // Null or empty text means no contract, and nothing is parsed.
        if (TextUtils.isEmpty(c)) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(c);
            // Missing keys don't throw: optInt gives 0 and optString gives an empty text.
            return RoomMessageManager.buildContractInfo(this, object.optInt("t"),
                    object.optString("n"), object.optString("h"));
        } catch (JSONException e) {
            // Malformed JSON is treated the same as no contract.
            return null;
        }
    }

    /**
     * This user as a room message's extern JSON: the user fields, the @ users ("atUsers":
     * position, len, userId) and the room contract ("c": t, n, h), as AtMessage reads them.
     */
    public JSONObject toExtraJson(List<AtUser> atUsers, RoomContractInfo contractInfo) {
        JSONObject json;
        try {
            // If the user JSON can't be parsed, an empty object is used so the @ users and the
            // contract are still written.
            json = new JSONObject(LantaRenApi.userToJsonString(this));
        } catch (JSONException e) {
            json = new JSONObject();
        }
        try {
            // A null or empty list adds no "atUsers" key.
            if (atUsers != null && !atUsers.isEmpty()) {
                JSONArray array = new JSONArray();
                for (AtUser atUser : atUsers) {
                    JSONObject object = new JSONObject();
                    object.put("position", atUser.position);
                    object.put("len", atUser.length);
                    object.put("userId", atUser.userId);
                    array.put(object);
                }
                // Stored as JSON text rather than a nested array, so readers parse the string
                // again. getContractInfo reads "c" back the same way.
                json.put("atUsers", array.toString());
            }
            if (contractInfo != null) {
                JSONObject object = new JSONObject();
                object.put("t", contractInfo.getContractType());
                // Without a target user only "t" is written, and getContractInfo then gets an
                // empty name and picture.
                if (contractInfo.getToUser() != null) {
                    object.put("n", contractInfo.getToUser().getNickName());
                    object.put("h", contractInfo.getToUser().getHeadPic());
                }
                json.put("c", object.toString());
            }
        } catch (JSONException e) {
            // If a put fails, the object is returned with what was written so far.
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Keeps what the old entry of the same user already had where this entry has nothing.
     */
    public void update(UserInfo old) {
        // A null old entry changes nothing.
        if (old == null) {
            return;
        }
        // Only these reference fields are merged. The plain values of this entry win even when
        // they are 0 or null.
        if (levelList == null) {
            levelList = old.levelList;
        }
        if (contractList == null) {
            contractList = old.contractList;
        }
        if (picList == null) {
            picList = old.picList;
        }
        if (userRoomInfo == null) {
            userRoomInfo = old.userRoomInfo;
        }
        // inviteMic is local state, so the old entry's value always replaces this one's.
        inviteMic = old.inviteMic;
    }

    /**
     * Drops label ids this device does not know (and nulls) from both label lists before they
     * are compared and uploaded.
     */
    public void checkNativeUserInfoLables() {
        // This also trims ids and drops empty ones, keeping order and duplicates. For example, "
        // 3, ,99,5" with 99 unknown gives "3,5".
        labels = knownIds(labels);
        labelsILike = knownIds(labelsILike);
    }

    /**
     * Removes my labels of the given types.
     */
    public void clearType(int... types) {
        // Ids the label manager doesn't know are kept here, unlike in checkNativeUserInfoLables.
        labels = removeTypes(labels, types);
    }

    /**
     * Removes liked labels of the given types.
     */
    public void clearTypeLike(int... types) {
        labelsILike = removeTypes(labelsILike, types);
    }

    /**
     * Adds label ids (comma separated) to my labels.
     */
    public void putlabelsValue(String ids) {
        // Duplicates are dropped and the first order is kept: "1,2" plus "2,3" gives "1,2,3".
        labels = addIds(labels, ids);
    }

    /**
     * Adds label ids (comma separated) to the liked labels.
     */
    public void putlabelsLikeValue(String ids) {
        labelsILike = addIds(labelsILike, ids);
    }

    private static List<String> splitIds(String ids) {
        List<String> list = new ArrayList<>();
        // A null list becomes no ids, so the joined result is empty text, never null.
        if (ids == null) {
            return list;
        }
        // Empty pieces are dropped: "1,,2" gives 1 and 2.
        for (String id : ids.split(",")) {
            if (!TextUtils.isEmpty(id.trim())) {
                list.add(id.trim());
            }
        }
        return list;
    }

    private static String knownIds(String ids) {
        List<String> kept = new ArrayList<>();
        for (String id : splitIds(ids)) {
            if (PersonalLabelManager.getInstance().getLabelByIdText(id) != null) {
                kept.add(id);
            }
        }
        return TextUtils.join(",", kept);
    }

    private static String removeTypes(String ids, int... types) {
        List<String> kept = new ArrayList<>();
        for (String id : splitIds(ids)) {
            PersonalLabelItemBean label = PersonalLabelManager.getInstance().getLabelByIdText(id);
            boolean remove = false;
            if (label != null) {
                // An empty types list removes nothing.
                for (int type : types) {
                    if (label.labelType == type) {
                        remove = true;
                    }
                }
            }
            if (!remove) {
                kept.add(id);
            }
        }
        return TextUtils.join(",", kept);
    }

    private static String addIds(String ids, String added) {
        // The LinkedHashSet also collapses duplicates already in the current list.
        Set<String> all = new LinkedHashSet<>(splitIds(ids));
        all.addAll(splitIds(added));
        return TextUtils.join(",", all);
    }
}
