/*
 * Exercises the wallet from a logged-in home screen through the Me tab, against a stub server
 * whose store holds orders, balances, withdrawal signs and sent SMS codes. setUp clears state that
 * outlives a test: the BalanceManager goods list, the minor-payment agreement flag and the cached
 * recharge tiers. openWallet must run before the wallet field is read. Tests that need diamonds
 * first call the server as other users, so the wallet loads the new balances when it opens.
 * Activities started by taps are reached with Host.settle or Host.nextStarted, and fragments
 * inside them through page. Assertions check both the server store and what BalanceManager holds
 * on the device.
 */
package com.brarito.guigui.userCenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.nio.file.Files;

import app.bill.CodeInputFragment;
import app.bill.SendCodeFragment;
import app.chat2.BalanceManager;
import app.chat2.StaticResourceManager;
import app.ui.dialog.ChildPayAgreeDialog;
import app.ui.dialog.ExchangeSuccessDialog;
import app.ui.dialog.WithdrawSuccessDialog;
import app.ui.dialog2.ChoiceDialog;
import app.util2.PermissionLauncher;
import app.util2.SharedPrefs;
import stubserver.StubServer;

/**
 * Wallet, by tapping from the Me tab: the balance from the server shows; the withdraw card's title shows
 * whole; a recharge creates an order that stays unpaid, a tier's order at the tier's price; the diamonds that
 * received gifts earn are withdrawn to a signed account (asked for first), after the SMS identity check, and
 * exchange to gold; a withdrawal in progress is recalled; the bill tabs list the records.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MyWalletActivityTest {

    private StubServer server;
    private int me;
    private MyWalletActivity wallet;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
        // BalanceManager is a singleton, so the goods list a previous test loaded is dropped here.
        BalanceManager.getInstance().setGoodsList(null);
        // a fresh install: the minor-payment terms not yet agreed (the app's SharedPrefs outlive a test's Application)
        SharedPrefs.getInstance().putBoolean("RECHARGE_CHILD_PAY_AGREE", false);
        Steps.forgetStaticResources("recharge_android"); // a fresh install loads the recharge tiers
        // Alice's user id, used to read her balances and signs from the store and to send gifts to
        // her.
        me = Steps.userId(server, "13800000001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Alice (5000 in the balance): Me tab -> wallet. */
    private View openWallet() throws Exception {
        HomeActivity home = Steps.startLoggedIn(server, "13800000001");
        Steps.tap(home.getWindow().getDecorView(), R.id.rl_me);
        Host.idle(3);
        // the start loads the recharge tiers (static resources) in the background; the wallet reads them when it opens
        Steps.waitUntil("the recharge tiers loaded", () -> !StaticResourceManager.getInstance().getRechargeList().isEmpty());
        Steps.tap(home.getWindow().getDecorView(), R.id.ll_my_wallet);
        // settle returns the activity in front once the tap's work has run; the assert message
        // names it, so a wrong screen is reported by its class.
        Activity next = Host.settle(home);
        assertTrue("wallet opened: " + next, next instanceof MyWalletActivity);
        wallet = (MyWalletActivity) next;
        // Alice holds 5000, so a zero count means the balance request has not returned yet.
        Steps.waitUntil("the balance loaded", () -> BalanceManager.getInstance().getCrystalCount() > 0);
        return wallet.getWindow().getDecorView();
    }

    /** Taps the view in the screen and returns the activity that it opens. */
    private static Activity open(Activity from, int viewId) throws Exception {
        Steps.tap(from.getWindow().getDecorView(), viewId);
        return Host.settle(from);
    }

    @Test
    public void balanceShowsAndRechargeOrderStaysUnpaid() throws Exception {
        View screen = openWallet();
        // A delta of 0 demands the exact count.
        assertEquals(5000, BalanceManager.getInstance().getCrystalCount(), 0);
        // The label must show the manager's own formatted text, so the format itself is not
        // restated here.
        assertEquals(BalanceManager.getInstance().getCrystalCountText(),
                ((TextView) wallet.findViewById(R.id.tv_coin_balance)).getText().toString());

        // the user has Alipay installed
        ShadowPackageManager pm = Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // An activity that handles VIEW intents for the payment app's scheme is registered, so
        // package manager queries find that app installed.
        ComponentName alipay = new ComponentName("com.eg.android.AlipayGphone", "AlipayEntry");
        pm.addActivityIfNotPresent(alipay);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("alipays");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        pm.addIntentFilterForActivity(alipay, filter);

        Host.tap(wallet.findViewById(R.id.rl_ali_pay));
        // The custom field takes the amount in the plugin's recharge scale: scale * 6 is 6 yuan,
        // which the order records as 600, just as the 1-yuan tier later records 100.
        int scale = app.config3.PluginLoader.getInstance().getPlugin().getRechargeScale();
        Steps.type(wallet.findViewById(R.id.et_custom_price), String.valueOf(scale * 6));
        // the first payment asks to agree to the minor-payment terms
        Host.tap(wallet.findViewById(R.id.tv_custom_price));
        // Tapping tv_know agrees to the terms, but the first price tap goes no further than the
        // agreement, hence the second tap.
        Host.tap(Steps.shown(ChildPayAgreeDialog.class).findViewById(R.id.tv_know));
        Thread.sleep(1100); // past the click throttle
        Host.tap(wallet.findViewById(R.id.tv_custom_price));
        Host.idle(10);

        // Exactly one order: agreeing to the terms must not have placed one.
        assertEquals(1, server.store().orders.size());
        JsonObject order = server.store().orders.get(0);
        assertEquals(600, order.get("money").getAsInt());
        // State 0 is the unpaid order, and neither the server balance nor the device's count
        // moves, because nothing was paid.
        assertEquals(0, order.get("state").getAsInt());
        assertEquals(5000, server.store().balance(me));
        assertEquals(5000, BalanceManager.getInstance().getCrystalCount(), 0);

        // a tier (the first: 1 yuan) orders at its price
        Thread.sleep(1100); // past the click throttle
        Host.layOut(wallet.getWindow().getDecorView()); // the list makes its rows when laid out
        // Row 0 is the first tier, and its price label takes the tap.
        Host.tap(((RecyclerView) wallet.findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.tv_price));
        // Orders are placed in the background, so the test waits for the store to hold the second
        // one.
        Steps.waitUntil("the tier's order", () -> server.store().orders.size() == 2);
        assertEquals(100, server.store().orders.get(1).get("money").getAsInt());
        assertEquals(5000, server.store().balance(me));
    }

    /** The withdraw card's title, drawn as a phone draws words, shows whole beside its "?" icon. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void withdrawCardTitleShowsWhole() throws Exception {
        openWallet();
        // Laid out first so that positions, sizes and the text layout exist.
        Host.layOut(wallet.getWindow().getDecorView());
        // Native graphics measures text with real fonts, so the bounds checked below reflect how
        // the title really fits.
        TextView title = wallet.findViewById(R.id.tv_fancy_color_diamond_balance);
        View icon = wallet.findViewById(R.id.iv);
        // The title ends where the icon begins or earlier, so the two do not overlap.
        assertTrue(title.getRight() <= icon.getLeft());
        // The laid-out text fits in the view's height, so no line is cut off at the bottom.
        assertTrue(title.getLayout().getHeight() <= title.getHeight());
        // The last line ends at the text's length, so every character was laid out.
        assertEquals(title.getText().length(), title.getLayout().getLineEnd(title.getLineCount() - 1));
    }

    /** Carol sends Alice two Rockets (1000 each) from her phone: Alice earns 2000 colour diamonds. */
    private void aliceReceivesRockets() {
        // asUser posts the named action as the user with that number and reads the rest as key and
        // value pairs; no screen is involved.
        Steps.asUser(server, "13800000003", "voice_gift", "user_id", String.valueOf(me), "gift_id", "3", "gift_num", "2");
    }

    @Test
    public void withdrawAsksToSignTheAccountFirst() throws Exception {
        View screen = openWallet();
        Steps.tap(screen, R.id.tv_fancy_diamond_exchange);
        // The tap only starts an intent, so the withdraw screen is launched from it by hand.
        WithdrawActivity withdraw = Host.launch(WithdrawActivity.class, Host.nextStarted());
        Intent[] sign = new Intent[1];
        // An array holds the intent because a lambda cannot assign a local; the next intent
        // started after the withdraw screen opens is kept.
        Steps.waitUntil("the sign form asked for", () -> (sign[0] = Host.nextStarted()) != null); // no signed account yet
        assertEquals(WithdrawSignActivity.class.getName(), sign[0].getComponent().getClassName());
        // Launched from the captured intent so that the form's result can be handed back to the
        // withdraw screen below.
        WithdrawSignActivity form = Host.launch(WithdrawSignActivity.class, sign[0]);
        Steps.type(form.findViewById(R.id.et_name), "Alice");
        Steps.type(form.findViewById(R.id.et_id_card), "110101200001010000");
        Steps.type(form.findViewById(R.id.et_phone_num), "13800000001");
        Steps.type(form.findViewById(R.id.et_aplipy_account), "alice@pay.example");
        // both sides of the ID card: the photo the picker hands back is uploaded
        File photo = File.createTempFile("idcard", ".png");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // Granted before the picker dialog opens, so choosing the album goes on without a
        // permission prompt.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        View formScreen = form.getWindow().getDecorView();
        // For each side: tap it, choose the album in the dialog, hand the file to the
        // PermissionFragment that the choice added, then wait until that fragment is gone, which
        // the loop takes as the upload being done.
        for (int side : new int[]{R.id.iv_identity_positive, R.id.iv_identity_national}) {
            Steps.tap(formScreen, side);
            Host.idle(1);
            Steps.tapText(Steps.dialog().getWindow().getDecorView(), form.getString(R.string.from_album)); // camera or album
            ((PermissionLauncher.PermissionFragment) page(form, PermissionLauncher.PermissionFragment.class)).onFileReady(photo);
            Steps.waitUntil("uploaded", () -> page(form, PermissionLauncher.PermissionFragment.class) == null);
        }
        // validity: from today (the date picker's submit), to "long term" (the first choice)
        Steps.tap(formScreen, R.id.tv_card_start_time);
        ViewGroup picker = Steps.dialog().findViewById(android.R.id.content);
        // The dialog's content view, its first child and that child's first child lead to the row
        // whose third view is the submit button.
        Host.tap(((ViewGroup) ((ViewGroup) picker.getChildAt(0)).getChildAt(0)).getChildAt(2));
        Thread.sleep(1100); // past the click throttle
        Steps.tap(formScreen, R.id.tv_card_end_time);
        ListView choices = Steps.dialog().findViewById(R.id.lv_content_dialog);
        // The choices list makes its rows only when laid out, so getChildAt(0) depends on this.
        Host.layOut(choices.getRootView());
        Host.tap(choices.getChildAt(0));
        ViewGroup agree = form.findViewById(R.id.ll_agree); // its box, then the words and the terms' link
        // The label is built from the second and third children, the words and the link, joined
        // with nothing added between them.
        assertEquals("I agree to the withdrawal terms",
                ((TextView) agree.getChildAt(1)).getText() + "" + ((TextView) agree.getChildAt(2)).getText());
        Steps.tap(formScreen, R.id.ll_agree);
        // The bind button is enabled once the form is complete, so waiting on it also waits for
        // both uploads.
        Steps.waitUntil("both photos uploaded", () -> form.findViewById(R.id.tv_bind_info).isEnabled());
        Steps.tap(formScreen, R.id.tv_bind_info);
        Steps.waitUntil("the form closed", form::isFinishing);

        // Each activity was launched on its own, so the form's result is delivered to the withdraw
        // screen by hand, under the intent that started the form; the screen then loads the signed
        // account.
        Shadows.shadowOf(withdraw).receiveResult(sign[0], Shadows.shadowOf(form).getResultCode(), null);
        Steps.waitUntil("the account shown", () -> withdraw.<TextView>findViewById(R.id.tv_account_num).length() > 0);
        assertEquals("alice@pay.example", withdraw.<TextView>findViewById(R.id.tv_account_num).getText().toString());
        // The store keeps signs per user, so this shows the server received the typed ID number.
        assertEquals("110101200001010000", server.store().withdrawSigns.get(me).get("idNumber").getAsString());
    }

    @Test
    public void withdrawToSignedAccountPassesIdentityCheck() throws Exception {
        // the account signed earlier (the sign form's user_verify, which the test above taps through)
        Steps.asUser(server, "13800000001", "user_verify", "real_name", "Alice", "cert_no", "110101200001010000",
                "reserve", "13800000001", "teach_id", "alice@pay.example");
        aliceReceivesRockets();
        openWallet();
        // open returns the screen that the tap brings forward; the cast fails if another screen
        // opened.
        WithdrawActivity withdraw = (WithdrawActivity) open(wallet, R.id.tv_fancy_diamond_exchange);
        Steps.waitUntil("the account shown", () -> withdraw.<TextView>findViewById(R.id.tv_account_num).length() > 0);
        assertEquals("alice@pay.example", ((TextView) withdraw.findViewById(R.id.tv_account_num)).getText().toString());

        Steps.type(withdraw.findViewById(R.id.et_withdraw_num), "50"); // 50 yuan = 1000 diamonds
        Activity verify = open(withdraw, R.id.tv_withdraw);
        assertTrue("identity check opened: " + verify, verify instanceof VerifyIdentityActivity);
        // The send-code page is found by class in the fragment manager, and its button asks the
        // server for a code.
        Host.tap(((SendCodeFragment) page((FragmentActivity) verify, SendCodeFragment.class)).binding.tvSendCode);
        // Page 1 of the pager is the code input, shown once the code has been sent.
        Steps.waitUntil("code sent", () -> verify.<ViewPager>findViewById(R.id.view_pager).getCurrentItem() == 1);
        // The store's smsCode is the code the server accepts; typing it completes the check
        // without another tap.
        Steps.type(((CodeInputFragment) page((FragmentActivity) verify, CodeInputFragment.class)).binding.contentInput, server.store().smsCode);
        Steps.waitUntil("checked", verify::isFinishing);

        // Balance 101 holds the received diamonds: the 2000 from the rockets less the 1000 asked
        // for leaves 1000.
        assertEquals(2000 - 1000, server.store().balance(me, 101));
        assertTrue(verify.isFinishing());
        Steps.shown(WithdrawSuccessDialog.class);
    }

    @Test
    public void withdrawalInProgressRecalled() throws Exception {
        aliceReceivesRockets();
        // from her phone: the account signed, then 1000 diamonds asked for (50 yuan)
        Steps.asUser(server, "13800000001", "user_verify", "real_name", "Alice", "teach_id", "alice@pay.example");
        Steps.asUser(server, "13800000001", "withdraw_balance", "balance", "1000", "sms_code", server.store().smsCode);
        openWallet();
        WithdrawActivity withdraw = (WithdrawActivity) open(wallet, R.id.tv_fancy_diamond_exchange);
        RecyclerView pending = withdraw.findViewById(R.id.recycler_view_withdraw_list);
        // The adapter is set only after the list loads, so the wait checks it for null first.
        Steps.waitUntil("the withdrawal listed", () -> pending.getAdapter() != null && pending.getAdapter().getItemCount() == 1);
        Steps.tap(pending, R.id.ll_callback_withdraw);
        assertTrue(Steps.shows(Steps.shown(ChoiceDialog.class).getWindow().getDecorView(), "Call this withdrawal back?"));
        // Confirming in the ChoiceDialog sends the recall.
        Steps.tap(Steps.shown(ChoiceDialog.class).getWindow().getDecorView(), R.id.tv_confirm);
        Steps.waitUntil("recalled", () -> pending.getAdapter().getItemCount() == 0);
        // A recalled withdrawal returns its 1000 diamonds, so the count goes back to the 2000 the
        // rockets gave.
        Steps.waitUntil("the diamonds back", () -> BalanceManager.getInstance().getDiamondCount() == 2000);

        // the bills list the withdrawal as recalled
        withdraw.finish();
        // With the withdraw screen finished, the wallet is in front again and its toolbar menu
        // opens the bills.
        Activity bills = open(wallet, R.id.toolBarMenu);
        ViewPager pages = bills.findViewById(R.id.view_pager);
        // instantiateItem gives the fragment the adapter holds for position 0, the tab shown
        // first.
        Fragment page = (Fragment) pages.getAdapter().instantiateItem(pages, 0);
        // The page's view can arrive later than the activity, so the wait checks it for null
        // before looking for the recalled label.
        Steps.waitUntil("the withdrawal's record", () -> page.getView() != null
                && Steps.shows(page.getView(), bills.getString(R.string.already_call_withdraw)));
    }

    @Test
    public void diamondsExchangeToGold() throws Exception {
        aliceReceivesRockets();
        openWallet();
        // open returns the exchange screen, whose class is checked before its fields are used.
        Activity exchange = open(wallet, R.id.tv_exchange_green_diamond);
        assertTrue("exchange opened: " + exchange, exchange instanceof ExchangeGoldActivity);
        // The wallet has loaded the 2000 diamonds before any exchange is asked for.
        assertEquals(2000, BalanceManager.getInstance().getDiamondCount(), 0);
        Steps.type(exchange.findViewById(R.id.et_exchange_chili_num), "100");
        Steps.tap(exchange.getWindow().getDecorView(), R.id.bt_exchange);
        Steps.dialog(ExchangeSuccessDialog.class); // exchanged

        // Exchanging 100 of 2000 diamonds leaves 1900 in balance 101 and adds 70 to balance 106,
        // so each diamond gives seven tenths of a gold, and the device's gold count matches the
        // server.
        assertEquals(1900, server.store().balance(me, 101));
        assertEquals(70, server.store().balance(me, 106));
        assertEquals(70, BalanceManager.getInstance().getGoldCount(), 0);
        Steps.shown(ExchangeSuccessDialog.class);
    }

    @Test
    public void exchangeAboveTheBalanceExchangesTheBalance() throws Exception {
        aliceReceivesRockets();
        openWallet();
        Activity exchange = open(wallet, R.id.tv_exchange_green_diamond);
        Steps.type(exchange.findViewById(R.id.et_exchange_chili_num), "5000"); // she has 2000
        Steps.tap(exchange.getWindow().getDecorView(), R.id.bt_exchange);
        Steps.dialog(ExchangeSuccessDialog.class);
        // Asking for more than she holds exchanges all 2000, leaving 0, and at seven tenths that
        // yields 1400 gold.
        assertEquals(0, server.store().balance(me, 101));
        assertEquals(1400, server.store().balance(me, 106));
    }


    @Test
    public void billTabsListTheRecords() throws Exception {
        // Bob's user id, the receiver of Alice's heart.
        int bob = Steps.userId(server, "13800000002");
        // from the phones: a heart Alice sent Bob, two roses Bob sent Alice (20 diamonds), those diamonds exchanged to gold
        Steps.asUser(server, "13800000001", "voice_gift", "user_id", String.valueOf(bob), "gift_id", "2", "gift_num", "1");
        Steps.asUser(server, "13800000002", "voice_gift", "user_id", String.valueOf(me), "gift_id", "1", "gift_num", "2");
        // Converts the 20 diamonds the two roses earned, which gives tab 0 its one exchange
        // record.
        Steps.asUser(server, "13800000001", "goods_balance_conversion", "balance", "20");
        openWallet();
        Activity bills = open(wallet, R.id.toolBarMenu);
        assertTrue("bills opened: " + bills, bills instanceof BillActivity);
        View screen = bills.getWindow().getDecorView();
        ViewPager pages = bills.findViewById(R.id.view_pager);

        // the first three tabs, each tapped: recharges and exchanges, gifts sent, gifts received
        int[] titles = {R.string.text_recharge_detail, R.string.text_send_detail, R.string.text_receive_detail};
        // Each tab is tapped by its title and waited into front, then must list exactly one
        // record: the conversion, the heart sent, and the two roses received as one gift.
        for (int i = 0; i < titles.length; i++) {
            Steps.tapText(screen, bills.getString(titles[i]));
            // A final copy of i for the lambdas below.
            int tab = i;
            Steps.waitUntil("tab " + i + " in front", () -> pages.getCurrentItem() == tab);
            // The fragment comes from the adapter at the tab's position; its view and list can
            // fill after the tab is in front, hence the wait.
            Fragment page = (Fragment) pages.getAdapter().instantiateItem(pages, i);
            Steps.waitUntil("tab " + i + "'s records", () -> page.getView() != null
                    && page.getView().<RecyclerView>findViewById(R.id.recycler_view).getAdapter().getItemCount() > 0);
            assertEquals(1, page.getView().<RecyclerView>findViewById(R.id.recycler_view).getAdapter().getItemCount());
        }
    }

    /**
     * Returns the first fragment of the class attached to the activity's fragment manager, or null
     * when there is none; the photo loop uses that null to tell that the picker fragment has gone.
     */
    private static Fragment page(FragmentActivity activity, Class<?> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f;
            }
        }
        return null;
    }
}
