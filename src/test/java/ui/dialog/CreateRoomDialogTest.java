package ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.brarito.guigui.Host;
import com.brarito.guigui.R;
import com.brarito.guigui.lantaren.activity.RoomActivity;
import com.brarito.guigui.lantaren.service.RoomNewService;
import com.brarito.guigui.login.activity.SplashActivity;
import com.brarito.guigui.main.activity.HomeActivity;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.account.SessionManager;
import app.gift.LantaRenManager;
import app.network.AppConfig;
import app.util2.SharedPrefs;
import stubserver.StubServer;

/** J06 a user with no room creates one from Home's "+" (name, type, tag); it opens and is "my room" on the me tab. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CreateRoomDialogTest {

    private StubServer server;
    private int bob;

    @Before
    public void setUp() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        server = Host.startServer();
        RoomNewService service = Robolectric.setupService(RoomNewService.class);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                RoomNewService.getStartIntent(), new ComponentName(RuntimeEnvironment.getApplication(), RoomNewService.class),
                service.onBind(RoomNewService.getStartIntent()));
        SharedPrefs.getInstance().putBoolean(RiskStatementDialog.adoptedKey, true);
        AppConfig.config.clear();
        bob = server.store().userByPhone("13800000002").get("userId").getAsInt();
        server.store().rooms.remove(200002); // Bob has no room yet
        SessionManager.getInstance().setToken(server.store().newToken(bob));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void createdRoomOpensAndIsMyRoom() throws Exception {
        // a first start stores the navigation and the room types; the next reads them
        Host.settle(Host.launch(SplashActivity.class, new Intent()));
        HomeActivity home = (HomeActivity) Host.settle(Host.launch(SplashActivity.class, new Intent()));
        home.findViewById(R.id.rl_me).performClick();
        Host.idle(3);
        home.findViewById(R.id.ll_my_room).performClick();
        Host.idle(5);
        assertEquals(home.getString(R.string.no_room_tip), ShadowToast.getTextOfLatestToast());

        home.findViewById(R.id.rl_create_room).performClick();
        Host.idle(3);
        CreateRoomDialog dialog = (CreateRoomDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_room_Name)).setText("Bob's new room");
        click(dialog.findViewById(R.id.recycler_view_room_type), "Talk");
        View create = dialog.findViewById(R.id.tv_create_room);
        assertFalse("the first type's tag does not fit a Talk room", create.isEnabled());
        click(dialog.findViewById(R.id.recycler_view_room_tag), "Night talk");
        assertTrue(create.isEnabled());
        create.performClick();
        Activity room = Host.settle(home);

        JsonObject made = server.store().rooms.get(LantaRenManager.getInstance().getRoomId());
        assertNotNull("room created and entered", made);
        assertTrue(room instanceof RoomActivity);
        assertEquals(bob, made.get("userId").getAsInt());
        assertEquals("Bob's new room", made.get("roomName").getAsString());
        assertEquals(4, made.get("roomType").getAsInt());
        assertEquals(401, made.getAsJsonArray("tagIds").get(0).getAsInt());

        home.findViewById(R.id.ll_my_room).performClick();
        Host.idle(3);
        Intent open = Host.nextStarted();
        assertEquals(RoomActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(made.get("roomId").getAsInt(), LantaRenManager.getInstance().getRoomId());
    }

    private static void click(View list, String text) throws InterruptedException {
        View v = withText(list, text);
        assertNotNull("no " + text, v);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        Host.idle(2);
    }

    private static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
