// Stand-in for Zego audio room SDK's ZegoRoomMessage (not served by any registry): a room message (none arrive here).
package com.zego.zegoliveroom.entity;

public class ZegoRoomMessage {
    public String messageID;
    public String fromUserID;
    public String fromUserName;
    public String content;
}
