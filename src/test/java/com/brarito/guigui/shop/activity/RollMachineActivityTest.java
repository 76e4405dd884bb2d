/*
 * Exercises the gacha machine against a stub server: a logged-in user opens it from a room's
 * activity entries, taps a single roll, and the test reads the charged balance from the server's
 * store and the prize from the result dialog. Setup resets state held in statics, because it
 * outlives one test in this JVM, and each test stops its own server.
 */
package com.brarito.guigui.shop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.brarito.guigui.Host;
import com.brarito.guigui.R;
import com.brarito.guigui.Steps;
import com.brarito.guigui.lantaren.activity.RoomLuckDrawPannelActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import app.chat2.BalanceManager;
import stubserver.StubServer;

/** The gacha machine, reached from the room's entry: one roll costs its price from the balance and its prize, one of the pool, is shown. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RollMachineActivityTest {

    /** The room's activity entries in the seed: the turntable, the share page, the gacha. */
    static final int GACHA_ENTRY = 2;

    /**
     * One server per test, started in setUp and stopped in tearDown.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = Host.startServer();
        Steps.forgetStaticResources("entrance"); // a rerun in this JVM loads the activity entries again
        // BalanceManager is a singleton, so its goods list is reset here to keep one test's list
        // out of the next.
        BalanceManager.getInstance().setGoodsList(null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void oneRollIsChargedAndItsPrizeShown() throws Exception {
        Activity machine = Steps.openRoomEntry(Steps.startLoggedIn(server, "13800000002"), 200001, GACHA_ENTRY);
        assertTrue("gacha opened: " + machine, machine instanceof RollMachineActivity);
        int bob = Steps.userId(server, "13800000002");
        View screen = machine.getWindow().getDecorView();

        Steps.tap(screen, R.id.iv_roll_one);
        // The looper is paused, so the roll's request and answer only run while the test idles.
        Host.idle(10);
        // The balance is read from the server's store rather than the app, so this checks the
        // charge itself.
        assertEquals(30, server.store().balance(bob));
        // a tap on the running machine shows the result once it has come
        Steps.tap(screen, R.id.svga_roll_play_one);
        Host.idle(5);
        Dialog result = Steps.shown(app.dialog4.RollResultDialog.class);
        String shown = RoomLuckDrawPannelActivityTest.texts(result.getWindow().getDecorView());
        // The prize is one of the pool, so any of its three names passes.
        assertTrue(shown, shown.contains("Rose") || shown.contains("Heart") || shown.contains("Rocket"));
    }
}
