package app.lantaren.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarito.guigui.Host;
import com.brarito.guigui.R;
import com.brarito.guigui.lantaren.activity.RoomActivity;
import com.brarito.guigui.lantaren.service.RoomNewService;
import com.brarito.guigui.login.activity.SplashActivity;
import com.google.gson.JsonObject;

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
import stubserver.StubServer;
import ui.dialog.RiskStatementDialog;

/** J22 in-room ranking: the room's top bar shows who gave most in this room; its ranking panel lists them. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RoomTopPresenterTest {

    private static final int ROOM = 200002; // Bob's room (type 4: it has a ranking)

    private StubServer server;
    private RoomActivity room;

    @Before
    public void setUp() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.RECORD_AUDIO);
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
        // gifts on record: in this room Carol gave 500 and Alice 200; elsewhere Bob gave 900
        gift(id("13800000003"), ROOM, 500);
        gift(id("13800000001"), ROOM, 200);
        gift(id("13800000002"), 200001, 900);
        SessionManager.getInstance().setToken(server.store().newToken(id("13800000001")));
        Activity home = Host.settle(Host.launch(SplashActivity.class, new Intent()));
        Router.openRoom(home, ROOM, 0, "");
        room = (RoomActivity) Host.settle(home);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void topBarShowsRoomSendersAndOpensTheRanking() throws Exception {
        ViewGroup avatars = room.topPresenter.rootView.findViewById(R.id.id_fl_rank);
        assertEquals(2, avatars.getChildCount());
        room.topPresenter.rootView.findViewById(R.id.id_iv_goto_rank).performClick();
        Host.idle(8);
        assertTrue(room.rewardPanel.isShowing());
        assertTrue("Carol listed", hasText(room.rewardPanel.rootView, "Carol"));
        assertTrue("Bob gave elsewhere", !hasText(room.rewardPanel.rootView, "Bob"));
    }

    private static boolean hasText(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (hasText(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private int id(String phone) {
        return server.store().userByPhone(phone).get("userId").getAsInt();
    }

    private void gift(int from, int roomId, long cost) {
        JsonObject b = new JsonObject();
        b.addProperty("userId", from);
        b.addProperty("billType", 2);
        b.addProperty("goodsId", 1);
        b.addProperty("goodsNum", 1);
        b.addProperty("balance", -cost);
        b.addProperty("otherUserId", id("13800000002"));
        b.addProperty("roomId", roomId);
        b.addProperty("createTime", System.currentTimeMillis());
        server.store().bills.add(b);
    }
}
