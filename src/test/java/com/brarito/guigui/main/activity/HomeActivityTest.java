package com.brarito.guigui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brarito.guigui.Host;
import com.brarito.guigui.R;
import com.brarito.guigui.login.activity.SplashActivity;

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
import app.home.HomeFindCpFragment;
import app.home.HomeFriendFragment;
import app.home.HomeMeFragment;
import app.home.HomeVoiceFragment;
import app.network.AppConfig;
import app.util2.SharedPrefs;
import stubserver.StubServer;
import ui.dialog.CreateRoomDialog;
import ui.dialog.RiskStatementDialog;

/** J03 home shell: a logged-in start lands on Home; the four tabs switch and fill; "+" opens create-room. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeActivityTest {

    private StubServer server;
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        server = Host.startServer();
        // the app's SharedPrefs singleton outlives the test's Application: set its navigation setting too
        SharedPrefs.getInstance().putString(Host.NAVIGATION_SETTING, server.navigationUrl());
        SharedPrefs.getInstance().putBoolean(RiskStatementDialog.adoptedKey, true);
        AppConfig.config.clear();
        SessionManager.getInstance().setToken(server.store().newToken(
                server.store().userByPhone("13800000001").get("userId").getAsInt()));
        // the app's own start with a saved token: splash loads the navigation and the user, then opens Home
        // (a first start stores the server's navigation in the app's DB, so this one reads it from there)
        Host.settle(Host.launch(SplashActivity.class, new Intent()));
        home = (HomeActivity) Host.settle(Host.launch(SplashActivity.class, new Intent()));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void tabsSwitchAndFillAndPlusOpensCreateRoom() throws Exception {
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

        click(R.id.rl_message);
        assertTrue(tab(HomeFriendFragment.class).isVisible());

        click(R.id.rl_me);
        Fragment me = tab(HomeMeFragment.class);
        assertTrue(me.isVisible());
        assertTrue("me tab shows the user", hasText(me.getView(), "Alice"));

        click(R.id.rl_voice);
        assertTrue(voice.isVisible());
        home.findViewById(R.id.rl_create_room).performClick();
        Host.idle(2);
        assertTrue(ShadowDialog.getLatestDialog() instanceof CreateRoomDialog);
    }

    private void click(int id) throws InterruptedException {
        home.findViewById(id).performClick();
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
