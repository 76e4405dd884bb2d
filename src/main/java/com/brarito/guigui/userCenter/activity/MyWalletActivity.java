/*
 * Shows the wallet screen: two balances, a three-column grid of fixed recharge tiers, a
 * free-amount input and a choice between pay types 2 and 3. initContent routes the clicks of most
 * views through ClickDebounce into accept, loads the tier list and exchange rate from shared
 * singletons, then shows a loading dialog and asks walletPresenter for balance goods.
 * showBalanceGoods or showBalanceError closes that dialog and redraws balances from
 * BalanceManager. Both the tier tiles and the custom-amount button first check the child-pay
 * agreement flag, then hand payType and an amount to payPresenter.startRechargePay. payType is
 * shared state read at click time by accept and by every RechargeItemHolder.
 */
package com.brarito.guigui.userCenter.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarito.guigui.R;
import com.brarito.guigui.base.activity.BaseActivity;
import com.brarito.guigui.base.custom.BaseToolBar;
import com.brarito.guigui.common.bean.RechargeListItemBean;
import com.brarito.guigui.login.activity.BindPhoneActivity;
import com.brarito.guigui.login.bean.User;
import com.brarito.guigui.main.bean.FirstRechargeStateBeanRecord;
import com.brarito.guigui.userCenter.bean.BalanceGoodsBean;
import com.hjq.toast.ToastUtils;

import org.greenrobot.eventbus.Subscribe;

import widget.TextPopup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.account.SessionManager;
import app.binding.MyWalletBinding;
import app.binding.RechargePriceBinding;
import app.chat2.BalanceManager;
import app.chat2.StaticResourceManager;
import app.config3.PluginLoader;
import app.gift2.BalanceContracts;
import app.gift2.RechargeContract;
import app.model.FirstRechargeFinishEvent;
import app.ui.dialog.ChildPayAgreeDialog;
import app.ui.dialog.EmptyDialog;
import app.ui.dialog2.ChoiceDialog;
import app.ui.dialog2.LoadingDialog;
import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.DensityUtils;
import app.util2.Logger;
import app.util2.NumberFormatUtils;
import app.util2.SharedPrefs;

import java.util.List;

import io.reactivex.functions.Consumer;

import presenter.BalanceGoodsPresenter;
import presenter.RechargePresenter;

import org.greenrobot.eventbus.ThreadMode;

import ui.adapter.BaseViewHolder2;

public class MyWalletActivity extends BaseActivity<MyWalletBinding> implements
        Consumer<View>, RechargeContract.RechargeResultView, BalanceContracts.BalanceView {

    /**
     * Upper bound for a custom amount in the unit shown by the yuan_s string; accept multiplies it
     * by exchangeRate before comparing it with customAmount.
     */
    private static final int MAX_AMOUNT = 100000;
    /**
     * A lower cap that accept applies only while payType is 2; amounts above exchangeRate times
     * this value are refused on that pay type.
     */
    private static final int ALIPAY_MAX_AMOUNT = 20000;

    /**
     * Tier list taken from StaticResourceManager in initContent; the adapter reads it directly and
     * treats null as empty.
     */
    private List<RechargeListItemBean> rechargeList;
    private RechargeAdapter adapter;
    /**
     * Starts payments and owns a dialog that onStart hides and that is torn down in onDestroy.
     */
    private RechargeContract.RechargeView payPresenter;
    private BalanceContracts.BalancePresenter walletPresenter;

    // 2: WeChat Pay, 3: Alipay
    private int payType;
    /**
     * Units of customAmount per one displayed price unit, read from the plugin config; a custom
     * amount must be a multiple of it.
     */
    private int exchangeRate;
    /**
     * Last positive integer parsed from etCustomPrice; refreshAmount does not clear it when the
     * input becomes empty or invalid, it only disables tvCustomPrice.
     */
    private int customAmount;

    private EmptyDialog describeDialog;
    /**
     * Created on the first tap of ivIcon and reused after that.
     */
    private TextPopup tipPopup;

    @Override
    public boolean supportsRoomFloating() {
        return false;
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState) {
        // When recharge is switched off in the plugin config, the content and bill entry are
        // hidden and the failure layout shows a "stay tuned" placeholder; the rest of setup still
        // runs.
        if (PluginLoader.getInstance().getPlugin().isRechargeOpen()) {
            binding.layoutReqFailed.setVisibility(View.GONE);
            binding.scrollContent.setVisibility(View.VISIBLE);
            binding.llBill.setVisibility(View.VISIBLE);
        } else {
            binding.layoutReqFailed.setVisibility(View.VISIBLE);
            binding.layoutReqFailed.showEmptyView();
            binding.scrollContent.setVisibility(View.GONE);
            binding.llBill.setVisibility(View.GONE);
            binding.layoutReqFailed.setEmptyText("敬请期待");
        }

        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new RechargeAdapter();
        binding.recyclerView.setAdapter(adapter);

        ClickDebounce.throttleClick(binding.toolBarBack, this);
        ClickDebounce.throttleClick(binding.toolBarMenu, this);
        ClickDebounce.throttleClick(binding.ivDescribe, this);
        describeDialog = new EmptyDialog(this);

        ClickDebounce.throttleClick(binding.clGreenDiamond, this);
        ClickDebounce.throttleClick(binding.clFancyDiamondExchange, this);
        ClickDebounce.throttleClick(binding.tvFancyDiamondExchange, this);
        ClickDebounce.throttleClick(binding.tvCustomPrice, this);

        // These two pass an extra 0 to throttleClick, unlike the other views; switching the pay
        // type is still handled by accept.
        ClickDebounce.throttleClick(binding.rlWeChat, this, 0);
        ClickDebounce.throttleClick(binding.rlAliPay, this, 0);

        // Builds the description popup lazily and shows it at the tapped icon, passing the screen
        // width and the icon height.
        ClickDebounce.throttleClick(binding.ivIcon, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                if (tipPopup == null) {
                    tipPopup = new TextPopup(MyWalletActivity.this);
                    tipPopup.setTextResId(R.string.text_fancy_color_diamond_description);
                }
                tipPopup.showAt(view, DensityUtils.getScreenWidth(), view.getHeight());
            }
        });

        // Read before resetAmountDisplay and any parsing, since the tip text and the custom amount
        // maths both format or divide by this rate.
        exchangeRate = PluginLoader.getInstance().getPlugin().getRechargeScale();
        rechargeList = StaticResourceManager.getInstance().getRechargeList();
        // The adapter was attached above while rechargeList was still null, so it reported zero
        // items until this refresh.
        adapter.notifyDataSetChanged();

        binding.tvRechargeTip.setText(String.format(AppUtils.getStringRes(R.string.my_wallet_recharge_tip),
                AppUtils.getStringRes(R.string.gongzhonghao_name)));

        payPresenter = new RechargePresenter(this, this);
        walletPresenter = new BalanceGoodsPresenter(this);
        // payType starts at 0, so this call passes the equality guard in setPayType and selects
        // type 2 by default.
        setPayType(2);

        binding.etCustomPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshAmount(s);
            }
        });

        // Puts the custom button in its disabled, zero-amount state before the user types
        // anything.
        resetAmountDisplay();

        // The dialog is closed by whichever of showBalanceGoods or showBalanceError the presenter
        // calls back.
        LoadingDialog.getInstance(this).show();
        walletPresenter.onBalanceRequest();
    }

    @Override
    public void initToolbar(BaseToolBar toolbar) {

    }

    @Override
    public MyWalletBinding createBinding() {
        return MyWalletBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (payPresenter != null) {
            payPresenter.onDestroy();
        }
    }

    /**
     * Runs on the main thread when a first recharge completes; rebinding every tile recomputes its
     * first-recharge tag and alipayOnly from the SessionManager records.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FirstRechargeFinishEvent event) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs each time the activity becomes visible again, so a payment dialog left open while
        // another screen was in front is hidden on return.
        if (payPresenter != null) {
            payPresenter.hideDialog();
        }
    }

    @Override
    public void showRechargeError(int code) {
        // -10 (order status lookup failed) and 60017 (pay method does not support this tier) get
        // their own toasts; any other code goes to the shared request-error toast.
        switch (code) {
            case -10:
                ToastUtils.show("获取订单状态失败");
                break;

            case 60017:
                ToastUtils.show("支付方式不支持该档位");
                break;

            default:
                AppUtils.showRequestErrorToast(code);
                break;
        }
    }

    @Override
    public void showRechargeEmpty() {
        refreshBalance();
    }

    @Override
    public void accept(View view) throws Exception {
        // Single handler for every view that initContent registers with this activity, chosen by
        // view id.
        switch (view.getId()) {
            case R.id.toolBarBack:
                onBackPressed();
                break;

            case R.id.toolBarMenu:
                lifecycleHelper.startActivity(BillActivity.class);
                break;

            case R.id.iv_describe:
                describeDialog.show();
                break;

            case R.id.rl_we_chat:
                setPayType(2);
                break;

            case R.id.rl_ali_pay:
                setPayType(3);
                break;

            case R.id.tv_exchange_green_diamond:
            case R.id.cl_green_diamond:
                // The exchange and withdraw screens both need a bound mobile number; without one,
                // a dialog offers the bind-phone screen instead.
                if (isPhoneBound()) {
                    lifecycleHelper.startActivity(ExchangeGoldActivity.class);
                } else {
                    showBindPhoneDialog();
                }
                break;

            case R.id.tv_fancy_diamond_exchange:
            case R.id.cl_fancy_diamond_exchange:
                if (isPhoneBound()) {
                    lifecycleHelper.startActivity(WithdrawActivity.class);
                } else {
                    showBindPhoneDialog();
                }
                break;

            case R.id.tv_custom_price:
                // True means the agreement is not yet accepted and its dialog is now showing, so
                // this tap starts no payment.
                if (ensureChildPayAgreement()) {
                    return;
                }

                // With exchangeRate 10, customAmount 505 leaves remainder 5 and is refused, while
                // 500 passes.
                if (customAmount % exchangeRate != 0) {
                    ToastUtils.show(String.format(AppUtils.getStringRes(R.string.exchange_num_must_even_d),
                            exchangeRate));
                    return;
                }

                // With rate 10 the ceiling is 10 * 100000 = 1000000, so 1000010 is refused.
                if (customAmount > exchangeRate * MAX_AMOUNT) {
                    ToastUtils.show(String.format(AppUtils.getStringRes(R.string.max_input_gold_num),
                            exchangeRate * MAX_AMOUNT));
                    return;
                }

                // With rate 10, 200010 on pay type 2 exceeds 10 * 20000 = 200000 and is refused
                // with a hint naming the 20000 cap; on type 3 the same amount goes through.
                if (customAmount > exchangeRate * ALIPAY_MAX_AMOUNT && payType == 2) {
                    ToastUtils.show(String.format(AppUtils.getStringRes(R.string.money_big_only_alipay_desc),
                            ALIPAY_MAX_AMOUNT));
                    return;
                }

                Logger.log("Recharge", "--------------------------------");
                Logger.log("Recharge", "我的钱包-充值");
                // No tier bean is passed for a custom amount. The amount is customAmount /
                // exchangeRate * 100, so 500 at rate 10 becomes 50 * 100 = 5000, the same
                // hundredths scale that tiles divide by 100 to show their price.
                payPresenter.startRechargePay(MyWalletActivity.this, null, payType,
                        customAmount / exchangeRate * 100);
                break;
        }
    }

    /**
     * On a balance failure the view is still redrawn with whatever BalanceManager already holds.
     */
    @Override
    public void showBalanceError(int code) {
        LoadingDialog.getInstance(this).dismiss();
        refreshBalance();
    }

    @Override
    public void showBalanceGoods(List<BalanceGoodsBean> goodsBeans) {
        LoadingDialog.getInstance(this).dismiss();
        // Stores the goods in the shared BalanceManager before redrawing, because refreshBalance
        // reads its texts from there.
        BalanceManager.getInstance().setGoodsList(goodsBeans);
        refreshBalance();
    }

    /**
     * Returns early when the type is unchanged; a type other than 2 or 3 is stored without
     * changing either selection state.
     */
    private void setPayType(int type) {
        if (payType == type) {
            return;
        }

        payType = type;
        switch (payType) {
            case 3:
                binding.rlAliPay.setSelected(true);
                binding.rlWeChat.setSelected(false);
                break;

            case 2:
                binding.rlAliPay.setSelected(false);
                binding.rlWeChat.setSelected(true);
                break;
        }
    }

    private boolean isPhoneBound() {
        User user = SessionManager.getInstance().getUser();
        // A user with a null or empty mobile counts as unbound.
        return user != null && !TextUtils.isEmpty(user.mobile);
    }

    /**
     * Used for empty, non-positive and unparsable input: it disables the custom button, shows zero
     * and restores the rate hint.
     */
    private void resetAmountDisplay() {
        binding.tvCustomPrice.setEnabled(false);
        binding.tvCustomPrice.setText(String.format(AppUtils.getStringRes(R.string.yuan_s), "0"));
        binding.tvScaleTip.setText(String.format(AppUtils.getStringRes(R.string.support_num_scale_tip), exchangeRate));
    }

    private void showBindPhoneDialog() {
        ChoiceDialog dialog = new ChoiceDialog(this);
        dialog.setMessageText("当前账号未绑定手机号");
        dialog.setConfirmText(getString(R.string.go_bind));
        dialog.setConfirmListener(new ChoiceDialog.ConfirmListener() {
            @Override
            public void onConfirm(ChoiceDialog dialog) {
                lifecycleHelper.startActivity(BindPhoneActivity.class);
            }
        });
        dialog.show();
    }

    /**
     * Returns true and shows the agreement dialog when the RECHARGE_CHILD_PAY_AGREE preference is
     * false or absent; callers must stop on true.
     */
    private boolean ensureChildPayAgreement() {
        if (!SharedPrefs.getInstance().getBoolean("RECHARGE_CHILD_PAY_AGREE", false)) {
            new ChildPayAgreeDialog(this).show();
            return true;
        }
        return false;
    }

    private void refreshBalance() {
        binding.tvCoinBalance.setText(BalanceManager.getInstance().getCrystalCountText());
        binding.tvDiamondBalance.setText(BalanceManager.getInstance().getDiamondCountText());
    }

    /**
     * Called after every edit. A parse failure, such as text too long for an int, falls back to
     * the reset state. For 500 at rate 10 the button shows 50 and the tip shows 500; integer
     * division makes 505 also show 50.
     */
    private void refreshAmount(Editable s) {
        if (s == null || TextUtils.isEmpty(s.toString())) {
            resetAmountDisplay();
            return;
        }

        String content = s.toString();
        try {
            customAmount = Integer.parseInt(content);

            if (customAmount <= 0) {
                resetAmountDisplay();
                return;
            }
            binding.tvCustomPrice.setText(String.format(AppUtils.getStringRes(R.string.yuan_s),
                    NumberFormatUtils.format(customAmount / exchangeRate, 0)));
            binding.tvScaleTip.setText(String.format(AppUtils.getStringRes(R.string.add_wealth_num), customAmount));
            binding.tvCustomPrice.setEnabled(true);
        } catch (Exception e) {
            resetAmountDisplay();
        }
    }

    /**
     * Reads rechargeList from the activity at bind time, so a replaced list needs
     * notifyDataSetChanged.
     */
    public class RechargeAdapter extends RecyclerView.Adapter<BaseViewHolder2> {

        @NonNull
        @Override
        public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RechargeItemHolder(RechargePriceBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
            holder.bindItem(rechargeList.get(position), position);
        }

        @Override
        public int getItemCount() {
            return rechargeList == null ? 0 : rechargeList.size();
        }
    }

    public class RechargeItemHolder extends BaseViewHolder2<RechargeListItemBean, RechargePriceBinding> {

        /**
         * Whether this tile can be paid only with type 3; set in bindItem and read when the price
         * is tapped. It is a per-holder field, so its value carries over into the holder's next
         * bind.
         */
        private boolean alipayOnly;

        public RechargeItemHolder(RechargePriceBinding binding) {
            super(binding);
        }

        @Override
        public void bindItem(RechargeListItemBean data, int position) {

            // A zero reward hides the bonus label with INVISIBLE rather than GONE, which keeps the
            // label's space in the layout.
            if (data.rewardBalance == 0) {
                source.coinNum.setText(NumberFormatUtils.format(data.balance, 0));
                source.handsel.setVisibility(View.INVISIBLE);
            } else {
                source.handsel.setVisibility(View.VISIBLE);
                source.coinNum.setText(NumberFormatUtils.format(data.balance, 0));
                source.handsel.setText("+" + NumberFormatUtils.format(data.rewardBalance, 0));
            }

            // For example, balance 600 with reward 60 shows 660.
            source.wealthNum.setText(String.format(AppUtils.getStringRes(R.string.add_wealth_num),
                    data.balance + data.rewardBalance));

            // Prices are in hundredths: currentPrice 600 gives 6.0, which is formatted with no
            // decimals as 6.
            final double rmbAccurate = data.getCurrentPrice() / 100.0f;

            source.price.setText(String.format(AppUtils.getStringRes(R.string.yuan_ss),
                    NumberFormatUtils.format(rmbAccurate, 0)));

            // 是否有首冲标签
            boolean hasTag = false;
            // Reset first because holders are reused; the loop below shows the tag again only for
            // an unfinished first-recharge record.
            source.tagIcon.setVisibility(View.INVISIBLE);

            if (SessionManager.getInstance().firstRechargeRecords != null) {
                for (FirstRechargeStateBeanRecord bean : SessionManager.getInstance().firstRechargeRecords) {
                    // Records match on originalPrice, not currentPrice. A finished match ends the
                    // scan with no tag, while an unfinished match shows the tag and the scan goes
                    // on.
                    if (data.originalPrice == bean.money) {
                        // 首冲 已完成
                        if (bean.state) {
                            break;
                        } else {
                            // 没完成
                            hasTag = true;
                            source.tagIcon.setVisibility(View.VISIBLE);
                            // The recharge_100 task clears alipayOnly.
                            switch (bean.taskId) {
                                case "recharge_100":
                                    alipayOnly = false;
                                    break;
                            }
                        }
                    }
                }
            }

            // Without an unfinished first-recharge tag, platformType decides. Text containing 3
            // but not 2, such as "3", makes the tile type-3 only; "2,3" or empty text does not.
            if (!hasTag) {
                if (!TextUtils.isEmpty(data.platformType) && data.platformType.contains("3") && !data.platformType.contains("2")) {
                    alipayOnly = true;
                } else {
                    source.tagIcon.setVisibility(View.INVISIBLE);
                    alipayOnly = false;
                }
            }

            // Registered again on each bind and captures this data; alipayOnly and payType are
            // read when the price is tapped, not when it is bound.
            ClickDebounce.throttleClick(source.price, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    if (ensureChildPayAgreement()) {
                        return;
                    }

                    if (alipayOnly && payType != 3) {
                        ToastUtils.show(AppUtils.getStringRes(R.string.this_select_only_alipay));
                        return;
                    }

                    Logger.log("Recharge", "--------------------------------");
                    Logger.log("Recharge", "我的钱包-充值");
                    // Tiles pass their bean and its currentPrice, unlike the custom path, which
                    // passes null.
                    payPresenter.startRechargePay(MyWalletActivity.this, data, payType, data.currentPrice);
                }
            });
        }
    }
}
