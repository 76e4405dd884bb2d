package com.brarito.guigui.userCenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.brarito.guigui.Host;
import com.brarito.guigui.R;
import com.brarito.guigui.login.activity.SplashActivity;
import com.brarito.guigui.chat.activity.ChatActivity;
import com.brarito.guigui.userCenter.view.UserNameView;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.account.SessionManager;
import app.network.AppConfig;
import app.ui.dialog2.ListDialog;
import app.util2.Router;
import app.util2.SharedPrefs;
import stubserver.StubServer;
import ui.dialog.RiskStatementDialog;

/** J18 view a profile: opened through the app's router, it shows the other user's data from the server. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class UserDetailActivityTest {

    private StubServer server;
    private Activity home;

    @Before
    public void setUp() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        server = Host.startServer();
        AppConfig.config.clear();
        SharedPrefs.getInstance().putBoolean(RiskStatementDialog.adoptedKey, true);
    }

    /** Logged in with this phone's account: the splash loads the navigation and the user, and goes home. */
    private void login(String phone) throws Exception {
        SessionManager.getInstance().setToken(server.store().newToken(
                server.store().userByPhone(phone).get("userId").getAsInt()));
        home = Host.settle(Host.launch(SplashActivity.class, new Intent()));
        assertNotNull(SessionManager.getInstance().getUser());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void otherUsersProfileShowsTheirNickname() throws Exception {
        login("13800000001");
        int bob = server.store().userByPhone("13800000002").get("userId").getAsInt();
        Router.openUserDetail(home, bob, 1);
        Intent open = Host.nextStarted();
        assertEquals(UserDetailActivity.class.getName(), open.getComponent().getClassName());
        UserDetailActivity detail = Host.launch(UserDetailActivity.class, open);
        Host.idle(10);
        UserNameView name = detail.findViewById(R.id.tv_nick_name);
        assertEquals("Bob", name.getText());
    }

    @Test
    public void profilePagesAndItsChatGiftAndReport() throws Exception {
        login("13800000001");
        int bob = server.store().userByPhone("13800000002").get("userId").getAsInt();
        Router.openUserDetail(home, bob, 1);
        UserDetailActivity detail = Host.launch(UserDetailActivity.class, Host.nextStarted());
        Host.idle(10);
        View page = detail.getSupportFragmentManager().findFragmentById(R.id.fl_container).getView();
        // four pages: photos, profile, relations, honours; the profile page shows Bob's city
        TabLayout tabs = page.findViewById(R.id.tabLayout);
        assertEquals(4, tabs.getTabCount());
        tabs.getTabAt(1).select();
        Host.idle(2);
        assertEquals("Shanghai", ((TextView) page.findViewById(R.id.tv_city)).getText().toString());
        for (int i = 2; i < 4; i++) {
            tabs.getTabAt(i).select();
            Host.idle(2);
            assertEquals(i, ((ViewPager) page.findViewById(R.id.view_pager)).getCurrentItem());
        }

        page.findViewById(R.id.tvChat).performClick();
        Intent chat = Host.nextStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(String.valueOf(bob), chat.getStringExtra(ChatActivity.EXTRA_USER_ID));

        page.findViewById(R.id.tvIveGifts).performClick();
        Host.idle(2);
        assertEquals(View.VISIBLE, page.findViewById(R.id.fl_gift_panel).getVisibility());

        // the "more" icon lists report; choosing it opens the report screen for Bob
        page.findViewById(R.id.toolBarMenuIcon).performClick();
        Host.idle(2);
        ListView items = ShadowDialog.getLatestDialog().findViewById(R.id.lv_content_dialog);
        Shadows.shadowOf(items).performItemClick(indexOf(items, detail.getString(R.string.text_report)));
        Host.idle(2);
        Intent open = Host.nextStarted();
        assertEquals(ReportActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(String.valueOf(bob), open.getStringExtra(ReportActivity.DATA_ID));
    }

    /** J26 moderation: an inspector (user type 110) resets a user's head picture from their profile. */
    @Test
    public void inspectorResetsUsersHeadFromProfile() throws Exception {
        login("13800000003");
        int bob = server.store().userByPhone("13800000002").get("userId").getAsInt();
        Router.openUserDetail(home, bob, 1);
        UserDetailActivity detail = Host.launch(UserDetailActivity.class, Host.nextStarted());
        Host.idle(8);
        detail.getSupportFragmentManager().findFragmentById(R.id.fl_container).getView()
                .findViewById(R.id.toolBarMenuIcon).performClick();
        Host.idle(2);
        ListView items = ShadowDialog.getLatestDialog().findViewById(R.id.lv_content_dialog);
        Shadows.shadowOf(items).performItemClick(indexOf(items, detail.getString(R.string.reset_user_head)));
        Host.idle(5);
        assertEquals(detail.getString(R.string.text_room_op_success), ShadowToast.getTextOfLatestToast());
        assertEquals("", server.store().user(bob).get("headPic").getAsString());
    }

    private static int indexOf(ListView items, String text) {
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (text.equals(((ListDialog.ListItem) items.getAdapter().getItem(i)).text)) {
                return i;
            }
        }
        throw new AssertionError("no entry " + text);
    }
}
