/*
 * Pushes a red packet announcement into a room through the IM client, opens the packet from the
 * room's red-packet list, and checks the gold both on screen and on the server. The packet r1
 * itself is seeded on the stub server; the pushed JSON is only the announcement. That is why the
 * second test sees the same row without any push.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.brarito.guigui.Host;
import com.brarito.guigui.R;
import com.brarito.guigui.Steps;
import com.brarito.guigui.lantaren.activity.RoomActivity;
import com.brarito.guigui.lantaren.activity.RoomLuckDrawPannelActivityTest;
import com.brarito.guigui.lantaren.slice.RoomSkyReadPackgeShowSlice;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.nio.charset.StandardCharsets;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import stubserver.StubServer;

/** A room red packet: announced in the room, opened by tapping its row and its button, it gives its gold once. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RedPacketOpenDialogTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = Host.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void redPacketInTheRoomIsOpenedForItsGold() throws Exception {
        // The second phone enters room 200001, where the seeded packet lies, and its server id is
        // looked up so its gold can be read afterwards.
        RoomActivity room = Steps.enterRoom(Steps.startLoggedIn(server, "13800000002"), 200001);
        int me = Steps.userId(server, "13800000002");

        // Alice's red packet r1 (seed) is announced to the room by the server
        JsonObject red = new JsonObject();
        red.addProperty("commandId", 60001);
        red.addProperty("roomId", 200001);
        red.addProperty("uuid", "red-r1");
        red.addProperty("redId", "r1");
        red.addProperty("time", 0);
        red.addProperty("redGoodsLevel", 1);
        // The sender is embedded as the whole user object that the stub stores for the first
        // phone.
        red.add("user", server.store().userByPhone("13800000001"));
        RongIMClient.deliverMessage(Conversation.ConversationType.CHATROOM, "200001", "100001", "YT:ROOM",
                red.toString().getBytes(StandardCharsets.UTF_8));
        // The delivered chatroom message is handled on the paused looper, so nothing shows until
        // the looper idles.
        Host.idle(5);

        // tap the packet's row in the room, then the packet's open button
        RoomSkyReadPackgeShowSlice slice = field(room.pagerFragment.pages[1], "skyReadPackage");
        // The slice's RecyclerView has no child views until the window is laid out, so the tap on
        // child 0 depends on this layout.
        Host.layOut(room.getWindow().getDecorView());
        Host.tap(slice.binding.recyclerView.getRecyclerView().getChildAt(0));
        Dialog open = Steps.shown(RedPacketOpenDialog.class);
        Host.tap(open.findViewById(R.id.iv_open));
        Host.idle(5);
        String shown = RoomLuckDrawPannelActivityTest.texts(open.getWindow().getDecorView());
        // The assert message is the dialog's full text, so a failure shows what the dialog
        // displayed instead.
        assertTrue(shown, shown.contains(room.getString(R.string.gold_d, 88)));
        // The server's stored gold reading 88 shows that the grab was credited, not only
        // displayed.
        assertEquals(88, server.store().user(me).get("gold").getAsInt());
    }

    @Test
    public void redPacketSentBeforeEnteringShowsOnEntering() throws Exception {
        // Alice's red packet r1 (seed) lies in the room before Bob enters: no announcement needed
        RoomActivity room = Steps.enterRoom(Steps.startLoggedIn(server, "13800000002"), 200001);
        RoomSkyReadPackgeShowSlice slice = field(room.pagerFragment.pages[1], "skyReadPackage");
        Host.layOut(room.getWindow().getDecorView());
        assertEquals(1, slice.binding.recyclerView.getRecyclerView().getChildCount());
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object o, String name) throws Exception {
        // getDeclaredField searches only the runtime class itself and not its superclasses, so the
        // field must be declared there; the unchecked cast fails at the caller if the type is
        // wrong.
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(o);
    }
}
