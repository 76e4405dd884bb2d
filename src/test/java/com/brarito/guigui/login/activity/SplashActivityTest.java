/*
 * Follows where SplashActivity sends a first launch, against a StubServer, with the phone-state
 * permission granted and consent not yet given. Accepting consent loads the navigation map into
 * AppConfig and then opens login; a saved, valid token goes straight to Home; a single refusal
 * shows a second consent dialog and starts nothing until the user agrees. waitForStart polls
 * Host.nextStarted until some screen starts and returns its intent.
 */
package com.brarito.guigui.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;

import com.brarito.guigui.Host;
import com.brarito.guigui.R;
import com.brarito.guigui.Steps;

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
import com.brarito.guigui.main.activity.HomeActivity;
import stubserver.StubServer;
import ui.dialog.RiskStatementDialog;

/** First launch: consent, navigation from the server, then login (no token). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SplashActivityTest {

    private StubServer server;

    @Before
    public void setUp() {
        // the user allows the phone-state permission the splash asks for
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        server = Host.startServer();
        // the app's singletons outlive a test: start each one as a first launch with no login
        SharedPrefs.getInstance().putBoolean(RiskStatementDialog.adoptedKey, false);
        // An empty token together with a cleared AppConfig makes every test start logged out and
        // without a navigation map.
        SessionManager.getInstance().setToken("");
        AppConfig.config.clear();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void acceptingConsentLoadsNavigationAndOpensLogin() throws Exception {
        Host.launch(SplashActivity.class, new Intent());
        // Steps.dialog returns the dialog in front, which must be the consent dialog before
        // anything else happens.
        Dialog consent = Steps.dialog();
        assertTrue(consent instanceof RiskStatementDialog);

        Steps.tap(consent.getWindow().getDecorView(), R.id.id_tv_confirm);
        Intent next = waitForStart();
        // AppConfig having the "user_self" key shows the navigation map arrived before login
        // opened.
        assertNotNull("navigation loaded", AppConfig.config.get("user_self"));
        assertEquals(PhoneLoginActivity_A.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void savedTokenGoesStraightHome() throws Exception {
        SharedPrefs.getInstance().putBoolean(RiskStatementDialog.adoptedKey, true);
        // Consent already given plus a token the server issued for the first seeded user makes the
        // splash skip both consent and login.
        SessionManager.getInstance().setToken(server.store().newToken(Steps.userId(server, "13800000001")));
        Host.launch(SplashActivity.class, new Intent());
        assertEquals(HomeActivity.class.getName(), waitForStart().getComponent().getClassName());
    }

    @Test
    public void refusingConsentOnceAsksAgainAndAgreeingThenOpensLogin() throws Exception {
        // a second refusal ends the process (System.exit), which a test can't host
        Host.launch(SplashActivity.class, new Intent());
        // The first consent dialog is refused through its cancel button.
        Dialog consent = Steps.dialog();
        Steps.tap(consent.getWindow().getDecorView(), R.id.id_tv_cancel);
        Host.idle(2);
        Dialog tips = Steps.dialog();
        assertTrue(tips instanceof RiskStatementDialog && tips != consent);
        // Nothing starts and no navigation loads while consent is still refused.
        assertNull(Host.nextStarted());
        assertTrue(AppConfig.config.isEmpty());

        Steps.tap(tips.getWindow().getDecorView(), R.id.id_tv_confirm);
        assertEquals(PhoneLoginActivity_A.class.getName(), waitForStart().getComponent().getClassName());
    }

    private static Intent waitForStart() throws InterruptedException {
        // A one-element array because the lambda cannot assign a local; it keeps the intent found
        // by the last poll.
        Intent[] next = new Intent[1];
        Steps.waitUntil("a screen starts", () -> (next[0] = Host.nextStarted()) != null);
        return next[0];
    }
}
