/*
 * Edits Alice's profile by tapping, against a stub server. The edit screen opens child screens for
 * a result; the helpers catch each started intent, build that screen, and hand its result back.
 * The test checks the server's user record, its picture store and the session's user. A second
 * test adds and deletes a photo-wall picture and sets a background, then reloads the profile to
 * check both.
 */
package com.brarito.guigui.userCenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.brarito.guigui.Host;
import com.brarito.guigui.R;
import com.brarito.guigui.Steps;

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
 * Edit my profile, from the me tab's profile: a nickname (an empty one refused), the description and the
 * city are changed and submitted; an avatar picked from the album is cropped, uploaded and waits for review; a
 * picture of the photo wall is deleted and a background of her own put on the profile.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class EditUserInfoActivityTest {

    /**
     * Started in setUp and stopped in tearDown; its store is where the saved profile is read back.
     */
    private StubServer server;
    private int alice;

    @Before
    public void setUp() {
        // Granted up front, so picking from the album and uploading run without a permission
        // prompt.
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
        // The avatar tap opens a chooser dialog, and the album option is picked by its text.
        Steps.tapText(Steps.dialog().getWindow().getDecorView(), edit.getString(R.string.from_album));
        Steps.pickFromAlbum(edit);
        Host.idle(10);
        assertEquals(edit.getString(R.string.you_pic_already_upload_verify), ShadowToast.getTextOfLatestToast());
        // The new head picture must be one the server has stored.
        String head = server.store().user(alice).get("headPic").getAsString();
        assertTrue(head, server.store().pictures.containsKey(head));

        // nickname: an empty one can't be saved, a new one comes back to the edit screen
        Steps.tap(page, R.id.rl_nick_name);
        EditNameActivityGui name = opened(edit, EditNameActivityGui.class);
        EditText field = name.findViewById(R.id.et_name);
        // The save action is enabled with the current name and disabled once the field is empty.
        assertTrue(name.findViewById(R.id.toolBarMenu).isEnabled());
        field.setText("");
        assertFalse(name.findViewById(R.id.toolBarMenu).isEnabled());
        // A tap on the disabled action leaves the screen open.
        Steps.tap(name.getWindow().getDecorView(), R.id.toolBarMenu);
        assertFalse(name.isFinishing());
        field.setText("Alicia");
        Steps.tap(name.getWindow().getDecorView(), R.id.toolBarMenu);
        // The result carries the new name back, and the edit screen shows it at once.
        returned(edit, name);
        assertEquals("Alicia", ((TextView) edit.findViewById(R.id.tv_nick_name)).getText().toString());

        // description: it starts with the current one
        Thread.sleep(1100); // the app takes one tap a second on the rows
        Steps.tap(page, R.id.rl_desc);
        EditDescActivity desc = opened(edit, EditDescActivity.class);
        EditText descField = desc.findViewById(R.id.et_desc);
        // The description screen starts with the seeded description.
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
        // Only this submit sends the name, description and city to the server.
        Steps.tap(page, R.id.toolBarMenu);
        Host.idle(10);
        assertEquals("Alicia", server.store().user(alice).get("nickName").getAsString());
        assertEquals("likes jazz", server.store().user(alice).get("userDesc").getAsString());
        assertEquals("南京市", server.store().user(alice).get("city").getAsString());
        // The session's user is updated too, not just the server.
        assertEquals("Alicia", SessionManager.getInstance().getUser().nickName);
        assertTrue("saved, the edit screen closes", edit.isFinishing());
    }

    @Test
    public void photoWallPictureDeletedAndBackgroundChanged() throws Exception {
        Activity mine = Steps.openOwnProfile(Steps.startLoggedIn(server, "13800000001"));
        View page = mine.getWindow().getDecorView();
        // a picture added to the wall from the album (its add tile, the wall's one cell), opened, and deleted
        // by a long press
        Host.layOut(page);
        // The wall's first cell is its add tile while the wall is empty.
        Host.tap(((ViewGroup) wall(mine)).getChildAt(0));
        Steps.tapText(Steps.dialog().getWindow().getDecorView(), mine.getString(R.string.from_album));
        Steps.pickFromAlbum(mine);
        // The upload is asynchronous, so the test polls until the server's picture list has one
        // entry.
        Steps.waitUntil("the picture on the wall", () -> server.store().user(alice).getAsJsonArray("picList").size() == 1);
        Host.idle(3);
        Steps.tap(wall(mine), R.id.iv_pic);
        // Host.settle returns the screen the tap opened, the preview.
        Activity preview = Host.settle(mine);
        assertTrue("preview: " + preview, preview instanceof com.brarito.guigui.main.activity.UserPicListPreviewActivity);
        Host.layOut(preview.getWindow().getDecorView());
        // The long press on the preview's first page offers the delete, and the dialog's OK
        // confirms it.
        Host.longPress(((ViewGroup) preview.findViewById(R.id.view_pager)).getChildAt(0));
        Steps.tap(Steps.dialog().getWindow().getDecorView(), R.id.tv_ok);
        Steps.waitUntil("the preview closed", preview::isFinishing);

        // a background of her own from the album (the profile's menu, "change the background")
        Thread.sleep(1100); // past the click throttle
        Steps.tap(page, R.id.toolBarMenuIcon);
        // The menu's item opens a second chooser, from which the album is picked.
        Steps.tapText(Steps.dialog().getWindow().getDecorView(), "更改背景");
        Steps.tapText(Steps.dialog().getWindow().getDecorView(), mine.getString(R.string.from_album));
        Steps.pickFromAlbum(mine);
        Host.idle(5);

        // her profile, loaded again, reads back an empty wall and the new background
        mine = Steps.openOwnProfile(Steps.startLoggedIn(server, "13800000001"));
        Host.layOut(mine.getWindow().getDecorView());
        // After the reload the deleted picture leaves no picture cell on the wall.
        assertNull("the picture deleted", wall(mine).findViewById(R.id.iv_pic));
        String background = SessionManager.getInstance().getUser().background;
        // The background in the session must be a picture the server has stored.
        assertTrue(background, server.store().pictures.containsKey(background));
    }

    /** The photo wall's grid (the profile's first page). */
    private static View wall(Activity profile) {
        // Searches two levels: each fragment of the profile, then that fragment's children.
        for (Fragment f : ((FragmentActivity) profile).getSupportFragmentManager().getFragments()) {
            for (Fragment page : f.getChildFragmentManager().getFragments()) {
                if (page instanceof app.bill.PhotoWallFragment) {
                    return page.getView().findViewById(R.id.recycler_view);
                }
            }
        }
        // Fails the test when no photo-wall fragment is found.
        throw new AssertionError("no photo wall");
    }

    /** Alice's own profile from the me tab, its edit icon, "edit my profile". */
    private EditUserInfoActivity openEditProfile() throws Exception {
        Activity mine = Steps.openOwnProfile(Steps.startLoggedIn(server, "13800000001"));
        Steps.tap(mine.getWindow().getDecorView(), R.id.toolBarMenuIcon);
        // The menu item is picked by its text in the dialog the icon opens.
        Steps.tapText(Steps.dialog().getWindow().getDecorView(), "修改个人资料");
        Activity edit = Host.settle(mine);
        assertTrue("edit: " + edit, edit instanceof EditUserInfoActivity);
        return (EditUserInfoActivity) edit;
    }

    /**
     * Set by opened and read by returned, so each returned call must follow the opened call for
     * the same screen.
     */
    private ShadowActivity.IntentForResult asked;

    /** The screen the app opened for a result, as the system starts it. */
    private <T extends Activity> T opened(Activity caller, Class<T> cls) throws Exception {
        Host.idle(2);
        // Skips requests for other screens until one names the wanted class; a null ends the
        // search when none is left.
        do {
            asked = Shadows.shadowOf(caller).getNextStartedActivityForResult();
        } while (asked != null && !cls.getName().equals(asked.intent.getComponent().getClassName()));
        // Drains the queue that Host.nextStarted reads, so later checks do not see these starts.
        while (Host.nextStarted() != null) {
            // started above, with its result asked for
        }
        // The app only asked for this screen, so it is built from the asked intent and taken
        // through setup.
        T screen = Robolectric.buildActivity(cls, asked.intent).setup().get();
        Host.idle(3);
        return screen;
    }

    /** Hands a finished screen's result back to the screen that asked for it. */
    private void returned(Activity caller, Activity screen) throws Exception {
        assertTrue(screen + " finished", screen.isFinishing());
        // The finished screen's result goes back to the caller under the intent that asked for it.
        Steps.returnResult(caller, asked.intent, screen);
    }
}
