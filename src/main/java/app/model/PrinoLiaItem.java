/*
 * Wraps one PrinoLiaInfo in the public field giftInfo, set at construction.
 */
package app.model;

import com.brarito.guigui.userCenter.bean.PrinoLiaInfo;

public class PrinoLiaItem {
    public PrinoLiaInfo giftInfo;

    public PrinoLiaItem(PrinoLiaInfo giftInfo) {

        this.giftInfo = giftInfo;
    }
}
