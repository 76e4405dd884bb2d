package com.brarito.guigui.shop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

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
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

import app.account.SessionManager;
import app.network.AppConfig;
import app.shop.goods.PackageGiftFragment;
import app.util2.SharedPrefs;
import stubserver.StubServer;
import ui.dialog.RiskStatementDialog;

/** J20 backpack: the owned goods listed by type; putting one on marks it worn on the server and in the session. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MyPackageNewActivityTest {

    private StubServer server;
    private int me;
    private MyPackageNewActivity pack;

    @Before
    public void setUp() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        server = Host.startServer();
        SharedPrefs.getInstance().putBoolean(RiskStatementDialog.adoptedKey, true);
        AppConfig.config.clear();
        me = server.store().userByPhone("13800000001").get("userId").getAsInt();
        // Alice owns the gold frame (headgear, type 3) and the star car (type 4)
        Map<Integer, Integer> owned = new LinkedHashMap<>();
        owned.put(2001, 1);
        owned.put(2002, 1);
        server.store().backpack.put(me, owned);
        SessionManager.getInstance().setToken(server.store().newToken(me));
        // the app loads the navigation it stored (or its bundled one) beside the server's, either may land
        // last: a first start stores this server's map, the start used here reads it back
        Host.settle(Host.launch(SplashActivity.class, new Intent()));
        Activity home = Host.settle(Host.launch(SplashActivity.class, new Intent()));
        home.findViewById(R.id.rl_me).performClick();
        Host.idle(3);
        home.findViewById(R.id.ll_shop).performClick();
        Host.idle(1);
        Intent next = Host.nextStarted();
        assertEquals(MyPackageNewActivity.class.getName(), next.getComponent().getClassName());
        pack = Robolectric.buildActivity(MyPackageNewActivity.class, next).setup().get();
        Host.idle(6);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void headgearListedAndPutOn() throws Exception {
        RecyclerView list = headgearList();
        until(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(2, list.getAdapter().getItemCount()); // the "not in use" header and the frame
        row(list, 1).performClick();
        Host.idle(1);
        assertEquals("Gold frame", pack.<android.widget.TextView>findViewById(R.id.iv_head_icon_name).getText().toString());
        assertEquals(View.VISIBLE, pack.findViewById(R.id.ll_bt_container_dressup).getVisibility());

        pack.findViewById(R.id.id_head_tv_dressup).performClick();
        until(() -> "佩戴成功".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("佩戴成功", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store().equipped.get(me).contains(2001));
        assertEquals(2001, SessionManager.getInstance().getUser().headgearId);
        assertEquals(2001, server.store().user(me).get("headgearId").getAsInt());
    }

    private RecyclerView headgearList() {
        for (androidx.fragment.app.Fragment f : pack.getSupportFragmentManager().getFragments()) {
            if (f instanceof PackageGiftFragment) {
                return f.getView().findViewById(R.id.recycler_view);
            }
        }
        throw new AssertionError("no headgear page");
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
