package app.message2;

import io.rong.imlib.model.Message;

/**
 * 消息处理器策略接口
 * <p>
 * 每种消息类型（群聊/私聊）对应一个实现类，
 * 实现 handle 方法来处理该类型的消息。
 * </p>
 */
public interface MessageHandler {
    /**
     * Called once per incoming message of the type this handler covers.
     */
    void handle(Message message);
}
