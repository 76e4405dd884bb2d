/*
 * Wraps one mic info object, stored by reference as given.
 */
package app.lantaren.event;

import com.brarito.guigui.lantaren.bean.MicInfo;

public class MicSeatEvent {
    public MicInfo mic;


    public MicSeatEvent(MicInfo mic) {
        this.mic = mic;
    }
}
