/*
 * Carries message text together with a list of mentioned users.
 */
package app.lantaren.event;

import com.brarito.guigui.lantaren.bean.AtUser;

import java.util.ArrayList;
import java.util.List;

public class AtMessageEvent {
    public String text;
    public List<AtUser> atUsers = new ArrayList<>();

    public AtMessageEvent(String text) {
        this.text = text;
    }

    public AtMessageEvent(String text, List<AtUser> users) {
        this.text = text;
        // Copies users into the event's own list; a null argument throws NullPointerException.
        this.atUsers.addAll(users);
    }
}
