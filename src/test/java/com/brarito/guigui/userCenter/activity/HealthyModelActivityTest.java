package com.brarito.guigui.userCenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.brarito.guigui.Host;
import com.brarito.guigui.R;
import com.brarito.guigui.login.activity.SplashActivity;
import com.brarito.guigui.main.activity.HomeActivity;
import com.brarito.guigui.main.bean.HealthyManager;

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
import app.home.HomeMeFragment;
import app.network.AppConfig;
import app.ui.dialog.PasswordDialog;
import app.util2.SharedPrefs;
import stubserver.StubServer;
import ui.dialog.RiskStatementDialog;

/**
 * J23 youth mode: settings -> youth mode; turning it on sets a password typed twice; turning it off checks the
 * password (a wrong one is refused); a forgotten password is reset with a code sent to the phone, which ends
 * the mode.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HealthyModelActivityTest {

    private StubServer server;
    private HealthyModelActivity youth;

    @Before
    public void setUp() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        server = Host.startServer();
        SharedPrefs.getInstance().putString(Host.NAVIGATION_SETTING, server.navigationUrl());
        SharedPrefs.getInstance().putBoolean(RiskStatementDialog.adoptedKey, true);
        AppConfig.config.clear();
        HealthyManager.instance().closeHealthyModel();
        SessionManager.getInstance().setToken(server.store().newToken(100001));
        Host.settle(Host.launch(SplashActivity.class, new Intent()));
        HomeActivity home = (HomeActivity) Host.settle(Host.launch(SplashActivity.class, new Intent()));
        home.findViewById(R.id.rl_me).performClick();
        Host.idle(3);
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeMeFragment) {
                f.getView().findViewById(R.id.ll_setting).performClick();
            }
        }
        Host.idle(2);
        Activity settings = start(Host.nextStarted(), SettingActivity.class);
        settings.findViewById(R.id.ll_healthy_model).performClick();
        Host.idle(2);
        youth = (HealthyModelActivity) start(Host.nextStarted(), HealthyModelActivity.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void youthModeIsSetCheckedAndItsPasswordReset() throws Exception {
        assertEquals(View.VISIBLE, youth.findViewById(R.id.tv_open_health_model).getVisibility());
        youth.findViewById(R.id.tv_open_health_model).performClick();
        Host.idle(2);
        Dialog set = ShadowDialog.getLatestDialog();
        assertTrue(set instanceof PasswordDialog);
        type(set, "1357");
        set.findViewById(R.id.tv_next).performClick();
        type(set, "1357");
        set.findViewById(R.id.tv_confirm).performClick();
        Host.idle(2);
        assertTrue(HealthyManager.instance().isBeginHealthyModel());
        assertEquals(youth.getString(R.string.text_healthy_model_isopen), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, youth.findViewById(R.id.tv_close_health_model).getVisibility());

        // turning it off asks for the password: a wrong one keeps the mode on
        youth.findViewById(R.id.tv_close_health_model).performClick();
        Host.idle(2);
        Dialog check = ShadowDialog.getLatestDialog();
        assertTrue(check instanceof PasswordDialog && check != set);
        type(check, "2468");
        check.findViewById(R.id.tv_confirm).performClick();
        Host.idle(2);
        assertEquals("验证密码错误,请重新输入！", ShadowToast.getTextOfLatestToast());
        assertTrue(HealthyManager.instance().isBeginHealthyModel());
        check.dismiss();

        // forgotten password: a code sent to the user's phone resets it and ends the mode
        youth.findViewById(R.id.tv_reset_password).performClick();
        Host.idle(2);
        HealthyModelResetPasswordActivity reset = (HealthyModelResetPasswordActivity) start(Host.nextStarted(),
                HealthyModelResetPasswordActivity.class);
        View phonePage = reset.pagerAdapter.getItem(0).getView();
        assertEquals("13800000001", ((android.widget.TextView) phonePage.findViewById(R.id.id_et_input_phone_num)).getText().toString());
        phonePage.findViewById(R.id.id_tv_get_code).performClick();
        Host.idle(6);
        assertEquals(server.store().smsCode, server.store().codesSent.get("13800000001"));
        assertEquals(1, reset.binding.viewPager.getCurrentItem());
        ((EditText) reset.pagerAdapter.getItem(1).getView().findViewById(R.id.et_input_content))
                .setText(server.store().smsCode);
        Host.idle(6);
        assertFalse(HealthyManager.instance().isBeginHealthyModel());
        assertEquals(reset.getString(R.string.text_close_healthy_model), ShadowToast.getTextOfLatestToast());
        assertTrue(reset.isFinishing());
    }

    private static void type(Dialog dialog, String text) {
        ((EditText) dialog.findViewById(R.id.et_input_content)).setText(text);
    }

    private static Activity start(Intent next, Class<? extends Activity> expected) throws Exception {
        assertNotNull(next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(expected, next).setup().get();
        Host.idle(3);
        return screen;
    }
}
