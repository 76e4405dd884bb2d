/*
 * Holds one locally stored search entry as a single name string, set by constructor or setter.
 */
package com.brarito.guigui.common.bean;

/**
 * @brief 本地搜索记录存储bean
 */
public class LocalSearchBean {
    public String Name;

    public LocalSearchBean(String name) {
        Name = name;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public LocalSearchBean() {
    }
}
