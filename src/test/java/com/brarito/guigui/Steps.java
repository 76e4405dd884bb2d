package com.brarito.guigui;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import app.account.SessionManager;
import app.gift.LantaRenManager;
import app.network.AppConfig;
import app.util2.Router;
import app.util2.SharedPrefs;
import com.brarito.guigui.lantaren.activity.RoomActivity;
import com.brarito.guigui.lantaren.service.RoomNewService;
import com.brarito.guigui.login.activity.SplashActivity;
import com.brarito.guigui.main.activity.HomeActivity;
import com.brarito.guigui.userCenter.activity.SettingActivity;
import stubserver.StubServer;
import ui.dialog.RiskStatementDialog;

/** The steps that the job tests share: start logged in, enter a room, find and tap a view by its text, wait. */
public final class Steps {

    private Steps() {}

    /**
     * The app's own start for a user who accepted the consent before and has a saved token (the server's for
     * this phone's account): Splash loads the navigation and the user and opens Home, which is returned.
     */
    public static HomeActivity startLoggedIn(StubServer server, String phone) throws Exception {
        // the user allows the phone-state and (on a seat) microphone prompts
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.RECORD_AUDIO);
        SharedPrefs.getInstance().putBoolean(RiskStatementDialog.adoptedKey, true);
        AppConfig.config.clear();
        SessionManager.getInstance().setToken(server.store().newToken(userId(server, phone)));
        Activity home = Host.settle(Host.launch(SplashActivity.class, new Intent()));
        if (!(home instanceof HomeActivity)) {
            throw new AssertionError("home reached: " + home);
        }
        return (HomeActivity) home;
    }

    /** The seeded user id of a phone number. */
    public static int userId(StubServer server, String phone) {
        return server.store().userByPhone(phone).get("userId").getAsInt();
    }

    /**
     * Opens a room the way the app's callers do (Router.openRoom) and returns the room screen; the host binds
     * the room service that the app binds on entering.
     */
    public static RoomActivity enterRoom(Activity from, int roomId) throws Exception {
        bindRoomService();
        if (LantaRenManager.getInstance().isInRoom()) {
            LantaRenManager.getInstance().leaveRoom();
        }
        Router.openRoom(from, roomId, 0, "");
        Activity room = Host.settle(from);
        // a first join in a cold process can take longer than the host's quiet spell
        for (int i = 0; i < 20 && !(room instanceof RoomActivity); i++) {
            room = Host.settle(room);
        }
        if (!(room instanceof RoomActivity)) {
            throw new AssertionError("room opened: " + room);
        }
        return (RoomActivity) room;
    }

    /** The system's part of binding the room service, as a device would. */
    public static void bindRoomService() {
        RoomNewService service = Robolectric.setupService(RoomNewService.class);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                RoomNewService.getStartIntent(), new ComponentName(RuntimeEnvironment.getApplication(), RoomNewService.class),
                service.onBind(RoomNewService.getStartIntent()));
    }

    /** Runs the app until the condition holds; fails after about a minute of looper rounds. */
    public static void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            if (condition.getAsBoolean()) {
                return;
            }
            Host.idle(1);
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("never happened: " + what);
        }
    }

    /** The shown text view under root whose text is exactly this, or null. */
    public static TextView withText(View root, String text) {
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Whether a shown view under root has this text. */
    public static boolean shows(View root, String text) {
        return withText(root, text) != null;
    }

    /**
     * Taps the text as a user does: scrolls the lists under root until a row shows it, then taps it (the touch
     * goes to the text or to the row that takes it).
     */
    public static void tapText(View root, String text) throws InterruptedException {
        Host.layOut(root.getRootView());
        View v = withText(root, text);
        for (RecyclerView list : lists(root, new java.util.ArrayList<>())) {
            for (int i = 0; v == null && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                Host.layOut(root.getRootView());
                v = withText(root, text);
            }
        }
        if (v == null) {
            throw new AssertionError("no view shows \"" + text + "\"");
        }
        Host.tap(v);
    }

    /** Taps the shown view with this id under root. */
    public static void tap(View root, int id) throws InterruptedException {
        Host.layOut(root.getRootView()); // lists make their rows when laid out
        View v = root.findViewById(id);
        if (v == null) {
            throw new AssertionError("no view " + root.getResources().getResourceEntryName(id));
        }
        Host.tap(v);
    }

    /** The dialog in front, if one shows. */
    public static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    private static java.util.List<RecyclerView> lists(View v, java.util.List<RecyclerView> out) {
        if (v instanceof RecyclerView && v.isShown()) {
            out.add((RecyclerView) v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            lists(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }

    /**
     * The screen the app asked to start, started as the host would: fails unless it is of the expected class.
     */
    public static <T extends Activity> T open(Class<T> expected) throws Exception {
        Intent next = Host.nextStarted();
        for (int i = 0; i < 20 && next == null; i++) {
            Host.idle(1);
            next = Host.nextStarted();
        }
        if (next == null || next.getComponent() == null || !expected.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + next);
        }
        T screen = Robolectric.buildActivity(expected, next).setup().get();
        Host.idle(3);
        return screen;
    }

    /** From Home, taps the me tab and its settings row, and returns the settings screen. */
    public static SettingActivity openSettings(HomeActivity home) throws Exception {
        tap(home.getWindow().getDecorView(), R.id.rl_me);
        Host.idle(2);
        tap(home.getWindow().getDecorView(), R.id.ll_setting);
        return open(SettingActivity.class);
    }

    /** Types as a user does: taps the field (it must show and take the touch), then enters the text. */
    public static void type(android.widget.EditText field, String text) throws InterruptedException {
        Host.tap(field);
        field.setText(text);
    }

    /**
     * Taps the entry at this place in Home's activity entries (ActionEnterView, a banner that pages by itself)
     * once the banner shows it.
     */
    public static void tapHomeEntry(HomeActivity home, int position) throws Exception {
        View enter = home.findViewById(R.id.id_home_enter);
        waitUntil("Home's activity entries show", () -> enter.isShown() && firstOf(enter, ViewPager.class) != null);
        ViewPager pager = firstOf(enter, ViewPager.class);
        waitUntil("entry " + position + " shows", () -> pager.getCurrentItem() == position);
        Host.idle(2);
        Host.layOut(home.getWindow().getDecorView());
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                Host.tap(pager.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no entry page shows");
    }

    private static <T extends View> T firstOf(View v, Class<T> cls) {
        if (cls.isInstance(v)) {
            return cls.cast(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = firstOf(((ViewGroup) v).getChildAt(i), cls);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * In a room, taps a menu button (the toolbar's R.id.id_iv_more or the bottom bar's R.id.iv_func), then the
     * menu's item that shows this text.
     */
    public static void roomMenu(RoomActivity room, int button, String item)
            throws InterruptedException {
        tap(room.getWindow().getDecorView(), button);
        waitUntil("the menu offers " + item, () -> {
            Host.layOut(room.getWindow().getDecorView());
            return shows(room.getWindow().getDecorView(), item);
        });
        tapText(room.getWindow().getDecorView(), item);
        Host.idle(3);
    }
}
