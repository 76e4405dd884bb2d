/*
 * Tests the gacha's package page against a stub server. Goods are first bought through the
 * server's API as the user, and the page is then opened from room 200001's gacha entry. The test
 * decomposes a headgear and checks the bubble tab. Fragments go to balance type 106 on the server
 * and to BalanceManager's gold count in the client.
 */
package com.brarito.guigui.shop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.brarito.guigui.Host;
import com.brarito.guigui.R;
import com.brarito.guigui.Steps;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import app.chat2.BalanceManager;
import app.dialog4.FragmentCountDialog;
import app.dialog4.MessageDialog;
import stubserver.StubServer;

/** Backpack (the gacha's package page): an owned headgear decomposed into fragments by tapping. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MyPackageActivityTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = Host.startServer();
        Steps.forgetStaticResources("entrance"); // a rerun in this JVM loads the activity entries again
        BalanceManager.getInstance().setGoodsList(null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void headgearDecomposedIntoFragments() throws Exception {
        int me = Steps.userId(server, "13800000001");
        // two gold frames (shop goods 1, 300 each) and the blue bubble (shop goods 3) bought from her phone
        Steps.asUser(server, "13800000001", "goods_buy", "goods_shop_id", "1", "num", "2");
        Steps.asUser(server, "13800000001", "goods_buy", "goods_shop_id", "3");
        Activity machine = Steps.openRoomEntry(Steps.startLoggedIn(server, "13800000001"), 200001, RollMachineActivityTest.GACHA_ENTRY);
        Steps.tap(machine.getWindow().getDecorView(), R.id.ll_my_package);
        Activity pack = Host.settle(machine);
        assertTrue("package page: " + pack, pack instanceof MyPackageActivity);
        View screen = pack.getWindow().getDecorView();

        // the headgear page lists the frame: pick it, decompose one of the two
        Steps.waitUntil("the headgear listed", () -> screen.findViewById(R.id.iv_headgear_icon) != null);
        Steps.tap(screen, R.id.iv_headgear_icon);
        Steps.tap(screen, R.id.id_head_tv_decompose);
        FragmentCountDialog count = Steps.shown(FragmentCountDialog.class);
        Host.tap(count.binding.tvConfirm);
        // Gold above zero shows that the client has taken in the decomposition's result.
        Steps.waitUntil("fragments received", () -> BalanceManager.getInstance().getGoldCount() > 0);
        // the result says what the frame gave; OK closes it
        MessageDialog done = Steps.dialog(MessageDialog.class);
        assertTrue(Steps.shows(done.getWindow().getDecorView(), "30"));
        Host.tap(done.binding.confirmText);
        Steps.waitUntil("the result closes", () -> !done.isShowing());

        // Two frames minus the one decomposed leave one of goods 2001.
        assertEquals(1, (int) server.store().backpack.get(me).get(2001));
        // The single frame gave 30, held as balance type 106 on the server and shown as 30 in the
        // client.
        assertEquals(30, server.store().balance(me, 106));
        assertEquals(30, BalanceManager.getInstance().getGoldCount(), 0);

        // the bubble is on the chat bubble tab
        Steps.tapText(screen, "聊天气泡");
        // Only the chat bubble page's HeadgearFragment gets its icon tapped, so the name read
        // below is the bubble's.
        for (androidx.fragment.app.Fragment f : ((MyPackageActivity) pack).getSupportFragmentManager().getFragments()) {
            if (f.getClass() == app.shop.goods.HeadgearFragment.class) { // the nickname tab's is a subclass
                Steps.tap(f.getView(), R.id.iv_headgear_icon);
            }
        }
        assertEquals("Blue bubble", pack.<android.widget.TextView>findViewById(R.id.iv_bubble_icon_name).getText().toString());
    }
}
