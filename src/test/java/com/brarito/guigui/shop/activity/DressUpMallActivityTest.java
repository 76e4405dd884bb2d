package com.brarito.guigui.shop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brarito.guigui.Host;
import com.brarito.guigui.R;
import com.brarito.guigui.Steps;
import com.brarito.guigui.friend.activity.RelationWallActivity;
import com.brarito.guigui.main.activity.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import app.chat2.BalanceManager;
import app.dialog4.MallPreviewDialog;
import app.dialog4.SendGoodToFriendDialog;
import app.shop.goods.DressUpClassFragment;
import app.ui.dialog2.ChoiceDialog;
import stubserver.StubServer;

/** J20 dress-up mall: the stand-in's goods listed by class; buying one (by tapping) costs its price; too little balance buys nothing; one is given to a friend. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DressUpMallActivityTest {

    private StubServer server;
    private Activity mall;

    @Before
    public void setUp() {
        server = Host.startServer();
        BalanceManager.getInstance().setGoodsList(null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void mallListsGoodsByClassAndBuysOne() throws Exception {
        int me = Steps.userId(server, "13800000001");
        RecyclerView goods = openMall("13800000001");
        int onSale = 0;
        for (com.google.gson.JsonElement g : server.store().seed.getAsJsonArray("goods")) {
            onSale += g.getAsJsonObject().has("shopType") ? 0 : 1; // those of other shops aside
        }
        assertEquals(onSale, goods.getAdapter().getItemCount());

        // the start loads the balance in the background
        Steps.waitUntil("the balance loaded", () -> BalanceManager.getInstance().getCrystalCount() == 5000);
        MallPreviewDialog dialog = preview(goods);
        assertEquals("Gold frame", dialog.binding.userNameText.getText().toString());
        Host.tap(dialog.binding.buyText);
        Steps.waitUntil("bought", () -> BalanceManager.getInstance().getCrystalCount() != 5000);

        assertEquals(5000 - 300, server.store().balance(me));
        assertEquals(1, (int) server.store().backpack.get(me).get(2001));
        assertEquals(4700, BalanceManager.getInstance().getCrystalCount(), 0);
        // a permanent item once bought can't be bought again
        Thread.sleep(1100); // past the click throttle
        assertFalse(preview(goods).binding.buyText.isEnabled());
    }

    @Test
    public void tooLittleBalanceOpensRechargePromptAndBuysNothing() throws Exception {
        int me = Steps.userId(server, "13800000002"); // 50 in the balance
        Host.tap(preview(openMall("13800000002")).binding.buyText);
        Host.idle(3);

        Steps.shown(ChoiceDialog.class); // the recharge prompt
        assertEquals(50, server.store().balance(me));
        assertTrue(server.store().backpack.getOrDefault(me, java.util.Collections.emptyMap()).isEmpty());
    }

    @Test
    public void goodsGivenToAFriendFromTheirRow() throws Exception {
        // Alice and Bob are friends: Bob's apply, agreed by Alice, from their phones
        Steps.asUser(server, "13800000002", "friend_apply", "user_id", String.valueOf(Steps.userId(server, "13800000001")));
        Steps.asUser(server, "13800000001", "friend_agree", "user_id", String.valueOf(Steps.userId(server, "13800000002")));
        Host.tap(preview(openMall("13800000001")).binding.sendText);
        Activity friends = Host.settle(mall);
        assertTrue("friends to give to: " + friends, friends instanceof RelationWallActivity);
        Steps.waitUntil("Bob listed", () -> Steps.shows(friends.getWindow().getDecorView(), "Bob"));
        Steps.tapText(friends.getWindow().getDecorView(), "Bob");
        SendGoodToFriendDialog give = Steps.dialog(SendGoodToFriendDialog.class);
        assertEquals("Bob", give.binding.receiverName.getText().toString());
        Host.tap(give.binding.sendText);
        Host.idle(3);

        assertEquals(friends.getString(R.string.give_success), ShadowToast.getTextOfLatestToast());
        assertTrue(friends.isFinishing());
    }

    /** Logged in: the Me tab's dress-up mall; returns the first page's goods grid. */
    private RecyclerView openMall(String phone) throws Exception {
        HomeActivity home = Steps.startLoggedIn(server, phone);
        Steps.tap(home.getWindow().getDecorView(), R.id.rl_me);
        Host.idle(3);
        Steps.tap(home.getWindow().getDecorView(), R.id.ll_dress_mall);
        mall = Host.settle(home);
        assertTrue("mall opened: " + mall, mall instanceof DressUpMallActivity);
        for (Fragment f : ((DressUpMallActivity) mall).getSupportFragmentManager().getFragments()) {
            if (f instanceof DressUpClassFragment) {
                RecyclerView classes = f.getView().findViewById(R.id.rlSort);
                Steps.waitUntil("classes listed", () -> classes.getAdapter().getItemCount() > 0);
                assertEquals(1, classes.getAdapter().getItemCount());
                RecyclerView goods = f.getView().findViewById(R.id.rlGoods);
                Steps.waitUntil("goods listed", () -> goods.getAdapter().getItemCount() > 0); // the selected class's goods
                return goods;
            }
        }
        throw new AssertionError("no class page");
    }

    /** Taps the gold frame in the grid: its preview opens. */
    private MallPreviewDialog preview(RecyclerView goods) throws Exception {
        Steps.tapText(goods, "Gold frame");
        Host.idle(2);
        return Steps.shown(MallPreviewDialog.class);
    }
}
