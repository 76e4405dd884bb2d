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

import stubserver.StubServer;

/**
 * J24 daily sign-in: Home's first activity entry (the server's) opens the calendar from the server; tapping today signs it and
 * marks the day.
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

        Host.tap(firstDay(dialog));
        Host.idle(10);
        assertEquals("已累计签到1天", total.getText().toString());
        assertTrue(Steps.shows(firstDay(dialog), "已领取"));
        Dialog reward = Steps.dialog(ui.dialog.SignSuccessDialog.class); // the day's reward: only its button closes it
        Steps.tap(reward.getWindow().getDecorView(), R.id.id_tv_confirm);

        // a day already claimed signs nothing more
        Thread.sleep(1100); // a cell takes one tap a second
        Host.tap(firstDay(dialog));
        Host.idle(5);
        assertEquals("已累计签到1天", total.getText().toString());
    }


    private static View firstDay(Dialog dialog) {
        Host.layOut(dialog.getWindow().getDecorView());
        RecyclerView list = find(dialog.findViewById(R.id.sign_calendar));
        assertNotNull(list);
        RecyclerView.ViewHolder day = list.findViewHolderForAdapterPosition(0);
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
