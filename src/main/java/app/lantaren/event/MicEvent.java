/*
 * Carries mic info, a seat number and an action code meant to match one of the three constants.
 */
package app.lantaren.event;

import com.brarito.guigui.lantaren.bean.MicInfo;

public class MicEvent {
    public static final int ACTION_UP = 0;
    public static final int ACTION_DOWN = 1;
    public static final int ACTION_LOCK = 2;
    public MicInfo mic;
    public int seat;
    public int action;

    /**
     * Leaves action at its default 0, which equals ACTION_UP.
     */
    public MicEvent(MicInfo mic, int seat) {
        this.mic = mic;
        this.seat = seat;
    }

    public MicEvent(MicInfo mic, int seat, int action) {
        this.mic = mic;
        this.seat = seat;
        this.action = action;
    }
}
