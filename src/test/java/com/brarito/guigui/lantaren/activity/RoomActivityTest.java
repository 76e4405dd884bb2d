package com.brarito.guigui.lantaren.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarito.guigui.Host;
import com.brarito.guigui.R;
import com.brarito.guigui.lantaren.service.RoomNewService;
import com.brarito.guigui.login.activity.SplashActivity;
import com.brarito.guigui.main.activity.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.account.SessionManager;
import app.gift.LantaRenManager;
import app.lantaren.ui.RoomMicsSlice;
import app.network.AppConfig;
import app.util2.Router;
import app.util2.SharedPrefs;
import stubserver.StubServer;
import ui.dialog.RiskStatementDialog;

/** J07 enter a room, see seats, online users and toolbar, go up and down a seat by tapping it, leave. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RoomActivityTest {

    private static final int ROOM = 200002; // Bob's room, ten seats in a grid

    private StubServer server;
    private int me;
    private RoomActivity room;

    @Before
    public void setUp() throws Exception {
        // the user allows the phone-state and (taking a seat) microphone prompts
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.RECORD_AUDIO);
        server = Host.startServer();
        // the system's part of binding the room service the app binds on entering a room
        RoomNewService service = Robolectric.setupService(RoomNewService.class);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                RoomNewService.getStartIntent(), new ComponentName(RuntimeEnvironment.getApplication(), RoomNewService.class),
                service.onBind(RoomNewService.getStartIntent()));
        SharedPrefs.getInstance().putBoolean(RiskStatementDialog.adoptedKey, true);
        AppConfig.config.clear();
        if (LantaRenManager.getInstance().isInRoom()) {
            LantaRenManager.getInstance().leaveRoom();
        }
        me = server.store().userByPhone("13800000001").get("userId").getAsInt(); // Alice
        SessionManager.getInstance().setToken(server.store().newToken(me));
        // logged in through the splash (saved token), then into the room the way every caller opens one
        Activity home = Host.settle(Host.launch(SplashActivity.class, new Intent()));
        assertTrue("home reached: " + home, home instanceof HomeActivity);
        Router.openRoom(home, ROOM, 0, "");
        Activity top = Host.settle(home);
        assertTrue("room opened: " + top, top instanceof RoomActivity);
        room = (RoomActivity) top;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void enterTakeSeatGoDownAndLeave() throws Exception {
        // the screen: toolbar with the room's name, one view per seat, Alice the one user online
        assertEquals("Bob's night talk", text(room.topPresenter.rootView, R.id.id_tv_room_name));
        assertEquals(10, seats().size());
        assertEquals("1人", text(room.findViewById(android.R.id.content), R.id.tv_online_number));

        // tap seat 2, then "take the seat" in its menu
        seats().get(2).positionIcon.performClick();
        Host.idle(3);
        room.micOperateMenuDialog.rootView.findViewById(R.id.id_rl_menu_item_7).performClick();
        Host.idle(10);
        assertEquals(me, server.store().seats.get(ROOM)[2]);
        assertTrue(LantaRenManager.getInstance().findMicById(2).isOnMic(me));
        assertEquals("Alice", seats().get(2).nameView.getText().toString());

        // tap my own seat, then "leave the seat" on my card
        seats().get(2).userPic.performClick();
        Host.idle(5);
        room.pluginFragment.rootView.findViewById(R.id.ll_push_mic_down).performClick();
        Host.idle(5);
        assertEquals(0, server.store().seats.get(ROOM)[2]);
        assertFalse(LantaRenManager.getInstance().isOnMic());

        // the toolbar's menu, then "exit room"
        room.findViewById(R.id.id_iv_more).performClick();
        Host.idle(3);
        clickText(room.menuDialog.rootView, room.getString(R.string.exit_room));
        Host.idle(3);
        // having talked on a seat, she is asked to follow the room first: she just leaves
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        Host.idle(5);
        assertFalse(LantaRenManager.getInstance().isInRoom());
        assertTrue(room.isFinishing());
        assertFalse(server.store().members.get(ROOM).contains(me));
    }

    @Test
    public void seatTakenByAnotherIsRefused() throws Exception {
        int bob = server.store().userByPhone("13800000002").get("userId").getAsInt();
        server.store().seats.get(ROOM)[3] = bob; // taken after Alice's seat list was loaded
        seats().get(3).positionIcon.performClick();
        Host.idle(3);
        room.micOperateMenuDialog.rootView.findViewById(R.id.id_rl_menu_item_7).performClick();
        Host.idle(10);
        assertFalse(LantaRenManager.getInstance().isOnMic());
        assertEquals(bob, server.store().seats.get(ROOM)[3]);
        assertEquals(room.getString(R.string.text_mic_been_occupied), ShadowToast.getTextOfLatestToast());
    }

    /** The seat views by seat number (the seat slice keeps them). */
    private SparseArray<RoomMicsSlice.MicViewHolder> seats() throws Exception {
        return field(field(room.pagerFragment.pages[1], "title"), "micViews");
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object o, String name) throws Exception {
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(o);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void clickText(View root, String text) {
        View v = withText(root, text);
        if (v == null) {
            throw new AssertionError("no " + text);
        }
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    private static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
