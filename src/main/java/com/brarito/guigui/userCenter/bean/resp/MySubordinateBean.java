package com.brarito.guigui.userCenter.bean.resp;

/**
 * One page of my subordinate users ("queryMySubordinate"); its fields are not read by the app.
 */
public class MySubordinateBean {
}
