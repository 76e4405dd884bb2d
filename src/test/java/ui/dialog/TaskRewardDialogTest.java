package ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.brarito.guigui.Host;
import com.brarito.guigui.R;
import com.brarito.guigui.login.activity.SplashActivity;
import com.brarito.guigui.main.activity.HomeActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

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
import app.home.HomeVoiceFragment;
import app.network.AppConfig;
import app.util2.SharedPrefs;
import stubserver.StubServer;

/**
 * J24 task rewards: the browse-rooms task of the server rewards the user after thirty more pages of the home
 * room list; the reward shows in the app's dialog and lands in the backpack on the server.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TaskRewardDialogTest {

    private StubServer server;
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        server = Host.startServer();
        AppConfig.config.clear();
        SharedPrefs.getInstance().putBoolean(RiskStatementDialog.adoptedKey, true);
        SessionManager.getInstance().setToken(server.store().newToken(100001));
        Host.settle(Host.launch(SplashActivity.class, new Intent()));
        home = (HomeActivity) Host.settle(Host.launch(SplashActivity.class, new Intent()));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void thirtyMorePagesReceiveTheTaskReward() throws Exception {
        HomeVoiceFragment voice = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeVoiceFragment) {
                voice = (HomeVoiceFragment) f;
            }
        }
        SmartRefreshLayout list = voice.getView().findViewById(R.id.refreshLayout);
        for (int page = 1; page <= 30; page++) {
            assertNull("no reward before the thirtieth page", reward());
            list.autoLoadMore();
            for (int i = 0; i < 20 && (i == 0 || list.isLoading()); i++) {
                Host.idle(1);
            }
        }
        Host.idle(4);
        Dialog dialog = reward();
        assertNotNull(dialog);
        assertEquals(1, server.store().backpack.get(100001).get(2003).intValue());
        assertTrue(hasText(dialog.findViewById(R.id.easyrecyclerandholderview), "x1"));
    }

    private static Dialog reward() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof TaskRewardDialog && d.isShowing()) {
                return d;
            }
        }
        return null;
    }

    private static boolean hasText(android.view.View v, String text) {
        if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString())) {
            return true;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                if (hasText(((android.view.ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
