package com.brarito.guigui.lantaren.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarito.guigui.Host;
import com.brarito.guigui.R;
import com.brarito.guigui.common.views.lucyturntable.WheelSurfView;
import com.brarito.guigui.lantaren.bean.WinningHistoryBean;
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
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.account.SessionManager;
import app.dialog.LuckGoodsDialog;
import app.chat2.BalanceManager;
import app.gift.LantaRenManager;
import app.network.AppConfig;
import app.util2.Router;
import app.ui.dialog2.ChoiceDialog;
import app.util2.SharedPrefs;
import dialog.LuckRankDialog;
import stubserver.StubServer;
import ui.dialog.RiskStatementDialog;

/** J13 the room turntable: a draw costs its price and shows the prize; the prize history and the ranks list it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RoomLuckDrawPannelActivityTest {

    private StubServer server;
    private int me;

    @Before
    public void setUp() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.RECORD_AUDIO);
        server = Host.startServer();
        RoomNewService service = Robolectric.setupService(RoomNewService.class);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                RoomNewService.getStartIntent(), new ComponentName(RuntimeEnvironment.getApplication(), RoomNewService.class),
                service.onBind(RoomNewService.getStartIntent()));
        SharedPrefs.getInstance().putBoolean(RiskStatementDialog.adoptedKey, true);
        AppConfig.config.clear();
        BalanceManager.getInstance().setGoodsList(null);
        if (LantaRenManager.getInstance().isInRoom()) {
            LantaRenManager.getInstance().leaveRoom();
        }
        me = server.store().userByPhone("13800000002").get("userId").getAsInt();
        SessionManager.getInstance().setToken(server.store().newToken(me));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Every text under root, joined. */
    public static String texts(View root) {
        StringBuilder sb = new StringBuilder();
        if (root instanceof TextView) {
            sb.append(((TextView) root).getText()).append('|');
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    /** The dialog of the class on screen. */
    public static Dialog shown(Class<? extends Dialog> cls) {
        StringBuilder all = new StringBuilder();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (cls.isInstance(d) && d.isShowing()) {
                return d;
            }
            all.append(d.getClass().getSimpleName()).append(d.isShowing() ? "+ " : "- ");
        }
        throw new AssertionError(cls.getSimpleName() + " not shown; dialogs: " + all);
    }

    @Test
    public void drawIsChargedAndItsPrizeShownInHistoryAndRanks() throws Exception {
        Activity home = Host.settle(Host.launch(SplashActivity.class, new Intent()));
        Router.openRoom(home, 200001, 0, "");
        Activity room = Host.settle(home);
        assertTrue("room opened: " + room, room instanceof RoomActivity);
        Router.handleUrl(room, "luck://3");
        Activity wheel = Host.settle(room);
        assertTrue("turntable opened: " + wheel, wheel instanceof RoomLuckDrawPannelActivity);
        Host.idle(10);

        // one turn (20) from a balance of 50: the wheel stops on the prize and the prize dialog shows it
        WheelSurfView surf = wheel.findViewById(R.id.wheelSurfView);
        surf.getChildAt(1).performClick();
        Host.idle(20);
        assertEquals(30, server.store().balance(me));
        Dialog prize = shown(LuckGoodsDialog.class);
        Host.idle(3);
        assertTrue(texts(prize.getWindow().getDecorView()), texts(prize.getWindow().getDecorView()).contains("Rose"));
        prize.dismiss();
        Host.idle(5);

        wheel.findViewById(R.id.ftv_id_blessedland).performClick();
        Host.idle(5);
        Dialog ranks = shown(LuckRankDialog.class);
        assertTrue(texts(ranks.getWindow().getDecorView()), texts(ranks.getWindow().getDecorView()).contains("Bob"));
        ranks.dismiss();

        wheel.findViewById(R.id.ftv_id_winningrecord).performClick();
        Activity history = Host.settle(wheel);
        assertTrue("history opened: " + history, history instanceof RoomPrizeHistoryActivity);
        // one record: one turn that won one Rose
        List<?> records = ((RoomPrizeHistoryActivity) history).binding.recyclerView.getList();
        assertEquals(1, records.size());
        WinningHistoryBean record = (WinningHistoryBean) records.get(0);
        assertEquals(1, record.times);
        assertEquals(1001, record.luckGoodsInfos.get(0).goodsId);
    }

    @Test
    public void drawRefusedForTooLittleBalanceOpensTheRechargePrompt() throws Exception {
        Activity home = Host.settle(Host.launch(SplashActivity.class, new Intent()));
        Router.openRoom(home, 200001, 0, "");
        Activity room = Host.settle(home);
        Router.handleUrl(room, "luck://3");
        Activity wheel = Host.settle(room);
        Host.idle(10);
        // the balance was spent elsewhere after the app loaded it: the server refuses the turn
        server.store().setBalance(me, 5);
        ((WheelSurfView) wheel.findViewById(R.id.wheelSurfView)).getChildAt(1).performClick();
        Host.idle(10);
        assertEquals(5, server.store().balance(me));
        assertNotNull("recharge prompt shown", prompt(wheel.getString(R.string.text_balance_insufficient)));
    }

    /** The prompt with the text on screen, or null. */
    public static Dialog prompt(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView message = d instanceof ChoiceDialog ? d.findViewById(R.id.tv_confirm_text) : null;
            if (d.isShowing() && message != null && text.equals(message.getText().toString())) {
                return d;
            }
        }
        return null;
    }
}
