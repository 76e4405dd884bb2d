package com.brarito.guigui.login.bean;

/**
 * The profile a new user registers with (attributes "1" nickname, "2" sex, "3" picture, "4"
 * birthday).
 */
public class RegisterInfo {
    public String nickName;
    public int sex;
    public String picUrl;
    /**
     * Kept as text here, while User keeps the birthday as a long.
     */
    public String birthday;
}
