/*
 * Describes one notice about goods: the bag and goods ids, the goods name, picture, type, count
 * and worth, a send type, a notice type, the room id, a creation time and the two user ends as
 * cached profiles. It holds no logic. goodsWorth and globalSendType are public fields without
 * accessors, so unlike the rest they are read and written directly.
 */
package com.brarito.guigui.bussinessModel.api.bean;

public class GlobalNotifyBean {

    private int bagId;
    private long createTime;
    /**
     * A free-form string; this bean imposes no format on it.
     */
    private String extend;

    private int goodsId;
    private String goodsName;
    private String goodsPic;
    private int goodsType;

    public int goodsWorth;
    public int globalSendType;
    /**
     * noticeType and goodsType are plain ints with no range check here.
     */
    private int noticeType;

    private int num;
    private int roomId;
    /**
     * toUser and user stay null until set, so callers reading their names or pictures must check
     * for null first.
     */
    private CacheUserSimpleInfo toUser;
    private CacheUserSimpleInfo user;

    public int getBagId() {
        return bagId;
    }

    public void setBagId(int bagId) {
        this.bagId = bagId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getExtend() {
        return extend;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsPic() {
        return goodsPic;
    }

    public void setGoodsPic(String goodsPic) {
        this.goodsPic = goodsPic;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public int getNoticeType() {
        return noticeType;
    }

    public void setNoticeType(int noticeType) {
        this.noticeType = noticeType;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public CacheUserSimpleInfo getToUser() {
        return toUser;
    }

    public void setToUser(CacheUserSimpleInfo toUser) {
        this.toUser = toUser;
    }

    public CacheUserSimpleInfo getUser() {
        return user;
    }

    public void setUser(CacheUserSimpleInfo user) {
        this.user = user;
    }

}
