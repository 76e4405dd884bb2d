/*
 * Tests the dress-up mall against a stub server whose store holds the seed's goods plus balances
 * and backpacks per user id. Each test logs in through openMall, which walks Home's Me tab into
 * the mall and waits until its class page and goods grid are filled. preview then taps the gold
 * frame to open its preview dialog, where buying or giving starts. Assertions read the server
 * store for what was charged or owned, and BalanceManager for what the client shows.
 * BalanceManager is a singleton, so setUp clears its goods list before every test.
 */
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

import app.chat2.BalanceManager;
import app.dialog4.MallPreviewDialog;
import app.dialog4.SendGoodToFriendDialog;
import app.shop.goods.DressUpClassFragment;
import app.ui.dialog2.ChoiceDialog;
import stubserver.StubServer;

/**
 * Dress-up mall: each tab lists its own shop's goods (headwear the seed's, props none); buying one (by tapping)
 * costs its price; too little balance buys nothing; one given to a friend is paid by the giver and reaches the
 * friend's backpack.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DressUpMallActivityTest {

    private StubServer server;
    private Activity mall;

    @Before
    public void setUp() {
        server = Host.startServer();
        // Clears the list the singleton may still hold from an earlier test in the same JVM, so no
        // earlier list is reused.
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
            // Counts the seed goods of shop type 1. A seed with three goods, two of them headwear,
            // gives onSale 2, which must equal the grid's item count.
            onSale += g.getAsJsonObject().get("shopType").getAsInt() == 1 ? 1 : 0; // the headwear shop's
        }
        assertEquals(onSale, goods.getAdapter().getItemCount());

        // the start loads the balance in the background
        Steps.waitUntil("the balance loaded", () -> BalanceManager.getInstance().getCrystalCount() == 5000);
        MallPreviewDialog dialog = preview(goods);
        assertEquals("Gold frame", dialog.binding.userNameText.getText().toString());
        Host.tap(dialog.binding.buyText);
        // The purchase completes in the background, so the test waits for any change instead of
        // idling a fixed time.
        Steps.waitUntil("bought", () -> BalanceManager.getInstance().getCrystalCount() != 5000);

        // 5000 minus the frame's price of 300 leaves 4700 on the server, and the backpack holds
        // one of goods 2001.
        assertEquals(5000 - 300, server.store().balance(me));
        assertEquals(1, (int) server.store().backpack.get(me).get(2001));
        // The client's count must match the server's 4700 exactly (delta 0).
        assertEquals(4700, BalanceManager.getInstance().getCrystalCount(), 0);
        // a permanent item once bought can't be bought again
        Thread.sleep(1100); // past the click throttle
        // A fresh preview of the frame now shows its buy button disabled.
        assertFalse(preview(goods).binding.buyText.isEnabled());

        // the props tab (shop type 7) sells none of the headwear shop's goods: the seed has no props
        Host.pressBack();
        // The tab is found by its label text, not by an id.
        Steps.tapText(mall.getWindow().getDecorView(), "道具");
        android.view.View props = null;
        // Keeps the last DressUpGoodsFragment found; if there is none, props stays null and the
        // assertion below throws.
        for (Fragment f : ((DressUpMallActivity) mall).getSupportFragmentManager().getFragments()) {
            props = f instanceof app.shop.goods.DressUpGoodsFragment ? f.getView() : props;
        }
        assertEquals(0, props.<RecyclerView>findViewById(R.id.rlSort).getAdapter().getItemCount());
        assertFalse(Steps.shows(props, "Gold frame"));
    }

    @Test
    public void tooLittleBalanceOpensRechargePromptAndBuysNothing() throws Exception {
        // A balance of 50 is below the frame's price of 300.
        int me = Steps.userId(server, "13800000002"); // 50 in the balance
        Host.tap(preview(openMall("13800000002")).binding.buyText);
        Host.idle(3);

        Steps.shown(ChoiceDialog.class); // the recharge prompt
        assertEquals(50, server.store().balance(me));
        // getOrDefault treats a user with no backpack entry at all as an empty backpack.
        assertTrue(server.store().backpack.getOrDefault(me, java.util.Collections.emptyMap()).isEmpty());
    }

    @Test
    public void goodsGivenToAFriendReachTheirBackpack() throws Exception {
        int alice = Steps.userId(server, "13800000001");
        int bob = Steps.userId(server, "13800000002");
        // Bob and Alice became friends from their phones (an apply and its agree)
        Steps.asUser(server, "13800000002", "friend_apply", "user_id", String.valueOf(alice));
        Steps.asUser(server, "13800000001", "friend_agree", "user_id", String.valueOf(bob));
        RecyclerView goods = openMall("13800000001");
        Steps.waitUntil("the balance loaded", () -> BalanceManager.getInstance().getCrystalCount() == 5000);
        // the gold frame's "give": her friends, Bob's row, then "send" on the confirmation
        Host.tap(preview(goods).binding.sendText);
        Activity wall = Steps.open(RelationWallActivity.class);
        RecyclerView friends = wall.findViewById(R.id.recycler_view_relation_wall);
        Steps.waitUntil("the friends listed", () -> friends.getAdapter().getItemCount() > 0);
        Steps.tapText(friends, "Bob");
        Host.idle(2);
        Host.tap(Steps.shown(SendGoodToFriendDialog.class).findViewById(R.id.tv_send));
        // The friends wall finishing is the sign that the gift went through.
        Steps.waitUntil("given", wall::isFinishing);
        assertEquals(5000 - 300, BalanceManager.getInstance().getCrystalCount(), 0); // the giver paid

        // Bob's backpack (the gacha's package page), on his phone, holds it
        Steps.forgetStaticResources("entrance"); // the room's activity entries loaded again for his start
        // The package page is reached from the receiver's own login, through the gacha entry of
        // room 200001.
        Activity machine = Steps.openRoomEntry(Steps.startLoggedInAs(server, "13800000002"), 200001,
                RollMachineActivityTest.GACHA_ENTRY);
        Steps.tap(machine.getWindow().getDecorView(), R.id.ll_my_package);
        Activity pack = Host.settle(machine);
        assertTrue("package page: " + pack, pack instanceof MyPackageActivity);
        Steps.waitUntil("the headgear listed", () -> pack.findViewById(R.id.iv_headgear_icon) != null);
        Steps.tap(pack.getWindow().getDecorView(), R.id.iv_headgear_icon);
        assertEquals("Gold frame", pack.<android.widget.TextView>findViewById(R.id.iv_head_icon_name).getText().toString());
        app.gift.LantaRenManager.getInstance().leaveRoom(); // the room entered stays the app's otherwise
    }

    /** Logged in: the Me tab's dress-up mall; returns the first page's goods grid. */
    private RecyclerView openMall(String phone) throws Exception {
        HomeActivity home = Steps.startLoggedIn(server, phone);
        Steps.tap(home.getWindow().getDecorView(), R.id.rl_me);
        Host.idle(3);
        Steps.tap(home.getWindow().getDecorView(), R.id.ll_dress_mall);
        // settle returns the activity that came to the front after the tap; the mall is kept in
        // the field for the props tab later.
        mall = Host.settle(home);
        assertTrue("mall opened: " + mall, mall instanceof DressUpMallActivity);
        for (Fragment f : ((DressUpMallActivity) mall).getSupportFragmentManager().getFragments()) {
            if (f instanceof DressUpClassFragment) {
                RecyclerView classes = f.getView().findViewById(R.id.rlSort);
                Steps.waitUntil("classes listed", () -> classes.getAdapter().getItemCount() > 0);
                // Exactly one class is listed; its goods fill the grid returned below.
                assertEquals(1, classes.getAdapter().getItemCount());
                RecyclerView goods = f.getView().findViewById(R.id.rlGoods);
                Steps.waitUntil("goods listed", () -> goods.getAdapter().getItemCount() > 0); // the selected class's goods
                return goods;
            }
        }
        // Reached only when the mall has no DressUpClassFragment.
        throw new AssertionError("no class page");
    }

    /** Taps the gold frame in the grid: its preview opens. */
    private MallPreviewDialog preview(RecyclerView goods) throws Exception {
        // The row is found by its label, so the gold frame must be among the bound rows of the
        // grid.
        Steps.tapText(goods, "Gold frame");
        Host.idle(2);
        return Steps.shown(MallPreviewDialog.class);
    }
}
