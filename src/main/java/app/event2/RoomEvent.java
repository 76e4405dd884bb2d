/*
 * Event bundling a code, a RoomInfo, a boolean flag and a JoinResultCallback. The constructor
 * copies all four arguments into public fields without any checks.
 */
package app.event2;

import app.gift.LantaRenManager.JoinResultCallback;
import com.brarito.guigui.lantaren.bean.RoomInfo;

public class RoomEvent {
    public int code;
    public JoinResultCallback actionHolder;
    public RoomInfo room;
    public boolean flag;

    public RoomEvent(int code, RoomInfo room, boolean flag, JoinResultCallback actionHolder) {
        this.code = code;
        this.room = room;
        this.actionHolder = actionHolder;
        this.flag = flag;
    }

}
