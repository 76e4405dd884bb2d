/*
 * Checks the blacklist screen against a stub server: two users are blocked through requests made
 * as the first user, then the app is started and settings opened. The test reads the list's rows
 * and the toolbar's remove action, and after a removal it compares the server's blacklist with the
 * rows left. Setup grants the permission, clears the static config and sets the token before any
 * screen opens.
 */
package com.brarito.guigui.userCenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarito.guigui.Host;
import com.brarito.guigui.R;
import com.brarito.guigui.Steps;
import com.brarito.guigui.login.activity.SplashActivity;
import com.brarito.guigui.main.activity.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import app.account.SessionManager;
import app.network.AppConfig;
import app.util2.SharedPrefs;
import stubserver.StubServer;
import ui.dialog.RiskStatementDialog;

/** Blacklist: settings -> blacklist lists the blocked users from the server; a picked one is removed. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BlackListUserActivityTest {

    /**
     * Started in setUp and stopped in tearDown; the blocks are seeded through it and checked in
     * its store.
     */
    private StubServer server;

    @Before
    public void setUp() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        server = Host.startServer();
        SharedPrefs.getInstance().putBoolean(RiskStatementDialog.adoptedKey, true);
        AppConfig.config.clear();
        // The token is set before either launch, so the app starts logged in as user 100001.
        SessionManager.getInstance().setToken(server.store().newToken(100001));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void blockedUsersAreListedAndOneIsRemoved() throws Exception {
        // Alice blocked Bob, then Carol, from her phone (as the chat settings do)
        Steps.asUser(server, "13800000001", "user_black_add", "user_id", "100002");
        // Added second, so Carol's row follows Bob's.
        Steps.asUser(server, "13800000001", "user_black_add", "user_id", "100003");
        Host.settle(Host.launch(SplashActivity.class, new Intent()));
        // The first launch does not reach home; only this second one is cast to HomeActivity.
        HomeActivity home = (HomeActivity) Host.settle(Host.launch(SplashActivity.class, new Intent()));
        SettingActivity settings = Steps.openSettings(home);
        Steps.tap(settings.getWindow().getDecorView(), R.id.ll_black_list);
        BlackListUserActivity list = Steps.open(BlackListUserActivity.class);
        // The list loads from the server, so the test idles before reading it.
        Host.idle(3);

        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // Rows are laid out only now, and findViewHolderForAdapterPosition needs laid-out holders.
        Host.layOut(rows.getRootView());
        assertEquals(2, rows.getAdapter().getItemCount());
        View bob = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Bob", ((TextView) bob.findViewById(R.id.tv_name)).getText().toString());
        View remove = list.findViewById(R.id.toolBarMenu);
        // The remove action stays disabled until a row is picked.
        assertFalse("remove waits for a pick", remove.isEnabled());
        Host.tap(bob);
        assertTrue(remove.isEnabled());
        Host.tap(remove);
        Host.idle(4);

        assertEquals(list.getString(R.string.remove_success), ShadowToast.getTextOfLatestToast());
        // The server's blacklist is keyed by the blocker and then by the blocked user; only Bob's
        // entry must be gone.
        assertFalse(server.store().blacklist.get(100001).containsKey(100002));
        assertTrue(server.store().blacklist.get(100001).containsKey(100003));
        // Laid out again after the removal, so the row count and the first row reflect the new
        // list.
        Host.layOut(rows.getRootView());
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("Carol", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name))
                .getText().toString());
    }

}
