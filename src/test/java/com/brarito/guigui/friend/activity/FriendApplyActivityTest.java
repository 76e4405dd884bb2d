package com.brarito.guigui.friend.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarito.guigui.Host;
import com.brarito.guigui.R;
import com.brarito.guigui.login.activity.SplashActivity;
import com.brarito.guigui.main.activity.HomeActivity;

import org.junit.AfterClass;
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
import app.network.AppConfig;
import app.util2.Router;
import app.ui.dialog2.ChoiceDialog;
import app.util2.SharedPrefs;
import com.brarito.guigui.userCenter.activity.UserDetailActivity;
import com.google.gson.JsonObject;
import stubserver.StubServer;
import ui.dialog.RiskStatementDialog;

/**
 * J16 friends: search a user by id; an apply needs a complete profile; an apply received is accepted and the
 * friend shows; a depth friend is granted a title.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FriendApplyActivityTest {

    // one server for the class: the app's singletons (navigation in its DB) outlive a test
    private static StubServer server;
    private int alice;
    private int bob;
    private int carol;

    @Before
    public void setUp() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        if (server == null) {
            server = Host.startServer();
        } else {
            RuntimeEnvironment.getApplication().getSharedPreferences("lamma_sp", android.content.Context.MODE_PRIVATE)
                    .edit().putString(Host.NAVIGATION_SETTING, server.navigationUrl()).commit();
        }
        alice = server.store().userByPhone("13800000001").get("userId").getAsInt();
        bob = server.store().userByPhone("13800000002").get("userId").getAsInt();
        carol = server.store().userByPhone("13800000003").get("userId").getAsInt();
    }

    @AfterClass
    public static void tearDown() {
        server.stop();
        server = null;
    }

    /** Logged in as the given user: the splash loads the navigation and goes home. */
    private Activity loginAs(int userId) throws Exception {
        AppConfig.config.clear();
        SharedPrefs.getInstance().putBoolean(RiskStatementDialog.adoptedKey, true);
        // the app's SharedPrefs singleton keeps the first test's preferences: point its setting at this server too
        SharedPrefs.getInstance().putString(Host.NAVIGATION_SETTING, server.navigationUrl());
        SessionManager.getInstance().setToken(server.store().newToken(userId));
        Host.launch(SplashActivity.class, new Intent());
        Intent next = null;
        for (int i = 0; i < 40 && next == null; i++) {
            Host.idle(1);
            next = Host.nextStarted();
        }
        assertNotNull(next);
        Activity home = Host.launch(HomeActivity.class, next);
        while (Host.nextStarted() != null) { }
        return home;
    }

    @Test
    public void searchByIdFindsUserAndIncompleteProfileCannotApply() throws Exception {
        loginAs(alice);
        SearchFriendActivity search = Host.launch(SearchFriendActivity.class, new Intent());
        String bobSurfing = server.store().user(bob).get("surfing").getAsString();
        ((EditText) search.findViewById(R.id.et_search_content)).setText(bobSurfing);
        search.findViewById(R.id.iv_search).performClick();
        RecyclerView results = search.findViewById(R.id.recycler_view);
        waitUntil(() -> results.getAdapter().getItemCount() > 0);
        assertEquals(1, results.getAdapter().getItemCount());

        // on Bob's profile, Alice (no height, weight or label) taps apply: the app asks her to complete her profile first
        Router.openUserDetail(search, bob, 1);
        Activity profile = Robolectric.buildActivity(UserDetailActivity.class, Host.nextStarted()).setup().get();
        waitUntil(() -> "Bob".equals(((com.brarito.guigui.userCenter.view.UserNameView) profile.findViewById(R.id.tv_nick_name)).getText()));
        // the apply button takes clicks once the profile knows the friend state
        waitUntil(() -> profile.findViewById(R.id.tvAddFriend).hasOnClickListeners());
        Host.idle(2);
        profile.findViewById(R.id.tvAddFriend).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ChoiceDialog);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ChoiceDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        for (JsonObject a : server.store().applies) {
            assertFalse(a.get("from").getAsInt() == alice);
        }
    }

    @Test
    public void acceptedApplyShowsInFriendList() throws Exception {
        // Carol applied to Bob (the stand-in's record of her friend_apply)
        JsonObject apply = new JsonObject();
        apply.addProperty("from", carol);
        apply.addProperty("to", bob);
        apply.addProperty("message", "");
        apply.addProperty("applyFrom", 1);
        apply.addProperty("createTime", System.currentTimeMillis());
        server.store().applies.add(apply);
        loginAs(bob);

        FriendApplyActivity applies = Host.launch(FriendApplyActivity.class, new Intent());
        RecyclerView list = applies.findViewById(R.id.recycler_view);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        ((TextView) list.getChildAt(0).findViewById(R.id.tv_state)).performClick();
        waitUntil(() -> server.store().friends.getOrDefault(bob, new java.util.HashMap<>()).containsKey(carol));
        assertTrue(server.store().friends.get(bob).containsKey(carol));

        Router.openRelationWall(applies, null, false);
        Activity wall = Robolectric.buildActivity(RelationWallActivity.class, Host.nextStarted()).setup().get();
        RecyclerView friends = wall.findViewById(R.id.recycler_view_relation_wall);
        waitUntil(() -> friends.getAdapter().getItemCount() > 0);
        assertEquals(1, friends.getAdapter().getItemCount());
    }

    @Test
    public void titleGrantedToDepthFriendShowsInList() throws Exception {
        // Alice and Carol are depth friends (the stand-in's record of an agreed friend_like_apply)
        for (int[] p : new int[][]{{alice, carol}, {carol, alice}}) {
            JsonObject f = new JsonObject();
            f.addProperty("remarks", "");
            f.addProperty("friendTitle", "");
            f.addProperty("friendTime", System.currentTimeMillis());
            f.addProperty("friendState", 4);
            server.store().friends.computeIfAbsent(p[0], k -> new java.util.LinkedHashMap<>()).put(p[1], f);
        }
        Activity home = loginAs(alice);
        TextView title = titleOnWall(home);
        assertEquals(home.getString(R.string.add_user_title), title.getText().toString());
        title.performClick();
        GrantTitleActivity grant = Host.launch(GrantTitleActivity.class, Host.nextStarted());

        // no title: the app asks for one; a long one is cut to six characters
        grant.findViewById(R.id.id_tv_grant_title).performClick();
        assertEquals(grant.getString(R.string.text_title_empty), ShadowToast.getTextOfLatestToast());
        EditText edit = grant.findViewById(R.id.id_et_title);
        edit.setText("BestBuddy");
        assertEquals("BestBu", edit.getText().toString());
        Thread.sleep(1100);
        grant.findViewById(R.id.id_tv_grant_title).performClick();
        waitUntil(grant::isFinishing);
        assertTrue(grant.isFinishing());
        assertEquals("BestBu", server.store().friends.get(alice).get(carol).get("friendTitle").getAsString());
        assertEquals("BestBu", titleOnWall(home).getText().toString());
    }

    /** The title badge of the first friend on the relation wall. */
    private static TextView titleOnWall(Activity from) throws Exception {
        Router.openRelationWall(from, null, false);
        Activity wall = Robolectric.buildActivity(RelationWallActivity.class, Host.nextStarted()).setup().get();
        RecyclerView friends = wall.findViewById(R.id.recycler_view_relation_wall);
        waitUntil(() -> friends.getAdapter().getItemCount() > 0);
        Host.idle(2);
        friends.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED));
        friends.layout(0, 0, 1080, friends.getMeasuredHeight());
        return friends.getChildAt(0).findViewById(R.id.tv_user_title);
    }

    /** Runs the looper until the app shows what the server answered (or ten seconds or so pass). */
    private static void waitUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Host.idle(1);
        }
    }
}
