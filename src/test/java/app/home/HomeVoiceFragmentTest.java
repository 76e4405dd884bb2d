package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brarito.guigui.Host;
import com.brarito.guigui.R;
import com.brarito.guigui.lantaren.activity.RoomActivity;
import com.brarito.guigui.lantaren.service.RoomNewService;
import com.brarito.guigui.login.activity.SplashActivity;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.account.SessionManager;
import app.gift.LantaRenManager;
import app.network.AppConfig;
import app.util2.SharedPrefs;
import stubserver.StubServer;
import ui.dialog.RiskStatementDialog;

/** J04 the home room list: a banner row and the rooms with their type's tag; a row or the banner enters a room; a locked room asks its password. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeVoiceFragmentTest {

    private StubServer server;
    private HomeActivity home;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        server = Host.startServer();
        // the system's part of binding the room service the app binds on entering a room
        RoomNewService service = Robolectric.setupService(RoomNewService.class);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                RoomNewService.getStartIntent(), new ComponentName(RuntimeEnvironment.getApplication(), RoomNewService.class),
                service.onBind(RoomNewService.getStartIntent()));
        SharedPrefs.getInstance().putBoolean(RiskStatementDialog.adoptedKey, true);
        AppConfig.config.clear();
        if (LantaRenManager.getInstance().isInRoom()) {
            LantaRenManager.getInstance().leaveRoom();
        }
        SessionManager.getInstance().setToken(server.store().newToken(
                server.store().userByPhone("13800000001").get("userId").getAsInt())); // Alice
        // a first start stores the navigation and the static resources (banners, room types); the next reads them
        Host.settle(Host.launch(SplashActivity.class, new Intent()));
        home = (HomeActivity) Host.settle(Host.launch(SplashActivity.class, new Intent()));
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeVoiceFragment) {
                list = f.getView().findViewById(R.id.recyclerView);
            }
        }
        assertNotNull("voice tab", list);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listShowsBannerAndTaggedRoomsAndARowEntersIt() throws Exception {
        assertEquals("banner row first", 1003, list.getAdapter().getItemViewType(0));
        View bob = row("Bob's night talk");
        assertEquals("Night talk", ((TextView) bob.findViewById(R.id.tv_room_tag)).getText().toString());
        assertNotNull(row("Alice's room"));

        bob.performClick();
        Activity top = Host.settle(home);
        assertTrue("room opened: " + top, top instanceof RoomActivity);
        assertEquals(200002, LantaRenManager.getInstance().getRoomId());
    }

    @Test
    public void bannerOpensTheRoomItLinksTo() throws Exception {
        ViewGroup pager = list.findViewById(R.id.banner_view);
        assertNotNull(pager);
        clickFirstClickable(pager);
        assertTrue(Host.settle(home) instanceof RoomActivity);
        assertEquals(200001, LantaRenManager.getInstance().getRoomId());
    }

    @Test
    public void lockedRoomAsksItsPasswordAgainUntilRight() throws Exception {
        server.store().rooms.get(200002).addProperty("roomPassword", "1234");
        server.store().rooms.get(200002).addProperty("passwordState", 1);
        row("Bob's night talk").performClick();
        Host.idle(2);
        password("9999");
        assertEquals(home.getString(R.string.room_password_error), ShadowToast.getTextOfLatestToast());
        assertFalse(LantaRenManager.getInstance().isInRoom());
        password("1234"); // the app asked again
        assertTrue(Host.settle(home) instanceof RoomActivity);
        assertEquals(200002, LantaRenManager.getInstance().getRoomId());
    }

    /** Types a password into the room-password dialog in front and confirms it. */
    private void password(String text) throws InterruptedException {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_input_content)).setText(text);
        dialog.findViewById(R.id.tv_confirm).performClick();
        Host.idle(8);
    }

    /** The list row showing a room's name, scrolled into view. */
    private View row(String name) throws InterruptedException {
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            list.scrollToPosition(p);
            Host.idle(1);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(p);
            TextView text = holder == null ? null : holder.itemView.findViewById(R.id.tv_room_name);
            if (text != null && name.equals(text.getText().toString())) {
                return holder.itemView;
            }
        }
        throw new AssertionError("no row " + name);
    }

    private static boolean clickFirstClickable(View v) {
        if (v.hasOnClickListeners()) {
            return v.performClick();
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (clickFirstClickable(((ViewGroup) v).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }
}
