package com.brarito.guigui.bussinessModel.api.bean;

/**
 * One safety warning shown in a private chat (warningType 3 carries a link in its text).
 */
public class ChatSafeTipMessageBean {
    public int warningType;
    public String warningMessage;
}
