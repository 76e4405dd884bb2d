/*
 * Tests phone-code login through the app's real start-up. setUp grants the phone-state permission,
 * starts the server, marks consent as given, clears the token and the navigation map, then runs
 * the splash twice and builds the login screen from the intent the second run starts.
 * enterPhoneAndCode is the user path the tests share: agree, type the number, ask for a code, then
 * type the code on pager page 1. Each test then reads the next started screen through
 * startedScreen and checks SessionManager. pickSecondAccount seeds a second user on the same phone
 * to reach the account picker.
 */
package com.brarito.guigui.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.brarito.guigui.Host;
import com.brarito.guigui.R;
import com.brarito.guigui.Steps;
import com.brarito.guigui.main.activity.HomeActivity;
import com.google.gson.JsonObject;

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
import org.robolectric.shadows.ShadowToast;

import androidx.recyclerview.widget.RecyclerView;

import app.account.SessionManager;
import app.network.AppConfig;
import app.util2.SharedPrefs;
import stubserver.StubServer;
import ui.dialog.ProfileEditDialog;
import ui.dialog.RiskStatementDialog;

/**
 * Log in by phone code: the user types a number, asks for a code, types it and lands on Home; a wrong
 * code shows the app's message; a new phone registers (and Home asks the new user to complete the profile);
 * several accounts on one phone open the account picker; QQ, WeChat and one-key login fail (no sign-in service).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PhoneLoginActivity_ATest {

    private StubServer server;
    private PhoneLoginActivity_A login;

    @Before
    public void setUp() throws Exception {
        // With the permission already granted, the splash goes on without waiting on a permission
        // request.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        server = Host.startServer();
        // The consent is marked as given so the splash shows no consent dialog before routing.
        SharedPrefs.getInstance().putBoolean(RiskStatementDialog.adoptedKey, true);
        // An empty token makes the splash treat the user as logged out and open the login screen.
        SessionManager.getInstance().setToken("");
        AppConfig.config.clear();
        // the app's own start: splash loads the navigation map and, with no token, opens the login screen;
        // a first start stores the server's map in the app's DB, so the second reads it from there (as a
        // device does) instead of racing the bundled asset against the server
        startSplash();
        Intent next = startSplash();
        // The second splash run must have started the login screen; its intent carries whatever
        // the splash put in it for the login screen.
        assertEquals(PhoneLoginActivity_A.class.getName(), next.getComponent().getClassName());
        // setup() runs create, start and resume, so the pager and its fragments exist before any
        // view is read.
        login = Robolectric.buildActivity(PhoneLoginActivity_A.class, next).setup().get();
        Host.idle(2);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void phoneCodeLogsInAndOpensHome() throws Exception {
        // The store's smsCode is the code the server accepts, so this is the correct-code path.
        enterPhoneAndCode("13800000001", server.store().smsCode);
        assertEquals(HomeActivity.class.getName(), startedScreen());
        assertEquals(server.store().userByPhone("13800000001").get("userId").getAsInt(),
                SessionManager.getInstance().getUser().userId);
        assertTrue(SessionManager.getInstance().isLoggedIn());
        // The login screen finishes after starting Home, so Back cannot return to it.
        assertTrue(login.isFinishing());
    }

    @Test
    public void wrongCodeShowsMessageAndStays() throws Exception {
        enterPhoneAndCode("13800000001", "0000");
        assertEquals(login.getString(R.string.text_input_code_err), ShadowToast.getTextOfLatestToast());
        assertNull(startedScreen());
        assertFalse(login.isFinishing());
        // Index 1 is the code page: a wrong code leaves the user there to try again.
        assertEquals(1, login.binding.viewPager.getCurrentItem());
    }

    @Test
    public void newPhoneRegistersAndOpensHome() throws Exception {
        // The phone must be unknown beforehand, or this would test a login instead of a
        // registration.
        assertNull(server.store().userByPhone("13900000099"));
        enterPhoneAndCode("13900000099", server.store().smsCode);
        // The started intent is taken here instead of through startedScreen because it is reused
        // below to build Home.
        Intent next = Host.nextStarted();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        JsonObject created = server.store().userByPhone("13900000099");
        assertNotNull(created);
        assertEquals(created.get("userId").getAsInt(), SessionManager.getInstance().getUser().userId);
        assertFalse("registered through user_skip_attr", created.has("unregistered"));

        // Home's queued dialogs: a new user (nickNameState 2) is asked to complete the profile
        Robolectric.buildActivity(HomeActivity.class, next).setup();
        // Home shows its queued dialogs only after the idle lets them run.
        Host.idle(3);
        boolean profileDialog = false;
        // getShownDialogs also holds dialogs closed earlier, so each one is checked for being a
        // ProfileEditDialog that is still showing.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            profileDialog |= d instanceof ProfileEditDialog && d.isShowing();
        }
        assertTrue(profileDialog);
    }

    @Test
    public void severalAccountsOnThePhoneOpenThePickerAndLogInAsTheChosen() throws Exception {
        pickSecondAccount(0);
        assertEquals(HomeActivity.class.getName(), startedScreen());
        // 100009 is the id pickSecondAccount gave the copied account.
        assertEquals(100009, SessionManager.getInstance().getUser().userId);
        assertTrue(SessionManager.getInstance().isLoggedIn());
    }

    @Test
    public void aBannedAccountCannotBePicked() throws Exception {
        pickSecondAccount(2);
        // userState 2 makes the picker refuse the chosen account with this toast, and no screen
        // starts.
        assertEquals("该账号已被封禁，请选择其他账号", ShadowToast.getTextOfLatestToast());
        assertNull(startedScreen());
    }

    /** A second account (in the given userState) on Alice's phone; log in by code and pick it. */
    private void pickSecondAccount(int userState) throws Exception {
        // deepCopy keeps the seeded user's record unchanged; the copy keeps the same mobile, so
        // the phone now has two accounts.
        JsonObject twin = server.store().userByPhone("13800000001").deepCopy();
        twin.addProperty("userId", 100009);
        twin.addProperty("nickName", "Alice Two");
        twin.addProperty("userState", userState);
        server.store().users.put(100009, twin);
        enterPhoneAndCode("13800000001", server.store().smsCode);
        AccountSelectActivity select = Steps.open(AccountSelectActivity.class);
        RecyclerView list = select.findViewById(R.id.recycler_view);
        Host.layOut(list.getRootView());
        // Two rows: the seeded account and its copy.
        assertEquals(2, list.getAdapter().getItemCount());
        Host.tap(list.findViewHolderForAdapterPosition(1).itemView); // the first account shows first (and is picked)
        // Confirm logs in as the row selected, which is the copy at position 1.
        Steps.tap(select.getWindow().getDecorView(), R.id.tv_confirm);
        Host.idle(6);
    }

    @Test
    public void qqWeChatAndOneKeyLoginTakeTheFailurePath() throws Exception {
        // one-key login was tried when the screen opened (not an emulator): the service can't sign in, so
        // the screen stays on the phone page
        View input = login.pagerAdapter.getItem(0).getView();
        // Child 0 of the agreement view is tapped to agree to the terms before the third-party
        // buttons are used.
        Host.tap(((ViewGroup) input.findViewById(R.id.view_login_agree)).getChildAt(0));

        Host.tap(input.findViewById(R.id.iv_login_qq));
        Host.idle(3);
        // The toast joins the app's prefix with the Tencent SDK's unavailable-QQ error code.
        assertEquals("登录发生异常：" + com.tencent.tauth.Tencent.ERROR_QQ_UNAVAILABLE, ShadowToast.getTextOfLatestToast());

        Host.tap(input.findViewById(R.id.iv_login_weChat));
        Host.idle(3);
        assertEquals(login.getString(R.string.please_install_weChat), ShadowToast.getTextOfLatestToast());

        assertNull(startedScreen());
        assertFalse(SessionManager.getInstance().isLoggedIn());
        assertFalse(login.isFinishing());
        // Page 0 is the phone page; no failure moved the pager.
        assertEquals(0, login.binding.viewPager.getCurrentItem());
    }

    /** What the user does: agree, type the number, "get code", then type the code on the next page. */
    private void enterPhoneAndCode(String phone, String code) throws Exception {
        View input = login.pagerAdapter.getItem(0).getView();
        Host.tap(((ViewGroup) input.findViewById(R.id.view_login_agree)).getChildAt(0));
        Steps.type(input.findViewById(R.id.id_et_input_phone_num), phone);
        View getCode = input.findViewById(R.id.tv_get_code);
        // The button must be enabled once a number is typed, or the tap below would do nothing.
        assertTrue(getCode.isEnabled());
        assertTrue("the button's word shows", Steps.shows(input, login.getString(R.string.text_get_code)));
        Host.tap(getCode);
        // The idle lets the code request answer and the pager move to the code page, which the
        // next line checks.
        Host.idle(6);
        assertEquals(1, login.binding.viewPager.getCurrentItem());
        Steps.type(login.pagerAdapter.getItem(1).getView().findViewById(R.id.et_input_content), code);
        // No submit tap follows the code, so this idle is what lets the login request and any
        // screen start run before the test checks them.
        Host.idle(8);
    }

    private static Intent startSplash() throws Exception {
        // Each call launches a fresh splash and polls up to 40 idle rounds for a started screen,
        // returning null if nothing starts in that time.
        Host.launch(SplashActivity.class, new Intent());
        Intent next = null;
        for (int i = 0; i < 40 && next == null; i++) {
            Host.idle(1);
            next = Host.nextStarted();
        }
        return next;
    }

    private static String startedScreen() throws InterruptedException {
        Intent next = Host.nextStarted();
        // Null when nothing started or the intent names no component, so the tests can assert that
        // no screen opened.
        return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
    }
}
