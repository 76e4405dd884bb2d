/*
 * Holds a goods id, name, count, picture, type, lock level and a user as a Serializable value with
 * plain accessors.
 */
package com.brarito.guigui.userCenter.bean;

import com.brarito.guigui.login.bean.UserInfo;

import java.io.Serializable;

public class PrinoLiaBean implements Serializable{

    /**
     * Fixed so that instances serialized earlier can still be read while the fields stay
     * compatible; changing it makes those streams fail to deserialize.
     */
    private static final long serialVersionUID = -4986168574912663446L;
    private int      goodsId;
    private String   goodsName;
    private int      goodsNum;
    private String   goodsPic;
    /**
     * goodsType is a String here, unlike the int goodsType of PrinoLiaInfo.
     */
    private String   goodsType;
    private int      lockLevel;
    /**
     * Serializing this bean also serializes user, so UserInfo must be Serializable whenever user
     * is non-null, or writing fails with NotSerializableException.
     */
    private UserInfo user;

    public int getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public String getGoodsPic() {
        return goodsPic;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public int getLockLevel() {
        return lockLevel;
    }

    public UserInfo getUser() {
        return user;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public void setGoodsPic(String goodsPic) {
        this.goodsPic = goodsPic;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public void setLockLevel(int lockLevel) {
        this.lockLevel = lockLevel;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }


}
