/*
 * Wraps a list of graffiti beans, keeping the caller's list reference rather than a copy.
 */
package app.lantaren.event;

import com.brarito.guigui.lantaren.view.graffiti.GraffitiBean;

import java.util.List;

public class GraffitiListEvent {
    public List<GraffitiBean> beans;


    public GraffitiListEvent(List<GraffitiBean> beans) {
        this.beans = beans;
    }
}
