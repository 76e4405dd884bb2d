package com.brarito.guigui.chat.bean;

/**
 * The answer of deleting a viewed flash message; its fields are not read by the app.
 */
public class DelFlashBean {
}
