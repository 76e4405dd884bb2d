package chat;

import com.brarito.guigui.lantaren.bean.AtUser;

import java.util.List;

/**
 * A chat line as a chat bubble shows it: its text, the users it @-mentions, the flag the bubble
 * keys its cached decoration by, and the bubble style id chosen by the sender.
 */
public interface BubbleMessage {

    String getContent();

    List<AtUser> getAtUserList();

    int getBubbleFlag();

    int getChatBubbleId();
}
