package com.brarito.guigui.bussinessModel.api.bean;

/**
 * The partner new-gift state the session keeps ("getPartnerNewGiftState"); its fields are not read
 * by the app.
 */
public class PartnerNewGiftStateBean {
}
