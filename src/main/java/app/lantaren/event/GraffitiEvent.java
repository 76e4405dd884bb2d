package app.lantaren.event;

import com.brarito.guigui.lantaren.view.graffiti.GraffitiBean;
import com.brarito.guigui.login.bean.UserInfo;

import java.util.List;

/**
 * Posted after the current user sent a graffiti gift, so the room message list shows it.
 */
public class GraffitiEvent {
    public UserInfo sender;
    public UserInfo[] receivers;
    public List<GraffitiBean> graffiti;
    public boolean withContract;

    /**
     * The receivers array and the graffiti list are stored as given, not copied.
     */
    public GraffitiEvent(UserInfo sender, UserInfo[] receivers, List<GraffitiBean> graffiti, boolean withContract) {
        this.sender = sender;
        this.receivers = receivers;
        this.graffiti = graffiti;
        this.withContract = withContract;
    }
}
