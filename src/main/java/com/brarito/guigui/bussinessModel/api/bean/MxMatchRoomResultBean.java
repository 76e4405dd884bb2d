package com.brarito.guigui.bussinessModel.api.bean;

/**
 * The room a new user was matched to (roomId 0: none) and who invited (invitationType 1: the
 * owner's invitation).
 */
public class MxMatchRoomResultBean {
    public int roomId;
    public int invitationType;
    public String nickName;
}
