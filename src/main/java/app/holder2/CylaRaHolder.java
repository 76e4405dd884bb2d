/*
 * Carries one RoomListRespBean.CylaRaInfo reference in a public, reassignable field set at
 * construction.
 */
package app.holder2;

import com.brarito.guigui.main.bean.RoomListRespBean;

public class CylaRaHolder {
    public RoomListRespBean.CylaRaInfo cylaRa;

    public CylaRaHolder(RoomListRespBean.CylaRaInfo cylaRa) {
        this.cylaRa = cylaRa;
    }
}
