/*
 * Wraps a list of mic seat users, holding the caller's list reference, not a copy.
 */
package app.lantaren.event;

import app.chat.message.RoomMicListMessage;

import java.util.List;

public class ItemListEvent {
    public List<RoomMicListMessage.MicSeatUser> items;

    public ItemListEvent(List<RoomMicListMessage.MicSeatUser> items) {
        this.items = items;
    }
}
