/*
 * Holds one user's profile as a data row of the user-detail list. It reports DATA_TYPE_DATA and
 * ITEM_TYPE_USER_INFO, so CompareByItemType sorts it after the title that has the same item type.
 * build copies most profile fields from a User. It fills the room, level and contract fields from
 * the SessionManager, LantaRenManager and ContractManager singletons, and stamps lastActiveTime
 * with the build time. getPicList filters photos by their verification state. getSex hides the
 * stored sex unless the loaded plugin allows it.
 */
package com.brarito.guigui.userCenter.bean;

import com.brarito.guigui.bussinessModel.api.bean.UserContractInfoBean;
import com.brarito.guigui.login.bean.User;
import com.brarito.guigui.login.bean.UserLevelBean;
import com.brarito.guigui.lantaren.bean.RoomInfo;

import app.account.SessionManager;

import app.config3.PluginLoader;
import app.gift.ContractManager;
import app.gift.LantaRenManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Des: 用户信息
 */
public class UserDetailBean implements UserDetailItem {
    public int userId; //用户id
    public int deleteUserId; //删除了的用户id
    public int surfing; //冲浪号
    public int integrity;
    public String labels = ""; //我的标签
    public String labelsILike = ""; //我喜欢的标签
    public String headPic; //用户头像
    public List<User.PicListData> picList;
    public String nickName; //用户昵称
    public int userState; //1在线 0 离线
    public String color; //文字颜色
    public boolean online;
    public boolean follow;// 是否已关注
    public RoomInfo userRoomInfo;// 拉取房间进房信息
    public RoomInfo currentRoomInfo;// 拉取房间进房信息
    public int medalLevel;
    public boolean milepostState;
    /**
     * Private so that reads go through getSex, which returns 0 instead of this value when the
     * plugin's isShowSex is false.
     */
    private int sex;
    public long birthday;
    public String userDesc;
    public int clickNum;
    public String background;
    public int chatBubbleId;
    public String city;
    public boolean showInUser = true;
    public int userType;
    public String height;
    public String weight;
    public String bloodType;
    public long lastActiveTime;
    public short toFriendState;//是否是关注状态 0 普通 1好友
    public short friendState; //1：是好友  0:不是好友
    public int loginId; //靓号
    public long createTime;//注册时间
    public boolean newUser;
    public boolean onlineHidden;// 隐身是否打开
    public List<PrinoLiaBean> userRevenueGoodsList;
    public int headgearId;
    public long voiceTime;
    public int integral;
    /**
     * Returns null, not an empty list, when picList is null or empty; otherwise returns a new
     * list. Entries with index 1 are always skipped. needPass true keeps verifyState 1 or 2; false
     * keeps only 2. Example: entries (index 1, state 2), (index 2, state 1), (index 3, state 2)
     * give only the index-3 entry when needPass is false, and the index-2 and index-3 entries when
     * it is true.
     */
    public List<User.PicListData> getPicList(boolean needPass){
        if (picList == null || picList.size() == 0)
            return null;
        List<User.PicListData> list = new ArrayList<>();
        for (User.PicListData p : picList) {
            if (p.index == 1) {
                continue;
            }
            if (needPass) {
                if (p.verifyState == 1 || p.verifyState == 2) {
                    list.add(p);
                }
            } else if (p.verifyState == 2) {
                list.add(p);
            }
        }
        return list;
    }

    public String professional;
    public int nickPendantId;//昵称背景样式id
    public List<UserLevelBean> levelList;//魅力等级和财富等级
    public List<UserContractInfoBean> contractInfoBeans; //契约
    public String identifyId; //唯一标识
    public boolean black;//是否被拉黑
    public boolean relation;//拉黑是否入了黑名单

    @Override
    public Short getDataType() {
        // The data type puts this row after a title row that has the same item type when the rows
        // are sorted.
        return DATA_TYPE_DATA;
    }

    @Override
    public Short getItemType() {
        return ITEM_TYPE_USER_INFO;
    }

    public static UserDetailBean build(User user){
        UserDetailBean bean = new UserDetailBean();
        bean.userId = user.userId;
        bean.surfing = user.surfing;
        bean.userState = user.userState;
        bean.headPic = user.headPic;
        bean.headgearId = user.headgearId;
        bean.color = user.color;
        bean.nickName = user.nickName;
        // Uses the time this bean was built, not any value carried by the User.
        bean.lastActiveTime = System.currentTimeMillis();
        // user.getSetting() is dereferenced with no null check.
        bean.onlineHidden = user.getSetting().onlineHidden;
        RoomInfo roomInfo = SessionManager.getInstance().getRoomInfo();
        // With no session room, showInUser keeps its default true and userRoomInfo stays null.
        if (roomInfo != null){
            bean.showInUser = roomInfo.isShowInUser();
            bean.userRoomInfo = roomInfo;
        }
        // Set from whatever the LantaRenManager singleton currently holds, with no null check.
        bean.currentRoomInfo = LantaRenManager.getInstance().getRoomInfo();
        bean.birthday = user.birthday;
        bean.userDesc = user.userDesc;
        // Stores the raw value; the plugin check is applied only when getSex reads it.
        bean.sex = user.getSex();
        bean.clickNum = user.clickNum;
        bean.background = user.background;
        bean.chatBubbleId = user.chatBubbleId;
        bean.city = user.city;
        bean.userType = user.userType;
        bean.online = user.online;
        bean.height = user.height;
        bean.weight = user.weight;
        bean.newUser = user.newUser;
        bean.bloodType = user.bloodType;
        bean.labels = user.labels;
        bean.labelsILike = user.labelsILike;
        bean.picList = user.getPicList();
        bean.nickPendantId = user.nicknameLabelId;
        // Levels and contracts come from the session and contract singletons, not from the User
        // passed in, so they reflect whatever those managers hold at build time.
        bean.levelList = SessionManager.getInstance().getUserLevels();
        bean.contractInfoBeans = ContractManager.getInstance().getContractList();
        bean.identifyId = user.identifyId;
        return bean;
    }

    public int getSex() {
        if (PluginLoader.getInstance().getPlugin().isShowSex())
            return sex;
        return 0;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
