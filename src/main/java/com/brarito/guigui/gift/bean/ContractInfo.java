/*
 * Builds paths to four animation and image resources for a contract gift. Each path is a
 * directory, taken from the goods' resource animation value after
 * StaticResourceManager.stripExtension, plus a fixed file name.
 */
package com.brarito.guigui.gift.bean;

import java.io.File;

import app.chat2.StaticResourceManager;

public class ContractInfo extends GiftInfo {

    private static final String RESOURCE_APPLY = "apply.svga";
    private static final String RESOURCE_LINKAGE = "linkage.svga";
    private static final String RESOURCE_MIC_DISPLAY = "micdisplay.svga";
    private static final String RESOURCE_MIC_ICON = "mesdisplay.png";

    /**
     * Depends on getGoodsInfo() being non-null, so setGoodsInfo must be called before any of the
     * getters below, or a NullPointerException is thrown.
     */
    private String getRootDir() {
        return StaticResourceManager.getInstance().stripExtension(getGoodsInfo().goodsResourceAnimation) + File.separator;
    }

    public String getApplyResource() {
        return getRootDir() + RESOURCE_APPLY;
    }

    public String getMicIcon() {
        return getRootDir() + RESOURCE_MIC_ICON;
    }

    public String getMicResource() {
        return getRootDir() + RESOURCE_MIC_DISPLAY;
    }

    public String getTriggerResource() {
        return getRootDir() + RESOURCE_LINKAGE;
    }
}
