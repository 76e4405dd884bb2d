package com.brarito.guigui.main.bean;

/**
 * The answer of the first-recharge state request; its fields are not read by the app.
 */
public class FirstRechargeStateBean {
}
