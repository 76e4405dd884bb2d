package com.brarito.guigui.userCenter.bean;

/**
 * The "no data" line of a profile section.
 */
public class UserDetailNoDataBean implements UserDetailItem {
    private final short itemType;
    public String noContentData;

    /**
     * itemType is the section's own item type, and getItemType returns it as is.
     */
    public UserDetailNoDataBean(short itemType, String noContentData) {
        this.itemType = itemType;
        this.noContentData = noContentData;
    }

    @Override
    public Short getDataType() {
        return DATA_TYPE_NO_DATA;
    }

    @Override
    public Short getItemType() {
        return itemType;
    }
}
