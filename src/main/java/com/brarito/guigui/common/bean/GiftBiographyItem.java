/*
 * One lock level for a gift, with its goods id, level, description and count. CompareByLevel
 * orders these items by level.
 */
package com.brarito.guigui.common.bean;

import java.util.Comparator;

public class GiftBiographyItem {
    /**
     * Sorts by lockLevel ascending, so level 1 comes before level 3. Integer.compare gives the
     * right sign even for far-apart values, where subtracting could overflow.
     */
    public static class CompareByLevel implements Comparator<GiftBiographyItem> {

        @Override
        public int compare(GiftBiographyItem o1, GiftBiographyItem o2) {
            return Integer.compare(o1.lockLevel, o2.lockLevel);
        }
    }
    public int goodsId;
    public int lockLevel;
    public String lockDesc;
    public int lockNum;

    public GiftBiographyItem(int goodsId, int lockLevel, String lockDesc, int lockNum) {
        this.goodsId = goodsId;
        this.lockLevel = lockLevel;
        this.lockDesc = lockDesc;
        this.lockNum = lockNum;
    }

    public GiftBiographyItem() {
    }

    public int getGoodsId() {
        return goodsId;
    }

    public String getLockDesc() {
        return lockDesc;
    }

    public int getLockLevel() {
        return lockLevel;
    }

    public int getLockNum() {
        return lockNum;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setLockDesc(String lockDesc) {
        this.lockDesc = lockDesc;
    }

    public void setLockLevel(int lockLevel) {
        this.lockLevel = lockLevel;
    }

    public void setLockNum(int lockNum) {
        this.lockNum = lockNum;
    }
}
