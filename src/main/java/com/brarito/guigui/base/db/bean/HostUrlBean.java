package com.brarito.guigui.base.db.bean;

import java.io.Serializable;
import java.util.Map;

/**
 * Serializable holder for a version string, an IP string and a map of named strings.
 */
public class HostUrlBean implements Serializable {
    /**
     * Fixed so serialized copies stay readable after compatible class changes.
     */
    private static final long serialVersionUID = 8039526232565881184L;
    public String version;
    public String ip;
    public Map<String, String> navs;
}
