package com.brarito.guigui.search.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.brarito.guigui.Host;
import com.brarito.guigui.R;
import com.brarito.guigui.lantaren.activity.RoomActivity;
import com.brarito.guigui.lantaren.service.RoomNewService;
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

import app.account.SessionManager;
import app.gift.LantaRenManager;
import app.network.AppConfig;
import app.util2.SharedPrefs;
import stubserver.StubServer;
import ui.dialog.RiskStatementDialog;

/** J25 search from Home: rooms found by keyword, a result enters its room, the keyword kept in the history. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SearchActivityTest {

    private StubServer server;
    private Activity home;

    @Before
    public void setUp() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        server = Host.startServer();
        RoomNewService service = Robolectric.setupService(RoomNewService.class);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                RoomNewService.getStartIntent(), new ComponentName(RuntimeEnvironment.getApplication(), RoomNewService.class),
                service.onBind(RoomNewService.getStartIntent()));
        SharedPrefs.getInstance().putBoolean(RiskStatementDialog.adoptedKey, true);
        AppConfig.config.clear();
        if (LantaRenManager.getInstance().isInRoom()) {
            LantaRenManager.getInstance().leaveRoom();
        }
        SessionManager.getInstance().setToken(server.store().newToken(
                server.store().userByPhone("13800000001").get("userId").getAsInt()));
        home = Host.settle(Host.launch(SplashActivity.class, new Intent()));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void keywordFindsRoomsKeptInHistoryAndAResultEntersIt() throws Exception {
        SearchActivity search = openSearch();
        ((EditText) search.findViewById(R.id.et_search_content)).setText("night");
        ((EditText) search.findViewById(R.id.et_search_content)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Host.idle(5);
        View results = search.findViewById(R.id.fl_result);
        assertNotNull(withText(results, "Bob's night talk"));
        assertNull(withText(results, "Alice's room"));
        search.finish();

        // the next search screen lists the keyword; tapping it searches again
        search = openSearch();
        View kept = withText(search.findViewById(R.id.tv_id_historysearch_line), "night");
        assertNotNull("history kept", kept);
        kept.performClick();
        Host.idle(5);
        View row = withText(search.findViewById(R.id.fl_result), "Bob's night talk");
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        assertTrue(Host.settle(search) instanceof RoomActivity);
        assertEquals(200002, LantaRenManager.getInstance().getRoomId());
    }

    @Test
    public void emptyKeywordIsNotSearched() throws Exception {
        SearchActivity search = openSearch();
        search.findViewById(R.id.iv_search).performClick();
        Host.idle(2);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, search.findViewById(R.id.fl_result).getVisibility());
    }

    private SearchActivity openSearch() throws Exception {
        home.findViewById(R.id.rl_search).performClick();
        Host.idle(2);
        Intent next = Host.nextStarted();
        assertNotNull(next);
        return Host.launch(SearchActivity.class, next);
    }

    private static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
