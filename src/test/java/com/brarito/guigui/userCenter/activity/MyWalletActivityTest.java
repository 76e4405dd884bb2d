package com.brarito.guigui.userCenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.brarito.guigui.Host;
import com.brarito.guigui.R;
import com.brarito.guigui.login.activity.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowPackageManager;

import android.widget.EditText;
import android.widget.TextView;

import app.account.SessionManager;
import app.chat2.BalanceManager;
import app.network.AppConfig;
import app.util2.SharedPrefs;
import com.google.gson.JsonObject;
import stubserver.StubServer;
import ui.dialog.RiskStatementDialog;

/** J21 wallet: the balance from the server shows; a recharge creates an order that stays unpaid. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MyWalletActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        server = Host.startServer();
        BalanceManager.getInstance().setGoodsList(null);
        AppConfig.config.clear();
        // logged in as the user with 5000: the splash loads the navigation and goes home
        SharedPrefs.getInstance().putBoolean(RiskStatementDialog.adoptedKey, true);
        SessionManager.getInstance().setToken(server.store().newToken(
                server.store().userByPhone("13800000001").get("userId").getAsInt()));
        Host.launch(SplashActivity.class, new Intent());
        Intent home = null;
        for (int i = 0; i < 40 && home == null; i++) {
            Host.idle(1);
            home = Host.nextStarted();
        }
        assertNotNull(home);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void balanceShowsAndRechargeOrderStaysUnpaid() throws Exception {
        MyWalletActivity wallet = Host.launch(MyWalletActivity.class, new Intent());
        assertEquals(5000, BalanceManager.getInstance().getCrystalCount(), 0);
        assertEquals(BalanceManager.getInstance().getCrystalCountText(),
                ((TextView) wallet.findViewById(R.id.tv_coin_balance)).getText().toString());

        // the user has Alipay installed and agreed to the minor-payment terms
        ShadowPackageManager pm = Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName alipay = new ComponentName("com.eg.android.AlipayGphone", "AlipayEntry");
        pm.addActivityIfNotPresent(alipay);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("alipays");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        pm.addIntentFilterForActivity(alipay, filter);
        SharedPrefs.getInstance().putBoolean("RECHARGE_CHILD_PAY_AGREE", true);

        wallet.findViewById(R.id.rl_ali_pay).performClick();
        int scale = app.config3.PluginLoader.getInstance().getPlugin().getRechargeScale();
        ((EditText) wallet.findViewById(R.id.et_custom_price)).setText(String.valueOf(scale * 6));
        wallet.findViewById(R.id.tv_custom_price).performClick();
        Host.idle(10);

        assertEquals(1, server.store().orders.size());
        JsonObject order = server.store().orders.get(0);
        assertEquals(600, order.get("money").getAsInt());
        assertEquals(0, order.get("state").getAsInt());
        assertEquals(5000, server.store().balance(server.store().userByPhone("13800000001").get("userId").getAsInt()));
        assertEquals(5000, BalanceManager.getInstance().getCrystalCount(), 0);
    }
}
