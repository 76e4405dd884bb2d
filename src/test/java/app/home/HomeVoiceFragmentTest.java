/*
 * Tests the home room list against the stub server. setUp logs in twice, binds the room service,
 * leaves any room the shared manager is still in, and waits until rooms appear beyond the banner
 * row. The tests then enter rooms from a row, from the banner and from a locked row. They read the
 * result from LantaRenManager's room id and from the activity in front.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brarito.guigui.Host;
import com.brarito.guigui.R;
import com.brarito.guigui.Steps;
import com.brarito.guigui.lantaren.activity.RoomActivity;
import com.brarito.guigui.main.activity.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import app.gift.LantaRenManager;
import stubserver.StubServer;

/** The home room list: a banner row and the rooms with their type's tag; a row or the banner enters a room; a locked room asks its password. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeVoiceFragmentTest {

    private StubServer server;
    private HomeActivity home;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
        // a first start stores the navigation and the static resources (banners, room types); the next reads them
        Steps.startLoggedIn(server, "13800000001");
        home = Steps.startLoggedIn(server, "13800000001"); // Alice
        Steps.bindRoomService();
        // LantaRenManager is reached through a single instance, so a room joined earlier would
        // make the room-id asserts read the wrong room.
        if (LantaRenManager.getInstance().isInRoom()) {
            LantaRenManager.getInstance().leaveRoom();
        }
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeVoiceFragment) {
                list = f.getView().findViewById(R.id.recyclerView);
            }
        }
        assertNotNull("voice tab", list);
        // More than one item means at least one room beyond the banner row.
        Steps.waitUntil("rooms listed", () -> list.getAdapter().getItemCount() > 1);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listShowsBannerAndTaggedRoomsAndARowEntersIt() throws Exception {
        assertEquals("banner row first", 1003, list.getAdapter().getItemViewType(0));
        Steps.tapText(list, "Bob's night talk"); // scrolls the list to the row, taps it
        Activity top = Host.settle(home);
        assertTrue("room opened: " + top, top instanceof RoomActivity);
        assertEquals(200002, LantaRenManager.getInstance().getRoomId());
        // The tag is read after entering the room, from the row found by scrolling the list one
        // position at a time.
        View bob = row("Bob's night talk");
        assertEquals("Night talk", ((TextView) bob.findViewById(R.id.tv_room_tag)).getText().toString());
        assertNotNull(row("Alice's room"));
    }

    @Test
    public void bannerOpensTheRoomItLinksTo() throws Exception {
        ViewGroup banner = list.findViewById(R.id.banner_view);
        assertNotNull(banner);
        Host.tap(banner);
        assertTrue(Host.settle(home) instanceof RoomActivity);
        // The banner links to room 200001, which is a different room from the row tapped in the
        // other test.
        assertEquals(200001, LantaRenManager.getInstance().getRoomId());
    }

    @Test
    public void lockedRoomAsksItsPasswordAgainUntilRight() throws Exception {
        Steps.tapText(list, "Carol's locked room");
        Host.idle(2);
        assertTrue("its lock shows", row("Carol's locked room").findViewById(R.id.iv_lock).isShown());
        // A wrong password leaves the user outside with the error toast, and the app asks again in
        // a new dialog, which password() then picks up as the dialog in front.
        password("9999");
        assertEquals(home.getString(R.string.room_password_error), ShadowToast.getTextOfLatestToast());
        assertFalse(LantaRenManager.getInstance().isInRoom());
        password("1234"); // the app asked again
        assertTrue(Host.settle(home) instanceof RoomActivity);
        assertEquals(200003, LantaRenManager.getInstance().getRoomId());
    }

    /** Types a password into the room-password dialog in front and confirms it. */
    private static void password(String text) throws InterruptedException {
        // Whatever dialog is in front is taken as the password dialog, so any dialog opening over
        // it would break this helper.
        View dialog = Steps.dialog().getWindow().getDecorView();
        Steps.type(dialog.findViewById(R.id.et_input_content), text);
        Steps.tap(dialog, R.id.tv_confirm);
        Host.idle(8);
    }

    /** The list row showing a room's name, scrolled into view. */
    private View row(String name) throws InterruptedException {
        // Rows off screen have no view holder, so each position is scrolled to and laid out before
        // its holder is looked up; the banner row has no room name and is passed over.
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            list.scrollToPosition(p);
            Host.layOut(home.getWindow().getDecorView());
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(p);
            TextView text = holder == null ? null : holder.itemView.findViewById(R.id.tv_room_name);
            if (text != null && name.equals(text.getText().toString())) {
                return holder.itemView;
            }
        }
        // Reaching this point means no laid-out row carries exactly this name.
        throw new AssertionError("no row " + name);
    }
}
