/*
 * Drives the app from a logged-in home screen through another user's profile to the web page
 * screen, against a stub server that is started for each test and stopped afterwards. Both tests
 * open profile 100002 the same way. They then reach WebViewActivity by different routes: directly
 * from the rank row, or through a confirmation offered when a gift cannot be sent. Nothing renders
 * under Robolectric, so the page is checked by the URL read back from the WebView's shadow,
 * compared against the stub server's base URL.
 */
package com.brarito.guigui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import com.brarito.guigui.Host;
import com.brarito.guigui.R;
import com.brarito.guigui.Steps;
import com.brarito.guigui.userCenter.activity.UserDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.LooperMode;

import android.app.Dialog;

import app.ui.dialog2.TitledConfirmDialog;
import app.util2.Router;
import stubserver.StubServer;

/**
 * Noble and level pages: a profile's rank row opens the server's level page for that user; a gift only
 * nobles may send offers the noble page instead of sending.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class WebViewActivityTest {

    private StubServer server;
    private Activity home;

    @Before
    public void setUp() throws Exception {
        // The server starts before login so Steps.startLoggedIn can sign in against it; tearDown
        // stops it, so every test begins with a fresh store.
        server = Host.startServer();
        home = Steps.startLoggedIn(server, "13800000001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void levelPageOpensFromAProfilesRankRow() throws Exception {
        Router.openUserDetail(home, 100002, 0);
        // The looper is paused, so the profile's start and its requests only run when the test
        // idles; the profile is fetched after that.
        Host.idle(2);
        Activity profile = Steps.open(UserDetailActivity.class);
        Host.idle(4);
        Steps.tap(profile.getWindow().getDecorView(), R.id.ll_rank);
        WebViewActivity page = Steps.open(WebViewActivity.class);
        // The shadow records the URL last handed to the WebView, so the check needs no page
        // loading or rendering.
        String loaded = Shadows.shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertNotNull(loaded);
        assertTrue(loaded, loaded.startsWith(server.baseUrl() + "/h5/level?"));
        // The id in the query is the viewed profile's, not the logged-in user's.
        assertTrue(loaded, loaded.contains("to_user_id=100002"));
    }

    @Test
    public void noblePageOpensForANobleOnlyGift() throws Exception {
        Router.openUserDetail(home, 100002, 0);
        Host.idle(2);
        Activity profile = Steps.open(UserDetailActivity.class);
        Host.idle(4);
        Steps.tap(profile.getWindow().getDecorView(), R.id.tvIveGifts);
        Host.idle(4);
        // the seed's Crown is for nobles (noble score 100); the user is no noble. The panel was laid out in the
        // window's first, smaller size: passes at the phone's size settle its grid
        View panel = profile.findViewById(R.id.fl_gift_panel);
        Steps.waitUntil("the gifts show", () -> {
            Host.layOut(panel.getRootView());
            return Steps.withText(panel, "Crown") != null;
        });
        Steps.tapText(panel, "Crown");
        Steps.tap(profile.getWindow().getDecorView(), R.id.tv_send);
        Host.idle(2);
        Dialog offer = Steps.dialog();
        assertTrue("a noble-only gift offers the noble page", offer instanceof TitledConfirmDialog);
        // Account 100001 still holds 5000: tapping send charged nothing before the offer appeared.
        assertEquals(5000, server.store().balance(100001));
        // Confirming the offer is what opens the noble page; only the URL's path prefix is
        // checked.
        Steps.tap(offer.getWindow().getDecorView(), R.id.tv_confirm);
        WebViewActivity page = Steps.open(WebViewActivity.class);
        String loaded = Shadows.shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith(server.baseUrl() + "/h5/nobility?"));
    }

}
