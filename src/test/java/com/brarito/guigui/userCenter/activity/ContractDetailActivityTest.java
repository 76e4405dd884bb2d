/*
 * Covers relation contracts across three seeded users. Side steps are sent as requests made as one
 * user (buying and sending a card, agreeing, ending), while the user under test works by tapping
 * in the app. The helpers open the contract screen and wait for its list, find laid-out rows, and
 * read nicknames from the inner contract list. Assertions check both the server's store (invites,
 * contracts, saved order, balance, backpack) and the rows shown. Each test runs on its own server,
 * and home is replaced whenever a different user logs in.
 */
package com.brarito.guigui.userCenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarito.guigui.Host;
import com.brarito.guigui.R;
import com.brarito.guigui.Steps;
import com.brarito.guigui.common.bean.GoodsItemBean;
import com.brarito.guigui.friend.activity.RelationWallActivity;
import com.brarito.guigui.main.activity.HomeActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ui.dialog.ShopGoodsBuyDialog;
import app.ui.dialog.ShopGoodsUseDialog;
import app.util2.Router;
import stubserver.StubServer;

/**
 * Relation contracts, by tapping: a relation card is needed to invite; one bought on a profile's relations page
 * invites its user; invites, which name their contract, are agreed or refused on the contract screen; the screen
 * lists the contracts and sorts them; one ended by the other side is no longer listed.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ContractDetailActivityTest {

    /**
     * Phone numbers of the three seeded users; the ids are looked up from them in setUp.
     */
    private static final String ALICE = "13800000001";
    private static final String BOB = "13800000002";
    private static final String CAROL = "13800000003";

    private StubServer server;
    /**
     * Set by whichever login ran last, so helpers that use it act as that user.
     */
    private HomeActivity home;
    private int alice;
    private int bob;
    private int carol;

    @Before
    public void setUp() {
        server = Host.startServer();
        // The ids come from the server's seed, so the tests hard-code no user id.
        alice = Steps.userId(server, ALICE);
        bob = Steps.userId(server, BOB);
        carol = Steps.userId(server, CAROL);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The app's own contract link, the list loaded: invites or contracts come before the closing row. */
    private ContractDetailActivity openContracts() throws Exception {
        // Opened through the app's link handling, as a tapped link would open it.
        Router.handleUrl(home, "contractDetail://");
        ContractDetailActivity screen = Steps.open(ContractDetailActivity.class);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // At least three rows: two invites plus the closing row, or a placeholder, the contracts
        // row and the closing row when there are no invites.
        Steps.waitUntil("the contracts loaded", () -> list.getAdapter().getItemCount() >= 3);
        Host.idle(2);
        return screen;
    }

    /** The list's row at this position, laid out as the phone shows it. */
    private static View row(RecyclerView list, int position) {
        // findViewByPosition only finds laid-out rows, so layout runs first.
        Host.layOut(list.getRootView());
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The row holding the contracts, or null. */
    private static View contractsRow(RecyclerView list) {
        Host.layOut(list.getRootView());
        // Only laid-out children are searched; the contracts row is the one holding the inner
        // list.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.recycler_view_item) != null) return list.getChildAt(i);
        }
        return null;
    }

    /** Nicknames in the contract row's member list, top to bottom. */
    private static List<String> members(RecyclerView inner) {
        List<String> names = new ArrayList<>();
        // Only the inner list's laid-out children are read, in child order.
        for (int i = 0; i < inner.getChildCount(); i++) {
            names.add(((TextView) inner.getChildAt(i).findViewById(R.id.tv_nick_name)).getText().toString());
        }
        return names;
    }

    /**
     * The user buys a CP card (its shop goods 5) and sends it to Alice from their phone; returns the invite's
     * draw key, which Alice's list of invites carries.
     */
    private String cardSentToAlice(String phone) {
        // Each call buys one card and sends it, so the sender's backpack is left as it was.
        Steps.asUser(server, phone, "goods_exchange", "user_goods_id", "5", "goods_exchange_num", "1");
        Steps.asUser(server, phone, "goods_send", "goods_send_type", "2", "gift_id", "3001", "user_id", String.valueOf(alice));
        // The newest invite is the last in the server's list, so its draw key belongs to this
        // send.
        return server.store().contractInvites.get(server.store().contractInvites.size() - 1).get("drawKey").getAsString();
    }

    @Test
    public void cardInviteAgreedBecomesContractRefusedDoesNot() throws Exception {
        // Bob and Alice became friends from their phones (an apply and its agree)
        Steps.asUser(server, BOB, "friend_apply", "user_id", String.valueOf(alice));
        // The friendship exists before Bob logs in, so his relation wall lists Alice.
        Steps.asUser(server, ALICE, "friend_agree", "user_id", String.valueOf(bob));
        // Bob uses a CP card on Alice from the friends page, as the gift panel opens it
        home = Steps.startLoggedInAs(server, BOB);
        // The same goods id that the card helper buys and sends.
        GoodsItemBean card = new GoodsItemBean();
        card.setGoodsId(3001);
        card.setGoodsType(113);
        Router.openRelationWall(home, card, true);
        Activity wall = Steps.open(RelationWallActivity.class);
        RecyclerView friends = wall.findViewById(R.id.recycler_view_relation_wall);
        Steps.waitUntil("the friends listed", () -> friends.getAdapter().getItemCount() > 0);
        // no card left in the backpack: nothing is sent
        Host.tap(row(friends, 0));
        // The answer comes back asynchronously, so the test polls for the toast.
        Steps.waitUntil("the missing card told", () -> "关系卡不存在".equals(ShadowToast.getTextOfLatestToast()));
        // Without a card in the backpack no invite reaches the server.
        assertEquals(0, server.store().contractInvites.size());
        // on Alice's profile, the relations page's free CP place offers a card: he buys one and uses it on her
        wall.onBackPressed();
        Activity profile = Steps.openProfileFromCpTab(home, "Alice");
        // The third tab is the relations page.
        Host.tap(((TabLayout) profile.findViewById(R.id.tabLayout)).getTabAt(2).view);
        Steps.waitUntil("the free CP place", () -> profile.findViewById(R.id.tvSendInvite) != null);
        Host.tap((View) profile.findViewById(R.id.tvSendInvite).getParent());
        // Buying comes first; the use dialog only follows the purchase.
        Steps.tap(Steps.dialog(ShopGoodsBuyDialog.class).getWindow().getDecorView(), R.id.tv_buy);
        Steps.tap(Steps.dialog(ShopGoodsUseDialog.class).getWindow().getDecorView(), R.id.tv_use);
        Steps.waitUntil("the invite sent", () -> "关系邀请发送成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.store().contractInvites.size());
        // The card's 20 comes off Bob's 50.
        assertEquals(50 - 20, server.store().balance(bob));
        // The bought card is used at once, so Bob's count for it is zero again.
        assertEquals(0, (int) server.store().backpack.get(bob).get(3001));

        // Carol sends Alice a card too, from her phone; Alice agrees to Bob's and refuses Carol's
        cardSentToAlice(CAROL);
        // Alice now logs in, and home becomes her screen.
        home = Steps.startLoggedInAs(server, ALICE);
        ContractDetailActivity screen = openContracts();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // Invites are listed in send order: Bob's row first, then Carol's.
        assertEquals(2, server.store().contractInvites.size());
        assertEquals("Bob", ((TextView) row(list, 0).findViewById(R.id.tv_nick_name)).getText().toString());
        assertEquals("Carol", ((TextView) row(list, 1).findViewById(R.id.tv_nick_name)).getText().toString());
        // the invite names its contract (24.2: the level table the stand-in answers)
        assertEquals("想和你建立CP契约", ((TextView) row(list, 0).findViewById(R.id.tv_contract_name)).getText().toString());

        Host.tap(row(list, 0).findViewById(R.id.tv_agree));
        // The wait needs both the server's contract and the contracts row, so the refusal is only
        // tapped once the list has rebuilt.
        Steps.waitUntil("the contract made", () -> server.store().contracts.size() == 1 && contractsRow(list) != null);
        Host.tap(row(list, 1).findViewById(R.id.tv_refuse));
        // The server drops an invite once it is answered, agreed or refused.
        Steps.waitUntil("the invites answered", () -> server.store().contractInvites.isEmpty());
        Host.idle(3);

        assertEquals(1, server.store().contracts.size());
        // The rows keep showing each answer after the server's invite list is empty.
        assertEquals("已同意", ((TextView) row(list, 0).findViewById(R.id.tv_result)).getText().toString());
        assertEquals("已拒绝", ((TextView) row(list, 1).findViewById(R.id.tv_result)).getText().toString());
        // the contracts row after the two invites: Bob only
        assertEquals(Arrays.asList("Bob"), members(contractsRow(list).findViewById(R.id.recycler_view_item)));
    }

    /** An invite shows on the invitee's own profile too, on its relations page, and is accepted there; it then goes. */
    @Test
    public void inviteAcceptedOnOwnProfile() throws Exception {
        // The invite exists before the page opens, so it is listed on load.
        cardSentToAlice(BOB);
        Activity mine = ownRelationsPage();
        Steps.waitUntil("the invite listed", () -> mine.findViewById(R.id.tvAccept) != null);
        assertEquals("Bob", ((TextView) mine.findViewById(R.id.tvName)).getText().toString());

        Steps.tap(mine.getWindow().getDecorView(), R.id.tvAccept);
        Steps.waitUntil("the invite accepted", () -> mine.getString(R.string.text_make_a_relation_accept)
                .equals(ShadowToast.getTextOfLatestToast()));
        // Accepting on the profile makes the contract and removes the invite on the server.
        assertEquals(1, server.store().contracts.size());
        assertEquals(0, server.store().contractInvites.size());
        // the page reloads: the answered invite, the last one, leaves it with its accept button
        Steps.waitUntil("the accepted invite gone", () -> mine.findViewById(R.id.tvAccept) == null);
    }

    /** An invite that comes while Alice's own relations page is open shows there at once. */
    @Test
    public void inviteComingWhileOwnRelationsPageIsOpenShowsThere() throws Exception {
        // The page opens before any invite exists, so the first check finds no accept button.
        Activity mine = ownRelationsPage();
        Host.idle(3);
        assertNull(mine.findViewById(R.id.tvAccept));
        // The invite is sent only after the page is showing.
        cardSentToAlice(BOB);
        Steps.waitUntil("the invite listed", () -> mine.findViewById(R.id.tvAccept) != null);
        assertEquals("Bob", ((TextView) mine.findViewById(R.id.tvName)).getText().toString());
    }

    /** Alice, logged in, opens her own profile from the me tab and its relations page. */
    private Activity ownRelationsPage() throws Exception {
        // Logging in as Alice replaces home, so later helpers act as her.
        home = Steps.startLoggedInAs(server, ALICE);
        Steps.closeYouthReminder();
        Steps.tap(home.getWindow().getDecorView(), R.id.rl_me);
        Steps.tap(home.getWindow().getDecorView(), R.id.rl_user_info);
        // Host.settle hands back the screen the taps opened, her profile.
        Activity mine = Host.settle(home);
        // The third tab is the relations page, as on another user's profile.
        Host.tap(((TabLayout) mine.findViewById(R.id.tabLayout)).getTabAt(2).view);
        return mine;
    }

    @Test
    public void contractEndedByTheOtherSideIsNoLongerListed() throws Exception {
        // Bob's CP card invite, accepted by Alice from her phone
        home = Steps.startLoggedInAs(server, ALICE);
        Steps.asUser(server, ALICE, "user_relation_contract_receive", "user_id", String.valueOf(bob),
                "draw_key", cardSentToAlice(BOB), "state", "2");
        ContractDetailActivity screen = openContracts();
        assertEquals(Arrays.asList("Bob"), members(contractsRow(screen.findViewById(R.id.recycler_view))
                .findViewById(R.id.recycler_view_item)));
        // Bob ends it from his phone; Alice's list, opened again, no longer has it
        Steps.asUser(server, BOB, "user_contract_remove", "user_id", String.valueOf(alice));
        // The old screen is closed and a new one opened, so the list is loaded again from the
        // server.
        screen.finish();
        Router.handleUrl(home, "contractDetail://");
        RecyclerView again = Steps.open(ContractDetailActivity.class).findViewById(R.id.recycler_view);
        Host.idle(5); // the list loaded
        // Bob's end removes the only contract, so no row holds an inner list.
        assertNull(contractsRow(again));
    }

    @Test
    public void contractsListedAndSortedByDrag() throws Exception {
        // Bob's and then Carol's CP card invites, accepted by Alice from her phone
        Steps.asUser(server, ALICE, "user_relation_contract_receive", "user_id", String.valueOf(bob),
                "draw_key", cardSentToAlice(BOB), "state", "2");
        // Made second, so Carol is listed after Bob until the drag.
        Steps.asUser(server, ALICE, "user_relation_contract_receive", "user_id", String.valueOf(carol),
                "draw_key", cardSentToAlice(CAROL), "state", "2");
        home = Steps.startLoggedInAs(server, ALICE);
        ContractDetailActivity screen = openContracts();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // no invites: a placeholder row, then the contracts row
        RecyclerView inner = contractsRow(list).findViewById(R.id.recycler_view_item);
        // Contracts are listed in the order they were made.
        assertEquals(Arrays.asList("Bob", "Carol"), members(inner));

        // edit, drag Carol above Bob, finish: the order is saved and kept
        Host.tap(contractsRow(list).findViewById(R.id.tv_edit));
        // Rows need coordinates before a touch can land on them.
        Host.layOut(list.getRootView());
        View carolRow = inner.getChildAt(1);
        // The drag starts at the centre of Carol's row.
        float x = carolRow.getWidth() / 2f;
        float y = carolRow.getTop() + carolRow.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        inner.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            // Ten moves, each 16 ms apart, climbing 0.12 of a row height per step; at step 5 the
            // finger is 0.6 heights up, and at the end 1.2 heights, past Bob's row.
            float to = y - carolRow.getHeight() * 1.2f * step / 10;
            inner.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 16, MotionEvent.ACTION_MOVE, x, to, 0));
            // Laying out after each move lets the list follow the drag.
            Host.layOut(list.getRootView());
        }
        // Released where the last move ended.
        inner.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y - carolRow.getHeight() * 1.2f, 0));
        Host.idle(2);
        // Past the one-tap-a-second limit, so the second edit tap, which finishes editing, counts.
        Thread.sleep(1100);
        Host.tap(contractsRow(list).findViewById(R.id.tv_edit));
        // Saving happens after the finish tap, so the test polls the server.
        Steps.waitUntil("the order saved", () -> server.store().contractOrder.containsKey(alice));
        // The server now stores Alice's order as given here.
        assertEquals(Arrays.asList(2, 1), server.store().contractOrder.get(alice));

        screen.finish();
        // A fresh screen reads the saved order back from the server.
        RecyclerView again = openContracts().findViewById(R.id.recycler_view);
        assertEquals(Arrays.asList("Carol", "Bob"), members(contractsRow(again).findViewById(R.id.recycler_view_item)));
    }
}
