/*
 * Wraps one mic info object, stored by reference as given.
 */
package app.lantaren.event;

import com.brarito.guigui.lantaren.bean.MicInfo;

public class MicUpdateEvent {
    public MicInfo mic;

    public MicUpdateEvent(MicInfo mic) {
        this.mic = mic;
    }
}
