/*
 * Walks a brand-new user through creating a room from Home. First, the me tab's my-room row
 * reports that there is no room. Then the rooms tab's "+" opens the create dialog, whose create
 * button stays disabled until the name is non-blank and the chosen type's tag fits. After
 * creating, the test checks the room stored on the stub server and that the my-room row now opens
 * it.
 */
package ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.brarito.guigui.Host;
import com.brarito.guigui.R;
import com.brarito.guigui.Steps;
import com.brarito.guigui.lantaren.activity.RoomActivity;
import com.brarito.guigui.main.activity.HomeActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import app.account.SessionManager;
import app.gift.LantaRenManager;
import stubserver.StubServer;

/** A user with no room creates one from Home's "+" (name, type, tag); it opens and is "my room" on the me tab. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CreateRoomDialogTest {

    /**
     * This phone is not seeded in the stub store, so signing up with it creates a user who has no
     * room.
     */
    private static final String NEW_PHONE = "13900000077";
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
        if (SessionManager.getInstance().isLoggedIn()) { // a rerun: the app keeps the earlier run's user, room and queued dialogs
            // Logging out first lets the new-user start sign up from a clean session.
            SessionManager.getInstance().doLogout(false, false);
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void createdRoomOpensAndIsMyRoom() throws Exception {
        // a new phone's user, who has no room yet: a first start (the profile Home asks for completed) stores
        // the navigation and the room types; the next reads them
        Steps.startAsNewUser(server, NEW_PHONE, "Newbie");
        HomeActivity home = Steps.startLoggedIn(server, NEW_PHONE);
        Steps.bindRoomService();
        View screen = home.getWindow().getDecorView();
        Steps.tap(screen, R.id.rl_me);
        Host.idle(3);
        Steps.tap(screen, R.id.ll_my_room);
        Host.idle(5);
        // Before a room exists, the my-room row only shows a toast.
        assertEquals(home.getString(R.string.no_room_tip), ShadowToast.getTextOfLatestToast());

        Steps.tap(screen, R.id.rl_voice); // back on the rooms tab, whose "+" creates one
        Host.idle(3);
        Steps.tap(screen, R.id.rl_create_room);
        Host.idle(3);
        CreateRoomDialog dialog = (CreateRoomDialog) Steps.dialog();
        View box = dialog.getWindow().getDecorView();
        View create = dialog.findViewById(R.id.tv_create_room);
        assertFalse("no name yet", create.isEnabled());
        // Three spaces check that whitespace alone counts as a blank name.
        Steps.type((EditText) dialog.findViewById(R.id.et_room_Name), "   ");
        assertFalse("a blank name", create.isEnabled());
        Steps.type((EditText) dialog.findViewById(R.id.et_room_Name), "Newbie's room");
        Steps.tapText(box, "Talk");
        Host.idle(2);
        assertFalse("the first type's tag does not fit a Talk room", create.isEnabled());
        Steps.tapText(box, "Night talk");
        Host.idle(2);
        assertTrue(create.isEnabled());
        Host.tap(create);
        // settle should return the room screen that was started on create.
        Activity room = Host.settle(home);

        // The room is looked up by the id the app entered, so finding it proves that the room made
        // and the room entered are the same.
        JsonObject made = server.store().rooms.get(LantaRenManager.getInstance().getRoomId());
        assertNotNull("room created and entered", made);
        assertTrue(room instanceof RoomActivity);
        assertEquals(Steps.userId(server, NEW_PHONE), made.get("userId").getAsInt());
        assertEquals("Newbie's room", made.get("roomName").getAsString());
        // 4 and 401 are the values the stub seed pairs with the "Talk" type and the "Night talk"
        // tag picked above; changing the seed changes them.
        assertEquals(4, made.get("roomType").getAsInt());
        assertEquals(401, made.getAsJsonArray("tagIds").get(0).getAsInt());

        // back to Home, the room kept: the first-time mic tip of the owner's seat goes first
        Steps.closeMicTip();
        Host.pressBack();
        Host.idle(3);
        Steps.tap(screen, R.id.rl_me);
        Host.idle(3);
        Steps.tap(screen, R.id.ll_my_room);
        Host.idle(3);
        // The row now starts the room screen instead of showing a toast.
        android.content.Intent open = Host.nextStarted();
        assertEquals(RoomActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(made.get("roomId").getAsInt(), LantaRenManager.getInstance().getRoomId());
    }
}
