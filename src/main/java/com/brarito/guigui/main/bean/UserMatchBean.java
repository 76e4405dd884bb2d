package com.brarito.guigui.main.bean;

/**
 * The match percentage answer for a user; its fields are not read by the app.
 */
public class UserMatchBean {
}
