package com.brarito.guigui.userCenter.bean.resp;

import java.io.Serializable;

/**
 * The withdrawal signing of the user: the account, the identity data and the signing state.
 */
public class WithdrawSignBean implements Serializable {
    public String accountId;
    public String account;
    public String name;
    public String idNumber;
    public String bindMobile;
    /**
     * The identity validity dates are kept as text, not parsed.
     */
    public String expiryStart;
    public String expiryEnd;
    public String infoPageUrl;
    public String emblemPageUrl;
    public int state;
}
