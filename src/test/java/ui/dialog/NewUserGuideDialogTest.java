package ui.dialog;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;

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
import org.robolectric.shadows.ShadowDialog;

import app.account.SessionManager;
import app.gift.DialogQueue;
import app.network.AppConfig;
import app.util2.SharedPrefs;
import stubserver.StubServer;

/** J05 the new-user guide: a new user pages through the guide, is matched to a room and taken into it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class NewUserGuideDialogTest {

    private StubServer server;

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
        AppConfig.config.clear();
        DialogQueue.getInstance().clearQueue();
        SharedPrefs.getInstance().putBoolean(RiskStatementDialog.adoptedKey, true);
        // Alice has not seen the guide yet
        int alice = server.store().userByPhone("13800000001").get("userId").getAsInt();
        server.store().user(alice).addProperty("noviceGuideState", 1);
        SessionManager.getInstance().setToken(server.store().newToken(alice));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void guideMatchesNewUserIntoARoom() throws Exception {
        Host.settle(Host.launch(SplashActivity.class, new Intent()));
        NewUserGuideDialog guide = null;
        for (int i = 0; i < 10 && guide == null; i++) {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof NewUserGuideDialog && d.isShowing()) {
                    guide = (NewUserGuideDialog) d;
                }
            }
            if (guide == null && ShadowDialog.getLatestDialog() != null) {
                ShadowDialog.getLatestDialog().dismiss(); // the dialogs queued before it
                Host.idle(2);
            }
        }
        assertNotNull("guide shown", guide);
        // two guide pages and the reward page, then the match starts
        for (int i = 0; i < 3; i++) {
            Thread.sleep(600); // the button takes one tap each half second
            guide.findViewById(R.id.tv_know).performClick();
            Host.idle(2);
        }
        Intent room = null;
        for (int i = 0; i < 30 && room == null; i++) {
            Host.idle(1);
            for (Intent next = Host.nextStarted(); next != null && room == null; next = Host.nextStarted()) {
                if (next.getComponent() != null && RoomActivity.class.getName().equals(next.getComponent().getClassName())) {
                    room = next;
                }
            }
        }
        assertNotNull("taken into the matched room", room);
        assertTrue(server.store().members.getOrDefault(200002, java.util.Collections.emptySet())
                .contains(server.store().userByPhone("13800000001").get("userId").getAsInt()));
    }
}
