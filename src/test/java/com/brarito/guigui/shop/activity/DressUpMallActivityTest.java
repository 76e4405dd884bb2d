package com.brarito.guigui.shop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.shadows.ShadowDialog;

import app.account.SessionManager;
import app.chat2.BalanceManager;
import app.dialog4.MallPreviewDialog;
import app.network.AppConfig;
import app.shop.goods.DressUpClassFragment;
import app.ui.dialog2.ChoiceDialog;
import app.util2.SharedPrefs;
import stubserver.StubServer;
import ui.dialog.RiskStatementDialog;

/** J20 dress-up mall: the stand-in's goods listed by class; buying one costs its price; too little balance buys nothing. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DressUpMallActivityTest {

    private StubServer server;

    @Before
    public void setUp() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        server = Host.startServer();
        SharedPrefs.getInstance().putBoolean(RiskStatementDialog.adoptedKey, true);
        AppConfig.config.clear();
        BalanceManager.getInstance().setGoodsList(null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void mallListsGoodsByClassAndBuysOne() throws Exception {
        int me = login("13800000001");
        RecyclerView goods = openMall();
        int onSale = 0;
        for (com.google.gson.JsonElement g : server.store().seed.getAsJsonArray("goods")) {
            onSale += g.getAsJsonObject().has("shopType") ? 0 : 1; // those of other shops aside
        }
        assertEquals(onSale, goods.getAdapter().getItemCount());

        MallPreviewDialog dialog = preview(goods);
        assertEquals("Gold frame", dialog.binding.userNameText.getText().toString());
        dialog.binding.buyText.performClick();
        until(() -> BalanceManager.getInstance().getCrystalCount() != 5000);

        assertEquals(5000 - 300, server.store().balance(me));
        assertEquals(1, (int) server.store().backpack.get(me).get(2001));
        assertEquals(4700, BalanceManager.getInstance().getCrystalCount(), 0);
        // a permanent item once bought can't be bought again
        assertFalse(preview(goods).binding.buyText.isEnabled());
    }

    @Test
    public void tooLittleBalanceOpensRechargePromptAndBuysNothing() throws Exception {
        int me = login("13800000002"); // 50 in the balance
        preview(openMall()).binding.buyText.performClick();
        Host.idle(3);

        assertTrue(ShadowDialog.getLatestDialog() instanceof ChoiceDialog);
        assertEquals(50, server.store().balance(me));
        assertTrue(server.store().backpack.getOrDefault(me, java.util.Collections.emptyMap()).isEmpty());
    }

    /** Logs in with a saved token and lets the app start as it does; returns the user id. */
    private int login(String phone) throws Exception {
        int id = server.store().userByPhone(phone).get("userId").getAsInt();
        SessionManager.getInstance().setToken(server.store().newToken(id));
        // the app loads the navigation it stored (or its bundled one) beside the server's, either may land
        // last: a first start stores this server's map, the start used here reads it back
        Host.settle(Host.launch(SplashActivity.class, new Intent()));
        home = Host.settle(Host.launch(SplashActivity.class, new Intent()));
        return id;
    }

    private android.app.Activity home;

    /** Me tab -> dress-up mall; returns the first page's goods grid. */
    private RecyclerView openMall() throws Exception {
        home.findViewById(R.id.rl_me).performClick();
        Host.idle(3);
        home.findViewById(R.id.ll_dress_mall).performClick();
        Host.idle(1);
        Intent next = Host.nextStarted();
        assertEquals(DressUpMallActivity.class.getName(), next.getComponent().getClassName());
        DressUpMallActivity mall = Robolectric.buildActivity(DressUpMallActivity.class, next).setup().get();
        for (Fragment f : mall.getSupportFragmentManager().getFragments()) {
            if (f instanceof DressUpClassFragment) {
                RecyclerView classes = f.getView().findViewById(R.id.rlSort);
                until(() -> classes.getAdapter().getItemCount() > 0);
                assertEquals(1, classes.getAdapter().getItemCount());
                RecyclerView goods = f.getView().findViewById(R.id.rlGoods);
                until(() -> goods.getAdapter().getItemCount() > 0); // the selected class's goods
                return goods;
            }
        }
        throw new AssertionError("no class page");
    }

    private MallPreviewDialog preview(RecyclerView goods) throws Exception {
        // the first goods row as the grid's adapter binds it
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) goods.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(goods, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        row.itemView.performClick();
        Host.idle(2);
        assertTrue(ShadowDialog.getLatestDialog() instanceof MallPreviewDialog);
        return (MallPreviewDialog) ShadowDialog.getLatestDialog();
    }

    /** Runs the looper until the condition holds (the stand-in's answer is in), at most a few seconds. */
    private static void until(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 60 && !condition.getAsBoolean(); i++) {
            Host.idle(1);
        }
    }
}
