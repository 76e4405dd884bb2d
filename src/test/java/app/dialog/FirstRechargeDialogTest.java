package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.brarito.guigui.Host;
import com.brarito.guigui.R;
import com.brarito.guigui.login.activity.SplashActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.account.SessionManager;
import app.network.AppConfig;
import app.ui.dialog2.ListDialog;
import app.util2.Router;
import app.util2.SharedPrefs;
import stubserver.StubServer;
import ui.dialog.RiskStatementDialog;

/**
 * J24 first-recharge offer and gift bag: the server's activity entries link to them; the offer shows its
 * buy button while the user's first recharge of that tier is undone; buying is never paid (no pay app).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FirstRechargeDialogTest {

    private StubServer server;
    private Activity home;

    @Before
    public void setUp() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        server = Host.startServer();
        AppConfig.config.clear();
        SharedPrefs.getInstance().putBoolean(RiskStatementDialog.adoptedKey, true);
        SessionManager.getInstance().setToken(server.store().newToken(100001));
        // the server's activity entries (static resource "entrance"): the first-recharge offer and a gift bag
        server.store().seed.getAsJsonObject("resource").add("entrance", new Gson().fromJson("{\"version\":\""
                + server.port() + "\",\"data\":{\"1\":[" + entry("recharge://1", "recharge_100") + ","
                + entry("giftBag://bagId=5&Android=bag_5", "bag_5") + "]}}", JsonObject.class));
        Host.settle(Host.launch(SplashActivity.class, new Intent()));
        home = Host.settle(Host.launch(SplashActivity.class, new Intent()));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void offerAndGiftBagShowAndAreNeverPaid() throws Exception {
        assertNotNull("the tiers load at login", SessionManager.getInstance().findRechargeRecord("recharge_100"));
        Router.handleUrl(home, "recharge://1");
        Host.idle(2);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer instanceof FirstRechargeDialog && offer.isShowing());
        assertEquals("the first recharge is undone", View.VISIBLE, offer.findViewById(R.id.iv_recharge_go).getVisibility());
        offer.findViewById(R.id.iv_close).performClick();
        Host.idle(1);

        Router.handleUrl(home, "giftBag://bagId=5&Android=bag_5");
        Host.idle(2);
        Dialog bag = ShadowDialog.getLatestDialog();
        assertTrue(bag instanceof GiftBagDialog && bag.isShowing());
        bag.findViewById(R.id.iv_recharge_go).performClick();
        Host.idle(2);
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(pay instanceof ListDialog);
        ListView ways = pay.findViewById(R.id.lv_content_dialog);
        ways.performItemClick(null, 0, 0); // Alipay
        Host.idle(3);
        assertEquals(home.getString(R.string.please_install_alipay), ShadowToast.getTextOfLatestToast());
        assertTrue("no order, nothing paid", server.store().orders.isEmpty());
        assertEquals(5000, server.store().balance(100001));
    }

    private static String entry(String url, String taskId) {
        return "{\"pic\":\"act/" + taskId + ".png\",\"icon\":\"\",\"name\":\"" + taskId + "\",\"url\":\"" + url
                + "\",\"showType\":0,\"showTime\":0,\"hiddenTime\":4102444800000,\"taskId\":\"" + taskId + "\"}";
    }
}
