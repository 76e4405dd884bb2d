/*
 * Drives the first-recharge offer and gift bag through a logged-in Home against a fresh stub
 * server under Robolectric's paused looper, so every wait goes through Host.idle or
 * Steps.waitUntil. One test enters a room twice to check that the delayed daily offer opens
 * exactly once. The other opens the offer from a Home entry and the gift bag from its link, then
 * follows each buy button into the pay chooser to prove that nothing is charged.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

import com.brarito.guigui.Host;
import com.brarito.guigui.R;
import com.brarito.guigui.Steps;
import com.brarito.guigui.lantaren.activity.RoomActivity;
import com.brarito.guigui.main.activity.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import app.account.SessionManager;
import app.ui.dialog2.ListDialog;
import app.util2.Router;
import app.util2.SharedPrefs;
import stubserver.StubServer;

/**
 * First-recharge offer and gift bag: Home's activity entries (from the server) open them; the offer shows its
 * buy button while the user's first recharge of that tier is undone; buying is never paid (no pay app). A room offers
 * it half a minute after entering, once a day.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FirstRechargeDialogTest {

    private StubServer server;
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        // The server is started before login because startLoggedIn is given it, and it is stopped
        // in tearDown so each test begins with its own stub state.
        server = Host.startServer();
        Steps.forgetStaticResources("entrance"); // a rerun in this JVM loads the activity entries again
        home = Steps.startLoggedIn(server, "13800000001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void roomOffersTheFirstRechargeOnceAfterHalfAMinute() throws Exception {
        // Without this reset, an offer already recorded by an earlier test would keep the room
        // from offering it again today.
        SharedPrefs.getInstance().putLong("DAY_JOIN_ROOM_FIRST_RECHARGE_SHOW_STATE", 0); // not offered today yet
        // Alice leaves Bob's room before half a minute: no offer opens over Home
        RoomActivity room = Steps.enterRoom(home, 200002);
        Steps.roomMenu(room, R.id.id_iv_more, room.getString(R.string.exit_room));
        // The wait runs well past the half-minute mark after leaving, which proves the pending
        // offer is dropped with the room rather than shown over Home later.
        Host.idle(70);
        assertNull(Steps.showing(FirstRechargeDialog.class));

        // she enters again and stays: the offer opens once, in the room, and closes
        room = Steps.enterRoom(home, 200002);
        Host.idle(70);
        FirstRechargeDialog offer = Steps.shown(FirstRechargeDialog.class);
        // Counting the offers that are showing, rather than just finding one, catches a leftover
        // offer from the first visit opening beside this one.
        assertEquals(1, showingOffers());
        Steps.tap(offer.getWindow().getDecorView(), R.id.iv_close);
        assertNull(Steps.showing(FirstRechargeDialog.class));
    }

    @Test
    public void offerAndGiftBagShowAndAreNeverPaid() throws Exception {
        // Checking the recharge_100 tier first separates a failed tier load at login from a
        // failure of the dialog itself.
        assertNotNull("the tiers load at login", SessionManager.getInstance().findRechargeRecord("recharge_100"));
        Steps.tapHomeEntry(home, 1);
        Host.idle(2);
        Dialog offer = Steps.dialog();
        assertTrue(offer instanceof FirstRechargeDialog);
        assertEquals("the first recharge is undone", View.VISIBLE, offer.findViewById(R.id.iv_recharge_go).getVisibility());
        assertTrue(Steps.shows(offer.getWindow().getDecorView(), home.getString(R.string.text_recharge_go)));
        // its button offers the ways to pay; the user cancels and closes the offer
        Steps.tap(offer.getWindow().getDecorView(), R.id.iv_recharge_go);
        Host.idle(2);
        assertTrue(Steps.dialog() instanceof ListDialog);
        Steps.tap(Steps.dialog().getWindow().getDecorView(), R.id.tv_cancel_dialog);
        // The pay chooser closes asynchronously, so the test waits until no dialog is in front
        // before it closes the offer beneath it.
        Steps.waitUntil("the ways to pay close", () -> Steps.dialog() == null);
        Steps.tap(offer.getWindow().getDecorView(), R.id.iv_close);
        Host.idle(1);

        // the gift bag's entry shows only to a user who has that bag: its link opens it as Home's would
        Router.handleUrl(home, "giftBag://bagId=5&Android=bag_5");
        Host.idle(2);
        Dialog bag = Steps.dialog();
        assertTrue(bag instanceof GiftBagDialog);
        assertTrue(Steps.shows(bag.getWindow().getDecorView(), home.getString(R.string.text_recharge_go)));
        Steps.tap(bag.getWindow().getDecorView(), R.id.iv_recharge_go);
        Host.idle(2);
        Dialog pay = Steps.dialog();
        assertTrue(pay instanceof ListDialog);
        ListView ways = pay.findViewById(R.id.lv_content_dialog);
        // A ListView creates its row views only during layout, so without this getChildAt(0) would
        // return null.
        Host.layOut(ways.getRootView());
        Host.tap(ways.getChildAt(0)); // Alipay
        Host.idle(3);
        // With no pay app on the test device, choosing this way ends in the toast instead of an
        // order.
        assertEquals(home.getString(R.string.please_install_alipay), ShadowToast.getTextOfLatestToast());
        assertTrue("no order, nothing paid", server.store().orders.isEmpty());
        // Account 100001's balance still reads the stub's 5000 after the attempt.
        assertEquals(5000, server.store().balance(100001));
    }

    /** How many first-recharge offers are on screen. */
    private static int showingOffers() {
        int n = 0;
        // getShownDialogs lists every dialog shown so far, including closed ones, which is why
        // isShowing is checked as well.
        for (Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            n += d instanceof FirstRechargeDialog && d.isShowing() ? 1 : 0;
        }
        return n;
    }
}
