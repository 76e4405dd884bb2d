package ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarito.guigui.Host;
import com.brarito.guigui.R;
import com.brarito.guigui.Steps;
import com.brarito.guigui.main.activity.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * J24 daily sign-in: Home's first activity entry (the server's) opens the calendar from the server; only today
 * signs: tapping it marks the day and its reward lands in the backpack.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DailySignDialogTest {

    private StubServer server;
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
        Steps.forgetStaticResources("entrance"); // a rerun in this JVM loads the activity entries again
        home = Steps.startLoggedIn(server, "13800000001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void signingTodayMarksTheDay() throws Exception {
        Steps.tapHomeEntry(home, 0);
        Dialog dialog = Steps.dialog(DailySignDialog.class);
        TextView total = dialog.findViewById(R.id.total_sign_text);
        Steps.waitUntil("the calendar loads", () -> "已累计签到0天".equals(total.getText().toString()));

        // on the first day, day 3 does not sign
        Host.tap(day(dialog, 2));
        Host.idle(10);
        assertEquals("时间不是今天", ShadowToast.getTextOfLatestToast());
        assertEquals("已累计签到0天", total.getText().toString());

        // today (day 1) signs
        Host.tap(day(dialog, 0));
        Host.idle(10);
        assertEquals("已累计签到1天", total.getText().toString());
        assertTrue(Steps.shows(day(dialog, 0), "已领取"));
        // the day's reward shows (once the youth reminder that a start shows is closed); OK takes it
        Steps.closeYouthReminder();
        SignSuccessDialog reward = Steps.dialog(SignSuccessDialog.class);
        Host.tap(reward.binding.tvConfirm);
        Steps.waitUntil("the reward closes", () -> !reward.isShowing());

        // a day already claimed signs nothing more
        Thread.sleep(1100); // a cell takes one tap a second
        Host.tap(day(dialog, 0));
        Host.idle(5);
        assertEquals("已累计签到1天", total.getText().toString());

        // the day's reward, a Blue bubble, is in the backpack
        assertEquals(1, (int) server.store().backpack.get(Steps.userId(server, "13800000001")).get(2003));
    }

    /** The calendar's cell of the day at this position (0 is day 1). */
    private static View day(Dialog dialog, int position) {
        Host.layOut(dialog.getWindow().getDecorView());
        RecyclerView list = find(dialog.findViewById(R.id.sign_calendar));
        assertNotNull(list);
        RecyclerView.ViewHolder day = list.findViewHolderForAdapterPosition(position);
        assertNotNull(day);
        return day.itemView;
    }

    private static RecyclerView find(View v) {
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = find(((ViewGroup) v).getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }
}
