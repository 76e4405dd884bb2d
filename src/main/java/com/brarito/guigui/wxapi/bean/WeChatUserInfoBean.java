package com.brarito.guigui.wxapi.bean;

/**
 * A WeChat user profile under the WeChat API's field names (sex 1 male, 2 female).
 */
public class WeChatUserInfoBean {
    /**
     * Field names follow the API keys exactly, so keep them as they are.
     */
    public String nickname;
    public int sex;
    public String headimgurl;
}
