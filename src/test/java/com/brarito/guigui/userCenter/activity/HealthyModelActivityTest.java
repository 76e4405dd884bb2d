/*
 * Drives youth mode end to end from a logged-in home screen. setUp resets the HealthyManager
 * singleton and the app config, launches the splash with a fresh token, then opens settings and
 * the youth-mode screen, which it keeps in the youth field. The first test sets a password through
 * a two-entry PasswordDialog, fails a check with a different password, and then resets it through
 * HealthyModelResetPasswordActivity, whose pager moves from the phone page to the code page once
 * the stub server records a sent code. The second test builds the reset screen on its own and
 * recreates it before asking for a code. The looper is paused, so each step is followed by
 * Host.idle to let queued work run.
 */
package com.brarito.guigui.userCenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;


import com.brarito.guigui.Host;
import com.brarito.guigui.R;
import com.brarito.guigui.Steps;
import com.brarito.guigui.login.activity.SplashActivity;
import com.brarito.guigui.main.activity.HomeActivity;
import com.brarito.guigui.main.bean.HealthyManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import app.account.SessionManager;
import app.network.AppConfig;
import app.ui.dialog.PasswordDialog;
import app.util2.SharedPrefs;
import stubserver.StubServer;
import ui.dialog.RiskStatementDialog;

/**
 * Youth mode: settings -> youth mode; turning it on sets a password typed twice; turning it off checks the
 * password (a wrong one is refused); a forgotten password is reset with a code sent to the phone, which ends
 * the mode.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HealthyModelActivityTest {

    private StubServer server;
    private HealthyModelActivity youth;

    @Before
    public void setUp() throws Exception {
        // Granted before the splash is launched, since the grant only counts if it is already in
        // place when the app checks it.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        server = Host.startServer();
        // Stored as adopted up front so the start does not stop at the risk statement.
        SharedPrefs.getInstance().putBoolean(RiskStatementDialog.adoptedKey, true);
        AppConfig.config.clear();
        // HealthyManager is a singleton that outlives each test, so the mode is closed here; the
        // test's first assertion expects the open button, which belongs to the mode being off.
        HealthyManager.instance().closeHealthyModel();
        // A token from the stub store is set before the launch; setUp then casts the settled
        // activity to HomeActivity, and that cast would fail if the splash ended anywhere else.
        SessionManager.getInstance().setToken(server.store().newToken(100001));
        Host.settle(Host.launch(SplashActivity.class, new Intent()));
        HomeActivity home = (HomeActivity) Host.settle(Host.launch(SplashActivity.class, new Intent()));
        SettingActivity settings = Steps.openSettings(home);
        Steps.tap(settings.getWindow().getDecorView(), R.id.ll_healthy_model);
        // Steps.open returns the HealthyModelActivity that the tap started, and both tests reach
        // it through this field.
        youth = Steps.open(HealthyModelActivity.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void youthModeIsSetCheckedAndItsPasswordReset() throws Exception {
        assertEquals(View.VISIBLE, youth.findViewById(R.id.tv_open_health_model).getVisibility());
        Steps.tap(youth.getWindow().getDecorView(), R.id.tv_open_health_model);
        Host.idle(2);
        // One dialog takes the password twice: the first entry is advanced with tv_next and the
        // repeat with tv_confirm.
        Dialog set = Steps.dialog();
        assertTrue(set instanceof PasswordDialog);
        type(set, "1357");
        Steps.tap(set.getWindow().getDecorView(), R.id.tv_next);
        type(set, "1357");
        Steps.tap(set.getWindow().getDecorView(), R.id.tv_confirm);
        Host.idle(2);
        // Both the manager's state and the toast are checked, because the toast alone would not
        // prove that the mode was stored.
        assertTrue(HealthyManager.instance().isBeginHealthyModel());
        assertEquals(youth.getString(R.string.text_healthy_model_isopen), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, youth.findViewById(R.id.tv_close_health_model).getVisibility());

        // turning it off asks for the password: a wrong one keeps the mode on
        Steps.tap(youth.getWindow().getDecorView(), R.id.tv_close_health_model);
        Host.idle(2);
        Dialog check = Steps.dialog();
        // Checking uses a new dialog, not the one that set the password.
        assertTrue(check instanceof PasswordDialog && check != set);
        type(check, "2468");
        Steps.tap(check.getWindow().getDecorView(), R.id.tv_confirm);
        Host.idle(2);
        // The exact wrong-password toast is compared, and the mode must still be on afterwards.
        assertEquals("验证密码错误,请重新输入！", ShadowToast.getTextOfLatestToast());
        assertTrue(HealthyManager.instance().isBeginHealthyModel());
        Host.pressBack(); // the user closes the password dialog
        Host.idle(1);

        // forgotten password: a code sent to the user's phone resets it and ends the mode
        Steps.tap(youth.getWindow().getDecorView(), R.id.tv_reset_password);
        HealthyModelResetPasswordActivity reset = Steps.open(HealthyModelResetPasswordActivity.class);
        // The reset screen's first pager page already holds the logged-in user's number, filled in
        // without any typing.
        View phonePage = reset.pagerAdapter.getItem(0).getView();
        assertEquals("13800000001", ((android.widget.TextView) phonePage.findViewById(R.id.id_et_input_phone_num)).getText().toString());
        Host.tap(phonePage.findViewById(R.id.id_tv_get_code));
        Host.idle(6);
        // The stub store records each sent code under its number, so this proves the request
        // reached the server for that number.
        assertEquals(server.store().smsCode, server.store().codesSent.get("13800000001"));
        assertEquals(1, reset.binding.viewPager.getCurrentItem());
        // No confirm is tapped: entering the code on its own triggers the check, which closes the
        // mode and finishes the reset screen.
        Steps.type(reset.pagerAdapter.getItem(1).getView().findViewById(R.id.et_input_content), server.store().smsCode);
        Host.idle(6);
        assertFalse(HealthyManager.instance().isBeginHealthyModel());
        assertEquals(reset.getString(R.string.text_close_healthy_model), ShadowToast.getTextOfLatestToast());
        assertTrue(reset.isFinishing());
    }

    @Test
    public void aCodeAskedForAfterARotationShowsOnTheCodePage() throws Exception {
        // Built straight through Robolectric instead of from settings, so only the reset screen's
        // own state is tested across the recreate.
        org.robolectric.android.controller.ActivityController<HealthyModelResetPasswordActivity> screen =
                Robolectric.buildActivity(HealthyModelResetPasswordActivity.class, new Intent()).setup();
        Host.idle(2);
        screen.recreate(); // the phone is turned
        Host.idle(2);
        // After recreate, get returns the new instance; the one from before has been destroyed.
        HealthyModelResetPasswordActivity reset = screen.get();

        Steps.tap(reset.getWindow().getDecorView(), R.id.id_tv_get_code);
        Host.idle(6);
        assertEquals(server.store().smsCode, server.store().codesSent.get("13800000001"));
        assertEquals(1, reset.binding.viewPager.getCurrentItem());
        // The code page and its message must appear on the recreated screen, the one that exists
        // when the code is asked for.
        assertTrue(Steps.shows(reset.getWindow().getDecorView(), "A code was sent to 13800000001"));
    }

    /**
     * Types into the input inside the given dialog, because both password dialogs use the
     * et_input_content id.
     */
    private static void type(Dialog dialog, String text) throws InterruptedException {
        Steps.type(dialog.findViewById(R.id.et_input_content), text);
    }

}
