package com.brarito.guigui.friend.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarito.guigui.Host;
import com.brarito.guigui.R;
import com.brarito.guigui.Steps;
import com.brarito.guigui.chat.activity.ChatActivity;
import com.brarito.guigui.chat.activity.ChatSettingActivity;
import com.brarito.guigui.lantaren.activity.RoomActivity;
import com.brarito.guigui.main.activity.HomeActivity;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

import app.gift.FriendManager2;
import app.gift.LantaRenManager;
import app.ui.dialog2.ChoiceDialog;
import app.util2.Router;
import stubserver.StubServer;
import ui.dialog.FriendApplyDialog;

/**
 * Friends, by tapping: a user found by id; an apply needs a complete profile; another user's apply shows to
 * its receiver in a room, who accepts it there, and the friend shows; a depth-friend invite agreed in the chat
 * lets a title be granted, cut to six characters; away from the app, an apply's notification opens the
 * applications list.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FriendApplyActivityTest {

    private static StubServer server;
    private int alice;
    private int bob;
    private int carol;

    @Before
    public void setUp() {
        server = Steps.serverFor(server);
        alice = Steps.userId(server, "13800000001");
        bob = Steps.userId(server, "13800000002");
        carol = Steps.userId(server, "13800000003");
    }

    @AfterClass
    public static void tearDown() {
        server.stop();
        server = null;
    }

    @Test
    public void searchByIdFindsUserAndIncompleteProfileCannotApply() throws Exception {
        // Carol (no height, weight or label) searches Bob from her friends page
        HomeActivity home = Steps.startLoggedInAs(server, "13800000003");
        Router.openRelationWall(home, null, false);
        Activity wall = Host.settle(home);
        Steps.tap(wall.getWindow().getDecorView(), R.id.ll_search_friend);
        Activity search = Host.settle(wall);
        Steps.type(search.findViewById(R.id.et_search_content), server.store().user(bob).get("surfing").getAsString());
        Steps.tap(search.getWindow().getDecorView(), R.id.iv_search);
        RecyclerView results = search.findViewById(R.id.recycler_view);
        Steps.waitUntil("the search's answer", () -> results.getAdapter().getItemCount() > 0);
        assertEquals(1, results.getAdapter().getItemCount());

        // the found user's chat, its title to the profile; apply: the app asks her to complete her profile first
        Steps.tapText(search.getWindow().getDecorView(), "Bob");
        Activity chat = Host.settle(search);
        Steps.waitUntil("Bob's name in the chat", () -> Steps.shows(chat.getWindow().getDecorView(), "Bob"));
        Steps.tap(chat.getWindow().getDecorView(), R.id.toolBarTitle);
        Activity profile = Host.settle(chat);
        tapApply(profile);
        Steps.dialog(ChoiceDialog.class); // the profile prompt
        for (JsonObject a : server.store().applies) {
            assertFalse(a.get("from").getAsInt() == carol);
        }
    }

    @Test
    public void applyAcceptedThenDepthFriendGrantedTitle() throws Exception {
        // Bob is in his room, where Alice is too; she applies to him from her phone: the apply shows to him there
        Steps.asUser(server, "13800000001", "voice_join", "room_id", "200002");
        HomeActivity home = Steps.startLoggedInAs(server, "13800000002");
        RoomActivity room = Steps.enterRoom(home, 200002);
        Steps.asUser(server, "13800000001", "friend_apply", "user_id", String.valueOf(bob), "message", "hi Bob");
        FriendApplyDialog apply = Steps.dialog(FriendApplyDialog.class);
        assertTrue(Steps.shows(apply.getWindow().getDecorView(), "Alice"));
        Steps.tap(apply.getWindow().getDecorView(), R.id.id_tv_confirm);
        Steps.waitUntil("the apply agreed", () -> server.store().friends.getOrDefault(bob, new java.util.HashMap<>()).containsKey(alice));
        RecyclerView friends = friendsOnWall(room);
        assertEquals(1, friends.getAdapter().getItemCount());
        LantaRenManager.getInstance().leaveRoom();

        // Bob asks Alice for a depth friendship from his phone (the app has the request but no screen for it);
        // she agrees in their chat
        home = Steps.startLoggedInAs(server, "13800000001");
        Steps.asUser(server, "13800000002", "friend_like_apply", "user_id", String.valueOf(alice));
        ChatActivity.launch(home, String.valueOf(bob));
        Activity chat = Host.settle(home);
        // she learnt of the accept: her apply's words are in their chat
        Steps.waitUntil("her apply in the chat", () -> Steps.shows(chat.getWindow().getDecorView(), "hi Bob"));
        Steps.waitUntil("the invite in the chat", () -> chat.findViewById(R.id.tv_invite_depth_confirm).isShown());
        Steps.tap(chat.getWindow().getDecorView(), R.id.tv_invite_depth_confirm);
        Steps.waitUntil("depth friends", () -> server.store().friends.get(alice).get(bob).has("friendState")
                && server.store().friends.get(alice).get(bob).get("friendState").getAsInt() == 4);

        // the title: none is refused; a long one is cut to six characters
        TextView title = titleOnWall(home);
        assertEquals(home.getString(R.string.add_user_title), title.getText().toString());
        Host.tap(title);
        Activity grant = Host.settle(home);
        View page = grant.getWindow().getDecorView();
        Steps.tap(page, R.id.id_tv_grant_title);
        assertEquals(grant.getString(R.string.text_title_empty), ShadowToast.getTextOfLatestToast());
        EditText edit = grant.findViewById(R.id.id_et_title);
        Steps.type(edit, "BestBuddy");
        assertEquals("BestBu", edit.getText().toString());
        Thread.sleep(1100);
        Steps.tap(page, R.id.id_tv_grant_title);
        Steps.waitUntil("the title granted", grant::isFinishing);
        assertEquals("BestBu", server.store().friends.get(alice).get(bob).get("friendTitle").getAsString());
        assertEquals("BestBu", titleOnWall(home).getText().toString());
    }

    /** An apply from someone in the same room shows at once, and is agreed from there. */
    @Test
    public void applyFromSomeoneInTheRoomAgreedInItsDialog() throws Exception {
        // Alice joins Bob's room, where Carol is; Carol applies from her phone
        Steps.asUser(server, "13800000003", "voice_join", "room_id", "200002");
        Steps.enterRoom(Steps.startLoggedInAs(server, "13800000001"), 200002);
        try {
            Steps.asUser(server, "13800000003", "friend_apply", "user_id", String.valueOf(alice));
            FriendApplyDialog apply = Steps.dialog(FriendApplyDialog.class);
            assertEquals("Carol", ((TextView) apply.findViewById(R.id.tv_nick_name)).getText().toString());
            Steps.tap(apply.getWindow().getDecorView(), R.id.id_tv_confirm);
            Steps.waitUntil("friends", () -> server.store().friends.getOrDefault(alice, new java.util.HashMap<>()).containsKey(carol));
        } finally {
            LantaRenManager.getInstance().leaveRoom();
        }
    }

    /** Away from the app, an apply comes as a notification; tapped, it opens the applications list. */
    @Test
    public void applyNotificationOpensTheApplications() throws Exception {
        HomeActivity home = Steps.startLoggedInAs(server, "13800000003");
        Host.leaveApp();
        Steps.asUser(server, "13800000002", "friend_apply", "user_id", String.valueOf(carol));
        ShadowNotificationManager notes = Shadows.shadowOf((NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE));
        Steps.waitUntil("the notification", () -> notes.size() == 1);
        notes.getAllNotifications().get(0).contentIntent.send(); // the user taps it
        Activity top = Host.settle(home);
        assertTrue("opened: " + top, top instanceof FriendApplyActivity);
        Steps.waitUntil("Bob's apply listed", () -> Steps.shows(top.getWindow().getDecorView(), "Bob"));
    }

    /**
     * Alice ended her friendship with Carol once (the server keeps that record) and they became friends again; she
     * deletes Carol again in their chat's settings, and Carol applies anew: Carol is no longer listed as removed.
     */
    @Test
    public void friendDeletedAgainThenApplyingIsNoLongerListedAsRemoved() throws Exception {
        // while Alice's app is open: Carol's apply, agreed by Alice; Alice ends it; Carol's apply again, agreed
        Steps.startLoggedInAs(server, "13800000001");
        Steps.asUser(server, "13800000003", "friend_apply", "user_id", String.valueOf(alice));
        Steps.asUser(server, "13800000001", "friend_agree", "user_id", String.valueOf(carol));
        Steps.asUser(server, "13800000001", "friend_sub", "user_id", String.valueOf(carol));
        Steps.asUser(server, "13800000003", "friend_apply", "user_id", String.valueOf(alice));
        Steps.asUser(server, "13800000001", "friend_agree", "user_id", String.valueOf(carol));
        Host.idle(3);
        // her next start loads the server's record of the ending
        HomeActivity home = Steps.startLoggedInAs(server, "13800000001");
        Steps.waitUntil("Carol listed as removed", () -> FriendManager2.getInstance().isFriend(carol));
        ChatActivity.launch(home, String.valueOf(carol));
        Activity chat = Host.settle(home);
        Steps.tap(chat.getWindow().getDecorView(), R.id.toolBarMenuIcon);
        ChatSettingActivity settings = Robolectric.buildActivity(ChatSettingActivity.class, Host.nextStarted()).setup().get();
        Host.idle(3);
        Steps.tap(settings.getWindow().getDecorView(), R.id.tv_delete_friend);
        Steps.tapText(Steps.dialog().getWindow().getDecorView(), settings.getString(R.string.text_confirm));
        Steps.waitUntil("the friend deleted", settings::isFinishing);
        Steps.asUser(server, "13800000003", "friend_apply", "user_id", String.valueOf(alice));
        Steps.waitUntil("Carol no longer listed as removed", () -> !FriendManager2.getInstance().isFriend(carol));
        // nothing of this is left for another method: her apply and the records of the endings
        Steps.asUser(server, "13800000001", "friend_apply_clean", "user_id", String.valueOf(carol));
        forgetEndings();
    }

    /** Alice's removed friend is none of Bob's when Bob logs in after her on the phone. */
    @Test
    public void nextAccountDoesNotListTheRemovedFriendsOfTheLast() throws Exception {
        // while Alice's app is open: Carol's apply, agreed by Alice, and Alice ends it
        Steps.startLoggedInAs(server, "13800000001");
        Steps.asUser(server, "13800000003", "friend_apply", "user_id", String.valueOf(alice));
        Steps.asUser(server, "13800000001", "friend_agree", "user_id", String.valueOf(carol));
        Steps.asUser(server, "13800000001", "friend_sub", "user_id", String.valueOf(carol));
        Host.idle(3);
        Steps.startLoggedInAs(server, "13800000001");
        Steps.waitUntil("Carol listed as removed", () -> FriendManager2.getInstance().isFriend(carol));
        Steps.startLoggedInAs(server, "13800000002");
        Host.idle(3);
        assertFalse(FriendManager2.getInstance().isFriend(carol));
        forgetEndings();
    }

    /** Taps a profile's apply button once it takes taps (it waits for the friend state). */
    private static void tapApply(Activity profile) throws Exception {
        Steps.waitUntil("the apply button", () -> profile.findViewById(R.id.tvAddFriend).hasOnClickListeners());
        Host.idle(2);
        Steps.tap(profile.getWindow().getDecorView(), R.id.tvAddFriend);
    }

    /** The friends page (relation wall) opened as the app opens it, loaded. */
    private static RecyclerView friendsOnWall(Activity from) throws Exception {
        Router.openRelationWall(from, null, false);
        Activity wall = Robolectric.buildActivity(RelationWallActivity.class, Host.nextStarted()).setup().get();
        RecyclerView friends = wall.findViewById(R.id.recycler_view_relation_wall);
        Steps.waitUntil("the friends listed", () -> friends.getAdapter().getItemCount() > 0);
        Host.idle(2);
        Host.layOut(wall.getWindow().getDecorView());
        return friends;
    }

    /** The title badge of the first friend on the friends page. */
    private static TextView titleOnWall(Activity from) throws Exception {
        return friendsOnWall(from).getChildAt(0).findViewById(R.id.tv_user_title);
    }

    /** Alice and Carol clear their records of ended friendships (the removed-friends list's clear-all). */
    private static void forgetEndings() {
        Steps.asUser(server, "13800000001", "friend_delete_clean_all");
        Steps.asUser(server, "13800000003", "friend_delete_clean_all");
    }
}
