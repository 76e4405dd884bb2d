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
import com.brarito.guigui.lantaren.activity.RoomAddManagerActivity;
import com.brarito.guigui.lantaren.activity.RoomBlackListActivity;
import com.brarito.guigui.lantaren.activity.RoomBgSelectActivity;
import com.brarito.guigui.lantaren.activity.RoomManagerActivity;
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
import stubserver.StubServer;
import ui.dialog.RiskStatementDialog;

/** J10: run a room from its menus (settings, admins, kick and mute lists, background, report). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RoomMenuDialogTest {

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

    /** The shown view with this id (slices for other room modes carry the same ids). */
    private static View shownView(View v, int id) {
        if (v.getId() == id && v.isShown()) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = shownView(((ViewGroup) v).getChildAt(i), id);
            if (f != null) {
                return f;
            }
        }
        return null;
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
    public void settingsSaved() throws Exception {
        RoomActivity room = enter(200002);
        room.findViewById(R.id.id_iv_more).performClick();
        Host.idle(3);
        click(room.menuDialog.binding.getRoot(), room.getString(R.string.room_setting));
        Host.idle(3);
        RoomSettingDialog settings = room.settingDialog;
        assertTrue(settings.isShowing());
        settings.binding.roomNameEdit.setText("Bob's new room");
        settings.binding.confirmText.performClick();
        Host.idle(5);
        assertEquals(room.getString(R.string.you_room_name_already_upload_verify), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertFalse(settings.isShowing());
        assertEquals("Bob's new room", server.store().rooms.get(200002).get("roomName").getAsString());
    }

    private static void confirm() throws Exception {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue("confirm asked: " + d, d instanceof app.ui.dialog2.ChoiceDialog && d.isShowing());
        d.findViewById(R.id.tv_confirm).performClick();
        Host.idle(5);
    }

    @Test
    public void adminAddedAndRemoved() throws Exception {
        int alice = server.store().userByPhone("13800000001").get("userId").getAsInt();
        server.store().members.computeIfAbsent(200002, k -> new java.util.LinkedHashSet<>()).add(alice);
        RoomActivity room = enter(200002);
        room.findViewById(R.id.id_iv_more).performClick();
        Host.idle(3);
        click(room.menuDialog.binding.getRoot(), room.getString(R.string.manager_room));
        Activity managers = Host.settle(room);
        assertTrue("managers: " + managers, managers instanceof RoomManagerActivity);
        click(managers.getWindow().getDecorView(), room.getString(R.string.text_add));
        Activity add = Host.settle(managers);
        assertTrue("add: " + add, add instanceof RoomAddManagerActivity);
        View row = add.findViewById(R.id.tv_manager_state);
        assertTrue("a user in the room listed", row != null && row.isShown());
        row.performClick();
        Host.idle(2);
        confirm();
        assertTrue("admin added", server.store().admins.get(200002).contains(alice));
        add.finish();
        Host.idle(3);
        TextView remove = managers.findViewById(R.id.tv_manager_state);
        assertEquals("移除", remove.getText().toString());
        remove.performClick();
        Host.idle(2);
        confirm();
        assertFalse("admin removed", server.store().admins.get(200002).contains(alice));
    }

    @Test
    public void kickedAndMutedUsersListedAndLifted() throws Exception {
        int alice = server.store().userByPhone("13800000001").get("userId").getAsInt();
        server.store().kicked.computeIfAbsent(200002, k -> new java.util.LinkedHashSet<>()).add(alice);
        server.store().muted.computeIfAbsent(200002, k -> new java.util.LinkedHashSet<>()).add(alice);
        RoomActivity room = enter(200002);
        room.findViewById(R.id.id_iv_more).performClick();
        Host.idle(3);
        click(room.menuDialog.binding.getRoot(), room.getString(R.string.black));
        Activity lists = Host.settle(room);
        assertTrue("black lists: " + lists, lists instanceof RoomBlackListActivity);
        View decor = lists.getWindow().getDecorView();
        androidx.viewpager.widget.ViewPager pager = lists.findViewById(R.id.view_pager);
        click(pager.getChildAt(0), "Alice");
        Host.idle(2);
        click(decor, "移除");
        Host.idle(5);
        assertFalse("un-kicked", server.store().kicked.get(200002).contains(alice));
        pager.setCurrentItem(1);
        Host.idle(3);
        click(pager.getChildAt(1), "Alice");
        Host.idle(2);
        click(decor, "移除");
        Host.idle(5);
        assertFalse("un-muted", server.store().muted.get(200002).contains(alice));
    }

    @Test
    public void reportAndInspectionReachedFromTheMenu() throws Exception {
        // a patrol account (user type 110) in another's room
        int carol = server.store().userByPhone("13800000003").get("userId").getAsInt();
        SessionManager.getInstance().setToken(server.store().newToken(carol));
        RoomActivity room = enter(200001);
        room.findViewById(R.id.id_iv_more).performClick();
        Host.idle(3);
        click(room.menuDialog.binding.getRoot(), room.getString(R.string.report_room));
        Host.idle(2);
        Intent report = Host.nextStarted();
        assertEquals(com.brarito.guigui.userCenter.activity.ReportActivity.class.getName(), report.getComponent().getClassName());
        Thread.sleep(1100);
        room.findViewById(R.id.id_iv_more).performClick();
        Host.idle(3);
        click(room.menuDialog.binding.getRoot(), room.getString(R.string.system_permission));
        Host.idle(2);
        android.app.Dialog list = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue("patrol menu: " + list, list instanceof app.ui.dialog2.ListDialog && list.isShowing());
        click(list.getWindow().getDecorView(), room.getString(R.string.inspection_room));
        Host.idle(2);
        Intent inspection = Host.nextStarted();
        assertEquals(com.brarito.guigui.lantaren.activity.InspectionActivity.class.getName(), inspection.getComponent().getClassName());
    }

    @Test
    public void backgroundChosen() throws Exception {
        RoomActivity room = enter(200002);
        shownView(room.getWindow().getDecorView(), R.id.iv_func).performClick();
        Host.idle(3);
        click(room.funcMenuDialog.binding.getRoot(), room.getString(R.string.room_bg));
        Activity select = Host.settle(room);
        assertTrue("backgrounds: " + select, select instanceof RoomBgSelectActivity);
        select.findViewById(R.id.tv_confirm).performClick();
        Host.idle(5);
        assertEquals("bg/room1.png", server.store().rooms.get(200002).get("roomBackground").getAsString());
        assertEquals("bg/room1.png", LantaRenManager.getInstance().getRoomInfo().getRoomBackground());
        assertTrue(select.isFinishing());
    }

    /** Opens the user card of the online user showing this name (the avatars of the room's online list). */
    private static View card(RoomActivity room, String name) throws Exception {
        View decor = room.getWindow().getDecorView();
        java.util.List<View> heads = new java.util.ArrayList<>();
        views(decor, R.id.id_iv_head, heads);
        for (View head : heads) {
            head.performClick();
            Host.idle(4);
            View card = shownView(decor, R.id.slice_room_user_card);
            if (card != null && find(card, name) != null) {
                return card;
            }
            room.onBackPressed();
            Host.idle(2);
        }
        throw new AssertionError("no card of " + name);
    }

    private static void views(View v, int id, java.util.List<View> out) {
        if (v.getId() == id && v.isShown()) {
            out.add(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            views(((ViewGroup) v).getChildAt(i), id, out);
        }
    }

    @Test
    public void userMutedFromTheUserMenu() throws Exception {
        int alice = server.store().userByPhone("13800000001").get("userId").getAsInt();
        server.store().members.computeIfAbsent(200002, k -> new java.util.LinkedHashSet<>()).add(alice);
        RoomActivity room = enter(200002);
        View decor = room.getWindow().getDecorView();
        shownView(card(room, "Alice"), R.id.iv_more).performClick();
        Host.idle(3);
        shownView(decor, R.id.rl_public_taboo).performClick();
        Host.idle(4);
        assertTrue("muted", server.store().muted.get(200002).contains(alice));
    }

    @Test
    public void userKickedFromTheUserMenu() throws Exception {
        int alice = server.store().userByPhone("13800000001").get("userId").getAsInt();
        server.store().members.computeIfAbsent(200002, k -> new java.util.LinkedHashSet<>()).add(alice);
        RoomActivity room = enter(200002);
        View decor = room.getWindow().getDecorView();
        shownView(card(room, "Alice"), R.id.iv_more).performClick();
        Host.idle(3);
        shownView(decor, R.id.rl_kick_room).performClick();
        Host.idle(3);
        assertEquals(alice, room.menuFragment.targetUser.getUserId());
        shownView(decor, R.id.rl_menu_item_1).performClick();
        Host.idle(4);
        assertTrue("kicked", server.store().kicked.get(200002).contains(alice));
        assertFalse(server.store().members.get(200002).contains(alice));
    }

    @Test
    public void kickedUserCannotComeBack() throws Exception {
        int alice = server.store().userByPhone("13800000001").get("userId").getAsInt();
        server.store().kicked.computeIfAbsent(200002, k -> new java.util.LinkedHashSet<>()).add(alice);
        SessionManager.getInstance().setToken(server.store().newToken(alice));
        Activity home = Host.settle(Host.launch(SplashActivity.class, new Intent()));
        Router.openRoom(home, 200002, 0, "");
        assertFalse(Host.settle(home) instanceof RoomActivity);
        android.app.Dialog told = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue("kick message: " + told, told instanceof app.ui.dialog2.MessageDialog && told.isShowing());
        assertFalse(server.store().members.getOrDefault(200002, new java.util.HashSet<>()).contains(alice));
    }
}
