/*
 * Tests the points shop reached from a room's turntable, against a stub server that tracks
 * balances by user and by type. exchangeLuckyCap earns luck stars with ten spins and follows the
 * turntable's shop link. It then scrolls the list to the Lucky cap and opens its exchange dialog
 * with a count typed in. The test confirms a count the stars cannot pay for, then one they can.
 * Balance type 107 holds the stars on the server, and BalanceManager holds the count the client
 * shows.
 */
package com.brarito.guigui.shop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brarito.guigui.Host;
import com.brarito.guigui.R;
import com.brarito.guigui.Steps;
import com.brarito.guigui.base.recyclerView.EasyRecyclerAndHolderView;
import com.brarito.guigui.common.views.lucyturntable.WheelSurfView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import app.chat2.BalanceManager;
import app.dialog.LuckGoodsDialog;
import app.dialog4.GoodsExchangeDialog;
import app.ui.dialog2.MessageDialog2;
import stubserver.StubServer;

/** Points shop (from the turntable): goods exchanged for the luck stars that spins gave, by tapping, land in the backpack; more than the stars pay for are refused. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class IntegralShopActivityTest {

    private StubServer server;
    private int me;

    @Before
    public void setUp() {
        server = Host.startServer();
        BalanceManager.getInstance().setGoodsList(null);
        // Cached entrance data is dropped so the room's activity entries load again for this
        // login.
        Steps.forgetStaticResources("entrance");
        // The user id is looked up from the server before any login, for the store checks.
        me = Steps.userId(server, "13800000001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void goodsExchangedForLuckStarsAndTooManyRefused() throws Exception {
        GoodsExchangeDialog dialog = exchangeLuckyCap("5");
        long stars = server.store().balance(me, 107);
        // Ten spins give 100 luck stars.
        assertEquals(100, stars);
        // five caps (50 each) need more stars than she has: refused, nothing exchanged
        Host.tap(dialog.binding.confirmButton);
        Host.idle(3);
        MessageDialog2 refused = Steps.shown(MessageDialog2.class);
        assertEquals(stars, server.store().balance(me, 107));
        assertFalse(server.store().backpack.get(me).containsKey(2004)); // the prizes only
        Host.tap(refused.binding.cancelText); // the user closes it
        Steps.waitUntil("the refusal closes", () -> !refused.isShowing());

        // A count of 2 costs 2 × 50 = 100, exactly the stars held.
        Steps.type(dialog.binding.exchangeNumInput, "2");
        // Without this pause, the second tap on confirm would fall inside the click throttle and
        // be ignored.
        Thread.sleep(1100); // past the click throttle
        Host.tap(dialog.binding.confirmButton);
        // The refused dialog stays in the shown-dialogs list, so only a different, showing
        // MessageDialog2 counts as the result.
        Steps.waitUntil("exchanged", () -> org.robolectric.shadows.ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> d instanceof MessageDialog2 && d != refused && d.isShowing()));

        // 100 − 2 × 50 leaves 0 stars on the server, and the client shows the same 0.
        assertEquals(stars - 2 * 50, server.store().balance(me, 107));
        assertEquals(2, (int) server.store().backpack.get(me).get(2004));
        assertEquals(stars - 2 * 50, BalanceManager.getInstance().getLuckStarNum(), 0);
    }

    /**
     * Alice in her room: the turntable entry, ten spins (200 of her balance give her 100 lucky stars), its
     * points-shop link, the Lucky cap's exchange button, the count typed.
     */
    private GoodsExchangeDialog exchangeLuckyCap(String count) throws Exception {
        // Entry 0 of room 200001 is the turntable; idling lets the screen load its data.
        Activity wheel = Steps.openRoomEntry(Steps.startLoggedIn(server, "13800000001"), 200001, 0);
        Host.idle(10);
        Steps.tapText(wheel.getWindow().getDecorView(), wheel.getString(R.string.luck_draw_10));
        Host.tap(((WheelSurfView) wheel.findViewById(R.id.wheelSurfView)).getChildAt(1)); // the start button
        // Idling lets the ten spins finish before their prize dialog is closed.
        Host.idle(20);
        Host.tap(Steps.shown(LuckGoodsDialog.class).findViewById(R.id.tv_confirm));
        Steps.waitUntil("the luck stars shown", () -> BalanceManager.getInstance().getLuckStarNum() == 100);
        Host.idle(5);
        Steps.tap(wheel.getWindow().getDecorView(), R.id.tv_jump_shop);
        Activity shop = Host.settle(wheel);
        assertTrue("points shop opened: " + shop, shop instanceof IntegralShopActivity);
        EasyRecyclerAndHolderView goods = shop.findViewById(R.id.easyrecyclerandholderview);
        Steps.waitUntil("goods listed", () -> goods.getList().size() > 0);
        // the Lucky cap's row, scrolled to, and its exchange button
        RecyclerView list = goods.getRecyclerView();
        View name = null;
        // Rows only exist as views once bound, so each position is scrolled to and laid out before
        // searching. The loop stops at the first match; if there is none, name stays null and the
        // walk below fails.
        for (int i = 0; name == null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            Host.layOut(shop.getWindow().getDecorView());
            name = Steps.withText(list, "Lucky cap");
        }
        View row = name;
        // Walks up from the name's view to the list's direct child, so the tap hits that row's own
        // exchange button.
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        Host.tap(row.findViewById(R.id.tv_exchange));
        GoodsExchangeDialog dialog = (GoodsExchangeDialog) Steps.dialog();
        Steps.type(dialog.binding.exchangeNumInput, count);
        return dialog;
    }
}
