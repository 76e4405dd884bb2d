// Stand-in for the Tencent QQ open SDK's QQToken (not served by any registry): app id, access token and open id.
package com.tencent.connect.auth;

public class QQToken {
    private final String appId;
    private String accessToken;
    private String openId;
    private long expireTime;

    public QQToken(String appId) {
        this.appId = appId;
    }

    public String getAppId() { return appId; }
    public String getAccessToken() { return accessToken; }
    public String getOpenId() { return openId; }
    public void setOpenId(String openId) { this.openId = openId; }

    public void setAccessToken(String accessToken, String expiresIn) {
        this.accessToken = accessToken;
        try {
            expireTime = System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000L;
        } catch (NumberFormatException e) {
            expireTime = 0;
        }
    }

    public boolean isSessionValid() {
        return accessToken != null && System.currentTimeMillis() < expireTime;
    }
}
