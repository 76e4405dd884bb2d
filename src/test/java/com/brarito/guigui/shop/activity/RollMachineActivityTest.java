package com.brarito.guigui.shop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.brarito.guigui.Host;
import com.brarito.guigui.R;
import com.brarito.guigui.lantaren.activity.RoomLuckDrawPannelActivityTest;
import com.brarito.guigui.login.activity.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import app.account.SessionManager;
import app.chat2.BalanceManager;
import app.network.AppConfig;
import app.util2.Router;
import app.util2.SharedPrefs;
import stubserver.StubServer;
import ui.dialog.RiskStatementDialog;

/** J13 the gacha machine: one turn costs its price from the balance and its prize is shown. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RollMachineActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        server = Host.startServer();
        SharedPrefs.getInstance().putBoolean(RiskStatementDialog.adoptedKey, true);
        AppConfig.config.clear();
        BalanceManager.getInstance().setGoodsList(null);
        SessionManager.getInstance().setToken(server.store().newToken(
                server.store().userByPhone("13800000002").get("userId").getAsInt()));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void oneTurnIsChargedAndItsPrizeShown() throws Exception {
        Activity home = Host.settle(Host.launch(SplashActivity.class, new Intent()));
        Router.handleUrl(home, "luck://2");
        Activity machine = Host.settle(home);
        assertTrue("gacha opened: " + machine, machine instanceof RollMachineActivity);
        int bob = server.store().userByPhone("13800000002").get("userId").getAsInt();

        machine.findViewById(R.id.iv_roll_one).performClick();
        Host.idle(10);
        assertEquals(30, server.store().balance(bob));
        // a tap on the running machine shows the result once it has come
        machine.findViewById(R.id.svga_roll_play_one).performClick();
        Host.idle(5);
        Dialog result = ShadowDialog.getLatestDialog();
        assertTrue(result != null && result.isShowing());
        String shown = RoomLuckDrawPannelActivityTest.texts(result.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Rose"));
    }
}
