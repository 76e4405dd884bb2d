package com.brarito.guigui.userCenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarito.guigui.Host;
import com.brarito.guigui.R;
import com.brarito.guigui.lantaren.activity.RoomActivity;
import com.brarito.guigui.lantaren.service.RoomNewService;
import com.brarito.guigui.login.activity.SplashActivity;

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

import app.account.SessionManager;
import app.gift.LantaRenManager;
import app.network.AppConfig;
import app.util2.Router;
import app.util2.SharedPrefs;
import stubserver.StubServer;
import ui.dialog.RiskStatementDialog;

/** J28 rooms visited and followed, listed from the me tab: a row opens its room; a followed room is unfollowed. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RecentlyBrowseActivityTest {

    private static final int BOBS_ROOM = 200002;

    private StubServer server;
    private int alice;
    private Activity home;

    @Before
    public void setUp() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        server = Host.startServer();
        RoomNewService service = Robolectric.setupService(RoomNewService.class);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                RoomNewService.getStartIntent(), new ComponentName(RuntimeEnvironment.getApplication(), RoomNewService.class),
                service.onBind(RoomNewService.getStartIntent()));
        SharedPrefs.getInstance().putBoolean(RiskStatementDialog.adoptedKey, true);
        AppConfig.config.clear();
        if (LantaRenManager.getInstance().isInRoom()) {
            LantaRenManager.getInstance().leaveRoom();
        }
        alice = server.store().userByPhone("13800000001").get("userId").getAsInt();
        SessionManager.getInstance().setToken(server.store().newToken(alice));
        home = Host.settle(Host.launch(SplashActivity.class, new Intent()));
        home.findViewById(R.id.rl_me).performClick();
        Host.idle(3);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void visitedRoomIsListedAndItsRowEntersIt() throws Exception {
        // Alice visits Bob's room, follows it there, and leaves through the room's menu
        Router.openRoom(home, BOBS_ROOM, 0, "");
        RoomActivity room = (RoomActivity) Host.settle(home);
        room.findViewById(R.id.id_tv_follow).performClick();
        Host.idle(3);
        assertTrue(server.store().followedRooms.get(alice).contains(BOBS_ROOM));
        room.findViewById(R.id.id_iv_more).performClick();
        Host.idle(3);
        click(room.menuDialog.rootView, room.getString(R.string.exit_room));
        Host.idle(5);
        assertFalse(LantaRenManager.getInstance().isInRoom());

        RecentlyBrowseActivity history = open(R.id.ll_recently_view);
        click(row(history, "Bob's night talk"), "Bob's night talk");
        assertTrue(Host.settle(history) instanceof RoomActivity);
        assertEquals(BOBS_ROOM, LantaRenManager.getInstance().getRoomId());
    }

    @Test
    public void followedRoomIsListedAndUnfollowed() throws Exception {
        server.store().followedRooms.computeIfAbsent(alice, k -> new java.util.LinkedHashSet<>()).add(BOBS_ROOM);
        RecentlyBrowseActivity follows = open(R.id.ll_my_follow_room);
        View row = row(follows, "Bob's night talk");
        click(row, follows.getString(R.string.cancel_follow)); // the row's swipe menu
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), follows.getString(R.string.text_confirm));
        Host.idle(5);
        assertFalse(server.store().followedRooms.get(alice).contains(BOBS_ROOM));
        assertEquals(0, ((RecyclerView) follows.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    /** Taps an entry of the me tab and returns the list it opens, filled. */
    private RecentlyBrowseActivity open(int entry) throws Exception {
        home.findViewById(entry).performClick();
        Host.idle(3);
        Intent next = Host.nextStarted();
        assertNotNull(next);
        RecentlyBrowseActivity list = Host.launch(RecentlyBrowseActivity.class, next);
        Host.idle(5);
        return list;
    }

    private static View row(Activity list, String name) {
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (withText(rv.getChildAt(i), name) != null) {
                return rv.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name);
    }

    private static void click(View root, String text) throws InterruptedException {
        View v = withText(root, text);
        assertNotNull("no " + text, v);
        while (!v.hasOnClickListeners()) {
            if (v.getParent() instanceof AdapterView) { // a list dialog's row
                AdapterView<?> rows = (AdapterView<?>) v.getParent();
                rows.performItemClick(v, rows.getPositionForView(v), 0);
                Host.idle(3);
                return;
            }
            v = (View) v.getParent();
        }
        v.performClick();
        Host.idle(3);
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
