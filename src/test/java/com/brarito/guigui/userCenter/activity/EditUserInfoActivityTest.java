package com.brarito.guigui.userCenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brarito.guigui.Host;
import com.brarito.guigui.R;
import com.brarito.guigui.Steps;
import com.brarito.guigui.main.activity.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;


import app.account.SessionManager;
import stubserver.StubServer;

/**
 * J19 edit my profile, from the me tab's profile: a nickname (an empty one refused), the description and the
 * city are changed and submitted; an avatar picked from the album is cropped, uploaded and waits for review.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class EditUserInfoActivityTest {

    private StubServer server;
    private int alice;

    @Before
    public void setUp() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        server = Host.startServer();
        alice = Steps.userId(server, "13800000001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void nameDescriptionCityAndAvatarChangedByTapping() throws Exception {
        EditUserInfoActivity edit = openEditProfile();
        View page = edit.getWindow().getDecorView();
        assertEquals("Alice", ((TextView) edit.findViewById(R.id.tv_nick_name)).getText().toString());

        // avatar: from the album, cropped and uploaded, then it waits for review
        Steps.tap(page, R.id.rl_user_pic);
        Host.idle(2);
        Steps.tapText(Steps.dialog().getWindow().getDecorView(), edit.getString(R.string.from_album));
        Steps.pickFromAlbum(edit);
        Host.idle(10);
        assertEquals(edit.getString(R.string.you_pic_already_upload_verify), ShadowToast.getTextOfLatestToast());
        String head = server.store().user(alice).get("headPic").getAsString();
        assertTrue(head, server.store().pictures.containsKey(head));

        // nickname: an empty one can't be saved, a new one comes back to the edit screen
        Steps.tap(page, R.id.rl_nick_name);
        EditNameActivityGui name = opened(edit, EditNameActivityGui.class);
        EditText field = name.findViewById(R.id.et_name);
        assertTrue(name.findViewById(R.id.toolBarMenu).isEnabled());
        field.setText("");
        assertFalse(name.findViewById(R.id.toolBarMenu).isEnabled());
        Steps.tap(name.getWindow().getDecorView(), R.id.toolBarMenu);
        assertFalse(name.isFinishing());
        field.setText("Alicia");
        Steps.tap(name.getWindow().getDecorView(), R.id.toolBarMenu);
        returned(edit, name);
        assertEquals("Alicia", ((TextView) edit.findViewById(R.id.tv_nick_name)).getText().toString());

        // description: it starts with the current one
        Thread.sleep(1100); // the app takes one tap a second on the rows
        Steps.tap(page, R.id.rl_desc);
        EditDescActivity desc = opened(edit, EditDescActivity.class);
        EditText descField = desc.findViewById(R.id.et_desc);
        assertEquals("hello", descField.getText().toString());
        descField.setText("likes jazz");
        Steps.tap(desc.getWindow().getDecorView(), R.id.toolBarMenu);
        returned(edit, desc);

        // city: picked from the list below the hot cities
        Steps.tap(page, R.id.rl_city);
        CitySelectActivityGui city = opened(edit, CitySelectActivityGui.class);
        Steps.waitUntil("the city list", () -> Steps.shows(city.findViewById(R.id.recycler_view), "安庆市"));
        // the index bar's middle letter (N) brings its cities to the top of the list
        Steps.tap(city.getWindow().getDecorView(), R.id.side_bar);
        Steps.tapText(city.findViewById(R.id.recycler_view), "南京市");
        returned(edit, city);

        Thread.sleep(1100);
        Steps.tap(page, R.id.toolBarMenu);
        Host.idle(10);
        assertEquals("Alicia", server.store().user(alice).get("nickName").getAsString());
        assertEquals("likes jazz", server.store().user(alice).get("userDesc").getAsString());
        assertEquals("南京市", server.store().user(alice).get("city").getAsString());
        assertEquals("Alicia", SessionManager.getInstance().getUser().nickName);
        assertTrue("saved, the edit screen closes", edit.isFinishing());
    }

    /** Alice's own profile from the me tab, its edit icon, "edit my profile". */
    private EditUserInfoActivity openEditProfile() throws Exception {
        HomeActivity home = Steps.startLoggedIn(server, "13800000001");
        Steps.closeYouthReminder();
        Steps.tap(home.getWindow().getDecorView(), R.id.rl_me);
        Steps.tap(home.getWindow().getDecorView(), R.id.rl_user_info);
        Activity mine = Host.settle(home);
        assertTrue("profile: " + mine, mine instanceof UserDetailActivity);
        Steps.tap(mine.getWindow().getDecorView(), R.id.toolBarMenuIcon);
        Steps.tapText(Steps.dialog().getWindow().getDecorView(), "修改个人资料");
        Activity edit = Host.settle(mine);
        assertTrue("edit: " + edit, edit instanceof EditUserInfoActivity);
        return (EditUserInfoActivity) edit;
    }

    private ShadowActivity.IntentForResult asked;

    /** The screen the app opened for a result, as the system starts it. */
    private <T extends Activity> T opened(Activity caller, Class<T> cls) throws Exception {
        Host.idle(2);
        do {
            asked = Shadows.shadowOf(caller).getNextStartedActivityForResult();
        } while (asked != null && !cls.getName().equals(asked.intent.getComponent().getClassName()));
        while (Host.nextStarted() != null) {
            // started above, with its result asked for
        }
        T screen = Robolectric.buildActivity(cls, asked.intent).setup().get();
        Host.idle(3);
        return screen;
    }

    /** Hands a finished screen's result back to the screen that asked for it. */
    private void returned(Activity caller, Activity screen) throws Exception {
        assertTrue(screen + " finished", screen.isFinishing());
        Steps.returnResult(caller, asked.intent, screen);
    }
}
