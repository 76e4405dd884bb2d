package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;

import com.brarito.guigui.Host;
import com.brarito.guigui.R;
import com.brarito.guigui.lantaren.activity.RoomActivity;
import com.brarito.guigui.lantaren.activity.RoomLuckDrawPannelActivityTest;
import com.brarito.guigui.lantaren.service.RoomNewService;
import com.brarito.guigui.lantaren.slice.RoomSkyReadPackgeShowSlice;
import com.brarito.guigui.login.activity.SplashActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.LooperMode;

import java.nio.charset.StandardCharsets;

import app.account.SessionManager;
import app.gift.LantaRenManager;
import app.network.AppConfig;
import app.util2.Router;
import app.util2.SharedPrefs;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import stubserver.StubServer;
import ui.dialog.RiskStatementDialog;

/** J13 a room red packet: announced in the room, opened from its row, it gives its gold once. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RedPacketOpenDialogTest {

    private StubServer server;
    private int me;

    @Before
    public void setUp() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.RECORD_AUDIO);
        server = Host.startServer();
        RoomNewService service = Robolectric.setupService(RoomNewService.class);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                RoomNewService.getStartIntent(), new ComponentName(RuntimeEnvironment.getApplication(), RoomNewService.class),
                service.onBind(RoomNewService.getStartIntent()));
        SharedPrefs.getInstance().putBoolean(RiskStatementDialog.adoptedKey, true);
        AppConfig.config.clear();
        if (LantaRenManager.getInstance().isInRoom()) {
            LantaRenManager.getInstance().leaveRoom();
        }
        me = server.store().userByPhone("13800000002").get("userId").getAsInt();
        SessionManager.getInstance().setToken(server.store().newToken(me));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void redPacketInTheRoomIsOpenedForItsGold() throws Exception {
        Activity home = Host.settle(Host.launch(SplashActivity.class, new Intent()));
        Router.openRoom(home, 200001, 0, "");
        Activity room = Host.settle(home);
        assertTrue("room opened: " + room, room instanceof RoomActivity);

        // Alice's red packet r1 (seed) is announced to the room by the server
        JsonObject red = new JsonObject();
        red.addProperty("commandId", 60001);
        red.addProperty("roomId", 200001);
        red.addProperty("uuid", "red-r1");
        red.addProperty("redId", "r1");
        red.addProperty("time", 0);
        red.addProperty("redGoodsLevel", 1);
        red.add("user", server.store().userByPhone("13800000001"));
        RongIMClient.deliverMessage(Conversation.ConversationType.CHATROOM, "200001", "100001", "YT:ROOM",
                red.toString().getBytes(StandardCharsets.UTF_8));
        Host.idle(5);

        RoomSkyReadPackgeShowSlice slice = field(((RoomActivity) room).pagerFragment.pages[1], "skyReadPackage");
        slice.binding.recyclerView.getRecyclerView().getChildAt(0).performClick();
        Host.idle(3);
        Dialog open = RoomLuckDrawPannelActivityTest.shown(RedPacketOpenDialog.class);
        open.findViewById(R.id.iv_open).performClick();
        Host.idle(5);
        String shown = RoomLuckDrawPannelActivityTest.texts(open.getWindow().getDecorView());
        assertTrue(shown, shown.contains(room.getString(R.string.gold_d, 88)));
        assertEquals(88, server.store().user(me).get("gold").getAsInt());
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object o, String name) throws Exception {
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(o);
    }
}
