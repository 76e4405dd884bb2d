package com.brarito.guigui.base.db.bean;

/**
 * Mutable pair of a name string and a value string, reachable both through public fields and
 * through getters and setters.
 */
public class HostUrlData {
    public String getUrlName() {
        return urlName;
    }

    public void setUrlName(String urlName) {
        this.urlName = urlName;
    }

    public String getUrlValue() {
        return urlValue;
    }

    public void setUrlValue(String urlValue) {
        this.urlValue = urlValue;
    }

    public HostUrlData(String urlName, String urlValue) {
        this.urlName = urlName;
        this.urlValue = urlValue;
    }

    /**
     * Empty constructor leaves both fields null, for code that fills them afterwards.
     */
    public HostUrlData() {}

    public String urlName;
    public String urlValue;
}
