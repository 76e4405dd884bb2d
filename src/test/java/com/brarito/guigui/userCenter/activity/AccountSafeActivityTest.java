/*
 * Walks the account and safety screens against a stub server, from the app's start through
 * settings. Changing the phone goes through the old-phone check, then the bind screen; cancelling
 * the account goes through its consent screen and code screen. Screens the app only asks to start
 * are started by hand in the start helper and fed their results back. A server is started per
 * test, and setup logs the app in before the first screen opens.
 */
package com.brarito.guigui.userCenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;


import com.brarito.guigui.Host;
import com.brarito.guigui.R;
import com.brarito.guigui.Steps;
import com.brarito.guigui.login.activity.BindPhoneActivity;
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
import org.robolectric.shadows.ShadowToast;

import app.account.SessionManager;
import app.network.AppConfig;
import app.util2.SharedPrefs;
import stubserver.StubServer;
import ui.dialog.RiskStatementDialog;

/**
 * Account safety: settings -> account and safety shows the bound phone; changing it first checks a code
 * sent to the old phone (a wrong one is refused), then binds the new one; cancelling the account asks for
 * the consent tick and a code sent to the phone, and ends in the app's confirmation.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AccountSafeActivityTest {

    /**
     * Started in setUp and stopped in tearDown; its store is both the seed and where the test
     * reads results.
     */
    private StubServer server;
    /**
     * The account and safety screen that setUp leaves open for each test.
     */
    private AccountSafeActivity safe;

    @Before
    public void setUp() throws Exception {
        // Granted up front, so the app already has this permission when it starts.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        server = Host.startServer();
        // Stored as adopted before the start, so no risk statement has to be answered first.
        SharedPrefs.getInstance().putBoolean(RiskStatementDialog.adoptedKey, true);
        // AppConfig.config is static, so a config loaded by an earlier test is cleared before this
        // one.
        AppConfig.config.clear();
        // The token must be set before launch so that the start finds user 100001 logged in.
        SessionManager.getInstance().setToken(server.store().newToken(100001));
        // the app's start (the first stores the server's navigation), me tab, settings, account and safety
        Host.settle(Host.launch(SplashActivity.class, new Intent()));
        // Only this second launch is cast to HomeActivity, the screen the first launch's
        // navigation leads to.
        HomeActivity home = (HomeActivity) Host.settle(Host.launch(SplashActivity.class, new Intent()));
        SettingActivity settings = Steps.openSettings(home);
        Steps.tap(settings.getWindow().getDecorView(), R.id.ll_account_number_and_security);
        safe = Steps.open(AccountSafeActivity.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void changingThePhoneChecksTheOldPhoneFirst() throws Exception {
        assertEquals(safe.getString(R.string.already_bind),
                ((TextView) safe.findViewById(R.id.tv_phone_bind_state)).getText().toString());
        Steps.tap(safe.getWindow().getDecorView(), R.id.ll_bind_phone);
        VerifyOldPhoneActivity verify = Steps.open(VerifyOldPhoneActivity.class);
        View page = verify.phoneFragment.getView();
        // The resend sends a code to the bound phone, and the server records each code by phone
        // number.
        Host.tap(page.findViewById(R.id.tv_re_get_code));
        Host.idle(4);
        assertEquals(server.store().smsCode, server.store().codesSent.get("13800000001"));

        EditText code = page.findViewById(R.id.et_input_content);
        // A wrong code gives the error toast and starts no screen, which the null from
        // Host.nextStarted shows.
        Steps.type(code, "0000");
        Host.idle(4);
        assertEquals(verify.getString(R.string.text_input_code_err), ShadowToast.getTextOfLatestToast());
        assertTrue(Host.nextStarted() == null);

        // The right code makes the verify screen ask for the bind screen, read here as the next
        // started intent.
        Steps.type(code, server.store().smsCode);
        Host.idle(4);
        Intent change = Host.nextStarted();
        // The app only asks for the bind screen, so the helper builds it from that intent.
        BindPhoneActivity bind = (BindPhoneActivity) start(change, BindPhoneActivity.class);
        // The bind screen's pager holds the new-number page first and the code page second.
        View input = bind.pagerAdapter.getItem(0).getView();
        Steps.type(input.findViewById(R.id.id_et_input_phone_num), "13922223333");
        Host.tap(input.findViewById(R.id.id_tv_get_code));
        Host.idle(6);
        Steps.type(bind.pagerAdapter.getItem(1).getView().findViewById(R.id.et_input_content), server.store().smsCode);
        Host.idle(6);

        assertEquals(bind.getString(R.string.text_modify_success), ShadowToast.getTextOfLatestToast());
        // Both the server's user record and the session's user must carry the new number.
        assertEquals("13922223333", server.store().user(100001).get("mobile").getAsString());
        assertEquals("13922223333", SessionManager.getInstance().getUser().mobile);
        assertTrue(bind.isFinishing());
        // The bind screen's result code is handed back to the verify screen, which then finishes
        // too.
        Shadows.shadowOf(verify).receiveResult(change, Shadows.shadowOf(bind).getResultCode(), null);
        assertTrue(verify.isFinishing());
    }

    @Test
    public void cancellingTheAccountNeedsTheTickAndTheCode() throws Exception {
        Steps.tap(safe.getWindow().getDecorView(), R.id.ll_cancel_account);
        CancelAccountActivity cancel = Steps.open(CancelAccountActivity.class);
        View screen = cancel.getWindow().getDecorView();
        // A first tap without the consent tick must start nothing.
        Steps.tap(screen, R.id.tv_cancel_account);
        Host.idle(3);
        assertTrue("nothing without the consent tick", Host.nextStarted() == null);
        Thread.sleep(1100); // the button takes one tap a second
        // This tick gives the consent that the earlier tap lacked.
        Steps.tap(screen, R.id.iv_cancel);
        Steps.tap(screen, R.id.tv_cancel_account);
        Host.idle(3);
        Activity code = Steps.open(CancelAccountCodeActivity.class);

        View codeScreen = code.getWindow().getDecorView();
        Steps.tap(codeScreen, R.id.tv_re_get_code);
        Host.idle(3);
        // After a resend the resend view stays disabled while its countdown runs.
        assertFalse("resend waits for its countdown", code.findViewById(R.id.tv_re_get_code).isEnabled());
        EditText input = code.findViewById(R.id.et_input_content);
        Steps.type(input, "0000");
        Steps.tap(codeScreen, R.id.tv_cancel_account);
        Host.idle(3);
        // A wrong code is refused by the server, and the app formats the refusal's code 20025 into
        // its failure toast.
        assertEquals(String.format(code.getString(R.string.request_failed_desc), 20025), ShadowToast.getTextOfLatestToast());

        // The same one-second wait as before, so this second tap on the button counts.
        Thread.sleep(1100);
        Steps.type(input, server.store().smsCode);
        Steps.tap(codeScreen, R.id.tv_cancel_account);
        // The confirmation appears only after the request is answered, so the test polls for it.
        Steps.waitUntil("the confirmation shows", () -> Steps.dialog() instanceof CancelAccountCodeActivity.CancelSuccessDialog);
        Dialog done = Steps.dialog();
        assertTrue(done instanceof CancelAccountCodeActivity.CancelSuccessDialog);
        assertTrue(done.isShowing());
    }

    /**
     * Checks that the intent exists and names the expected class, then builds that screen through
     * its setup lifecycle and idles it.
     */
    private static Activity start(Intent next, Class<? extends Activity> expected) throws Exception {
        assertNotNull(next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(expected, next).setup().get();
        Host.idle(3);
        return screen;
    }
}
