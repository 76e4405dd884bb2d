package com.brarito.guigui.shop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brarito.guigui.Host;
import com.brarito.guigui.R;
import com.brarito.guigui.Steps;
import com.brarito.guigui.base.recyclerView.EasyRecyclerAndHolderView;
import com.brarito.guigui.lantaren.activity.RoomLuckDrawPannelActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import app.chat2.BalanceManager;
import app.util2.SharedPrefs;
import app.dialog4.GoodsExchangeDialog;
import app.ui.dialog2.MessageDialog2;
import stubserver.StubServer;

/** J20 points shop (from the turntable): goods exchanged for luck stars by tapping land in the backpack; too few stars exchange nothing. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class IntegralShopActivityTest {

    private StubServer server;
    private int me;

    @Before
    public void setUp() {
        server = Host.startServer();
        BalanceManager.getInstance().setGoodsList(null);
        // the app's SharedPrefs outlive a test's Application (see Host): forget the activity entries' stored
        // version, so that this start loads them as a fresh install does
        SharedPrefs.getInstance().putString("STATIC_RESOURCE_entrance", "");
        me = Steps.userId(server, "13800000001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void goodsExchangedForLuckStars() throws Exception {
        long stars = server.store().balance(me, 107); // Alice's luck stars in the seed
        GoodsExchangeDialog dialog = exchangeLuckyCap("2");
        Host.tap(dialog.binding.confirmButton);
        Steps.waitUntil("exchanged", () -> org.robolectric.shadows.ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> d instanceof MessageDialog2 && d.isShowing()));

        assertEquals(stars - 2 * 50, server.store().balance(me, 107));
        assertEquals(2, (int) server.store().backpack.get(me).get(2004));
        assertEquals(stars - 2 * 50, BalanceManager.getInstance().getLuckStarNum(), 0);
        RoomLuckDrawPannelActivityTest.shown(MessageDialog2.class); // "exchanged"
    }

    @Test
    public void tooFewLuckStarsExchangeNothing() throws Exception {
        server.store().setBalance(me, 107, 30);
        Host.tap(exchangeLuckyCap("1").binding.confirmButton);
        Host.idle(3);

        RoomLuckDrawPannelActivityTest.shown(MessageDialog2.class); // "too few luck stars"
        assertEquals(30, server.store().balance(me, 107));
        assertTrue(server.store().backpack.getOrDefault(me, java.util.Collections.emptyMap()).isEmpty());
    }

    /** Alice in her room: the turntable entry, its points-shop link, the Lucky cap's exchange button, the count typed. */
    private GoodsExchangeDialog exchangeLuckyCap(String count) throws Exception {
        Activity wheel = Steps.openRoomEntry(Steps.startLoggedIn(server, "13800000001"), 200001, 0);
        // the start loads the balances in the background
        long stars = server.store().balance(me, 107);
        Steps.waitUntil("the luck stars loaded", () -> BalanceManager.getInstance().getLuckStarNum() == stars);
        Host.idle(5);
        Steps.tap(wheel.getWindow().getDecorView(), R.id.tv_jump_shop);
        Activity shop = Host.settle(wheel);
        assertTrue("points shop opened: " + shop, shop instanceof IntegralShopActivity);
        EasyRecyclerAndHolderView goods = shop.findViewById(R.id.easyrecyclerandholderview);
        Steps.waitUntil("goods listed", () -> goods.getList().size() > 0);
        // the Lucky cap's row, scrolled to, and its exchange button
        RecyclerView list = goods.getRecyclerView();
        View name = null;
        for (int i = 0; name == null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            Host.layOut(shop.getWindow().getDecorView());
            name = Steps.withText(list, "Lucky cap");
        }
        View row = name;
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        Host.tap(row.findViewById(R.id.tv_exchange));
        GoodsExchangeDialog dialog = (GoodsExchangeDialog) Steps.dialog();
        Steps.type(dialog.binding.exchangeNumInput, count);
        return dialog;
    }
}
