package com.brarito.guigui.login.bean;

/**
 * A QQ user profile under the QQ API's field names.
 */
public class QQUserInfo {
    private String nickname;
    private String gender;
    /**
     * Kept in the QQ API's spelling; renaming it to Java style would stop it being filled.
     */
    private String figureurl_qq;

    public String getNickname() {
        return nickname;
    }

    public String getGender() {
        return gender;
    }

    public String getFigureurl_qq() {
        return figureurl_qq;
    }
}
