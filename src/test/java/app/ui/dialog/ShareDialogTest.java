package app.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.brarito.guigui.Host;
import com.brarito.guigui.R;
import com.brarito.guigui.login.activity.SplashActivity;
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
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import app.account.SessionManager;
import app.event3.StatusMessageAlt;
import app.network.AppConfig;
import app.util2.FileUtils;
import app.util2.Router;
import app.util2.SharedPrefs;
import stubserver.StubServer;
import ui.dialog.RiskStatementDialog;

/**
 * J27 share: the share-app page's share dialog hands QQ and WeChat shares to their SDKs, which never share here;
 * the link is copied; the QR code screen saves its image.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ShareDialogTest {

    private StubServer server;
    private Activity home;
    private StatusMessageAlt shareResult;

    @Before
    public void setUp() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        server = Host.startServer();
        AppConfig.config.clear();
        SharedPrefs.getInstance().putBoolean(RiskStatementDialog.adoptedKey, true);
        SessionManager.getInstance().setToken(server.store().newToken(
                server.store().userByPhone("13800000001").get("userId").getAsInt()));
        Host.settle(Host.launch(SplashActivity.class, new Intent()));
        home = Host.settle(Host.launch(SplashActivity.class, new Intent()));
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
    public void shareDialogReachesQqWeChatLinkAndSavesQrCode() throws Exception {
        // the share-app page (a "luck://1" link, as banners carry) and its top-right share icon
        Router.handleUrl(home, "luck://1");
        Intent spread = Host.nextStarted();
        assertEquals(SpreadApplicationActivity.class.getName(), spread.getComponent().getClassName());
        Activity page = Host.launch(SpreadApplicationActivity.class, spread);

        // QQ: the QQ stand-in refuses, the app reports a failed share
        tap(page, R.id.ll_share_qq);
        assertNotNull(shareResult);
        assertFalse(shareResult.success);
        // WeChat: the WeChat SDK finds no WeChat here; nothing is started
        tap(page, R.id.ll_share_weChat);
        assertNull(Host.nextStarted());
        // link: the invitation text is copied
        tap(page, R.id.ll_share_link);
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clip.getPrimaryClip().getItemAt(0).getText().toString().contains("http"));

        // QR code: its screen draws the code and saves it
        tap(page, R.id.ll_share_qr_code);
        Intent qr = Host.nextStarted();
        assertEquals(QRCodeSaveActivity.class.getName(), qr.getComponent().getClassName());
        QRCodeSaveActivity save = Host.launch(QRCodeSaveActivity.class, qr);
        save.findViewById(R.id.tv_save).performClick();
        // the image is drawn and written to the app's folder on a worker thread (the gallery entry that follows is
        // refused on this SDK: "Mutation of _data is not allowed", so no toast comes)
        File saved = new File(FileUtils.getDirPath(), "my_qr_code.png");
        for (int i = 0; i < 50 && saved.length() == 0; i++) {
            Thread.sleep(100);
            Host.idle(1);
        }
        assertTrue(saved.length() > 0);
    }

    /** Opens the share dialog from the page's top-right icon and taps one option. */
    private static void tap(Activity page, int option) throws Exception {
        Thread.sleep(1100); // the app takes one tap a second on a view
        page.findViewById(R.id.toolBarMenuIcon).performClick();
        Host.idle(2);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ShareDialog && dialog.isShowing());
        dialog.findViewById(option).performClick();
        Host.idle(3);
    }
}
