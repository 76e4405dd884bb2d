package com.brarito.guigui.userCenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.brarito.guigui.Host;
import com.brarito.guigui.R;
import com.brarito.guigui.login.activity.SplashActivity;
import com.brarito.guigui.userCenter.view.UserNameView;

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
import app.util2.Router;
import app.util2.SharedPrefs;
import stubserver.StubServer;
import ui.dialog.RiskStatementDialog;

/** J18 view a profile: opened through the app's router, it shows the other user's data from the server. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class UserDetailActivityTest {

    private StubServer server;
    private Activity home;

    @Before
    public void setUp() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        server = Host.startServer();
        AppConfig.config.clear();
        // logged in as Alice: the splash loads the navigation and goes home
        SharedPrefs.getInstance().putBoolean(RiskStatementDialog.adoptedKey, true);
        SessionManager.getInstance().setToken(server.store().newToken(
                server.store().userByPhone("13800000001").get("userId").getAsInt()));
        Activity splash = Host.launch(SplashActivity.class, new Intent());
        home = Host.settle(splash);
        assertNotNull(SessionManager.getInstance().getUser());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void otherUsersProfileShowsTheirNickname() throws Exception {
        int bob = server.store().userByPhone("13800000002").get("userId").getAsInt();
        Router.openUserDetail(home, bob, 1);
        Intent open = Host.nextStarted();
        assertEquals(UserDetailActivity.class.getName(), open.getComponent().getClassName());
        UserDetailActivity detail = Host.launch(UserDetailActivity.class, open);
        Host.idle(10);
        UserNameView name = detail.findViewById(R.id.tv_nick_name);
        assertEquals("Bob", name.getText());
    }
}
