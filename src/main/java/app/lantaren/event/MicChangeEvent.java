/*
 * Wraps mic info; the private constructor makes post() the only way to create one, and post()
 * publishes it on the default EventBus.
 */
package app.lantaren.event;

import org.greenrobot.eventbus.EventBus;

import com.brarito.guigui.lantaren.bean.MicInfo;

public class MicChangeEvent {
    public MicInfo mic;

    private MicChangeEvent(MicInfo mic) {
        this.mic = mic;
    }

    public static void post(MicInfo mic) {
        EventBus.getDefault().post(new MicChangeEvent(mic));
    }
}
