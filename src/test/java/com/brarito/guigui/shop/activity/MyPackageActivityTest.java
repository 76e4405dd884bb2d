package com.brarito.guigui.shop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brarito.guigui.Host;
import com.brarito.guigui.R;
import com.brarito.guigui.login.activity.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.Map;

import app.account.SessionManager;
import app.chat2.BalanceManager;
import app.dialog4.FragmentCountDialog;
import app.network.AppConfig;
import app.shop.goods.PackageGiftFragment;
import app.util2.Router;
import app.util2.SharedPrefs;
import stubserver.StubServer;
import ui.dialog.RiskStatementDialog;

/** J20 backpack (the gacha's package page): an owned headgear decomposed into fragments. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MyPackageActivityTest {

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
    public void headgearDecomposedIntoFragments() throws Exception {
        int me = server.store().userByPhone("13800000001").get("userId").getAsInt();
        Map<Integer, Integer> owned = new LinkedHashMap<>();
        owned.put(2001, 2); // two gold frames, 300 each
        server.store().backpack.put(me, owned);
        SessionManager.getInstance().setToken(server.store().newToken(me));
        // the app loads the navigation it stored (or its bundled one) beside the server's, either may land
        // last: a first start stores this server's map, the start used here reads it back
        Host.settle(Host.launch(SplashActivity.class, new Intent()));
        Activity home = Host.settle(Host.launch(SplashActivity.class, new Intent()));
        Router.handleUrl(home, "luck://2");
        Activity machine = Host.settle(home);
        machine.findViewById(R.id.ll_my_package).performClick();
        Activity pack = Host.settle(machine);
        assertTrue("package page: " + pack, pack instanceof MyPackageActivity);

        RecyclerView list = null;
        for (Fragment f : ((MyPackageActivity) pack).getSupportFragmentManager().getFragments()) {
            if (f instanceof PackageGiftFragment) {
                list = f.getView().findViewById(R.id.recycler_view);
            }
        }
        RecyclerView headgear = list;
        until(() -> headgear.getAdapter().getItemCount() > 0);
        row(headgear, 1).performClick();
        Host.idle(1);
        pack.findViewById(R.id.id_head_tv_decompose).performClick();
        Host.idle(1);
        ((FragmentCountDialog) ShadowDialog.getLatestDialog()).binding.tvConfirm.performClick(); // one of them
        until(() -> BalanceManager.getInstance().getGoldCount() > 0);

        assertEquals(1, (int) server.store().backpack.get(me).get(2001));
        assertEquals(30, server.store().balance(me, 106));
        assertEquals(30, BalanceManager.getInstance().getGoldCount(), 0);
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
