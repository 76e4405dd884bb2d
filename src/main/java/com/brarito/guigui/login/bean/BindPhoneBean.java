package com.brarito.guigui.login.bean;

/**
 * The answer of binding a phone: the session token to keep when the server logs the user in.
 */
public class BindPhoneBean {
    /**
     * Named as in the server answer, so renaming it changes what is read.
     */
    public String loginKey;
}
