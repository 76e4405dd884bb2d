package base;

import com.brarito.guigui.login.bean.UserInfo;

import app.chat.base.BaseMessage;

/**
 * 功   能: 私聊消息里的发送者
 * <p>
 * Reads only the sender's user info from a private-chat payload (key "sender"); it is used to
 * title in-app tips and notifications. sender stays null when the key is absent.
 */
public class SenderMessage extends BaseMessage {
    public UserInfo sender;

    public SenderMessage(String content) {
        super(content, "sender");
        // Read after super(), so it holds the user BaseMessage parsed from the "sender" key.
        sender = user;
    }
}
