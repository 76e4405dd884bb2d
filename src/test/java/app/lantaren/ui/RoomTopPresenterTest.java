/*
 * Checks the in-room giver ranking against a local server. setUp seeds gifts through the server's
 * user actions, then logs in and enters the room. The single test reads the top bar's avatar
 * strip, opens the ranking panel from the rank button, closes it by tapping the room content above
 * it, and reopens it. The seeded gifts decide what the panel must list: two givers in this room,
 * and one giver whose gift went to another room and must stay out.
 */
package app.lantaren.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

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

import stubserver.StubServer;

/**
 * In-room ranking: the room's top bar shows who gave most in this room; its rank button opens the
 * ranking panel listing them, a tap above the panel closes it, and the button opens it again.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RoomTopPresenterTest {

    /**
     * Every room-scoped call and view check in this class uses this id. The third seeded gift uses
     * a different room id, so ranking per room can be told apart from ranking overall.
     */
    private static final int ROOM = 200002; // Bob's room (type 4: it has a ranking)

    private StubServer server;
    private RoomActivity room;

    @Before
    public void setUp() throws Exception {
        // A fresh server for each test method. tearDown stops it, so no seeded gift carries into
        // another method.
        server = Host.startServer();
        // gifts sent from the givers' phones: in this room Carol gave 5 hearts (500) and Alice 2 (200);
        // elsewhere Bob gave Alice 9 roses (90)
        gift("13800000003", ROOM, "13800000002", 2, 5);
        gift("13800000001", ROOM, "13800000002", 2, 2);
        gift("13800000002", 200001, "13800000001", 1, 9);
        // The gifts are seeded before the app enters the room, so the top bar's first load can
        // already include them.
        room = Steps.enterRoom(Steps.startLoggedIn(server, "13800000001"), ROOM);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void rankingOpensClosesAndOpensAgain() throws Exception {
        ViewGroup avatars = room.topPresenter.rootView.findViewById(R.id.id_fl_rank);
        // One avatar per distinct giver in this room. The giver whose gift went to the other room
        // adds none.
        assertEquals(2, avatars.getChildCount());
        assertFalse("the ranking starts hidden", room.rewardPanel.isShowing());
        Steps.tap(room.topPresenter.rootView, R.id.id_iv_goto_rank);
        // The looper is paused, so work posted by the tap runs only when the test idles it.
        Host.idle(8);
        assertTrue(room.rewardPanel.isShowing());
        assertTrue("Carol listed", Steps.shows(room.rewardPanel.rootView, "Carol"));
        assertFalse("Bob gave elsewhere", Steps.shows(room.rewardPanel.rootView, "Bob"));

        // a tap on the room above the panel closes it; the rank button opens it again
        Host.tap(room.contentDialog.rootView, 0.5f, 0.1f);
        // The panel must be hidden after the tap above it, not merely covered.
        Host.idle(2);
        assertFalse(room.rewardPanel.isShowing());
        Thread.sleep(1100); // the app takes one tap a second on the rank button
        Steps.tap(room.topPresenter.rootView, R.id.id_iv_goto_rank);
        Host.idle(5);
        assertTrue(room.rewardPanel.isShowing());
        assertTrue("Carol listed", Steps.shows(room.rewardPanel.rootView, "Carol"));
    }

    /** Gifts (seed gift 1 a rose, 10; 2 a heart, 100) sent in a room from the giver's phone to the receiver. */
    private void gift(String from, int roomId, String to, int giftId, int num) {
        Steps.asUser(server, from, "voice_gift", "room_id", String.valueOf(roomId), "user_id", String.valueOf(Steps.userId(server, to)),
                "gift_id", String.valueOf(giftId), "gift_num", String.valueOf(num));
    }
}
