package com.brarito.guigui.userCenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.brarito.guigui.Host;
import com.brarito.guigui.R;
import com.brarito.guigui.login.activity.PhoneLoginActivity_A;
import com.brarito.guigui.login.activity.SplashActivity;
import com.brarito.guigui.main.activity.HomeActivity;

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
import app.home.HomeMeFragment;
import app.network.AppConfig;
import app.ui.dialog2.ChoiceDialog;
import app.util2.SharedPrefs;
import stubserver.StubServer;
import ui.dialog.RiskStatementDialog;

/** J23 settings and account: from the me tab to settings; log out back to the login screen. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SettingActivityTest {

    private StubServer server;

    @Before
    public void setUp() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        server = Host.startServer();
        // the app's SharedPrefs singleton outlives the test's Application: set its navigation setting too
        SharedPrefs.getInstance().putString(Host.NAVIGATION_SETTING, server.navigationUrl());
        SharedPrefs.getInstance().putBoolean(RiskStatementDialog.adoptedKey, true);
        AppConfig.config.clear();
        SessionManager.getInstance().setToken(server.store().newToken(
                server.store().userByPhone("13800000001").get("userId").getAsInt()));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void meTabOpensSettingsAndLogoutGoesToLogin() throws Exception {
        // (a first start stores the server's navigation in the app's DB, so this one reads it from there)
        Host.settle(Host.launch(SplashActivity.class, new Intent()));
        HomeActivity home = (HomeActivity) Host.settle(Host.launch(SplashActivity.class, new Intent()));
        home.findViewById(R.id.rl_me).performClick();
        Host.idle(3);
        Fragment me = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeMeFragment) {
                me = f;
            }
        }
        me.getView().findViewById(R.id.ll_setting).performClick();
        Host.idle(2);
        Intent next = Host.nextStarted();
        assertNotNull(next);
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, next).setup().get();
        Host.idle(3);

        settings.findViewById(R.id.tv_login_out).performClick();
        Host.idle(2);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof ChoiceDialog);
        assertTrue("logout waits for the confirmation", SessionManager.getInstance().isLoggedIn());
        confirm.findViewById(R.id.tv_confirm).performClick();
        Host.idle(3);

        assertFalse(SessionManager.getInstance().isLoggedIn());
        assertEquals("", SharedPrefs.getInstance().getString(SharedPrefs.USER_TOKEN, ""));
        Intent login = Host.nextStarted();
        assertNotNull(login);
        assertEquals(PhoneLoginActivity_A.class.getName(), login.getComponent().getClassName());
        assertTrue(settings.isFinishing());
    }
}
