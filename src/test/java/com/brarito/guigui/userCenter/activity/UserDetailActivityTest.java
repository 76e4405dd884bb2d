package com.brarito.guigui.userCenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.brarito.guigui.Host;
import com.brarito.guigui.R;
import com.brarito.guigui.Steps;
import com.brarito.guigui.chat.activity.ChatActivity;
import com.brarito.guigui.lantaren.activity.InspectionActivity;
import com.brarito.guigui.lantaren.activity.RoomActivity;
import com.brarito.guigui.userCenter.view.UserNameView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import app.gift.LantaRenManager;
import stubserver.StubServer;

/** J18 view a profile (found on the CP tab) and use it by tapping; J26 an inspector resets a head and opens inspection. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class UserDetailActivityTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = Host.startServer();
    }

    @After
    public void tearDown() {
        // the room entered stays the app's (its bubble would cover the next test's Home)
        if (LantaRenManager.getInstance().isInRoom()) {
            LantaRenManager.getInstance().leaveRoom();
        }
        server.stop();
    }

    @Test
    public void profilePagesChatGiftApplyAndReportByTapping() throws Exception {
        Activity detail = Steps.openProfileFromCpTab(Steps.startLoggedIn(server, "13800000001"), "Bob");
        int bob = Steps.userId(server, "13800000002");
        View page = detail.getWindow().getDecorView();
        assertEquals("Bob", ((UserNameView) detail.findViewById(R.id.tv_nick_name)).getText());

        // four pages: photos, profile, relations, honours; the profile page shows Bob's city
        TabLayout tabs = detail.findViewById(R.id.tabLayout);
        assertEquals(4, tabs.getTabCount());
        for (int i = 1; i < 4; i++) {
            Host.tap(tabs.getTabAt(i).view);
            assertEquals(i, ((ViewPager) detail.findViewById(R.id.view_pager)).getCurrentItem());
            if (i == 1) {
                assertEquals("Shanghai", ((TextView) detail.findViewById(R.id.tv_city)).getText().toString());
            }
        }

        Steps.tap(page, R.id.tvChat);
        Intent chat = Host.nextStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(String.valueOf(bob), chat.getStringExtra(ChatActivity.EXTRA_USER_ID));

        // apply: Alice's profile is complete, so the apply reaches Bob
        Steps.waitUntil("the apply button takes taps", () -> detail.findViewById(R.id.tvAddFriend).hasOnClickListeners());
        Steps.tap(page, R.id.tvAddFriend);
        Host.idle(5);
        JsonObject apply = server.store().applies.get(server.store().applies.size() - 1);
        assertEquals(Steps.userId(server, "13800000001"), apply.get("from").getAsInt());
        assertEquals(bob, apply.get("to").getAsInt());

        Steps.tap(page, R.id.tvIveGifts);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.fl_gift_panel).getVisibility());
        Host.tap(detail.findViewById(R.id.fl_gift_panel)); // a tap beside the panel closes it
        Host.idle(2);

        // the "more" icon lists report; choosing it opens the report screen for Bob
        Steps.tap(page, R.id.toolBarMenuIcon);
        Steps.tapText(Steps.dialog().getWindow().getDecorView(), detail.getString(R.string.text_report));
        Intent report = Host.nextStarted();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(String.valueOf(bob), report.getStringExtra(ReportActivity.DATA_ID));
    }

    /** J26 moderation: an inspector (user type 110) resets a user's head from their profile, then opens inspection in a room. */
    @Test
    public void inspectorResetsHeadAndOpensInspection() throws Exception {
        Activity detail = Steps.openProfileFromCpTab(Steps.startLoggedIn(server, "13800000003"), "Bob");
        int bob = Steps.userId(server, "13800000002");
        Steps.tap(detail.getWindow().getDecorView(), R.id.toolBarMenuIcon);
        Steps.tapText(Steps.dialog().getWindow().getDecorView(), detail.getString(R.string.reset_user_head));
        Host.idle(5);
        assertEquals(detail.getString(R.string.text_room_op_success), ShadowToast.getTextOfLatestToast());
        assertEquals("", server.store().user(bob).get("headPic").getAsString());

        // in a room, the menu's system permissions list inspection, which lists the system's inspectors
        RoomActivity room = Steps.enterRoom(detail, 200001);
        Steps.tap(room.getWindow().getDecorView(), R.id.id_iv_more);
        Host.idle(3);
        Steps.tapText(room.menuDialog.binding.getRoot(), room.getString(R.string.system_permission));
        Steps.tapText(Steps.dialog().getWindow().getDecorView(), room.getString(R.string.inspection_room));
        Activity inspection = Host.settle(room);
        assertTrue("inspection: " + inspection, inspection instanceof InspectionActivity);
        Steps.waitUntil("the inspectors listed", () -> Steps.shows(inspection.getWindow().getDecorView(), "Carol"));
    }
}
