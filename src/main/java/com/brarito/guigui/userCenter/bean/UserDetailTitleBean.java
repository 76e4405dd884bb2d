/*
 * Section header row of the user-detail list. The caller supplies the item type, and getDataType
 * always reports DATA_TYPE_TITLE. CompareByItemType therefore places this header before the data
 * rows that share its item type.
 */
package com.brarito.guigui.userCenter.bean;

public class UserDetailTitleBean implements UserDetailItem {

    public short itemType;
    public String titleContent;
    public int starNum;
    public int totalNum;
    public boolean switchIsCheck;


    public UserDetailTitleBean(short itemType, String titleContent, int starNum, int totalNum, boolean switchIsCheck) {
        this.itemType = itemType;
        this.titleContent = titleContent;
        this.starNum = starNum;
        this.totalNum = totalNum;
        this.switchIsCheck = switchIsCheck;
    }

    @Override
    public Short getDataType() {
        return DATA_TYPE_TITLE;
    }

    @Override
    public Short getItemType() {
        return itemType;
    }

}
