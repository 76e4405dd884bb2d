package app.im.constants;

/**
 * IM消息标签常量
 * <p>
 * 用于标识不同类型的消息
 */
public interface MessageTags {
    /** 普通IM消息 */
    String IM_TAG = "YT:IM";

    /** 房间消息 */
    String ROOM_TAG = "YT:ROOM";

    /** 系统消息 */
    String SYSTEM_TAG = "YT:SYSTEM";
}
