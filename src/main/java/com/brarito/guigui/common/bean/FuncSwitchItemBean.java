package com.brarito.guigui.common.bean;

/**
 * One feature switch (state 1: on), kept in the "FuncSwitchDB" table (FuncSwitchItemBeanDao).
 */
public class FuncSwitchItemBean {
    public String key;
    public int state;

    public FuncSwitchItemBean() {
    }

    public FuncSwitchItemBean(String key, int state) {
        this.key = key;
        this.state = state;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
