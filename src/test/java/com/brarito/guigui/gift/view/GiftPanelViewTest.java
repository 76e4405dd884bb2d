package com.brarito.guigui.gift.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarito.guigui.Host;
import com.brarito.guigui.R;
import com.brarito.guigui.lantaren.activity.RoomActivity;
import com.brarito.guigui.lantaren.activity.RoomLuckDrawPannelActivityTest;
import com.brarito.guigui.lantaren.service.RoomNewService;
import com.brarito.guigui.login.activity.SplashActivity;
import com.brarito.guigui.main.activity.HomeActivity;
import com.brarito.guigui.userCenter.activity.MyWalletActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.LooperMode;

import java.util.LinkedHashSet;

import app.account.SessionManager;
import app.chat2.BalanceManager;
import app.gift.LantaRenManager;
import app.network.AppConfig;
import app.util2.Router;
import app.util2.SharedPrefs;
import stubserver.StubServer;
import ui.dialog.RiskStatementDialog;

/** J09 send a gift in a room to the user on a seat: the price is charged, the gift shows in the room. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GiftPanelViewTest {

    private static final int ROOM = 200001;
    private StubServer server;
    private int me;
    private int alice;

    @Before
    public void setUp() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.RECORD_AUDIO);
        server = Host.startServer();
        RoomNewService service = Robolectric.setupService(RoomNewService.class);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                RoomNewService.getStartIntent(), new ComponentName(RuntimeEnvironment.getApplication(), RoomNewService.class),
                service.onBind(RoomNewService.getStartIntent()));
        SharedPrefs.getInstance().putBoolean(RiskStatementDialog.adoptedKey, true);
        AppConfig.config.clear();
        BalanceManager.getInstance().setGoodsList(null);
        if (LantaRenManager.getInstance().isInRoom()) {
            LantaRenManager.getInstance().leaveRoom();
        }
        me = server.store().userByPhone("13800000002").get("userId").getAsInt();
        alice = server.store().userByPhone("13800000001").get("userId").getAsInt();
        // Alice (the owner) sits on seat 1 of her room
        server.store().seatsOf(ROOM)[1] = alice;
        server.store().members.computeIfAbsent(ROOM, k -> new LinkedHashSet<>()).add(alice);
        SessionManager.getInstance().setToken(server.store().newToken(me));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Logs in through the splash (saved token), opens the room from home and the gift panel from its bar. */
    private RoomActivity roomWithGiftPanel() throws Exception {
        Activity home = Host.settle(Host.launch(SplashActivity.class, new Intent()));
        assertTrue("home reached: " + home, home instanceof HomeActivity);
        Router.openRoom(home, ROOM, 0, "");
        Activity room = Host.settle(home);
        assertTrue("room opened: " + room, room instanceof RoomActivity);
        // the app's crash handler ends the process (System.exit); a crash on a worker thread is printed instead
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> e.printStackTrace(System.out));
        room.findViewById(R.id.iv_gift).performClick();
        Host.idle(5);
        return (RoomActivity) room;
    }

    /** The first view with the id under root whose parents are all visible. */
    private static View visible(View root, int id) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root.getId() == id) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = visible(((ViewGroup) root).getChildAt(i), id);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    @Test
    public void giftToSeatedUserIsChargedAndShown() throws Exception {
        RoomActivity room = roomWithGiftPanel();
        GiftPanelView panel = room.giftSheet.binding.panel;
        assertEquals(View.VISIBLE, panel.getVisibility());
        // the receiver row lists everyone on the seats (and "all"): pick Alice, send the first gift (Rose, 10)
        assertEquals(2, ((RecyclerView) panel.findViewById(R.id.id_rv_receiver)).getAdapter().getItemCount());
        pickSecondReceiver(panel);
        panel.findViewById(R.id.tv_send).performClick();
        Host.idle(10);

        assertEquals(40, server.store().balance(me));
        assertEquals(40, BalanceManager.getInstance().getCrystalCount(), 0);
        TextView shown = (TextView) visible(room.getWindow().getDecorView(), R.id.id_tv_receiver);
        assertNotNull("gift banner in the room", shown);
        assertEquals("Alice", shown.getText().toString());
    }

    @Test
    public void tooLittleBalanceOpensTheRechargePrompt() throws Exception {
        server.store().setBalance(me, 5);
        RoomActivity room = roomWithGiftPanel();
        GiftPanelView panel = room.giftSheet.binding.panel;
        pickSecondReceiver(panel);
        panel.findViewById(R.id.tv_send).performClick();
        Host.idle(10);

        assertEquals(5, server.store().balance(me));
        Dialog prompt = RoomLuckDrawPannelActivityTest.prompt(room.getString(R.string.text_balance_insufficient));
        assertNotNull("recharge prompt shown", prompt);
        prompt.findViewById(R.id.tv_confirm).performClick();
        Host.idle(2);
        assertEquals(MyWalletActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
    }

    @Test
    public void graffitiGiftIsDrawnAndCharged() throws Exception {
        server.store().setBalance(me, 500);
        RoomActivity room = roomWithGiftPanel();
        GiftPanelView panel = room.giftSheet.binding.panel;
        pickSecondReceiver(panel);
        // Rose can be drawn: the graffiti panel opens on it
        panel.findViewById(R.id.iv_graffiti_enter).performClick();
        Host.idle(5);
        View graffiti = room.graffitiPanel.rootView;
        assertEquals(View.VISIBLE, graffiti.getVisibility());

        // one stroke of ten roses (10 each) across the canvas, then send
        View canvas = graffiti.findViewById(R.id.graffiti_draw_view);
        long t = SystemClock.uptimeMillis();
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 60, 100, 0));
        for (int i = 1; i < 10; i++) {
            canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 60 + i * 80, 100, 0));
        }
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, 60 + 9 * 80, 100, 0));
        graffiti.findViewById(R.id.tv_graffiti_send).performClick();
        Host.idle(10);
        assertEquals(400, server.store().balance(me));
    }

    /** Taps the second entry of the receiver row (the first is "all seats"). */
    private static void pickSecondReceiver(GiftPanelView panel) throws Exception {
        RecyclerView receivers = panel.findViewById(R.id.id_rv_receiver);
        receivers.scrollToPosition(1);
        Host.idle(2);
        receivers.getLayoutManager().findViewByPosition(1).performClick();
    }
}
