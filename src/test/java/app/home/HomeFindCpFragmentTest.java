/*
 * Logs in as the first phone, opens the CP tab, narrows its list through the filter dialog and
 * opens a profile from a card, all against the stub server. The list always ends with a footer
 * row, so every item count is the number of matching users plus one.
 */
package app.home;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brarito.guigui.Host;
import com.brarito.guigui.R;
import com.brarito.guigui.Steps;
import com.brarito.guigui.main.activity.HomeActivity;
import com.brarito.guigui.userCenter.activity.UserDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import stubserver.StubServer;

/**
 * Find a CP: the CP tab lists users of the other sex from the server; its filter keeps those with a
 * label; a card opens that user's profile.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeFindCpFragmentTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = Host.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void cpTabFilteredAndCardOpensProfile() throws Exception {
        // Alice (sex 2) is logged in: the CP tab looks for sex 1, and Bob (label "Cool") is the only one
        HomeActivity home = Steps.startLoggedIn(server, "13800000001");
        View window = home.getWindow().getDecorView();
        // The youth reminder, and after it the privacy tip, would otherwise cover the views that
        // the taps aim at.
        Steps.closeYouthReminder();
        Steps.tap(window, R.id.rl_find_cp);
        Host.idle(5);
        Steps.tap(Steps.dialog().getWindow().getDecorView(), R.id.know); // the one-time privacy tip
        RecyclerView list = home.findViewById(R.id.recycler_view);
        Steps.waitUntil("Bob listed", () -> Steps.shows(list, "Bob"));
        assertEquals(2, list.getAdapter().getItemCount()); // Bob and the footer

        // filtered by a label Bob doesn't carry, nobody is left; by his, he is back
        filter(window, "Sweet");
        // A count of 1 is the footer alone, meaning no user matched.
        Steps.waitUntil("nobody left", () -> list.getAdapter().getItemCount() == 1);
        filter(window, "Cool");
        Steps.waitUntil("Bob listed again", () -> Steps.shows(list, "Bob"));

        Activity profile = Steps.openProfileFromCpTab(home, "Bob");
        // The profile is opened through the router, so the user id travels inside the route_data
        // bundle and is compared as the second phone's server id in text form.
        assertEquals(String.valueOf(Steps.userId(server, "13800000002")),
                profile.getIntent().getBundleExtra("route_data").getString(UserDetailActivity.EXTRA_USER_ID));
    }

    private static void filter(View window, String label) throws Exception {
        // The sleep is real time, not looper idling, which is what lets the second filter tap
        // through after the first.
        Thread.sleep(1100); // the app takes one tap a second on the filter icon
        Steps.tap(window, R.id.id_iv_filter);
        Steps.tapText(Steps.dialog().getWindow().getDecorView(), label);
        Host.idle(5);
    }
}
