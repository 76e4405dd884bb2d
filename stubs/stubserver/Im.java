// Stand-in for the app's server: its side of the IM. What the server sends a user through RongCloud
// (a private message relayed from user_message, a friend-relation change) goes to the IM stand-in
// (io.rong.imlib.RongIMClient.deliverTo) as the app's private message type "YT:IM"
// (BaseChatMessage: a JSON body with commandId, userId and the command's own keys); a room notice (a seat
// taken, left or kicked; a seat's voice, name or picture) goes to the room's chat room as the app's room message
// type "YT:ROOM" (BaseRoomMessage).
package stubserver;

import com.google.gson.JsonObject;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.nio.charset.StandardCharsets;

final class Im {

    private Im() {
    }

    /** Sends body (with commandId) from one user to another; false when the IM refused it (blacklist). */
    static boolean send(Store st, int from, int to, int commandId, JsonObject body) {
        body.addProperty("commandId", commandId);
        body.addProperty("userId", from);
        body.addProperty("uuid", "u" + from + "x" + System.nanoTime());
        return RongIMClient.deliverTo(String.valueOf(to), Conversation.ConversationType.PRIVATE, String.valueOf(from),
                String.valueOf(from), "YT:IM", body.toString().getBytes(StandardCharsets.UTF_8)) != null;
    }

    /** A friend-relation change (command 10001, FriendApplyMessage) from one user to the other, with the apply's words. */
    static void friendState(Store st, int from, int to, int state, String applyMessage) {
        JsonObject body = new JsonObject();
        body.addProperty("friendState", state);
        body.addProperty("applyMessage", applyMessage);
        body.addProperty("toUserId", to);
        body.add("userInfo", brief(st, from));
        send(st, from, to, 10001, body);
    }

    /** A room notice (BaseRoomMessage: commandId, roomId, uuid, the user who did it) to the members in the room. */
    static void room(Store st, int roomId, int from, int commandId, JsonObject body) {
        body.addProperty("commandId", commandId);
        body.addProperty("roomId", roomId);
        body.addProperty("uuid", "r" + from + "x" + System.nanoTime());
        body.add("userInfo", brief(st, from));
        RongIMClient.deliverToChatRoom(String.valueOf(roomId), String.valueOf(from), "YT:ROOM",
                body.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The sender as the messages carry it (a UserInfo's own fields). */
    static JsonObject brief(Store st, int userId) {
        JsonObject u = st.user(userId);
        JsonObject o = new JsonObject();
        for (String f : new String[]{"userId", "nickName", "headPic", "sex", "surfing", "userType"}) {
            o.add(f, u.get(f));
        }
        return o;
    }
}
