/*
 * Holds the display resources for one user level: its number, score threshold and name, the file
 * paths of its static images and animations, and its nickname colors. The bean constructor copies
 * the level fields. It then resolves each asset path by joining the level's resource package with
 * a fixed file name from ResourceFileNames through UserLevelUtils.buildFilePath. Nickname colors
 * come from the color.txt config, read by readColorConfig and parsed in parseNickColors. Parsing
 * runs once at construction and again from the color getters whenever roomNotifyColor is still
 * empty. The no-argument constructor leaves every string empty and both numbers at zero, for
 * callers that fill fields through the setters.
 */
package app.level2;

import android.text.TextUtils;

import com.brarito.guigui.common.bean.LevelItemBean;
import com.google.gson.JsonSyntaxException;

import java.util.HashMap;

import app.util2.JsonUtils;

import app.level.UserLevelUtils;

import static app.level2.ResourceFileNames.*;

/**
 * 用户等级资源实体
 */

public class LevelResources {
    private int level;
    private int levelScore;//升级分数
    private String levelName;// 等级名称
    /**
     * Package name from which every asset path and the color.txt location are derived; there is no
     * setter for it, so only the bean constructor can point an instance at a package.
     */
    private String levelResource;//等级对应的资源包

    private String joinRoomTrack;//等级进房间轨迹
    private String upgradePag;//等级升级动画

    private String nameplatePng;//等级静态图
    private String nameplatePag;//等级动态图
    private String micNameplatePng;//麦位用户等级静态图
    private String micNameplatePag;//麦位用户等级动态图

    private String userCardBg;//用户资料背景图
    private String userCardTop;//用户资料顶部
    private String userCardTopPag;//用户资料
    private String userCardBottom;
    private String userCardBottomPag;
    private String userCardManager;
    private String userCardBorder;

    private String allaNiaBg;// 贵族升级横幅背景图
    private String allaNiaPag;// 贵族升级横幅动画

    private String giftLock;//礼物锁定图

    /**
     * These four colors are filled only by parseNickColors; roomNotifyColor also acts as the
     * marker that decides whether the color getters read the config again.
     */
    private String nickColor;//昵称颜色 单色
    private String micNickColorStart;//麦位昵称渐变起始色
    private String micNickColorEnd;//麦位昵称渐变结束色
    private String roomNotifyColor;//房间提示 昵称颜色

    /**
     * Every path and color starts as an empty string rather than null. Because levelResource is
     * also empty, any later color getter on such an instance calls parseNickColors with an empty
     * package name.
     */
    public LevelResources(){
        this.levelName = "";
        this.levelResource = "";
        this.levelScore = 0;
        this.level = 0;
        this.joinRoomTrack = "";
        this.upgradePag ="";
        this.nameplatePng = "";
        this.nameplatePag = "";
        this.micNameplatePng = "";
        this.micNameplatePag = "";
        this.userCardBg = "";
        this.userCardTop = "";
        this.userCardTopPag = "";
        this.userCardBottom = "";
        this.userCardBottomPag = "";
        this.userCardManager = "";
        this.userCardBorder ="";
        this.allaNiaBg = "";
        this.allaNiaPag = "";
        this.giftLock = "";
        this.nickColor = "";
        this.roomNotifyColor = "";
        this.micNickColorStart = "";
        this.micNickColorEnd = "";
    }

    /**
     * The bean must be non-null, since its fields are read directly. Paths are built from the
     * package name and a constant file name whether or not those files exist on disk.
     */
    public LevelResources(LevelItemBean.LevelContentBean level){
        this.levelName = level.levelName;
        this.levelScore = level.levelScore;
        this.level = level.level;
        this.levelResource = level.levelResource;
        this.nameplatePng = UserLevelUtils.buildFilePath(levelResource,NAMEPLATE_PNG_FILE);
        this.nameplatePag = UserLevelUtils.buildFilePath(levelResource,NAMEPLATE_PAG_FILE);
        this.micNameplatePng = UserLevelUtils.buildFilePath(levelResource,MIC_NAMEPLATE_PNG_FILE);
        this.micNameplatePag = UserLevelUtils.buildFilePath(levelResource,MIC_NAMEPLATE_PAG_FILE);
        this.userCardBg = UserLevelUtils.buildFilePath(levelResource,USER_CARD_BG_FILE);
        this.userCardManager = UserLevelUtils.buildFilePath(levelResource,USER_CARD_MANAGER_FILE);
        this.userCardBorder = UserLevelUtils.buildFilePath(levelResource,USER_CARD_BORDER_FILE);
        this.userCardTop = UserLevelUtils.buildFilePath(levelResource,USER_CARD_TOP_FILE);
        this.userCardTopPag = UserLevelUtils.buildFilePath(levelResource,USER_CARD_TOP_PAG_FILE);
        this.userCardBottom = UserLevelUtils.buildFilePath(levelResource,USER_CARD_BOTTOM_FILE);
        this.userCardBottomPag = UserLevelUtils.buildFilePath(levelResource,USER_CARD_BOTTOM_PAG_FILE);
        this.joinRoomTrack = UserLevelUtils.buildFilePath(levelResource,JOIN_ROOM_TRACK_FILE);
        this.upgradePag =UserLevelUtils.buildFilePath(levelResource,UPGRADE_PAG_FILE);
        this.allaNiaPag =UserLevelUtils.buildFilePath(levelResource,NOBLE_BANNER_PAG_FILE);
        this.allaNiaBg =UserLevelUtils.buildFilePath(levelResource,NOBLE_BANNER_BG_FILE);
        this.giftLock = UserLevelUtils.buildFilePath(levelResource,GIFT_LOCK_FILE);
        // Colors are set to empty before parsing so they are empty strings, not null, if parsing
        // leaves them untouched.
        this.nickColor = "";
        this.roomNotifyColor = "";
        this.micNickColorStart = "";
        this.micNickColorEnd = "";

        // Eager first parse; the color getters retry later as long as roomNotifyColor is still
        // empty.
        parseNickColors();
    }

    public void setJoinRoomTrack(String joinRoomTrack) {
        this.joinRoomTrack = joinRoomTrack;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLevelScore(int levelScore) {
        this.levelScore = levelScore;
    }

    public void setMicNameplatePag(String micNameplatePag) {
        this.micNameplatePag = micNameplatePag;
    }

    public void setMicNameplatePng(String micNameplatePng) {
        this.micNameplatePng = micNameplatePng;
    }

    public void setMicNickColorEnd(String micNickColorEnd) {
        this.micNickColorEnd = micNickColorEnd;
    }

    public void setMicNickColorStart(String micNickColorStart) {
        this.micNickColorStart = micNickColorStart;
    }

    public void setNameplatePag(String nameplatePag) {
        this.nameplatePag = nameplatePag;
    }

    public void setNameplatePng(String nameplatePng) {
        this.nameplatePng = nameplatePng;
    }

    public void setNickColor(String nickColor) {
        this.nickColor = nickColor;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public void setRoomNotifyColor(String roomNotifyColor) {
        this.roomNotifyColor = roomNotifyColor;
    }

    public void setUpgradePag(String upgradePag) {
        this.upgradePag = upgradePag;
    }

    public void setAllaNiaPag(String allaNiaPag) {
        this.allaNiaPag = allaNiaPag;
    }

    public void setAllaNiaBg(String allaNiaBg) {
        this.allaNiaBg = allaNiaBg;
    }

    public void setUserCardBg(String userCardBg) {
        this.userCardBg = userCardBg;
    }

    public void setUserCardBorder(String userCardBorder) {
        this.userCardBorder = userCardBorder;
    }

    public void setUserCardBottomPag(String userCardBottomPag) {
        this.userCardBottomPag = userCardBottomPag;
    }

    public void setUserCardBottom(String userCardBottom) {
        this.userCardBottom = userCardBottom;
    }

    public void setUserCardManager(String userCardManager) {
        this.userCardManager = userCardManager;
    }

    public void setUserCardTopPag(String userCardTopPag) {
        this.userCardTopPag = userCardTopPag;
    }

    public void setUserCardTop(String userCardTop) {
        this.userCardTop = userCardTop;
    }

    public String getGiftLock() {
        return giftLock;
    }

    public String getJoinRoomTrack() {
        return joinRoomTrack;
    }

    public int getLevel() {
        return level;
    }

    public int getLevelScore() {
        return levelScore;
    }

    public String getMicNameplatePag() {
        return micNameplatePag;
    }

    public String getMicNameplatePng() {
        return micNameplatePng;
    }

    /**
     * Returns {start, end} for the mic-seat nickname gradient. The re-parse check looks only at
     * roomNotifyColor, so once that is set the gradient values are returned as last parsed, even
     * if they are empty or null.
     */
    public String[] getMicNickColors() {
        if(TextUtils.isEmpty(roomNotifyColor)){
           parseNickColors();
        }
        return new String []{micNickColorStart,micNickColorEnd};
    }

    public String getMicNickColorEnd() {
        return micNickColorEnd;
    }

    public String getMicNickColorStart() {
        return micNickColorStart;
    }

    public String getNameplatePag() {
        return nameplatePag;
    }

    public String getNameplatePng() {
        return nameplatePng;
    }

    /**
     * While roomNotifyColor stays empty, every call reads and parses the config file from disk
     * again, so a missing config costs one file read per call.
     */
    public String getNickColor() {
        if(TextUtils.isEmpty(roomNotifyColor)){
            parseNickColors();
        }
        return nickColor;
    }

    public String getLevelName() {
        return levelName;
    }

    /**
     * Same lazy check as the other color getters; the returned value can be null if the config
     * object lacked the room_notify_color key.
     */
    public String getRoomNotifyColor() {
        if(TextUtils.isEmpty(roomNotifyColor)){
            parseNickColors();
        }
        return roomNotifyColor;
    }

    public String getUpgradePag() {
        return upgradePag;
    }

    public String getAllaNiaPag() {
        return allaNiaPag;
    }

    public String getAllaNiaBg() {
        return allaNiaBg;
    }


    public String getUserCardBg() {
        return userCardBg;
    }

    public String getUserCardBorder() {
        return userCardBorder;
    }

    public String getUserCardBottomPag() {
        return userCardBottomPag;
    }

    public String getUserCardBottom() {
        return userCardBottom;
    }

    public String getUserCardManager() {
        return userCardManager;
    }

    public String getUserCardTopPag() {
        return userCardTopPag;
    }

    public String getUserCardTop() {
        return userCardTop;
    }

    public void setGiftLock(String giftLock) {
        this.giftLock = giftLock;
    }

    /**
     * Reads color.txt for this level's package. If it yields a non-empty map, all four colors are
     * overwritten with the values under the ResourceFileNames keys, and a missing key sets its
     * field to null. Example: {"nick_color":"#FF0000","room_notify_color":"#00FF00"} sets
     * nickColor and roomNotifyColor and nulls both gradient ends. A null or empty map leaves the
     * current values as they were.
     */
    private void parseNickColors(){
        String jsonStr = readColorConfig(levelResource);
        // Malformed JSON throws JsonSyntaxException, which is caught and ignored so the colors
        // keep their previous values.
        try {
            HashMap<String,String> map= JsonUtils.fromJson(jsonStr,HashMap.class);
            if (map!=null&&map.size()>0){
                nickColor = map.get(NICK_COLOR_KEY);
                micNickColorStart =map.get(MIC_NICK_COLOR_START_KEY);
                micNickColorEnd =map.get(MIC_NICK_COLOR_END_KEY);
                roomNotifyColor = map.get(ROOM_NOTIFY_COLOR_KEY);
            }
        } catch (JsonSyntaxException e) {
        }
    }
}
