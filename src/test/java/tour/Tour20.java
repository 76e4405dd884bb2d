package tour;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brarito.guigui.AppStart;
import com.brarito.guigui.Host;
import com.brarito.guigui.R;
import com.brarito.guigui.Steps;
import com.brarito.guigui.login.activity.SplashActivity;
import com.brarito.guigui.main.activity.HomeActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import app.account.SessionManager;
import app.gift.DialogQueue;
import app.home.HomeMeFragment;
import app.network.AppConfig;
import app.util2.Router;
import app.util2.SharedPrefs;
import stubserver.StubServer;
import ui.dialog.RiskStatementDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class Tour20 {
    StubServer server;

    @After
    public void tearDown() {
        if (server != null) server.stop();
    }

    static void shot(String name, Activity a) {
        try {
            System.setProperty("screenshot.dir", "target/shots/" + name);
            if (Steps.dialog() != null) clearAnim(Steps.dialog().getWindow().getDecorView());
            AppStart.write(a);
        } catch (Throwable t) {
            System.out.println("SHOT FAILED " + name + ": " + t);
        }
    }

    static void clearAnim(View v) {
        v.clearAnimation();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) clearAnim(((ViewGroup) v).getChildAt(i));
    }

    static void click(View root, int id) throws Exception {
        View v = root.findViewById(id);
        if (v == null) { System.out.println("NO VIEW " + root.getResources().getResourceEntryName(id)); return; }
        v.performClick();
        Host.idle(3);
    }

    static Activity next(Activity from) throws Exception {
        Intent n = Host.nextStarted();
        for (int i = 0; i < 20 && n == null; i++) { Host.idle(1); n = Host.nextStarted(); }
        if (n == null) { System.out.println("NOTHING STARTED from " + from); return from; }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(n.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(cls, n).setup().get();
        Host.idle(4);
        return a;
    }

    @Test
    public void firstStart() throws Exception {
        server = Host.startServer();
        SharedPrefs.getInstance().putBoolean(RiskStatementDialog.adoptedKey, false);
        SessionManager.getInstance().setToken("");
        AppConfig.config.clear();
        JsonObject twin = server.store().userByPhone("13800000001").deepCopy();
        twin.addProperty("userId", 100009);
        twin.addProperty("nickName", "Alice Two");
        server.store().users.put(100009, twin);
        Activity splash = Host.launch(SplashActivity.class, new Intent());
        Host.idle(2);
        shot("01_consent", splash);
        try {
            Steps.dialog().findViewById(R.id.id_tv_cancel).performClick();
            Host.idle(3);
            shot("02_consent_tips", splash);
            Steps.dialog().findViewById(R.id.id_tv_confirm).performClick();
            Host.idle(10);
            shot("03_permission", splash);
        } catch (Throwable t) { t.printStackTrace(); }
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        SharedPrefs.getInstance().putBoolean(RiskStatementDialog.adoptedKey, true);
        Host.settle(Host.launch(SplashActivity.class, new Intent()));
        Activity login = Host.settle(Host.launch(SplashActivity.class, new Intent()));
        shot("04_login_input", login);
        View root = login.getWindow().getDecorView();
        View agree = root.findViewById(R.id.view_login_agree);
        if (agree != null) ((ViewGroup) agree).getChildAt(0).performClick();
        ((EditText) root.findViewById(R.id.id_et_input_phone_num)).setText("13800000001");
        click(root, R.id.tv_get_code);
        Host.idle(6);
        shot("05_login_code", login);
        for (EditText e : edits(root, new java.util.ArrayList<>())) {
            if (e.getId() == R.id.et_input_content) e.setText(server.store().smsCode);
        }
        Host.idle(8);
        Activity select = next(login);
        shot("06_account_select", select);
    }

    static java.util.List<EditText> edits(View v, java.util.List<EditText> out) {
        if (v instanceof EditText) out.add((EditText) v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) edits(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    @Test
    public void exitDialog() throws Exception {
        server = Host.startServer();
        SharedPrefs.getInstance().putBoolean(RiskStatementDialog.adoptedKey, true);
        SessionManager.getInstance().setToken("");
        AppConfig.config.clear();
        SharedPrefs.getInstance().putString(Host.NAVIGATION_SETTING, "http://127.0.0.1:1/nav");
        Activity splash = Host.launch(SplashActivity.class, new Intent());
        Host.idle(20);
        shot("07_exit", splash);
    }

    @Test
    public void homeAndSettings() throws Exception {
        server = Host.startServer();
        DialogQueue.getInstance().clearQueue();
        JsonObject resource = server.store().seed.getAsJsonObject("resource");
        resource.add("yt_policy", new Gson().fromJson(
                "{\"version\":\"" + server.port() + "\",\"data\":{\"id\":1,\"title\":\"Privacy\",\"contents\":\"Policy v7\"}}", JsonObject.class));
        resource.add("list_switch", new Gson().fromJson(
                "{\"version\":\"" + server.port() + "\",\"data\":[{\"key\":\"bind_mobile_switch\",\"state\":1}]}", JsonObject.class));
        resource.add("entrance", new Gson().fromJson("{\"version\":\""
                + server.port() + "\",\"data\":{\"1\":[" + entry("to://sign", "sign") + "," + entry("recharge://1", "recharge_100") + "]}}", JsonObject.class));
        Steps.startLoggedIn(server, "13800000001");
        JsonObject alice = server.store().user(100001);
        alice.addProperty("mobile", "");
        alice.getAsJsonObject("setting").addProperty("nickNameState", 2);
        HomeActivity home = (HomeActivity) Host.settle(Host.launch(SplashActivity.class, new Intent()));
        Host.idle(3);
        int n = 0;
        for (int round = 0; round < 8; round++) {
            Dialog showing = null;
            for (Dialog d : new java.util.ArrayList<>(ShadowDialog.getShownDialogs())) if (d.isShowing()) showing = d;
            if (showing == null) break;
            shot("10_queued_" + (n++) + "_" + showing.getClass().getSimpleName(), home);
            showing.dismiss();
            Host.idle(2);
        }
        shot("11_home_voice", home);
        click(home.getWindow().getDecorView(), R.id.rl_find_cp);
        shot("12_home_findcp", home);
        click(home.getWindow().getDecorView(), R.id.rl_message);
        shot("13_home_message", home);
        click(home.getWindow().getDecorView(), R.id.rl_me);
        shot("14_home_me", home);
        Fragment me = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f instanceof HomeMeFragment) me = f;
        me.getView().findViewById(R.id.ll_setting).performClick();
        Host.idle(2);
        Activity settings = next(home);
        shot("20_settings", settings);
        int[] rows = {R.id.ll_account_number_and_security, R.id.ll_black_list, R.id.ll_notify_setting,
                R.id.ll_private_setting, R.id.ll_healthy_model, R.id.ll_bind_phone};
        String[] names = {"21_account_safe", "22_blacklist", "23_notify", "24_private", "25_healthy", "26_bind_phone"};
        for (int i = 0; i < rows.length; i++) {
            try {
                click(settings.getWindow().getDecorView(), rows[i]);
                Activity a = next(settings);
                shot(names[i], a);
                if (i == 0) {
                    click(a.getWindow().getDecorView(), R.id.ll_cancel_account);
                    Activity cancel = next(a);
                    shot("21b_cancel_account", cancel);
                    click(cancel.getWindow().getDecorView(), R.id.iv_cancel);
                    Thread.sleep(1100);
                    click(cancel.getWindow().getDecorView(), R.id.tv_cancel_account);
                    shot("21c_cancel_code", next(cancel));
                }
                if (i == 4) {
                    click(a.getWindow().getDecorView(), R.id.tv_open_health_model);
                    shot("25b_password", a);
                    if (Steps.dialog() != null) Steps.dialog().dismiss();
                    click(a.getWindow().getDecorView(), R.id.tv_reset_password);
                    Activity reset = next(a);
                    shot("25c_reset", reset);
                    click(reset.getWindow().getDecorView(), R.id.id_tv_get_code);
                    Host.idle(4);
                    shot("25d_reset_code", reset);
                }
                if (i == 5) {
                    ((EditText) a.getWindow().getDecorView().findViewById(R.id.id_et_input_phone_num)).setText("13911112222");
                    click(a.getWindow().getDecorView(), R.id.id_tv_get_code);
                    Host.idle(4);
                    shot("26b_bind_code", a);
                }
            } catch (Throwable t) { System.out.println("ROW " + names[i] + " " + t); t.printStackTrace(System.out); }
        }
        try {
            click(settings.getWindow().getDecorView(), R.id.tv_login_out);
            shot("27_logout", settings);
            Steps.dialog().dismiss();
        } catch (Throwable t) { t.printStackTrace(System.out); }
        try {
            com.brarito.guigui.common.bean.UpgradeInfoItem up = new com.brarito.guigui.common.bean.UpgradeInfoItem();
            up.versionCode = 20000; up.versionName = "2.0.0"; up.versionDesc = "New things"; up.appUrl = server.baseUrl() + "/app.apk";
            app.storage.DatabaseManager.getInstance().getDaoSession().getUpgradeInfoItemDao().insertOrReplace(up);
            click(settings.getWindow().getDecorView(), R.id.ll_version);
            shot("28_upgrade", settings);
        } catch (Throwable t) { t.printStackTrace(System.out); }
    }

    @Test
    public void tasks() throws Exception {
        server = Host.startServer();
        DialogQueue.getInstance().clearQueue();
        server.store().seed.getAsJsonObject("resource").add("entrance", new Gson().fromJson("{\"version\":\""
                + server.port() + "\",\"data\":{\"1\":[" + entry("to://sign", "sign") + "," + entry("recharge://1", "recharge_100") + "]}}", JsonObject.class));
        Steps.startLoggedIn(server, "13800000001");
        HomeActivity home = Steps.startLoggedIn(server, "13800000001");
        while (Steps.dialog() != null) { Steps.dialog().dismiss(); Host.idle(1); }
        shot("30_home_enter", home);
        Router.handleUrl(home, "to://sign");
        Host.idle(6);
        shot("31_daily_sign", home);
        if (Steps.dialog() != null) Steps.dialog().dismiss();
        Router.handleUrl(home, "recharge://1");
        Host.idle(4);
        shot("32_first_recharge", home);
        if (Steps.dialog() != null) Steps.dialog().dismiss();
        try {
            ui.dialog.TaskRewardDialog.showWithRewards(new java.util.ArrayList<>());
            Host.idle(2);
            shot("33_task_reward", home);
            if (Steps.dialog() != null) Steps.dialog().dismiss();
        } catch (Throwable t) { t.printStackTrace(System.out); }
        Router.openUserDetail(home, 100002, 0);
        Host.idle(2);
        Activity profile = next(home);
        Host.idle(4);
        click(profile.getWindow().getDecorView(), R.id.ll_rank);
        shot("34_level", next(profile));
    }

    private static String entry(String url, String taskId) {
        return "{\"pic\":\"act/" + taskId + ".png\",\"icon\":\"\",\"name\":\"" + taskId + "\",\"url\":\"" + url
                + "\",\"showType\":0,\"showTime\":0,\"hiddenTime\":4102444800000,\"taskId\":\"" + taskId + "\"}";
    }
}
