/*
 * Holds one app upgrade record as eleven plain values: the app and version ids, a download URL and
 * file name, a create time, the version code, name and description, and three int state or type
 * codes. Every field is public and also has a getter and setter, so a read or write through either
 * route reaches the same storage. No method checks or converts a value.
 */
package com.brarito.guigui.common.bean;

public class UpgradeInfoItem {
    public int appId;
    public String appUrl;
    public int appVersionId;
    /**
     * The only long field; every other number here is an int.
     */
    public long createTime;
    public String fileName;
    public int state;
    public int versionCode;
    public String versionDesc;
    public String versionName;
    public int versionState;
    public int versionType;

    /**
     * Takes its arguments in the same order as the field declarations and stores each one as
     * given, with no null or range checks.
     */
    public UpgradeInfoItem(int appId, String appUrl, int appVersionId, long createTime, String fileName, int state, int versionCode, String versionDesc, String versionName, int versionState, int versionType) {
        this.appId = appId;
        this.appUrl = appUrl;
        this.appVersionId = appVersionId;
        this.createTime = createTime;
        this.fileName = fileName;
        this.state = state;
        this.versionCode = versionCode;
        this.versionDesc = versionDesc;
        this.versionName = versionName;
        this.versionState = versionState;
        this.versionType = versionType;
    }

    /**
     * Leaves every field at its Java default until a setter or a direct field write fills it: 0
     * for the numbers and null for the strings.
     */
    public UpgradeInfoItem() {
    }

    public int getAppId() {
        return appId;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public int getAppVersionId() {
        return appVersionId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getFileName() {
        return fileName;
    }

    public int getState() {
        return state;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionDesc() {
        return versionDesc;
    }

    public String getVersionName() {
        return versionName;
    }

    public int getVersionState() {
        return versionState;
    }

    public int getVersionType() {
        return versionType;
    }

    /**
     * Like the other setters, this stores any value as given, including negatives, and the strings
     * accept null.
     */
    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public void setAppVersionId(int appVersionId) {
        this.appVersionId = appVersionId;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionDesc(String versionDesc) {
        this.versionDesc = versionDesc;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setVersionState(int versionState) {
        this.versionState = versionState;
    }

    public void setVersionType(int versionType) {
        this.versionType = versionType;
    }
}
