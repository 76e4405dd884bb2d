package app.bill;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.brarito.guigui.Host;
import com.brarito.guigui.R;
import com.brarito.guigui.login.activity.SplashActivity;
import com.brarito.guigui.userCenter.activity.UserDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.LooperMode;

import app.account.SessionManager;
import app.chat2.BalanceManager;
import app.network.AppConfig;
import app.util2.Router;
import app.util2.SharedPrefs;
import stubserver.StubServer;
import ui.dialog.RiskStatementDialog;

/** J09 send a gift from a profile: the price is charged and the panel closes. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class UserDetailFragmentTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        server = Host.startServer();
        AppConfig.config.clear();
        BalanceManager.getInstance().setGoodsList(null);
        SharedPrefs.getInstance().putBoolean(RiskStatementDialog.adoptedKey, true);
        SessionManager.getInstance().setToken(server.store().newToken(
                server.store().userByPhone("13800000001").get("userId").getAsInt()));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void giftFromProfileIsChargedAndClosesThePanel() throws Exception {
        Activity home = Host.settle(Host.launch(SplashActivity.class, new Intent()));
        // the app's crash handler ends the process (System.exit); a crash on a worker thread is printed instead
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> e.printStackTrace(System.out));
        int alice = server.store().userByPhone("13800000001").get("userId").getAsInt();
        int bob = server.store().userByPhone("13800000002").get("userId").getAsInt();
        Router.openUserDetail(home, bob, 1);
        UserDetailActivity detail = Host.launch(UserDetailActivity.class, Host.nextStarted());
        Host.idle(10);
        View page = detail.getSupportFragmentManager().findFragmentById(R.id.fl_container).getView();

        // the gift panel opens on the first gift (Rose, 10); sending it charges Alice's 5000
        page.findViewById(R.id.tvIveGifts).performClick();
        Host.idle(2);
        page.findViewById(R.id.fl_gift_panel).findViewById(R.id.tv_send).performClick();
        Host.idle(10);
        assertEquals(4990, server.store().balance(alice));
        assertEquals(4990, BalanceManager.getInstance().getCrystalCount(), 0);
        // the panel closes once the gift is sent
        assertEquals(View.GONE, page.findViewById(R.id.fl_gift_panel).getVisibility());
    }
}
