package app.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;

import com.brarito.guigui.Host;
import com.brarito.guigui.R;
import com.brarito.guigui.Steps;
import com.brarito.guigui.lantaren.activity.RoomActivity;
import com.brarito.guigui.userCenter.activity.QRCodeSaveActivity;
import com.brarito.guigui.userCenter.activity.SpreadApplicationActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.event3.StatusMessageAlt;
import app.util2.FileUtils;
import stubserver.StubServer;

/**
 * Share, from the room's share entry: the share page's share sheet hands QQ and WeChat shares to their
 * SDKs, which never share here (the page tells the user QQ's answer); the link is copied; the QR code
 * screen saves its image. All by tapping.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ShareDialogTest {

    private StubServer server;
    private StatusMessageAlt shareResult;

    @Before
    public void setUp() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        server = Host.startServer();
        Steps.forgetStaticResources("entrance"); // a rerun in this JVM loads the activity entries again
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        server.stop();
    }

    @Subscribe
    public void onShare(StatusMessageAlt result) {
        shareResult = result;
    }

    @Test
    public void shareSheetReachesQqWeChatLinkAndSavesQrCode() throws Exception {
        // the room's activity entries: the second is the share-app page ("luck://1")
        Activity page = Steps.openRoomEntry(Steps.startLoggedIn(server, "13800000001"), 200002, 1);
        assertTrue("share page: " + page, page instanceof SpreadApplicationActivity);

        // QQ: the QQ stand-in refuses; the page shows the failed share's message
        tap(page, R.id.ll_share_qq);
        assertNotNull(shareResult);
        assertFalse(shareResult.success);
        assertEquals(shareResult.message, ShadowToast.getTextOfLatestToast());
        // WeChat: the WeChat SDK finds no WeChat here; nothing is started
        tap(page, R.id.ll_share_weChat);
        assertNull(Host.nextStarted());
        // link: the invitation text is copied
        tap(page, R.id.ll_share_link);
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clip.getPrimaryClip().getItemAt(0).getText().toString().contains("http"));

        // QR code: its screen draws the code and saves it
        tap(page, R.id.ll_share_qr_code);
        QRCodeSaveActivity save = Steps.open(QRCodeSaveActivity.class);
        Steps.tap(save.getWindow().getDecorView(), R.id.tv_save);
        // the image is drawn and written to the app's folder on a worker thread (the gallery entry that follows is
        // refused on this SDK: "Mutation of _data is not allowed", so no toast comes)
        File saved = new File(FileUtils.getDirPath(), "my_qr_code.png");
        for (int i = 0; i < 50 && saved.length() == 0; i++) {
            Thread.sleep(100);
            Host.idle(1);
        }
        assertTrue(saved.length() > 0);
    }

    @Test
    public void theSharePageShowsTheDrawsLeft() throws Exception {
        Activity page = Steps.openRoomEntry(Steps.startLoggedIn(server, "13800000001"), 200002, 1);
        assertTrue("share page: " + page, page instanceof SpreadApplicationActivity);
        Host.idle(2);
        // the server gives this user no draws: the page says so
        assertTrue(Steps.shows(page.getWindow().getDecorView(), page.getString(R.string.text_have_luckcount, "0")));
    }

    /** Opens the share sheet from the page's top-right icon and taps one option. */
    private static void tap(Activity page, int option) throws Exception {
        Thread.sleep(1100); // the app takes one tap a second on a view
        Steps.tap(page.getWindow().getDecorView(), R.id.toolBarMenuIcon);
        Steps.tap(Steps.dialog(ShareDialog.class).getWindow().getDecorView(), option);
        Host.idle(2);
    }
}
