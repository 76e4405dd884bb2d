/*
 * Robolectric test of sending a gift from a user's profile. A stub server holds the accounts and
 * balances, and Steps drives the screens. After the send, the test checks the balance stored on
 * the server, the balance in the app's BalanceManager, and the panel's visibility.
 */
package app.bill;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.brarito.guigui.Host;
import com.brarito.guigui.R;
import com.brarito.guigui.Steps;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import app.chat2.BalanceManager;
import stubserver.StubServer;

/** Send a gift from a profile by tapping: the price is charged and the panel closes. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class UserDetailFragmentTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = Host.startServer();
        // BalanceManager is a singleton that outlives a single test, so its goods list is cleared
        // to start every test from the same state.
        BalanceManager.getInstance().setGoodsList(null);
    }

    @After
    public void tearDown() {
        // Stopping the server after each test lets the next test start its own.
        server.stop();
    }

    @Test
    public void giftFromProfileIsChargedAndClosesThePanel() throws Exception {
        Activity detail = Steps.openProfileFromCpTab(Steps.startLoggedIn(server, "13800000001"), "Bob");
        // the app's crash handler ends the process (System.exit); a crash on a worker thread is printed instead
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> e.printStackTrace(System.out));
        int alice = Steps.userId(server, "13800000001");
        View page = detail.getWindow().getDecorView();

        // the gift panel opens on the first gift (Rose, 10); sending it charges Alice's 5000
        Steps.tap(page, R.id.tvIveGifts);
        Steps.tap(detail.findViewById(R.id.fl_gift_panel), R.id.tv_send);
        // In PAUSED looper mode, posted work does not run until the looper is idled, so the send
        // completes only here.
        Host.idle(10);
        // Server and client must agree: 5000 - 10 = 4990.
        assertEquals(4990, server.store().balance(alice));
        // The three-argument form compares as double, with no tolerance.
        assertEquals(4990, BalanceManager.getInstance().getCrystalCount(), 0);
        // the panel closes once the gift is sent
        assertEquals(View.GONE, detail.findViewById(R.id.fl_gift_panel).getVisibility());
    }
}
