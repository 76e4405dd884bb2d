package com.brarito.guigui.shop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.brarito.guigui.Host;
import com.brarito.guigui.R;
import com.brarito.guigui.base.recyclerView.EasyRecyclerAndHolderView;
import com.brarito.guigui.lantaren.activity.RoomLuckDrawPannelActivity;
import com.brarito.guigui.login.activity.SplashActivity;
import com.brarito.guigui.shop.bean.ShopInfoBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import app.account.SessionManager;
import app.chat2.BalanceManager;
import app.dialog4.GoodsExchangeDialog;
import app.network.AppConfig;
import app.ui.dialog2.MessageDialog2;
import app.util2.SharedPrefs;
import stubserver.StubServer;
import ui.dialog.RiskStatementDialog;

/** J20 points shop: goods exchanged for luck stars land in the backpack; too few stars exchange nothing. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class IntegralShopActivityTest {

    private StubServer server;
    private int me;

    @Before
    public void setUp() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        server = Host.startServer();
        SharedPrefs.getInstance().putBoolean(RiskStatementDialog.adoptedKey, true);
        AppConfig.config.clear();
        BalanceManager.getInstance().setGoodsList(null);
        me = server.store().userByPhone("13800000001").get("userId").getAsInt();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void goodsExchangedForLuckStars() throws Exception {
        GoodsExchangeDialog dialog = exchangeLuckyCap(200, "2");
        dialog.binding.confirmButton.performClick();
        until(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog2);

        assertEquals(200 - 2 * 50, server.store().balance(me, 107));
        assertEquals(2, (int) server.store().backpack.get(me).get(2004));
        assertEquals(100, BalanceManager.getInstance().getLuckStarNum(), 0);
        assertTrue(ShadowDialog.getLatestDialog() instanceof MessageDialog2);
    }

    @Test
    public void tooFewLuckStarsExchangeNothing() throws Exception {
        exchangeLuckyCap(30, "1").binding.confirmButton.performClick();
        Host.idle(3);

        assertTrue(ShadowDialog.getLatestDialog() instanceof MessageDialog2);
        assertEquals(30, server.store().balance(me, 107));
        assertTrue(server.store().backpack.getOrDefault(me, java.util.Collections.emptyMap()).isEmpty());
    }

    /** With the given luck stars: the lucky-draw panel's shop link, the Lucky cap's exchange button, the count typed. */
    private GoodsExchangeDialog exchangeLuckyCap(int stars, String count) throws Exception {
        server.store().setBalance(me, 107, stars);
        SessionManager.getInstance().setToken(server.store().newToken(me));
        // the app loads the navigation it stored (or its bundled one) beside the server's, either may land
        // last: a first start stores this server's map, the start used here reads it back
        Host.settle(Host.launch(SplashActivity.class, new Intent()));
        Host.settle(Host.launch(SplashActivity.class, new Intent()));
        RoomLuckDrawPannelActivity panel = Host.launch(RoomLuckDrawPannelActivity.class, new Intent());
        panel.findViewById(R.id.tv_jump_shop).performClick();
        Host.idle(1);
        Intent next = Host.nextStarted();
        assertEquals(IntegralShopActivity.class.getName(), next.getComponent().getClassName());
        IntegralShopActivity shop = Host.launch(IntegralShopActivity.class, next);
        EasyRecyclerAndHolderView goods = shop.findViewById(R.id.easyrecyclerandholderview);
        until(() -> goods.getList().size() > 0);
        int row = -1;
        for (int i = 0; i < goods.getList().size(); i++) {
            if ("Lucky cap".equals(((ShopInfoBean) goods.getList().get(i)).getGoodsName())) {
                row = i;
            }
        }
        RecyclerView list = goods.getRecyclerView();
        row(list, row).findViewById(R.id.tv_exchange).performClick();
        Host.idle(2);
        GoodsExchangeDialog dialog = (GoodsExchangeDialog) ShadowDialog.getLatestDialog();
        dialog.binding.exchangeNumInput.setText(count);
        return dialog;
    }

    /** The row the user sees at a position, bound by the list's own adapter. */
    @SuppressWarnings("unchecked")
    private static android.view.View row(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** Runs the looper until the condition holds (the stand-in's answer is in), at most a few seconds. */
    private static void until(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 60 && !condition.getAsBoolean(); i++) {
            Host.idle(1);
        }
    }
}
