package app.lantaren.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarito.guigui.Host;
import com.brarito.guigui.R;
import com.brarito.guigui.lantaren.activity.RoomActivity;
import com.brarito.guigui.lantaren.service.RoomNewService;
import com.brarito.guigui.login.activity.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.LooperMode;

import app.account.SessionManager;
import app.gift.LantaRenManager;
import app.network.AppConfig;
import app.util2.Router;
import app.util2.SharedPrefs;
import app.briritor.BannerSlice;
import com.google.gson.JsonObject;
import stubserver.StubServer;
import ui.dialog.RiskStatementDialog;

/** J12: invite people to the room (the invite page and the random invitation). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RoomInviteFragmentTest {

    private static final String OWNER = "13800000002";
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.RECORD_AUDIO);
        server = Host.startServer();
        RoomNewService service = Robolectric.setupService(RoomNewService.class);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                RoomNewService.getStartIntent(), new ComponentName(RuntimeEnvironment.getApplication(), RoomNewService.class),
                service.onBind(RoomNewService.getStartIntent()));
        SharedPrefs.getInstance().putBoolean(RiskStatementDialog.adoptedKey, true);
        AppConfig.config.clear();
        if (LantaRenManager.getInstance().isInRoom()) {
            LantaRenManager.getInstance().leaveRoom();
        }
        int me = server.store().userByPhone(OWNER).get("userId").getAsInt();
        SessionManager.getInstance().setToken(server.store().newToken(me));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private RoomActivity enter(int roomId) throws Exception {
        Activity home = Host.settle(Host.launch(SplashActivity.class, new Intent()));
        Router.openRoom(home, roomId, 0, "");
        Activity room = Host.settle(home);
        assertTrue("room opened: " + room, room instanceof RoomActivity);
        return (RoomActivity) room;
    }

    /** Clicks the view showing text (or its nearest ancestor that takes clicks), scrolling lists to it. */
    private static void click(View root, String text) throws Exception {
        View v = find(root, text);
        for (RecyclerView list : lists(root, new java.util.ArrayList<>())) {
            for (int i = 0; v == null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                Host.idle(1);
                v = find(root, text);
            }
        }
        assertTrue("shown: " + text, v != null);
        while (!v.hasOnClickListeners()) {
            if (v.getParent() instanceof android.widget.AdapterView) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
                list.performItemClick(v, list.getPositionForView(v), 0);
                return;
            }
            v = (View) v.getParent();
        }
        v.performClick();
    }

    private static java.util.List<RecyclerView> lists(View v, java.util.List<RecyclerView> out) {
        if (v instanceof RecyclerView && v.isShown() && ((RecyclerView) v).getAdapter() != null) {
            out.add((RecyclerView) v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            lists(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().equals(text)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    @Test
    public void friendInvitedFromTheInvitePage() throws Exception {
        int bob = server.store().userByPhone(OWNER).get("userId").getAsInt();
        int alice = server.store().userByPhone("13800000001").get("userId").getAsInt();
        for (int[] p : new int[][]{{bob, alice}, {alice, bob}}) {
            JsonObject f = new JsonObject();
            f.addProperty("remarks", "");
            f.addProperty("friendTitle", "");
            f.addProperty("friendTime", System.currentTimeMillis());
            server.store().friends.computeIfAbsent(p[0], k -> new java.util.LinkedHashMap<>()).put(p[1], f);
        }
        RoomActivity room = enter(200002);
        room.findViewById(R.id.id_iv_more).performClick();
        Host.idle(3);
        click(room.menuDialog.binding.getRoot(), room.getString(R.string.invite_friend));
        Host.idle(3);
        RoomInviteFragment page = ((BannerSlice) room.pagerFragment.pages[0]).banner;
        assertEquals(0, room.pagerFragment.getCurrentPage());
        androidx.recyclerview.widget.RecyclerView list = page.binding.recyclerView;
        assertEquals("friends listed", 1, list.getAdapter().getItemCount());
        TextView invite = list.getChildAt(0).findViewById(R.id.tv_invite);
        invite.performClick();
        Host.idle(5);
        assertEquals(1, server.store().invitations.size());
        assertEquals(alice, server.store().invitations.get(0).get("to").getAsInt());
        assertEquals(room.getString(R.string.text_invited), ((TextView) list.getChildAt(0).findViewById(R.id.tv_invite)).getText().toString());
    }

    @Test
    public void randomInvitationSent() throws Exception {
        RoomActivity room = enter(200002);
        TextView random = room.findViewById(R.id.id_tv_random_invitation);
        assertTrue("random invitation offered", random.isShown());
        random.performClick();
        Host.idle(5);
        assertEquals(1, server.store().invitations.size());
        assertEquals(0, server.store().invitations.get(0).get("to").getAsInt());
        assertTrue(random.isSelected());
    }

    @Test
    public void lockedRoomOffersNoRandomInvitation() throws Exception {
        server.store().rooms.get(200002).addProperty("roomPassword", "1234");
        server.store().rooms.get(200002).addProperty("passwordState", 1);
        RoomActivity room = enter(200002);
        assertFalse(room.findViewById(R.id.id_tv_random_invitation).isShown());
        assertTrue(server.store().invitations.isEmpty());
    }
}
