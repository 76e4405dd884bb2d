package ui.dialog;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.brarito.guigui.Host;
import com.brarito.guigui.R;
import com.brarito.guigui.Steps;
import com.brarito.guigui.lantaren.activity.RoomActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import app.gift.DialogQueue;
import stubserver.StubServer;

/** J05 the new-user guide: a new user pages through the guide by tapping, is matched to a room and taken into it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class NewUserGuideDialogTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = Host.startServer();
        Steps.bindRoomService();
        DialogQueue.getInstance().clearQueue();
        // Alice has not seen the guide yet
        server.store().user(Steps.userId(server, "13800000001")).addProperty("noviceGuideState", 1);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void guideMatchesNewUserIntoARoom() throws Exception {
        Steps.startLoggedIn(server, "13800000001");
        Steps.waitUntil("the guide shows", () -> guide() != null);
        Dialog guide = guide();
        // two guide pages and the reward page, then the match starts
        for (int i = 0; i < 3; i++) {
            Thread.sleep(600); // the button takes one tap each half second
            Steps.tap(guide.getWindow().getDecorView(), R.id.tv_know);
        }
        Intent room = null;
        for (int i = 0; i < 30 && room == null; i++) {
            Host.idle(1);
            for (Intent next = Host.nextStarted(); next != null && room == null; next = Host.nextStarted()) {
                if (next.getComponent() != null && RoomActivity.class.getName().equals(next.getComponent().getClassName())) {
                    room = next;
                }
            }
        }
        assertNotNull("taken into the matched room", room);
        assertTrue(server.store().members.getOrDefault(200002, java.util.Collections.emptySet())
                .contains(Steps.userId(server, "13800000001")));
    }

    private static Dialog guide() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof NewUserGuideDialog && d.isShowing()) {
                return d;
            }
        }
        return null;
    }
}
