package com.brarito.guigui.userCenter.bean;

/**
 * One prize of a lucky draw (its place on the wheel, price and picture), or one won prize.
 */
public class LuckGoodsInfoBean {
    private int goodsId;
    private String name;
    private String pic;
    private int goodsPrice;
    private int drawPosition;
    /**
     * num and createTime describe a won prize; the other fields describe a prize on the wheel.
     */
    private int num;
    private long createTime;

    public int getGoodsId() {
        return goodsId;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public int getGoodsPrice() {
        return goodsPrice;
    }

    public int getDrawPosition() {
        return drawPosition;
    }

    public int getNum() {
        return num;
    }

    public long getCreateTime() {
        return createTime;
    }
}
