/*
 * Sends gifts through the real gift panel against a local server and checks each charge in both
 * the server's store and the app's BalanceManager. Before every test, Alice joins her room 200001
 * and takes seat 1 from her own phone, so the panel's receiver row holds "all" plus her. Bob, the
 * logged-in sender, starts with 50. Rose costs 10 and the lucky bag 20, so most checks read 50
 * less the price. The visible helper matters because an id can also sit inside a hidden view.
 */
package com.brarito.guigui.gift.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarito.guigui.Host;
import com.brarito.guigui.R;
import com.brarito.guigui.Steps;
import com.brarito.guigui.lantaren.activity.RoomActivity;
import com.brarito.guigui.lantaren.activity.RoomLuckDrawPannelActivityTest;
import com.brarito.guigui.main.activity.HomeActivity;
import com.brarito.guigui.main.activity.WebViewActivity;
import com.brarito.guigui.userCenter.activity.MyWalletActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import app.chat2.BalanceManager;
import app.chat2.StaticResourceManager;
import app.util2.Router;
import stubserver.StubServer;

/** Send a gift by tapping: in a room to the user on a seat, and from a profile; the price is charged; a noble's gift names its level; a lucky bag opens a gift. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GiftPanelViewTest {

    /**
     * Alice's room; she owns it and sits on seat 1 in every test.
     */
    private static final int ROOM = 200001;
    private StubServer server;
    private int me;
    private int alice;

    @Before
    public void setUp() {
        server = Host.startServer();
        // Dropping the goods list and the gift and goods resources makes each test load them from
        // its own server.
        BalanceManager.getInstance().setGoodsList(null);
        Steps.forgetStaticResources("gift", "goods");
        // Bob is the logged-in sender and Alice the receiver.
        me = Steps.userId(server, "13800000002");
        alice = Steps.userId(server, "13800000001");
        // Alice (the owner) joins her room and takes seat 1 from her phone
        Steps.asUser(server, "13800000001", "voice_join", "room_id", String.valueOf(ROOM));
        Steps.asUser(server, "13800000001", "voice_microphone_up_with_gift", "room_id", String.valueOf(ROOM), "microphone_index", "1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Logs in (saved token), enters the room from home and opens the gift panel with the bar's gift button. */
    private RoomActivity roomWithGiftPanel() throws Exception {
        RoomActivity room = Steps.enterRoom(Steps.startLoggedIn(server, "13800000002"), ROOM);
        // the app's crash handler ends the process (System.exit); a crash on a worker thread is printed instead
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> e.printStackTrace(System.out));
        Steps.tap(room.getWindow().getDecorView(), R.id.iv_gift);
        Host.idle(5);
        return room;
    }

    /** The first view with the id under root whose parents are all visible. */
    private static View visible(View root, int id) {
        // A view that is not VISIBLE ends the search down that branch, so a match inside a hidden
        // parent is never returned.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root.getId() == id) {
            return root;
        }
        // Searches depth-first in child order, and the instanceof in the loop condition ends the
        // loop at once for a plain View. For example, a GONE sheet holding the id is skipped and a
        // visible banner after it is returned.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = visible(((ViewGroup) root).getChildAt(i), id);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /** As a phone draws the panel: Rose, which can be drawn, shows the draw button beside Send. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void giftToSeatedUserIsChargedAndShown() throws Exception {
        RoomActivity room = roomWithGiftPanel();
        GiftPanelView panel = room.giftSheet.binding.panel;
        assertEquals(View.VISIBLE, panel.getVisibility());
        // the receiver row lists everyone on the seats (and "all"): pick Alice, then the Rose (10), then send
        assertEquals(2, ((RecyclerView) panel.findViewById(R.id.id_rv_receiver)).getAdapter().getItemCount());
        tapSecondReceiver(panel);
        Steps.tapText(panel, "Heart");
        // Rose, at 10, is the gift sent.
        Steps.tapText(panel, "Rose");
        Steps.tap(panel, R.id.tv_send);
        Host.idle(10);

        // 50 less the Rose's 10: the server's store and the local BalanceManager, compared with a
        // tolerance of 0, both read 40.
        assertEquals(40, server.store().balance(me));
        assertEquals(40, BalanceManager.getInstance().getCrystalCount(), 0);
        // visible() is used so that only a shown banner counts, and its receiver name must be
        // Alice.
        TextView shown = (TextView) visible(room.getWindow().getDecorView(), R.id.id_tv_receiver);
        assertNotNull("gift banner in the room", shown);
        assertEquals("Alice", shown.getText().toString());

        // the gift's row in the room's messages: the sender's picture on it opens the sender's card
        View messages = room.findViewById(R.id.recycler_view_message);
        View row = Steps.withText(messages, "Alice");
        assertNotNull("gift row in the messages", row);
        // The head image sits in the row's parent, so the tap looks there; the card that opens
        // names Bob, the sender.
        Steps.tap((View) row.getParent(), R.id.id_iv_head);
        Host.idle(4);
        assertEquals(View.VISIBLE, room.pluginFragment.rootView.getVisibility());
        assertNotNull("the sender's card", Steps.withText(room.pluginFragment.rootView, "Bob"));
    }

    @Test
    public void giftFromProfileIsCharged() throws Exception {
        HomeActivity home = Steps.startLoggedIn(server, "13800000002");
        // the start loads the gift catalogue (static resources) in the background
        Steps.waitUntil("the gift catalogue loaded", () -> !StaticResourceManager.getInstance().getGifts().isEmpty());
        Router.openUserDetail(home, alice, 0);
        Activity profile = Host.settle(home);
        // Polls until the button sits in a visible branch, because the profile loads before it
        // shows it.
        Steps.waitUntil("the profile's gift button", () -> visible(profile.getWindow().getDecorView(), R.id.tvIveGifts) != null);
        Steps.tap(profile.getWindow().getDecorView(), R.id.tvIveGifts);
        Host.idle(3);
        // the profile's panel has no receiver row: the profile's user receives
        GiftPanelView panel = (GiftPanelView) visible(profile.getWindow().getDecorView(), R.id.fl_gift_panel);
        assertNotNull("gift panel shown", panel);
        // the panel was laid out in the window's first, smaller size: passes at the phone's size settle its grid
        Steps.waitUntil("the gifts show", () -> {
            Host.layOut(panel.getRootView());
            return Steps.withText(panel, "Rose") != null;
        });
        Steps.tapText(panel, "Rose");
        Steps.tap(panel, R.id.tv_send);
        Host.idle(10);

        // The same charge as in the room: 50 less 10.
        assertEquals(40, server.store().balance(me));
    }

    @Test
    public void tooLittleBalanceOpensTheRechargePrompt() throws Exception {
        // With 5 the send is refused: the store still reads 5 and the insufficient-balance prompt
        // appears.
        server.store().setBalance(me, 5); // too little for any gift: the refused case
        RoomActivity room = roomWithGiftPanel();
        GiftPanelView panel = room.giftSheet.binding.panel;
        tapSecondReceiver(panel);
        Steps.tap(panel, R.id.tv_send);
        Host.idle(10);

        assertEquals(5, server.store().balance(me));
        // The prompt is found by its text through the helper in RoomLuckDrawPannelActivityTest.
        Dialog prompt = RoomLuckDrawPannelActivityTest.prompt(room.getString(R.string.text_balance_insufficient));
        assertNotNull("recharge prompt shown", prompt);
        Host.tap(prompt.findViewById(R.id.tv_confirm));
        // The prompt's confirm starts MyWalletActivity, so the started intent is read rather than
        // a launched screen.
        assertEquals(MyWalletActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
    }

    @Test
    public void graffitiGiftIsDrawnAndCharged() throws Exception {
        server.store().setBalance(me, 500); // Bob's 50 is too little for a drawing, and a recharge never completes here
        RoomActivity room = roomWithGiftPanel();
        GiftPanelView panel = room.giftSheet.binding.panel;
        tapSecondReceiver(panel);
        // Rose can be drawn: the graffiti panel opens on it
        Steps.tap(panel, R.id.iv_graffiti_enter);
        Host.idle(5);
        View graffiti = room.graffitiPanel.rootView;
        assertEquals(View.VISIBLE, graffiti.getVisibility());

        // one stroke of ten roses (10 each) across the canvas (a rose each 60 px = 30dp, past the 20dp spacing), then send
        View canvas = graffiti.findViewById(R.id.graffiti_draw_view);
        // The gesture shares one down time t: down at x 30, nine moves at 30 + i*60 (90 to 570)
        // spaced 20 ms apart, then up at 570 after 220 ms, all at y 100. That places ten roses at
        // 10 each, and 500 less 100 leaves 400.
        long t = SystemClock.uptimeMillis();
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 30, 100, 0));
        for (int i = 1; i < 10; i++) {
            canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 30 + i * 60, 100, 0));
        }
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, 30 + 9 * 60, 100, 0));
        Steps.tap(graffiti, R.id.tv_graffiti_send);
        Host.idle(10);
        assertEquals(400, server.store().balance(me));
    }

    @Test
    public void nobleGiftNamesItsLevelAndOpensTheNoblePage() throws Exception {
        // Levels are dropped and reloaded so the Crown's required level comes from this server,
        // and the wait covers that load.
        Steps.forgetStaticResources("level");
        RoomActivity room = roomWithGiftPanel();
        Steps.waitUntil("the levels loaded", () -> StaticResourceManager.getInstance().getLevel() != null);
        GiftPanelView panel = room.giftSheet.binding.panel;
        tapSecondReceiver(panel);
        // the Crown needs a noble's 100 points, which Bob hasn't: he is told the level that opens it
        Steps.tapText(panel, "Crown");
        Steps.tap(panel, R.id.tv_send);
        // Bob lacks the points, so a TitledConfirmDialog with the level's text appears instead of
        // the gift being sent.
        Dialog asked = Steps.dialog(app.ui.dialog2.TitledConfirmDialog.class);
        assertNotNull(Steps.withText(asked.getWindow().getDecorView(), "开通Knight后使用"));
        Steps.tap(asked.getWindow().getDecorView(), R.id.tv_confirm);
        WebViewActivity page = Steps.open(WebViewActivity.class);
        String loaded = Shadows.shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
        // The noble page loads from this server's /h5/nobility path with _nobility=1 in the query;
        // the assertion message shows the URL when it does not.
        assertTrue(loaded, loaded.startsWith(server.baseUrl() + "/h5/nobility?") && loaded.contains("_nobility=1"));
        // Nothing was charged, so Bob's 50 stands.
        assertEquals(50, server.store().balance(me));
    }

    @Test
    public void luckyBagOpensAGiftShownInTheRoom() throws Exception {
        RoomActivity room = roomWithGiftPanel();
        GiftPanelView panel = room.giftSheet.binding.panel;
        tapSecondReceiver(panel);
        Steps.tapText(panel, "Lucky bag");
        Steps.tap(panel, R.id.tv_send);
        Host.idle(10);
        // The bag costs 20, so 50 leaves 30.
        assertEquals(30, server.store().balance(me));
        // the room's row: Alice got a gift out of the bag
        View messages = room.findViewById(R.id.recycler_view_message);
        Steps.waitUntil("the bag's row", () -> Steps.shows(messages, "Lucky bag"));
        // The row holding "Lucky bag" must also name Alice, who receives the gift drawn from it.
        assertTrue(Steps.shows((View) Steps.withText(messages, "Lucky bag").getParent(), "Alice"));
    }

    @Test
    public void backKeyClosesThePanelAndStaysInTheRoom() throws Exception {
        RoomActivity room = roomWithGiftPanel();
        // The back key goes to the panel first: the panel becomes GONE and the room does not
        // finish.
        Host.pressBack();
        Host.idle(5);
        assertEquals(View.GONE, room.giftSheet.binding.panel.getVisibility());
        assertFalse(room.isFinishing());
    }

    /** Taps the second entry of the receiver row (the first is "all seats"). */
    private static void tapSecondReceiver(GiftPanelView panel) throws Exception {
        RecyclerView receivers = panel.findViewById(R.id.id_rv_receiver);
        // Laid out first so the layout manager has a view at position 1 to tap.
        Host.layOut(panel.getRootView());
        Host.tap(receivers.getLayoutManager().findViewByPosition(1));
    }
}
