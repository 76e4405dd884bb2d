/*
 * Maps the JSON key held in CANCEL_ACCOUNT_CD onto time, a long read by Gson.
 */
package com.brarito.guigui.userCenter.bean;

import com.google.gson.annotations.SerializedName;

public class CancelAccountCdBean {

    private static final String CANCEL_ACCOUNT_CD = "1";


    @SerializedName(CANCEL_ACCOUNT_CD)
    public long time;
}
