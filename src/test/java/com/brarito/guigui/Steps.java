package com.brarito.guigui;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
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
        // The consent is marked as accepted, so the start does not show the risk statement.
        SharedPrefs.getInstance().putBoolean(RiskStatementDialog.adoptedKey, true);
        // The navigation is kept before the token is set and Splash runs.
        keepNavigation(server);
        SessionManager.getInstance().setToken(server.store().newToken(userId(server, phone)));
        Activity home = Host.settle(Host.launch(SplashActivity.class, new Intent()));
        if (!(home instanceof HomeActivity)) {
            throw new AssertionError("home reached: " + home);
        }
        closeStartDialogs();
        return (HomeActivity) home;
    }

    /**
     * The app's navigation from this server, as a returning user's phone keeps it: with none stored, the start
     * reads the bundled one first, which points at no server here, so what it asked before the server's arrived
     * (its user, and with it the log-in: the IM, the friends; the resources) never answered.
     */
    public static void keepNavigation(StubServer server) {
        AppConfig.loadConfig(app.util2.JsonUtils.fromJson(server.navigationJson(), com.brarito.guigui.base.db.bean.HostUrlBean.class).navs);
    }

    /**
     * Closes what Home shows on a start, in the order it lies, as a user does: a new privacy policy ("OK"), the
     * daily youth-mode reminder ("I know"); a loading dialog that a tab shows over them is waited out first.
     */
    public static void closeStartDialogs() throws InterruptedException {
        // A loading dialog covers the others, so it is waited out first.
        waitUntil("the start's loading ended", () -> !(Host.inFront() instanceof app.ui.dialog2.LoadingDialog));
        // The dialog in front is read again after each close, since closing one can bring up the
        // next.
        for (Object front = Host.inFront(); front instanceof ui.dialog.PrivacyPolicyDialog
                || front instanceof ui.dialog.HealthyReminderDialog; front = Host.inFront()) {
            // A privacy policy dialog closes with tv_ok, the reminder with tv_know.
            tap(((Dialog) front).getWindow().getDecorView(), front instanceof ui.dialog.PrivacyPolicyDialog ? R.id.tv_ok : R.id.tv_know);
            Host.idle(1);
        }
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
        // Leaving any room an earlier step entered makes openRoom join afresh.
        if (LantaRenManager.getInstance().isInRoom()) {
            LantaRenManager.getInstance().leaveRoom();
        }
        Router.openRoom(from, roomId, 0, "");
        // An array, so that the lambda below can replace the screen.
        Activity[] room = {Host.settle(from)};
        // a first join in a cold process, or on a busy machine, can take longer than the host's quiet spell
        waitUntil("room opened from " + room[0], () -> {
            // This starts a screen the app asked for after settle's quiet spell had already ended.
            Intent next = Host.nextStarted();
            if (next != null && next.getComponent() != null) {
                try {
                    room[0] = Host.start(next);
                } catch (ClassNotFoundException e) {
                    throw new AssertionError(e);
                }
            }
            return room[0] instanceof RoomActivity;
        });
        // The room screen is settled too, for what it starts on entering.
        Host.settle(room[0]);
        // what the room shows on entering, closed as a user does: the empty-room tip (alone in another's room)
        // by staying ("Cancel"), the first-time mic tip
        if (Host.inFront() instanceof app.ui.dialog2.ChoiceDialog) {
            tap(((Dialog) Host.inFront()).getWindow().getDecorView(), R.id.tv_cancel);
            Host.idle(1);
        }
        closeMicTip();
        return (RoomActivity) room[0];
    }

    /** The seat views of a room screen by seat number (its seat slice, the pager's second page's, keeps them). */
    @SuppressWarnings("unchecked")
    public static android.util.SparseArray<app.lantaren.ui.RoomMicsSlice.MicViewHolder> seats(RoomActivity room)
            throws ReflectiveOperationException {
        // pages[1] is the pager's second page; its field "title" holds the slice whose micViews
        // map is returned itself.
        java.lang.reflect.Field title = room.pagerFragment.pages[1].getClass().getDeclaredField("title");
        title.setAccessible(true);
        Object slice = title.get(room.pagerFragment.pages[1]);
        java.lang.reflect.Field views = slice.getClass().getDeclaredField("micViews");
        views.setAccessible(true);
        return (android.util.SparseArray<app.lantaren.ui.RoomMicsSlice.MicViewHolder>) views.get(slice);
    }

    /**
     * Closes the first-recharge offer that a room shows half a minute after entering (once a day) with its
     * close button, as a user does, if it is in front.
     */
    public static void closeRechargeOffer() throws InterruptedException {
        if (Host.inFront() instanceof app.dialog.FirstRechargeDialog) {
            tap(((Dialog) Host.inFront()).getWindow().getDecorView(), R.id.iv_close);
            Host.idle(1);
        }
    }

    /**
     * Closes the room's first-time mic tip (FlyTipPopup, shown on a seat or in an open-mic room; it takes the
     * next touch wherever it falls) with the back key, as a user does, if it is in front.
     */
    public static void closeMicTip() throws InterruptedException {
        // The back key is used rather than a tap, because the popup would take a tap wherever it
        // fell.
        if (Host.inFront() instanceof app.dialog2.FlyTipPopup) {
            Host.pressBack();
        }
    }

    /** The system's part of binding the room service, as a device would. */
    public static void bindRoomService() {
        // The service is made here and its binder is handed to any bindService call with the room
        // service's start intent.
        RoomNewService service = Robolectric.setupService(RoomNewService.class);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                RoomNewService.getStartIntent(), new ComponentName(RuntimeEnvironment.getApplication(), RoomNewService.class),
                service.onBind(RoomNewService.getStartIntent()));
    }

    /** Runs the app until the condition holds; fails when it doesn't within 200 looper rounds and a minute. */
    public static void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
        // 200 looper rounds (100 s of the app's time), then, on a busy machine, up to a minute of real time
        // for the server's answers, without moving the app's clock further
        long deadline = System.currentTimeMillis() + 60_000;
        // The condition is checked before each round, so one that already holds runs no looper at
        // all.
        for (int i = 0; !condition.getAsBoolean(); i++) {
            if (i < 200) {
                Host.idle(1);
            } else if (System.currentTimeMillis() < deadline) {
                Thread.sleep(50);
                // This runs what is due without advancing the app's clock.
                org.robolectric.shadows.ShadowLooper.idleMainLooper();
            } else {
                throw new AssertionError("never happened: " + what);
            }
        }
    }

    /** The shown text view under root whose text is exactly this, or null. */
    public static TextView withText(View root, String text) {
        // An invisible or gone subtree is skipped; root's own parents are not checked.
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The match is exact: no trimming and no case folding.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        // The search is depth-first, so the first match in child order wins.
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
     * Taps the text as a user does: scrolls the lists (RecyclerViews, ListViews) under root until a row shows it, then taps it (the touch
     * goes to the text or to the row that takes it).
     */
    public static void tapText(View root, String text) throws InterruptedException {
        Host.layOut(root.getRootView());
        View v = withText(root, text);
        // Each shown list is scrolled row by row until one shows the text; once the text is found,
        // the remaining lists are left as they are.
        for (ViewGroup list : lists(root, new java.util.ArrayList<>())) {
            for (int i = 0; v == null && i < count(list); i++) {
                if (list instanceof RecyclerView) {
                    ((RecyclerView) list).scrollToPosition(i);
                } else {
                    ((android.widget.AbsListView) list).setSelection(i);
                }
                // The window is laid out after each scroll so the list binds the rows it has
                // scrolled to.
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
            // The resource name is looked up only for the failure message.
            throw new AssertionError("no view " + root.getResources().getResourceEntryName(id));
        }
        Host.tap(v);
    }

    /** The dialog in front, if one shows. */
    public static Dialog dialog() {
        // Only the latest dialog is looked at: when it has been dismissed, this gives null even if
        // an older dialog still shows.
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** Waits until a dialog of this class shows (another may show above it, e.g. one that the room queues) and returns it. */
    public static <T extends Dialog> T dialog(Class<T> cls) throws InterruptedException {
        // The lookup is done again after the wait, since the condition's result is not kept.
        waitUntil("a " + cls.getSimpleName() + " shows", () -> showing(cls) != null);
        return showing(cls);
    }

    /** The dialog of this class on screen (Home's or the room's dialogs may show beside it), or null. */
    public static <T extends Dialog> T showing(Class<T> cls) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (cls.isInstance(d) && d.isShowing()) {
                return cls.cast(d);
            }
        }
        return null;
    }

    /** The dialog of this class on screen; fails, naming the dialogs that were shown, when none is. */
    public static <T extends Dialog> T shown(Class<T> cls) {
        T d = showing(cls);
        if (d == null) {
            StringBuilder all = new StringBuilder();
            for (Dialog other : ShadowDialog.getShownDialogs()) {
                // "+" marks a dialog that still shows and "-" one that was dismissed.
                all.append(other.getClass().getSimpleName()).append(other.isShowing() ? "+ " : "- ");
            }
            throw new AssertionError(cls.getSimpleName() + " not shown; dialogs: " + all);
        }
        return d;
    }

    private static java.util.List<ViewGroup> lists(View v, java.util.List<ViewGroup> out) {
        // Only lists that are shown are collected, each before the lists nested in it.
        if ((v instanceof RecyclerView || v instanceof android.widget.AbsListView) && v.isShown()) {
            out.add((ViewGroup) v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            lists(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }

    /** How many rows a list (a RecyclerView's or a ListView's adapter) holds. */
    private static int count(ViewGroup list) {
        if (list instanceof RecyclerView) {
            return ((RecyclerView) list).getAdapter() == null ? 0 : ((RecyclerView) list).getAdapter().getItemCount();
        }
        return ((android.widget.AbsListView) list).getCount();
    }

    /**
     * The screen the app asked to start, started as the host would: fails unless it is of the expected class.
     */
    public static <T extends Activity> T open(Class<T> expected) throws Exception {
        Intent next = Host.nextStarted();
        // Up to 20 rounds, 10 s of the app's clock, for the start to be asked for.
        for (int i = 0; i < 20 && next == null; i++) {
            Host.idle(1);
            next = Host.nextStarted();
        }
        // An implicit intent, or none at all, fails too.
        if (next == null || next.getComponent() == null || !expected.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + next);
        }
        // The screen is built here rather than through Host.start, so it is not in Host's list of
        // started screens.
        T screen = Robolectric.buildActivity(expected, next).setup().get();
        Host.idle(3);
        return screen;
    }

    /** From Home (what it shows on a start closed), taps the me tab and its settings row, and returns the settings screen. */
    public static SettingActivity openSettings(HomeActivity home) throws Exception {
        // The start's dialogs are closed first, since they lie over the tab bar.
        closeStartDialogs();
        tap(home.getWindow().getDecorView(), R.id.rl_me);
        Host.idle(2);
        tap(home.getWindow().getDecorView(), R.id.ll_setting);
        return open(SettingActivity.class);
    }

    /** Types as a user does: taps the field (it must show and take the touch), then enters the text. */
    public static void type(android.widget.EditText field, String text) throws InterruptedException {
        // The tap must reach the field, so the typing fails on a field that is hidden or covered.
        Host.tap(field);
        field.setText(text);
    }

    /**
     * Taps the entry at this place in Home's activity entries (ActionEnterView, a banner that pages by itself)
     * once the banner shows it.
     */
    public static void tapHomeEntry(HomeActivity home, int position) throws Exception {
        tapEntry(home, home.findViewById(R.id.id_home_enter), position);
    }

    /** Taps the page at this place of an activity-entry banner (ActionEnterView) once the banner shows it. */
    private static void tapEntry(Activity screen, View enter, int position) throws Exception {
        // enter may be null; the wait fails then rather than throwing at once.
        waitUntil("the activity entries show", () -> enter != null && enter.isShown() && firstOf(enter, ViewPager.class) != null);
        ViewPager pager = firstOf(enter, ViewPager.class);
        // Up to 10 tries, because the banner may page on between the wait and the tap.
        for (int tries = 0; tries < 10; tries++) {
            waitUntil("entry " + position + " shows", () -> pager.getCurrentItem() == position);
            Host.idle(1);
            Host.layOut(screen.getWindow().getDecorView());
            for (int i = 0; pager.getCurrentItem() == position && i < pager.getChildCount(); i++) {
                // The page whose left edge matches the pager's scroll is the one fully in view.
                if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                    Host.tap(pager.getChildAt(i));
                    return;
                }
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
     * From Home, enters the room and taps the entry at this place in the room's activity entries (a banner
     * that pages by itself) once the banner shows it; returns the screen that the entry opens.
     */
    public static Activity openRoomEntry(HomeActivity home, int roomId, int position) throws Exception {
        // the start loads the activity entries in the background; the room's banner reads them when it is made
        waitUntil("the activity entries loaded", () -> app.chat2.StaticResourceManager.getInstance().getActivity() != null);
        RoomActivity room = enterRoom(home, roomId);
        tapEntry(room, room.findViewById(R.id.iv_jump_lucy_buttom), position);
        return Host.settle(room);
    }

    /**
     * Another user does something from their own phone: their app calls this key of the server stand-in
     * (with a token of theirs) with the name/value pairs given; returns the answer's envelope.
     */
    public static String asUser(StubServer server, String phone, String key, String... nameValues) {
        java.util.Map<String, String> params = new java.util.LinkedHashMap<>();
        // A fresh token for the other user is made on each call.
        params.put("_token", server.store().newToken(userId(server, phone)));
        // The arguments are read in pairs; an odd trailing name is dropped.
        for (int i = 0; i + 1 < nameValues.length; i += 2) {
            params.put(nameValues[i], nameValues[i + 1]);
        }
        return server.answer(key, params);
    }

    /**
     * The system's part of picking a picture: the album answers the app's ACTION_PICK (asked from host, the
     * screen whose fragment asked) with a picture file (64x64, one colour), and the crop screen the app opens next, if any (the
     * uCrop stand-in, which copies the picture; or the preview, whose Send the user taps), runs and hands its result back.
     */
    public static void pickFromAlbum(Activity host) throws Exception {
        java.io.File picture = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "album.png");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(64, 64, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF6C4CF5);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        ShadowActivity shadow = Shadows.shadowOf(host);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        // Starts asked for after the album (newer) are taken off the list until the ACTION_PICK is
        // found.
        while (pick != null && !Intent.ACTION_PICK.equals(pick.intent.getAction())) {
            pick = shadow.getNextStartedActivityForResult();
        }
        if (pick == null) {
            throw new AssertionError("the album was not asked for");
        }
        while (shadow.getNextStartedActivityForResult() != null) {
            // asked for before the album (newest first), already started by the host: not the crop screen
        }
        // The album's answer carries the picture file's Uri as its data.
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Host.idle(2);
        // What the app starts for a result after the picture arrives is the crop screen or the
        // preview.
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        if (crop != null && crop.intent.getComponent() != null) {
            Activity next = Host.start(crop.intent);
            if (next instanceof com.brarito.guigui.main.activity.PicPreviewActivity) {
                tap(next.getWindow().getDecorView(), R.id.tv_send); // a preview instead: the user sends the picture
            }
            // The crop screen ran during its setup; its result goes back to the screen that asked.
            returnResult(host, crop.intent, next);
        }
        // Host's list of starts is emptied too, so a later settle does not start these screens
        // again.
        while (Host.nextStarted() != null) {
            // the picker and crop screens were answered above
        }
    }

    /** The host's part: the screen that was asked for hands its result back to the one that asked. */
    public static void returnResult(Activity caller, Intent asked, Activity callee) throws InterruptedException {
        // The result code and data are the ones the callee set.
        Shadows.shadowOf(caller).receiveResult(asked, Shadows.shadowOf(callee).getResultCode(),
                Shadows.shadowOf(callee).getResultIntent());
        Host.idle(3);
    }

    /**
     * Opens a user's profile as a user finds one: Home's CP tab (its one-time privacy tip closed with "I know"),
     * then the picture on the card with this name; returns the profile screen.
     */
    public static Activity openProfileFromCpTab(HomeActivity home, String name) throws Exception {
        closeYouthReminder();
        View window = home.getWindow().getDecorView();
        tap(window, com.brarito.guigui.R.id.rl_find_cp);
        Host.idle(5);
        // dialog() sees only the latest dialog, which is where the tip would be.
        Dialog tip = dialog();
        if (tip instanceof ui.dialog.PrivacyTipDialog) {
            tap(tip.getWindow().getDecorView(), com.brarito.guigui.R.id.know);
        }
        waitUntil("the card of " + name, () -> shows(window, name));
        View card = withText(window, name);
        // The climb stops at the RecyclerView's direct child, the card's row.
        while (!(card.getParent() instanceof RecyclerView)) {
            card = (View) card.getParent();
        }
        tap(card, com.brarito.guigui.R.id.id_iv_head);
        Activity profile = Host.settle(home);
        if (!(profile instanceof com.brarito.guigui.userCenter.activity.UserDetailActivity)) {
            throw new AssertionError("profile opened: " + profile);
        }
        Host.idle(5);
        return profile;
    }

    /** From Home, the me tab's own profile (its header), as the profile screen. */
    public static Activity openOwnProfile(HomeActivity home) throws Exception {
        closeYouthReminder();
        tap(home.getWindow().getDecorView(), R.id.rl_me);
        tap(home.getWindow().getDecorView(), R.id.rl_user_info);
        Activity mine = Host.settle(home);
        if (!(mine instanceof com.brarito.guigui.userCenter.activity.UserDetailActivity)) {
            throw new AssertionError("own profile opened: " + mine);
        }
        return mine;
    }

    /** Closes the daily youth-mode reminder that Home shows after a start ("I know"), as a user does, if it shows. */
    public static void closeYouthReminder() throws InterruptedException {
        for (Dialog d : new java.util.ArrayList<>(ShadowDialog.getShownDialogs())) { // closing it may show the next
            if (d instanceof ui.dialog.HealthyReminderDialog && d.isShowing()) {
                tap(d.getWindow().getDecorView(), com.brarito.guigui.R.id.tv_know);
                Host.idle(1);
            }
        }
    }

    /**
     * In a room, taps a menu button (the toolbar's R.id.id_iv_more or the bottom bar's R.id.iv_func), then the
     * menu's item that shows this text.
     */
    public static void roomMenu(RoomActivity room, int button, String item)
            throws InterruptedException {
        tap(room.getWindow().getDecorView(), button);
        // Each check lays the screen out, since the menu's rows appear only when laid out.
        waitUntil("the menu offers " + item, () -> {
            Host.layOut(room.getWindow().getDecorView());
            return shows(room.getWindow().getDecorView(), item);
        });
        tapText(room.getWindow().getDecorView(), item);
        Host.idle(3);
    }

    /**
     * A class's one server stand-in: started on the first call, pointed at again on the next (the app keeps
     * the navigation in its database, which outlives a test: a class whose tests log in several times keeps
     * one server for all of them and stops it after the class).
     */
    public static StubServer serverFor(StubServer running) {
        // Only the first call starts a server and restarts the watchdog's clock.
        if (running == null) {
            return Host.startServer();
        }
        Host.pointAppAt(running);
        return running;
    }

    /**
     * Another account on this phone: the one logged in logs out first (the session the app keeps across a
     * test's screens is cleared as its log-out clears it), then the app starts logged in as phone.
     */
    public static HomeActivity startLoggedInAs(StubServer server, String phone) throws Exception {
        if (SessionManager.getInstance().isLoggedIn()) {
            SessionManager.getInstance().doLogout(false, false);
        }
        return startLoggedIn(server, phone);
    }

    /**
     * A fresh install's static resources (the gift catalogue, the activity entries, ...): the app's SharedPrefs
     * outlive a test's Application (see Host), so the versions that an earlier test of the class stored are
     * forgotten and the next start loads these resources again.
     */
    public static void forgetStaticResources(String... types) {
        for (String type : types) {
            SharedPrefs.getInstance().putString("STATIC_RESOURCE_" + type, "");
        }
    }

    /**
     * A new phone's first start: it logs in as the login screen sends it (the code asked for, login_third with
     * it, then user_skip_attr; PhoneLoginActivity_ATest taps through that screen), and the stand-in registers a
     * new user (no room, not yet shown the new-user guide); Home asks for the profile, and the user types this
     * nickname and confirms (Home then shows the guide). Returns Home.
     */
    public static HomeActivity startAsNewUser(StubServer server, String phone, String nickname) throws Exception {
        java.util.Map<String, String> params = new java.util.LinkedHashMap<>();
        params.put("mobile", phone);
        // The code is asked for first, so the store holds smsCode for login_third.
        server.answer("send_mobile_code", params);
        params.clear();
        params.put("register_type", "7");
        params.put("third_data", "{\"mobile\":\"" + phone + "\",\"code\":\"" + server.store().smsCode + "\"}");
        // The new user's token is read from dataInfo.token of the answer.
        String token = com.google.gson.JsonParser.parseString(server.answer("login_third", params)).getAsJsonObject()
                .getAsJsonObject("dataInfo").get("token").getAsString();
        params.clear();
        params.put("_token", token);
        // The attributes are skipped with the new token before the app starts.
        server.answer("user_skip_attr", params);
        HomeActivity home = startLoggedIn(server, phone);
        // This waits for the profile dialog that Home shows a new user.
        Dialog profile = dialog(ui.dialog.ProfileEditDialog.class);
        type(profile.findViewById(R.id.et_input_name), nickname);
        tap(profile.getWindow().getDecorView(), R.id.tv_confirm);
        // The profile counts as saved once the dialog is dismissed.
        waitUntil("the profile saved", () -> !profile.isShowing());
        return home;
    }
}
