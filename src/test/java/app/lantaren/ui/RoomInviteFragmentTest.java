/*
 * Robolectric tests of inviting people from a room, each run against its own stub server that
 * setUp starts and tearDown stops, so a test sees only the invitations it made. Each test logs in
 * by phone through the Steps helpers, enters a seeded room and drives it with taps while idling
 * the paused main looper. It then checks both the invitations in the stub server's store and what
 * the views show. The three cases are a friend invited from the invite page of the room's pager, a
 * random invitation sent from the room itself, and a password room that offers no random
 * invitation.
 */
package app.lantaren.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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

import app.briritor.BannerSlice;
import stubserver.StubServer;

/** Invite people to the room (the invite page and the random invitation). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RoomInviteFragmentTest {

    /**
     * The phone every test logs in with; its user is the one the first test calls Bob.
     */
    private static final String OWNER = "13800000002";
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Logs in as OWNER and enters room 200002, returning the room's activity for the test to
     * drive.
     */
    private RoomActivity enter() throws Exception {
        return Steps.enterRoom(Steps.startLoggedIn(server, OWNER), 200002);
    }

    @Test
    public void friendInvitedFromTheInvitePage() throws Exception {
        int bob = Steps.userId(server, OWNER);
        int alice = Steps.userId(server, "13800000001");
        // Alice and Bob became friends from their phones (an apply and its agree)
        Steps.asUser(server, "13800000001", "friend_apply", "user_id", String.valueOf(bob));
        Steps.asUser(server, OWNER, "friend_agree", "user_id", String.valueOf(alice));
        RoomActivity room = enter();
        Steps.roomMenu(room, R.id.id_iv_more, room.getString(R.string.invite_friend));
        // The first pager page is a BannerSlice whose banner is the invite fragment, and the pager
        // already reports page 0 before it scrolls there.
        RoomInviteFragment page = ((BannerSlice) room.pagerFragment.pages[0]).banner;
        assertEquals(0, room.pagerFragment.getCurrentPage());
        // The pager's scroll offset only settles after a layout pass, so each poll lays the window
        // out before comparing the offset with the invite page's left edge.
        Steps.waitUntil("the pager moved to the invite page", () -> {
            Host.layOut(room.getWindow().getDecorView());
            return room.pagerFragment.binding.roomPager.getScrollX() == room.pagerFragment.pages[0].getView().getLeft();
        });
        androidx.recyclerview.widget.RecyclerView list = page.binding.recyclerView;
        // The friend list loads asynchronously, so the test waits for any row before asserting
        // exactly one: Alice, the only friend made above.
        Steps.waitUntil("friends listed", () -> list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        Steps.tap(page.binding.getRoot(), R.id.tv_invite);
        // Idling lets the invite request reach the stub server and its reply update the row.
        Host.idle(5);
        assertEquals(1, server.store().invitations.size());
        // The stored invitation's "to" field holds the invited user's id.
        assertEquals(alice, server.store().invitations.get(0).get("to").getAsInt());
        assertEquals(room.getString(R.string.text_invited), ((TextView) list.getChildAt(0).findViewById(R.id.tv_invite)).getText().toString());
    }

    @Test
    public void randomInvitationSent() throws Exception {
        RoomActivity room = enter();
        TextView random = room.findViewById(R.id.id_tv_random_invitation);
        assertTrue("random invitation offered", random.isShown());
        Host.tap(random);
        Host.idle(5);
        assertEquals(1, server.store().invitations.size());
        // A random invitation is stored with a "to" of 0 rather than a user's id.
        assertEquals(0, server.store().invitations.get(0).get("to").getAsInt());
        assertTrue(random.isSelected());
    }

    @Test
    public void lockedRoomOffersNoRandomInvitation() throws Exception {
        // Carol's room has a password (seed): she enters it as its owner
        RoomActivity room = Steps.enterRoom(Steps.startLoggedIn(server, "13800000003"), 200003);
        // Only the owner's visible offer is checked, together with an empty store, so nothing was
        // sent on entering.
        assertFalse(room.findViewById(R.id.id_tv_random_invitation).isShown());
        assertTrue(server.store().invitations.isEmpty());
    }
}
