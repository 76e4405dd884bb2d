package com.brarito.guigui.userCenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brarito.guigui.Host;
import com.brarito.guigui.R;
import com.brarito.guigui.login.activity.SplashActivity;
import com.brarito.guigui.main.activity.HomeActivity;
import com.google.gson.JsonObject;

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
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import app.account.SessionManager;
import app.bill.CodeInputFragment;
import app.bill.SendCodeFragment;
import app.chat2.BalanceManager;
import app.network.AppConfig;
import app.ui.dialog.ExchangeSuccessDialog;
import app.ui.dialog.WithdrawSuccessDialog;
import app.util2.PermissionLauncher;
import app.util2.SharedPrefs;
import stubserver.StubServer;
import ui.dialog.RiskStatementDialog;

/**
 * J21 wallet: the balance from the server shows; a recharge creates an order that stays unpaid; a withdrawal
 * asks for a signed account, then passes the SMS identity check; diamonds exchange to gold; the bills list records.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MyWalletActivityTest {

    private StubServer server;
    private int me;

    @Before
    public void setUp() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        server = Host.startServer();
        BalanceManager.getInstance().setGoodsList(null);
        AppConfig.config.clear();
        // logged in as the user with 5000: the splash loads the navigation and goes home
        SharedPrefs.getInstance().putBoolean(RiskStatementDialog.adoptedKey, true);
        me = server.store().userByPhone("13800000001").get("userId").getAsInt();
        SessionManager.getInstance().setToken(server.store().newToken(me));
        // the app loads the navigation it stored (or its bundled one) beside the server's, either may land
        // last: a first start stores this server's map, the start used here reads it back
        Host.settle(Host.launch(SplashActivity.class, new Intent()));
        assertTrue(Host.settle(Host.launch(SplashActivity.class, new Intent())) instanceof HomeActivity);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void balanceShowsAndRechargeOrderStaysUnpaid() throws Exception {
        MyWalletActivity wallet = Host.launch(MyWalletActivity.class, new Intent());
        until(() -> BalanceManager.getInstance().getCrystalCount() > 0);
        assertEquals(5000, BalanceManager.getInstance().getCrystalCount(), 0);
        assertEquals(BalanceManager.getInstance().getCrystalCountText(),
                ((TextView) wallet.findViewById(R.id.tv_coin_balance)).getText().toString());

        // the user has Alipay installed and agreed to the minor-payment terms
        ShadowPackageManager pm = Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName alipay = new ComponentName("com.eg.android.AlipayGphone", "AlipayEntry");
        pm.addActivityIfNotPresent(alipay);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("alipays");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        pm.addIntentFilterForActivity(alipay, filter);
        SharedPrefs.getInstance().putBoolean("RECHARGE_CHILD_PAY_AGREE", true);

        wallet.findViewById(R.id.rl_ali_pay).performClick();
        int scale = app.config3.PluginLoader.getInstance().getPlugin().getRechargeScale();
        ((EditText) wallet.findViewById(R.id.et_custom_price)).setText(String.valueOf(scale * 6));
        wallet.findViewById(R.id.tv_custom_price).performClick();
        Host.idle(10);

        assertEquals(1, server.store().orders.size());
        JsonObject order = server.store().orders.get(0);
        assertEquals(600, order.get("money").getAsInt());
        assertEquals(0, order.get("state").getAsInt());
        assertEquals(5000, server.store().balance(server.store().userByPhone("13800000001").get("userId").getAsInt()));
        assertEquals(5000, BalanceManager.getInstance().getCrystalCount(), 0);
    }

    @Test
    public void withdrawAsksToSignTheAccountFirst() throws Exception {
        WithdrawActivity withdraw = openFromWallet(R.id.cl_fancy_diamond_exchange, WithdrawActivity.class);
        Intent[] sign = new Intent[1];
        until(() -> (sign[0] = Host.nextStarted()) != null); // no signed account yet
        assertEquals(WithdrawSignActivity.class.getName(), sign[0].getComponent().getClassName());
        WithdrawSignActivity form = Host.launch(WithdrawSignActivity.class, sign[0]);
        ((EditText) form.findViewById(R.id.et_name)).setText("Alice");
        ((EditText) form.findViewById(R.id.et_id_card)).setText("110101200001010000");
        ((EditText) form.findViewById(R.id.et_phone_num)).setText("13800000001");
        ((EditText) form.findViewById(R.id.et_aplipy_account)).setText("alice@pay.example");
        // both sides of the ID card: the photo the picker hands back is uploaded
        File photo = File.createTempFile("idcard", ".png");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        for (int side : new int[]{R.id.iv_identity_positive, R.id.iv_identity_national}) {
            form.findViewById(side).performClick();
            Host.idle(2);
            ((PermissionLauncher.PermissionFragment) page(form, PermissionLauncher.PermissionFragment.class)).onFileReady(photo);
            until(() -> page(form, PermissionLauncher.PermissionFragment.class) == null);
        }
        // validity: from today (the date picker's submit), to "long term" (the first choice)
        form.findViewById(R.id.tv_card_start_time).performClick();
        ViewGroup picker = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ((ViewGroup) ((ViewGroup) picker.getChildAt(0)).getChildAt(0)).getChildAt(2).performClick();
        Thread.sleep(1100); // past the click throttle
        form.findViewById(R.id.tv_card_end_time).performClick();
        ShadowDialog.getLatestDialog().<ListView>findViewById(R.id.lv_content_dialog).performItemClick(null, 0, 0);
        form.findViewById(R.id.ll_agree).performClick();
        until(() -> form.findViewById(R.id.tv_bind_info).isEnabled()); // once both photos are uploaded
        assertTrue(form.findViewById(R.id.tv_bind_info).isEnabled());
        form.findViewById(R.id.tv_bind_info).performClick();
        until(form::isFinishing);

        Shadows.shadowOf(withdraw).receiveResult(sign[0], Shadows.shadowOf(form).getResultCode(), null);
        until(() -> withdraw.<TextView>findViewById(R.id.tv_account_num).length() > 0);
        assertEquals("alice@pay.example", withdraw.<TextView>findViewById(R.id.tv_account_num).getText().toString());
        assertEquals("110101200001010000", server.store().withdrawSigns.get(me).get("idNumber").getAsString());
    }

    @Test
    public void withdrawToSignedAccountPassesIdentityCheck() throws Exception {
        JsonObject account = new JsonObject();
        account.addProperty("accountId", "7");
        account.addProperty("name", "Alice");
        account.addProperty("account", "alice@pay.example");
        account.addProperty("state", 1);
        server.store().withdrawSigns.put(me, account);
        WithdrawActivity withdraw = openFromWallet(R.id.cl_fancy_diamond_exchange, WithdrawActivity.class);
        until(() -> withdraw.<TextView>findViewById(R.id.tv_account_num).length() > 0);
        assertEquals("alice@pay.example", ((TextView) withdraw.findViewById(R.id.tv_account_num)).getText().toString());

        ((EditText) withdraw.findViewById(R.id.et_withdraw_num)).setText("50"); // 50 yuan = 1000 diamonds
        withdraw.findViewById(R.id.tv_withdraw).performClick();
        Host.idle(1);
        Intent next = Host.nextStarted();
        assertEquals(VerifyIdentityActivity.class.getName(), next.getComponent().getClassName());
        VerifyIdentityActivity verify = Robolectric.buildActivity(VerifyIdentityActivity.class, next).setup().get();
        Host.idle(2);
        ((SendCodeFragment) page(verify, SendCodeFragment.class)).binding.tvSendCode.performClick();
        until(() -> verify.<ViewPager>findViewById(R.id.view_pager).getCurrentItem() == 1);
        assertEquals(1, verify.<ViewPager>findViewById(R.id.view_pager).getCurrentItem()); // code sent
        ((CodeInputFragment) page(verify, CodeInputFragment.class)).binding.contentInput.setText(server.store().smsCode);
        until(verify::isFinishing);

        assertEquals(2000 - 1000, server.store().balance(me, 101));
        assertTrue(verify.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog() instanceof WithdrawSuccessDialog);
    }

    @Test
    public void diamondsExchangeToGold() throws Exception {
        ExchangeGoldActivity exchange = openFromWallet(R.id.cl_green_diamond, ExchangeGoldActivity.class);
        assertEquals(2000, BalanceManager.getInstance().getDiamondCount(), 0);
        ((EditText) exchange.findViewById(R.id.et_exchange_chili_num)).setText("100");
        exchange.findViewById(R.id.bt_exchange).performClick();
        until(() -> ShadowDialog.getLatestDialog() instanceof ExchangeSuccessDialog);

        assertEquals(1900, server.store().balance(me, 101));
        assertEquals(70, server.store().balance(me, 106));
        assertEquals(70, BalanceManager.getInstance().getGoldCount(), 0);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ExchangeSuccessDialog);
    }

    @Test
    public void billTabsListTheRecords() throws Exception {
        int bob = server.store().userByPhone("13800000002").get("userId").getAsInt();
        server.store().bill(me, 2, 1001, 1, -100, bob, "gift"); // a gift Alice sent Bob
        server.store().bill(me, 3, 1001, 2, 0, bob, "gift received"); // two Bob sent Alice
        server.store().balanceBill(me, "5", 106, 70, 101, 100, 0); // 100 diamonds exchanged to 70 gold
        MyWalletActivity wallet = Host.launch(MyWalletActivity.class, new Intent());
        wallet.findViewById(R.id.toolBarMenu).performClick();
        Host.idle(1);
        Intent next = Host.nextStarted();
        assertEquals(BillActivity.class.getName(), next.getComponent().getClassName());
        BillActivity bills = Robolectric.buildActivity(BillActivity.class, next).setup().get();

        // the first three tabs: recharges and exchanges, gifts sent, gifts received
        FragmentStatePagerAdapter tabs = (FragmentStatePagerAdapter) bills.<ViewPager>findViewById(R.id.view_pager).getAdapter();
        int[] rows = new int[3];
        until(() -> {
            for (int i = 0; i < rows.length; i++) {
                Fragment f = tabs.getItem(i);
                rows[i] = f.getView() == null ? 0 : f.getView().<RecyclerView>findViewById(R.id.recycler_view).getAdapter().getItemCount();
            }
            return rows[0] > 0 && rows[1] > 0 && rows[2] > 0;
        });
        assertEquals(1, rows[0]);
        assertEquals(1, rows[1]);
        assertEquals(1, rows[2]);
    }

    /** Opens the wallet and, from it, the screen a tap on the view starts. */
    private <T extends android.app.Activity> T openFromWallet(int viewId, Class<T> cls) throws Exception {
        MyWalletActivity wallet = Host.launch(MyWalletActivity.class, new Intent());
        wallet.findViewById(viewId).performClick();
        Host.idle(1);
        Intent next = Host.nextStarted();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Host.launch(cls, next);
    }

    private static Fragment page(FragmentActivity activity, Class<?> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f;
            }
        }
        return null;
    }

    /** Runs the looper until the condition holds (the stand-in's answer is in), at most a few seconds. */
    private static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 60 && !condition.getAsBoolean(); i++) {
            Host.idle(1);
        }
    }
}
