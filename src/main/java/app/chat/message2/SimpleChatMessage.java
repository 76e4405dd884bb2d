package app.chat.message2;

import message.GiftMessage;
import notice.banner.BannerMessage;

public class SimpleChatMessage extends GiftMessage implements BannerMessage {
    public SimpleChatMessage(String content) {
        // All parsing is left to the parent class. The banner role comes only from the interface.
        super(content);
    }
}
