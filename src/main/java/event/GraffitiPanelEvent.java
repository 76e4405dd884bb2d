package event;

import com.brarito.guigui.gift.bean.BaseGiftPanelBean;
import com.brarito.guigui.login.bean.UserInfo;

/**
 * Opens the graffiti panel for a graffiti gift chosen in the gift panel.
 */
public class GraffitiPanelEvent {
    /**
     * The fields are public and mutable, so a receiver reads them directly.
     */
    public BaseGiftPanelBean gift;
    public UserInfo[] userInfos;
    /**
     * 1 when the gift goes to the whole mic row, 0 for the chosen receivers.
     */
    public int mode;
    /**
     * 1 when the send is announced (batch notice checked).
     */
    public int position;

    /**
     * The arguments are stored as given; the array is not copied and nothing is checked for null.
     */
    public GraffitiPanelEvent(BaseGiftPanelBean gift, UserInfo[] userInfos, int mode, int position) {
        this.gift = gift;
        this.userInfos = userInfos;
        this.mode = mode;
        this.position = position;
    }
}
