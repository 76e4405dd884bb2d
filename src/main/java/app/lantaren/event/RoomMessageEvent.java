/*
 * Wraps one room message, reachable through both the public field and getMessage().
 */
package app.lantaren.event;

import com.brarito.guigui.lantaren.bean.RoomMessage;

public class RoomMessageEvent {
    public RoomMessage message;

    public RoomMessageEvent(RoomMessage message) {
        this.message = message;
    }

    public RoomMessage getMessage() {
        return this.message;
    }
}
