package com.brarito.guigui.main.activity;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.brarito.guigui.Host;
import com.brarito.guigui.R;
import com.brarito.guigui.login.activity.SplashActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.LooperMode;

import app.account.SessionManager;
import app.home.CharmRankListFragment;
import app.home.HomeVoiceFragment;
import app.home.WealthRankFragment;
import app.network.AppConfig;
import app.util2.SharedPrefs;
import stubserver.Store;
import stubserver.StubServer;
import ui.dialog.RiskStatementDialog;

/** J22 leaderboards: the home crown opens the boards, filled from the gifts the stand-in has on record. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LeaderBoardActivityTest {

    private StubServer server;
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        server = Host.startServer();
        SharedPrefs.getInstance().putBoolean(RiskStatementDialog.adoptedKey, true);
        AppConfig.config.clear();
        Store st = server.store();
        SessionManager.getInstance().setToken(st.newToken(id("13800000001")));
        // gifts on record: Alice gave Bob 500, Carol gave Bob 200
        gift(id("13800000001"), id("13800000002"), 500);
        gift(id("13800000003"), id("13800000002"), 200);
        // and last week Carol gave Bob 900
        gift(id("13800000003"), id("13800000002"), 900).addProperty("createTime", System.currentTimeMillis() - 7 * 24 * 3600_000L);
        Host.settle(Host.launch(SplashActivity.class, new Intent()));
        home = (HomeActivity) Host.settle(Host.launch(SplashActivity.class, new Intent()));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void crownOpensBoardsFilledFromServer() throws Exception {
        Fragment voice = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeVoiceFragment) {
                voice = f;
            }
        }
        voice.getView().findViewById(R.id.iv_home_king).performClick();
        Intent open = Host.nextStarted();
        assertEquals(LeaderBoardActivity.class.getName(), open.getComponent().getClassName());
        LeaderBoardActivity board = Host.launch(LeaderBoardActivity.class, open);
        Host.idle(10);
        // wealth board (first page): senders by what their gifts cost this week; Alice gave most
        WealthRankFragment wealth = find(board.getSupportFragmentManager(), WealthRankFragment.class);
        assertEquals("Alice", ((TextView) wealth.getView().findViewById(R.id.tvName1)).getText().toString());
        assertEquals("Carol", ((TextView) wealth.getView().findViewById(R.id.tvName2)).getText().toString());
        // the week selector turns the page to last week's board
        wealth.getView().findViewById(R.id.tvSelectWeek).performClick();
        Host.idle(10);
        wealth = find(board.getSupportFragmentManager(), WealthRankFragment.class);
        assertEquals("Carol", ((TextView) wealth.getView().findViewById(R.id.tvName1)).getText().toString());
        // charm board (second tab): receivers this week; only Bob received
        ((TabLayout) board.findViewById(R.id.tabLayout)).getTabAt(1).select();
        Host.idle(10);
        CharmRankListFragment charm = find(board.getSupportFragmentManager(), CharmRankListFragment.class);
        assertEquals("Bob", ((TextView) charm.getView().findViewById(R.id.tvName1)).getText().toString());
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f) && f.isResumed()) {
                return (T) f;
            }
            T inner = f.isAdded() ? find(f.getChildFragmentManager(), cls) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    private int id(String phone) {
        return server.store().userByPhone(phone).get("userId").getAsInt();
    }

    private JsonObject gift(int from, int to, long cost) {
        JsonObject b = new JsonObject();
        b.addProperty("userId", from);
        b.addProperty("billType", 2);
        b.addProperty("goodsId", 1);
        b.addProperty("goodsNum", 1);
        b.addProperty("balance", -cost);
        b.addProperty("otherUserId", to);
        b.addProperty("createTime", System.currentTimeMillis());
        server.store().bills.add(b);
        return b;
    }
}
