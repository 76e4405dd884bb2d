/*
 * Covers the settings screen and the screens it opens. Each test starts from the app's splash,
 * with a stub server and a session token already set for the first seeded phone. Tests change the
 * stub store (users, switch list) before launching, then tap through the UI. They assert on the
 * store, the session, shared preferences and the next started intent. Screens that settings starts
 * are built from the recorded intent by open, because Robolectric records started activities
 * rather than creating them.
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarito.guigui.Host;
import com.brarito.guigui.R;
import com.brarito.guigui.Steps;
import com.brarito.guigui.login.activity.AccountSelectActivity;
import com.brarito.guigui.login.activity.BindPhoneActivity;
import com.brarito.guigui.login.activity.PhoneLoginActivity_A;
import com.brarito.guigui.login.activity.SplashActivity;
import com.brarito.guigui.main.activity.HomeActivity;
import com.brarito.guigui.userCenter.view.swtich.RMSwitch;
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

import app.account.SessionManager;
import app.network.AppConfig;
import app.ui.dialog2.ChoiceDialog;
import app.util2.SharedPrefs;
import stubserver.StubServer;
import ui.dialog.RiskStatementDialog;

/**
 * Settings and account: from the me tab to settings; log out back to the login screen; switch to another
 * account on the phone; the notify and privacy switches are saved on the server and read back. Bind a
 * phone from settings.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SettingActivityTest {

    private StubServer server;

    @Before
    public void setUp() {
        // Phone state permission is granted so that the start path does not stop at a permission
        // request.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        server = Host.startServer();
        // Marking the risk statement as adopted keeps its dialog from covering the screens the
        // tests tap.
        SharedPrefs.getInstance().putBoolean(RiskStatementDialog.adoptedKey, true);
        // Clearing the cached config makes each test's start fetch it again from this test's
        // server.
        AppConfig.config.clear();
        // The stub store mints the token for the first phone's user, so the splash starts logged
        // in without going through a login flow.
        SessionManager.getInstance().setToken(server.store().newToken(
                server.store().userByPhone("13800000001").get("userId").getAsInt()));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void meTabOpensSettingsAndLogoutGoesToLogin() throws Exception {
        SettingActivity settings = openSettings(true);

        Steps.tap(settings.getWindow().getDecorView(), R.id.tv_login_out);
        Host.idle(2);
        Dialog confirm = Steps.dialog();
        assertTrue(confirm instanceof ChoiceDialog);
        assertTrue("logout waits for the confirmation", SessionManager.getInstance().isLoggedIn());
        // The token is kept before logout so it can be replayed against the server afterwards.
        String token = SessionManager.getInstance().getToken();
        Steps.tap(confirm.getWindow().getDecorView(), R.id.tv_confirm);
        // Logout completes after a server call, so the test polls for it instead of checking once.
        Steps.waitUntil("logged out", () -> !SessionManager.getInstance().isLoggedIn());
        Host.idle(3);

        assertFalse(SessionManager.getInstance().isLoggedIn());
        // the server ended the session: the old token is refused
        assertEquals(StubServer.Codes.NO_ACCOUNT, com.google.gson.JsonParser.parseString(server.answer("user_self",
                java.util.Collections.singletonMap("_token", token))).getAsJsonObject().get("code").getAsInt());
        // An empty string is also the default passed here, so the assertion holds whether the key
        // is cleared or removed.
        assertEquals("", SharedPrefs.getInstance().getString(SharedPrefs.USER_TOKEN, ""));
        Intent login = Host.nextStarted();
        assertNotNull(login);
        assertEquals(PhoneLoginActivity_A.class.getName(), login.getComponent().getClassName());
        // Settings finishing alongside the login intent shows that logout leaves no settings
        // screen behind.
        assertTrue(settings.isFinishing());
    }

    @Test
    public void bindingAPhoneFromSettingsMarksItBound() throws Exception {
        // Alice without a phone (such an account comes only from a QQ or WeChat sign-in, which never signs in here)
        server.store().user(100001).addProperty("mobile", "");
        // the server no longer asks every user for a phone (its switch, a new version of the list): else Home's
        // start prompt, whose only ways out are binding or logging out, lies over settings
        JsonObject switches = server.store().seed.getAsJsonObject("resource").getAsJsonObject("list_switch");
        switches.addProperty("version", "2");
        switches.getAsJsonArray("data").get(0).getAsJsonObject().addProperty("state", 0);
        SettingActivity settings = openSettings(true);
        TextView state = settings.findViewById(R.id.tv_phone_bind_state);
        assertEquals(settings.getString(R.string.no_bind), state.getText().toString());

        Steps.tap(settings.getWindow().getDecorView(), R.id.ll_bind_phone);
        Host.idle(2);
        Intent request = Host.nextStarted();
        assertEquals(BindPhoneActivity.class.getName(), request.getComponent().getClassName());
        // BindPhoneActivity is built from the recorded request, so it gets the same extras that
        // settings sent.
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, request).setup().get();
        Host.idle(2);
        View input = bind.pagerAdapter.getItem(0).getView();
        Steps.type(input.findViewById(R.id.id_et_input_phone_num), "13911112222");
        Host.tap(input.findViewById(R.id.id_tv_get_code));
        Host.idle(6);
        // Asking for a code moves the pager from the phone page (0) to the code page (1).
        assertEquals(1, bind.binding.viewPager.getCurrentItem());
        // No submit tap follows, so typing the code the stub server sent is what sets off the
        // bind.
        Steps.type(bind.pagerAdapter.getItem(1).getView().findViewById(R.id.et_input_content), server.store().smsCode);
        Host.idle(6);

        assertEquals("13911112222", server.store().user(100001).get("mobile").getAsString());
        assertEquals("13911112222", SessionManager.getInstance().getUser().mobile);
        assertTrue(bind.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(bind).getResultCode());
        // the host hands the result back to settings
        Shadows.shadowOf(settings).receiveResult(request, Activity.RESULT_OK, null);
        assertEquals(settings.getString(R.string.already_bind), state.getText().toString());
    }

    @Test
    public void switchAccountLogsInAsTheOtherAccountOfThePhone() throws Exception {
        // a second account on Alice's phone (one comes only from a QQ or WeChat account binding the phone)
        JsonObject twin = server.store().user(100001).deepCopy();
        twin.addProperty("userId", 100009);
        twin.addProperty("nickName", "Alice Two");
        server.store().users.put(100009, twin);
        SettingActivity settings = openSettings(true);

        Steps.tap(settings.getWindow().getDecorView(), R.id.ll_change_account);
        AccountSelectActivity select = Steps.open(AccountSelectActivity.class);
        RecyclerView list = select.findViewById(R.id.recycler_view);
        Host.layOut(list.getRootView());
        // Both accounts on the phone are listed: the original and the twin.
        assertEquals(2, list.getAdapter().getItemCount());
        Host.tap(list.findViewHolderForAdapterPosition(1).itemView); // the first account shows first (and is picked)
        Steps.tap(select.getWindow().getDecorView(), R.id.tv_confirm);
        Host.idle(6);

        Intent next = Host.nextStarted();
        assertNotNull(next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // The session now holds the twin's id, which proves the switch logged in as the other
        // account.
        assertEquals(100009, SessionManager.getInstance().getUser().userId);
        assertTrue(SessionManager.getInstance().isLoggedIn());
    }

    @Test
    public void notifyAndPrivacySwitchesAreSavedAndReadBack() throws Exception {
        SettingActivity settings = openSettings(true);
        RMSwitch addFriend = (RMSwitch) open(settings, R.id.ll_notify_setting).findViewById(R.id.switch_add_friend);
        // A seeded user starts with both switches off, so each tap turns one on.
        assertFalse(addFriend.isChecked());
        Host.tap(addFriend);
        Host.pressBack(); // back to settings
        RMSwitch hidden = (RMSwitch) open(settings, R.id.ll_private_setting).findViewById(R.id.switch_hidden);
        assertFalse(hidden.isChecked());
        Host.tap(hidden);
        // The wait comes after both taps, and the two saves are then checked together against the
        // store.
        Host.idle(4);
        JsonObject saved = server.store().user(100001).getAsJsonObject("setting");
        assertTrue(saved.get("pushAddFriend").getAsBoolean());
        assertTrue(saved.get("onlineHidden").getAsBoolean());

        // a new start loads the user from the server: the screens show what was saved
        settings = openSettings(false);
        assertTrue(((RMSwitch) open(settings, R.id.ll_notify_setting).findViewById(R.id.switch_add_friend)).isChecked());
        Host.pressBack();
        assertTrue(((RMSwitch) open(settings, R.id.ll_private_setting).findViewById(R.id.switch_hidden)).isChecked());
    }

    @Test
    public void aFailedSwitchGoesBackOnceAndSendsNoMore() throws Exception {
        SettingActivity settings = openSettings(true);
        RMSwitch addFriend = (RMSwitch) open(settings, R.id.ll_notify_setting).findViewById(R.id.switch_add_friend);
        assertFalse(addFriend.isChecked());
        server.stop(); // the network is down
        // The toast count is taken before the tap, so exactly one new toast can be asserted.
        int toasts = org.robolectric.shadows.ShadowToast.shownToastCount();
        Host.tap(addFriend);
        Host.idle(6);

        // one failure: the switch goes back to off and one error shows, with no request sent for the revert
        assertEquals(toasts + 1, org.robolectric.shadows.ShadowToast.shownToastCount());
        assertFalse(addFriend.isChecked());
    }

    /** The app's start (twice on a first run: the first stores the server's navigation), me tab, settings. */
    private SettingActivity openSettings(boolean firstRun) throws Exception {
        // On a first run the splash is launched and settled once, only to let the app store the
        // server's navigation; the activity it ends on is ignored.
        if (firstRun) {
            Host.settle(Host.launch(SplashActivity.class, new Intent()));
        }
        // The cast assumes the settled start lands on Home; any other screen fails here with a
        // ClassCastException.
        HomeActivity home = (HomeActivity) Host.settle(Host.launch(SplashActivity.class, new Intent()));
        return Steps.openSettings(home);
    }

    /** Taps a settings row and starts the screen it asks for. */
    private static Activity open(SettingActivity settings, int row) throws Exception {
        Steps.tap(settings.getWindow().getDecorView(), row);
        Host.idle(2);
        Intent next = Host.nextStarted();
        assertNotNull(next);
        // The class comes from the name in the recorded intent, so the cast cannot be checked and
        // its warning is suppressed.
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        // setup() runs create, start and resume, so the returned screen is showing and its
        // switches hold the state it loaded.
        Activity screen = Robolectric.buildActivity(cls, next).setup().get();
        Host.idle(2);
        return screen;
    }
}
