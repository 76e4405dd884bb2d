/*
 * Exercises search from Home against a stub server, with the room service bound and any room from
 * an earlier test left first. One test searches a keyword, checks which rooms are listed and backs
 * out. It then reopens search, taps the saved keyword to search again, and enters the found room.
 * The other test checks that an empty keyword is refused with a toast. Every search screen is
 * opened the same way, through openSearch tapping Home's search bar.
 */
package com.brarito.guigui.search.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.brarito.guigui.Host;
import com.brarito.guigui.R;
import com.brarito.guigui.Steps;
import com.brarito.guigui.lantaren.activity.RoomActivity;
import com.brarito.guigui.main.activity.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import app.gift.LantaRenManager;
import stubserver.StubServer;

/** Search from Home: rooms found by keyword, a result enters its room, the keyword kept in the history. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SearchActivityTest {

    private StubServer server;
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
        home = Steps.startLoggedIn(server, "13800000001");
        Steps.bindRoomService();
        // The room manager is a singleton that outlives a test in the same JVM; leaving any room
        // first keeps getRoomId below tied to this test's entry.
        if (LantaRenManager.getInstance().isInRoom()) {
            LantaRenManager.getInstance().leaveRoom();
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void keywordFindsRoomsKeptInHistoryAndAResultEntersIt() throws Exception {
        SearchActivity search = openSearch();
        Steps.type((EditText) search.findViewById(R.id.et_search_content), "night");
        Steps.tap(search.getWindow().getDecorView(), R.id.iv_search);
        Host.idle(5);
        View results = search.findViewById(R.id.fl_result);
        assertTrue(Steps.shows(results, "Bob's night talk"));
        // Only rooms matching the keyword are shown, so a room without it in its title must be
        // absent.
        assertTrue(!Steps.shows(results, "Alice's room"));
        Steps.tap(search.getWindow().getDecorView(), R.id.iv_back);
        Host.idle(2);
        // Back finishes only the search screen; Home stays in front to open the next one.
        assertTrue(search.isFinishing());

        // the next search screen lists the keyword; tapping it searches again
        search = openSearch();
        Steps.tapText(search.findViewById(R.id.tv_id_historysearch_line), "night");
        Host.idle(5);
        Steps.tapText(search.findViewById(R.id.fl_result), "Bob's night talk");
        // Entering the result makes a RoomActivity the screen in front, and the room manager then
        // reports room 200002 as the one joined.
        assertTrue(Host.settle(search) instanceof RoomActivity);
        assertEquals(200002, LantaRenManager.getInstance().getRoomId());
    }

    @Test
    public void emptyKeywordIsNotSearched() throws Exception {
        SearchActivity search = openSearch();
        Steps.tap(search.getWindow().getDecorView(), R.id.iv_search);
        Host.idle(2);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        // The result area stays GONE, as it is before any search.
        assertEquals(View.GONE, search.findViewById(R.id.fl_result).getVisibility());
    }

    /** Taps Home's search bar and returns the search screen it opens. */
    private SearchActivity openSearch() throws Exception {
        Steps.tap(home.getWindow().getDecorView(), R.id.rl_search);
        return Steps.open(SearchActivity.class);
    }
}
