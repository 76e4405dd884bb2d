package com.brarito.guigui.userCenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.brarito.guigui.Host;
import com.brarito.guigui.R;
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
import org.robolectric.shadows.ShadowActivity;

import app.account.SessionManager;
import app.network.AppConfig;
import app.util2.SharedPrefs;
import stubserver.StubServer;
import ui.dialog.RiskStatementDialog;

/** J19 edit my profile: a new nickname typed on the name screen is submitted to the server and shown again. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class EditUserInfoActivityTest {

    private StubServer server;
    private int alice;

    @Before
    public void setUp() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        server = Host.startServer();
        AppConfig.config.clear();
        SharedPrefs.getInstance().putBoolean(RiskStatementDialog.adoptedKey, true);
        alice = server.store().userByPhone("13800000001").get("userId").getAsInt();
        server.store().user(alice).addProperty("nickName", "Alice");
        SessionManager.getInstance().setToken(server.store().newToken(alice));
        Host.settle(Host.launch(SplashActivity.class, new Intent()));
        assertNotNull(SessionManager.getInstance().getUser());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void newNicknameIsSavedAndShown() throws Exception {
        EditUserInfoActivity edit = Host.launch(EditUserInfoActivity.class, new Intent());
        assertEquals("Alice", ((TextView) edit.findViewById(R.id.tv_nick_name)).getText().toString());

        edit.findViewById(R.id.rl_nick_name).performClick();
        Host.idle(2);
        ShadowActivity.IntentForResult asked = Shadows.shadowOf(edit).getNextStartedActivityForResult();
        assertNotNull(asked);
        assertEquals(EditNameActivityGui.class.getName(), asked.intent.getComponent().getClassName());
        EditNameActivityGui name = Robolectric.buildActivity(EditNameActivityGui.class, asked.intent).setup().get();
        ((EditText) name.findViewById(R.id.et_name)).setText("Alicia");
        name.findViewById(R.id.toolBarMenu).performClick();
        Host.idle(1);
        Shadows.shadowOf(edit).receiveResult(asked.intent, Activity.RESULT_OK, Shadows.shadowOf(name).getResultIntent());
        Host.idle(2);

        edit.findViewById(R.id.toolBarMenu).performClick();
        Host.idle(10);
        assertEquals("Alicia", server.store().user(alice).get("nickName").getAsString());
        assertEquals("Alicia", SessionManager.getInstance().getUser().nickName);
        assertEquals("Alicia", ((TextView) edit.findViewById(R.id.tv_nick_name)).getText().toString());
    }

    @Test
    public void emptyNicknameCannotBeSaved() throws Exception {
        EditUserInfoActivity edit = Host.launch(EditUserInfoActivity.class, new Intent());
        edit.findViewById(R.id.rl_nick_name).performClick();
        Host.idle(2);
        ShadowActivity.IntentForResult asked = Shadows.shadowOf(edit).getNextStartedActivityForResult();
        EditNameActivityGui name = Robolectric.buildActivity(EditNameActivityGui.class, asked.intent).setup().get();
        assertTrue(name.findViewById(R.id.toolBarMenu).isEnabled());
        ((EditText) name.findViewById(R.id.et_name)).setText("");
        assertFalse(name.findViewById(R.id.toolBarMenu).isEnabled());
    }
}
