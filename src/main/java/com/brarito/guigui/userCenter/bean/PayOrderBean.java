package com.brarito.guigui.userCenter.bean;

/**
 * A created payment order: the WeChat Pay request fields, or the Alipay order text (body).
 */
public class PayOrderBean {
    /**
     * These fields fill a WeChat Pay request.
     */
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    private String sign;
    /**
     * Alipay uses only this order text.
     */
    private String body;
    private String out_trade_no;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public String getBody() {
        return body;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }
}
