package com.brarito.guigui.userCenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.brarito.guigui.Host;
import com.brarito.guigui.R;
import com.brarito.guigui.Steps;
import com.brarito.guigui.chat.activity.ChatActivity;
import com.brarito.guigui.lantaren.activity.InspectionActivity;
import com.brarito.guigui.lantaren.activity.RoomActivity;
import com.brarito.guigui.main.activity.WebViewActivity;
import com.brarito.guigui.userCenter.view.UserNameView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import app.gift.LantaRenManager;
import app.ui.dialog.CharmDialog;
import stubserver.StubServer;

/** View a profile (found on the CP tab) and use it by tapping; an inspector resets a head and opens inspection. */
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
        Steps.waitUntil("the apply reached the server", () -> !server.store().applies.isEmpty());
        JsonObject apply = server.store().applies.get(server.store().applies.size() - 1);
        assertEquals(Steps.userId(server, "13800000001"), apply.get("from").getAsInt());
        assertEquals(bob, apply.get("to").getAsInt());

        Steps.tap(page, R.id.tvIveGifts);
        View panel = detail.findViewById(R.id.fl_gift_panel);
        assertEquals(View.VISIBLE, panel.getVisibility());
        Host.tap(panel, 0.5f, 0.1f); // a tap beside the panel's content closes it
        Host.idle(2);
        assertEquals(View.GONE, panel.getVisibility());

        // the "more" icon lists report; choosing it opens the report screen for Bob
        Steps.tap(page, R.id.toolBarMenuIcon);
        Steps.tapText(Steps.dialog().getWindow().getDecorView(), detail.getString(R.string.text_report));
        Intent report = Host.nextStarted();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(String.valueOf(bob), report.getStringExtra(ReportActivity.DATA_ID));
    }

    /** The profile's menu blocks the user, then (the entry now reading unblock) unblocks him, on the server. */
    @Test
    public void menuBlocksAndUnblocks() throws Exception {
        Activity detail = Steps.openProfileFromCpTab(Steps.startLoggedIn(server, "13800000001"), "Bob");
        int alice = Steps.userId(server, "13800000001");
        int bob = Steps.userId(server, "13800000002");
        Steps.waitUntil("Bob's profile loaded", () -> "Bob".equals(((UserNameView) detail.findViewById(R.id.tv_nick_name)).getText()));
        Steps.tap(detail.getWindow().getDecorView(), R.id.toolBarMenuIcon);
        Steps.tapText(Steps.dialog().getWindow().getDecorView(), detail.getString(R.string.add_black));
        Steps.waitUntil("Bob blocked", () -> server.store().blacklist.containsKey(alice) && server.store().blacklist.get(alice).containsKey(bob));

        Thread.sleep(1100); // past the click throttle
        Steps.tap(detail.getWindow().getDecorView(), R.id.toolBarMenuIcon);
        Steps.tapText(Steps.dialog().getWindow().getDecorView(), detail.getString(R.string.remove_black));
        Steps.waitUntil("Bob unblocked", () -> !server.store().blacklist.get(alice).containsKey(bob));
    }

    /** The charm figure explains itself; its link opens the level page for the profile's user. */
    @Test
    public void charmExplainedAndLinkedToTheLevelPage() throws Exception {
        Activity detail = Steps.openProfileFromCpTab(Steps.startLoggedIn(server, "13800000001"), "Bob");
        Steps.tap(detail.getWindow().getDecorView(), R.id.llCharm);
        CharmDialog charm = Steps.dialog(CharmDialog.class);
        Steps.tap(charm.getWindow().getDecorView(), R.id.tvContributionList);
        WebViewActivity page = Steps.open(WebViewActivity.class);
        String loaded = Shadows.shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith(server.baseUrl() + "/h5/level?"));
        assertTrue(loaded, loaded.contains("to_user_id=" + Steps.userId(server, "13800000002")));
    }

    /** An inspector sets a user's credit level, then bans the user, from the profile's menu, for the time picked. */
    @Test
    public void inspectorSetsTheCreditLevelAndBans() throws Exception {
        Steps.forgetStaticResources("global"); // the times offered (patrol_ban_time), loaded again on this start
        Activity detail = Steps.openProfileFromCpTab(Steps.startLoggedIn(server, "13800000003"), "Bob");
        Steps.waitUntil("Bob's profile loaded", () -> "Bob".equals(((UserNameView) detail.findViewById(R.id.tv_nick_name)).getText()));
        Steps.waitUntil("the times loaded", () -> app.chat2.StaticResourceManager.getInstance().getGlobal() != null);
        Steps.tap(detail.getWindow().getDecorView(), R.id.toolBarMenuIcon);
        Steps.tapText(Steps.dialog().getWindow().getDecorView(), detail.getString(R.string.user_credit_level));
        Host.idle(2);
        Steps.tapText(Steps.dialog().getWindow().getDecorView(), app.util2.DateUtils2.formatDuration(3600000)); // for an hour
        Host.idle(5);
        assertEquals(detail.getString(R.string.text_room_op_success), ShadowToast.getTextOfLatestToast());
        long until = server.store().user(Steps.userId(server, "13800000002")).get("creditDroppedUntil").getAsLong();
        assertTrue(until > System.currentTimeMillis() + 3_500_000);

        // the ban: the profile, loaded again, shows Bob banned
        Thread.sleep(1100); // past the click throttle
        Steps.tap(detail.getWindow().getDecorView(), R.id.toolBarMenuIcon);
        Steps.tapText(Steps.dialog().getWindow().getDecorView(), detail.getString(R.string.ban));
        Host.idle(2);
        Steps.tapText(Steps.dialog().getWindow().getDecorView(), app.util2.DateUtils2.formatDuration(3600000));
        Steps.waitUntil("the ban shown", () -> detail.findViewById(R.id.fl_user_ban_desc).isShown());
    }

    /** Moderation: an inspector (user type 110) resets a user's head, nickname and signature from their profile, then opens inspection in a room. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void inspectorResetsHeadAndOpensInspection() throws Exception {
        Activity detail = Steps.openProfileFromCpTab(Steps.startLoggedIn(server, "13800000003"), "Bob");
        int bob = Steps.userId(server, "13800000002");
        // the menu opens once the profile has loaded (it shows his name)
        Steps.waitUntil("Bob's profile loaded", () -> "Bob".equals(((UserNameView) detail.findViewById(R.id.tv_nick_name)).getText()));
        Steps.tap(detail.getWindow().getDecorView(), R.id.toolBarMenuIcon);
        Steps.tapText(Steps.dialog().getWindow().getDecorView(), detail.getString(R.string.reset_user_head));
        Host.idle(5);
        assertEquals(detail.getString(R.string.text_room_op_success), ShadowToast.getTextOfLatestToast());
        assertEquals("", server.store().user(bob).get("headPic").getAsString());

        // his nickname and signature reset, each confirmed: the profile, loaded again, reads them back
        for (int item : new int[]{R.string.reset_user_nikename, R.string.reset_personality_signature}) {
            Thread.sleep(1100); // past the click throttle
            Steps.tap(detail.getWindow().getDecorView(), R.id.toolBarMenuIcon);
            Steps.tapText(Steps.dialog().getWindow().getDecorView(), detail.getString(item));
            Host.idle(2);
            Steps.tap(Steps.dialog().getWindow().getDecorView(), R.id.tv_confirm);
            Host.idle(5);
        }
        assertEquals("User" + bob, ((UserNameView) detail.findViewById(R.id.tv_nick_name)).getText());
        assertFalse(detail.findViewById(R.id.tv_user_desc).isShown());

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
