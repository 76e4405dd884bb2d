package com.brarito.guigui.bussinessModel.api.bean;

/**
 * The answer of a room invitation: the room the invited user went to (0: none) and how the
 * invitation was taken (grabbingType 1: taken by someone else).
 */
public class InviteMxResultBean {
    public int grabbingType;
    public int roomId;
}
