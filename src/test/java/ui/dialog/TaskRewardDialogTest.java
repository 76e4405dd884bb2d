/*
 * Robolectric test, run with a paused looper, of the task reward dialog against a fresh
 * StubServer, logged in on Home as phone 13800000001. It finds Home's HomeVoiceFragment and
 * requests thirty further pages through its SmartRefreshLayout. It checks that no reward dialog
 * shows before any page loads. It then expects the dialog, a count of 1 for goods 2003 in user
 * 100001's server backpack, an "x1" entry in the dialog's list, and the dialog closed after its
 * bottom button is tapped.
 */
package ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.fragment.app.Fragment;

import com.brarito.guigui.Host;
import com.brarito.guigui.R;
import com.brarito.guigui.Steps;
import com.brarito.guigui.main.activity.HomeActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import app.home.HomeVoiceFragment;
import stubserver.StubServer;

/**
 * Task rewards: the browse-rooms task of the server rewards the user after thirty more pages of the home
 * room list; the reward shows in the app's dialog and lands in the backpack on the server.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TaskRewardDialogTest {

    private StubServer server;
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
        home = Steps.startLoggedIn(server, "13800000001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void thirtyMorePagesReceiveTheTaskReward() throws Exception {
        // If several HomeVoiceFragment instances are attached, the last one listed is used.
        HomeVoiceFragment voice = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeVoiceFragment) {
                voice = (HomeVoiceFragment) f;
            }
        }
        SmartRefreshLayout list = voice.getView().findViewById(R.id.refreshLayout);
        for (int page = 1; page <= 30; page++) {
            // The check runs before each load, so the thirtieth page's effect is checked only
            // after the loop.
            assertNull("no reward before the thirtieth page", Steps.showing(TaskRewardDialog.class));
            list.autoLoadMore();
            // Every page gets at least one idle step (i == 0), then more while the list is still
            // loading, up to 20, so a stalled load cannot hang the test.
            for (int i = 0; i < 20 && (i == 0 || list.isLoading()); i++) {
                Host.idle(1);
            }
        }
        Host.idle(4);
        Dialog dialog = Steps.showing(TaskRewardDialog.class);
        assertNotNull(dialog);
        // The server backpack is keyed by user id and then goods id.
        assertEquals(1, server.store().backpack.get(100001).get(2003).intValue());
        Host.layOut(dialog.getWindow().getDecorView());
        assertTrue(Steps.shows(dialog.findViewById(R.id.easyrecyclerandholderview), "x1"));
        // The dialog is left open until here, so the close is checked against a dialog still
        // showing.
        Host.tap(dialog.findViewById(R.id.iv_buttom));
        Host.idle(2);
        assertNull("the button closes it", Steps.showing(TaskRewardDialog.class));
    }


}
