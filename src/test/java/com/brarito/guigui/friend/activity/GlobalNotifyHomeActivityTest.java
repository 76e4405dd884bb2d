/*
 * Opens the broadcast wall from the me tab and checks what the first page of its list shows. A
 * gift sent through the server as another user appears as a row naming the sender, the receiver,
 * the gift and its count. With nothing sent, the failed view shows the empty text instead. Each
 * test gets its own server, started before it and stopped after it, with the first user logged in.
 */
package com.brarito.guigui.friend.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarito.guigui.Host;
import com.brarito.guigui.R;
import com.brarito.guigui.Steps;
import com.brarito.guigui.main.activity.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import stubserver.StubServer;

/** The broadcast wall, opened by tapping the me tab's row: a gift another user gave is listed; an empty wall says there is nothing yet. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GlobalNotifyHomeActivityTest {

    private StubServer server;
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
        home = Steps.startLoggedIn(server, "13800000001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Me tab, then the broadcast wall row, tapped. */
    private GlobalNotifyHomeActivity openWall() throws Exception {
        // Tapping the me tab switches the home's page; the idle lets it lay out before the
        // broadcast row is tapped.
        Steps.tap(home.getWindow().getDecorView(), R.id.rl_me);
        Host.idle(3);
        Steps.tap(home.getWindow().getDecorView(), R.id.ll_global_notify);
        GlobalNotifyHomeActivity wall = Steps.open(GlobalNotifyHomeActivity.class);
        // the first page answered: listed, or the failed view shown
        View failed = ((ViewGroup) wall.findViewById(R.id.failed_view)).getChildAt(0);
        RecyclerView list = wall.findViewById(R.id.recycler_view);
        // The wait ends on either outcome, so openWall serves both the listed case and the empty
        // case.
        Steps.waitUntil("the first page", () -> list.getAdapter().getItemCount() > 0 || failed.getVisibility() == View.VISIBLE);
        return wall;
    }

    @Test
    public void wallListsGiftSent() throws Exception {
        // Carol gives Bob three hearts from her phone
        Steps.asUser(server, "13800000003", "voice_gift", "user_id", String.valueOf(Steps.userId(server, "13800000002")),
                "gift_id", "2", "gift_num", "3");

        GlobalNotifyHomeActivity wall = openWall();
        RecyclerView list = wall.findViewById(R.id.recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
        // Laid out so the list has its first row as a child view.
        Host.layOut(wall.getWindow().getDecorView());
        View row = list.getChildAt(0);
        assertEquals("Carol", ((TextView) row.findViewById(R.id.tv_high_sender_name)).getText().toString());
        assertEquals("Bob", ((TextView) row.findViewById(R.id.tv_high_receiver_name)).getText().toString());
        assertEquals("Heart x3", ((TextView) row.findViewById(R.id.tv_high_gift_name_num)).getText().toString());
        assertEquals(View.GONE, ((ViewGroup) wall.findViewById(R.id.failed_view)).getChildAt(0).getVisibility());
    }

    @Test
    public void emptyWallShowsFailedView() throws Exception {
        GlobalNotifyHomeActivity wall = openWall();
        // No gift was sent in this test, so the first page is empty and the failed view carries
        // the empty_default text.
        assertEquals(0, ((RecyclerView) wall.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, ((ViewGroup) wall.findViewById(R.id.failed_view)).getChildAt(0).getVisibility());
        assertTrue(Steps.shows(wall.findViewById(R.id.failed_view), wall.getString(R.string.empty_default)));
    }
}
