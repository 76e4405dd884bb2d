package com.brarito.guigui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarito.guigui.Host;
import com.brarito.guigui.R;
import com.brarito.guigui.Steps;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import app.home.CharmRankListFragment;
import app.home.WealthRankFragment;
import app.ui.dialog.GiftPanelDialog;
import stubserver.StubServer;

/** Leaderboards: the home crown opens the boards, filled from the gifts the stand-in has on record. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LeaderBoardActivityTest {

    private StubServer server;
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
        // gifts sent from the givers' phones: Alice gave Bob 5 hearts (500), Carol gave Bob 2 (200)
        gift("13800000001", 5);
        gift("13800000003", 2);
        // and last week Carol gave Bob 9 (900): the stand-in dates a gift when it is sent, so its record is
        // moved back a week
        gift("13800000003", 9);
        server.store().bills.stream().filter(b -> b.get("billType").getAsInt() == 2).reduce((a, b) -> b).get()
                .addProperty("createTime", System.currentTimeMillis() - 7 * 24 * 3600_000L);
        home = Steps.startLoggedIn(server, "13800000001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void crownOpensBoardsFilledFromServer() throws Exception {
        Steps.closeYouthReminder();
        Steps.tap(home.getWindow().getDecorView(), R.id.iv_home_king);
        Activity board = Host.settle(home);
        assertTrue("boards: " + board, board instanceof LeaderBoardActivity);
        Host.idle(10);
        // wealth board (first page): senders by what their gifts cost this week; Alice gave most
        WealthRankFragment wealth = find(((LeaderBoardActivity) board).getSupportFragmentManager(), WealthRankFragment.class);
        assertEquals("Alice", ((TextView) wealth.getView().findViewById(R.id.tvName1)).getText().toString());
        assertEquals("Carol", ((TextView) wealth.getView().findViewById(R.id.tvName2)).getText().toString());
        // the week selector turns the page to last week's board
        Steps.tap(wealth.getView(), R.id.tvSelectWeek);
        Host.idle(10);
        wealth = find(((LeaderBoardActivity) board).getSupportFragmentManager(), WealthRankFragment.class);
        assertEquals("Carol", ((TextView) wealth.getView().findViewById(R.id.tvName1)).getText().toString());
        // charm board (second tab): receivers this week; only Bob received
        Host.tap(((TabLayout) board.findViewById(R.id.tabLayout)).getTabAt(1).view);
        Host.idle(10);
        CharmRankListFragment charm = find(((LeaderBoardActivity) board).getSupportFragmentManager(), CharmRankListFragment.class);
        assertEquals("Bob", ((TextView) charm.getView().findViewById(R.id.tvName1)).getText().toString());
    }

    @Test
    public void avatarOfRowBelowTopThreeOpensUserCard() throws Exception {
        // two more givers this week, Dave (3 hearts) and Eve (1), so that the wealth board has a fourth sender
        String[][] givers = {{"100008", "Dave", "13800000008"}, {"100009", "Eve", "13800000009"}};
        for (String[] g : givers) {
            JsonObject user = server.store().user(100001).deepCopy();
            user.addProperty("userId", Integer.parseInt(g[0]));
            user.addProperty("nickName", g[1]);
            user.addProperty("mobile", g[2]);
            server.store().users.put(Integer.parseInt(g[0]), user);
        }
        gift("13800000008", 3);
        gift("13800000009", 1);
        Steps.closeYouthReminder();
        Steps.tap(home.getWindow().getDecorView(), R.id.iv_home_king);
        Activity board = Host.settle(home);
        Host.idle(10);
        // Alice (500), Dave (300) and Carol (200) head the board; Eve (100) is the list's first row
        WealthRankFragment wealth = find(((LeaderBoardActivity) board).getSupportFragmentManager(), WealthRankFragment.class);
        RecyclerView list = wealth.getView().findViewById(R.id.recycleView);
        Host.layOut(board.getWindow().getDecorView());
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Eve", ((TextView) row.findViewById(R.id.tvName)).getText().toString());
        // tapping her avatar opens her user card, as the top three's avatars do
        Host.tap(row.findViewById(R.id.iv_pic));
        Host.idle(10);
        GiftPanelDialog card = Steps.shown(GiftPanelDialog.class);
        assertTrue("card shows Eve", Steps.shows(card.getWindow().getDecorView(), "Eve"));
    }

    @Test
    public void pullAfterAnEmptyBoardShowsTheTopThree() throws Exception {
        server.store().bills.clear(); // no gifts on record: the board opens empty
        Steps.closeYouthReminder();
        Steps.tap(home.getWindow().getDecorView(), R.id.iv_home_king);
        Activity board = Host.settle(home);
        Host.idle(10);
        WealthRankFragment wealth = find(((LeaderBoardActivity) board).getSupportFragmentManager(), WealthRankFragment.class);
        Host.layOut(board.getWindow().getDecorView());
        assertTrue(Steps.shows(wealth.getView(), board.getString(R.string.rank_empty)));

        // Alice gives; the user pulls the board down and it shows her at the top
        gift("13800000001", 5);
        View pull = wealth.getView().findViewById(R.id.refreshLayout);
        long t = SystemClock.uptimeMillis();
        float x = pull.getWidth() / 2f;
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int step = 1; step <= 10; step++) {
            pull.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 16, MotionEvent.ACTION_MOVE, x, 10 + step * 40, 0));
        }
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, 410, 0));
        Host.idle(10);
        Host.layOut(board.getWindow().getDecorView());
        assertTrue("Alice heads the board", Steps.shows(wealth.getView().findViewById(R.id.recycleView), "Alice"));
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

    /** Hearts (seed gift 2, 100 each) sent to Bob from the giver's phone. */
    private void gift(String from, int hearts) {
        Steps.asUser(server, from, "voice_gift", "user_id", String.valueOf(Steps.userId(server, "13800000002")),
                "gift_id", "2", "gift_num", String.valueOf(hearts));
    }
}
