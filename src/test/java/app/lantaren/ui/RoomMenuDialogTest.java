/*
 * Robolectric tests that run a room from its menus against a fresh stub server, checking both the
 * server's store and the screen after each action. setUp first leaves any room still held by the
 * LantaRenManager singleton from an earlier test, then starts the server and zeroes the patrol
 * account's inspection history for the three seeded rooms. Because of this reset, only a test that
 * exits and re-enters a room meets the entered-before question. Server state that other users
 * would cause is built through Steps.asUser before the owner or patrol account enters. Dialogs,
 * pages and popups opened from the room are then driven by taps and looper idling. The helpers
 * views, searchField, card and field find views or private state for the tests, and several tests
 * sleep just over a second of real time because the app throttles repeated taps.
 */
package app.lantaren.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarito.guigui.Host;
import com.brarito.guigui.R;
import com.brarito.guigui.Steps;
import com.brarito.guigui.lantaren.activity.InspectionActivity;
import com.brarito.guigui.lantaren.activity.RoomActivity;
import com.brarito.guigui.lantaren.activity.RoomAddManagerActivity;
import com.brarito.guigui.lantaren.activity.RoomBgSelectActivity;
import com.brarito.guigui.lantaren.activity.RoomBlackListActivity;
import com.brarito.guigui.lantaren.activity.RoomManagerActivity;
import com.brarito.guigui.userCenter.activity.ReportActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import app.gift.LantaRenManager;
import stubserver.StubServer;

/** Run a room from its menus (settings, admins, kick and mute lists, background, report, user menu, seat invitations, seat popularity and gift counts). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RoomMenuDialogTest {

    /**
     * Phone of the room's owner, the user the comments call Bob.
     */
    private static final String OWNER = "13800000002";
    /**
     * The seeded room the owner enters in most tests; the patrol tests use all three seeded rooms.
     */
    private static final int ROOM = 200002;
    private StubServer server;
    /**
     * Alice's user id, looked up from her phone in setUp and used to check the store's admin,
     * kick, mute and member sets.
     */
    private int alice;

    @Before
    public void setUp() throws Exception {
        // leave the room an earlier test left its user in, as that user (the inspector's visits are kept)
        if (LantaRenManager.getInstance().isInRoom()) {
            // The manager's in-room state survives between tests in the same process, so without
            // this the next entry would start from a room already joined.
            LantaRenManager.getInstance().leaveRoom();
        }
        server = Host.startServer();
        alice = Steps.userId(server, "13800000001");
        // a fresh install: no room entered before by the inspector (the app's SharedPrefs outlive a test's Application)
        for (int room : new int[]{200001, ROOM, 200003}) {
            // The key is INSPECTION_HISTORY, the patrol account's user id, a dash and the room id;
            // writing 0 for every seeded room makes each patrol test start as if no room had been
            // visited.
            app.util2.SharedPrefs.getInstance().putLong(app.util2.SharedPrefs.INSPECTION_HISTORY
                    + Steps.userId(server, "13800000003") + "-" + room, 0);
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private RoomActivity enter(String phone, int roomId) throws Exception {
        // a first start stores the static resources (the backgrounds offered); the next reads them
        Steps.startLoggedIn(server, phone);
        // The activity from the second start is the one the room is entered from, after the first
        // start has stored the resources.
        return Steps.enterRoom(Steps.startLoggedIn(server, phone), roomId);
    }

    /** Alice joins Bob's room from her phone (a member the owner can act on). */
    private void aliceIsIn() {
        // voice_join makes Alice a member of the room, so she shows in its lists, cards and invite
        // pages.
        Steps.asUser(server, "13800000001", "voice_join", "room_id", String.valueOf(ROOM));
    }

    /** Bob, the owner, did this to Alice in his room from his phone (voice_kick, voice_message_ban). */
    private void ownerDid(String key) {
        // The action is sent with the room and Alice's id as its target.
        Steps.asUser(server, OWNER, key, "room_id", String.valueOf(ROOM), "user_id", String.valueOf(alice));
    }

    /** Taps the confirm button of the question in front. */
    private static void confirm() throws Exception {
        android.app.Dialog d = Steps.dialog();
        // The message carries the dialog actually found, so a wrong dialog in front is named when
        // the test fails.
        assertTrue("confirm asked: " + d, d instanceof app.ui.dialog2.ChoiceDialog);
        Steps.tap(d.getWindow().getDecorView(), R.id.tv_confirm);
        Host.idle(5);
    }

    /** The owner's top row as a phone draws its words: its more still shows. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void settingsSaved() throws Exception {
        // The native graphics mode measures real text widths, which lets the top row's more button
        // be found and tapped.
        RoomActivity room = enter(OWNER, ROOM);
        Steps.roomMenu(room, R.id.id_iv_more, room.getString(R.string.room_setting));
        RoomSettingDialog settings = room.settingDialog;
        Steps.waitUntil("settings shown", settings::isShowing);
        // A name made only of spaces leaves the confirm button disabled.
        Steps.type(settings.binding.roomNameEdit, "   ");
        assertFalse("a blank name", settings.binding.confirmText.isEnabled());
        Steps.type(settings.binding.roomNameEdit, "Bob's new room");
        Host.tap(settings.binding.confirmText);
        Host.idle(5);
        // Saving closes the dialog with a toast, while the stub store already holds the new name.
        assertEquals(room.getString(R.string.you_room_name_already_upload_verify), ShadowToast.getTextOfLatestToast());
        assertFalse(settings.isShowing());
        assertEquals("Bob's new room", server.store().rooms.get(ROOM).get("roomName").getAsString());
    }

    @Test
    public void adminAddedAndRemoved() throws Exception {
        aliceIsIn();
        RoomActivity room = enter(OWNER, ROOM);
        Steps.roomMenu(room, R.id.id_iv_more, room.getString(R.string.manager_room));
        // The manager list opens as its own activity from the menu item, and its add button opens
        // the page listing members.
        RoomManagerActivity managers = Steps.open(RoomManagerActivity.class);
        Steps.tapText(managers.getWindow().getDecorView(), room.getString(R.string.text_add));
        RoomAddManagerActivity add = Steps.open(RoomAddManagerActivity.class);
        Steps.tapText(add.getWindow().getDecorView(), "设置管理"); // "set as admin" on Alice's row
        // Setting an admin is confirmed in a ChoiceDialog before the request goes out.
        confirm();
        assertTrue("admin added", server.store().admins.get(ROOM).contains(alice));
        // Going back finishes the add page, returning to the manager list, which now has Alice's
        // row.
        Steps.tap(add.getWindow().getDecorView(), R.id.toolBarBack);
        Host.idle(3);
        assertTrue(add.isFinishing());
        // Alice is the only admin, so the first shown state view is her row's remove button.
        TextView remove = managers.findViewById(R.id.tv_manager_state);
        assertEquals("移除", remove.getText().toString());
        Host.tap(remove);
        confirm();
        assertFalse("admin removed", server.store().admins.get(ROOM).contains(alice));
    }

    @Test
    public void kickedAndMutedUsersListedAndLifted() throws Exception {
        // Both the kick and the mute are made on the server before the owner enters, so both lists
        // open already holding Alice.
        ownerDid("voice_kick");
        ownerDid("voice_message_ban");
        RoomActivity room = enter(OWNER, ROOM);
        Steps.roomMenu(room, R.id.id_iv_more, room.getString(R.string.black));
        RoomBlackListActivity lists = Steps.open(RoomBlackListActivity.class);
        View decor = lists.getWindow().getDecorView();
        Steps.tapText(decor, "Alice"); // chosen on the kick list, then removed
        Host.idle(2);
        Steps.tapText(decor, "移除");
        Host.idle(5);
        // Removing from the kick list leaves Alice in the mute list, which the second half lifts
        // on its own tab.
        assertFalse("un-kicked", server.store().kicked.get(ROOM).contains(alice));
        Steps.tapText(decor, "禁言黑名单"); // the mute list's tab
        Host.idle(3);
        Steps.tapText(decor, "Alice");
        Host.idle(2);
        Steps.tapText(decor, "移除");
        Host.idle(5);
        assertFalse("un-muted", server.store().muted.get(ROOM).contains(alice));
    }

    @Test
    public void blackListsSearchedForLettersAskForAnId() throws Exception {
        RoomActivity room = enter(OWNER, ROOM);
        Steps.roomMenu(room, R.id.id_iv_more, room.getString(R.string.black));
        RoomBlackListActivity lists = Steps.open(RoomBlackListActivity.class);
        View decor = lists.getWindow().getDecorView();
        // a name, not an id, typed in the kick list's search box and searched from the keyboard
        android.widget.EditText search = searchField(decor, app.blacklist.BlacklistView.class);
        Steps.type(search, "abc");
        // The editor action is sent directly, as the keyboard's search key would send it.
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        Host.idle(3);
        // Letters instead of an id are refused with a toast asking for search content, and the
        // page stays open.
        assertEquals(room.getString(R.string.please_input_search_content), ShadowToast.getTextOfLatestToast());
        assertFalse(lists.isFinishing());
        Steps.tapText(decor, "禁言黑名单"); // the mute list's tab: the same
        Host.idle(3);
        // Clearing the toasts makes the second check pass only on a toast raised by the mute
        // list's search.
        ShadowToast.reset();
        search = searchField(decor, app.blacklist.MuteBlackListView.class);
        Steps.type(search, "abc");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        Host.idle(3);
        assertEquals(room.getString(R.string.please_input_search_content), ShadowToast.getTextOfLatestToast());
        assertFalse(lists.isFinishing());
    }

    /** The search box of the black list page of this class (the pager holds both pages). */
    private static android.widget.EditText searchField(View decor, Class<?> page) {
        // Laying out first makes isShown reflect the pager's current state before the shown boxes
        // are collected.
        Host.layOut(decor);
        java.util.List<View> fields = new java.util.ArrayList<>();
        views(decor, R.id.et_search_content, fields);
        for (View field : fields) {
            // The walk climbs the parents until one is no longer a View, the root's parent, and
            // returns the first box that has an ancestor of the requested class.
            for (android.view.ViewParent p = field.getParent(); p instanceof View; p = p.getParent()) {
                if (page.isInstance(p)) {
                    return (android.widget.EditText) field;
                }
            }
        }
        // Reached when no shown box lies under a page of that class.
        throw new AssertionError("no search box on " + page.getSimpleName());
    }

    @Test
    public void reportAndInspectionReachedFromTheMenu() throws Exception {
        // a patrol account (user type 110) in another's room
        RoomActivity room = enter("13800000003", 200001);
        Steps.roomMenu(room, R.id.id_iv_more, room.getString(R.string.report_room));
        // The report item starts ReportActivity, which is checked through the intent that was
        // started rather than a live activity.
        Intent report = Host.nextStarted();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        // The room menu takes only one tap a second in real time, so the second menu tap waits
        // just past that.
        Thread.sleep(1100);
        Steps.roomMenu(room, R.id.id_iv_more, room.getString(R.string.system_permission));
        android.app.Dialog list = Steps.dialog();
        // The system permission item gives this account a ListDialog of patrol actions rather than
        // a question.
        assertTrue("patrol menu: " + list, list instanceof app.ui.dialog2.ListDialog);
        Steps.tapText(list.getWindow().getDecorView(), room.getString(R.string.inspection_room));
        Host.idle(2);
        Intent inspection = Host.nextStarted();
        assertEquals(InspectionActivity.class.getName(), inspection.getComponent().getClassName());
    }

    @Test
    public void patrolResetsTheRoomName() throws Exception {
        RoomActivity room = enter("13800000003", ROOM);
        Steps.roomMenu(room, R.id.id_iv_more, room.getString(R.string.system_permission));
        Steps.tapText(Steps.dialog().getWindow().getDecorView(), room.getString(R.string.reset_room_name));
        Host.idle(2);
        // The reset is confirmed in a ChoiceDialog, after which the store holds the name "Bob's
        // room".
        confirm();
        assertEquals("Bob's room", server.store().rooms.get(ROOM).get("roomName").getAsString());
    }

    @Test
    public void patrolResetsSeatNamesAndDropsTheRoomsLevel() throws Exception {
        // Bob named a seat from his phone
        Steps.asUser(server, OWNER, "voice_microphone_name", "room_id", String.valueOf(ROOM), "microphone_index", "2",
                "microphone_name", "Sing");
        RoomActivity room = enter("13800000003", ROOM);
        // The seat's custom name reaches the patrol account on entering, so the reset that follows
        // has something to undo.
        assertEquals("Sing", Steps.seats(room).get(2).nameView.getText().toString());
        Steps.roomMenu(room, R.id.id_iv_more, room.getString(R.string.system_permission));
        Steps.tapText(Steps.dialog().getWindow().getDecorView(), room.getString(R.string.reset_mic_name));
        Host.idle(3);
        Thread.sleep(1100);
        Steps.roomMenu(room, R.id.id_iv_more, room.getString(R.string.system_permission));
        Steps.tapText(Steps.dialog().getWindow().getDecorView(), room.getString(R.string.room_drop_level));
        Host.idle(2);
        // The duration option is found by the app's own formatting of 3600000 ms, one hour, so the
        // text matches whatever format the app uses.
        Steps.tapText(Steps.dialog().getWindow().getDecorView(), app.util2.DateUtils2.formatDuration(3600000)); // for an hour
        Host.idle(3);
        // Home's list marks the room dropped (to a patrol); its owner entering it, the seat has its own name
        Activity home = Steps.startLoggedIn(server, "13800000003");
        View list = home.getWindow().getDecorView();
        Steps.waitUntil("the rooms listed", () -> Steps.shows(list, "Bob's night talk"));
        View row = Steps.withText(list, "Bob's night talk");
        // The climb goes from the room's title up through its parents until it reaches the row
        // that holds the drop label.
        while (row.findViewById(R.id.tvDowngrade) == null) {
            row = (View) row.getParent();
        }
        assertTrue(row.findViewById(R.id.tvDowngrade).isShown());
        room = enter(OWNER, ROOM);
        // With its custom name reset, seat 2 shows its default name, the third entry of mic_names.
        assertEquals(room.getResources().getStringArray(R.array.mic_names)[2], Steps.seats(room).get(2).nameView.getText().toString());
    }

    @Test
    public void inspectorIsAskedBeforeEnteringARoomAgain() throws Exception {
        // The room is exited through its menu so that a visit is recorded for this room.
        RoomActivity room = enter("13800000003", 200003); // her own room (the other patrol tests use the others)
        Steps.roomMenu(room, R.id.id_iv_more, room.getString(R.string.exit_room));
        Host.settle(room);
        assertFalse(LantaRenManager.getInstance().isInRoom());
        // The room is reopened through Router.openRoom, the way the app's other screens open one.
        app.util2.Router.openRoom(room, 200003, 0, ""); // as the home list, search and profile open a room
        Host.idle(3);
        android.app.Dialog asked = Steps.dialog();
        assertTrue("asked: " + asked, asked instanceof app.ui.dialog2.ChoiceDialog);
        // Before entering, the patrol account is asked whether to enter again, and the manager is
        // still out of the room.
        assertTrue(Steps.shows(asked.getWindow().getDecorView(), "您已进入过此房间，是否再次进入"));
        assertFalse(LantaRenManager.getInstance().isInRoom());
        // she confirms: she is in the room, not asked the same again
        confirm();
        Host.settle(room);
        // After confirming, no second ChoiceDialog is shown and the manager is in room 200003.
        assertFalse("asked again: " + Steps.dialog(), Steps.dialog() instanceof app.ui.dialog2.ChoiceDialog);
        assertTrue(LantaRenManager.getInstance().isInRoom());
        assertEquals(200003, LantaRenManager.getInstance().getRoomId());
    }

    @Test
    public void backgroundChosen() throws Exception {
        // the seed's two backgrounds; a room without its own shows the first as chosen
        RoomActivity room = enter(OWNER, ROOM);
        Steps.roomMenu(room, R.id.iv_func, room.getString(R.string.room_bg));
        RoomBgSelectActivity select = Steps.open(RoomBgSelectActivity.class);
        View decor = select.getWindow().getDecorView();
        Host.layOut(decor);
        // Only shown picture cells are collected, so the index matches the visible order of the
        // seeded backgrounds.
        java.util.List<View> cells = new java.util.ArrayList<>();
        views(decor, R.id.iv_pic, cells);
        // The second cell is chosen, since the first is already shown as selected.
        Host.tap(cells.get(1));
        Host.idle(2);
        Steps.tap(decor, R.id.tv_confirm);
        Host.idle(5);
        // The chosen path is saved on the server and also in the room info the manager keeps
        // locally.
        assertEquals("bg/room2.png", server.store().rooms.get(ROOM).get("roomBackground").getAsString());
        assertEquals("bg/room2.png", LantaRenManager.getInstance().getRoomInfo().getRoomBackground());
        assertTrue(select.isFinishing());
    }

    @Test
    public void backgroundOfHisOwnUploaded() throws Exception {
        RoomActivity room = enter(OWNER, ROOM);
        Steps.roomMenu(room, R.id.iv_func, room.getString(R.string.room_bg));
        RoomBgSelectActivity select = Steps.open(RoomBgSelectActivity.class);
        // "upload": the user allows the camera and the pictures, then picks one from the album
        org.robolectric.Shadows.shadowOf(room.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Steps.tap(select.getWindow().getDecorView(), R.id.toolBarMenu);
        Steps.tapText(Steps.dialog().getWindow().getDecorView(), room.getString(R.string.from_album));
        Steps.pickFromAlbum(select);
        // The page finishes only after the upload completes.
        Steps.waitUntil("uploaded", select::isFinishing);
        // entering his room again, it has the picture for its background
        enter(OWNER, ROOM);
        String background = LantaRenManager.getInstance().getRoomInfo().getRoomBackground();
        // The new background is a key of the server's stored pictures, so it is the uploaded
        // file's path.
        assertTrue(background, server.store().pictures.containsKey(background));
    }

    /** The owner (on his own seat since he entered) taps this seat: its menu opens. */
    private static MicOperateMenuDialog seatMenu(RoomActivity room, int seat) throws Exception {
        Thread.sleep(1100); // past the click throttle
        // Tapping the seat's position icon opens the owner's menu for that seat, which the room
        // keeps in micOperateMenuDialog.
        Host.tap(Steps.seats(room).get(seat).positionIcon);
        Host.idle(3);
        return room.micOperateMenuDialog;
    }

    @Test
    public void seatMenuClosesASeatsVoiceAndNamesIt() throws Exception {
        RoomActivity room = enter(OWNER, ROOM);
        // Each menu item closes the menu, so every action reopens it through seatMenu, which also
        // waits out the throttle.
        Host.tap(seatMenu(room, 2).binding.menuItem4); // close the seat's voice
        Host.idle(5);
        Host.tap(seatMenu(room, 2).binding.menuItem5); // rename it
        Host.idle(2);
        // The rename box opens as a popup, found as the latest popup window of the application.
        View popup = org.robolectric.Shadows.shadowOf(room.getApplication()).getLatestPopupWindow().getContentView();
        Steps.type(popup.findViewById(R.id.et_put_username), "Sing");
        Steps.tap(popup, R.id.tv_save_buttom);
        Host.idle(5);
        // entering the room again, the seat reads back as its menu left it
        room = enter(OWNER, ROOM);
        RoomMicsSlice.MicViewHolder seat = Steps.seats(room).get(2);
        // A seat whose voice was closed shows its mute icon after re-entering.
        assertEquals(View.VISIBLE, seat.muteIcon.getVisibility());
        assertEquals("Sing", seat.nameView.getText().toString());
    }

    @Test
    public void seatPopularityAndGiftCountsCleared() throws Exception {
        // Alice on seat 2 was given a Heart (100) by Carol; Bob shows the seats' popularity and gift counts
        aliceIsIn();
        // Alice takes seat 2, and Carol's gift (id 2) then gives her both counts of 100 checked
        // below.
        Steps.asUser(server, "13800000001", "voice_microphone_up_with_gift", "room_id", String.valueOf(ROOM), "microphone_index", "2");
        Steps.asUser(server, "13800000003", "voice_gift", "room_id", String.valueOf(ROOM), "user_id", String.valueOf(alice), "gift_id", "2");
        Steps.asUser(server, OWNER, "voice_admin_update", "room_id", String.valueOf(ROOM), "room_attr", "{\"56\":\"true\",\"71\":\"true\"}");
        RoomActivity room = enter(OWNER, ROOM);
        RoomMicsSlice.MicViewHolder seat = Steps.seats(room).get(2);
        assertEquals("100", seat.fireNumText.getText().toString());
        assertEquals("100", seat.giftNumText.getText().toString());
        // his tools: seat popularity cleared, its panel closed by a tap above it; then the seat gift counts
        Steps.roomMenu(room, R.id.iv_func, room.getString(R.string.fire_num));
        // The popularity panel's clear is confirmed and then closed by a tap near its top, at 0.5
        // across and 0.1 down, outside its content.
        Steps.tap(room.fireDialog.rootView, R.id.tv_clear_fire);
        confirm();
        Host.tap(room.fireDialog.rootView, 0.5f, 0.1f);
        Host.idle(2);
        Steps.roomMenu(room, R.id.iv_func, room.getString(R.string.gif_num));
        // The gift count tool opens firePanel, which uses the same clear button id as the
        // popularity panel.
        Steps.tap(room.firePanel.rootView, R.id.tv_clear_fire);
        confirm();
        // The seat already on screen updates to 0 without re-entering, and re-entering shows that
        // the server kept the cleared counts.
        assertEquals("0", seat.fireNumText.getText().toString());
        assertEquals("0", seat.giftNumText.getText().toString());
        // entering again, the seat reads back cleared
        seat = Steps.seats(enter(OWNER, ROOM)).get(2);
        assertEquals("0", seat.fireNumText.getText().toString());
        assertEquals("0", seat.giftNumText.getText().toString());
    }

    /** Opens the user card of the online user showing this name (the avatars of the room's online list). */
    private static View card(RoomActivity room, String name) throws Exception {
        View decor = room.getWindow().getDecorView();
        java.util.List<View> heads = new java.util.ArrayList<>();
        Host.layOut(decor);
        // Every shown avatar in the online list is tried in turn, because the one that belongs to
        // the user is not known in advance.
        views(decor, R.id.id_iv_head, heads);
        for (View head : heads) {
            Host.tap(head);
            Host.idle(4);
            View card = room.pluginFragment.rootView;
            // A card counts only if it is shown and holds the name; otherwise it is closed before
            // the next avatar is tapped.
            if (card.isShown() && Steps.shows(card, name)) {
                return card;
            }
            Host.tap(room.contentDialog.rootView); // a tap beside the card closes it
            Host.idle(3);
        }
        // Reached when no avatar opens a card with that name.
        throw new AssertionError("no card of " + name);
    }

    private static void views(View v, int id, java.util.List<View> out) {
        // Only shown views are collected, but the walk still enters every child, so matches nested
        // inside a match are found too.
        if (v.getId() == id && v.isShown()) {
            out.add(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            views(((ViewGroup) v).getChildAt(i), id, out);
        }
    }

    @Test
    public void userMutedThenKickedFromTheUserMenu() throws Exception {
        aliceIsIn();
        RoomActivity room = enter(OWNER, ROOM);
        Host.idle(62); // half a minute in the room shows the first-recharge offer (once a day): closed
        Steps.closeRechargeOffer();
        Steps.tap(card(room, "Alice"), R.id.iv_more);
        Host.idle(3);
        // The mute item acts at once, with no confirmation, as the store check right after it
        // shows.
        Steps.tap(room.userMenuFragment.rootView, R.id.rl_public_taboo);
        Host.idle(4);
        assertTrue("muted", server.store().muted.get(ROOM).contains(alice));
        // the card opens again after it closed: kick from the next card
        Thread.sleep(1100); // the card's more takes one tap a second (ClickDebounce, real time)
        Steps.tap(card(room, "Alice"), R.id.iv_more);
        Host.idle(3);
        Steps.tap(room.userMenuFragment.rootView, R.id.rl_kick_room);
        Host.idle(3);
        // The kick menu is aimed at Alice's user, which shows that the card it came from was hers.
        assertEquals(alice, room.menuFragment.targetUser.getUserId());
        // The first item confirms the kick, which both records it and removes Alice from the
        // room's members.
        Steps.tap(room.menuFragment.rootView, R.id.rl_menu_item_1);
        Host.idle(4);
        assertTrue("kicked", server.store().kicked.get(ROOM).contains(alice));
        assertFalse(server.store().members.get(ROOM).contains(alice));
    }

    @Test
    public void ownerTakesAUserOffHerSeatFromHerCard() throws Exception {
        aliceIsIn();
        Steps.asUser(server, "13800000001", "voice_microphone_up_with_gift", "room_id", String.valueOf(ROOM), "microphone_index", "3");
        RoomActivity room = enter(OWNER, ROOM);
        // Tapping the occupant's picture on seat 3 opens her card in the plugin fragment.
        Host.tap(Steps.seats(room).get(3).userPic);
        Host.idle(4);
        Steps.tapText(room.pluginFragment.rootView, "抱下麦");
        Host.idle(5);
        // The seat slot holds 0 once it is empty, and no toast is raised.
        assertEquals(0, server.store().seats.get(ROOM)[3]);
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        // Both the manager's seat 3 and the view agree that the seat is empty; the view shows seat
        // 3's default name.
        assertEquals(null, LantaRenManager.getInstance().findMicById(3).getMicUser());
        assertEquals(room.getResources().getStringArray(R.array.mic_names)[3], Steps.seats(room).get(3).nameView.getText().toString());
    }

    @Test
    public void ownerInvitesToAnEmptySeatIsRefusedAndRenamesIt() throws Exception {
        aliceIsIn();
        RoomActivity room = enter(OWNER, ROOM);
        // The seat holders are read through reflection, from the "title" field of the second pager
        // page and then its "micViews".
        android.util.SparseArray<RoomMicsSlice.MicViewHolder> seats = field(field(room.pagerFragment.pages[1], "title"), "micViews");
        // the owner's menu of an empty seat: invite someone, from the room's users
        Host.tap(seats.get(2).positionIcon);
        Host.idle(3);
        Steps.tapText(room.micOperateMenuDialog.rootView, room.getString(R.string.mic_menu_invite));
        com.brarito.guigui.lantaren.activity.RoomInviteMicActivity invite = Steps.open(com.brarito.guigui.lantaren.activity.RoomInviteMicActivity.class);
        View decor = invite.getWindow().getDecorView();
        Steps.waitUntil("Alice listed", () -> Steps.shows(decor, "Alice"));
        Steps.tapText(decor, room.getString(R.string.text_invite));
        Host.idle(5);
        // A successful invite is reported by a toast, and Alice's row switches to the invited
        // text.
        assertEquals(room.getString(R.string.text_invite_success), ShadowToast.getTextOfLatestToast());
        assertTrue("invited", Steps.shows(decor, room.getString(R.string.text_invited)));
        Steps.tap(decor, R.id.toolBarBack);
        Host.idle(2);
        // she refuses it from her phone: his room's messages tell him
        Steps.asUser(server, "13800000001", "voice_microphone_invite_refuse", "room_id", String.valueOf(ROOM));
        View messages = room.findViewById(R.id.recycler_view_message);
        // The refusal arrives as a room message, and the row holding its text also names Alice.
        Steps.waitUntil("the refusal shows", () -> Steps.shows(messages, room.getString(R.string.text_refuse_text)));
        assertTrue(Steps.shows((View) Steps.withText(messages, room.getString(R.string.text_refuse_text)).getParent(), "Alice"));

        // the same menu renames the seat: the name typed in the box at the bottom, then save
        Thread.sleep(1100); // the app takes one tap a second on the seat
        Host.tap(seats.get(2).positionIcon);
        Host.idle(3);
        Steps.tapText(room.micOperateMenuDialog.rootView, room.getString(R.string.mic_menu_rename));
        android.widget.PopupWindow name = org.robolectric.Shadows.shadowOf(room.getApplication()).getLatestPopupWindow();
        Steps.type(name.getContentView().findViewById(R.id.et_put_username), "Stage");
        Steps.tap(name.getContentView(), R.id.tv_save_buttom);
        Host.idle(5);
        // Saving closes the popup with a toast, and the seat's name updates in place.
        assertEquals("自定义名称已经生效", ShadowToast.getTextOfLatestToast());
        assertFalse(name.isShowing());
        assertEquals("Stage", seats.get(2).nameView.getText().toString()); // the room's notice of the seat
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object o, String name) throws Exception {
        // getDeclaredField looks only at the object's own class, not its superclasses, and throws
        // if the name is absent; the result is cast to whatever type the caller assigns it to.
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(o);
    }

    @Test
    public void kickedUserCannotComeBack() throws Exception {
        aliceIsIn();
        ownerDid("voice_kick");
        Activity home = Steps.startLoggedIn(server, "13800000001");
        // The room service is bound before opening, so the entry attempt goes through it.
        Steps.bindRoomService();
        // The manager is left out of any room held from earlier, so the attempt starts clean.
        if (LantaRenManager.getInstance().isInRoom()) {
            LantaRenManager.getInstance().leaveRoom();
        }
        app.util2.Router.openRoom(home, ROOM, 0, "");
        // The settled front activity is not the room, so the kicked user never got in.
        assertFalse(Host.settle(home) instanceof RoomActivity);
        // another dialog of Home (a loading or welcome one) may come up after it: look among all shown
        Steps.dialog(app.ui.dialog2.MessageDialog.class); // told why
        // getOrDefault covers a room with no member set yet.
        assertFalse(server.store().members.getOrDefault(ROOM, new java.util.HashSet<>()).contains(alice));
    }
}
