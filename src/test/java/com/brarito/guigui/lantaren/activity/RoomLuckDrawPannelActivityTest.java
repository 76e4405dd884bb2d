/*
 * Drives the room turntable screen against a fresh StubServer for each test. setUp clears goods
 * and entry data that singletons kept from earlier tests and resolves the id of the user whose
 * balances are checked. turntable() logs that user in, opens the room entry and waits until the
 * wheel has its goods. The spin test then follows a spin through the server's balances, the prize
 * dialog, the ranks dialog and the history screen, and the refusal test checks the recharge
 * prompt. texts and prompt are shared static helpers: one flattens a view tree's text, the other
 * finds a shown ChoiceDialog by its message.
 */
package com.brarito.guigui.lantaren.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarito.guigui.Host;
import com.brarito.guigui.R;
import com.brarito.guigui.Steps;
import com.brarito.guigui.common.views.lucyturntable.WheelSurfView;
import com.brarito.guigui.lantaren.bean.WinningHistoryBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import app.chat2.BalanceManager;
import app.dialog.LuckGoodsDialog;
import app.ui.dialog2.ChoiceDialog;
import dialog.LuckRankDialog;
import stubserver.StubServer;

/** The room turntable, reached from the room's entry: a spin costs its price, wins a prize of the pool and gives lucky stars; the prize history and the ranks list it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RoomLuckDrawPannelActivityTest {

    private StubServer server;
    private int me;

    @Before
    public void setUp() {
        server = Host.startServer();
        // The BalanceManager singleton outlives a test, so its goods list is cleared here and the
        // wheel must load its goods from this test's server.
        BalanceManager.getInstance().setGoodsList(null);
        // The cached entry resource is dropped so the room's entry list is fetched again from this
        // server, which holds the turntable entry.
        Steps.forgetStaticResources("entrance");
        // The id every balance assertion reads; it belongs to the same phone that turntable() logs
        // in with.
        me = Steps.userId(server, "13800000002");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Every text under root, joined. */
    public static String texts(View root) {
        // Walks depth first, appending a TextView's text before its children's and ending each
        // with '|': a layout holding labels "Rose" and "x" gives "Rose|x|". Views that are neither
        // TextView nor ViewGroup add nothing.
        StringBuilder sb = new StringBuilder();
        if (root instanceof TextView) {
            sb.append(((TextView) root).getText()).append('|');
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            sb.append(texts(((ViewGroup) root).getChildAt(i)));
        }
        return sb.toString();
    }

    /** The prompt with the text on screen, or null. */
    public static Dialog prompt(String text) {
        // Only ChoiceDialog instances are read; the first showing one whose tv_confirm_text equals
        // text exactly is returned, and the result is null if none matches.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView message = d instanceof ChoiceDialog ? d.findViewById(R.id.tv_confirm_text) : null;
            if (d.isShowing() && message != null && text.equals(message.getText().toString())) {
                return d;
            }
        }
        return null;
    }

    /** Bob in Alice's room taps the room's turntable entry; returns the turntable once its goods are in. */
    private Activity turntable() throws Exception {
        // The logged-in user opens room 200001's entry at index 0, and the helper returns whatever
        // screen that entry started, which the next line checks.
        Activity wheel = Steps.openRoomEntry(Steps.startLoggedIn(server, "13800000002"), 200001, 0);
        assertTrue("turntable opened: " + wheel, wheel instanceof RoomLuckDrawPannelActivity);
        // The idle lets the goods request answer before the wheel is tapped; without it a spin
        // could start on an empty wheel.
        Host.idle(10);
        return wheel;
    }

    @Test
    public void spinIsChargedAndItsPrizeShownInHistoryAndRanks() throws Exception {
        Activity wheel = turntable();
        View screen = wheel.getWindow().getDecorView();

        // one spin (20) from a balance of 50: the wheel stops on a prize of the pool, the prize dialog shows it,
        // and the spin gives 10 lucky stars
        Steps.tapText(screen, wheel.getString(R.string.luck_draw_1));
        // After the one-spin option is chosen by its label, the start button sends the spin.
        Host.tap(((WheelSurfView) wheel.findViewById(R.id.wheelSurfView)).getChildAt(1)); // the start button
        Host.idle(20);
        // Price 20 taken from a balance of 50 leaves 30, which shows the spin was charged on the
        // server.
        assertEquals(30, server.store().balance(me));
        assertEquals(10, server.store().balance(me, 107));
        // the points the screen shows (its number formatter prints no digits yet: the count it formats)
        assertEquals(10, BalanceManager.getInstance().getLuckStarNum(), 0);
        Dialog prize = Steps.shown(LuckGoodsDialog.class);
        // The prize dialog gets a moment to fill its labels before its text is read.
        Host.idle(3);
        String shown = texts(prize.getWindow().getDecorView());
        // Any of the pool's three prize names passes, so the test holds whichever prize the wheel
        // stops on.
        assertTrue(shown, shown.contains("Rose") || shown.contains("Heart") || shown.contains("Rocket"));
        Host.tap(prize.findViewById(R.id.tv_confirm));
        Host.idle(5);

        Steps.tap(screen, R.id.ftv_id_blessedland);
        Host.idle(5);
        Dialog ranks = Steps.shown(LuckRankDialog.class);
        assertTrue(texts(ranks.getWindow().getDecorView()), texts(ranks.getWindow().getDecorView()).contains("Bob"));
        // Back closes the ranks dialog so the history entry is tapped on the turntable screen
        // itself.
        ranks.onBackPressed();
        Host.idle(3);

        Steps.tap(screen, R.id.ftv_id_winningrecord);
        // settle returns the screen that is in front after the turntable, which must be the
        // history screen.
        Activity history = Host.settle(wheel);
        assertTrue("history opened: " + history, history instanceof RoomPrizeHistoryActivity);
        // one record: one turn that won one prize of the pool
        RoomPrizeHistoryActivity prizes = (RoomPrizeHistoryActivity) history;
        // The history loads asynchronously, so the test polls until the list has rows instead of
        // reading it at once.
        Steps.waitUntil("the history listed", () -> prizes.binding.recyclerView.getList().size() > 0);
        List<?> records = prizes.binding.recyclerView.getList();
        assertEquals(1, records.size());
        WinningHistoryBean record = (WinningHistoryBean) records.get(0);
        assertEquals(1, record.times);
        // The won goods id must be one of the pool's three goods ids.
        assertTrue(Arrays.asList(1001, 1002, 1003).contains(record.luckGoodsInfos.get(0).goodsId));
    }

    @Test
    public void spinRefusedForTooLittleBalanceOpensTheRechargePrompt() throws Exception {
        Activity wheel = turntable();
        // the balance was spent elsewhere after the app loaded it: the server refuses the turn
        server.store().setBalance(me, 5);
        Host.tap(((WheelSurfView) wheel.findViewById(R.id.wheelSurfView)).getChildAt(1));
        Host.idle(10);
        // The unchanged 5 shows the refused spin charged nothing.
        assertEquals(5, server.store().balance(me));
        assertNotNull("recharge prompt shown", prompt(wheel.getString(R.string.text_balance_insufficient)));
    }
}
