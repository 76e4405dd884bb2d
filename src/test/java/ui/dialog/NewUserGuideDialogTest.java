/*
 * Robolectric tests, run with a paused looper, of the new-user guide dialog against a StubServer
 * that each test starts and stops. The first test signs in an unseen phone as a new user and
 * closes the youth reminder. It taps through the guide and waits until a RoomActivity is in front,
 * then drives other users through the server and checks the room's seat row and the server's
 * member set. The second test shows the guide by hand on a logged-in Home and counts RoomActivity
 * starts over a run of idle steps. Two helpers count open room screens through ActivityStack's
 * private list and matching visible texts in a view tree.
 */
package ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

import app.account.SessionManager;
import app.gift.DialogQueue;
import stubserver.StubServer;

/** The new-user guide: a new user pages through the guide by tapping, is matched to a room and taken into it, one room screen. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class NewUserGuideDialogTest {

    /**
     * One server per test: created in setUp and stopped in tearDown, so no test reads another's
     * server store.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = Host.startServer();
        Steps.bindRoomService();
        // The DialogQueue singleton outlives a test's activities, so it is emptied before each
        // test.
        DialogQueue.getInstance().clearQueue();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void guideMatchesNewUserIntoARoom() throws Exception {
        // a new phone's user, who has not seen the guide yet, completes the profile Home asks for
        Activity home = Steps.startAsNewUser(server, "13900000088", "Newbie");
        // the daily youth-mode reminder, queued before the guide, is closed first
        Steps.waitUntil("the reminder or the guide shows", () -> Steps.showing(NewUserGuideDialog.class) != null
                || Steps.showing(HealthyReminderDialog.class) != null);
        // The reminder is closed before the guide is looked up, because it was queued ahead of the
        // guide.
        Steps.closeYouthReminder();
        Dialog guide = Steps.dialog(NewUserGuideDialog.class);
        // two guide pages and the reward page, then the match starts
        for (int i = 0; i < 3; i++) {
            // Without this pause a tap can fall inside the button's half-second window and be
            // dropped, and the guide would not reach its third page.
            Thread.sleep(600); // the button takes one tap each half second
            Steps.tap(guide.getWindow().getDecorView(), R.id.tv_know);
        }
        // the match's join starts the room screen
        Activity[] room = {home};
        // The current screen is kept in a one-element array, because the lambda may only read
        // effectively final locals but must replace the screen on every poll.
        Steps.waitUntil("taken into the matched room", () -> {
            try {
                room[0] = Host.settle(room[0]);
            } catch (Exception e) {
                // Host.settle throws a checked exception, which the condition lambda may not
                // throw, so it is rethrown unchecked and fails the test.
                throw new AssertionError(e);
            }
            return room[0] instanceof RoomActivity;
        });
        room[0] = Host.settle(room[0]); // the screen in front
        // Exactly one is required, so a second RoomActivity started by the match would fail here
        // even though the wait above passed.
        assertEquals("one room screen open", 1, roomScreens());
        // Bob and Carol sit, then Carol leaves: the seat row shows each seated user once
        Steps.asUser(server, "13800000002", "voice_microphone_up_with_gift", "room_id", "200001", "microphone_index", "1");
        // Steps.asUser has the server act as that phone's user: an endpoint key, then name and
        // value pairs (here room 200001, seat index 3).
        Steps.asUser(server, "13800000003", "voice_microphone_up_with_gift", "room_id", "200001", "microphone_index", "3");
        // In PAUSED looper mode nothing posted runs until the looper is idled, so the server's
        // pushes reach the views only here.
        Host.idle(5);
        View window = room[0].getWindow().getDecorView();
        // The window is laid out again after the updates, so the count reads the seat views as
        // they now stand.
        Host.layOut(window);
        assertEquals(1, shown(window, "Bob"));
        assertEquals(1, shown(window, "Carol"));
        Steps.asUser(server, "13800000003", "voice_microphone_down", "room_id", "200001");
        Host.idle(5);
        Host.layOut(window);
        assertEquals(1, shown(window, "Bob"));
        // Bob still appears once after Carol leaves, so the seat row neither repeats names nor
        // keeps a seat that was left.
        assertEquals(0, shown(window, "Carol"));
        // the match: the first room someone else owns, Alice's
        assertTrue(server.store().members.getOrDefault(200001, java.util.Collections.emptySet())
                .contains(Steps.userId(server, "13900000088")));
    }

    @Test
    public void matchedRoomOpensOnce() throws Exception {
        // The session lives in a singleton that stays between tests, so a user left by the other
        // test is logged out first.
        if (SessionManager.getInstance().isLoggedIn()) { // the other case's user and room stay with the app
            SessionManager.getInstance().doLogout(false, false);
        }
        Activity home = Steps.startLoggedIn(server, "13800000002");
        // The guide is built and shown directly on Home, not waited for in the queue.
        NewUserGuideDialog guide = new NewUserGuideDialog(home);
        guide.show();
        for (int i = 0; i < 3; i++) {
            Thread.sleep(600); // the button takes one tap each half second
            Steps.tap(guide.getWindow().getDecorView(), R.id.tv_know);
        }
        // the match animation loops until the guide closes; the matched room is opened once
        int roomStarts = 0;
        // Each of the 40 idle steps drains every activity start recorded so far, so a repeat open
        // caused by the looping animation would raise the count above 1.
        for (int i = 0; i < 40; i++) {
            Host.idle(1);
            for (android.content.Intent next = Host.nextStarted(); next != null; next = Host.nextStarted()) {
                roomStarts += RoomActivity.class.getName().equals(next.getComponent().getClassName()) ? 1 : 0;
            }
        }
        assertEquals(1, roomStarts);
        // The guide must also have closed by the end of the idle run.
        assertFalse(guide.isShowing());
    }

    /** The room screens open in the app's own record of its screens. */
    private static int roomScreens() throws ReflectiveOperationException {
        // ActivityStack keeps its screens in a private field named "activities", read here by
        // reflection.
        java.lang.reflect.Field open = app.activity.ActivityStack.class.getDeclaredField("activities");
        open.setAccessible(true);
        int rooms = 0;
        for (Object screen : (java.util.List<?>) open.get(app.activity.ActivityStack.getInstance())) {
            // A RoomActivity that is already finishing is not counted as open.
            rooms += screen instanceof RoomActivity && !((RoomActivity) screen).isFinishing() ? 1 : 0;
        }
        return rooms;
    }

    /** How many shown text views under root read this text. */
    private static int shown(View root, String text) {
        // A node counts when it is shown and is a TextView whose text equals the given text;
        // contentEquals compares the CharSequence, so styled text still matches.
        int count = root.isShown() && root instanceof TextView && text.contentEquals(((TextView) root).getText()) ? 1 : 0;
        // Children are walked only when the node is a ViewGroup, and each child's subtree adds its
        // own matches.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            count += shown(((ViewGroup) root).getChildAt(i), text);
        }
        return count;
    }
}
