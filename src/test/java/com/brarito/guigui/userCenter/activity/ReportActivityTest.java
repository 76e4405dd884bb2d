package com.brarito.guigui.userCenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brarito.guigui.Host;
import com.brarito.guigui.R;
import com.brarito.guigui.Steps;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.Map;

import stubserver.StubServer;

/** Report: a user reported from their profile with a reason, a text and a picture from the album, by tapping. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ReportActivityTest {

    private StubServer server;

    @Before
    public void setUp() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        server = Host.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void reportWithAPictureIsSent() throws Exception {
        // Bob's profile, "more", report
        Activity detail = Steps.openProfileFromCpTab(Steps.startLoggedIn(server, "13800000001"), "Bob");
        Steps.tap(detail.getWindow().getDecorView(), R.id.toolBarMenuIcon);
        Steps.tapText(Steps.dialog().getWindow().getDecorView(), detail.getString(R.string.text_report));
        Activity report = Host.settle(detail);
        assertTrue("report: " + report, report instanceof ReportActivity);
        View page = report.getWindow().getDecorView();

        // a text and a reason enable "submit"; without a picture it is refused
        ((EditText) report.findViewById(R.id.et_content)).setText("spam");
        Steps.tapText(report.findViewById(R.id.recycler_view), "营销广告");
        assertTrue(report.findViewById(R.id.toolBarMenu).isEnabled());
        Steps.tap(page, R.id.toolBarMenu);
        Host.idle(2);
        assertEquals(report.getString(R.string.please_upload_report_pic), ShadowToast.getTextOfLatestToast());
        assertTrue(server.store().reports.isEmpty());

        // the picture tile asks camera or album; from the album, the picture is uploaded
        Host.layOut(page);
        RecyclerView pics = report.findViewById(R.id.recycler_view_item);
        Host.tap(pics.getLayoutManager().findViewByPosition(0));
        Host.idle(2);
        Steps.tapText(Steps.dialog().getWindow().getDecorView(), report.getString(R.string.from_album));
        Steps.pickFromAlbum(report);
        Host.idle(5);
        Thread.sleep(1100); // the app takes one tap a second on a view
        Steps.tap(page, R.id.toolBarMenu);
        Host.idle(5);
        assertEquals(report.getString(R.string.report_success), ShadowToast.getTextOfLatestToast());
        Map<String, String> sent = server.store().reports.get(0);
        assertEquals(String.valueOf(Steps.userId(server, "13800000002")), sent.get("user_id"));
        assertEquals("spam", sent.get("content"));
        assertTrue(sent.get("pic_list"), server.store().pictures.keySet().stream().anyMatch(sent.get("pic_list")::contains));
    }

    @Test
    public void aPictureStillUploadingWhenAnEarlierOneIsDeletedGetsItsOwnResult() throws Exception {
        Activity detail = Steps.openProfileFromCpTab(Steps.startLoggedIn(server, "13800000001"), "Bob");
        Steps.tap(detail.getWindow().getDecorView(), R.id.toolBarMenuIcon);
        Steps.tapText(Steps.dialog().getWindow().getDecorView(), detail.getString(R.string.text_report));
        Activity report = Host.settle(detail);
        Host.layOut(report.getWindow().getDecorView());
        RecyclerView pics = report.findViewById(R.id.recycler_view_item);

        // the network is down: the first picture fails; then the server takes the second but doesn't answer yet
        int port = server.port();
        server.stop();
        pickFromAlbum(report, pics, 0);
        ServerSocket silent = new ServerSocket();
        silent.setReuseAddress(true);
        silent.bind(new InetSocketAddress("127.0.0.1", port));
        try {
            pickFromAlbum(report, pics, 1);
            assertEquals(View.VISIBLE, pics.getLayoutManager().findViewByPosition(1).findViewById(R.id.tv_progress).getVisibility());
            // the first, failed picture is deleted while the second is still uploading
            Host.tap(pics.getLayoutManager().findViewByPosition(0).findViewById(R.id.fl_error));
            Steps.tapText(Steps.dialog().getWindow().getDecorView(), report.getString(R.string.delete));
        } finally {
            silent.close(); // the second upload fails now
        }
        Steps.waitUntil("the second picture shows its failure", () -> {
            Host.layOut(report.getWindow().getDecorView());
            View first = pics.getLayoutManager().findViewByPosition(0);
            return first != null && first.findViewById(R.id.fl_error).getVisibility() == View.VISIBLE;
        });
    }

    /** Taps the add tile at this position, picks from the album and lets the screen lay out the picture. */
    private static void pickFromAlbum(Activity report, RecyclerView pics, int position) throws Exception {
        Thread.sleep(1100); // the app takes one tap a second on a view
        Host.layOut(report.getWindow().getDecorView());
        Host.tap(pics.getLayoutManager().findViewByPosition(position));
        Host.idle(2);
        Steps.tapText(Steps.dialog().getWindow().getDecorView(), report.getString(R.string.from_album));
        Steps.pickFromAlbum(report);
        Host.idle(2);
        Host.layOut(report.getWindow().getDecorView());
    }
}
