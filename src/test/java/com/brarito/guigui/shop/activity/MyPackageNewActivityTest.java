/*
 * Tests the backpack opened from Home's Me tab, against a stub server. setUp has the first user
 * buy two goods through the server's API. Each test then logs in through openBackpack and reads
 * the headgear page that headgearList finds. One test puts the frame on and checks the worn state
 * on the server, in the server's user record and in SessionManager. The other changes the seed's
 * frame before login and checks how its description and duration are shown.
 */
package com.brarito.guigui.shop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarito.guigui.Host;
import com.brarito.guigui.R;
import com.brarito.guigui.Steps;
import com.brarito.guigui.main.activity.HomeActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import app.account.SessionManager;
import app.shop.goods.PackageGiftFragment;
import stubserver.StubServer;

/** Backpack: the owned goods listed by type; putting one on (by tapping) marks it worn on the server and in the session. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MyPackageNewActivityTest {

    private StubServer server;
    private int me;
    private Activity pack;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
        me = Steps.userId(server, "13800000001");
        // Alice bought the gold frame (headgear, type 3; shop goods 1) and the star car (type 4; shop goods 2)
        Steps.asUser(server, "13800000001", "goods_buy", "goods_shop_id", "1");
        Steps.asUser(server, "13800000001", "goods_buy", "goods_shop_id", "2");
    }

    /**
     * Sets the pack field that headgearList reads, so every test must call this first.
     */
    private void openBackpack() throws Exception {
        HomeActivity home = Steps.startLoggedIn(server, "13800000001");
        // Me tab -> backpack
        Steps.tap(home.getWindow().getDecorView(), R.id.rl_me);
        Host.idle(3);
        Steps.tap(home.getWindow().getDecorView(), R.id.ll_shop);
        pack = Host.settle(home);
        assertTrue("backpack opened: " + pack, pack instanceof MyPackageNewActivity);
        // Idling lets the backpack pages load their owned goods.
        Host.idle(6);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void headgearListedAndPutOn() throws Exception {
        openBackpack();
        RecyclerView list = headgearList();
        Steps.waitUntil("the headgear listed", () -> list.getAdapter().getItemCount() > 0);
        assertEquals(2, list.getAdapter().getItemCount()); // the "not in use" header and the frame
        View screen = pack.getWindow().getDecorView();
        // Tapping the frame's icon fills the detail panel checked below.
        Steps.tap(list, R.id.iv_headgear_icon);
        assertEquals("Gold frame", pack.<TextView>findViewById(R.id.iv_head_icon_name).getText().toString());
        assertEquals(View.VISIBLE, pack.findViewById(R.id.ll_bt_container_dressup).getVisibility());

        Steps.tap(screen, R.id.id_head_tv_dressup);
        // Putting on completes in the background; the toast is the sign that it finished.
        Steps.waitUntil("put on", () -> "佩戴成功".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("佩戴成功", ShadowToast.getTextOfLatestToast());
        // The worn state is checked in three places: the server's equipped set, the session's user
        // and the server's user record.
        assertTrue(server.store().equipped.get(me).contains(2001));
        assertEquals(2001, SessionManager.getInstance().getUser().headgearId);
        assertEquals(2001, server.store().user(me).get("headgearId").getAsInt());
    }

    @Test
    public void wornFrameShowsDescriptionWithPercent() throws Exception {
        // the gold frame lasts 30 days and its description holds a '%'; Alice wears it
        JsonObject frame = server.store().seed.getAsJsonArray("goods").get(0).getAsJsonObject();
        frame.addProperty("goodsDesc", "50%off");
        // 30 days in milliseconds is 30 × 86,400,000 = 2,592,000,000, beyond int's 2,147,483,647,
        // so the long literal is needed.
        frame.addProperty("expireTime", 30 * 86400000L);
        frame.addProperty("goodsExpireTime", 30 * 86400000L);
        // State 1 on user goods 2001 marks the frame as worn before the app starts.
        Steps.asUser(server, "13800000001", "goods_state", "user_goods_id", "2001", "goods_state", "1");
        Steps.forgetStaticResources("goods"); // this start loads the goods (and their descriptions) again
        openBackpack();
        RecyclerView list = headgearList();
        Steps.waitUntil("the headgear listed", () -> list.getAdapter().getItemCount() > 0);
        Steps.tap(list, R.id.iv_headgear_icon);
        // The '%' in the description must survive as written, next to the 30-day duration.
        assertEquals("通过50%off活动获取,激活30天后失效", pack.<TextView>findViewById(R.id.tv_Time).getText().toString());
    }

    private RecyclerView headgearList() {
        for (androidx.fragment.app.Fragment f : ((MyPackageNewActivity) pack).getSupportFragmentManager().getFragments()) {
            // The first PackageGiftFragment is taken as the headgear page.
            if (f instanceof PackageGiftFragment) {
                return f.getView().findViewById(R.id.recycler_view);
            }
        }
        // Thrown when the backpack has no PackageGiftFragment.
        throw new AssertionError("no headgear page");
    }
}
