package com.brarito.guigui.lantaren.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import com.brarito.guigui.Host;
import com.brarito.guigui.lantaren.bean.MicInfo;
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

import app.account.SessionManager;
import app.gift.LantaRenManager;
import app.network.AppConfig;
import app.util2.Router;
import app.util2.SharedPrefs;
import stubserver.StubServer;
import ui.dialog.RiskStatementDialog;

/** J07 enter a room from the app's Router, take a mic seat, leave. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RoomActivityTest {

    private StubServer server;
    private int me;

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
        me = server.store().userByPhone("13800000002").get("userId").getAsInt();
        SessionManager.getInstance().setToken(server.store().newToken(me));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Logs in through the splash (saved token) and returns the home screen. */
    static Activity home() throws Exception {
        Activity top = Host.settle(Host.launch(SplashActivity.class, new Intent()));
        assertTrue("home reached: " + top, top instanceof HomeActivity);
        return top;
    }

    @Test
    public void enterTakeSeatAndLeave() throws Exception {
        Activity home = home();
        Router.openRoom(home, 200001, 0, "");
        Activity room = Host.settle(home);
        assertTrue("room opened: " + room, room instanceof RoomActivity);
        LantaRenManager rooms = LantaRenManager.getInstance();
        assertTrue(rooms.isInRoom());
        assertEquals(200001, rooms.getRoomId());
        assertFalse("seats listed", rooms.getMicInfos().isEmpty());
        assertFalse(rooms.isOnMic());

        final int[] got = {-1};
        rooms.requestMic(2, new LantaRenManager.MicRequestCallback() {
            @Override
            public void onRequestFailed(int code) {
                got[0] = -2;
            }

            @Override
            public void onRequestSucceeded(int micId) {
                got[0] = micId;
            }
        });
        Host.idle(10);
        assertEquals(2, got[0]);
        assertTrue(rooms.isOnMic());
        MicInfo seat = rooms.findMicById(2);
        assertNotNull(seat);
        assertTrue(seat.isOnMic(me));
        assertEquals(me, server.store().seats.get(200001)[2]);

        rooms.leaveRoom();
        Host.idle(5);
        assertFalse(rooms.isInRoom());
        assertEquals(0, server.store().seats.get(200001)[2]);
    }

    @Test
    public void seatTakenByAnotherIsRefused() throws Exception {
        Activity home = home();
        Router.openRoom(home, 200001, 0, "");
        assertTrue(Host.settle(home) instanceof RoomActivity);
        int other = server.store().userByPhone("13800000001").get("userId").getAsInt();
        server.store().seats.get(200001)[3] = other;

        final int[] got = {0};
        LantaRenManager.getInstance().requestMic(3, new LantaRenManager.MicRequestCallback() {
            @Override
            public void onRequestFailed(int code) {
                got[0] = code;
            }

            @Override
            public void onRequestSucceeded(int micId) {
                got[0] = -1;
            }
        });
        Host.idle(10);
        assertTrue("refused: " + got[0], got[0] > 0);
        assertFalse(LantaRenManager.getInstance().isOnMic());
        assertEquals(other, server.store().seats.get(200001)[3]);
    }
}
