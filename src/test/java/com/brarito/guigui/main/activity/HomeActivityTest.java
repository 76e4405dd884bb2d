package com.brarito.guigui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brarito.guigui.Host;
import com.brarito.guigui.R;
import com.brarito.guigui.Steps;
import com.brarito.guigui.lantaren.activity.RoomActivity;
import com.brarito.guigui.login.activity.BindPhoneActivity;
import com.brarito.guigui.login.activity.SplashActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import android.app.Dialog;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import app.account.SessionManager;
import app.gift.DialogQueue;
import app.gift.LantaRenManager;
import app.ui.dialog.PhoneBindDialog;
import ui.dialog.HealthyReminderDialog;
import ui.dialog.PrivacyPolicyDialog;
import ui.dialog.ProfileEditDialog;
import app.home.HomeFindCpFragment;
import app.home.HomeFriendFragment;
import app.home.HomeMeFragment;
import app.home.HomeVoiceFragment;
import app.util2.SharedPrefs;
import stubserver.StubServer;
import ui.dialog.CreateRoomDialog;
import ui.dialog.DailySignDialog;
import ui.dialog.RiskStatementDialog;

/**
 * Home shell: a logged-in start lands on Home; the four tabs switch and fill; "+" opens create-room; the
 * online count shows; the queued dialogs (privacy, profile completion, bind phone) show when their conditions hold.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeActivityTest {

    private StubServer server;
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        server = Host.startServer();
        SharedPrefs.getInstance().putBoolean(RiskStatementDialog.adoptedKey, true);
        Steps.keepNavigation(server);
        SessionManager.getInstance().setToken(server.store().newToken(
                server.store().userByPhone("13800000001").get("userId").getAsInt()));
        // the app's own start with a saved token: splash loads the navigation and the user, then opens Home
        // (a first start stores the server's navigation in the app's DB, so the next reads it from there)
        DialogQueue.getInstance().clearQueue();
        // a fresh install: the server's privacy policy and phone-binding switch (seeded) are new to the app
        Steps.forgetStaticResources("yt_policy", "list_switch");
    }

    private void startHome() throws Exception {
        Host.settle(Host.launch(SplashActivity.class, new Intent()));
        home = (HomeActivity) Host.settle(Host.launch(SplashActivity.class, new Intent()));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void tabsSwitchAndFillAndPlusOpensCreateRoom() throws Exception {
        startHome();
        Fragment voice = tab(HomeVoiceFragment.class);
        RecyclerView rooms = voice.getView().findViewById(R.id.recyclerView);
        boolean roomRow = false;
        for (int i = 0; i < rooms.getAdapter().getItemCount(); i++) {
            roomRow |= rooms.getAdapter().getItemViewType(i) == 1001; // the adapter's room row type
        }
        assertTrue("room list filled from the server", roomRow);

        click(R.id.rl_find_cp);
        assertTrue(tab(HomeFindCpFragment.class).isVisible());
        assertFalse(voice.isVisible());
        if (Host.inFront() instanceof ui.dialog.PrivacyTipDialog) { // the tab's one-time privacy tip: "I know"
            Steps.tap(((Dialog) Host.inFront()).getWindow().getDecorView(), R.id.know);
        }

        click(R.id.rl_message);
        assertTrue(tab(HomeFriendFragment.class).isVisible());

        click(R.id.rl_me);
        Fragment me = tab(HomeMeFragment.class);
        assertTrue(me.isVisible());
        assertTrue("me tab shows the user", hasText(me.getView(), "Alice"));

        click(R.id.rl_voice);
        assertTrue(voice.isVisible());
        click(R.id.rl_create_room);
        assertTrue(ShadowDialog.getLatestDialog() instanceof CreateRoomDialog);
    }

    @Test
    public void onlineCountShowsTheFollowedRooms() throws Exception {
        Steps.asUser(server, "13800000001", "voice_follow", "room_id", "200002"); // Alice followed Bob's room
        startHome();
        TextView num = home.findViewById(R.id.tv_online_cp_num);
        assertEquals(String.format(home.getString(R.string.d_ge), 1), num.getText().toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.rl_online_cp).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_online_cp_1).getVisibility());

        // tapped, it lists them; a row enters its room (what Home shows on a start closed first)
        Steps.closeStartDialogs();
        Steps.tap(home.getWindow().getDecorView(), R.id.rl_online_cp);
        Activity live = Host.settle(home);
        Steps.waitUntil("Bob's room listed", () -> Steps.shows(live.getWindow().getDecorView(), "Bob's night talk"));
        Steps.bindRoomService();
        Steps.tapText(live.getWindow().getDecorView(), "Bob's night talk");
        Activity room = Host.settle(live);
        try {
            assertTrue("entered: " + room, room instanceof RoomActivity);
            assertEquals(200002, LantaRenManager.getInstance().getRoomId());
        } finally {
            LantaRenManager.getInstance().leaveRoom();
        }
    }

    @Test
    public void activityEntriesThatArriveLateShow() throws Exception {
        // the server's first answer for the activity entries can't be read: Home opens without them
        JsonObject resource = server.store().seed.getAsJsonObject("resource");
        JsonObject entrance = resource.remove("entrance").getAsJsonObject();
        JsonObject unreadable = new JsonObject();
        unreadable.addProperty("version", "2");
        unreadable.addProperty("data", "unreadable");
        resource.add("entrance", unreadable);
        Steps.forgetStaticResources("entrance");
        startHome();
        assertNull("no entry", home.findViewById(R.id.id_home_enter).findViewById(R.id.banner));

        // the app asks again later and gets them: Home shows them, and the first opens the daily sign-in
        resource.add("entrance", entrance);
        Steps.tapHomeEntry(home, 0);
        Steps.dialog(DailySignDialog.class);
    }

    @Test
    public void queuedDialogsShowWhenTheirConditionsHold() throws Exception {
        // the user has no phone and an unfinished profile (an account without a phone comes only from a QQ or
        // WeChat sign-in, which never signs in here)
        JsonObject alice = server.store().user(100001);
        alice.addProperty("mobile", "");
        alice.getAsJsonObject("setting").addProperty("nickNameState", 2);
        // one start (a second one's Home would lie over the dialogs that this one shows)
        home = (HomeActivity) Host.settle(Host.launch(SplashActivity.class, new Intent()));

        List<Dialog> privacy = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof PrivacyPolicyDialog) {
                privacy.add(d);
            }
        }
        assertEquals("the new policy shows once", 1, privacy.size());
        assertEquals("What we keep about you and why.", ((TextView) privacy.get(0).findViewById(R.id.tv_alert_text)).getText().toString());

        // the queued dialogs (with the daily youth-mode reminder) show one at a time, each closing shows the next
        List<Class<?>> order = new ArrayList<>();
        for (Dialog top = queued(); top != null; top = queued()) {
            if (Host.inFront() instanceof PrivacyPolicyDialog) { // the new policy, when it lies over them: "OK"
                Steps.tap(((Dialog) Host.inFront()).getWindow().getDecorView(), R.id.tv_ok);
                Host.idle(1);
                continue;
            }
            order.add(top instanceof ProfileEditDialog ? ProfileEditDialog.class : top.getClass());
            if (top instanceof PhoneBindDialog) {
                top.dismiss(); // its only ways out are binding a phone or logging out
            } else {
                Steps.tap(top.getWindow().getDecorView(), top instanceof ProfileEditDialog ? R.id.tv_clear : R.id.tv_know);
            }
            Host.idle(1);
        }
        assertTrue(order.toString(), order.contains(ProfileEditDialog.class));
        assertTrue(order.toString(), order.indexOf(ProfileEditDialog.class) < order.indexOf(PhoneBindDialog.class));
    }

    @Test
    public void profileDialogSendsTheLabelChosenInEachGroup() throws Exception {
        // the user's profile is unfinished; her role was Sweet
        JsonObject alice = server.store().user(100001);
        alice.getAsJsonObject("setting").addProperty("nickNameState", 2);
        alice.addProperty("labels", "101");
        home = (HomeActivity) Host.settle(Host.launch(SplashActivity.class, new Intent()));
        Steps.closeStartDialogs();
        ProfileEditDialog profile = Steps.dialog(ProfileEditDialog.class);
        View screen = profile.getWindow().getDecorView();
        // she picks Cool for her role and Sporty for her shape
        Steps.tapText(screen, "Cool");
        Steps.tapText(screen, "Sporty");
        Steps.type(profile.findViewById(R.id.et_input_name), "Alice");
        Steps.tap(screen, R.id.tv_confirm);
        Steps.waitUntil("the profile saved", () -> !profile.isShowing());
        assertEquals("102,202", alice.get("labels").getAsString());
    }

    @Test
    public void boundPhoneClosesTheBindPromptForGood() throws Exception {
        // the user has no phone: Home prompts her to bind one, and "go bind" opens the binding screen
        server.store().user(100001).addProperty("mobile", "");
        home = (HomeActivity) Host.settle(Host.launch(SplashActivity.class, new Intent()));
        Steps.closeStartDialogs();
        PhoneBindDialog prompt = Steps.dialog(PhoneBindDialog.class);
        Steps.tap(prompt.getWindow().getDecorView(), R.id.tv_confirm);
        BindPhoneActivity bind = Steps.open(BindPhoneActivity.class);
        View input = bind.pagerAdapter.getItem(0).getView();
        Steps.type(input.findViewById(R.id.id_et_input_phone_num), "13911112222");
        Host.tap(input.findViewById(R.id.id_tv_get_code));
        Host.idle(6);
        Steps.type(bind.pagerAdapter.getItem(1).getView().findViewById(R.id.et_input_content), server.store().smsCode);
        // bound, the prompt closes and no longer takes the app's events
        Steps.waitUntil("the prompt closes", () -> !prompt.isShowing());
        assertFalse("the closed prompt still listens", EventBus.getDefault().isRegistered(prompt));
    }

    /** The queued dialog on screen; fails if more than one is. */
    private static Dialog queued() {
        Dialog top = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && (d instanceof ProfileEditDialog || d instanceof PhoneBindDialog
                    || d instanceof HealthyReminderDialog)) {
                assertTrue("one queued dialog at a time", top == null);
                top = d;
            }
        }
        return top;
    }

    private void click(int id) throws InterruptedException {
        Steps.tap(home.getWindow().getDecorView(), id);
        Host.idle(3);
    }

    private Fragment tab(Class<? extends Fragment> cls) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no tab " + cls.getSimpleName());
    }

    private static boolean hasText(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (hasText(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
