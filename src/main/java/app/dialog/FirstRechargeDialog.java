package app.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarito.guigui.R;
import com.brarito.guigui.common.bean.ActivityItemBean;
import com.brarito.guigui.common.bean.RechargeListItemBean;
import com.brarito.guigui.main.bean.FirstRechargeStateBeanRecord;
import com.hjq.toast.ToastUtils;

import androidx.annotation.NonNull;

import app.account.SessionManager;

import app.activity.ActivityStack;

import app.binding.FirstRechargeDialogBinding;

import app.chat2.StaticResourceManager;

import app.gift.EventTracker;

import app.gift2.RechargeContract;

import app.network.AppConfig;

import app.ui.dialog2.ListDialog;
import app.ui.dialog2.LoadingDialog;
import app.ui.dialog2.PreparedDialog;

import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.ImageLoader2;
import app.util2.Logger;

import io.reactivex.functions.Consumer;

import presenter.RechargePresenter;

import java.util.ArrayList;
import java.util.List;

public class FirstRechargeDialog extends PreparedDialog<FirstRechargeDialogBinding> implements Consumer<View>,  RechargeContract.RechargeResultView {

    private static final String TAG = "Recharge";
    /**
     * Must be set through setRechargeUrl before prepareContent runs. A null or empty value falls
     * through to the default tier.
     */
    private String rechargeUrl;
    private RechargeContract.RechargeView presenter;
    /**
     * Chosen in prepareContent and read again in startRecharge to look up the session record.
     */
    private String taskId;

    public FirstRechargeDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public FirstRechargeDialogBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FirstRechargeDialogBinding.inflate(inflater, container, false);
    }

    @Override
    public void prepareContent() {
        setCanceledOnTouchOutside(false);
        presenter = new RechargePresenter(ActivityStack.getInstance().getTopActivity(), this);
        // Clicks are wired before the early returns, so the close button still works when session
        // or activity data is missing.
        ClickDebounce.throttleClick(binding.ivRechargeGo, this);
        ClickDebounce.throttleClick(binding.ivClose, this);
        if (SessionManager.getInstance().firstRechargeRecords == null) {
            return;
        }
        ActivityItemBean activityItemBean = StaticResourceManager.getInstance().getActivity();
        if (activityItemBean == null) {
            return;
        }

        //rechargeUrl example: "\"recharge://1\"",
        int rechargeType = 0;
        if (!TextUtils.isEmpty(rechargeUrl)) {
            rechargeType = Integer.parseInt(rechargeUrl.replace("recharge://", ""));//1表示首份档，2 表示600，3表示3000
        }

        switch (rechargeType) {
            case 1:
                taskId = "recharge_100";//首份档
                break;
            case 2:
                taskId = "recharge_600";//首充600档
                break;
            // Any other number selects the 3000 tier, including 3 and the 0 left by an empty URL.
            default:
                taskId = "recharge_3000";//首充3000档
                break;
        }

        //处理按钮的显示隐藏
        FirstRechargeStateBeanRecord record = SessionManager.getInstance().findRechargeRecord(taskId);
        // The go button is visible only when a record exists and its state is false.
        if (record == null) {
            binding.ivRechargeGo.setVisibility(View.GONE);
        } else {
            if (record.state) {
                binding.ivRechargeGo.setVisibility(View.GONE);
            } else {
                binding.ivRechargeGo.setVisibility(View.VISIBLE);
            }
        }
        //图片加载显示
        ActivityItemBean.ActivityEnterItem activityEnterItemBean = activityItemBean.findEnterByTaskId(taskId);
        if (activityEnterItemBean == null) {
            return;
        }
        // The returns above leave the picture empty when the activity data has no entry for this
        // task id.
        ImageLoader2.loadImage(binding.ivDescPic, AppConfig.toFullImageUrl(activityEnterItemBean.pic));
    }

    @Override
    public void accept(View view) throws Exception {
        int viewId = view.getId();
        if (viewId == R.id.iv_recharge_go) {
            showRechargeChoices();
        } else if (viewId == R.id.iv_close) {
            // Before closing, the description image's drawing cache and the close button's screen
            // position are handed to the listener.
            if (screenshotListener != null) {
                View screenshotView = binding.ivDescPic;
                screenshotView.setDrawingCacheEnabled(true);
                screenshotView.buildDrawingCache();
                Bitmap screenshot = screenshotView.getDrawingCache();
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                screenshotListener.onCapture(location[0], location[1], screenshot);
            }
            dismiss();
        }
    }

    @Override
    public void showRechargeError(int code) {
        AppUtils.showRequestErrorToast(code);
    }

    @Override
    public void showRechargeEmpty() {
        // Hides the shared loading dialog together with this one when the presenter reports
        // nothing to pay.
        LoadingDialog.getInstance(getContext()).dismiss();
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The presenter is null if the dialog is dismissed before prepareContent has run.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    public void setRechargeUrl(String rechargeUrl) {
        this.rechargeUrl = rechargeUrl;
    }

    private void showRechargeChoices() {
        List<ListDialog.ListItem> items = new ArrayList<>();
        // The second argument is the pay type, 3 or 2. It reaches startRecharge through item.id.
        items.add(new ListDialog.ListItem(AppUtils.getStringRes(R.string.alipay_pay), 3));
        items.add(new ListDialog.ListItem(AppUtils.getStringRes(R.string.text_wechat_pay), 2));

        new ListDialog(getContext(), AppUtils.getStringRes(R.string.cancel), items, new ListDialog.ItemListener() {
            @Override
            public void onItemSelected(ListDialog.ListItem item, int position) {
                onPayTypeSelected(FirstRechargeDialog.this, (int) item.id);
            }

            @Override
            public void onCancel() {
            }
        }).show();
    }

    public static void onPayTypeSelected(FirstRechargeDialog dialog, int payType) {
        dialog.startRecharge(payType);
    }

    private void startRecharge(int payType) {
        Logger.logTagged(TAG, "--------------------------------");
        Logger.logTagged(TAG, "房间首充弹窗-充值");
        EventTracker.getInstance().onEvent("first_recharge_go_recharge");
        List<RechargeListItemBean> data = StaticResourceManager.getInstance().getRechargeList();
        if (data == null || data.size() == 0 || SessionManager.getInstance().firstRechargeRecords == null) {
            String stringRes = AppUtils.getStringRes(R.string.recharge_data_error);
            ToastUtils.show(stringRes);
            Logger.logTagged(TAG, stringRes);
            return;
        }
        //需要打开充值档位进行充值
        boolean success = false;
        for (RechargeListItemBean item : data) {
            FirstRechargeStateBeanRecord record = SessionManager.getInstance().findRechargeRecord(taskId);
            if (record == null) {
                continue;
            }
            // The first list item whose original price equals the record's money is chosen and
            // paid at its current price. For example, money 600 picks the item with originalPrice
            // 600, charged at that item's currentPrice.
            if (item.originalPrice == record.money) {
                success = true;
                presenter.startRechargePay(getContext(), item, payType, item.currentPrice);
                break;
            }
        }
        // Reached when no record exists for taskId or when no item's original price matches.
        if (!success) {
            Logger.logTagged(TAG, "匹配首充档位失败，没有匹配到对应的首充档位");
            ToastUtils.show("首充数据已发生变化，请重启App");
        }
    }

    public interface ScreenshotListener {
        void onCapture(int x, int y, Bitmap bitmap);
    }

    private ScreenshotListener screenshotListener;

    public void setScreenshotListener(ScreenshotListener listener) {
        this.screenshotListener = listener;
    }
}
