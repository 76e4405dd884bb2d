package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brarito.guigui.Host;
import com.brarito.guigui.R;
import com.brarito.guigui.login.activity.SplashActivity;
import com.brarito.guigui.main.activity.HomeActivity;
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
import app.network.AppConfig;
import app.util2.SharedPrefs;
import stubserver.StubServer;
import ui.dialog.RiskStatementDialog;

/** J05 find a CP: the CP tab lists users of the other sex from the server; a card opens that user's profile. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeFindCpFragmentTest {

    private StubServer server;
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        server = Host.startServer();
        AppConfig.config.clear();
        SharedPrefs.getInstance().putBoolean(RiskStatementDialog.adoptedKey, true);
        // Alice (sex 2) is logged in: the CP tab looks for sex 1
        SessionManager.getInstance().setToken(server.store().newToken(id("13800000001")));
        Host.settle(Host.launch(SplashActivity.class, new Intent()));
        home = (HomeActivity) Host.settle(Host.launch(SplashActivity.class, new Intent()));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void cpTabListsOtherSexAndOpensProfile() throws Exception {
        home.findViewById(R.id.rl_find_cp).performClick();
        Host.idle(8);
        Fragment cp = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFindCpFragment) {
                cp = f;
            }
        }
        assertTrue(cp.isVisible());
        RecyclerView list = cp.getView().findViewById(R.id.recycler_view);
        // Bob is the only user of sex 1; the last row is the footer
        assertEquals(2, list.getAdapter().getItemCount());
        View card = list.getLayoutManager().findViewByPosition(0);
        assertEquals("Bob", ((TextView) card.findViewById(R.id.tv_user_name)).getText().toString());

        card.findViewById(R.id.id_iv_head).performClick();
        Intent open = Host.nextStarted();
        assertEquals(UserDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(String.valueOf(id("13800000002")),
                open.getBundleExtra("route_data").getString(UserDetailActivity.EXTRA_USER_ID));
    }

    private int id(String phone) {
        return server.store().userByPhone(phone).get("userId").getAsInt();
    }
}
