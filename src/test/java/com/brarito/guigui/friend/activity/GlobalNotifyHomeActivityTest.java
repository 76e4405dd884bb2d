package com.brarito.guigui.friend.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brarito.guigui.Host;
import com.brarito.guigui.R;
import com.brarito.guigui.login.activity.SplashActivity;
import com.brarito.guigui.main.activity.HomeActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.LooperMode;

import app.account.SessionManager;
import app.home.HomeMeFragment;
import app.network.AppConfig;
import app.util2.SharedPrefs;
import stubserver.StubServer;
import ui.dialog.RiskStatementDialog;

/** J15 the broadcast wall: the gifts sent across the server, opened from the me tab; an empty wall shows the failed view. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GlobalNotifyHomeActivityTest {

    private StubServer server;
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        server = Host.startServer();
        AppConfig.config.clear();
        SharedPrefs.getInstance().putBoolean(RiskStatementDialog.adoptedKey, true);
        SharedPrefs.getInstance().putString(Host.NAVIGATION_SETTING, server.navigationUrl());
        SessionManager.getInstance().setToken(server.store().newToken(
                server.store().userByPhone("13800000001").get("userId").getAsInt()));
        Host.launch(SplashActivity.class, new Intent());
        Intent next = null;
        for (int i = 0; i < 40 && next == null; i++) {
            Host.idle(1);
            next = Host.nextStarted();
        }
        assertNotNull(next);
        home = Host.launch(HomeActivity.class, next);
        while (Host.nextStarted() != null) { }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Me tab, then the broadcast wall row. */
    private GlobalNotifyHomeActivity openWall() throws Exception {
        home.findViewById(R.id.rl_me).performClick();
        Host.idle(3);
        Fragment me = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeMeFragment) me = f;
        }
        me.getView().findViewById(R.id.ll_global_notify).performClick();
        Host.idle(2);
        Intent open = Host.nextStarted();
        assertEquals(GlobalNotifyHomeActivity.class.getName(), open.getComponent().getClassName());
        GlobalNotifyHomeActivity wall = Host.launch(GlobalNotifyHomeActivity.class, open);
        // the first page answered: listed, or the failed view shown
        View failed = ((ViewGroup) wall.findViewById(R.id.failed_view)).getChildAt(0);
        RecyclerView list = wall.findViewById(R.id.recycler_view);
        waitUntil(() -> list.getAdapter().getItemCount() > 0 || failed.getVisibility() == View.VISIBLE);
        return wall;
    }

    @Test
    public void wallListsGiftSent() throws Exception {
        // Bob sent Carol three hearts (the stand-in's record of his voice_gift)
        JsonObject bill = new JsonObject();
        bill.addProperty("userId", server.store().userByPhone("13800000002").get("userId").getAsInt());
        bill.addProperty("billType", 2);
        bill.addProperty("goodsId", 1002);
        bill.addProperty("goodsNum", 3);
        bill.addProperty("otherUserId", server.store().userByPhone("13800000003").get("userId").getAsInt());
        bill.addProperty("createTime", System.currentTimeMillis());
        server.store().bills.add(bill);

        GlobalNotifyHomeActivity wall = openWall();
        RecyclerView list = wall.findViewById(R.id.recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(0));
        list.getAdapter().bindViewHolder(row, 0);
        assertEquals("Bob", ((TextView) row.itemView.findViewById(R.id.tv_high_sender_name)).getText().toString());
        assertEquals("Carol", ((TextView) row.itemView.findViewById(R.id.tv_high_receiver_name)).getText().toString());
        assertEquals("Heart x3", ((TextView) row.itemView.findViewById(R.id.tv_high_gift_name_num)).getText().toString());
        assertEquals(View.GONE, ((ViewGroup) wall.findViewById(R.id.failed_view)).getChildAt(0).getVisibility());
    }

    @Test
    public void emptyWallShowsFailedView() throws Exception {
        GlobalNotifyHomeActivity wall = openWall();
        assertEquals(0, ((RecyclerView) wall.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, ((ViewGroup) wall.findViewById(R.id.failed_view)).getChildAt(0).getVisibility());
    }

    /** Runs the looper until the app shows what the server answered (or ten seconds or so pass). */
    private static void waitUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Host.idle(1);
        }
    }
}
