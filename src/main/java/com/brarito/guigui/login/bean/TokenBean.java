package com.brarito.guigui.login.bean;

/**
 * The answer of a login: the session token and, for a third-party login, the third party's own
 * token data.
 */
public class TokenBean {
    public String token;
    /**
     * Stays null unless the answer carries third-party data, so check it before reading.
     */
    public ThirdTokenInfoBean thirdTokenInfo;

    /**
     * The third party's access token and its user key (WeChat openid).
     */
    public static class ThirdTokenInfoBean {
        public String thirdToken;
        public String thirdUserKey;
    }
}
