package com.brarito.guigui.userCenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.Manifest;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import android.app.Activity;

import com.brarito.guigui.Host;
import com.brarito.guigui.R;
import com.brarito.guigui.login.activity.SplashActivity;
import com.brarito.guigui.common.bean.GoodsItemBean;
import com.brarito.guigui.friend.activity.RelationWallActivity;
import com.brarito.guigui.main.activity.HomeActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

import app.account.SessionManager;
import app.network.AppConfig;
import app.util2.Router;
import app.util2.SharedPrefs;
import stubserver.StubServer;
import ui.dialog.RiskStatementDialog;

/**
 * J17 relation contracts: a relation card sent to a friend invites; invites are answered on the contract screen;
 * the screen lists the contracts and sorts them.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ContractDetailActivityTest {

    private StubServer server;
    private HomeActivity home;
    private int alice;
    private int bob;
    private int carol;

    @Before
    public void setUp() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        server = Host.startServer();
        alice = server.store().userByPhone("13800000001").get("userId").getAsInt();
        bob = server.store().userByPhone("13800000002").get("userId").getAsInt();
        carol = server.store().userByPhone("13800000003").get("userId").getAsInt();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Logged in: the splash loads the navigation and goes home. */
    private void login(int user) throws Exception {
        AppConfig.config.clear();
        SharedPrefs.getInstance().putBoolean(RiskStatementDialog.adoptedKey, true);
        SharedPrefs.getInstance().putString(Host.NAVIGATION_SETTING, server.navigationUrl());
        SessionManager.getInstance().setToken(server.store().newToken(user));
        Host.launch(SplashActivity.class, new Intent());
        Intent next = null;
        for (int i = 0; i < 40 && next == null; i++) {
            Host.idle(1);
            next = Host.nextStarted();
        }
        assertNotNull(next);
        home = Host.launch(HomeActivity.class, next);
        while (Host.nextStarted() != null) { }
    }

    /** The app's own contract link. */
    private ContractDetailActivity openContracts() throws Exception {
        Router.handleUrl(home, "contractDetail://");
        Intent open = Host.nextStarted();
        assertEquals(ContractDetailActivity.class.getName(), open.getComponent().getClassName());
        ContractDetailActivity screen = Host.launch(ContractDetailActivity.class, open);
        // loaded: invites or contracts come before the placeholder and the closing row
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        waitUntil(() -> list.getAdapter().getItemCount() >= 3);
        return screen;
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    private static void layOut(View view) {
        // every row laid out, as a tall enough screen would
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    /** The row holding the contracts (laid out as a tall enough screen would), or null. */
    private static View contractsRow(RecyclerView list) {
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.recycler_view_item) != null) return list.getChildAt(i);
        }
        return null;
    }

    /** Nicknames in the contract row's member list, top to bottom. */
    private static List<String> members(RecyclerView inner) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < inner.getChildCount(); i++) {
            names.add(((TextView) inner.getChildAt(i).findViewById(R.id.tv_nick_name)).getText().toString());
        }
        return names;
    }

    private void invite(int from, String drawKey) {
        JsonObject invite = new JsonObject();
        invite.addProperty("from", from);
        invite.addProperty("to", alice);
        invite.addProperty("contractType", 1);
        invite.addProperty("drawKey", drawKey);
        invite.addProperty("createTime", System.currentTimeMillis());
        server.store().contractInvites.add(invite);
    }

    @Test
    public void cardInviteAcceptedBecomesContractRefusedDoesNot() throws Exception {
        // Bob and Alice are friends and Bob has a CP card (the stand-in's records of the apply and the purchase)
        for (int[] p : new int[][]{{alice, bob}, {bob, alice}}) {
            JsonObject f = new JsonObject();
            f.addProperty("remarks", "");
            f.addProperty("friendTitle", "");
            f.addProperty("friendTime", System.currentTimeMillis());
            server.store().friends.computeIfAbsent(p[0], k -> new LinkedHashMap<>()).put(p[1], f);
        }
        // Bob uses the card on Alice from the relation wall, as the gift panel opens it
        login(bob);
        GoodsItemBean card = new GoodsItemBean();
        card.setGoodsId(3001);
        card.setGoodsType(113);
        Router.openRelationWall(home, card, true);
        Activity wall = Robolectric.buildActivity(RelationWallActivity.class, Host.nextStarted()).setup().get();
        RecyclerView friends = wall.findViewById(R.id.recycler_view_relation_wall);
        waitUntil(() -> friends.getAdapter().getItemCount() > 0);
        layOut(friends);
        // no card left in the backpack: nothing is sent
        friends.getChildAt(0).performClick();
        waitUntil(() -> "关系卡不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("关系卡不存在", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.store().contractInvites.size());
        // with the card bought (the stand-in's record of it)
        server.store().backpack.computeIfAbsent(bob, k -> new LinkedHashMap<>()).put(3001, 1);
        Thread.sleep(1100);
        friends.getChildAt(0).performClick();
        waitUntil(wall::isFinishing);
        assertEquals("关系邀请发送成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, (int) server.store().backpack.get(bob).get(3001));

        // Carol invited Alice too; Alice accepts Bob's and refuses Carol's on her contract screen
        invite(carol, "k-carol");
        login(alice);
        ContractDetailActivity screen = openContracts();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        RecyclerView.ViewHolder fromBob = row(list, 0);
        RecyclerView.ViewHolder fromCarol = row(list, 1);
        assertEquals(2, server.store().contractInvites.size());
        assertEquals("Bob", ((TextView) fromBob.itemView.findViewById(R.id.tv_nick_name)).getText().toString());
        assertEquals("Carol", ((TextView) fromCarol.itemView.findViewById(R.id.tv_nick_name)).getText().toString());

        fromBob.itemView.findViewById(R.id.tv_agree).performClick();
        waitUntil(() -> contractsRow(list) != null);
        fromCarol.itemView.findViewById(R.id.tv_refuse).performClick();
        waitUntil(() -> server.store().contractInvites.isEmpty());
        Host.idle(3);

        assertEquals(0, server.store().contractInvites.size());
        assertEquals(1, server.store().contracts.size());
        assertEquals("已同意", ((TextView) row(list, 0).itemView.findViewById(R.id.tv_result)).getText().toString());
        assertEquals("已拒绝", ((TextView) row(list, 1).itemView.findViewById(R.id.tv_result)).getText().toString());
        // the contracts row after the two invites: Bob only
        RecyclerView inner = contractsRow(list).findViewById(R.id.recycler_view_item);
        assertEquals(Arrays.asList("Bob"), members(inner));
    }

    @Test
    public void contractsListedAndSortedByDrag() throws Exception {
        server.store().contract(alice, bob, 1);
        server.store().contract(carol, alice, 2);
        login(alice);
        ContractDetailActivity screen = openContracts();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // no invites: a placeholder row, then the contracts row
        View contractsRow = contractsRow(list);
        RecyclerView inner = contractsRow.findViewById(R.id.recycler_view_item);
        assertEquals(Arrays.asList("Bob", "Carol"), members(inner));

        // edit, drag Carol above Bob, finish: the order is saved and kept
        contractsRow.findViewById(R.id.tv_edit).performClick();
        layOut(list);
        View carolRow = inner.getChildAt(1);
        float x = carolRow.getWidth() / 2f;
        float y = carolRow.getTop() + carolRow.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        inner.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            float to = y - carolRow.getHeight() * 1.2f * step / 10;
            inner.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 16, MotionEvent.ACTION_MOVE, x, to, 0));
            layOut(list);
        }
        inner.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y - carolRow.getHeight() * 1.2f, 0));
        Host.idle(2);
        Thread.sleep(1100);
        contractsRow.findViewById(R.id.tv_edit).performClick();
        waitUntil(() -> server.store().contractOrder.containsKey(alice));
        assertEquals(Arrays.asList(2, 1), server.store().contractOrder.get(alice));

        screen.finish();
        RecyclerView again = openContracts().findViewById(R.id.recycler_view);
        Host.idle(3);
        assertEquals(Arrays.asList("Carol", "Bob"), members(contractsRow(again).findViewById(R.id.recycler_view_item)));
    }

    /** Runs the looper until the app shows what the server answered (or ten seconds or so pass). */
    private static void waitUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Host.idle(1);
        }
    }
}
