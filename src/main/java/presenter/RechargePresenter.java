/*
 * Drives a recharge. It checks that the chosen payment app is installed, asks the server for an
 * order, launches WeChat or Alipay payment, then waits for a balance-change event to confirm the
 * credit. When payment is switched off, it opens a web recharge page instead. orderId,
 * greenBeanCount, rechargeType and pendingRecharge carry state between these steps, and a Handler
 * receives Alipay results and a timeout. onDestroy must be called to unregister from EventBus and
 * cancel the timeout.
 */
package presenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.brarito.guigui.R;
import com.brarito.guigui.base.application.App;
import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.common.bean.RechargeListItemBean;
import com.brarito.guigui.userCenter.bean.AliPayResult;
import com.brarito.guigui.userCenter.bean.PayOrderBean;
import com.hjq.toast.ToastUtils;

import app.event2.GiftBagSentEvent;
import app.gift2.RechargeContract;
import app.model.BalanceChangedEvent;
import app.model.TitleCount;
import app.network.AppConfig;
import app.config3.PluginLoader;
import app.presenter4.WeakObserverList;
import app.ui.dialog2.LoadingDialog;
import app.ui.dialog2.MessageDialog;
import app.usercenter.gateway.PayOrderGateway;
import app.util2.AppUtils;
import app.util2.EventBusUtils;
import app.util2.FuncSwitches;
import app.util2.Logger;
import app.util2.Router;
import net.ApiCallback;
import app.wechat.StatisticsManager;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能描述：充值页面Presenter
 */
public class RechargePresenter extends WeakObserverList<RechargeContract.RechargeResultView> implements RechargeContract.RechargeView {
    
    /**
     * The what value for Alipay results. The Alipay thread posts the literal 1, so the two must
     * stay equal.
     */
    private static final int MSG_PAY_RESULT = 1;
    /**
     * The what value of the delayed message that ends the wait for confirmation; it only has to
     * differ from MSG_PAY_RESULT.
     */
    private static final int MSG_TIMEOUT = 5120;
    
    // 接口对象
    private RechargeContract.Presenter model;
    private Activity activity;
    /**
     * The amount shown in the success dialog. It is set when an order or web recharge starts and
     * zeroed on payment failure.
     */
    private int greenBeanCount;
    // 充值类型，普通充值/礼包充值
    private int rechargeType;
    /**
     * Set on the web path, which has no orderId, so the balance-change handler still knows a
     * recharge is pending; that handler clears it when it shows the dialog.
     */
    private boolean pendingRecharge;
    
    // 订单ID
    private String orderId;
    
    /**
     * The no-argument Handler binds to the Looper of the thread that builds this presenter, so
     * both cases run there and not on the Alipay thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PAY_RESULT:
                    AliPayResult baseResult = new AliPayResult((Map<String, String>) msg.obj);
                    // 同步返回需要验证的信息
                    String resultStatus = baseResult.getResultStatus();
                    // The server is told the order ended whatever the status, before the status is
                    // examined.
                    if (!TextUtils.isEmpty(orderId)) {
                        showMessage(orderId);
                    }
                    // 判断resultStatus 为9000则代表支付成功，具体状态码代表含义可参考接口文档
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Status 9000 does not finish the flow; onPaySuccess only starts waiting
                        // for the balance-change event.
                        onPaySuccess();
                    } else {
                        // Other statuses map to showPayFailure codes: 6001 gives 2 (cancel text),
                        // 5000 gives 4, and anything else gives 3 (generic failure text).
                        if (TextUtils.equals(resultStatus, "6001")) {
                            showPayFailure(2);
                        } else if (TextUtils.equals(resultStatus, "5000")) {
                            showPayFailure(4);
                        } else {
                            showPayFailure(3);
                        }
                    }
                    break;
                case MSG_TIMEOUT:
                    // An empty orderId means the order already ended or failed, so a stale timeout
                    // does nothing.
                    if (TextUtils.isEmpty(orderId)) {
                        return;
                    }
                    Logger.info("Recharge", "等待第三方支付结果超时，订单ID：" + orderId);
                    showMessage(orderId);
                    if (activity != null) {
                        LoadingDialog.getInstance(activity).dismiss();
                    }
                    // The view gets the fixed code -10. orderId is left set, so a later
                    // balance-change event can still show the success dialog.
                    dispatch(view -> view.showRechargeError(-10));
                default:
                    break;
            }
        }
    };
    
    public RechargePresenter(Activity activity, RechargeContract.RechargeResultView view) {
        super(view);
        model = new PayOrderGateway();
        this.activity = activity;
        StatisticsManager.getInstance().bindActivity(activity);
        EventBusUtils.register(this);
    }
    
    /**
     * 根据金额，自定义支付
     *
     * @param money 金额
     */
    @Override
    public void showOrderPrice(int payType, int money) {
        // When the payment app is missing, nothing is requested; checkPayAvailable has already
        // shown a toast.
        if (!checkPayAvailable(payType)) {
            return;
        }
        LoadingDialog.getInstance(activity).show();
        // Integer division comes first: money 650 with ratio 10 gives 650 / 100 = 6, then 60.
        // Unlike the other order paths, this one leaves rechargeType at whatever the last call
        // set.
        greenBeanCount = money / 100 * PluginLoader.getInstance().getPlugin().getRatio();
        Logger.info("Recharge", "创建订单，自定义绿钻数：" + greenBeanCount + "---支付方式：" + payType);
        // On success startPayment takes over and the loading dialog stays up; on failure the
        // dialog is dismissed here.
        model.createOrderByItem(payType, 1, money, new ApiCallback<PayOrderBean>() {
            @Override
            public void onSuccess(PayOrderBean payOrderBean) {
                startPayment(payOrderBean, payType);
            }
            
            @Override
            public void onFailure(ApiException e) {
                if (activity != null) {
                    LoadingDialog.getInstance(activity).dismiss();
                }
                dispatch(view -> view.showRechargeError(e.getCode()));
            }
        });
    }
    
    /**
     * Only types 2 (WeChat) and 3 (Alipay) are checked; any other type passes.
     */
    private boolean checkPayAvailable(int payType) {
        if (payType == 2 && !StatisticsManager.getInstance().getWxApi().isWXAppInstalled()) {
            ToastUtils.show(AppUtils.getStringRes(R.string.please_install_weChat));
            return false;
        }
        
        if (payType == 3 && !AppUtils.isAlipayInstalled(App.appContext)) {
            ToastUtils.show(AppUtils.getStringRes(R.string.please_install_alipay));
            return false;
        }
        return true;
    }
    
    /**
     * @param payType 支付方式 2：微信 3：支付宝
     * @param giftId  礼包ID
     */
    @Override
    public void showPayResult(String productId, String giftId, int payType) {
        if (!checkPayAvailable(payType)) {
            return;
        }
        LoadingDialog.getInstance(activity).show();
        // Marks a gift-bag purchase, which makes the balance-change handler skip the success
        // dialog; greenBeanCount is not updated on this path.
        rechargeType = 1;
        Logger.info("Recharge", "购买礼包，开始创建订单，档位ID:" + productId + "---支付方式：" + payType + "---礼包ID：" + giftId);
        model.createRechargeOrder(payType, 1, productId, giftId, new ApiCallback<PayOrderBean>() {
            @Override
            public void onSuccess(PayOrderBean payOrderBean) {
                startPayment(payOrderBean, payType);
            }
            
            @Override
            public void onFailure(ApiException e) {
                Logger.info("Recharge", "购买礼包,创建订单失败，code：" + e.getCode());
                if (activity != null) {
                    LoadingDialog.getInstance(activity).dismiss();
                }
                dispatch(view -> view.showRechargeError(e.getCode()));
            }
        });
    }
    
    private void startPayment(PayOrderBean payOrderBean, int payType) {
        // From here on, a non-empty orderId marks an order in flight for the timeout, result and
        // event handlers.
        orderId = payOrderBean.getOut_trade_no();
        Logger.info("Recharge", "创建订单成功，订单ID：" + orderId);
        Logger.info("Recharge", "开始唤起第三方支付,支付方式：" + payType);
        // 支付方式 2：微信 3：支付宝
        switch (payType) {
            case 2:
                // For WeChat this method posts nothing to the handler; onEvent(TitleCount) is the
                // other path by which a result arrives.
                StatisticsManager.getInstance().recordOrder(payOrderBean);
                break;
            case 3:
                // Alipay's payV2 waits for the user to finish, so it runs on a new thread and
                // posts its result map back with what 1 (MSG_PAY_RESULT).
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        if (activity == null) {
                            return;
                        }
                        PayTask alipay = new PayTask(activity);
                        Map<String, String> result = alipay.payV2(payOrderBean.getBody(), true);
                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = result;
                        if (handler != null) {
                            handler.sendMessage(msg);
                        }
                    }
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
                break;
            // Other types start no payment, and the loading dialog stays shown.
            default:
                break;
        }
    }
    
    /**
     * 按充值档位创建订单
     */
    @Override
    public void onRechargeItemSelected(RechargeListItemBean data, int payType) {
        if (!checkPayAvailable(payType)) {
            return;
        }
        LoadingDialog.getInstance(activity).show();
        // The credit shown later is the tier's base plus its reward, e.g. 100 + 20 = 120.
        greenBeanCount = (data.balance + data.rewardBalance);
        // 1:礼包充值，0，其他
        rechargeType = 0;
        Logger.info("Recharge", "创建订单，档位ID:" + data.id + "---支付方式：" + payType);
        model.createPayOrder(payType, 1, data.id, new ApiCallback<PayOrderBean>() {
            @Override
            public void onSuccess(PayOrderBean payOrderBean) {
                startPayment(payOrderBean, payType);
            }
            
            @Override
            public void onFailure(ApiException e) {
                Logger.info("Recharge", "创建订单失败，code：" + e.getCode());
                if (activity != null) {
                    LoadingDialog.getInstance(activity).dismiss();
                }
                dispatch(view -> view.showRechargeError(e.getCode()));
            }
        });
    }
    
    /**
     * 通知服务端订单结束
     */
    @Override
    public void showMessage(String orderNo) {
        // The reply is only logged; neither outcome changes any state.
        Logger.info("Recharge", "通知服务端订单结束，订单ID：" + orderId);
        model.queryOrderStatus(orderNo, new ApiCallback() {
            @Override
            public void onSuccess(Object o) {
                Logger.info("Recharge", "通知服务端订单结束，请求成功");
            }
            
            @Override
            public void onFailure(ApiException e) {
                Logger.info("Recharge", "通知服务端订单结束，请求失败：" + e.getCode());
            }
        });
    }
    
    @Override
    public void hideDialog() {
        // This does nothing without an order in flight. Otherwise it restarts the 15-second wait,
        // removing any earlier timeout first so only one is pending.
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        
        handler.removeMessages(MSG_TIMEOUT);
        handler.sendEmptyMessageDelayed(MSG_TIMEOUT, 15 * 1000);
    }
    
    @Override
    public void startRechargePay(Context context, RechargeListItemBean bean, int platformType, int money) {
        // With payment disabled, every request goes to the web page. Otherwise a null bean means a
        // custom amount and a bean means a fixed tier.
        if (!FuncSwitches.isPayEnabled()) {
            openWebRecharge(context, bean, platformType, money);
        } else if (bean == null) {
            showOrderPrice(platformType, money);
        } else {
            onRechargeItemSelected(bean, platformType);
        }
    }
    
    /**
     * 展示充值H5界面
     *
     * @param platformType 充值方式 3：支付宝充值，2：微信充值
     * @param money        充值金额
     */
    private void openWebRecharge(Context context, RechargeListItemBean dataItem, int platformType, int money) {
        pendingRecharge = true;
        HashMap<String, String> params = new HashMap<>();
        // platform_type is 13 for payType 3, 14 for payType 2, and 0 for any other value.
        params.put("platform_type", String.valueOf(platformType == 3 ? 13 : (platformType == 2 ? 14 : 0)));
        if (dataItem != null) {
            // greenBeanCount is computed as on the native paths so the success dialog can show it;
            // rechargeType is not touched.
            greenBeanCount = (dataItem.balance + dataItem.rewardBalance);
            // 充值档位ID
            params.put("recharge_no", String.valueOf(dataItem.id));
        } else {
            // 自定义金额
            greenBeanCount = money / 100 * PluginLoader.getInstance().getPlugin().getRatio();
        }
        // 充值金额
        params.put("money", String.valueOf(money));
        Router.openWebPageWithParams(context, AppConfig.getConfigValue("recharge_mobile"), params);
    }
    
    /**
     * 第三方支付失败
     *
     * @param code 失败原因
     */
    private void showPayFailure(int code) {
        if (activity != null) {
            LoadingDialog.getInstance(activity).dismiss();
        }
        if (handler != null) {
            handler.removeMessages(MSG_TIMEOUT);
        }
        Logger.info("Recharge", "第三方支付失败，订单ID：" + orderId + "---失败原因：" + code);
        // Clearing orderId makes later timeouts return early, and it stops the balance-change
        // handler showing a dialog unless pendingRecharge is set.
        orderId = "";
        greenBeanCount = 0;
        // TitleCount events pass their count straight in, so any value other than 2 or 4 shows the
        // generic failure text.
        if (code == 2) {
            ToastUtils.show(R.string.text_recharge_cancel);
        } else if (code == 4) {
            ToastUtils.show(R.string.recharge_work_quick_desc);
        } else {
            ToastUtils.show(R.string.text_recharge_failed);
        }
    }
    
    /**
     * 第三方支付成功
     */
    private void onPaySuccess() {
        Logger.info("Recharge", "第三方支付成功，订单ID：" + orderId);
        // The loading dialog stays up. The balance-change or gift-bag event closes it, and if
        // neither arrives within 30 seconds the timeout case does.
        handler.removeMessages(MSG_TIMEOUT);
        handler.sendEmptyMessageDelayed(MSG_TIMEOUT, 30 * 1000);
    }
    
    @Override
    public void onDestroy() {
        // Releases StatisticsManager, unregisters from EventBus and clears activity, which the
        // Alipay thread and the callbacks check before using it.
        StatisticsManager.getInstance().release();
        EventBusUtils.unregister(this);
        if (handler != null) {
            handler.removeMessages(MSG_TIMEOUT);
        }
        activity = null;
    }
    
    /**
     * 支付结果回调（成功、失败、取消均收到该回调）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TitleCount event) {
        if (!TextUtils.isEmpty(orderId)) {
            showMessage(orderId);
        }
        
        int code = event.count;
        // A count of 1 means success; every other value is passed to showPayFailure as the failure
        // code.
        if (code == 1) {
            onPaySuccess();
        } else {
            showPayFailure(code);
        }
    }
    
    /**
     * 到账通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BalanceChangedEvent event) {
        if (activity != null) {
            LoadingDialog.getInstance(activity).dismiss();
        }
        // The dialog shows only for ordinary recharges (rechargeType 0) while an order or web
        // recharge is pending. For example, a gift-bag purchase sets rechargeType 1 and skips it.
        if (rechargeType == 0 && (pendingRecharge || !TextUtils.isEmpty(orderId))) {
            pendingRecharge = false;
            Logger.info("Recharge", "充值到账，订单ID：" + orderId + "---绿钻数量：" + greenBeanCount);
            MessageDialog dialog = new MessageDialog(activity);
            dialog.setMessage(String.format(AppUtils.getStringRes(R.string.recharge_success_tip), greenBeanCount));
            dialog.show();
        }
        if (handler != null) {
            handler.removeMessages(MSG_TIMEOUT);
        }
        // Cleanup runs whether or not the dialog was shown, so the timeout cannot fire after the
        // credit arrived.
        orderId = "";
        
        dispatch(RechargeContract.RechargeResultView::showRechargeEmpty);
    }
    
    /**
     * 清除当前订单状态并刷新界面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GiftBagSentEvent event) {
        // Same cleanup as the balance-change handler but with no dialog; pendingRecharge is left
        // as it is.
        if (activity != null) {
            LoadingDialog.getInstance(activity).dismiss();
        }
        if (handler != null) {
            handler.removeMessages(MSG_TIMEOUT);
        }
        orderId = "";
        
        dispatch(RechargeContract.RechargeResultView::showRechargeEmpty);
    }
}
