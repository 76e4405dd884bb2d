package im.message.content;

import message.GiftMessage;

/**
 * 功   能: 等级/贵族升级广播 (message 70002). Fields are parsed by GiftMessage.
 */
public class GiftBroadcastEvent extends GiftMessage {

    /**
     * The whole payload goes to GiftMessage; this class adds no fields.
     */
    public GiftBroadcastEvent(String data) {
        super(data);
    }
}
