package ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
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

import app.ui.dialog2.MessageDialog2;
import java.time.LocalDate;
import stubserver.StubServer;

/**
 * Daily sign-in: Home's first activity entry (the server's) opens the calendar from the server; today signs:
 * tapping it marks the day and its reward lands in the backpack; a missed day is made up for diamonds; a box of the
 * days signed is claimed once; the dialog's close image closes it.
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
        server.store().setBalance(Steps.userId(server, "13800000001"), 101, 25); // diamonds, to make days up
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
        assertEquals("签到成功", reward.binding.tvTitle.getText().toString());
        Host.tap(reward.binding.tvConfirm);
        Steps.waitUntil("the reward closes", () -> !reward.isShowing());

        // a day already claimed signs nothing more
        Thread.sleep(1100); // a cell takes one tap a second
        Host.tap(day(dialog, 0));
        Host.idle(5);
        assertEquals("已累计签到1天", total.getText().toString());

        // the dialog closes; the day's reward, a Gold frame (headgear), shows in the Me tab's backpack
        Host.tap(dialog.findViewById(R.id.id_iv_close));
        Steps.waitUntil("the calendar closes", () -> !dialog.isShowing());
        Steps.tap(home.getWindow().getDecorView(), R.id.rl_me);
        Host.idle(3);
        Steps.tap(home.getWindow().getDecorView(), R.id.ll_shop);
        Activity pack = Host.settle(home);
        Steps.waitUntil("the headgear listed", () -> pack.findViewById(R.id.iv_headgear_icon) != null);
        Steps.tap(pack.getWindow().getDecorView(), R.id.iv_headgear_icon);
        assertEquals("Gold frame", pack.<TextView>findViewById(R.id.iv_head_icon_name).getText().toString());
    }

    @Test
    public void signButtonSignsToday() throws Exception {
        Steps.tapHomeEntry(home, 0);
        Dialog dialog = Steps.dialog(DailySignDialog.class);
        TextView total = dialog.findViewById(R.id.total_sign_text);
        Steps.waitUntil("the calendar loads", () -> "已累计签到0天".equals(total.getText().toString()));

        Host.tap(dialog.findViewById(R.id.sign_button));
        Steps.waitUntil("today signed", () -> "已累计签到1天".equals(total.getText().toString()));
        assertTrue(Steps.shows(day(dialog, 0), "已领取"));
    }

    @Test
    public void missedDayMadeUpForDiamonds() throws Exception {
        int me = Steps.userId(server, "13800000001");
        server.store().signWeek.put(me, LocalDate.now().minusDays(1)); // her week began yesterday, unsigned
        Steps.tapHomeEntry(home, 0);
        Dialog dialog = Steps.dialog(DailySignDialog.class);
        TextView total = dialog.findViewById(R.id.total_sign_text);
        Steps.waitUntil("the calendar loads", () -> "已累计签到0天".equals(total.getText().toString()));

        // yesterday's cell asks to make it up at its cost; confirmed, it signs
        Host.tap(day(dialog, 0));
        MessageDialog2 confirm = Steps.dialog(MessageDialog2.class);
        Host.tap(confirm.binding.confirmText);
        Steps.waitUntil("made up", () -> "已累计签到1天".equals(total.getText().toString()));
        assertTrue(Steps.shows(day(dialog, 0), "已领取"));
        Steps.closeYouthReminder();
        assertEquals("补签成功", Steps.dialog(SignSuccessDialog.class).binding.tvTitle.getText().toString());
        assertEquals(15, server.store().balance(me, 101));
    }

    @Test
    public void reachedBoxClaimedOnceAndLaterOneNot() throws Exception {
        // three days signed from her phone: two made up, today's signed
        int me = Steps.userId(server, "13800000001");
        server.store().signWeek.put(me, LocalDate.now().minusDays(2));
        Steps.asUser(server, "13800000001", "reDoDailySign", "days", "1");
        Steps.asUser(server, "13800000001", "reDoDailySign", "days", "2");
        Steps.asUser(server, "13800000001", "doDailySign", "days", "3");
        Steps.tapHomeEntry(home, 0);
        Dialog dialog = Steps.dialog(DailySignDialog.class);
        Steps.waitUntil("the calendar loads", () -> dialog.findViewById(R.id.treasurebox_three_open).isShown());

        // the 3-day box gives its Gold frame and closes
        Host.tap(dialog.findViewById(R.id.treasurebox_three_open));
        Host.tap(Steps.dialog(DailySignDialog2.class).binding.confirmText);
        Steps.waitUntil("claimed", () -> dialog.findViewById(R.id.treasurebox_three_closed).isShown());
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        assertEquals(3, (int) server.store().backpack.get(me).get(2001)); // days 1 and 3, and the box

        // the 5-day box tells the days still to sign and gives nothing
        Host.tap(dialog.findViewById(R.id.treasurebox_five_open));
        DailySignDialog2 five = Steps.dialog(DailySignDialog2.class);
        assertEquals("再签到2天可以领取奖励", five.binding.confirmText.getText().toString());
        Host.tap(five.binding.confirmText);
        Host.idle(5);
        assertEquals(1, (int) server.store().backpack.get(me).get(2002)); // day 2's only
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
