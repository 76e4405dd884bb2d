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
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void guideMatchesNewUserIntoARoom() throws Exception {
        // a new phone's user, who has not seen the guide yet, completes the profile Home asks for
        Steps.startAsNewUser(server, "13900000088", "Newbie");
        // the daily youth-mode reminder, queued before the guide, is closed first
        Steps.waitUntil("the reminder or the guide shows", () -> Steps.showing(NewUserGuideDialog.class) != null
                || Steps.showing(HealthyReminderDialog.class) != null);
        Steps.closeYouthReminder();
        Dialog guide = Steps.dialog(NewUserGuideDialog.class);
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
        // the match: the first room someone else owns, Alice's
        assertTrue(server.store().members.getOrDefault(200001, java.util.Collections.emptySet())
                .contains(Steps.userId(server, "13900000088")));
    }

}
