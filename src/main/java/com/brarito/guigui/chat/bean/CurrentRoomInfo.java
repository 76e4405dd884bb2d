package com.brarito.guigui.chat.bean;

/**
 * The room a user is in right now, as the server reports it (roomId 0 = in no room). The private
 * chat shows it as a banner that opens the room.
 */
public class CurrentRoomInfo {
    public int roomId;
    /**
     * 1 = the room has a password.
     */
    public int roomState;
    /**
     * True when the user sits on a mic seat.
     */
    public boolean upMicro;
}
