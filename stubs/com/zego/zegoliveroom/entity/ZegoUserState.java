// Stand-in for Zego audio room SDK's ZegoUserState (not served by any registry): a user joining or leaving.
package com.zego.zegoliveroom.entity;

public class ZegoUserState {
    public String userID;
    public String userName;
    public int updateFlag;
    public int roomRole;
}
