/*
 * Drives a voice room's seats and toolbar against a local server, logged in as Alice, with Bob's
 * and Carol's moves sent through the server as if from their phones. Seat state is checked on both
 * sides. On the server, the store keeps a seat array per room, where an entry holds the seated
 * user's id and 0 marks a free seat. In the app, the LantaRenManager and the seat views, reached
 * by reflection through the room's pager, must agree. Tests marked for native graphics measure and
 * ellipsize text as a device would.
 */
package com.brarito.guigui.lantaren.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.brarito.guigui.Host;
import com.brarito.guigui.R;
import com.brarito.guigui.Steps;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import app.gift.LantaRenManager;
import app.lantaren.ui.RoomMicsSlice;
import stubserver.StubServer;

/** Enter a room, see seats, online users and toolbar, go up and down a seat by tapping it, leave; see another take and leave one; take a seat invited to. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RoomActivityTest {

    private static final int ROOM = 200002; // Bob's room, ten seats in a grid

    private StubServer server;
    private int me;
    private RoomActivity room;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
        me = Steps.userId(server, "13800000001"); // Alice, an ordinary user
        // Each test starts with Alice inside room 200002; a test that needs another room reassigns
        // room.
        room = Steps.enterRoom(Steps.startLoggedIn(server, "13800000001"), ROOM);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void enterTakeSeatGoDownAndLeave() throws Exception {
        // the screen: toolbar with the room's name, one view per seat, Alice the one user online
        assertEquals("Bob's night talk", text(room.topPresenter.rootView, R.id.id_tv_room_name));
        // Ten seat views, keyed by seat number.
        assertEquals(10, seats().size());
        assertEquals("1人", text(room.findViewById(android.R.id.content), R.id.tv_online_number));

        // tap the free seat 2: she takes it
        Host.tap(seats().get(2).positionIcon);
        Host.idle(10);
        assertEquals(me, server.store().seats.get(ROOM)[2]);
        assertTrue(LantaRenManager.getInstance().findMicById(2).isOnMic(me));
        assertEquals("Alice", seats().get(2).nameView.getText().toString());
        Steps.closeMicTip(); // a first seat shows it

        // tap her own seat, then "leave the seat" on her card
        Host.tap(seats().get(2).userPic);
        Host.idle(5);
        Steps.tap(room.pluginFragment.rootView, R.id.ll_push_mic_down);
        Host.idle(5);
        // 0 marks the seat free again.
        assertEquals(0, server.store().seats.get(ROOM)[2]);
        assertFalse(LantaRenManager.getInstance().isOnMic());

        // the toolbar's menu, then "exit room"
        // half a minute in the room shows the first-recharge offer (its time depends on the earlier taps: a first
        // seat's tip, seen once, takes one more)
        Steps.waitUntil("the first-recharge offer", () -> Steps.showing(app.dialog.FirstRechargeDialog.class) != null);
        Steps.closeRechargeOffer();
        Steps.tap(room.topPresenter.rootView, R.id.id_iv_more);
        Host.idle(3);
        Steps.tapText(room.menuDialog.rootView, room.getString(R.string.exit_room));
        Host.idle(3);
        // having talked on a seat, she is asked to follow the room first: she just leaves
        Steps.tap(Steps.dialog().getWindow().getDecorView(), R.id.tv_cancel);
        Host.idle(5);
        assertFalse(LantaRenManager.getInstance().isInRoom());
        assertTrue(room.isFinishing());
        // Leaving also removes her from the server's member list for the room.
        assertFalse(server.store().members.get(ROOM).contains(me));
    }

    /** The top row as a phone draws its words: with "Following" and "Ranking" beside the name, more and close still show. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void topRowKeepsMoreAndCloseAfterFollowing() throws Exception {
        Steps.tap(room.topPresenter.rootView, R.id.id_tv_follow);
        // getOrDefault with an empty set keeps the poll false rather than null before Alice has
        // followed anything.
        Steps.waitUntil("the room followed", () -> server.store().followedRooms.getOrDefault(me, java.util.Collections.emptySet()).contains(ROOM));
        Host.idle(3);
        assertEquals(room.getString(R.string.already_follow), text(room.topPresenter.rootView, R.id.id_tv_follow));
        Steps.tap(room.topPresenter.rootView, R.id.id_iv_more);
        Host.idle(3);
        assertTrue(room.menuDialog.isShowing());
        Host.pressBack(); // closes the menu
        Host.idle(2);
        assertFalse(room.menuDialog.isShowing());
        // close takes the touch; the host never ends its exit's circular reveal under native graphics (see README)
        Steps.tap(room.topPresenter.rootView, R.id.id_iv_close);
    }

    /** The seats as a phone draws them: the fifth seat of a row shows, with another taking and leaving it, and takes a tap; on it, the bottom bar's words read whole. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void seatTakenAndLeftByAnotherShows() throws Exception {
        int bob = Steps.userId(server, "13800000002");
        // Bob takes seat 4 (the row's fifth, after the owner's 0) from his phone after Alice's seat list was loaded: her grid shows him there
        Steps.asUser(server, "13800000002", "voice_microphone_up_with_gift", "room_id", String.valueOf(ROOM), "microphone_index", "4");
        // Idles so the seat change reaches her grid.
        Host.idle(5);
        assertTrue(LantaRenManager.getInstance().findMicById(4).isOnMic(bob));
        assertEquals("Bob", seats().get(4).nameView.getText().toString());
        // he leaves it: free again, and her tap takes it
        Steps.asUser(server, "13800000002", "voice_microphone_down", "room_id", String.valueOf(ROOM));
        Host.idle(5);
        // Bob's leave frees seat 4 in the manager before her tap takes it.
        assertFalse(LantaRenManager.getInstance().findMicById(4).isOnMic(bob));
        Host.tap(seats().get(4).positionIcon);
        Host.idle(10);
        assertEquals(me, server.store().seats.get(ROOM)[4]);
        // on a seat every bottom icon shows, and "Say something…" still reads whole and takes her tap
        Steps.closeMicTip();
        TextView say = room.findViewById(R.id.tv_message);
        Host.tap(say);
        Host.idle(3);
        // No ellipsis on the first line, and the width inside the padding fits the measured text,
        // so the words read whole.
        assertEquals(0, say.getLayout().getEllipsisCount(0));
        assertTrue(say.getWidth() - say.getTotalPaddingLeft() - say.getTotalPaddingRight() >= say.getPaint().measureText(say.getText().toString()));
    }

    /** A Chat room's row as a phone draws it: with its owner, Alice, and Carol seated, Bob's tap on the "+" takes the first free seat. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void plusOfAChatRoomTakesAFreeSeat() throws Exception {
        // This test enters a different room, replacing the one setUp entered, and seats() then
        // reads that room's views.
        int chat = 200001; // Alice's Chat room (type 3: the owner's seat and five)
        // Alice sits with index -1 and Carol on seat 1, both before Bob logs in.
        Steps.asUser(server, "13800000001", "voice_microphone_up_with_gift", "room_id", String.valueOf(chat), "microphone_index", "-1");
        Steps.asUser(server, "13800000003", "voice_microphone_up_with_gift", "room_id", String.valueOf(chat), "microphone_index", "1");
        room = Steps.enterRoom(Steps.startLoggedInAs(server, "13800000002"), chat);
        // Seat 0's view holds the "+" here; Bob lands at index 2 in the store, and that seat's
        // view names him.
        Host.tap(seats().get(0).positionIcon); // the "+"
        Host.idle(10);
        assertEquals(Steps.userId(server, "13800000002"), server.store().seats.get(chat)[2]);
        assertEquals("Bob", seats().get(2).nameView.getText().toString());
    }

    @Test
    public void invitedToASeatSheTakesIt() throws Exception {
        // Bob, the owner, invites her to seat 4 from his phone: she is asked in the room, accepts and is on it
        Steps.asUser(server, "13800000002", "voice_microphone_invite", "room_id", String.valueOf(ROOM),
                "user_id", String.valueOf(me), "microphone_index", "4");
        // The invite reaches Alice as a ChoiceDialog showing the text_confirm_invite text.
        app.ui.dialog2.ChoiceDialog asked = Steps.dialog(app.ui.dialog2.ChoiceDialog.class);
        assertTrue(Steps.shows(asked.getWindow().getDecorView(), room.getString(R.string.text_confirm_invite)));
        Steps.tap(asked.getWindow().getDecorView(), R.id.tv_confirm);
        Host.idle(10);
        assertEquals(me, server.store().seats.get(ROOM)[4]);
        assertEquals("Alice", seats().get(4).nameView.getText().toString());
        // Accepting uses up the invite, so the store keeps none.
        assertTrue(server.store().seatInvites.isEmpty());
    }

    /** The seat views by seat number (the seat slice keeps them). */
    private SparseArray<RoomMicsSlice.MicViewHolder> seats() throws Exception {
        // Page 1 of the room's pager holds a "title" field, and its "micViews" field is the
        // SparseArray returned.
        return field(field(room.pagerFragment.pages[1], "title"), "micViews");
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object o, String name) throws Exception {
        // getDeclaredField looks only at the runtime class itself, not at its superclasses, and
        // setAccessible opens private fields. The cast is unchecked, so a wrong type surfaces as a
        // ClassCastException where the caller assigns the result.
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(o);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
