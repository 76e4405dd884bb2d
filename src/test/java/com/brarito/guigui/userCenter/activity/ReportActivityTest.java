package com.brarito.guigui.userCenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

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
import org.robolectric.shadows.ShadowToast;


import app.account.SessionManager;
import app.network.AppConfig;
import app.ui.dialog2.ListDialog;
import app.util2.Router;
import app.util2.SharedPrefs;
import stubserver.StubServer;
import ui.dialog.RiskStatementDialog;

/** J26 report: a user reported from their profile: a reason and a text, a picture required, taken from the album. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ReportActivityTest {

    private StubServer server;
    private Activity home;

    @Before
    public void setUp() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        server = Host.startServer();
        AppConfig.config.clear();
        SharedPrefs.getInstance().putBoolean(RiskStatementDialog.adoptedKey, true);
        SessionManager.getInstance().setToken(server.store().newToken(id("13800000001")));
        home = Host.settle(Host.launch(SplashActivity.class, new Intent()));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void reportNeedsAPictureThenOpensTheAlbum() throws Exception {
        // Bob's profile, "more", report
        Router.openUserDetail(home, id("13800000002"), 1);
        UserDetailActivity detail = Host.launch(UserDetailActivity.class, Host.nextStarted());
        Host.idle(8);
        detail.getSupportFragmentManager().findFragmentById(R.id.fl_container).getView()
                .findViewById(R.id.toolBarMenuIcon).performClick();
        Host.idle(2);
        choose(detail.getString(R.string.text_report));
        ReportActivity report = Host.launch(ReportActivity.class, Host.nextStarted());
        RecyclerView rows = report.findViewById(R.id.recycler_view);

        // a text and the first reason (the row under the text) enable "submit"; without a picture it is refused
        View header = rows.getLayoutManager().findViewByPosition(0);
        ((EditText) header.findViewById(R.id.et_content)).setText("spam");
        rows.getLayoutManager().findViewByPosition(1).performClick();
        Host.idle(2);
        assertTrue(report.findViewById(R.id.toolBarMenu).isEnabled());
        report.findViewById(R.id.toolBarMenu).performClick();
        Host.idle(3);
        assertEquals(report.getString(R.string.please_upload_report_pic), ShadowToast.getTextOfLatestToast());
        assertTrue(server.store().reports.isEmpty());

        // the picture tile asks camera or album; the album opens the system picker
        RecyclerView pics = header.findViewById(R.id.recycler_view_item);
        pics.getLayoutManager().findViewByPosition(0).performClick();
        Host.idle(3);
        choose(report.getString(R.string.from_album));
        Intent pick = Host.nextStarted();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());
    }

    /** Picks the entry with this text in the list dialog on top. */
    private static void choose(String text) throws Exception {
        ListView items = ShadowDialog.getLatestDialog().findViewById(R.id.lv_content_dialog);
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (text.equals(((ListDialog.ListItem) items.getAdapter().getItem(i)).text)) {
                Shadows.shadowOf(items).performItemClick(i);
                Host.idle(2);
                return;
            }
        }
        throw new AssertionError("no entry " + text);
    }

    private int id(String phone) {
        return server.store().userByPhone(phone).get("userId").getAsInt();
    }
}
